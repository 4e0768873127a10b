/*
 * Shows a person's full signature, passed in the signature_detail intent extra, under a fixed
 * title, and closes when the back view is tapped.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

public class PersonSignatureActivity extends TitleManageActivity{

    private TextView signature_detail;
    private String signature;
    private TextView mTv_title,back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_signature_detail);
        // initData must run before initView, because initView writes the loaded signature into the
        // TextView. If the extra is missing, the text view is left empty.
        initData();
        initView();
        initListener();
    }

    private void initData(){
        signature = getIntent().getStringExtra("signature_detail");
    }

    private void initView(){
        signature_detail = (TextView)findViewById(R.id.signature_detail);
        mTv_title = (TextView)findViewById(R.id.title);
        back = (TextView) findViewById(R.id.back);
        mTv_title.setText(R.string.m03_person_signature_detail);
        signature_detail.setText(signature);
    }

    private void initListener(){
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
        // Registers a TextSizeStrategy(17) for the signature view with viewRefresher, after
        // whatever strategies the base class adds.
        BaseRefreshStrategy rs = new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.signature_detail, rs);
    }
}
