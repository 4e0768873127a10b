/*
 * Lets the user choose between Chinese and English and applies the choice by shutting the app
 * down. mCurrLanguage holds the language at entry and mSetLanguage the pending pick. Row clicks
 * post messages 1 or 2 to the handler to move the check icon, and the save button compares the two
 * fields and asks for confirmation only when they differ. Confirming stores the language through
 * LanguageManager and posts message 0, which shows a toast, finishes all activities and kills the
 * process. Cancelling posts message 4, which resets both fields and the icons through
 * initLanguage.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.ActionSheet;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

public class MySettingLanguage extends TitleManageActivity  {


    private TextView mBack;
    private TextView mTitle;

    private TextView mLanguageName;
    private Context mContext;

    private TextView mSaveIcon;

    LinearLayout mZhCheck;
    ImageView mZhCheckIcon;

    LinearLayout mEnCheck;
    ImageView mEnCheckIcon;

    LanguageManager.Language mCurrLanguage;
    LanguageManager.Language mSetLanguage;
    ActionSheet actionSheet;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.my_setting_language);
        mContext = this;

        initView();
    }

    private void initView() {
        mBack = (TextView) findViewById(R.id.back);
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitle = (TextView) findViewById(R.id.title);
        mTitle.setText(getResources().getString(R.string.m05_str_mysettinglanguage_multi_language));
        mSaveIcon = (TextView) findViewById(R.id.plus_icon);
        setPlusIconText(getResources().getString(R.string.m00_titlebar_save));
        mSaveIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enum constants are compared by identity; an unchanged pick makes save do
                // nothing.
                if(mSetLanguage != mCurrLanguage){
                    CenterWindowTips alertView = new CenterWindowTips(MySettingLanguage.this);
                    alertView.setContentStr(getResources().getString(R.string.m05_str_mysettinglanguage_restart_tips));
                    alertView.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                    alertView.setType(2);
                    alertView.setClickListener(new CenterWindowTips.OnClickListener() {
                        @Override
                        public void onSureClick() {
                            LanguageManager.getInstance().setCurrLanguage(mSetLanguage);

                            WaittingDialog.initWaittingDialog(mContext, mContext.getResources().getString(R.string.m05_str_mysettingnormal_communicating));

                            // arg1 is set, but the handler looks only at what.
                            Message msg = handler.obtainMessage();
                            msg.arg1 = 0;
                            msg.what = 0;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onCancelClick() {
                            Message msg = handler.obtainMessage();
                            msg.what = 4;
                            handler.sendMessage(msg);
                        }
                    });
                    alertView.show();
                }
            }
        });

        LayoutInflater.from(this);
        //中文
        mLanguageName = (TextView) findViewById(R.id.china_languageName);
        mLanguageName.setText(R.string.m05_str_mysettinglanguage_chinese);

        mZhCheck = (LinearLayout) findViewById(R.id.china_layout);
        mZhCheckIcon = (ImageView) findViewById(R.id.china_checkIcon);
        mZhCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Acts only when English is pending; initLanguage shows any non-English language
                // with the Chinese icon, so every other case already has that icon visible.
                if(mSetLanguage == LanguageManager.Language.en){
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                    mSetLanguage = LanguageManager.Language.zh_cn;
                }
            }
        });

        //英文
        mLanguageName = (TextView) findViewById(R.id.en_languageName);
        mLanguageName.setText(R.string.m05_str_mysettinglanguage_english);

        mEnCheck = (LinearLayout) findViewById(R.id.en_layout);
        mEnCheckIcon = (ImageView) findViewById(R.id.en_checkIcon);
        mEnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any pending language other than English switches the icon and the pick to
                // English.
                if(mSetLanguage != LanguageManager.Language.en){
                    Message msg = handler.obtainMessage();
                    msg.what = 2;
                    handler.sendMessage(msg);
                    mSetLanguage = LanguageManager.Language.en;
                }
            }
        });

        // Runs after both icons are found, because it sets their visibility.
        initLanguage();
    }


    /**
     * Created as a field initialiser, so it exists before childOnCreate wires the listeners that
     * post to it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                CustemToast.showToast(MySettingLanguage.this, getResources().getString(R.string.m05_str_mysettinglanguage_set_succ));
                // Finishing every activity and ending the process means the next launch starts
                // fresh with the stored language.
                ActivityManager.getInstance().finishAll();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else if (msg.what == 1) {
                mEnCheckIcon.setVisibility(View.GONE);
                mZhCheckIcon.setVisibility(View.VISIBLE);
            } else if (msg.what == 2) {
                mEnCheckIcon.setVisibility(View.VISIBLE);
                mZhCheckIcon.setVisibility(View.GONE);
            }else if(msg.what == 4){
                initLanguage();
            }
        }
    };

    /**
     * Reads the stored language into both fields, so the pick equals the current language; the
     * English icon is shown only for en.
     */
    private void initLanguage() {
        mCurrLanguage = LanguageManager.getInstance().getCurrLanguage();
        mSetLanguage = mCurrLanguage;
        if(mSetLanguage == LanguageManager.Language.en) {
            mEnCheckIcon.setVisibility(View.VISIBLE);
            mZhCheckIcon.setVisibility(View.GONE);
        }else {
            mEnCheckIcon.setVisibility(View.GONE);
            mZhCheckIcon.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 设置界面尺寸适配策略
     */
    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
        // One TextSizeStrategy instance is shared by both labels, and one LayoutSizeStrategy
        // instance by both rows.
        BaseRefreshStrategy strategy = new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.china_languageName,strategy);
        viewRefresher.addStrategy(R.id.en_languageName,strategy);
        strategy = new LayoutSizeStrategy(
                0,45,47,49);
        viewRefresher.addStrategy(R.id.china_layout,strategy);
        viewRefresher.addStrategy(R.id.en_layout,strategy);

    }

    private void restartKK() {
        Intent i = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
