package com.lorretec.eweixin.portalUI.setting;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

/**
 * Shows the page that introduces the current version's features ("versionUrl").
 */
public class MySettingNewFeatures extends TitleManageActivity {

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.my_setting_new_features);
        setTitleName(getString(R.string.m05_str_mysetting_function_introduce));
        WebView webView = (WebView) findViewById(R.id.new_features_webview);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("versionUrl");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onClickBack() {
        finish();
    }
}
