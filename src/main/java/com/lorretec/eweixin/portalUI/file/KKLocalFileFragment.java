/*
 * Shows the files known to KKFileManager as a list, newest first, inside the tab host
 * LocalFilesActivity. The visit mode comes from the arguments bundle when the fragment is
 * attached. onCreateView loads the list into allKkFiles before building the view, and refreshData
 * or notifyDataRefresh reload it and tell the adapter to redraw. In browse mode a tap opens the
 * file viewer and a row button asks the host for its action sheet. In select mode a tap hands the
 * file to FileChooser, but only if it still exists on disk.
 */
package com.lorretec.eweixin.portalUI.file;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.search.SearchFileActivity;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class KKLocalFileFragment extends Fragment implements IFileFragmentControl {
    private Context context;
    /**
     * Host activity, cast from whatever activity attaches; a host of another type throws
     * ClassCastException in onAttach. Row buttons call its showMenu.
     */
    private LocalFilesActivity controller;
    private RelativeLayout search_btn;
    /**
     * Backing list for the adapter. initData replaces it as a whole rather than editing it, so the
     * adapter must be notified after each swap.
     */
    private List<KKFile> allKkFiles = new ArrayList<>();
    /**
     * Formats modification times for the row info line to minute precision on a 24-hour clock.
     */
    private SimpleDateFormat fileDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private KKFileListAdapter adapter;
    /**
     * Either FILE_BROWSER or SELECT_FILE. It decides both what a tap does and whether rows show
     * the control button.
     */
    private DownloadRecordManager.VISIT_TYPE visitType;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        controller = (LocalFilesActivity) activity;
        // Needs the bundle the host passes through setArguments. LocalFilesActivity.getFragment
        // always puts VisitType there; without any arguments, getArguments returns null and this
        // line throws.
        visitType = (DownloadRecordManager.VISIT_TYPE)getArguments().getSerializable("VisitType");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_kk_file_fragment, container, false);

        // Data is loaded before the adapter exists, so this first initData skips the notify.
        // initView then builds the adapter over the fresh list.
        initData();
        initView(view);
        return view;
    }

    public void notifyDataRefresh() {
        initData();
    }

    private void initData() {
        // The adapter reads the field on every call, so it sees the new list without being
        // rebuilt.
        allKkFiles = KKFileManager.getInstance().getAllKkFiles(KKFile.ORDER_TYPE.TIME_DESC);
        // Null only before initView has run, that is, on the first call from onCreateView.
        if(adapter!=null)
            adapter.notifyDataSetChanged();
    }

    private void initView(View view) {
        search_btn = (RelativeLayout)view.findViewById(R.id.search_btn);
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, SearchFileActivity.class);
                // The search screen receives the mode as an int ordinal, the same form
                // LocalFilesActivity reads from its own "type" extra.
                intent.putExtra("type", visitType.ordinal());
                startActivity(intent);
            }
        });

        LinearLayout noFiles = (LinearLayout)view.findViewById(R.id.no_files);
        // setEmptyView below takes over this view's visibility, so it shows only while getCount
        // returns zero.
        noFiles.setVisibility(View.VISIBLE);
        ListView fileListView = (ListView)view.findViewById(R.id.file_listview);
        adapter = new KKFileListAdapter();
        fileListView.setAdapter(adapter);
        fileListView.setEmptyView(noFiles);

        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KKFile kkFile = (KKFile)adapter.getItem(position);
                if(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER){
                    adapter.notifyDataSetChanged();
                    Intent fileIntent = new Intent(context, ShowFileContentActivity.class);
                    fileIntent.putExtra("kkFile", kkFile.path);
                    fileIntent.putExtra("kkFileObj", kkFile);
                    startActivity(fileIntent);
                }else {
                    // In select mode a record can outlive its file on disk. Existence is checked
                    // before the file is handed over; a missing file only gets a toast saying it
                    // was deleted.
                    if(!FileUtil.exist(kkFile.path)){
                        Toast.makeText(context,"该文件被删除了",Toast.LENGTH_LONG).show();
                    } else {
                        FileChooser.setChooseFilePath(kkFile);
                    }
                }
            }
        });
    }

    @Override
    public void refreshData() {
        initData();
    }

    /**
     * Row positions map straight to indices in allKkFiles, and the item id is the position itself.
     */
    class KKFileListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return allKkFiles.size();
        }

        @Override
        public Object getItem(int position) {
            return allKkFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final KKFile file = (KKFile)getItem(position);
            ViewHolder viewHolder;
            // Only freshly inflated rows are wired up. The state text and swipe are switched off
            // once here, and recycled rows keep that setup.
            if(convertView==null){
                convertView = View.inflate(context, R.layout.m07_download_record_item, null);
                viewHolder = new ViewHolder();
                viewHolder.fileIcon = (ImageView)convertView.findViewById(R.id.record_icon);
                viewHolder.notAvailable = (ImageView)convertView.findViewById(R.id.not_available_flag);
                viewHolder.fileNameTV = (TextView)convertView.findViewById(R.id.record_name);
                viewHolder.fileInfoTV = (TextView)convertView.findViewById(R.id.info);
                viewHolder.controlBtn = (ImageView)convertView.findViewById(R.id.controlButton);
                TextView fileStateTV = (TextView)convertView.findViewById(R.id.state_text);
                fileStateTV.setVisibility(View.GONE);
                SwipeLayout swipeLayout = (SwipeLayout)convertView.findViewById(R.id.swipe);
                swipeLayout.setSwipeEnabled(false);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder)convertView.getTag();
            }
            LinearLayout contenLine = (LinearLayout)convertView.findViewById(R.id.content_line);
            // New size strategies are built on every bind, recycled or not, so each row, icon and
            // text size is applied again each time.
            LayoutSizeStrategy contentStrategy = new LayoutSizeStrategy(0,60,64,68);
            contentStrategy.refreshSelf(contenLine);

            ImageSizeStrategy iconStrategy = new ImageSizeStrategy(40);
            iconStrategy.refreshSelf(viewHolder.fileIcon);

            TextSizeStrategy nameStrategy = new TextSizeStrategy(16);
            nameStrategy.refreshSelf(viewHolder.fileNameTV);

            TextSizeStrategy infoStrategy = new TextSizeStrategy(13);
            infoStrategy.refreshSelf(viewHolder.fileInfoTV);

            KKFile.getMineTypeFromName(file.name);
            Date modifyDate = new Date(file.lastModifyTime);
            fileDateFormat.format(modifyDate);
            // The raw millisecond timestamp goes to format, which SimpleDateFormat accepts as a
            // Number. The line reads size, then one space, then the time.
            String fileInfo = FileUtil.convertFileSize(file.size) + " " + fileDateFormat.format(file.lastModifyTime);
            // The icon starts out as the one for the file's MIME type; for images, the async
            // loader below may later replace it with the picture itself.
            viewHolder.fileIcon.setImageResource(KKFile.getMineTypeIconRes(file.mineType));
            viewHolder.fileNameTV.setText(file.name);
            viewHolder.fileInfoTV.setText(fileInfo);
            // Reset to hidden because a recycled row may still show the flag or button from an
            // earlier file.
            viewHolder.notAvailable.setVisibility(View.GONE);
            viewHolder.controlBtn.setVisibility(View.GONE);
            viewHolder.controlBtn.setBackgroundResource(R.drawable.m07_download_success);

            if(file.mineType == KKFile.MIME_TYPE.IMAGE)
                AsyncImageLoader.getInstance().loadLocaBitmap(file.path, viewHolder.fileIcon, context);
            // Only browse mode shows the button. Its listener is set again on each bind so it
            // captures this row's file.
            if(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER){
                viewHolder.controlBtn.setVisibility(View.VISIBLE);
                viewHolder.controlBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.showMenu(file.path, true);
                    }
                });
            }
            // Checked on every bind, so a file removed from disk shows the not-available mark the
            // next time its row is drawn.
            if(!FileUtil.exist(file.path)){
                viewHolder.notAvailable.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        /**
         * Holds the child views found once per inflated row, stored as that row's tag.
         */
        class ViewHolder{
            public ImageView fileIcon;
            public ImageView notAvailable;
            public TextView fileNameTV;
            public TextView fileInfoTV;
            public ImageView controlBtn;
        }
    }
}
