/*
 * List adapter over the ChatSessionMessage list of one session. ItemFactory builds the row views
 * as MessageItem instances by view type, and all of them share one ImageCacher. Mutating methods
 * change the backing list (append, delete by local id, replace, move to end, reset) and then call
 * notifyDataSetChanged. refreshMessageRes reloads image resources from ChatModule and evicts the
 * old cached images. refreshMessageRes and moveItemToLast first check that ChatModule's database
 * is still available. release destroys the image cache and stops any sound playback.
 */
package com.lorretec.eweixin.portalUIPad.item;

import KK.EContentType;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.MessageResPublicSrvMsg;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息（item）构造适配器
 */
public class BaseItemAdapter extends BaseAdapter{

    public static final String TAG = "BaseItemAdapter";

    Context context;
    /**
     * Holds the caller's list object directly: the constructor and setMessages assign it without
     * copying, so outside changes to that list are shown too.
     */
    List<ChatSessionMessage> messageData;

    String localSessionId;

    /**
     * Passed to each created item so it can post events such as adapter refreshes.
     */
    Handler innerHandler;
    ImageCacher imageCacher;

    public BaseItemAdapter(List<ChatSessionMessage> messageData,String localSessionId,Context context,Handler handler){
        this.context = context;
        this.messageData = messageData;
        this.localSessionId = localSessionId;
        this.innerHandler = handler;

        // The cache lives as long as the adapter; release destroys it.
        imageCacher = new ImageCacher();
        imageCacher.init();
    }

    public void release(){
        try{
            imageCacher.destory();
            this.context=null;
            // Stops playback only when the player reports a current path. A failure anywhere in
            // release is logged instead of thrown.
            if(!SoundPlayer.getInstance().getCurrentPlayPath().equals(""))
            {
                SoundPlayer.getInstance().stop();
            }
        }catch(Exception e){
            Log.error(TAG,"",e);
        }
    }

    /**
     * 获取最后一条消息的索引
     * @return 最后一条消息的索引，无消息时为0
     */
    public int getLastIndex()
    {
        // Returns 0 for a null or empty list; otherwise it returns the msgIndex of the last list
        // entry, cast to int.
        int lastMsgIndex=0;
        if(messageData!=null && messageData.size()!=0)
        {
            ChatSessionMessage lastMessage=messageData.get(messageData.size()-1);
            lastMsgIndex=(int)lastMessage.msgIndex;
        }
        return lastMsgIndex;
    }



    public void addMessages(List<ChatSessionMessage> msgList) {
        // Appends in the given order without checking for duplicates.
        messageData.addAll(msgList);
        notifyDataSetChanged();
    }

    /**
     * 根据id删除消息
     * @param msgId 消息id
     */
    public void deleteMessages(int msgId){
        // Removes only the first entry with the matching local id.
        int index = -1;
        for(ChatSessionMessage message : messageData){
            if(message.localMsgID == msgId){
                index = messageData.indexOf(message);
                break;
            }
        }
        if(-1 != index){
            messageData.remove(index);
            notifyDataSetChanged();
        }
    }


    /**
     * For each message matching both the local id and the session, swaps the resource whose resId
     * matches for a fresh copy from ChatModule, so the new file is read instead of a stale cached
     * bitmap.
     */
    public void refreshMessageRes(String localSessionId,int localMsgId,int resId)
    {
        if(ChatModule.getInstance().isDBStillThere())
        {
            for(ChatSessionMessage message : messageData){
                if(message.localMsgID==localMsgId && message.localSessionId.equals(localSessionId) ){
                    // A PicText message with one resource keeps it in contentObj; with several,
                    // each sits in contentObjList.
                    if(message.contentType==EContentType.PicText &&message.contentObj!=null){
                        List<MessageResPTMsg> resList = (List<MessageResPTMsg>) message.contentObjList ;
                        if(resList.size()==1)
                        {
                            MessageRes res = (MessageRes) message.contentObj;
                            if(res != null && res.resId==resId){
                                //重新读取资源，并清除旧图片缓存
                                MessageRes tmpRes=new MessageRes();
                                // Reloads the resource and evicts the old file path from the image
                                // cache.
                                tmpRes=ChatModule.getInstance().getMessageRes(localSessionId,localMsgId,resId);
                                message.contentObj=tmpRes;
                                imageCacher.removeFromCache(res.savePath);
                            }
                        }else
                        {
                            // Rebuilds the list in the same order, replacing only the matching
                            // entries' resources.
                            List<MessageResPTMsg> res_new_list=new ArrayList<MessageResPTMsg>();
                            for(MessageResPTMsg m:resList)
                            {
                                MessageRes res = m.res;
                                if(res != null && res.resId==resId){
                                    MessageRes tmpRes=new MessageRes();
                                    tmpRes=ChatModule.getInstance().getMessageRes(localSessionId,localMsgId,resId);
                                    m.res=tmpRes;
                                    //清除旧图片缓存
                                    imageCacher.removeFromCache(res.savePath);
                                }
                                res_new_list.add(m);
                            }
                            message.contentObjList=res_new_list;
                        }
                    }
                    else if(message.contentType==EContentType.SrvPicText&&message.contentObj!=null)
                    {
                        MessageResPublicSrvMsg[] publicServiceMessage=(MessageResPublicSrvMsg[])(MessageResPublicSrvMsg[])message.contentObj ;
                        for(MessageResPublicSrvMsg m:publicServiceMessage)
                        {
                            // Stops at the first public-service entry whose resource id matches.
                            if(m.res.resId==resId)
                            {
                                m.res = ChatModule.getInstance().getMessageRes(localSessionId, localMsgId, resId) ;
                                imageCacher.removeFromCache(m.res.savePath);
                                break;
                            }
                        }
                    }
                }
            }
            // Notifies even when nothing matched.
            notifyDataSetChanged();
        }
    }

    /**
     * 根据聊天消息id替换适配器中的一条消息
     * @param msgId 聊天消息id
     * @param newMsg 消息
     * @return 被替换消息的索引，未找到时为-1
     */
    public int ChatDataByMsgId(int msgId,ChatSessionMessage newMsg){
        int index = -1;
        for(ChatSessionMessage message : messageData){
            // Entries can share a localMsgID but differ in multiMessageIndex; only the entry with
            // the new message's index is replaced.
            if(message.localMsgID==msgId && message.multiMessageIndex==newMsg.multiMessageIndex){
                index = messageData.indexOf(message);
                break;
            }
        }
        if(-1 != index){
            messageData.set(index,newMsg);
            notifyDataSetChanged();
        }
        return index;
    }

    /**
     * 将指定id的消息放入到消息列表末尾
     * @param localMsId 消息id
     * @return 消息索引
     */
    public int moveItemToLast(int localMsId) {
        // Returns the msgIndex of the message reloaded from the database, or 0 if it was not found
        // or the database is gone.
        int index = -1;
        int i =0;
        if(ChatModule.getInstance().isDBStillThere())
        {
            for(ChatSessionMessage message : messageData){
                if(message.localMsgID == localMsId){
                    index = messageData.indexOf(message);
                    break;
                }
            }
            if(-1 != index){
                messageData.remove(index);
                String sessionId=localSessionId;
                // Database lookups use the mapped session id, e.g. "3_x" becomes "7_x".
                sessionId=fitSigServiceSession(sessionId);
                // The message is read again from the database and appended, so it shows its latest
                // state at the end.
                ChatSessionMessage chatMsg = ChatModule.getInstance().getSessionMessageByMsgID(sessionId,localMsId);
                messageData.add(chatMsg);
                notifyDataSetChanged();
                i = (int)chatMsg.msgIndex;
            }
        }

        return i;
    }

    public String fitSigServiceSession(String localSessionId){
        // Only ids beginning with "3_" are rewritten, keeping only the second underscore part:
        // "3_a_b" becomes "7_a". Other ids are returned unchanged.
        if(localSessionId.startsWith("3_")){
            String[] parts = localSessionId.split("_");
            localSessionId = "7" + "_" + parts[1];
        }
        return localSessionId;
    }

    /**
     * 重置消息列表
     * @param messages 新的消息列表
     */
    public void setMessages(List<ChatSessionMessage> messages) {
        // Empties the old list object before switching to the new one, so any other holder of the
        // old list sees it cleared.
        messageData.clear();
        messageData = messages;
        notifyDataSetChanged();
    }

    /**
     * 向消息列表中添加一条消息
     * @param msg 消息
     */
    public void addMessage(ChatSessionMessage msg)
    {
        messageData.add(msg);
        notifyDataSetChanged();
    }

    /**
     * 设置搜索索引
     * @param msgIndex 消息索引
     */
    public void setSearchIndex(float msgIndex)
    {
        // Flags only the first message whose msgIndex equals the given value; flags are never
        // cleared here.
        for(ChatSessionMessage message : messageData){
            if(message.msgIndex == msgIndex){
                message.fromSearch = true ;
                break ;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // One view type per SupportedItemType value, so ItemFactory's getItemViewType must return
        // a value below this count.
        return ItemFactory.SupportedItemType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        ChatSessionMessage msg = messageData.get(position);
        return ItemFactory.getInstance().getItemViewType(msg);
    }

    @Override
    public int getCount() {
        return messageData.size();
    }

    @Override
    public Object getItem(int position) {
        return messageData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever messages are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatSessionMessage msg = messageData.get(position);
        //获取前一条消息的发送时间
        if(position==0)
        {
            // The first row has no predecessor, so it gets a time 500 before its own, e.g.
            // sendTime 10000 gives 9500.
            msg.previousMsgTime =  msg.sendTime-500;
        }
        else
        {
            ChatSessionMessage previousMsg = messageData.get(position-1);
            msg.previousMsgTime = previousMsg.sendTime;
        }

        // A recycled view comes from the same view type, so casting it to MessageItem and
        // redrawing it with this message is valid.
        if(convertView == null){
            MessageItem item = ItemFactory.getInstance().getItem(msg,innerHandler);
            item.setImageCacher(imageCacher);
            convertView = item;
        }

        MessageItem item = (MessageItem)convertView;
        // Drawn on every call, because a reused view still shows the previous message.
        item.draw(msg);

        return convertView;
    }


}
