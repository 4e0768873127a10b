/*
 * Lets the user reorder the workspace apps in a drag list and saves that order as JSON in a
 * per-user file. initData fills the adapter with app IDs behind a blank first entry and keeps the
 * adapter's list as the baseline. On back, that baseline is compared with the adapter's current
 * list, and a confirmation dialog appears if they differ. Save writes the file on a worker thread
 * and reports through the handler, which on success notifies AppModule and closes the screen.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetAppOrderActivity extends TitleManageActivity {
    public static final String TAG = "DragListAdapter";
    DragListView dragListView;
    TextView submit;
    DragListAdapter adapter;
    void initView(){
        // context is set first because the waiting dialog and the handler's toasts use it.
        context=this;
        dragListView=findViewById(R.id.dragList);
        back=findViewById(R.id.back);
        TextView title=findViewById(R.id.title);
        // In Chinese the title embeds the workspace tab's module name; other languages use a fixed
        // string.
        if(LanguageManager.Language.zh_cn==LanguageManager.getInstance().getCurrLanguage()) {
            title.setText(String.format(getResources().getString(R.string.m05_str_mysetting_app_arrange),FunctionPluginModule.getInstance().getModuleName("tab_mobile_workspace")));
        }else {
            title.setText(getResources().getString(R.string.r_m05_l_str_title_app_arrange));
        }
        alertView = new CenterWindowTips(this);
        alertView.setContentStr(getResources().getString(R.string.m05_str_setapporder_whether_change));
        alertView.setType(2);
        alertView.setClickListener(new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {
                finish();
            }

            @Override
            public void onCancelClick() {

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the lists differ, a dialog asks for confirmation: confirming finishes
                // without saving, and cancelling leaves the screen open.
                if(mDataList!=null&&adapter.getDataList()!=null&&!mDataList.equals(adapter.getDataList())){
                    alertView.show();
                }else{
                    finish();
                }
            }
        });
        submit=(TextView)findViewById(R.id.plus_icon);
        setPlusIconText(getResources().getString(R.string.r_m05_l_str_title_app_arrange_save));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaittingDialog.initWaittingDialog(context,getResources().getString(R.string.m05_str_setapporder_submit_modification));
                new Thread(){
                    @Override
                    public void run() {
                        // The handler reads only arg1: 0 means the file was written, and -9999
                        // means writeToLocal caught an exception.
                        boolean flag= writeToLocal();
                        if(!flag){
                            Message msg=handler.obtainMessage();
                            msg.arg1=-9999;
                            handler.sendMessage(msg);
                        }else {
                            Message msg=handler.obtainMessage();
                            msg.arg1=0;
                            handler.sendMessage(msg);
                        }
                    }
                }.start();
            }
        });
    }

    void initData(){
        ArrayList<App> apps = AppModule.getInstance().getUserFavoriteAppsByPlace(App.APP_PLACE.WORKSPACE);
        //首位补一个空占位点
        ArrayList<String> workspaceAppIds = new ArrayList<String>();
        // The blank first entry goes to the adapter at position 0, and writeToLocal removes index
        // 0 before saving. For example, apps A and B give the list "", A, B, and the file stores
        // A, B.
        workspaceAppIds.add("");
        for(App source:apps){
            workspaceAppIds.add(source.getAppId());
            Log.debug("DragListAdapter", source.getAppId());
        }
        adapter = new DragListAdapter(this,0,workspaceAppIds);
        dragListView.setAdapter(adapter);
        mDataList = adapter.getDataList();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.set_app_order_layout);
        initView();
        initData();
    }
    public boolean writeToLocal(){
        boolean flag=true;
        try {
            List<String> dataList = adapter.getDataList();
            // Index 0 is the placeholder added in initData; it is removed from the list that
            // getDataList returns.
            dataList.remove(0);//去除占位点
            String[] strList=new String[dataList.size()];
            dataList.toArray(strList);
            // The file holds a JSON object with one key, app_sort, mapped to the array of IDs,
            // written as UTF-8 bytes.
            Map<String,Object[]> map=new HashMap<String,Object[]>();
            map.put("app_sort", strList);
            String jsonStr= JSONParser.toJSONString(map);
            FileUtil.saveFileContent(getConfigPath(), jsonStr.getBytes("UTF-8"));
        } catch (Exception e) {
            Log.error(TAG, "", e);
            flag=false;
        }
        return flag;
    }
    Context context;
    TextView back;
    Handler handler=new Handler(){
        public void handleMessage(Message msg) {
            WaittingDialog.endWaittingDialog();
            if(msg.arg1==0){//修改成功
                // AppModule is notified of the new order before the success toast is shown and the
                // screen closes.
                AppModule.getInstance().notifyAppOrderChange();
                CustemToast.showToast(SetAppOrderActivity.this.context,
                        getResources().getString(R.string.m05_str_setapporder_modify_succ));
                finish();
            }else{
                CustemToast.showToast(SetAppOrderActivity.this.context,
                        getResources().getString(R.string.m05_str_setapporder_modify_fail)+" retCode : "+msg.arg1);
            }
        };
    };
    /**
     * Baseline for the back-button comparison, taken from the adapter right after it is built in
     * initData.
     */
    List<String> mDataList =null;//原始数据集
    CenterWindowTips alertView;

    /**
     * Uses List.equals, so it returns true unless both lists have the same size and equal elements
     * in the same order; a null first argument throws.
     */
    public boolean IsDataListChange(List<String> mDataList1 , List<String> mDataList2){
        return !mDataList1.equals(mDataList2);
    }


    String getConfigPath(){
        // The directory is kept per user ID under Constants.ROOTDIR and is created if it does not
        // exist before the file path is returned.
        String configPath=Constants.ROOTDIR+"other_config/"+ UserManager.getInstance().getCurrUserID()+"/";
        FileUtil.checkAndCreateDirs(configPath);
        return configPath+"app_order.txt";
    }
}
