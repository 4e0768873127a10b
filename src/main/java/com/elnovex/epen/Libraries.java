package com.elnovex.epen;

import android.content.Context;

/**
 * Prepares the pen engine for use. This build's pen engine is plain Java, so there is no native
 * library to load and install has nothing to do.
 */
public final class Libraries {
    private Libraries() {
    }

    public static void install(Context context) {
    }
}
