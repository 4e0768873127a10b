/*
 * Handles the bridge calls made under the plugin name "app", choosing an action from the method
 * string in one if-else chain. Engine-level actions (exit, pause, calling another web app,
 * returning callback data) are handed to the WAS engine through numbered postCommand calls. Other
 * actions work locally: they read settings, build and start an Android Intent, drive web view
 * history, push title-bar and screen settings to the engine, or capture the web view into an image
 * file. Callers get answers by callbackID through sendResult or sendError, and several methods
 * answer nothing at all.
 */
package com.lorretec.easymi.was.plugin;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.WebView;

import com.lorretec.common.crypto.Base64;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.portal.setting.AppSettingInfo;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public class AppPlugin extends Plugin{
	private static final String TAG = "Plugin";

	
	/**
	 * Shared by every getRadomPath call; adds 0–999 to the millisecond clock so captures taken in
	 * the same millisecond are less likely to collide.
	 */
	private Random random = new Random();												//用于生成随机图片名
	
	/**
	 * Sets the inherited name to "app"; doMethod handles the methods called under that name.
	 */
	public AppPlugin(){
		this.name = "app";
	}

	/**
	 * A method name that matches no branch does nothing and sends no callback. exitApp, pauseApp,
	 * goBack, goForward, config and setAppCallBackData also send no result.
	 */
	@Override
	public void doMethod(final String appID, String method,Map<String, String> args,
			final String callbackID, final WasWebview realApp) {
		Log.debug(TAG,"AppPlugin.doMethod("+method+")");
		
		if("exitApp".equals(method)){               //退出应用
			String cmd = args.get("cmd");
            // Only the exact value "logout" selects command 5; a missing or different cmd selects
            // command 2.
            if(cmd != null && cmd.equals("logout")){
                realApp.getWasEngine().postCommand(5, null);
            }else{
            	realApp.getWasEngine().postCommand(2,null);
            }
		} else if("pauseApp".equals(method)){       //断开与应用的连接
			realApp.getWasEngine().postCommand(4, null);
		} else if("callApp".equals(method)){        //呼叫另一应用
			 String command = args.get("__command");
			 String startUrl = args.get("__startUrl");
			 // At least one of __command or __startUrl is required. With only __startUrl the code
			 // falls back to "KK_InnerApp_Default".
			 if(TextUtils.isEmpty(command) && TextUtils.isEmpty(startUrl)){
				 sendError(callbackID, 991, "invalid parameters.", realApp);
				 return;
			 }else {
				 if(TextUtils.isEmpty(command)){
					 command = "KK_InnerApp_Default";
				 }
				 // A code with no registered runtime info gives error 2 before anything is posted.
				 AppRuntimeInfo appInfo = realApp.aidlManager.getAppRuntimeInfoByCode(command);
				 if(appInfo == null){
					 sendError(callbackID, 2,"there is no appInfo with the code named "+command,realApp);
					 return;
				 }
				 // Self-calls are refused only in Application mode; in any other mode a web view
				 // may post a call to its own code.
				 if(realApp.getMode()==WasWebview.Mode.Application && command.equals(realApp.getContext().getRuntime().getAppCode())){
					 sendError(callbackID, 3,"can not call self.",realApp);
					 return;
				 }
				 Object[] commandArgs = new Object[]{appID,command,args};
				 // commandArgs holds the same map object, so this key added after the array is
				 // built still reaches the command's receiver.
				 args.put("__sourceMode", realApp.getMode().name());
				 realApp.getWasEngine().postCommand(1, commandArgs);  //启动目标应用
				 // Success is reported as soon as the command is posted, not when the target app
				 // has started.
				 sendResult(callbackID, null, realApp);
			 }
		} else if("setting".equals(method)){        //获取对应 key 的值
			String key = args.get("key");
			String value = SettingModule.getInstance().getAppSettingValue(appID, key);
			PluginResult result = new PluginResult();
			result.addParam("value", value);     
			sendResult(callbackID, result,realApp);
		} else if("settings".equals(method)){       //获取所有 的值
			ArrayList<AppSettingInfo> appSettingInfo = SettingModule.getInstance().getAppSettingInfo(appID);
			PluginResult result = new PluginResult();
			// Adds one param per configured setting, reading each value again by its key.
			for(int k=0;k<appSettingInfo.size();k++){
				String title_key = appSettingInfo.get(k).getSettingKey();
				String value = SettingModule.getInstance().getAppSettingValue(appID, title_key);
				// Keys are quoted before they are added, so the key color becomes the param name
				// 'color'.
				title_key = "'"+title_key+"'";     
				result.addParam(title_key, value);
			}
			sendResult(callbackID,result,realApp);
		} else if("callNativeApp".equals(method)){  //呼叫另一个  原生应用
			Intent intent = new Intent();          //设置触发应用方式
			// remove() takes reserved keys out of args so the extras loop below does not forward
			// them. The same holds for __category, __url, __type, __package and __class.
			if(args.containsKey("__action")){
				String action = args.remove("__action");
				intent.setAction(action);
			}else{
				intent.setAction(Intent.ACTION_MAIN);
			}
			if(args.containsKey("__category")){
				String category  = args.remove("__category");
				intent.addCategory(category);
			}

			//设置 应用触发数据信息
            String type ="";
			// __url alone gives setData, __type alone gives setType, and both give setDataAndType.
			if(args.containsKey("__url") || args.containsKey("__type")){
				type = args.remove("__type");
				String url = args.remove("__url");
                if(type==null){      
                    intent.setData(Uri.parse(url));
                }else{
                    if (url==null){  
                        intent.setType(type);//无 url 时只设置类型
                    }else{
                        intent.setDataAndType(Uri.parse(url), type);
                    }
                }
			}
			// The component is set only when both keys are present. If only one is given it stays
			// in args and goes out as a plain String extra.
			if(args.containsKey("__package") && args.containsKey("__class")){
				String packageStr = args.remove("__package");
				String classStr = args.remove("__class");
				ComponentName comp = new ComponentName(packageStr,classStr);  //要启动的应用
				intent.setComponent(comp);   //设置intent 要启动的应用
			} 
			/*
			 * 其余参数作为 extra 传递:
			 *  	以 ETX(3) 开头时, 其后两个字符为类型编号, 再后为数据; 数组项以 EOT(4) 分隔
			 *  	不带类型头的数据一律以 String 类型处理
			 */

			Iterator<String> it = args.keySet().iterator();    
			while(it.hasNext()){     		//遍历 map key - value   
				// Each entry has its own try, so a bad value, e.g. "abc" marked as integer, is
				// logged and skipped while the other extras are still added.
				try{
					String pName = it.next();
					String pValue = args.get(pName);  
					// A typed value is ETX, a two-digit code, then the body. For example
					// ETX+"02"+"42" becomes int extra 42, and ETX+"05"+"1"+EOT+"2" becomes
					// int[]{1,2}. A code with no branch, such as "07", adds nothing. A value
					// shorter than three characters throws in substring and is skipped.
					if(pValue.startsWith(String.valueOf((char)3))){
						//第一个字符为类型标记  其后两个字符表示类型 
						String type_str = pValue.substring(1, 3);  //获取传入类型编号
						pValue = pValue.substring(3);//获取数据主体
						if(type_str.equals("01"))//字符串
							intent.putExtra(pName,pValue);
						else if(type_str.equals("02"))//整型
							intent.putExtra(pName, Integer.parseInt(pValue));
						else if(type_str.equals("03"))//浮点
							intent.putExtra(pName, Float.parseFloat(pValue));
						else if(type_str.equals("04")){//字符串数组
							String[] values = pValue.split(String.valueOf((char)4));
							intent.putExtra(pName,values);
						}else if(type_str.equals("05")){//整型数组
							String values[] = pValue.split(String.valueOf((char)4));
							int[] intValues = new int[values.length];
							for(int i=0;i<values.length;i++){
								intValues[i] = Integer.parseInt(values[i]);
							}
							intent.putExtra(pName, intValues);
						}else if(type_str.equals("06")){//浮点数组
							String[] values = pValue.split(String.valueOf((char)4));
							float[] floatValues = new float[values.length];
							for(int i=0;i<values.length;i++){
								floatValues[i] = Float.parseFloat(values[i]);
							}
							intent.putExtra(pName, floatValues);
						}else if(type_str.equals("08")){//Html 格式数据
							intent.putExtra(pName, Html.fromHtml(pValue));
						}else if(type_str.equals("09")){  //程序定义  URI
							intent.putExtra(pName, Uri.parse(pValue));
						}
					}else{
						intent.putExtra(pName, pValue);
					}
				}catch (Exception e) {
					Log.error(TAG, "", e);
				}
			}
			// setFlags replaces any existing flags with NEW_TASK rather than adding to them.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				// A start failure, such as no matching activity, is reported as error 9 carrying
				// the exception message.
				realApp.getWasEngine().getActivityContext().startActivity(intent);  //欲启动应用
				sendResult(callbackID, null, realApp);
			} catch (Exception e) {
				Log.error(TAG, "", e);
				sendError(callbackID, 9, e.getMessage(), realApp);
				return ;
			}
			
		} else if("canGo".equals(method)){          // 历史 前进还是后退
            // WebView state must be read on the view's own thread, so the query is posted. The
            // result is sent later, after doMethod has returned.
            final WebView view = realApp.getWebview();	
					view.post(new Runnable() {
			            @Override
			            public void run() {
			            	boolean canGoBack = view.canGoBack();
			    			boolean canGoForward = view.canGoForward();
			    			PluginResult result = new PluginResult();
			    			result.addParam("canGoBack", canGoBack);
			    			result.addParam("canGoForward",canGoForward);
			    			sendResult(callbackID, result,realApp);
			            }
			        });
			
		} else if("goBack".equals(method)){          // 后退
            final WebView view = realApp.getWebview();		
			view.post(new Runnable() {
	            @Override
	            public void run() {
	            	view.goBack();
	            }
	        });
		} else if("goForward".equals(method)){      // 前进
            final WebView view = realApp.getWebview();		
			view.post(new Runnable() {
	            @Override
	            public void run() {
	            	view.goForward();
	            }
	        });
		} else if ("screenCapture".equals(method)) {       //应用截屏
			screenCapture(appID, args, callbackID, realApp);         			
		} else if("config".equals(method)){ //应用配置 
			// Only keys that were passed go into config, and the engine is not called when none
			// were.
			Map<String,Object> config = new HashMap<String, Object>();
			String isTitleBarVisibleStr = args.get("isTitleBarVisible");    //是否显示标题栏  配置参数
			if(isTitleBarVisibleStr!=null){
				boolean isTitleBarVisible = false;
				// Any value other than a case-insensitive "true", e.g. "yes", gives false.
				if(isTitleBarVisibleStr.toLowerCase().equals("true"))
					isTitleBarVisible = true;
				config.put("isTitleBarVisible", isTitleBarVisible);
			}
			String title = args.get("title");  							//设置标题栏    配置参数
			if(title!=null)
				config.put("title", title);
			String isMenuButtonVisibleStr = args.get("isMenuButtonVisible"); //是否显示菜单按钮   配置参数
			if(isMenuButtonVisibleStr!=null){
				boolean isMenuButtonVisible = false;
				if(isMenuButtonVisibleStr.toLowerCase().equals("true"))
					isMenuButtonVisible = true;
				config.put("isMenuButtonVisible", isMenuButtonVisible);
			}
			String screenMode = args.get("screenMode");//设置屏幕方向   配置参数
			if(screenMode!=null){
				// A non-numeric screenMode is sent as 0.
				int modeInt = 0;
				try {
					modeInt = Integer.parseInt(screenMode);
				} catch (Exception e) {
					// 非数字时使用默认值 0
				}
				config.put("screenMode", modeInt);
			}
			if(config.size()>0){  							   				  //应用配置 
				realApp.getWasEngine().onConfig(config);
			}
		} else 	if("getSSOToken".equals(method)){       					 // 获取一些 token  
			String  domain = args.get("domain");
			// The token stays empty when domain is missing or the token map is null. A domain
			// absent from the map gives null from get.
			String token = "";
			if(domain!=null){
				Map<String,String> tokens = realApp.aidlManager.getUserTokens();
				if(tokens!=null)
					token = tokens.get(domain);
			}
			PluginResult result = new PluginResult();
			result.addParam("token", token,true);
			sendResult(callbackID, result, realApp);
		} else if("setAppCallBackData".equals(method)){       			 // 用于设置应用的返回数据
			// Passes appID and the whole args map to command 12; no result is sent back.
			Object[] commandArgs = new Object[]{appID,args};
			realApp.getWasEngine().postCommand(12,
					commandArgs);
			
		}
		
	}
	
    /**
     * @Description 文件名随机生成方法 (时间戳 + 随机数 + 扩展名)
     * @param appId
     * @param ext
     */
	private String getRadomPath(String appId,String ext){
		// The random number is added to the timestamp arithmetically, not appended. A clock of
		// 5000 and rId 437 gives "5437.png".
		int rId = random.nextInt(1000);
		String path = (System.currentTimeMillis()+rId)+ext;
		return path;
	}
	
	
	/**
	 * @Description 将web 应用截图（默认 竖直向上显示）
	 * @param appID
	 * @param args
	 */
	private void screenCapture(String appID,Map<String, String> args,String callbackID,WasWebview webview){
		Log.info(TAG, "screenCapture()");
		WebView realView = webview.getWebview();
		
		// The cache must be enabled for getDrawingCache to return the view's rendered content. It
		// is disabled again on the parse-error path and after the scaled copy is made.
		realView.setDrawingCacheEnabled(true);
		Bitmap bitmap = realView.getDrawingCache();
		int originalW = bitmap.getWidth();
		int originalH = bitmap.getHeight();
		/*  宽度 (只做格式校验, 不参与计算)  */
		int targetHeight;
		try {
			// targetWidth is parsed only to check it. A missing argument makes parseInt(null)
			// throw NumberFormatException, which is handled here too.
			Integer.parseInt(args.get("targetWidth"));
		/*  生成图像的高度        */                                       
			targetHeight = Integer.parseInt(args.get("targetHeight"));
		} catch (NumberFormatException e) {
			Log.error(TAG, "param  is illeage , only int will be supported", e);
			realView.setDrawingCacheEnabled(false);
			sendError(callbackID, -2, "param  is illeage , only int will be supported", webview);
			return;
		}
		// 计算缩放比例    
		float scaleWidth = (float) targetHeight / originalH;
		float scaleHeight = (float) targetHeight / originalH; 
		
		Matrix matrix = new Matrix();
		
			 // 取得想要缩放的matrix参数    
			 //判断屏幕方向  并设置生成图片方向    需要时旋转90度  
			 //竖屏时图片处理是每次都相对于设置尺寸 为 正向 
			if("pad".equals(DeviceInfo.getDevType())){
				if(webview.getContext().getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT){            
					//X Y 轴需要反转  宽和高需要切换  
					matrix.setRotate(90, originalW / 2, originalH / 2); // 旋转90度      
					scaleWidth = (float) targetHeight / originalW;
					scaleHeight = (float)targetHeight/originalW;
				}
			}else{
				if(webview.getContext().getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE){            
					//横屏 X Y 轴需要反转  宽和高需要切换  
					matrix.setRotate(90, originalW / 2, originalH / 2); // 旋转90度      
					scaleWidth = (float) targetHeight / originalW;
					scaleHeight = (float)targetHeight/originalW;
				}
			}
		// postScale runs after the rotation, so scaling is measured in the rotated frame.
		matrix.postScale(scaleWidth, scaleHeight);     
		Bitmap exeBitmap = Bitmap.createBitmap(bitmap, 0, 0, originalW, originalH, matrix, true);
		realView.setDrawingCacheEnabled(false);
		bitmap.recycle();
		/***************************************************************************************/
		/************************************  图片处理 **************************************/
		String encodingType = args.get("encodingType");           //文件编码格式
		String savePath = args.get("savePath");		      			 //获取文件保存路径
		/*****************************参数合法性校验*****************************/
		
		String postFix = null;
		// The match is case-sensitive and exact, so "jpg" or "JPEG" is rejected with -2.
		if("jpeg".equals(encodingType)){
			postFix = ".jpeg"; 
		}else if("png".equals(encodingType)){
			postFix = ".png";
		}else{
			Log.error(TAG, "param encodingType is illeage , only jpeg or png is support now ..");
			sendError(callbackID, -2, "param encodingType is illeage , only jpeg or png is support now ..", webview);
			return;
		}
		if(savePath==null){
			savePath = "sdcard://easymi/"+getRadomPath(appID,postFix);
		}
		// "KK_BAD_PATH" is the value this code treats as a rejected path, reported as error 990
		// for ../ paths.
		String osFilePath = FilePathParser.createFullPath(appID, savePath);
		if(osFilePath.equals("KK_BAD_PATH")){
			sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
			return;
		}
		// Parent directories must exist before the FileOutputStream is opened.
		FileUtil.checkAndCreateDirs(osFilePath);     //检查并生成对应的路径
		File file = new File(osFilePath);
		
		FileOutputStream fos = null;
		FileInputStream fis = null;
		ByteArrayOutputStream baos = null;
		String destinationType = args.get("destinationType");
		PluginResult pResult = new PluginResult(); 
		try {
		    fos = new FileOutputStream(file);
			// Quality 100 gives the highest JPEG quality; PNG is lossless and ignores it.
			exeBitmap.compress(postFix.equals(".png")?CompressFormat.PNG:CompressFormat.JPEG, 100, fos);
			// "file" returns both the caller's virtual savePath and a proxy URL for the real OS
			// path.
			if(destinationType.equals("file")){//文件
				pResult.addParam("imageURI", savePath);
				pResult.addParam("imageFileOSPath", webview.generateProxyUrl("file://"+osFilePath));
			}else if(destinationType.equals("data")){//二进制数据       思路 读取文件数据的byte 再对 byte 编码 不过 最后记得 将数据文件删除
				// "data" reads the written file back in 8 KB chunks and returns it Base64-encoded.
				// The finally block then deletes the file, so only "file" mode leaves an image on
				// disk.
				fis = new FileInputStream(file);
				baos = new ByteArrayOutputStream();
				byte[] temp = new byte[1024*8];
				int len = 0;
				while((len=fis.read(temp))!=-1){
					baos.write(temp,0,len);
				}
				String dataString = Base64.encodeBytes(baos.toByteArray());
				pResult.addParam("imageData", dataString);
			}else{
				// The image has already been written at this point; the early return still runs
				// the finally block.
				Log.error(TAG, "param destinationType is illeage , only < file> or <data> is support now ..");
				sendError(callbackID, -2, "param destinationType is illeage , only < file> or <data> is support now ..", webview);
				return;
			}
			sendResult(callbackID, pResult, webview);
		} catch (NumberFormatException e) {
			Log.error(TAG, "param  is illeage , only int will be supported", e);
			sendError(callbackID, -2, "param  is illeage , only int will be supported", webview);
			return;
		} catch (Throwable e) {
			Log.error(TAG, "other exception", e);
			sendError(callbackID, -9, e, webview);
			return;
		} finally{
			try {
				// Streams are closed in opening order. The file is deleted only in "data" mode,
				// after its bytes have been encoded.
				if(fos!=null){
					fos.close();
				}
				if(fis!=null){
					fis.close();
				}
				if(baos!=null){
					baos.close();
				}
				if("data".equals(destinationType)){
					file.delete();
				}
			} catch (IOException e) {	
				e.printStackTrace();
			}
		}
	}
	

}
