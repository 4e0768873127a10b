/*
 * Chooses, for one chat message, which message item to build and which numeric view type to
 * report. Both methods use the same decision tree: first the message's local direction (send,
 * receive, resource error, or anything else as an event), then its content type, then the number
 * of parts for picture-text and public-service content. One shared instance is used, and init must
 * store a Context before getItem, because every item is built with that field. Both methods can
 * rewrite msg.localMsgType on the message they are given.
 */
package com.lorretec.eweixin.portalUIPad.item;

import KK.EContentType;
import KK.EMessageSessionType;

import android.content.Context;
import android.os.Handler;

import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.MessageResPublicSrvMsg;

import java.util.List;

public class ItemFactory {
	/**
	 * getItemViewType returns these constants' ordinals, counted from 0 in declaration order, so
	 * ITEM_TEXT_SEND is 0 and ITEM_LOCATION_RECEIVE is 20. Inserting or reordering a constant
	 * changes the number of every constant after it.
	 */
	enum SupportedItemType{
		ITEM_TEXT_SEND,//发送文本
		ITEM_TEXT_RECEIVE,//接收文本
		ITEM_PIC_SEND,//发送图片
		ITEM_PIC_RECEIVE,//接收图片
		ITEM_SOUND_SEND,//发送声音
		ITEM_SOUND_RECEIVE,//接收声音
		ITEM_FILE_SEND,//发送文件
		ITEM_FILE_RECEIVE,//接收文件
		ITEM_CARD_SEND,//发送卡片消息
		ITEM_CARD_RECEIVE,//接收卡片消息
		ITEM_RES_ERROR,//检测消息资源出错
		ITEM_EVENT, //事件类型消息
		ITEM_APP_MESSAGE, //应用通知
		IIEM_SERV_SINGLE_TP, //图文混合单条消息（公共号）
		ITEM_SERV_MULTI_TP, //图文混合多条消息(公共号)
		ITEM_IM_MULTI_TP_SEND,//发送图文混合（IM）多条消息
		ITEM_IM_MULTI_TP_RECEIVE,//接收图文混合（IM）多条消息


		ITEM_REDPACKET_SEND,//发送红包
		ITEM_REDPACKET_RECEIVE,//接收红包

		ITEM_LOCATION_SEND, //发送位置消息
		ITEM_LOCATION_RECEIVE, //接收位置消息
	}
	
	/**
	 * Created when the class loads, so getInstance never returns null, and the private constructor
	 * allows no second instance from outside.
	 */
	private static ItemFactory builder = new ItemFactory();
	private ItemFactory(){
	}
	public static ItemFactory getInstance(){
		return builder;
	}
	
	/**
	 * Stays null until init runs. getItem passes it unchanged to each item constructor, and a
	 * later init affects only items built after it.
	 */
	Context context;
	public void init(Context context){
		this.context = context;
	}

	/**
	 * Builds a new item on every call and attaches handler to it. In the send branch, a content
	 * type not tested below, for example AppMsg, leaves item null, and null is returned.
	 */
	public MessageItem getItem(ChatSessionMessage msg,Handler handler){
		MessageItem item = null;
		
		// When the current user sent a P2P message to themselves, the device decides its side: a
		// message from PC counts as received, any other as sent. This runs before the direction
		// test, so it overrides the localMsgType the message held.
		if ((msg.messageSessionType == EMessageSessionType.P2P)
				&& msg.receiverId == UserManager.getInstance().getCurrUserID()
				&& msg.senderId == UserManager.getInstance().getCurrUserID()
				&& msg.messageSessionType == EMessageSessionType.P2P)
		{
			// 0: 发送  1: 接收
			if (msg.CheckIsFromPC()){
				msg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE;
			} else {
				msg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_SEND;
			}
		}
		
		if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_SEND){
			if(msg.contentType == EContentType.Sound){
				item = new SoundItemSend(context);
			}else if(msg.contentType == EContentType.PicText){
				// Only a list of exactly one entry counts as a single message. An empty list, like
				// a list of two or more entries, goes to the multi-part item. An entry type of 1
				// means picture, and any other value means text.
				List<MessageResPTMsg> ptMsgList = (List<MessageResPTMsg>)msg.contentObjList;
				//判断是什么类型 ？ 1、单条文本消息  2、单条图片消息  3、混合多条图文消息
				if(ptMsgList.size() == 1){//单条消息
					if(ptMsgList.get(0).type == 1){//是图片类型
						item = new PicItemSend(context);
					}else{
						item = new TextItemSend(context);
					}
				}else{//混合多条消息
					item = new MultiTPItemSend(context);
				}
			}else if(msg.contentType == EContentType.UrlCard){
				item = new CardItemSend(context);
				
			}else if(msg.contentType == EContentType.File){
				item = new FileItemSend(context);
				
			} else if(msg.contentType == EContentType.RedPacket){
				item = new RedPacketItemSend(context);

			} else if(msg.contentType == EContentType.Location){
				item = new LocationMsgItemSend(context);
			}
		}else if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE){
			
			if(msg.contentType == EContentType.Sound){
				item = new SoundItemReceive(context);
			}else if(msg.contentType == EContentType.PicText){
				List<MessageResPTMsg> ptMsgList = (List<MessageResPTMsg>)msg.contentObjList;
				//判断是什么类型 ？ 1、单条文本消息  2、单条图片消息  3、混合多条图文消息
				if(ptMsgList.size() == 1){//单条消息
					if(ptMsgList.get(0).type == 1){//是图片类型
						item = new PicItemReveive(context);
					}else{
						item = new TextItemReceive(context);
					}
				}else{//混合多条消息
					item = new MultiTPItemReceive(context);
				}
			}else if(msg.contentType == EContentType.AppMsg){
				item = new PadAppMessageItem(context);
				
			}else if(msg.contentType == EContentType.UrlCard){
				item = new CardItemReceive(context);
			
			} else if(msg.contentType == EContentType.RedPacket){
				item = new RedPacketItemReceive(context);
			} else if(msg.contentType == EContentType.Location){
				item = new LocationMsgItemReceive(context);
			} else if(msg.contentType == EContentType.File){
				item = new FileItemReceive(context);
			} else{
				// Any received content type not tested above is read as a public-service array in
				// contentObj. Length 1 gives the single item, and any other length, including 0,
				// gives the multi-part item.
				MessageResPublicSrvMsg[] res = (MessageResPublicSrvMsg[])msg.contentObj;
				if(res.length == 1){
					item = new PublicServSingleContentItem(context);
				}else{
					item = new PublicServMultiContentItem(context);
				}
			}
		}else if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR){//消息资源出错
			item = new ResErrorItem(context);
		}else{
			item = new EventItem(context);
		}
		
		if(item != null){
			item.setHandler(handler);
		}
		
		return item;
	}
	
	/**
	 * Returns a value from 0 to 20. A received PicText message whose list holds one entry of type
	 * 1 gives ITEM_PIC_RECEIVE, which is 3. The same message with two entries gives
	 * ITEM_IM_MULTI_TP_RECEIVE, which is 16.
	 */
	public int getItemViewType(ChatSessionMessage msg){
		
		// This is the same self-message rewrite as in getItem, so whichever method runs first, the
		// message ends with the same localMsgType.
		if ((msg.receiverId == UserManager.getInstance().getCurrUserID()) &&
				(msg.senderId == UserManager.getInstance().getCurrUserID()) &&
				(msg.messageSessionType == EMessageSessionType.P2P))
		{
			if (msg.CheckIsFromPC()){
				msg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE;
			} else {
				msg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_SEND;
			}
		}
		
		int type;
		
		if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_SEND){//发送消息
			if(msg.contentType == EContentType.Sound){
				type = SupportedItemType.ITEM_SOUND_SEND.ordinal();
			}else if(msg.contentType == EContentType.PicText){
				List<MessageResPTMsg> ptMsgList = (List<MessageResPTMsg>)msg.contentObjList;
				//判断是什么类型 ？ 1、单条文本消息  2、单条图片消息  3、混合多条图文消息
				if(ptMsgList.size() == 1){//单条消息
					if(ptMsgList.get(0).type == 1){//是图片类型
						type = SupportedItemType.ITEM_PIC_SEND.ordinal();
					}else{
						type = SupportedItemType.ITEM_TEXT_SEND.ordinal();
					}
				}else{//混合多条消息
					type = SupportedItemType.ITEM_IM_MULTI_TP_SEND.ordinal();
				}
			}else if(msg.contentType == EContentType.UrlCard){
				type = SupportedItemType.ITEM_CARD_SEND.ordinal();
				
			} else if(msg.contentType == EContentType.RedPacket){
				type = SupportedItemType.ITEM_REDPACKET_SEND.ordinal();
			} else if(msg.contentType == EContentType.Location){
				type = SupportedItemType.ITEM_LOCATION_SEND.ordinal();
			}else{
				// Any sent content type not tested above, File included, is reported as
				// ITEM_FILE_SEND.
				type = SupportedItemType.ITEM_FILE_SEND.ordinal();
			}
		} else if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE){//接收消息
			if(msg.contentType == EContentType.Sound){
				type = SupportedItemType.ITEM_SOUND_RECEIVE.ordinal();
			}else if(msg.contentType == EContentType.PicText){
				List<MessageResPTMsg> ptMsgList = (List<MessageResPTMsg>)msg.contentObjList;
				//判断是什么类型 ？ 1、单条文本消息  2、单条图片消息  3、混合多条图文消息
				if(ptMsgList.size() == 1){//单条消息
					if(ptMsgList.get(0).type == 1){//是图片类型
						type = SupportedItemType.ITEM_PIC_RECEIVE.ordinal();
					}else{
						type = SupportedItemType.ITEM_TEXT_RECEIVE.ordinal();
					}
				}else{//混合多条消息
					type = SupportedItemType.ITEM_IM_MULTI_TP_RECEIVE.ordinal();
				}
			}else if(msg.contentType == EContentType.AppMsg){
				type = SupportedItemType.ITEM_APP_MESSAGE.ordinal();
			}else if(msg.contentType == EContentType.UrlCard){
				type = SupportedItemType.ITEM_CARD_RECEIVE.ordinal();
			
			} else if(msg.contentType == EContentType.RedPacket){
				type = SupportedItemType.ITEM_REDPACKET_RECEIVE.ordinal();
			} else if(msg.contentType == EContentType.Location){
				type = SupportedItemType.ITEM_LOCATION_RECEIVE.ordinal();
			} else if(msg.contentType == EContentType.File){
				type = SupportedItemType.ITEM_FILE_RECEIVE.ordinal();
			}else{
				MessageResPublicSrvMsg[] res = (MessageResPublicSrvMsg[])msg.contentObj;
				if(res.length == 1){
					type = SupportedItemType.IIEM_SERV_SINGLE_TP.ordinal();
				}else{
					type = SupportedItemType.ITEM_SERV_MULTI_TP.ordinal();
				}
			}
		}else if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR){
			type = SupportedItemType.ITEM_RES_ERROR.ordinal();
		}else{
			// Any localMsgType other than send, receive or resource error is reported as an event.
			type = SupportedItemType.ITEM_EVENT.ordinal();
		}
		
		return type;
	}
}
