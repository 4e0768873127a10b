/*
 * Runs one download, given by the "taskID" and "savePath" intent extras, and closes itself with a
 * result when the download finishes. childOnCreate starts the transfer through
 * DownloadRecordManager and sets the downloading flag. The callbacks clear that flag: on finish
 * they close any open dialog and return RESULT_OK, and on failure they only show the error code.
 * onClickBack reads the same flag, asking for confirmation while the download runs and leaving at
 * once otherwise.
 */
package com.lorretec.easymi.was.plugin.file;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

public class UriDownloadBridgeActivity extends TitleManageActivity {
    LinearLayout control_layout;
    TextView hint;

    /**
     * Set just before the transfer starts and cleared by onFinish or onFailed; onClickBack uses it
     * to decide whether to ask for confirmation.
     */
    boolean downloading;
    private OptionDialog alertDialog;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.download_bridge_activity);
        control_layout = findViewById(R.id.control_layout);
        hint = findViewById(R.id.hint);
        alertDialog = new OptionDialog(this);
        // The same "taskID" extra is read again in onSureClick, so a cancel pauses this very task.
        String rid = getIntent().getStringExtra("taskID");
        String path = getIntent().getStringExtra("savePath");
        downloading = true;
        DownloadRecordManager.getInstance().startDownload(rid, path, new TransferCallBack() {
            @Override
            public void onProgress(String taskId, int progress) {

            }

            @Override
            public void onFinish(String taskId, String savedPath) {
                // Cleared before the UI work runs, so a later back press skips the confirmation.
                downloading = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A back press during the download may have left the confirmation open; it
                        // is closed so it does not outlive the finished activity.
                        if(alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });

            }

            @Override
            public void onFailed(String taskId, final int errorCode, String errMsg) {
                // After a failure the screen stays open with the error code shown, and back then
                // returns RESULT_CANCELED without asking.
                downloading = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hint.setText("下载失败 errorCode : " + errorCode);
                    }
                });
            }

            @Override
            public void onPause(String taskId) {

            }

            @Override
            public void onStop(String taskId) {

            }
        });
    }

    @Override
    protected void onClickBack() {
        if(downloading){
            alertDialog.showOption(false, true);
            alertDialog.setTitleStr(context.getResources().getString(R.string.m07_record_action_dialog_title));
            alertDialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
            alertDialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
            alertDialog.setMessage("正在下载，是否取消操作？");
            alertDialog.setClickListener(new OptionDialog.OnPopuClickListener() {
                @Override
                public void onSureClick(boolean flag) {
                    String rid = getIntent().getStringExtra("taskID");
                    // Confirming pauses the task instead of leaving it running, then closes the
                    // screen as cancelled.
                    DownloadRecordManager.getInstance().pauseDownload(rid);
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }

                @Override
                public void onCancelClick() {

                }
            });
            alertDialog.show();
        }else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }

    }

    // The hardware back key is swallowed; leaving goes through the title bar's back button.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
