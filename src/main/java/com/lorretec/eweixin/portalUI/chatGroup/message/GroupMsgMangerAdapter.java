package com.lorretec.eweixin.portalUI.chatGroup.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.notify.bean.GroupNotifyInfo;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.util.TimeUtil;

import java.util.List;

/**
 * The group notices: requests to join a group that the user manages, with Agree and Refuse while
 * nobody has answered them, and the answers to the user's own requests. Answering runs on a
 * worker thread; the list is then loaded again.
 */
public class GroupMsgMangerAdapter extends BaseAdapter {
    /** action_action of an accepted request; any other answer is a refusal. */
    private static final int ACTION_AGREE = 1;
    private final Context context;
    private List<GroupNotifyInfo> data;
    private final GroupMsgMangerActvity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GroupMsgMangerAdapter(Context context, List<GroupNotifyInfo> data, GroupMsgMangerActvity activity) {
        this.context = context;
        this.data = data;
        this.activity = activity;
    }

    public void setData(List<GroupNotifyInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.group_msg_manager_item, null);
        }
        final GroupNotifyInfo info = data.get(position);
        TextView title = (TextView) convertView.findViewById(R.id.gm_title);
        TextView comment = (TextView) convertView.findViewById(R.id.gm_comment);
        TextView time = (TextView) convertView.findViewById(R.id.gm_time);
        TextView state = (TextView) convertView.findViewById(R.id.gm_state);
        Button agree = (Button) convertView.findViewById(R.id.gm_agree);
        Button deny = (Button) convertView.findViewById(R.id.gm_deny);

        time.setText(TimeUtil.compareTime(info.lastUpdate));
        boolean answered = !TextUtils.isEmpty(info.action) || !info.getReqRsp();
        String answer = info.action_action == ACTION_AGREE
                ? context.getString(R.string.group_apply_agreed, info.action_actorName)
                : context.getString(R.string.group_apply_refused, info.action_actorName);
        if (info.getReqRsp()) {
            title.setText(context.getString(R.string.group_apply_request, info.content_joinUserName, info.content_groupName));
            comment.setText(info.content_joinComment);
        } else {
            title.setText(context.getString(R.string.group_apply_answer, info.action_groupName));
            comment.setText(info.action_actionComment);
        }
        comment.setVisibility(TextUtils.isEmpty(comment.getText()) ? View.GONE : View.VISIBLE);
        state.setText(answered ? answer : "");
        state.setVisibility(answered ? View.VISIBLE : View.GONE);
        agree.setVisibility(answered ? View.GONE : View.VISIBLE);
        deny.setVisibility(answered ? View.GONE : View.VISIBLE);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(info, true);
            }
        });
        deny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(info, false);
            }
        });
        return convertView;
    }

    private void answer(final GroupNotifyInfo info, final boolean agree) {
        new Thread() {
            @Override
            public void run() {
                final int ret = agree ? ChatGroupModule.getInstance().agreeApply(info.id, "", null)
                        : ChatGroupModule.getInstance().denyApply(info.id, "", null);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ret == 0) {
                            activity.refreshData();
                        } else {
                            CustemToast.showToast(context, context.getString(R.string.m03_add_group_fail));
                        }
                    }
                });
            }
        }.start();
    }
}
