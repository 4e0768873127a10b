/*
 * Runs a single file choice at a time across activities, using static state. chooseFileActivity
 * records the calling activity's class and the listener, then opens the file manager in select
 * mode. setChooseFilePath confirms a file in a dialog, gives it to the listener once and returns
 * to the recorded activity; cancelChoose gives the listener null instead. A new choice overwrites
 * the state of any unfinished one.
 */
package com.lorretec.eweixin.portal.file;

import android.app.Activity;
import android.content.Intent;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portalUI.file.FileManageEntryActivity;

/**
 * 文件选择器.
 */
public class FileChooser {
    private static final String TAG = "FileChooser";
    /**
     * Used to find the activity to return to in ActivityManager's stack.
     */
    private static Class<?> backToClz = null;//文件选择完成返回的activity
    private static OnFileChooseListener currentListener = null;

    public interface OnFileChooseListener{
        public void onFileChoose(KKFile kkFile);
    }

    /**
     * 设置选择的文件路径
     * @param kkFile  选择的 文件
     */
    public static void setChooseFilePath(final KKFile kkFile){
        // The dialog is shown on whichever activity is current at the time of the choice.
        Activity context = ActivityManager.getInstance().getCurrActivity();
        OptionDialog dialog = new OptionDialog(context);
        dialog.showOption(false, false);
        dialog.setTitleStr(context.getResources().getString(R.string.m07_record_action_dialog_title_send));
        dialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
        dialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
        dialog.setMessage(kkFile.name);
        dialog.setClickListener(new OptionDialog.OnPopuClickListener() {
            @Override
            public void onSureClick(boolean b) {
                // The listener is cleared after its one call, so a second confirmation does not
                // reach it again.
                if(currentListener!=null){
                    currentListener.onFileChoose(kkFile);
                    currentListener = null;
                }

                // If the class is no longer on the stack, -1 comes back and no navigation happens.
                int backToIndex = ActivityManager.getInstance().findObjectIndex(backToClz);
                backToClz = null;
                if(backToIndex!=-1){
                    ActivityManager.getInstance().backToNActivity(backToIndex);
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    /**
     * A cancel in the dialog itself does nothing, so the state is kept and the user can choose
     * another file.
     */
    public static void cancelChoose(){
        if(currentListener!=null){
            currentListener.onFileChoose(null);
            currentListener = null;
        }
        backToClz = null;
    }
    /**
     * 选择文件
     */
    public static synchronized void chooseFileActivity(Activity context,
                                                       final OnFileChooseListener listener){
        Class<?> clz = context.getClass();
        if(clz == null){
            Log.error(TAG,"clz is null, just return");
            return ;
        }

        backToClz = clz;
        currentListener = listener;
        Intent intent = new Intent(context, FileManageEntryActivity.class);
        // The visit type is sent as its ordinal, so SELECT_FILE travels as 1.
        intent.putExtra("type", DownloadRecordManager.VISIT_TYPE.SELECT_FILE.ordinal());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
