/*
 * Starts a video meeting from a web page's "enterMeeting" call. doMethod hands the call to the
 * webview's AIDL manager, which later comes back through doAIDLMethod. doAIDLMethod reads confId
 * and passes it, with the current user ID, to loginJoinSDK. loginJoinSDK sends a login request
 * through MessageStack and, when it succeeds, sets up the video plugin and joins through
 * HuiJianSdk. The boolean it returns decides whether the callback gets an empty success result or
 * an error.
 */
package com.lorretec.easymi.was.plugin.meeting;

import android.content.Context;
import android.util.Log;

import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portal.metting.SRuiLoginReq;
import com.lorretec.eweixin.portal.metting.SRuiLoginRsq;
import com.lorretec.eweixin.portal.metting.SRuiMeetingDetailReq;
import com.suirui.srpaas.video.passsdk.manages.impl.HuiJianSdk;
import com.suirui.srpaas.video.third.plug.VideoConfiguration;
import com.suirui.srpaas.video.third.plug.VideoPlugManage;

import java.util.Map;

public class MeetingPlugin extends Plugin {

	private final String TAG = "MeetingPlugin";

	public MeetingPlugin (){
		name = "meeting";
	}
	/**
	 * Only "enterMeeting" is forwarded; any other method name gets neither a result nor an error
	 * from this plugin.
	 */
	@Override
	public void doMethod(String appID,String method, Map<String, String> args, String callbackID, WasWebview webview) {
		if ("enterMeeting".equals(method)) {
            // 调用AIDL
            webview.aidlManager.aidlPluginCall(this,callbackID,webview, appID,name, method, args);
        }
		
	}

	@Override
    public void doAIDLMethod(String appID, String callbackID, String method, Map<String, String> args) {
	    // The superclass handling runs before the meeting logic.
	    super.doAIDLMethod(appID,callbackID,method,args);
	    Context context = EasyMIApplication.getInstance().getApplicationContext();
        if ("enterMeeting".equals(method)) {
            String confId = args.get("confId");// 会议标识
            /*进入会议*/
            SRuiMeetingDetailReq sRuiMeetingDetailReq = new SRuiMeetingDetailReq();
            sRuiMeetingDetailReq.setConfId(confId);
            /*请求登录，当前用户ID*/
            int UserID = UserManager.getInstance().getCurrUserID();
            // On success the callback gets an empty PluginResult; on failure it gets code -8 with
            // the message text.
            boolean isLoginResult = loginJoinSDK(context,confId, UserID);
            if(isLoginResult) {
                PluginResult r = new PluginResult();
                sendAIDLResult(callbackID,r);
            }else {
            	sendAIDLError(callbackID, -8, "网络异常");
            }
        }
	}

    /**
     * Blocks on MessageStack.send and casts its reply to SRuiLoginRsq. Returns true only when
     * errorCode is 0, after joinMeeting has been called; any other code returns false without
     * touching the video SDK. userID goes into the request, but the display name comes from a
     * separate lookup of the current user.
     */
    public boolean loginJoinSDK(Context context,String confId, int userID) {
        SRuiLoginReq sRuiLoginReq = new SRuiLoginReq();
        sRuiLoginReq.setConfId(confId);
        sRuiLoginReq.setUserId(userID);

        SRuiLoginRsq sRuiLoginRsq = (SRuiLoginRsq) MessageStack.getInstance().send(sRuiLoginReq);
        Log.e(TAG, "sRuiLoginRsq.errorCode :" + sRuiLoginRsq.errorCode);
        boolean loginSuccess = false;
        if (sRuiLoginRsq.errorCode == 0) {
            // loginMsgMap must hold an Integer under "sUserId"; if the key is missing, unboxing
            // throws a NullPointerException.
            int sUserId = (Integer) sRuiLoginRsq.loginMsgMap.get("sUserId");
            String serverUrl = (String) sRuiLoginRsq.loginMsgMap.get("serverUrl");
            String appId = (String) sRuiLoginRsq.loginMsgMap.get("appId");
            String secret = (String) sRuiLoginRsq.loginMsgMap.get("secret");
            String token = (String) sRuiLoginRsq.loginMsgMap.get("token");
            String pwd = (String) sRuiLoginRsq.loginMsgMap.get("pwd");
            PersonInfo info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
            // The configuration turns on the end-meeting dialog and invites, and it is initialised
            // before joinMeeting so that these settings apply to the join.
            VideoConfiguration videoConfiguration = new VideoConfiguration.VideoConfigBuilder(context)
                    .setSREndMeetingDialog(true)
                    .setInvite(true)
                    .build();
            VideoPlugManage.getManager().init(videoConfiguration);
            // The numeric sUserId is passed as a string, and the contact's userName is used as the
            // participant name.
            HuiJianSdk.getInstance().joinMeeting(context, appId , secret ,  serverUrl, String.valueOf(sUserId), token, info.userName, confId, pwd);
            loginSuccess = true;

        } else {
            loginSuccess = false;
        }
        return loginSuccess;
    }
}
