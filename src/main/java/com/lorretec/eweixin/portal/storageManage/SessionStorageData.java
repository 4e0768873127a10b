package com.lorretec.eweixin.portal.storageManage;

import com.lorretec.eweixin.portal.chat.ChatSession;

import java.util.List;

/**
 * 一个会话占用的存储：会话、其文件路径与总大小
 */
public class SessionStorageData {
    public ChatSession sessionInfo;
    public List<String> allSessionFilePathList;
    public long size;
}
