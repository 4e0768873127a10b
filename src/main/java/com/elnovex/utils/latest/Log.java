package com.elnovex.utils.latest;

/**
 * Logging of the ink library. {@link #print} traces only while {@link #mIsPrint} is set; v and d
 * always go to the platform log.
 */
public final class Log {
    public static boolean mIsPrint = false;

    private Log() {
    }

    public static void print(String tag, String msg) {
        if (mIsPrint) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
