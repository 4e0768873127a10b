package com.lorretec.eweixin.portalUI.chat;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

/**
 * The read report of one sent broadcast message ("msgID" extra): two tabs, who has not read it
 * and who has, each with its count, kept up to date while reports come in.
 */
public class BroadcastReportActivity extends TitleManageActivity {
    private int msgId;
    private Fragment unreadFragment;
    private Fragment readFragment;
    private TextView unreadPerson;
    private TextView readPerson;
    private LocalBroadcastManager broadcastManager;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra(EWeixinBroadcastSender.EXTRA_BROADCAST_MSG_ID, 0) == msgId) {
                setTipTitle();
            }
        }
    };

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        msgId = getIntent().getIntExtra("msgID", 0);
        setContentView(R.layout.broadcast_report);
        setTitleName(getString(R.string.m02_broadcast_report));
        unreadPerson = (TextView) findViewById(R.id.unread_person_tv);
        readPerson = (TextView) findViewById(R.id.readed_person_tv);
        findViewById(R.id.unread_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFrag(true);
            }
        });
        findViewById(R.id.readed_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFrag(false);
            }
        });
        setTipTitle();
        showFrag(true);
        broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(receiver, new IntentFilter(EWeixinBroadcastSender.ACTION_BROADCAST_REPORT_CHANGE));
    }

    @Override
    protected void onClickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(receiver);
        }
    }

    static Fragment newReportFragment(int type, int msgId) {
        Fragment fragment = new BroadcastReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("FRAGTYPE", type);
        bundle.putInt("MSGID", msgId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** true shows who has not read the message, false who has. */
    private void showFrag(boolean unread) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (unreadFragment == null) {
            unreadFragment = newReportFragment(0, msgId);
            readFragment = newReportFragment(1, msgId);
            ft.add(R.id.fragment_place, unreadFragment).add(R.id.fragment_place, readFragment);
        }
        int main = getResources().getColor(R.color.skin_kk_main_color);
        int gray = getResources().getColor(R.color.text_color_gray);
        unreadPerson.setTextColor(unread ? main : gray);
        readPerson.setTextColor(unread ? gray : main);
        findViewById(R.id.unread).setVisibility(unread ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.readed).setVisibility(unread ? View.INVISIBLE : View.VISIBLE);
        ft.hide(unread ? readFragment : unreadFragment).show(unread ? unreadFragment : readFragment).commit();
    }

    private void setTipTitle() {
        int unread = ChatModule.getInstance().getBroadcastUnreadReportInfo(msgId).size();
        int read = ChatModule.getInstance().getBroadcastReadReportInfo(msgId).size();
        unreadPerson.setText(getString(R.string.m02_str_broadcast_unread_person) + "  (" + unread + ")");
        readPerson.setText(getString(R.string.m02_str_broadcast_readed_person) + "  (" + read + ")");
    }
}
