/*
 * Carries app requests between the client and the server's app message service over Ice proxies,
 * and passes pushed chat messages on to the chat module. Both public sendMessage overloads meet in
 * one private dispatcher. It uses the newer HTTP-style call when a method name is given and the
 * older message call otherwise. Both paths pick a proxy by message type, fill in user identity
 * only for NORMAL messages, and fold server, HTTP and transport failures into a single
 * SendMessageResp retCode. The offline calls fetch and acknowledge stored messages from a
 * lastUpdate mark, and timeouts or lost connections during sends are reported to
 * CommunicatorManager.
 */
package com.lorretec.easymi.engine.modal.message;

import Ice.ConnectionLostException;
import Ice.LocalException;
import Ice.TimeoutException;

import KK.AppMessage;
import KK.AppMessageManagerPrx;
import KK.GetOfflineMessageRequest;
import KK.GetOfflineMessageResponse;
import KK.GetOfflineMessageResponseHolder;
import KK.HttpHeader;
import KK.PushAppMessageRequest;
import KK.PushAppMessageResponse;
import KK.PushAppMessageResponseHolder;
import KK.ReadOfflineMessageRequest;
import KK.ReadOfflineMessageResponse;
import KK.ReadOfflineMessageResponseHolder;
import KK.SendAppMessageNewRequest;
import KK.SendAppMessageNewResponse;
import KK.SendAppMessageNewResponseHolder;
import KK.SendAppMessageRequest;
import KK.SendAppMessageResponse;
import KK.SendAppMessageResponseHolder;
import KK.SessionMessage;
import KK.UserIDType;

import android.content.Context;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.MessageManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.message.SendMessageResp;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.communicator.ServerCallback;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.messageStack.Req;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

public class MessageManager implements MessageManagerInterface, ServerCallback.MessageServerCallback {
    final static String TAG = "Engine.Message";
    /**
     * Created eagerly, and the constructor is private, so getInstance always returns this one
     * object.
     */
    private static MessageManager instance = new MessageManager();
    private MessageManager(){

    }

    public static MessageManager getInstance(){
        return instance;
    }

    private Context context;
    public void init(Context context){
        this.context = context;
    }

    /**
     * Chooses the send path: a non-empty method such as "GET" goes to sendMessageNew. A null or ""
     * method goes to sendMessageOld, which sends no HTTP method and returns no response headers.
     */
    private SendMessageResp sendMessage(String url,byte[] message,String method,String appID,Map<String,String> cookie,Req.MSG_TYPE type){
        if(method != null&&!method.equals("")){
            return sendMessageNew(url,message,appID,method,type,cookie);
        }else{
            return sendMessageOld(url,message,appID,type,cookie);
        }
    }

    /**
     * Sends a NORMAL message, so it needs a logged-in user; an empty method string still falls
     * back to the old call.
     */
    @Override
    public SendMessageResp sendMessage(String url, byte[] message,String method, String appID, Map<String, String> cookie) {
        return sendMessage(url,message,method,appID,cookie,Req.MSG_TYPE.NORMAL);
    }

    /**
     * Passes a null method, so this overload always takes the sendMessageOld path, whatever the
     * message type.
     */
    @Override
    public SendMessageResp sendMessage(String url, byte[] message, String appID, Req.MSG_TYPE type, Map<String, String> cookie) {
        return sendMessage(url,message,null,appID,cookie,type);
    }

    // Maps an HTTP method name to the server's method code; defaults to POST
    private int getHttpMehtod(String methodStr){
        int httpMethod = 2;
        // Matching ignores case, so "delete" gives 5. A null, empty or unknown name such as
        // "PATCH" keeps the default 2.
        if(!TextUtils.isEmpty(methodStr)){
            if(methodStr.toUpperCase().equals("GET")){
                httpMethod = 1;
            }else if(methodStr.toUpperCase().equals("POST")){
                httpMethod = 2;
            }else if(methodStr.toUpperCase().equals("HEAD")){
                httpMethod = 3;
            }else if(methodStr.toUpperCase().equals("PUT")){
                httpMethod = 4;
            }else if(methodStr.toUpperCase().equals("DELETE")){
                httpMethod = 5;
            }
        }
        return httpMethod;
    }

    /**
     * Sends the body as an HTTP-style request and maps the reply into a SendMessageResp. It
     * returns -4 when a NORMAL message is sent while not logged in, -1 when no proxy is available,
     * and -3 when the remote call throws.
     */
    private SendMessageResp sendMessageNew(String url, byte[] message, String appID, String method, Req.MSG_TYPE type,Map<String,String> cookie) {
        Log.info(TAG, "sendMessage(" + appID + ")");
        SendMessageResp r = new SendMessageResp();
        AppMessageManagerPrx prx = null;
        // Messages sent before activation use the activation proxy; every other type uses the
        // command proxy.
        if(type == Req.MSG_TYPE.BEFOREACTIVE){
            CommunicatorManager.RetCodeHolder retCodeHolder = new CommunicatorManager.RetCodeHolder();
            prx = (AppMessageManagerPrx) CommunicatorManager.getInstance().getActiveIceProxy(
                    "KK.AppMessage.ID", retCodeHolder);
        }else{
            // Only NORMAL messages require the ONLINE_LOGIN state; other types skip this check and
            // still use the command proxy.
            if(type == Req.MSG_TYPE.NORMAL && UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN){
                r.retCode = -4;
                return r;
            }
            prx = (AppMessageManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy(
                    "KK.AppMessage.ID");
        }

        if(prx == null) {
            r.retCode = -1;
            return r;
        }

        SendAppMessageNewRequest req = new SendAppMessageNewRequest();
        // Any non-NORMAL message is sent without identity: device and user IDs are zero and the
        // voucher is null.
        if(type != Req.MSG_TYPE.NORMAL){
            req.deviceID = 0;
            req.userVoucher = null;
            req.userID = 0;
        }else{
            req.deviceID = DeviceManager.getInstance().getDeviceID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            req.userID = UserManager.getInstance().getCurrUserID();
        }
        // This parse runs outside the try block, so a non-numeric appID throws
        // NumberFormatException to the caller instead of becoming retCode -3.
        req.appID = Integer.parseInt(appID);
        req.url = url;
        req.httpMethod = getHttpMehtod(method);
        req.appHeaders = cookie;
        req.content = message;

        SendAppMessageNewResponseHolder respHolder = new SendAppMessageNewResponseHolder();
        try{
            prx.sendAppMessageNew(req, respHolder);
            SendAppMessageNewResponse resp = respHolder.value;
            Log.info(TAG, "SendAppMessageNewResponse retCode:" + resp.retCode);
            // The body is decoded before retCode is checked, so a failure reply can still put the
            // server's text into errMsg.
            String rspContent = "";
            try {
                rspContent = new String(resp.httpContent, "utf-8");
            } catch (UnsupportedEncodingException e) {
                Log.error(TAG, "", e);
            }
            if(resp.retCode != 0){
                r.retCode = resp.retCode;
                r.errMsg = rspContent;
                return r;
            }else{
                // Worked cases: a server retCode of 7 is returned as 7. A status of 404 gives
                // retCode 404 with errMsg "(HttpStataus:404)" followed by the body. A status of 0
                // gives -9999. Only 200 yields retCode 0 with content and headers.
                if(resp.httpStatusCode != 200){
                    if( resp.httpStatusCode == 0 ){
                        //-9999表示其它异常，需要将http statusCode记录下来
                        r.retCode = -9999;
                        r.errMsg = "(HttpStataus:" + resp.httpStatusCode + ")" + rspContent;
                    }else{
                        //服务端返回的http异常, 返回httpstatuscode，方便编程判断
                        r.retCode = resp.httpStatusCode;
                        r.errMsg = "(HttpStataus:" + resp.httpStatusCode + ")" + rspContent;
                    }
                }else {
                    r.retCode = 0;
                    r.content = rspContent;

                    // The headers are flattened into two parallel lists, where index i of the
                    // names pairs with index i of the values. Both lists stay empty when the reply
                    // has no header list.
                    ArrayList<String> headerNameList = new ArrayList<String>();
                    ArrayList<String> headerValueList = new ArrayList<String>();
                    if(resp.headerList != null){
                        for(HttpHeader h : resp.headerList){
                            headerNameList.add(h.key);
                            headerValueList.add(h.value);
                        }
                    }
                    r.headerNameList = headerNameList;
                    r.headerValueList = headerValueList;
                }
            }
        }catch (LocalException e) {
            Log.error(TAG, "sendMessage failed!", e);
            if(e instanceof TimeoutException || e instanceof ConnectionLostException){
                CommunicatorManager.getInstance().notifyCommToServerFailed();
            }
            r.retCode = -3;
            r.errMsg = e.getMessage();
        } catch (Exception e) {
            Log.error(TAG, "sendMessage failed!", e);
            r.retCode = -3;
            r.errMsg = e.getMessage();
        }
        return r;
    }

    /**
     * Uses the same proxy choice, login check and identity rules as sendMessageNew. The payload is
     * wrapped in an AppMessage with alert -1 and an empty title, and the cookies are sent as
     * req.cookies. No HTTP method is sent and no headers are returned.
     */
    private SendMessageResp sendMessageOld(String url, byte[] message, String appID, Req.MSG_TYPE type, Map<String,String> cookie) {
        Log.info(TAG, "sendMessage(" + appID + ")");
        SendMessageResp r = new SendMessageResp();
        AppMessageManagerPrx prx = null;
        if(type == Req.MSG_TYPE.BEFOREACTIVE){
            CommunicatorManager.RetCodeHolder retCodeHolder = new CommunicatorManager.RetCodeHolder();
            prx = (AppMessageManagerPrx) CommunicatorManager.getInstance().getActiveIceProxy(
                    "KK.AppMessage.ID", retCodeHolder);
        }else{
            if(type == Req.MSG_TYPE.NORMAL && UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN){
                r.retCode = -4;
                return r;
            }
            prx = (AppMessageManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy(
                    "KK.AppMessage.ID");
        }

        if(prx == null) {
            r.retCode = -1;
            return r;
        }

        SendAppMessageRequest req = new SendAppMessageRequest();
        if(type != Req.MSG_TYPE.NORMAL){
            req.deviceID = 0;
            req.userVoucher = null;
            req.userID = 0;
        }else{
            req.deviceID = DeviceManager.getInstance().getDeviceID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            req.userID = UserManager.getInstance().getCurrUserID();
        }
        req.appID = Integer.parseInt(appID);
        req.url = url;
        req.cookies = cookie;

        AppMessage msg = new AppMessage();
        msg.content =message;
        msg.alert = -1;
        msg.title = "";
        req.message = msg;

        SendAppMessageResponseHolder respHolder = new SendAppMessageResponseHolder();
        try{
            prx.sendAppMessage(req, respHolder);
            SendAppMessageResponse resp = respHolder.value;
            Log.info(TAG, "SendAppMessageResponse retCode:" + resp.retCode);
            // On success the reply text comes from message.content, decoded as UTF-8. On failure
            // only retCode is copied, so errMsg is left unset.
            if(resp.retCode == 0){
                String rspContent = "";
                try {
                    rspContent = new String(resp.message.content, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    Log.error(TAG, "", e);
                }
                r.retCode = 0;
                r.content = rspContent;
            }else{
                r.retCode = resp.retCode;
            }
        }catch (LocalException e) {
            Log.error(TAG, "sendMessage failed!", e);
            if(e instanceof TimeoutException || e instanceof ConnectionLostException){
                CommunicatorManager.getInstance().notifyCommToServerFailed();
            }
            r.retCode = -3;
            r.errMsg = e.getMessage();
        } catch (Exception e) {
            Log.error(TAG, "sendMessage failed!", e);
            r.retCode = -3;
            r.errMsg = e.getMessage();
        }
        return r;
    }

    /**
     * Asks the server for at most 100 stored messages after the appMessageLastUpdate mark and
     * returns the server's response object as it is. It returns -1 when no proxy is available, and
     * -3 on any exception, with no failure notification.
     */
    public GetOfflineMessageResponse getOfflineAppMessage(long appMessageLastUpdate){
        Log.info(TAG, "getOfflineAppMessage(" + appMessageLastUpdate + ")");
        GetOfflineMessageResponse result = new GetOfflineMessageResponse();
        AppMessageManagerPrx prx = (AppMessageManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy(
                "KK.AppMessage.ID");
        if(prx == null) {
            result.retCode = -1;
            return result;
        }

        try{
            GetOfflineMessageRequest req = new GetOfflineMessageRequest();
            req.deviceID = DeviceManager.getInstance().getDeviceID();
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            req.lastUpdate = appMessageLastUpdate;
            req.count = 100;
            GetOfflineMessageResponseHolder respHolder = new GetOfflineMessageResponseHolder();
            prx.getOfflineMessage(req, respHolder);
            result = respHolder.value;
            Log.info(TAG, "GetOfflineMessageResponse retCode=" + result.retCode);
            if(result.retCode == 0){
                // A null list is logged as count -1, which keeps it apart from an empty list,
                // logged as 0.
                Log.info(TAG, "GetOfflineMessageResponse message count:"+ (result.msgList == null ? -1 : result.msgList.length));
            }
        }catch (Exception e) {
            Log.error(TAG, "GetOfflineMessageResponse failed!", e);
            result.retCode = -3;
        }
        return result;
    }

    /**
     * Tells the server that stored messages up to the given mark have been read. It returns the
     * server's retCode, -1 without a proxy, or -3 on any exception; unlike the send paths, it
     * never notifies CommunicatorManager.
     */
    public int readOfflineAppMessage(long appMessageLastUpdate){
        Log.info(TAG, "readOfflineAppMessage(" + appMessageLastUpdate + ")");
        AppMessageManagerPrx prx = (AppMessageManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy(
                "KK.AppMessage.ID");
        if(prx == null) {
            return -1;
        }
        int retCode = 0;
        try{
            ReadOfflineMessageRequest req = new ReadOfflineMessageRequest();
            req.deviceID = DeviceManager.getInstance().getDeviceID();
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            req.lastUpdate = appMessageLastUpdate;
            ReadOfflineMessageResponseHolder respHolder = new ReadOfflineMessageResponseHolder();
            prx.readOfflineMessage(req, respHolder);
            ReadOfflineMessageResponse resp = respHolder.value;
            Log.info(TAG, "ReadOfflineMessageResponse retCode=" + resp.retCode);
            retCode = resp.retCode;
        }catch (Exception e) {
            Log.error(TAG, "readOfflineAppMessage failed!", e);
            retCode = -3;
        }
        return retCode;
    }

    /**
     * Asks the server to push one message to a single user, given by numeric ID, for the fixed app
     * code. It returns the server's retCode, -1 without a proxy, or -3 on any exception.
     */
    public int pushMessage(int userID){
        Log.info(TAG, "pushMessage()");
        AppMessageManagerPrx prx = (AppMessageManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy(
                "KK.AppMessage.ID");
        if(prx == null) {
            return -1;
        }
        int retCode = 0;
        try{
            PushAppMessageRequest req = new PushAppMessageRequest();
            AppMessage msg = new AppMessage();
            msg.alert = 0;
            // The current milliseconds are put into the title, so each call builds a different
            // title and body. The getBytes call sits inside the try, so an encoding failure also
            // ends as -3.
            msg.title = "push消息(" + System.currentTimeMillis() + ")";
            msg.content = (msg.title + "的内容").getBytes("utf-8");
            req.corpCode = DeviceManager.getInstance().getCorpCode();
            req.appCode = "KK_InnerApp_Mail";
            req.userType = UserIDType.UserID;
            req.userList = new String[]{String.valueOf(userID)};
            req.message = msg;
            PushAppMessageResponseHolder respHolder = new PushAppMessageResponseHolder();
            prx.pushAppMessage(req, respHolder);
            PushAppMessageResponse resp = respHolder.value;
            Log.info(TAG, "PushAppMessageResponse retCode=" + resp.retCode);
            retCode = resp.retCode;
        }catch (Exception e) {
            Log.error(TAG, "pushMessage failed!", e);
            retCode = -3;
        }
        return retCode;
    }

    /**
     * Server push callback: hands the live session message to ChatModule for delivery into the
     * chat and always reports it as handled.
     */
    @Override
    public boolean push(SessionMessage msg) {
        ChatModule.getInstance().receiveChatmessage(msg);
        return true;
    }

    /**
     * Shows a notification for an offline message rather than delivering it into the chat, and
     * always returns true.
     */
    @Override
    public boolean notifyPush(SessionMessage msg){
        ChatModule.getInstance().showOffLineMsgNotification(msg);
        return true;
    }
}
