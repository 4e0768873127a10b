package com.lorretec.eweixin.commonUI.refresher;

import android.view.View;

/** How ViewRefresher refreshes one view (found by its id) when the display settings change. */
public interface RefreshStrategy {
    void onRefresh(View view);
}
