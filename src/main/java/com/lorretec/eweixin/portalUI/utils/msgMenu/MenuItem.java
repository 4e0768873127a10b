package com.lorretec.eweixin.portalUI.utils.msgMenu;

/**
 * One entry of a message menu (MsgMenuNew): the text it shows and reports when tapped.
 */
public class MenuItem {
    private final String text;

    public MenuItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
