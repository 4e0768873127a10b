/*
 * Wraps five server calls for chat: reading app, person-to-person and group messages of a session
 * up to a message index, and turning a session's message notification on or off. Each method looks
 * up a command proxy from CommunicatorManager by a fixed key. It fills a request with the device
 * ID, current user ID and user voucher from DeviceManager and UserManager, adds the caller's
 * arguments, and returns the response the proxy writes into a holder. The methods share no state
 * and need no call order. A missing proxy or a KKException is reported through retCode rather than
 * thrown.
 */
package com.lorretec.eweixin.portal.chat;

import KK.AppMessageManagerPrx;
import KK.GroupMessagePrx;
import KK.KKException;
import KK.MessageSessionPrx;
import KK.P2PMessagePrx;
import KK.ReadAppMessageRequest;
import KK.ReadAppMessageResponse;
import KK.ReadAppMessageResponseHolder;
import KK.ReadGroupMessageRequest;
import KK.ReadGroupMessageResponse;
import KK.ReadGroupMessageResponseHolder;
import KK.ReadUserMessageRequest;
import KK.ReadUserMessageResponse;
import KK.ReadUserMessageResponseHolder;
import KK.SwitchMessageOffRequest;
import KK.SwitchMessageOffResponse;
import KK.SwitchMessageOffResponseHolder;
import KK.SwitchMessageOnRequest;
import KK.SwitchMessageOnResponse;
import KK.SwitchMessageOnResponseHolder;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;

public class ChatServerComm {

    /**
     * Returns one of three results: a fresh empty response with retCode -1 when no proxy is
     * registered under "KK.AppMessage.ID", the server's response on success, or the fresh response
     * with retCode -3 after a logged KKException. sessionID and maxMsgIdx are passed through
     * unchanged.
     */
    public static ReadAppMessageResponse readAppMessage(int sessionID, int maxMsgIdx) {
        ReadAppMessageResponse resp = new ReadAppMessageResponse();
        // The cast below expects the object under this key to be an AppMessageManagerPrx; any
        // other type would throw ClassCastException out of this method, since only KKException is
        // caught.
        Object obj = CommunicatorManager.getInstance().getCmdIceProxy("KK.AppMessage.ID");
        if (obj == null) {
            resp.retCode = -1;
        } else {
            AppMessageManagerPrx proxy = (AppMessageManagerPrx) obj;
            try {
                ReadAppMessageRequest req = new ReadAppMessageRequest();
                // Device and user identity are read at call time on each request rather than
                // cached in this class.
                req.deviceID = DeviceManager.getInstance().getDeviceID();
                req.userID = UserManager.getInstance().getCurrUserID();
                req.userVoucher = UserManager.getInstance().getUserVoucher();
                req.sessionID = sessionID;
                req.maxMsgIdx = maxMsgIdx;
                ReadAppMessageResponseHolder respHolder = new ReadAppMessageResponseHolder();
                // The proxy fills respHolder.value as an out-parameter, and resp is then replaced
                // by that object, so the default response built above is discarded on success.
                proxy.readAppMessage(req, respHolder);
                resp = respHolder.value;
            } catch (KKException e) {
                Log.error("ChatModule", "", e);
                // Only the locally built response is marked here; the holder's value is not taken
                // after a failed call.
                resp.retCode = -3;
            }
        }
        return resp;
    }

    /**
     * Same flow and return codes as readAppMessage, but uses the "KK.P2PMessage.ID" proxy and the
     * ReadUserMessage request and response types.
     */
    public static ReadUserMessageResponse readP2PMessage(int sessionID, int maxMsgIdx) {
        ReadUserMessageResponse resp = new ReadUserMessageResponse();
        Object obj = CommunicatorManager.getInstance().getCmdIceProxy("KK.P2PMessage.ID");
        if (obj == null) {
            resp.retCode = -1;
        } else {
            P2PMessagePrx proxy = (P2PMessagePrx) obj;
            try {
                ReadUserMessageRequest req = new ReadUserMessageRequest();
                req.deviceID = DeviceManager.getInstance().getDeviceID();
                req.userID = UserManager.getInstance().getCurrUserID();
                req.userVoucher = UserManager.getInstance().getUserVoucher();
                req.sessionID = sessionID;
                req.maxMsgIdx = maxMsgIdx;
                ReadUserMessageResponseHolder respHolder = new ReadUserMessageResponseHolder();
                proxy.readUserMessage(req, respHolder);
                resp = respHolder.value;
            } catch (KKException e) {
                Log.error("ChatModule", "", e);
                resp.retCode = -3;
            }
        }
        return resp;
    }

    /**
     * Same flow and return codes as readAppMessage, but uses the "KK.GroupMessage.ID" proxy and
     * the group message types.
     */
    public static ReadGroupMessageResponse readGroupMessage(int sessionID, int maxMsgIdx) {
        ReadGroupMessageResponse resp = new ReadGroupMessageResponse();
        Object obj = CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
        if (obj == null) {
            resp.retCode = -1;
        } else {
            GroupMessagePrx proxy = (GroupMessagePrx) obj;
            try {
                ReadGroupMessageRequest req = new ReadGroupMessageRequest();
                req.deviceID = DeviceManager.getInstance().getDeviceID();
                req.userID = UserManager.getInstance().getCurrUserID();
                req.userVoucher = UserManager.getInstance().getUserVoucher();
                req.sessionID = sessionID;
                req.maxMsgIdx = maxMsgIdx;
                ReadGroupMessageResponseHolder respHolder = new ReadGroupMessageResponseHolder();
                proxy.readGroupMessage(req, respHolder);
                resp = respHolder.value;
            } catch (KKException e) {
                Log.error("ChatModule", "", e);
                resp.retCode = -3;
            }
        }
        return resp;
    }

    /**
     * Turns notification on for the session through the "KK.MessageSession.ID" proxy. Unlike the
     * read methods, the request carries no message index. The -1 and -3 codes mean the same as
     * above.
     */
    public static SwitchMessageOnResponse switchSessionMsgNotifyOn(int sessionID) {
        SwitchMessageOnResponse resp = new SwitchMessageOnResponse();
        Object obj = CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        if (obj == null) {
            resp.retCode = -1;
        } else {
            MessageSessionPrx proxy = (MessageSessionPrx) obj;
            try {
                SwitchMessageOnRequest req = new SwitchMessageOnRequest();
                req.deviceID = DeviceManager.getInstance().getDeviceID();
                req.userID = UserManager.getInstance().getCurrUserID();
                req.userVoucher = UserManager.getInstance().getUserVoucher();
                req.sessionID = sessionID;
                SwitchMessageOnResponseHolder respHolder = new SwitchMessageOnResponseHolder();
                proxy.switchMessageOn(req, respHolder);
                resp = respHolder.value;
            } catch (KKException e) {
                Log.error("ChatModule", "", e);
                resp.retCode = -3;
            }
        }
        return resp;
    }

    /**
     * Counterpart of switchSessionMsgNotifyOn. It uses the same proxy key and the same error
     * codes, but sends a SwitchMessageOffRequest.
     */
    public static SwitchMessageOffResponse switchSessionMsgNotifyOff(int sessionID) {
        SwitchMessageOffResponse resp = new SwitchMessageOffResponse();
        Object obj = CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        if (obj == null) {
            resp.retCode = -1;
        } else {
            MessageSessionPrx proxy = (MessageSessionPrx) obj;
            try {
                SwitchMessageOffRequest req = new SwitchMessageOffRequest();
                req.deviceID = DeviceManager.getInstance().getDeviceID();
                req.userID = UserManager.getInstance().getCurrUserID();
                req.userVoucher = UserManager.getInstance().getUserVoucher();
                req.sessionID = sessionID;
                SwitchMessageOffResponseHolder respHolder = new SwitchMessageOffResponseHolder();
                proxy.switchMessageOff(req, respHolder);
                resp = respHolder.value;
            } catch (KKException e) {
                Log.error("ChatModule", "", e);
                resp.retCode = -3;
            }
        }
        return resp;
    }
}
