/*
 * A lazily created single instance that sits in front of KKFileDAO. Most methods forward directly.
 * getAllKkFiles and searchFileByName also drop records whose file is gone from disk.
 * getSortedKKFiles chooses between a DAO query and the successful records of
 * DownloadRecordManager. deleteKKFile marks the row unavailable and removes the file from disk
 * while keeping the row.
 */
package com.lorretec.eweixin.portal.file;

import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.file.KKFile.FROM_TYPE;
import com.lorretec.eweixin.portal.file.KKFile.MIME_TYPE;
import com.lorretec.eweixin.portal.file.KKFile.ORDER_TYPE;
import com.lorretec.eweixin.portal.file.KKFile.SORT_TYPE;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class KKFileManager {
    private static KKFileManager instance;

    public static KKFileManager getInstance() {
        if (instance == null) {
            instance = new KKFileManager();
        }
        return instance;
    }

    private KKFileManager() {

    }

    public List<KKFile> getAllKkFiles(ORDER_TYPE orderType) {
        List<KKFile> list = KKFileDAO.getAllKKFiles(orderType);
        List<KKFile> listOnlyAvailAble = new ArrayList<>();
        for (KKFile f : list) {
            // The DAO already limits rows to available ones, and this step also drops paths
            // missing on disk.
            if (FileUtil.exist(f.path)) {
                listOnlyAvailAble.add(f);
            }
        }
        return listOnlyAvailAble;
    }

    public KKFile getLastGroupKKFile(int groupID) {
        return KKFileDAO.getLastGroupKKFile(groupID);
    }

    public List<KKFile> getGroupKKFiles(int groupID) {
        return KKFileDAO.getGroupKKFiles(groupID);
    }

    /**
     * 根据条件获取离线文件
     * 
     * @param orderType
     *            排序类型
     * @param sortType
     *            文件过滤类型
     * @param mimeTypes
     *            文件类型
     * @param formType
     *            来源类型
     * @param fromValue
     *            来源value
     * @return
     */
    public List<KKFile> getSortedKKFiles(ORDER_TYPE orderType, SORT_TYPE sortType, MIME_TYPE[] mimeTypes,
            FROM_TYPE formType, int fromValue) {
        List<KKFile> list = null;
        switch (sortType) {
        // 全部
        case ALL:
            // Passes a null source and always restricts to available, received files. The formType
            // and fromValue arguments are not used in this branch.
            list = KKFileDAO.getSortedKKFile(orderType, mimeTypes, true, null, 0 ,true);
            break;
        // 来自成功记录
        case SUCCESS_RECORD:
            // Each successful download record is matched to its file row by save path. The
            // record's rid is copied on because rid is not a stored column.
            List<DownloadRecord> successRecordList = DownloadRecordManager.getInstance().getDownloadRecordOnlySuccess(mimeTypes);
            list = new ArrayList<KKFile>();
            for (DownloadRecord record : successRecordList) {
                KKFile kkFile = KKFileDAO.getKKFile(record.savePath);
                kkFile.rid =record.rid;
                list.add(kkFile);
            }

            break;
        // Any other sort type, such as GROUP_FILE, leaves the list null, so callers receive null.
        default:
            break;
        }
        return list;
    }

    /**
     * @param keyWord
     *            模糊查询关键字
     * @return
     */
    public List<KKFile> searchFileByName(String keyWord) {
        List<KKFile> list = KKFileDAO.searchFileByName(keyWord);
        List<KKFile> listOnlyAvailAble = new ArrayList<>();
        for (KKFile f : list) {
            // The same existence filter as getAllKkFiles is applied to the name search results.
            if (FileUtil.exist(f.path)) {
                listOnlyAvailAble.add(f);
            }
        }
        return listOnlyAvailAble;
    }

    public KKFile getKKFile(String savePath) {
        return KKFileDAO.getKKFile(savePath);
    }

    /**
     * 根据来源获取文件
     * 
     * @param type
     * @param fromValue
     * @return
     */
    public List<KKFile> getKKFilesByFromTypeAndValue(KKFile.FROM_TYPE type, int fromValue) {
        return KKFileDAO.getKKFilesByFromTypeAndValue(type, fromValue);
    }

    /**
     * 根据uri获取文件
     * 
     * @param uri
     * @return
     */
    public List<KKFile> getKKFileByURI(String uri) {
        return KKFileDAO.getKKFileByURI(uri);
    }

    /**
     * 保存文件
     * 
     * @param kkFile
     */
    public void saveKKFile(KKFile kkFile) {
        KKFileDAO.saveKKFile(kkFile);
    }

    /**
     * 更新文件有效性
     * 
     * @param savePath
     * @param available
     */
    public void updateKKFileState(String savePath, boolean available) {
        KKFileDAO.updateKKFileState(savePath, available);
    }

    /**
     * 更新文件大小
     * 
     * @param path
     * @param size
     */
    public void updateKKFileSize(String path, long size) {
        KKFileDAO.updateKKFileSize(path, size);
    }

    /**
     * 更新文件URI
     * 
     * @param savePath
     * @param uri
     */
    public void updateKKFileURI(String savePath, String uri) {
        KKFileDAO.updateKKFileURI(savePath, uri);
    }

    /**
     * 更新文件LastUpdate
     *
     * @param savePath
     * @param lastUpdate
     */
    public void updateKKKKFileLastUpdate(String savePath, long lastUpdate) {
        KKFileDAO.updateKKFileLastUpdate(savePath, lastUpdate);
    }

    /**删除离线文件
     * @param path
     */
    public void deleteKKFile(String path){
        //标记为无效
        this.updateKKFileState(path,false);
        // The row stays, with available set to 0, so queries filtering on available=1 skip it. The
        // result of delete is not checked.
        File file = new File(path);
        if(file.exists()){
            file.delete();
        }
    }
}
