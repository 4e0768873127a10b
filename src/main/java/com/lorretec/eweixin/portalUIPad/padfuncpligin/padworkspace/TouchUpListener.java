package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

/**
 * Told by MyGallery when the finger leaves it, so that the ad carousel starts turning again.
 */
public interface TouchUpListener {
    void touchUpListener();
}
