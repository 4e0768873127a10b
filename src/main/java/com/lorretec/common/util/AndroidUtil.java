package com.lorretec.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * 屏幕尺寸、单位换算等工具
 */
public class AndroidUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 0 when the system gives no status bar height.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Digits only, at least one.
     */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("[0-9]+");
    }

    /**
     * The external storage root, ending in "/".
     */
    public static String getSdcardRootPath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        return path.endsWith("/") ? path : path + "/";
    }

    public static String getSystemUA() {
        return System.getProperty("http.agent");
    }

    /**
     * Opens the file with an app that views its type.
     */
    public static void openFile(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), FileUtil.getMimeTypeByFilename(path));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(Intent.createChooser(intent.setDataAndType(Uri.fromFile(new File(path)), "*/*"), null));
        }
    }
}
