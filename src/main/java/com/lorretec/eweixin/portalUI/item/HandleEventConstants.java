/*
 * Message codes for the Handler that chat items use to signal their host. Each code is
 * MESSAGE_ITEM_EVENT_MASK (100000) plus an offset from 1 to 19, and no constant uses offset 5. For
 * example, REFRESH_ADAPTER is 100001, and GifMsgItem sends it after it changes a resource's state.
 */
package com.lorretec.eweixin.portalUI.item;

public class HandleEventConstants {
	public final static int MESSAGE_ITEM_EVENT_MASK = 100000;
	/**
	 * This equals 100001. GifMsgItem sends it after changing a resource's stored state.
	 */
	public final static int REFRESH_ADAPTER = MESSAGE_ITEM_EVENT_MASK + 1;
	public final static int SHOW_DIALOG = MESSAGE_ITEM_EVENT_MASK + 2;
	public final static int END_DIALOG = MESSAGE_ITEM_EVENT_MASK + 3;
	public final static int SEND_ERROR_MSG_SUCCESS = MESSAGE_ITEM_EVENT_MASK + 4;
	public final static int ADD_ITEM = MESSAGE_ITEM_EVENT_MASK + 6;//增加项
	public final static int REFRESH_SINGLE_MESSAGE = MESSAGE_ITEM_EVENT_MASK + 7;//刷新指定项
	public final static int SYNC_MESSAGE_REPORT = MESSAGE_ITEM_EVENT_MASK + 8;
	public final static int CLICK_MSG_REDPACKET = MESSAGE_ITEM_EVENT_MASK + 9;//点击红包消息时回调
	public final static int RE_DOWNLOAD_CARD_ICON = MESSAGE_ITEM_EVENT_MASK+10;
	
	
	public final static int SHOW_ABOVE_LEVEL_GAP_TIP = MESSAGE_ITEM_EVENT_MASK + 11;
	public final static int SHOW_COLLECT_SUCC = MESSAGE_ITEM_EVENT_MASK+12; // 消息收藏成功
	public final static int SHOW_COLLECT_FAIL = MESSAGE_ITEM_EVENT_MASK+13; // 消息收藏失败
	public final static int HEAD_ICON_CLICK = MESSAGE_ITEM_EVENT_MASK+14;
	
	
	public final static int MULTI_CONTENT_MSG_ICON_CLICK = MESSAGE_ITEM_EVENT_MASK+15;  //图文消息点击时回调
	public final static int MORE_MODE = MESSAGE_ITEM_EVENT_MASK+16;  //消息长按弹窗点击more回调
	public final static int REPLY_MESSAGE = MESSAGE_ITEM_EVENT_MASK+17;  //消息长按弹窗点击回复回调
	
   /**
    * This equals 100018.
    */
   public final static int SHOW_FORWARD_CONN_ERROR_TIP = MESSAGE_ITEM_EVENT_MASK+18;  //转发--》断开连接提示
   
   public final static int SHOW_FORWARD_RES_INVALID_TIP = MESSAGE_ITEM_EVENT_MASK+19;  //转发--》资源无法正常提示
   
}
