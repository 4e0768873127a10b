package com.lorretec.eweixin.portalUI.chat.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's pictures from the media store, grouped into albums (buckets), newest first.
 */
public class AlbumHelper {
    private static AlbumHelper instance;
    private ContentResolver resolver;
    private List<ImageBucket> bucketList;

    private static final String[] COLUMNS = new String[]{
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

    private AlbumHelper() {
    }

    public static synchronized AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        resolver = context.getContentResolver();
    }

    public void release() {
        bucketList = null;
        resolver = null;
    }

    /** The albums without their picture lists; refresh reads the media store again. */
    public List<ImageBucket> getImagesBucketList(boolean refresh) {
        if (bucketList == null || refresh) {
            LinkedHashMap<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
            Cursor cur = query(null, null);
            if (cur != null) {
                while (cur.moveToNext()) {
                    String bucketId = cur.getString(2);
                    ImageBucket bucket = buckets.get(bucketId);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        bucket.bucketId = bucketId;
                        bucket.bucketName = cur.getString(3);
                        bucket.bucketHeadPic = cur.getString(1);
                        buckets.put(bucketId, bucket);
                    }
                    bucket.count++;
                }
                cur.close();
            }
            bucketList = new ArrayList<ImageBucket>(buckets.values());
        }
        return bucketList;
    }

    /** One album with all its pictures, or null when the album has none. */
    public ImageBucket loadBucketSrc(String bucketId) {
        Cursor cur = query(MediaStore.Images.Media.BUCKET_ID + "=?", new String[]{bucketId});
        if (cur == null) {
            return null;
        }
        ImageBucket bucket = null;
        while (cur.moveToNext()) {
            if (bucket == null) {
                bucket = new ImageBucket();
                bucket.bucketId = bucketId;
                bucket.bucketName = cur.getString(3);
                bucket.bucketHeadPic = cur.getString(1);
            }
            ImageItem item = new ImageItem();
            item.imageId = cur.getString(0);
            item.imagePath = cur.getString(1);
            bucket.imageList.add(item);
            bucket.count++;
        }
        cur.close();
        return bucket;
    }

    private Cursor query(String selection, String[] args) {
        if (resolver == null) {
            return null;
        }
        return resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, COLUMNS, selection, args,
                MediaStore.Images.Media.DATE_MODIFIED + " desc");
    }
}
