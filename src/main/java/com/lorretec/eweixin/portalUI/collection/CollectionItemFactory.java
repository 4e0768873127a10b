/*
 * A process-wide singleton maps a collection message's content type to the matching CollectionItem
 * subclass. getItem() builds that subclass with the context stored by init(), so init() must be
 * called before the first item is created. getItemViewType() maps related types onto one shared
 * view-type ordinal.
 */
package com.lorretec.eweixin.portalUI.collection;

import KK.EContentType;

import android.content.Context;
import android.os.Handler;

public class CollectionItemFactory {
	
	private static CollectionItemFactory builder = new CollectionItemFactory();
	Context context ;
	private CollectionItemFactory(){
		
	}
	public static CollectionItemFactory getInstance(){
		return builder;
	}
	public void  init(Context context){
		this.context = context;
	}
	/**
	 * 根据消息类型获取 item 对象
	 */
	public CollectionItem getItem(CollectionMsg msg , Handler handler){
		CollectionItem item = null;
		EContentType type = msg.getContentType();
		// Picture-text, text, picture and reply messages all use the same row class; any type not
		// listed here returns null.
		if(type == EContentType.PicText || type== EContentType.Text || type == EContentType.Picture ||type== EContentType.Reply )
		{
			item  = new CollectTPItem(context);
		}else if(type== EContentType.Sound)
		{
			item = new CollectSoundItem(context);
		}else if(type== EContentType.File)
		{
			item = new CollectFileItem(context);
		}else if(type == EContentType.UrlCard)
		{
			item = new CollectCardItem(context);
		}else if(type== EContentType.Location)
		{
			item = new LocationCollectionItem(context);
		}else if(type == EContentType.ChatMsgCustomEmoji)
		{
			item = new CollectEmoticonItem(context);
		}
		// The handler is attached only when a row was built.
		if(item!=null){
			item.setHandler(handler);
		}
		return item;
	}
	
	/**
	 * @param msg
	 * @return  根据消息类型获取itemViewType
	 */
	public int getItemViewType(CollectionMsg msg){
		EContentType c = msg.getContentType();
		// Reply is grouped with PicText here as well, so all four of these types share one
		// ordinal.
		if (c == EContentType.PicText  || c== EContentType.Picture  || c == EContentType.Text || c== EContentType.Reply)
		{
			c = EContentType.PicText;
		}
		return c.ordinal();
	}
}
