package com.lorretec.eweixin.portalUI.funcplugin.im;

import KK.EMessageSessionType;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePluginManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The rows of the sessions tab: icon, name, last message (or draft), time, unread count,
 * mute and send state of each chat session, pinned sessions on their own background.
 */
public class IMSessioninfoAdaptor extends BaseAdapter {

    public static class ViewHolder {
        public RelativeLayout itemMain;
        public ImageView head_pic;
        public ImageView send_error;
        public ImageView sending;
        public TextView new_msg_show;
        public TextView contact_name;
        public TextView chat_content;
        public TextView chat_time;
        public ImageView muteImage;
        public ImageView selectButton;
    }

    private final Context context;
    private final List<ChatSession> datas = new ArrayList<ChatSession>();
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public IMSessioninfoAdaptor(Context context) {
        this.context = context;
    }

    public void setData(List<ChatSession> sessions) {
        datas.clear();
        datas.addAll(sessions);
        notifyDataSetChanged();
    }

    /** Unread messages of a session: its newest index less the index the user has read. */
    public static int unreadCount(ChatSession session) {
        return Math.max(0, session.maxMessageIndex - session.userReadIndex);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.im_sessioninfo_listitem, null);
            holder = new ViewHolder();
            holder.itemMain = (RelativeLayout) convertView.findViewById(R.id.item_main);
            holder.head_pic = (ImageView) convertView.findViewById(R.id.chat_item_head_pic);
            holder.send_error = (ImageView) convertView.findViewById(R.id.send_error);
            holder.sending = (ImageView) convertView.findViewById(R.id.sending);
            holder.new_msg_show = (TextView) convertView.findViewById(R.id.new_chat_num);
            holder.contact_name = (TextView) convertView.findViewById(R.id.chat_item_contact_name);
            holder.chat_content = (TextView) convertView.findViewById(R.id.chat_item_chat_content);
            holder.chat_time = (TextView) convertView.findViewById(R.id.chat_item_chat_time);
            holder.muteImage = (ImageView) convertView.findViewById(R.id.muteImage);
            holder.selectButton = (ImageView) convertView.findViewById(R.id.selectButton);
            holder.chat_content.setSingleLine();
            holder.chat_content.setEllipsize(TextUtils.TruncateAt.END);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChatSession session = datas.get(position);
        holder.selectButton.setVisibility(View.GONE);

        View divider = convertView.findViewById(R.id.item_divider);
        if (session.setSessionTopTime != 0) {
            convertView.setBackgroundResource(R.drawable.im_sessioninfo_listitem_selector);
            divider.setBackgroundColor(context.getResources().getColor(R.color.item_divider_color_bg));
        } else {
            convertView.setBackgroundResource(R.drawable.btn_white);
            divider.setBackgroundColor(context.getResources().getColor(R.color.item_divider_color_normal));
        }

        boolean groupLike = session.sessionType == EMessageSessionType.Discuss || session.sessionType == EMessageSessionType.Group
                || session.sessionType == EMessageSessionType.Service;
        boolean muted = groupLike && session.mobileMsgNotifyOff;
        holder.muteImage.setVisibility(muted ? View.VISIBLE : View.GONE);
        holder.new_msg_show.setBackground(context.getResources().getDrawable(muted ? R.drawable.new_chat_tips_blue_bg : R.drawable.new_chat_tips_red_bg));

        String name = session.typeName;
        Bitmap bm = null;
        switch (session.sessionType) {
            case P2P:
                if (session.typeId == UserManager.getInstance().getCurrUserID()) {
                    bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.computer_icon);
                    name = context.getResources().getString(R.string.m01_str_session_mypc);
                } else {
                    PersonNameManager.SimplePersonInfo pinfo = PersonNameManager.getInstance().asyncPersoninfo(session.typeId);
                    if (pinfo != null) name = pinfo.getNameN18i();
                    bm = ContactModule.getInstance().getPersonIcon(session.typeId, name);
                }
                break;
            case Discuss:
                bm = ChatGroupModule.getInstance().getChatGroupIcon(session.typeId, ChatGroup.ChatGroupType.DISCUSS);
                break;
            case Group:
                bm = ChatGroupModule.getInstance().getChatGroupIcon(session.typeId, ChatGroup.ChatGroupType.GROUP);
                break;
            case Service:
                bm = PublicServiceModule.getInstance().getPublicServiceIcon(session.typeId);
                PublicSrv srv = PublicServiceModule.getInstance().getPublicSrv(session.typeId);
                if (srv != null) name = srv.name;
                break;
            case App:
                bm = AppModule.getInstance().getAppIcon(session.typeId + "");
                String appName = AppModule.getInstance().getAppName(session.typeId + "");
                if (appName != null && !appName.equals("")) name = appName;
                break;
            case Broadcast:
                bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.broadcast_icon);
                name = context.getResources().getString(R.string.m02_str_chat_broadcast_msg);
                break;
            case SMS:
                bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.broadcast_icon);
                name = context.getResources().getString(R.string.m02_msg_sms);
                break;
            case FeaturePlugin:
                bm = FeaturePluginManager.getInstance().getPluginIcon(session.createrName);
                break;
            default:
                break;
        }
        holder.contact_name.setText(name);
        holder.head_pic.setImageBitmap(bm);

        int count = unreadCount(session);
        if (count <= 0) {
            holder.new_msg_show.setVisibility(View.GONE);
            holder.new_msg_show.setText("");
        } else {
            holder.new_msg_show.setVisibility(View.VISIBLE);
            holder.new_msg_show.setText(count > 99 ? " 99+ " : String.valueOf(count));
        }

        holder.send_error.setVisibility(session.lastMsgStats == ChatSession.MSG_STATS_SEND_FAILED ? View.VISIBLE : View.GONE);
        holder.sending.setVisibility(session.lastMsgStats == ChatSession.MSG_STATS_NOT_SEND ? View.VISIBLE : View.GONE);

        // A draft is shown in place of the last message, after the draft mark.
        String draft = session.draft == null ? "" : ChatModule.getInstance().getSessionContentFromDraft(session.draft);
        String content = draft.equals("") ? (session.lastMsgContent == null ? "" : session.lastMsgContent)
                : context.getResources().getString(R.string.m02_draft) + draft;
        holder.chat_content.setText(content);

        if (session.lastActiveTime == 0) {
            holder.chat_time.setVisibility(View.INVISIBLE);
        } else {
            holder.chat_time.setVisibility(View.VISIBLE);
            LanguageManager.Language lang = LanguageManager.getInstance().getCurrLanguage();
            // lastActiveTime is in seconds.
            holder.chat_time.setText(TimeUtil.compareTime_short(sdf.format(new Date(session.lastActiveTime * 1000L)), lang.ordinal()));
        }
        return convertView;
    }
}
