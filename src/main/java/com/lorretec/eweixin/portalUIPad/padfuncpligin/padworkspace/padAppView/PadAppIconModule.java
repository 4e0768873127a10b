/*
 * Loads a fixed set of badge bitmaps once, from drawable resources, and hands them out to app-icon
 * views through one shared instance. They mark a new version, a single- or double-width message
 * count, app news and a downloaded but not installed app. init must run before any getter is used,
 * or the getters return null. destory drops them again.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.padAppView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;

/**
 * App图标,如NEW,消息数量
 */
public class PadAppIconModule {
	static final String TAG = "EWeixin.App";
	/**
	 * Created eagerly when the class loads, so getInstance never returns null, but the bitmaps
	 * stay null until init is called with a Context.
	 */
	private static PadAppIconModule instance = new PadAppIconModule();
	
	private Bitmap newVersionIcon;
	private Bitmap msgNumIconSingle;
	private Bitmap msgNumIconDouble;
	private Bitmap appNewsIcon;
	private Bitmap downLoadNotInstalledIcon;
	
	public static PadAppIconModule getInstance(){
		return instance;
	}
	
	/**
	 * Calling init again replaces every field with freshly fetched bitmaps.
	 */
	public void init(Context context){
		newVersionIcon = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.new_tixing)).getBitmap();
		msgNumIconSingle = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.pad_tixing_dan)).getBitmap();
		msgNumIconDouble = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.pad_tixing_shuang)).getBitmap();
		downLoadNotInstalledIcon = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.download_not_install)).getBitmap();
		// Unlike the other four, this bitmap is decoded and scaled into a new square of 25 dip per
		// side, converted to pixels by AndroidUtil.dip2px. It is owned here, which is why destory
		// recycles it.
		appNewsIcon = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(context.getResources(), R.drawable.kk_main_msgred_icon),
				AndroidUtil.dip2px(context, 25),
				AndroidUtil.dip2px(context, 25), true);
	}
	
	/**
	 * Each bitmap here is released and its field set to null, so these getters return null until
	 * init runs again.
	 */
	public void destory(){
		Log.info(TAG, "destory()");
		// Bitmaps taken from resource drawables are shared with the resource cache, so they are only dropped, not recycled.
		newVersionIcon = null;
		msgNumIconSingle = null;
		msgNumIconDouble = null;
		downLoadNotInstalledIcon = null;
		// The isRecycled check keeps a second destory call, or one made before init, from
		// recycling twice or touching a null field.
		if(appNewsIcon != null && !appNewsIcon.isRecycled()){
			appNewsIcon.recycle();
			appNewsIcon = null;
        }
	}
	
	public Bitmap getAppNewsIcon(){
		return appNewsIcon;
	}
	
	public Bitmap getNewVersionIcon(){
		return newVersionIcon;
	}
	
	public Bitmap getMsgNumIconSingle(){
		return msgNumIconSingle;
	}
	
	public Bitmap getMsgNumIconDouble(){
		return msgNumIconDouble;
	}

	public Bitmap getDownLoadNotInstalledIcon(){
		return downLoadNotInstalledIcon;
	}
	
}
