/*
 * Lists one group's files of one MIME category and lets the user open, choose, download or forward
 * them. On every onResume, initData reads the intent extras "groupID", "mimeType" and "sortType",
 * fetches the matching GroupFiles and builds a fresh ClassifyAdapter. In file-browser mode a row
 * tap opens ShowFileContentActivity and the per-row control opens an action sheet; in any other
 * mode a tap hands the file to FileChooser. The adapter records the clicked position in its index,
 * which showActionSheet reads back later. Downloads register a TransferCallBack cached per record
 * id, and its onFinish posts message 1 so the handler refreshes the list.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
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
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.GroupFile;
import com.lorretec.eweixin.portal.file.GroupFileManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类列表界面，用于显示某种类型的所有文件信息
 * 
 *
 */
public class GroupFileClassifyActivity extends TitleManageActivity {
	private ListView mList;
	private TextView mBack;
	private TextView mTitle;
	private ClassifyAdapter classifyAdapter;
	/**
	 * Formats createTime to minute precision in each row's info line.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private List<GroupFile> kkFileList = new ArrayList<GroupFile>();
	private LinearLayout notDataWidget;
	/**
	 * This default is overwritten in childOnCreate from the "type" extra.
	 */
	private DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;
	private int groupID;
	
	/**
	 * Holds one callback per download record id, so repeated downloads of the same id reuse the
	 * same callback.
	 */
	Map<String,TransferCallBack> cbMap = new HashMap<String,TransferCallBack>();

	Handler handler;
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.m07_filemanage_classify_activity);
		// Created on the UI thread. Message 1 comes from TransferCallBack.onFinish and redraws
		// rows so a finished download shows as locally present; msg.obj is not read.
		handler = new Handler(){//下载完成后刷新列表
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch(msg.what){
				case 1:
					classifyAdapter.notifyDataSetChanged();
					break;
				default:
					break;
				}
			}
		};
		
		mBack = (TextView) findViewById(R.id.back);
		mBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTitle = (TextView) findViewById(R.id.title);
		
		mList = (ListView) findViewById(R.id.listview_classify);
		notDataWidget = (LinearLayout) findViewById(R.id.file_notdatatip);
		
		// "type" is an enum ordinal that defaults to FILE_BROWSER. An ordinal outside VISIT_TYPE
		// throws ArrayIndexOutOfBoundsException.
		int type = getIntent().getIntExtra("type", DownloadRecordManager.VISIT_TYPE.FILE_BROWSER.ordinal());
		visitType = DownloadRecordManager.VISIT_TYPE.values()[type];
		String titleName=getIntent().getStringExtra("title");
		mTitle.setText(titleName);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on each resume picks up files that were downloaded or removed while another
		// screen was in front.
		initData();
	}
	/**
	 * Creates the callback lazily and caches it in cbMap. Only onFinish does anything, and it
	 * posts a refresh to the UI thread.
	 */
	private TransferCallBack getCallBack(String rid){
		TransferCallBack callBack = cbMap.get(rid);
		if(callBack==null){
			callBack = new TransferCallBack(){

				@Override
				public void onStop(String taskId) {
					
				}

				@Override
				public void onProgress(String taskId, int progress) {
				
				}

				@Override
				public void onPause(String taskId) {
					
				}

				@Override
				public void onFinish(String taskID, String kkfileJson) {
					Message msg=handler.obtainMessage();
					msg.what=1;
					msg.obj=kkfileJson;
					handler.sendMessage(msg);
				}

				@Override
				public void onFailed(String taskId, int errCode,
						String errMsg) {
					
				}
				
			};
			cbMap.put(rid, callBack);
		}
		
		return callBack;
	}
	
	private void initData(){
		int sortType = getIntent().getIntExtra("sortType", 0);
		KKFile.SORT_TYPE st = KKFile.SORT_TYPE.values()[sortType];
		int mimeType = getIntent().getIntExtra("mimeType", 0);
		KKFile.MIME_TYPE mt = KKFile.MIME_TYPE.values()[mimeType];
		
		KKFile.MIME_TYPE[] mimeTypes;
		
		// TEXT works as a document category that also matches WORD, PDF, PPT and EXCEL files; any
		// other type matches only itself.
		if(mt == KKFile.MIME_TYPE.TEXT){
			mimeTypes = new KKFile.MIME_TYPE[]{KKFile.MIME_TYPE.TEXT,KKFile.MIME_TYPE.WORD,KKFile.MIME_TYPE.PDF,KKFile.MIME_TYPE.PPT,KKFile.MIME_TYPE.EXCEL};
		}else{
			mimeTypes = new KKFile.MIME_TYPE[]{mt};
		}
		groupID=getIntent().getIntExtra("groupID", 0);
		// Replaces the list on every resume; a new adapter is built below from it.
		kkFileList = GroupFileManager.getInstance().getAllGroupFilesByMimeType(groupID, mimeTypes);
		
		// A null or empty result hides the list and shows the no-data placeholder.
		if (null != kkFileList && kkFileList.size() > 0) {
			mList.setVisibility(View.VISIBLE);
			notDataWidget.setVisibility(View.GONE);
			classifyAdapter = new ClassifyAdapter();
			classifyAdapter.setData(kkFileList);
			mList.setAdapter(classifyAdapter);
			mList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					GroupFile groupFile = classifyAdapter.getItem(position);
					
					if(groupFile != null){
						String path = groupFile.path;
						// A file missing locally only triggers a redraw. The tap still goes on to
						// open or choose the file.
						if(!FileUtil.exist(path)){
							classifyAdapter.notifyDataSetChanged();
						}
						
						KKFile kkFile=GroupFile.convertGroupFileToKKFile(groupFile);
						if(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER){
							// The viewer receives both the local path and the converted KKFile.
							Intent intent = new Intent(context,ShowFileContentActivity.class);
							intent.putExtra("kkFile", path);
							intent.putExtra("kkFileObj", kkFile);
							startActivity(intent);
						}else{
							// In non-browser modes the tap selects the file instead of opening it.
							FileChooser.setChooseFilePath(kkFile);
						}
					}
				}
			});
		} else {
			mList.setVisibility(View.GONE);
			notDataWidget.setVisibility(View.VISIBLE);
		}
		
	}

	private static class ViewHolder {

		public TextView tv_name;
		public TextView tv_info;
		public ImageView iv_icon;
		public ImageView iv_icon_delete;
		public ImageView iv_icon_select;
		public TextView stateText;
		public Button deleteButton;
	}
	
	class ClassifyAdapter extends BaseAdapter {
		
		/**
		 * Holds the list passed to setData. setData must run before the adapter is attached,
		 * because getCount and getView use this list and the inflater.
		 */
		private List<GroupFile> kkFileList;
		private LayoutInflater inflater;
		/**
		 * The last position whose control or delete button was clicked; it starts at 0 and
		 * showActionSheet reads it to find the target file.
		 */
		private int index;
		
		public void setData(List<GroupFile> data) {
			this.kkFileList = data;
			this.inflater = LayoutInflater.from(context);
		}
		
		public ClassifyAdapter(){
			
		}

		@Override
		public int getCount() {
			return kkFileList.size();
		}

		@Override
		public GroupFile getItem(int position) {
			return kkFileList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			// Inflates and caches child views only for new rows; recycled rows reuse their
			// ViewHolder through the tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.m07_download_record_item, null);
				
				holder.tv_name = (TextView) convertView.findViewById(R.id.record_name);
				holder.tv_info = (TextView) convertView.findViewById(R.id.info);
				holder.iv_icon = (ImageView) convertView.findViewById(R.id.record_icon);
				holder.iv_icon_delete = (ImageView) convertView.findViewById(R.id.not_available_flag);
				holder.iv_icon_select = (ImageView) convertView.findViewById(R.id.controlButton);
				holder.stateText = (TextView)convertView.findViewById(R.id.state_text);
				holder.deleteButton = (Button)convertView.findViewById(R.id.delete);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Swiping is turned off for these rows.
			SwipeLayout sl = (SwipeLayout)convertView.findViewById(R.id.swipe);
			sl.setSwipeEnabled(false);
			LinearLayout strategy = (LinearLayout)convertView.findViewById(R.id.content_line);
			// The size strategies are reapplied on every bind, recycled rows included.
			LayoutSizeStrategy lss = new LayoutSizeStrategy(0, 60, 64, 68);
			lss.refreshSelf(strategy);
			ImageSizeStrategy iss = new ImageSizeStrategy(40);
			iss.refreshSelf(holder.iv_icon);
			
			TextSizeStrategy tss = new TextSizeStrategy(16);
			tss.refreshSelf(holder.tv_name);
			tss = new TextSizeStrategy(13);
			tss.refreshSelf(holder.tv_info);
			holder.iv_icon_delete.setBackgroundResource(R.drawable.m07_file_avaiable);
			holder.stateText.setVisibility(View.GONE);
			final GroupFile kkFile = kkFileList.get(position);
			holder.tv_name.setText(kkFile.name);
			
			// Local presence decides whether the availability flag shows, and whether an image
			// gets a thumbnail or the generic type icon.
			if (FileUtil.exist(kkFile.path)) {
				holder.iv_icon_delete.setVisibility(View.VISIBLE);
				
				if(kkFile.mimeType == KKFile.MIME_TYPE.IMAGE){
					Bitmap bm = AsyncImageLoader.getImageThumbnail(kkFile.path,context);
					BitmapDrawable bd = new BitmapDrawable(bm);
					holder.iv_icon.setBackgroundDrawable(bd);
				}else {
					holder.iv_icon.setBackgroundResource(KKFile.getMineTypeIconRes(kkFile.mimeType));
				}
			} else {
				holder.iv_icon_delete.setVisibility(View.GONE);
				holder.iv_icon.setBackgroundResource(KKFile.getMineTypeIconRes(kkFile.mimeType));
			}
			
			holder.iv_icon_select.setBackgroundResource(R.drawable.m07_download_success);
			// Shows the converted size, a space, then the formatted creation time.
			String info = FileUtil.convertFileSize(kkFile.size) + " " + sdf.format(kkFile.createTime);
			holder.tv_info.setText(info);
			
			if(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER){
				holder.iv_icon_select.setVisibility(View.VISIBLE);
				holder.iv_icon_select.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						setCurrentIndex(position);
						// With the default flag "0", a local file gets only the forward menu and a
						// missing one gets the download menu. Any other flag value always shows
						// the forward-only menu.
						String flag = ConfigManager.getInstance().getGlobalConfig("kk_config_im_file_operation","0");
						if(flag.equals("0")){
							if (FileUtil.exist(kkFile.path)) {
								showSingleSheet(kkFile);
							}else{
								notifyDataSetChanged();
								showActionSheet(kkFile);
							}
						}else{
							showSingleSheet(kkFile);
						}
					}
				});
			}else{
				holder.iv_icon_select.setVisibility(View.GONE);
			}
			
			holder.deleteButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Only records the position; no deletion happens here.
					setCurrentIndex(position);
				}});
			
			return convertView;
		}
		
		private void setCurrentIndex(int index){
			this.index=index;
		}
		private int getCurrentIndex(){
			return index;
		}
	
	}
	/**
	 * 下载文件和发送消息菜单
	 * @param gFile
	 */
	private void showActionSheet(final GroupFile gFile){
		RoundActionSheet actionSheet = new RoundActionSheet(this);
		String[] menuStr = {getResources().getString(R.string.m07_record_action_sheet_menu_download),getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg),getResources().getString(R.string.m07_record_action_sheet_menu_cancel)};
		actionSheet.addMenu(menuStr, -1);
		actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener(){

			@Override
			public void onItemClick(int pos) {
				// Takes the file from the adapter's recorded index rather than from gFile.
				int index = classifyAdapter.getCurrentIndex();
				if(index>=0){ 
					GroupFile file = classifyAdapter.getItem(index);
					KKFile kkFile=GroupFile.convertGroupFileToKKFile(file);
					if(kkFile != null){
						// Position 0 downloads and 1 forwards to chat; 2 is cancel and does
						// nothing.
						if(pos == 0){
							downloadFile(kkFile);
						}else if(pos == 1){
							ChatModule.getInstance().forwardFileMessage(kkFile, null);
						}
					}
				}
			}
		});
		actionSheet.show();
	}
	/**
	 * 离线文件下载
	 * @param kkFile
	 */
	private void downloadFile(KKFile kkFile){
		DownloadRecord record = new DownloadRecord();
		// Joins the platform inner app ID and the file URL, so the same URL always gives the same
		// rid and reuses its cached callback.
		String rid = AppModule.getInstance().getPlatformInnerAppID() + "_" + kkFile.url;
		record.rid = rid;
		record.recordType=DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK;
		record.savePath = kkFile.path;
		record.name = kkFile.name;
		record.createTime = System.currentTimeMillis();
		record.mineType = KKFile.getMineTypeFromName(kkFile.name);
		record.size = kkFile.size;
		DownloadRecordManager.getInstance().createDownloadRecord(record);
		// The KKFile is marked as received and saved before the download starts.
		kkFile.actionType = KKFile.ACTION_TYPE.RECEIVER;
		KKFileManager.getInstance().saveKKFile(kkFile);
		// Passing the cached callback makes a finished download refresh this list through the
		// handler.
		DownloadRecordManager.getInstance().startDownload(rid,kkFile.path,getCallBack(rid));
		Toast.makeText(context, "已加入下载队列", Toast.LENGTH_SHORT).show();
	}
	/**
	 * 另外一种菜单选择弹出形式
	 * @param gFile
	 */
	private void showSingleSheet(final GroupFile gFile){
		RoundActionSheet actionSheet = new RoundActionSheet(this);
		String[] menuStr = {getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg),getResources().getString(R.string.m07_record_action_sheet_menu_cancel)};
		actionSheet.addMenu(menuStr, -1);
		actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener(){

			@Override
			public void onItemClick(int pos) {
				// Only position 0 forwards; the cancel entry does nothing. This menu uses gFile
				// directly instead of the adapter index.
				if(pos == 0){
					KKFile kkFile=GroupFile.convertGroupFileToKKFile(gFile);
					ChatModule.getInstance().forwardFileMessage(kkFile, null);
				}
			}
		});
		actionSheet.show();
	}
}
