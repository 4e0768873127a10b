/*
 * Shows an outgoing card message on top of BaseSendItem, so the failure icon, spinner and receipt
 * tip are drawn before the card itself. Content is a JSON object with title, summary, linkUrl and
 * picUrl. drawContentView fills the views cached by getContentView, shows the icon from a
 * MessageRes or posts a re-download request to handler, and wires link taps. getSupportMenu may
 * offer recall and forward, and getForwardMsg builds and persists a copy of the card for another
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

public class CardItemSend extends BaseSendItem{

    ImageView file_logo;

    TextView title;

    TextView summary;

    LinearLayout msgcontent_linearlayout;


    public CardItemSend(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        // Must run before drawContentView, which uses the four cached views without null checks.
        View convertView = View.inflate(context, R.layout.item_card_send, null);
        file_logo = (ImageView)convertView.findViewById(R.id.iv_pic);
        title = (TextView)convertView.findViewById(R.id.tv_title);
        summary = (TextView)convertView.findViewById(R.id.tv_content);
        msgcontent_linearlayout = (LinearLayout)convertView.findViewById(R.id.msgcontent_linearlayout);
        return convertView;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        // The super call must come first: it runs ensureViewInit, and setImageRes below uses
        // msg_error and sendWaiting.
        super.drawContentView(msg);
        try {
            // A parse failure, a non-object result or a non-string field throws into the catch,
            // which logs the error and clears the texts and listeners.
            Map<String,Object> data = (Map<String,Object>)JSONParser.parse(msg.content);
            String title = (String)data.get("title");
            this.title.setText(title);
            String content = (String)data.get("summary");
            summary.setText(content);
            final String link = (String)data.get("linkUrl");
            String picUrl = (String)data.get("picUrl");
            Log.debug("CardInfo", "picUrl="+picUrl);
            if( msg.contentObj != null && msg.contentObj instanceof MessageRes) {
                MessageRes res = (MessageRes)msg.contentObj;
                Log.debug("CardInfo", "MessageRes: res.resId="+res.resId+" res.savePath"+res.savePath+" res.serverURL"+res.serverURL);
                setImageRes((MessageRes)msg.contentObj, msg);
            }
            else {
                Log.debug("CardInfo", "触发重新下载卡片式消息图标");
                // With no MessageRes attached, this message carries localMsgID in arg1 and picUrl
                // in obj.
                Message message = new Message();
                message.what = HandleEventConstants.RE_DOWNLOAD_CARD_ICON;
                message.arg1 = msg.localMsgID;
                message.obj = picUrl;
                handler.sendMessage(message);
            }
            // Cleared before rebinding, so a card with no linkUrl keeps no listener from an
            // earlier draw.
            msgcontent_linearlayout.setOnClickListener(null);
            msgcontent_linearlayout.setOnLongClickListener(null);
            if(!TextUtils.isEmpty(link)) {
                msgcontent_linearlayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Skipped while isFormPulgin is set; otherwise the link passes through
                        // FaceModule.fitWWW and is loaded in the default app.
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
        menuList.clear();
        // Menus appear only for status 1 or 4, and forward is then offered once the icon resource exists.
        if(msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS || msg.msgStats == 4) {
            String result = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId, "kickoff");
            // Recall needs every one of these: isFromYourself false, a LOCAL_MSG_TYPE_SEND
            // message, a kickoff session property that is null or "false", a session that is not
            // Service, and a sendTime still inside the configured recall window.
            if(!isFromYourself &&msg.localMsgType==ChatSessionMessage.LOCAL_MSG_TYPE_SEND && (result==null||result.equals("false")) && session.sessionType != EMessageSessionType.Service
                    && isMessageBetweenRecallAbleDuration(msg.sendTime)) {
                menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
            }
            if(msg.contentObj instanceof MessageRes) {
                menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
            }
        }
        // menuList was cleared above, so the array holds only this call's entries, with recall
        // before forward.
        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int reveiverId) {
        // Assumes contentObj is a MessageRes; getSupportMenu offers forward only in that case.
        MessageRes res = (MessageRes)msg.contentObj;
        String jsonStr = ChatModule.getInstance().generateCardMsgRelpaceJson(msg.content,res.savePath);
        // Creates the copy from JSON built with the local savePath, then gives its resource this
        // message's serverURL, marks it SUCCESS and stores it.
        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType,reveiverId,msg.contentType,jsonStr,0);
        MessageRes messageRes = (MessageRes)(forwardMsg.contentObj);
        messageRes.serverURL = ((MessageRes) msg.contentObj).serverURL;
        messageRes.resState = ResState.SUCCESS;
        ChatDAO.updateMessageRes(messageRes);

        // Content is regenerated around serverURL and stored; the returned message is re-read from
        // ChatModule by its local session and message IDs.
        forwardMsg.content = ChatModule.getInstance().generateCardMsgJson(msg.content,messageRes.serverURL);
        ChatDAO.updateMessageContent(forwardMsg.localSessionId,forwardMsg.localMsgID, forwardMsg.content);
        return ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);
    }

    void setImageRes(MessageRes res,ChatSessionMessage msg){
        if(res.resState == ResState.SUCCESS){
            file_logo.setClickable(false);
            file_logo.setImageBitmap(BitmapFactory.decodeFile(res.savePath));
            // When the icon is ready this replaces the base indicators: the error icon follows
            // MSG_STATS_SEND_FAILED, and the spinner is hidden whatever msgStats is.
            if(msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_FAILED) {
                msg_error.setVisibility(VISIBLE);
            }else {
                msg_error.setVisibility(GONE);
            }
            sendWaiting.setVisibility(View.GONE);
        }else{
            // Until the resource reaches SUCCESS the generic link drawable is shown, and the
            // indicators set by the base class stay as they are.
            file_logo.setImageDrawable(getResources().getDrawable(R.drawable.link));
        }
    }

    @Override
    View getMsgContentView() {
        return msgcontent_linearlayout;
    }
}
