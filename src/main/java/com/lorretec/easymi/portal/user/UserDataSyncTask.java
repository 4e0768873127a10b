package com.lorretec.easymi.portal.user;

/**
 * 用户数据同步任务：GetData类型从服务器取数据(getData)，SaveData类型把数据存到服务器(setData)。
 * 异步执行(UserDataSync.addTask)的结果交给任务自带的结果处理器。
 */
public abstract class UserDataSyncTask {

    public enum TaskType {
        TaskType_GetData, TaskType_SaveData
    }

    /** 异步任务的结果处理器 */
    public interface ResultProcessor {
        void onResult(UserDataSyncTask task, int retCode, Object data);

        void onFailed(UserDataSyncTask task, int retCode, String errMsg);
    }

    private TaskType taskType = TaskType.TaskType_GetData;
    private ResultProcessor resultProcessor;

    public TaskType getTaskType() {
        return taskType;
    }

    public void setTaskType(TaskType taskType) {
        this.taskType = taskType;
    }

    public ResultProcessor getResultProcessor() {
        return resultProcessor;
    }

    public void setResultProcessor(ResultProcessor resultProcessor) {
        this.resultProcessor = resultProcessor;
    }

    public abstract UserDataSyncResult getData();

    public abstract UserDataSyncResult setData();
}
