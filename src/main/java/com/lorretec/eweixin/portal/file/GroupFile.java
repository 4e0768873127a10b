/*
 * A group file entry that matches the group_file table row by row and can be turned into a KKFile
 * for shared file views.
 */
package com.lorretec.eweixin.portal.file;

import com.lorretec.common.util.FileUtil;

/**
 * 群组文件.
 */
public class GroupFile {
    public String localId = "";
    public String path = "";//文件路径
    public String name = "";
    public String url = "";
    public KKFile.MIME_TYPE mimeType = KKFile.MIME_TYPE.OTHER;
    public long createTime = 0;
    public long size = 0;
    public KKFile.ACTION_TYPE actionType = KKFile.ACTION_TYPE.RECEIVER;//区分该文件是自己发的还是接收的
    public int groupId = 0;//群组ID
    public int senderId = 0;//如果是接收到的文件，senderId是发送者id


    /**
     * 转成KK文件
     */
    public static KKFile convertGroupFileToKKFile(GroupFile gFile){
        // A null input gives null; otherwise the group id and sender id fill the KKFile's from
        // fields, and availability comes from whether the path exists on disk at the time of
        // conversion.
        KKFile kkFile = null;
        if(gFile == null) {
            kkFile = null;
        } else {
            kkFile = new KKFile();
            kkFile.avaiable = FileUtil.exist(gFile.path);
            kkFile.formType = KKFile.FROM_TYPE.GROUP;
            kkFile.fromValue = gFile.groupId;
            kkFile.subFromValue = gFile.senderId;
            kkFile.actionType = gFile.actionType;

            kkFile.createTime = gFile.createTime;
            kkFile.mineType = gFile.mimeType;
            kkFile.lastModifyTime = 0;
            kkFile.isLocalFile = false;

            kkFile.path = gFile.path;
            kkFile.name = gFile.name;
            kkFile.url = gFile.url;
            kkFile.size = gFile.size;
        }
        return kkFile;
    }
}
