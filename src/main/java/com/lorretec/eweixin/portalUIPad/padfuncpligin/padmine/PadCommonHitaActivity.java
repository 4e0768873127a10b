/*
 * Shows a blocking notice asking the user to set a gesture password; its only way forward is the
 * sure control, which starts PadSettingGestureViewActivity with the boolean extra form_server set
 * to true in a new task and finishes this activity, while the back key is swallowed so the notice
 * cannot be left any other way.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;

public class PadCommonHitaActivity extends EWeixinManagedActivity {

    private TextView mTv_sure,mTv_content;
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.common_hit_activity);
        initView();
    }

    private void initView() {

        mTv_sure = (TextView) findViewById(R.id.sure);
        mTv_content = (TextView) findViewById(R.id.content);
        mTv_content.setText(getResources().getString(R.string.m05_l_Please_set_heard_password));

        mTv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentpassword = new Intent(PadCommonHitaActivity.this, PadSettingGestureViewActivity.class);
                intentpassword.putExtra("form_server",true);
                intentpassword.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentpassword);
                // Finishing right after the launch removes the notice from the back stack, so
                // leaving setup does not return here.
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // back键不退出activity
        System.out.println(  "按下了back键   onBackPressed()");
    }
}
