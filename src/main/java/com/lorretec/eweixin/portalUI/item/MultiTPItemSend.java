/*
 * Renders a sent message made of an ordered list of text and picture parts, stacking one
 * right-aligned view per part in a vertical container, and supplies its menu, clipboard text and
 * forward copy. getContentView inflates the layout and keeps the container, which drawContentView
 * clears and refills on every draw. Text parts get a touch listener that opens the tapped text in
 * DoubleViewMessageActivity on a double tap. Forwarding creates a new message from the same
 * content, copies each stored resource file to the new message's resource at the same index, and
 * marks its picture parts SUCCESS. doCopy joins all parts into one plain-text clipboard entry.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EMessageSessionType;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我发送出的多图文消息item
 */
public class MultiTPItemSend extends BaseSendItem {

    LinearLayout msgcontent_linearlayout;
    /**
     * Container that drawContentView empties and refills with one child per part;
     * getMsgContentView returns it.
     */
    LinearLayout multiMsgLine;
    TextView title;
    TextView summary;
    ImageView file_logo;
    private RelativeLayout image_parent;
    private ImageView gif_image_logo;
    private ProgressBar loadWaiting;
    int margin = 0;

    public MultiTPItemSend(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        // Inflated without a parent; the views looked up here are kept in fields so each redraw
        // fills the same views.
        View convertView = View.inflate(context, R.layout.item_multi_pt_send, null);
        multiMsgLine = (LinearLayout) convertView.findViewById(R.id.multiMsgLine);
        loadWaiting = (ProgressBar) convertView.findViewById(R.id.load_image);
        image_parent = (RelativeLayout) convertView.findViewById(R.id.image_parent);
        gif_image_logo = (ImageView) convertView.findViewById(R.id.gif_image_logo);
        return convertView;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        // Unchecked cast: every element is taken to be a MessageResPTMsg, and the list must be
        // non-null because size() is called on it directly.
        List<MessageResPTMsg> publicServiceMessage = (List<MessageResPTMsg>) msg.contentObjList;
        // Clearing first stops views of a previously drawn message from piling up when this item
        // is redrawn for another message.
        multiMsgLine.removeAllViews();

        if (publicServiceMessage.size() == 0) {
            // show empty view
            multiMsgLine.setVisibility(View.GONE);
        } else {
            multiMsgLine.setVisibility(View.VISIBLE);

            // One params object is shared by every child: right gravity within the vertical
            // container and a bottom gap of half the pixel value PixUtil gives for 8 dp, using
            // integer division.
            LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            pp.gravity = Gravity.RIGHT;
            pp.setMargins(0, 0, 0, PixUtil.convertDipToPx(8.0F, context) / 2);

            // show messageList
            for (int i = 0; i < publicServiceMessage.size(); i++) {
                final MessageResPTMsg msgPart = publicServiceMessage.get(i);

                // Types 0 and 2 render as text; every other type is drawn as a picture from
                // msgPart.res.
                if (msgPart.type == 0 || msgPart.type == 2) {
                    String textContent = msgPart.content.replace("\\s", "");
                    // Newlines are removed; a block left blank adds no view at all.
                    textContent = textContent.replace("\n", "");
                    if (!"".equals(textContent.trim())) {
                        TextView tv = new TextView(multiMsgLine.getContext());
                        // Caps the text width at 15 ems so long text wraps instead of widening the
                        // bubble.
                        tv.setMaxEms(15);
                        tv.setLayoutParams(pp);
                        SpannableString sn = FaceModule.convertStringNew(context, textContent, true, false);
                        tv.append(sn);
                        // Makes link spans in the appended text react to taps; the touch listener
                        // from onDoubleClick returns false, so these taps still reach the movement
                        // method.
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        onDoubleClick(tv);
                        BaseRefreshStrategy strategy = new TextSizeStrategy(15);
                        strategy.refreshSelf(tv);
                        multiMsgLine.addView(tv, pp);
                    }

                } else { // 图片
                    final MessageRes res = msgPart.res;
                    //1.set event
                    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            checkLongClickEvent();
                            return true;
                        }
                    };

                    //2.create item
                    GifMsgItem picItem = new GifMsgItem(
                            multiMsgLine.getContext(), res, session.localSessionId, GifMsgItem.ImageItemType.SEND, imageCacher, longClickListener);
                    // The picture view gets this item's handler and message before it is added
                    // with the shared params, so it is right-aligned with the same bottom gap as
                    // text parts.
                    picItem.setHandler(handler);
                    picItem.setMessage(msg);
                    multiMsgLine.addView(picItem, pp);
                }
            }
        }
    }

    /**
     * 双击事件
     */
    protected void performDoubleClick(String msg) {
        // Only the tapped TextView's text is passed, so the screen shows that one text part, not
        // the whole message.
        Intent intent = new Intent();
        intent.setClass(context, DoubleViewMessageActivity.class);
        intent.putExtra("messageContent", msg);
        context.startActivity(intent);
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // menuList is reused across calls, so it is cleared first; Copy is always the first entry.
        menuList.clear();
        menuList.add(context.getResources().getString(R.string.m02_msg_control_copy));

        // Recall and Forward are possible only for a successfully sent message or msgStats 4; in
        // any other state the menu holds Copy alone.
        if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS
                || msg.msgStats == 4) {
            // 判断会话是不是踢除的，如果是踢除的，不显示撤回功能
            if (!isFromYourself) {
                //  可以撤回
                String result = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId, "kickoff");
                // Recall needs all four: a locally sent message, a session "kickoff" property that
                // is missing or "false", a non-Service session, and a sendTime still inside the
                // recall window.
                if (msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_SEND
                        && (result == null || result.equals("false"))
                        && session.sessionType != EMessageSessionType.Service
                        && isMessageBetweenRecallAbleDuration(msg.sendTime)) {
                    menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
                }
            }
            // Forward is added after any Recall entry, giving the order Copy, Recall, Forward.
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }

        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int receiverId) {

        // 去除内容中的换行
        String json = msg.content.replace("\n", "");

        // create target session message
        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType,
                receiverId, msg.contentType, json, 0);

        // The new message is re-read by its local ids so that its parsed parts and stored
        // resources can be used below.
        ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);

        // 加载图片
        ArrayList<MessageRes> srcMsgResList = ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID);
        ArrayList<MessageRes> targetMsgResList = ChatModule.getInstance().getMessageRes(MSG.localSessionId, MSG.localMsgID);

        // Source and target resources are paired by index, so both lists must be in the same order
        // and the target list needs at least as many entries as the source.
        for (int i = 0; i < srcMsgResList.size(); i++) {
            forwardPicList(srcMsgResList.get(i), targetMsgResList.get(i));
        }

        // Only type 1 picture parts of the re-read message are set to SUCCESS, in memory; type 0
        // and 2 text parts are left untouched.
        List<MessageResPTMsg> contentObjectList = (List<MessageResPTMsg>) MSG.contentObjList;

        if (contentObjectList != null) {
            for (Object obj : contentObjectList) {
                MessageResPTMsg tmpMsg = (MessageResPTMsg) obj;
                int type = tmpMsg.type;
                // 0 文本  1 图片  2 带链接的文本（暂时当作文本处理）
                if (type == 1) {
                    MessageRes messageRes = tmpMsg.res;
                    if (messageRes != null) {
                        messageRes.resState = ResState.SUCCESS;
                    }
                }
            }
        }
        // The re-read message is returned, not forwardMsg.
        return MSG;
    }

    /**
     * 1.copy映射地址
     */
    private void forwardPicList(MessageRes res, MessageRes messageRes) {
        // The target reuses the source server URL and is stored, as SUCCESS only when the file
        // copy succeeds; a failed copy is only printed.
        messageRes.serverURL = res.serverURL;
        String oldFilePath = res.savePath;
        String newFilePath = messageRes.savePath;
        try {
            FileUtil.copyFile(oldFilePath, newFilePath);
            messageRes.resState = ResState.SUCCESS;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The update runs even when the copy threw, so the target keeps the copied server URL with
        // the state it already had.
        ChatDAO.updateMessageRes(messageRes);
    }

    @Override
    public void doCopy() {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        List<MessageResPTMsg> contentList = (List<MessageResPTMsg>) msg.contentObjList;
        // Parts are joined in order; a type 1 part adds the picture placeholder string and then
        // its own content too. E.g. parts "hi" and a picture with content "x" give "hi" +
        // placeholder + "x".
        String content = "";
        for (MessageResPTMsg content1 : contentList) {
            if (content1.type == 1) {
                content = content + getResources().getString(R.string.m02_last_msg_hint_pic);//[图片]
            }
            content = content + content1.content;
        }
        content = content.replace("\\s", "").replaceAll("\n", "");//去除换行符
        ClipData cd = ClipData.newPlainText("label", content);
        clipboardManager.setPrimaryClip(cd);
    }


    /**
     * Time of the last unmatched ACTION_DOWN, shared by every text view this item creates and kept
     * across redraws, so a tap on one part followed within a second by a tap on another part also
     * opens the screen.
     */
    long doubleClickAnchor = 0l;
    /**
     * 双击内容TextView监听事件
     */
    void onDoubleClick(TextView tv) {
        tv.setOnTouchListener(null);
        tv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // An anchor of 0 means no first tap is pending. Taps at 0 ms and 1500 ms
                    // open nothing, and the tap at 1500 ms starts a new window.
                    if (doubleClickAnchor == 0) {
                        //第一次获取当前的DOWN时间
                        doubleClickAnchor = System.currentTimeMillis();
                    } else {
                        //第n次获取当前的DOWN时间
                        if (System.currentTimeMillis() - doubleClickAnchor < 1000) {
                            //判断是否双击，满足双击条件则执行双击事件
                            TextView tv = (TextView) v;
                            // toString keeps the plain characters of the view's text and drops its
                            // spans.
                            String msg = tv.getText().toString();
                            performDoubleClick(msg);
                            // Reset to 0 so a third quick tap starts a new pair instead of opening
                            // the screen again.
                            doubleClickAnchor = 0;
                        } else {
                            doubleClickAnchor = System.currentTimeMillis();
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so LinkMovementMethod still
                // receives the taps.
                return false;
            }
        });
    }

    @Override
    View getMsgContentView() {
        // The base class gets the part container as the message content view.
        return multiMsgLine;
    }
}
