/*
 * Builds the version screen, which compares the version offered by ClientUpdateModule with the
 * installed one. When there is no newer version, it shows only the current version. Otherwise it
 * shows the new version's details and a download/install button whose state follows the transfer
 * task for that version. The transfer callback only posts messages to a Handler, and the Handler
 * switches the views between the progress, failed and finished states. newVersion and callBack are
 * shared with onDestroy, which detaches the callback using the same task id. A QR code that points
 * at the server's download path is built from global config in both branches.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.QRcodeUtil;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.clientUpdate.ClientVersion;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;

import java.io.File;

public class ClientUpdateItem extends BaseItem{
    private static String TAG = "setting.CheckVerion";
	/**
	 * Set in initView and never left null there, because a placeholder is used when no new version
	 * exists. Its innerCode, as a string, is the task id for every transfer call.
	 */
	ClientVersion newVersion;
	private String app_name;
	private String pathString;
	/**
	 * Created in initView, passed to downloadClientPkg, and removed again in onDestroy.
	 */
	private TransferCallBack callBack;

	public ClientUpdateItem(Activity context) {
		super(context);
	}

	@Override
	public View getItemView() {
		View view = View.inflate(context, R.layout.pad_my_check_version, null);
		initView(view);
		return view;
	}

	private void initView(View view) {

		LinearLayout layout = (LinearLayout) view
				.findViewById(R.id.check_version);
		// A click listener makes the layout clickable, so it takes taps that would otherwise reach
		// views underneath it.
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		app_name = context.getResources().getString(R.string.m05_str_clientupdate_app_name);
		final TextView progressNum=(TextView) view.findViewById(R.id.progress);
		final ClientVersion currentVersion = ClientUpdateModule.getInstance()
				.getCurrentVersion();
		newVersion = ClientUpdateModule.getInstance().getNewVersion();
		// When no newer version is known, this placeholder (code "v", size 0, innerCode 0) lets
		// the later field reads and the version comparison run without a null check.
		if (newVersion == null) {
			newVersion = new ClientVersion();
			newVersion.code = "v";
			newVersion.visibleVersion = "v";
			newVersion.packageSize = 0;
			newVersion.innerCode = 0;
			newVersion.digest = "";
		}

		final TextView newVersionNotice = (TextView) view
				.findViewById(R.id.check_notify_text);
		LinearLayout textLayout = (LinearLayout) view
				.findViewById(R.id.check_update_bg1);
		ImageView mImageLogo = (ImageView) view.findViewById(R.id.iv_logo);
		TextView mTextDeclare = (TextView) view.findViewById(R.id.tv_declare);
		TextView packageName = (TextView) view.findViewById(R.id.softName);
		// This string is only logged; the view below is set from a separate string with a single
		// &nbsp;.
		String packageNameString=app_name + " &nbsp; &nbsp;" + newVersion.visibleVersion;
		final TextView newVersionNotice1 = (TextView) view
				.findViewById(R.id.check_notify_text1);
		Log.info(TAG, packageNameString);
		packageName.setText(Html.fromHtml(app_name+"&nbsp;"+newVersion.visibleVersion));
		TextView packageSize = (TextView) view.findViewById(R.id.pakageSize);
		int packageSizeInt = newVersion.packageSize;
		// bytes to MB, rounded to two decimals
		float packageSizeMb = Math.round((float) packageSizeInt
				/ (1024 * 1024) * 100) / 100f;
		// For example, 5,242,880 bytes gives 5.0 and shows "5.0M"; the placeholder size of 0 shows
		// "0.0M".
		packageSize.setText(packageSizeMb + "M");
		TextView back = (TextView) view
				.findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView title=(TextView) view.findViewById(R.id.title);
		title.setText(context.getResources().getString(R.string.r_m05_l_about));
		
		final LinearLayout versionBgLayout = (LinearLayout) view
				.findViewById(R.id.check_update_bg);
		final Button sure = (Button) view.findViewById(R.id.download_sure);
		final FrameLayout downFrame = (FrameLayout) view
				.findViewById(R.id.down_frame);
		downFrame.setVisibility(View.GONE);
		final ProgressBar downLoad = (ProgressBar) view
				.findViewById(R.id.down_load);
		TextView digestView = (TextView) view
				.findViewById(R.id.check_version_content);
		digestView.setText(newVersion.descs);
		ImageView appIcon = (ImageView) view.findViewById(R.id.app_icon);
		
		TextView kk_version = (TextView) view
				.findViewById(R.id.kk_version);
		TextView visible_version = (TextView) view
				.findViewById(R.id.kk_version_visible);
		
		LinearLayout mTvdownload_qr_layout = (LinearLayout) view
				.findViewById(R.id.linear_show_qr_code);
		LinearLayout mLinearShowProgree=(LinearLayout) view
				.findViewById(R.id.linear_show_progree);
		LinearLayout layout1=(LinearLayout) view
				.findViewById(R.id.download_qr_layout);
		layout1.setVisibility(View.VISIBLE);
		ImageView download_rq = (ImageView) view
				.findViewById(R.id.download_qr);
		TextView view1 = (TextView) view
				.findViewById(R.id.recommend_loading);
		 Bitmap mImg = null;
		 // The QR code encodes the configured server URL plus "serverj/download", with a '/' added
		 // when the URL lacks one. An empty setting makes the layout INVISIBLE, so it still takes
		 // up space.
		 String  webserver_http_url = ConfigManager.getInstance().getGlobalConfig(
	        		"kk_config_webserver_http_url","");
	        try {
	        	if( !TextUtils.isEmpty(webserver_http_url) ){
	        		boolean endsWith = webserver_http_url.endsWith("/");
	        		if( !endsWith){
		        		webserver_http_url += "/";
		        	}
	        		layout1.setVisibility(View.VISIBLE);
	        		mImg = QRcodeUtil.genQRCode( 
		            		webserver_http_url + "serverj/download", 
		            		AndroidUtil.dip2px(context, 180f));
	        	}else{
	        		layout1.setVisibility(View.INVISIBLE);
	        	}
	        	
			} catch (Exception e) {
				e.printStackTrace();
			}
	        if( mImg!=null ){
	        	download_rq.setImageBitmap(mImg);
	        }
		// Starts the package download; used by the download button and, after a failure, to retry.
		final View.OnClickListener downloadClick = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			    // The upgrade action is recorded before the download starts.
			    ActionStats actionStats = new ActionStats(ActionStats.SceneType.SETUP, ActionStats.SceneAction.UPGRADE, "", "");
			    StatsManager.writeActionStats(actionStats);
			    
			    sure.setVisibility(View.GONE);
				downFrame.setVisibility(View.VISIBLE);
				// The task id passed here must match the one used later for getTaskState,
				// getClientPkgProgress, getClientPkgSavePath and removeClientCallBack. The engine
				// transfer manager is given the callback, and ClientUpdateModule is told about the
				// same id.
				DEngineInterface.getInstance().getTransferManager()
						.downloadClientPkg("" + newVersion.innerCode,callBack);
				ClientUpdateModule.getInstance().startDownloadPKG(
						"" + newVersion.innerCode);

			}
		};

		// The transfer callbacks hand work to this Handler through messages, so view changes run
		// on the thread that built the view. what 1 carries a percentage in arg1; what 2 carries
		// the saved package path in obj; what 3 reports a failed download.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				
				// A progress message hides the button and shows the frame with the percentage, so
				// the screen moves into the downloading state even if it was showing something
				// else.
				if (msg.what == 1) {
					sure.setVisibility(View.GONE);
					versionBgLayout.setVisibility(View.VISIBLE);
					newVersionNotice.setText(context.getResources().getString(
							R.string.m05_str_clientupdate_new_version)
							+ newVersion.visibleVersion + context.getResources().getString(
							R.string.m05_str_clientupdate_need_update));
					downFrame.setVisibility(View.VISIBLE);

					int progress = msg.arg1;
					progressNum.setText(context.getResources().getString(
							R.string.m05_str_clientupdate_downloading)
							+ "(" + progress + "%)");
					downLoad.setProgress(progress);

				}
				// On failure the button returns to "download" and downloadClick is bound again, so
				// a tap starts a new attempt.
				if (msg.what == 3) {
					sure.setVisibility(View.VISIBLE);
					sure.setText(context.getResources().getString(
							R.string.m05_str_clientupdate__download));
					downFrame.setVisibility(View.GONE);
					sure.setOnClickListener(downloadClick);
				}
				if (msg.what == 2) {
					
					sure.setVisibility(View.VISIBLE);
					newVersionNotice.setText(context.getResources().getString(
							R.string.m05_str_clientupdate_download_complete));
					sure.setText(context.getResources().getString(
							R.string.m05_str_clientupdate_install));
					downFrame.setVisibility(View.GONE);
					// The path is kept in the field because the install listener reads pathString
					// only when it is tapped.
					pathString = (String) msg.obj;
					Log.info("TAG", "PKGpath>>"+pathString);
					sure.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The install prompt uses ACTION_VIEW with the APK MIME type. It is
							// started from the activity that ActivityManager reports as current,
							// not from this item's context.
							Intent intent = new Intent("android.intent.action.VIEW");
							intent.setDataAndType(Uri.fromFile(new File(pathString)),
									"application/vnd.android.package-archive");
							ActivityManager.getInstance().getCurrActivity().startActivity(intent);
						}
					});
				}
			}
		};
		callBack = new TransferCallBack() {

			@Override
			public void onStop(String taskId) {

			}

			@Override
			public void onProgress(String taskId, int progress) {
				// onProgress runs outside the view code, so it only packs the percentage into a
				// message; onStop and onPause leave the views unchanged.
				Message msg = new Message();
				msg.what = 1;
				msg.arg1 = progress;
				handler.sendMessage(msg);

			}

			@Override
			public void onPause(String taskId) {

			}

			@Override
			public void onFinish(String taskId, String path) {
				Message msg = new Message();
				msg.what = 2;
				msg.obj = path;
				// onFinish passes the path both in msg.obj and through the field; the handler
				// overwrites the field from msg.obj in any case.
				pathString = path;
				Log.info("TAG", path);
				handler.sendMessage(msg);

			}

			@Override
			public void onFailed(String taskId, int errorCode, String errMsg) {
				handler.sendEmptyMessage(3);
			}

		};
		boolean needUpdate = false;
		// Only a positive result from compareVersionCode leads to the update branch. Equal codes,
		// or a lower offered code, show the current-version view.
		if (ClientUpdateModule.compareVersionCode(newVersion.code, currentVersion.code) > 0)
			needUpdate = true;
	
		ScrollView sv = (ScrollView) view.findViewById(R.id.scroller);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		if (!needUpdate) {

			// The text area gets weight 1 so it fills the free space, and all download controls
			// are hidden. Both notice texts end up GONE, so the version appears only in
			// visible_version.
			params.weight = 1.0f;
			textLayout.setLayoutParams(params);

			sure.setVisibility(View.GONE);
			downFrame.setVisibility(View.GONE);
			versionBgLayout.setVisibility(View.GONE);
			newVersionNotice.setText(Html.fromHtml(app_name + "&nbsp;" + currentVersion.visibleVersion));
			newVersionNotice1.setVisibility(View.VISIBLE);
			newVersionNotice1.setText(context.getResources().getString(R.string.m05_str_clientupdate_newest_version));
			newVersionNotice.setVisibility(View.GONE);
			newVersionNotice1.setVisibility(View.GONE);
			visible_version.setText(currentVersion.visibleVersion);
			sv.setVisibility(View.GONE);
		} else {
			sv.setVisibility(View.VISIBLE);
			// Weight 0 lets the scroll view holding the release notes take the remaining space,
			// while the logo, icon, declaration and current-version labels are hidden.
			params.weight = 0.0f;
			textLayout.setLayoutParams(params);
			versionBgLayout.setVisibility(View.VISIBLE);
			newVersionNotice.setPadding(0, 20, 0, 0);
			newVersionNotice.setText(context.getResources().getString(
					R.string.m05_str_clientupdate_new_version)
					+ newVersion.visibleVersion + context.getResources().getString(
					R.string.m05_str_clientupdate_need_update));
			newVersionNotice1.setVisibility(View.GONE);
			kk_version.setVisibility(View.GONE);
			visible_version.setVisibility(View.GONE);
			appIcon.setVisibility(View.GONE);
			mImageLogo.setVisibility(View.GONE);
			mTextDeclare.setVisibility(View.GONE);
			
			
			// The task state is read once when the screen is built, so reopening the screen
			// restores a download that is running or finished.
			TransferManagerInterface.TaskState taskState = DEngineInterface.getInstance()
					.getTransferManager().getTaskState("" + newVersion.innerCode);
			// In this branch the top QR layout is hidden, and the QR code is shown inside the
			// scroll view, built from the same URL.
			layout1.setVisibility(View.GONE);
			LinearLayout download_qr_layout_scrollView=(LinearLayout) view.findViewById(R.id.download_qr_layout_scrollView);
			ImageView download_qr_scrollView=(ImageView) view.findViewById(R.id.download_qr_scrollView);
			TextView view2=(TextView) view.findViewById(R.id.recommend_loading_scrollView);
			  String  webserver_http_url_1 = ConfigManager.getInstance().getGlobalConfig(
		        		"kk_config_webserver_http_url","");
	        try {
	        	boolean endsWith = webserver_http_url_1.endsWith("/");
	        	if( !TextUtils.isEmpty(webserver_http_url_1) ){
	        		if( !endsWith){
		        		webserver_http_url_1 += "/";
		        	}
	        		download_qr_layout_scrollView.setVisibility(View.VISIBLE);
	        		mImg = QRcodeUtil.genQRCode( 
		            		webserver_http_url_1 + "serverj/download", 
		            		AndroidUtil.dip2px(context, 180f));
	        	}else{
	        		download_qr_layout_scrollView.setVisibility(View.GONE);
	        	}
	        	
			} catch (Exception e) {
				e.printStackTrace();
			}
	         // mImg may still hold the bitmap made earlier in this method when this second attempt
	         // fails.
	         if( mImg!=null ){
	        	 download_qr_scrollView.setImageBitmap(mImg);
	        }
			
			// While downloading, a logged-in online user sees the current percentage; an offline
			// user sees a disabled button with the offline alert. In both cases the callback is
			// attached again so later progress updates this screen.
			if (TransferManagerInterface.TaskState.DOWNLOADING == taskState) {
				sure.setVisibility(View.GONE);
				downFrame.setVisibility(View.VISIBLE);
				int progress = TransferManager.getInstance()
						.getClientPkgProgress("" + newVersion.innerCode);
				Log.info(TAG,
						">>progress===="
								+ progress);
				if ( UserManager.getInstance().getUserState()==User.UserState.ONLINE_LOGIN ){
					downLoad.setProgress(progress);
					progressNum.setText(context.getResources().getString(
							R.string.m05_str_clientupdate_downloading)
							+ "(" + progress + "%)");
				}else if ( UserManager.getInstance().getUserState()==User.UserState.OFFLINE_LOGIN ){
					sure.setVisibility(View.VISIBLE);
					 sure.setEnabled(false);
					sure.setText(context.getResources().getString(
							R.string.m05_str_clientupdate_offline_alert));
					downFrame.setVisibility(View.GONE);
				}

				DEngineInterface.getInstance().getTransferManager()
						.downloadClientPkg("" + newVersion.innerCode, callBack);

			} else if (TransferManagerInterface.TaskState.FINISH == taskState) {
				downFrame.setVisibility(View.GONE);
				sure.setVisibility(View.VISIBLE);
				newVersionNotice.setText(context.getResources()
						.getString(R.string.m05_str_clientupdate_download_complete));
				sure.setText(context.getResources().getString(
						R.string.m05_str_clientupdate_install));
				sure.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						downFrame.setVisibility(View.GONE);
						Intent intent = new Intent("android.intent.action.VIEW");
						String apkPath = TransferManager.getInstance()
								.getClientPkgSavePath(
										"" + newVersion.innerCode);
						intent.setDataAndType(Uri.fromFile(new File(apkPath)),
								"application/vnd.android.package-archive");
						ActivityManager.getInstance().getCurrActivity().startActivity(intent);
					}
				});

			} else if (TransferManagerInterface.TaskState.NOT_EXIST == taskState) {
                // With no task yet, the button offers the download. Offline users get it disabled
                // with the alert text, even though downloadClick is still bound.
                sure.setText(context.getResources().getString(
                        R.string.m05_str_clientupdate__download));
				sure.setVisibility(View.VISIBLE);
				downFrame.setVisibility(View.GONE);
				if ( UserManager.getInstance().getUserState()==User.UserState.OFFLINE_LOGIN ){
					sure.setVisibility(View.VISIBLE);
					sure.setEnabled(false);
					sure.setText(context.getResources().getString(
							R.string.m05_str_clientupdate_offline_alert));
				}
				sure.setOnClickListener(downloadClick);
			}

		}

	}
	
	@Override
	public void onDestroy() {
		// Detaches the callback with the same task id used to attach it, so later transfer events
		// no longer post to this item's Handler.
		DEngineInterface.getInstance().getTransferManager().removeClientCallBack("" + newVersion.innerCode, callBack);
	}

}
