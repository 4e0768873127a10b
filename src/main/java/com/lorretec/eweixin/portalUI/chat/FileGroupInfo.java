package com.lorretec.eweixin.portalUI.chat;

import java.util.ArrayList;

/**
 * One type group of the local file picker (ChooseFileActivity): its id, its title and its files.
 */
public class FileGroupInfo {
    public int groupId;
    public String groupName;
    public ArrayList<FileItemInfo> itemList = new ArrayList<FileItemInfo>();
}
