/*
 * Entry screen of the file manager, with two tabs switched by a RadioGroup. The "my" tab shows a
 * fixed panel linking to personal download records and to local files; the group tab lists chat
 * groups ordered by their last file message. The visit type read from the "type" extra is passed
 * to every screen opened from here, so the same flow serves both browsing and file selection. In
 * SELECT_FILE mode, leaving through the title back button or the system back key calls
 * FileChooser.cancelChoose(). Group data loads only when the group tab becomes checked.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.GroupFile;
import com.lorretec.eweixin.portal.file.GroupFileManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

import java.text.SimpleDateFormat;
import java.util.List;

public class FileManageEntryActivity  extends TitleManageActivity {

    private TextView mTitle;
    private TextView mBack;
    private ListView mList;
    /**
     * The empty view is shown only by initData, when no group is returned.
     */
    LinearLayout emptyView;
    LinearLayout bottom_filemanager;
    RadioButton mFileMy;
    RadioButton mFileGroup;

    private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private List<ChatGroup> groupList;
    private FileManagerAdapter fileManagerAdapter;
    /**
     * Read once in childOnCreate and forwarded as an ordinal to every activity started from this
     * screen.
     */
    DownloadRecordManager.VISIT_TYPE visitType= DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;
    /**
     * The panel holding the two "my" entries. It is shown instead of the list while the "my" tab
     * is checked.
     */
    View mFileMyView;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();

        setContentView(R.layout.m07_filemanage_entry_activity);
        // As in the other file screens, the extra is an enum ordinal and must be a valid index
        // into values().
        int type=getIntent().getIntExtra("type", DownloadRecordManager.VISIT_TYPE.FILE_BROWSER.ordinal());
        visitType=DownloadRecordManager.VISIT_TYPE.values()[type];
        mBack= (TextView)findViewById(R.id.back);
        mBack.setOnClickListener(new View.OnClickListener()
         {
            @Override
            public void  onClick(View view){
                // In selection mode, leaving through the title back button abandons the pending
                // choice before the screen closes.
                if(visitType== DownloadRecordManager.VISIT_TYPE.SELECT_FILE){
                    FileChooser.cancelChoose();
                }
                finish();
            }
        });
        mTitle= (TextView)findViewById(R.id.title);
        mList= (ListView)findViewById(R.id.listview_filemanager);

        RadioGroup radioGroup= (RadioGroup) findViewById(R.id.bottom_filemanager);
        mFileMy= (RadioButton) findViewById(R.id.file_manager_my);
        mFileGroup= (RadioButton) findViewById(R.id.file_manager_group);
        mFileMyView=findViewById(R.id.m07_filemanager_item);
        emptyView= (LinearLayout) findViewById(R.id.file_emptyview);
        // The same id is looked up as a RadioGroup above and as a LinearLayout here. Both casts
        // succeed because RadioGroup extends LinearLayout.
        bottom_filemanager= (LinearLayout) findViewById(R.id.bottom_filemanager);

        RelativeLayout rl_mydownload= (RelativeLayout) findViewById(R.id.rl_my_download);
        RelativeLayout rl_localdownload= (RelativeLayout) findViewById(R.id.rl_local_download);

        rl_mydownload.setOnClickListener(new FileOnClickListenter());
        rl_localdownload.setOnClickListener(new FileOnClickListenter());
        // The radio buttons also get this listener, but its switch has no case for their ids, so
        // the tab change is handled only by the check-change listener below.
        mFileMy.setOnClickListener(new FileOnClickListenter());
        mFileGroup.setOnClickListener(new FileOnClickListenter());

        mTitle.setText(context.getResources().getString(R.string.m07_filemanager_manage));

        // Checking "my" shows the fixed panel and hides the list and empty view. Any other checked
        // id shows the group list and re-queries the groups on every switch.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
                public  void  onCheckedChanged(RadioGroup group,int checkedId){
                //判断是哪个radioButton被选中
                if(mFileMy.getId()==checkedId){
                    mFileMyView.setVisibility(View.VISIBLE);
                    mList.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    mTitle.setText(context.getResources().getString(R.string.m07_filemanager_manage));
                }else {
                    mFileMyView.setVisibility(View.GONE);
                    mList.setVisibility(View.VISIBLE);
                    mTitle.setText(context.getResources().getString(R.string.m07_filemanager_group));
                    initData();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the title back button: in selection mode
        // the pending choice is cancelled, here after the default back handling.
        super.onBackPressed();
        if(visitType==DownloadRecordManager.VISIT_TYPE.SELECT_FILE){
            FileChooser.cancelChoose();
        }
    }

    private void initData(){

        // Re-fetched on every switch to the group tab. A new adapter and item listener are
        // installed so positions match the latest list.
        groupList= ChatGroupModule.getInstance().getChatGroupOrderByLastFileMessageTime();
        if(groupList!=null&&groupList.size()>0) {
            fileManagerAdapter=new FileManagerAdapter();
            fileManagerAdapter.setData(groupList);
            mList.setAdapter(fileManagerAdapter);
            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Opens the chosen group's file list, passing the group id and the visit type
                    // so selection mode carries through.
                    ChatGroup chatGroup=fileManagerAdapter.getItem(position);
                    Intent intent=new Intent(context,ShowGroupFilesActivity.class);
                    intent.putExtra("groupID",chatGroup.id);
                    intent.putExtra("type",visitType.ordinal());
                    startActivity(intent);
                }
            });
        }else{
            emptyView.setVisibility(View.VISIBLE);
            mList.setVisibility(View.GONE);
        }
    }



    @Override
    protected void addRefreshStrategy() {
        LayoutSizeStrategy layoutSizeStrategy=new LayoutSizeStrategy(0,60,62,64);
        viewRefresher.addStrategy(R.id.rl_my_download,layoutSizeStrategy);
        viewRefresher.addStrategy(R.id.rl_local_download,layoutSizeStrategy);
        TextSizeStrategy titleSizeStrategy=new TextSizeStrategy(16);
        viewRefresher.addStrategy(R.id.filemanager_name,titleSizeStrategy);
        viewRefresher.addStrategy(R.id.filemanager_group_name,titleSizeStrategy);
    }


    //viewholder列表缓存
    private static class ViewHolder {
        public TextView tv_name;
        public TextView tv_info;
        public ImageView iv_icon;
        public ImageView iv_icon_select;
        public TextView stateText;
    }

    /**
     * Binds ChatGroup rows using the same item layout as the file list. setData keeps the caller's
     * list reference.
     */
    class FileManagerAdapter extends BaseAdapter {
        private List<ChatGroup> groupList;
        private LayoutInflater inflater;
        public void setData(List<ChatGroup> groupList){
            this.groupList=groupList;
            inflater=LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return groupList.size();
        }

        @Override
        public ChatGroup getItem(int position) {
            return groupList.get(position);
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
                holder.iv_icon_select=(ImageView)convertView
                        .findViewById(R.id.controlButton);
                holder.stateText= (TextView) convertView.findViewById(R.id.state_text);
                convertView.setTag(holder);
            }else{
                holder= (ViewHolder) convertView.getTag();
            }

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

            // Group rows have no state text and no action button, so both are hidden on every bind
            // of a possibly recycled row.
            holder.stateText.setVisibility(View.GONE);
            holder.iv_icon_select.setVisibility(View.GONE);

            ChatGroup chatGroup=groupList.get(position);
            holder.tv_name.setText(chatGroup.name);
            //群组文件柜都使用一个统一文件柜图标
            holder.iv_icon.setBackgroundResource(R.drawable.m07_filemanager_icon);


            // The second line describes the group's latest file: its creation time first, then its
            // size. That is the reverse of the size-then-time order on the category screen. A
            // group with no file gets a "no file" message instead.
            GroupFile groupFile= GroupFileManager.getInstance().getLastGroupFile(chatGroup.id);
            if(groupFile!=null){

                String info=sdf.format(groupFile.createTime)+" "+ FileUtil.convertFileSize(groupFile.size);
                holder.tv_info.setText(info);

            }else{
                holder.tv_info.setText(context.getResources().getString(R.string.m07_filemanager_nofile));
            }
            return convertView;
        }
    }

    /**
     * Handles only the two panel rows; clicks from any other view fall through the switch
     * unchanged. The listener keeps no state, so a new instance for each view behaves the same.
     */
    class FileOnClickListenter implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {

                //本地文件柜
                case R.id.rl_local_download:
                    intent=new Intent(context,LocalFilesActivity.class);
                    // Both panel entries forward the visit type as an ordinal, so the local and
                    // personal screens know whether they are browsing or selecting.
                    intent.putExtra("type",visitType.ordinal());
                    startActivity(intent);
                    break;

                //个人文件柜
                case R.id.rl_my_download:
                    intent = new Intent(context, DownloadRecordActivity.class);
                    intent.putExtra("type", visitType.ordinal());
                    startActivity(intent);
                    break;

            }
        }

    }

}
