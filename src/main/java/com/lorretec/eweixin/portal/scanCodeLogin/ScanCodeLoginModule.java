/*
 * Handles a scanned login code by sending it as a pre-login request through the message stack,
 * together with this device's ID and a "manufacturer model" name. The reply comes back as a
 * ScanCodeRsp.
 */
package com.lorretec.eweixin.portal.scanCodeLogin;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.portal.messageStack.MessageStack;

public class ScanCodeLoginModule {
    private String TAG = "ScanCodeLoginModule";
    private static ScanCodeLoginModule instance;
    private final static String SCAN_TAG = "scan_code_login";

    public static ScanCodeLoginModule getInstance() {
        if(instance==null)
            instance = new ScanCodeLoginModule();
        return instance;
    }
    public ScanCodeRsp getScanCodeResult(String codeinfo){
        ScanCodeReq req = new ScanCodeReq();
        req.setDeviceID(DeviceManager.getInstance().getDeviceID());
        // The name is the manufacturer and the OS model joined by one space.
        req.setDeviceName(DeviceInfo.getManufatory()+" "+ DeviceInfo.getOsModel());
        req.setCodeinfo(codeinfo);
        Log.debug(SCAN_TAG,"getDeviceID : " +  DeviceManager.getInstance().getDeviceID() +
        "  DeviceName  : " + DeviceInfo.getOsModel() + " Codeinfo ："+ codeinfo);
        // The cast relies on ScanCodeReq setting its rspClass to ScanCodeRsp in its constructor.
        return (ScanCodeRsp) MessageStack.getInstance().send(req);
    }

}
