/*
 * Test screen that downloads a file from a typed URI into the sdcard root through TransferManager
 * and reports the result with a toast; a second button clears both inputs.
 */
package com.lorretec.eweixin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;

public class MainActivity extends Activity{
    EditText fileNameTextView;
    EditText uriTextView;
    Button downloadButton;
    Button clearButton;

    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         context = this;
        setContentView(R.layout.test);
        fileNameTextView = (EditText)findViewById(R.id.fileName);
        uriTextView = (EditText)findViewById(R.id.uri);
        downloadButton = (Button)findViewById(R.id.download);
        clearButton = (Button)findViewById(R.id.clear);

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uri = uriTextView.getText().toString();
                String fileName = fileNameTextView.getText().toString();
                // An empty name falls back to "ooo.xxx", so the file is written to the sdcard root
                // path plus "ooo.xxx".
                if( fileName.equals("")) {
                    fileName = "ooo.xxx";
                }
                String downloadPath = AndroidUtil.getSdcardRootPath() + fileName;
                // Progress, pause and stop callbacks are ignored; only finish and failure give
                // feedback.
                TransferManager.getInstance().downloadAppRes("0", uri, downloadPath, 1, "", new TransferCallBack() {
                    @Override
                    public void onProgress(String taskID, int progress) {

                    }

                    @Override
                    public void onFinish(String taskID, String localPath) {
                        // runOnUiThread posts the toast to the main thread, so it is shown
                        // whichever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context,"下载成功",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onFailed(String taskID, final int errorCode, String errorMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context,"下载失败 errorCode : "+errorCode,Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onPause(String taskID) {

                    }

                    @Override
                    public void onStop(String taskID) {

                    }
                });
            }
        });

        // Clears only the two fields; a download that has already started keeps running.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fileNameTextView.setText("");
                uriTextView.setText("");
            }
        });

    }
}
