/*
 * Shows the people who have or have not read one broadcast message, and keeps that list current.
 * The fragment reads a message id and a read/unread mode from its arguments. It pulls the matching
 * report entries from the chat module and gives them to an inner adapter, which draws each person
 * with an icon, a name, a department and a letter index bar. A local broadcast receiver,
 * registered from attach to detach, turns icon changes and report changes into handler messages,
 * so list updates run on the handler's thread. Pull-to-refresh syncs the report on a background
 * thread and then ends the pull.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portal.chat.BroadcastReportInfo;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.utils.xlist.XListView;

import java.util.List;

public class BroadcastReportFragment extends Fragment implements XListView.IXListViewListener {

    Context context;
    ReportReceiver receiver;
    XListView personListView;
    List<BroadcastReportInfo> personList;
    View nonReadDetail;

    /**
     * Handler message codes: RELOAD_DATA queries the report again, while REFRESH_CONTACTOR_ICON
     * only redraws the rows, which makes getView fetch each icon again.
     */
    private static final int RELOAD_DATA = 1000;
    private static final int REFRESH_CONTACTOR_ICON = 1001;

    /**
     * Id of the broadcast message whose report is shown; it is set from the MSGID argument and
     * compared with the id carried by report-change broadcasts.
     */
    int msgId;
    /**
     * Set from the FRAGTYPE argument: 0 selects the unread list and any other value selects the
     * read list.
     */
    int fragmentType;

    MemberAdaptor adaptor;

    private LocalBroadcastManager mLocalBroadcastManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        // Registration happens in onAttach and is undone in onDetach, so the receiver only gets
        // broadcasts while the fragment is attached.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
        receiver = new ReportReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");
        filter.addAction("kk.broadcast.report.change");
        mLocalBroadcastManager.registerReceiver(receiver, filter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (receiver != null) {
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
    }

    public class ReportReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cn.com.cyrotor.learning.eweixin.contactorIconChange".equals(intent.getAction())) {
                // The receiver does no list work itself; it hands the work to innerHandler, so the
                // adapter is touched on the handler's thread.
                innerHandler.sendEmptyMessage(REFRESH_CONTACTOR_ICON);
            } else if ("kk.broadcast.report.change".equals(intent.getAction())) {
                // A broadcast without the id extra reads as 0, so it only triggers a reload when
                // this fragment's msgId is also 0; a change for message 7 is ignored by a fragment
                // showing message 5.
                int broadcastMsgId = intent.getIntExtra("kk.broadcast.msg.id", 0);
                if (broadcastMsgId == msgId) {
                    Message message = innerHandler.obtainMessage();
                    message.what = RELOAD_DATA;
                    innerHandler.sendMessage(message);
                }
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.broadcast_report_fragment, container, false);
        nonReadDetail = rootView.findViewById(R.id.non_read_detail);
        personListView = (XListView)rootView.findViewById(R.id.listview);
        personListView.setPullRefreshEnable(true);
        personListView.setPullLoadEnable(false);
        personListView.setFocusable(true);
        personListView.setXListViewListener(this);

        // Both arguments are read with getInt, so a missing key yields 0, which selects the unread
        // list.
        Bundle args = getArguments();
        this.fragmentType = args.getInt("FRAGTYPE");
        this.msgId = args.getInt("MSGID");

        if (this.fragmentType == 0) {
            personList = ChatModule.getInstance().getBroadcastUnreadReportInfo(msgId);
        } else {
            personList = ChatModule.getInstance().getBroadcastReadReportInfo(msgId);
        }

        // The notice depends on whether the message has any report entries at all, not on the size
        // of the read or unread list chosen above.
        if (ChatModule.getInstance().getBroadcastReportInfo(msgId).size() <= 0) {
            // 显示没有阅读信息
            nonReadDetail.setVisibility(View.VISIBLE);
        } else {
            nonReadDetail.setVisibility(View.GONE);
        }
        adaptor = new MemberAdaptor(personList);
        personListView.setAdapter(adaptor);
        personListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is lowered by one before the adapter lookup, so list
                // position 1 opens the first report entry.
                BroadcastReportInfo member = (BroadcastReportInfo)adaptor.getItem(position - 1);
                Intent intent = new Intent(context, ShowPersonDetailActivity.class);
                intent.putExtra("userID", member.userId);
                context.startActivity(intent);
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        resyncMessageReport();
    }

    @Override
    public void onLoadMore() {

    }

    // 更新数据
    public void reloadListData() {
        // Runs the same query and notice check as onCreateView, then gives the new list to the
        // adapter, which redraws itself.
        if (this.fragmentType == 0) {
            personList = ChatModule.getInstance().getBroadcastUnreadReportInfo(msgId);
        } else {
            personList = ChatModule.getInstance().getBroadcastReadReportInfo(msgId);
        }

        if (ChatModule.getInstance().getBroadcastReportInfo(msgId).size() <= 0) {
            // 显示没有阅读信息
            nonReadDetail.setVisibility(View.VISIBLE);
        } else {
            nonReadDetail.setVisibility(View.GONE);
        }
        adaptor.setDatas(personList);
    }

    /**
     * Created as a field initialiser without an explicit looper, so messages run on the thread
     * that created the fragment, where the views may be changed.
     */
    private Handler innerHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == RELOAD_DATA) {
                reloadListData();
            } else if (msg.what == REFRESH_CONTACTOR_ICON) {
                adaptor.notifyDataSetChanged();
            }
        }
    };

    public void resyncMessageReport() {
        CommunicatorManagerInterface.ConnState state = CommunicatorManager.getInstance().getCmdConnectState();
        // Pull-to-refresh only starts a sync while the command connection is up; the pull ends
        // once the sync has answered, or at once without a connection.
        if (state == CommunicatorManagerInterface.ConnState.CONNECT) {
            new Thread(new Runnable() {
                public void run() {
                    // The sync call blocks this worker thread; the list itself is not reloaded
                    // here but is expected to follow from a report-change broadcast for this
                    // msgId.
                    ChatModule.getInstance().syncMessageReport(msgId);
                    // stopRefresh is posted back to innerHandler because the list view must not be
                    // changed from the worker thread.
                    innerHandler.post(new Runnable() {
                        public void run() {
                            personListView.stopRefresh();
                        }
                    });
                }
            }).start();
        } else {
            personListView.stopRefresh();
        }
    }

    /**
     * Adapter over the current report list; its list reference is replaced as a whole by setDatas
     * instead of being edited in place.
     */
    class MemberAdaptor extends BaseAdapter {
        List<BroadcastReportInfo> infoList;

        public MemberAdaptor(List<BroadcastReportInfo> infoList) {
            this.infoList = infoList;
        }

        public void setDatas(List<BroadcastReportInfo> infoList) {
            this.infoList = infoList;
            notifyDataSetChanged();
        }

        public void refreshContactorIcon() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return infoList.size();
        }

        @Override
        public Object getItem(int position) {
            return infoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is just the row position, so it does not stay with a person when the
            // list changes.
            return position;
        }

        @SuppressWarnings("deprecation")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BroadcastReportInfo member = infoList.get(position);
            // Recycled rows are reused, so every field below is set on each call; otherwise a row
            // could keep the name, department or index bar of another person.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.contact_item_layout, null);
            }
            ImageView icon = (ImageView)convertView.findViewById(R.id.icon);
            TextView displayName = (TextView)convertView.findViewById(R.id.displayName);
            TextView title = (TextView)convertView.findViewById(R.id.title);

            // The icon is requested from the contact module on every bind, which is how a plain
            // notifyDataSetChanged picks up changed contact icons.
            icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(member.userId,
                member.userName)));
            displayName.setText(member.userName);

            DeptInfo deptInfo = ContactModule.getInstance().getDepartment(member.deptId);
            if (deptInfo != null) {
                title.setText(deptInfo.departmentName);
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
            }

            // 首字母相同的相邻项只显示一次索引栏
            LinearLayout titleLine = (LinearLayout)convertView.findViewById(R.id.index_line);
            TextView indexName = (TextView)convertView.findViewById(R.id.index_name);
            indexName.setText(member.firstLetter);
            // The index bar is shown by default and hidden only when the previous entry has the
            // same first letter, ignoring case; for letters a, A, b the bar shows on rows 0 and 2
            // only.
            titleLine.setVisibility(View.VISIBLE);
            if (position >= 1) {
                BroadcastReportInfo preMember = (BroadcastReportInfo)infoList.get(position - 1);
                String lastFirstLetter = preMember.firstLetter;

                if (member.firstLetter.equalsIgnoreCase(lastFirstLetter)) {
                    titleLine.setVisibility(View.GONE);
                } else {
                    titleLine.setVisibility(View.VISIBLE);
                }
            }

            return convertView;
        }

    }
}
