/*
 * Shows one received picture message, choosing what to draw and which taps to accept from the load
 * state of its stored resource, and builds its menu and forward copy. drawContentView sets the
 * click target, a GIF viewer or a gallery of the session's pictures, then calls setImageRes, which
 * renders by state. The FAILED state swaps the click for a re-download on a new thread, and the
 * DOWNLOADING state polls by re-reading the resource every 2 seconds and asking the handler to
 * refresh the list. Forwarding takes one of two paths: a message with more than one stored
 * resource, whose first two are copied with their server URLs, or a message with a single picture
 * or GIF.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

public class PicItemReveive extends ItemWithNameAndHeadIcon {

    /**
     * Picture view whose click and long-click listeners are replaced on every draw.
     */
    ImageView msg_image;
    ProgressBar loadWaiting;
    RelativeLayout image_parent;
    ImageView gif_image_logo;

    public PicItemReveive(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        // Inflated without a parent; the looked-up views are kept in fields for drawContentView
        // and setImageRes.
        View convertView = View.inflate(context, R.layout.item_pic_receive, null);
        msg_image = (ImageView) convertView.findViewById(R.id.chat_img);
        loadWaiting = (ProgressBar) convertView.findViewById(R.id.load_image);
        image_parent = (RelativeLayout) convertView.findViewById(R.id.image_parent);
        gif_image_logo = (ImageView) convertView.findViewById(R.id.gif_image_logo);

        return convertView;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        // A single MessageRes in contentObj drives the whole draw and must be non-null.
        final MessageRes res = (MessageRes) msg.contentObj;
        // 消息的监听事件
        msg_image.setOnClickListener(null);
        // GIFs get a viewer click only once loaded; other pictures always get the gallery click,
        // which opens nothing if savePath is not among the session's pictures.
        if ("image/gif".equals(res.mimeType)) {
            gif_image_logo.setVisibility(View.VISIBLE);
            if (res.resState == ResState.SUCCESS) {
                msg_image.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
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
                    // The session's picture paths are re-read on each click, and the first entry
                    // equal to savePath gives the start index. E.g. paths [a, b, c] with savePath
                    // b open the viewer at index 1; with no match index stays -1 and nothing
                    // opens.
                    ArrayList<String> picList = ChatModule.getInstance().getSessionPicPathsOrderByIndex(session.localSessionId);
                    int index = -1;

                    for (int i = 0; i < picList.size(); i++) {
                        String path = picList.get(i);
                        if (res.savePath.equals(path)) {
                            index = i;
                            break;
                        }
                    }

                    if (index != -1) {
                        Intent intent = new Intent();
                        intent.setClass(context, BigPicScanActivity.class);
                        intent.putStringArrayListExtra("picPaths", picList);
                        intent.putExtra("index", index);
                        // The current user id is passed as a string, together with the resource's
                        // session and message ids.
                        intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
                        intent.putExtra("localSessionId", res.localSessionId);
                        intent.putExtra("localMsgID", res.localMsgid);
                        context.startActivity(intent);
                    }
                }
            });
        }
        msg_image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                checkLongClickEvent();
                return true;
            }
        });

        // The spinner starts visible; setImageRes hides it for SUCCESS with an existing file,
        // FAILED and INVALID, and leaves it showing for NORMAL, DOWNLOADING and SUCCESS with a
        // missing file.
        loadWaiting.setVisibility(View.VISIBLE);

        // Must run after the listeners above, because the FAILED branch replaces the click
        // listener with a re-download listener.
        setImageRes(res, msg);

    }

    /**
     * Renders by resState; a state that matches no branch leaves the image and spinner as they
     * are.
     */
    void setImageRes(final MessageRes res, final ChatSessionMessage msg) {
        if (res.resState == ResState.SUCCESS) {
            // A SUCCESS state whose file is missing is downgraded to FAILED and saved. Handler
            // REFRESH_ADAPTER is then sent, so the redraw takes the FAILED branch.
            if (!FileUtil.exist(res.savePath)) {
                Log.error("MessageItem", "state is success but file not exit localSessionId > "
                        + res.localSessionId + " localMsgId > " + res.localMsgid);
                res.resState = ResState.FAILED;
                ChatDAO.updateMessageRes(res);
                handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
            } else {
                // Clickable, so the viewer listener set in drawContentView can fire.
                msg_image.setClickable(true);
                msg_image.setImageBitmap(getBitmap(res.savePath));
                loadWaiting.setVisibility(View.GONE);
            }


        } else if (res.resState == ResState.FAILED) {
            // A failed picture shows the failure placeholder, and its click listener is swapped
            // for one that retries the download.
            msg_image.setImageResource(R.drawable.load_default_faild);
            loadWaiting.setVisibility(View.GONE);

            // 设置重新下载的监听
            msg_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 重新下载
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The state is saved as DOWNLOADING before the download starts, and
                            // the refresh redraws the item in its DOWNLOADING branch, which shows
                            // the spinner and starts polling.
                            res.resState = ResState.DOWNLOADING;
                            ChatDAO.updateMessageRes(res);
                            handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
                            ChatModule.getInstance().downloadMessageRes(res);
                        }
                    }).start();
                }
            });

        } else if (res.resState == ResState.NORMAL) {
            // The picture is drawn from savePath but cannot be clicked, and the spinner stays
            // visible.
            msg_image.setClickable(false);
            msg_image.setImageBitmap(getBitmap(res.savePath));
        } else if (res.resState == ResState.INVALID) {
            msg_image.setImageResource(R.drawable.image_invaild);
            loadWaiting.setVisibility(View.GONE);
            msg_image.setClickable(false);

        } else if (res.resState == ResState.DOWNLOADING) {
            // A default placeholder is shown and clicks are disabled while the download runs.
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
            msg_image.setImageBitmap(bm);
            msg_image.setClickable(false);
            loadWaiting.setVisibility(View.VISIBLE);

            // 刷新界面
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After 2000 ms the resource is re-read by session, message and resource id
                    // and put back into msg, so the redraw sees its new state; while it is still
                    // DOWNLOADING this repeats every 2 seconds.
                    MessageRes tmpRes = ChatModule.getInstance().getMessageRes(res.localSessionId, res.localMsgid, res.resId);
                    msg.contentObj = tmpRes;
                    handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
                }
            }, 2000);
        }
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // Forward is offered for a sent, received or msgStats 4 message; add-emoticon is inserted
        // at index 0, ahead of it, only for a single loaded picture resource.
        menuList.clear();
        if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS
                || msg.msgStats == ChatSessionMessage.MSG_STATS_RECEIVED
                || msg.msgStats == 4) {
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        if (msg.contentObjList != null && ((List<Object>) msg.contentObjList).size() == 1) {

            if (msg.contentObj instanceof MessageRes) {
                MessageRes res = (MessageRes) msg.contentObj;
                Log.debug("MessageItem", "resState1 >> " + res.resState);
                if (res.resState == ResState.SUCCESS) {
                    menuList.add(0, context.getResources().getString(R.string.m02_msg_control_add_emoticon));
                }
            }
        }

        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int receiverId) {
        MessageRes res = (MessageRes) msg.contentObj;
        String jsonStr;
        // All stored resources of the message are fetched by its ids; more than one selects the
        // two-resource path.
        ArrayList<MessageRes> messageResList = ChatModule.getInstance().getMessageRes(res.localSessionId, res.localMsgid);
        if (messageResList != null && messageResList.size() > 1) {
            // The JSON uses res.savePath with the second resource's size and path, and 0 for both
            // number arguments.
            MessageRes src_msgRes = messageResList.get(1);
            jsonStr = ChatModule.getInstance().generateSourcePicMsgJson(res.savePath, src_msgRes.dataSize, 0, 0, src_msgRes.savePath);
            ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType,
                    receiverId, msg.contentType, jsonStr, 0);
            ArrayList<MessageRes> forwardMsgRes = ChatModule.getInstance().getMessageRes(forwardMsg.localSessionId, forwardMsg.localMsgID);
            // If the new message did not get at least two resources, null is returned and nothing
            // is copied.
            if (forwardMsgRes != null && forwardMsgRes.size() > 1) {
                // Each new resource takes the server URL of the source resource at the same index
                // and is saved as SUCCESS.
                MessageRes messageRes = forwardMsgRes.get(0);
                messageRes.serverURL = messageResList.get(0).serverURL;
                messageRes.resState = ResState.SUCCESS;
                ChatDAO.updateMessageRes(messageRes);
                MessageRes src_messageRes = forwardMsgRes.get(1);
                src_messageRes.serverURL = messageResList.get(1).serverURL;
                src_messageRes.resState = ResState.SUCCESS;
                ChatDAO.updateMessageRes(src_messageRes);
                // The content is rebuilt from server URLs instead of local paths and saved, and
                // the message is then re-read so the returned object carries it.
                forwardMsg.content = ChatModule.getInstance().generateSourcePicMsgJson(messageRes.serverURL, src_msgRes.dataSize,0,0,src_msgRes.serverURL);
                ChatDAO.updateMessageContent(forwardMsg.localSessionId, forwardMsg.localMsgID, forwardMsg.content);

                ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);
                try {
                    // Only the file of the first resource is copied here.
                    String oldFilePath = messageResList.get(0).savePath;
                    String newFilePath = forwardMsgRes.get(0).savePath;
                    FileUtil.copyFile(oldFilePath, newFilePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return MSG;
            } else {
                return null;
            }
        } else {
            // Single-resource path: a GIF is described with its mime type, any other picture by
            // path and size.
            if (res.mimeType != null && res.mimeType.equals("image/gif")) {
                jsonStr = ChatModule.getInstance().generateGifPicJson(res.savePath, res.dataSize, res.mimeType);
            } else {
                jsonStr = ChatModule.getInstance().generatePicMsgJson(res.savePath, res.dataSize);
            }
            // create target session message
            ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType,
                    receiverId, msg.contentType, jsonStr, 0);
            MessageRes messageRes = (MessageRes) forwardMsg.contentObj;
            // The new resource takes the original's server URL and is saved as SUCCESS before the
            // file copy, so its state is SUCCESS whether or not the copy succeeds.
            messageRes.serverURL = ((MessageRes) msg.contentObj).serverURL;
            messageRes.resState = ResState.SUCCESS;
            ChatDAO.updateMessageRes(messageRes);
            // This choice tests the new resource's mimeType, so any non-empty type, not only GIF,
            // produces the GIF-style JSON.
            if (messageRes.mimeType != null && !messageRes.mimeType.equals("")) {
                forwardMsg.content = ChatModule.getInstance().generateGifPicJson(
                        messageRes.serverURL, messageRes.dataSize, messageRes.mimeType);
            } else {
                forwardMsg.content = ChatModule.getInstance().generatePicMsgJson(
                        messageRes.serverURL, messageRes.dataSize);
            }
            ChatDAO.updateMessageContent(forwardMsg.localSessionId, forwardMsg.localMsgID, forwardMsg.content);
            // The file is copied into the resource path of the re-read message, which is also the
            // object returned.
            ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);
            String oldFilePath = ((MessageRes) msg.contentObj).savePath;
            String newFilePath = ((MessageRes) MSG.contentObj).savePath;
            try {
                FileUtil.copyFile(oldFilePath, newFilePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return MSG;
        }

    }

    @Override
    View getMsgContentView() {
        // The base class gets the picture's parent layout as the message content view.
        return image_parent;
    }
}
