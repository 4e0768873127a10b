package com.elnovex.eink.render;

import android.graphics.RectF;

/**
 * Told which area needs repainting; null or empty means everything. Returns true when it took
 * care of it.
 */
public interface InvalidateListener {
    boolean onInvalidate(RectF bounds);
}
