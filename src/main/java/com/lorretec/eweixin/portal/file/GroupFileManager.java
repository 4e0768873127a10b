/*
 * A single shared entry point for group file storage; each method passes its arguments straight to
 * the matching GroupFileDao method and adds no caching or checks.
 */
package com.lorretec.eweixin.portal.file;

import java.util.List;

/**
 * 群组文件的管理.
 */
public class GroupFileManager {
    private static GroupFileManager instance = null;

    /**
     * Created on the first call; every later call returns the same instance.
     */
    public static GroupFileManager getInstance(){
        if(instance == null){
            instance = new GroupFileManager();
        }
        return instance;
    }

    private GroupFileManager(){

    }

    public void saveGroupFile(GroupFile gf){
        GroupFileDao.saveGroupFile(gf);
    }

    public List<GroupFile> getAllGroupFiles(int groupID){
        return GroupFileDao.getAllGroupFiles(groupID);
    }

    public List<GroupFile> getAllGroupFilesByMimeType(int groupID, KKFile.MIME_TYPE[] mimeType){
        return GroupFileDao.getGroupFilesByMimeType(groupID, mimeType);
    }

    public GroupFile getLastGroupFile(int groupID){
        return GroupFileDao.getLastGroupFile(groupID);
    }

    public void deleteGroupFile(String localID){
        GroupFileDao.deleteGroupFile(localID);
    }


}
