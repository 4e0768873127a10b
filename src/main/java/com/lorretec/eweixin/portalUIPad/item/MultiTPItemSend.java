/*
 * Draws a sent chat message made of an ordered list of parts, each shown as an image or as text,
 * right aligned inside multiMsgLine, and supplies its copy, recall, forward and long-press
 * behaviour. getContentView looks up the views, and drawContentView rebuilds the stack of parts
 * from msg.contentObjList each time it is called. Text parts share one double-tap detector that
 * opens the text in DoubleViewMessageActivity. getForwardMsg creates a new message from the same
 * JSON and copies each image file onto the matching image resource of that message by position.
 */
package com.lorretec.eweixin.portalUIPad.item;

import KK.EMessageSessionType;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.PixUtil;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MultiTPItemSend extends BaseSendItem {
    private ImageView gif_image_logo;
    private ProgressBar loadWaiting;
    private RelativeLayout image_parent;
    LinearLayout msgcontent_linearlayout;
    LinearLayout multiMsgLine;
    TextView title;
    TextView summary;
    ImageView file_logo;

    int margin = 0;

    /**
     * Time in ms of the last unpaired touch-down on any text part of this item; 0 means no first
     * tap is waiting.
     */
    long doubleClickAnchor = 0;

    public MultiTPItemSend(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View convertView = View.inflate(context, R.layout.item_multi_pt_send, null);
        multiMsgLine = (LinearLayout) convertView.findViewById(R.id.multiMsgLine);
        loadWaiting = (ProgressBar) convertView.findViewById(R.id.load_image);
        image_parent = (RelativeLayout) convertView.findViewById(R.id.image_parent);
        gif_image_logo =(ImageView)convertView.findViewById(R.id.gif_image_logo);
        return convertView;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        List<MessageResPTMsg> publicServiceMessage = (List<MessageResPTMsg>) msg.contentObjList;
        // Old parts are removed so that drawing again does not add parts next to those from an
        // earlier draw.
        multiMsgLine.removeAllViews();
        if(publicServiceMessage.size() == 0){
            multiMsgLine.setVisibility(View.GONE);
        }else{
            multiMsgLine.setVisibility(View.VISIBLE);
            // One LayoutParams object is shared by all parts; it is right aligned with only a
            // bottom margin of half of 8 dp, which is 4 dp converted to pixels.
            LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity=Gravity.RIGHT;
            int margin = PixUtil.convertDipToPx(8, context);
            layoutParams.setMargins(0, 0, 0, margin/2);

            for(int i = 0;i < publicServiceMessage.size();i++){
                MessageResPTMsg hMsgN = publicServiceMessage.get(i);
                // Types 0 and 2 are drawn as text, and every other type as an image; copy and
                // forward treat only type 1 as an image.
                if(hMsgN.type != 0 && hMsgN.type != 2){
                    MessageRes res = hMsgN.res;
                    //图片消息
                    View.OnLongClickListener longClickListener=new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            checkLongClickEvent();
                            return true;
                        }
                    };
                    GifMsgItem picItem = new GifMsgItem(multiMsgLine.getContext(),res,session.localSessionId,GifMsgItem.ImageItemType.SEND,imageCacher,longClickListener);
                    multiMsgLine.addView(picItem,layoutParams);
                }else{
                    // Line breaks are removed from the text before it is shown.
                    String textContent = hMsgN.content.replace("\\s", "").replace("\n", "");
                    // A part that is blank after all whitespace is removed adds no view.
                    if("".equals(textContent.replaceAll("\\s", ""))){

                    }else{
                        //文本消息
                        TextView tv = new TextView(multiMsgLine.getContext());
                        // The width is limited to about 15 ems, so longer text wraps instead of
                        // stretching the bubble.
                        tv.setMaxEms(15);
                        tv.setLayoutParams(layoutParams);
                        tv.setText(textContent); // textView设置
                        onDoubleClick(tv);
                        multiMsgLine.addView(tv,layoutParams);
                    }
                }
            }
        }
    }

    /**
     * The tapped text is sent to the activity under the extra "messageContent".
     */
    protected void performDoubleClick(final String msg) {
        Intent intent = new Intent();
        intent.setClass(context, DoubleViewMessageActivity.class);
        intent.putExtra("messageContent", msg);
        context.startActivity(intent);
    }

    @Override
    String[] getSupportMenu() throws Exception{
        // The menu always starts with copy. For send-success or state 4, a recall entry may
        // follow, and forward comes last.
        menuList.clear();
        menuList.add(context.getResources().getString(R.string.m02_msg_control_copy));

        if(msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS|| msg.msgStats == 4){
            if(!isFromYourself){
                String result = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId,"kickoff");
                // Recall is added only when isFromYourself is false, the message is a local send,
                // the session property "kickoff" is missing or "false", the session is not a
                // Service session, and sendTime is still inside the recallable duration.
                if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_SEND && (result == null || result.equals("false")) && session.sessionType != EMessageSessionType.Service && isMessageBetweenRecallAbleDuration(msg.sendTime)){
                    menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
                }
            }
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }

        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }
    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int receiverId) {
        // The new message is created from the stored JSON with line breaks removed, then read back
        // by its local ids so that its parsed parts are available.
        String json = msg.content.replace("\n", "");
        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(
                forwardSessionType, receiverId, msg.contentType, json, 0);
        ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId,forwardMsg.localMsgID);
        List<MessageResPTMsg> publicServiceMessage = (List<MessageResPTMsg>) msg.contentObjList;
        List<MessageResPTMsg> newMessageList =(List<MessageResPTMsg>) MSG.contentObjList;
        // The type 1 resources of the new message are gathered in order, so that the k-th image of
        // the original is paired with the k-th image here; for example, [A, text, B] pairs A with
        // A' and B with B'.
        List<MessageRes> mrpResList =new ArrayList<>();
        for(MessageResPTMsg contentObj:newMessageList){
            if(contentObj.type == 1){
                mrpResList.add(contentObj.res);
            }
        }
        int i = 0;
        for(MessageResPTMsg contentObj:publicServiceMessage){
            if(contentObj.type == 1){
                forwardPicList(contentObj.res,mrpResList.get(i));
                i++;
            }
        }
        return MSG;
    }
    @Override
    public void doCopy(){
        ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);

        List<MessageResPTMsg> contentList=(List<MessageResPTMsg>)msg.contentObjList;
        // Parts are joined in order, and each image part adds the picture hint string in front of
        // its own content field.
        String contentText="";
        for(MessageResPTMsg content:contentList){
            if(content.type==1){
                contentText += getResources().getString(R.string.m02_last_msg_hint_pic);
            }
            contentText += content.content;
        }
        contentText = contentText.replace("\\s", "");
        // Line breaks are removed before the text is placed on the clipboard as plain text.
        contentText = contentText.replaceAll("\n", "");
        ClipData cd = ClipData.newPlainText("label", contentText);
        clipboardManager.setPrimaryClip(cd);
    }

    /**
     *
     * 转发图片消息
     * */
    private void forwardPicList(MessageRes res, MessageRes messageRes) {
        // The server URL is copied first. The state is set to SUCCESS only when the file copy does
        // not throw, and the resource is saved in both cases.
        messageRes.serverURL = res.serverURL;

        String oldFilePath = res.savePath;
        String newFilePath = messageRes.savePath;
        try {
            FileUtil.copyFile(oldFilePath, newFilePath);
            messageRes.resState = ResState.SUCCESS;
        } catch (IOException e) {
            e.printStackTrace();
        }
        ChatDAO.updateMessageRes(messageRes);
    }

    /**
     * 消息通知单独弹窗
     */
    void onDoubleClick(TextView tv){
        // The previous touch listener is cleared before a new detector is attached.
        tv.setOnTouchListener(null);
        tv.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {
                // On touch-down, the first tap stores the time. A second tap within 1000 ms opens
                // the text and resets the anchor to 0, while a later tap only restarts the wait
                // from its own time.
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    if(doubleClickAnchor==0){
                        doubleClickAnchor = System.currentTimeMillis();
                    }else{
                        if(System.currentTimeMillis()-doubleClickAnchor < 1000){
                            TextView tv = (TextView)v;
                            String msg = tv.getText().toString();
                            performDoubleClick(msg);
                            doubleClickAnchor = 0;
                        }else{
                            doubleClickAnchor = System.currentTimeMillis();
                        }
                    }
                }
                // The event is not consumed, so the TextView's other touch handling still runs.
                return false;
            }
        });
    }
}
