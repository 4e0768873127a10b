/*
 * Asks the server whether a newer client package exists for the current corp, user and device, and
 * turns the reply into a ClientVersion. The shared instance fetches the version-manager proxy from
 * CommunicatorManager and builds the request from DeviceManager and UserManager. Package fields
 * are copied only when the server's retCode is 0. Local failures are reported through retCode as
 * well: -1 when no proxy is available, -3 when the remote call throws.
 */
package com.lorretec.easymi.engine.modal.clientUpdate;

import KK.CheckVersionNewRequest;
import KK.CheckVersionResponse;
import KK.CheckVersionResponseHolder;
import KK.VersionManagerPrx;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.ClientVersionManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.version.ClientVersion;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;

public class ClientVersionManager implements ClientVersionManagerInterface{
    public static final String TAG = "Engine.ClientUpdate";

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static ClientVersionManager instance = new ClientVersionManager();

    public static ClientVersionManager getInstance(){
        return instance;
    }

    @Override
    public ClientVersion checkVersion(String version) {
        Log.debug(TAG,"checkVersion()");
        ClientVersion cVersion = new ClientVersion();
        // A null proxy means no usable command connection exists, so the method returns at once
        // without contacting the server.
        VersionManagerPrx prx = (VersionManagerPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.VersionManager.ID");
        if(prx == null){
            cVersion.retCode = -1;
            return cVersion;
        }

        CheckVersionNewRequest req = new CheckVersionNewRequest();
        req.corpID = DeviceManager.getInstance().getCorpID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.deviceID = DeviceManager.getInstance().getDeviceID();

        // Ice out-parameter: checkVersionNew writes its reply into respHolder.value rather than
        // returning it.
        CheckVersionResponseHolder respHolder = new CheckVersionResponseHolder();
        try {
            prx.checkVersionNew(req,respHolder);
            CheckVersionResponse resp = respHolder.value;
            cVersion.retCode = resp.retCode;
            Log.info(TAG, "CheckVersionResponse.retCode:"+resp.retCode);
            // packageInfo is read only on success; any other code leaves the package fields at
            // their defaults and passes the server's code to the caller.
            if (resp.retCode == 0) {
                cVersion.code = resp.packageInfo.packageVersion;
                cVersion.visibleVersion = resp.packageInfo.visibleVersion;
                cVersion.packageSize = resp.packageInfo.packageSize;
                cVersion.innerCode = resp.packageInfo.packageID;
                // Only the exact string "1" means a forced update; "0", null or any other text
                // gives false.
                cVersion.isForceUpdate = "1".equals(resp.packageInfo.forceFlag);
                cVersion.digest = resp.packageInfo.packageURL;
                cVersion.descs = resp.packageInfo.packageDesc;

                Log.info(TAG, "cVersion.code:" + cVersion.code);
                Log.info(TAG, "cVersion.visibleVersion:" + cVersion.visibleVersion);
                Log.info(TAG, "cVersion.innerCode:" + cVersion.innerCode);
                Log.info(TAG, "cVersion.isForceUpdate:" + cVersion.isForceUpdate);
            }
        } catch (Exception e) {
            Log.error(TAG,"getVersion failed!" ,e);
            // Any exception, including one raised while reading the response, replaces whatever
            // retCode was already copied with -3.
            cVersion.retCode = -3;
        }
        return cVersion;
    }
}
