package com.lorretec.eweixin.portalUI.main.ios7style;

/** Told by PageScrolView which page a fling has settled on. */
public interface OnflingListenr {
    void onFling(int index);
}
