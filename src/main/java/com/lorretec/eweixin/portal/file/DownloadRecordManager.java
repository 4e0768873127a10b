/*
 * Keeps the stored download records, the download engines and the callers' listeners in step. Each
 * task is keyed by a rid built as appId + "_" + url, and that key is used for the record table,
 * the engine calls and the callback map alike. init has to run first, because it stores the
 * context and builds the one bridge callback given to TransferManager or HttpDownloadModule. The
 * bridge writes each state, progress or size change into DownloadRecordDAO before it forwards the
 * event to the caller's callback for that rid. Display lists are built from the DAO, with header
 * entries placed before each non-empty group.
 */
package com.lorretec.eweixin.portal.file;

import android.content.Context;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.http.HttpDownloadModule;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadRecordManager {

    public static final String TAG = "DownloadRecordManager";
    /**
     * 管理器的访问类型
     */
    public enum VISIT_TYPE{
        /**文件管理器*/
        FILE_BROWSER,
        /**文件选择器*/
        SELECT_FILE
    }
    /**
     * Lazily created on the first getInstance call and shared by every caller after that.
     */
    private static DownloadRecordManager instance = null;

    /**
     * Filled by startDownload only when a callback is given; a later start with the same rid
     * replaces the entry, and entries are removed only all at once by release.
     */
    private Map<String, TransferCallBack> callBackMap = new HashMap<String, TransferCallBack>();//下载回调
    /**
     * One listener shared by every task of both engines; it stays null until init runs.
     */
    TransferCallBack bridgeCallBack;
    /**
     * Set by init and used only to look up the header titles in the list builders.
     */
    private Context context;

    private DownloadRecordManager() {
    }

    /**
     * 获取管理器实例
     */
    public static DownloadRecordManager getInstance() {
        if (instance == null) {
            instance = new DownloadRecordManager();
        }
        return instance;
    }

    /**
     * The list builders dereference context and startDownload hands bridgeCallBack to the engines,
     * so this must run before either is used; calling it again replaces the bridge but keeps the
     * registered callbacks.
     */
    public void init(Context context) {
        this.context = context;
        bridgeCallBack = new TransferCallBack() {
            @Override
            public void onStop(String rid) {//停止下载
                // A stop is stored as FAILED, the same state that onFailed and stopDownload write.
                DownloadRecordDAO.updateRecordState(rid, DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED);
                TransferCallBack cb = callBackMap.get(rid);
                if (cb != null) {
                    cb.onStop(rid);
                }
            }

            @Override
            public void onProgress(String rid, int percent) {
                DownloadRecord record = DownloadRecordDAO.getDownloadRecord(rid);
                long totalSize = -1;

                if (record != null) {
                    totalSize = record.size;
                }

                // With a known size the percent is turned into bytes, e.g. size 2000 and percent
                // 25 give per 0.25 and finishPart 500.
                if (totalSize > 0) {//正常的下载任务下载进度和文件大小的比例是一致的
                    float per = ((float) percent) / 100;
                    long finishPart = (long) (totalSize * per);
                    DownloadRecordDAO.updateRecordFinishPart(rid, finishPart);
                } else if (record != null) {//大小未知的下载任务
                    // For an unknown size, KK_TASK records take their size from the engine's task
                    // info, while other types store the raw percent, so their finish part is on a
                    // 0 to 100 scale rather than in bytes.
                    if (record.recordType == DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK) {
                        int taskInfoSize = TransferManager.getInstance().getFileTaskSize(rid);
                        DownloadRecordDAO.updateRecordSize(rid, taskInfoSize);
                    } else {
                        DownloadRecordDAO.updateRecordFinishPart(rid, percent);
                    }

                }

                // The record is written before forwarding, so a callback that reads the DAO sees
                // the new values.
                TransferCallBack cb = callBackMap.get(rid);
                if (cb != null) {
                    cb.onProgress(rid, percent);
                }
            }

            @Override
            public void onPause(String rid) {
                Log.info(TAG, "onPause taskId");
                DownloadRecordDAO.updateRecordState(rid, DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE);
                // The engine is also told to pause this rid, besides the record being marked
                // PAUSE.
                TransferManager.getInstance().pauseDownloadAppRes(rid);
                TransferCallBack cb = callBackMap.get(rid);
                if (cb != null) {
                    cb.onPause(rid);
                }
            }

            @Override
            public void onFinish(String rid, String path) {
                // Marks the record SUCCESS and stamps the create time with the finish time, so
                // finished lists that sort by time place it by completion; the file table entry
                // for the path is then flagged and stamped as well.
                DownloadRecordDAO.updateRecordState(rid, DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS);

                //更新时间为当前时间
                DownloadRecordDAO.updateRecordCreateTime(rid, System.currentTimeMillis());
                //文件记录表
                KKFileDAO.updateKKFileState(path, true);
                KKFileDAO.updateKKFileLastUpdate(path, System.currentTimeMillis());

                // The size is replaced by the real length of the saved file in both tables, but
                // only while the record still exists.
                DownloadRecord record = DownloadRecordDAO.getDownloadRecord(rid);
                if (record != null) {
                    File f = new File(path);
                    long fileSize = f.length();
                    DownloadRecordDAO.updateRecordSize(rid, fileSize);
                    KKFileDAO.updateKKFileSize(path, fileSize);
                }


                // The caller is told only after the tables hold the final state, and the success
                // broadcast for the path is sent after that.
                TransferCallBack cb = callBackMap.get(rid);
                if (cb != null) {
                    cb.onFinish(rid, path);
                }

                //发送下载成功广播
                BroadcastSender.getInstance().sendDownloadFileSuccessBC(path);
            }

            @Override
            public void onFailed(String rid, int errorCode, String errMsg) {
                DownloadRecordDAO.updateRecordState(rid, DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED);
                TransferCallBack cb = callBackMap.get(rid);
                if (cb != null) {
                    cb.onFailed(rid, errorCode, errMsg);
                }
            }
        };
    }

    /**
     * The bridge stays in place, so records keep updating, but no events are forwarded until
     * callbacks are registered again.
     */
    public void release() {
        callBackMap.clear();
    }

    /**
     * 暂停所有正在下载的
     */
    public void pauseAllDownloadingRecord(){
        //文件下载
        TransferManager.getInstance().pauseAllFileTask();

        //需要更新记录中任务的状态
        List<DownloadRecord> list = DownloadRecordDAO.getDownloadingRecords();
        // The engine is paused first, then each record the DAO lists as downloading is set to
        // PAUSE.
        for(DownloadRecord record : list){
            DownloadRecordDAO.updateRecordState(record.rid, DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE);
        }
    }

    private String getRid(String appId, String url) {
        return appId + "_" + url;
    }

    private String[] splitRid(String rid) {
        String[] ridParts = rid.split("_");
        if (ridParts.length > 2) {//url中存在分隔符
            String s = "";
            for (int i = 1; i <= ridParts.length - 1; i++) {
                s += ridParts[i];
                s += "_";
            }
            ridParts[1] = s.substring(0, s.length() - 1);
        }
        return ridParts;
    }

    public DownloadRecord getDownloadRecord(String rid) {
        return DownloadRecordDAO.getDownloadRecord(rid);
    }

    public long getDownloadRecordFinishPart(String rid) {
        return DownloadRecordDAO.getDownloadRecordFinishPart(rid);
    }

    /**
     * Returns only the first element of the engine's finish-part array; getRecordFinishPart
     * returns the whole array.
     */
    public int getDownloadPercent(String appId, String url) {
        return TransferManager.getInstance().getFileTaskFinishPart(appId, url)[0];
    }

    /**
     * 获取所有的下载记录，非下载成功的在上面，下载成功的记录在下面，按照指定方式排序
     */
    public List<DownloadRecord> getDownloadRecordsForShow(KKFile.ORDER_TYPE type) {
        // Executing records come first and finished records after them, each group in the DAO's
        // order for the given type.
        List<DownloadRecord> list = new ArrayList<DownloadRecord>();

        //正在下载的记录
        List<DownloadRecord> executingRecordList = DownloadRecordDAO.getExecutingDownloadRecords(type);
        if (executingRecordList.size() != 0) {
            DownloadRecord fakeRecord = new DownloadRecord();
            // Header rows are marked by the rid "fake" so list code can tell them apart from real
            // records; e.g. three executing tasks give the downloading title followed by " (3)".
            fakeRecord.rid = "fake";
            fakeRecord.name = context.getString(R.string.m07_record_title_downloading) + " (" + executingRecordList.size() + ")";
            list.add(fakeRecord);
        }
        list.addAll(executingRecordList);

        //下载成功的记录
        List<DownloadRecord> finishRecordList = DownloadRecordDAO.getFinishedDownloadRecords(type);
        if (finishRecordList.size() != 0) {
            DownloadRecord fakeRecord = new DownloadRecord();
            fakeRecord.rid = "fake";
            fakeRecord.name = context.getString(R.string.m07_record_title_download_success) + " (" + finishRecordList.size() + ")";
            list.add(fakeRecord);
        }
        list.addAll(finishRecordList);

        return list;
    }

    /**
     * Same layout as the finished half of getDownloadRecordsForShow: one header, then the records,
     * and an empty list when nothing has finished.
     */
    public List<DownloadRecord> getDownloadRecordOnlySuccess(KKFile.ORDER_TYPE type) {
        List<DownloadRecord> list = new ArrayList<DownloadRecord>();

        //下载成功的记录
        List<DownloadRecord> finishRecordList = DownloadRecordDAO.getFinishedDownloadRecords(type);
        if (finishRecordList.size() != 0) {
            DownloadRecord fakeRecord = new DownloadRecord();
            fakeRecord.rid = "fake";
            fakeRecord.name = context.getString(R.string.m07_record_title_download_success) + " (" + finishRecordList.size() + ")";
            list.add(fakeRecord);
        }
        list.addAll(finishRecordList);

        return list;
    }

    /**
     * Filtered by MIME type and always newest first, with no header entry.
     */
    public List<DownloadRecord> getDownloadRecordOnlySuccess(KKFile.MIME_TYPE[] mimeType) {
        return DownloadRecordDAO.getFinishedDownloadRecords(KKFile.ORDER_TYPE.TIME_DESC, mimeType);
    }

    public List<DownloadRecord> getDownloadingTask() {
        return DownloadRecordDAO.getDownloadingRecords();
    }

    public int[] getRecordFinishPart(String appID, String url) {
        return TransferManager.getInstance().getFileTaskFinishPart(appID, url);
    }

    /**
     * 创建下载记录
     */
    public void createDownloadRecord(DownloadRecord record) {
        DownloadRecordDAO.saveDownloadRecord(record);
    }

    public void updateRecordSize(String rid, long fileSize) {
        DownloadRecordDAO.updateRecordSize(rid, fileSize);
    }

    public void updateRecordFinishPart(String rid, long finishPart) {
        DownloadRecordDAO.updateRecordFinishPart(rid, finishPart);
    }

    public void updateRecordPath(String rid, String path, String name) {
        DownloadRecordDAO.updateRecordSavePath(rid, path, name);
    }

    public void updateRecordCreateTime(String rid, long createTime) {
        DownloadRecordDAO.updateRecordCreateTime(rid, createTime);
    }

    public void startDownload(String appId, String url, String savePath, TransferCallBack cb) {
        // Uses task type 2 and no cookie.
        startDownload(appId, url, savePath, 2, null, cb);
    }

    /**
     * 开始一个下载任务
     *
     * @param appId    应用ID
     * @param url      下载路径
     * @param savePath 保存路径
     * @param taskType 任务类型
     * @param cookie   下载cookie
     * @param cb       回调
     */
    public void startDownload(String appId, String url, String savePath, int taskType, String cookie, TransferCallBack cb) {
        // The callback is registered before anything starts, so no early event is missed; passing
        // null keeps any callback already stored for this rid.
        String taskID = getRid(appId, url);
        if (cb != null) {
            callBackMap.put(taskID, cb);//增加回调
        }
        // The record is marked DOWNLOADING before it is read, so the state checked below is the
        // one just written.
        DownloadRecordDAO.updateRecordState(taskID, DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING);
        DownloadRecord record = DownloadRecordDAO.getDownloadRecord(taskID);
        if (record != null) {
            // Web view tasks go through HttpDownloadModule with the stored name and size; every
            // other type, and a rid with no record, goes to TransferManager.
            if (record.recordType == DownloadRecord.DOWNLOAD_RECORD_TYPE.WEBVIEW_TASK) {
                HttpDownloadModule.getInstance().startDownload(appId, url, record.name, record.size, null, "", cookie, bridgeCallBack);
            } else {
                //使用 Api下载
                //相同任务，不同路径，停止之前的任务
                if (splitRid(record.rid)[1].equals(url) && !record.savePath.equals(savePath) && record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING) {
                    //停止下载，重置进度并更新保存路径
                    TransferManager.getInstance().stopDownloadAppRes(record.rid);
                    // Restarting the same url to a new save path stops the old task, resets its
                    // progress to 0 and saves the new path and file name before the new download
                    // starts.
                    updateRecordFinishPart(record.rid, 0);
                    String newName = KKFile.getFileName(savePath);
                    updateRecordPath(record.rid, savePath, newName);
                }
                TransferManager.getInstance().downloadAppRes(appId, url, savePath, taskType, cookie, bridgeCallBack);
            }
        } else {
            //使用 Api下载
            TransferManager.getInstance().downloadAppRes(appId, url, savePath, taskType, cookie, bridgeCallBack);
        }
    }

    public void startDownload(String rid, String savePath, TransferCallBack cb) {
        // The rid is split back into appId and url, so the download uses the default task type and
        // no cookie.
        String[] ridParts = splitRid(rid);
        startDownload(ridParts[0], ridParts[1], savePath, cb);
    }

    public void pauseDownload(String appId, String url) {
        String rid = getRid(appId, url);
        // Only the record state and the engine are changed; no callback is called from here, so
        // listeners hear of it only through the bridge.
        DownloadRecordDAO.updateRecordState(rid, DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE);
        TransferManager.getInstance().pauseDownloadAppRes(rid);
    }

    public void pauseDownload(String rid) {
        DownloadRecordDAO.updateRecordState(rid, DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE);
        TransferManager.getInstance().pauseDownloadAppRes(rid);
    }

    public void stopDownload(String appId, String url) {
        String rid = getRid(appId, url);
        stopDownload(rid);
    }

    public void stopDownload(String rid) {
        // The record is marked FAILED before the matching engine is chosen, so a stop is stored
        // the same way as a failure.
        DownloadRecordDAO.updateRecordState(rid, DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED);
        DownloadRecord record = DownloadRecordDAO.getDownloadRecord(rid);
        if (record != null && record.recordType == DownloadRecord.DOWNLOAD_RECORD_TYPE.WEBVIEW_TASK) {
            // HttpDownloadModule stops web view tasks by url, taken from the rid, while
            // TransferManager stops by the full rid.
            String[] ridParts = splitRid(rid);
            HttpDownloadModule.getInstance().stopTask(ridParts[1]);
        } else {
            TransferManager.getInstance().stopDownloadAppRes(rid);
        }
    }

    public void deleteRecord(String appId, String url, boolean deleteLocalFile) {
        String rid = getRid(appId, url);
        deleteRecord(rid, deleteLocalFile);
    }

    public void deleteRecord(String rid, boolean deleteLocalFile) {
        if (deleteLocalFile) {
            // The save path must be read before the row is deleted; with no record, no local file
            // is removed.
            DownloadRecord record = getDownloadRecord(rid);
            if (record != null) {
                KKFileManager.getInstance().deleteKKFile(record.savePath);
            }
        }
        // Stopping comes before the row is deleted because stopDownload reads the record to pick
        // the engine; without the row, a web view task would be sent to TransferManager.
        stopDownload(rid);
        DownloadRecordDAO.deleteRecord(rid);
    }
}
