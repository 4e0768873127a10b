package com.lorretec.eweixin.portalUI.base;

/**
 * What the main frame (the activity that hosts the tab fragments) offers to its tabs and to the
 * "+" menu.
 */
public interface MainUIController {

    BaseFragment getFunctionPlugin(String id);

    /** Shows or hides the red dot on the tab of module id. */
    void showRedIcon(String id, boolean isShow);

    /** Shows a number on the tab of module id. */
    void showNumberIcon(String id, int number);

    void hideLoadingView();

    void showShadowLayer();

    void hideShadowLayer();

    void showTabBar();

    void hideTabBar();

    void showTitleBar();

    void hideTitleBar();

    void moveMainUIToBack();

    // The entries of the "+" menu.
    void beginSession();

    void beginOwnSession();

    void createGroup();

    void addPublicService();

    void scanQR();

    void multiVoiceChat();

    void shareURL(String url);

    void browserFile();

    void sessionManage();
}
