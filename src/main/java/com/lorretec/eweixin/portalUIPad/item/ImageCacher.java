/*
 * Maps string keys (image paths in GifMsgItem) to bitmaps in a HashMap. init must run before any
 * other method because it creates the map, and destory recycles each unrecycled bitmap before
 * clearing.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片缓存器
 */
public class ImageCacher {
    private Map<String,Bitmap> cacheMap;

    public void init(){
        cacheMap = new HashMap<String,Bitmap>();
    }

    public void destory(){
        for(String key : cacheMap.keySet()){
            Bitmap bitmap = cacheMap.get(key);
            if(bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
        }
        cacheMap.clear();
    }

    public Bitmap getFromCache(String key){
        return cacheMap.get(key);
    }

    public void addToCache(String key,Bitmap bitmap){
        cacheMap.put(key,bitmap);
    }

    public void removeFromCache(String key){
        cacheMap.remove(key);
    }
}
