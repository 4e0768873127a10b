/*
 * Serves as the abstract base for one row in the collection list, with subclasses supplying the
 * content layout and filling in their own part of it. The constructor runs init(), which asks the
 * subclass for its view through getContentView(), looks up the shared avatar, name and time
 * widgets in it and adds it as the only child. draw() fills those shared widgets from a
 * CollectionMsg and then hands the same message to drawContentView(). getBitmap() serves
 * subclasses: it tries the shared ImageCacher, then scaled bytes from ChatModule, then the raw
 * file, then a bundled default chosen by content type.
 */
package com.lorretec.eweixin.portalUI.collection;

import KK.EContentType;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.item.ImageCacher;
import com.lorretec.eweixin.portalUI.setting.PersonDetailActivity;
import com.lorretec.eweixin.portalUI.utils.MsgMenu;
import com.lorretec.eweixin.util.TimeUtil;

import java.util.ArrayList;

public abstract class CollectionItem extends LinearLayout implements View.OnLongClickListener, View.OnTouchListener {
	public static final String TAG = "CollectionItem";
	
	protected Context context;
	/**
	 * 头像
	 */
	protected ImageView user_icon ;
	/**
	 * 用户名
	 */
	protected TextView user_name;
	
	/**
	 * 收藏时间
	 */
	protected TextView colltectTime ;
	/**
	 * item中的消息对象
	 */
	protected CollectionMsg msg = null;
	/**
	 * 和主界面通信的handle，用来发送msg给主界面，请求操作的
	 */
	protected Handler handler = null;
	/**
	 * 长按时出现的菜单栏
	 */
	ArrayList<String> menuList = new ArrayList<String>();
	/**
	 * The context is stored before init() because init() calls the subclass's getContentView();
	 * this happens inside the constructor, before any subclass field initializers have run.
	 */
	public CollectionItem(Context context) {
		super(context);
		this.context  = context;
		init();
	}
	/**
	 * Holds the view that init() added; init() uses a local of the same name and copies it here
	 * only after the view is attached.
	 */
	View contentView = null;
	
	protected boolean isCurrentItemOpen =false;
	/**
	 * 获取当前item的状态，是否是打开的
	 */
	public boolean isCurrentItemOpen() {
		return isCurrentItemOpen;
	}
	/**
	 * current item 状态：打开/关闭
	 */
	public void setCurrentItemOpen(boolean isCurrentItemOpen) {
		this.isCurrentItemOpen = isCurrentItemOpen;
	}
    private void init(){
    	//初始化Item，可以把所有收藏都封装在这个类，设置为不同的布局，来方便添加和修改
    	View contentView = getContentView();
		// When getContentView() returns null, nothing is added and user_icon, user_name and
		// colltectTime stay null, while draw() writes to all three.
		if (contentView != null) {
			user_icon = (ImageView) contentView.findViewById(R.id.user_icon);
			user_name = (TextView) contentView.findViewById(R.id.user_name);
			colltectTime = (TextView) contentView.findViewById(R.id.collect_time);
			// Blocking descendant focus keeps the widgets inside the row from taking focus away
			// from the row itself.
			setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
			addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			this.contentView = contentView;
		}
    }
    void draw(CollectionMsg msg) {

		// 获取成员头像照片
		Bitmap icon = ContactModule.getInstance().getPersonIcon(msg.getSender() , msg.getSenderName());
		if (icon != null) {
			Drawable drawable = new BitmapDrawable(icon);
			user_icon.setBackground(drawable);
		}

		// 获取发送人名称
		String name = null;
		PersonInfo person = ContactModule.getInstance().getPerson(msg.getSender());
		// The contact's own user name wins; the name carried in the message is used when the
		// contact is unknown or its name is empty.
		if (person != null && !TextUtils.isEmpty(person.userName)) {
			name = person.userName;
		} else {
			name = msg.getSenderName();
		}
		user_name.setText(name);

		// 获取收藏时间
		String timeStr = TimeUtil.getCollectTimeStr(msg.getLastUpdate() * 1000L, false);	// 注意收藏的时间是秒。
		colltectTime.setText(timeStr);
		
		drawContentView(msg);
	}
    /**
	 * item 绘制子类的具体内容
	 * @param msg
	 */
	abstract void drawContentView(CollectionMsg msg);
	
	/**
	 * @return     获取消息内容对应的View
	 */
	abstract View getContentView();
	
	/**
	 * 图片缓存的 Cacher
	 */
	protected ImageCacher imageCacher ;
	
	public void setImageCacher(ImageCacher imageCacher){
		this.imageCacher = imageCacher;
	}
	public void setHandler(Handler mainHandler){
		this.handler = mainHandler;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
			// Every touch closes the keyboard by broadcast and opens PersonDetailActivity;
			// returning false leaves the event unconsumed, so other listeners still receive it.
			EWeixinBroadcastSender.getInstance().sendCloseKeyboardBC();
			Intent intent  = new Intent(context , PersonDetailActivity.class);
	        context.startActivity(intent);
		return false;
	}

	@Override
	public boolean onLongClick(View v) {
	    
		return false;
	}
	/**
	 * 获取收藏支持的菜单内容
	 */
	protected String[] getSupportMenu(){
		// menuList is a reused field, so it is cleared first; each call yields exactly two
		// entries, forward then delete.
		menuList.clear();
		menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
		menuList.add(context.getResources().getString(R.string.m02_msg_control_delete));
		String[] menus = new String[menuList.size()];
		menuList.toArray(menus);
		return menus;
	}
	
	/**
	 * 处理长按事件
	 */
	protected void checkLongClickEvent(){
		EWeixinBroadcastSender.getInstance().sendCloseKeyboardBC();
		// The cast requires the item to have been built with an Activity context.
		MsgMenu menu  = new MsgMenu((Activity)context);
		String[] menuList = getSupportMenu();
		if(menuList !=null){
			menu.setAnchorView(this);
			menu.generateMenu(menuList);
			menu.setOnItemClickListerWithName(new MsgMenu.OnItemClickListerWithName() {
				@Override
				public void onItemClick(String name) {
					try{
						if(name.equals(context.getResources().getString(R.string.m02_msg_control_forward))){
							
						}else if(name.equals(context.getResources().getString(R.string.m02_msg_control_delete))){
							
						}
					}catch(Exception e){
						Log.error(TAG, "", e);
					}
				}
			});
		}
	}

	/**
	 * 获取图片的Bitmap数据，如果有缓存，从缓存里边提取，如果没有会把图片解码为Bitmap，
	 * 并且放到缓存里边，如果图片文件对象有问题，会取默认的图片。
	 */
	protected Bitmap getBitmap(String path) {
		// Lookup order is cache, then scaled bytes, then a direct file decode, then a bundled
		// default; any stage that yields a bitmap skips the later ones.
		Bitmap bit = null;
		if (imageCacher != null) {
			Log.debug(TAG, "imageCacher Path: "+path);
			bit = imageCacher.getFromCache(path);
		}
		if (bit == null) {

			byte[] bitmapArray = ChatModule.getInstance().getScaledBitmap(path , 200 ,0);
			if (bitmapArray == null) {
				bit = BitmapFactory.decodeFile(path);
				if (bit == null) {
					Log.error(TAG,  "状态SUCCESS  压缩图片失败，用默认图片 path >> " + path);
					// The default image depends on the content type of the msg field: link cards
					// and locations get their own icons and every other type gets the generic
					// picture placeholder.
					if(msg.getContentType()  == EContentType.UrlCard)
					{
						bit = BitmapFactory.decodeResource(context.getResources(),R.drawable.link);
						
					}
					else if(msg.getContentType() == EContentType.Location)
					{
						bit = BitmapFactory.decodeResource(context.getResources(),R.drawable.location_default_icon);
					}
					else
					{
						bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
					}
				}
			} else {
				bit = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
			}
		
			// Whatever bitmap was produced is cached under the path, including a default, so later
			// calls with that path return it without decoding again.
			if (imageCacher != null) {
				imageCacher.addToCache(path, bit);
			}
		}
		return bit;
	}
	

}
