/*
 * Loads skin images from the folder of an installed market theme and turns them into drawables for
 * the home tab bar and other skinned views. Public getters first ask SkinModule whether a market
 * theme is present. They then build a file path from the theme's MarketInfo, either from a
 * resource name or from a tab index, and decode that file from disk. Tab icons are rescaled to a
 * fixed height of 30 dp while keeping their aspect ratio. The shared instance needs init with a
 * context before drawables can be built, and a missing theme, path or file yields null.
 */
package com.lorretec.eweixin.portal.skin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.util.Log;

import com.lorretec.common.util.AndroidUtil;

import java.io.File;

public class SkinResManager {

    public static final String TAG="SkinResManager";

    public static final String SKIN_TAB_TITLE="skin_tab_title";
    public static final String SKIN_TAB_CONTACT_NOR="skin_tab_contact_nor";
    public static final String SKIN_TAB_CONTACT_ON="skin_tab_contact_on";
    public static final String SKIN_TAB_IM_NOR="skin_tab_im_nor";
    public static final String SKIN_TAB_IM_ON="skin_tab_im_on";
    public static final String SKIN_TAB_WORKSPACE_NOR="skin_tab_workspace_nor";
    public static final String SKIN_TAB_WORKSPACE_ON="skin_tab_workspace_on";
    public static final String SKIN_TAB_DISCOVER_NOR="skin_tab_discover_nor";
    public static final String SKIN_TAB_DISCOVER_ON="skin_tab_discover_on";
    public static final String SKIN_TAB_H5_NOR="skin_tab_h5_nor";
    public static final String SKIN_TAB_H5_ON="skin_tab_h5_on";
	public static final String SKIN_WORKSPACE_WALL_PIC = "skin_workspace_wall_pic"; //工作台墙纸图片
	public static final String SKIN_WORKSPACE_APPICON = "skin_workspace_appicon"; //工作台应用图标

    /**
     * Application context set by init; it stays null until then, and in that case getDiskDrawable
     * returns null even after a file is found.
     */
    private Context context;

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static SkinResManager skinResManager = new SkinResManager();

    public static SkinResManager getInstance(){
        return skinResManager;
    }

    void init(Context context){
        // Keeps the application context rather than the one passed in, so a caller's activity is
        // not held for the life of the singleton.
        this.context = context.getApplicationContext();
    }

    void release(){

    }

    /**
     * 根据皮肤包中的文件名获取图片资源
     * @param skinResType 文件名
     */
    public Drawable getSkinResByType(String skinResType){
        Log.d(TAG,"getMarketResByType: "+skinResType);
        Drawable drawable = null;
        // Without a market theme the lookup is skipped and null comes back.
        if( SkinModule.getInstance().hasMarketTheme() ) {
            drawable = getDrawableByName(skinResType,false);
        }
        return drawable;
    }

    /**
     * 根据tabID获取对应的“首页Tab”图标
     * @param bOn 该tab是否在被选中的状态
     */
    public Drawable getTabIconById(String tabID,boolean bOn){
        Log.d(TAG,"getTabIconById: "+tabID);
        Drawable tabIcon = null;
        if( SkinModule.getInstance().hasMarketTheme() ) {
            // Four tab IDs are matched exactly. Every ID that starts with tab_mobile_h5page shares
            // the single H5 icon pair, and any other ID leaves the icon null.
            if (tabID.equals("tab_mobile_message")) {
                if (bOn) {
                    tabIcon = getDrawableByName(SKIN_TAB_IM_ON, true);
                } else {
                    tabIcon = getDrawableByName(SKIN_TAB_IM_NOR, true);
                }
            } else if (tabID.equals("tab_mobile_ent_contacts")) {
                if (bOn) {
                    tabIcon = getDrawableByName(SKIN_TAB_CONTACT_ON, true);
                } else {
                    tabIcon = getDrawableByName(SKIN_TAB_CONTACT_NOR, true);
                }

            } else if (tabID.equals("tab_mobile_workspace")) {
                if (bOn) {
                    tabIcon = getDrawableByName(SKIN_TAB_WORKSPACE_ON, true);
                } else {
                    tabIcon = getDrawableByName(SKIN_TAB_WORKSPACE_NOR, true);
                }
            } else if (tabID.equals("tab_mobile_discover")) {
                if (bOn) {
                    tabIcon = getDrawableByName(SKIN_TAB_DISCOVER_ON, true);
                } else {
                    tabIcon = getDrawableByName(SKIN_TAB_DISCOVER_NOR, true);
                }
            } else if ( tabID.startsWith("tab_mobile_h5page") ) {
                if( bOn ){
                    tabIcon = getDrawableByName(SKIN_TAB_H5_ON, true);
                }else{
                    tabIcon = getDrawableByName(SKIN_TAB_H5_NOR, true);
                }

            }
        }
        return tabIcon;
    }

    /**
     * 根据tab的序号获取其对应的“首页Tab”图标
     * @param index tab的序号
     * @param bOn 该tab是否在被选中的状态
     */
    public Drawable getTabIconByIndex( int index,boolean bOn ){
        Log.e(TAG,"getTabIconByIndex: "+index);
        Drawable drawable = null;
        if( SkinModule.getInstance().hasMarketTheme() ) {
            // Index-based icons are always scaled as tab icons, and the file is looked up as
            // "<index>.png" or "<index>_on.png".
            drawable = getDrawableByIndex(index,true,bOn);
        }
        return drawable;
    }

    /**
     * 根据资源图片文件名获取图片
     * @param marketResType 图片文件名
     * @param isTabIcon 资源是否是底部图标,如果是底部图标需要等比例改变图片大小
     */
    public Drawable getDrawableByName( String marketResType,boolean isTabIcon ){
        Log.d(TAG,"getDrawableByName: "+marketResType);
        String marketResPath = getSkinResAbsolutePath(marketResType);
        // The empty string is how getSkinResAbsolutePath signals that no usable theme info exists,
        // so nothing is read from disk.
        if ("".equals(marketResPath)) {
            return null;
        } else {
            return getDiskDrawable(marketResPath,isTabIcon);
        }
    }

    /**
     * 根据资源图片序号获取图片
     * @param index 序号
     * @param isTabIcon 资源是否是底部图标
     * @param bOn 是否取选中状态的图片
     */
    public Drawable getDrawableByIndex(int index,boolean isTabIcon,boolean bOn){
        Log.d(TAG,"getDrawableByIndex: "+index);
        String ePaperResPath = getSkinResAbsolutePath(index,bOn);
        if ("".equals(ePaperResPath)) {
            return null;
        } else {
            return getDiskDrawable(ePaperResPath,isTabIcon);
        }
    }

    private Drawable getDiskDrawable(String pathString,Boolean isTabIcon){
        Log.d(TAG,"getDiskDrawable: "+pathString);
        BitmapDrawable bitDrawable = null;
        Bitmap bitmap;
        try {
            File file = new File(pathString);
            // A theme may leave out any image, so a missing file returns null before decoding.
            if( !file.exists() )
                return null;

            bitmap = BitmapFactory.decodeFile(pathString);
            if( isTabIcon ){
                // The width keeps the aspect ratio at a 30 dp height, using integer division. A 60
                // x 40 pixel image gives 30*60/40 = 45, so it is fitted to 45 x 30 dp;
                // extractThumbnail scales and center-crops to that size.
                int width = 30 * bitmap.getWidth()/bitmap.getHeight();
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, AndroidUtil.dip2px(context,width), AndroidUtil.dip2px(context,30.0F));
            }
        } catch (Exception e) {
            Log.e(TAG,e.toString());
            return null;
        }
        if( null != context )
            bitDrawable = new BitmapDrawable( context.getResources(),bitmap);
        return bitDrawable;
    }

    public String getSkinResAbsolutePath(String marketResType) {
        MarketInfo info = SkinModule.getInstance().getMarketInfo();
        // A path is built only when theme info exists, its marketState is non-zero and its
        // marketPath is non-empty; otherwise the empty string tells callers there is nothing to
        // load. For example, marketPath "/skin" and type "skin_tab_im_on" give
        // "/skin/skin_tab_im_on.png".
        if ( info != null && info.marketState != 0 && !info.marketPath.equals("")) {
            return info.marketPath + "/" + marketResType +".png";
        }else{
            return "";
        }
    }

    public String getSkinResAbsolutePath(int index, boolean bOn) {
        MarketInfo info = SkinModule.getInstance().getMarketInfo();
        if ( null != info && info.marketState != 0  && !info.marketPath.equals("")) {
            // The selected state adds an "_on" suffix: index 2 gives "/skin/2_on.png", and
            // otherwise "/skin/2.png".
            if( bOn ){
                return info.marketPath + "/" + index +"_on.png";
            }else {
                return info.marketPath + "/" + index +".png";
            }
        }else{
            return "";
        }
    }


}
