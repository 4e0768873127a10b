/*
 * Renders a received chat message that quotes an earlier message, inside a base item that shows
 * the sender name and head icon. getContentView inflates the layout and keeps its child views in
 * fields, and drawContentView then fills multiMsgLine with the quoted sender's name, the quoted
 * parts, a divider line and this reply's own parts. Text parts become emoji-converted TextViews,
 * and every other part becomes a GifMsgItem. All touch listeners installed here share one
 * doubleClickAnchor timestamp, and a double tap opens DoubleViewMessageActivity with the gathered
 * text. The menu offers copy and forward, and forwarding rebuilds the reply as a PicText message
 * with copied image files.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EContentType;
import KK.EMessageSessionType;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row view for one received reply message; multiMsgLine is only valid after getContentView has
 * run, and drawContentView rebuilds its children on every call.
 */
public class ReplyItemReceive extends ItemWithNameAndHeadIcon{
    LinearLayout multiMsgLine;
    ProgressBar loadWaiting;
    RelativeLayout image_parent;
    ImageView gif_image_logo;
    int margin=0;
    /**
     * Time of the last unmatched ACTION_DOWN in milliseconds, or 0 when no first tap is pending;
     * one field serves every view this item listens on.
     */
    long doubleClickAnchor=0;
    public ReplyItemReceive(Context context){
        super(context);
        // 8dp margin around each part.
        margin= PixUtil.convertDipToPx(8,context);
    }

    /**
     * Returns true so the long press is consumed after the base class's checkLongClickEvent
     * handles it; it is attached to every text part and passed to each GifMsgItem.
     */
    View.OnLongClickListener mLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            checkLongClickEvent();
            return true;
        }
    };
    /**
     * Must run before drawContentView, because it assigns multiMsgLine, which every later method
     * writes into or returns.
     */
    @Override
    View getContentView() {
        View convertView = View.inflate(context, R.layout.item_reply_receive, null);
        multiMsgLine = (LinearLayout) convertView.findViewById(R.id.multiMsgLine);
        loadWaiting = (ProgressBar) convertView.findViewById(R.id.load_image);
        image_parent = (RelativeLayout) convertView.findViewById(R.id.image_parent);
        gif_image_logo = (ImageView) convertView.findViewById(R.id.gif_image_logo);
        return convertView;
    }

    /**
     * Lets the base class draw name and icon first, then draws the quote block only when
     * contentObj is set, and then casts it to the quoted ChatSessionMessage.
     */
    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        if(msg.contentObj!=null){
            ChatSessionMessage replyedMsg=(ChatSessionMessage)msg.contentObj;

            // Assumes contentObjList is non-null whenever contentObj is set, since its size is
            // read below without a null check.
            List<MessageResPTMsg> replyRes=(List<MessageResPTMsg>)msg.contentObjList;
            List<MessageResPTMsg> replyedRes=null;

            // Quoted parts are read only when the quoted message is a Reply or PicText. The block
            // is hidden only when neither the quoted message nor this reply has parts.
            if(replyedMsg.contentType == EContentType.Reply||replyedMsg.contentType==EContentType.PicText){
                replyedRes=(List<MessageResPTMsg>)replyedMsg.contentObjList;
            }



            // Clears the children left from the previous bind, so a recycled row never shows stale
            // parts.
            multiMsgLine.removeAllViews();
            // A quoted message of any other content type contributes no parts, only its sender
            // name header.
            if(replyedRes==null){
                replyedRes=new ArrayList<MessageResPTMsg>();
            }
            if(replyedRes.size()==0&&replyRes.size()==0){
                multiMsgLine.setVisibility(View.GONE);
            }else{
                multiMsgLine.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams replyedParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                replyedParams.gravity= Gravity.LEFT;
                // Header line: an opening quote mark, the sender name and a colon, all coloured
                // grey, limited to 15 ems wide.
                final TextView tv = new TextView(multiMsgLine.getContext());
                tv.setMaxEms(15);
                tv.setLayoutParams(replyedParams);
                String replyedName=replyedMsg.senderName;
                SpannableString spannableString = new SpannableString("“" + replyedName + ":");
                String prefix = "“" + replyedName + ":\n";
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                spannableString.setSpan(colorSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.append(spannableString);
                BaseRefreshStrategy strategy = new TextSizeStrategy(15);
                strategy.refreshSelf(tv);
                multiMsgLine.addView(tv);
                // clickMsg gathers the plain text sent on a double tap of the whole block.
                // Example: quoted sender "Ann" with parts "hi" and a picture, and reply part "ok",
                // yields the header with a newline, then "hi", the picture hint string and "ok",
                // each followed by a newline.
                String clickMsg = "“" + replyedName + ":\n";
                multiMsgLine.setVisibility(View.VISIBLE);
                // One params object is shared by every part view added below, giving each 8dp
                // left, right and bottom margins and weight 3.
                LinearLayout.LayoutParams itemParams =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,3);
                itemParams.leftMargin=margin;
                itemParams.rightMargin=margin;
                itemParams.bottomMargin=margin;
                itemParams.gravity= Gravity.LEFT;
                for(int i=0;i<replyedRes.size();i++){
                    final MessageResPTMsg msgPart=replyedRes.get(i);
                    // Types 0 and 2 are drawn as text; any other type is treated as an image
                    // resource.
                    if(msgPart.type==0||msgPart.type==2){
                        TextView tv1 = new TextView(context);
                        String textContent = msgPart.content.replace("\\s", "");
                        textContent = textContent.replace("\n", "");
                        // Parts that are blank once newlines are stripped get no view and add
                        // nothing to clickMsg. Parts that are kept add their raw content, newlines
                        // included.
                        if (!"".equals(textContent.trim())) {
                            // The raw content, not the stripped copy, is rendered, so emoji
                            // conversion and line breaks act on the original text.
                            SpannableString sn = FaceModule.convertStringNew(context, msgPart.content, true, false);
                            tv1.append(sn);
                            tv1.setMovementMethod(LinkMovementMethod.getInstance());
                            tv1.setOnLongClickListener(mLongClickListener);
                            // Each text part gets its own double-tap listener, which sends only
                            // that part's visible text instead of clickMsg.
                            onDoubleClick(tv1);
                            BaseRefreshStrategy strategy1 = new TextSizeStrategy(15, 19, 23);
                            strategy1.refreshSelf(tv1);
                            multiMsgLine.addView(tv1,itemParams);
                            clickMsg+=msgPart.content+"\n";
                        }
                    }else{
                        MessageRes mrpRes = msgPart.res;
                        // Image parts are bound to this message and session and to the shared
                        // handler and image cache, so their loading and long press follow this
                        // row.
                        GifMsgItem picItem = new GifMsgItem(multiMsgLine.getContext(),
                                mrpRes,session.localSessionId,
                                GifMsgItem.ImageItemType.RECEIVE,imageCacher,mLongClickListener);
                        picItem.setHandler(handler);
                        picItem.setMessage(msg);
                        multiMsgLine.addView(picItem, itemParams);
                        clickMsg += getResources().getString(R.string.m02_last_msg_hint_pic) + "\n";
                    }
                }
                // Divider between the quoted parts and the reply parts: full width, 4 px high,
                // with margins from a 4dp base (half on the left and bottom, the full value on the
                // right); it is added even when the quoted list is empty.
                LinearLayout.LayoutParams splitParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4);
                final ImageView splitItem = new ImageView(multiMsgLine.getContext());
                splitItem.setBackgroundColor(getResources().getColor(R.color.kk_gray));
                int splitMargin = PixUtil.convertDipToPx(4, context);
                splitParams.setMargins(splitMargin/2, 0, splitMargin,splitMargin/2);
                multiMsgLine.addView(splitItem, splitParams);
                // Same part rendering as the quoted loop above, applied to this reply's own parts,
                // appended below the divider.
                for(int i=0;i<replyRes.size();i++){
                    final MessageResPTMsg msgPart=replyRes.get(i);
                    if(msgPart.type==0||msgPart.type==2){
                        TextView tv1 = new TextView(context);
                        String textContent = msgPart.content.replace("\\s", "");
                        textContent = textContent.replace("\n", "");
                        if (!"".equals(textContent.trim())) {
                            SpannableString sn = FaceModule.convertStringNew(context, msgPart.content, true, false);
                            tv1.append(sn);
                            tv1.setMovementMethod(LinkMovementMethod.getInstance());
                            tv1.setOnLongClickListener(mLongClickListener);
                            onDoubleClick(tv1);
                            BaseRefreshStrategy strategy1 = new TextSizeStrategy(15, 19, 23);
                            strategy1.refreshSelf(tv1);
                            multiMsgLine.addView(tv1,itemParams);
                            clickMsg+=msgPart.content+"\n";
                        }
                    }else{
                        MessageRes mrpRes = msgPart.res;
                        GifMsgItem picItem = new GifMsgItem(multiMsgLine.getContext(),
                                mrpRes,session.localSessionId,
                                GifMsgItem.ImageItemType.RECEIVE,imageCacher,mLongClickListener);
                        picItem.setHandler(handler);
                        picItem.setMessage(msg);
                        multiMsgLine.addView(picItem, itemParams);
                        clickMsg +=  getResources().getString(R.string.m02_last_msg_hint_pic) + "\n";
                    }
                }
                // Registered after all parts are added so clickMsg holds the complete text of both
                // lists.
                onDoubleClick(multiMsgLine,clickMsg);
            }
        }
    }

    /**
     * Builds one text view with 4 px left margin and half of 8dp at the bottom; unlike the part
     * loops, it renders the newline-stripped text, so multi-line input shows as one line.
     */
    private void addNormal(String text) {
        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pp.gravity = Gravity.LEFT;
        pp.setMargins(4, 0, 0, PixUtil.convertDipToPx(8, context) / 2);
        String textContent = text.replace("\\s", "").replace("\n", "");
        if (!"".equals(textContent.trim())) {
            TextView tv = new TextView(multiMsgLine.getContext());
            tv.setMaxEms(15);
            tv.setLayoutParams(pp);
            SpannableString sn = FaceModule.convertStringNew(context, textContent, true, false);
            tv.append(sn);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            onDoubleClick(tv);
            BaseRefreshStrategy strategy = new TextSizeStrategy(15);
            strategy.refreshSelf(tv);
            tv.setOnLongClickListener(mLongClickListener);
            multiMsgLine.addView(tv, pp);
        }
    }
    /**
     * Copy is always offered; Forward is added only for sent-successfully, received or status-4
     * messages.
     */
    @Override
    String[] getSupportMenu() throws Exception {
        menuList.clear();
        menuList.add(context.getResources().getString(R.string.m02_msg_control_copy));

        if(msg.msgStats==ChatSessionMessage.MSG_STATS_SEND_SUCCESS||msg.msgStats==ChatSessionMessage.MSG_STATS_RECEIVED||msg.msgStats==4)
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        String[] menus =new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    /**
     * Forwards the reply as a new PicText message whose JSON content has all newlines removed,
     * then reloads that message by its local ids to work with the stored copy.
     */
    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType,int receiverId) {

        String json = ReplyJsonUtils.getReplyContentString(msg.content).replace("\n", "");

        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType, receiverId, EContentType.PicText, json, 0);
        ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);

        // Source and target resources are paired by index, so the target list must hold at least
        // as many entries as the source list or get(i) throws.
        ArrayList<MessageRes> srcMsgResList = ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID);
        ArrayList<MessageRes> targetMsgResList = ChatModule.getInstance().getMessageRes(MSG.localSessionId, MSG.localMsgID);
        for(int i=0; i<srcMsgResList.size(); i++) {
            this.forwardPicList(srcMsgResList.get(i), targetMsgResList.get(i));
        }

        // Type-1 parts in the reloaded message are marked SUCCESS in memory so the forwarded
        // pictures display without waiting for a download state change.
        List<MessageResPTMsg> contentObjectList = (List<MessageResPTMsg>)MSG.contentObjList;
        if(contentObjectList != null){
            for(Object obj : contentObjectList){
                MessageResPTMsg tmpMsg=(MessageResPTMsg)obj;
                int type=tmpMsg.type;
                if(type==1){//图片
                    MessageRes messageRes=tmpMsg.res;
                    if(messageRes != null){
                        messageRes.resState = ResState.SUCCESS;
                    }
                }
            }
        }

        return  MSG;
    }

    /**
     * Copies the reply's text, as extracted from the message JSON with all newlines removed, to
     * the clipboard as a plain-text clip.
     */
    @Override
    public void doCopy() {
        ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        String contentText = getReplyString(msg).replace("\\s", "").replaceAll("\n", "");
        ClipData cd = ClipData.newPlainText("label", contentText);
        clipboardManager.setPrimaryClip(cd);
    }

    /**
     * Points the target at the same server URL, copies the file and saves the target. It is
     * marked SUCCESS only when the copy succeeds; an IOException from the copy is printed.
     */
    protected void forwardPicList(MessageRes res, MessageRes newRes) {
        newRes.serverURL = res.serverURL;
        String oldFilePath = res.savePath;
        String newFilePath = newRes.savePath;
        try {
            FileUtil.copyFile(oldFilePath, newFilePath);
            newRes.resState = ResState.SUCCESS;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The target is saved whether or not the copy succeeded; on failure it keeps the copied
        // server URL with its prior state.
        ChatDAO.updateMessageRes(newRes);
    }

    /**
     * Detects a double tap from two ACTION_DOWN events less than 1000 ms apart. Example: downs at
     * t and t+600 ms open the viewer and reset the anchor to 0; downs at t and t+1500 ms only move
     * the anchor to the second time.
     */
    private void onDoubleClick(TextView tv) {
        tv.setOnTouchListener(null);
        tv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()== MotionEvent.ACTION_DOWN){
                    if (doubleClickAnchor == 0) {
                        //记录点击时间
                        doubleClickAnchor = System.currentTimeMillis();
                    } else {
                        //判断点击时间间隔
                        if (System.currentTimeMillis() - doubleClickAnchor < 1000) {
                            TextView tv = (TextView) v;
                            String msg = tv.getText().toString();
                            //需要进行的操作
                            performDoubleClick(msg);
                            doubleClickAnchor = 0;
                        } else {
                            // A slow second tap becomes the new first tap rather than being
                            // dropped.
                            doubleClickAnchor = System.currentTimeMillis();
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so link clicks and the long-click
                // listener on the same view still work.
                return false;
            }
        });
    }
    /**
     * Opens the full-screen viewer with the tapped text under the "messageContent" extra; context
     * must be able to start an activity.
     */
    protected void performDoubleClick(String msg) {
        Intent intent = new Intent();
        intent.setClass(context, DoubleViewMessageActivity.class);
        intent.putExtra("messageContent",msg);
        context.startActivity(intent);
    }
    private String getReplyString(ChatSessionMessage msg) {
        return ReplyJsonUtils.getReplyContentTextString(msg.content,context);
    }
    /**
     * Returns the whole quote block, the same view that holds every part.
     */
    @Override
    View getMsgContentView() {
        return multiMsgLine;
    }
    /**
     * Same timing rule as the TextView version, but sends the clickMsg built in drawContentView
     * rather than a view's own text; since the anchor is shared, a tap on a part followed by a tap
     * on the block can also complete a double tap.
     */
    void  onDoubleClick(LinearLayout ll,String msg){
        ll.setOnTouchListener(null);
        ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()== MotionEvent.ACTION_DOWN){
                    if (doubleClickAnchor == 0) {
                        //记录点击时间
                        doubleClickAnchor = System.currentTimeMillis();
                    } else {
                        //判断点击时间间隔
                        if (System.currentTimeMillis() - doubleClickAnchor < 1000) {
                            performDoubleClickLl(msg);
                            doubleClickAnchor = 0;
                        } else {
                            doubleClickAnchor = System.currentTimeMillis();
                        }
                    }
                }
                return false;
            }
        });
    }
    protected void performDoubleClickLl(String msg) {
        Intent intent = new Intent();
        intent.setClass(context, DoubleViewMessageActivity.class);
        intent.putExtra("messageContent",msg);
        context.startActivity(intent);
    }
    /**
     * Click handler that opens an app page by id and URL through Was, asking it to change the
     * title.
     */
    class OnItemOnclickListener implements View.OnClickListener {
        String appId;
        String url;

        public OnItemOnclickListener(String appId, String url){
            this.appId = appId;
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            // An empty or null appId is replaced by the default app ID and stored back in the
            // field, so later clicks reuse that default.
            if(TextUtils.isEmpty(appId))
                appId = AppModule.getInstance().getDefaultAppID();
            Map callArgs = new HashMap(1);
            callArgs.put("change_title", "true");
            Was.getInstance().loadApp(appId,url, callArgs);
        }
    }
}
