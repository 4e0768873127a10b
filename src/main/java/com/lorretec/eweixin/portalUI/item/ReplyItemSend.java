/*
 * Renders a sent reply message by filling multiMsgLine, in order, with a header naming the quoted
 * sender, the quoted message's parts, a white one-pixel divider, and then the reply's own parts.
 * Text parts become TextViews through addNormal, and other parts become GifMsgItem picture views.
 * Double-tapping the whole block shows all of this text in DoubleViewMessageActivity, and
 * double-tapping one text line shows just that line; both gestures share the doubleClickAnchor
 * timestamp. The long-press menu offers copy, recall under some conditions, and forward.
 * Forwarding creates a PicText message and copies each resource file into the new message's
 * resources.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EContentType;
import KK.EMessageSessionType;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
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
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.PixUtil;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;
import com.lorretec.eweixin.util.ReplyJsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReplyItemSend extends BaseSendItem{
    private RelativeLayout image_parent;
    private ImageView gif_image_logo;
    private ProgressBar loadWaiting;

    public ReplyItemSend(Context context) {
        super(context);
    }

    ImageView file_logo;
    TextView summary,title;
    LinearLayout msgcontent_linearlayout;
    LinearLayout multiMsgLine;

    /**
     * multiMsgLine is assigned only here, so drawContentView and addNormal need this method to
     * have run first.
     */
    @Override
    View getContentView() {
        View view = View.inflate(context, R.layout.item_reply_send,null);
        multiMsgLine = (LinearLayout) view.findViewById(R.id.multiMsgLine);

        loadWaiting = (ProgressBar) view.findViewById(R.id.load_image);
        image_parent = (RelativeLayout) view.findViewById(R.id.image_parent);
        gif_image_logo = (ImageView) view.findViewById(R.id.gif_image_logo);
        return view;
    }

    int margin = 0;
    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);

        // contentObj holds the quoted message, and contentObjList holds the reply's own parts.
        final ChatSessionMessage replyedMsg = (ChatSessionMessage) msg.contentObj;
        List<MessageResPTMsg> replyRes = (List<MessageResPTMsg>) msg.contentObjList;
        List<MessageResPTMsg> replyedRes = new ArrayList<MessageResPTMsg>();
        // Only a quoted message of type Reply or PicText contributes parts. For any other type
        // replyedRes stays empty, so the block shows just the header and the reply's parts.
        if(replyedMsg.contentType == EContentType.Reply || replyedMsg.contentType == EContentType.PicText)
            replyedRes = (List<MessageResPTMsg>) replyedMsg.contentObjList;

        // Clearing first stops children from an earlier draw from piling up when this item draws
        // again.
        multiMsgLine.removeAllViews();

        if(replyedRes.size() == 0 && replyRes.size() == 0)
        {
            multiMsgLine.setVisibility(View.GONE);
        }
        else{
            multiMsgLine.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams pp0 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            pp0.gravity = Gravity.LEFT;
            pp0.setMargins(0, 0, 0, 0);

            TextView tv = new TextView(multiMsgLine.getContext());
            tv.setMaxEms(15);
            tv.setLayoutParams(pp0);

            tv.setTextColor(context.getResources().getColor(R.color.white));

            // clickMsg builds the plain text for the block's double tap, one line per part. For
            // example, sender "Ann", a quoted text "hi" and a reply picture give "“Ann:\nhi\n"
            // followed by the picture hint and "\n".
            String replyedName = replyedMsg.senderName;
            SpannableString spannableString = new SpannableString("“"+replyedName+":");
            String clickMsg = "“"+replyedName+":"+"\n";

            ForegroundColorSpan colorSpan=new ForegroundColorSpan(context.getResources().getColor(R.color.white));
            // The span covers the whole header, from 0 to its length.
            spannableString.setSpan(colorSpan,0,spannableString.length(),Spanned.SPAN_MARK_MARK);
            tv.append(spannableString);

            TextSizeStrategy strategy = new TextSizeStrategy(15);
            strategy.refreshSelf(tv);

            multiMsgLine.addView(tv);

            LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            pp.gravity = Gravity.LEFT;
            // The bottom margin is half of 8 dp after conversion to pixels. For example, 16 px
            // becomes 8 px.
            pp.setMargins(2, 0, 0, PixUtil.convertDipToPx((float) 8.0, context)/2);


            MessageResPTMsg msgPart;
            int i=0;
            for(;i<replyedRes.size();i++){
                msgPart = replyedRes.get(i);
                // Part types 0 and 2 take the text branch, and every other type is drawn as a
                // picture from msgPart.res.
                if(msgPart.type != 0 && msgPart.type != 2){
                final MessageRes res = msgPart.res;

                // The picture view gets the shared mLongClickListener, so a long press on a
                // picture raises the same menu as a long press on text.
                GifMsgItem picItem = new GifMsgItem(multiMsgLine.getContext(), res, session.localSessionId,
                        GifMsgItem.ImageItemType.SEND, imageCacher, mLongClickListener);
                picItem.setHandler(handler);
                picItem.setMessage(msg);

                multiMsgLine.addView(picItem,pp);
                    // A picture adds a localized hint string to clickMsg instead of any content.
                    clickMsg = clickMsg+getResources().getString(R.string.m02_last_msg_hint_pic)+"\n";
                }else{
                    // addNormal may skip blank text, but clickMsg still gets that part's line.
                    addNormal(msgPart.content);
                    clickMsg = clickMsg+msgPart.content+"\n";
                }
            }

            // A full-width view one pixel high separates the quoted parts from the reply parts. It
            // has a right margin of 4 dp and a bottom margin of half that.
            LinearLayout.LayoutParams pp2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                    1);
            ImageView splitItem = new ImageView(multiMsgLine.getContext());
            splitItem.setBackgroundColor(getResources().getColor(R.color.white));
            int margin = PixUtil.convertDipToPx((float) 4.0, context);
            pp2.setMargins(0, 0, margin, margin/2);
            multiMsgLine.addView(splitItem, pp2);


            LinearLayout.LayoutParams ppx = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            ppx.gravity = Gravity.LEFT;
            ppx.setMargins(2, 0, 0, PixUtil.convertDipToPx((float) 8.0, context)/2);

            // The same counter is reset for the reply's own parts, which get the same margins as
            // the quoted parts.
            for(i=0;i<replyRes.size();i++){
                msgPart = replyRes.get(i);
                if(msgPart.type != 0 && msgPart.type != 2){

                    final MessageRes res = msgPart.res;
                    GifMsgItem picItem = new GifMsgItem(multiMsgLine.getContext(), res, session.localSessionId,
                            GifMsgItem.ImageItemType.SEND, imageCacher, mLongClickListener);
                    picItem.setHandler(handler);
                    picItem.setMessage(msg);
                    multiMsgLine.addView(picItem, ppx);
                    clickMsg = clickMsg+getResources().getString(R.string.m02_last_msg_hint_pic)+"\n";
                }else{
                    addNormal(msgPart.content);
                    clickMsg = clickMsg+msgPart.content+"\n";
                }
            }

            // The listener is attached after both loops so it captures the finished clickMsg.
            onDoubleClick(multiMsgLine,clickMsg);
        }

    }

    /**
     * This extracts display text from the JSON content through ReplyJsonUtils, and only doCopy
     * uses it.
     */
    private String getReplyString(ChatSessionMessage msg){
        String content = msg.content;
        return ReplyJsonUtils.getReplyContentTextString(content, context);
    }

    private void addNormal(String text){
        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        pp.gravity = Gravity.LEFT;
        int margin = PixUtil.convertDipToPx((float) 8.0, context);
        pp.setMargins(margin / 2, 0, 0, margin / 2);

        String textContent = text.replaceAll("\\s", "");
        textContent = textContent.replace("\n", "");
        // If the text is empty after removing all whitespace, no view is added for it.
        if("".equals(textContent)){
            return;
        }

        TextView tv = new TextView(multiMsgLine.getContext());
        tv.setMaxEms(15);
        tv.setLayoutParams(pp);
        tv.setGravity(Gravity.LEFT);
        tv.setTextColor(context.getResources().getColor(R.color.white));

        // The view shows the original text, not the stripped copy, converted into a spannable by
        // FaceModule. LinkMovementMethod makes the clickable spans in it respond to taps.
        SpannableString sn = FaceModule.convertStringNew(context, text, true, false);
        tv.append(sn);
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        // A double tap here shows only this line's text, unlike the block listener, which shows
        // clickMsg.
        onDoubleClick(tv);
        BaseRefreshStrategy strategy = new TextSizeStrategy(15);
        strategy.refreshSelf(tv);
        tv.setOnLongClickListener(mLongClickListener);
        multiMsgLine.addView(tv,pp);
    }

    /**
     * The listener returns true, so it consumes the long press. It is shared by the text lines and
     * the picture views.
     */
    View.OnLongClickListener mLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            checkLongClickEvent();
            return true;
        }
    };



    /**
     * This serves the per-line double tap and opens the viewer with that single line's text.
     */
    protected void performDoubleClick(String msg) {

        Intent intent = new Intent();
        intent.setClass(context, DoubleViewMessageActivity.class);
        intent.putExtra("messageContent", msg);
        context.startActivity(intent);
    }

    /**
     * This serves the whole-block double tap and gets the assembled clickMsg.
     */
    protected void performDoubleClickLl(String msg) {

        Intent intent = new Intent();
        intent.setClass(context, DoubleViewMessageActivity.class);
        intent.putExtra("messageContent", msg);
        context.startActivity(intent);
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // menuList is a shared field, so it is cleared before each build to keep entries from an
        // earlier call out.
        menuList.clear();
        menuList.add(context.getResources().getString(R.string.m02_msg_control_copy));
        // Copy is always offered. Forward is added only when msgStats is MSG_STATS_SEND_SUCCESS or
        // 4. Recall also needs isFromYourself false, a local send type, a kickoff property that is
        // null or "false", a non-Service session, and a send time within the recall window.
        if(msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS ||  msg.msgStats ==4){
            if(!isFromYourself){

                String result = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId, "kickoff");
                if (msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_SEND && (result == null || result.equals("false")) &&
                        session.sessionType != EMessageSessionType.Service && isMessageBetweenRecallAbleDuration(msg.sendTime)) {
                    menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
                }
            }
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }

        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    /**
     * The reply JSON is flattened to one line and sent as a PicText message. The resources of the
     * source and target messages are paired by index, so the target must have at least as many
     * resources as the source.
     */
    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int receiverId) {
        String json = ReplyJsonUtils.getReplyContentString(msg.content);
        //删除换行符号
        json = json.replace("\n","");

        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType, receiverId, EContentType.PicText,
                json, 0);

        // The method returns the message read back by its local ids, not forwardMsg itself, and
        // the later steps work on that copy.
        ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId,forwardMsg.localMsgID);
        //转发文件
        ArrayList<MessageRes> srcMsgResList = ChatModule.getInstance().getMessageRes(msg.localSessionId,msg.localMsgID);
        ArrayList<MessageRes> targetMsgResList=ChatModule.getInstance().getMessageRes(MSG.localSessionId,MSG.localMsgID);

        for(int i=0;i<srcMsgResList.size();i++){
            //更新messageRes
            forwardPicList(srcMsgResList.get(i),targetMsgResList.get(i));
        }


        // Only parts of type 1 are marked SUCCESS, and only on these in-memory objects. No DAO
        // call follows in this method.
        List<MessageResPTMsg> contentObjectList = (List<MessageResPTMsg>)MSG.contentObjList;
        if (contentObjectList != null) {
            for (Object obj: contentObjectList) {
                MessageResPTMsg tmpMsg = (MessageResPTMsg) obj;
                int type = tmpMsg.type;
                switch (type) {
                    case 1:
                        MessageRes messageRes = tmpMsg.res;
                        if (messageRes != null)
                            messageRes.resState = ResState.SUCCESS;
                        break;
                }
            }
        }

        return MSG;
    }

    private void forwardPicList(MessageRes res, MessageRes messageRes) {
        messageRes.serverURL = res.serverURL;
        // The stored row is set to SUCCESS only when the file copy succeeds. If the copy throws,
        // the exception is printed and the row keeps its state.
        String oldFilePath=res.savePath;
        String newFilePath=messageRes.savePath;
        try {
            FileUtil.copyFile(oldFilePath,newFilePath);
            messageRes.resState = ResState.SUCCESS;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This runs after the try block, so the new serverURL is stored even when the file copy
        // fails.
        ChatDAO.updateMessageRes(messageRes);
    }

    @Override
    public void doCopy(){
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE);
        // Newlines are removed from the reply text before it goes on the clipboard under the label
        // "label".
        String contentText = getReplyString(msg).replace("\\s", "");
        contentText = contentText.replaceAll("\n", "");
        ClipData cd = ClipData.newPlainText("label", contentText);
        clipboardManager.setPrimaryClip(cd);
    }

    @Override
    View getMsgContentView() {
        return multiMsgLine;
    }

    /**
     * This holds the time of the last unpaired press, and 0 means there is none. Every listener in
     * this item shares it, so presses on two different views within 1000 ms also count as a pair.
     */
    long doubleClickAnchor = 0;

    /**
     * The listener returns false, so the view still handles the event itself, including links and
     * long presses. Clearing the old listener first keeps just one listener on the view.
     */
    void onDoubleClick(TextView tv){
        tv.setOnTouchListener(null);
        tv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    if(doubleClickAnchor == 0){
                        doubleClickAnchor = System.currentTimeMillis();
                    }else{
                        // A second press within 1000 ms opens the viewer and resets the anchor;
                        // a slower second press starts a new pair.
                        if(System.currentTimeMillis()-doubleClickAnchor < 1000){
                            //双击事件处理
                            TextView tv = (TextView)v;
                            String msg = tv.getText().toString();
                            performDoubleClick(msg);
                            doubleClickAnchor = 0;
                        }else{
                            doubleClickAnchor = System.currentTimeMillis();
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * This matches the text version, except that it sends the prebuilt msg instead of reading the
     * view's text.
     */
    void onDoubleClick(LinearLayout ll, final String msg){
        ll.setOnTouchListener(null);
        ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    if(doubleClickAnchor == 0){
                        doubleClickAnchor = System.currentTimeMillis();
                    }else{
                        if(System.currentTimeMillis()-doubleClickAnchor < 1000){
                            //双击事件处理
                            performDoubleClickLl(msg);
                            doubleClickAnchor = 0;
                        }else{
                            doubleClickAnchor = System.currentTimeMillis();
                        }
                    }
                }
                return false;
            }
        });
    }
}
