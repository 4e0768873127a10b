package com.elnovex.eink.render.item;

import android.graphics.Path;

/**
 * A drawn item's outline and the attributes it is drawn with.
 */
public interface StyleItem {
    Path getPath();

    <T> T getAttribute(Class<T> clazz);
}
