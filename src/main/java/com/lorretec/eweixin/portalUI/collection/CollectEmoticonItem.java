/*
 * Renders a collected emoticon as a single image, reusing the multi-picture layout. getContentView
 * inflates that layout and keeps its image views. drawContentView takes the MessageRes from the
 * message, sets its mimeType from the saved file's extension, and shows the bitmap with a GIF
 * badge for gif files. getPicBitmap tries the inherited imageCacher first, then a scaled decode,
 * then a default picture, and caches the result.
 */
package com.lorretec.eweixin.portalUI.collection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.BitmapUtil;
import com.lorretec.eweixin.portal.chat.MessageRes;

public class CollectEmoticonItem extends CollectionItem {

    private View contentView;
    private ImageView userIcon;
    //名字
    private TextView userName;
    //收藏日期
    private TextView collectTime;

    private LinearLayout gif_image_parent;
    private ImageView msg_image;
    private ImageView gif_image_logo;


    public CollectEmoticonItem(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.item_collect_multi_pt, null);
        gif_image_parent = (LinearLayout) contentView.findViewById(R.id.gif_image_parent);
        msg_image = (ImageView) contentView.findViewById(R.id.iv_img);
        gif_image_logo = (ImageView) contentView.findViewById(R.id.gif_image_logo);

        return contentView;
    }

    @Override
    void drawContentView(final CollectionMsg collectionMsg) {

            // The content object has to be a MessageRes; null throws NullPointerException on the
            // next line and any other type throws ClassCastException here.
            MessageRes res = (MessageRes) collectionMsg.getContentObjList();
            // The mimeType is written onto the shared MessageRes object, so later readers of res
            // see this extension-based value.
            String mimeType = BitmapUtil.getBitmapFileExt(res.savePath).equals("gif") ?"image/gif":"image/*";
            res.mimeType = mimeType;
            gif_image_parent.setVisibility(View.VISIBLE);
            msg_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            msg_image.setImageBitmap(getPicBitmap(res.savePath));
        if ("image/gif".equals(res.mimeType)) {
            gif_image_logo.setVisibility(View.VISIBLE);
        }else {
            gif_image_logo.setVisibility(View.GONE);
        }


    }

    private Bitmap getPicBitmap(String path) {
        Bitmap bit = null;
        if (this.imageCacher != null) {
            Log.debug("CollectionItem", "imageCacher Path: " + path);
            bit = imageCacher.getFromCache(path);
        }
        if (bit == null) {
            // A path that cannot be decoded within the 1000 by 1000 bounds gets the default
            // picture on the next branch.
            bit = com.lorretec.common.util.BitmapUtil.getScaledBitmap2(path, 1000, 1000); //封装的图片加载方法
            if (bit == null) {
                bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
                Log.error("CollectionItem", "状态SUCCESS  压缩图片失败，用默认图片 path >> " + path);
            }
        }
        // Every result is stored under its path, including a cache hit and the default picture, so
        // a path that failed to decode is then served the default from the cache.
        if (this.imageCacher != null) {
            this.imageCacher.addToCache(path, bit);
        }
        return bit;
    }

}
