/*
 * Lists the files returned by the storage manager, lets the user select some or all of them, and
 * deletes the selection on a background thread after a connection check and a confirmation dialog.
 * The activity and the adapter share the initDatas list for row data, while the adapter owns the
 * selection list. Every selection change goes through setSelectState, which refreshes the
 * select-all control, the delete button and the total selected size. Deletion fills successList on
 * a worker thread, then posts one message whose handler removes the deleted files, shows a result
 * toast and refreshes the views.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.storageManage.StorageManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件存储清理页面
 */
public class ClearFileStorageActivity extends TitleManageActivity{
  public static final int SESSION_LIST_SHOW_COUNT = 300;

  ListView listView;
  MyAdatper adatper;
  TextView selectTextView;
  TextView selectSummaryTextView;
  TextView deleteTextView;
  ImageView selectButton;
  LinearLayout noMessageHint;
  LinearLayout actionLayout;
  /**
   * Passed to the adapter by reference, so entries the handler removes here also disappear from
   * the adapter's rows.
   */
  List<KKFile> initDatas;
  /**
   * Formats each file's createTime to minute precision in the row description.
   */
  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
  int currentIndex = SESSION_LIST_SHOW_COUNT;

  Handler handler;
  boolean allSelectFlag = false;
  /**
   * Filled by the deletion worker thread, then read and cleared by the handler after each run.
   */
  List<KKFile>successList = new ArrayList<>();

  @Override
  protected void childOnCreate() {
    super.childOnCreate();
    initView();
  }

  @Override
  protected void onClickBack() {
    super.onClickBack();
    finish();
  }

  private void initView(){
    setContentView(R.layout.m05_storage_manage_clear_file_activity);

    listView = ((ListView) findViewById(R.id.listview));
    selectTextView = (TextView)findViewById(R.id.selectTextView);
    deleteTextView = (TextView)findViewById(R.id.deleteTextView);
    selectSummaryTextView = (TextView) findViewById(R.id.selectedSummary);

    selectButton = (ImageView) findViewById(R.id.selectButton);
    noMessageHint = (LinearLayout)findViewById(R.id.no_msg);
    actionLayout = (LinearLayout) findViewById(R.id.actionLayout);

    // Loaded once; afterwards this page changes the list only by removing successfully deleted
    // files.
    initDatas = StorageManager.getInstance().getAllKKFileBySize();
    adatper = new MyAdatper(initDatas);
    listView.setAdapter(adatper);

    selectButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With no files, isAllSelected would compare 0 with 0 and return true, so the click is
        // ignored instead of toggling an empty selection.
        if(initDatas.size() == 0)
          return;
        if(isAllSelected()){
          adatper.cancelAllSelect();
        }else{
          adatper.allSelect();
        }
        setSelectState();
      }
    });

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adatper.handleSelect(position);
      }
    });

    deleteTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Deletion is refused with a toast unless the command connection state is CONNECT.
        if(CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT){
          Toast.makeText(context, "没有网络",Toast. LENGTH_SHORT).show();
          return;
        }
        final OptionDialog dialog = new OptionDialog(context);
        dialog.showOption(false,true);
        dialog.setTitleStr(context.getResources().getString(R.string.m07_record_action_dialog_title));
        dialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
        dialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
        dialog.setMessage(context.getResources().getString(R.string.m05_storage_manage_clear_file_confirm_delete));
        dialog.setClickListener(new OptionDialog.OnPopuClickListener() {

          @Override
          public void onSureClick(boolean optionClick) {
            // Runs only on confirm; cancelling closes the dialog and leaves the selection
            // untouched.
            doDelete();
          }

          @Override
          public void onCancelClick() {

          }
        });

        dialog.show();
      }
    });

    handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        WaittingDialog.endWaittingDialog();

        // This is the adapter's live selection list, so removing entries below changes the
        // adapter's state directly.
        List<KKFile> selectList = adatper.getSelectedList();
        int successCount = successList.size();
        // Both counts are taken before the removals, so the toast compares the run's successes
        // with the whole selection.
        int selectedCount = selectList.size();

        // Example: with 5 selected and 3 deleted, the toast reads "成功 3 条  , 失败 2 条"; the 2 failed
        // files stay in the list and remain selected.
        for(KKFile session : successList){
          initDatas.remove(session);
          selectList.remove(session);
        }

        if(successCount == selectedCount){
          Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
        }else{
          Toast.makeText(context, "成功 "+successCount+" 条  , 失败 "+
              (selectedCount-successCount) + " 条",Toast.LENGTH_SHORT).show();
        }

        //数据刷新，取消操作
        adatper.setDatas(initDatas);
        // If every file was deleted, isAllSelected sees 0 == 0 and shows the cancel-select state;
        // checkNoSession runs next and resets the label and button for the empty list, so this
        // order matters.
        setSelectState();
        successList.clear();
        checkNoSession();
      }
    };

    setTitleName(getResources().getString(R.string.m05_storage_manage_clear_file_title));
    checkNoSession();
    setDeleteButtonState();
  }

  private void doDelete(){
    // The worker thread iterates this live selection list, so it reflects the selection at the
    // time the run starts.
    final List<KKFile> selectedList = adatper.getSelectedList();
    if(selectedList.size() == 0){
      return;
    }
    // The waiting dialog is closed by the handler once the worker posts its message.
    WaittingDialog.initWaittingDialog(context, "");
    Thread thread = new Thread(){
      @Override
      public void run() {
        for(KKFile selectSession : selectedList){
          FileUtil.deleteFile(selectSession.path);
          // A file goes into successList only if it no longer exists after deleteFile returns. The
          // handler reads this list to decide which rows leave the list and what the toast says.
          if(!new File(selectSession.path).exists()){
            successList.add(selectSession);
          }
        }
        // The message carries no data; the handler reads successList and the adapter's selection
        // directly.
        handler.sendEmptyMessage(0);
      }
    };
    thread.start();
  }

  private boolean isAllSelected(){
    List<KKFile> selectedList = adatper.getSelectedList();
    // Comparing sizes works because handleSelect toggles without duplicates and allSelect clears
    // before copying, so the selection only holds distinct listed files.
    return selectedList.size() == initDatas.size();
  }

  private void checkNoSession(){
    if(initDatas.size() == 0){
      noMessageHint.setVisibility(View.VISIBLE);
      selectTextView.setText(getResources().getString(R.string.m03_l_session_manage_all_select));
      selectButton.setBackgroundResource(R.drawable.m03_session_manage_unselect);
      actionLayout.setVisibility(View.GONE);
    }else{
      noMessageHint.setVisibility(View.GONE);
      actionLayout.setVisibility(View.VISIBLE);
    }
  }

  private void setSelectState(){
    if(isAllSelected()){
      selectTextView.setText(getResources().getString(R.string.m03_l_session_manage_all_cancel_select));
      selectButton.setBackgroundResource(R.drawable.checkbox_checked);
    }else{
      selectTextView.setText(getResources().getString(R.string.m03_l_session_manage_all_select));
      selectButton.setBackgroundResource(R.drawable.checkbox_normal);
    }
    setDeleteButtonState();
  }

  /**
   * With nothing selected, the delete button is greyed out and disabled and the summary shows
   * "0B"; otherwise it turns red and shows the summed size.
   */
  private void setDeleteButtonState() {
    List<KKFile> list = adatper.getSelectedList();
    if (list.size() == 0) {
      deleteTextView.setTextColor(0xff888888);
      deleteTextView.setEnabled(false);
      selectSummaryTextView.setText(getResources().getString(R.string.m05_storage_manage_clear_file_selected) + "0B");
    } else {
      deleteTextView.setTextColor(0xffff0000);
      deleteTextView.setEnabled(true);
      // Example: two selected files of 1024 and 2048 bytes give 3072, which convertFileSize turns
      // into display text.
      long summarySize = 0;
      for(KKFile f : list){
        summarySize += f.size;
      }
      String desc = getResources().getString(R.string.m05_storage_manage_clear_file_selected) + FileUtil.convertFileSize(summarySize) ;
      selectSummaryTextView.setText(desc);
    }
  }

  public static class ViewHolder{
    public ImageView head_pic;
    public TextView fileName;
    public TextView fileDesc;
    public ImageView selectButton;
    public RelativeLayout mainLayout;
  }

  public class MyAdatper extends BaseAdapter {
    List<KKFile> datas = new ArrayList<>();
    List<KKFile> selectList = new ArrayList<>();

    /**
     * Stores the given list itself, which is how it stays shared with initDatas.
     */
    public MyAdatper(List<KKFile> datas) {
      this.datas = datas;
    }

    public void setDatas(List<KKFile> datas) {
      this.datas = datas;
      notifyDataSetChanged();
    }

    public List<KKFile> getSelectedList() {
      return selectList;
    }

    /**
     * Clearing first keeps the selection free of duplicates when select-all is pressed again.
     */
    public void allSelect(){
      selectList.clear();
      selectList.addAll(datas);
      notifyDataSetChanged();
    }

    public void cancelAllSelect(){
      selectList.clear();
      notifyDataSetChanged();
    }

    public void handleSelect(int pos){
      // Indexes initDatas rather than datas; the two refer to the same list, because setDatas is
      // only ever given initDatas.
      KKFile f = initDatas.get(pos);
      if(selectList.contains(f)){
        selectList.remove(f);
      }else{
        selectList.add(f);
      }
      notifyDataSetChanged();
      // Both a row click and a checkbox click end here, so the footer state updates in either
      // case.
      setSelectState();
    }

    @Override
    public int getCount() {
      return datas.size();
    }

    @Override
    public Object getItem(int position) {
      return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
      // The row position doubles as the item ID.
      return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      KKFile kkFile = datas.get(position);

      // A new row view and holder are built only when there is no recycled view; otherwise the
      // holder stored in the tag is reused.
      if (convertView == null)
      {
        holder = new ViewHolder();
        convertView = View.inflate(context,R.layout.storage_manage_clear_file_item, null);
        holder.head_pic = (ImageView)convertView.findViewById(R.id.chat_item_head_pic);
        holder.fileName = (TextView)convertView.findViewById(R.id.file_name);
        holder.fileDesc = (TextView)convertView.findViewById(R.id.file_desc);
        holder.selectButton = (ImageView)convertView.findViewById(R.id.selectButton);
        holder.mainLayout = (RelativeLayout) convertView.findViewById(R.id.item_main);

        convertView.setTag(holder);
      }
      else
      {
        holder = (ViewHolder) convertView.getTag();
      }

      //显示选中与否
      holder.selectButton.setVisibility(View.VISIBLE);
      // Selection is looked up by object in the selection list, so a recycled row always shows the
      // state of the file now bound to it.
      if(selectList.contains(kkFile)) {
        holder.selectButton.setBackgroundResource(R.drawable.checkbox_checked);
      } else {
        holder.selectButton.setBackgroundResource(R.drawable.checkbox_normal);
      }

      // Recycled rows get a new listener each bind, so the checkbox always toggles the file at the
      // current position.
      holder.selectButton.setOnClickListener(null);
      holder.selectButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          handleSelect(position);
        }
      });

      View divider =  convertView.findViewById(R.id.item_divider);

      //刷新策略
      BaseRefreshStrategy strategy1 = new TextSizeStrategy(17);
      BaseRefreshStrategy strategy2 = new TextSizeStrategy(13);

      strategy1.refreshSelf(holder.fileName);
      strategy2.refreshSelf(holder.fileDesc);

      BaseRefreshStrategy strategy3 = new ImageSizeStrategy(48);
      strategy3.refreshSelf(holder.head_pic);

      BaseRefreshStrategy strategy4 = new LayoutSizeStrategy(0,70, 74, 78);
      strategy4.refreshSelf(holder.mainLayout);

      holder.head_pic.setBackgroundResource(KKFile.getMineTypeIconRes(kkFile.mineType));
      holder.fileName.setText(kkFile.name);

      // The description is the formatted size, a space, and the creation time as yyyy-MM-dd HH:mm.
      String desc = FileUtil.convertFileSize(kkFile.size) + " " + sdf.format(kkFile.createTime);
      holder.fileDesc.setText(desc);

      return convertView;
    }
  }
}
