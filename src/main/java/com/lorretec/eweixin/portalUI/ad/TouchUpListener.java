package com.lorretec.eweixin.portalUI.ad;

/** Told by MyViewPager when the finger leaves the screen. */
public interface TouchUpListener {
    void touchUpListener();
}
