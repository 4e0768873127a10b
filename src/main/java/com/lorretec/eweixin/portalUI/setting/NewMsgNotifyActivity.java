/*
 * Shows a settings screen with four on/off switches for new-message notifications: the main
 * switch, sound, vibration and staying in the system notification bar. childOnCreate loads the
 * four flags from UserSettingModule into fields, binds the views and paints each switch. onClick
 * flips one field, shows a waiting dialog and writes the new value on a background thread. That
 * thread posts the module's return code to handler, which closes the dialog, shows a toast when
 * the code is nonzero, repaints through checkMain and reloads every flag field from the module.
 * The sound and vibration rows are only visible while the main flag is on.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.JustifyTextView;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

/**
 * 新消息通知界面
 */
public class NewMsgNotifyActivity extends TitleManageActivity implements View.OnClickListener {

    /**
     * Row containers; the sound and vibration rows are hidden or shown together according to the
     * main flag.
     */
    View                            layout_allow_notify;
    View                            layout_sound_notify;
    View                            layout_vibrate_notify;
    View                            layout_bar_notify;
    TextView                        tips;
    /**
     * Separator views; checkMain hides or shows divideLine2 and divideLine3 together with the
     * sound and vibration rows.
     */
    TextView                        divideLine2;
    TextView                        divideLine3;
    TextView                        divideLine4;

    /**
     * Switch buttons one to four, in the order main, sound, vibration, notification bar; onClick
     * tells them apart by equals against these fields.
     */
    Button                          setting_button_one;
    Button                          setting_button_two;
    Button                          setting_button_three;
    Button                          setting_button_four;

    //主开关
    boolean                         mainFlag;
    //声音开关
    boolean                         soundFlag;
    //震动开关
    boolean                         vibFlag;
    //是否常驻系统通知 True代表常驻，false不常驻
    boolean                         notificationFlag;

    private final String            TAG      = "NewMsgNotifyActivity";

    @SuppressLint("NewApi")
    @Override
    protected void childOnCreate() {
        Log.info(TAG, "onCreate()");
        super.childOnCreate();
        setContentView(R.layout.activity_new_msg_notify);

        TextView back = (TextView) findViewById(R.id.back);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getResources().getString(R.string.m05_str_newmsgnotify_newmsg));

        // The initial state comes from the settings module; these fields then mirror the stored
        // values and are what onClick toggles.
        mainFlag = UserSettingModule.getInstance().getNewMsgHint();
        soundFlag = UserSettingModule.getInstance().getPlaySoundHint();
        vibFlag = UserSettingModule.getInstance().getVibrateHint();
        notificationFlag = UserSettingModule.getInstance().getStayAtSystemNotificationBar();

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layout_allow_notify = this.findViewById(R.id.layout_allow_notify);
        setting_button_one = (Button) this.findViewById(R.id.allow_notify_switch);
        setting_button_one.setOnClickListener(this);
        TextView setting_text_one = (TextView) this.findViewById(R.id.allow_notify_name);
        setting_text_one.setText(getResources().getString(R.string.m05_str_newmsgnotify_msg_remind));
        setSelected(setting_button_one, mainFlag);

        layout_sound_notify = this.findViewById(R.id.layout_sound_notify);
        divideLine2 = (TextView) this.findViewById(R.id.sound_notify_space);
        setting_button_two = (Button) this.findViewById(R.id.sound_notify_switch);
        setting_button_two.setOnClickListener(this);
        TextView setting_text_two = (TextView) this.findViewById(R.id.sound_notify_name);
        setting_text_two.setText(getResources().getString(R.string.m05_str_newmsgnotify_sound));
        setSelected(setting_button_two, soundFlag);

        layout_vibrate_notify = this.findViewById(R.id.layout_vibrate_notify);
        setting_button_three = (Button) this.findViewById(R.id.vibrate_notify_switch);
        setting_button_three.setOnClickListener(this);
        TextView setting_text_three = (TextView) this.findViewById(R.id.vibrate_notify_name);
        setting_text_three.setText(getResources().getString(R.string.m05_str_newmsgnotify_vibration));
        setSelected(setting_button_three, vibFlag);

        layout_bar_notify = this.findViewById(R.id.layout_bar_notify);
        divideLine3 = (TextView) this.findViewById(R.id.bar_notify_space);
        setting_button_four = (Button) this.findViewById(R.id.bar_notify_switch);
        setting_button_four.setOnClickListener(this);
        TextView setting_text_four = (TextView) this.findViewById(R.id.bar_notify_name);
        setting_text_four.setText(getResources().getString(R.string.m05_str_newmsgnotify_open_notification));
        setSelected(setting_button_four, vibFlag);

        // The tips view is looked up as a JustifyTextView but held through its TextView type.
        tips = (JustifyTextView) this.findViewById(R.id.just_tv_tips);
        tips.setText(getResources().getString(R.string.m05_str_newmsgnotify_notification_tips));

        // init repaints all four switches from the loaded fields, so the notification bar switch
        // ends up drawn from notificationFlag. It also applies the main flag to the visibility of
        // the sound and vibration rows.
        init();

    }

    /**
     * 初始化显示数据
     */
    private void init() {
        setSelected(setting_button_one, mainFlag);
        setSelected(setting_button_two, soundFlag);
        setSelected(setting_button_three, vibFlag);

        setSelected(setting_button_four, notificationFlag);

        // Only the two dependent rows are toggled here; the divider lines keep their layout
        // visibility until checkMain runs.
        if (mainFlag) {
            layout_sound_notify.setVisibility(View.VISIBLE);
            layout_vibrate_notify.setVisibility(View.VISIBLE);
        } else {
            layout_sound_notify.setVisibility(View.GONE);
            layout_vibrate_notify.setVisibility(View.GONE);
        }

    }

    /**
     * 屏幕适配
     */
    @Override
    protected void addRefreshStrategy() {
        // The parent's strategies are added first; the ones below register each row's label text
        // size and row layout size, keyed by view id, on viewRefresher.
        super.addRefreshStrategy();
        // One strategy instance is shared by all four label ids, and lineStrategy likewise by all
        // four rows.
        BaseRefreshStrategy textStrategy = new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.allow_notify_name, textStrategy);
        viewRefresher.addStrategy(R.id.sound_notify_name, textStrategy);
        viewRefresher.addStrategy(R.id.vibrate_notify_name, textStrategy);
        viewRefresher.addStrategy(R.id.bar_notify_name, textStrategy);

        BaseRefreshStrategy lineStrategy = new LayoutSizeStrategy(0, 45, 47, 49);
        viewRefresher.addStrategy(R.id.layout_allow_notify, lineStrategy);
        viewRefresher.addStrategy(R.id.layout_sound_notify, lineStrategy);
        viewRefresher.addStrategy(R.id.layout_vibrate_notify, lineStrategy);
        viewRefresher.addStrategy(R.id.layout_bar_notify, lineStrategy);
    }

    /**
     * 当点击推送开关时，根据开关状态显示或隐藏后面的开关
     */
    private void checkMain() {
        // Reads the stored values rather than the fields, so the screen shows what the settings
        // module holds even right after a write has been rolled back. These locals shadow the
        // fields of the same names.
        boolean mainFlag = UserSettingModule.getInstance().getNewMsgHint();
        boolean soundFlag = UserSettingModule.getInstance().getPlaySoundHint();
        boolean vibFlag = UserSettingModule.getInstance().getVibrateHint();

        setSelected(setting_button_one, mainFlag);
        // With the main flag off, both dependent rows and their two dividers are hidden; switches
        // two and three are still repainted so they are correct when the rows reappear.
        if (!mainFlag) {
            layout_sound_notify.setVisibility(View.GONE);
            setSelected(setting_button_two, soundFlag);
            layout_vibrate_notify.setVisibility(View.GONE);
            setSelected(setting_button_three, vibFlag);
            divideLine2.setVisibility(View.GONE);
            divideLine3.setVisibility(View.GONE);
        } else {
            layout_sound_notify.setVisibility(View.VISIBLE);
            setSelected(setting_button_two, soundFlag);
            layout_vibrate_notify.setVisibility(View.VISIBLE);
            setSelected(setting_button_three, vibFlag);
            divideLine2.setVisibility(View.VISIBLE);
            divideLine3.setVisibility(View.VISIBLE);
        }

    }

    /*===================================操作开关===================================*/
    /**
     * 根据flag设置开关的背景
     */
    private void setSelected(View view, boolean flag) {
        // Only the background drawable marks a switch as on or off; the Button keeps no checked
        // state of its own.
        if (flag) {
            view.setBackgroundResource(R.drawable.eweixin_switch_on);
        } else {
            view.setBackgroundResource(R.drawable.eweixin_switch_off);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch follows the same steps: flip the field, open the waiting dialog, write on a
        // new thread that posts exactly one message carrying the return code, and repaint the
        // tapped switch right away.
        if (v.equals(setting_button_one)) {
            //开启禁用提示框（点击过快）
            WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m05_str_newmsgnotify_waiting));
            // The field is flipped before the thread starts; the thread reads the field when it
            // runs.
            mainFlag = mainFlag ? false : true;
            new Thread() {
                public void run() {
                    int retCode = UserSettingModule.getInstance().setNewMsgHint(mainFlag);

                    // A return code of 0 means the write succeeded; only then is third-party push
                    // registered or unregistered.
                    if (retCode == 0) {
                        if (mainFlag) {
                            //主开关开，注册第三方推送功能
                            DeviceManager.getInstance().registerThirdPartyPush();
                        } else {
                            //主开关关，注销第三方推送功能
                            if (!DeviceManager.getInstance().unregisterThirdPartyPush()) {
                                // Example: the main switch is turned off, setNewMsgHint(false)
                                // returns 0, but unregisterThirdPartyPush returns false. retCode
                                // becomes -1, so the handler shows the error toast, and the next
                                // line stores true again, so checkMain redraws the main switch as
                                // on.
                                retCode = -1;//失败
                                UserSettingModule.getInstance().setNewMsgHint(!mainFlag);//主开关关 注销不成功 则恢复其状态
                            }
                        }
                    }
                    // The message is obtained from handler so that it is delivered on handler's
                    // thread; only arg1 is used.
                    Message msg = handler.obtainMessage();
                    msg.arg1 = retCode;
                    handler.sendMessage(msg);
                };
            }.start();
            // Gives immediate feedback. checkMain then repaints from whatever the module returns
            // at this moment, and the handler repaints again after the write finishes.
            setSelected(v, mainFlag);
            checkMain();

        } else if (v.equals(setting_button_two)) {
            soundFlag = soundFlag ? false : true;
            //开启禁用提示框（点击过快）
            WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m05_str_newmsgnotify_waiting));
            // Unlike the main switch, the sound, vibration and bar writes have no follow-up step;
            // their return code goes straight to the handler.
            new Thread() {
                public void run() {
                    int retCode = UserSettingModule.getInstance().setPlaySoundHint(soundFlag);
                    Message msg = handler.obtainMessage();
                    msg.arg1 = retCode;
                    handler.sendMessage(msg);
                }
            }.start();
            setSelected(v, soundFlag);
        } else if (v.equals(setting_button_three)) {
            vibFlag = vibFlag ? false : true;
            //开启禁用提示框（点击过快）
            WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m05_str_newmsgnotify_waiting));
            new Thread() {
                public void run() {
                    int retCode = UserSettingModule.getInstance().setVibrateHint(vibFlag);
                    Message msg = handler.obtainMessage();
                    msg.arg1 = retCode;
                    handler.sendMessage(msg);
                }
            }.start();
            setSelected(v, vibFlag);
        } else if (v.equals(setting_button_four)) {
            notificationFlag = notificationFlag ? false : true;
            //开启禁用提示框（点击过快）
            WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m05_str_newmsgnotify_waiting));
            new Thread() {
                public void run() {
                    int retCode = UserSettingModule.getInstance().setStayAtSystemNotificationBar(
                            notificationFlag);
                    Message msg = handler.obtainMessage();
                    msg.arg1 = retCode;
                    handler.sendMessage(msg);
                }
            }.start();
            Log.info(TAG, "修改常住通知栏开关");
            Log.error(TAG, "onCheckedChanged isChecked : " + notificationFlag);
            // checkMain does not repaint switch four, so its background is set only here and in
            // init.
            setSelected(v, notificationFlag);
        }

    }

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the activity, so
     * handleMessage runs there and may update views. The worker threads reach the UI only through
     * it.
     */
    Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            //关闭禁用提示框
                            WaittingDialog.endWaittingDialog();

                            // A nonzero code comes either from the settings module's setter or
                            // from the -1 set when unregistering push fails; the code is appended
                            // to the error toast text.
                            int retCode = msg.arg1;
                            if (retCode != 0) {
                                CustemToast.showToast(
                                        NewMsgNotifyActivity.this,
                                        NewMsgNotifyActivity.this.getResources().getString(
                                                R.string.m05_str_newmsgnotify_set_err)
                                                + " retCode : " + retCode);
                            }
                            // checkMain reads the module directly, so it does not depend on the
                            // field reload below.
                            checkMain();
                            // Reloading the fields makes the next tap flip the stored value; after
                            // a failed or rolled-back write, this replaces the earlier optimistic
                            // flip.
                            mainFlag = UserSettingModule.getInstance().getNewMsgHint();
                            soundFlag = UserSettingModule.getInstance().getPlaySoundHint();
                            vibFlag = UserSettingModule.getInstance().getVibrateHint();
                            notificationFlag = UserSettingModule.getInstance()
                                    .getStayAtSystemNotificationBar();
                        }
                    };

}
