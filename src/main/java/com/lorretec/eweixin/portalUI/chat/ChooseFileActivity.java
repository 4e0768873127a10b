/*
 * Shows the files directly inside the app's external files directory as an expandable list grouped
 * by extension, and lets the user pick one to hand back. childOnCreate builds the views, getData
 * scans the files and sorts them into eight fixed groups, and ExpandFileAdapter renders those
 * groups. A tap on a child first checks the command connection and then asks for confirmation;
 * confirming records the path and finishes. The result travels by broadcast from onDestroy, not as
 * an activity result, and cancelFlag decides whether that broadcast is sent at all.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class ChooseFileActivity extends TitleManageActivity implements  ExpandableListView.OnChildClickListener,View.OnClickListener{
    Context context;
    ExpandableListView mListView = null;
    ExpandFileAdapter mExpandFileAdapter = null;
    TextView filter;
    TextView filterName;
    TextView fileSystemTitle;
    TextView back;
    TextView fileSystem;
    TextView cancel;
    RelativeLayout containerLayout;
    /**
     * Formats each file's last-modified time for the list, so a file changed on March 5 at 14:07
     * shows "03-05 14:07".
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Set by the cancel button and the back key; while it is true, onDestroy sends no broadcast.
     */
    boolean cancelFlag = false;
    /**
     * Paths broadcast by onDestroy; only the confirm button of a file's dialog adds to it.
     */
    ArrayList<String> choosedPaths = new ArrayList<>();
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.choose_file_layout);
        context = this;
        initView();
    }

    private void initView(){
        filter = (TextView) findViewById(R.id.filter);
        filterName = (TextView) findViewById(R.id.filter_type);
        fileSystemTitle = (TextView) findViewById(R.id.title);
        fileSystemTitle.setText(getResources().getString(R.string.m02_l_choosefile_local_file));
        back = (TextView) findViewById(R.id.back);
        back.setVisibility(View.INVISIBLE);
        fileSystem = (TextView ) findViewById(R.id.icon);
        cancel =(TextView ) findViewById(R.id.plus_icon);
        // The title bar's plus icon serves as the cancel button, and its click is handled in
        // onClick.
        setPlusIconText(getResources().getString(R.string.m02_l_choosefile_cancel));
        containerLayout = (RelativeLayout) findViewById(R.id.container);

        filter.setVisibility(View.INVISIBLE);
        cancel.setOnClickListener(this);
        mListView = new ExpandableListView(this);
        mListView.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS );
        mListView.setOnChildClickListener(this);

        ArrayList<FileGroupInfo> infos = getData();
        mExpandFileAdapter = new ExpandFileAdapter(this,infos);
        mListView.setAdapter(mExpandFileAdapter);
        // The list fills the container.
        containerLayout.addView(mListView,RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // getData always adds the WORD group first, so the Word files are shown expanded when the
        // screen opens.
        mListView.expandGroup(0,true);
    }

    private ArrayList<FileGroupInfo> getData(){
        String targetPath = context.getExternalFilesDir(null).getAbsolutePath()+"/";
        Log.info("BaseActivity","getData targetPath >> "+targetPath);
        File file = new File(targetPath);
        // 列出目录文件
        Collection<File> collections = FileUtils.listFiles(file,null,false);
        Iterator<File> allFiles = collections.iterator();
        Map<Integer,ArrayList<FileItemInfo> > map = new HashMap<Integer,ArrayList<FileItemInfo>>() ;
        // 遍历文件并分类
        while (allFiles.hasNext()){
            File f = allFiles.next();
            int groupId = 0;
            String path = f.getAbsolutePath();
            String ext = FileUtil.getFileExtFromFilename(path);

            // A file with no extension goes to group 7, as does any extension not matched below;
            // for example "a.docx" goes to group 0 and "a.mp3" goes to group 7.
            if(ext.equals("")) groupId = 7;
            else if (ext.equals("doc") ||ext.equals("docx")) groupId = 0;
            else if (ext.equals("xls") || ext.equals("xlsx")) groupId = 1;
            else if (ext.equals("ppt") || ext.equals("pptx")) groupId = 2;
            else if (ext.equals("txt")) groupId = 3;
            else if (ext.equals("png") || ext.equals("jpg") ||  ext.equals("jpeg")  || ext.equals("gif")) groupId = 4;
            else if (ext.equals("pdf")) groupId = 5;
            else if (ext.equals("rar") || ext.equals("zip") || ext.equals("7z") || ext.equals("tar") || ext.equals("gz")) groupId = 6;
            else groupId = 7;

            // A group's list is created when its first file arrives, so the map only has keys for
            // groups that contain files.
            ArrayList<FileItemInfo> list = map.get(new Integer(groupId));
            if(list == null){
                list = new ArrayList<FileItemInfo>();
                map.put(new Integer(groupId),list);
            }

            // data holds the formatted date string and size a readable size string, both shown by
            // the adapter for this child.
            FileItemInfo info = new FileItemInfo();
            info.groupId = groupId;
            info.fileName = f.getName();
            info.data = sdf.format(f.lastModified());
            info.size = com.lorretec.common.log.FileUtil.getFileSizeStr(path);
            info.absPath = f.getAbsolutePath();
            list.add(info);
        }

        // 生成data
        ArrayList<FileGroupInfo> infos = new ArrayList<>();

        // All eight groups are added in this order with groupId equal to their list index, even
        // when empty; an empty group's itemList is left as FileGroupInfo initializes it.
        FileGroupInfo wordGroup = new FileGroupInfo();
        wordGroup.groupId = 0;
        wordGroup.groupName = "WORD";
        if(map.get(new Integer(0)) != null)  wordGroup.itemList = map.get(new Integer(0));
        infos.add(wordGroup);

        FileGroupInfo excelGroup = new FileGroupInfo();
        excelGroup.groupId = 1;
        excelGroup.groupName = "EXCEL";
        if(map.get(new Integer(1)) != null)  excelGroup.itemList = map.get(new Integer(1));
        infos.add(excelGroup);

        FileGroupInfo pptGroup = new FileGroupInfo();
        pptGroup.groupId = 2;
        pptGroup.groupName = "PPT";
        if(map.get(new Integer(2)) != null)  pptGroup.itemList = map.get(new Integer(2));
        infos.add(pptGroup);

        FileGroupInfo txtGroup = new FileGroupInfo();
        txtGroup.groupId = 3;
        txtGroup.groupName = "TXT";
        if(map.get(new Integer(3)) != null)  txtGroup.itemList = map.get(new Integer(3));
        infos.add(txtGroup);

        FileGroupInfo picGroup = new FileGroupInfo();
        picGroup.groupId = 4;
        // The image, archive and other groups take their names from string resources; the
        // remaining groups use fixed labels.
        picGroup.groupName = getResources().getString(R.string.m02_str_chat_file_image);
        if(map.get(new Integer(4)) != null)  picGroup.itemList = map.get(new Integer(4));
        infos.add(picGroup);

        FileGroupInfo pdfGroup = new FileGroupInfo();
        pdfGroup.groupId = 5;
        pdfGroup.groupName = "PDF";
        if(map.get(new Integer(5)) != null)  pdfGroup.itemList = map.get(new Integer(5));
        infos.add(pdfGroup);

        FileGroupInfo zipGroup = new FileGroupInfo();
        zipGroup.groupId = 6;
        zipGroup.groupName = getResources().getString(R.string.m02_str_chat_file_zip);
        if(map.get(new Integer(6)) != null)  zipGroup.itemList = map.get(new Integer(6));
        infos.add(zipGroup);

        FileGroupInfo otherGroup = new FileGroupInfo();
        otherGroup.groupId = 7;
        otherGroup.groupName = getResources().getString(R.string.m02_str_chat_file_other);
        if(map.get(new Integer(7)) != null)  otherGroup.itemList = map.get(new Integer(7));
        infos.add(otherGroup);

        return infos;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Without the CONNECT command state, only a notice is shown and the click is consumed, so
        // no file can be chosen offline.
        if(CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT){
            CenterWindowTips alertView = new CenterWindowTips(this);
            alertView.setContentStr(getResources().getString(R.string.m02_str_chat_sendmessage_no_network));
            alertView.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
            alertView.show();
            
            return true;
        }
        // The group and child positions index straight into the groups that getData built.
        final FileItemInfo info = (FileItemInfo)mExpandFileAdapter.getChild(groupPosition,childPosition);
        CenterWindowTips alertView = new CenterWindowTips(this);
        alertView.setContentStr(info.fileName);
        alertView.setType(2);
        alertView.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
        alertView.setClickListener(new CenterWindowTips.OnClickListener(){
            public void onSureClick() {
                // The path is recorded before finish(), so it is already in choosedPaths when
                // onDestroy broadcasts.
                choosedPaths.add(info.absPath);
                finish();
            }

            public void onCancelClick() {
            }
        });
        alertView.show();

        return true;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is registered with this listener; the flag is set before finish()
        // so that onDestroy sends nothing.
        if(v.equals(cancel)){
            cancelFlag = true;
            finish();
        }
    }

    public void onBackPressed() {
        // finish() from super.onBackPressed does not run onDestroy synchronously, so setting the
        // flag after it still stops the broadcast.
        super.onBackPressed();
        cancelFlag = true;
    }

    protected void onDestroy() {
        super.onDestroy();
        // Any exit without the flag broadcasts the list; if the activity closes some other way
        // before a file is confirmed, an empty list is sent.
        if(!cancelFlag) {
            EWeixinBroadcastSender.getInstance().sendChooseFileBC(choosedPaths);
        }
    }
}
