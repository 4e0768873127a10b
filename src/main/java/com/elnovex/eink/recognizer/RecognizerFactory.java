package com.elnovex.eink.recognizer;

import android.content.Context;

/**
 * Makes a recognizer context for an editor.
 */
public class RecognizerFactory {
    public EditorContext create(Context context) {
        return new EditorContext(context);
    }
}
