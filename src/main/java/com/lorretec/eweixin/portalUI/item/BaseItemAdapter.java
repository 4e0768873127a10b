/*
 * Backs a chat message list, handing each row a MessageItem view that ItemFactory builds for that
 * row's view type and then calling draw on it. It holds the list of ChatSessionMessage objects
 * given by the caller, and its add, delete, replace and move methods each call
 * notifyDataSetChanged when they change the list. refreshMessageRes re-reads a message's resources
 * from ChatModule and evicts stale images from the one ImageCacher that every row shares. In
 * multi-select mode a checkbox on each eligible row writes into a set of checked messages, which
 * getCheckItem reads back in list order. release frees the cache and stops any playing sound.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EContentType;
import KK.EMessageSessionType;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResEmoticon;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.MessageResPublicSrvMsg;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BaseItemAdapter extends BaseAdapter {

    public static final String TAG = "BaseItemAdapter";
    /**
     * This is the caller's own list object, not a copy, so the adds and removes below change it
     * too.
     */
    List<ChatSessionMessage> messageData;
    Context context;
    /**
     * One cacher serves the whole adapter and is handed to every row view created in getView.
     */
    ImageCacher imageCacher;
    String localSessionId;
    Handler innerHandler;

    /**
     * Passed unchanged to every MessageItem.draw call.
     */
    boolean isFormPulgin=false;
    boolean isMoreMode=false; //  多选模式
    private HashSet<ChatSessionMessage> checkedMsgs = new HashSet<ChatSessionMessage>(); // 多选模式下勾选的消息

    private ChatSession session;

    public BaseItemAdapter(List<ChatSessionMessage> messages, String localSessionId, Context context,
                           Handler handler) {
        this.context = context;
        this.messageData = messages;
        this.localSessionId = localSessionId;
        this.innerHandler = handler;
        this.imageCacher = new ImageCacher();
        this.imageCacher.init();
        // Looked up once here; the multi-select check in getView reads its sessionType.
        session = ChatModule.getInstance().getSessionInfo(this.localSessionId);
    }

    public void setMoreMode(boolean flag) {
        this.isMoreMode = flag;
    }

    /**
     * Nulls the context and stops sound only if a playback path is set; any error is logged, not
     * thrown.
     */
    public void release() {
        try {
            this.imageCacher.destory();
            this.context = null;
            if (!SoundPlayer.getInstance().getCurrentPlayPath().equals("")) {
                SoundPlayer.getInstance().stop();
            }
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    /**
     * Returns the msgIndex of the last element cast to int, or 0 for a null or empty list. The
     * list order, not the largest index, decides which message is last.
     */
    public int getLastIndex() {

        int lastMsgIndex = 0;

        if (messageData == null || messageData.size() == 0)
            return lastMsgIndex;

        ChatSessionMessage lastMessage = messageData.get(messageData.size() - 1);
        lastMsgIndex = (int) lastMessage.msgIndex;

        return lastMsgIndex;
    }


    /**
     * Appends without the duplicate check that addMessage performs.
     */
    public void addMessages(List<ChatSessionMessage> msgList) {
        messageData.addAll(msgList);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first message whose localMsgID matches; when none matches, nothing is
     * removed or notified.
     */
    public void deleteMessages(int msgId) {

        int index = -1;

        for (ChatSessionMessage message : messageData) {
            if (message.localMsgID == msgId) {
                index = messageData.indexOf(message);
                break;
            }
        }

        if (-1 != index) {
            messageData.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * For each message matching both ids, reloads the changed resource from ChatModule and evicts
     * the cached image so the row loads the new file. Returns early if the database is gone, and
     * notifies even when no message matched.
     */
    public void refreshMessageRes(String localSessionId, int localMsgID, int resId) {
        if (!ChatModule.getInstance().isDBStillThere()) {
            return;
        }

        for (ChatSessionMessage message : messageData) {
            if (message.localMsgID == localMsgID && message.localSessionId.equals(localSessionId)) {
                // A PicText message with one entry keeps its resource in contentObj; with several,
                // each MessageResPTMsg in contentObjList carries its own res.
                if (message.contentType == EContentType.PicText) {
                    if (message.contentObj == null) {
                        continue;
                    }

                    List<MessageResPTMsg> resList = (List<MessageResPTMsg>) message.contentObjList;

                    if (resList.size() == 1) {
                        MessageRes res = (MessageRes) message.contentObj;
                        if (res != null && res.resId == resId) {
                            MessageRes tmpRes = new MessageRes();
                            tmpRes = ChatModule.getInstance().getMessageRes(localSessionId, localMsgID, resId);
                            message.contentObj = tmpRes;
                            this.imageCacher.removeFromCache(res.savePath);
                        }
                    } else {
                        // Holds the same entries in the same order, with the res of matching
                        // entries replaced.
                        List<MessageResPTMsg> resNewList = new ArrayList<>();
                        for (MessageResPTMsg tmpPTMsg : resList) {
                            MessageRes res = tmpPTMsg.res;
                            if (res != null && res.resId == resId) {
                                MessageRes tmpRes = new MessageRes();
                                tmpRes = ChatModule.getInstance().getMessageRes(localSessionId, localMsgID, resId);
                                tmpPTMsg.res = tmpRes;
                                this.imageCacher.removeFromCache(res.savePath);
                            }
                            resNewList.add(tmpPTMsg);
                        }
                        message.contentObjList = resNewList;
                    }
                } else if (message.contentType == EContentType.SrvPicText) {

                    if (message.contentObj == null) {
                        continue;
                    }

                    // Public-service messages hold an array, and only its first entry with this
                    // resource id is reloaded.
                    MessageResPublicSrvMsg[] publicServiceMessage = (MessageResPublicSrvMsg[]) message.contentObj;
                    for (MessageResPublicSrvMsg m : publicServiceMessage) {
                        if (m.res.resId == resId) {
                            m.res = ChatModule.getInstance().getMessageRes(localSessionId, localMsgID, resId);
                            this.imageCacher.removeFromCache(m.res.savePath);
                            break;
                        }
                    }
                } else if (message.contentType == EContentType.UrlCard) {
                    // UrlCard reloads the given resId without comparing it to the current
                    // resource's id.
                    MessageRes res = (MessageRes) message.contentObj;
                    if (res != null && !TextUtils.isEmpty(res.savePath)) {
                        this.imageCacher.removeFromCache(res.savePath);
                    }
                    message.contentObj = ChatModule.getInstance().getMessageRes(localSessionId, localMsgID, resId);
                } else if (message.contentType == EContentType.ChatMsgCustomEmoji) {
                    MessageResEmoticon res = (MessageResEmoticon) message.contentObj;
                    if (res == null) {
                        continue;
                    }

                    // The emoticon object is kept; only its state, path and MIME type are copied
                    // from the reloaded resource.
                    MessageRes messageRes = ChatModule.getInstance().getMessageRes(localSessionId, localMsgID, resId);
                    res.resState = messageRes.resState;
                    res.savePath = messageRes.savePath;
                    res.mimeType = messageRes.mimeType;
                    message.contentObj = res;
                    Log.debug("===", "refreshMessageRes savepath = " + res.savePath);

                    if (res != null && !TextUtils.isEmpty(res.savePath)) {
                        this.imageCacher.removeFromCache(res.savePath);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the row whose localMsgID and multiMessageIndex both match. Returns its position, or
     * -1 with no redraw when there is no such row.
     */
    public int ChatDataByMsgId(int localMsgID, ChatSessionMessage message1) {

        int index = -1;

        for (ChatSessionMessage message : messageData) {
            if (message.localMsgID == localMsgID && message.multiMessageIndex == message1.multiMessageIndex) {
                index = messageData.indexOf(message);
                break;
            }
        }

        if (-1 != index) {
            messageData.set(index, message1);
            notifyDataSetChanged();
        }
        return index;
    }

    /**
     * Takes the message out of its place, reloads it from ChatModule and appends it at the end,
     * returning its msgIndex as an int. Returns 0 when the database is gone or the id is not in
     * the list.
     */
    public int moveItemToLast(int localMsID) {

        int index = -1;
        int lastIndex = 0;

        if(!ChatModule.getInstance().isDBStillThere()){
            return lastIndex;
        }

        for (ChatSessionMessage message : messageData) {
            if (message.localMsgID == localMsID) {
                index = messageData.indexOf(message);
                break;
            }
        }

        if (-1 != index) {
            messageData.remove(index);
            String sess_id = localSessionId;
            sess_id = fitSigServiceSession(sess_id);
            ChatSessionMessage chatMsg = ChatModule.getInstance().getSessionMessageByMsgID(sess_id, localMsID);
            messageData.add(chatMsg);
            notifyDataSetChanged();
            lastIndex = (int) chatMsg.msgIndex;
        }

        return lastIndex;
    }


    /**
     * Returns the id unchanged. moveItemToLast passes its session id through it before the
     * database lookup, and being public it can be overridden.
     */
    public String fitSigServiceSession(String sess_id) {
        return sess_id;
    }

    /**
     * Empties the current list object in place before taking the new one, so any other holder of
     * the old list also sees it emptied.
     */
    public void setMessages(List<ChatSessionMessage> messages) {
        messageData.clear();
        messageData = messages;
        notifyDataSetChanged();
    }

    /**
     * Skips a message whose localMsgID is already present, for example one delivered twice; the
     * check scans the whole list.
     */
    public void addMessage(ChatSessionMessage msg) {
        for (ChatSessionMessage message : messageData) {
            if(message.localMsgID == msg.localMsgID){
                return ;
            }
        }
        messageData.add(msg);
        notifyDataSetChanged();
    }

    /**
     * Flags only the first message whose msgIndex equals the value exactly.
     */
    public void setSearchIndex(float msgIndex) {
        for (ChatSessionMessage message : messageData) {
            if (message.msgIndex == msgIndex) {
                message.fromSearch = true;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the number of SupportedItemType values; every type that getItemViewType returns must
     * be below this count for row recycling to work.
     */
    @Override
    public int getViewTypeCount() {
        return ItemFactory.SupportedItemType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        ChatSessionMessage msg = messageData.get(position);
        return ItemFactory.getInstance().getItemViewType(msg);
    }

    @Override
    public int getCount() {
        return messageData == null ? 0 : messageData.size();
    }

    @Override
    public Object getItem(int position) {
        return messageData.get(position);
    }

    /**
     * Positions serve as ids, so an id changes when rows above it are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatSessionMessage msg = messageData.get(position);

        // previousMsgTime is rewritten on every bind from the row above. The first row gets its
        // own sendTime minus 500, so 10000 gives 9500.
        if (position == 0) msg.previousMsgTime = msg.sendTime - 500L;
        else {
            ChatSessionMessage previousMsg = messageData.get(position - 1);
            msg.previousMsgTime = previousMsg.sendTime;
        }

        // The list passes back only views of the same view type, so a recycled view is reused as
        // it is and just redrawn.
        if (convertView == null) {
            MessageItem item = ItemFactory.getInstance().getItem(msg, innerHandler);
            item.setImageCacher(imageCacher);
            convertView = item;
        }

        // The checkbox is hidden first and shown only when the message state, the session type and
        // the content type all qualify, so a reused row never keeps the last message's visibility.
        // Any failure here, such as a null session, is swallowed and the row is still drawn.
        if (isMoreMode) {
            try {
                CheckBox cb = (CheckBox) convertView.findViewById(R.id.more_select_cb);
                if (cb != null) {
                    cb.setVisibility(View.GONE);
                    if((msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS
                            || msg.msgStats == ChatSessionMessage.MSG_STATS_RECEIVED
                            || msg.msgStats == 4)
                            && (session.sessionType == EMessageSessionType.Broadcast
                            || session.sessionType == EMessageSessionType.Discuss
                            || session.sessionType == EMessageSessionType.Group
                            || session.sessionType == EMessageSessionType.P2P)
                            && (msg.contentType == EContentType.File
                                || msg.contentType == EContentType.PicText
                                || msg.contentType == EContentType.Picture
                                || msg.contentType == EContentType.Text
                                || msg.contentType == EContentType.Sound
                                || msg.contentType == EContentType.UrlCard
                                || msg.contentType == EContentType.Location
                                || msg.contentType == EContentType.Reply
                                || msg.contentType == EContentType.ChatMsgCustomEmoji
                                || msg.contentType == EContentType.GroupInfoShare
                                || msg.contentType == EContentType.RedPacket
                            ))
                    {
                        cb.setVisibility(View.VISIBLE);
                    }
                    // The checked state belongs to the message, not to the row view that the list reuses.
                    final ChatSessionMessage checkMsg = msg;
                    // The old listener is detached before setChecked; otherwise restoring this
                    // message's state would fire the previous message's listener and change the
                    // checked set.
                    cb.setOnCheckedChangeListener(null);
                    cb.setChecked(checkedMsgs.contains(msg));
                    cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                checkedMsgs.add(checkMsg);
                            } else {
                                checkedMsgs.remove(checkMsg);
                            }
                        }
                    });
                }
            } catch (Exception e) {
            }
        }
        MessageItem item = (MessageItem) convertView;
        // Every bind redraws the row, whether its view is new or recycled.
        item.draw(msg, isFormPulgin);

        return convertView;
    }

    public void setItemForm(boolean flag){
        this.isFormPulgin=flag;
    }

    /**
     * Keeps the list order and leaves out checked messages that are no longer in the list.
     */
    public List<ChatSessionMessage> getCheckItem(){
        List<ChatSessionMessage> msgs = new ArrayList<>();
        for (ChatSessionMessage m : messageData) {
            if (checkedMsgs.contains(m)) {
                msgs.add(m);
            }
        }
        return msgs;
    }

}
