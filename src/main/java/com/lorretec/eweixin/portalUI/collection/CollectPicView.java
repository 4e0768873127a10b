/*
 * A LinearLayout that shows one image from a collected chat record. The constructor stores the
 * context, the resource and the cache. It then inflates the image layout, binds the bitmap and the
 * GIF badge, and adds the layout to itself. getPicBitmap checks the given cache, decodes the file
 * scaled when the cache misses, falls back to a default drawable, and caches only bitmaps it has
 * just produced.
 */
package com.lorretec.eweixin.portalUI.collection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portalUI.item.ImageCacher;

/**
 * 收藏历史聊天图片-聊天记录图片
 *
 */
public class CollectPicView extends LinearLayout {

    public static final int IMAGE_DOWNLOAD_OVER = 0;//图片下载完成
    Context context;

    final MessageRes res;
    static final String TAG = "GifMsgItem";
    protected ImageCacher imageCacher;


    RelativeLayout image_parent;
    ImageView msg_image;
    ImageView gif_image_logo;

    ImageView msg_error;//消息发送状态显示
    ProgressBar sendWaiting;//未确认状态图标


    public CollectPicView(Context context, MessageRes res, ImageCacher imageCacher) {
        super(context);
        this.context = context;
        this.res = res;
        this.imageCacher = imageCacher;

        // Called last because drawContentView reads res and imageCacher, which must already be
        // assigned.
        initContentView();
    }


    void initContentView() {
        View layout = null;
        layout = View.inflate(this.context, R.layout.item_collect_img, null);

        if (layout != null) {
            msg_image = (ImageView) layout.findViewById(R.id.chat_img);

            gif_image_logo = (ImageView) layout.findViewById(R.id.gif_image_logo);


            drawContentView(res);

            this.addView(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
    }


    void drawContentView(MessageRes res) {
        // A null res leaves the image and the badge exactly as the layout defines them.
        if (res != null) {
            // Here the badge follows the mimeType already set on res, not the file extension.
            if ("image/gif".equals(res.mimeType)) {
                gif_image_logo.setVisibility(VISIBLE);
            }else {
                gif_image_logo.setVisibility(GONE);
            }
            msg_image.setImageBitmap(getPicBitmap(res.savePath));
        }
    }

    private Bitmap getPicBitmap(String path) {
        Bitmap bit = null;
        if (this.imageCacher != null) {
            Log.debug(TAG, "imageCacher Path: " + path);
            bit = imageCacher.getFromCache(path);
        }
        // The decode is scaled to the 1000 by 1000 bounds passed in; a failed decode returns null
        // and is replaced by the default drawable.
        if (bit == null) {
            bit = BitmapUtil.getScaledBitmap2(path, 1000, 1000); //封装的图片加载方法
            if (bit == null) {
                bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
                Log.error(TAG, "状态SUCCESS  压缩图片失败，用默认图片 path >> " + path);
            }
            // Only fresh decodes, including the default picture, are added; a cache hit is
            // returned without being stored again.
            if (this.imageCacher != null) {
                this.imageCacher.addToCache(path, bit);
            }
        }
        return bit;
    }


}
