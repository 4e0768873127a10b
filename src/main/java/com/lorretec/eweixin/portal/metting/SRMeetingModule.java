package com.lorretec.eweixin.portal.metting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.user.GestureCheckPwdActivity;
import com.lorretec.eweixin.portalUI.metting.SRMeetingActivity;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerCheckView;

import java.util.Map;

/**
 * 视频会议邀请：服务器以命令推送邀请（VideoInvite）和邀请结果（VideoInviteResult），数据为 JSON。
 * 收到邀请时记下 invitedPerson，界面可用时直接打开会议界面；锁屏界面或离线登录的广告页在解锁/结束后自行打开。
 */
public class SRMeetingModule {
    private static final String TAG = "SRMeetingModule";
    public static final String CMD_VIDEO_INVITE = "KK.Server.VideoInvite";
    public static final String CMD_VIDEO_INVITE_RESULT = "KK.Server.VideoInviteResult";

    private static SRMeetingModule instance = new SRMeetingModule();

    /** 待处理的邀请，没有时为 null */
    public volatile InvitedPersonEntity invitedPerson;
    private volatile boolean offLineLogin;

    private SRMeetingModule() {
    }

    public static SRMeetingModule getInstance() {
        return instance;
    }

    /** 离线登录后先显示广告页时为 true，此时由广告页结束后打开会议界面 */
    public void setOffLineLogin(boolean offLineLogin) {
        this.offLineLogin = offLineLogin;
    }

    public void notifyCommandVideo(String command, byte[] data) {
        try {
            Map<String, Object> m = JSONParser.parse(new String(data, "UTF-8"));
            if (CMD_VIDEO_INVITE.equals(command)) {
                InvitedPersonEntity p = new InvitedPersonEntity();
                p.confId = String.valueOf(m.get("confId"));
                p.confPwd = str(m.get("confPwd"));
                p.inviterId = m.get("inviterId") instanceof Integer ? (Integer) m.get("inviterId") : 0;
                p.inviterName = str(m.get("inviterName"));
                p.subject = str(m.get("subject"));
                invitedPerson = p;
                openMeetingIfVisible();
            } else if (CMD_VIDEO_INVITE_RESULT.equals(command)) {
                int result = (Integer) m.get("result");
                InviteResultEntity r = new InviteResultEntity(String.valueOf(m.get("confId")), result);
                if (result != 1) {
                    invitedPerson = null;
                }
                BroadcastSender.getInstance().sendSrMettingResultBC(r);
            } else {
                Log.error(TAG, "unsupported command:" + command);
            }
        } catch (Exception e) {
            Log.error(TAG, "notifyCommandVideo(" + command + ") failed", e);
        }
    }

    private static String str(Object o) {
        return o instanceof String ? (String) o : null;
    }

    private void openMeetingIfVisible() {
        Activity curr = ActivityManager.getInstance().getCurrActivity();
        boolean locked = curr instanceof GestureCheckPwdActivity || curr instanceof FingerCheckView
                || TimerDetectedModule.getInstance().isCurrUserTimeout();
        if (offLineLogin || locked || !ActivityManager.getInstance().isForeGround()) {
            return;
        }
        Context context = EasyMIApplication.getInstance().getApplicationContext();
        Intent intent = new Intent(context, SRMeetingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("invitedPerson", invitedPerson);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
