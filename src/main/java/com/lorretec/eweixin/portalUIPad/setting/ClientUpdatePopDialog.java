/*
 * Builds the About page of the settings dialog stack, which offers a client update when one is
 * available. initView reads the current and newest versions from ClientUpdateModule and compares
 * their codes. If the newest is higher, it sets up the button and progress bar from the state of
 * the download task, using newVersion.innerCode as the task id. Download events go through
 * callBack into handler, which switches the button between progress, retry and install. app_name
 * is read in initView, so onCreate has to run before onCreateView; onDestory unregisters callBack
 * with the same task id.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.clientUpdate.ClientVersion;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogManager;

import java.io.File;

public class ClientUpdatePopDialog extends TitleManagePopDialog{
	/**
	 * Tag passed to Log.info for this page's log lines.
	 */
	private static String TAG = "setting.CheckVerion";
	private String app_name;

	/**
	 * Built in initView and handed to the transfer manager for the package task; onDestory removes
	 * it again with the same task id.
	 */
	private TransferCallBack callBack;

	/**
	 * Path of the finished package, written by both onFinish and the finish message, and read when
	 * the install button is clicked.
	 */
	private String pathString;

	/**
	 * Set in initView and never null after it, because a placeholder is put in when the module has
	 * no newer version.
	 */
	ClientVersion newVersion;

	public ClientUpdatePopDialog(Context context){
		super(context);
	}

	@Override
	public void onCreate() {
		app_name = context.getResources().getString(R.string.m05_str_clientupdate_app_name);
	}

	@Override
	public void onCreateView() {
		this.setContentView(R.layout.pad_m05_check_version_dialog);
		initView();
	}

	private void initView(){
		setTitleName(context.getResources().getString(R.string.r_m05_l_about));
		setLeftStr(context.getResources().getString(R.string.pad_m05_str_setting_title_back));
		setFilletBg();

		ClientVersion currentVersion = ClientUpdateModule.getInstance().getCurrentVersion();
		newVersion = ClientUpdateModule.getInstance().getNewVersion();
		
		// The placeholder keeps later reads of newVersion, including the task id in onDestory,
		// away from null; with innerCode 0 the task id becomes "0".
		if(newVersion == null){
			//当前已经是最新版本
			newVersion = new ClientVersion();
			newVersion.code = "v";
			newVersion.visibleVersion = "v";
			newVersion.packageSize = 0;
			newVersion.innerCode = 0;
			newVersion.digest = "";
		}

		final ImageView newTip = (ImageView) contentView.findViewById(R.id.new_tip);
		final Button sure = (Button) contentView.findViewById(R.id.download_btn);
		// Cleared here; each task-state branch below sets its own label, and any state the
		// branches don't match leaves it empty with no click listener.
		sure.setText("");
		final ProgressBar downLoad = (ProgressBar) contentView.findViewById(R.id.pb);
		final RelativeLayout downLoadLine = (RelativeLayout) contentView.findViewById(R.id.download_line);
		final FrameLayout downFrame = (FrameLayout) contentView.findViewById(R.id.down_frame);
		LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.check_update_bg1);
		ImageView logoView = (ImageView) contentView.findViewById(R.id.iv_logo);
		TextView declareView = (TextView) contentView.findViewById(R.id.tv_declare);

		// Only logged; the spaces are HTML entities.
		String packageNameString = app_name + " &nbsp; &nbsp;" + newVersion.visibleVersion;
		Log.info(TAG, packageNameString);
		int packageSizeInt = newVersion.packageSize;
		// Converts bytes to megabytes rounded to two decimals: 3,000,000 / 1,048,576 ≈ 2.861,
		// times 100 is 286.1, Math.round gives 286, and dividing by 100 gives 2.86.
		float packageSizeMb = (float) Math.round(packageSizeInt / (1.0f * 1024 * 1024) * 100) / 100;

		ImageView  appIconView = (ImageView) contentView.findViewById(R.id.app_icon);
		TextView kkVersionView = (TextView) contentView.findViewById(R.id.kk_version);
		TextView visible_version = (TextView) contentView.findViewById(R.id.kk_version_visible);

		
		// Starts the package download; used by the download button and, after a failure, to retry.
		final View.OnClickListener downloadClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Records an upgrade action in the setup scene before the download starts.
				ActionStats actionStats = new ActionStats(ActionStats.SceneType.SETUP, ActionStats.SceneAction.UPGRADE,"","");
				StatsManager.writeActionStats(actionStats);

				// Swaps the button for the progress frame at once, before any progress event comes
				// in.
				sure.setVisibility(View.GONE);
				downFrame.setVisibility(View.VISIBLE);

				// The task id is innerCode as a string; the same id is used for the state lookup,
				// the progress and save-path queries and the callback removal.
				DEngineInterface.getInstance().getTransferManager().downloadClientPkg(""+newVersion.innerCode, callBack);

				// Also tells the update module that the download of this version has started.
				ClientUpdateModule.getInstance().startDownloadPKG(""+newVersion.innerCode);

			}
		};

		// The callback posts messages here so the view changes run on the thread that built this
		// handler. what 1 is progress with the percentage in arg1; what 2 is finished with the
		// package path in obj; what 3 is failure, which offers the download again.
		@SuppressLint("HandlerLeak")
		final Handler handler = new Handler(){
			// Each message matches exactly one of the three what values; any other value changes
			// nothing.
			public void handleMessage(android.os.Message msg){
				if(msg.what == 1) {
					sure.setVisibility(View.GONE);
					downFrame.setVisibility(View.VISIBLE);
					int progress = msg.arg1;
					downLoad.setProgress(progress);
				}
				if(msg.what == 3){
					sure.setVisibility(View.VISIBLE);
					sure.setText(context.getResources().getString(R.string.pad_m05_update_donwload_new_version));
					sure.setOnClickListener(downloadClick);
					downFrame.setVisibility(View.GONE);
				}
				if(msg.what == 2){
					sure.setVisibility(View.VISIBLE);
					sure.setText(context.getResources().getString(R.string.m05_str_clientupdate_install));
					downFrame.setVisibility(View.GONE);
					// Takes the path from the message, so the install click uses the path of the
					// download that just finished.
					pathString = (String) msg.obj;
					Log.info("TAG", "PKGpath>>" + pathString);
					// Turns the button into an installer launch: an ACTION_VIEW intent for the
					// file Uri with the Android package MIME type.
					sure.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.fromFile(new File(pathString)),"application/vnd.android.package-archive");
							mContext.startActivity(intent);
						}
					});

					// Closes the pop dialog through the manager as soon as the download has
					// finished.
					PopDialogManager.getInstance().close();
				}

			}
		};

		// Progress, finish and failure change the views. Stop and pause leave them as they are.
		callBack = new TransferCallBack() {//下载监控回调
			@Override
			public void onStop(String taskid) {
			}

			@Override
			public void onProgress(String taskid, int progress) {
				// A new Message per event, sent to handler so that the view changes run on the
				// handler's thread and not on the thread that calls the callback.
				Message msg = new Message();
				msg.what = 1;
				msg.arg1 = progress;
				handler.sendMessage(msg);
			}

			@Override
			public void onPause(String taskid) {
			}

			@Override
			public void onFinish(String taskid, String path) {
				Message msg = new Message();
				msg.what = 2;
				msg.obj = path;
				// Stores the path here as well as in the message, before the handler runs.
				pathString = path;
				Log.info("TAG", path);
				handler.sendMessage(msg);

			}

			@Override
			public void onFailed(String taskid, int errorcode, String errorMessage) {
				// The error code and message are dropped; the handler only shows the download
				// button again.
				handler.sendEmptyMessage(3);
			}
		};

		boolean needUpdate = false;
		// A positive result from compareVersionCode means the newest version is higher than the
		// installed one.
		if(ClientUpdateModule.compareVersionCode(newVersion.code, currentVersion.code)>0){
			needUpdate = true;
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// No update: the download row and the new badge are hidden, and only the installed visible
		// version is shown.
		if(!needUpdate){
			downLoadLine.setVisibility(View.GONE);
			newTip.setVisibility(View.GONE);
			visible_version.setText(currentVersion.visibleVersion);
		}else{
			downLoadLine.setVisibility(View.VISIBLE);
			newTip.setVisibility(View.VISIBLE);
			//版本比当前版本要高,检测是否本地存在了最新的版本
			TransferManagerInterface.TaskState taskState = DEngineInterface.getInstance().getTransferManager().getTaskState(""+newVersion.innerCode);
			if(TransferManagerInterface.TaskState.DOWNLOADING == taskState){

				sure.setVisibility(View.GONE);
				downFrame.setVisibility(View.VISIBLE);

				int progress = TransferManager.getInstance().getClientPkgProgress(""+newVersion.innerCode);
				Log.info(TAG, ">>progress====" + progress);
				// Online, the stored progress is shown. Offline, the button shows a disabled
				// offline notice in place of the progress frame.
				if(UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN){
					downLoad.setProgress(progress);
				}else if(UserManager.getInstance().getUserState() == User.UserState.OFFLINE_LOGIN){

					sure.setVisibility(View.VISIBLE);
					sure.setEnabled(false);
					sure.setText(context.getResources().getString(R.string.m05_str_clientupdate_offline_alert));
					downFrame.setVisibility(View.GONE);

				}

				// Attaches callBack to the running task so its later progress, finish or failure
				// reaches this dialog.
				DEngineInterface.getInstance().getTransferManager().downloadClientPkg(""+newVersion.innerCode, callBack);

			}else if(TransferManagerInterface.TaskState.FINISH == taskState){

				downFrame.setVisibility(View.GONE);
				sure.setVisibility(View.VISIBLE);
				sure.setText(context.getResources().getString(R.string.m05_str_clientupdate_install));
				sure.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						downFrame.setVisibility(View.GONE);
						newTip.setVisibility(View.GONE);
						Intent intent = new Intent(Intent.ACTION_VIEW);
						//通过 newVersion 的 innerCode
						String apkPath = TransferManager.getInstance().getClientPkgSavePath(""+newVersion.innerCode);
						intent.setDataAndType(Uri.fromFile(new File(apkPath)),"application/vnd.android.package-archive");
						mContext.startActivity(intent);
					}
				});
			}else if(TransferManagerInterface.TaskState.NOT_EXIST == taskState){

				sure.setText(context.getResources().getString(R.string.pad_m05_update_donwload_new_version));
				sure.setVisibility(View.VISIBLE);
				downFrame.setVisibility(View.GONE);
				if(UserManager.getInstance().getUserState() == User.UserState.OFFLINE_LOGIN){

					sure.setVisibility(View.VISIBLE);
					sure.setEnabled(false);
					sure.setText(context.getResources().getString(R.string.m05_str_clientupdate_offline_alert));
				}

				sure.setOnClickListener(downloadClick);
			}
		}
	}

	@Override
	public String getItemId() {
		// Identifier this dialog reports to the pop dialog framework.
		return "ClientUpdate";
	}

	@Override
	protected void onClickLeft() {
		// The back button returns to the previous dialog on the manager's stack.
		PopDialogManager.getInstance().back();
	}

	@Override
	public void onDestory(){
		super.onDestory();
		// Runs after the parent's cleanup, so the transfer manager stops calling into this
		// destroyed dialog's handler.
		DEngineInterface.getInstance().getTransferManager().removeClientCallBack(""+newVersion.innerCode, callBack);
	}

}
