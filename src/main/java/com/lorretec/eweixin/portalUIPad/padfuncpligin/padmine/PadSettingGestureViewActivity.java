package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.content.Intent;

import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.setting.gesture.SettingGestureView;
import com.lorretec.eweixin.portalUIPad.main.PadKKMainActivity;

/**
 * Setting the gesture password on the pad (also when the server demands it, extra
 * "form_server"): the phone's screen, whose way on to the main frame leads to the pad's.
 */
public class PadSettingGestureViewActivity extends SettingGestureView {

    @Override
    public void startActivity(Intent intent) {
        if (intent.getComponent() != null
                && KKMainActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent.setClass(this, PadKKMainActivity.class);
        }
        super.startActivity(intent);
    }
}
