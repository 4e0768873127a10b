package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.containerframework.Event;
import com.lorretec.eweixin.commonUI.containerframework.StackContainer;

/**
 * The "what's new" page of the pad mine tab: the introduction of the current version, whose
 * address is this item's ID (the mine containers register it under that URL).
 */
public class NewFunctionContainer extends StackContainer {

    public NewFunctionContainer(Activity context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View view = View.inflate(context, R.layout.my_setting_new_features, null);
        // Shown beside the mine menu, so there is nothing to go back to.
        view.findViewById(R.id.back).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.title)).setText(context.getString(R.string.m05_str_mysetting_function_introduce));
        WebView webView = (WebView) view.findViewById(R.id.new_features_webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getItemID());
        return view;
    }

    @Override
    protected void handleEvent(Event event) {
    }
}
