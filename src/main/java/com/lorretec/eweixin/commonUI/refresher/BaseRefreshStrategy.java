package com.lorretec.eweixin.commonUI.refresher;

import android.view.View;

/**
 * Base of the strategies that can also be applied straight to a view (refreshSelf), e.g. to a
 * recycled list row, without going through a ViewRefresher.
 */
public abstract class BaseRefreshStrategy implements RefreshStrategy {

    /** The common step of a refresh through ViewRefresher: the view is laid out again. */
    @Override
    public void onRefresh(View view) {
        view.requestLayout();
    }

    /** Applies the strategy to view directly. */
    public abstract void refreshSelf(View view);
}
