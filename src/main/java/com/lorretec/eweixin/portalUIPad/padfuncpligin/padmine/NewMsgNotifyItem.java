/*
 * Pad settings screen item with four switches for new-message alerts: the master alert, sound,
 * vibration, and staying in the system notification bar. Flags are loaded from UserSettingModule
 * when the view is built and drawn by setSelected as on/off backgrounds. init then hides the sound
 * and vibration rows when the master alert is off. Each switch click flips its flag, shows a
 * waiting dialog and writes the new value on a worker thread, which posts a result code to the
 * handler. The handler closes the dialog, reports a non-zero code with a toast, and redraws the
 * screen from the values UserSettingModule returns at that point.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.JustifyTextView;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

public class NewMsgNotifyItem extends BaseItem{

    View layout_allow_notify;
    Button setting_button_one;

    View layout_sound_notify;
    TextView divideLine2;
    Button setting_button_two;

    LinearLayout linearLine;
    View layout_vibrate_notify;
    Button setting_button_three;

    View layout_bar_notify;
    TextView divideLine3;
    Button setting_button_four;
    TextView divideLine4;

    TextView tips;

    private final String TAG ="NewMsgNotifyActivity";

    /**
     * Switch states mirrored from UserSettingModule. Click handlers flip them on the UI thread,
     * worker threads read them, and the handler overwrites them with the stored values after each
     * write.
     */
    boolean mainFlag;
    boolean soundFlag;
    boolean vibFlag;
    boolean notificationFlag;

    public NewMsgNotifyItem(Activity context){
        super(context);
    }

    @Override
    public View getItemView() {
        View view = View.inflate(context, R.layout.pad_my_new_msg_notify, null);
        // initView must run before init, because init uses the switch and row views that initView
        // looks up.
        initView(view);
        init();
        return view;
    }

    private void initView(View view){

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.newmsg_layout);
        // An empty listener makes the root layout clickable, so taps on blank areas are consumed
        // here instead of reaching views behind this item.
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        // 顶部
        ImageView back = (ImageView) view.findViewById(R.id.back);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(context.getResources().getString(R.string.m05_str_newmsgnotify_newmsg));
        // Flags are read once here, before any switch is drawn, so both the setSelected calls
        // below and init use the stored values.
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
        // 消息提醒

        layout_allow_notify = view.findViewById(R.id.layout_allow_notify);
        setting_button_one = (Button) view.findViewById(R.id.allow_notify_switch);
        TextView setting_text_one = (TextView) view.findViewById(R.id.allow_notify_name);
        setting_text_one.setText(context.getResources().getString(R.string.m05_str_newmsgnotify_msg_remind));
        setSelected(setting_button_one, mainFlag);

        // 声音通知

        layout_sound_notify = view.findViewById(R.id.layout_sound_notify);
        divideLine2 = (TextView) view.findViewById(R.id.sound_notify_space);
        setting_button_two = (Button) view.findViewById(R.id.sound_notify_switch);
        TextView setting_text_two = (TextView) view.findViewById(R.id.sound_notify_name);
        setting_text_two.setText(context.getResources().getString(R.string.m05_str_newmsgnotify_sound));
        setSelected(setting_button_two, soundFlag);

        // 震动通知
        linearLine = (LinearLayout) view.findViewById(R.id.linearLine);
        layout_vibrate_notify = view.findViewById(R.id.layout_vibrate_notify);
        setting_button_three = (Button) view.findViewById(R.id.vibrate_notify_switch);
        TextView setting_text_three = (TextView) view.findViewById(R.id.vibrate_notify_name);
        setting_text_three.setText(context.getResources().getString(R.string.m05_str_newmsgnotify_vibration));
        setSelected(setting_button_three, vibFlag);




        // 保持在通知栏

        layout_bar_notify = view.findViewById(R.id.layout_bar_notify);
        divideLine3 = (TextView) view.findViewById(R.id.bar_notify_space);
        setting_button_four = (Button) view.findViewById(R.id.bar_notify_switch);
        TextView setting_text_four = (TextView) view.findViewById(R.id.bar_notify_name);
        setting_text_four.setText(context.getResources().getString(R.string.m05_str_newmsgnotify_open_notification));
        setSelected(setting_button_four, vibFlag);

        tips = (JustifyTextView) view.findViewById(R.id.just_tv_tips);
        tips.setText(context.getResources().getString(R.string.m05_str_newmsgnotify_notification_tips));

        setting_button_one.setOnClickListener(new OnClickItem());
        setting_button_two.setOnClickListener(new OnClickItem());
        setting_button_three.setOnClickListener(new OnClickItem());
        setting_button_four.setOnClickListener(new OnClickItem());
    }

    /**
     *  按钮初始化
     */
    private void init(){
        setSelected(setting_button_one, mainFlag);
        setSelected(setting_button_two, soundFlag);
        setSelected(setting_button_three, vibFlag);
        setSelected(setting_button_four, notificationFlag);

        // When the master alert is off, the sound and vibration rows, linearLine and the sound
        // divider are hidden. The on branch leaves that divider as the layout defines it.
        if (mainFlag) {// 主消息提醒打开
            layout_sound_notify.setVisibility(View.VISIBLE);
            layout_vibrate_notify.setVisibility(View.VISIBLE);
            linearLine.setVisibility(View.VISIBLE);
        } else {
            layout_sound_notify.setVisibility(View.GONE);
            layout_vibrate_notify.setVisibility(View.GONE);
            linearLine.setVisibility(View.GONE);
            divideLine2.setVisibility(View.GONE);
        }
    }

    /**
     * 主消息提醒 -> 各个item显示与否
     */
    private void checkMain() {
        // Reads the stored values instead of the fields, so the screen matches whatever
        // UserSettingModule currently reports. It is called right after a master click and again
        // from the handler once a write has finished.
        boolean mainFlag = UserSettingModule.getInstance()
                .getNewMsgHint();
        boolean soundFlag = UserSettingModule.getInstance()
                .getPlaySoundHint();
        boolean vibFlag = UserSettingModule.getInstance().getVibrateHint();

        setSelected(setting_button_one, mainFlag);

        // The sub-switches are redrawn in both branches, so their state is already correct when
        // the rows reappear. Only the visible branch also shows divideLine2 and divideLine3.
        if (!mainFlag) {// 主消息提醒关闭
            layout_sound_notify.setVisibility(View.GONE);
            setSelected(setting_button_two, soundFlag);
            layout_vibrate_notify.setVisibility(View.GONE);
            setSelected(setting_button_three, vibFlag);
            divideLine2.setVisibility(View.GONE);
            linearLine.setVisibility(View.GONE);
        } else {
            layout_sound_notify.setVisibility(View.VISIBLE);
            setSelected(setting_button_two, soundFlag);
            layout_vibrate_notify.setVisibility(View.VISIBLE);
            setSelected(setting_button_three, vibFlag);
            divideLine2.setVisibility(View.VISIBLE);
            divideLine3.setVisibility(View.VISIBLE);
            linearLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches are plain Buttons drawn as on or off by swapping the background drawable; the
     * button keeps no checked state of its own.
     */
    private void setSelected(View view, boolean flag){
        if(flag){
            view.setBackgroundResource(R.drawable.pad_eweixin_switch_on);
        }else{
            view.setBackgroundResource(R.drawable.pad_eweixin_switch_off);
        }
    }

    /**
     * Registers text and layout sizing rules by view id with the inherited viewRefresher; each
     * strategy instance is shared by every view listed under it.
     */
    @Override
    protected void addRefreshStrategy() {
        BaseRefreshStrategy textStrategy = new TextSizeStrategy(18);
        viewRefresher.addStrategy(R.id.allow_notify_name, textStrategy);
        viewRefresher.addStrategy(R.id.sound_notify_name, textStrategy);
        viewRefresher.addStrategy(R.id.vibrate_notify_name, textStrategy);
        viewRefresher.addStrategy(R.id.bar_notify_name, textStrategy);

        BaseRefreshStrategy strategy = new TextSizeStrategy(16);
        viewRefresher.addStrategy(R.id.just_tv_tips, strategy);

        BaseRefreshStrategy spaceStrategy = new LayoutSizeStrategy(0, 20, 20, 30);
        viewRefresher.addStrategy(R.id.sound_notify_space, spaceStrategy);
        viewRefresher.addStrategy(R.id.bar_notify_space, spaceStrategy);

        BaseRefreshStrategy lineStrategy = new LayoutSizeStrategy(0, 50, 52, 54);
        viewRefresher.addStrategy(R.id.layout_allow_notify, lineStrategy);
        viewRefresher.addStrategy(R.id.layout_sound_notify, lineStrategy);
        viewRefresher.addStrategy(R.id.layout_vibrate_notify, lineStrategy);
        viewRefresher.addStrategy(R.id.layout_bar_notify, lineStrategy);
    }

    /**
     * One listener class serves all four switches and dispatches on which button was clicked. Each
     * button gets its own instance, but no instance holds state.
     */
    class OnClickItem implements View.OnClickListener {

        public void onClick(View v) {

            if (v.equals(setting_button_one)) {
                WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m05_str_newmsgnotify_waiting));
                // The flag is flipped before the worker starts. The worker reads the field when it
                // runs, not a copy taken at click time, so it writes the value the field holds at
                // that moment.
                mainFlag = !mainFlag;
                new Thread() {

                    @Override
                    public void run() {
                        int retCode = UserSettingModule.getInstance().setNewMsgHint(mainFlag);
                        // The third-party push registration changes only after a successful write:
                        // turning alerts on registers, and turning them off unregisters. If
                        // unregistering fails, the code becomes -1 and the previous setting is
                        // written back, so the handler shows an error and redraws from the
                        // restored value.
                        if (retCode == 0) {
                            if (mainFlag)
                                DeviceManager.getInstance()
                                        .registerThirdPartyPush();
                            else if (!DeviceManager.getInstance().unregisterThirdPartyPush()) {
                                retCode = -1;
                                UserSettingModule.getInstance().setNewMsgHint(!mainFlag);
                            }

                        }
                        Message msg = handler.obtainMessage();
                        msg.arg1 = retCode;
                        handler.sendMessage(msg);

                    }

                }.start();
                // The button is redrawn at once from the local flag. checkMain then redraws it
                // from the stored value, and the handler redraws it again once the worker reports.
                setSelected(v, mainFlag);
                checkMain();
            } else if (v.equals(setting_button_two)) {
                // Sound, vibration and notification bar follow the same pattern with no extra side
                // effects: flip the flag, show the wait dialog, write on a worker, then let the
                // handler reconcile the screen.
                soundFlag = !soundFlag;
                WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m05_str_newmsgnotify_waiting));
                new Thread() {

                    @Override
                    public void run() {
                        int retCode = UserSettingModule.getInstance().setPlaySoundHint(soundFlag);
                        Message msg = handler.obtainMessage();
                        msg.arg1 = retCode;
                        handler.sendMessage(msg);

                    }

                }.start();
                setSelected(v, soundFlag);
                // 提示音
            } else if (v.equals(setting_button_three)) {
                vibFlag = !vibFlag;
                // 震动
                WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m05_str_newmsgnotify_waiting));
                new Thread() {

                    @Override
                    public void run() {
                        int retCode = UserSettingModule.getInstance().setVibrateHint(vibFlag);
                        Message msg = handler.obtainMessage();
                        msg.arg1 = retCode;
                        handler.sendMessage(msg);

                    }

                }.start();
                setSelected(v, vibFlag);
            } else if (v.equals(setting_button_four)) {
                notificationFlag = !notificationFlag;
                WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m05_str_newmsgnotify_waiting));
                new Thread() {

                    @Override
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
                setSelected(v, notificationFlag);
            }


        }

    }


    /**
     * Created without a Looper argument, so it delivers on the thread that constructs this item.
     * Every worker result arrives here with msg.what left at its default and the result code in
     * arg1.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            WaittingDialog.endWaittingDialog();
            int retCode = msg.arg1;
            // Zero means success. Any other code, such as -1 from a failed push unregistration, is
            // shown in a toast with the code appended.
            if (retCode != 0) {
                CustemToast.showToast(context,context.getResources().getString(R.string.m05_str_newmsgnotify_set_err)
                        + " retCode : " + retCode);
            }
            // checkMain redraws the master, sound and vibration switches and the row visibility
            // from the stored values. The fields are then refreshed and switch four is redrawn, so
            // after a failed write every switch shows what was actually saved.
            checkMain();
            mainFlag = UserSettingModule.getInstance().getNewMsgHint();
            soundFlag = UserSettingModule.getInstance().getPlaySoundHint();
            vibFlag = UserSettingModule.getInstance().getVibrateHint();
            notificationFlag = UserSettingModule.getInstance().getStayAtSystemNotificationBar();
            setSelected(setting_button_four, notificationFlag);

        }
    };

}
