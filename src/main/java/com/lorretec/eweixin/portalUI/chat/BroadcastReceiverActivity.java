package com.lorretec.eweixin.portalUI.chat;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.BroadcastReceiverInfo;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Who a broadcast message went to ("msgID" extra), for a message too old to have a read report.
 * The list is fetched from the server the first time.
 */
public class BroadcastReceiverActivity extends TitleManageActivity {
    private int msgId;
    private List<BroadcastReceiverInfo> receivers = new ArrayList<BroadcastReceiverInfo>();
    private BaseAdapter adapter;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        msgId = getIntent().getIntExtra("msgID", 0);
        setContentView(R.layout.broadcast_receiver_layout);
        setTitleName(getString(R.string.m02_str_broadcast_receiver_detail));
        adapter = new ReceiverAdapter();
        ((ListView) findViewById(R.id.receiver_list)).setAdapter(adapter);
        receivers = ChatModule.getInstance().getBroadcastReceiverInfo(msgId);
        if (receivers.isEmpty()) {
            new Thread() {
                @Override
                public void run() {
                    ChatModule.getInstance().syncMessageReceiver(msgId);
                    final List<BroadcastReceiverInfo> list = ChatModule.getInstance().getBroadcastReceiverInfo(msgId);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            receivers = list;
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }.start();
        }
    }

    @Override
    protected void onClickBack() {
        finish();
    }

    private class ReceiverAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return receivers.size();
        }

        @Override
        public Object getItem(int position) {
            return receivers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(BroadcastReceiverActivity.this, R.layout.contact_item_layout, null);
            }
            BroadcastReceiverInfo info = receivers.get(position);
            ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
            icon.setBackgroundDrawable(new BitmapDrawable(getResources(),
                    ContactModule.getInstance().getPersonIcon(info.receiverId, info.receiverName)));
            ((TextView) convertView.findViewById(R.id.displayName)).setText(info.receiverName);
            TextView dept = (TextView) convertView.findViewById(R.id.title);
            DeptInfo deptInfo = ContactModule.getInstance().getDepartment(info.deptId);
            dept.setText(deptInfo == null ? "" : deptInfo.departmentName);
            dept.setVisibility(deptInfo == null ? View.GONE : View.VISIBLE);
            convertView.findViewById(R.id.index_line).setVisibility(View.GONE);
            return convertView;
        }
    }
}
