/*
 * Keeps the downloaded skin package in step with the theme URI in global config.
 * handleSkinMarketDownload compares that URI with the stored market record. When the URI has
 * changed, it downloads the zip on a background thread, unpacks it into the skin folder, saves the
 * new record and broadcasts the theme path. An empty configured URI instead resets the record and
 * broadcasts "". An atomic flag lets only one download run at a time, and init must run first so
 * that context is set for the download path.
 */
package com.lorretec.eweixin.portal.skin;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.zip.ZipUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;

/**
* skin市场的管理器
*/
public class SkinMarketManager {
	public final static String TAG = "SkinMarketManager";

	public final static String SKIN_APP_FILE_PATH = Constants.ROOTDIR + "appfile/skin/";

	public final static String CONFIN_KEY_MARKET_URI_CONFIG = "kk_config_theme_package_android";
	public final static String SKIN_FOLDER_NAME = "android_theme";
	private static SkinMarketManager skinMarketManager = new SkinMarketManager();
	private Context context;
	private final AtomicBoolean downloading = new AtomicBoolean(false);

	public static SkinMarketManager getInstance(){
		return skinMarketManager;
	}
	/**
	 * Stores the context and checks for a needed download straight away.
	 */
	void init(Context context){
		this.context = context;
		handleSkinMarketDownload();
	}
	void release(){

	}

	public void handleSkinMarketDownload() {
		String marketUri = getMarketConfigPath();
		// A null config value skips the check entirely, whereas "" clears the current theme.
		if(marketUri!=null){
		    Log.debug(TAG, "SkinMarketDownload URI:" + marketUri);
		    // Nothing happens when the stored URI already equals the configured one.
		    if(checkMarketInfo(marketUri)){
		    	return;
		    }
		    if(!"".equals(marketUri)){
		    	downLoadMarketRes(marketUri);
		    }else{
		    	MarketInfo marketInfo = new MarketInfo("","","",0);
		    	SkinModule.getInstance().updateMarketInfo(marketInfo);
		    	EWeixinBroadcastSender.getInstance().sendMarketResDownloadOverBC("");
		    }
			
		}
	}

	public String getMarketConfigPath() {
		String marketConfigPath = ConfigManager.getInstance().getGlobalConfig(CONFIN_KEY_MARKET_URI_CONFIG);	
		return marketConfigPath;
	}

	/**
	 * Returns true when neither a download nor a reset is needed. With no stored record, it first
	 * saves an empty one and returns true only if the configured URI is also "". With a record, it
	 * returns true only if the stored URI equals the configured one; for example, stored "" with
	 * configured "" is the same, while stored "" with configured "a.zip" is not.
	 */
	boolean checkMarketInfo(String marketUri) {
		boolean isSame = false;
		MarketInfo marketInfo = SkinModule.getInstance().getMarketInfo();
		//如果当前没有marketinfo记录则保存一条空记录
		if(marketInfo==null){
			marketInfo = new MarketInfo("","","",0);
		    SkinModule.getInstance().updateMarketInfo(marketInfo);
		    //没有值则认为需要下载
		    if(!"".equals(marketUri)){
		    	return isSame;
		    }
		}else if(!marketInfo.marketUri.equals(marketUri)){
			return isSame;
		}
		isSame = true;
		return isSame;
	}

	boolean unZipMarketRes(String zipFile,String toPath) {
		boolean isSuccessed = true;
		try{
			FileUtil.checkAndCreateDirs(toPath);
			// Emptying the folder first removes the files of the previous skin. Any exception
			// during creation, cleaning or unzipping makes the result false.
			FileUtil.cleanDir(toPath);
			ZipUtil.unzip(zipFile, toPath);
		}
		catch(Exception e){
			e.printStackTrace();
			isSuccessed = false;
		}
		return isSuccessed;
	}

	void savaCurrentMarketInfo(MarketInfo marketInfo) {
		SkinModule.getInstance().updateMarketInfo(marketInfo);
	}

	MarketInfo getCurrentMarketInfo() {
		MarketInfo marketInfo = SkinModule.getInstance().getMarketInfo();
		return marketInfo;
	}


	private boolean isHttpURL(String url) {
		return (url.startsWith("http://")||url.startsWith("https://")||url.startsWith("www"))?true:false;
	}

	//下载皮肤包
	void downLoadMarketRes(final String marketUri) {
		// A call made while a download is running is dropped, not queued; the flag is cleared in
		// finally even after an exception.
		if(!downloading.compareAndSet(false, true)){
			return;
		}
		new Thread(){
			public void run() {
				try{
					String appID = AppModule.getInstance().getPlatformInnerAppID();
					MarketInfo res = new MarketInfo();
					// The zip goes into a folder named after the URI's hash code, so different
					// URIs download to different files.
					res.marketPath = com.lorretec.eweixin.Constants.getSystemExternalDataPath(context) +"theme/"+marketUri.hashCode()+"/market.zip";
					sleep(3000);
					int retCode = -1;
					if(isHttpURL(marketUri)){
		    	    	Log.debug(TAG, "downLoadMarketRes: marketUri=" + marketUri + " res.marketPath=" + res.marketPath);
		    	    	retCode = TransferPrivateHelper.downloadWebRes(marketUri, res.marketPath);
		    	    }else{
		    	    	Log.debug(TAG, "downLoadMarketRes:appID:"+appID+" marketUri=" + marketUri + " res.marketPath=" + res.marketPath);
		    	    	retCode = TransferManager.getInstance().downloadAppRes(appID, marketUri, res.marketPath, true);
		    	    }
		    	    Log.debug(TAG, "downLoadMarketRes:retCode=" + retCode);
					// The stored info changes only after both download and unzip succeed.
					// marketPath then points to the unpacked "android_theme" folder with state 1.
					// After a download failure the old record stays; after an unzip failure the record
					// is reset to empty. Either way the next check tries again.
					if(retCode==0){
						if(unZipMarketRes(res.marketPath,SKIN_APP_FILE_PATH)){
							res.marketUri = marketUri;
							res.marketPath = SKIN_APP_FILE_PATH + SKIN_FOLDER_NAME;
							res.marketState = 1;
							SkinModule.getInstance().updateMarketInfo(res);
							Log.debug(TAG, "downLoadMarketRes:" + res.marketPath);
							EWeixinBroadcastSender.getInstance().sendMarketResDownloadOverBC(res.marketPath);
						}else{
							SkinModule.getInstance().updateMarketInfo(new MarketInfo("","","",0));
							EWeixinBroadcastSender.getInstance().sendMarketResDownloadOverBC("");
						}
					}
				}catch(Exception e){
					Log.error("ChatModule", "DownloadMessageRes failed!", e);
					return;
				}finally{
					downloading.set(false);
				}
				
			};
		}.start();
	}
}
