/*
 * Shows how much storage is used by images, voice and files, as a pie chart with one size label
 * per category. It also offers two actions: per-session management, and clearing stored data. Each
 * onResume rebinds the views, greys out and disables both buttons, and starts a background thread
 * that reads the three totals from StorageManager. It then posts calculateSize back to the UI
 * thread, which fills the chart and labels and re-enables the buttons. The clear action can also
 * remove all images and voice in an AsyncTask, then re-read the totals and redraw through the same
 * calculateSize.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.ui.PercentPieView;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.storageManage.StorageManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 存储空间管理
 */
public class StorageManageActivity extends TitleManageActivity implements View.OnClickListener {

    /**
     * Both buttons are disabled in initView and are re-enabled only at the end of calculateSize,
     * so neither action can start before the totals are shown.
     */
    Button sessionStorageManageButton , clearStorageButton;

    TextView imageSize , voiceSize , fileSize;

    ImageView icon1,icon2,icon3;
    TextView hint;

    PercentPieView percentView;

    /**
     * Per-category totals. They are written by the background thread in initView or by
     * onPostExecute after clearing, and read by calculateSize.
     */
    long imageSummary , voiceSummary , fileSummary;

    /**
     * These rows are made visible in calculateSize once sizes are known.
     */
    LinearLayout line1 , line2 , line3;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.storage_manage_activity);
        setTitleName(getResources().getString(R.string.m05_storage_manage_title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on create. Returning from ClearSessionStorageActivity or
        // ClearFileStorageActivity therefore recomputes and redraws the totals.
        initView();
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }

    private void initView() {
        line1 = (LinearLayout)findViewById(R.id.line1);
        line2 = (LinearLayout)findViewById(R.id.line2);
        line3 = (LinearLayout)findViewById(R.id.line3);
        icon1 = (ImageView)findViewById(R.id.icon1);
        icon2 = (ImageView)findViewById(R.id.icon2);
        icon3 = (ImageView)findViewById(R.id.icon3);
        hint = (TextView)findViewById(R.id.hint);
        percentView = (PercentPieView)findViewById(R.id.percentView);
        imageSize=(TextView)findViewById(R.id.imageSize);
        voiceSize = (TextView)findViewById(R.id.voiceSize);
        fileSize = (TextView)findViewById(R.id.fileSize);

        sessionStorageManageButton = (Button)findViewById(R.id.sessionStorageButton);
        clearStorageButton = (Button)findViewById(R.id.clearStorageButton);
        sessionStorageManageButton.setOnClickListener(this);
        clearStorageButton.setOnClickListener(this);

        // Integer division happens before the multiplication. For example, a screen width of 1080
        // gives 1080 / 3 * 2 = 720 for the diameter, and a margin of 1080 / 6 = 180.
        int diameter = AndroidUtil.getScreenWidth(this) / 3 * 2;
        percentView.setCircleWidth(AndroidUtil.dip2px(this , 40f));
        percentView.setSize(diameter);
        // A single one-slice ring in one colour stands in until the real sizes arrive from the
        // background thread.
        percentView.setData(new long[]{1L},new int[]{Color.parseColor("#DFEDF4")},-1);
        int margin = AndroidUtil.getScreenWidth(this) / 6;

        // The icons get the margin on the left and the size labels get it on the right, so all
        // three rows share the same inset.
        LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams)icon1.getLayoutParams();
        p1.leftMargin = margin;
        icon1.setLayoutParams(p1);
        LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams)icon2.getLayoutParams();
        p2.leftMargin = margin;
        icon2.setLayoutParams(p2);
        LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams)icon3.getLayoutParams();
        p3.leftMargin = margin;
        icon3.setLayoutParams(p3);
        LinearLayout.LayoutParams p4 = (LinearLayout.LayoutParams)imageSize.getLayoutParams();
        p4.rightMargin = margin;
        imageSize.setLayoutParams(p4);
        LinearLayout.LayoutParams p5 = (LinearLayout.LayoutParams)voiceSize.getLayoutParams();
        p5.rightMargin = margin;
        voiceSize.setLayoutParams(p5);
        LinearLayout.LayoutParams p6 = (LinearLayout.LayoutParams)fileSize.getLayoutParams();
        p6.rightMargin = margin;
        fileSize.setLayoutParams(p6);
        // The buttons are disabled while sizes are being read. calculateSize restores their
        // enabled state and colours.
        sessionStorageManageButton.setEnabled(false);
        sessionStorageManageButton.setBackgroundResource(R.drawable.storage_manage_grey_button);
        sessionStorageManageButton.setTextColor(Color.parseColor("#999999"));

        clearStorageButton.setEnabled(false);
        clearStorageButton.setBackgroundResource(R.drawable.storage_manage_grey_button);
        clearStorageButton.setTextColor(Color.parseColor("#999999"));

        // The three size reads run off the UI thread. The result is handed back with runOnUiThread
        // because Android views may only be touched on the UI thread.
        new Thread(){
            @Override
            public void run() {
                super.run();
                imageSummary = StorageManager.getInstance().getAllImageStorageSize();
                voiceSummary = StorageManager.getInstance().getAllVoiceStorageSize();
                fileSummary = StorageManager.getInstance().getAllFileStorageSize();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        calculateSize();
                    }
                });
            }
        }.start();


    }

    /**
     * A LinkedHashMap keeps insertion order, so slices always run image, voice, file. Categories
     * of size 0 are dropped so the pie gets no empty slices. The remaining sizes and colours are
     * unboxed into parallel arrays. For example, image 300, voice 0 and file 100 give sizes [300,
     * 100] with colours [blue, green], and a hint of 400 formatted by convertFileSize.
     */
    public void calculateSize(){
        Map<Integer, Long>  map = new LinkedHashMap<Integer, Long>();
        map.put(Color.parseColor("#1FA8EC"),imageSummary);
        map.put(Color.parseColor("#EDD110"),voiceSummary);
        map.put(Color.parseColor("#68CE68"),fileSummary);
        Set <Map.Entry<Integer, Long>> entrySet = map.entrySet();

        List<Long> sizeList = new ArrayList<Long>();
        List<Integer> colorList = new ArrayList<Integer>();
        for(Map.Entry<Integer, Long> entry: entrySet){
            long size = entry.getValue();
            int color =entry.getKey();

            // A zero-sized category gets no slice, but its row still shows below with its
            // converted zero size.
            if (size == 0) {
                continue;
            } else {
                sizeList.add(size);
                colorList.add(color);
            }

        }
        // The two lists grow together, so index i of sizeArray and colorArray always belongs to
        // the same category.
        long[] sizeArray = new long[sizeList.size()];
        for (int i = 0; i < sizeList.size(); i++) {
            sizeArray[i] = sizeList.get(i).longValue();
        }
        int[] colorArray = new int[colorList.size()];
        for (int i = 0; i < colorList.size(); i++) {
            colorArray[i] = colorList.get(i).intValue();
        }
        percentView.setData(sizeArray,colorArray,-1);
        // The hint shows the sum of all three totals, including any that were skipped in the
        // chart.
        hint.setText(FileUtil.convertFileSize(imageSummary+voiceSummary+fileSummary));

        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
        line3.setVisibility(View.VISIBLE);

        imageSize.setText(FileUtil.convertFileSize(imageSummary));
        voiceSize.setText(FileUtil.convertFileSize(voiceSummary));
        fileSize.setText(FileUtil.convertFileSize(fileSummary));

        sessionStorageManageButton.setEnabled(true);
        sessionStorageManageButton.setBackgroundResource(R.drawable.storage_manage_blue_button);
        sessionStorageManageButton.setTextColor(Color.WHITE);

        // In its enabled state the clear button gets a white background and red text, unlike the
        // blue session button.
        clearStorageButton.setBackgroundResource(R.drawable.storage_manage_white_button);
        clearStorageButton.setTextColor(Color.parseColor("#F37979"));
        clearStorageButton.setEnabled(true);
    }

    /**
     * A new action sheet is created and stored here on each click of the clear button.
     */
    RoundActionSheet actionSheet;
    @Override
    public void onClick(View v) {
        // Matches by view identity against the two buttons bound in initView.
        if(v.equals(sessionStorageManageButton)){

            //单个会话管理
            Intent intent = new Intent(context , ClearSessionStorageActivity.class );
            startActivity(intent);

        }else if(v.equals(clearStorageButton)){

            //清空所有存储数据
            actionSheet = new RoundActionSheet(this);
            // The menu order fixes the positions seen in onItemClick. Position 0 opens the
            // file-clearing screen and position 1 asks to clear images and voice. Position 2, the
            // cancel entry, matches no branch, so nothing happens.
            String [] menuStr={getResources().getString(R.string.m05_storage_manage_actionsheet_item_clear_file),
                    getResources().getString(R.string.m05_storage_manage_actionsheet_item_clear_voice_and_image),
                    getResources().getString(R.string.m07_record_action_sheet_menu_cancel)};
            actionSheet.addMenu(menuStr,-1);
            actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    if(pos == 0){
                        Intent intent = new Intent(context , ClearFileStorageActivity.class);
                        startActivity(intent);
                    }else if(pos == 1){
                        showDeleteDialog();
                    }
                }
            });
            actionSheet.show();
        }
    }


    /**
     * Asks for confirmation before deleting all image and voice storage. File storage is not
     * touched here; it is handled through ClearFileStorageActivity.
     */
    private void showDeleteDialog(){
        OptionDialog dialog = new OptionDialog(context);
        dialog.showOption(false, true);
        dialog.setTitleStr(context.getResources().getString(R.string.m05_storage_manage_dialog_title));
        // Button 1 carries the cancel text and button 2 the confirm text, which map to
        // onCancelClick and onSureClick respectively.
        dialog.setButton1Text(context.getResources().getString(R.string.m05_storage_manage_dialog_cancel));
        dialog.setButton2Text(context.getResources().getString(R.string.m05_storage_manage_dialog_ok));
        dialog.setMessage(context.getResources().getString(R.string.m05_storage_manage_dialog_hintmsg));
        dialog.setClickListener(new OptionDialog.OnPopuClickListener() {
            @Override
            public void onSureClick(boolean optionClick) {
                Log.debug("BaseActivity", "onSureClick");
                new AsyncTask<Void , Void , Void>(){
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        // onPreExecute runs on the UI thread, so the waiting dialog is visible
                        // before the background clearing starts.
                        WaittingDialog.initWaittingDialog(context , "");
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        StorageManager.getInstance().clearAllImageAndVoiceStorage();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        WaittingDialog.endWaittingDialog();
                        // Unlike initView, the totals are re-read here on the UI thread after
                        // clearing. calculateSize then redraws the chart with the new values.
                        imageSummary = StorageManager.getInstance().getAllImageStorageSize();
                        voiceSummary = StorageManager.getInstance().getAllVoiceStorageSize();
                        fileSummary = StorageManager.getInstance().getAllFileStorageSize();
                        calculateSize();
                    }
                }.execute();
            }

            @Override
            public void onCancelClick() {
                // Cancelling only logs, leaving storage and the display unchanged.
                Log.debug("BaseActivity", "onCancelClick");
            }


        });
        dialog.show();
    }
}
