/*
 * A path-keyed bitmap cache. init must be called first, because the map is null until then.
 * destory recycles every cached bitmap and empties the map, while removeFromCache drops an entry
 * without recycling it.
 */
package com.lorretec.eweixin.portalUI.item;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class ImageCacher {
	private Map<String, Bitmap> cacheMap;

	public void init() {
		cacheMap = new HashMap<String, Bitmap>();
	}

	public void destory() {
		for (String key : cacheMap.keySet()) {

			Bitmap bmp = cacheMap.get(key);
			if (bmp != null && !bmp.isRecycled()) {
				bmp.recycle();
			}
		}

		cacheMap.clear();

	}

	public Bitmap getFromCache(String path) {
		return cacheMap.get(path);
	}

	/**
	 * An existing entry for the same path is replaced without being recycled.
	 */
	public void addToCache(String path, Bitmap bmp) {
		cacheMap.put(path, bmp);
	}

	public void removeFromCache(String path) {
		cacheMap.remove(path);
	}

}
