/*
 * Shows up to 300 stored emails in a list, keeps the list current from broadcasts, and lets the
 * user open, delete or write mail. childOnCreate loads the list into InnerAdapter, wires the click
 * and long-click handlers, and registers InnerReceiver for mail-change and email-setting
 * broadcasts. The receiver only posts CMD_REFRESH messages to innerHander, which reloads the list
 * on the main thread. While the screen is resumed it marks the email plugin's chat session as
 * current and read and clears the new-mail count; onPause clears the current session. Deleting a
 * mail updates the store, the adapter and the session summary shown in chat.
 */
package com.lorretec.eweixin.portalUI.email;

import KK.EMessageSessionType;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.email.Email;
import com.lorretec.eweixin.portal.email.EmailDAO;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePlugin;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePluginManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;

import java.util.List;

public class EmailListActivity extends TitleManageActivity {
    /**
     * Message code that innerHander treats as "reload from EmailModule"; any other code is
     * ignored.
     */
    private final static int CMD_REFRESH = 1;
    /**
     * Cap requested from getEmails on the initial load and on every refresh.
     */
    private final static int MAX_EMAIL_COUNT = 300;
    private InnerAdapter adapter;
    private ListView mainList;
    private InnerReceiver innerReceiver;
    private LinearLayout ll_hint;
    /**
     * Resolved from the plugin_code intent extra and used later by the settings icon and by
     * refreshSession for the session display name.
     */
    private FeaturePlugin plugin;


    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_email_list);
        TextView tv_no_email_hint = (TextView) findViewById(R.id.tv_no_email_hint);
        String appName = getResources().getString(R.string.m00_app_name);
        tv_no_email_hint.setText(appName + "为您提供邮件助手服务，您的邮箱一有来信，我就会立刻通知您。查看、回复、转发、新建，一站式搞定！");
        // 获取邮件入口信息
        String pluginCode = getIntent().getStringExtra("plugin_code");
        plugin = FeaturePluginManager.getInstance().getFeaturePlugin(pluginCode);

        setTitleName("");
        TextView back = (TextView) findViewById(R.id.back);
        setBackText("邮件助手");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button btn_send = (Button) findViewById(R.id.btn_send);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmailListActivity.this, EmailWriteActivity.class);
                startActivity(intent);
            }
        });

        TextView iv_config = (TextView) findViewById(R.id.plus_icon);
        setPlusIconBg(getResources().getDrawable(R.drawable.sz_icon));
        iv_config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeaturePluginManager.getInstance().startFeaturePluginConfigView(EmailListActivity.this, plugin, true);
            }
        });

        ll_hint = (LinearLayout)findViewById(R.id.ll_no_data_hint);
        mainList = (ListView) findViewById(R.id.listview_email_record);
        // The same list instance is handed to the adapter, so later deleteItem calls remove
        // entries from it directly.
        List<Email> recordList = EmailModule.getInstance().getEmails(MAX_EMAIL_COUNT);
        adapter = new InnerAdapter();
        adapter.setData(recordList);
        mainList.setAdapter(adapter);
        // Lets child views inside rows take focus; each row's ll_mail_item also gets its own click
        // and long-click listeners in getView, which route to the same viewMailDetail and
        // deleteEmail.
        mainList.setItemsCanFocus(true);
        mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Email mail = (Email) adapter.getItem(position);
                viewMailDetail(mail);
            }
        });
        mainList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // The DEL stat is written before the confirmation dialog appears, so it is logged
                // even when the user cancels.
                ActionStats actionStats = new ActionStats(ActionStats.SceneType.MAIL, ActionStats.SceneAction.DEL, "", "");
                StatsManager.writeActionStats(actionStats);

                Email mail = (Email) adapter.getItem(position);
                deleteEmail(mail);
                return true;
            }
        });

        // An empty store hides the list with INVISIBLE, which keeps its layout space, and shows
        // the no-data hint; innerHander repeats this same check on every refresh.
        if (recordList.size() == 0) {
            mainList.setVisibility(View.INVISIBLE);
            ll_hint.setVisibility(View.VISIBLE);
        } else {
            mainList.setVisibility(View.VISIBLE);
            ll_hint.setVisibility(View.GONE);
        }

        //注册广播
        innerReceiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.mailChange");
        filter.addAction("cn.com.cyrotor.learning.email_setting_change");
        // Registered here and unregistered only in onDestroy, so broadcasts still refresh the list
        // while the screen is paused or stopped.
        registerReceiver(innerReceiver, filter);

        //写action
        ActionStats actionStats = new ActionStats(ActionStats.SceneType.MAIL, ActionStats.SceneAction.ENTER, "", "");
        StatsManager.writeActionStats(actionStats);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen clears the new-mail count and marks the email plugin session
        // read, so unread counts stay at zero while the user is here.
        EmailModule.getInstance().clearNewCount();

        String sessionID = ChatModule.getInstance().getLocalSessionId(EMessageSessionType.FeaturePlugin, "emailAssit");
        // onPause resets the current session id to an empty string, so this id is set only between
        // resume and pause.
        ChatModule.getInstance().setCurrentLocalSessionId(sessionID);
        ChatModule.getInstance().markMessageReaded(EMessageSessionType.FeaturePlugin, sessionID, 0, 0);


    }

    @Override
    protected void onPause() {
        super.onPause();
        ChatModule.getInstance().setCurrentLocalSessionId("");
    }

    @Override
    protected void onDestroy() {
        // The null check plus nulling below guard against a second unregister, which Android
        // rejects with IllegalArgumentException.
        if (innerReceiver != null) {
            unregisterReceiver(innerReceiver);
            innerReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Asks for confirmation first; only the sure button removes the mail, first from EmailModule,
     * then from the adapter by uid, then rebuilds the chat session summary. Cancel does nothing.
     */
    private void deleteEmail(final Email mail) {
        final AlertDialogs dialogs = new AlertDialogs(this);
        dialogs.setMessage("确定要删除邮件：" + mail.subject + "？");
        dialogs.setTitle("邮件助手");
        dialogs.setOnSureListenner(new AlertDialogs.OnButtonListenner() {
            @Override
            public void onSureListener(String text) {
                EmailModule.getInstance().deleteEmail(mail.uid);
                adapter.deleteItem(mail.uid);
                refreshSession();
            }

            @Override
            public void onCancleListener() {
            }

        });
        dialogs.show(getWindow().getDecorView(), false, false);
    }

    private void refreshSession() {
        int unread = EmailDAO.getNewMailCount();
        Email mail = EmailDAO.getLastEmail();
        String sessionMsg;
        if (mail == null) {
            sessionMsg = FeaturePluginManager.getInstance().getPluginSessionMsg("emailAssit");
        } else {
            String fromAddr = mail.from;
            String sender = "<" + fromAddr + ">";
            PersonInfo person = ContactModule.getInstance().getPersonByEmail(fromAddr);
            if (person != null) {
                sender = "<" + person.userName + ">";
            }
            sessionMsg = sender + "：" + (mail.subject == null ? "无主题" : mail.subject);
        }
        ChatModule.getInstance().sendFeaturePluginMsg("emailAssit", plugin.displayName, sessionMsg, unread, System.currentTimeMillis());
    }

    private void viewMailDetail(final Email mail) {
        // Only unread mails trigger a status update; mails already read go straight to the detail
        // screen.
        if(mail.status == Email.Status.UNREAD)
        {
            EmailModule.getInstance().modifyEmailStatusAsync(mail.uid,  Email.Status.READ);

            adapter.notifyDataSetChanged();
        }
        Intent intent = new Intent(EmailListActivity.this, EmailDetailActivity.class);
        // The detail screen receives only the uid under the UID extra, not the Email object.
        intent.putExtra("UID", mail.uid);
        startActivity(intent);
    }

    /**
     * Holds a row's child views in the row's tag, so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        public ImageView iv_attachment_icon;
        public LinearLayout ll_mail_item;
        public TextView tv_time;
        public TextView tv_sender;
        public TextView tv_title;
        public TextView tv_summary;
    }

    /**
     * Positions map directly to indexes in recordList, and item ids are the positions themselves,
     * so ids shift when a row is removed.
     */
    private class InnerAdapter extends BaseAdapter {
        private List<Email> recordList;

        public void setData(List<Email> recordList) {
            this.recordList = recordList;
        }

        /**
         * Scans the whole list, keeps the last entry whose uid matches, then removes that one
         * object. With no match the list and the views are left alone. Every entry's uid must be
         * non-null for equals to be called on it.
         */
        public void deleteItem(String id) {
            Email removeObj = null;
            for (Email m : recordList) {
                if (m.uid.equals(id)) {
                    removeObj = m;
                }
            }
            if (removeObj != null) {
                recordList.remove(removeObj);
                notifyDataSetChanged();
            }
        }

        public InnerAdapter() {
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A null convertView means a fresh row, so the layout is inflated and its views
            // cached; otherwise the holder stored in the tag is reused.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(EmailListActivity.this, R.layout.activity_email_list_item, null);

                viewHolder.ll_mail_item = (LinearLayout) convertView.findViewById(R.id.ll_email_item);
                viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.tv_sender = (TextView) convertView.findViewById(R.id.tv_sender);
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_summary = (TextView) convertView.findViewById(R.id.tv_summary);
                viewHolder.iv_attachment_icon = (ImageView) convertView.findViewById(R.id.iv_attachment_icon);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final Email email = recordList.get(position);
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up with or without
            // attachments.
            if (email.attachmentCount > 0) {
                viewHolder.iv_attachment_icon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_attachment_icon.setVisibility(View.INVISIBLE);
            }

            viewHolder.tv_time.setText(email.sendTime);
            // A contact name wins over the raw address when the address matches a known person.
            PersonInfo person = ContactModule.getInstance().getPersonByEmail(email.from);
            if (person == null) {
                viewHolder.tv_sender.setText(email.from);
            } else {
                viewHolder.tv_sender.setText(person.userName);
            }
            viewHolder.tv_title.setText(email.subject);
            viewHolder.tv_summary.setText(email.summary);
            // Both branches set every color because a recycled row keeps the colors of the mail it
            // showed before. READ mails get a grey background and grey text; any other status gets
            // white with dark text.
            if(email.status ==  Email.Status.READ){
                viewHolder.ll_mail_item.setBackgroundColor(Color.parseColor("#f0f0f0"));

                viewHolder.tv_sender.setTextColor(Color.parseColor("#999999"));
                viewHolder.tv_title.setTextColor(Color.parseColor("#999999"));
                viewHolder.tv_summary.setTextColor(Color.parseColor("#999999"));
            }else{
                viewHolder.ll_mail_item.setBackgroundColor(Color.parseColor("#ffffff"));

                viewHolder.tv_sender.setTextColor(Color.parseColor("#1a1a1a"));
                viewHolder.tv_title.setTextColor(Color.parseColor("#1a1a1a"));
                viewHolder.tv_summary.setTextColor(Color.parseColor("#3c3c3c"));
            }

            // Listeners are set on every bind so a recycled row acts on the mail now at this
            // position, not the one it showed before.
            viewHolder.ll_mail_item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    viewMailDetail(email);
                }
            });
            viewHolder.ll_mail_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    deleteEmail(email);
                    return true;
                }
            });
            return convertView;
        }

        @Override
        public int getCount() {
            return recordList.size();
        }

        @Override
        public Object getItem(int position) {
            return recordList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    /**
     * Runs on the main thread and only turns a broadcast into a CMD_REFRESH message. A setting
     * change is sent as a NEW change, so it also scrolls to the end.
     */
    private class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.com.cyrotor.learning.mailChange")) {
                BroadcastSender.MailChangeType mailChangeType = (BroadcastSender.MailChangeType) intent.getSerializableExtra("mailChangeType");
                Message msg = new Message();
                msg.what = CMD_REFRESH;
                msg.obj = mailChangeType;
                innerHander.sendMessage(msg);
            } else if (intent.getAction().equals("cn.com.cyrotor.learning.email_setting_change")) {
                Message msg = new Message();
                msg.what = CMD_REFRESH;
                msg.obj = BroadcastSender.MailChangeType.NEW;
                innerHander.sendMessage(msg);
            }
        }
    }

    /**
     * Built without a Looper argument, so it binds to the thread that creates the activity, the
     * main thread, and its view updates run there.
     */
    private Handler innerHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CMD_REFRESH:
                    // A refresh replaces the adapter's list with a fresh load instead of merging,
                    // so deletions and status changes are reread from the store.
                    List<Email> recordList = EmailModule.getInstance().getEmails(MAX_EMAIL_COUNT);
                    if (recordList.size() == 0) {
                        mainList.setVisibility(View.INVISIBLE);
                        ll_hint.setVisibility(View.VISIBLE);
                    } else {
                        mainList.setVisibility(View.VISIBLE);
                        ll_hint.setVisibility(View.GONE);
                    }
                    adapter.setData(recordList);
                    adapter.notifyDataSetChanged();
                    BroadcastSender.MailChangeType mailChangeType = (BroadcastSender.MailChangeType) msg.obj;
                    // Only NEW changes scroll, and they go to the last row; for example, 12 mails
                    // select index 11.
                    if (mailChangeType == BroadcastSender.MailChangeType.NEW) {
                        mainList.setSelection(recordList.size() - 1);
                    }
                    break;

                default:
                    break;
            }

        }
    };
}
