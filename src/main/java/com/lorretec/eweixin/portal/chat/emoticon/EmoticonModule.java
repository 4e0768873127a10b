/*
 * Manages a user's collected stickers and the custom stickers received in chat, and builds the
 * emoji and collection pages for the chat keyboard. One shared instance is set up by init, which
 * registers a connection-state receiver, reads the disable flag, restarts the download thread and
 * loads the caches from EmoticonDAO; release undoes most of this. Collection entries whose local
 * file exists are kept in userCollectionFaceList and collectionFaceMap, and code that locks
 * collectionFaceMap works on both. Adding a collection face runs on a background thread: validate,
 * copy or rescale into the per-user folder, upload if the server lacks it, then save through
 * EmoticonNetAccess, with failures reported by broadcast. getCommonAdapter assembles page sets
 * whose grid pages are built lazily by adapters created through reflection.
 */
package com.lorretec.eweixin.portal.chat.emoticon;

import Ice.StringHolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.jrmf360.rplib.R;
import com.lorretec.common.crypto.MD5;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.BitmapUtil;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.MessageResEmoticon;
import com.lorretec.eweixin.portal.chat.emoji.FaceBean;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chat.emoticon.BigEmoticonsAdapter;
import com.lorretec.eweixin.portalUI.chat.emoticon.EmoticonCache;
import com.lorretec.eweixin.portalUI.chat.emoticon.EmoticonGifManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sj.keyboard.adpater.EmoticonsAdapter;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;
import sj.keyboard.interfaces.PageViewInstantiateListener;
import sj.keyboard.widget.EmoticonPageView;

public class EmoticonModule {
	
	public static final String TAG = "EmoticonModule";
	
	/**
	 * Upper bound enforced in checkCollectionFace: once 200 entries are cached, a further add is
	 * refused with COLLECT_ERROR_OVER_COUNT.
	 */
	public static final int COLLECT_EMOTICON_MAX_COUNT = 200;
	/**
	 * Result codes 1001 to 1006 travel in add-complete broadcasts and are turned into tip strings
	 * by getErrorTip, where 0 means success.
	 */
	private static final int COLLECT_ERROR_OVER_COUNT = 1001;
	private static final int COLLECT_ERROR_OVER_SIZE = 1002;
	private static final int COLLECT_ERROR_EXISTS =1003;
	public static final int EMOTICON_ADD_ERROR = 1004;
	public static final int EMOTICON_REMOVE_ERROR = 1005;
	public static final int EMOTICON_SORT_ERROR = 1006;
	
	/**
	 * Type codes handed to EmoticonClickListener.onEmoticonClick; the emoji page bound in this
	 * class passes EMOTICON_CLICK_EMOJI.
	 */
	public static final int EMOTICON_CLICK_EMOJI = 1;
	public static final int EMOTICON_CLICK_CUSTOM = 2;
	
	/**
	 * Identify of the placeholder "add" tile that getCollectionFaceList puts first; it has no
	 * file, size or dimensions.
	 */
	public static final String EMOTICON_ADD_IDENTIFY = "identify_add";
	
	private Context context;
	
	/**
	 * Read from global config in init; when true, the collection page is left out of
	 * getCommonAdapter and syncCollectionFaceList does nothing.
	 */
	private boolean disableCustomEmoji;
	
	/**
	 * Collection entries in stored sort order, holding only those whose save_path file exists;
	 * rebuilt by initCache and read for display, the count limit and sorting.
	 */
	private List<EmoticonBean> userCollectionFaceList = new ArrayList<EmoticonBean>();
	
	/**
	 * The same entries keyed by identify; its monitor is the lock shared by initCache,
	 * getCollectionFace, syncing and sorting.
	 */
	private Map<String,EmoticonBean> collectionFaceMap = new HashMap<String, EmoticonBean>();
	
	/**
	 * Custom faces from received messages keyed by identify; addCustomFace writes only to
	 * EmoticonDAO, so a new entry shows up here after the next refreshCache.
	 */
	private Map<String,EmoticonBean> customFaceMap = new HashMap<String, EmoticonBean>();
	
	/**
	 * Eagerly created singleton; init must run before anything that uses context, such as
	 * getErrorTip and release.
	 */
	private static EmoticonModule instance = new EmoticonModule();
	
	/**
	 * Downloader for collection files missing on disk; replaced on each init and killed on
	 * release, and downloadEmoticonRes drops tasks while it is null.
	 */
	private EmoticonDownloadThread emoticonDownloadThread;
	
	public static EmoticonModule getInstance(){
		return instance;
	}
	
	private EmoticonModule(){
	}
	
	private InnerReceiver innerReceiver ;
	
	/**
	 * May be called again: the old receiver is unregistered from the previous context and the old
	 * thread killed before new ones start, so at most one of each is live.
	 */
	public void init(Context context){
		if(innerReceiver != null){
			this.context.unregisterReceiver(innerReceiver);
		}
		this.context = context;
		innerReceiver = new InnerReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.cyrotor.learning.easyMI.cmdConnStateChange");
		context.registerReceiver(innerReceiver, filter);
		
		disableCustomEmoji = ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_disable_custom_emoji", false);
		if(emoticonDownloadThread != null){
			emoticonDownloadThread.kill();
			emoticonDownloadThread = null;
		}
		emoticonDownloadThread = new EmoticonDownloadThread();
		emoticonDownloadThread.start();
		// Runs after the new thread exists because initCache(true) queues missing files through
		// downloadEmoticonRes, which ignores tasks while the thread is null.
		initCache(true);
		
		EmoticonGifManager.getInstance().init();
	}
	
	/**
	 * 是否关闭自定义表情
	 */
	public boolean isDisableCustomEmoji(){
		return disableCustomEmoji;
	}
	
	public void downloadEmoticonRes(EmoticonBean emoticon) {
		if(emoticonDownloadThread != null){
			emoticonDownloadThread.addTask(emoticon);
		}
	}
	
	public void refreshCache(){
		Log.debug(TAG, "refreshCache");
		initCache(false);
	}

	/**
	 * Reloads both caches from EmoticonDAO. Example: the DAO returns A with its file present and B
	 * with its file gone; the list becomes [A], and B is queued for download only when isFirst is
	 * true.
	 */
	private void initCache(boolean isFirst) {
		Log.debug(TAG, "initCache");
		List<EmoticonBean> CollectionFaceList = EmoticonDAO.getCollectionFaceListBySort();
		Log.debug(TAG, "CollectionFaceList.size >> "+CollectionFaceList.size());
		// Clearing and refilling the list and map under the map's lock keeps them matching for
		// other code that takes the same lock.
		synchronized (collectionFaceMap) {
			userCollectionFaceList.clear();
			collectionFaceMap.clear();
			for(EmoticonBean emoticonBean : CollectionFaceList){
				if(new File(emoticonBean.getSave_path()).exists()){
					userCollectionFaceList.add(emoticonBean);
					collectionFaceMap.put(emoticonBean.getIdentify(), emoticonBean);
				}else{
					if(isFirst){
						Log.debug(TAG, "file not exists  >> "+emoticonBean.getSave_path());
						downloadEmoticonRes(emoticonBean);
					}
				}
			}
		}
		
		List<EmoticonBean> customFaceList = EmoticonDAO.getCustomFaceList();
		Log.debug(TAG, "customFaceList.size >> "+customFaceList.size());
		// Rebuilt outside the lock; when identifies repeat, the later entry wins.
		customFaceMap.clear();
		for(EmoticonBean emoticonBean : customFaceList){
			customFaceMap.put(emoticonBean.getIdentify(), emoticonBean);
		}
	}


	/**
	 * Returns a new list with the "add" placeholder first, then the cached entries in order; with
	 * 3 collected faces it holds 4 items, and changing it leaves the cache alone.
	 */
	public ArrayList<EmoticonBean> getCollectionFaceList() {
		Log.debug(TAG, "getCollectionFaceList   size >> "+userCollectionFaceList.size());
		ArrayList<EmoticonBean> tempList = new ArrayList<EmoticonBean>();
		tempList.add(createEmoticonBean(EMOTICON_ADD_IDENTIFY, null));
		for(EmoticonBean emoticon : userCollectionFaceList){
			tempList.add(emoticon);
		}
		return tempList;
	}

	public EmoticonBean getCollectionFace(String identify) {
		synchronized (collectionFaceMap) {
			EmoticonBean emoticonBean = collectionFaceMap.get(identify);
			return emoticonBean;
		}
	}
	
	/**
	 * 释放资源
	 */
	public void release(){
		// Clears the collection caches, stops the downloader and unregisters the receiver; the
		// custom map and context stay as they are.
		Log.debug(TAG, "Emoticon.release");
		userCollectionFaceList.clear();
		collectionFaceMap.clear();
		if(emoticonDownloadThread != null){
			emoticonDownloadThread.kill();
			emoticonDownloadThread = null;
		}
		if(innerReceiver != null){
			context.unregisterReceiver(innerReceiver);
			innerReceiver = null;
		}
	}

	/**
	 * On a connection-state broadcast reporting CONNECT, wakes the downloader so tasks queued
	 * while offline resume; every other state is ignored.
	 */
	public class InnerReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("cn.com.cyrotor.learning.easyMI.cmdConnStateChange")){
				CommunicatorManagerInterface.ConnState state = (CommunicatorManagerInterface.ConnState) intent.getSerializableExtra("easyMI.cmdConnState");
				if(state == CommunicatorManagerInterface.ConnState.CONNECT ){
					if(emoticonDownloadThread != null){
						emoticonDownloadThread.nofityToWork();
					}
				}
			}
		}
		
	}
	
	/**
	 * 维护收藏的表情
	 */
	public void syncCollectionFaceList(){
		 // The network sync runs on its own thread while holding the map lock, so cache reloads
		 // and sorting that also lock it wait until it finishes.
		 if(!disableCustomEmoji) {
			 new Thread(){
				 public void run() {
					 synchronized (collectionFaceMap) {
						 EmoticonNetAccess.getInstance().syncCollectionList();
					 }
				 };
			 }.start();
		 }
	}

	/**
	 * Failures from validation, copying or uploading are broadcast with a code and end the thread;
	 * on success no broadcast is sent from this method and the last step is
	 * EmoticonNetAccess.saveEmoticon.
	 */
	public void addCollectionFace(EmoticonBean emoticonBean ){
		Log.debug(TAG, "addCollectionFace ("+emoticonBean.getIdentify()+")");
		new Thread(){
			@Override
			public void run() {
				int retCode = checkCollectionFace(emoticonBean.getSave_path(),emoticonBean.getIdentify());
				if(retCode != 0){
					EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(retCode);
				}else{
					String savePath;
					try{
						String fileExt = BitmapUtil.getBitmapFileExt(emoticonBean.getSave_path());
						// createLocaPath uses only the extension of its second argument, so "x."
						// just carries it. Example: identify "abc" with a png source gives ROOTDIR
						// + userID + "/emoticon/abc.png".
						savePath = getInstance().createLocaPath(emoticonBean.getIdentify(), "x."+fileExt);
						// A file already at the target is reused as it is, so repeating an add
						// does not rewrite it.
						if(!new File(savePath).exists()){
							if(!"gif".equalsIgnoreCase(fileExt)){
								// Non-GIF images are decoded, passed to zoomBitmap with 600 and
								// re-encoded at quality 100, as PNG for png sources and JPEG for
								// every other type; GIFs are copied byte for byte so their frames
								// survive.
								Bitmap zoomBitmap = com.lorretec.common.util.BitmapUtil.zoomBitmap(BitmapFactory.decodeFile(emoticonBean.getSave_path()), 600.0F);
								Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
								if("png".equalsIgnoreCase(fileExt)){
									format = Bitmap.CompressFormat.PNG;
								}
								com.lorretec.common.util.BitmapUtil.saveBitmap2File(zoomBitmap, savePath, format, 100);
							}else{
								FileUtil.copyFile(emoticonBean.getSave_path(), savePath);
							}
						}
					}catch(Exception e){
						Log.error(TAG, "", e);
						EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(EMOTICON_ADD_ERROR);
						return;
					}		
					// From here the bean points at the copy in the user folder, which is what gets
					// uploaded and saved.
					emoticonBean.setSave_path(savePath);
					// The server is asked by identify first; an empty answer means the local copy
					// is uploaded and the URL it returns becomes the bean's uri.
					String serverUri = checkServerEmoticonExists(emoticonBean.getIdentify());
					if(TextUtils.isEmpty(serverUri)){
						StringHolder resultUrl = new StringHolder();
						String appID = AppModule.getInstance().getDefaultAppID();
						// Uploads under the default app ID; a nonzero code ends the add with
						// EMOTICON_ADD_ERROR.
						retCode = TransferManager.getInstance().uploadAppRes(appID, "0",
								emoticonBean.getSave_path(), true, resultUrl , true);
						if(retCode != 0){
							Log.error(TAG, "上传资源失败 retCode >> "+retCode);
							EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(EMOTICON_ADD_ERROR);
							return;
						}else{
							serverUri = resultUrl.value;
							Log.info(TAG, "上传成功后 返回实际保存的 url >> "+serverUri);
						}
					}
					emoticonBean.setUri(serverUri);
					EmoticonNetAccess.getInstance().saveEmoticon(emoticonBean);
				}
			}
			
		}.start();
	}
	
	/**
	 * Builds a bean from a local image file, with identify taken from a content sample plus the
	 * length; createIdentify returns null when the file does not exist.
	 */
	public void addCollectionFace(String path){
		String identify = createIdentify(path);
		EmoticonBean emoticonBean = createEmoticonBean(identify, path);
		addCollectionFace(emoticonBean);
	}
	
	/**
	 * Hands all identifies to EmoticonNetAccess; the local caches are not changed here.
	 */
	public void removeCollectionFace(String ...identify){
		Log.debug(TAG, "removeCollectionFace ("+identify.toString()+")");
		EmoticonNetAccess.getInstance().removeEmoticon(identify);
	}
	
	/**
	 * 上传本地排序信息，从UI列表获取
	 */
	public void sortCollectionFace(){
		// Identifies from EmoticonCache come first in their order, then every cached entry not
		// among them in cached order. Example: cache [C, A] and list [A, B, C, D] upload as [C, A,
		// B, D].
		new Thread(){
			public void run() {
				synchronized (collectionFaceMap) {
					ArrayList<String> selectEmoticoList = EmoticonCache.getInstance().getEmoticonCache();
					Log.debug(TAG, "sortCollectionFace >> "+selectEmoticoList.size());
					ArrayList<String> sortList = new ArrayList<String>();
					sortList.addAll(selectEmoticoList);
					for(EmoticonBean emoticon : userCollectionFaceList){
						if(emoticon.getIdentify() == EMOTICON_ADD_IDENTIFY){
							continue;
						}
						boolean flag = true;
						for(String select: selectEmoticoList){
							if(select.equals(emoticon.getIdentify())){
								flag = false;
								break;
							}
						}
						if(flag){
							sortList.add(emoticon.getIdentify());
						}
					}
					
					EmoticonNetAccess.getInstance().sortCollectionFace(sortList.toArray(new String[sortList.size()]));
				}
			};
		}.start();
		
	}
	
	/**
	 * Sets type 0 and the current time. With a non-empty path, inJustDecodeBounds reads only the
	 * image header for width and height, and size is the file length cast to int; with a null
	 * path, as for the add placeholder, only identify, time and type are set.
	 */
	private EmoticonBean createEmoticonBean(String identify,String path){
		Log.debug(TAG, "createEmoticonBean ("+identify+")");
		EmoticonBean emoticonBean = new EmoticonBean();
		emoticonBean.setIdentify(identify);
		emoticonBean.setTimestamp(System.currentTimeMillis());
		emoticonBean.setType(0);
		
		if(!TextUtils.isEmpty(path)){
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, opts);
			File file = new File(path);
			emoticonBean.setSave_path(path);
			emoticonBean.setWidth(opts.outWidth);
			emoticonBean.setHeight(opts.outHeight);
			emoticonBean.setSize((int)file.length());
		}
		return emoticonBean;
	}
	
	/**
	 * 根据自定义表情的本地路径创建唯一标识符
	 */
	private String createIdentify(String path){
		// Hashes bytes 0-99 and the last 100 bytes with MD5 and appends the file length in
		// decimal. Example: a 5000-byte file reads 0-99 and 4900-4999, giving the hex digest
		// followed by "5000". Under 200 bytes the two reads overlap, and bytes not read stay zero.
		Log.debug(TAG, "createIdentify ("+path+")");
		File file = new File(path);
		if(!file.exists()){
			return null;
		}
		byte temp[] = new byte[200];
		long length = 0;
		String MD5Str = "";
		RandomAccessFile raf = null;
		try {			
			raf = new RandomAccessFile(file, "r");
			length = raf.length();
			raf.seek(0);
			raf.read(temp, 0, 100);
			raf.seek(Math.max(0, length - 100));
			raf.read(temp, 100, 100);
			MD5Str = MD5.getHexMD5Str(temp);
			Log.debug(TAG, "MD5Str >> "+MD5Str);
		} catch (Exception e) {
			closeRaf(raf);
			e.printStackTrace();
		} 
		closeRaf(raf);
		return MD5Str+length;
	}

	private void closeRaf(RandomAccessFile raf) {
		if(raf != null){
			try {
				raf.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private int checkCollectionFace(String path,String identify){
		// Starts as COLLECT_ERROR_OVER_SIZE, so it remains that unless a size check sets 0.
		int result = COLLECT_ERROR_OVER_SIZE;
		// Checks run in order: count, duplicate identify, then size. Non-GIF images need both
		// dimensions under 4096 pixels; GIFs need under 1048576 bytes. Example: a 5000x300 png
		// yields 1002, a 900 KB gif yields 0.
		if(userCollectionFaceList.size() >= COLLECT_EMOTICON_MAX_COUNT){
			result = COLLECT_ERROR_OVER_COUNT;
		}else if(checkCollectionFaceExists(identify)){
			result = COLLECT_ERROR_EXISTS;
		}else{
			if(!"gif".equals(BitmapUtil.getBitmapFileExt(path))){
				int bitmapSize[] = com.lorretec.common.util.BitmapUtil.getBitmapSize(path);
				if(bitmapSize[0] < 4096 && bitmapSize[1] < 4096){
					result = 0;
				}
			}
			else if(com.lorretec.common.log.FileUtil.getFileSize2(path) < 1024 * 1024){
				result = 0;
			}
		}
		return result;
	}
	
	/**
	 * 检查表情标示是否已经存在
	 */
	private boolean checkCollectionFaceExists(String identify){
		EmoticonBean emoticon = getCollectionFace(identify);
		return emoticon != null;
	}

	/**
	 * 去服务器检查这个表情是否已经上传了
	 */
	private String checkServerEmoticonExists(String identify) {
		return EmoticonNetAccess.getInstance().queryEmoticon(identify);
	}
	
	/**
	 * Builds ROOTDIR + current user ID + "/emoticon/" + identify + "." + the extension of path,
	 * and creates parent directories so a write can follow.
	 */
	public String createLocaPath(String identify,String path){
		String fileExt = FileUtil.getFileExtFromUrl(path);
		int userID = UserManager.getInstance().getCurrUserID();
		String savePath = Constants.ROOTDIR+userID +"/emoticon/"+identify+"."+fileExt;
		Log.debug(TAG, "createLocaPath ("+savePath+")");
		FileUtil.checkAndCreateDirs(savePath);
		return savePath;
	}

	/**
	 * Writes to EmoticonDAO only when the in-memory map lacks this identify; the map is not
	 * updated here, so a repeat before refreshCache reaches the DAO again.
	 */
	public void addCustomFace(MessageResEmoticon emoticonRes) {
		if(getCustomFace(emoticonRes.identify) == null){
			EmoticonBean emoticonBean = new EmoticonBean();
			emoticonBean.setUri(emoticonRes.serverURL);
			emoticonBean.setIdentify(emoticonRes.identify);
			emoticonBean.setSave_path(emoticonRes.savePath);
			emoticonBean.setState(EmoticonBean.EmoticonState.NORMAL);
			emoticonBean.setType(emoticonRes.emoticonType);
			emoticonBean.setSize((int)emoticonRes.dataSize);
			emoticonBean.setWidth(emoticonRes.width);
			emoticonBean.setHeight(emoticonRes.height);
			EmoticonDAO.addCustomFace(emoticonBean);
		}
	}

	public EmoticonBean getCustomFace(String identify) {
		return customFaceMap.get(identify);
	}

	/**
	 * Uses the context from init; unknown codes return an empty string, and the sort and remove
	 * errors share one message.
	 */
	public String getErrorTip(int retCode) {
		String content = "";
		switch (retCode) {
		case 0:
			content = context.getResources().getString(R.string.m02_collection_face_add_complete);
			break;
		case COLLECT_ERROR_OVER_COUNT:
			content = context.getResources().getString(R.string.m02_collection_face_tip_over_count);
			break;
		case COLLECT_ERROR_OVER_SIZE:
			content = context.getResources().getString(R.string.m02_collection_face_tip_over_size);
			break;
		case COLLECT_ERROR_EXISTS:
			content = context.getResources().getString(R.string.m02_collection_face_tip_already_collect);
			break;
		case EMOTICON_ADD_ERROR:
			content = context.getResources().getString(R.string.m02_collection_face_add_fail);
			break;
		case EMOTICON_SORT_ERROR:
		case EMOTICON_REMOVE_ERROR:
			content = context.getResources().getString(R.string.m02_collection_face_action_fail);
			break;
		}
		return content;
	}
	
	PageSetAdapter commonPageSetAdapter;
	PageSetAdapter emojiPageSetAdapter;

	/**
	 * 获取全部分页
	 */
	public PageSetAdapter getCommonAdapter(Context context,EmoticonClickListener emoticonClickListener) {
		// A fresh adapter each call; the emoji set always comes first, and the collection set is
		// added only when custom emoji are enabled and the context is a KKChatMessageActivity.
		PageSetAdapter pageSetAdapter = new PageSetAdapter();
		addEmojiPageSetEntity(pageSetAdapter, context, emoticonClickListener);
		if(!isDisableCustomEmoji() && context instanceof KKChatMessageActivity) {
			addCollecFacePageSetEntity(pageSetAdapter, context, emoticonClickListener);
		}
		return pageSetAdapter;
	}

	private void addEmojiPageSetEntity(PageSetAdapter pageSetAdapter, final Context context, final EmoticonClickListener emoticonClickListener) {
		ArrayList<FaceBean> emojiArray = new ArrayList<>();
		emojiArray.addAll(FaceModule.getEmojiArray());
		// Three lines by seven columns, since instantiateItem uses getRow as the column count,
		// with the delete button in the last cell of each page.
		EmoticonPageSetEntity emojiPageSetEntity
				= new EmoticonPageSetEntity.Builder<FaceBean>()
				.setLine(3)
				.setRow(7)
				.setEmoticonList(emojiArray)
				.setIPageViewInstantiateItem(getDefaultEmoticonPageViewInstantiateItem(new EmoticonDisplayListener<Object>() {
					@Override
					public void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, Object object, final boolean isDelBtn) {
						final FaceBean emojiBean = (FaceBean) object;
						// Cells with neither a bean nor the delete flag are left unbound.
						if(emojiBean != null || isDelBtn){
							viewHolder.ly_root.setBackgroundResource(R.drawable.iv_face);
							if(isDelBtn){
								viewHolder.iv_emoticon.setVisibility(View.VISIBLE);
								viewHolder.tv_emoji.setVisibility(View.GONE);
								viewHolder.iv_emoticon.setImageResource(R.drawable.face_delete);
							}else{
								viewHolder.iv_emoticon.setVisibility(View.GONE);
								viewHolder.tv_emoji.setVisibility(View.VISIBLE);
								// faceHexInt is a Unicode code point; toChars gives one char, or a
								// surrogate pair for values above U+FFFF.
								String faceImg = new String(Character.toChars(emojiBean.faceHexInt));
								viewHolder.tv_emoji.setText(faceImg);
							}

							viewHolder.rootView.setOnClickListener(new View.OnClickListener(){
								@Override
								public void onClick(View v) {
									if(emoticonClickListener != null){
										// For the delete cell the bean passed may be null, so
										// listeners should check isDelBtn first.
										emoticonClickListener.onEmoticonClick(emojiBean, EmoticonModule.EMOTICON_CLICK_EMOJI, isDelBtn);
									}
								}
							});
						}
					}
				}))
				.setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
				.setIconUri(R.drawable.emoji_tab_icon)
				.build();
		pageSetAdapter.add(emojiPageSetEntity);
	}
	
	private void addCollecFacePageSetEntity(PageSetAdapter pageSetAdapter, Context context, EmoticonClickListener emoticonClickListener){
		ArrayList<EmoticonBean> collecFaceList = EmoticonModule.getInstance().getCollectionFaceList();
		Log.debug(TAG, "collecFaceList.size >> "+collecFaceList.size());
		// Two lines by four columns drawn by BigEmoticonsAdapter; the first cell is the "add"
		// placeholder.
		EmoticonPageSetEntity<EmoticonBean> collecFacePageSetEntity
		= new EmoticonPageSetEntity.Builder<EmoticonBean>()
		.setLine(2)
		.setRow(4)
		.setEmoticonList(collecFaceList)
		.setIPageViewInstantiateItem(getEmoticonPageViewInstantiateItem(BigEmoticonsAdapter.class, emoticonClickListener))
		.setIconUri(R.drawable.collcetion_face_tab_icon)
		.build();
		pageSetAdapter.add(collecFacePageSetEntity);	
	}
	
	/**
	 * Emoji pages use the plain EmoticonsAdapter with no click listener, leaving clicks to the
	 * display listener above.
	 */
	private PageViewInstantiateListener getDefaultEmoticonPageViewInstantiateItem(EmoticonDisplayListener<Object> emoticonDisplayListener) {
		return getEmoticonPageViewInstantiateItem(EmoticonsAdapter.class, null, emoticonDisplayListener);
	}
	
	private PageViewInstantiateListener<EmoticonPageEntity> getEmoticonPageViewInstantiateItem(final Class _class , EmoticonClickListener onEmoticonClickListener){
		return getEmoticonPageViewInstantiateItem(_class, onEmoticonClickListener, null);
	}
	
	/**
	 * Each page view is built once and kept on its page entity; later calls detach it from its old
	 * parent before returning it, because a View may have only one parent.
	 */
	private PageViewInstantiateListener<EmoticonPageEntity> getEmoticonPageViewInstantiateItem(final Class _class  , final EmoticonClickListener onEmoticonClickListener,final EmoticonDisplayListener<Object> emoticonDisplayListener){
		return new PageViewInstantiateListener<EmoticonPageEntity>() {
			@Override
			public View instantiateItem(ViewGroup container, int position, EmoticonPageEntity pageEntity) {
				if(pageEntity.getRootView() == null){
					EmoticonPageView pageView = new EmoticonPageView(container.getContext());
					pageView.setNumColumns(pageEntity.getRow());
					pageEntity.setRootView(pageView);	
					try {
						// The adapter comes from _class through reflection with (Context, page
						// entity, listener); any failure is printed and the page is returned with
						// no adapter.
						EmoticonsAdapter adapter = (EmoticonsAdapter) newInstance(_class, container.getContext(), pageEntity, onEmoticonClickListener);
						if(emoticonDisplayListener != null){
							adapter.setOnDisPlayListener(emoticonDisplayListener);
						}
						pageView.getEmoticonsGridView().setAdapter(adapter);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					ViewParent parent = pageEntity.getRootView().getParent();
					if(parent instanceof ViewGroup){
						((ViewGroup)parent).removeView(pageEntity.getRootView());
					}
				}
				return pageEntity.getRootView();
			}
		};
	}
	
	private Object newInstance(Class _Class , Object... args) throws Exception {
		return newInstance(_Class, 0, args);
	}
	
	private Object newInstance(Class _Class , int constructorIndex , Object... args) throws Exception {
		// Java does not specify the order of getConstructors, so index 0 picks a definite
		// constructor only when the class has exactly one public constructor.
		Constructor cons = _Class.getConstructors()[constructorIndex];
		return cons.newInstance(args);
	}
}
