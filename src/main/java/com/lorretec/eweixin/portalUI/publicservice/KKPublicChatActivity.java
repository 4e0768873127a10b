package com.lorretec.eweixin.portalUI.publicservice;

import KK.EContentType;
import KK.EMessageSessionType;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrvMenu;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The chat with a public service: its messages ("sessionID", the Service session of the service
 * "SID", titled "NAME"), earlier ones loaded from the database or the server on demand, the
 * service's menu commands, and text sent to the service. The title icon opens the service's page.
 */
public class KKPublicChatActivity extends TitleManageActivity {
    private static final int PAGE_SIZE = 20;
    private String sessionID;
    private int sid;
    private ChatPublicServiceMessageAdapter adapter;
    private List<ChatSessionMessage> messages;
    private ListView list;
    private EditText input;
    private LocalBroadcastManager broadcastManager;
    private final ExecutorService sender = Executors.newSingleThreadExecutor();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String sid = intent.getStringExtra(EWeixinBroadcastSender.EXTRA_MSG_CHANGE_LOCAL_SESSION_ID);
            int localMsgId = intent.getIntExtra(EWeixinBroadcastSender.EXTRA_MSG_CHANGE_LOCAL_MSG_ID, -1);
            String action = intent.getAction();
            if (EWeixinBroadcastSender.ACTION_SEND_IMAGE_DOWNLOAD_OVER.equals(action)) {
                if (sessionID.equals(intent.getStringExtra(EWeixinBroadcastSender.EXTRA_SEND_IMAGE_TO_MESSAGE_LOCAL_SESSON_ID))) {
                    adapter.refreshMessageRes(sessionID, intent.getIntExtra(EWeixinBroadcastSender.EXTRA_SEND_IMAGE_TO_MESSAGE_LOCAL_MSG_ID, 0),
                            intent.getIntExtra(EWeixinBroadcastSender.EXTRA_SEND_IMAGE_TO_MESSAGE_LOCAL_RES_ID, 0));
                }
            } else if (sessionID.equals(sid)) {
                if (EWeixinBroadcastSender.ACTION_MSG_DELETE.equals(action)) {
                    reload();
                } else {
                    showMessage(localMsgId);
                }
            }
        }
    };

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        sessionID = getIntent().getStringExtra("sessionID");
        sid = getIntent().getIntExtra("SID", 0);
        ChatSession session = sessionID == null ? null : ChatModule.getInstance().getSessionInfo(sessionID);
        if (session == null || PublicServiceModule.getInstance().getPublicSrv(sid) == null) {
            finish();
            return;
        }
        setContentView(R.layout.kk_public_chat_activity);
        setTitleName(getIntent().getStringExtra("NAME"));
        setIconBg(getResources().getDrawable(R.drawable.m03_contact_more));
        ChatModule.getInstance().setCurrentLocalSessionId(sessionID);

        list = (ListView) findViewById(R.id.public_chat_list);
        TextView loadMore = (TextView) View.inflate(this, R.layout.kk_chat_list_header, null);
        loadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadEarlier();
            }
        });
        list.addHeaderView(loadMore);
        messages = ChatModule.getInstance().publicSrvGetSessionMessages(sessionID,
                ChatModule.getInstance().getLastestVisibleMsgIndex(sessionID) + 1, PAGE_SIZE);
        adapter = new ChatPublicServiceMessageAdapter(this, messages, sessionID, sid,
                new ChatPublicServiceMessageAdapter.MsgObjectCallback() {
                    @Override
                    public void onObjectLongClick(ChatSessionMessage message) {
                        confirmDelete(message);
                    }
                });
        list.setAdapter(adapter);
        list.setSelection(list.getCount() - 1);
        if (messages.isEmpty() && session.maxMessageIndex > 0) {
            pullFromServer(Math.max(1, session.maxMessageIndex - PAGE_SIZE + 1), Math.min(PAGE_SIZE, session.maxMessageIndex));
        }
        markRead(session);

        input = (EditText) findViewById(R.id.public_chat_input);
        ((Button) findViewById(R.id.public_chat_send)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String text = input.getText().toString();
                if (text.trim().length() == 0) {
                    return;
                }
                input.setText("");
                sender.execute(new Runnable() {
                    @Override
                    public void run() {
                        ChatSessionMessage msg = ChatModule.getInstance().createMessage(EMessageSessionType.Service, sid,
                                EContentType.PicText, ChatModule.getInstance().generateTextMsgJson(text), 0);
                        ChatModule.getInstance().sendChatMessage(msg);
                    }
                });
            }
        });
        showMenus();

        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(EWeixinBroadcastSender.ACTION_MSG_ADD_ITEM_TO_UI);
        filter.addAction(EWeixinBroadcastSender.ACTION_MSG_CHANGE);
        filter.addAction(EWeixinBroadcastSender.ACTION_MSG_DELETE);
        filter.addAction(EWeixinBroadcastSender.ACTION_SEND_IMAGE_DOWNLOAD_OVER);
        broadcastManager.registerReceiver(receiver, filter);
    }

    /** The service's menu entries; a tap sends the entry's command to the service. */
    private void showMenus() {
        LinearLayout bar = (LinearLayout) findViewById(R.id.public_menu_bar);
        List<PublicSrvMenu> menus = PublicServiceModule.getInstance().getPublicSrvMenus(sid);
        if (menus == null || menus.isEmpty()) {
            bar.setVisibility(View.GONE);
            return;
        }
        for (final PublicSrvMenu menu : menus) {
            TextView item = (TextView) View.inflate(this, R.layout.kk_public_chat_menu_item, null);
            item.setText(menu.showText);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sender.execute(new Runnable() {
                        @Override
                        public void run() {
                            ChatModule.getInstance().sendPublicSrvCommand(sid, menu.value);
                        }
                    });
                }
            });
            bar.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private void showMessage(int localMsgId) {
        ChatSessionMessage msg = ChatModule.getInstance().getMessageByLocaMsgIDX(sessionID, localMsgId);
        if (msg != null && adapter.ChatDataByMsgId(localMsgId, msg) == -1) {
            adapter.addMessage(msg);
            list.setSelection(list.getCount() - 1);
        }
    }

    private void reload() {
        float last = ChatModule.getInstance().getLastestVisibleMsgIndex(sessionID) + 1;
        messages = ChatModule.getInstance().publicSrvGetSessionMessages(sessionID, last, Math.max(PAGE_SIZE, adapter.getCount()));
        adapter.setMessages(messages);
        adapter.notifyDataSetChanged();
    }

    private void loadEarlier() {
        float first = adapter.getCount() == 0 ? ChatModule.getInstance().getLastestVisibleMsgIndex(sessionID) + 1
                : ((ChatSessionMessage) adapter.getItem(0)).msgIndex;
        List<ChatSessionMessage> older = ChatModule.getInstance().publicSrvGetSessionMessages(sessionID, first, PAGE_SIZE);
        if (!older.isEmpty()) {
            List<ChatSessionMessage> all = new ArrayList<ChatSessionMessage>(older);
            all.addAll(messages);
            messages = all;
            adapter.setMessages(all);
            adapter.notifyDataSetChanged();
            list.setSelection(older.size());
        } else if ((int) first > 1) {
            int from = Math.max(1, (int) first - PAGE_SIZE);
            pullFromServer(from, (int) first - from);
        } else {
            CustemToast.showToast(this, getString(R.string.chat_no_more_msg));
        }
    }

    private void pullFromServer(final int from, final int count) {
        new Thread() {
            @Override
            public void run() {
                ChatModule.getInstance().getPublicSrvMessagesFromServer(sessionID, from, count, sid);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            reload();
                        }
                    }
                });
            }
        }.start();
    }

    private void markRead(final ChatSession session) {
        final int last = (int) ChatModule.getInstance().getLastestVisibleMsgIndex(sessionID);
        new Thread() {
            @Override
            public void run() {
                ChatModule.getInstance().markMessageReaded(session.sessionType, sessionID, session.serverSessionId, last);
            }
        }.start();
    }

    private void confirmDelete(final ChatSessionMessage message) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{getString(R.string.m02_msg_control_delete)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ChatModule.getInstance().deleteLocalChatMessage(message);
                        reload();
                    }
                }).show();
    }

    @Override
    protected void onClickBack() {
        finish();
    }

    @Override
    protected void onClickIcon() {
        startActivity(new Intent(this, FollowPublicServActivity.class)
                .putExtra("SID", sid)
                .putExtra("NAME", getIntent().getStringExtra("NAME"))
                .putExtra("DESCS", getIntent().getStringExtra("DESCS"))
                .putExtra("FOLLOWORNOT", PublicServiceModule.getInstance().isFollowedPublicSrv(sid)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sessionID != null) {
            ChatModule.getInstance().setCurrentLocalSessionId(sessionID);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sessionID != null && sessionID.equals(ChatModule.getInstance().getCurrentLocalSessionId())) {
            ChatModule.getInstance().setCurrentLocalSessionId(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(receiver);
        }
        if (adapter != null) {
            adapter.release();
        }
        sender.shutdown();
    }
}
