/*
 * Renders a received text chat message inside the frame that ItemWithNameAndHeadIcon provides.
 * getContentView inflates the layout and caches its views, and drawContentView runs for each
 * message bound to the item. drawContentView turns the text into a SpannableString with clickable
 * spans and rebinds the touch and long-press listeners. A quick second tap opens the whole text in
 * DoubleViewMessageActivity. performDoubleClick, getSupportMenu and getForwardMsg read the
 * inherited msg field rather than a parameter, so they depend on that field holding the current
 * message.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;

public class TextItemReceive extends ItemWithNameAndHeadIcon{
    TextView content;
    LinearLayout contentLayout;
    TextView viewMore;   
    /**
     * Time in milliseconds of the first tap of a pending pair; 0 means no tap is pending. As a
     * field it outlives each drawContentView call, so a pending tap still counts after the item is
     * rebound.
     */
    long doubleClickAnchor = 0L;
    public TextItemReceive(Context context) {
        super(context);  
    }    
    /**
     * 初始化并获取消息内容区域布局加载器
     */
    @Override
    View getContentView() {
        // Must run before drawContentView, because it is the only place content, contentLayout and
        // viewMore get assigned; drawing first would dereference null views.
        View contentView = View.inflate(context, R.layout.item_text_receive, null);
        contentLayout=(LinearLayout) contentView.findViewById(R.id.msgcontent_linearlayout);
        content=(TextView) contentView.findViewById(R.id.chat_item_content);  
        viewMore=(TextView) contentView.findViewById(R.id.viewmore);
        return contentView;
    }
    /**
     * 在消息内容区域绘制消息内容
     */
    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        // contentObj is cast to String without a check, so a message whose content is not a String
        // throws ClassCastException here.
        String text=(String) msg.contentObj;    
        SpannableString sn = FaceModule.convertStringNew(context, text, true,false);         
        content.setText(sn);             
        // LinkMovementMethod lets the clickable spans produced by the conversion react to taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());   
        // Listeners are cleared and set again on every draw, so an item reused for another message
        // never keeps a listener from its previous binding.
        content.setOnTouchListener(null); 
        content.setOnTouchListener(new View.OnTouchListener() {          
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Double-tap check: the first ACTION_DOWN stores the time. The next one calls
                // performDoubleClick only if it comes under 1000 ms later; a later one starts a new
                // pair, so taps at 0, 1200 and 1500 ms give a double click at 1500.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {                          
                    if (doubleClickAnchor == 0) {
                        doubleClickAnchor = System.currentTimeMillis();
                    } else {
                        if (System.currentTimeMillis() - doubleClickAnchor < 1000) {
                            performDoubleClick(); 
                            doubleClickAnchor = 0;
                        } else {
                            doubleClickAnchor = System.currentTimeMillis();
                        }
                    }                       
                }               
                // Returning false leaves the event unconsumed, so LinkMovementMethod and
                // long-press detection still receive the same tap.
                return false;
            }
        });
        content.setOnLongClickListener(null);
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {                    
                // Returning true consumes the long press so no ordinary click follows it, and the
                // view is tagged "1" after the long-press check runs.
                checkLongClickEvent();
                v.setTag("1");
                return true;
            }                
        });
        // The text size strategy is applied on every draw, so a recycled view gets the current
        // size again.
        BaseRefreshStrategy strategy=new TextSizeStrategy(15);
        strategy.refreshSelf(content);
    }
    /**
     * 设置消息设置的菜单项
     */
    @Override
    String[] getSupportMenu() throws Exception {

        // menuList is reused between calls and cleared first, so entries don't pile up. Copy is
        // always the first entry. Forward is added only for send-success, received or status 4, so
        // a received message gives [copy, forward].
        menuList.clear();
        //复制菜单
        menuList.add(context.getResources().getString(R.string.m02_msg_control_copy));
        //转发菜单
        if(msg.msgStats==ChatSessionMessage.MSG_STATS_SEND_SUCCESS||msg.msgStats ==ChatSessionMessage.MSG_STATS_RECEIVED||msg.msgStats==4) {
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }

        // The array is sized to the list, so toArray fills it in list order.
        String[] menus=new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }
    /**
     * 双击事件处理
     */
    void performDoubleClick(){                    
        Intent intent = new Intent();               
        intent.setClass(context,DoubleViewMessageActivity.class);
        // The full message text goes to the viewer as the "messageContent" extra.
        intent.putExtra("messageContent", (String)this.msg.contentObj);
        context.startActivity(intent);
    }
    /**
     * 生成转发消息实体
     */
    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType,int receiverId) {
        // Forwarding wraps the text in text-message JSON and creates a new message for the target
        // session type and receiver with the same contentType. It then reads that message back by
        // local session and local message id, so the caller gets the record ChatModule holds
        // rather than the object createMessage returned.
        String jsonStr = ChatModule.getInstance().generateTextMsgJson((String)msg.contentObj);
        ChatSessionMessage forwardMsg =  ChatModule.getInstance().createMessage(forwardSessionType,receiverId , msg.contentType ,jsonStr, 0);       
        return ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId,forwardMsg.localMsgID);
    }
    /**
     * 返回消息内容区域容器view
     */
    @Override
    View getMsgContentView() {
        // Returns the LinearLayout that wraps the text; it is null until getContentView has run.
        return contentLayout;
    }    
}
