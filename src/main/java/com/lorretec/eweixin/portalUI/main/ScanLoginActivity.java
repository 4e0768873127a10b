/*
 * Shows a confirmation screen for logging in by a scanned QR code. childOnCreate reads the code
 * from the Intent extra "qr_code" and wires up the login and close buttons. The login listener
 * opens a waiting dialog, checks the network and the command connection, and then runs
 * UserManager.scanLoginEKP on a background thread. The int it returns is posted to the Handler on
 * the main thread, which closes the dialog and either finishes the screen or shows a tip popup.
 * Only the expired-code popup's OK button ends the screen, and it returns RESULT_OK to the caller.
 */
package com.lorretec.eweixin.portalUI.main;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

/**
 * 主要业务描述：通过扫二维码登录EKP
 */
public class ScanLoginActivity extends TitleManageActivity {

    public static final String TAG = "ScanLoginActivity";
    private Context mContext; //上下文引用
    /**
     * Filled only in childOnCreate. It is null when the extra is missing and is passed unchanged
     * to scanLoginEKP.
     */
    private String qrCode;    //二维码KEY  用于发送给对端进行验证

    /**
     * 提交事件监听器
     */
    View.OnClickListener loginClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The dialog is opened before the checks so that both branches end in handleMessage,
            // and handleMessage always calls endWaittingDialog first.
            WaittingDialog.initWaittingDialog(ScanLoginActivity.this, getResources().getString(R.string.m00_scan_login_ekp_logining));
            CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
            // Network access alone is not enough: the command connection must also be CONNECT.
            // Otherwise -1 is sent at once and the not-network tip is shown.
            if (NetworkUtil.CheckNetWork(mContext) && connState == CommunicatorManagerInterface.ConnState.CONNECT) {
                // scanLoginEKP blocks, so it runs off the main thread. Its result comes back only
                // through the handler, which was created with the activity on the main thread.
                new Thread() {
                    public void run() {
                        int retCode = UserManager.getInstance().scanLoginEKP(qrCode);
                        // The return code becomes msg.what. Only 0, 340 and -1 are handled; any
                        // other value just closes the dialog.
                        handler.sendEmptyMessage(retCode);
                    }
                }.start();
            } else {
                handler.sendEmptyMessage(-1);
            }
        }
    };

    /**
     * 子类控件初始化操作
     */
    protected void childOnCreate() {
        // 主layout文件引用
        super.childOnCreate();
        setContentView(R.layout.activity_scan_login);
        //上下文引用
        mContext = this;
        //从Intent意图取出二维码值
        Intent intent = getIntent();
        // The key "qr_code" must match the key the starting Intent used.
        qrCode = intent.getStringExtra("qr_code");
        Log.debug(TAG, "childOnCreate >> " + qrCode);
        // 初始化视图
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        //设置标题
        setTitleName(getResources().getString(R.string.m00_scan_login_ekp_title));
        //初始化左上角名称为退出按钮
        TextView close = (TextView) findViewById(R.id.back);
        // Removing the drawables leaves the title-bar back button showing only the close text.
        close.setCompoundDrawables(null, null, null, null);
        close.setPadding(24, 0, 0, 0);
        close.setText(getResources().getString(R.string.m00_titlebar_close));
        //退出按钮事件监听
        close.setOnClickListener(cancelClickListener);
        //提交按钮事件监听
        TextView login = (TextView) this.findViewById(R.id.login_btn);
        login.setOnClickListener(loginClickListener);
        //关闭按钮事件监听
        TextView cancel = (TextView) this.findViewById(R.id.cancel);
        cancel.setOnClickListener(cancelClickListener);
    }

    /**
     * Handler 处理
     */
    Handler handler = new Handler() {
        // For example, a return of 340 closes the dialog and shows the
        // m00_scan_login_ekp_qr_expired text. The screen stays open until the user confirms.
        public void handleMessage(android.os.Message msg) {
            WaittingDialog.endWaittingDialog();
            if (msg.what == 0) {
                ScanLoginActivity.this.finish();
            } else if (msg.what == 340) {
                showPopWindow(getResources().getString(R.string.m00_scan_login_ekp_qr_expired));
            } else if (msg.what == -1) {
                showPopWindow(getResources().getString(R.string.m00_scan_login_ekp_not_network));
            }
        }
    };

    /**
     * 取消按钮事件监听器
     */
    View.OnClickListener cancelClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * 显示弹出窗口
     *
     * @param content 弹出窗口的内容
     */
    private void showPopWindow(final String content) {
        CenterWindowTips alertView = new CenterWindowTips(this);
        alertView.setTitleStr(getResources().getString(R.string.m01_str_common_tip_title));
        alertView.setTitleGravity(Gravity.LEFT);
        alertView.setContentStr(content);
        alertView.setsureButtonStr(getResources().getString(R.string.m05_l_center_btn_sure));
        alertView.setType(1);
        alertView.setClickListener(new CenterWindowTips.OnClickListener() {

            @Override
            public void onSureClick() {
                // The popup type is recognised by comparing its text. Confirming the not-network
                // tip therefore does nothing here, and only the expired-code tip finishes the
                // activity.
                if (getResources().getString(R.string.m00_scan_login_ekp_qr_expired).equals(content)) {//弹出窗口内容为二维码过期信息时关闭窗口，并将结果告知上一级窗口
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onCancelClick() {

            }

        });
        alertView.show();
    }
}
