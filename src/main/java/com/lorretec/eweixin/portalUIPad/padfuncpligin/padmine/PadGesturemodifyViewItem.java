package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.containerframework.BaseContainer;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.commonUI.containerframework.StackContainer;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureContentView;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureDrawline;

/**
 * First step of changing the gesture password: the stored pattern must be drawn; when it
 * matches, this page gives way to PadGestureSetViewItem, where the new one is set.
 */
public class PadGesturemodifyViewItem extends BaseItem {
    private GestureContentView gestureContentView;

    public PadGesturemodifyViewItem(Activity context) {
        super(context);
    }

    @Override
    public View getItemView() {
        View rootView = View.inflate(context, R.layout.pad_my_gerture_seting_layout, null);
        rootView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) rootView.findViewById(R.id.title)).setText(context.getString(R.string.check_gesture_code));
        rootView.findViewById(R.id.lock_indicator).setVisibility(View.GONE);
        rootView.findViewById(R.id.text_reset).setVisibility(View.GONE);
        final TextView tip = (TextView) rootView.findViewById(R.id.text_tip);
        tip.setText(context.getString(R.string.check_gesture_code));
        String gesturePwd = UserSettingModule.getInstance().getGesturePwd();
        gestureContentView = new GestureContentView(context, true, gesturePwd, new GestureDrawline.GestureCallBack() {
            @Override
            public void onGestureCodeInput(String inputCode) {
            }

            @Override
            public void checkedSuccess() {
                gestureContentView.clearDrawlineState(0L);
                BaseContainer parent = parentContainer;
                finish();
                if (parent instanceof StackContainer) {
                    PadGestureSetViewItem setItem = new PadGestureSetViewItem(context);
                    setItem.setItemID("PadGestureSetViewItem");
                    ((StackContainer) parent).pushItem(setItem);
                }
            }

            @Override
            public void checkedFail() {
                gestureContentView.clearDrawlineState(1300L);
                tip.setTextColor(Color.RED);
                tip.setText(context.getString(R.string.m05_error_gesture));
            }
        });
        gestureContentView.setParentView((FrameLayout) rootView.findViewById(R.id.gesture_container));
        return rootView;
    }
}
