/*
 * Keeps the locally stored advertisement in step with the "kk_config_advert_config" global
 * setting. initAdModule compares the config's "phone" entry with the newest stored row. It
 * downloads the picture to a new file when nothing is stored or last_update differs, and deletes
 * the stored row when the setting is empty. The parsed advertisement is held in the ad field,
 * which retCodeDownLoad completes with the local path and saves after a successful download, so it
 * must be set before each download.
 */
package com.lorretec.eweixin.portal.ad;

import android.content.Context;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.Constants;

import java.util.Map;

import org.json.JSONException;

/**
 * 广告管理类
 *
 */
public class AdvertisementModule {
	public static final String TAG_LOG = "AdModule";

	private Advertisement ad;

	/**
	 * The holder class is loaded only on the first getInstance call, so the single instance is
	 * created lazily without locking.
	 */
	private static class InstanceModule {
		private static final AdvertisementModule instance = new AdvertisementModule();
	}

	private AdvertisementModule() {
	}

	public static AdvertisementModule getInstance() {
		return InstanceModule.instance;
	}
	/**
	 * 初始化广告信息
	 * @param context
	 */
	public void initAdModule(Context context) {
		String msgJson = ConfigManager.getInstance().getGlobalConfig(
				"kk_config_advert_config");
		Advertisement adDataBase = AdvertisementDAO.queryAdInformation();
		//如果有广告信息则下载图片并存入数据库，如果无广告信息且数据库有广告信息，则删除数据库中的广告
		if (msgJson != null && msgJson.length() > 0) {
			try {
				Map<String, Object> contentObjects = JSONParser
						.parse(msgJson);
				Map<String, Object> contentMap = (Map<String, Object>) contentObjects
						.get("phone");
				// A missing "phone" object or id/last_update field is logged and the config ignored.
				if (contentMap == null || !(contentMap.get("id") instanceof Integer)
						|| !(contentMap.get("last_update") instanceof Integer)) {
					Log.error(TAG_LOG, "广告数据解析失败");
					return;
				}
				int id = (Integer) contentMap.get("id");
				String page_url = (String) contentMap.get("page_url");
				String pic_url = (String) contentMap.get("pic_url");
				int last_update = (Integer) contentMap.get("last_update");
				ad = new Advertisement();
				ad.id = id;
				ad.page_url = page_url;
				ad.pic_url = pic_url;
				ad.last_update = last_update;
				String appID = AppModule.getInstance().getPlatformInnerAppID();
				// Equal last_update values mean the stored picture is current, so nothing is
				// downloaded or written.
				if (adDataBase != null) {
					//如果数据库中存有ad，判断数据库ad的更新时间与接受ad的更新时间是否相等，不等则更新
					if (adDataBase.last_update != ad.last_update) {
						String filePath = setUpFilePath(context);
						retCodeDownLoad(appID, pic_url, filePath, adDataBase,0);
					}
				} else {
					//数据库广告信息为null，则存入数据库并下载广告图片
					String filePath = setUpFilePath(context);
					retCodeDownLoad(appID, pic_url, filePath, adDataBase,0);
				}
			} catch (JSONException e) {
				Log.error(TAG_LOG, "广告数据解析失败");
				e.printStackTrace();
			}
		} else {
			//如果接受数据广告map为空则判断数据库是否有广告数据，如果有广告数据，则删除数据库中的广告
			if (adDataBase != null) {
				AdvertisementDAO
						.deleteAdertiseInfo(adDataBase.id);
			}
		}
	}

	/**
	 * 下载图片并判断下载状态
	 * @param appID
	 * @param pic_url
	 * @param path
	 * @param adDataBase
	 * @param times
	 */
	private void retCodeDownLoad(String appID, String pic_url, String path,Advertisement adDataBase,int times) {
		// A return code of 0 counts as success; any other code retries by recursion with times
		// going from 0 to 3, so up to four attempts are made before giving up without saving.
		int retCode = TransferManager.getInstance().downloadAppRes(appID,
				pic_url, path, false);
		if (retCode == 0) {
			ad.local_path = path;
			AdvertisementDAO.saveAdertiseInfo(ad, adDataBase);
		}else if(times<3){
			retCodeDownLoad(appID, pic_url, path,  adDataBase,times+1);
		}
	}

	/**
	 * 外部数据目录ad下的广告图片路径
	 * 
	 * @return
	 */
	private String setUpFilePath(Context context) {
		String path = Constants.getSystemExternalDataPath(context);
		// Naming the file by the current time in milliseconds gives each download its own file
		// under the ad directory.
		path += "ad" + "/" + System.currentTimeMillis() + ".png";
		FileUtil.checkAndCreateDirs(path);
		return path;
	}

}
