/*
 * Gives web pages image features through a plugin command handler: picking pictures from an album
 * screen or a custom camera screen, copying a local or downloaded image into the device camera
 * folder, showing a picture viewer, capturing a signature and editing an image. doMethod checks
 * the arguments, opens the matching screen through PluginViewExecutor and answers the page later
 * from a PluginViewCallback, so most results are sent after doMethod has returned. Picked or
 * captured files go to processImages, which re-encodes each into a path resolved by
 * FilePathParser, may write GPS EXIF tags, and returns OS paths, proxy URLs and times, or Base64
 * data. The single-image helpers share the fields hasPath, tempStr and time, and reset them after
 * sending a result. Parameter errors are answered through sendError with codes such as -90 for bad
 * arguments and 990 for a path that FilePathParser rejects.
 */
package com.lorretec.easymi.was.plugin.image;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.lorretec.common.config.Config;
import com.lorretec.common.crypto.Base64;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.location.LocationManager;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portalUI.chat.ShowAlbumActivity;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.lorretec.eweixin.portalUI.utils.brush.SignatureActivity;
import com.lorretec.eweixin.portalUI.utils.brush.SignatureErEnActivity;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.EditImageActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

/**
 * Answers each request through the inherited sendResult and sendError, keyed by the callbackID
 * given to doMethod. The instance fields are shared by every call on the same object, so an
 * asynchronous location callback reads their values at the moment it runs, not the values from
 * when the call started.
 */
public class ImagePlugin extends Plugin{
	public ImagePlugin(){
		this.name="image";
	}
	/**
	 * Log tag shared by every message in this class, except the signature path log, which uses its
	 * own tag.
	 */
	private final static String TAG = "Plugin";

	/**
	 * Supplies the random digits in generated file names: 0 to 99 in save2album and 0 to 999 in
	 * getRadomPath.
	 */
	private Random random = new Random();
	private boolean hasPath=false;
	private String tempStr = "";
	/**
	 * Appended as imageTime by processCameraImage and processImage, and set back to "" after use.
	 * processImages computes a local time from the file's modification time instead of using this
	 * field.
	 */
	private String time = "";
	
	/**
	 * Chooses a branch by method name. Names that match no branch do nothing and send no answer.
	 * act is the engine's activity context and is the origin of every screen Intent built here.
	 * Most branches return before any screen opens when an argument is rejected, and otherwise
	 * send the answer from the screen's callback.
	 */
	@Override
	public void doMethod(final String appID, String method, final Map<String, String> args,
			final String callbackID, final WasWebview webview) {
		Log.debug(TAG, "ImagePlugin.doMethod("+method+")");

		final Context act=webview.getWasEngine().getActivityContext();
		// sourceType picks the album screen or the custom camera screen. Any other value gets -90
		// at the end of this branch.
		if("getPicture".equals(method)){
			// 调用相机或相册
			final String sourceType = args.get("sourceType");
			Log.debug(TAG,"the sourceType is "+sourceType);
			if (sourceType.equals("album")) {
				// 从相册中添加照片
				String count = args.get("count");
				// Count rules: absent or empty gives 1, values of 1 or less become 1, and text
				// that does not parse leaves the initial 1 because the exception fires before the
				// assignment. For example "abc" gives 1, "0" gives 1 and "3" gives 3.
				int iCount = 1;
				if (TextUtils.isEmpty(count)) {
					iCount = 1;
				} else {
					try {
						iCount = Integer.valueOf(count);
						if (iCount <= 1) {
							iCount = 1;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				Log.debug(TAG, "iCount = " + iCount);
				String showSRCStr = args.get("chooseOrignPic");
				String emptyKeyArg = args.get("");
				// The album screen always gets the edit option. The original-picture option is
				// enabled only by the exact lowercase string "true" in chooseOrignPic.
				boolean showEdit = true;
				boolean showSRC = false;
				if (!TextUtils.isEmpty(showSRCStr)) {
					if ("true".equals(showSRCStr)) {
						showSRC = true;
					}
				}
				Log.debug(TAG,"showSRC >> " + showSRCStr + " -- " + showSRC);
				// max_count limits how many pictures the user may select, and showCamera adds a
				// camera entry to the album screen. formPlugSelectPic tells the screen it was
				// started from this plugin.
				Intent intent = new Intent(act,ShowAlbumActivity.class);
				intent.putExtra("max_count", iCount);
				intent.putExtra("showCamera", true);
				intent.putExtra("formPlugSelectPic", true);
				intent.putExtra("showSRC", showSRC);
				intent.putExtra("showEdit", showEdit);
				final String destinationType = args.get("destinationType");
				// A multi-picture pick cannot use destinationType "data", so such a request gets
				// -90 and the screen never opens.
				if (iCount > 1&& destinationType.equals("data")) {
					Log.debug(TAG, "拍摄多张没有Base64的数据字符串");
					sendError(callbackID, -90, "多图data类型错误", webview);
				} else {
					final String strNeedCrop = args.get("crop");
					boolean isNeedCrop = false;
					if (!TextUtils.isEmpty(strNeedCrop)) {
						if ("true".equals(strNeedCrop)) {
							isNeedCrop = true;
						}
					}
					// Cropping is offered only for a single picture. With count 3 and crop "true",
					// the crop flag is not sent.
					if (iCount == 1 && isNeedCrop) {
						intent.putExtra("crop", true);
					}
					// The album screen's answer is awaited under the action "kk.send_multi_pics"
					// and handed to onActivityResult below, so the plugin answers only after the
					// user finishes.
					PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.send_multi_pics", intent, 
					new PluginViewCallback() {	
						@Override
						public void onActivityResult(int requestCode, int resultCode, Intent data) {
							// Missing result data is treated as a cancel and answered with -1, the
							// same code an empty selection gets below.
							if(data == null){
								sendError(callbackID,-1, "user canceled.", webview);
								Log.debug(TAG, "user canceled");
								return;
							}
							// The selected file paths, plus whether the user asked for originals.
							// That flag makes processImages re-encode the decoded files without
							// scaling them.
							ArrayList<String> arrayList = data.getStringArrayListExtra("kk.send_multi_pics_list");
							boolean isSendSourcePic	= data.getBooleanExtra("kk.send_multi_pics_src", false);
							// 执行底层传过来的数据集
							if (arrayList != null && arrayList.size() != 0) {
								processImages(act, appID, args, callbackID,webview, arrayList, isSendSourcePic);
							} else {
								sendError(callbackID, -1, "user canceled.",webview);
								Log.debug(TAG, "user canceled");
							}
						}
					});
				}
			} else if (sourceType.equals("camera")) {
				Log.debug(TAG, "sourceType.equals camera");
				// The camera branch needs the CAMERA permission. A denial is answered with -10000
				// and nothing else runs.
				PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack(){
					@Override
					public void onResult(boolean isPass) {
						if(isPass){
							Intent intent = new Intent();
							intent.setClass(act,EasyMICameraActivity.class);
							String savePath = args.get("savePath");
							String encodingType = args.get("encodingType");
							
							// A null encodingType passes this check but is rejected by the null
							// check on quality and encodingType that follows. Only "jpeg" and
							// "png" pass when a value is given.
							if(encodingType != null && !(encodingType.equals("jpeg")||encodingType.equals("png"))){
								Log.error(TAG, "param encodingType is illeage , only jpeg or png is support now ..");
								sendError(callbackID, -90, "param encodingType is illeage , only jpeg or png is support now ..", webview);
								return;
							}
							// Width and height are optional here. Empty values fall back to 720
							// and 1280 when the extras are filled below, unlike
							// getMultiCameraPics, which requires them.
							String picWidth = args.get("targetWidth");
							String picHeight = args.get("targetHeight");
							String quality = args.get("quality");
							if(encodingType == null || quality == null){
								Log.debug(TAG, "params invalid !");
								sendError(callbackID, -90, "params invalid !", webview);
								return;
							}
							
							String count = args.get("count");
							int iCount = 1;
							if(TextUtils.isEmpty(count)){
								iCount = 1;
							}else{
								try {
									iCount = Integer.valueOf(count);
									if(iCount <= 1){
										iCount = 1;
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							Log.debug(TAG, "iCount = " + iCount);
							String destinationType = args.get("destinationType");
							// Same rule as the album branch: several pictures cannot be returned
							// as Base64 data.
							if(destinationType.equals("data") && iCount > 1){
								Log.debug(TAG, "拍摄多张没有Base64的数据字符串");
								sendError(callbackID, -90, "多图data类型错误", webview);
								return;
							}

							String strNeedCrop = args.get("crop");
							boolean isNeedCrop = false;
							if(!TextUtils.isEmpty(strNeedCrop)){
								if("true".equals(strNeedCrop)){
									isNeedCrop = true;
								}
							}
							if(iCount == 1 && isNeedCrop){
								intent.putExtra("crop", true);
							}
							Log.debug(TAG, "h ="+picHeight+"  w ="+picWidth);
							// Width, height and quality travel to the camera screen as strings.
							// size tells it how many shots to take.
							intent.putExtra("picWidth", TextUtils.isEmpty(picWidth) ? "720" : picWidth);
							intent.putExtra("picHeight", TextUtils.isEmpty(picHeight) ? "1280" :picHeight);
							intent.putExtra("encodingType", encodingType);
							intent.putExtra("quality", quality);
							intent.putExtra("size", iCount);
							// Request code 1 opens EasyMICameraActivity. Its result codes differ
							// from Activity.RESULT_OK (-1) and RESULT_CANCELED (0): this screen
							// answers 0 for success and -1 for cancel, and any other code is
							// reported as a failure.
							PluginViewExecutor.getInstance().startPluginView(1, intent, new PluginViewCallback() {
								@Override
								public void onActivityResult(int reqCode, int resultCode, Intent intent) {
									// 自定义相机成功时返回0，取消时返回-1
									if(resultCode == 0){
										if(intent == null){
											Log.debug(TAG, "没有数据返回data == null");
											sendError(callbackID, -1, "no data returned.", webview);
											return;
										}
										// Paths of the captured files, under the extra key
										// "data_path". They go to processImages with the originals
										// flag false, so each shot is scaled to the target size.
										ArrayList<String> arrayList = intent.getStringArrayListExtra("data_path" );
										Log.debug(TAG, "camera_return >> " + arrayList.size() + " path" + arrayList.toString());
										if(arrayList != null){
											// 执行底层传过来的数据集
											if (arrayList != null && arrayList.size() != 0) {
												processImages(act, appID, args, callbackID,
														webview, arrayList, false);
											} else {
												sendError(callbackID, -1, "no path returned.",webview);
											}
										}else{
											sendError(callbackID, -1, "no path returned.",webview);
										}
									}else if(resultCode == -1){
										sendError(callbackID, -1, "user cancel..", webview);
									}else{
										sendError(callbackID, -1, "get pic from camera is failed", webview);
									}
								}
							});	
						}else{
							sendError(callbackID, -10000, "No Permission", webview);
						}
					}
				});
			} else {
				// Neither "camera" nor "album" was given.
				sendError(callbackID, -90, "param sourceType is illeage , only <camera> or <album> be support now",
						webview);
			}
			
		}else if("getMultiCameraPics".equals(method)){
			//调用easymi自定义的拍照功能，拍多张照片
			
			PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack(){
				@SuppressWarnings("unused")
				@Override
				public void onResult(boolean isPass) {
					// Only a granted CAMERA permission reaches the capture setup below. A denial
					// is answered with -10000.
					if(isPass){
						//核查权限通过，开始代码处理
						Intent intent = new Intent();
						intent.setClass(act,EasyMICameraActivity.class);
						String savePath = args.get("savePath");
						String limitTimeText = args.get("limitTime");
						int limitTime = -1;
						try{
							// limitTime is optional and defaults to -1 when absent. Text that is
							// not an integer is answered with -90 before any other check.
							limitTime = (limitTimeText == null )?-1:Integer.parseInt(limitTimeText);
						}catch(NumberFormatException e){
							sendError(callbackID, -90, "params invalid !", webview);
							return;
						}
						String targetWidth = args.get("targetWidth");
						String targetHeight = args.get("targetHeight");
						String encodingType = args.get("encodingType");
						if(encodingType != null && !(encodingType.equals("jpeg")||encodingType.equals("png"))){
							Log.error(TAG, "param encodingType is illeage , only jpeg or png is support now ..");
							sendError(callbackID, -90, "param encodingType is illeage , only jpeg or png is support now ..", webview);
							return;
						}
						String quality = args.get("quality");
						// This method requires all five of savePath, targetWidth, targetHeight,
						// encodingType and quality, with no defaults.
						if(savePath == null || targetWidth == null || targetHeight == null || encodingType == null || quality == null){
							sendError(callbackID, -90, "params invalid !", webview);
							return;
						}
						// The number of comma-separated savePath entries sets how many shots the
						// camera takes. For example "a.jpg,b.jpg" gives size 2.
						String savePaths[] = savePath.split(",");
						intent.putExtra("picWidth", targetWidth);
						intent.putExtra("picHeight", targetHeight);
						intent.putExtra("encodingType", encodingType);
						intent.putExtra("quality", quality);
						int len = savePaths.length;
						intent.putExtra("size", len);
						intent.putExtra("limitTime", limitTime);
						// Uses the same result codes as the getPicture camera path. Captured files
						// go to processImages, which pairs captured file i with savePath entry i
						// when it exists and makes up a name otherwise.
						PluginViewExecutor.getInstance().startPluginView(1, intent, new PluginViewCallback() {
							@Override
							public void onActivityResult(int reqCode, int resultCode, Intent intent) {
								// 自定义相机成功时返回0，取消时返回-1
								if(resultCode == 0){
									if(intent == null){
										sendError(callbackID, -1, "no data returned.", webview);
										return;
									}
									ArrayList<String> arrayList = intent.getStringArrayListExtra("data_path" );
									Log.debug(TAG, "camera_return >> " + arrayList.size() );
									if(arrayList != null){
										// 执行底层传过来的数据集
										if (arrayList != null && arrayList.size() != 0) {
											processImages(act, appID, args, callbackID,
													webview, arrayList, false);
										} else {
											sendError(callbackID, -1, "no path returned.",webview);
										}
									}else{
										sendError(callbackID, -1, "no path returned.",webview);
									}
								}else if(resultCode == -1){
									sendError(callbackID, -1, "user cancel..", webview);
								}else{
									sendError(callbackID, -1, "get pic from camera is failed", webview);
								}
							}
						});	
						return;	
					}else{
						sendError(callbackID, -10000, "No Permission", webview);
						return;
					}
				}
			});
			
		}else if("save2album".equals(method)){
			// 将本地文件或网络图片拷贝到系统相册
			String sFileTemp = args.get("filepath");
			// Exactly one of filepath (an app path) and fileURI (a web address) must be given.
			String uri = args.get("fileURI");
			// Target folder is DCIM/Camera on primary external storage. Copies are written there
			// under new names.
			final String albumPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
			
			// No source at all and two sources at once are both answered with code 1.
			if(sFileTemp == null && uri == null){
				sendError(callbackID, 1, "参数错误:没有传入参数",webview);
				return;
			}
			if(sFileTemp != null && uri != null){
				sendError(callbackID, 1, "参数错误:传入参数过多",webview);
				return;
			}
			String imageFilePath = "";

			
			if(sFileTemp != null){
				// createFullPath turns an app path into an OS path. The string "KK_BAD_PATH" marks
				// a rejected path, which is answered with 990.
				imageFilePath = FilePathParser.createFullPath(appID, sFileTemp);
				if(imageFilePath.equals("KK_BAD_PATH")){
					sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ",webview);
					return;	
				}
			}else{
				// Downloads always land in jsTemp.jpg under Constants.ROOTDIR, so a downloaded
				// image always gets the extension ".jpg" in the album. A non-zero return from
				// downloadWebRes is reported as a failed download.
				imageFilePath = Constants.ROOTDIR+File.separator+"jsTemp.jpg";
				if(TransferPrivateHelper.downloadWebRes(uri,imageFilePath )!=0){
					sendError(callbackID, 1, "图片下载失败",webview);
					return;
				}
			}

			
			File tempDownLoadImageFile = new File(imageFilePath);
			
			/**********通过路径读取拍摄文件并进行读取文件名****/
			if(!tempDownLoadImageFile.exists() || tempDownLoadImageFile.isFile()==false){
				sendError(callbackID, 1, "文件不存在,读取图片文件失败",webview);
				return;
			}
			long currentTime = System.currentTimeMillis();
			String sVeryFile = tempDownLoadImageFile.getName();
			// The extension keeps its leading dot, e.g. ".jpg". A file name without a dot is
			// answered with error 1.
			if(sVeryFile.lastIndexOf(".") < 0){
				sendError(callbackID, 1, "文件没有扩展名,读取图片文件失败",webview);
				return;
			}
			String HouZhuiName=sVeryFile.substring(tempDownLoadImageFile.getName().lastIndexOf("."));
			// New name = current milliseconds, then a random number from 0 to 99, then the
			// original extension. With a clock of 5000, random 42 and ".png", the file becomes
			// "500042.png".
			String ImgeName=String.valueOf(""+currentTime+random.nextInt(100))+HouZhuiName;
			
			Context context = webview.getWebview().getContext();
			// "mounted" is the value of Environment.MEDIA_MOUNTED. Any other storage state is
			// answered with code 9.
			String sdCardExtPath = Environment.getExternalStorageState();
			if (sdCardExtPath.equals("mounted")) {
				File file = new File(albumPath);
				if (!file.exists()) {
					file.mkdirs();
				}
				try {
					File imageFile = new File(albumPath + ImgeName);
					// The empty target file is created before the copy so the copy writes into an
					// existing file.
					if (!imageFile.exists()) {
						imageFile.createNewFile();
					}
					
					FileUtil.copyFile(imageFilePath, albumPath+ImgeName);
					
					// A media scan request is sent for the camera folder, and the new file is also
					// inserted into MediaStore directly so gallery apps can list it.
					Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					 scanIntent.setData(Uri.parse("file://" +Environment.getExternalStorageDirectory()+"/DCIM/Camera/"));
					context.sendBroadcast(scanIntent);
					 

					ContentValues localContentValues = new ContentValues();
					localContentValues.put(MediaStore.Images.Media.DATA, imageFile.toString());
					localContentValues.put(MediaStore.Images.Media.DESCRIPTION, "save image ---");
					// 去掉扩展名前的点
					String mimeType = HouZhuiName.substring(1);
					// MIME type comes from the extension without its dot: ".jpg" and ".jpeg" both
					// give "image/jpeg", and ".png" gives "image/png".
					if (mimeType.equalsIgnoreCase("jpg")) {
						mimeType = "jpeg";
					}
					localContentValues.put(MediaStore.Images.Media.MIME_TYPE,
							"image/" + mimeType);
					ContentResolver localContentResolver = context.getContentResolver();
					Uri localUri1 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
					localContentResolver.insert(localUri1,localContentValues);
					
					//确保图片下载成功且保存成功后，清除temp文件夹中的图片
					if(uri != null && tempDownLoadImageFile.isFile()==true){
						// Only the downloaded temp file is removed. A local file passed as
						// filepath is kept, so the album gets a copy.
						tempDownLoadImageFile.delete();
					}
					
					// Success carries no parameters. Any exception from the steps above is
					// answered with code 9 and the exception.
					sendResult(callbackID, null, webview);
				} catch (Exception e) {
					Log.error(TAG, "", e);
					sendError(callbackID, 9, e,webview);
				}
			}
			else {
				sendError(callbackID, 9, "没有sdcard",webview);
			}
		}else if("gallery".equals(method)){
			// A comma-separated list of app paths or http(s) URLs to show in the picture viewer.
			String paths = args.get("paths");
			if(paths == null){
				sendError(callbackID, -9, "未指定路径参数",webview);
				return;
			}
			String[] path_array = paths.split(",");
			// split never returns null. An input of only commas, such as ",", yields an empty
			// array and gets -9. An empty string yields one empty entry and passes this check.
			if(path_array == null || path_array.length == 0){
				sendError(callbackID, -9, "未指定路径参数",webview);
				return;
			}
			
			//True 为可操作模式
			boolean operation = false;
			// Edit mode is on only when operation is exactly "1". An absent key or any other value
			// keeps view-only mode.
			if(args.containsKey("operation")){
				if(args.get("operation").equals("1")){
					operation = true;
				}else{
					operation = false;
				}
			}
			
			
			// startIndex counts from 1 in JavaScript and is shifted to count from 0. Out of range,
			// absent or unparsable values all end at 0. With 3 paths, "3" gives 2, "5" gives 4,
			// which is out of range and becomes 0, and absent gives -1, which also becomes 0.
			String index = args.get("startIndex");
			int start_index = 0;
			if(index != null){
				try{
					start_index = Integer.parseInt(index);
				}catch(Exception e){
					Log.debug(TAG, "", e);
				}
			}
			//js 从1开始  java 从 0开始
			start_index = start_index - 1;
			if(start_index <0 || start_index > path_array.length - 1){
				start_index =0;
			}
			ArrayList<String> array = new ArrayList<String>();
			Bundle httpResCookieBundle = new Bundle();
			for(String s : path_array){
				// Every entry is resolved before the viewer opens. One rejected path aborts the
				// whole call with 990.
				String url = FilePathParser.createFullPath(appID, s);
				if(url.equals("KK_BAD_PATH")){
					sendError(callbackID,990, "路径不合法  不支持 ../ 形式的路径 ",webview);
					return;
				}
				array.add(url);
				// For web entries, the WebView's cookies for that URL are passed to the viewer in
				// a Bundle keyed by the original URL string.
				if(s.startsWith("http://")|| s.startsWith("https://")){
					String cookieStr = CookieManager.getInstance().getCookie(s);
					httpResCookieBundle.putString(s, cookieStr);
				}
			}
			Intent intent = new Intent();
			intent.setClass(act, com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity.class);
			intent.putStringArrayListExtra("picPaths", array);
			intent.putExtra("httpResCookies", httpResCookieBundle);			
			intent.putExtra("index", start_index);
			intent.putExtra("userID", String.valueOf(webview.getContext().getUserID()));
			intent.putExtra("pic_oper", operation);
			// Request code 999 with a null callback. The viewer's outcome is never reported, so
			// the gallery method sends the page no result or error.
			PluginViewExecutor.getInstance().startPluginView(999, intent, null);
		}else if("getSignImage".equals(method)){
			// penColor codes: "1" black, "2" blue, "3" red, and anything else black.
			String pen_size = args.get("penSize");
			String pen_color = args.get("penColor");
			String color_value = "black";
			String rawFilePath = args.get("rawFilePath");
			Log.error("ADC", "EBEN data path:" + rawFilePath);
			if("1".equals(pen_color)){//黑
				color_value = "black";
			}else if("2".equals(pen_color)){//蓝
				color_value = "blue";
			}else if("3".equals(pen_color)){//红
				color_value = "red";
			}else{
				color_value = "black";
			}
			
			// When either pen argument is missing, both fall back to size 2 and black. So penColor
			// "3" without penSize still draws black.
			if(pen_size == null || pen_color == null){
				pen_size = "2";
				color_value = "black";
			}
			
			int pen_size_value = Integer.parseInt(pen_size);
			
			Intent intent;
			
			// Devices whose model starts with "EBEN" or whose brand is "ErenEben" get
			// SignatureErEnActivity. Only that screen receives the resolved rawFilePath.
			if(Build.MODEL.startsWith("EBEN") || "ErenEben".equals(Build.BRAND)){
				intent = new Intent(act, SignatureErEnActivity.class);	
				if(rawFilePath != null){
					String path = FilePathParser.createFullPath(appID, rawFilePath);
					intent.putExtra("raw_file", path);
				}
				
				
			}else{
				intent = new Intent(act, SignatureActivity.class);
			}
			
			
			intent.putExtra("pen_size", pen_size_value);
			intent.putExtra("pen_color", color_value);
			// The signature screen's answer is awaited under the action "kk.signature". Null data
			// or an empty saved path counts as a cancel and gets -1.
			PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.signature", intent, new PluginViewCallback() {
				
				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent data) {
					if(data == null){
						sendError(callbackID, -1, "user cancel", webview);
						Log.debug(TAG, "user canceled");
						return;
					}
					String paramPath = data.getStringExtra("path");
					String rawPath = data.getStringExtra("rawPath");
					if(!TextUtils.isEmpty(paramPath)){
						PluginResult r = new PluginResult();
						String picPathEasy = "sdcard://Pictures/"+paramPath.substring(paramPath.lastIndexOf("/")+1);
						r.addParam("picPath", picPathEasy);
						
						// picUri is a proxy URL for the local file, which the page can load.
						String picUri = webview.generateProxyUrl("file://"+paramPath);
						r.addParam("picUri", picUri);
						if(rawPath != null){
							r.addParam("rawFilePath", "sdcard://Pictures/"+rawPath.substring(rawPath.lastIndexOf("/")+1));
						}
						sendResult(callbackID, r, webview);
					}else{
						sendError(callbackID, -1, "user cancel", webview);
					}
					
				}
			});
			
		}else if("editImage".equals(method)){
			// sourcePath is required. An empty targetPath is rejected with -90 by the next check,
			// so only an absent targetPath falls back to sourcePath, in which case the edited
			// image overwrites the source.
			String sourPath = args.get("sourcePath");
			String targetPath = args.get("targetPath");
			if(sourPath == null || "".equals(targetPath)){
				sendError(callbackID, -90, "参数错误", webview);
				return;	
			}
			if(targetPath == null || "".equals(targetPath)){
				targetPath = sourPath;
			}
			// The page gets back its own form of the target path as picPath, not the resolved OS
			// path.
			final String targetPathParam = targetPath;
			String sourFilePath = FilePathParser.createFullPath(appID, sourPath);
			
			String targetFilePath = FilePathParser.createFullPath(appID, targetPath);
			
			if(sourFilePath.equals("KK_BAD_PATH") || targetFilePath.equals("KK_BAD_PATH")){
				sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ",webview);
				return;	
			}
			Intent intent = new Intent(act, EditImageActivity.class);
			intent.putExtra("sourPath", sourFilePath);
			intent.putExtra("targetPath", targetFilePath);
			// Request code 12 opens the editor, and the callback checks the same code before
			// reading the result.
			PluginViewExecutor.getInstance().startPluginView(12, intent, new PluginViewCallback() {
				
				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent data) {
					if(requestCode == 12){
						if(resultCode == Activity.RESULT_OK){
							// On RESULT_OK, the editor's own save_file_path is used for picUri,
							// while picPath echoes the caller's target path.
							String path = data.getStringExtra("save_file_path");
							PluginResult r = new PluginResult();
							r.addParam("picPath", targetPathParam);
							String picUri = webview.generateProxyUrl("file://"+path);
							r.addParam("picUri", picUri);
							sendResult(callbackID, r, webview);
						}else if(resultCode == Activity.RESULT_CANCELED){
							// A cancel without data is a user cancel (-1). A cancel whose data has
							// isError set means the source could not be opened (-2).
							if(data == null){
								sendError(callbackID, -1, "user cancel", webview);
							}else{
								boolean isParamError = data.getBooleanExtra("isError", false);
								if(isParamError){
									sendError(callbackID, -2, "open soure file error", webview);
								}else{
									sendError(callbackID, -1, "user cancel", webview);
								}
								
							}
						}
					}
					
				}
			});
		}
	}

	/**
	 * Decodes a reduced copy in two passes: the first reads only the dimensions, the second
	 * decodes with a power-of-two inSampleSize. Any exception is logged and null is returned.
	 */
	public Bitmap decodeFile(File f){
		Bitmap b = null;
		try {
			//Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;

			FileInputStream fis = new FileInputStream(f);
			BitmapFactory.decodeStream(fis, null, o);
			fis.close();

			int scale = 1;
			// Doubles scale while both halved dimensions stay at least 100. For 800x600: scale 2
			// gives 200x150 halves, both at least 100, so scale becomes 4; then 800/4/2 is 100 but
			// 600/4/2 is 75, so it stops. Scale 4 decodes about 200x150.
			while(o.outWidth / scale / 2 >= 100 && o.outHeight / scale / 2 >= 100){
				scale *= 2;
			}

			//Decode with scale
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			fis = new FileInputStream(f);
			b = BitmapFactory.decodeStream(fis, null, o2);
			fis.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.error(TAG, "", e);
		}
		return b;
	}
	
	/**
	 * Copies each temp file in the comma-separated paths to the savePath entry with the same
	 * index, may tag camera JPEGs with GPS, and answers with comma-joined imageURI,
	 * imageFileOSPath and imageTime strings.
	 */
	private void processCameraMultiImage(String appID,final Map<String, String> args,
			final String callbackID, WasWebview webview,String paths) {
		Log.info(TAG, "processCameraMultiImage()");
		String encodingType = args.get("encodingType");
		String savePath = args.get("savePath");
		boolean exifFlag = false;
		if (args.get("exifFlag") != null) {
			exifFlag = Boolean.parseBoolean(args.get("exifFlag"));
		}
		String[] ss = savePath.split(",");
		String[] temps = paths.split(",");
		String retPathsStr = "";
		String retOSFilePathStr = "";
		String timeStr = "";
		for(int i=0;i<temps.length;i++){
			// Entry i of savePath pairs with entry i of paths. Each target's parent folders are
			// created before the copy.
			String realSavePath = FilePathParser.createFullPath(appID, ss[i]);
			if(realSavePath.equals("KK_BAD_PATH")){
				sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ",webview);
				return;	
			}
			File tempFile = new File(temps[i]);
			FilePathParser.createDirs(realSavePath.substring(0,realSavePath.lastIndexOf("/")));
			File realFile = new File(realSavePath);
			//开始拷文件
			try{
				// Copies the bytes unchanged in 8 KB blocks. No decoding or re-encoding happens
				// here.
				FileInputStream fis = new FileInputStream(tempFile);
				FileOutputStream fos = new FileOutputStream(realFile);
				byte[] buff = new byte[8192];
				int len;
				while((len = fis.read(buff)) != -1){
					fos.write(buff, 0, len);
				}
				
				fis.close();
				fos.flush();
				fos.close();
			}catch(Exception e){
				retPathsStr += ","+"error_file";
				retOSFilePathStr += ","+"file://error_file";
				e.printStackTrace();
				continue;
			}
			String p = realSavePath;
			
			// GPS tags are written only for JPEG output, with exifFlag set and sourceType
			// "camera".
			if (encodingType.equals("jpeg")){
			if (exifFlag 
					&& args.get("sourceType").equals("camera")) {
				//检测是否需要带着gps
				boolean hasLocationServer = Config.getInstance().getMoudle("Engine").getBooleanItem("locationSupport", false);
				//有服务器端位置信息，
				if(hasLocationServer){
					// With locationSupport on, the position is read right away and pos[0] and
					// pos[1] are written as longitude and latitude before the result is sent.
					Double[] pos = LocationManager.getInstance().getLocationAtOnce();
					try {
						updateJpegFileExif(pos[0], pos[1], p);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					//百度api
					LocationManager.getInstance().getLocation(new BDLocationListener(){
						@Override
						public void onReceiveLocation(BDLocation arg0) {
							Log.info(TAG, "rececive BDlocation info..");
							// Without locationSupport, the location library answers later. Only
							// the three location types listed write coordinates, so EXIF may be
							// updated after the result below has already been sent. The listener
							// stops itself after any answer.
							int locType = arg0.getLocType();
							Log.info(TAG, "locType:"+locType);
							switch(locType){
							// 定位成功时写入位置信息
							case 61:
							case 65:
							case 161:{
								double longitude = arg0.getLongitude();
								double latitude = arg0.getLatitude();
								
								try{
									updateJpegFileExif(longitude, latitude, p);
								}catch (IOException e) {
									e.printStackTrace();
								}
							}
							}
							LocationManager.getInstance().stopLocatonClient(this);
						}
						@Override
						public void onConnectHotSpotMessage(String arg0, int arg1) {
						}});
				}
			}
			}
			retPathsStr += ","+ss[i];
			retOSFilePathStr += ","+webview.generateProxyUrl("file://"+realSavePath);
			// imageTime is the file's modification time as 14 digits, year down to second.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			timeStr += ","+sdf.format(FileUtil.getFileLastModifyTime(realSavePath));
		}
				
		try {
			// Each string was built with a leading comma, which substring(1) removes. If paths was
			// only commas, the loop never runs, substring(1) on "" throws, and the Throwable
			// handler answers with -1.
			retPathsStr = retPathsStr.substring(1);
			retOSFilePathStr = retOSFilePathStr.substring(1);
			timeStr = timeStr.substring(1);
			
			PluginResult r = new PluginResult();
			r.addParam("imageURI", retPathsStr);
			r.addParam("imageFileOSPath", retOSFilePathStr);
			r.addParam("imageTime", timeStr);
			sendResult(callbackID, r,webview);
			// Clears the shared single-image state after answering.
			tempStr = "";
			this.hasPath = false;			
		} catch (NumberFormatException e) {
			Log.error(TAG, "param  is illeage , only int will be supported");
			e.printStackTrace();
			sendError(callbackID, -90, "param  is illeage , only int will be supported",webview);
		} catch (Throwable e) {
			Log.error(TAG, "other exception");
			e.printStackTrace();
			sendError(callbackID, -1, e,webview);
		}
	}

	
	
	/**
	 * Writes the already-encoded bytes to savePath, or to a generated name, and answers with a
	 * "pictures" string for destinationType "file" or with Base64 for "data". The bytes are
	 * written as they are, without scaling.
	 */
	private void processCameraImage(String appID, final Map<String, String> args,
			final String callbackID, WasWebview webview, byte[] data) {		
		Log.info(TAG, "processCameraImage()");
		String encodingType = args.get("encodingType");
		String savePath = args.get("savePath");
		boolean exifFlag = false;
		
		if (args.get("exifFlag") != null) {
			exifFlag = Boolean.parseBoolean(args.get("exifFlag"));
		}
		
		PluginResult r = new PluginResult();
		String fileType = "";
		// The extension comes from encodingType. Any value other than "jpeg" or "png" is answered
		// with -90 before anything is written.
		if(encodingType.equals("jpeg")){
			fileType = ".jpeg";
		}else if(encodingType.equals("png")){
			fileType = ".png";	
		}else{
			Log.error(TAG, "param encodingType is illeage , only jpeg or png is support now ..");
			sendError(callbackID, -90, "param encodingType is illeage , only jpeg or png is support now ..", webview);
			return;
		}
		
		String tempPath = "";
		if(savePath == null){
			this.hasPath = false;
			tempPath = getRadomPath(appID, fileType);
			tempPath = "sdcard://easymi/" + tempPath;
			tempPath = FilePathParser.createFullPath(appID, tempPath);
		}else{
			this.hasPath = true;
			tempPath = FilePathParser.createFullPath(appID, savePath);
		}
		if(tempPath.equals("KK_BAD_PATH")){
			sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ",webview);
			return;	
		}
		savePath = tempPath;
		// The text before the last "/" is treated as the folder and created before the file is
		// opened.
		String path = savePath.substring(0,savePath.lastIndexOf("/"));
		FilePathParser.createDirs(path);
		File file = new File(savePath);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			fos.write(data);
			String destinationType = args.get("destinationType");
			if(destinationType.equals("file")){
				if (encodingType.equals("jpeg") 
						&& exifFlag 
						&& args.get("sourceType").equals("camera")) {
					//检测是否需要带着gps
					boolean hasLocationServer = Config.getInstance().getMoudle("Engine").getBooleanItem("locationSupport", false);
					//有服务器端位置信息，
					if(hasLocationServer){
						Double[] pos = LocationManager.getInstance().getLocationAtOnce();
						try {
							updateJpegFileExif(pos[0], pos[1], savePath);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						//百度api
						final String ospath = savePath;
						LocationManager.getInstance().getLocation(new BDLocationListener(){
							@Override
							public void onReceiveLocation(BDLocation arg0) {
								Log.info(TAG, "rececive BDlocation info..");
								int locType = arg0.getLocType();
								Log.info(TAG, "locType:"+locType);
								switch(locType){
								// 定位成功时写入位置信息
								case 61:
								case 65:
								case 161:{
									double longitude = arg0.getLongitude();
									double latitude = arg0.getLatitude();
									try {
										updateJpegFileExif(longitude, latitude, ospath);
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
								}
								LocationManager.getInstance().stopLocatonClient(this);
							}
							@Override
							public void onConnectHotSpotMessage(String arg0, int arg1) {
								
							}
						});
						return;
					}
				}
				// Builds a JavaScript-style literal with unquoted keys, for example
				// [{imageURI:"/p/a.jpeg",imageFileOSPath:"...",imageTime:""}]. The imageURI value
				// is the resolved OS path.
				StringBuffer sb = new StringBuffer();
				sb.append('[');
				sb.append("{imageURI:\""+savePath+"\",");
				sb.append("imageFileOSPath:\""+webview.generateProxyUrl("file://"+savePath)+"\",");
				sb.append("imageTime:\""+time+"\"}");
				sb.append(']');
				String dataStr = sb.toString();
				r.addParam("pictures", dataStr);
				
				Log.debug(TAG, "dataStr = " + dataStr);
			}else if(destinationType.equals("data")){
				// The data branch sends the same Base64 text twice: as imageData and inside the
				// "pictures" array.
				String dataString = Base64.encodeBytes(data);
				r.addParam("imageData", dataString);
				StringBuffer sb = new StringBuffer();
				sb.append('[');
				sb.append("{imageData:\"" + dataString + "\"}");
				sb.append(']');
				String dataStr = sb.toString();
				r.addParam("pictures", dataStr);
				Log.debug(TAG, "dataStr = " + dataStr);
			}else{
				Log.error(TAG, "param destinationType is illeage , only < file> or <data> is support now ..");
				sendError(callbackID, -90, "param destinationType is illeage , only < file> or <data> is support now ..", webview);
				return;
			}
			sendResult(callbackID, r, webview);
			tempStr = "";
			this.hasPath = false;
		} catch (NumberFormatException e) {
			Log.error(TAG, "param  is illeage , only int will be supported");
			e.printStackTrace();
			sendError(callbackID, -90, "param  is illeage , only int will be supported",webview);
		} catch (Throwable e) {
			Log.error(TAG, "other exception");
			e.printStackTrace();
			sendError(callbackID, -1, e,webview);
		}finally{
			// The stream opened before the branches is closed here on every exit, including the
			// early returns.
			if(fos != null){
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				fos = null;
			}
		}
	}

	
	/**
	 * 处理相册或相机返回的图片
	 * @param srcPath 原路径列表
	 * @param isSendSourcePic 是否发送原图（不压缩）
	 */
	private void processImages(Context context,final String appID, final Map<String, String> args,
			final String callbackID, WasWebview webview, ArrayList<String> srcPath,boolean isSendSourcePic) {
		Log.info(TAG, "processImages()");
		String encodingType = args.get("encodingType");// 压缩后的格式
		String savePath = args.get("savePath");
		
		String picWidth = args.get("targetWidth");
		String picHeight = args.get("targetHeight");
		String qualityStr = args.get("quality");
		String destinationType = args.get("destinationType");
		final String sourceType = args.get("sourceType");
		// -1 means no quality was given. Compression then uses 100, and the album fallback scaler
		// receives -1.
		int quality= -1;
		try{
			if(!TextUtils.isEmpty(qualityStr)){
				quality = Integer.parseInt(qualityStr);
			}
				
		}catch (Exception e){
			Log.error(TAG, "", e);
		}
		// Defaults are 720x1280. A parse failure in either value resets both, so "800" with "abc"
		// gives 720x1280.
		int targetWidth =720;
		int targetHeight =1280;
		try {
			if(!TextUtils.isEmpty(picWidth)){
				targetWidth = Integer.parseInt(picWidth);
			}
			if(!TextUtils.isEmpty(picHeight)){
				targetHeight = Integer.parseInt(picHeight);
			}
		} catch (Exception e) {
			targetWidth =720;
			targetHeight =1280;
			Log.error(TAG, "", e);
		}
		boolean exifFlag = false;
		if (args.get("exifFlag") != null) {
			exifFlag = Boolean.parseBoolean(args.get("exifFlag"));
		}
		PluginResult pluginRst = new PluginResult();
		String fileType = "";
		if(encodingType.equals("jpeg")){
			fileType = ".jpeg";
		}else if(encodingType.equals("png")){
			fileType = ".png";	
		}else{
			sendError(callbackID, -90, "param encodingType is illeage , only jpeg or png is support now ..", webview);
			return;
		}
		String[] pathArr = null;
		String tmpPath = "";
		// With savePath "a.jpg" and three sources, image 0 goes to a.jpg, and images 1 and 2 get
		// random names.
		if(!TextUtils.isEmpty(savePath)){
			pathArr = savePath.split(",");
		}
		int size = srcPath.size();
		ArrayList<String> retPathList = (new ArrayList<String>());
		ArrayList<String> retOSFilePathList = (new ArrayList<String>());
		ArrayList<String> retTimeList = (new ArrayList<String>());
		ArrayList<String> retDataList = (new ArrayList<String>());
		FileOutputStream fos = null;
		FileInputStream fis = null;
		ByteArrayOutputStream baos = null;
		
		for(int i=0; i<size; i++){
			tmpPath = "";
			if(pathArr != null && i < pathArr.length){
				tmpPath = pathArr[i];
			}
			if(TextUtils.isEmpty(tmpPath)){
				tmpPath = getRadomPath(appID, fileType);
				tmpPath = "sdcard://easymi/" + tmpPath;
				tmpPath = FilePathParser.createFullPath(appID, tmpPath);
			}else{
				tmpPath = FilePathParser.createFullPath(appID, tmpPath);
			}
			Log.debug(TAG, "tmpPath="+tmpPath);
			if(tmpPath.equals("KK_BAD_PATH")){
				sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ",webview);
				return;	
			}
			String path = tmpPath.substring(0,tmpPath.lastIndexOf("/"));
			FilePathParser.createDirs(path);
			Bitmap bitmap = null;
			// The full-size decode is needed only to find the orientation in camera mode and to
			// keep originals. Other paths replace it with a scaled decode from the file.
			bitmap = BitmapFactory.decodeFile(srcPath.get(i));
			// Originals are not scaled, but they are still compressed below with the requested
			// format and quality.
			if(isSendSourcePic){
				Log.debug("===", "原图不压缩 》 ");
			}else{
				
				// In camera mode, an image that cannot be decoded is skipped and adds no result.
				// fixOritation swaps the targets to match the picture's orientation before the
				// rescale.
				if("camera".equals(sourceType)){//相机模式下处理的过程
					if(bitmap == null){
						Log.error(TAG, "processImages 图片解码失败，第"+i+"个路径="+srcPath.get(i));
						continue;
					}
					int[] result =  fixOritation(bitmap, targetWidth, targetHeight);
					bitmap = BitmapUtil.getScaledBitmapForPluin(srcPath.get(i), result[0], result[1]);
				}else{//相册模式下处理的过程
					// In album mode, a fixed target size is used only when both width and height
					// were given. Otherwise the quality-based scaler in BitmapUtil decides the
					// size.
					if(!TextUtils.isEmpty(picWidth) && !TextUtils.isEmpty(picHeight)){
						bitmap = BitmapUtil.getScaledBitmapForPluin(srcPath.get(i), targetWidth, targetHeight);
					}else{
						//非绝对的宽度和高度
						
						bitmap = BitmapUtil.getScaledBitmapForPluin(context,srcPath.get(i), quality);
					}
				}
			}
			try{
				File file = new File(tmpPath);
				fos = new FileOutputStream(file);
				// PNG output ignores the quality value, since Android's PNG encoding is lossless.
				bitmap.compress((encodingType.equals("png")? Bitmap.CompressFormat.PNG:Bitmap.CompressFormat.JPEG), quality < 0 ? 100 : quality, fos);
				
				// For file results, any EXIF work from the location library may finish after this
				// image's entry has been recorded.
				if(destinationType.equals("file")){
					if (encodingType.equals("jpeg") 
							&& exifFlag
							&& "camera".equals(sourceType)) {
						//检测是否需要带着gps
						boolean hasLocationServer = Config.getInstance().getMoudle("Engine").getBooleanItem("locationSupport", false);
						//有服务器端位置信息，
						if(hasLocationServer){
							Double[] pos = LocationManager.getInstance().getLocationAtOnce();
							try {
								updateJpegFileExif(pos[0], pos[1], tmpPath);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}else{
							//百度api
							final String fPicPath = tmpPath;
							LocationManager.getInstance().getLocation(new BDLocationListener(){
								@Override
								public void onReceiveLocation(BDLocation arg0) {
									int locType = arg0.getLocType();
									switch(locType){
									// 定位成功时写入位置信息
									case 61:
									case 65:
									case 161:{
										double longitude = arg0.getLongitude();
										double latitude = arg0.getLatitude();
										try {
											//更新图片的exif属性，主要包含gps信息
											updateJpegFileExif(longitude, latitude, fPicPath);
										} catch (IOException e) {
											e.printStackTrace();
										}
									}
									}
									LocationManager.getInstance().stopLocatonClient(this);
								}
								@Override
								public void onConnectHotSpotMessage(String arg0, int arg1) {
								}
							});
						}
					}
					retPathList.add(tmpPath);
					// Stores the OS path here. convertOSPath2EasyMIPath turns it back into the app
					// form when the answer is built.
					retOSFilePathList.add(webview.generateProxyUrl("file://"+tmpPath));
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
					String time = sdf.format(FileUtil.getFileLastModifyTime(tmpPath));
					retTimeList.add(time);
				}else if(destinationType.equals("data")){
					// For data results, the file just written is read back and Base64-encoded, so
					// the page receives the compressed bytes.
					fis = new FileInputStream(file);
					baos = new ByteArrayOutputStream();
					byte[] buffer = new byte[8192];
					int len;
					while( (len = fis.read(buffer)) != -1 ){
						baos.write(buffer, 0, len);
					}
					retDataList.add(Base64.encodeBytes(baos.toByteArray()));
				}else{
					// The return still runs the finally below, which closes this image's streams
					// and frees its bitmap.
					sendError(callbackID, -90, "param destinationType is illeage , only < file> or <data> is support now ..", webview);
					return;
				}
				
			}catch(Exception e){
				// A failed image is only logged. It adds nothing to the result lists, so a result
				// at position n need not belong to srcPath n. Outside camera mode, a source that
				// fails to decode also ends here.
				Log.error(TAG, "processImages for循环中存在异常，第"+i+"个路径="+srcPath.get(i));
				e.printStackTrace();
			}finally{
				// Streams and the bitmap are released after every image, so each iteration starts
				// with fresh objects.
				try {
					if(fos != null){
						fos.close();
					}
					if(fis != null){
						fis.close();
					}
					if(baos != null){
						baos.close();
					}
					if(bitmap != null){
						bitmap.recycle();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}
		}
		try {
			// resultFormat "1" selects one "pictures" array string. Any other value selects
			// separate comma-joined parameters.
			String resultFormat = args.get("resultFormat");
			boolean isUseNewFormat = false;
			if(!TextUtils.isEmpty(resultFormat)){
				if("1".equals(resultFormat)){//新的格式
					isUseNewFormat = true;
				}
			}
			if(destinationType.equals("data")){//data类型
				int cout = retDataList.size();
				if(isUseNewFormat){
					// With one image the result is [{imageData:"..."}]. Objects are appended one
					// after another inside the brackets.
					StringBuffer sb = new StringBuffer();
					sb.append('[');
					for (int i = 0; i < cout; i++) {
						sb.append('{');
						sb.append("imageData:\"");
						sb.append(retDataList.get(i)+"\"");
						sb.append('}');
					}
					sb.append(']');
					String dataStrArr = sb.toString();
					pluginRst.addParam("pictures", dataStrArr);
					Log.debug(TAG, "dataStrArr = " + dataStrArr);
				}else{
					StringBuffer sb = new StringBuffer();
					for (int i = 0; i < cout; i++) {
						sb.append(","+retDataList.get(i));
					}
					// Old data format: Base64 strings joined by commas. If every image failed,
					// substring(1) on an empty buffer throws and the Throwable handler answers
					// with -1.
					String dataStrArr = sb.substring(1);
					pluginRst.addParam("imageData", dataStrArr);
					Log.debug(TAG, "dataStrArr = " + dataStrArr);
				}
			}else{//file类型
				int cout = retPathList.size();
				// New file format, for two images:
				// [{imageURI:"...",imagePath:"...",imageTime:"..."},{...}]. Each object starts
				// with ",{", and the first comma is cut off before the brackets are added.
				if(isUseNewFormat){
					StringBuffer sb = new StringBuffer();
					for (int i = 0; i < cout; i++) {
						sb.append(",{");
						sb.append("imageURI:\"");
						sb.append(FilePathParser.convertOSPath2EasyMIPath(appID, retPathList.get(i)) + "\",");
						sb.append("imagePath:\"");
						sb.append(retOSFilePathList.get(i)+"\",");
						sb.append("imageTime:\"");
						sb.append(retTimeList.get(i)+"\"");
						sb.append('}');
					}
					String dataStrArr = "[" + sb.substring(1) + "]";
					pluginRst.addParam("pictures", dataStrArr);
					Log.debug(TAG, "参数已加：dataStrArr = " + dataStrArr);
				}else{
					// Old file format: three parallel comma-joined strings whose entries line up
					// by position.
					StringBuffer imageURISb = new StringBuffer();
					StringBuffer imagePathSb = new StringBuffer();
					StringBuffer imageTimeSb = new StringBuffer();
					for (int i = 0; i < cout; i++) {
						imageURISb.append("," + FilePathParser.convertOSPath2EasyMIPath(appID, retPathList.get(i)));
						imagePathSb.append(","+retOSFilePathList.get(i));
						imageTimeSb.append(","+retTimeList.get(i));
					}
					String imageURIArr = imageURISb.substring(1);
					String imagePathArr = imagePathSb.substring(1);
					String imageTimeArr = imageTimeSb.substring(1);
					pluginRst.addParam("imageURI", imageURIArr);
					pluginRst.addParam("imageFileOSPath", imagePathArr);
					pluginRst.addParam("imageTime", imageTimeArr);
					Log.debug(TAG, "imageURI = " + imageURIArr);
					Log.debug(TAG, "imageFileOSPath = " + imagePathArr);
					Log.debug(TAG, "imageTime = " + imageTimeArr);
				}
				
			}
		
			sendResult(callbackID, pluginRst,webview);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			sendError(callbackID, -90, "param  is illeage , only int will be supported",webview);
		} catch (Throwable e) {
			Log.error(TAG, "other exception");
			e.printStackTrace();
			sendError(callbackID, -1, e,webview);
		}
		
		
	}
	
	
	/**
	 * 旋转时的宽度与高度会变化，需要处理
	 * @param bitmap
	 * @param targetWidth
	 * @param targetHeight
	 * @return 按图片方向调整后的宽和高
	 */
	private int[] fixOritation(Bitmap bitmap, int targetWidth, int targetHeight) {
		// A square or portrait bitmap gets the smaller target as width. With targets 720x1280, a
		// 3000x4000 bitmap gives [720,1280] and a 4000x3000 bitmap gives [1280,720].
		int[] result = new int[2];
		int height = bitmap.getHeight();
		int width = bitmap.getWidth();
		if(height >= width){
			result[0] = Math.min(targetHeight, targetWidth);
			result[1] = Math.max(targetHeight, targetWidth);
		}else{
			result[0] = Math.max(targetHeight, targetWidth);
			result[1] = Math.min(targetHeight, targetWidth);
		}
		return result;
	}



	/**
	 * 压缩单张图片并按参数返回路径或数据
	 * @param srcPath 原路径
	 */
	private void processImage(String appID,final Map<String, String> args,
			final String callbackID, WasWebview webview, String srcPath) {
		// Scales one source file and writes it to savePath or a generated name, then answers with
		// paths or Base64. It sets hasPath and tempStr so the answer, which may be built in a
		// location listener, can give the caller's form of the path.
		Log.info(TAG, "processImage()");
		String encodingType = args.get("encodingType");
		String savePath = args.get("savePath");
		
		String picWidth = args.get("targetWidth");
		String picHeight = args.get("targetHeight");
		String qualityStr = args.get("quality");
		// Defaults are quality 100 and 500x500. The sizes are parsed only when both are given. If
		// width parses and height does not, width keeps the parsed value and height stays 500.
		int quality= 100;
		if(qualityStr != null){
			try{
				quality = Integer.parseInt(qualityStr);
			}catch (Exception e){
				Log.error(TAG, "", e);
			}
		}
			
		int targetWidth =500;
		int targetHeight =500;
		if (picWidth != null && picHeight != null){
			try {
				targetWidth = Integer.parseInt(picWidth);
				targetHeight = Integer.parseInt(picHeight);
			} catch (Exception e) {
				Log.error(TAG, "", e);
			}
		}
		
		boolean exifFlag = false;
		if (args.get("exifFlag") != null) {
			exifFlag = Boolean.parseBoolean(args.get("exifFlag"));
		}
		
		PluginResult r = new PluginResult();
		String fileType = "";
		if(encodingType.equals("jpeg")){
			fileType = ".jpeg";
		}else if(encodingType.equals("png")){
			fileType = ".png";	
		}else{
			Log.error(TAG, "param encodingType is illeage , only jpeg or png is support now ..");
			sendError(callbackID, -90, "param encodingType is illeage , only jpeg or png is support now ..", webview);
			return;
		}
		String tempPath = "";
		if(savePath == null){
			this.hasPath = false;
			tempPath = getRadomPath(appID, fileType);
			tempStr = tempPath;
			tempPath = "sdcard://easymi/" + tempPath;
			tempPath = FilePathParser.createFullPath(appID, tempPath);
		}else{
			this.hasPath = true;
			tempPath = FilePathParser.createFullPath(appID, savePath);
		}
		String tpath =tempPath;
		if(tempPath.equals("KK_BAD_PATH")){
			sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ",webview);
			return;	
		}
		savePath = tempPath;
		String path = savePath.substring(0,savePath.lastIndexOf("/"));
		FilePathParser.createDirs(path);
		// Scales straight from the source file, so srcPath is never decoded at full size here.
		Bitmap bitmap = BitmapUtil.getScaledBitmapForPluin(srcPath, targetWidth, targetHeight);
		File file = new File(savePath);
		FileOutputStream fos = null;
		FileInputStream fis = null;
		ByteArrayOutputStream baos = null;
		try {
			fos = new FileOutputStream(file);
			bitmap.compress((encodingType.equals("png")? Bitmap.CompressFormat.PNG:Bitmap.CompressFormat.JPEG), quality, fos);
			
			String destinationType = args.get("destinationType");
			if(destinationType.equals("file")){
				if (encodingType.equals("jpeg") 
						&& exifFlag 
						&& args.get("sourceType").equals("camera")) {
					//检测是否需要带着gps
					boolean hasLocationServer = Config.getInstance().getMoudle("Engine").getBooleanItem("locationSupport", false);
					//有服务器端位置信息，
					if(hasLocationServer){
						Double[] pos = LocationManager.getInstance().getLocationAtOnce();
						try {
							updateJpegFileExif(pos[0], pos[1], savePath);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// With locationSupport on, GPS is written right away. This imageURI and
						// the OS path and time added after the branch go out in a single answer.
						r.addParam("imageURI", hasPath?args.get("savePath"):"sdcard://easymi/" + tempStr);
					}else{
						//百度api
						final String ospath = savePath;
						LocationManager.getInstance().getLocation(new BDLocationListener(){
							@Override
							public void onReceiveLocation(BDLocation arg0) {
								Log.info(TAG, "rececive BDlocation info..");
								int locType = arg0.getLocType();
								switch(locType){
								// 定位成功时写入位置信息
								case 61:
								case 65:
								case 161:{
									double longitude = arg0.getLongitude();
									double latitude = arg0.getLatitude();
									
									try {
										updateJpegFileExif(longitude, latitude, tpath);
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
								}
								// The listener reads hasPath and tempStr when it runs, then clears
								// them, so another call that sets them in the meantime changes
								// this answer's imageURI.
								PluginResult r = new PluginResult();
								r.addParam("imageURI", hasPath?args.get("savePath"):"sdcard://easymi/" + tempStr);
								r.addParam("imageFileOSPath", webview.generateProxyUrl("file://"+ospath));
								SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
								String time = sdf.format(FileUtil.getFileLastModifyTime(ospath));
								r.addParam("imageTime", time);
								sendResult(callbackID, r,webview);
								tempStr = "";
								hasPath = false;
								LocationManager.getInstance().stopLocatonClient(this);
							}
							@Override
							public void onConnectHotSpotMessage(String arg0, int arg1) {
							}
						});
						return;
						
					}
				}else{
					r.addParam("imageURI", hasPath?args.get("savePath"):"sdcard://easymi/" + tempStr);
				}
				
				r.addParam("imageFileOSPath", webview.generateProxyUrl("file://"+tempPath));
				// imageTime comes from the shared time field, which is cleared right after.
				r.addParam("imageTime", time);
				time = "";
			}else if(destinationType.equals("data")){
				// For data results, the compressed file is read back and returned as Base64
				// imageData.
				fis = new FileInputStream(file);
				baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int len;
				while( (len = fis.read(buffer)) != -1 ){
					baos.write(buffer, 0, len);
				}
				String dataString = Base64.encodeBytes(baos.toByteArray());
				r.addParam("imageData", dataString);
			}else{
				Log.error(TAG, "param destinationType is illeage , only < file> or <data> is support now ..");
				sendError(callbackID, -90, "param destinationType is illeage , only < file> or <data> is support now ..", webview);
				return;
			}
			sendResult(callbackID, r,webview);
			tempStr = "";
			this.hasPath = false;
			
		} catch (NumberFormatException e) {
			Log.error(TAG, "param  is illeage , only int will be supported");
			e.printStackTrace();
			sendError(callbackID, -90, "param  is illeage , only int will be supported",webview);
		} catch (Throwable e) {
			Log.error(TAG, "other exception");
			e.printStackTrace();
			sendError(callbackID, -1, e,webview);
		}finally{
			try {
				if(fos != null){
					fos.close();
				}
				if(fis != null){
					fis.close();
				}
				if(baos != null){
					baos.close();
				}
				if(bitmap != null){
					bitmap.recycle();
				}
			
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private String getRadomPath(String appID, String ext){
		int rId = random.nextInt(1000);
		// The millisecond count and the int are joined as text: with a clock of 5000 ms and rId 7
		// the name is "50007.jpeg".
		String path = "" + System.currentTimeMillis() + rId + ext;
		return path;
		
	}
	
	/**
	 * Writes the position as EXIF GPS tags into the JPEG at filepath. The sign goes into the
	 * reference tags, and the degree strings hold absolute values. Errors from ExifInterface
	 * propagate to the caller.
	 */
	private void updateJpegFileExif(double longitude,double latitude,String filepath) throws IOException{
		Log.debug(TAG, "updateJpegFileExif("+filepath+","+longitude+","+latitude+")");
		ExifInterface exif = new ExifInterface(filepath);
		// For latitude -33.5, decimalToDMS(33.5) gives "33/1,30/1,0/1" and the reference is "S".
		// Zero counts as north or east.
		String latitudeStr = decimalToDMS(Math.abs(latitude));
		String latitudeRef =(latitude>=0d?"N":"S");
		
		String longitudeStr=decimalToDMS(Math.abs(longitude));
		String longitudeRef =(longitude>=0d?"E":"W");
		
		exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, latitudeStr);
		exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitudeRef);
		exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, longitudeStr);
		exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitudeRef);
		// saveAttributes rewrites the file, so it must come after all four setAttribute calls.
		exif.saveAttributes();
	}
	
	/**
	 * Convert a decimal degree value to DMS (degree minute second) coords.
	 * No positive or negative indicator is added to the output.
	 *
	 * @param coord
	 * @return a string representation of the coord in DMS format
	 */
	private static String decimalToDMS(double coord) {
	    String output, degrees, minutes, seconds;

	    // Splits off whole degrees, then converts the fraction to minutes and the remainder to
	    // seconds. Each step truncates, so fractions of a second are dropped. For example 10.25
	    // gives 10 degrees, 15 minutes, 0 seconds.
	    double mod = coord % 1;
	    int intPart = (int)coord;

	    degrees = String.valueOf(intPart);

	    coord = mod * 60;
	    mod = coord % 1;
	    intPart = (int)coord;
	    minutes = String.valueOf(intPart);

	    coord = mod * 60;
	    intPart = (int)coord;
	    seconds = String.valueOf(intPart);

	    // Each part is written as a rational with denominator 1, the form the EXIF GPS tags use,
	    // giving for example "10/1,15/1,0/1".
	    output = degrees + "/1" + "," + minutes+"/1" + "," + seconds+"/1";
	    return output;
	}

	
	
	
	/**
	 * Captures with the system camera: MediaStore.ACTION_IMAGE_CAPTURE writes to the file given in
	 * EXTRA_OUTPUT, processBitmap rotates and re-encodes that file in place, and the answer gives
	 * its app path and proxy URL.
	 */
	private void doNativeProcess(String appID,final Map<String, String> args,
			final String callbackID, final WasWebview webview) {
		Activity activityContext = (Activity)webview.getWasEngine().getActivityContext();
		Intent intent = new Intent();
		intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		String savePath = args.get("savePath");
		if(savePath == null){
			if(!DeviceUtil.checkSDcard()){
				sendError(callbackID, -9, "SDcard is not exist!",webview);
				return;
			}
		}
		
		final String picWidth = args.get("targetWidth");
		final String picHeight = args.get("targetHeight");
		final String encodingType = args.get("encodingType");
		final String quality = args.get("quality");
		final String destinationType = args.get("destinationType");
		// Width, height, encodingType and quality are required. destinationType is checked only
		// after capture.
		if(picWidth == null || picHeight == null ||encodingType == null || quality == null){
			sendError(callbackID, -90, "params invalid !", webview);
			return;
		}
		boolean exifFlagValue = false;
		if (args.get("exifFlag") != null) {
			exifFlagValue = Boolean.parseBoolean(args.get("exifFlag"));
		}
		final boolean exifFlag =exifFlagValue;

		String fileType = "";
		if(encodingType.equals("jpeg")){
			fileType = ".jpeg";
		}else if(encodingType.equals("png")){
			fileType = ".png";	
		}else{
			Log.error(TAG, "param encodingType is illeage , only jpeg or png is support now ..");
			sendError(callbackID, -90, "param encodingType is illeage , only jpeg or png is support now ..", webview);
			return;
		}
		
		String temp_path ="";
		String toJsPath ="";
		if(savePath == null){
			temp_path = getRadomPath(appID, fileType);
			toJsPath = "sdcard://easymi/" + temp_path;
			temp_path = "sdcard://easymi/" + temp_path;
			temp_path = FilePathParser.createFullPath(appID, temp_path);
		}else{
			toJsPath = savePath;
			temp_path = FilePathParser.createFullPath(appID, savePath);
		}
		FileUtil.checkAndCreateDirs(temp_path);
		if(temp_path.equals("KK_BAD_PATH")){
			sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ",webview);
			return;	
		}
		final String tpath = temp_path;
		final String toJsPath2 = toJsPath;	
		
		Uri uri = Uri.fromFile(new File(tpath)); // 指定图片输出地址
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		PluginViewExecutor.getInstance().startPluginView(1, intent, new PluginViewCallback() {
			
			@Override
			public void onActivityResult(int reqCode, int resultCode, Intent intent) {
				// The system camera uses the standard Activity codes, unlike the custom camera
				// screen, so RESULT_OK (-1) means success here.
				if(resultCode == Activity.RESULT_OK){
					PluginResult r = new PluginResult();
					// The captured file is rewritten before any EXIF tags are added, so the tags
					// written below stay in the final file.
					processBitmap(tpath, Integer.parseInt(picWidth), Integer.parseInt(picHeight), encodingType, Integer.parseInt(quality));
					try {
						if(destinationType.equals("file")){
							if (encodingType.equals("jpeg") 
									&& exifFlag) {
								boolean hasLocationServer = Config.getInstance().getMoudle("Engine").getBooleanItem("locationSupport", false);
								
								// Without locationSupport, the listener sends an answer holding
								// only imageURI and this callback returns. With it, the position
								// is read right away and the full answer follows.
								if(!hasLocationServer){
									//百度api
									LocationManager.getInstance().getLocation(new BDLocationListener(){
										@Override
										public void onReceiveLocation(BDLocation arg0) {
											Log.info(TAG, "rececive BDlocation info..");
											int locType = arg0.getLocType();
											switch(locType){
											// 定位成功时写入位置信息
											case 61:
											case 65:
											case 161:{
												double longitude = arg0.getLongitude();
												double latitude = arg0.getLatitude();
												
												try {
													updateJpegFileExif(longitude, latitude, tpath);
												} catch (IOException e) {
													e.printStackTrace();
												}
											}
											}
											PluginResult r = new PluginResult();
											r.addParam("imageURI", toJsPath2);
											sendResult(callbackID, r,webview);
											LocationManager.getInstance().stopLocatonClient(this);
										}
										@Override
										public void onConnectHotSpotMessage(String arg0, int arg1) {
										}
									});
									return;
								}
								Double[] pos = LocationManager.getInstance().getLocationAtOnce();
								try {
									updateJpegFileExif(pos[0], pos[1], tpath);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							r.addParam("imageURI", toJsPath2);
							r.addParam("imageFileOSPath", webview.generateProxyUrl("file://"+tpath));
							Log.info(TAG, "imageURI >> " + toJsPath2);
							Log.info(TAG, "imageFileOSPath >> " + webview.generateProxyUrl("file://"+tpath));
						}else if(destinationType.equals("data")){
							// For data results, imageData is sent as an empty string. No Base64 is
							// produced on this path.
							r.addParam("imageData", "");
						}else{
							Log.error(TAG, "param destinationType is illeage , only < file> or <data> is support now ..");
							sendError(callbackID, -90, "param destinationType is illeage , only < file> or <data> is support now ..", webview);
							return;
						}
						sendResult(callbackID, r,webview);
					} catch (NumberFormatException e) {
						Log.error(TAG, "param  is illeage , only int will be supported");
						e.printStackTrace();
						sendError(callbackID, -90, "param  is illeage , only int will be supported",webview);
					} catch (Throwable e) {
						Log.error(TAG, "other exception");
						e.printStackTrace();
						sendError(callbackID, -1, e,webview);
					}
				}else if(resultCode == Activity.RESULT_CANCELED){
						sendError(callbackID, -1, "User cancel..", webview);
				}else{
					sendError(callbackID, -1, "Get pic from camera is failed", webview);
				}
			}
		});
		
	}
	
	/**
	 * Reads the rotation before the file is overwritten, then decodes the file at paramPath,
	 * rotates it, and compresses it back to the same path with the given format and quality. A
	 * file that cannot be decoded is logged and left untouched.
	 */
	private void processBitmap(String paramPath, int imgWidth, int imgHeight, String encodingType, int quality) {
		int rotate = BitmapUtil.getRotateDegree(paramPath);
		BitmapUtil.getScaledBitmap(paramPath, imgWidth, imgHeight);
		Bitmap bitmap = BitmapFactory.decodeFile(paramPath);
		if(bitmap == null){
			Log.error(TAG, "processBitmap path >> " + paramPath + " failed .");
			return;
		}
		Bitmap rotateBitmap = BitmapUtil.rotateBitmap(bitmap, rotate);
		Log.info(TAG, "旋转后的 rotateBitmap 大小 >> " + rotateBitmap.getByteCount());
		// rotateBitmap may return the same instance. The source is freed only when a new bitmap
		// came back, so the bitmap still to be compressed stays valid.
		if (bitmap != null && bitmap != rotateBitmap) {
			if(!bitmap.isRecycled()){
				bitmap.recycle();
			}
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(new File(paramPath));
			// "png" selects PNG, and any other encoding type selects JPEG.
			rotateBitmap.compress((encodingType.equals("png")? Bitmap.CompressFormat.PNG:Bitmap.CompressFormat.JPEG), quality, fos);
		} catch (IOException e1) {
			e1.printStackTrace();
		}finally{
			// Closes the stream even when opening or compressing failed.
			FileUtil.closeOutputStream(fos);
			fos = null;
		}
	}
}
