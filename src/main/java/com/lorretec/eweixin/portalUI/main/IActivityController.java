package com.lorretec.eweixin.portalUI.main;

/** The main frame as MainUIManager holds it: it switches between the module tabs. */
public interface IActivityController {

    /** Shows the tab of module id. */
    void selectCurrentTab(String id);

    /** Scrolls the module's page back to its top. */
    void backToItemTop(String moduleCode);
}
