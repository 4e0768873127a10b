package com.lorretec.common.util;

/**
 * 界面工具
 */
public class UiUtil {

    /** Two clicks at most this many milliseconds apart make a double click. */
    private static final long DOUBLE_CLICK_TIME = 500;

    private static UiUtil instance = new UiUtil();

    private long lastClickTime = 0;

    private UiUtil() {
    }

    public static UiUtil getInstance() {
        return instance;
    }

    /**
     * True when the previous call came within DOUBLE_CLICK_TIME; a double click is not the start
     * of another one.
     */
    public synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean dbl = lastClickTime != 0 && now - lastClickTime <= DOUBLE_CLICK_TIME;
        lastClickTime = dbl ? 0 : now;
        return dbl;
    }

    /**
     * A distinct view id for the index-th copy of a view: the id's package byte is lowered by
     * index + 1, so it meets no resource id (0x7f0a0001 and 0 give 0x7e0a0001).
     */
    public int spliceViewId(int id, int index) {
        return id - ((index + 1) << 24);
    }
}
