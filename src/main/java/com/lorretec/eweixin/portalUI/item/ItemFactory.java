/*
 * Chooses how each chat message is displayed: getItem builds a concrete MessageItem for a
 * ChatSessionMessage, and getItemViewType returns the matching SupportedItemType ordinal. Both
 * first handle a P2P message the current user sent to themselves. When CheckIsFromPC is true they
 * show it as received, otherwise as sent, and they write that back into msg.localMsgType. Both
 * then branch on localMsgType (send, receive, resource error, anything else as an event) and on
 * contentType. One eagerly created instance holds the Context stored by init, and every item built
 * later is given that Context, so until init runs items are built with a null Context. The two
 * methods repeat the same decision tree, so a new content type needs a branch in both.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EContentType;
import KK.EMessageSessionType;

import android.content.Context;
import android.os.Handler;

import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.MessageResPublicSrvMsg;

import java.util.List;

/**
 * 消息展示栏Item 工厂类
 *
 */
public class ItemFactory {
    /**
     * Created when the class loads; the private constructor keeps this the single instance that
     * getInstance hands out.
     */
    static  private ItemFactory builder = new ItemFactory();

    public static ItemFactory getInstance(){

        return builder;
    }

    private ItemFactory(){

    }

    /**
     * Package-private and unset until init runs; passed to every item that getItem creates
     * afterwards.
     */
    Context context;

    /**
     * Replaces the stored Context; only getItem calls made after this pass the new one to the
     * items they build.
     */
    public void init(Context context){

        this.context = context;

    }

    /**
     * Returns a new item on each call. It returns null when a sent message has a content type with
     * no send branch, for example a sent AppMsg. The handler is attached only to a non-null item.
     */
    public MessageItem getItem(ChatSessionMessage msg,Handler handler){

        MessageItem item = null;

        // A self-chat message is a P2P message whose sender and receiver are both the current
        // user. It goes to the receiving side when it came from the PC and to the sending side
        // otherwise. localMsgType is overwritten on msg itself, so callers see the changed value
        // afterwards.
        if (msg.messageSessionType==EMessageSessionType.P2P&&
                msg.receiverId==UserManager.getInstance().getCurrUserID()&&
                msg.senderId==UserManager.getInstance().getCurrUserID()&&
                msg.messageSessionType==EMessageSessionType.P2P){

            if(msg.CheckIsFromPC()) {
                msg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE;
            }else{
                msg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_SEND;
            }

        }

        if(msg.localMsgType==ChatSessionMessage.LOCAL_MSG_TYPE_SEND){ //发出的消息


            if(msg.contentType== EContentType.Sound){
                item = new SoundItemSend(context);
            }else if(msg.contentType== EContentType.PicText){


                // PicText keeps its entries in contentObjList, which is cast unchecked to a list
                // of MessageResPTMsg. One entry of type 1 gives a picture item, and one entry of
                // any other type gives a text item. Zero or several entries give the multi item;
                // for example, 3 entries give MultiTPItemSend.
                List<MessageResPTMsg> ptMsgList = (List<MessageResPTMsg>)msg.contentObjList;
                if(ptMsgList.size()==1){

                    if(ptMsgList.get(0).type==1){//单图文消息
                        item = new PicItemSend(context);
                    }else{
                        item = new TextItemSend(context);
                    }

                }else{
                    item = new MultiTPItemSend(context);
                }


            }else if(msg.contentType==EContentType.UrlCard){
                item = new CardItemSend(context);
            }else if (msg.contentType == EContentType.File){
                item = new FileItemSend(context);
            }else if (msg.contentType == EContentType.RedPacket){
                item = new RedPacketItemSend(context);
            }else if (msg.contentType==EContentType.Location){
                item = new LocationMsgItemSend(context);
            }else if (msg.contentType==EContentType.ChatMsgCustomEmoji){
                item = new EmoticonItemSend(context);
            }else if (msg.contentType ==EContentType.Reply){
                item = new ReplyItemSend(context);
            }else if (msg.contentType == EContentType.GroupInfoShare){
                item = new GroupShareItemSend(context);
            }



        }else if(msg.localMsgType==ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE){ //接收并且没有问题的消息

            if(msg.contentType== EContentType.Sound){
                item = new SoundItemReceive(context);
            }else if(msg.contentType== EContentType.PicText){

                // Same rule as on the send side; for example, a single entry of type 2 gives
                // TextItemReceive.
                List<MessageResPTMsg> ptMsgList = (List<MessageResPTMsg>)msg.contentObjList;
                if(ptMsgList.size()==1){

                    if(ptMsgList.get(0).type==1){//单图文消息
                        item = new PicItemReveive(context);
                    }else{
                        item = new TextItemReceive(context);
                    }

                }else{
                    item = new MultiTPItemReceive(context);
                }


            }else if(msg.contentType== EContentType.AppMsg){
                item = new AppMessageItem(context);
            }else if(msg.contentType==EContentType.UrlCard){
                item = new CardItemReceive(context);
            }else if (msg.contentType == EContentType.RedPacket){
                item = new RedPacketItemReceive(context);
            }else if (msg.contentType==EContentType.Location){
                item = new LocationMsgItemReceive(context);
            }else if(msg.contentType==EContentType.File){
                item = new FileItemReceive(context);
            }else if (msg.contentType ==EContentType.Reply){
                item = new ReplyItemReceive(context);
            }else if (msg.contentType == EContentType.GroupInfoShare){
                item = new GroupShareItemReceive(context);
            }else if (msg.contentType==EContentType.ChatMsgCustomEmoji){
                item = new EmoticonItemReceive(context);
            }else{ //认为是公共服务消息

                // Every received content type without its own branch lands here, and contentObj
                // must then be a MessageResPublicSrvMsg array or the cast throws
                // ClassCastException. Exactly one element gives the single-content item; any other
                // length, 0 included, gives the multi-content item.
                MessageResPublicSrvMsg res[] = (MessageResPublicSrvMsg[])msg.contentObj;
                if(res.length==1){
                    item = new PublicServSingleContentItem(context);
                }else{
                    item = new PublicServMultiContentItem(context);
                }

            }


        }else if(msg.localMsgType==ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR){ //消息资源有错误

            // A resource error gets one item whatever its direction or content type.
            item = new ResErrorItem(context);

        }else{//事件
            // Any localMsgType other than send, receive or resource error is drawn as an event
            // item.
            item = new EventItem(context);
        }

        // Null here only comes from a sent content type that no send branch matched.
        if(item!=null){
            item.setHandler(handler);
        }

        return item;
    }

    /**
     * Returns the SupportedItemType ordinal for the item getItem would build, so the values depend
     * on the order of the enum constants: reordering them changes the numbers returned. The
     * ITEM_EVENT default stays when localMsgType matches none of the three handled kinds.
     */
    public int getItemViewType(ChatSessionMessage msg){

        int type = SupportedItemType.ITEM_EVENT.ordinal();

        // Same self-chat rewrite of msg.localMsgType as in getItem, done here too so this method
        // gives the same side whichever of the two runs first.
        if (msg.receiverId==UserManager.getInstance().getCurrUserID()&&
                msg.senderId==UserManager.getInstance().getCurrUserID()&&
                msg.messageSessionType==EMessageSessionType.P2P){

            if(msg.CheckIsFromPC()) {
                msg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE;
            }else{
                msg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_SEND;
            }

        }

        if(msg.localMsgType==ChatSessionMessage.LOCAL_MSG_TYPE_SEND){ //发出的消息


            if(msg.contentType== EContentType.Sound){
                type = SupportedItemType.ITEM_SOUND_SEND.ordinal();
            }else if(msg.contentType== EContentType.PicText){

                // Same PicText rule as getItem: one entry of type 1 gives ITEM_PIC_SEND, and one
                // entry of another type gives ITEM_TEXT_SEND. Any other count gives
                // ITEM_IM_MULTI_TP_SEND.
                List<MessageResPTMsg> ptMsgList = (List<MessageResPTMsg>)msg.contentObjList;
                if(ptMsgList.size()==1){

                    if(ptMsgList.get(0).type==1){//单图文消息
                        type = SupportedItemType.ITEM_PIC_SEND.ordinal();
                    }else{
                        type = SupportedItemType.ITEM_TEXT_SEND.ordinal();
                    }

                }else{
                    type = SupportedItemType.ITEM_IM_MULTI_TP_SEND.ordinal();
                }

            }else if(msg.contentType== EContentType.UrlCard){
                type = SupportedItemType.ITEM_CARD_SEND.ordinal();
            }else if (msg.contentType == EContentType.RedPacket){
                type = SupportedItemType.ITEM_REDPACKET_SEND.ordinal();
            }else if (msg.contentType == EContentType.Location){
                type = SupportedItemType.ITEM_LOCATION_SEND.ordinal();
            }else if (msg.contentType==EContentType.ChatMsgCustomEmoji){
                type = SupportedItemType.ITEM_EMOTICON_SEND.ordinal();
            }else if (msg.contentType==EContentType.Reply){
                type = SupportedItemType.ITEM_REPLY_SEND.ordinal();
            }else if (msg.contentType == EContentType.GroupInfoShare){
                type = SupportedItemType.ITEM_GROUPSHARE_SEND.ordinal();
            }else{
                // Every other sent content type, File included, gets ITEM_FILE_SEND here, while
                // getItem builds FileItemSend only for File.
                type = SupportedItemType.ITEM_FILE_SEND.ordinal();
            }




        }else if(msg.localMsgType==ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE){ //接收并且没有问题的消息

            if(msg.contentType== EContentType.Sound){
                type = SupportedItemType.ITEM_SOUND_RECEIVE.ordinal();
            }else if(msg.contentType== EContentType.PicText){

                List<MessageResPTMsg> ptMsgList = (List<MessageResPTMsg>)msg.contentObjList;
                if(ptMsgList.size()==1){

                    if(ptMsgList.get(0).type==1){//单图文消息
                        type = SupportedItemType.ITEM_PIC_RECEIVE.ordinal();
                    }else{
                        type = SupportedItemType.ITEM_TEXT_RECEIVE.ordinal();
                    }

                }else{
                    type = SupportedItemType.ITEM_IM_MULTI_TP_RECEIVE.ordinal();
                }


            }else if(msg.contentType== EContentType.AppMsg){
                type = SupportedItemType.ITEM_APP_MESSAGE.ordinal();
            }else if(msg.contentType==EContentType.UrlCard){
                type = SupportedItemType.ITEM_CARD_RECEIVE.ordinal();
            }else if (msg.contentType == EContentType.RedPacket){
                type = SupportedItemType.ITEM_REDPACKET_RECEIVE.ordinal();
            }else if (msg.contentType == EContentType.Location){
               type = SupportedItemType.ITEM_LOCATION_RECEIVE.ordinal();
            }else if (msg.contentType==EContentType.File){
                type = SupportedItemType.ITEM_FILE_RECEIVE.ordinal();
            }else if(msg.contentType==EContentType.ChatMsgCustomEmoji){
                type = SupportedItemType.ITEM_EMOTICON_RECEIVE.ordinal();
            }else if(msg.contentType==EContentType.Reply){
                type=SupportedItemType.ITEM_REPLY_RECEIVE.ordinal();
            }else if (msg.contentType==EContentType.GroupInfoShare){
                type = SupportedItemType.ITEM_GROUPSHARE_RECEIVE.ordinal();
            }else{ //认为是公共服务消息

                // Mirrors the public-service fallback in getItem: length 1 gives
                // IIEM_SERV_SINGLE_TP, and any other length gives ITEM_SERV_MULTI_TP.
                MessageResPublicSrvMsg res[] = (MessageResPublicSrvMsg[])msg.contentObj;
                if(res.length==1){
                    type = SupportedItemType.IIEM_SERV_SINGLE_TP.ordinal();
                }else{
                    type = SupportedItemType.ITEM_SERV_MULTI_TP.ordinal();
                }



            }


        }else if(msg.localMsgType==ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR){ //消息资源有错误

            type = SupportedItemType.ITEM_RES_ERROR.ordinal();

        }

        return type;
    }

    // 类型区分(包括消息，事件等)
    enum SupportedItemType{

        /**
         * 普通文字消息 - 发出
         */
        ITEM_TEXT_SEND,
        /**
         * 普通文字消息 - 接收
         */
        ITEM_TEXT_RECEIVE,
        /**
         * 普通图片+文字消息 - 发出
         */
        ITEM_PIC_SEND,
        /**
         * 普通图片+文字消息 - 接收
         */
        ITEM_PIC_RECEIVE,
        /**
         * 语音消息 - 发出
         */
        ITEM_SOUND_SEND,
        /**
         * 语音消息 - 接收
         */
        ITEM_SOUND_RECEIVE,
        /**
         * 文件消息 - 发出
         */
        ITEM_FILE_SEND,
        /**
         * 文件消息 - 接收
         */
        ITEM_FILE_RECEIVE,
        /**
         * 超链接消息 - 发出
         */
        ITEM_CARD_SEND,
        /**
         * 超链接消息 - 接收
         */
        ITEM_CARD_RECEIVE,
        /**
         * 消息的多媒体资源错误
         */
        ITEM_RES_ERROR,
        /**
         * 事件消息
         */
        ITEM_EVENT,
        /**
         * App消息 - 接收
         */
        ITEM_APP_MESSAGE,
        /**
         * 公共服务消息 - 单内容
         */
        IIEM_SERV_SINGLE_TP,
        /**
         * 公共服务消息 - 多内容
         */
        ITEM_SERV_MULTI_TP,
        /**
         * EWeixin 图文消息（多图文消息）- 发出
         */
        ITEM_IM_MULTI_TP_SEND,
        /*
        * EWeixin 图文消息（多图文消息）- 接收
        * */
        ITEM_IM_MULTI_TP_RECEIVE,

        /**
         * 红包 - 发出
         */
        ITEM_REDPACKET_SEND,
        /*
        * 红包消息 - 接收
        * */
        ITEM_REDPACKET_RECEIVE,

        /**
         * 定位 - 发出
         */
        ITEM_LOCATION_SEND,

        /**
         * 定位- 接收
         */
        ITEM_LOCATION_RECEIVE,

        /**
         * 回复消息---发出
         */
        ITEM_REPLY_SEND,

        /**
         * 回复消息---接收
         */
        ITEM_REPLY_RECEIVE,

        //自定义表情item--发出
        ITEM_EMOTICON_SEND,

        //自定义表情item--接收
        ITEM_EMOTICON_RECEIVE,

        //群名片item--发出
        ITEM_GROUPSHARE_SEND,
        //群名片item--接收
        ITEM_GROUPSHARE_RECEIVE;


    }


}
