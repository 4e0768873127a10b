/*
 * Keeps the queue of client package download tasks, guarded by locking on taskList, and hands them
 * out to worker threads. addTask stores a new task both through TransferDAO and in the list, then
 * wakes the thread pool. A task whose id is already queued only has its listener attached, or is
 * answered at once if the stored task is finished. getTaskWithRules returns the first task not yet
 * running and marks it running under the same lock, but only while the user is logged in and a
 * network is connected.
 */
package com.lorretec.easymi.engine.modal.transfer.taskpool;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.Constants;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.ClientPkgTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.task.BaseTask;
import com.lorretec.easymi.engine.modal.transfer.task.ClientPkgTask;
import com.lorretec.easymi.engine.modal.user.UserManager;

public class ClientPkgTaskPool extends BaseTaskPool {
    public static final String TAG = "Engine.ClientPkgTaskPool";

    /**
     * The context is needed for the network check in getTaskWithRules.
     */
    public ClientPkgTaskPool(Context context) {
        super();
        this.context = context;
    }

    @Override
    public BaseTask getTaskWithRules() {
        Log.info(TAG, "getTaskWithRules()");
        // Setting the execute flag inside the lock claims the task, so two workers cannot take the
        // same one.
        synchronized (taskList) {
            if (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN || NetworkUtil.getConnectedNetWork(context) == null) {
                Log.debug(TAG, "not onLine! or Not Connected!");
                return null;
            }

            for (BaseTask task : taskList) {
                System.out.println(task.toString());
                Log.debug(TAG, "task " + task.toString());
                boolean flag = task.isExecuteFlag();
                if (flag) {
                    continue;
                }

                // Every entry is assumed to be a ClientPkgTask; any other task type in the list
                // would throw ClassCastException here.
                ClientPkgTask cilentTask = (ClientPkgTask) task;

                ClientPkgTaskInfo info = (ClientPkgTaskInfo) cilentTask.getTaskInfo();
                System.out.println("get task : the task version is >>" + info.getVersion());
                task.setExecuteFlag(true);
                return task;
            }
        }

        return null;
    }

    @Override
    public AddTaskResult addTask(BaseTask task) {
        Log.info(TAG, "addTask(" + task + ")");
        ClientPkgTask cilentTask = (ClientPkgTask) task;

        ClientPkgTaskInfo info = (ClientPkgTaskInfo) cilentTask.getTaskInfo();

        String taskId = info.getTaskId();
        // The duplicate check and the insertion share one lock, so two adds with the same id
        // cannot both be inserted.
        synchronized (taskList) {
            for (BaseTask existTask : taskList) {
                ClientPkgTask clientTask_exist = (ClientPkgTask) existTask;
                ClientPkgTaskInfo info_exist = (ClientPkgTaskInfo) clientTask_exist.getTaskInfo();

                Log.debug(TAG, "new task>>>" + info.getTaskId());
                Log.debug(TAG, "exist task>>>" + info_exist.getTaskId());
                if (info_exist.getTaskId().equals(taskId)) {

                    if (task.getCallBack() != null) {
                        // A stored state of 0 is answered at once with onFinish and a path built
                        // from the version. Otherwise the new listener joins the existing task's
                        // listeners.
                        if(TransferDAO.getInstance().getTaskState(taskId) == 0){
                            task.getCallBack().onFinish(taskId, Constants.PKG_DIR+info.getVersion()+".apk");
                        }else {
                            clientTask_exist.addCallBack(task.getCallBack());
                        }
                    }
                    return AddTaskResult.TASK_EXIST;
                }
            }


            Log.debug(TAG, "taskList : add  a new Task");
            TransferDAO.getInstance().insertClientPkgTask(info);
            taskList.add(task);
        }
        // Workers are woken only after the lock is released.
        threadPool.notifyNewTask();
        return AddTaskResult.SUCCESS;

    }

    /**
     * Detaches a listener from the task with this id; a null listener is ignored.
     */
    public void removeCallBack(String taskId, TransferCallBack callBack) {
        synchronized (taskList) {
            for (BaseTask existTask : taskList) {
                ClientPkgTask clientTask_exist = (ClientPkgTask) existTask;
                ClientPkgTaskInfo info_exist = (ClientPkgTaskInfo) clientTask_exist.getTaskInfo();

                if (info_exist.getTaskId().equals(taskId) && callBack != null) {
                    clientTask_exist.removeCallBack(callBack);
                }
            }
        }
    }

    /**
     * Returns the queued task with this id, or null if there is none.
     */
    public ClientPkgTask isTaskExist(String taskId) {
        synchronized (taskList) {
            for (BaseTask existTask : taskList) {
                ClientPkgTask clientTask_exist = (ClientPkgTask) existTask;
                ClientPkgTaskInfo info_exist = (ClientPkgTaskInfo) clientTask_exist.getTaskInfo();

                if (info_exist.getTaskId().equals(taskId)) {
                    return clientTask_exist;
                }
            }
        }

        return null;
    }
}
