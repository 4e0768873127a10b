/*
 * Builds the pad settings menu and sends each entry either to a sub-dialog or to logout. onCreate
 * runs initData, which reads the installed function plugins to decide which entries appear, and
 * onCreateView binds that list to a ListView whose clicks are dispatched by item id and pushed
 * through PopDialogManager. Logout asks for confirmation, calls UserManager's logout with a
 * callback, and the handler then either closes through the dialog manager and returns to the root
 * activity or shows the error code. The close icon on the right calls the dialog manager's close,
 * and onDestory clears the item list.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogManager;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portalUIPad.setting.utils.PadCenterWindowTips;
import com.lorretec.eweixin.portalUIPad.setting.utils.WaittingDialog;

import java.util.ArrayList;
import java.util.List;

public class SettingPopDialog extends TitleManagePopDialog {
    /*************************************
     * 初始化设置列表选项
     **/
    private static final int PAD_SETTING_NEWMSGTIP = 1000;//消息提示
    private static final int PAD_SETTING_COMMON = 1001;//通用设置
    private static final int PAD_SETTING_APPSORT = 1002;//应用排列顺序
    private static final int PAD_SETTING_ABOUT = 1003;//关于
    private static final int PAD_SETTING_QUIT = 1004;//退出

    private PopDialogManager dialogManager;
    private ListView mSettingList; //设置选项卡
    /**
     * Filled by initData and handed to the adapter in initView, so initData has to run before
     * initView.
     */
    private List<SettingItemConf> settingItemList;
    private MySettingAdapter adapter;

    public SettingPopDialog(Context c) {
        super(c);
    }

    @Override
    public String getItemId() {
        return "setting";
    }

    @Override
    public void onCreateView() {
        setContentView(R.layout.pad_m05_setting_dialog);
        dialogManager = PopDialogManager.getInstance();
        initView();
    }

    @Override
    public void onCreate() {
        initData();
    }

    private void initView() {

        setTitleName(context.getResources().getString(R.string.m05_str_mysettingnormal_setting));
        // The right title button shows a close icon; its click goes to onClickRight.
        setRightBg(context.getResources().getDrawable(R.drawable.app_close_icon));
        mSettingList = (ListView) contentView.findViewById(R.id.setting_list);
        setFilletBg();
        adapter = new MySettingAdapter(context, settingItemList);
        mSettingList.setAdapter(adapter);
        mSettingList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are matched by item id, not position, because the rows change with the
                // plugins. For example, without the messaging plugin, position 0 is the common
                // settings row.
                final SettingItemConf item = (SettingItemConf) adapter.getItem(position);
                switch (item.getItemId()) {
                    case PAD_SETTING_NEWMSGTIP://消息提示
                        //跳转到消息设置页面
                        dialogManager.push(new NewMsgNotifyPopDialog(context));

                        break;
                    case PAD_SETTING_COMMON://通用设置
                        dialogManager.push(new CommonSettingPopDialog(context));
                        break;
                    case PAD_SETTING_APPSORT://应用排序
                        dialogManager.push(new SetAppOrderPopDialog(context));
                        break;
                    case PAD_SETTING_ABOUT://关于
                        dialogManager.push(new ClientUpdatePopDialog(context));
                        break;
                    case PAD_SETTING_QUIT://退出
                        // Quit pushes no dialog; it opens a confirmation window on top of the
                        // menu.
                        final PadCenterWindowTips centerWindow = new PadCenterWindowTips((Activity)context);
                        centerWindow.setTitleStr(context.getResources().getString(R.string.m05_str_mysettingnormal_logout));
                        centerWindow.setContentStr(context.getResources().getString(R.string.m05_str_mysettingnormal_quit_hint));
                        centerWindow.setsureButtonStr(context.getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                        centerWindow.setType(2);
                        centerWindow.setClickListener(new PadCenterWindowTips.OnClickListener() {
                            @Override
                            public void onSureClick() {
                                WaittingDialog.initWaittingDialog(context,context.getResources().getString(R.string.m05_str_mysettingnormal_communicating));
                                // The logout result arrives in the callback and is posted to the
                                // handler with the return code in arg1.
                                UserManager.getInstance().logout(new DEngineCallBack() {
                                    @Override
                                    public void callBack(int retCode, Object obj) {
                                        Message msg = handler.obtainMessage();
                                        msg.arg1 = retCode;
                                        handler.sendMessage(msg);
                                    }
                                });
                            }

                            @Override
                            public void onCancelClick() {
                                // Cancelling only hides the confirmation, so the settings menu
                                // stays open.
                                centerWindow.hide();
                            }
                        });
                        centerWindow.show();
                        break;
                }
            }
        });
    }

    /**
     * The waiting dialog ends in every case. arg1 0 means logout succeeded: the dialog manager
     * closes, then the app goes back to its root activity. Any other code shows a long toast with
     * the code appended.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            WaittingDialog.endWaittingDialog();
            if (msg.arg1 == 0) {
                dialogManager.close();
                ActivityManager.getInstance().backToRoot();
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.m05_str_mysettingnormal_logout_err) + "retCode : " + msg.arg1, Toast.LENGTH_LONG).show();
            }
        }
    };


    private void initData() {
        // Two plugin ids matter: tab_mobile_message turns on the message notification entry and
        // tab_pad_workspace turns on the app ordering entry.
        ArrayList<FunctionPlugin> moduleList = FunctionPluginModule.getInstance().getFunctionPlugins();
        boolean mHasIMModule = false;
        boolean hasWorkSpaceModule = false;
        for (FunctionPlugin f : moduleList) {
            if (f.id.equals("tab_mobile_message"))
                mHasIMModule = true;
            if(f.id.equals("tab_pad_workspace")){
                hasWorkSpaceModule = true;
            }
        }
        // Rows appear in the order they are added: notification if present, common, app ordering
        // if present, about, logout. With both plugins there are five rows; with neither there are
        // three.
        settingItemList = new ArrayList<SettingItemConf>();
        Log.i("BasePopDialog", "initData()");
        if (mHasIMModule) {
            //消息提示
            SettingItemConf item = new SettingItemConf();
            item.setItemId(PAD_SETTING_NEWMSGTIP);
            item.setStrSettingName(context.getResources().getString(R.string.m05_str_mysettingnormal_newmsg_notify));
            item.setSpaceItemHeight(20);
            item.setNormalSetting(true);
            item.setShowMoreIcon(true);
            settingItemList.add(item);
        }

        //通用设置
        SettingItemConf item2 = new SettingItemConf();
        item2.setItemId(PAD_SETTING_COMMON);
        item2.setStrSettingName(context.getResources().getString(R.string.m05_str_mysettingnormal_common_title));
        item2.setSpaceItemHeight(20);
        item2.setNormalSetting(true);
        item2.setShowMoreIcon(true);
        settingItemList.add(item2);

        //应用排序
        if(hasWorkSpaceModule) {
            SettingItemConf item3 = new SettingItemConf();
            item3.setItemId(PAD_SETTING_APPSORT);
            // The label is the same format string as the Chinese title in SetAppOrderPopDialog,
            // filled with the workspace module's name. Unlike the other rows, this one sets no
            // space height or normal flag.
            item3.setStrSettingName(String.format(context.getResources().getString(R.string.m05_str_mysetting_app_arrange), FunctionPluginModule.getInstance().getModuleName("tab_pad_workspace")));
            item3.setShowMoreIcon(true);
            settingItemList.add(item3);
        }

        //关于
        SettingItemConf item5 = new SettingItemConf();
        item5.setItemId(PAD_SETTING_ABOUT);
        item5.setStrSettingName(context.getResources().getString(R.string.m05_str_mysettingnormal_about));
        item5.setSpaceItemHeight(20);
        item5.setNormalSetting(true);
        // A badge icon is shown only when the update module reports a newer client; the row's info
        // text always shows the visible version.
        if (ClientUpdateModule.getInstance().checkNeedUpdateClient()) {
            item5.setSmallIcon(context.getResources().getDrawable(R.drawable.unread_app_bg));
            item5.setShowSmallIcon(true);
        }
        item5.setStrInfoTips(ClientUpdateModule.getInstance().getCurrentVersion().visibleVersion);
        item5.setShowMoreIcon(true);
        settingItemList.add(item5);

        SettingItemConf item6 = new SettingItemConf();
        item6.setItemId(PAD_SETTING_QUIT);
        item6.setStrSettingName(context.getResources().getString(R.string.m05_str_mysettingnormal_logout));
        // The logout row uses the ARGB colour 0xffff4d4d, centres its label and has no arrow icon.
        item6.setSettingNameColor(0xffff4d4d);
        item6.setSettingNameCenter(true);
        item6.setSpaceItemHeight(20);
        item6.setNormalSetting(true);
        item6.setShowMoreIcon(false);
        settingItemList.add(item6);
    }

    @Override
    protected void onClickRight() {
        dialogManager.close();
    }
    @Override
    public void onDestory() {
        super.onDestory();
        // The shared item list is emptied after the base class has finished destroying the dialog.
        settingItemList.clear();
    }
}
