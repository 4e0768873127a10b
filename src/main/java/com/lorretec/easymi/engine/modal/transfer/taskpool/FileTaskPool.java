/*
 * Keeps the queue of file transfer tasks, locked on taskList, and pairs it with per-task user
 * actions (START, PAUSE) stored through TransferDAO. getTaskWithRules hands a worker the first
 * idle task whose stored action is START, and only while the user is online and the command
 * connection is up. Pausing therefore writes PAUSE and clears the task's callback flag instead of
 * removing the task. addTask inserts new tasks into storage and the list; re-adding a known id
 * with a listener replaces the listener and sets the action back to START, which resumes the task.
 */
package com.lorretec.easymi.engine.modal.transfer.taskpool;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.task.BaseTask;
import com.lorretec.easymi.engine.modal.transfer.task.FileTask;
import com.lorretec.easymi.engine.modal.user.UserManager;

public class FileTaskPool extends BaseTaskPool {
    public final static String TAG = "Engine.FileTaskPool";

    @Override
    public BaseTask getTaskWithRules() {
        Log.info(TAG, "getTaskWithRules()");
        synchronized (taskList) {
            // If either condition fails, null is returned without scanning, so no task starts
            // while offline.
            if (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN ||
                    CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
                //用户已经不在线啦或者 未连接到服务器
                Log.debug(TAG, "user offline or unconnected..");
                return null;
            }

            for (BaseTask task : taskList) {
                FileTask fileTask = (FileTask) task;
                FileTaskInfo fileTaskInfo = (FileTaskInfo) fileTask.getTaskInfo();
                if (task.isExecuteFlag()) {
                    continue;
                }

                // The action is read from storage for each idle candidate; PAUSE or any other
                // non-START action leaves the task queued but skipped.
                FileTaskInfo.TranferUserAction userAction = TransferDAO.getInstance().getUserAction(fileTaskInfo.getTaskId());
                if (userAction != FileTaskInfo.TranferUserAction.START) {
                    continue;
                }

                Log.debug(TAG, "find a task " + fileTaskInfo.getTaskId());
                // Setting the flag inside the lock claims the task, so no other worker picks it.
                task.setExecuteFlag(true);
                return task;
            }

            return null;
        }

    }

    @Override
    public AddTaskResult addTask(BaseTask task) {
        Log.info(TAG, "addTask()");
        FileTask fileTask = (FileTask) task;
        FileTaskInfo info = (FileTaskInfo) fileTask.getTaskInfo();
        Log.debug(TAG, "taskId " + info.getTaskId());
        String taskId = info.getTaskId();
        synchronized (taskList) {
            for (BaseTask existsTask : taskList) {
                FileTask _existsTask = (FileTask) existsTask;
                FileTaskInfo info_exist = (FileTaskInfo) _existsTask.getTaskInfo();

                if (info_exist.getTaskId().equals(taskId)) {
                    //有可以替换callback
                    if (task.getCallBack() != null) {
                        Log.debug(TAG, "change callback..");
                        existsTask.setCallBack(task.getCallBack());
                        TransferDAO.getInstance().updateFileTaskUserAction(taskId, FileTaskInfo.TranferUserAction.START);
                        _existsTask.setCallbackFlag(true); //要回调
                        threadPool.notifyNewTask();
                    }
                    Log.info(TAG, "task has already exist !");
                    return AddTaskResult.TASK_EXIST;
                }
            }
            Log.info(TAG, "add a new file task");
            // New tasks are saved to storage before being queued; workers are notified after the
            // lock is released.
            TransferDAO.getInstance().insertFileTask(info);
            taskList.add(task);
        }
        threadPool.notifyNewTask();
        return AddTaskResult.SUCCESS;
    }



    /**
     * Returns the queued task with this id, or null if there is none.
     */
    public FileTask isTaskExist(String taskId) {
        synchronized (taskList) {
            for (BaseTask existTask : taskList) {
                FileTask fileTask_exist = (FileTask) existTask;
                FileTaskInfo info_exist = (FileTaskInfo) fileTask_exist.getTaskInfo();

                if (info_exist.getTaskId().equals(taskId)) {
                    return fileTask_exist;
                }
            }
        }

        return null;
    }


    //暂停指定应用的所有文件任务
    public boolean pauseFileTaskByAppID(String appId) {
        // Every task of the app loses its callback flag, but only tasks not marked IMPORTANT get
        // PAUSE stored, so important ones keep being scheduled. Always returns true.
        synchronized (taskList) {
            for (BaseTask existTask : taskList) {
                FileTask _existTask = (FileTask) existTask;
                FileTaskInfo info = (FileTaskInfo) _existTask.getTaskInfo();

                if (info.getAppId().equals(appId)) {
                    _existTask.setCallbackFlag(false);
                    if (info.getFileTaskType() == FileTaskInfo.ExecuteTaskType.IMPORTANT) {
                        //重要任务不暂停
                        continue;
                    }else{
                        TransferDAO.getInstance().updateFileTaskUserAction(info.getTaskId(), FileTaskInfo.TranferUserAction.PAUSE);
                    }

                }
            }
            return true;
        }

    }

    //暂停所有文件任务
    public boolean pauseAllFileTask() {
        // Unlike the per-app pause, this also pauses IMPORTANT tasks; always returns true.
        synchronized (taskList) {
            for (BaseTask existTask : taskList) {
                FileTask _existTask = (FileTask) existTask;
                FileTaskInfo info = (FileTaskInfo) _existTask.getTaskInfo();
                _existTask.setCallbackFlag(false);
                TransferDAO.getInstance().updateFileTaskUserAction(info.getTaskId(), FileTaskInfo.TranferUserAction.PAUSE);
            }
            return true;
        }

    }

    /**
     * Same lookup as isTaskExist, typed as BaseTask.
     */
    public BaseTask getFileTask(String taskId) {
        synchronized (taskList) {
            for (BaseTask existTask : taskList) {
                FileTask _existTask = (FileTask) existTask;
                FileTaskInfo existTaskInfo = (FileTaskInfo) _existTask.getTaskInfo();
                if (existTaskInfo.getTaskId().equals(taskId)) {
                    return _existTask;
                }
            }
            return null;
        }
    }

    /**
     * Finds the task through getFileTask, which takes and releases the lock, then removes it under
     * a second lock.
     */
    public void removeFileTask(String taskID) {
        BaseTask targetRemoveTask = getFileTask(taskID);

        synchronized (taskList) {
            taskList.remove(targetRemoveTask);
        }
    }
}
