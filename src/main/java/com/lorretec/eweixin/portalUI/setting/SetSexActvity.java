/*
 * Lets the current user set their own sex to male or female and saves it to their contact record.
 * The starting value comes from the launching intent's "sex" extra, taken as an index into
 * EUserSex.values(). Two rows inflated from the same item layout go into a container. Tapping the
 * row that is not current shows a waiting dialog, moves the check icon and calls modPerson on a
 * new thread. The title-bar save button opens a confirm/cancel sheet that sends currentSex again.
 * Each background call posts what=1 with the return code, which handleMessage turns into finishing
 * on 0 or a toast plus an icon redraw.
 */
package com.lorretec.eweixin.portalUI.setting;

import KK.EUserSex;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.ActionSheet;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

/**
 * 性别设置
 */
public class SetSexActvity extends TitleManageActivity {

    /**
     * Changes only when modPerson returns 0, so after a failure show() moves the icons back to the
     * last value that succeeded (or the value from the intent).
     */
    EUserSex currentSex;
    /**
     * The current user's record from ContactModule; both row handlers and the confirm action write
     * sex into it before passing it to modPerson.
     */
    PersonInfo info;
    ActionSheet actionSheet; // 菜单[确定，取消]
    LinearLayout bar; // 性别选项容器

    LinearLayout mEnCheck;
    LinearLayout mZhCheck;

    ImageView maleArrow; // 男箭头
    ImageView femaleArrow; // 女箭头
    private TextView saveButton; // 保存按钮

    private TextView male;
    private TextView female;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.set_sex_layout); // 性别设置
        initView();
    }

    private void initView() {
        // A missing extra gives 0, the first EUserSex constant; a value outside 0 to
        // values().length - 1 throws ArrayIndexOutOfBoundsException on the next line.
        int sex = this.getIntent().getIntExtra("sex", 0);
        currentSex = EUserSex.values()[sex];
        info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());

        // Must run before the save button can be clicked, because the click listener calls
        // actionSheet.show().
        initActionSheet(); // 初始化菜单中的文字

        // 标题栏保存按钮
        saveButton = (TextView) findViewById(R.id.plus_icon);
        // The title bar's plus_icon view is reused as the save button by swapping in the save
        // drawable.
        saveButton.setBackground(getResources().getDrawable(R.drawable.iconfont_baocun));
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                actionSheet.show(); // 保存
            }
        });
        setTitleName(getResources().getString(R.string.m05_str_gender_title)); // 标题“性别”

        bar = (LinearLayout) findViewById(R.id.ll_bar);

        // 男女选项布局
        LayoutInflater inflater = LayoutInflater.from(this);
        View setting_one = inflater.inflate(R.layout.my_setting_language_item, null); // 男

        // 控件初始化
        LinearLayout mainLayout = (LinearLayout) setting_one.findViewById(R.id.main);
        male = (TextView) setting_one.findViewById(R.id.tv_languageName);
        male.setText(getResources().getString(R.string.m05_str_gender_male)); // “男”

        // 字体设置
        int fontStyle = SettingModule.getInstance().getFontStyle();
        // Font style 0, 1 and 2 map to 17, 19 and 21 dip; any other value leaves the size set by
        // the item layout.
        switch (fontStyle) {
            case 0:
                male.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                break;
            case 1:
                male.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                break;
            case 2:
                male.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                break;
        }

        mZhCheck = (LinearLayout) setting_one.findViewById(R.id.ll_check);
        // Blocking descendant focus keeps the check area's children from taking focus.
        mZhCheck.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        maleArrow = (ImageView) setting_one.findViewById(R.id.iv_checkIcon);
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already current does nothing: no dialog and no request.
                if (currentSex != EUserSex.Male) {
                    WaittingDialog.initWaittingDialog(SetSexActvity.this, getResources().getString(R.string.m02_communicating));
                    // 设为男
                    maleArrow.setVisibility(View.VISIBLE); // 显示
                    femaleArrow.setVisibility(View.GONE); // 隐藏
                    new Thread() {
                        public void run() {
                            // Runs on the worker thread, so info.sex and currentSex are written
                            // off the UI thread.
                            info.sex = EUserSex.Male;
                            String icon = ContactModule.getInstance().getPersonIconUrlById(info.userID);
                            int retCode = ContactModule.getInstance().modPerson(info, icon);
                            if (retCode == 0) {
                                currentSex = EUserSex.Male;
                            }
                            // what=1 is the only case handleMessage handles; arg1 carries
                            // modPerson's return code, where 0 counts as success.
                            Message msg = handler.obtainMessage();
                            msg.what = 1;
                            msg.arg1 = retCode;
                            handler.sendMessage(msg);
                        }
                    }.start();
                }

            }
        });
        bar.addView(setting_one);


        // 分割线
        TextView divideLine = new TextView(SetSexActvity.this);
        // A plain TextView used as a divider between the two rows.
        divideLine.setBackgroundColor(Color.parseColor("#cbcfd2"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 2);
        bar.addView(divideLine, params);

        View setting_two = inflater.inflate(R.layout.my_setting_language_item, null); // 女
        LinearLayout mainLayout1 = (LinearLayout) setting_two.findViewById(R.id.main);
        TextView tvSpace = (TextView) setting_two.findViewById(R.id.ll_space);
        // Only the second row hides its spacer view.
        tvSpace.setVisibility(View.GONE);
        female = (TextView) setting_two.findViewById(R.id.tv_languageName);
        female.setText(getResources().getString(R.string.m05_str_gender_female)); // “女”

        // 字体设置
        switch (SettingModule.getInstance().getFontStyle()) {
            case 0:
                female.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                break;
            case 1:
                female.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                break;
            case 2:
                female.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                break;
        }

        mEnCheck = (LinearLayout) setting_two.findViewById(R.id.ll_check);
        femaleArrow = (ImageView) setting_two.findViewById(R.id.iv_checkIcon);
        mEnCheck.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        mainLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the male handler with the roles of the two icons swapped.
                if (currentSex != EUserSex.Female) {
                    WaittingDialog.initWaittingDialog(SetSexActvity.this, getResources().getString(R.string.m02_communicating));
                    // 设为女
                    femaleArrow.setVisibility(View.VISIBLE); // 显示
                    maleArrow.setVisibility(View.GONE); // 隐藏
                    new Thread() {
                        public void run() {
                            info.sex = EUserSex.Female;
                            String icon = ContactModule.getInstance().getPersonIconUrlById(info.userID);
                            int retCode = ContactModule.getInstance().modPerson(info, icon);
                            if (retCode == 0) {
                                currentSex = EUserSex.Female;
                            }
                            Message msg = handler.obtainMessage();
                            msg.what = 1;
                            msg.arg1 = retCode;
                            handler.sendMessage(msg);
                        }
                    }.start();
                }
            }
        });

        bar.addView(setting_two);
        // Sets the initial icon state from the value read from the intent.
        show();
    }

    /**
     * 初始化显示效果
     */
    void show() {
        // A value that is neither Male nor Female hides both icons.
        if (currentSex == EUserSex.Male) {
            maleArrow.setVisibility(View.VISIBLE);
            femaleArrow.setVisibility(View.GONE);
        } else if (currentSex == EUserSex.Female) {
            maleArrow.setVisibility(View.GONE);
            femaleArrow.setVisibility(View.VISIBLE);
        } else {
            maleArrow.setVisibility(View.GONE);
            femaleArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Empty override, so no refresh strategy is added.
     */
    @Override
    protected void addRefreshStrategy() {

    }

    /**
     * 初始化菜单中的文字
     */
    protected void initActionSheet() {
        actionSheet = new ActionSheet(this);
        actionSheet.setTitle("");
        // The array order matters: index 0 is the confirm item checked in onItemClick.
        String[] sureAndCancel = {getResources().getString(R.string.m05_str_mysettinglanguage_sure),
                getResources().getString(R.string.m05_str_mysettinglanguage_cancel)}; // [确认，取消]
        actionSheet.addMenu(sureAndCancel, sureAndCancel.length - 1);
        actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only confirm sends a request; both choices hide the sheet afterwards.
                if (position == 0) {// 点击确定
                    new Thread() {
                        public void run() {
                            // Sends currentSex, which changes only after a successful row tap, so
                            // this sends that value or the one from the intent.
                            info.sex = currentSex;
                            String icon = ContactModule.getInstance().getPersonIconUrlById(info.userID);
                            int retCode = ContactModule.getInstance().modPerson(info, icon);
                            Message msg = handler.obtainMessage();
                            msg.what = 1;
                            msg.arg1 = retCode;
                            handler.sendMessage(msg);
                        }
                    }.start();
                }
                actionSheet.hide(); // 隐藏
            }
        });
        actionSheet.setOnCancelListener(new ActionSheet.OnCancelListener() {
            @Override
            public void onCancel() {
                actionSheet.hide();
            }
        });
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        // Finishes the activity after the base class handles the back click.
        finish();
    }

    /**
     * Created as a field initializer, so it is bound to the looper of the thread that builds the
     * activity. It receives the results posted by the worker threads.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1: {
                    // Closes the waiting dialog whether the call succeeded or failed.
                    WaittingDialog.endWaittingDialog();
                    int retCode = msg.arg1;
                    // On 0 the activity finishes. Otherwise it shows a toast and calls show() so
                    // the icons match currentSex again.
                    if (retCode == 0) {
                        // The toast is shown after finish(), using this activity as its context.
                        finish();
                        // 修改性别成功
                        CustemToast.showToast(SetSexActvity.this, getResources().getString(R.string.m05_str_set_sex_succ));
                    } else {
                        // When the command connection is UN_CONNECT, a network error is shown in
                        // place of the code. Otherwise the code is appended, so a code of 5 shows
                        // the failure text followed by 5.
                        if (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
                            CustemToast.showToast(SetSexActvity.this,
                                    getResources().getString(R.string.m01_error_network)); // 网络不给力
                        } else {
                            CustemToast.showToast(SetSexActvity.this,
                                    getResources().getString(R.string.m05_str_set_sex_failed) + retCode); // 设置性别失败
                        }
                        // 显示
                        show();
                    }
                    break;
                }
            }
        }
    };
}
