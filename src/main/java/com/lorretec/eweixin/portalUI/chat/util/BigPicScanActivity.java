/*
 * Full-screen image viewer for a list of picture paths passed in the launching intent, shown one
 * per page in a ViewPager whose SamplePagerAdapter decodes local files, cached HTTP images or
 * background downloads into PhotoViews. For chat pictures stored under messageRes,
 * getMsgInfoByResPath and getMessageResByPicPath map a displayed file to the message's next
 * resource, an original image in an img_source folder, which the bottom button downloads through
 * TransferManager. Transfer callbacks and worker threads post to innerHander, which updates the
 * progress text and swaps decoded originals into the page views tracked by path. A long press
 * offers save, share through the WX API and, when ZXing finds a QR code, a scan action.
 */
package com.lorretec.eweixin.portalUI.chat.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.jrmf360.rplib.R;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IsChineseOrNot;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.plugin.barcode.camera.QRCodeResultManager;
import com.lorretec.easymi.was.plugin.weixin.Util;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.publicservice.FollowPublicServActivity;
import com.lorretec.eweixin.portalUI.utils.CenterMenu;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Expects the launching intent to carry EXTRA_PIC_PATHS and a start index inside that list;
 * EXTRA_LOCAL_SESSION_ID turns on the original-image features, and EXTRA_PIC_OPER (default true)
 * turns on the long-press menu.
 */
public class BigPicScanActivity extends EWeixinManagedActivity {

	public static final String TAG = "BigPicScanActivity";

	public static final String EXTRA_START_INDEX = "index";

	public static final String EXTRA_USERID = "userID";
	public static final String EXTRA_PIC_PATHS = "picPaths";
	public static final String EXTRA_LOCAL_SESSION_ID = "localSessionId";
	public static final String EXTRA_PIC_OPER = "pic_oper";
	public static final String EXTRA_COOKIE_STR_BUNDLE = "httpResCookies";

	/**
	 * Set to true on the first window focus gain and not reset in this class.
	 */
	boolean initFlag;

	/**
	 * Page order of the viewer: a pager position indexes straight into this list, and size holds
	 * its length for getCount.
	 */
	ArrayList<String> picPaths;


	private int localMsgId;
	private String localSessionId;
	private Bundle httpResCookies;
	/**
	 * HANDLE_EVENT_REFRESH messages carry a Bundle in obj with "index" and "flag" (plus "userID"
	 * and "msgID" for logging).
	 */
	public static final int HANDLE_EVENT_MASK = 800;
	public static final int HANDLE_EVENT_REFRESH = 801;
	/**
	 * Handler codes for transfer callbacks; they must stay distinct from the other what values
	 * innerHander tests (801, 998, 999, 10003).
	 */
	private int CMD_DOWNLOAD_FAILED = 1;
	private int CMD_DOWNLOAD_FINISH = 2;
	private int CMD_DOWNLOAD_PAUSED = 3;
	private int CMD_PROGRESS = 4;

	/**
	 * volatile because transfer callbacks write it while UI code reads it.
	 */
	private volatile int downloadProgress;

	private volatile boolean isDownloading;

	SamplePagerAdapter adapter;

	private int index = 0;
	private String userId = "";
	private String msgID = "";
	private int size = 0;
	private int type = 0;
	HackyViewPager viewPager;
	FrameLayout source_pic_layout;
	private TextView mIV_source_btn;
	private TextView mTv_porgressBar;
	private LinearLayout progress_layout;
	private ImageView source_pause_download_btn;
	/**
	 * Gate for refreProgress: a running download shows its percentage only after the user started
	 * it or changed page.
	 */
	private boolean showProgressFlag = false;
	private LocalBroadcastManager mLocalBroadcastManager;
	private ChatMessageBroadReceiver receiver;
	private PhotoView bigPic;

	/**
	 * Decoded bitmaps keyed by pager position; destroyItem removes and recycles the entry when the
	 * page leaves the pager.
	 */
	Map<Integer, Bitmap> cacheMap = new HashMap<Integer, Bitmap>();
	/**
	 * Displayed path to the PhotoView of a live page; CMD_DOWNLOAD_FINISH uses it to put the
	 * original into a page that already exists.
	 */
	Map<String, View> bigPicViewMap = new HashMap<>();
	/**
	 * Save path of a requested original to the displayed path it belongs to; filled before
	 * doAction, so the finish callback, which reports the saved path, can find the page.
	 */
	Map<String, String> sourcePathRelationMap = new HashMap<>();


	private boolean pic_oper;
	private ProgressBar mProgressBar;
	private String firstpath;


	/**
	 * Private handler codes for a recall broadcast and for rebuilding every page after an HTTP
	 * image is cached.
	 */
	private int ACTION_MSG_RECALL = 999;
	private int ALL_REFRESH = 998;

	/**
	 * Passed to ZXing as the character-set hint; decodeQRCodeResult depends on it to get the raw
	 * bytes back from the decoded text.
	 */
	private String characterSet = "ISO-8859-1";



	/**
	 * The recall receiver is registered before the data and views are set up, and onDestroy
	 * unregisters it.
	 */
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		receiver = new ChatMessageBroadReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("kk.message.recall");
		mLocalBroadcastManager.registerReceiver(receiver, filter);
		initData();
		initUI();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mLocalBroadcastManager != null && receiver != null) {
			mLocalBroadcastManager.unregisterReceiver(receiver);
		}
		// Drops the adapter's holder and item maps so they do not keep views alive after
		// destruction.
		if (adapter != null) {
			adapter.release();
		}
	}

	/**
	 * Reads the launch extras with no checks: a missing path list throws NullPointerException, and
	 * a start index outside 0..size-1 throws IndexOutOfBoundsException at picPaths.get.
	 */
	void initData() {

		Intent intent = getIntent();
		picPaths = intent.getStringArrayListExtra(EXTRA_PIC_PATHS);
		size = picPaths.size();
		index = intent.getIntExtra(EXTRA_START_INDEX, 0);
		userId = intent.getStringExtra(EXTRA_USERID);
		localSessionId = intent.getStringExtra(EXTRA_LOCAL_SESSION_ID);
		firstpath = picPaths.get(index);
		pic_oper = intent.getBooleanExtra(EXTRA_PIC_OPER, true);
		httpResCookies = intent.getBundleExtra(EXTRA_COOKIE_STR_BUNDLE);

	}

	void initUI() {

		// Inflates the layout and wires the pager, the original-image button, the pause row and
		// the optional watermark.
		this.setContentView(R.layout.activity_big_image_layout);


		source_pause_download_btn = (ImageView) findViewById(R.id.pause_download);
		source_pic_layout = (FrameLayout) findViewById(R.id.source_pic_farmlayout);

		mIV_source_btn = (TextView) findViewById(R.id.see_source_pic);
		mTv_porgressBar = (TextView) findViewById(R.id.progress);
		mTv_porgressBar.setClickable(false);


		progress_layout = (LinearLayout) findViewById(R.id.progress_layout);
		viewPager = (HackyViewPager) findViewById(R.id.viewpager);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int index) {
				// Resets the zoom of the newly selected page to scale 1, so a zoom left from an
				// earlier visit does not carry over.
				adapter.zoomToMin(index);
				showSourePicBtn(picPaths.get(index));
				Log.error("LLL","index: " +index);
				// Lets refreProgress show the progress row if the new page's original is still
				// downloading.
				showProgressFlag = true;
				if (localSessionId != null) {
					refreProgress(picPaths.get(index));
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		adapter = new SamplePagerAdapter();
		viewPager.setAdapter(adapter);
		// Set after setAdapter so that the start index from the intent selects a valid page.
		viewPager.setCurrentItem(index);


		// The first page's button state is set directly here rather than through the page
		// listener.
		showSourePicBtn(firstpath);

		mIV_source_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Switches the bottom bar from the button to a progress row at 0% before the
				// transfer reports anything.
				mIV_source_btn.setVisibility(View.GONE);
				progress_layout.setVisibility(View.VISIBLE);
				showProgressFlag = true;
				mTv_porgressBar.setText("0%");
				int currentItem = viewPager.getCurrentItem();
				String curr_path = picPaths.get(currentItem);
				MessageRes messageResByPicPath = getMessageResByPicPath(curr_path);
				if (messageResByPicPath != null) {
					// Records which page asked for this original so that CMD_DOWNLOAD_FINISH can
					// redraw it.
					sourcePathRelationMap.put(messageResByPicPath.savePath,curr_path);
					doAction(messageResByPicPath);
				}
			}
		});
		// Tapping the progress row pauses the current page's transfer and brings the button back;
		// nothing happens for pictures without an original resource.
		progress_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int currentItem = viewPager.getCurrentItem();
				Log.error("LLL","currentItem :" + currentItem);
				MessageRes messageResByPicPath = getMessageResByPicPath(picPaths.get(currentItem));

				if (messageResByPicPath != null) {
					mIV_source_btn.setVisibility(View.VISIBLE);
					progress_layout.setVisibility(View.GONE);
					showProgressFlag = false;
					TransferManager.getInstance().pauseDownloadAppRes(AppModule.getInstance()
							.getPlatformInnerAppID(), messageResByPicPath.serverURL, null);
				}
			}
		});
		// The watermark appears only when the global config value is exactly "1".
		String needWaterMark = ConfigManager.getInstance().getGlobalConfig("kk_config_pic_view_watermark");
		if (needWaterMark != null && needWaterMark.equals("1")) {

			User currUser = UserManager.getInstance().getCurrUser();
			if (currUser != null) {
				PersonInfo info = ContactModule.getInstance().getPerson(currUser.getUserId() );
				String userName;
				// Prefers the contact-module display name and falls back to the user's real name.
				if(info != null){
					userName = info.getNameN18i();
				}else{
					userName = currUser.getUserRealName();
				}

				ImageView waterMark = (ImageView) findViewById(R.id.water_mark);
				waterMark.setBackground(BitmapUtil.getWatermarkBg(BigPicScanActivity.this, userName, 14, Color.parseColor("#202020"),170,40));
			}

		}


	}

	/**
	 * Deletes the saved file of each given resource and shows the a02 drawable in the first
	 * big_pic view found in the hierarchy.
	 */
	private void refreshRecallImage(ArrayList<MessageRes> msgRes) {
		for (MessageRes messageRes : msgRes) {
			String filePath = messageRes.savePath;
			FileUtil.deleteDir(filePath);
		}
		View v = findViewById(R.id.big_pic);
		if (v != null) {
			PhotoView view = (PhotoView) v;
			view.setImageResource(R.drawable.a02);
		}
	}

	/**
	 * Decodes the downloaded original of the given page within 2000x2000, caches it under the page
	 * index and shows it in the first big_pic view found; any exception is only printed.
	 */
	private void showSourcePic(int index) {

		String targePath = picPaths.get(index);
		Bitmap scaledBitmap = null;
		try {
			MessageRes messageRes = getMessageResByPicPath(targePath);
			if (messageRes != null) {
				scaledBitmap = BitmapUtil.getScaledBitmap2(messageRes.savePath, 2 * 1000, 2 * 1000);
				if (scaledBitmap != null) {
					cacheMap.put(index, scaledBitmap);
				}
				View v = findViewById(R.id.big_pic);
				if (v != null) {
					PhotoView view = (PhotoView) v;
					view.setImageBitmap(scaledBitmap);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the original-image bar only for chat pictures. Example: a message with resources
	 * [thumbnail, original] and file 12_0.jpg gives resID 0; size 2 satisfies 0 <= 2 - 2, so
	 * resource 1 is checked, and the bar shows only if its folder contains img_source and its file
	 * does not exist yet. The bar is hidden again when the message's senderId equals the numeric
	 * userId from the intent.
	 */
	private void showSourePicBtn(String path) {
		if (localSessionId != null) {
			String[] ss = getMsgInfoByResPath(path);
			if (ss != null) {
				String loacMsgId = ss[0];
				int resID = Integer.parseInt(ss[1]);
				if (loacMsgId != null) {
					ChatSessionMessage messageByLocaMsgIDX = ChatModule.getInstance().getMessageByLocaMsgIDX(localSessionId, Integer.parseInt(loacMsgId));
					if (localSessionId != null || loacMsgId != null) {
						ArrayList<MessageRes> messageRes = ChatModule.getInstance().getMessageRes(localSessionId, Integer.parseInt(loacMsgId));
						if (messageRes != null) {
							if(resID <= messageRes.size() - 2){
								MessageRes nextRes = messageRes.get(resID + 1);
								// Checks only the directory part of savePath, the text before its
								// last slash.
								if (nextRes.savePath.substring(0, nextRes.savePath.lastIndexOf("/")).contains("img_source")) {
									source_pic_layout.setVisibility(View.VISIBLE);
									if (new File(nextRes.savePath).exists()) {
										source_pic_layout.setVisibility(View.GONE);
									}

								} else {
									source_pic_layout.setVisibility(View.GONE);
								}
							}else {
								source_pic_layout.setVisibility(View.GONE);
							}

						} else {
							source_pic_layout.setVisibility(View.GONE);
						}

						if (Integer.parseInt(userId) == messageByLocaMsgIDX.senderId) {
							source_pic_layout.setVisibility(View.GONE);
						}
					}
				}
			}
		}
	}

	/**
	 * Updates the percentage text only while a download is active and the progress row is visible.
	 */
	private void downingRefreProgress(int prorgess) {
		if (isDownloading && progress_layout.getVisibility() == View.VISIBLE) {
			mTv_porgressBar.setText(downloadProgress + "%");
		}
	}

	/**
	 * getFileTaskFinishPart returns {progress, state}; state 1 is treated as downloading, and any
	 * other state as not downloading.
	 */
	private void refreProgress(String path) {
		MessageRes messageResByPicPath = getMessageResByPicPath(path);
		if (messageResByPicPath != null) {
			int[] result = TransferManager.getInstance().getFileTaskFinishPart(AppModule.getInstance().getPlatformInnerAppID(), messageResByPicPath.serverURL);
			downloadProgress = result[0];
			int state = result[1];
			switch (state) {
				case 1:
					isDownloading = true;
					break;
				case 2:
					isDownloading = false;
					break;
				default:
					isDownloading = false;
					break;
			}

			// Order matters: -1 (no task) shows the button, 100 hides the whole bar, state 2 shows
			// the button, and state 1 shows the percentage only when showProgressFlag is set.
			if (downloadProgress == -1) {
				mIV_source_btn.setVisibility(View.VISIBLE);
				progress_layout.setVisibility(View.GONE);
			} else if (downloadProgress == 100) {
				source_pic_layout.setVisibility(View.GONE);
			}else if (state == 2) {
				mIV_source_btn.setVisibility(View.VISIBLE);
				progress_layout.setVisibility(View.GONE);
			} else if (state == 1 && showProgressFlag) {
				mIV_source_btn.setVisibility(View.GONE);
				progress_layout.setVisibility(View.VISIBLE);
				mTv_porgressBar.setText(downloadProgress + "%");
			}
		}
	}

	/**
	 * Starts or resumes the transfer of msgRes.serverURL into msgRes.savePath; the callbacks only
	 * set the shared fields and post handler messages, leaving all view updates to innerHander.
	 */
	private void startDownload(final MessageRes msgRes) {
		Log.error("===", "startDownload()");
		final String filepath = msgRes.savePath;
		isDownloading = true;
		downloadFile(filepath, msgRes.serverURL, new TransferCallBack() {

			@Override
			public void onFailed(String reserve, int errcode, String errmsg) {
				// On failure the task is paused in TransferManager before the UI is told.
				TransferManager.getInstance().pauseDownloadAppRes(AppModule.getInstance()
						.getPlatformInnerAppID(), msgRes.serverURL, null);
				isDownloading = false;
				Message msg = innerHander.obtainMessage();
				msg.what = CMD_DOWNLOAD_FAILED;
				msg.arg1 = errcode;
				innerHander.sendMessage(msg);
			}

			@Override
			public void onFinish(String reserve, final String path) {
				// Forced to 100 so a later refreProgress hides the bar even if the last onProgress
				// reported less.
				downloadProgress = 100;
				isDownloading = false;
				Message msg = innerHander.obtainMessage();
				msg.what = CMD_DOWNLOAD_FINISH;
				msg.obj = path;
				innerHander.sendMessage(msg);

			}

			@Override
			public void onPause(String reserve) {
				isDownloading = false;
				innerHander.sendEmptyMessage(CMD_DOWNLOAD_PAUSED);
			}

			@Override
			public void onProgress(String reserve, int progress) {
				downloadProgress = progress;
				isDownloading = true;
				innerHander.sendEmptyMessage(CMD_PROGRESS);
			}

			@Override
			public void onStop(String reserve) {

			}
		});

	}
	/**
	 * Downloads only while the command connection is CONNECT; otherwise it fails at once on the
	 * caller's thread, with id appId_url and errcode -1.
	 */
	private void downloadFile(final String filepath,final String url,final TransferCallBack  cb){
		final String appId = AppModule.getInstance().getPlatformInnerAppID();
		if(CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT){
			// The task type passed is STANDARD's ordinal plus one.
			TransferManager.getInstance().downloadAppRes(appId,url, filepath, FileTaskInfo.ExecuteTaskType.STANDARD.ordinal() + 1,
					null, cb);
		}else {
			cb.onFailed(appId + "_" + url,-1,"");

		}
	}


	/**
	 * Reads the current progress of the original's transfer: -1 (no task yet) starts a download, a
	 * partial value shows the progress row and resumes it, and 100 does nothing because the file
	 * is complete.
	 */
	private void doAction(MessageRes mesRes) {
		if (mesRes != null) {
			int[] result = TransferManager.getInstance().getFileTaskFinishPart(AppModule.getInstance().getPlatformInnerAppID(), mesRes.serverURL);
			downloadProgress = result[0];
		}

		if (downloadProgress == -1) {
			startDownload(mesRes);
		} else if (downloadProgress != 100) {
			source_pic_layout.setVisibility(View.VISIBLE);
			progress_layout.setVisibility(View.VISIBLE);
			mIV_source_btn.setVisibility(View.GONE);
			mTv_porgressBar.setText(downloadProgress + "%");
			startDownload(mesRes);

		}
	}

	/**
	 * Returns the resource after the one the picture represents, and only if its save path
	 * contains img_source. Example: messageRes/.../12_0.jpg in session S gives getMessageRes(S,
	 * 12, 1); a non-chat path, an empty session id or a resource outside img_source gives null.
	 */
	public MessageRes getMessageResByPicPath(String path) {
		String[] ss = getMsgInfoByResPath(path);
		MessageRes tem_messageRes ;
		if(ss == null){
			return null;
		}else{
			String loacMsgId = ss[0];
			int resID = Integer.parseInt(ss[1]);
			if(TextUtils.isEmpty(localSessionId)){
				return null;
			}
			tem_messageRes = ChatModule.getInstance().getMessageRes(localSessionId, Integer.parseInt(loacMsgId), resID + 1);
			// A null resource from ChatModule passes this check and is returned as null.
			if(tem_messageRes != null && !tem_messageRes.savePath.contains("img_source")){
				return null;
			}
		}
		return tem_messageRes;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && !initFlag) {
			initFlag = true;
		}
	}

	/**
	 * Positions 0 and size + 1 get a transparent placeholder bitmap; other positions use
	 * showLocalBigPic when type is 0, or build a friendShare b_<index>.jpg path otherwise.
	 */
	private void checkAndShow(int index) {

		if (index == 0 || index == size + 1) {
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.transpraent);
			adapter.setBigPic(index, bitmap);
		} else {

			if (type == 0) {
				showLocalBigPic(index);
			} else {
				String parentPath = Constants.ROOTDIR + "friendShare/" + userId + "/pic/" + msgID;
				String bigPicPath = parentPath + "/b_" + index + ".jpg";
				File file = new File(bigPicPath);
				if (file.exists()) {


				}
			}
		}
	}

	private void showLocalBigPic(int index) {


	}


	/**
	 * Builds one page per entry of picPaths and keeps per-position holders so the activity can
	 * zoom or swap images by page index.
	 */
	class SamplePagerAdapter extends PagerAdapter {

		/**
		 * Both maps are keyed by pager position and are cleared only by release, not by
		 * destroyItem.
		 */
		private HashMap<Integer, ViewHolder> viewHolderMap = new HashMap<Integer, ViewHolder>();
		private HashMap<Integer, View> itemMap = new HashMap<Integer, View>();

		public SamplePagerAdapter() {

		}

		public void zoomToMin(int index) {
			// zoomTo(1f, 0f, 0f) sets the scale back to 1 with focus at the view origin.
			ViewHolder viewHolder = viewHolderMap.get(new Integer(index));
			if (viewHolder != null) {
				((PhotoView) (viewHolder.bigPic)).zoomTo(1f, 0f, 0f);
			}
		}

		/**
		 * Shows the holder's spinner and darkens its shadow layer with semi-transparent black
		 * (alpha 0xAA).
		 */
		public void showProgressBar(int index) {
			ViewHolder viewHolder = viewHolderMap.get(new Integer(index));
			if (viewHolder != null) {
				viewHolder.progressBar.setVisibility(View.VISIBLE);
				viewHolder.shadowLayer.setBackgroundColor(Color.parseColor("#AA000000"));
			}
		}

		public void hideProgressBar(int index) {
			ViewHolder viewHolder = viewHolderMap.get(new Integer(index));
			if (viewHolder != null) {
				viewHolder.progressBar.setVisibility(View.GONE);
				viewHolder.shadowLayer.setBackgroundColor(Color.TRANSPARENT);
			}
		}

		/**
		 * Shows the big image view with the bitmap and hides the small view and the shadow layer;
		 * unknown positions are ignored.
		 */
		public void setBigPic(int index, Bitmap bitmap) {
			ViewHolder viewHolder = viewHolderMap.get(new Integer(index));
			if (viewHolder != null) {
				viewHolder.bigPic.setVisibility(View.VISIBLE);
				viewHolder.smallPic.setVisibility(View.GONE);
				viewHolder.shadowLayer.setVisibility(View.GONE);
				((ImageView) (viewHolder.bigPic)).setImageBitmap(bitmap);
			}
		}

		public void setSmallPic(int index, Bitmap bitmap) {
			ViewHolder viewHolder = viewHolderMap.get(new Integer(index));
			if (viewHolder != null) {
				viewHolder.bigPic.setVisibility(View.GONE);
				viewHolder.smallPic.setVisibility(View.VISIBLE);
				((ImageView) (viewHolder.smallPic)).setImageBitmap(bitmap);
			}
		}

		public void release() {
			viewHolderMap.clear();
			itemMap.clear();
		}

		@Override
		public int getCount() {
			// Fixed at the length read in initData.
			return size;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			Log.info(TAG, "instantiateItem position >> " + position);

			final String path = picPaths.get(position);
			LinearLayout ll_item = (LinearLayout) View.inflate(container.getContext(), R.layout.see_big_pic_viewpager_item, null);
			// bigPic and mProgressBar are activity fields, so after this call they point at the
			// most recently built page, not necessarily the visible one.
			bigPic = (PhotoView) ll_item.findViewById(R.id.big_pic);
			bigPicViewMap.put(path,ll_item.findViewById(R.id.big_pic));
			mProgressBar = (ProgressBar) ll_item.findViewById(R.id.progressBar);
			FrameLayout frameLayout = new FrameLayout(container.getContext());
			frameLayout.setBackgroundColor(Color.BLACK);
			frameLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					finish();
				}
			});

			FrameLayout.LayoutParams flowParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			if (path != null) {

				if (path.startsWith("http://") || path.startsWith("https://")) {
					if (UtilTool.comparePathorHttp(path)) {
						// Cache file name is the MD5 of the URL, the same key the background fetch
						// below writes under.
						String newPath = Constants.ROOTDIR + "HttpImage/" + UtilTool.getMD5(path) + ".png";
						Bitmap scaledBitmap = BitmapUtil.getScaledBitmap2(newPath, 1000, 1000);
						if (scaledBitmap != null) {
							cacheMap.put(position, scaledBitmap);
							bigPic.setImageBitmap(scaledBitmap);
						}
					} else {

						mProgressBar.setVisibility(View.VISIBLE);
						// Zoom stays off while the download runs. It is turned back on by
						// ALL_REFRESH, or directly when the fetch throws.
						bigPic.setZoomable(false);
						// Per-page copies for the worker thread, since the shared fields may be
						// overwritten by later pages before it finishes.
						final PhotoView pageBigPic = bigPic;
						final ProgressBar pageProgressBar = mProgressBar;
						new Thread(new Runnable() {
							public void run() {

								String cookie = null;
								if (httpResCookies != null) {
									// Cookies are looked up per image, keyed by the full URL.
									cookie = httpResCookies.getString(path);
								}
								InputStream data = null;
								try {

									data = HttpUtil.getHttpContentStreamHeader(path, cookie, UtilTool.getUserAgent());
									UtilTool.setBmFilePath(context, UtilTool.getMD5(path), data);
									// After the image is stored, every page is rebuilt so this URL
									// takes the cache branch above.
									innerHander.sendEmptyMessage(ALL_REFRESH);
								} catch (Exception e) {
									e.printStackTrace();
									// Views may only be touched on the UI thread, so the failure
									// reset is posted to the handler.
									innerHander.post(new Runnable() {
										public void run() {
											pageProgressBar.setVisibility(View.GONE);
											pageBigPic.setZoomable(true);
										}
									});
								} finally {
									// The stream is closed on both success and failure.
									if (data != null) {
										try {
											data.close();
										} catch (IOException e) {
											e.printStackTrace();
										}
									}
								}
							}
						}).start();
					}
				} else {
					MessageRes sourceRes = getMessageResByPicPath(path);
					// Uses the original only if its file is already on disk; otherwise the path
					// passed in is shown.
					if (sourceRes != null && FileUtil.exist(sourceRes.savePath)) {
						Bitmap b = BitmapUtil.getScaledBitmap2(sourceRes.savePath, 2 * 1000, 2 * 1000);
						if (b != null) {
							cacheMap.put(position, b);
							bigPic.setImageBitmap(b);
						}
					} else {
						Bitmap b = BitmapUtil.getScaledBitmap2(path, 1000, 1000);
						if (b != null) {
							cacheMap.put(position, b);
							bigPic.setImageBitmap(b);
						}
					}
				}
			}
			// A tap on the photo or on the empty area around it closes the viewer.
			bigPic.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

				@Override
				public void onPhotoTap(View view, float x, float y) {
					finish();
				}
			});
			bigPic.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
				@Override
				public void onViewTap(View view, float x, float y) {
					finish();
				}
			});
			bigPic.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					// The menu is offered only when picture operations are allowed and the global
					// kk_config_mobile_pic_security value is not "1".
					if (pic_oper) {
						String security = ConfigManager.getInstance().getGlobalConfig("kk_config_mobile_pic_security");
						if (security == null || !security.equals("1")) {
							String mPath;
							MessageRes messageResByPicPath = getMessageResByPicPath(path);

							// Uses the downloaded original for saving and QR scanning when one is
							// mapped, else the displayed path.
							if (messageResByPicPath != null) {
								mPath = messageResByPicPath.savePath;
							} else {
								mPath = path;
							}


							// A non-null result adds the scan entry as the third menu item.
							final Result[] result = decodeQRCodeInImgFile(mPath);
							CenterMenu cMenu = new CenterMenu(BigPicScanActivity.this);
							cMenu.setTitle(null);

							if (result != null) {
								cMenu.generateMenu(getMenusaddQR());
							} else {
								cMenu.generateMenu(getMenus());
							}

							final String finalMPath = mPath;
							cMenu.setOnItemClickListener(new CenterMenu.OnItemClickListener() {
								public void onItemClick(int pos) {
									// Item 0 saves a copy under KKChatMessageActivity.PATH with a
									// timestamp name; a copy error returns without the success
									// toast.
									if (pos == 0) {
										String target = KKChatMessageActivity.PATH + "KK/" + userId + System.currentTimeMillis() + ".jpg";
										try {
											File file = new File(KKChatMessageActivity.PATH + "KK/" + userId + "/");
											if (!file.exists()) {
												file.mkdirs();
											}
											if (finalMPath.startsWith("http://") || finalMPath.startsWith("https://")) {
												FileUtil.copyFile(UtilTool.imagePath(finalMPath), target);
											} else {
												FileUtil.copyFile(finalMPath, target);
											}
										} catch (IOException e1) {
											e1.printStackTrace();
											return;
										}
										Uri localUri = Uri.fromFile(new File(target));
										// The media-scanner broadcast makes the saved copy visible
										// to gallery apps.
										Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
										sendBroadcast(localIntent);
										CustemToast.showToast(BigPicScanActivity.this, getResources().getString(R.string.m02_str_save_pic_success));
									} else if (pos == 1) {
										// Item 1 shares the image through the WX API, but only if
										// package com.tencent.mm is installed.
										if (!DeviceUtil.chechAppInstallState(context, "com.tencent.mm")) {
											Toast.makeText(BigPicScanActivity.this, "\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1", Toast.LENGTH_SHORT).show();
										} else {
											final Context context = BigPicScanActivity.this;
											// Registers a callback for the kk.sharetowx broadcast,
											// which reports the share outcome in retCode.
											PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.sharetowx", null, new PluginViewCallback() {

												public void onActivityResult(int requestCode, int resultCode, Intent data) {
													int retCode = data.getIntExtra("retCode", 0);
													Log.debug(TAG, "retCode - " + retCode);
													String errMsg;
													// retCode 0 maps to success, -2 to cancelled, and
													// any other value to failure.
													switch (retCode) {
														case 0:
															errMsg = getResources().getString(R.string.m04_work_share_succ);
															break;
														case -2:
															errMsg = getResources().getString(R.string.m04_work_share_can);
															break;
														default:
															errMsg = getResources().getString(R.string.m04_work_share_failed);
															break;
													}
													CenterTipDialog dialog = new CenterTipDialog(context);
													// Skips the dialog if the activity is already
													// closing.
													if (!isFinishing()) {
														dialog.setTitleStr(context.getResources().getString(R.string.m01_str_common_tip_title)).singleButton(true).setMessage(errMsg).show();
													}
												}
											});
											String wxAppId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");
											IWXAPI wxApi = WXAPIFactory.createWXAPI(context, wxAppId);
											wxApi.registerApp(wxAppId);

											WXImageObject imageObj = new WXImageObject();
											String local;
											String localPath;
											Log.error(TAG, "wx path:" + path + "wxAppId:" + wxAppId);
											// A URL is shared from its cached file; a local
											// picture is shared from the current page's path, not
											// from the original.
											if (path.startsWith("http://") || path.startsWith("https://")) {
												local = UtilTool.imagePath(path);
												localPath = "/share/";

											} else {
												int curr_pic_idx = viewPager.getCurrentItem();
												local = picPaths.get(curr_pic_idx);
												localPath = "/share_crash/";

											}


											// Copies to a timestamped .png under the app's
											// external files directory, in /share/ or
											// /share_crash/.
											String local_path = getExternalFilesDir(null).getAbsolutePath() + localPath + System.currentTimeMillis() + ".png";
											File file = new File(getExternalFilesDir(null).getAbsolutePath() + localPath);
											if (!file.exists()) {
												file.mkdirs();
											}
											try {
												FileUtil.copyFile(local, local_path);
											} catch (IOException e) {
												e.printStackTrace();
												// If the copy fails, the source file is shared
												// directly.
												local_path = local;
											}

											local = local_path;
											imageObj.setImagePath(local);
											WXMediaMessage msg = new WXMediaMessage(imageObj);

											msg.title = "";
											msg.description = "";

											// The thumbnail is cut down to a 100dp square.
											int THUMB_SIZE = AndroidUtil.dip2px(context, 100);
											Bitmap thumb = Util.extractThumbNail(local, THUMB_SIZE, THUMB_SIZE, true);
											msg.setThumbImage(thumb);
											Log.error(TAG, "wx imagePath:" + local + "thumb:" + thumb);
											SendMessageToWX.Req req = new SendMessageToWX.Req();
											req.transaction = "imageObj" + System.currentTimeMillis();
											req.message = msg;
											// WXSceneSession sends the image to a single chat.
											req.scene = SendMessageToWX.Req.WXSceneSession;
											wxApi.sendReq(req);
										}
									} else if (pos == 2) {

										// Only reached from the three-item QR menu, where result
										// is non-null; the first decoded code is used.
										String resultStr = result[0].getText();

										decodeQRCodeResult(resultStr);
									}
								}
							});
						}
					}
					// Returns true in every case, so the long press is always consumed.
					return true;
				}
			});


			ImageView source_pic_btn = new ImageView(container.getContext());
			android.widget.FrameLayout.LayoutParams source_pic_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(container.getContext(), 60));
			source_pic_params.gravity = Gravity.BOTTOM;
			source_pic_btn.setLayoutParams(source_pic_params);

			ImageView smallPic = new ImageView(container.getContext());
			android.widget.FrameLayout.LayoutParams smallPicParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			smallPicParams.gravity = Gravity.CENTER;
			smallPic.setLayoutParams(smallPicParams);
			smallPic.setVisibility(View.GONE);
			smallPic.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});

			android.widget.FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER;
			ProgressBar progressBar = new ProgressBar(container.getContext());
			progressBar.setLayoutParams(layoutParams);
			progressBar.setVisibility(View.GONE);

			// Holders are stored by position so zoomToMin and the set* helpers can reach a page's
			// views later.
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.bigPic = bigPic;
			viewHolder.smallPic = smallPic;
			viewHolder.progressBar = progressBar;
			viewHolder.see_source_pic = source_pic_btn;
			viewHolderMap.put(new Integer(position), viewHolder);

			container.addView(ll_item, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			itemMap.put(new Integer(position), bigPic);


			return ll_item;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, which
			// ALL_REFRESH depends on to reload cached HTTP images.
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			Log.info(TAG, "destroyItem position >> " + position);
			container.removeView((View) object);
			Bitmap bitmap = cacheMap.remove(position);
			String path = picPaths.get(position);
			bigPicViewMap.remove(path);
			if (bitmap != null && !bitmap.isRecycled()) {
				Log.info(TAG, "\u91ca\u653e\u5185\u5b58 >>" + bitmap);
				bitmap.recycle();

			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is the inflated view itself.
			return view == object;
		}
	}

	/**
	 * References to one page's views, filled in instantiateItem and kept per position.
	 */
	static class ViewHolder {
		public View bigPic;
		public View smallPic;
		public View shadowLayer;
		public View progressBar;
		public View see_source_pic;
		public View MyprogressBar;
	}

	/**
	 * Created with the default constructor during activity construction, so messages run on that
	 * thread's looper; transfer callbacks, the worker thread, the recall receiver and
	 * QRCodeResultManager post here.
	 */
	Handler innerHander = new Handler() {

		public void handleMessage(Message msg) {
			if (msg.what == HANDLE_EVENT_REFRESH) {
				Bundle data = (Bundle) msg.obj;
				adapter.hideProgressBar(data.getInt("index"));

				boolean flag = data.getBoolean("flag");
				if (!flag) {
					Toast.makeText(BigPicScanActivity.this, "\u4e0b\u8f7d\u539f\u56fe\u5931\u8d25", Toast.LENGTH_SHORT).show();
					Log.error(TAG, "\u4e0b\u8f7d\u5931\u8d25");
					Log.error(TAG, "resultIndex >> " + data.getInt("index") + " userID >> " + data.getString("userID") + " msgID >> " + data.getString("msgID"));
				}

			} else if (msg.what == CMD_DOWNLOAD_FAILED) {

			} else if (msg.what == CMD_DOWNLOAD_FINISH) {
				// msg.obj is the path reported by onFinish, which is looked up as a save path in
				// sourcePathRelationMap.
				String sourcePath = (String) msg.obj;
				String path = sourcePathRelationMap.get(sourcePath);
				if(path != null){
					String currentPath = picPaths.get(viewPager.getCurrentItem());
					// The bar is hidden only if the finished original belongs to the page now on
					// screen.
					if(currentPath.equals(path)){
						source_pic_layout.setVisibility(View.GONE);
					}
					// The original is drawn into the page only if that page still exists.
					View view = bigPicViewMap.get(path);
					if(view != null){
						Bitmap b = BitmapUtil.getScaledBitmap2(sourcePath, 2 * 1000, 2 * 1000);
						if (b != null) {
							PhotoView photoView = (PhotoView) view;
							photoView.setImageBitmap(b);
						}
					}
				}

			} else if (msg.what == CMD_DOWNLOAD_PAUSED) {
			} else if (msg.what == CMD_PROGRESS) {
				// Reloads progress for the current page, whichever transfer sent the update.
				int currentItem = viewPager.getCurrentItem();
				refreProgress(picPaths.get(currentItem));
			} else if (msg.what == ACTION_MSG_RECALL) {

			}else if (msg.what == ALL_REFRESH) {
				// Rebuilds every page, then re-enables zoom and hides the spinner on the most
				// recently built page.
				adapter.notifyDataSetChanged();
				bigPic.setZoomable(true);
				mProgressBar.setVisibility(View.GONE);
			}else if(msg.what == 10003){
				WaittingDialog.endWaittingDialog();
				int retCode = msg.arg1;
				int sid = msg.arg2;
				if (retCode == 0) {

					PublicServiceModule psm = PublicServiceModule.getInstance();
					PublicSrv tem_publicSrv = psm.getPublicSrv(sid);
					if (tem_publicSrv == null) {
						CustemToast.showToast(context,getResources().getString(R.string.m01_str_no_search_public_service) +" id : "+ sid);
						return;
					}

					Intent intent = new Intent(context, FollowPublicServActivity.class);
					intent.putExtra("FOLLOWORNOT", psm.isFollowedPublicSrv(sid));
					intent.putExtra("NAME", tem_publicSrv.name);
					intent.putExtra("DESCS", tem_publicSrv.descs);
					intent.putExtra("SID", sid);
					startActivity(intent);
				} else {
					CustemToast.showToast(context,getResources().getString(R.string.m01_str_get_public_service_fail) +" retCode : "+ retCode);
				}
			}
		};
	};


	/**
	 * Save and share entries, or save alone when the WeiXin ability is off; the positions match
	 * the item indexes handled in onItemClick.
	 */
	String[] getMenus() {
		String[] timeStr = new String[]{getResources().getString(R.string.m00_save_to_album), getResources().getString(R.string.m00_send_to_wechat_msg)};
		if (!ThirdPartyConfigModule.hasAbility("WeiXin")) {
			timeStr = new String[]{getResources().getString(R.string.m00_save_to_album)};
		}
		return timeStr;
	}

	/**
	 * Adds the scan entry third; without the WeiXin ability only save remains, so the scan entry
	 * is not offered.
	 */
	String[] getMenusaddQR() {
		String[] timeStr = new String[]{getResources().getString(R.string.m00_save_to_album), getResources().getString(R.string.m00_send_to_wechat_msg), getResources().getString(R.string.m00_scan_qr_code)};
		if (!ThirdPartyConfigModule.hasAbility("WeiXin")) {
			timeStr = new String[]{getResources().getString(R.string.m00_save_to_album)};
		}
		return timeStr;
	}

	/**
	 * Splits a messageRes file name <localMsgId>_<resId>.<ext>. Example: ROOTDIR +
	 * "messageRes/a/12_3.jpg" gives {"12", "3"}. Paths outside messageRes, or names without an
	 * underscore, give null.
	 */
	public String[] getMsgInfoByResPath(String path) {
		String[] ss;
		if(!path.startsWith(Constants.ROOTDIR + "messageRes/")){
			return null;
		}
		ss = new String[2];
		int lastIndexOf_picName = path.lastIndexOf("/");
		String pic_name = path.substring(lastIndexOf_picName + 1);
		int lastIndexOf_loacMsgId = pic_name.lastIndexOf("_");
		if (lastIndexOf_loacMsgId == -1) {
			return null;
		}
		String loacMsgId = pic_name.substring(0, lastIndexOf_loacMsgId);
		// A name with no dot makes pointIndex -1, and the substring call then throws.
		int pointIndex = pic_name.lastIndexOf(".");
		String resIdStr = pic_name.substring(lastIndexOf_loacMsgId + 1, pointIndex);
		// Parsed only so that a non-numeric resource id throws NumberFormatException here instead
		// of in the callers.
		Integer.parseInt(resIdStr);
		ss[0] = loacMsgId;
		ss[1] = resIdStr;

		return ss;
	}


	/**
	 * Decodes all QR codes in the image file; returns null when decoding fails or none are found,
	 * since ZXing throws NotFoundException for an empty result.
	 */
	private Result[] decodeQRCodeInImgFile(String filepath) {
		android.util.Log.e(TAG, "decodeQRCodeInImgFile(" + filepath + ")");
		Result[] results = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filepath, options);
			options.inJustDecodeBounds = false;
			// Example: a height of 1600 gives sample size 4 (about 400 rows); any height under 400
			// gives 0, which is raised to 1.
			int sampleSize = (int) (options.outHeight / (float) 400);
			if (sampleSize <= 0)
				sampleSize = 1;
			options.inSampleSize = sampleSize;
			Bitmap scanBitmap = BitmapFactory.decodeFile(filepath, options);
			Bitmap rawBitmap = scanBitmap;

			int[] data = new int[rawBitmap.getWidth() * rawBitmap.getHeight()];
			rawBitmap.getPixels(data, 0, rawBitmap.getWidth(), 0, 0, rawBitmap.getWidth(), rawBitmap.getHeight());
			RGBLuminanceSource rgbLuminanceSource = new RGBLuminanceSource(rawBitmap.getWidth(), rawBitmap.getHeight(), data);
			BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(rgbLuminanceSource));
			QRCodeMultiReader reader = new QRCodeMultiReader();
			Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
			// TRY_HARDER trades speed for a more thorough search of the image.
			hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
			results = reader.decodeMultiple(bitmap1, hints);
			Log.error("ADC", "qrcode content:" + results[0]);
		} catch (Exception e) {
			Log.error("ADC", "decodeQRCodeInImgFile failed.", e);
			results = null;
		}
		return results;
	}

	/**
	 * The QR text was decoded as ISO-8859-1, so each char holds one raw byte; getBytes recovers
	 * those bytes, and the text is read as UTF-8 when that yields Chinese or special characters,
	 * otherwise as GB2312.
	 */
	public void decodeQRCodeResult(String resultStr) {
		String UTF_Str = null;
		String GB_Str = null;
		boolean is_cN = false;

		try {
			UTF_Str = new String(resultStr.getBytes("ISO-8859-1"), "UTF-8");
			is_cN = IsChineseOrNot.isChineseCharacter(UTF_Str);
			boolean b = IsChineseOrNot.isSpecialCharacter(resultStr);
			if (b) {
				is_cN = true;
			}
			if(!is_cN){
				GB_Str = new String(resultStr.getBytes("ISO-8859-1"), "GB2312");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		android.util.Log.e("ADC", "is_cN:" + is_cN);
		// If the encoding step throws, the chosen string may be null when it reaches
		// QRCodeResultManager.
		QRCodeResultManager.getQRCodeResult(this, is_cN?UTF_Str:GB_Str,innerHander);
	}
	/**
	 * Forwards kk.message.recall broadcasts to innerHander as ACTION_MSG_RECALL, with SESSIONID
	 * and MSGID (default 0) in the message data.
	 */
	public class ChatMessageBroadReceiver extends BroadcastReceiver {

		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("kk.message.recall")) {
				String localSessionId = intent.getStringExtra("kk.message.change.localSessionId");
				int localMessageId = intent.getIntExtra("kk.message.change.localMsgId", 0);
				Message msg = Message.obtain();
				Bundle bundle = new Bundle();
				bundle.putString("SESSIONID", localSessionId);
				bundle.putInt("MSGID", localMessageId);
				msg.setData(bundle);
				msg.what = ACTION_MSG_RECALL;
				innerHander.sendMessage(msg);
			}
		}
	}
}
