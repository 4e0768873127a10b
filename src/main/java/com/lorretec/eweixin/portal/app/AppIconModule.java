/*
 * Holds the shared workspace badge bitmaps: init(Context) loads them once from resources, the
 * getters hand out the same instances, and destory releases them. The instance is created when the
 * class loads, and every getter returns null until init has run.
 */
package com.lorretec.eweixin.portal.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;

/**
 *
 * 应用图标单例类
 */
public class AppIconModule {

    static final String TAG = "EWeixin.App";

    /**
     * Because the instance is created when the class loads, getInstance never returns null and
     * needs no lazy check.
     */
    private static AppIconModule instance = new AppIconModule();

    // 工作台图标
    private Bitmap newVersionIcon;     // 版本更新图标
    private Bitmap appNewsIcon;        // 应用消息图标
    private Bitmap msgNumIconSingle; // 提醒数图标（单字）
    private Bitmap msgNumIconDouble; // 提醒数图标（双字）
    private Bitmap downLoadNotInstalledIcon;  // 下载未安装图标

    public static AppIconModule getInstance() {
        return instance;
    }

    /**
     * The first four bitmaps come straight from resource drawables, which must be BitmapDrawable
     * for the cast to work. The message icon is decoded separately and scaled to a 25 dp square
     * converted to pixels, giving a bitmap that is not shared with the resource cache.
     */
    public void init(Context context) {
        // 版本更新提醒图标
        this.newVersionIcon = ((BitmapDrawable)context.getResources().getDrawable(
                R.drawable.new_tixing)).getBitmap();
        this.msgNumIconSingle = ((BitmapDrawable)context.getResources().getDrawable(
                R.drawable.tixing_dan_bg)).getBitmap();
        this.msgNumIconDouble = ((BitmapDrawable)context.getResources().getDrawable(
                R.drawable.tixing_shuang_bg)).getBitmap();

        downLoadNotInstalledIcon =  ((BitmapDrawable)context.getResources().getDrawable(
                R.drawable.download_not_install)).getBitmap();

        // 消息图标图标
        this.appNewsIcon = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.kk_main_msgred_icon),
                AndroidUtil.dip2px(context, 25), AndroidUtil.dip2px(context, 25), true);

    }

    /**
     * Each bitmap is released and set to null, so later getters return null for it and a second call
     * skips it.
     */
    public void destory() {
        Log.info(TAG, "destory()");
        // Bitmaps taken from resource drawables are shared with the resource cache, so they are only dropped, not recycled.
        if (this.newVersionIcon != null && !this.newVersionIcon.isRecycled()) {
            this.newVersionIcon = null;
        }

        if(this.msgNumIconSingle != null && !this.msgNumIconSingle.isRecycled()){
            this.msgNumIconSingle = null;
        }
        if(this.msgNumIconDouble != null && !this.msgNumIconDouble.isRecycled()){
            this.msgNumIconDouble = null;
        }
        // This icon is dropped without a null or recycled check, since clearing the field has the
        // same effect either way.
        this.downLoadNotInstalledIcon = null;
        if(this.appNewsIcon != null && !this.appNewsIcon.isRecycled()){
            // The scaled message icon is not shared with resources, so its pixel memory is freed
            // with recycle before the field is cleared.
            this.appNewsIcon.recycle();
            this.appNewsIcon = null;
        }
    }

    //Get
    //////////////////////////////////////////////////////////////////////////////////
    public Bitmap getAppNewsIcon() {
        return appNewsIcon;
    }

    public Bitmap getNewVersionIcon() {
        return newVersionIcon;
    }

    public Bitmap getMsgNumIconSingle() {
        return msgNumIconSingle;
    }

    public Bitmap getMsgNumIconDouble() {
        return msgNumIconDouble;
    }

    public Bitmap getDownLoadNotInstalledIcon() {
        return downLoadNotInstalledIcon;
    }
}
