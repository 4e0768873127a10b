package com.lorretec.eweixin.portalUI.metting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.was.plugin.meeting.MeetingPlugin;
import com.lorretec.eweixin.portal.metting.InviteResultEntity;
import com.lorretec.eweixin.portal.metting.InvitedPersonEntity;
import com.lorretec.eweixin.portal.metting.SRMeetingModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;

/**
 * 视频会议邀请界面：显示 "invitedPerson" 的邀请人与主题。接受则登录会议服务并入会（与工作台的 meeting 插件同一流程），
 * 拒绝则作废邀请；邀请结果广播说邀请已失效（结果不为 1）时关闭。
 */
public class SRMeetingActivity extends EWeixinManagedActivity {
    private static final String TAG = "SRMeetingActivity";

    private InvitedPersonEntity invitedPerson;
    private View accept;

    private final BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            InviteResultEntity result = intent.getParcelableExtra(BroadcastSender.EXTRA_SRMETTING_RESULT);
            if (result != null && result.getResult() != 1) {
                finish();
            }
        }
    };

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        invitedPerson = getIntent().getParcelableExtra("invitedPerson");
        if (invitedPerson == null) {
            finish();
            return;
        }
        setContentView(R.layout.sr_meeting_invite_activity);
        ((TextView) findViewById(R.id.sr_meeting_inviter)).setText(
                getString(R.string.sr_meeting_invite, invitedPerson.inviterName == null ? "" : invitedPerson.inviterName));
        ((TextView) findViewById(R.id.sr_meeting_subject)).setText(invitedPerson.subject);
        findViewById(R.id.sr_meeting_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SRMeetingModule.getInstance().invitedPerson = null;
                finish();
            }
        });
        accept = findViewById(R.id.sr_meeting_accept);
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accept.setEnabled(false);
                join();
            }
        });
        registerReceiver(resultReceiver, new IntentFilter(BroadcastSender.ACTION_SRMETTING_RESULT));
    }

    private void join() {
        final String confId = invitedPerson.confId;
        final int userId = UserManager.getInstance().getCurrUserID();
        new Thread() {
            @Override
            public void run() {
                boolean joined;
                try {
                    joined = new MeetingPlugin().loginJoinSDK(getApplicationContext(), confId, userId);
                } catch (Exception e) {
                    Log.error(TAG, "join meeting " + confId + " failed", e);
                    joined = false;
                }
                final boolean ok = joined;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            SRMeetingModule.getInstance().invitedPerson = null;
                            finish();
                        } else {
                            accept.setEnabled(true);
                            Toast.makeText(SRMeetingActivity.this, R.string.m01_error_network, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (invitedPerson != null) {
            unregisterReceiver(resultReceiver);
        }
    }
}
