package com.lorretec.eweixin.portalUI.chat;

/**
 * One file row of the local file picker: the group it belongs to, its name, date, size text and
 * absolute path.
 */
public class FileItemInfo {
    public int groupId;
    public String fileName;
    public String data;
    public String size;
    public String absPath;
}
