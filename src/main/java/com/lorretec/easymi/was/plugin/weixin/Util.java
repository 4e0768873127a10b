package com.lorretec.easymi.was.plugin.weixin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享用的图片工具
 */
public class Util {

    /**
     * 把位图压成PNG字节
     * @param bmp 位图
     * @param needRecycle 压完是否回收位图
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * 从图片文件取缩略图
     * @param path 图片路径
     * @param width 目标宽
     * @param height 目标高
     * @param crop true时按目标比例居中裁剪，false时等比缩放到目标框内
     * @return 缩略图，文件不能解析时为null
     */
    public static Bitmap extractThumbNail(String path, int width, int height, boolean crop) {
        if (path == null || width <= 0 || height <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        double beY = options.outHeight * 1.0 / height;
        double beX = options.outWidth * 1.0 / width;
        // 裁剪时按较小比例采样，保证裁剪后仍覆盖目标框
        options.inSampleSize = (int) (crop ? Math.min(beX, beY) : Math.max(beX, beY));
        if (options.inSampleSize <= 1) {
            options.inSampleSize = 1;
        }
        options.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(path, options);
        if (bm == null) {
            return null;
        }
        int newW, newH;
        if (crop ? beY > beX : beY < beX) {
            newW = width;
            newH = (int) (width * 1.0 * bm.getHeight() / bm.getWidth());
        } else {
            newH = height;
            newW = (int) (height * 1.0 * bm.getWidth() / bm.getHeight());
        }
        Bitmap scale = Bitmap.createScaledBitmap(bm, Math.max(newW, 1), Math.max(newH, 1), true);
        if (scale != bm) {
            bm.recycle();
        }
        if (crop) {
            int x = Math.max((scale.getWidth() - width) / 2, 0);
            int y = Math.max((scale.getHeight() - height) / 2, 0);
            Bitmap cropped = Bitmap.createBitmap(scale, x, y, Math.min(width, scale.getWidth()), Math.min(height, scale.getHeight()));
            if (cropped != scale) {
                scale.recycle();
            }
            return cropped;
        }
        return scale;
    }
}
