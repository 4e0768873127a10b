/*
 * Measures and clears the disk space used by the current user's chat data. Image and voice files
 * for each session live under Constants.ROOTDIR/messageRes/<userID>/<localSessionId>/ in the
 * img_source, img and sound folders, and are found by walking every session from ChatDAO. Other
 * files are listed by KKFileManager. Totals are summed from file lengths on disk, except
 * per-session file records, which use their stored size. getSessionStorageDatas combines both
 * sources into one entry per session, drops empty sessions and sorts the rest from largest to
 * smallest.
 */
package com.lorretec.eweixin.portal.storageManage;

import KK.EMessageSessionType;

import android.content.Context;

import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * 存储管理实现类：统计个人的聊天产生的对应的消息的记录长度，如聊天图片路径、音频路径、文件路径
 */
public class StorageManager {

    Context context;
    /**
     * Created eagerly, and the private constructor keeps it the only instance.
     */
    private static StorageManager instance = new StorageManager();

    private StorageManager() {

    }

    public static StorageManager getInstance() {
        return instance;
    }

    public void init(Context context){
        this.context = context;
    }

    /**
     * 获取消息块文件中图片的大小
     */
    public long getAllImageStorageSize(){
        long allImgSize = 0L;
        // The current user ID is read on each call, so only that user's folders are counted; a
        // session whose folder does not exist adds nothing.
        int userID = UserManager.getInstance().getCurrUserID();
        ArrayList<ChatSession> list = ChatDAO.getChatSessions();
        for (ChatSession sessionInfo : list) {
            String localSessionId = sessionInfo.localSessionId;
            File sourceImagePath = new File(Constants.ROOTDIR+"messageRes/"+userID+"/"+localSessionId+"/img_source/");
            if(sourceImagePath.exists()){
                // FileUtils.listFiles with a null extension filter and recursion turned on returns
                // every file in the folder tree, so nested files are counted too.
                Collection<File> files = FileUtils.listFiles(sourceImagePath, null, true);
                for (File file:files) {
                    allImgSize+=file.length();
                }
            }
            // Both full-size (img_source) and small (img) images count as image storage.
            File smallImagePath = new File(Constants.ROOTDIR+"messageRes/"+userID+"/"+localSessionId+"/img/");
            if(smallImagePath.exists()){
                Collection<File> files = FileUtils.listFiles(smallImagePath, null, true);
                for (File file:files) {
                    allImgSize+=file.length();
                }
            }
        }
        return allImgSize;
    }

    /**
     * 获取消息音频文件中语音块的大小
     */
    public long getAllVoiceStorageSize(){
        long allVoiceSize = 0L;
        int userID = UserManager.getInstance().getCurrUserID();
        ArrayList<ChatSession> list = ChatDAO.getChatSessions();
        for (ChatSession sessionInfo : list) {
            String localSessionId = sessionInfo.localSessionId;
            File sourceImagePath = new File(Constants.ROOTDIR+"messageRes/"+userID+"/"+localSessionId+"/sound/");
            if(sourceImagePath.exists()){
                Collection<File> files = FileUtils.listFiles(sourceImagePath, null, true);
                for (File file:files) {
                    allVoiceSize+=file.length();
                }
            }
        }
        return allVoiceSize;
    }

    /**
     * 获取所有文件的大小
     */
    public long getAllFileStorageSize(){
        long allFileSize = 0L;
        List<KKFile> allKkFiles = KKFileManager.getInstance().getAllKkFiles(KKFile.ORDER_TYPE.CREATE_TIME);
        for(KKFile kkFile:allKkFiles){
            File file = new File(kkFile.path);
            // File.length returns 0 for a path that does not exist, so a record whose file was
            // removed adds nothing rather than failing.
            allFileSize+=file.length();
        }
        return allFileSize;
    }
    
    /**
     * 清除聊天图片和语音
     */
    public void clearAllImageAndVoiceStorage(){
        // Deletes, for every session of the current user, the same three folders that the image
        // and voice totals measure. Files listed by KKFileManager are left in place.
        int userID = UserManager.getInstance().getCurrUserID();
        ArrayList<ChatSession> list = ChatDAO.getChatSessions();
        for (ChatSession sessionInfo : list) {
            String localSessionId = sessionInfo.localSessionId;
            String resDirPath = Constants.ROOTDIR+"messageRes/"+userID+"/"+localSessionId;
            FileUtil.deleteDir(resDirPath+"/img_source/");
            FileUtil.deleteDir(resDirPath+"/img/");
            FileUtil.deleteDir(resDirPath+"/sound/");
        }
    }
    
    /**
     * 获取大小排序的文件列表
     */
    public List<KKFile> getAllKKFileBySize(){
        // Sorting is left to KKFileManager through the SIZE_DESC order type.
        return KKFileManager.getInstance().getAllKkFiles(KKFile.ORDER_TYPE.SIZE_DESC);
    }

    /**
     * Builds one entry per session holding the session, the summed size, the absolute paths of all
     * its image and voice files, and the paths of its KKFileManager files. The path list matches
     * exactly the files that were counted.
     */
    public List<SessionStorageData> getSessionStorageDatas(){
        List<SessionStorageData> dataList = new ArrayList<SessionStorageData>();
        int userID = UserManager.getInstance().getCurrUserID();
        ArrayList<ChatSession> chatSessions = ChatDAO.getChatSessions();
        for(ChatSession sessionInfo:chatSessions){
            long allSessionSize = 0L;
            List<String> sessionStoragePathList = new ArrayList<String>();
            SessionStorageData data = new SessionStorageData();
            String localSessionId = sessionInfo.localSessionId;
            File sourceImagePath = new File(Constants.ROOTDIR+"messageRes/"+userID+"/"+localSessionId+"/img_source/");
            if(sourceImagePath.exists()){
            Collection<File> files = FileUtils.listFiles(sourceImagePath, null, true);
                for (File file:files) {
                    sessionStoragePathList.add(file.getAbsolutePath());
                    allSessionSize+=file.length();
                }
            }
            File smallImagePath = new File(Constants.ROOTDIR + "messageRes/" + userID + "/" + localSessionId + "/img/");
            if (smallImagePath.exists()) {
                Collection<File> files = FileUtils.listFiles(smallImagePath, null, true);
                for (File file : files) {
                    allSessionSize += file.length();
                    sessionStoragePathList.add(file.getAbsolutePath());
                }
            }
            File soundPath = new File(Constants.ROOTDIR+"messageRes/"+userID+"/"+localSessionId+"/sound/");
            if(soundPath.exists()){
                Collection<File> soundFiles = FileUtils.listFiles(soundPath, null, true);
                for (File file:soundFiles) {
                    allSessionSize+=file.length();
                    sessionStoragePathList.add(file.getAbsolutePath());
                }
            }

            List<KKFile> sessionFiles = null;
            // A one-to-one chat needs the peer's ID: if the session's typeId is the current user,
            // the creator is the peer. With current user 7, typeId 7 and createrId 12, files come
            // from person 12; with typeId 12, person 12 is used directly.
            if(sessionInfo.sessionType== EMessageSessionType.P2P){
                int id=0;
                if(sessionInfo.typeId==UserManager.getInstance().getCurrUserID()){
                    id=sessionInfo.createrId;
                }else{
                    id=sessionInfo.typeId;
                }
                sessionFiles = KKFileManager.getInstance().getKKFilesByFromTypeAndValue(KKFile.FROM_TYPE.PERSON, id);
            }else if(sessionInfo.sessionType==EMessageSessionType.Group){
                sessionFiles = KKFileManager.getInstance().getKKFilesByFromTypeAndValue(KKFile.FROM_TYPE.GROUP, sessionInfo.typeId);
            }else if(sessionInfo.sessionType==EMessageSessionType.Discuss){
                sessionFiles = KKFileManager.getInstance().getKKFilesByFromTypeAndValue(KKFile.FROM_TYPE.DISCUSS, sessionInfo.typeId);
            }
            if(sessionFiles!=null&&sessionFiles.size()>0){
                for (KKFile kkFile : sessionFiles) {
                    // These files add their recorded size, not their current length on disk.
                    allSessionSize+=kkFile.size;
                    sessionStoragePathList.add(kkFile.path);
                }
            }
            data.sessionInfo = sessionInfo;
            data.allSessionFilePathList = sessionStoragePathList;
            data.size = allSessionSize;

            //过滤掉长度为0的数据
            if(data.size!=0){
                dataList.add(data);
            }
        }


        //从大到小排序
        Collections.sort(dataList, new Comparator<SessionStorageData>() {
            @Override
            public int compare(SessionStorageData lhs, SessionStorageData rhs) {
                // Comparing rhs to lhs reverses the natural order, so sizes 5 and 20 put the 20
                // first. Long.compare avoids the overflow that a subtraction cast to int could
                // cause.
                return Long.compare(rhs.size, lhs.size);
            }
        });
        return dataList;
    }



}
