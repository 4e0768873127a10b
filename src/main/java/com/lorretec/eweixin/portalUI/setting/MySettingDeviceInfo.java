/*
 * Shows the devices bound to the current user and lets the user unbind them. childOnCreate finds
 * the views, then initListener creates mHandler, and only after that does startGetUserBindDevices
 * start a worker thread that fills deviceInfoArr and posts GET_USER_BIND_DEVICES. The handler runs
 * on the thread that created it, builds the list with this phone's device first, and installs a
 * MySettingDeviceInfoAdapter whose UnbindLogic calls back into unbindDevice. An unbind is
 * confirmed through an ActionSheet, runs UserManager on another worker thread and reports back
 * through the same handler. The handler then removes the row, shows an error tip, or leaves the
 * screen to the logout that was started.
 */
package com.lorretec.eweixin.portalUI.setting;

import KK.DeviceBindInfo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.ActionSheet;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.ArrayList;
import java.util.List;

public class MySettingDeviceInfo extends TitleManageActivity {
    private static final String TAG = "MySettingDeviceInfo";

    private Handler mHandler;
    private TextView mLoginName;
    private TextView mDeviceId;

    private Button mDisBindDevice;
    private List<DeviceBindInfo> deviceInfoList;
    private DeviceBindInfo[] deviceInfoArr;
    private ListView mDeviceListView;

    /**
     * Stays null until a fetch returns at least one device; unbind results come only from clicks
     * on its rows, so it exists by the time the handler deletes a row.
     */
    MySettingDeviceInfoAdapter adapter;

    private CommunicatorManagerInterface.ConnState connState;

    /**
     * UNBIND_REQUEST_CODE and GET_USER_BIND_DEVICES are used as msg.what; SERVER_ERROR, NO_CONNECT
     * and DELETE_DEVICE travel in msg.arg1 of an UNBIND_REQUEST_CODE message.
     */
    private static final int UNBIND_REQUEST_CODE = 1000;
    private static final int UNBIND_REQUEST_SERVER_ERROR = 1001;
    private static final int UNBIND_REQUEST_NO_CONNECT = 1002;
    private static final int GET_USER_BIND_DEVICES = 1003;
    private static final int UNBIND_REQUEST_DELETE_DEVICE = 1004;

    private TextView back;

    private TextView title;

    private Context mContext;
    private MySettingDeviceInfoAdapter.UnbindLogic unBindLogic;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.m05_my_setting_device_info_activity);

        mContext = this;

        initView();
        initData();
        // initListener must run before startGetUserBindDevices, because the fetch thread posts to
        // mHandler, which initListener creates.
        initListener();
        startGetUserBindDevices();
    }

    private void initView() {

        back = (TextView) findViewById(R.id.back);


        title = (TextView) findViewById(R.id.title);
        title.setText(getResources().getString(R.string.m05_str_mysetting_device_info));

        mDeviceListView = (ListView) findViewById(R.id.device_list);
    }
    private void initData(){}
    //获取当前用户绑定的设备信息
    void startGetUserBindDevices() {
        // The waiting dialog stays up until the handler receives GET_USER_BIND_DEVICES.
        WaittingDialog.initWaittingDialog(mContext, mContext.getResources().getString(R.string.m01_l_setting_index_server_authing));
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The blocking engine call runs off the main thread; deviceInfoArr is read only in
                // the handler, after this message is sent.
                deviceInfoArr = UserManager.getInstance().getUserBindDevices(UserManager.getInstance().getCurrUserID());

                Message msg = mHandler.obtainMessage();
                msg.what = GET_USER_BIND_DEVICES;
                mHandler.sendMessage(msg);
            }

        }.start();

    }

    void initListener() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == GET_USER_BIND_DEVICES) {

                    boolean isUserDeviceBing = false;

                    WaittingDialog.endWaittingDialog();

                    // Outcome of isUserDeviceBing: a null array keeps the screen open without a
                    // list, an empty array leads to logout, and a non-empty array keeps the screen
                    // only if it contains this phone's device ID.
                    if(deviceInfoArr==null || deviceInfoArr.length<=0){
                        isUserDeviceBing = (deviceInfoArr==null);
                    } else {
                        deviceInfoList = new ArrayList<DeviceBindInfo>();
                        int ownDeviceID = DeviceManager.getInstance().getDeviceID();
                        int i = 0;
                        // Two passes put this phone's entry first and the others after it in
                        // server order; for example, own ID 7 and IDs [3, 7, 9] give [7, 3, 9],
                        // and the adapter relies on this order to label row 1 as the first other
                        // device.
                        for (i = 0; i < deviceInfoArr.length; i++) {
                            if (ownDeviceID == deviceInfoArr[i].deviceID) {
                                isUserDeviceBing = true;
                                deviceInfoList.add(deviceInfoArr[i]);
                            }
                        }
                        for (i = 0; i < deviceInfoArr.length; i++) {
                            if (ownDeviceID != deviceInfoArr[i].deviceID) {
                                deviceInfoList.add(deviceInfoArr[i]);
                            }
                        }

                        // The adapter inflates with the application context; its unbind button
                        // forwards the row index, the device ID and the current user ID to
                        // unbindDevice.
                        adapter = new MySettingDeviceInfoAdapter(mContext.getApplicationContext(), deviceInfoList);
                        adapter.setUnBindLogic(new MySettingDeviceInfoAdapter.UnbindLogic() {
                            @Override
                            public void startUnbindThread(int index, int deviceID, int userID) {
                                unbindDevice(index, deviceID, userID);
                            }
                        });
                        mDeviceListView.setAdapter(adapter);
                    }

                    //用户设备未对应
                    if (!isUserDeviceBing) {
                        UserManager.getInstance().logout(new DEngineCallBack() {
                            @Override
                            public void callBack(int retCode, Object result) {
                                finish();
                            }
                        }, 334);
                    }

                } else if (msg.what == UNBIND_REQUEST_CODE) {
                    WaittingDialog.endWaittingDialog();

                    int unBindRstCode = msg.arg1;
                    String contentStr = "";
                    // 0 and 324 reach here only when this phone's own device was unbound, because
                    // the worker rewrites them to UNBIND_REQUEST_DELETE_DEVICE otherwise; the
                    // logout started there finishes the screen, so no tip is shown.
                    if (unBindRstCode == 0 || unBindRstCode == 324) {
                        return;
                    } else if (msg.arg1 == UNBIND_REQUEST_NO_CONNECT) {
                        contentStr = mContext.getResources().getString(R.string.m01_error_network);
                    } else if (msg.arg1 == UNBIND_REQUEST_DELETE_DEVICE) {
                        // arg2 carries the list index captured when the row was clicked.
                        adapter.deleteUnBindData(msg.arg2);
                        return;
                    } else if (msg.arg1 == UNBIND_REQUEST_SERVER_ERROR) {
                        contentStr = mContext.getResources().getString(R.string.m01_str_system_scan_bind_error);
                    }

                    popWindowTips(contentStr);

                }
            }
        };
    }

    /**
     * Shows a one-button tip under the unbind heading; both listeners are empty, so the dialog
     * only informs.
     */
    void popWindowTips(String contentStr) {
        CenterWindowTips alertView = new CenterWindowTips(this);
        alertView.setTitleStr(getResources().getString(R.string.m05_str_device_unbind_tips));
        alertView.setTitleGravity(Gravity.LEFT);
        alertView.setContentStr(contentStr);
        alertView.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
        alertView.setType(1);
        alertView.setClickListener(new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {

            }

            @Override
            public void onCancelClick() {

            }
        });
        alertView.show();
    }

    //解绑某一设备
    void unbindDevice(final int index, final int deviceID, final int userID) {
        // The network is checked here, before the confirmation is offered, and again in the
        // worker, because the connection can drop while the sheet is open.
        if (!NetworkUtil.CheckNetWork(mContext)) {
            Message msg = mHandler.obtainMessage();
            msg.what = UNBIND_REQUEST_CODE;
            msg.arg1 = UNBIND_REQUEST_NO_CONNECT;
            mHandler.sendMessage(msg);
            return;
        }

        final int unbindDeviceID = deviceID;
        final int curUserID = userID;
        final int curIndex = index;

        String strOK = mContext.getResources()
                .getString(R.string.m05_str_mysettingnormal_quit_button_sure);
        String strCancel = mContext.getResources()
                .getString(R.string.m05_str_mysettingnormal_quit_button_cancel);

        ActionSheet actionSheet = new ActionSheet((Activity) mContext);
        actionSheet.setTitle(mContext.getResources().getString(R.string.m05_str_device_unbind_hint));
        actionSheet.setTextColor(0xFFFF4D4D);
        String[] menuStr = new String[]{strOK, strCancel};
        actionSheet.addMenu(menuStr, menuStr.length - 1);
        actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {

                // Position 0 is the confirm entry, since strOK is first in menuStr; any other
                // position does nothing.
                if (pos == 0) {

                    WaittingDialog.initWaittingDialog(mContext, mContext.getResources().getString(R.string.m01_l_setting_index_server_authing));

                    new Thread() {
                        @Override
                        public void run() {

                            // The message is obtained up front so the branch below can set arg2
                            // before sending.
                            Message msg = mHandler.obtainMessage();
                            msg.what = UNBIND_REQUEST_CODE;

                            int unBindRstCode;

                            if (!NetworkUtil.CheckNetWork(mContext)) {
                                unBindRstCode = UNBIND_REQUEST_NO_CONNECT;
                            } else {
                                unBindRstCode = UserManager.getInstance().unbindDevice(unbindDeviceID, curUserID);
                                if (unBindRstCode == 0 || unBindRstCode == 324) {
                                    // Unbinding this phone's own device logs out and finishes the
                                    // screen, leaving arg1 at 0 or 324; unbinding another device
                                    // turns the result into a row deletion.
                                    if (unbindDeviceID == DeviceManager.getInstance().getDeviceID()) {
                                        UserManager.getInstance().logout(new DEngineCallBack() {
                                            @Override
                                            public void callBack(int retCode, Object result) {
                                                finish();
                                            }
                                        });
                                    } else {
                                        unBindRstCode = UNBIND_REQUEST_DELETE_DEVICE;
                                        msg.arg2 = curIndex;
                                    }
                                } else {
                                    // Any other engine result is reported as a generic server
                                    // error.
                                    unBindRstCode = UNBIND_REQUEST_SERVER_ERROR;
                                }
                            }//end of if-else
                            msg.arg1 = unBindRstCode;
                            mHandler.sendMessage(msg);
                        }//end of run

                    }.start();
                }
            }
        });

        actionSheet.show();

    }
}
