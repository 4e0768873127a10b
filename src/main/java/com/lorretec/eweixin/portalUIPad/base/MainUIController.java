package com.lorretec.eweixin.portalUIPad.base;

/**
 * What the pad main frame (PadKKMainActivity) offers to its tab fragments: the pad's own form of
 * portalUI.base.MainUIController, whose tabs are portalUIPad fragments and which adds the side bar
 * and the full screen mode.
 */
public interface MainUIController {

    BaseFragment getFunctionPlugin(String id);

    /** Shows or hides the red dot on the side-bar tab of module id. */
    void showRedIcon(String id, boolean isShow);

    /** Shows a number on the side-bar tab of module id (0 hides it). */
    void showNumberIcon(String id, int number);

    void hideLoadingView();

    void showShadowLayer();

    void hideShadowLayer();

    /** Slides the side bar in, or out of the screen. */
    void showTabBar();

    void hideTabBar();

    void showTitleBar();

    void hideTitleBar();

    /** Width in pixels of the side bar that holds the tabs. */
    int getSideBarWidth();

    void showFullScreenMode(boolean fullScreenFlag);

    // The entries of the "+" menu.
    void beginSession();

    void beginOwnSession();

    void createGroup();

    void addPublicService();

    void scanQR();

    void multiVoiceChat();
}
