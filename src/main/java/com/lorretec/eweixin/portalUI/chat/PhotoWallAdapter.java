package com.lorretec.eweixin.portalUI.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The picture grid of one album. Thumbnails are decoded off the main thread and kept in a memory
 * cache. The selection is SendImageCache's list "1000": the check mark of a cell toggles it (at
 * most maxCount pictures); in single-select mode a tap on the mark returns that picture at once.
 */
public class PhotoWallAdapter extends ArrayAdapter<String> {
    private static final String KEY = SendImageCache.SEND_IMAGE_ID;
    private final GridView photoWall;
    private final boolean singleSelect;
    private final int maxCount;
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private ExecutorService loader = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ShowAlbumDetailActivity.OnSelectListner selectListener;

    public PhotoWallAdapter(Context context, int textViewResourceId, String[] objects, GridView photoWall,
                            boolean singleSelect, int maxCount) {
        super(context, textViewResourceId, objects);
        this.photoWall = photoWall;
        this.singleSelect = singleSelect;
        this.maxCount = maxCount;
    }

    public void setOnSelectListener(ShowAlbumDetailActivity.OnSelectListner listener) {
        this.selectListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String path = getItem(position);
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.photo_wall_item, null);
        }
        final ImageView photo = (ImageView) convertView.findViewById(R.id.photo);
        final ImageView check = (ImageView) convertView.findViewById(R.id.photo_check);
        photo.setTag(path);
        Bitmap bitmap = cache.get(path);
        if (bitmap != null) {
            photo.setImageBitmap(bitmap);
        } else {
            photo.setImageResource(R.drawable.load_pictur_default);
            loadThumbnail(path);
        }
        check.setImageResource(SendImageCache.getInstance().isContainPath(KEY, path)
                ? R.drawable.yes_selected : R.drawable.not_select);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (singleSelect) {
                    List<String> result = new ArrayList<String>();
                    result.add(path);
                    if (selectListener != null) {
                        selectListener.getSingleSelect(result);
                    }
                    return;
                }
                int count = SendImageCache.getInstance().switchPicCache(KEY, path, maxCount);
                if (count > maxCount) {
                    Toast.makeText(getContext(), getContext().getString(R.string.m02_select_pic_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                notifyDataSetChanged();
                if (selectListener != null) {
                    selectListener.refreCount(count);
                }
            }
        });
        return convertView;
    }

    private void loadThumbnail(final String path) {
        if (loader.isShutdown()) {
            return;
        }
        loader.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap b = BitmapUtil.getScaledBitmap2(path, 200, 200);
                if (b == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        cache.put(path, b);
                        View v = photoWall.findViewWithTag(path);
                        if (v instanceof ImageView) {
                            ((ImageView) v).setImageBitmap(b);
                        }
                    }
                });
            }
        });
    }

    public void cancelAllTasks() {
        loader.shutdownNow();
    }

    public void clearCache() {
        cache.evictAll();
    }
}
