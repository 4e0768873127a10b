package com.lorretec.eweixin.portalUI.chat;

/**
 * One entry of the chat screen's tool panel: a local icon resource, or an icon file when
 * iconPath is set, and its name. type tells the chat screen what the entry does.
 */
public class ChatToolInfo {
    public int type;
    public int toolIcon;
    public String iconPath;
    public String toolName;

    public ChatToolInfo(int type, int toolIcon, String toolName) {
        this.type = type;
        this.toolIcon = toolIcon;
        this.toolName = toolName;
    }
}
