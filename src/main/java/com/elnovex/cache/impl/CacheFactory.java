package com.elnovex.cache.impl;

import com.elnovex.cache.Cache;
import com.elnovex.cache.TempCache;

/**
 * Makes the picture cache of a renderer.
 */
public final class CacheFactory {
    private CacheFactory() {
    }

    /** A new cache; type 0, the only one, is a bitmap of the canvas. */
    public static Cache getInstance(int type) {
        return new TempCache();
    }
}
