/*
 * Shows one chat file attachment and lets the user download, pause, resume and open it, with a
 * progress bar, a hint text and a single action button. childOnCreate reads the MessageResFile
 * from the intent, restores saved progress from DownloadRecordManager and draws the screen through
 * showDownloadInfo. The button calls doAction, which starts, pauses or opens the file depending on
 * downloadProgress. Download callbacks update the volatile downloadProgress and isDownloading
 * fields and post a command to innerHander, so the view is redrawn on the handler's thread. A
 * local broadcast for a recalled file stops the download and closes the screen after a prompt.
 */
package com.lorretec.eweixin.portalUI.chat;

import KK.EMessageSessionType;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.PhotoView;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.io.File;
import java.util.List;

/**消息详情-文件**/
public class ChatMessageFileActivity extends TitleManageActivity{
		
	/**
	 * Intent extra key holding the Serializable MessageResFile; childOnCreate casts and uses it
	 * with no null check, so every caller has to supply it.
	 */
	public static final String EXTRA_FILE = "EXTRA_FILE";
	
	private MessageResFile resFile;
	private LinearLayout ll_progress_bg;
	private LinearLayout ll_progress;
	private TextView tv_progress_hint;
	private Button btn_action;
	private LocalBroadcastManager mLocalBroadcastManager;
	private FileDownloadBroadReceiver receiver;
	/**
	 * Server-side message id read from the SERVER_MSG_ID extra, 0 when absent; it is used only in
	 * the download-success report.
	 */
	private int serverMsgId;
	
	/**
	 * Commands posted to innerHander by the download callbacks or the recall receiver; each one
	 * ends in a redraw or a prompt on the handler's thread.
	 */
	private static final int CMD_DOWNLOAD_FINISH = 1;
	private static final int CMD_DOWNLOAD_FAILED = 2;
	private static final int CMD_PROGRESS = 3;
	private static final int CMD_DOWNLOAD_PAUSED = 4;
	private static final int CMD_FILE_RECALL = 5;
	private volatile int downloadProgress;//-1标示没有下载，0-99标示部分下载进度，100标示下载完成
	/**
	 * Decides whether a partial download's button pauses or resumes, and whether onDestroy pauses
	 * the task; like downloadProgress it is written from callbacks and read on the UI thread.
	 */
	private volatile boolean isDownloading;
	
	/**
	 * Created with the no-argument constructor, so it is bound to the looper of the thread that
	 * builds the activity; callbacks post here instead of touching views directly.
	 */
	private Handler innerHander = new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
			case CMD_DOWNLOAD_FINISH:
				// downloadProgress is already 100 here, so the redraw after the save-path toast
				// switches the screen to its finished state.
				CustemToast.showToast(ChatMessageFileActivity.this, getResources().getString(R.string.m02_str_chat_file_save_to)+"["+resFile.filepath+"]");
				showDownloadInfo(); 
			    ChatSession session =ChatModule.getInstance().getChatSession(resFile.localSessionId);
			    ChatSessionMessage chatMsg=ChatModule.getInstance().getMessageByLocaMsgIDX(resFile.localSessionId, resFile.localMsgid);	
			    boolean isFlag=false;
		         // isFlag is true only for a P2P session whose typeId equals the current user ID;
		         // in that case no report is sent.
		         if(session!=null&&session.typeId==UserManager.getInstance().getCurrUserID()&&session.sessionType==EMessageSessionType.P2P)
		         {
		        	 isFlag=true;
		         }	      
				// The success report goes out only for P2P sessions whose message sender is not
				// the current user and where isFlag is false, and it is sent on a new thread
				// rather than the handler thread.
				if(session!=null && session.sessionType==EMessageSessionType.P2P && chatMsg.senderId !=UserManager.getInstance().getCurrUserID()){
					final boolean isFlag_=isFlag;
				new Thread(){
					public void run(){
						 if(!isFlag_)
			         {
			        	ChatModule.getInstance().sendFileDownloadSuccessReport(resFile.localSessionId,serverMsgId,resFile.filename,""+resFile.size);
			         }
					}
				}.start();
			}
				break;
			case CMD_DOWNLOAD_FAILED:
				// Failure code -210 also raises a centered tip with the m02_kk_file_prompt_expired
				// text before the normal redraw.
				if(msg.arg1==-210){
					CenterWindowTips alertView = new CenterWindowTips(ChatMessageFileActivity.this);
					alertView.setContentStr(getResources().getString(R.string.m02_kk_file_prompt_expired));
					alertView.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
					alertView.show();		
				}
				showDownloadInfo();
				break;
			case CMD_PROGRESS:
				showDownloadInfo();
				break;
			case CMD_DOWNLOAD_PAUSED:
				showDownloadInfo();
				break;	
				// Posted by FileDownloadBroadReceiver.
				case CMD_FILE_RECALL:
					showFileHasRecall();
					break;
			}
			
		}
	};
	
	/**
	 * The record id is appId + "_" + url; for example, appId "A" and url "u" give "A_u", the same
	 * form passed to onFailed. When the command connection is not CONNECT, nothing is recorded and
	 * cb.onFailed runs at once with code -1, so the screen gets CMD_DOWNLOAD_FAILED.
	 */
	private void downloadFile(String filepath,String url,TransferCallBack cb){
		String appId =AppModule.getInstance().getPlatformInnerAppID();
		if(CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT){
			DownloadRecord record = new DownloadRecord();
			record.rid= appId+ "_"+url;
			record.recordType=DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK;
			record.savePath=filepath;
			record.name=resFile.filename;
			record.createTime=System.currentTimeMillis();
			record.mineType= KKFile.getMineTypeFromName(resFile.filename);
			record.size= resFile.size;
			DownloadRecordManager.getInstance().createDownloadRecord(record);
			
			DownloadRecordManager.getInstance().startDownload(appId,url, filepath, cb);
		}else{
			cb.onFailed(appId+ "_"+url, -1, "");
		}
	}

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		
		setContentView(R.layout.activity_chatmsg_file);
		
		// Listens for kk.recallfile local broadcasts; onDestroy unregisters the same receiver.
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		receiver = new FileDownloadBroadReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("kk.recallfile");
		mLocalBroadcastManager.registerReceiver(receiver, intentFilter);
		
		//解析intent
		resFile = (MessageResFile) getIntent().getSerializableExtra(EXTRA_FILE);
		serverMsgId= getIntent().getIntExtra("SERVER_MSG_ID",0);
		
		//title
		TextView title=(TextView)findViewById(R.id.title);
		title.setText(getResources().getString(R.string.m02_l_chat_msg_file));
		//回退
		TextView back=(TextView)findViewById(R.id.back);
		back.setText(getResources().getString(R.string.m00_titlebar_back));
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                finish();
			}
		});

		
		ImageView iv_icon = (ImageView) findViewById(R.id.iv_icon);
		if(resFile.mimetype == null){
			iv_icon.setImageResource(R.drawable.icon_file_unknown2);
		}else if(resFile.mimetype.equals("application/msword")){
			iv_icon.setImageResource(R.drawable.icon_file_word2);
    	}else if(resFile.mimetype.equals("application/vnd.ms-excel")){
    		iv_icon.setImageResource(R.drawable.icon_file_excel2);
    	}else if(resFile.mimetype.equals("application/vnd.ms-powerpoint")){
    		iv_icon.setImageResource(R.drawable.icon_file_ppt2);
    	}else if(resFile.mimetype.startsWith("image/")){
    		iv_icon.setImageResource(R.drawable.icon_file_picture2);
    	}else if(resFile.mimetype.equals("text/plain")){
    		iv_icon.setImageResource(R.drawable.icon_file_txt);
    	}else if(resFile.mimetype.equals("application/pdf")){
    		iv_icon.setImageResource(R.drawable.icon_file_pdf2);
    	}else if(resFile.mimetype.equals("application/zip")){
    		iv_icon.setImageResource(R.drawable.icon_file_zip);
    	}else{
    		iv_icon.setImageResource(R.drawable.icon_file_unknown2);
    	}
		
		TextView tvFileName = (TextView) findViewById(R.id.file_name_tv);
		tvFileName.setText(resFile.filename);
		TextView tvFileLenght = (TextView) findViewById(R.id.file_lenght_tv);
		tvFileLenght.setText(resFile.size/1024+"KB");
		
		ll_progress_bg = (LinearLayout) findViewById(R.id.ll_progress_bg);
		ll_progress_bg.setBackgroundColor(getResources().getColor(R.color.bg_gray_color));
		ll_progress = (LinearLayout) findViewById(R.id.ll_progress);
		ll_progress.setBackgroundColor(getResources().getColor(R.color.kk6_main_app_color));
		
		btn_action = (Button) findViewById(R.id.btn_action);
		tv_progress_hint = (TextView) findViewById(R.id.tv_progress_hint);
		btn_action.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				doAction();
			}
		});
		
		
		//获取记录的文件下载进度
		int[] result = DownloadRecordManager.getInstance().getRecordFinishPart(AppModule.getInstance().getPlatformInnerAppID(),resFile.uri);
		downloadProgress=result[0];
    	// With no record, a file already present at filepath is treated as complete, so the screen
    	// opens in the finished state.
    	if(downloadProgress == -1){
    		isDownloading = false;
    		// 再次检查文件
    		String filepath = resFile.filepath;
    		if(new File(filepath).exists()){
    			downloadProgress = 100;
    		}
    	}else{
    		isDownloading=false;
    		if(result[1] ==1){
    			isDownloading=true;
    		}
    	}
    	
    	showDownloadInfo();
	}
	
	@SuppressLint("DefaultLocale")
	private void showDownloadInfo(){
		if(downloadProgress == -1){
			ll_progress_bg.setVisibility(View.INVISIBLE);
			tv_progress_hint.setVisibility(View.INVISIBLE);
			btn_action.setText(getResources().getString(R.string.m02_str_chat_file_download));
		}else if(downloadProgress == 100){
			ll_progress_bg.setVisibility(View.INVISIBLE);
			tv_progress_hint.setVisibility(View.VISIBLE);
			tv_progress_hint.setText(getResources().getString(R.string.m02_str_chat_file_download_finish));
			if(resFile.mimetype == null){
				btn_action.setBackgroundResource(R.drawable.btn_gray_normal);
				btn_action.setText(getResources().getString(R.string.m02_str_chat_file_unsupport_read));
				btn_action.setEnabled(false);
			}else if(resFile.mimetype.startsWith("image/")){
				//如果是pic类型的文件即图片 则显示在本页面中
				String gifString=resFile.filename.toLowerCase().substring(resFile.filename.lastIndexOf(".")+1);
				if(gifString.equals("gif")){
					    // GIFs are handed to ViewBigGifActivity with the file path, and this
					    // screen closes.
					    Intent intent = new Intent();
					    intent.setClass(getApplicationContext(), ViewBigGifActivity.class);
					    intent.putExtra("imagePath", resFile.filepath);
					    startActivity(intent);
					    finish();	
					
				}else{
					// Other images replace the child at index 1 of ll_root with a full-size
					// PhotoView of the decoded file on a black background.
					LinearLayout ll_root = (LinearLayout)findViewById(R.id.ll_root);
					ll_root.setBackgroundColor(Color.parseColor("#000000"));
					ll_root.removeViewAt(1);
					PhotoView photoView = new PhotoView(this);
					String filepath = resFile.filepath;
					Bitmap bitmap = BitmapFactory.decodeFile(filepath);
					photoView.setImageBitmap(bitmap);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
					ll_root.addView(photoView, lp);
				}
			}else{
				btn_action.setText(getResources().getString(R.string.m02_str_chat_file_open));
			}
		}else{// 显示部分下载进度
			//进度条的更新
			ll_progress_bg.setVisibility(View.VISIBLE);
			// The bar view is removed and added back so its new LayoutParams take effect.
			ll_progress_bg.removeView(ll_progress);
			// Width scales the 266dp track by percent, multiplying before dividing; at 50% on a
			// screen where 266dp is 532px, the width is 50*532/100 = 266px.
			int progressWidth =downloadProgress* AndroidUtil.dip2px(this, 266)/100;
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(progressWidth,LinearLayout.LayoutParams.MATCH_PARENT);
			lp.setMargins(0, 0, 0, 0);
			ll_progress_bg.addView(ll_progress, lp);
			//文字进度的更新
			tv_progress_hint.setVisibility(View.VISIBLE);
			// Downloaded KB is estimated from the percent; for example, 40% of 10240 bytes gives
			// 40*10240/1024/100 = 4, shown as 4KB/10KB.
			tv_progress_hint.setText("（"+getResources().getString(R.string.m02_str_chat_file_alread_download)+downloadProgress*resFile.size/1024/100+"KB/"+resFile.size/1024+"KB）");
			//按钮动作的更新
			if(isDownloading){
				btn_action.setText(getResources().getString(R.string.m02_str_chat_file_pause));
			} else {				
				btn_action.setText(getResources().getString(R.string.m02_str_chat_file_download));
			}
		}
	}
	
	/**
	 * At -1 a download starts. At 100 the file opens in an external viewer when its MIME type is
	 * known. At partial progress the button toggles between pause and resume.
	 */
	private void doAction(){
		
		if(downloadProgress == -1){
			startDownload();
		}else if(downloadProgress == 100){
			if(resFile.mimetype != null){
			    try {
			    	
			    	//新建一个Intent
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					//判断手机上是否有相应打开文件的应用
					String filepath = resFile.filepath;
					Uri uri = Uri.fromFile(new File(filepath));
					intent.setDataAndType(uri, resFile.mimetype);
					// Looks up activities for ACTION_VIEW with this file URI and MIME type; an
					// empty result shows an alert instead of launching. The launch uses the
					// application context, which is why FLAG_ACTIVITY_NEW_TASK is added.
					List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
					if (resolveInfos==null || resolveInfos.size()==0) {
						//手机内没有相应的应用可以打开该文件
						AlertDialogs dialogs =new AlertDialogs(this);
						dialogs.setTitle(getResources().getString(R.string.m02_str_chat_file_operate_fail));
						dialogs.setMessage(getResources().getString(R.string.m02_str_chat_file_open_app_no_install));
						dialogs.show(getWindow().getDecorView(), true, false);
					} else {
						getApplicationContext().startActivity(intent);
					}
			    } catch (ActivityNotFoundException e) {
			    	Toast.makeText(this, "sorry附件不能打开，请下载相关软件！", 500).show();
			    }
			}
		}else{
			if(isDownloading){// 下载中 → 暂停 : 改变标题，暂停下载
				isDownloading = false;
				btn_action.setText(getResources().getString(R.string.m02_str_chat_file_download));
				DownloadRecordManager.getInstance().pauseDownload(AppModule.getInstance().getPlatformInnerAppID(),resFile.uri);
			}else{//暂停中 → 下载 ： 改变标题，开启下载
				// The label is switched before startDownload so the pause text shows right away.
				btn_action.setText(getResources().getString(R.string.m02_str_chat_file_pause));
				startDownload();
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		// 销毁文件下载
		if(isDownloading){
			DownloadRecordManager.getInstance().pauseDownload(AppModule.getInstance().getPlatformInnerAppID(),resFile.uri);
		}
		
		//销毁广播接收器
		if(receiver!=null){
			mLocalBroadcastManager.unregisterReceiver(receiver);
		}
		
		super.onDestroy();
	}
	
	
	/**
	 * Marks the transfer active before the request is made. Each callback only writes the volatile
	 * fields and posts a command, leaving all view work to innerHander. onStop posts nothing, so a
	 * stopped task causes no redraw.
	 */
	private void startDownload(){
		Log.error("===", "startDownload()");
		String filepath=resFile.filepath;
		isDownloading=true;
		
		downloadFile(filepath,resFile.uri,new TransferCallBack() {
			public void onFinish(String taskId, String result) {
				downloadProgress = 100;
				isDownloading=false;
				innerHander.sendEmptyMessage(CMD_DOWNLOAD_FINISH);
			}
			public void onProgress(String taskId, int result) {
				downloadProgress = result;
				isDownloading=true;
				innerHander.sendEmptyMessage(CMD_PROGRESS);
			}
			public void onPause(String taskId) {
				isDownloading=false;
				innerHander.sendEmptyMessage(CMD_DOWNLOAD_PAUSED);
			}
			public void onStop(String taskId) {

			}
			public void onFailed(String taskId, int errorCode, String errMsg) {
				isDownloading=false;
				Message msg = innerHander.obtainMessage();
				msg.what = CMD_DOWNLOAD_FAILED;
				msg.arg1 = errorCode;
				innerHander.sendMessage(msg);
			}
		});
	}
	
	/**
	 * Stops the transfer for this URI, resets the button label and shows a tip; confirm and cancel
	 * both finish the activity.
	 */
	public void showFileHasRecall(){
		isDownloading=false; 
		isDownloading=false;
		btn_action.setText(getResources().getString(R.string.m02_str_chat_file_download));
		DownloadRecordManager.getInstance().stopDownload(AppModule.getInstance().getPlatformInnerAppID(), resFile.uri);
		CenterWindowTips alertView = new CenterWindowTips(this);
        alertView.setContentStr(getResources().getString(R.string.m02_str_chat_file_has_recall));
	    alertView.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
	    alertView.show();		
	    alertView.setClickListener(new CenterWindowTips.OnClickListener() {
			@Override
			public void onSureClick() {
				ChatMessageFileActivity.this.finish();
			}
			@Override
			public void onCancelClick() {
				ChatMessageFileActivity.this.finish();
			}
		});
	}
	
	
	
	/**
	 * Reacts only to "kk.recallfile" for this screen's file (its local path), forwarding it to
	 * innerHander as CMD_FILE_RECALL.
	 */
	public class FileDownloadBroadReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("kk.recallfile")
					&& resFile.filepath.equals(intent.getStringExtra("kk.recallfile_path"))){
				innerHander.sendEmptyMessage(CMD_FILE_RECALL);
			}
		}
	}
}
