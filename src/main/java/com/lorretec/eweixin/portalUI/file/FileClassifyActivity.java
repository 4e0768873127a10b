/*
 * Lists the local files of one category and lets the user open, pick, forward or delete them. The
 * category, sort order, visit mode and title come from the launching intent's "mimeType",
 * "sortType", "type" and "title" extras. Each onResume calls initData, which re-queries
 * KKFileManager newest first and shows either the list or the empty-state view. A row tap opens
 * ShowFileContentActivity in browse mode, and otherwise hands an existing local file to
 * FileChooser. In browse mode a row's control button opens a shared action sheet after the adapter
 * stores that row's index; the sheet's listener reads the index back to forward or delete the
 * file.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FileClassifyActivity  extends TitleManageActivity{

    private TextView mTitle;
    private TextView mBack;
    private ListView mList;
    private LinearLayout notDataWidget;
    private ClassifyAdapter classifyAdapter;
    private RoundActionSheet actionSheet;

    /**
     * Formats each row's modification time as year-month-day hour:minute. It is one instance
     * shared by every getView call on the UI thread.
     */
    private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Replaced on every initData call. It holds whatever getSortedKKFiles returned, which the code
     * checks for null before use.
     */
    private List<KKFile> kkFileList=new ArrayList<KKFile>();

    private KKFile kkFile;
    /**
     * Defaults to browsing, then childOnCreate overwrites it. It decides what a row tap does and
     * whether a row's control button, and so the action sheet, is reachable.
     */
    private DownloadRecordManager.VISIT_TYPE visitType= DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;


    @Override
    protected void childOnCreate() {
        super.childOnCreate();

        setContentView(R.layout.m07_filemanage_classify_activity);

        mBack= (TextView)findViewById(R.id.back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitle= (TextView)findViewById(R.id.title);
        mList= (ListView)findViewById(R.id.listview_classify);
        notDataWidget= (LinearLayout)findViewById(R.id.file_notdatatip);
        // The "type" extra is stored as an ordinal and turned back into the enum by indexing
        // values(). A caller must pass a valid ordinal, or the array access throws.
        int type=getIntent().getIntExtra("type", DownloadRecordManager.VISIT_TYPE.FILE_BROWSER.ordinal());
        visitType=DownloadRecordManager.VISIT_TYPE.values()[type];
        final String title=getIntent().getStringExtra("title");
        mTitle.setText(title);

        // The sheet is built once, but its listener reads classifyAdapter only when a menu item is
        // clicked. By then initData in onResume has created the adapter, because the sheet opens
        // only from a row that adapter rendered.
        initActionSheet();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here rather than in childOnCreate lets the list pick up files added or removed
        // while another screen was in front, such as ShowFileContentActivity.
        initData();
    }


    private void initData(){
        // The sort and mime extras are also ordinals, defaulting to the first enum constant. They
        // are re-read from the same intent on every reload.
        int sortInt=getIntent().getIntExtra("sortType", 0);
        KKFile.SORT_TYPE sortType=KKFile.SORT_TYPE.values()[sortInt];
        KKFile.MIME_TYPE[] mimeTypes=null;
        int mineInt=getIntent().getIntExtra("mimeType",0);
        KKFile.MIME_TYPE mimeType=KKFile.MIME_TYPE.values()[mineInt];
        // TEXT acts as a document group covering five types. Any other type filters by itself
        // alone: an IMAGE ordinal, for example, yields the one-element array {IMAGE}.
        if(mimeType== KKFile.MIME_TYPE.TEXT){
            mimeTypes=new KKFile.MIME_TYPE[]{
                    KKFile.MIME_TYPE.TEXT,
                    KKFile.MIME_TYPE.WORD,
                    KKFile.MIME_TYPE.PDF,
                    KKFile.MIME_TYPE.PPT,
                    KKFile.MIME_TYPE.EXCEL
            };
        }else{
            mimeTypes=new KKFile.MIME_TYPE[]{mimeType};
        }
        kkFileList= KKFileManager.getInstance().getSortedKKFiles(KKFile.ORDER_TYPE.TIME_DESC, sortType, mimeTypes, null, 0);

        if(kkFileList!=null&&kkFileList.size()>0){
            mList.setVisibility(View.VISIBLE);
            notDataWidget.setVisibility(View.GONE);
            // A fresh adapter and click listener are set on every reload, so item positions always
            // refer to the list just fetched. This also resets the adapter's stored row index.
            classifyAdapter=new ClassifyAdapter();
            classifyAdapter.setData(kkFileList);
            mList.setAdapter(classifyAdapter);
            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    KKFile kkFile=classifyAdapter.getItem(position);
                    if(kkFile!=null) {
                        String filePath = kkFile.path;
                        // Browse mode passes both the path and the KKFile object to the content
                        // screen.
                        if (visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER) {
                            //如果是文件浏览，则打开文件内容界面
                            Intent intent = new Intent(context, ShowFileContentActivity.class);
                            intent.putExtra("kkFile", filePath);
                            intent.putExtra("kkFileObj", kkFile);
                            startActivity(intent);
                        } else {
                            // Any other visit mode treats a tap as choosing the file. Only a file
                            // present on disk is handed to FileChooser; otherwise a toast explains
                            // there is no local copy.
                            if (FileUtil.exist(filePath)) {
                                FileChooser.setChooseFilePath(kkFile);
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.m07_record_action_dialog_hint_no_local_file_select_mode), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
        }else{
            mList.setVisibility(View.GONE);
            notDataWidget.setVisibility(View.VISIBLE);
        }
    }

    private void initActionSheet() {
        actionSheet=new RoundActionSheet(this);
        // Menu position 0 is send and position 1 is delete, matching the pos checks in the
        // listener below.
        String menuStr[] =new String[3];
        menuStr[0]=getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg);
        menuStr[1]=getResources().getString(R.string.m07_record_action_sheet_menu_delete);
        menuStr[2]=getResources().getString(R.string.m07_record_action_sheet_menu_cancel);
        actionSheet.addMenu(menuStr, 1);
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {

            @Override
            public void onItemClick(int pos) {
                // This is the row whose control button opened the sheet. getView stores it just
                // after calling actionSheet.show(), before any menu item can be clicked.
                int index=classifyAdapter.getCurrentIndex();
                if(index>=0) {
                    KKFile kkFile = classifyAdapter.getItem(index);
                    if(kkFile!=null) {
                        if (pos == 0) {
                            //发送消息
                            //检查文件是否存在
                            if (!kkFile.rid.equals("")) {
                                DownloadRecord downloadRecord = DownloadRecordManager.getInstance().getDownloadRecord(kkFile.rid);
                                if (downloadRecord != null && downloadRecord.recordType == DownloadRecord.DOWNLOAD_RECORD_TYPE.WEBVIEW_TASK && !FileUtil.exist(kkFile.path)) {
                                    Toast.makeText(context, context.getResources().getString(R.string.m07_record_action_dialog_hint_no_local_file_select_mode), Toast.LENGTH_SHORT).show();
                                } else {
                                    ChatModule.getInstance().forwardFileMessage(kkFile, null);
                                }
                            } else {
                                ChatModule.getInstance().forwardFileMessage(kkFile, null);
                            }
                        } else {
                            //删除
                            showDeleteDialog(kkFile);
                        }
                    }
                }
            }
        });
    }
    /**
     * Asks for confirmation before deleting. On confirm the file is removed by path and initData
     * rebuilds the list, which switches to the empty view if that was the last file. Cancel does
     * nothing.
     */
    private void showDeleteDialog(final KKFile kkFile){
        final OptionDialog dialog=new OptionDialog(context);
        dialog.showOption(false, false);
        dialog.setTitleStr(context.getResources().getString(R.string.m07_record_action_dialog_title));
        dialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
        dialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
        dialog.setMessage(context.getResources().getString(R.string.m07_record_action_dialog_hint_delete_file));
        dialog.setClickListener(new OptionDialog.OnPopuClickListener() {
            @Override
            public void onSureClick(boolean optionClick) {
                    //删除KKFile
                    KKFileManager.getInstance().deleteKKFile(kkFile.path);
                    initData();
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }


    //viewholder列表缓存
    private static class ViewHolder {
        public TextView tv_name;
        public TextView tv_info;
        public Button deleteButton;
        public ImageView iv_icon;
        public ImageView iv_icon_delete;
        public ImageView iv_icon_select;
        public TextView stateText;
    }



    /**
     * Binds KKFile rows. setData keeps the caller's list reference, so the adapter shows exactly
     * the list fetched by the current initData call.
     */
    class ClassifyAdapter extends BaseAdapter {
        private List<KKFile> kkFileList;
        private LayoutInflater inflater;
        public void setData(List<KKFile> kkFileList){
            this.kkFileList=kkFileList;
            inflater=LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // This relies on setData having run first; initData always calls it before setAdapter.
            return kkFileList.size();
        }

        @Override
        public KKFile getItem(int position) {
            return kkFileList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder=null;
            if(convertView==null){
                holder=new ViewHolder();
                convertView = inflater.inflate(R.layout.m07_download_record_item, null);
                holder.tv_name = (TextView) convertView
                        .findViewById(R.id.record_name);
                holder.tv_info = (TextView) convertView
                        .findViewById(R.id.info);
                holder.iv_icon = (ImageView) convertView
                        .findViewById(R.id.record_icon);;
                holder.iv_icon_delete= (ImageView) convertView
                        .findViewById(R.id.not_available_flag);
                holder.iv_icon_select=(ImageView)convertView
                        .findViewById(R.id.controlButton);
                holder.stateText= (TextView) convertView.findViewById(R.id.state_text);
                holder.deleteButton= (Button) convertView.findViewById(R.id.delete);
                convertView.setTag(holder);
            }else{
                holder= (ViewHolder) convertView.getTag();
            }

            // These lookups and size strategies run on every getView, including for recycled rows,
            // so each row's sizing is reapplied every time it is bound. Swiping is turned off for
            // rows on this screen.
            SwipeLayout swipeLayout=(SwipeLayout) convertView.findViewById(R.id.swipe);
            swipeLayout.setSwipeEnabled(false);
            LinearLayout contentLine=(LinearLayout)convertView.findViewById(R.id.content_line);
            LayoutSizeStrategy layoutSizeStrategy=new LayoutSizeStrategy(0,60,64,68);
            layoutSizeStrategy.refreshSelf(contentLine);

            ImageSizeStrategy imageSizeStrategy=new ImageSizeStrategy(40);
            imageSizeStrategy.refreshSelf(holder.iv_icon);

            TextSizeStrategy textSizeStrategy=new TextSizeStrategy(16);
            textSizeStrategy.refreshSelf(holder.tv_name);

            TextSizeStrategy textSizeStrategy1=new TextSizeStrategy(13);

            textSizeStrategy1.refreshSelf(holder.tv_info);

            // This screen never shows the state text, so it is hidden on every bind.
            holder.stateText.setVisibility(View.GONE);

            final KKFile kkFile=this.kkFileList.get(position);
            holder.tv_name.setText(kkFile.name);
            // Only an available image whose file still exists gets a thumbnail. An available image
            // with a missing file, and every other row, shows its type icon.
            if(kkFile.mineType== KKFile.MIME_TYPE.IMAGE&&kkFile.avaiable){
                //如果是图片,显示图片的缩略图
                if(!FileUtil.exist(kkFile.path)) {
                    //设置默认的图片
                    holder.iv_icon.setBackgroundResource(KKFile.getMineTypeIconRes(kkFile.mineType));
                }else{
                    Bitmap bm = AsyncImageLoader.getImageThumbnail(kkFile.path, context);
                    BitmapDrawable drawable = new BitmapDrawable(bm);
                    holder.iv_icon.setBackgroundDrawable(drawable);
                }
            }else {
                holder.iv_icon.setBackgroundResource(KKFile.getMineTypeIconRes(kkFile.mineType));

            }
            // The control button always uses the same icon here, whatever the file's state.
            holder.iv_icon_select.setBackgroundResource(R.drawable.m07_download_success);


            // The info line is the converted size, a space, then the formatted modification time.
            String info=FileUtil.convertFileSize(kkFile.size)+" "+sdf.format(kkFile.lastModifyTime);
            holder.tv_info.setText(info);

            // Both branches set visibility because rows are recycled; otherwise a row could keep
            // the unavailable flag from an earlier file.
            if(kkFile.avaiable){
                holder.iv_icon_delete.setVisibility(View.GONE);
            }else{
                holder.iv_icon_delete.setVisibility(View.VISIBLE);
            }

            // The click listener is re-bound on every bind so it captures this row's current
            // position rather than that of the file the recycled view last showed.
            if(visitType== DownloadRecordManager.VISIT_TYPE.FILE_BROWSER){
                holder.iv_icon_select.setVisibility(View.VISIBLE);
                holder.iv_icon_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionSheet.show();
                        setCurrentIndex(position);
                    }
                });
            }else{
                // In non-browse modes the button is hidden, so the action sheet cannot open and a
                // tap only selects the file.
                holder.iv_icon_select.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Starts at 0 and then holds the last row whose control button was tapped. Each reload
         * creates a new adapter, which resets it to 0.
         */
        private int index;  //当前点击的行号
        private void setCurrentIndex(int index){
            this.index=index;
        }

        private int getCurrentIndex(){
            return this.index;
        }
    }
}
