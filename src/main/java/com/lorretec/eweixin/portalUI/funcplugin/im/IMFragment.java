package com.lorretec.eweixin.portalUI.funcplugin.im;

import KK.EMessageSessionType;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePluginManager;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.publicservice.KKPublicChatActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingActivity;
import com.lorretec.eweixin.portalUI.setting.PCControlActivity;
import com.lorretec.eweixin.portalUI.todo.ToDoMainActivity;
import com.lorretec.eweixin.portalUI.utils.topmenu.TopFullMenuPopwindow;

import java.util.ArrayList;

/**
 * The sessions tab: the chat sessions that ChatModule keeps (pinned ones first, then the most
 * recently active), each with its unread count; the tab shows the total unread count; a tap
 * opens the session. The list follows the session and message broadcasts. While the user's PC
 * client is online, a row above the list opens the PC control screen.
 */
public class IMFragment extends BaseFragment {

    private static final int REFRESH_SESSIONS = HANDLE_MASK + 1;
    private static final int REFRESH_PC_STATE = HANDLE_MASK + 2;

    private LinearLayout imLayout;
    private ListView sessionList;
    private TextView noSession;
    private IMSessioninfoAdaptor adaptor;
    private BroadcastReceiver sessionReceiver;
    private BroadcastReceiver pcStateReceiver;
    private View pcOnline;

    @Override
    public View initCustomView() {
        imLayout = (LinearLayout) View.inflate(context, R.layout.im_fragment, null);
        final View titleBar = imLayout.findViewById(R.id.main_title_bar);
        sessionList = (ListView) imLayout.findViewById(R.id.im_session_list);
        noSession = (TextView) imLayout.findViewById(R.id.im_no_session);
        adaptor = new IMSessioninfoAdaptor(context);
        sessionList.setAdapter(adaptor);
        sessionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openSession((ChatSession) adaptor.getItem(position));
            }
        });

        ImageView settingIcon = (ImageView) imLayout.findViewById(R.id.setting);
        PersonInfo me = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
        if (me != null) {
            settingIcon.setImageBitmap(ContactModule.getInstance().getPersonIcon(me.userID, me.userName));
        }
        settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, MySettingActivity.class));
            }
        });

        ImageView plusIcon = (ImageView) imLayout.findViewById(R.id.tab_plus_icon);
        plusIcon.setVisibility(TopFullMenuPopwindow.getMenuCount() != 0 ? View.VISIBLE : View.GONE);
        plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TopFullMenuPopwindow(context, controller).showPopupWindow(titleBar);
            }
        });
        pcOnline = imLayout.findViewById(R.id.im_pc_online);
        pcOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, PCControlActivity.class));
            }
        });
        refreshPCState();
        refreshSessions();
        return imLayout;
    }

    /** Opens a session as the main frame does for a touched notification: a public service's chat, a to-do app's to-do centre, a feature plugin's own screen, else the chat. */
    void openSession(ChatSession session) {
        if (session.sessionType == EMessageSessionType.FeaturePlugin) {
            // the session of a feature plugin is named by its plugin code
            FeaturePluginManager.getInstance().startFeaturePluginMainView(getActivity(),
                    FeaturePluginManager.getInstance().getFeaturePlugin(session.createrName));
            return;
        }
        Intent intent;
        App todo = session.sessionType == EMessageSessionType.App ? todoApp(session.typeId + "") : null;
        if (session.sessionType == EMessageSessionType.Service) {
            intent = new Intent(context, KKPublicChatActivity.class);
            intent.putExtra("sessionID", session.localSessionId);
            PublicSrv serv = PublicServiceModule.getInstance().getPublicSrv(session.typeId);
            if (serv != null) {
                intent.putExtra("SID", serv.sid);
                intent.putExtra("NAME", serv.name);
                intent.putExtra("DESCS", serv.descs);
            }
            intent.putExtra("sessionType", 3);
            intent.putExtra("typeId", session.typeId);
        } else if (todo != null) {
            intent = new Intent(context, ToDoMainActivity.class);
            intent.putExtra("appId", Integer.parseInt(todo.getAppId()));
            intent.putExtra("localSessionId", session.localSessionId);
        } else {
            intent = new Intent(context, KKChatMessageActivity.class);
            intent.putExtra("sessionID", session.localSessionId);
        }
        startActivity(intent);
    }

    /** The to-do list app of an app session: the app itself, or the app that receives for it. */
    private static App todoApp(String appId) {
        App app = AppModule.getInstance().getApp(appId);
        if (app != null && app.getAppMode() == App.AppMode.NO_TODO) app = AppModule.getInstance().getAppByReciver(app.getAppCode());
        return app != null && app.getAppMode() == App.AppMode.TODO_LIST ? app : null;
    }

    /** Shows the PC row while the user's PC client is online. */
    void refreshPCState() {
        pcOnline.setVisibility(UserManager.getInstance().getUserPCState() == User.PCState.ONLINE ? View.VISIBLE : View.GONE);
    }

    /** Reloads the sessions and shows the total unread count on the tab. */
    void refreshSessions() {
        ArrayList<ChatSession> sessions = ChatModule.getInstance().getSessionList();
        adaptor.setData(sessions);
        noSession.setVisibility(sessions.isEmpty() ? View.VISIBLE : View.GONE);
        int unread = 0;
        for (ChatSession s : sessions) {
            if (!s.mobileMsgNotifyOff) unread += IMSessioninfoAdaptor.unreadCount(s);
        }
        if (controller != null && id != null) {
            controller.showNumberIcon(id, unread);
        }
    }

    @Override
    public void addNesseryEventListener() {
        sessionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                sendUIEvent(REFRESH_SESSIONS);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(EWeixinBroadcastSender.ACTION_SESSION_CHANGE);
        filter.addAction(EWeixinBroadcastSender.ACTION_SESSION_SYNC_COMPLETE);
        filter.addAction(EWeixinBroadcastSender.ACTION_REFRESH_SESSION_NEWCOUNT);
        filter.addAction(EWeixinBroadcastSender.ACTION_MSG_CHANGE);
        filter.addAction(EWeixinBroadcastSender.ACTION_MSG_DELETE);
        localBroadcastManager.registerReceiver(sessionReceiver, filter);
        pcStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                sendUIEvent(REFRESH_PC_STATE);
            }
        };
        context.registerReceiver(pcStateReceiver, new IntentFilter(BroadcastSender.ACTION_PCUSERSTATE));
    }

    @Override
    public void removeNesseryEventListener() {
        if (sessionReceiver != null) {
            localBroadcastManager.unregisterReceiver(sessionReceiver);
            sessionReceiver = null;
        }
        if (pcStateReceiver != null) {
            context.unregisterReceiver(pcStateReceiver);
            pcStateReceiver = null;
        }
    }

    @Override
    public void onInteractActive(boolean active) {
        super.onInteractActive(active);
        if (active && adaptor != null) refreshSessions();
    }

    @Override
    public boolean handleKeyBackEvent() {
        return false;
    }

    @Override
    public Handler.Callback getUIHandlerCallBack() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == REFRESH_SESSIONS && adaptor != null) {
                    refreshSessions();
                    return true;
                }
                if (msg.what == REFRESH_PC_STATE && pcOnline != null) {
                    refreshPCState();
                    return true;
                }
                return false;
            }
        };
    }
}
