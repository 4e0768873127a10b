package com.lorretec.eweixin.portalUI.base;

/**
 * Holds, for all activities, whether the "no network" hint has been shown (the screens show it
 * once while they stay in front; onPause of a managed activity resets it).
 */
public class ActivityHelper {
    private static final ActivityHelper instance = new ActivityHelper();
    private boolean showNetWorkError;

    private ActivityHelper() {
    }

    public static ActivityHelper getInstance() {
        return instance;
    }

    public boolean getShowNetWorkError() {
        return showNetWorkError;
    }

    public void setShowNetWorkError(boolean show) {
        showNetWorkError = show;
    }
}
