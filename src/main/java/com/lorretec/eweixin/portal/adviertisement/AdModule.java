/*
 * Syncs advertisement slides from the server into the local table and announces when their
 * pictures are ready. getAdInfoList asks MessageStack for ads newer than the largest stored "last"
 * value and downloads the picture of each ad with state 1. Only after every download succeeds does
 * it store the whole batch through AdDao and broadcast completion. init must run before a sync,
 * because the download step builds its save path from the stored context. getAdinfoFromDao reads
 * the stored state-1 ads back.
 */
package com.lorretec.eweixin.portal.adviertisement;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.Constants;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.util.DeviceUtil;

import java.util.ArrayList;

public class AdModule {

    Context context;
    private static AdModule instance;
    private static final String TAG = "AdModule";
    public boolean isFail = false;


    public static AdModule getInstance() {
        if (instance == null) {
            instance = new AdModule();
        }
        return instance;
    }

    public void init(Context context) {

        this.context = context;
    }


    /**
     * 请求广告资源
     */
    public void getAdInfoList() {

        // Largest stored last value, or 0 when the table is empty, sent as the request timestamp.
        long selectMaxLast = AdDao.getInstace().selectMaxLast();

        boolean padVersion = DeviceUtil.isPadVersion();

        AdReq req = new AdReq();
        req.setTimestamp(String.valueOf(selectMaxLast));
        req.setDeviceType(compareDevucetype(padVersion));
        Log.error(TAG,"增量的时间戳 timestamp =  " + selectMaxLast + "设备类型 = " +compareDevucetype(padVersion) );
        AdRsp  rsp = (AdRsp) MessageStack.getInstance().send(req);

        // With a nonzero error code nothing is stored and no broadcast is sent.
        if (rsp.errorCode == 0) {
            ArrayList<AdInfo> adListData = rsp.getAdListData();
            if (adListData != null && adListData.size() > 0) {
                for (AdInfo adInfo : adListData) {

                    Log.error(TAG, "adInfo.getId() : " + adInfo.getId() + "  adInfo.getLastUpdateTime() : " + adInfo.getLastUpdateTime() + "  adInfo.getLinkUrl() : " + adInfo.getLinkUrl() + "  adInfo.getPicUri() : " + adInfo.getPicUri() + "  adInfo.getState() : " + adInfo.getState());
                   if( 1 == adInfo.getState()){
                       int pic_state = downloadPicRes(adInfo);
                       // A failed download returns before any row is written, so the stored
                       // maximum timestamp stays the same and the next sync asks again from the
                       // same point; ads already downloaded in this batch are not saved either.
                       if(pic_state != 0 ){
                           return;
                       }
                   }

                }

                // Saving happens only after the download loop, so each stored row carries the save
                // path and load state downloadPicRes set on it; ads with other states are stored
                // without a picture.
                for (AdInfo adInfo2 : adListData) {
                    AdDao.getInstace().addAdInfo(adInfo2);
                    Log.debug(TAG, "adInfo2 " + adInfo2.getPicSavePath() );
                }

                Log.debug(TAG, "发出通知--");
                EWeixinBroadcastSender.getInstance().sendWorkSpaceAdResDownloadOver();
                Log.debug(TAG, "通知完毕--");

            } else {
                // An empty or missing list still broadcasts, so listeners hear back even when
                // there is nothing new.
                EWeixinBroadcastSender.getInstance().sendWorkSpaceAdResDownloadOver();
            }
        }

    }

    /**
     * Maps the pad flag to the device type sent to the server: 3 for a pad, 2 otherwise.
     */
    private int compareDevucetype( Boolean globalConfig) {

        if (globalConfig) {
            return 3;
        } else {
            return 2;
        }
    }



    /**
     * 下载更新图片
     */
    private int downloadPicRes(AdInfo res) {
        Log.error(TAG , "开始下载....");
        try {
            String appID = AppModule.getInstance().getPlatformInnerAppID();
            // For ad id 12 the file is 12ad_pic.png in the download folder of the external data
            // path.
            String fileName = res.getId() + "ad_pic.png";
            res.setPicSavePath(Constants.getSystemExternalDataPath(context) + "download//"+ fileName);
            com.lorretec.common.util.FileUtil.checkAndCreateDirs(res.getPicSavePath());
            int retCode;
            if(isHttpURL(res.getPicUri())){
                Log.error(TAG, " downloadWebRes res.getPicUri() ="+res.getPicUri() + " res.getPicSavePath() ="+res.getPicSavePath() );
                retCode = TransferPrivateHelper.downloadWebRes(res.getPicUri(), res.getPicSavePath());
            }else {
                Log.error(TAG, "downloadAppRes res.getPicUri() ="+res.getPicUri() + " res.getPicSavePath() ="+res.getPicSavePath() );
                retCode = TransferManager.getInstance().downloadAppRes(appID, res.getPicUri(),res.getPicSavePath(), true);
            }
            // Return codes: 0 marks the ad loaded and -210 marks it not loaded; any other transfer
            // code, or an exception, gives -9999 and leaves the load state untouched.
            if (retCode == 0) {
                Log.error(TAG , "下载成功....");
                res.setLoadState(1);
                return 0;
            }else if(retCode == -210){
                Log.error(TAG , "下载失败...." + retCode);
                res.setLoadState(0);
                return -210;
            }
        } catch (Exception e) {
            Log.error(TAG, "DownloadMessageRes failed!", e);
        }
        return -9999;
    }

    private boolean isHttpURL(String picUri) {

        if(picUri.startsWith("http://") || picUri.startsWith("https://")||picUri.startsWith("www")){
            return true;
        }
        return false;
    }

    /**
     * 从数据库读取数据
     */
    public ArrayList<AdInfo> getAdinfoFromDao() {
        return AdDao.getInstace().getADinfoFromDb();
    }
}
