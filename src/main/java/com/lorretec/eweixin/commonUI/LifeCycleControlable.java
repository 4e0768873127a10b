package com.lorretec.eweixin.commonUI;

import android.view.View;

/**
 * A piece of UI that its holder drives through the activity's life cycle: it builds its view,
 * is created, resumed, paused and destroyed by the holder, and may ask the holder to close it.
 */
public interface LifeCycleControlable {

    View getView();

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();

    /** Asks the holder to close this piece; nothing happens unless the holder handles it. */
    default void finish() {
    }
}
