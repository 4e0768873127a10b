/*
 * Shows an upgrade prompt whose confirm button either starts the package download or opens the
 * system installer on an already downloaded package, chosen by downloadOrSetup. The cancel button
 * records through ClientUpdateModule that the user declined this version's download or install,
 * keeping the other stored flag unchanged. Layout and view IDs are looked up by name through Res
 * in onCreate. The back key is swallowed, so the dialog closes only through its two buttons.
 */
package com.lorretec.easymi.portal.clientUpdate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.res.Res;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;

import java.io.File;

public class  UpdateDialog extends Dialog {

    private Button confirm,cancel;
    private TextView msgTitle;
    private Context context;

    /**
     * path is set only by the first constructor and is read only when confirm is pressed in
     * install mode.
     */
    private String message,path;
    //true if downloadPkg is true, setup is false
    private boolean downloadOrSetup ;
    private TransferCallBack callBack;
    private int version;

    /**
     * Install mode: path must name the downloaded package file, because the confirm click builds a
     * File from it.
     */
    public UpdateDialog(Context context, int theme ,String message, boolean downloadOrSetup,String path,int version) {
        super(context, theme);

        this.context = context;
        this.message = message;
        this.path = path;
        this.downloadOrSetup = downloadOrSetup;
        this.version=version;
    }

    /**
     * Leaves path unset, so this constructor suits download mode; the install branch would build a
     * File from a null path.
     */
    public UpdateDialog(Context context, int theme ,String message, boolean downloadOrSetup, int version, TransferCallBack callBack) {
        super(context, theme);

        this.context = context;
        this.message = message;

        this.version=version;

        this.callBack = callBack;

        this.downloadOrSetup = downloadOrSetup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Res.getInstance().getLayout("co_upgrade_dialog"));

        confirm = (Button) findViewById(Res.getInstance().getID("dialog_button_ok"));
        // The confirm label matches the action the click will take in this mode.
        if(downloadOrSetup)
            confirm.setText(context.getResources().getString(R.string.m01_download_now));
        else
            confirm.setText(context.getResources().getString(R.string.m01_start_setup));
        cancel = (Button) findViewById(Res.getInstance().getID("dialog_button_cancel"));
        cancel.setText(context.getResources().getString(R.string.m01_LastUpdate));

        msgTitle = (TextView) findViewById(Res.getInstance().getID("msg_title"));

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed and an upgrade action stat is written before branching,
                // so the stat is recorded in both modes.
                UpdateDialog.this.dismiss();
                ActionStats actionStats=new ActionStats(ActionStats.SceneType.SETUP, ActionStats.SceneAction.UPGRADE,"","");
                StatsManager.writeActionStats(actionStats);
                if (downloadOrSetup ) {
                    // The int version is passed as its decimal string, e.g. 12 becomes "12".
                    ClientUpdateModule.getInstance().startDownloadPKG(version+"");

                } else {//update
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK lets startActivity work when context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                    context.startActivity(intent);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            // These fields live on the listener object, so once set true they stay true for later
            // clicks on the same dialog.
            boolean clientInstall=false;
            boolean clientDownload=false;
            @Override
            public void onClick(View v) {

                // The stored flag supplies the value for the action not being declined; e.g.
                // declining the download after an install was declined earlier saves down_flag
                // true and keeps install_flag true. isForceViewFlag is passed as false so the save
                // always runs.
                ClientDialogCancelFlag flag= ClientUpdateModule.getInstance().getClickUndownloadFlag();
                if(downloadOrSetup){
                    clientDownload=true;
                    ClientUpdateModule.getInstance().saveClickUndownloadFlag(false,version+"",clientDownload,flag.isSetup);
                }else{
                    clientInstall=true;
                    ClientUpdateModule.getInstance().saveClickUndownloadFlag(false,version+"",flag.isDown,clientInstall);
                }

                UpdateDialog.this.dismiss();
            }
        });

        msgTitle.setText(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so it does not close the dialog; other keys report
        // unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    }
}
