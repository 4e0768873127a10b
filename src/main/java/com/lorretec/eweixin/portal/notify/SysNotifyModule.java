/*
 * Wraps the remote SystemStat notification calls for one notification category, which a subclass
 * supplies through getCategoryName: fetch, unread count, mark as read, delete and clear. Each
 * method looks up the command proxy and fills a request with the device ID, current user ID and
 * voucher. It then calls the service through a response holder and reads retCode from the holder's
 * value. Failures are logged, not thrown. readSysNotify, deleteSysNofiy and clearSysNofiy return
 * -1 when no proxy is available, -3 when the call throws, and otherwise the service's own code.
 */
package com.lorretec.eweixin.portal.notify;

import KK.ClearSysNofiyRequest;
import KK.ClearSysNofiyResponse;
import KK.ClearSysNofiyResponseHolder;
import KK.DeleteSysNofiyRequest;
import KK.DeleteSysNofiyResponse;
import KK.DeleteSysNofiyResponseHolder;
import KK.GetSysNotifyRequest;
import KK.GetSysNotifyResponse;
import KK.GetSysNotifyResponseHolder;
import KK.GetSysNotifyUnReadRequest;
import KK.GetSysNotifyUnReadResponse;
import KK.GetSysNotifyUnReadResponseHolder;
import KK.ReadSysNotifyRequest;
import KK.ReadSysNotifyResponse;
import KK.ReadSysNotifyResponseHolder;
import KK.SystemStatPrx;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.notify.bean.SysNotifyInfo;

import java.util.List;

public abstract class SysNotifyModule {
    private static final String TAG = SysNotifyModule.class.getSimpleName();

    /**
     * Category string placed in every request except deleteSysNofiy, so fetch, unread count, read
     * and clear are scoped to the subclass's category.
     */
    abstract String getCategoryName();

    public abstract void newContent();

    /**
     * Returns the category's notifications converted to SysNotifyInfo. Returns null, not an empty
     * list, when the proxy is missing, the call throws or retCode is nonzero, so callers must
     * null-check.
     */
    protected List<SysNotifyInfo> getSysNotify() {
        int retCode = 0;

        List<SysNotifyInfo> sysNotifyInfoList = null;
        // The proxy is looked up again on every call; a null proxy skips the request and leaves
        // the result null.
        SystemStatPrx prx = (SystemStatPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.SystemStat.ID");
        GetSysNotifyResponse response = new GetSysNotifyResponse();
        if (prx == null) {
            retCode = -1;
            Log.error(TAG, "getSysNotify result:" + retCode);
        } else {
            try {
                GetSysNotifyRequest req = new GetSysNotifyRequest();
                req.deviceID = DeviceManager.getInstance().getDeviceID();
                req.userID = UserManager.getInstance().getCurrUserID();
                req.userVoucher = UserManager.getInstance().getUserVoucher();
                req.category = getCategoryName();
                // notifyId and size are both pinned to Integer.MAX_VALUE, so the request carries
                // no caller-chosen position or page size.
                req.notifyId = Integer.MAX_VALUE;
                req.size = Integer.MAX_VALUE;

                GetSysNotifyResponseHolder respHolder = new GetSysNotifyResponseHolder();
                prx.getSysNotify(req, respHolder);
                // If the service leaves the holder's value null, reading retCode throws a
                // NullPointerException, which the catch below turns into retCode -3.
                response = respHolder.value;
                retCode = response.retCode;

                if (response.retCode == 0) {
                    sysNotifyInfoList = SysNotifyInfo.SysNotifyArray2SysNotifyInfoList(response.notifyList);
                }
            } catch (Exception e) {
                Log.error(TAG, "", e);
                retCode = -3;
            } finally {
                // finally runs on both success and exception, so exactly one result line is logged
                // per remote attempt, at error level even when retCode is 0.
                Log.error(TAG, "getSysNotify result:" + retCode);
            }
        }
        return sysNotifyInfoList;
    }

    /**
     * Returns the category's unread count. Returns -1 when the proxy is missing, the call throws
     * or retCode is nonzero, so -1 cannot be told apart from the failure reason; only the log
     * shows which.
     */
    public int getSysNotifyUnRead() {
        int count = -1;
        int retCode = -1;

        SystemStatPrx prx = (SystemStatPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.SystemStat.ID");
        GetSysNotifyUnReadResponse response = new GetSysNotifyUnReadResponse();
        if (prx == null) {
            retCode = -1;
            Log.error(TAG, "getSysNotifyUnRead result:"+retCode);
        }else{
            try{
                GetSysNotifyUnReadRequest req = new GetSysNotifyUnReadRequest();
                req.deviceID = DeviceManager.getInstance().getDeviceID();
                req.userID = UserManager.getInstance().getCurrUserID();
                req.userVoucher = UserManager.getInstance().getUserVoucher();
                req.category = getCategoryName();

                GetSysNotifyUnReadResponseHolder respHolder = new GetSysNotifyUnReadResponseHolder();
                prx.getSysNotifyUnRead(req, respHolder);
                response = respHolder.value;
                retCode = response.retCode;

                if(response.retCode == 0){
                    count = response.count;
                }
            } catch (Exception e) {
                Log.error(TAG, "", e);
                retCode = -3;
            } finally {
                Log.error(TAG, "getSysNotifyUnRead result:" + retCode);
            }
        }
        return count;
    }

    /**
     * Asks the service to mark the category's notifications as read and returns its retCode, or -1
     * without a proxy, or -3 on exception.
     */
    public int readSysNotify() {
        int retCode = -1;
        SystemStatPrx prx = (SystemStatPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.SystemStat.ID");
        ReadSysNotifyResponse response = new ReadSysNotifyResponse();
        if (prx == null) {
            retCode = -1;
            Log.error(TAG, "readSysNotify result:" + retCode);
        } else {
            try {
                ReadSysNotifyRequest req = new ReadSysNotifyRequest();
                req.deviceID = DeviceManager.getInstance().getDeviceID();
                req.userID = UserManager.getInstance().getCurrUserID();
                req.userVoucher = UserManager.getInstance().getUserVoucher();
                req.category = getCategoryName();
                // Same Integer.MAX_VALUE notifyId that getSysNotify sends.
                req.notifyId = Integer.MAX_VALUE;

                ReadSysNotifyResponseHolder respHolder = new ReadSysNotifyResponseHolder();
                prx.readSysNotify(req, respHolder);
                response = respHolder.value;
                retCode = response.retCode;
            } catch (Exception e) {
                Log.error(TAG, "", e);
                retCode = -3;
            } finally {
                Log.error(TAG, "readSysNotify result:" + retCode);
            }
        }
        return retCode;
    }

    /**
     * Deletes one notification by the caller's id. Unlike the other requests, no category is set
     * here. Its log lines carry the "readSysNotify result:" label, so search for that text when
     * tracing deletes.
     */
    public int deleteSysNofiy(int notifyId){
        int retCode = -1;

        SystemStatPrx prx = (SystemStatPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.SystemStat.ID");
        DeleteSysNofiyResponse response = new DeleteSysNofiyResponse();
        if (prx == null) {
            retCode = -1;
            Log.error(TAG, "readSysNotify result:" + retCode);
        } else {
            try {
                DeleteSysNofiyRequest req = new DeleteSysNofiyRequest();
                req.deviceID = DeviceManager.getInstance().getDeviceID();
                req.userID = UserManager.getInstance().getCurrUserID();
                req.userVoucher = UserManager.getInstance().getUserVoucher();
                req.notifyId=notifyId;

                DeleteSysNofiyResponseHolder respHolder = new DeleteSysNofiyResponseHolder();
                prx.deleteSysNofiy(req, respHolder);
                response = respHolder.value;
                retCode = response.retCode;
            } catch (Exception e) {
                Log.error(TAG, "", e);
                retCode = -3;
            } finally {
                Log.error(TAG, "readSysNotify result:" + retCode);
            }
        }
        return retCode;
    }

    /**
     * Delegates with Integer.MAX_VALUE, the same notifyId that the fetch and read calls send.
     */
    public int clearSysNofiy(){
        return this.clearSysNofiy(Integer.MAX_VALUE);
    }

    /**
     * Clears the category's notifications, sending both the caller's notifyId and the category.
     * Returns the service retCode, -1 without a proxy or -3 on exception; log lines are labelled
     * readSysNotify as in deleteSysNofiy.
     */
    public int clearSysNofiy(int notifyId){
        int retCode = -1;

        SystemStatPrx prx = (SystemStatPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.SystemStat.ID");
        ClearSysNofiyResponse response = new ClearSysNofiyResponse();
        if (prx == null) {
            retCode = -1;
            Log.error(TAG, "readSysNotify result:" + retCode);
        } else {
            try {
                ClearSysNofiyRequest req = new ClearSysNofiyRequest();
                req.deviceID = DeviceManager.getInstance().getDeviceID();
                req.userID = UserManager.getInstance().getCurrUserID();
                req.userVoucher = UserManager.getInstance().getUserVoucher();
                req.notifyId=notifyId;
                req.category=getCategoryName();

                ClearSysNofiyResponseHolder respHolder = new ClearSysNofiyResponseHolder();
                prx.clearSysNofiy(req, respHolder);
                response = respHolder.value;
                retCode = response.retCode;
            } catch (Exception e) {
                Log.error(TAG, "", e);
                retCode = -3;
            } finally {
                Log.error(TAG, "readSysNotify result:" + retCode);
            }
        }
        return retCode;
    }
}
