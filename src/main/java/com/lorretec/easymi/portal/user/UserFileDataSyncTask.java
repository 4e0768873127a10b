/*
 * Sync task that moves one app resource file through TransferManager: getData downloads from url
 * to filePath, and setData uploads filePath to url. Each maps transfer code 0 to success and any
 * other code to a failed result carrying that code.
 */
package com.lorretec.easymi.portal.user;

import Ice.StringHolder;

import com.lorretec.easymi.engine.modal.transfer.TransferManager;

public class UserFileDataSyncTask extends UserDataSyncTask {

    private String appId;
    private String filePath;
    private String url;

    public void setAppId( String appId ){
        this.appId = appId;
    }
    public void setFilePath( String filePath ){
        this.filePath = filePath;
    }
    public void setUrl( String url ){
        this.url = url;
    }

    public UserFileDataSyncTask(String appId,String filePath,String url) {
        this.appId = appId;
        this.filePath = filePath;
        this.url = url;
    }

    @Override
    public UserDataSyncResult getData(){
        UserDataSyncResult result = new UserDataSyncResult();
        int retCode = TransferManager.getInstance().downloadAppRes( appId,url,filePath,true );
        if( retCode == 0 ){
            result.isAccessServerSucc = true;
            result.retCode = 0;
        }else{
            result.isAccessServerSucc = false;
            result.retCode = retCode;
            // Failures carry an empty message, so onFailed handlers must rely on retCode.
            result.errMsgString = "";
        }
        return result;
    }

    @Override
    public UserDataSyncResult setData(){
        UserDataSyncResult result = new UserDataSyncResult();
        // The upload fills this holder with a string value, which becomes result.data on success.
        StringHolder str = new StringHolder();
        int retCode = TransferManager.getInstance().uploadAppRes( appId,url,filePath,true,str );
        if( retCode == 0 ){
            result.isAccessServerSucc = true;
            result.retCode = 0;
            result.data = str.value;
        }else{
            result.isAccessServerSucc = false;
            result.retCode = retCode;
            result.errMsgString = "";
        }
        return result;
    }
}
