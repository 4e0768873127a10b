/*
 * Renders an incoming text chat message in the pad chat list. getContentView inflates the bubble
 * layout and caches its views in fields, and drawContentView then fills them from a
 * ChatSessionMessage, so drawContentView relies on getContentView having run first. Touches on the
 * text feed a double-tap detector that opens the full text in DoubleViewMessageActivity, and a
 * long press goes to checkLongClickEvent. getSupportMenu and getForwardMsg supply the context menu
 * entries and the forwarded copy.
 */
package com.lorretec.eweixin.portalUIPad.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;

public class TextItemReceive extends ItemWithNameAndHeadIcon{
    LinearLayout contentLayout;
    TextView content;
    TextView viewMore;
    /**
     * Time in milliseconds of the first unpaired tap, with 0 meaning no tap is pending; it lives
     * on the item, so it carries over between drawContentView calls.
     */
    long doubleClickAnchor = 0;


    public TextItemReceive(Context context){
        super(context);
    }


    @Override
    View getContentView() {
        View contentView = View.inflate(context,R.layout.item_text_receive,null);
        contentLayout = (LinearLayout)contentView.findViewById(R.id.msgcontent_linearlayout);
        content = (TextView)contentView.findViewById(R.id.chat_item_content);
        viewMore = (TextView)contentView.findViewById(R.id.viewmore);
        return contentView;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);

        //设置文本
        String text = (String)msg.contentObj;
        // Emoji codes become a SpannableString so that further spans can be layered on; a search
        // hit then gets one highlight span over the whole length.
        SpannableString sn = FaceModule.convertStringNew(context,text,true,false);
        if (msg.fromSearch) {
            //高亮
            sn.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAA00")), 0, sn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        content.setText(sn);
        content.setMovementMethod(LinkMovementMethod.getInstance());//设置可点击

        content.setOnTouchListener(null);
        // The detector only counts ACTION_DOWN and always returns false, so the event still
        // reaches the link movement method and the long-click handling.
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    if(doubleClickAnchor == 0){
                        doubleClickAnchor = System.currentTimeMillis();
                    }else {
                        // Taps at 0 and 800 ms open the full text; taps at 0 and 1500 ms do not.
                        // A pair that opens it clears the anchor; a later tap starts a new pair.
                        if((System.currentTimeMillis() - doubleClickAnchor) < 1000){
                            performDoubleClick();
                            doubleClickAnchor = 0;
                        }else{
                            doubleClickAnchor = System.currentTimeMillis();
                        }
                    }
                }
                return false;
            }
        });
        content.setOnLongClickListener(null);
        // Returning true consumes the long press so no click follows it; the "1" tag is set only
        // after checkLongClickEvent has run.
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                checkLongClickEvent();
                view.setTag("1");
                return true;
            }
        });
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // menuList is reused between builds, so it is cleared first; copy is always offered, and
        // forward only for the three listed status values.
        menuList.clear();
        menuList.add(context.getResources().getString(R.string.m02_msg_control_copy));
        if(msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS || msg.msgStats == ChatSessionMessage.MSG_STATS_RECEIVED || msg.msgStats == 4){
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    /**
     * Passes the raw message text, not the spanned version, under the "messageContent" extra.
     */
    void performDoubleClick() {
        Intent intent = new Intent();
        intent.setClass(context, DoubleViewMessageActivity.class);
        intent.putExtra("messageContent", (String)msg.contentObj);
        context.startActivity(intent);
    }


    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int receiverId) {
        // The text is wrapped again as text-message JSON and created in the target session with
        // the same content type; the stored record is then looked up by the new local session and
        // message IDs and returned in place of createMessage's result.
        String jsonStr = ChatModule.getInstance().generateTextMsgJson((String) msg.contentObj);
        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType,receiverId, msg.contentType, jsonStr, 0);
        return ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId,forwardMsg.localMsgID);
    }

}
