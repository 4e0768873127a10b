/*
 * Shows the user's download records in a swipeable list and lets them open, forward, delete,
 * pause, resume or retry each one; in select mode it instead hands a downloaded file to
 * FileChooser. Transfer callbacks and delete threads do not touch views. They post REFRESH,
 * REFRESH_STATE or REFRESH_ALL to the handler built in childOnCreate, which then redraws, reloads
 * one record or reloads the whole list. The adapter's curRid holds the rid of the row that last
 * opened the action sheet or delete dialog, and those menus act on it. A broadcast receiver pauses
 * every downloading task when the connection state becomes UN_CONNECT.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SimpleSwipeListener;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.commonUI.swipe.adapters.BaseSwipeAdapter;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadRecordActivity extends TitleManageActivity {

	/**
	 * Base for the message codes below, which gives REFRESH 10001, REFRESH_STATE 10002 and
	 * REFRESH_ALL 10003.
	 */
	public final static int HANDLE_MASK = 10000;

	/**
	 * Redraws every row without reloading data; sent on each progress callback, so the adapter's
	 * refresh throttles it.
	 */
	public final static int REFRESH = HANDLE_MASK + 1;

	/**
	 * Reloads one record from the manager and redraws; the record's rid travels in Message.obj.
	 */
	public final static int REFRESH_STATE = HANDLE_MASK + 2 ;

	/**
	 * Closes open swipe rows, reloads the full list from the manager in TIME_DESC order and
	 * updates the empty placeholder.
	 */
	public final static int REFRESH_ALL = HANDLE_MASK + 3 ;

	/**
	 * Created in childOnCreate; every callback from getCallBack dereferences it, so no download
	 * may be started through this activity before it exists.
	 */
	Handler handler ;

	/**
	 * Registered in childOnCreate and unregistered in onDestroy.
	 */
	BroadcastReceiver receiver ;

	/**
	 * Formats the create time shown in the info line of finished records, to the minute.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm") ;

	TopMenuGridPopuwindow sortWindow;

	/**
	 * FILE_BROWSER enables swiping, the redownload dialog and the file viewer. SELECT_FILE limits
	 * the list to successful records and passes a tapped file to FileChooser. The value is
	 * replaced from the "type" intent extra.
	 */
	DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;

	RoundActionSheet actionSheet ;

	/**
	 * One callback per rid. It is reached only through the synchronized getCallBack because that
	 * method runs both on the UI thread and on the worker threads started by the control button.
	 */
	Map<String , TransferCallBack> cbMap = new HashMap<String , TransferCallBack>();

	/**
	 * Returns the cached callback for rid or builds and stores one, so repeated starts of a task
	 * share a single instance. Each event only posts a message: progress posts REFRESH, finish
	 * posts REFRESH_ALL, and stop, pause or failure post REFRESH_STATE carrying the rid.
	 */
	private synchronized TransferCallBack getCallBack(String rid){
		TransferCallBack callBack = cbMap.get(rid) ;
		if(callBack == null){
			callBack = new TransferCallBack() {
				@Override
				public void onStop(String rid) {
					// The rid in obj lets the handler reload only this row instead of the whole
					// list.
					Message msg = handler.obtainMessage();
					msg.what = REFRESH_STATE ;
					msg.obj = rid ;
					handler.sendMessage(msg) ;
				}

				@Override
				public void onProgress(String rid, int process) {
					handler.sendEmptyMessage(REFRESH);
				}

				@Override
				public void onPause(String rid) {
					Message msg = handler.obtainMessage();
					msg.what = REFRESH_STATE ;
					msg.obj = rid ;
					handler.sendMessage(msg) ;
				}

				@Override
				public void onFinish(String rid, String path) {
					// A finished download reloads the whole list rather than a single row.
					handler.sendEmptyMessage(REFRESH_ALL);
				}

				@Override
				public void onFailed(String rid, int errorCode, String errorDescription) {
					Message msg = handler.obtainMessage();
					msg.what = REFRESH_STATE ;
					msg.obj = rid ;
					handler.sendMessage(msg) ;
				}
			} ;

			cbMap.put(rid,callBack);
		}
		return callBack ;
	}


	@Override
	protected void onClickBack(){
		super.onClickBack();
		finish();
	}

	@Override
	protected void onClickPlusIcon(){
		super.onClickPlusIcon();
		sortWindow.show();
	}

	/**
	 * Builds the sheet shown by a successful row's control button. Item 0 forwards the file to
	 * chat and item 1 deletes the record; item 2 has no branch here.
	 */
	private void initActionSheet(){
		actionSheet = new RoundActionSheet(this);
		String[] menuStr = {
				getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg) ,
				getResources().getString(R.string.m07_record_action_sheet_menu_delete) ,
				getResources().getString(R.string.m07_record_action_sheet_menu_cancel)} ;
		actionSheet.addMenu(menuStr , 1);
		actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
			@Override
			public void onItemClick(int itemPos) {
				// curRid was set by the control button or the delete button just before the sheet
				// or dialog was shown.
				String rid = adapter.getCurrentShowMenuIndex() ;
				DownloadRecord record = DownloadRecordManager.getInstance().getDownloadRecord(rid) ;
				if(itemPos == 0){
					//发送消息
					if(record != null){
						// A record whose type is WEBVIEW_TASK and whose file is gone cannot be
						// forwarded, so only a toast is shown. Other records are forwarded only
						// when KKFileManager finds a KKFile for the path.
						if(record.recordType == DownloadRecord.DOWNLOAD_RECORD_TYPE.WEBVIEW_TASK
								&& !FileUtil.exist(record.savePath)){
							Toast.makeText(context, getResources().getString(R.string.m07_record_action_dialog_hint_no_local_file_select_mode), Toast.LENGTH_SHORT).show();
						}else{
							KKFile kkFile = KKFileManager.getInstance().getKKFile(record.savePath);
							if(kkFile != null)
								ChatModule.getInstance().forwardFileMessage(kkFile , null);
						}
					}
				}else if(itemPos == 1){
					//删除
					if(record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS &&
							!FileUtil.exist(record.savePath)){
						// A successful record whose file no longer exists is removed, with
						// deleteFile true, without asking. Every other case goes through the
						// confirmation dialog.
						adapter.deleteItem(adapter.getCurrentShowMenuIndex() , true);
					}else
						showDeleteDialog();
				}

			}
		});
	}

	private void initSortWindow(){
		// The 24dp argument is converted to pixels for the current screen density.
		sortWindow = new TopMenuGridPopuwindow(this , AndroidUtil.dip2px(context , 24));
		sortWindow.initDefault();
		sortWindow.setOnItemClickListener(new TopMenuGridPopuwindow.OnItemClickListener() {
			@Override
			public void onItemClick(MenuBean menuBean) {
				// The classify screen receives the tapped menu's name as its title, the current
				// visit type, the SUCCESS_RECORD sort and the menu id as the mime type.
				Intent intent = new Intent(context , FileClassifyActivity.class);
				intent.putExtra("title" , menuBean.menuName);
				intent.putExtra("type" , visitType.ordinal());
				intent.putExtra("sortType" , KKFile.SORT_TYPE.SUCCESS_RECORD.ordinal());
				intent.putExtra("mimeType" , menuBean.menuId);
				startActivity(intent);
			}
		});
	}

	/**
	 * Asks before deleting the record named by curRid. The flag given to onSureClick is passed
	 * straight on as deleteFile, so it decides whether the local file is removed along with the
	 * record.
	 */
	private void showDeleteDialog(){
		OptionDialog dialog = new OptionDialog(context) ;
		dialog.showOption(true , true);
		dialog.setTitleStr(context.getResources().getString(R.string.m07_record_action_dialog_title));
		dialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
		dialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
		dialog.setMessage(context.getResources().getString(R.string.m07_record_action_dialog_hint_delete_local_file));
		dialog.setClickListener(new OptionDialog.OnPopuClickListener() {
			@Override
			public void onSureClick(boolean optionClick) {
				adapter.deleteItem(adapter.getCurrentShowMenuIndex() , optionClick) ;
			}

			@Override
			public void onCancelClick() {

			}
		});
		dialog.show();
	}

	@Override
	protected void childOnCreate(){
		super.childOnCreate();
		setContentView(R.layout.m07_filemanage_record_activity);

		// The extra is an ordinal into VISIT_TYPE and defaults to FILE_BROWSER; a value outside
		// the enum makes values()[type] throw.
		int type = getIntent().getIntExtra("type" , DownloadRecordManager.VISIT_TYPE.FILE_BROWSER.ordinal());
		visitType = DownloadRecordManager.VISIT_TYPE.values()[type];

		setPlusIconText(context.getResources().getString(R.string.m07_record_tabbar_minetype));

		setTitleName(context.getResources().getString(R.string.m07_record_activity_title_mydownload));

		initActionSheet();

		initSortWindow();


		// A Handler built with no arguments binds to the looper of the thread running
		// childOnCreate. Every callback therefore updates the adapter on that thread, and its
		// messages wait until the current call returns.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what){
					case REFRESH :
						adapter.refresh();
						break ;
					case REFRESH_STATE:
						// Posted both by callbacks and by the control button's delayed messages.
						String rid = (String)msg.obj ;
						adapter.refreshState(rid);
						break ;
					case REFRESH_ALL:
						adapter.closeAllItems() ;
						List<DownloadRecord> recordList = DownloadRecordManager.getInstance().getDownloadRecordsForShow(KKFile.ORDER_TYPE.TIME_DESC);
						adapter.setData(recordList);
						checkNoFiles() ;
						break ;
					default:
						break ;
				}
			}
		};

		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Only this action is registered below, so the check filters nothing else.
				if(intent.getAction().equals("cn.com.cyrotor.learning.easyMI.cmdConnStateChange")){
					CommunicatorManagerInterface.ConnState state = (CommunicatorManagerInterface.ConnState)intent.getSerializableExtra("easyMI.cmdConnState") ;
					// On disconnect each task from getDownloadingTask is paused, so the list later
					// shows the pause state.
					if(state == CommunicatorManagerInterface.ConnState.UN_CONNECT){
						List<DownloadRecord> list = DownloadRecordManager.getInstance().getDownloadingTask() ;
						for(DownloadRecord record : list){
							DownloadRecordManager.getInstance().pauseDownload(record.rid);
						}
					}
				}
			}
		} ;
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.cyrotor.learning.easyMI.cmdConnStateChange");
		registerReceiver(receiver , filter) ;

		listView = (ListView) findViewById(R.id.record_listView);
		List<DownloadRecord> recordList = null ;
		// Select mode lists only successful records, because only those have a file to choose.
		if(visitType == DownloadRecordManager.VISIT_TYPE.SELECT_FILE)
			recordList = DownloadRecordManager.getInstance().getDownloadRecordOnlySuccess(KKFile.ORDER_TYPE.TIME_DESC) ;
		else
			recordList = DownloadRecordManager.getInstance().getDownloadRecordsForShow(KKFile.ORDER_TYPE.TIME_DESC);

		 // Restarts every task the manager reports as downloading and attaches this activity's
		 // callbacks. This runs before adapter is assigned. A callback that fires at once still
		 // only posts to the handler, and that message is processed after childOnCreate returns,
		 // when adapter is set.
		 recoverDownloadingTask() ;

		adapter = new DownloadRecordAdapter(recordList);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//列表item点击事件监听
				//如果当前处于滑动打开编辑模式 ，就只关闭所有的item
				if(adapter.isInEditMode()){
					// While any row is swiped open, a tap only closes rows and opens nothing.
					adapter.closeAllItems();
				}else{
					//文件下载成功,查看文件
					Log.info("BaseActivity","onItemClick position >> " + position);
					// Rows named "fake" are skipped here, and only SUCCESS records react.
					final DownloadRecord record = (DownloadRecord)adapter.getItem(position) ;
					//如果是title不响应点击事件
					if(!record.name.equals("fake") && record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS){
						File file = new File(record.savePath);
						if(!file.exists()) {
							// The file is missing, so its KKFile is marked unavailable and the
							// redraw shows the not-available flag.
							KKFileManager.getInstance().updateKKFileState(record.savePath,false);
							adapter.notifyDataSetChanged();
							if(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER) {
								OptionDialog dialog = new OptionDialog(context);
								dialog.showOption(false , true);
								dialog.setTitleStr(context.getResources().getString(R.string.m07_record_action_dialog_title));
								dialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
								dialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
								dialog.setMessage(context.getResources().getString(R.string.m07_record_action_dialog_hint_no_local_file));
								dialog.setClickListener(new OptionDialog.OnPopuClickListener() {
									@Override
									public void onSureClick(boolean optionClick) {
										// Redownload: drop the old transfer task, set the create
										// time to now, start again with the shared callback for
										// this rid, then reload the whole list.
										TransferManager.getInstance().deleteFileTask(record.rid) ;
										DownloadRecordManager.getInstance().updateRecordCreateTime(record.rid,System.currentTimeMillis()) ;
										DownloadRecordManager.getInstance().startDownload(record.rid,record.savePath,getCallBack(record.rid)) ;
										handler.sendEmptyMessage(REFRESH_ALL);
									}

									@Override
									public void onCancelClick() {

									}
								});
								dialog.show();
							}else{
								//针对在选择模式下面选择到无本地文件的历史记录
								if(record.recordType == DownloadRecord.DOWNLOAD_RECORD_TYPE.WEBVIEW_TASK){
									Toast.makeText(context, context.getResources().getString(R.string.m07_record_action_dialog_hint_no_local_file_select_mode), Toast.LENGTH_SHORT).show();
								}else{
									KKFile kkFile = KKFileManager.getInstance().getKKFile(record.savePath);
									FileChooser.setChooseFilePath(kkFile);
								}
							}

						}else{
							// The file exists. In browser mode the viewer receives both its path
							// and the KKFile; in select mode the file is chosen.
							KKFile kkFile = KKFileManager.getInstance().getKKFile(record.savePath);
							if(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER){
								Intent intent = new Intent(context, ShowFileContentActivity.class);
								intent.putExtra("kkFile",record.savePath);
								intent.putExtra("kkFileObj",kkFile) ;
								startActivity(intent);
							}else{
								//选择文件
								FileChooser.setChooseFilePath(kkFile);
							}
						}
					}
				}

			}
			});

		no_files = (RelativeLayout)findViewById(R.id.no_files);
		checkNoFiles();
	}


	/**
	 * Must run after no_files is looked up and after every full reload. An empty list shows the
	 * placeholder and any other count hides it.
	 */
	private void checkNoFiles() {
		if(adapter.getCount() == 0){
			no_files.setVisibility(View.VISIBLE);
		}else{
			no_files.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onResume(){
		super.onResume();
		// Redraws on return, so not-available flags and sizes reflect files changed while the
		// activity was away. adapter is null only if childOnCreate has not built it.
		if(adapter != null)
			adapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// unregisterReceiver throws if the receiver is not registered; the exception is logged
		// instead of crashing onDestroy.
		try{
			if(receiver != null)
				unregisterReceiver(receiver);
		}catch (Exception e){
			Log.error("BaseActivity","" ,e);
		}

	}

	/**
	 * Same loop as the one in childOnCreate: each task still marked downloading is started again
	 * with its cached callback, so its progress reaches this list.
	 */
	private void recoverDownloadingTask(){
		 List<DownloadRecord> list = DownloadRecordManager.getInstance().getDownloadingTask() ;
		for(DownloadRecord record : list){
			DownloadRecordManager.getInstance().startDownload(record.rid , record.savePath , getCallBack(record.rid));
		}
	}

	ListView listView ;

	DownloadRecordAdapter adapter ;

	RelativeLayout no_files ;

	////////////////////////////////////////DownloadRecordAdapter

	public class DownloadRecordAdapter extends BaseSwipeAdapter {

		/**
		 * Replaced wholesale by setData or one element at a time by refreshState. Header rows live
		 * in the list next to real records.
		 */
		List<DownloadRecord> recordList = null ;

		/**
		 * Last sampled progress per rid, used to work out the download speed between two binds.
		 */
		Map<String,SpeedInfo> speedInfoMap = new HashMap<String, SpeedInfo>() ;

		/**
		 * Keyed by each SwipeLayout view. The one-element array holds the position that view is
		 * currently bound to, so a recycled view's listener reports the right row.
		 */
		Map<SwipeLayout,int[]> swipePositions = new HashMap<SwipeLayout, int[]>() ;

		class SpeedInfo{
			public long lastFinishPart = 0 ;
			public long lastTime = 0 ;
		}

		public DownloadRecordAdapter(List<DownloadRecord> recordList){
			this.recordList = recordList ;
		}

		public void setData(List<DownloadRecord> recordList){
			this.recordList = recordList ;
			notifyDataSetChanged();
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

		/**
		 * Position of the open swipe row, or -1 when none is open.
		 */
		private int curOpenPos = -1 ;

		/**
		 * Tells onClose whether it may reset curOpenPos. It is cleared when one row opens while
		 * another is already open.
		 */
		private boolean needChange = true ;

		/**
		 * Also sets needChange back to true, so the next close after this check resets curOpenPos
		 * to -1.
		 */
		public boolean isInEditMode(){
			needChange = true ;
			return curOpenPos != -1 ;
		}

		/**
		 * Finds the row with this rid and swaps in a fresh copy from the manager, so a row that
		 * changed state shows its new state. For example, a DOWNLOADING record paused in the
		 * background is replaced by the manager's PAUSE record, and its state text and button
		 * change on the redraw. If the list is empty or the rid is not in it, nothing changes.
		 */
		public void refreshState(String rid){
			int index = -1 ;
			if(recordList.size() == 0){
				return ;
			}
			for(DownloadRecord record : recordList){
				if(record.rid.equals(rid)){
					index = recordList.indexOf(record);
					break ;
				}
			}
			//记录不在当前列表中
			if(index < 0){
				return ;
			}

			//需要重新获取
			DownloadRecord newRecord = DownloadRecordManager.getInstance().getDownloadRecord(rid);
			Log.debug("BaseActivity","set index >> " + index);
			recordList.set(index , newRecord);
			notifyDataSetChanged();
		}

		/**
		 * The manager call runs on a new thread. REFRESH_ALL then reloads the list on the
		 * handler's thread, so the removed row disappears only after the delete finishes.
		 */
		public void deleteItem(final String rid , final boolean deleteFile){
			new Thread(){
				public void run(){
					DownloadRecordManager.getInstance().deleteRecord(rid,deleteFile);
					handler.sendEmptyMessage(REFRESH_ALL);
				}
			}.start();
		}

		private long lastExecutingTime = 0 ;

		/**
		 * Redraws at most once per second. With lastExecutingTime 0, calls at 1000, 1500 and 2100
		 * ms give 1000-0=1000, which is not above 1000 and skipped; 1500-0=1500 runs;
		 * 2100-1500=600 is skipped.
		 */
		public void refresh(){
			long currentTime = System.currentTimeMillis();
			if(currentTime - lastExecutingTime > 1000){
				Log.info("BaseActivity","adapter refresh");
				lastExecutingTime = currentTime ;
				notifyDataSetChanged();
			}
		}

		@Override
		public int getItemViewType(int position) {
			DownloadRecord record = recordList.get(position) ;
			if(record.rid.equals("fake"))
				return 0 ;
			return 1 ;
		}

		@Override
		public int getViewTypeCount() {
			return 2 ;
		}

		private String curRid = "" ;

		/**
		 * Returns the rid stored in curRid, not a position.
		 */
		public String getCurrentShowMenuIndex(){
			return curRid ;
		}

		@Override
		public int getSwipeLayoutResourceId(int position) {
			return R.id.swipe;
		}

		@Override
		public View generateView(int position, ViewGroup parent) {
			View convertView ;
			DownloadRecord record = recordList.get(position) ;
			if(record.rid.equals("fake")){
				convertView = View.inflate(context, R.layout.m07_download_record_title, null);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT , AndroidUtil.dip2px(context , 24));
				convertView.setLayoutParams(params);
			}else{
				convertView = View.inflate(context, R.layout.m07_download_record_item, null);
			}
			return convertView ;
		}

		@Override
		public void fillValues(final int position, View convertView) {
			final DownloadRecord downloadRecord = recordList.get(position);

			if(downloadRecord.rid.equals("fake")){
				TextView title = (TextView)convertView.findViewById(R.id.title_name) ;
				title.setText(downloadRecord.name);
			}else{
				SwipeLayout swipeLayout = (SwipeLayout)convertView.findViewById(getSwipeLayoutResourceId(position));
				int[] posHolder = swipePositions.get(swipeLayout);
				// The swipe listener is attached only the first time a layout is seen. On later
				// binds only the holder's position is updated.
				if(posHolder == null){
					posHolder = new int[1];
					swipePositions.put(swipeLayout , posHolder);
					final int[] holder = posHolder ;
					swipeLayout.addSwipeListener(new SimpleSwipeListener(){
						@Override
						public void onOpen(SwipeLayout layout) {
							// If another row was already open, needChange is cleared so that a
							// later close event, such as one from the row that was open before,
							// leaves curOpenPos on the new row.
							if(curOpenPos == -1)
								needChange = true ;
							else
								needChange = false ;
							curOpenPos = holder[0] ;
						}

						@Override
						public void onClose(SwipeLayout layout) {
							if(needChange)
								curOpenPos = -1 ;
						}
					});
				}
				posHolder[0] = position ;
				//限制侧滑，下载管理可以，选择文件不可以
				swipeLayout.setSwipeEnabled(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER);

				ImageView recordIcon = (ImageView)convertView.findViewById(R.id.record_icon);
				TextView recordName = (TextView)convertView.findViewById(R.id.record_name) ;
				TextView recordInfo = (TextView)convertView.findViewById(R.id.info);
				ImageView controlButton = (ImageView)convertView.findViewById(R.id.controlButton);
				TextView stateText = (TextView)convertView.findViewById(R.id.state_text) ;
				final Button deleteButton = (Button)convertView.findViewById(R.id.delete);
				ImageView	notAvailable = (ImageView) convertView.findViewById(R.id.not_available_flag);

				//对布局重新设定大小和内容
				LinearLayout content = (LinearLayout)convertView.findViewById(R.id.content_line) ;
				// Size strategies are applied again on every bind, because views are reused.
				LayoutSizeStrategy layoutStrategy = new LayoutSizeStrategy(0 , 60 , 64 , 68) ;
				layoutStrategy.refreshSelf(content);

				ImageSizeStrategy iconStrategy = new ImageSizeStrategy(40);
				iconStrategy.refreshSelf(recordIcon);

				TextSizeStrategy nameStrategy = new TextSizeStrategy(16) ;
				nameStrategy.refreshSelf(recordName);
				TextSizeStrategy infoStrategy = new TextSizeStrategy(13);
				infoStrategy.refreshSelf(recordInfo);

				// Both listeners are replaced on every bind because they capture this bind's
				// record.
				deleteButton.setOnClickListener(null);
				deleteButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A successful record is deleted at once if its file is gone and otherwise
						// goes through the dialog. Every other state deletes the record and file
						// without asking.
						if(downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS) {
							//侧滑菜单中的删除按钮
							closeAllItems();
							curRid = downloadRecord.rid;
							if (!FileUtil.exist(downloadRecord.savePath)) {
								//本地文件已不存在，直接删除记录
								deleteItem(downloadRecord.rid, true);
							} else {
								showDeleteDialog();
							}
						}else{
							deleteItem(downloadRecord.rid,true);
						}

					}
				});

				//图标
				if(downloadRecord.mineType == KKFile.MIME_TYPE.IMAGE && downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS){
					if(!FileUtil.exist(downloadRecord.savePath)){
						recordIcon.setBackgroundResource(KKFile.getMineTypeIconRes(downloadRecord.mineType));
					}else{
						Bitmap bitmap = AsyncImageLoader.getImageThumbnail(downloadRecord.savePath, context) ;
						BitmapDrawable drawable = new BitmapDrawable(bitmap);
						recordIcon.setBackgroundDrawable(drawable);
					}
				}else
					recordIcon.setBackgroundResource(KKFile.getMineTypeIconRes(downloadRecord.mineType));

				//名称
				recordName.setText(downloadRecord.name);

				//信息
				long finishPart = DownloadRecordManager.getInstance().getDownloadRecordFinishPart(downloadRecord.rid);
				String info ;
				// Finished records show size and time. Others show downloaded/total, and a size
				// below zero shows the fixed placeholder text instead of a total.
				if(downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS){
					info = FileUtil.convertFileSize(downloadRecord.size) + " " + sdf.format(downloadRecord.createTime);
				}else{
					String s = downloadRecord.size < 0 ? "未知" : FileUtil.convertFileSize(downloadRecord.size) ;
					info = FileUtil.convertFileSize(finishPart) + "/" + s ;
				}
				recordInfo.setText(info);

				//下载状态
				stateText.setVisibility(View.VISIBLE);
				notAvailable.setVisibility(View.GONE);
				controlButton.setVisibility(View.VISIBLE);
				if(downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.NOT_START);
				else if(downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS){
					stateText.setVisibility(View.GONE);
					controlButton.setBackgroundResource(R.drawable.m07_download_success);
					// In browser mode a successful row keeps the success button, which opens the
					// action sheet. The not-available flag marks a missing file.
					controlButton.setVisibility(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER ? View.VISIBLE:View.GONE);
					File file = new File(downloadRecord.savePath) ;
					if(!file.exists()){
						notAvailable.setVisibility(View.VISIBLE);
					}

				}else if(downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED){
					stateText.setText(context.getResources().getString(R.string.m07_record_state_download_failed));
					controlButton.setBackgroundResource(R.drawable.m07_download_failed_selector);
				}
				else if(downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE){
					stateText.setText(context.getResources().getString(R.string.m07_record_state_download_paused));
					controlButton.setBackgroundResource(R.drawable.m07_download_pause_selector);
				}
				else if(downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING){
					// Speed is the change in finished bytes divided by the seconds since the
					// previous bind. For example, 512000 more bytes after 500 ms gives
					// 512000/0.5=1024000 bytes per second. The first bind, or a result of zero or
					// less, shows 0KB/S. Each bind stores a new sample.
					SpeedInfo lastSpeedInfo = speedInfoMap.get(downloadRecord.rid) ;
					if(lastSpeedInfo == null){
						stateText.setText("0KB/S");
						lastSpeedInfo = new SpeedInfo() ;
						lastSpeedInfo.lastFinishPart = finishPart ;
						lastSpeedInfo.lastTime = System.currentTimeMillis();
						speedInfoMap.put(downloadRecord.rid , lastSpeedInfo) ;
					}else{
						//计算速度
						long bytes = finishPart - lastSpeedInfo.lastFinishPart ;
						long currentTime = System.currentTimeMillis() ;
						float f = currentTime - lastSpeedInfo.lastTime ;
						float cosTimeFloat = f  / 1000.0f ;
						float speed = bytes / cosTimeFloat;
						if(speed > 0)
							stateText.setText(FileUtil.convertFileSize((long)speed) +"/S");
						else
							stateText.setText("0KB/S");
						SpeedInfo lastSpeedInfo1 = new SpeedInfo() ;
						lastSpeedInfo1.lastFinishPart = finishPart ;
						lastSpeedInfo1.lastTime = System.currentTimeMillis();
						speedInfoMap.put(downloadRecord.rid , lastSpeedInfo1) ;
					}
					controlButton.setBackgroundResource(R.drawable.m07_download_start_selector);
				}

				controlButton.setOnClickListener(null);
				controlButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch (downloadRecord.state){
							// A successful row opens the action sheet, with curRid set so the
							// sheet acts on this record.
							case SUCCESS:
								//下载成功，再次点击弹出actionSheet
								curRid = downloadRecord.rid ;
								actionSheet.show();
								break ;
							case FAILED:
								//下载失败，再次点击开启下载
								new Thread(){
									@Override
									public void run(){
										DownloadRecordManager.getInstance().startDownload(downloadRecord.rid,downloadRecord.savePath,getCallBack(downloadRecord.rid));
									}
								}.start();
								downloadRecord.state = DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING ;
								Message msg = handler.obtainMessage();
								msg.what = REFRESH_STATE ;
								msg.obj = downloadRecord.rid ;
								handler.sendMessageDelayed(msg , 500);
								break ;
							case PAUSE:
								//暂停下载，点击继续下载
								if(CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT){
									new Thread(){
										@Override
										public void run(){
											DownloadRecordManager.getInstance().startDownload(downloadRecord.rid,downloadRecord.savePath,getCallBack(downloadRecord.rid));
										}
									}.start();
									Message msg1 = handler.obtainMessage();
									msg1.what = REFRESH_STATE ;
									msg1.obj = downloadRecord.rid ;
									handler.sendMessageDelayed(msg1 , 500);
								}
								break ;
							case DOWNLOADING:
								//正在下载，点击暂停下载
								if(downloadRecord.recordType == DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK){
									new Thread(){
										@Override
										public void run(){
											DownloadRecordManager.getInstance().pauseDownload(downloadRecord.rid);
										}
									}.start();
									downloadRecord.state = DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE ;
									speedInfoMap.remove(downloadRecord.rid);
								}else{
									new Thread(){
										@Override
										public void run(){
											DownloadRecordManager.getInstance().stopDownload(downloadRecord.rid);
										}
									}.start();
									downloadRecord.state = DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED ;
									speedInfoMap.remove(downloadRecord.rid);
								}
								// After 500 ms the local state set above is replaced by the
								// manager's record.
								Message msg1 = handler.obtainMessage();
								msg1.what = REFRESH_STATE ;
								msg1.obj = downloadRecord.rid ;
								handler.sendMessageDelayed(msg1 , 500);
								break ;
							default:break;
						}
					}
				});
			}
		}
	}
}
