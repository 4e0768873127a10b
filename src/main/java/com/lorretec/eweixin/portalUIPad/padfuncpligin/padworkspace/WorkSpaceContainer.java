package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.commonUI.containerframework.Event;
import com.lorretec.eweixin.commonUI.containerframework.SwitchContainer;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;

import java.util.ArrayList;

/**
 * The pad workbench: on the left the sessions of the apps' messages, on the right the app space
 * (AppSpaceContainer) or, once a session is picked, that session's messages (AppMsgContainer),
 * whose back button returns to the app space.
 */
public class WorkSpaceContainer extends SwitchContainer {
    private static final String APP_SPACE = "app_space";
    private static final int MAX_SESSIONS = 100;

    private LinearLayout appContainor;
    private ListView appMsgListView;
    private final ArrayList<ChatSession> sessions = new ArrayList<ChatSession>();
    private SessionAdapter adapter;
    private BaseItem appSpace;

    public WorkSpaceContainer(Activity context) {
        super(context);
    }

    @Override
    public View getItemView() {
        View view = View.inflate(context, R.layout.pad_m04_workspace_fragment, null);
        appMsgListView = (ListView) view.findViewById(R.id.app_msg_listview);
        appContainor = (LinearLayout) view.findViewById(R.id.pad_app_containor);
        adapter = new SessionAdapter();
        appMsgListView.setAdapter(adapter);
        appMsgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                String sessionID = sessions.get(position).localSessionId;
                BaseItem item = getItem(sessionID);
                if (item == null) {
                    item = new AppMsgContainer(context);
                    addItem(sessionID, item);
                }
                switchItem(item);
            }
        });
        loadSessions();
        appSpace = new AppSpaceContainer(context);
        addItem(APP_SPACE, appSpace);
        switchItem(appSpace);
        return view;
    }

    private void loadSessions() {
        sessions.clear();
        ArrayList<ChatSession> list = ChatModule.getInstance().getAppSessionList(0, MAX_SESSIONS);
        if (list != null) {
            sessions.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            loadSessions();
        }
    }

    @Override
    protected void handleEvent(Event event) {
    }

    @Override
    public void swtichView(View oldView, View newView) {
        if (oldView != null) {
            appContainor.removeView(oldView);
        }
        appContainor.addView(newView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void handleCurrentItemViewRemoved(View view) {
        appContainor.removeView(view);
        // A closed session view gives its place back to the app space.
        appContainor.post(new Runnable() {
            @Override
            public void run() {
                switchItem(appSpace);
            }
        });
    }

    private class SessionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return sessions.size();
        }

        @Override
        public Object getItem(int position) {
            return sessions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
            }
            ChatSession session = sessions.get(position);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(session.typeName);
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(session.lastMsgContent);
            return convertView;
        }
    }
}
