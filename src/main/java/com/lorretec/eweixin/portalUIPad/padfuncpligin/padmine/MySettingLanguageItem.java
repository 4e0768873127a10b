/*
 * Pad settings screen item that lets the user choose between Chinese and English and applies the
 * choice by shutting the app down. getItemView inflates the layout and initView wires the buttons.
 * initLanguage then loads the current language from LanguageManager into both mCurrLanguage and
 * the pending mSetLanguage. Tapping a language row changes only mSetLanguage and posts a message
 * to the handler, which swaps the check icons. Save compares the two values and, when they differ,
 * asks for confirmation: confirming stores the new language and posts message 0, which finishes
 * every activity and kills the process, while declining posts 4 to reload the stored language.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.LanguageManager.Language;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.ActionSheet;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUIPad.utils.PadNormalDoubleDialog;

public class MySettingLanguageItem extends BaseItem{

    private ImageView mBack;
    private TextView plusIcon;
    private TextView mTitle;
    private TextView mSaveIcon;
    private TextView mLanguageName;

    LinearLayout mZhCheck;
    ImageView mZhCheckIcon;
    LinearLayout mEnCheck;
    ImageView mEnCheckIcon;

    /**
     * Language reported by LanguageManager when the screen was last initialised; Save does nothing
     * while mSetLanguage still equals it.
     */
    LanguageManager.Language mCurrLanguage;
    /**
     * Language picked on this screen but not yet applied; initLanguage resets it to mCurrLanguage.
     */
    LanguageManager.Language mSetLanguage;

    ActionSheet actionSheet;

    public MySettingLanguageItem(Activity context){
        super(context);
    }

    /**
     * Runs the UI changes requested by the click listeners, keyed on msg.what: 0 applies the
     * language and exits, 1 marks Chinese, 2 marks English, and 4 reverts to the stored language.
     * Any other code is ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_mysettinglanguage_set_succ));

                // Every tracked activity is finished before the process is killed, and System.exit
                // follows as a final step.
                ActivityManager.getInstance().finishAll();
                Process.killProcess(Process.myPid());
                System.exit(0);
            } else if (msg.what == 1) {
                mEnCheckIcon.setVisibility(View.GONE);
                mZhCheckIcon.setVisibility(View.VISIBLE);
            } else if (msg.what == 2) {
                mEnCheckIcon.setVisibility(View.VISIBLE);
                mZhCheckIcon.setVisibility(View.GONE);
            } else if (msg.what == 4) {
                initLanguage();
            }
        }
    };

    @Override
    public View getItemView() {
        View view = View.inflate(context, R.layout.pad_my_setting_language, null);
        initView(view);
        return view;
    }

    private void initView(View view){

        LinearLayout linear_language = (LinearLayout) view.findViewById(R.id.linear_language);
        // An empty listener makes the root layout clickable, so taps on blank areas are consumed
        // here instead of reaching views behind this item.
        linear_language.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        mBack = (ImageView) view.findViewById(R.id.back);
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle = (TextView) view.findViewById(R.id.title);
        mTitle.setText(context.getResources().getString(R.string.m05_str_mysettinglanguage_multi_language));
        mSaveIcon = (TextView) view.findViewById(R.id.plus_icon);
        mSaveIcon.setVisibility(View.VISIBLE);
        mSaveIcon.setText(context.getResources().getString(R.string.m00_titlebar_save));
        mSaveIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no pending change, Save shows no dialog and stores nothing.
                if (mSetLanguage == mCurrLanguage) { // none
                } else {
                    PadNormalDoubleDialog.Builder builder = new PadNormalDoubleDialog.Builder(context);
                    builder.setMessage(context.getResources().getString(R.string.m05_str_mysettinglanguage_restart_tips));
                    builder.create().setCanceledOnTouchOutside(false);
                    // The positive slot carries the cancel text. It dismisses the dialog and posts
                    // message 4, which rereads the language from LanguageManager and so discards
                    // the pending choice and its check mark.
                    builder.setPositiveButton(context.getResources().getString(R.string.m05_str_mysettinglanguage_cancel), new android.content.DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Message msg = handler.obtainMessage();
                            msg.what = 4;
                            handler.sendMessage(msg);
                        }
                    });
                    // The negative slot carries the confirm text. The new language is stored
                    // first, then a waiting dialog is shown and message 0 is posted, so the
                    // setting is already saved when the handler ends the process.
                    builder.setNegativeButton(context.getResources().getString(R.string.m05_str_mysettinglanguage_sure), new android.content.DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            LanguageManager.getInstance().setCurrLanguage(mSetLanguage);
                            WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m05_str_mysettingnormal_communicating));
                            Message msg = handler.obtainMessage();
                            int retCode = 0;
                            msg.arg1 = retCode;
                            msg.what = 0;
                            handler.sendMessage(msg);
                        }
                    });
                    builder.create().show();

                }
            }
        });

        mLanguageName = (TextView) view.findViewById(R.id.china_languageName);
        mLanguageName.setText(R.string.m05_str_mysettinglanguage_chinese);
        mZhCheck = (LinearLayout) view.findViewById(R.id.china_layout);
        mZhCheckIcon = (ImageView) view.findViewById(R.id.china_checkIcon);
        mZhCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Switches only when English is pending, so clicking the row that is already
                // selected posts nothing. The handler swaps the icons after this listener returns,
                // by which time mSetLanguage has already changed.
                if (mSetLanguage==Language.en) {
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                    mSetLanguage = Language.zh_cn;
                }
            }
        });

        mLanguageName = (TextView) view.findViewById(R.id.en_languageName);
        mLanguageName.setText(R.string.m05_str_mysettinglanguage_english);
        mEnCheck = (LinearLayout) view.findViewById(R.id.en_layout);
        mEnCheckIcon = (ImageView) view.findViewById(R.id.en_checkIcon);
        mEnCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Any pending value other than English passes this test, so the English row can be
                // selected from Chinese or from any other language value.
                if (mSetLanguage!=Language.en) {
                    Message msg = handler.obtainMessage();
                    msg.what = 2;
                    handler.sendMessage(msg);
                    mSetLanguage = Language.en;
                }
            }
        });

        // Runs only after both check icon views have been found, because initLanguage sets their
        // visibility.
        initLanguage();
    }

    private void initLanguage(){
        mCurrLanguage = LanguageManager.getInstance().getCurrLanguage();
        mSetLanguage = mCurrLanguage;
        // Any language other than English shows the Chinese check mark, so exactly one row is
        // checked after initialisation.
        if (mSetLanguage==Language.en) {
            mEnCheckIcon.setVisibility(View.VISIBLE);
            mZhCheckIcon.setVisibility(View.GONE);
        } else {
            mEnCheckIcon.setVisibility(View.GONE);
            mZhCheckIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers sizing rules by view id with the inherited viewRefresher; each strategy instance
     * is shared by both rows it is added to.
     */
    @Override
    protected void addRefreshStrategy() {
        BaseRefreshStrategy textStrategy = new TextSizeStrategy(18);
        viewRefresher.addStrategy(R.id.china_languageName, textStrategy);
        viewRefresher.addStrategy(R.id.en_languageName, textStrategy);

        BaseRefreshStrategy lineStrategy = new LayoutSizeStrategy(0, 50, 52, 54);
        viewRefresher.addStrategy(R.id.china_layout, lineStrategy);
        viewRefresher.addStrategy(R.id.en_layout, lineStrategy);
    }
}
