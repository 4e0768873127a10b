package com.lorretec.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import com.lorretec.common.log.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片工具类
 */
public class BitmapUtil {

    private static final String TAG = "BitmapUtil";
    /** Longest side of a share thumbnail */
    private static final int THUMB_SIZE = 150;

    /**
     * {width, height} of an image file without decoding its pixels; {-1, -1} when unreadable.
     */
    public static int[] getBitmapSize(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        return new int[]{o.outWidth, o.outHeight};
    }

    /**
     * Decodes the file at most maxWidth x maxHeight, keeping its proportions; null when it doesn't
     * decode.
     */
    public static Bitmap getScaledBitmap2(String path, int maxWidth, int maxHeight) {
        int[] size = getBitmapSize(path);
        if (size[0] <= 0 || size[1] <= 0) return null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = 1;
        while (size[0] / (o.inSampleSize * 2) >= maxWidth && size[1] / (o.inSampleSize * 2) >= maxHeight) {
            o.inSampleSize *= 2;
        }
        Bitmap b = BitmapFactory.decodeFile(path, o);
        if (b == null) return null;
        float scale = Math.min((float) maxWidth / b.getWidth(), (float) maxHeight / b.getHeight());
        if (scale >= 1) return b;
        Bitmap s = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * scale)), Math.max(1, Math.round(b.getHeight() * scale)), true);
        if (s != b) b.recycle();
        return s;
    }

    /**
     * Rewrites the image file so it fits maxWidth x maxHeight (PNG stays PNG, others become
     * JPEG); false when it can't be read or written.
     */
    public static boolean getScaledBitmap(String path, int maxWidth, int maxHeight) {
        Bitmap b = getScaledBitmap2(path, maxWidth, maxHeight);
        if (b == null) return false;
        Bitmap.CompressFormat f = "png".equals(FileUtil.getFileExtFromFilename(path)) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        boolean ok = saveBitmap2File(b, path, f, 90);
        b.recycle();
        return ok;
    }

    public static Bitmap getScaledBitmapForPluin(String path, int width, int height) {
        return getScaledBitmap2(path, width, height);
    }

    /**
     * Fits the image to the screen.
     */
    public static Bitmap getScaledBitmapForPluin(Context context, String path, int quality) {
        return getScaledBitmap2(path, AndroidUtil.getScreenWidth(context), AndroidUtil.getScreenHeight(context));
    }

    /**
     * Shrinks the bitmap so its longer side is at most maxSize; a smaller one comes back as is.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, float maxSize) {
        float scale = maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale >= 1) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * The clockwise rotation the image's EXIF orientation asks for: 0, 90, 180 or 270.
     */
    public static int getRotateDegree(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (Exception e) {
            Log.error(TAG, "getRotateDegree " + path, e);
        }
        return 0;
    }

    /**
     * A rotated copy; a multiple of 360 gives the same bitmap back.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return out;
    }

    public static boolean saveBitmap2File(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        OutputStream out = null;
        try {
            FileUtil.checkAndCreateDirs(path);
            out = new FileOutputStream(path);
            return bitmap.compress(format, quality, out);
        } catch (Exception e) {
            Log.error(TAG, "saveBitmap2File " + path, e);
            return false;
        } finally {
            FileUtil.closeOutputStream(out);
        }
    }

    /**
     * Saves the bitmap as a PNG in the cache folder; its path, or null for no bitmap.
     */
    public static String saveBitmapPath(Context context, Bitmap bitmap) {
        if (bitmap == null) return null;
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String path = dir.getAbsolutePath() + "/thumb/" + System.currentTimeMillis() + ".png";
        return saveBitmap2File(bitmap, path, Bitmap.CompressFormat.PNG, 100) ? path : null;
    }

    /**
     * A thumbnail (longer side at most 150 px) of the picture at an http(s) url or a local path;
     * null when it can't be had.
     */
    public static Bitmap loadThumb(Context context, String url) {
        if (url == null || url.length() == 0) return null;
        try {
            Bitmap b;
            if (url.startsWith("http://") || url.startsWith("https://")) {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(10000);
                InputStream in = c.getInputStream();
                try {
                    b = BitmapFactory.decodeStream(in);
                } finally {
                    FileUtil.closeInputStream(in);
                    c.disconnect();
                }
            } else {
                b = BitmapFactory.decodeFile(url.startsWith("file://") ? url.substring(7) : url);
            }
            return b == null ? null : zoomBitmap(b, THUMB_SIZE);
        } catch (Exception e) {
            Log.error(TAG, "loadThumb " + url, e);
            return null;
        }
    }

    /**
     * A tiled background of the text turned 30 degrees, spaced hSpace x vSpace dp; textSize in sp.
     */
    public static Drawable getWatermarkBg(Context context, String text, int textSize, int textColor, int hSpace, int vSpace) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setAlpha(40);
        paint.setTextSize(AndroidUtil.sp2px(context, textSize));
        int w = (int) paint.measureText(text) + AndroidUtil.dip2px(context, hSpace);
        int h = (int) paint.getTextSize() + AndroidUtil.dip2px(context, vSpace);
        Bitmap tile = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tile);
        canvas.rotate(-30, w / 2f, h / 2f);
        canvas.drawText(text, AndroidUtil.dip2px(context, hSpace) / 2f, h / 2f, paint);
        BitmapDrawable d = new BitmapDrawable(context.getResources(), tile);
        d.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return d;
    }
}
