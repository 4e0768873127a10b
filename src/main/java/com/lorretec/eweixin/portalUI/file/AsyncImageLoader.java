/*
 * Loads small images into ImageViews off the main thread and keeps decoded results in a
 * process-wide LRU memory cache keyed by file path. A request checks the cache first. On a miss it
 * starts an AsyncTask that downloads the file from a URL when it is not on disk, decodes a
 * downsampled bitmap and caches it. Back on the main thread, the task sets the bitmap on the view
 * only if the view's tag still names the same path. A map from path to running task, together with
 * the view tag, keeps repeated requests for a view from starting duplicate tasks.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogManager;
import com.lorretec.eweixin.portal.BitmapUtil;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonBean;

import java.io.File;
import java.util.HashMap;

public class AsyncImageLoader {

    private static final String TAG = "ImageDownloader";

    private LruCache<String, BitmapDrawable> mMemoryCache;

    private static AsyncImageLoader instance;

    /**
     * Tasks in flight, keyed by the path passed to execute; entries are added when a task starts
     * and removed in onPostExecute.
     */
    private HashMap<String, MyAsyncTask> map = new HashMap<String, MyAsyncTask>();

    private AsyncImageLoader() {
        init();
    }

    /**
     * Lazily creates the one shared instance; the second null check inside the synchronized block
     * stops two threads that both saw null from each creating one.
     */
    public static AsyncImageLoader getInstance() {
        if (instance == null) {
            synchronized (PopDialogManager.class) {
                if (instance == null) {
                    instance = new AsyncImageLoader();
                }
            }
        }
        return instance;
    }

    private void init() {
        final int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // The limit is in bytes because sizeOf reports each bitmap's byte count: with a 256 MB
        // maximum heap, the cache holds about 32 MB of bitmaps before evicting the least recently
        // used.
        final int cacheSize = maxMemory / 8;
        mMemoryCache = new LruCache<String, BitmapDrawable>(cacheSize) {
            @Override
            protected int sizeOf(String key, BitmapDrawable drawable) {
                return drawable.getBitmap().getByteCount();
            }
        };
    }

    /**
     * 异步加载表情
     * 
     * @param mImageView
     * @param emoticon
     */
    public void asyncLoadEmoticonBitmap(Context context, ImageView mImageView, EmoticonBean emoticon) {
        // The emoticon's save path serves both as cache key and file location, and its URI is the
        // download source.
        loadSeverBitmap(context, mImageView, emoticon.getSave_path(), emoticon.getUri());
    }

    /**
     * 加载本地图片，优先使用缓存
     * 
     * @param path
     * @param mImageView
     */
    public void loadLocaBitmap(String path, ImageView mImageView, Context context) {
        // Uses the path as cache key and file location, and passes a null URL on to the task.
        loadSeverBitmap(context, mImageView, path, null);
    }

    /**
     * 在线表情下载
     * 
     * @param mImageView
     * @param url
     */
    public void loadSeverBitmap(Context context, ImageView mImageView, String path, String url) {
        Log.d("dbg", "path >> " + path + " -- url >> " + url);
        BitmapDrawable drawable = getBitmapFromMemoryCache(path);
        // On a cache hit the tag is set to an empty string, so a task still running for this view
        // no longer matches in onPostExecute and cannot replace the image just shown.
        if (drawable != null) {
            mImageView.setImageDrawable(drawable);
            mImageView.setTag("");
        } else if (needCreateNewTask(mImageView) || !path.equals(mImageView.getTag())) {
            MyAsyncTask task = new MyAsyncTask(mImageView, context);
            mImageView.setTag(path);
            task.execute(path, url);
            // Putting the task here overwrites any entry another view's task made for the same
            // path, which is why onPostExecute removes only the entry it owns.
            map.put(path, task);
        }
    }

    /**
     * Returns true when the view is null or when the path its tag holds has no task in the map.
     */
    private boolean needCreateNewTask(ImageView mImageView) {
        boolean b = true;
        if (mImageView != null) {
            String curr_task_path = (String) mImageView.getTag();
            b = !map.containsKey(curr_task_path);
        }
        Log.i(TAG, "needCreateNewTask >> " + b);
        return b;
    }

    private void removeTaskFormMap(String path) {
        if (path != null) {
            if (map != null) {
                if (map.get(path) != null) {
                    map.remove(path);
                    System.out.println("当前map的大小==" + map.size());
                }
            }
        }
    }

    private class MyAsyncTask extends AsyncTask<String, Void, BitmapDrawable> {

        private ImageView mImageView;

        private Context mContext;

        private String path;

        public MyAsyncTask(ImageView mImageView, Context context) {
            this.mImageView = mImageView;
            this.mContext = context;
        }

        @Override
        protected BitmapDrawable doInBackground(String... params) {
            BitmapDrawable drawable = null;
            // The path is kept in a field because onPostExecute receives only the drawable and
            // must compare the path against the view's tag.
            path = params[0];
            String url = params[1];
            File file = new File(path);
            if (!file.exists()) {
                String appID = AppModule.getInstance().getPlatformInnerAppID();
                // Reached only when the file is missing; a nonzero return code counts as failure
                // and the task ends with null, leaving the view unchanged.
                int retCode = TransferManager.getInstance().downloadAppRes(appID, url, path, true);
                Log.i(TAG, "downloadRes retCode >> " + retCode);
                if (retCode != 0) {
                    return drawable;
                }
            }
            Bitmap data = getImageThumbnail(path, mContext);
            if (data != null) {
                drawable = new BitmapDrawable(mContext.getResources(), data);
                // Caching happens on the worker thread; LruCache synchronizes its get and put, so
                // this can run alongside main-thread lookups.
                addBitmapToMemoryCache(path, drawable);
            }
            return drawable;
        }

        @Override
        protected void onPostExecute(BitmapDrawable result) {
            Log.i(TAG, "onPostExecute");
            // Applied only while the view's tag still equals this path. The map entry is removed
            // whenever it still belongs to this task.
            if (mImageView != null && path != null && path.equals(mImageView.getTag())) {
                Log.i(TAG, "setBackground");
                if (result != null) {
                    mImageView.setImageDrawable(result);
                }
            }
            if (path != null && map.get(path) == this) {
                removeTaskFormMap(path);
            }
        }
    }

    private Bitmap getImageThumbnail1(String myPath,Context context) {
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(myPath)) {
            return bitmap;
        }
        bitmap = BitmapFactory.decodeFile(myPath);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, AndroidUtil.dip2px(context, 40), AndroidUtil.dip2px(context, 40));
        return bitmap;
    }

    /**
     * 根据path获取图片
     * 
     * @param myPath
     * @param context
     * @return
     */
    public static Bitmap getImageThumbnail(String myPath, Context context) {
        // Decodes GIF files at full size with no sampling. Other images are first measured with
        // inJustDecodeBounds, which reads only the dimensions and returns no bitmap. They are then
        // decoded in RGB_565 with a sample size aimed at a 40dp square.
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(myPath)) {
            return bitmap;
        }
        String bitmapFileExt = BitmapUtil.getBitmapFileExt(myPath);
        if ("gif".equals(bitmapFileExt)) {
            bitmap = BitmapFactory.decodeFile(myPath);
            return bitmap;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(myPath, options);
        int h = options.outWidth;
        int w = options.outHeight;
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 1;
        int width = AndroidUtil.dip2px(context, 40);
        int height = width;
        // If the bounds pass could not read the image, both dimensions stay 0 and the sample size
        // stays 1.
        if (h != 0 && w != 0) {
            if (width != 0 && height != 0) {
                // The integer divisions happen before the float casts, and the two ratios are then
                // averaged and truncated. With an 80 px target and a 400 by 800 image, 800/80 = 10
                // and 400/80 = 5 give (10 + 5) / 2 = 7.5, so inSampleSize is 7. An image smaller
                // than the target gives 0, which BitmapFactory treats like 1.
                int be = (int) (((float)(w / width) + (float)(h / height)) / 2);
                options.inSampleSize = be;
            }
        }
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(myPath, options);
        return bitmap;
    }

    /**
     * Keeps the first drawable stored for a key; a later decode of the same path does not replace
     * the cached entry.
     */
    private void addBitmapToMemoryCache(String key, BitmapDrawable drawable) {
        if (drawable != null && drawable.getBitmap() != null) {
            if (getBitmapFromMemoryCache(key) == null) {
                mMemoryCache.put(key, drawable);
            }
        }
    }

    private BitmapDrawable getBitmapFromMemoryCache(String key) {
        return mMemoryCache.get(key);
    }
}
