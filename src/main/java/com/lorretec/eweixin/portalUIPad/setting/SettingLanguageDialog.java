/*
 * Offers a choice between Chinese and English and, once confirmed, stores the new language and
 * ends the app. initView inflates both rows from one item layout and wires their clicks, then
 * initLanguage copies the current language into both mCurrLanguage and the pending mSetLanguage
 * and marks the matching row. Row clicks change only the pending choice and post check-mark
 * updates to the handler. On save, a different pending choice opens a prompt: confirming stores
 * the language and posts code 0, which finishes every activity and kills the process, while
 * cancelling posts code 4 to restore the current selection.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogManager;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUIPad.setting.utils.CustemToast;
import com.lorretec.eweixin.portalUIPad.setting.utils.PadCenterWindowTips;
import com.lorretec.eweixin.portalUIPad.setting.utils.WaittingDialog;

public class SettingLanguageDialog extends TitleManagePopDialog {
    private TextView mLanguageName;
    private LinearLayout mZhCheck;
    private LinearLayout mEnCheck;
    ImageView mZhCheckIcon;
    ImageView mEnCheckIcon;
    /**
     * mCurrLanguage is the language read by the last initLanguage call; mSetLanguage is the
     * pending choice, applied only when the save prompt is confirmed.
     */
    LanguageManager.Language mCurrLanguage;
    LanguageManager.Language mSetLanguage;
    private LinearLayout bar;

    public SettingLanguageDialog(Context c) {
        super(c);
    }

    @Override
    public String getItemId() {
        return "SettingLanguage";
    }

    @Override
    public void onCreateView() {
        setContentView(R.layout.pad_m05_setting_language_dialog);
        initView();
    }


    /**
     * Dispatches on msg.what: 0 shows the success toast and ends the app, 1 shows the Chinese
     * check mark, 2 shows the English one, and 4 resets both to the current language. Any other
     * code does nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                CustemToast.showToast(context,context.getResources().getString(R.string.m05_str_mysettinglanguage_set_succ));
                // The language was already stored in onSureClick before code 0 was posted, so
                // nothing is left to save when the activities and process are ended here.
                ActivityManager.getInstance().finishAll();
                //结束进程
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }else if(msg.what == 1){     // 选择zh_cn
                mEnCheckIcon.setVisibility(View.GONE);
                mZhCheckIcon.setVisibility(View.VISIBLE);
            }else if(msg.what == 2){     // 选择en
                mEnCheckIcon.setVisibility(View.VISIBLE);
                mZhCheckIcon.setVisibility(View.GONE);
            }else if(msg.what == 4){    // 取消
                initLanguage();
            }
        }
    };

    private void initView() {

        setTitleName(context.getResources().getString(R.string.m05_str_mysettinglanguage_multi_language));
        setLeftStr(context.getResources().getString(R.string.pad_m05_str_setting_title_back));
        setRightStr(context.getResources().getString(R.string.pad_m05_str_setting_title_save));
        setFilletBg();

        // ll_bar holds the Chinese row, the divider and the English row, in the order they are
        // added.
        bar = (LinearLayout) contentView.findViewById(R.id.ll_bar);
        //语言设置item一
        android.view.View setting_one = inflater.inflate(R.layout.my_setting_language_item, null);
        //定义隐藏线的TextView
        TextView tv_space = (TextView) setting_one.findViewById(R.id.ll_space);
        // The ll_space view is shown on the first row and hidden on the second.
        tv_space.setVisibility(View.VISIBLE);
        // mLanguageName is reassigned to the English row's label further down, so once initView
        // returns it points at that row.
        mLanguageName = (TextView) setting_one.findViewById(R.id.tv_languageName);
        mLanguageName.setText(R.string.m05_str_mysettinglanguage_chinese);
        mZhCheck = (LinearLayout) setting_one.findViewById(R.id.ll_check);
        mZhCheckIcon = (ImageView) setting_one.findViewById(R.id.iv_checkIcon);
        mZhCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping Chinese acts only while English is pending, so tapping the row that is
                // already chosen posts nothing.
                if(mSetLanguage == LanguageManager.Language.en){
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                    // The handler runs the posted message later on the same thread, so the pending
                    // value is set before the check marks change.
                    mSetLanguage = LanguageManager.Language.zh_cn;
                }
            }
        });
        bar.addView(setting_one);

        //Item一与Item二之间的分隔线
        TextView tv_linear = new TextView(context);
        tv_linear.setBackgroundColor(Color.parseColor("#cbcfd2"));
        // The divider fills the full width, is 2 pixels tall and takes the colour set just above.
        LinearLayout.LayoutParams yellowlinear = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
        bar.addView(tv_linear, yellowlinear);


        //语言设置item二
        android.view.View setting_two = inflater.inflate(R.layout.my_setting_language_item, null);
        //定义隐藏线的TextView
        TextView tv_space2 = (TextView) setting_two.findViewById(R.id.ll_space);
        tv_space2.setVisibility(View.GONE);
        mLanguageName = (TextView) setting_two.findViewById(R.id.tv_languageName);
        mLanguageName.setText(R.string.m05_str_mysettinglanguage_english);
        mEnCheck = (LinearLayout) setting_two.findViewById(R.id.ll_check);
        mEnCheckIcon = (ImageView) setting_two.findViewById(R.id.iv_checkIcon);
        mEnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping English acts whenever the pending choice is anything other than English.
                if(mSetLanguage != LanguageManager.Language.en){
                    Message msg = handler.obtainMessage();
                    msg.what = 2;
                    handler.sendMessage(msg);
                    mSetLanguage = LanguageManager.Language.en;
                }
            }
        });
        bar.addView(setting_two);

        // Has to run after both check icons are found, because it sets their visibility.
        initLanguage();
    }

    /**
     * Also called for code 4 when the prompt is cancelled, throwing away the pending choice.
     */
    private void initLanguage(){
        mCurrLanguage = LanguageManager.getInstance().getCurrLanguage();
        mSetLanguage = mCurrLanguage;
        // Any language other than en marks the Chinese row.
        if(mSetLanguage == LanguageManager.Language.en){
            mEnCheckIcon.setVisibility(View.VISIBLE);
            mZhCheckIcon.setVisibility(View.GONE);
        }else{
            mEnCheckIcon.setVisibility(View.GONE);
            mZhCheckIcon.setVisibility(View.VISIBLE);
        }
    }

    private void restartKK() {
        Intent i = ((Activity) context).getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(((Activity) context).getBaseContext().getPackageName() );
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    @Override
    protected void onClickLeft() {
        // Leaving this way never stores the pending choice.
        PopDialogManager.getInstance().back();
    }

    @Override
    protected void onClickRight() {
        // If the pending choice equals the current language, Save does nothing and shows no
        // prompt.
        if(mSetLanguage != mCurrLanguage){
            final PadCenterWindowTips alertView = new PadCenterWindowTips((Activity) context);
            alertView.setContentStr(context.getResources().getString(R.string.m05_str_mysettinglanguage_restart_tips));
            alertView.setsureButtonStr(context.getResources().getString(R.string.m05_str_mysettinglanguage_sure));
            alertView.setType(2);
            alertView.setClickListener(new PadCenterWindowTips.OnClickListener() {
                @Override
                public void onSureClick() {
                    // The language is stored first; the code 0 message then ends the app with the
                    // new setting already saved.
                    LanguageManager.getInstance().setCurrLanguage(mSetLanguage);
                    WaittingDialog.initWaittingDialog(context,context.getResources().getString(R.string.m05_str_mysettingnormal_communicating));
                    Message msg = handler.obtainMessage();
                    msg.arg1 = 0;
                    msg.what = 0;
                    handler.sendMessage(msg);
                }

                @Override
                public void onCancelClick() {
                    // Cancelling posts code 4 so the check marks go back to the language in use.
                    Message msg = handler.obtainMessage();
                    msg.what = 4;
                    handler.sendMessage(msg);
                }
            });
            alertView.show();
        }

    }
}
