/*
 * Shows a received card message whose content is a JSON object with title, summary, linkUrl and
 * picUrl. getContentView inflates the card layout and caches its views, which drawContentView then
 * fills. The icon comes from a MessageRes in contentObj, or a re-download request is posted to
 * handler when none is attached. A tap opens a non-empty linkUrl in the default app. The menu can
 * offer forward, which getForwardMsg implements by creating and persisting a copy for another
 * session.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;

import java.util.Map;

public class CardItemReceive extends ItemWithNameAndHeadIcon{

    ImageView file_logo;

    TextView title;

    TextView summary;

    LinearLayout msgcontent_linearlayout;

    public CardItemReceive(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        // Must run before drawContentView, which uses the four cached views without null checks.
        View convertView = View.inflate(context, R.layout.item_card_receive, null);
        file_logo = (ImageView)convertView.findViewById(R.id.iv_pic);
        title = (TextView)convertView.findViewById(R.id.tv_title);
        summary = (TextView)convertView.findViewById(R.id.tv_content);
        msgcontent_linearlayout = (LinearLayout)convertView.findViewById(R.id.msgcontent_linearlayout);
        return convertView;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        try {
            // content must be a JSON object whose fields are strings. Otherwise the error is
            // logged and the texts and listeners are cleared.
            Map<String,Object> data = (Map<String,Object>)JSONParser.parse(msg.content);
            String title = (String)data.get("title");
            this.title.setText(title);
            String content = (String)data.get("summary");
            summary.setText(content);
            final String link = (String)data.get("linkUrl");
            final String picUrl = (String)data.get("picUrl");
            if( msg.contentObj != null && msg.contentObj instanceof MessageRes) {
                setImageRes((MessageRes)msg.contentObj, msg);
            }
            else {
                Log.debug("CardInfo", "触发重新下载卡片式消息图标");
                // With no MessageRes attached, this message carries localMsgID in arg1 and picUrl
                // in obj; picUrl is null when the JSON lacks that key.
                Message message = new Message();
                message.what = HandleEventConstants.RE_DOWNLOAD_CARD_ICON;
                message.arg1 = msg.localMsgID;
                message.obj = picUrl;
                handler.sendMessage(message);
            }
            // Both listeners are cleared first, so a card with an empty or missing linkUrl keeps
            // none from an earlier draw of this view.
            msgcontent_linearlayout.setOnClickListener(null);
            msgcontent_linearlayout.setOnLongClickListener(null);
            if(!TextUtils.isEmpty(link)) {
                msgcontent_linearlayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps do nothing while isFormPulgin is set; otherwise the link goes
                        // through FaceModule.fitWWW before it is loaded under the default app ID.
                        if(!isFormPulgin){
                            String urllink = FaceModule.fitWWW(link);
                            Was.getInstance().loadApp(AppModule.getInstance().getDefaultAppID(), urllink);
                        }
                    }
                });
                msgcontent_linearlayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        checkLongClickEvent();
                        // Returning true consumes the long press, so no click follows it.
                        return true;
                    }
                });
            }
        } catch (Exception e) {
            Log.error("MessageItem", "parse UrlCard data failed", e);
            e.printStackTrace();
            this.title.setText("");
            summary.setText("");
            msgcontent_linearlayout.setOnClickListener(null);
            msgcontent_linearlayout.setOnLongClickListener(null);
        }
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // menuList is cleared so entries from earlier calls do not pile up; the returned array is
        // sized to its final contents.
        menuList.clear();
        // Forward is offered only for status 1, 3 or 4 with an icon resource; otherwise the menu is empty.
        if((msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS || msg.msgStats == ChatSessionMessage.MSG_STATS_RECEIVED || msg.msgStats == 4) && msg.contentObj instanceof MessageRes) {
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int reveiverId) {
        // Assumes contentObj is a MessageRes, which getSupportMenu requires before it offers
        // forward.
        MessageRes res = (MessageRes)msg.contentObj;
        String jsonStr = ChatModule.getInstance().generateCardMsgRelpaceJson(msg.content,res.savePath);
        // The copy is created from JSON built with the local savePath; its resource then takes
        // this message's serverURL, is marked SUCCESS and is stored.
        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType,reveiverId,msg.contentType,jsonStr,0);
        MessageRes messageRes = (MessageRes)(forwardMsg.contentObj);
        messageRes.serverURL = ((MessageRes) msg.contentObj).serverURL;
        messageRes.resState = ResState.SUCCESS;
        ChatDAO.updateMessageRes(messageRes);

        // The content is then rebuilt around serverURL and stored, and the message is re-read from
        // ChatModule by its local IDs so the caller gets the saved state.
        forwardMsg.content = ChatModule.getInstance().generateCardMsgJson(msg.content,messageRes.serverURL);
        ChatDAO.updateMessageContent(forwardMsg.localSessionId,forwardMsg.localMsgID,forwardMsg.content);
        return ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);
    }

    void setImageRes(MessageRes res,ChatSessionMessage msg){
        // A resource in SUCCESS shows the bitmap decoded from savePath; any other state shows the
        // generic link drawable.
        if(res.resState == ResState.SUCCESS){
            file_logo.setClickable(false);
            file_logo.setImageBitmap(BitmapFactory.decodeFile(res.savePath));
        }else{
            file_logo.setImageDrawable(getResources().getDrawable(R.drawable.link));
        }
    }

    @Override
    View getMsgContentView() {
        return msgcontent_linearlayout;
    }

}
