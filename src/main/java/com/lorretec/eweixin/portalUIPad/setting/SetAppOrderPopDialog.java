/*
 * Lets the user drag workspace favorite apps into a new order and saves that order as JSON in a
 * file kept for each user. onCreate builds the adapter from the workspace favorites with an empty
 * entry in front, and onCreateView binds it to the drag list and prepares a prompt about unsaved
 * changes. Save runs writeToLocal on a background thread and posts the result to the handler,
 * which ends the waiting dialog and, on success, notifies the app module and pops this dialog.
 * Back pops at once unless the adapter's list no longer equals the list read in initView, in which
 * case the prompt asks first.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogManager;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUIPad.setting.utils.CustemToast;
import com.lorretec.eweixin.portalUIPad.setting.utils.DragListAdapter;
import com.lorretec.eweixin.portalUIPad.setting.utils.DragListView;
import com.lorretec.eweixin.portalUIPad.setting.utils.PadCenterWindowTips;
import com.lorretec.eweixin.portalUIPad.setting.utils.WaittingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetAppOrderPopDialog extends TitleManagePopDialog {
    private DragListView dragListView;
    private DragListAdapter adapter;
    private PopDialogManager dialogManager;
    private PadCenterWindowTips alertView;
    /**
     * List read from the adapter in initView; onClickLeft compares it with the adapter's current
     * list to decide whether to ask before leaving.
     */
    private ArrayList<String> mDataList;

    public SetAppOrderPopDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        initData();
    }

    private void initData() {
        // Only favorites placed in the workspace are offered for ordering.
        ArrayList<App> arrayList = AppModule.getInstance().getUserFavoriteAppsByPlace(App.APP_PLACE.WORKSPACE);
        ArrayList<String> mAppIdList = new ArrayList<String>();
        // An empty id goes at index 0 ahead of the app ids, and writeToLocal removes index 0
        // before saving. For example, favorites A and B give the list "", A, B, which is saved as
        // A, B.
        mAppIdList.add("");
        for (App app : arrayList) {
            mAppIdList.add(app.getAppId());
            Log.debug("BasePopDialog", app.getAppId());
        }
        adapter = new DragListAdapter(context, 0, mAppIdList);
    }

    @Override
    public void onCreateView() {
        setContentView(R.layout.pad_m05_app_order_dialog);
        dialogManager = PopDialogManager.getInstance();
        initView();
    }

    private void initView() {
        // In Chinese the title format string is filled with the workspace module's name; any other
        // language uses a fixed title.
        if(LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.zh_cn){
            setTitleName(String.format(context.getResources().getString(R.string.m05_str_mysetting_app_arrange)
                    , FunctionPluginModule.getInstance().getModuleName("tab_pad_workspace")));
        }else {
            setTitleName(context.getResources().getString(R.string.r_m05_l_str_title_app_arrange));
        }
        setLeftStr(context.getResources().getString(R.string.pad_m05_str_setting_title_back));
        setRightStr(context.getResources().getString(R.string.pad_m05_str_setting_title_save));
        setFilletBg();
        dragListView = (DragListView) contentView.findViewById(R.id.dragList);
        dragListView.setAdapter(adapter);
        mDataList = adapter.getDataList();
        alertView = new PadCenterWindowTips((Activity)context);
        alertView.setContentStr(context.getResources().getString(R.string.m05_str_setapporder_whether_change));
        alertView.setType(2);
        alertView.setClickListener(new PadCenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {
                // Confirming discards the changes by popping this dialog; cancel leaves the dialog
                // open.
                dialogManager.back();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @Override
    protected void onClickLeft() {
        // If either list is null there is nothing to compare, so the dialog pops without asking.
        if (mDataList != null && adapter.getDataList() != null && !mDataList.equals(adapter.getDataList())) {
            alertView.show();
        } else {
            dialogManager.back();
        }
    }

    @Override
    protected void onClickRight() {
        // The waiting dialog opens before the thread starts, and the handler ends it on both
        // success and failure.
        WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m05_str_setapporder_submit_modification));
        // The file write runs off the UI thread; its result goes back through the handler so the
        // toast and dialog changes run on the handler's thread.
        new Thread() {
            @Override
            public void run() {
                boolean flag = writeToLocal();
                if (!flag) {
                    Message msg = handler.obtainMessage();
                    // -9999 marks a failed write; the failure toast shows this number as retCode.
                    msg.arg1 = -9999;
                    handler.sendMessage(msg);
                } else {
                    Message msg = handler.obtainMessage();
                    msg.arg1 = 0;
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }

    /**
     * arg1 0 means the order was saved. Any other value shows the failure toast with the code
     * appended and keeps the dialog open so the user can retry.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            WaittingDialog.endWaittingDialog();
            int retCode = msg.arg1;
            if (retCode == 0) {
                // Listeners hear about the change before the dialog is popped.
                AppModule.getInstance().notifyAppOrderChange();
                CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_setapporder_modify_succ));
                dialogManager.back();
            } else {
                CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_setapporder_modify_fail) + " retCode : " + retCode);
            }
        }
    };

    /**
     * Returns true once the file is written, or false after logging any exception thrown while
     * building or writing the JSON.
     */
    public boolean writeToLocal() {
        boolean flag = true;
        try {
            List<String> lastOrderList = adapter.getDataList();
            // Drops the leading empty entry from the list returned by getDataList, so only real
            // app ids are stored.
            lastOrderList.remove(0);
            String[] orderList = new String[lastOrderList.size()];
            lastOrderList.toArray(orderList);

            Map<String, Object[]> mapOrder = new HashMap<String, Object[]>();
            // The ids are stored under the single key app_sort, in the order the user left them.
            mapOrder.put("app_sort", orderList);

            String json = JSONParser.toJSONString(mapOrder);
            FileUtil.saveFileContent(getConfigPath(), json.getBytes("UTF-8"));
        } catch (Exception e) {
            Log.error("BasePopDialog", "", e);
            flag = false;
        }
        return flag;
    }

    private String getConfigPath() {
        // The directory is ROOTDIR plus other_config and the current user id, and it is created
        // before the file name is added, so each user's order lives in a separate app_order.txt.
        String path = Constants.ROOTDIR + "other_config/" + UserManager.getInstance().getCurrUserID() + "/";
        FileUtil.checkAndCreateDirs(path);
        path += "app_order.txt";
        return path;
    }

    public boolean IsDataListChange(List<String> dataList, List<String> ListNew) {
        if (dataList.equals(ListNew)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public String getItemId() {
        return "SetAppOrder";
    }

}
