/*
 * Lets the user browse directories under two roots, a device path and an SD card path, and pick a
 * readable, non-empty file whose absolute path is returned to the caller as the activity result.
 * Starting paths and the active root come from intent extras, and each root keeps its own current
 * directory while the user switches between the two tabs. Every navigation goes through gotoDir,
 * which lists the directory with listDir and rejects unreadable ones with a toast. Only after a
 * successful listing does gotoDir record the new path and refresh the adapter. listDir leaves out
 * hidden entries, sorts folders before files by name and puts a parent row on top.
 */
package com.lorretec.eweixin.portalUI.file;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.email.MimeTypeIcon;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class FileBrowserActivity extends TitleManageActivity{
    private static final String TAG="FileBrowserActivity";
    
    public static final String EXTRA_BROWSE_SDCARD = "BROWSE_SDCARD";
    public static final String EXTRA_SDCARD_PATH = "SDCARD_PATH";
    public static final String EXTRA_DEVICE_PATH = "DEVICE_PATH";
    public static final String EXTRA_CHOOSE_FILE_PATH = "CHOOSE_FILE_PATH";
    
    private boolean browseSdcard=true;
    private TextView tv_split_1;
    private TextView tv_split_2;

    private InnerAdapter adapter;
    
    private String currDevicePath;
    private String currSdcardPath;
    
    private TextView tv_currpath;
    
    private ListView mainList;
    
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        
        setContentView(R.layout.activity_file_browser);
        // Missing extras fall back to "/" for the device tab and "/sdcard" for the SD card tab;
        // the SD card tab is active unless EXTRA_BROWSE_SDCARD is false.
        currDevicePath=getIntent().getStringExtra(EXTRA_DEVICE_PATH);
        if(currDevicePath==null) {
            currDevicePath="/";
        }
        currSdcardPath=getIntent().getStringExtra(EXTRA_SDCARD_PATH);
        if(currSdcardPath==null) {
            currSdcardPath="/sdcard";
        }
        browseSdcard=getIntent().getBooleanExtra(EXTRA_BROWSE_SDCARD, true);
        
        tv_split_1 = (TextView) findViewById(R.id.tv_split_1);
        tv_split_2 = (TextView) findViewById(R.id.tv_split_2);
        // The orange bar marks the tab being browsed, tv_split_2 for the SD card and tv_split_1
        // for the device; gotoDir repeats this after each navigation.
        if (browseSdcard) {
            tv_split_1.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_split_2.setBackgroundColor(Color.parseColor("#ff6700"));
        } else {
            tv_split_1.setBackgroundColor(Color.parseColor("#ff6700"));
            tv_split_2.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        TextView tv_device_1 = (TextView) findViewById(R.id.tv_device_1);
        tv_device_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when switching away from the SD card tab. The flag flips only if the
                // device path can be listed, so that gotoDir stores the path in currDevicePath. If
                // listing fails, gotoDir lists again, shows the toast, and the SD card tab stays
                // active.
                if (browseSdcard) {
                    if (listDir(currDevicePath) != null) {
                        browseSdcard = false;
                    }
                    gotoDir(new File(currDevicePath));
                }
            }
        });

        TextView tv_device_2 = (TextView) findViewById(R.id.tv_device_2);
        tv_device_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the device tab handler, for switching back to the SD card path.
                if (!browseSdcard) {
                    if (listDir(currSdcardPath) != null) {
                        browseSdcard = true;
                    }
                    gotoDir(new File(currSdcardPath));
                }
            }
        });

        tv_currpath = (TextView) findViewById(R.id.tv_currpath);
        
        setTitleName("");

        TextView back = (TextView) findViewById(R.id.back);
        setBackText("添加附件");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileBrowserActivity.this.finish();
            }
        });

        mainList = (ListView) findViewById(R.id.listview_record);

        adapter = new InnerAdapter();

        mainList.setItemsCanFocus(true);
        mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The parent row is recognised by a non-null parentDir and has no file, so it must
                // be checked before item.file is used.
                FileItem item=(FileItem) adapter.getItem(position);
                if(item.parentDir!=null) {
                    gotoParentDir();
                }else if(item.file.isDirectory()) {
                    gotoDir(item.file);
                }else {
                    chooseFile(item.file);
                }
            }
        });
        
        // Opens whichever root the extras selected; if it cannot be listed, the adapter is never
        // attached and the list stays empty until a later gotoDir succeeds.
        gotoDir(new File(buildCurrPath()));
    }
    
    private String buildCurrPath(){
        return browseSdcard?currSdcardPath:currDevicePath;
    }
    
    /**
     * Computes the parent from the stored current path, not from the row's parentDir. listDir adds
     * the parent row only when the path is not "/" or "/sdcard", so a tap cannot reach this at
     * those roots.
     */
    private void gotoParentDir(){
        String currPath=buildCurrPath();
        gotoDir(new File(currPath).getParentFile());
    }
    
    private void gotoDir(File dir){
        Log.error("===", "gotoDir("+dir.getAbsolutePath()+")");
        // Nothing is committed on failure: the active tab's current path, the path label and the
        // adapter change only after listDir returns a list.
        String currpath=dir.getAbsolutePath();
        List<FileItem> recordList = listDir(currpath);
        if(recordList==null) {
            //Toast 显示当前无法访问该目录
            CustemToast.showToast(FileBrowserActivity.this,"无法访问路径："+currpath);
            return;
        }
        if(browseSdcard) {
            currSdcardPath=dir.getAbsolutePath();
        }else {
            currDevicePath=dir.getAbsolutePath();
        }
        
        tv_currpath.setText("当前路径："+currpath);
        adapter.setData(recordList);
        // The adapter is attached on the first successful listing and only notified afterwards;
        // setSelection(0) then scrolls the new listing back to the top.
        if(mainList.getAdapter()==null) {
            mainList.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
        mainList.setSelection(0);
        
        if (browseSdcard) {
            tv_split_1.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_split_2.setBackgroundColor(Color.parseColor("#ff6700"));
        } else {
            tv_split_1.setBackgroundColor(Color.parseColor("#ff6700"));
            tv_split_2.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
    
    private void chooseFile(File file){
        // A file that does not exist, cannot be read or has length 0 is rejected with a toast, and
        // the browser stays open.
        if(!testCanReadFile(file)) {
            //Toast test file can not read
            CustemToast.showToast(FileBrowserActivity.this,"无法访问文件："+file.getName());
            return;
        }
        if(file.length()==0) {
            //Toast data is empty
            CustemToast.showToast(FileBrowserActivity.this,"文件大小为0："+file.getName());
            return;
        }
        //返回文件路径，并关闭当前窗口
        Intent intent=new Intent();
        // The key is the same text as EXTRA_CHOOSE_FILE_PATH, the constant callers can use to read
        // the result intent.
        intent.putExtra("CHOOSE_FILE_PATH", file.getAbsolutePath());
        setResult(Activity.RESULT_OK, intent);
        FileBrowserActivity.this.finish();
    }
    
    /**
     * Any exception from the existence or permission checks, such as a SecurityException, is
     * logged and counted as unreadable.
     */
    private static boolean testCanReadFile(File file){
        try {
            if(file.exists()) {
                return file.canRead();
            }
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return false;
    }
    
    /**
     * Returns null when the path does not exist or when listFiles yields null or throws (for a
     * plain file or an unreadable folder, for example); otherwise returns a list, possibly empty,
     * for gotoDir to show.
     */
    private List<FileItem> listDir(String currPath){
        File tempFile;
        
        File file = new File(currPath);
        
        List<FileItem> childFiles=null;
        if(file.exists()) {
            File[] tempList=null;
            try {
                tempList=file.listFiles();
                if(tempList==null) {
                    return null;
                }
            } catch (Exception e) {
                Log.error(TAG, "", e);
                return null;
            }
           
            childFiles = new ArrayList<FileItem>();
            for (final File f : tempList) {
                tempFile = f;
                if(!tempFile.isHidden()) {
                    FileItem item=new FileItem();
                    item.file=tempFile;
                    childFiles.add(item);
                }
            }
            Collections.sort(childFiles, new FileComparator());
            
            // The parent row is inserted after sorting so it stays first. The root test is exact
            // for "/" but ignores case for "/sdcard", and for "/sdcard/Download" the row gets
            // parentDir "/sdcard".
            if(!currPath.equals("/") && !currPath.toLowerCase().equals("/sdcard")) {
                FileItem rootFile=new FileItem();
                rootFile.parentDir=(new File(currPath)).getParent();
                childFiles.add(0, rootFile);
            }
        }
        return childFiles;
    }

    //排序
    private static class FileComparator implements Comparator<FileItem> {
        public FileComparator() {}
        public int compare(FileItem file1, FileItem file2) {
            // Folders sort before files. Two folders, two files, or entries that are neither fall
            // through to a name comparison that ignores case, so "b.txt" comes before "C.txt".
            if (file1.file.isDirectory() && file2.file.isFile()) {
                return -1;
            } else if (file2.file.isDirectory() && file1.file.isFile()) {
                return 1;
            } else {
                return file1.file.getName().toLowerCase().compareTo(file2.file.getName().toLowerCase());
            }

        }
    }
    
    /**
     * One list row: either a real file or folder in file, or the parent row with only parentDir
     * set. time, name and mimeType are computed on first use and then cached for the row's
     * lifetime.
     */
    private static class FileItem{
        public File file;
        
        public String parentDir;
        
        private String time;
        private String name;
        private String mimeType;
        
        public String getTime() {
            if(time!=null) {
                return time;
            }
            if(parentDir!=null) {
                // For the parent row, the time and name describe the parent folder, not the
                // current one.
                Date date=new Date((new File(parentDir)).lastModified());
                time=sdf_D.format(date);
                return time;
            }
            Date date=new Date(file.lastModified());
            time=sdf_D.format(date);
            return time;
        }
        
        public String getName() {
            if(name!=null) {
                return name;
            }
            if(parentDir!=null) {
                name=(new File(parentDir)).getName();
                // File.getName of "/" is empty, so a root parent is shown as "/".
                if(name.equals("")) {
                    name="/";
                }
                return name;
            }
            name=file.getName();
            return name;
        }
        
        public String getMimeType() {
            if(mimeType!=null) {
                return mimeType;
            }
            if(file==null) {
                mimeType="";
            }else if(file.isDirectory()) {
                mimeType="";
            }else {
                String fileName=file.getName();
                // The extension is the text after the last dot, so "a.tar.gz" gives "gz" and a
                // name without a dot gives an empty extension; folders and the parent row get an
                // empty MIME type.
                int p=fileName.lastIndexOf(".");
                String ext="";
                if(p>-1) {
                    ext=fileName.substring(p+1);
                }
                mimeType=FileUtil.getMimeTypeByFileExt(ext);
            }
            return mimeType;
        }
    }
    
    /**
     * Shared by every row; getTime is called only from getView, which runs on the UI thread.
     */
    private static SimpleDateFormat sdf_D=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    
    private static class ViewHolder{
        public TextView tv_time;
        public TextView tv_name;
        public ImageView iv_icon;
    }
    
    private class InnerAdapter extends BaseAdapter{
        private List<FileItem> recordList;
        public void setData(List<FileItem> recordList){
            this.recordList=recordList;
        }
        @Override
        public int getCount() {
            return recordList.size();
        }

        @Override
        public Object getItem(int position) {
            return recordList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder h=null;
            if(convertView==null){
                h=new ViewHolder();
                convertView=View.inflate(FileBrowserActivity.this, R.layout.activity_file_browser_list_item, null);
                
                h.tv_time=(TextView) convertView.findViewById(R.id.tv_time);
                h.tv_name=(TextView) convertView.findViewById(R.id.tv_name);
                h.iv_icon=(ImageView)convertView.findViewById(R.id.iv_icon);
                
                convertView.setTag(h);
            }else{
                h=(ViewHolder) convertView.getTag();
            }
            
            FileItem f=recordList.get(position);
            h.tv_time.setText(f.getName());
            h.tv_name.setText(f.getTime());
            
            // The parent row gets the return icon and directories get the folder icon; any other
            // file gets an icon looked up from its MIME type.
            if(f.parentDir!=null) {
                h.iv_icon.setImageResource(R.drawable.return_icon);
            }else {
                if(f.file.isDirectory()) {
                    h.iv_icon.setImageResource(R.drawable.folder_icon);
                }else {
                    h.iv_icon.setImageResource(MimeTypeIcon.getResIDByMimeType(f.getMimeType()));
                }
            }
            
            return convertView;
        }
        
    }
    
}
