/*
 * Shows one clickable icon per entry of typeIcon, and on a click loads that drawable as a bitmap
 * and hands it to the StickerView given to the constructor through addBitImage. getView tags each
 * icon with its position, so the single shared ImageClick listener can look the resource up again.
 * getImageFromAssetsFile is a separate static helper that decodes a bitmap from the app's assets.
 */
package com.lorretec.eweixin.portalUI.utils.imagewithtext.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.view.StickerView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Sticker Type的回调适配器。
 */
public class StickerTypeAdapter extends BaseAdapter {

    // 显示出来的icon资源
    public static final int[] typeIcon = new int[]{
            R.drawable.m06_edit_pic_rect,   //方形
            R.drawable.m06_edit_pic_circle, //圆形
            R.drawable.m06_edit_pic_heart,  //爱心
    };

    /**
     * One listener instance serves every cell and tells them apart only by the Integer tag set in
     * getView.
     */
    private ImageClick mImageClick = new ImageClick();
    private StickerView mStickerView;

    public StickerTypeAdapter(StickerView fragment) {
        super();
        this.mStickerView = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getCount() {
        return typeIcon.length;
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Inflates a fresh view on every call and ignores convertView, so no recycled state carries
     * over between positions.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.m06_view_sticker_type_item, null);
        ImageView icon = (ImageView) v.findViewById(R.id.icon);
        icon.setImageResource(typeIcon[position]);
        icon.setTag(position);
        icon.setOnClickListener(mImageClick);
        return v;
    }

    private final class ImageClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The tag is the boxed position set in getView, so pos always indexes within typeIcon.
            int pos = (Integer) v.getTag();
            Drawable drawable = mStickerView.getContext().getResources().getDrawable(typeIcon[pos]);
            // The cast requires each typeIcon resource to decode to a BitmapDrawable; any other
            // drawable type would throw ClassCastException here.
            BitmapDrawable bd = (BitmapDrawable) drawable;
            Bitmap bitmap =  bd.getBitmap();
            mStickerView.addBitImage(bitmap);
        }
    }

    /**
     * Returns null when the asset cannot be opened, after printing the IOException; decodeStream
     * may also return null for data it cannot decode.
     */
    public static Bitmap getImageFromAssetsFile(Context mContext, String fileName) {
        Bitmap image = null;
        AssetManager am = mContext.getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;

    }

}
