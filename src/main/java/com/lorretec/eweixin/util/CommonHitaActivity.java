/*
 * Shows a prompt asking the user to set a gesture password, loaded from a string resource. Tapping
 * the sure view starts SettingGestureView with the extra "form_server" set to true and finishes
 * this activity. The back key only logs a line, so it does not close the prompt.
 */
package com.lorretec.eweixin.util;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.setting.gesture.SettingGestureView;

public class CommonHitaActivity extends EWeixinManagedActivity{

    private TextView mTv_sure;
    private TextView mTv_content;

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
                Intent intentpassword=new Intent(CommonHitaActivity.this, SettingGestureView.class);
                intentpassword.putExtra("form_server",true);
                // FLAG_ACTIVITY_NEW_TASK lets the gesture screen start in a new task.
                intentpassword.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentpassword);
                // Finishing here removes the prompt, so going back from the gesture screen does
                // not show it again.
                finish();
            }
        });
    }


    @Override
    public void onBackPressed() {
        System.out.println("按下了back键   onBackPressed()");
    }
}
