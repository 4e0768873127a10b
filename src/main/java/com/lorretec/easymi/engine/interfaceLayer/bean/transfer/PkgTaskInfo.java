package com.lorretec.easymi.engine.interfaceLayer.bean.transfer;

/**
 * 包下载任务信息的共同字段，见ClientPkgTaskInfo与PackageTaskInfo
 */
public abstract class PkgTaskInfo implements ITaskInfo {
    private String taskId;
    private String version;
    private int size;
    private int finish_part;
    private long add_time;
    private FileTaskInfo.TranferUserAction user_action;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getFinish_part() {
        return finish_part;
    }

    public void setFinish_part(int finish_part) {
        this.finish_part = finish_part;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public FileTaskInfo.TranferUserAction getUser_action() {
        return user_action;
    }

    public void setUser_action(FileTaskInfo.TranferUserAction user_action) {
        this.user_action = user_action;
    }
}
