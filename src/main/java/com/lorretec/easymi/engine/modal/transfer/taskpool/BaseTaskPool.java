package com.lorretec.easymi.engine.modal.transfer.taskpool;

import android.content.Context;

import com.lorretec.easymi.engine.modal.transfer.ThreadPool;
import com.lorretec.easymi.engine.modal.transfer.task.BaseTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 任务池：保存待执行的任务，按规则交给线程池。taskList的遍历与修改都在taskList的锁内进行。
 */
public abstract class BaseTaskPool {

    public enum AddTaskResult {
        SUCCESS,// 新任务已加入
        TASK_EXIST// 任务已存在
    }

    protected final List<BaseTask> taskList = Collections.synchronizedList(new ArrayList<BaseTask>());
    protected ThreadPool threadPool;
    protected Context context;

    /**
     * 按规则取出一个可执行的任务，没有时返回null
     */
    public abstract BaseTask getTaskWithRules();

    public abstract AddTaskResult addTask(BaseTask task);

    public List<BaseTask> getTaskList() {
        return taskList;
    }

    public void setThreadPool(ThreadPool threadPool) {
        this.threadPool = threadPool;
    }
}
