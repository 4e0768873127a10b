/*
 * Keeps shared state for choosing images to send: per-key lists of selected file paths, one byte
 * total for the selected images, a flag for sending originals, and maps from image path to an
 * edited bitmap and to a temporary file path. getInstance lazily creates one instance, but the
 * maps are static fields that the constructor fills. switchPicCache toggles a path in a key's
 * list, enforces a caller-given maximum and keeps the byte total in step. The clear methods reset
 * some or all of this state.
 */
package com.lorretec.eweixin.portalUI.chat.util;

import android.graphics.Bitmap;
import android.util.Log;

import com.lorretec.common.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendImageCache {
    public final static String SEND_IMAGE_ID = "1000";

    private static SendImageCache instance = null;

    public static SendImageCache getInstance() {
        // The instance is created on the first call and the same one is returned afterwards, so
        // the constructor runs once unless the field is reset.
        if (instance == null) {
            instance = new SendImageCache();
        }
        return instance;
    }

	private SendImageCache() {
        sendPicCache = new HashMap<String, List<String>>();
        editCacheMap = new HashMap<String, Bitmap>();
        editImageTempPath = new HashMap<String, String>();
    }

    /**
     * Selected paths per key (session ids in switchPicCache) in insertion order; addPicCache
     * appends without checking for duplicates, while switchPicCache never adds a path already
     * present.
     */
    private static HashMap<String, List<String>> sendPicCache = null;

    public List<String> getSendPicCache(String key) {
        return sendPicCache.get(key);
    }

    public void addPicCache(String key, String filePath) {
        // Creates the key's list on the first add; neither this method nor removeCache changes the
        // byte total.
        List<String> imageList = sendPicCache.get(key);
        if (imageList == null) {
            imageList = new ArrayList<String>();
            sendPicCache.put(key, imageList);
        }
        imageList.add(filePath);
    }

    public void removeCache(String key, String filePath) {
        List<String> imageList = sendPicCache.get(key);
        if (imageList != null) {
            // Removes the first matching entry only; an unknown key is ignored.
            imageList.remove(filePath);
        }
    }

    public boolean isContainPath(String key, String filePath) {
        List<String> imageList = sendPicCache.get(key);
        return imageList == null ? false : imageList.contains(filePath);
    }

    /**
     * Description:切换要发送图片
     *
     * @return 返回值==MAX_IMAGE_CNT + 1 的情况代表要发送的图片超出了最大值(操作无效)
     */
    public int switchPicCache(String sessionId, String pic_path, int MAX_IMAGE_CNT) {
        // A path already selected is removed, its file size is subtracted from the total, and the
        // new count is returned. Otherwise the path is added only while the list holds fewer than
        // MAX_IMAGE_CNT: with a maximum of 9 and 8 selected it returns 9, and with 9 selected it
        // returns 10 and nothing changes. A missing list is created first, so the key gets an
        // entry even when the add is refused.
        List<String> imageList = sendPicCache.get(sessionId);
        if (imageList != null) {
            if (imageList.contains(pic_path)) {
                imageList.remove(pic_path);
                removeAllImageSize(getPicSize(pic_path));
                return imageList.size();
            }
        } else {
            imageList = new ArrayList<String>();
            sendPicCache.put(sessionId, imageList);
        }

        //MAX_IMAGE_CNT + 1代表要发送的图片超出了最大值
        int imageListSize = MAX_IMAGE_CNT + 1;
        if (imageList.size() < MAX_IMAGE_CNT) {
            imageList.add(pic_path);
            addAllImageSize(getPicSize(pic_path));
            imageListSize = imageList.size();
        }
        return imageListSize;
    }

    private long getPicSize(String pic_url) {
        // File.length returns 0 for a missing file, so such a path adds or removes nothing from
        // the total.
        File pic = new File(pic_url);
        return pic.length();
    }

    public void clearPicCache(String sessionId) {
        // Only a key that has a list triggers the reset. The byte total is shared by all keys, so
        // it drops to zero even if other keys still hold paths.
        List<String> imageList = sendPicCache.get(sessionId);
        if (imageList != null) {
            // The list is emptied and the byte total is reset.
            imageList.clear();
            clearAllImageSize();
        }
    }

    private boolean isSourcePic;

    /**
     * 是否发送的为原图
     */
    public void setIsSendSourcePic(boolean isSendSourcePic) {
        // The instance's hashCode is logged with the flag so the log shows which instance holds
        // it.
        Log.d("Plugin", "isSendSourcePic >> " + isSendSourcePic + " -- hashCode >> " + hashCode());
        isSourcePic = isSendSourcePic;
    }

    public boolean getIsSendSourcePic() {
        Log.d("Plugin", "hashCode >> " + hashCode());
        return isSourcePic;
    }

    public void clearIsSendSourcePicFlag() {
        isSourcePic = false;
    }

    //图片编辑缓存
    private static HashMap<String, Bitmap> editCacheMap;
    private static HashMap<String, String> editImageTempPath;

    public Bitmap getEditImageCache(String pic_path) {
        if (editCacheMap != null) {
            Bitmap bm = editCacheMap.get(pic_path);
            if (bm != null) {
                return bm;
            }
        }
        return null;
    }

    public void seteditImageCache(String pic_path, Bitmap bitmap) {
        if (editCacheMap != null) {
            editCacheMap.put(pic_path, bitmap);
        }
    }

    /**
     * Returns the map itself, so changes made by the caller act directly on the cache.
     */
    public HashMap<String, Bitmap> getEditImageCache() {
        return editCacheMap;
    }

    public void setEditImageTempPath(String pic_path, String tempPath) {
        // The write happens only while editCacheMap is non-null; the constructor and
        // clearAllSendImageRelevantCache always create both edit maps together.
        if (editCacheMap != null) {
            editImageTempPath.put(pic_path, tempPath);
        }
    }

    public String getEditImageTempPath(String pic_path) {
        if (editCacheMap != null) {
            String path = editImageTempPath.get(pic_path);
            if (path != null) {
                return path;
            }
        }
        return null;
    }


    //------------------------------------------------------------------------------
    //-----------------------清除缓存--------------------------------------------------
    //------------------------------------------------------------------------------
    public void clearEditImagePathCache() {
        if (editImageTempPath != null) {
            editImageTempPath.clear();
        }
    }

    public void clearEditImageBitmapCache() {
        if (editCacheMap != null) {
            editCacheMap.clear();
        }
    }

    public void clearAllSendImageRelevantCache() {
        // The three maps are replaced with new empty ones, and since none is then null, the block
        // below always runs: it clears them, zeroes the byte total and turns the original-image
        // flag off.
        sendPicCache = new HashMap<>();
        editCacheMap = new HashMap<>();
        editImageTempPath = new HashMap<String, String>();

        if (sendPicCache != null && editCacheMap != null && editImageTempPath != null) {
            sendPicCache.clear();
            editCacheMap.clear();
            editImageTempPath.clear();
            clearAllImageSize();
            setIsSendSourcePic(false);
        }
    }
    //------------------------------------------------------------------------------
    //-----------------------清除缓存--------------------------------------------------
    //------------------------------------------------------------------------------

    private long allImageSize;
    /*********************************************
     ** 获取当前所有出选中的图片总大小（即：所有发送图片总大小）
     ***************************************/
    public String getAllImageSize(){
        // A negative total, reached when more bytes are removed than were added, yields an empty
        // string; otherwise the byte count is passed to FileUtil.convertImageFileSize.
        return allImageSize < 0 ? "" : FileUtil.convertImageFileSize(allImageSize);
    }

    public void addAllImageSize(long imageSize){
        allImageSize += imageSize;
    }

    public void removeAllImageSize(long imageSize){
        allImageSize -= imageSize;
    }

    public void clearAllImageSize(){
        allImageSize = 0;
    }
}
