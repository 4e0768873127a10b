/*
 * Draws an outgoing picture message in a chat row and handles its taps, long presses, context menu
 * and forwarding. getContentView inflates the row and binds the view fields, and it must run
 * before drawContentView, which reads those fields. drawContentView picks the tap action by MIME
 * type: GIFs open a GIF viewer, and other pictures open a gallery of the session's pictures. It
 * then hands off to setImageRes, which sets the image, progress bars, error marker and
 * clickability from the resource's state. State changes are written back through ChatDAO, and a
 * refresh is requested through the shared handler. getForwardMsg builds a copy for another session
 * that reuses the original's server URLs and copies its local file.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 右边显示发的图片
 *
 */
public class PicItemSend extends BaseSendItem {

    /**
     * Download spinner; setImageRes shows it only for a DOWNLOADING resource whose message has
     * localReadState 2.
     */
    ProgressBar load_image_progress;

    /**
     * Picture view whose tap and long-press listeners are reassigned on every draw.
     */
    ImageView msg_image;

    /**
     * Returned by getMsgContentView as this message's content area.
     */
    RelativeLayout image_parent;
    /**
     * Badge made visible only when the resource's mimeType is exactly image/gif.
     */
    ImageView      gif_image_logo;

    public PicItemSend(Context context){
        super(context);
    }

    /**
     * Binds every view field, including the inherited sendWaiting and msg_error, so all of them
     * stay null until this has run.
     */
    View getContentView(){
        View convertView = View.inflate(context,R.layout.item_pic_send,null);
        msg_image = (ImageView) convertView.findViewById(R.id.chat_img);
        sendWaiting = (ProgressBar) convertView.findViewById(R.id.sendWaiting);
        load_image_progress = (ProgressBar) convertView.findViewById(R.id.load_image);
        msg_error = (ImageView) convertView.findViewById(R.id.send_error_pic);
        image_parent = (RelativeLayout) convertView.findViewById(R.id.image_parent);
        gif_image_logo = (ImageView) convertView.findViewById(R.id.gif_image_logo);
        return convertView;
    }

    /**
     * If the message has no resource, this returns right after the base draw and leaves this row's
     * picture views as they were.
     */
    void drawContentView(final ChatSessionMessage msg) {
        super.drawContentView(msg);
        List contentObjList = (List) msg.contentObjList;
        final MessageRes res = (MessageRes) msg.contentObj;
        if (res == null) return;

        // Clears the listener from an earlier bind first, so a GIF that is not yet SUCCESS has no
        // tap action at all.
        msg_image.setOnClickListener(null);
        // The literal is on the left, so a null mimeType falls through to the still-picture
        // branch.
        if ("image/gif".equals(res.mimeType)) { //gif
            gif_image_logo.setVisibility(View.VISIBLE);
            if (res.resState == ResState.SUCCESS) {
                msg_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转播放完成页面
                        Intent intent = new Intent();
                        intent.setClass(context, ViewBigGifActivity.class);
                        intent.putExtra("imagePath", res.savePath);
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            gif_image_logo.setVisibility(View.GONE);
            msg_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 跳转播放完成页面
                    ArrayList<String> picList = ChatModule.getInstance().getSessionPicPathsOrderByIndex(session.localSessionId);
                    Log.info("MessageItem", "picList size " + picList.size());
                    int index = -1;

                    for (int i = 0; i < picList.size(); i++) {
                        String path = picList.get(i);
                        if (res.savePath.equals(path)) {
                            index = i;
                            break;
                        }
                    }
                    Log.info("MessageItem", "find index " + index);
                    if (index != -1) {
                        Intent intent = new Intent();
                        intent.setClass(context, BigPicScanActivity.class);
                        intent.putStringArrayListExtra("picPaths", picList);
                        intent.putExtra("index", index);
                        intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
                        intent.putExtra("localSessionId", res.localSessionId);
                        intent.putExtra("localMsgID", res.localMsgid);
                        context.startActivity(intent);
                    }
                }
            });

        }

        // Returning true consumes the long press, so the ordinary click does not also fire
        // afterwards.
        msg_image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                checkLongClickEvent();
                return true;
            }
        });

        // Runs last because the FAILED branch inside it replaces or clears the tap listener that
        // was set above.
        setImageRes(res, msg);

    }

    /**
     * Rebuilds the shared menuList on each call. Recall is offered only when the message was sent
     * successfully, isFromYourself is false, the session is not SigService and the send time is
     * within the recall window. Forward is offered for any successfully sent message. For example,
     * a successful send with isFromYourself true and one SUCCESS resource yields [add emoticon,
     * forward].
     */
    String[] getSupportMenu() throws Exception {
        menuList.clear();
        if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS) {
            if (!isFromYourself && session.sessionType != EMessageSessionType.SigService &&
                    isMessageBetweenRecallAbleDuration(msg.sendTime)) {
                menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
            }
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }

        // Add-emoticon is inserted at index 0, so it heads the menu, and only when the message
        // carries exactly one resource.
        if (msg.contentObjList != null && ((List) msg.contentObjList).size() == 1 && msg.contentObj instanceof MessageRes){ //显示收藏
            MessageRes res = (MessageRes) msg.contentObj;
            Log.debug("MessageItem", "resState >> " + res.resState);
            if (res.resState == ResState.SUCCESS) {
                menuList.add(0, context.getResources().getString(R.string.m02_msg_control_add_emoticon));
            }
        }

        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    /**
     * Chooses the display from resState. A SUCCESS resource whose file has vanished is downgraded
     * to FAILED, saved and refreshed, so the next draw takes the FAILED branch.
     */
    void setImageRes(final MessageRes res, final ChatSessionMessage msg) {

        if (res.resState == ResState.SUCCESS) {// 资源可用

            if (!FileUtil.exist(res.savePath)) {
                // 文件不存在，标记为失败
                res.resState = ResState.FAILED;
                ChatDAO.updateMessageRes(res);
                handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);   //刷新界面
            } else {
                msg_image.setClickable(true);
                msg_image.setImageBitmap(getBitmap(res.savePath));
                // The error marker follows the message's send status, not the download state.
                if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_FAILED) {
                    msg_error.setVisibility(View.VISIBLE);
                } else {
                    msg_error.setVisibility(View.GONE);
                }
                sendWaiting.setVisibility(View.GONE);
                load_image_progress.setVisibility(View.GONE);
            }
        } else if (res.resState == ResState.FAILED) { // 下载失败
            msg_image.setImageResource(R.drawable.load_default_faild);
            msg_image.setOnClickListener(null);
            // For localReadState 2, a tap retries the download. The state is set to DOWNLOADING
            // and saved, and a refresh is requested, before the download starts, so the redraw
            // shows the progress view. Any other read state shows the error marker and still
            // decodes whatever is at savePath.
            if (msg.localReadState == 2) {
                sendWaiting.setVisibility(View.GONE);
                load_image_progress.setVisibility(View.GONE);
                msg_error.setVisibility(View.GONE);
                msg_image.setClickable(true);
                msg_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        res.resState = ResState.DOWNLOADING;
                        ChatDAO.updateMessageRes(res);
                        handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
                        ChatModule.getInstance().downloadMessageRes(res);
                    }
                });
            } else {
                sendWaiting.setVisibility(View.GONE);
                load_image_progress.setVisibility(View.GONE);
                msg_error.setVisibility(View.VISIBLE);
                msg_image.setClickable(true);
                msg_image.setImageBitmap(getBitmap(res.savePath));
            }

        } else if (res.resState == ResState.NORMAL) {
            msg_image.setClickable(false);
            msg_image.setImageBitmap(getBitmap(res.savePath));
        } else if (res.resState == ResState.INVALID) { // 失效
            // An invalid resource gets a fixed placeholder image, and both spinners are hidden.
            msg_image.setImageResource(R.drawable.image_invaild);
            msg_image.setClickable(false);
            sendWaiting.setVisibility(View.GONE);
            load_image_progress.setVisibility(View.GONE);
        } else if (res.resState == ResState.DOWNLOADING) { // 下载中

            // Read state 2 shows the download spinner; otherwise the send spinner is shown.
            if (msg.localReadState == 2) {
                sendWaiting.setVisibility(View.GONE);
                load_image_progress.setVisibility(View.VISIBLE);
            } else {
                sendWaiting.setVisibility(View.VISIBLE);
                load_image_progress.setVisibility(View.GONE);
            }

            msg_image.setClickable(false);
            BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
            msg_image.setImageBitmap(getBitmap(res.savePath));

            // 稍后重新读取资源状态并刷新
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MessageRes tmpRes = ChatModule.getInstance().getMessageRes(res.localSessionId, res.localMsgid, res.resId);
                    msg.contentObj = tmpRes;
                    handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
                }
            }, 2000);

        }

    }


    /**
     * 转发
     * @return 经过转发后的新消息对象
     */
    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int reveiverId) {
        // There are two paths, chosen by whether the original has more than one resource. Each
        // creates the new message from local paths, then gives its resources the original's server
        // URLs and marks them SUCCESS. It then rewrites the stored content with server URLs and
        // returns the message reloaded from storage.
        ChatSessionMessage MSG;
        String content;
        MessageRes res = (MessageRes) msg.contentObj;
        ArrayList<MessageRes> messageResList = ChatModule.getInstance().getMessageRes(res.localSessionId, res.localMsgid);
        // More than one resource means a source picture comes with the shown one, at index 1.
        if (messageResList != null && messageResList.size() > 1) { //源图
            MessageRes src_msgRes = messageResList.get(1);
            // This local-path content is used only to create the message; the stored content is
            // replaced further down with server-URL JSON.
            content = ChatModule.getInstance().generateSourcePicMsgJson(res.savePath, src_msgRes.dataSize, 0, 0, src_msgRes.savePath);
            ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType, reveiverId, msg.contentType, content, 0);

            ArrayList<MessageRes> lis = ChatModule.getInstance().getMessageRes(forwardMsg.localSessionId, forwardMsg.localMsgID);
            // If the new message has fewer than two resources, nothing is patched and the method
            // returns null.
            if (lis != null && lis.size() > 1) {
                //第一张
                MessageRes messageRes = lis.get(0);
                messageRes.serverURL = messageResList.get(0).serverURL;
                messageRes.resState = ResState.SUCCESS;
                ChatDAO.updateMessageRes(messageRes);

                //原图
                MessageRes src_messageRes = lis.get(1);
                src_messageRes.serverURL = messageResList.get(1).serverURL;
                src_messageRes.resState = ResState.SUCCESS;
                ChatDAO.updateMessageRes(src_messageRes);

                forwardMsg.content = ChatModule.getInstance().generateSourcePicMsgJson(messageRes.serverURL, src_msgRes.dataSize, 0, 0, src_msgRes.serverURL);
                ChatDAO.updateMessageContent(forwardMsg.localSessionId, forwardMsg.localMsgID, forwardMsg.content);
                // The message is reloaded so the returned object carries the rewritten content and
                // the updated resources.
                MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);

                // Copies the first resource's file to the new message's path; a copy failure is
                // only printed, and the message is still returned.
                try {
                    String oldFilePath = messageResList.get(0).savePath;
                    String newFilePath = lis.get(0).savePath;
                    FileUtil.copyFile(oldFilePath, newFilePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                MSG = null;
            }

        } else {
            if(res.mimeType != null && res.mimeType.equals("image/gif")){
                content = ChatModule.getInstance().generateGifPicJson(res.savePath, res.dataSize, res.mimeType);
            }else {
                content = ChatModule.getInstance().generatePicMsgJson(res.savePath, res.dataSize);
            }
            ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType, reveiverId, msg.contentType, content, 0);

            MessageRes messageRes = (MessageRes) forwardMsg.contentObj;
            messageRes.serverURL = ((MessageRes) msg.contentObj).serverURL;
            messageRes.resState = ResState.SUCCESS;
            ChatDAO.updateMessageRes(messageRes);

            // The final content format depends on whether the new resource has a non-empty
            // mimeType, not on the mimeType being exactly GIF.
            if(messageRes.mimeType != null && !messageRes.mimeType.equals("")){
                forwardMsg.content = ChatModule.getInstance().generateGifPicJson(messageRes.serverURL, messageRes.dataSize, messageRes.mimeType);
            }else {
                forwardMsg.content = ChatModule.getInstance().generatePicMsgJson(messageRes.serverURL, messageRes.dataSize);
            }

            ChatDAO.updateMessageContent(forwardMsg.localSessionId, forwardMsg.localMsgID, forwardMsg.content);
            MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);

            // The destination path comes from the reloaded message's resource, not from
            // forwardMsg.
            String oldFilePath = ((MessageRes) msg.contentObj).savePath;
            String newFilePath = ((MessageRes) MSG.contentObj).savePath;
            try {
                FileUtil.copyFile(oldFilePath, newFilePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return MSG;
    }

    @Override
    View getMsgContentView() {
        return image_parent;
    }

}
