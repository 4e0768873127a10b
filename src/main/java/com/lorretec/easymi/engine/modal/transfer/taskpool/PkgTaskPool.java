/*
 * Keeps the pending package-download tasks and decides which one a worker runs next. addTask
 * either saves a new task through TransferDAO before listing it, or merges a duplicate taskId into
 * the listed task; both paths wake the thread pool. getTaskWithRules then claims one unstarted
 * task under the taskList lock by setting its execute flag. That claim depends on login state,
 * command-connection state and network type. The lookup methods scan the same list by taskId or by
 * an appId prefix, and every listed task is cast to PackageTask with a PackageTaskInfo, so another
 * task kind would throw ClassCastException.
 */
package com.lorretec.easymi.engine.modal.transfer.taskpool;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.PackageTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.task.BaseTask;
import com.lorretec.easymi.engine.modal.transfer.task.PackageTask;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PkgTaskPool extends BaseTaskPool {
    public static final String TAG = "Engine.PkgTaskPool";

    /**
     * Only the context is set here; it is read later to query the current network type.
     */
    public PkgTaskPool(Context context) {
        this.context = context;
    }

    /*	
     *传输管理器从任务池中取出满足条件的任务
     * */
    @Override
    public BaseTask getTaskWithRules() {
        Log.info(TAG, "getTaskWithRules()");
        Log.debug(TAG, "now the pkgTaskPool has <" + taskList.size() + "> task");
        Log.debug(TAG, "current netType>>" + NetworkUtil.getCurrentNetType(context));
        // Selection and claiming both happen under the taskList lock, so two workers cannot both
        // see a task as unstarted and take it.
        synchronized (taskList) {
            // Nothing is handed out unless the user is logged in online and the command connection
            // is up; the caller gets null and can ask again later.
            if (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN ||
                    CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
                return null;
            }
            //规则1：优先取出所有平台应用的包任务；其次，取出所有本地应用的包任务
            //规则2：如果存在平台应用的包任务，则不执行本地应用的包任务

            Iterator<BaseTask> it;

            List<BaseTask> selectedTaskList;
            {
                //取出所有未执行的平台应用的包任务
                List<BaseTask> platformTaskList = new ArrayList<BaseTask>();
                //取出所有未执行的本地应用的包任务
                List<BaseTask> localTaskList = new ArrayList<BaseTask>();

                // Tasks with taskType 1 go to the platform list and any other type to the local
                // list; a task whose execute flag is already set goes into neither.
                for (BaseTask task : taskList) {
                    PackageTask pkgTask = (PackageTask) task;
                    PackageTaskInfo pkgTaskInfo = (PackageTaskInfo) pkgTask.getTaskInfo();
                    boolean flag = task.isExecuteFlag();

                    //过滤任务1：过滤所有正在执行的包任务
                    if (pkgTaskInfo.getTaskType() == 1) {
                        // 过滤任务2：如果存在平台应用的包任务，则不执行本地应用的包任务
                        if (!flag)
                            platformTaskList.add(task);
                    } else {
                        //过滤任务3：过滤所有包任务
                        if (!flag)
                            localTaskList.add(task);
                    }
                }

                //优先取出所有未执行的平台应用包任务
                if (platformTaskList.size() != 0) {
                    // The platform list wins whenever it is non-empty, so local tasks wait even if
                    // no platform task can run: on a mobile network, with platform task A limited
                    // to WIFI and local task B allowing ALL, A is selected, skipped for its net
                    // type, and null is returned without trying B.
                    selectedTaskList = platformTaskList;
                } else {
                    //其次取出所有未执行的本地应用包任务
                    if (localTaskList.size() != 0 && platformTaskList.size() == 0)
                        selectedTaskList = localTaskList;
                    else
                        return null;
                }
            }

            //做取出任务前的准备工作
            {
                //取出的结果任务列表
                it = selectedTaskList.iterator();
                while (it.hasNext()) {
                    BaseTask task = it.next();
                    System.out.println(task.toString());
                    Log.debug(TAG, "task " + task.toString());
                    //判定是否是未执行任务
                    boolean flag = task.isExecuteFlag();
                    //没有执行过
                    if (!flag) {
                        //判断是否是指定wifi传输的任务
                        PackageTask pTask = (PackageTask) task;
                        PackageTaskInfo taskInfo = (PackageTaskInfo) pTask.getTaskInfo();
                        System.out.println("get task : the task type is >>" + taskInfo.getNetType());

                        //如果当前是wifi接入状态，则任意传输都可以传
                        if (NetworkUtil.getCurrentNetType(context) == TransferManagerInterface.NetType.WIFI) {
                            // Setting the flag before returning is what marks the task as claimed,
                            // so the next call filters it out.
                            task.setExecuteFlag(true);
                            Log.debug("ZZ", "app_id>>" + taskInfo.getAppId());
                            return task;
                        } else {
                            if (taskInfo.getNetType() == TransferManagerInterface.NetType.ALL) {
                                task.setExecuteFlag(true);
                                return task;
                            }
                        }
                    }
                }
                // Reached when every selected task needs WIFI and the device is not on WIFI.
                return null;
            }
        }
    }

    //加入任务
    @Override
    public synchronized AddTaskResult addTask(BaseTask task) {
        Log.info(TAG, "addTask(" + task + ")");
        PackageTask pkgTask = (PackageTask) task;
        PackageTaskInfo taskInfo = (PackageTaskInfo) pkgTask.getTaskInfo();
        String taskId = taskInfo.getTaskId();
        // The method lock and the taskList lock are both held, so this merge-or-insert cannot
        // interleave with selection or lookups, which lock the list.
        synchronized (taskList) {
            Iterator<BaseTask> it = taskList.iterator();
            //1.查找当前taskList中是否有相同任务（根据taskId匹配）
            while (it.hasNext()) {
                BaseTask t = it.next();
                PackageTask pt = (PackageTask) t;
                PackageTaskInfo pti = (PackageTaskInfo) pt.getTaskInfo();
                Log.debug(TAG, "new task>>>" + taskInfo.getTaskId());
                Log.debug(TAG, "exist task>>>" + pti.getTaskId());
                // Duplicates are matched by taskId with equals; the incoming task object is then
                // dropped, and only its net type and callback can reach the listed one.
                if (pti.getTaskId().equals(taskId)) {
                    //7.设置新的下载类型前的最后一次的正式设置，只有所有的任务都是wifi下载选项，才保持这个选项属性
                    if (pti.getNetType() != TransferManagerInterface.NetType.ALL) {
                        // Net type only widens: an existing WIFI task takes the new value (for
                        // example ALL) and the change is written to the DB, while a task already
                        // at ALL keeps ALL even if the new request asks for WIFI.
                        pti.setNetType(taskInfo.getNetType());
                        //更新该任务到DB
                        TransferDAO.getInstance().updatePkgDLFlag(taskId, taskInfo.getNetType());
                    }

                    System.out.println("now the exist task type change to " + pti.getNetType());


                    //8.说明已经存在该任务，但是可以修改一下回调函数
                    if (task.getCallBack() != null) {
                        t.setCallBack(task.getCallBack());
                    }
                    // The pool is woken even for a duplicate, since a widened net type may make
                    // the task runnable now.
                    threadPool.notifyNewTask();
                    return AddTaskResult.TASK_EXIST;
                }
            }
            //9。说明当前没有该任务在本地记录中，为新任务，压入
            Log.debug(TAG, "taskList : add  a new Task");
            //10.先将任务信息写入bd，保证任务不会因为意外情况丢失
            TransferDAO.getInstance().insertPkgTask(taskInfo);

            taskList.add(task);
        }
        //11.通知线程池有新任务到达
        threadPool.notifyNewTask();
        return AddTaskResult.SUCCESS;
    }

    /**
     * 判断指定的任务是否存在
     */
    public BaseTask isTaskExist(String taskId) {
        // Returns the first listed task whose taskId equals the argument, or null when none
        // matches.
        synchronized (taskList) {
            for (BaseTask t : taskList) {
                PackageTask pt = (PackageTask) t;
                PackageTaskInfo pti = (PackageTaskInfo) pt.getTaskInfo();
                if (pti.getTaskId().equals(taskId)) {
                    return pt;
                }
            }
            return null;
        }
    }

    /**
     * 返回所有版本的任务列表
     */
    public ArrayList<PackageTask> getAppAllVersionTask(String appId) {
        ArrayList<PackageTask> allVersionTask = new ArrayList<>();
        synchronized (taskList) {
            for (BaseTask t : taskList) {
                PackageTask _t = (PackageTask) t;
                PackageTaskInfo pti = (PackageTaskInfo) _t.getTaskInfo();
                // The underscore keeps prefixes apart: appId 12 matches task ids like 12_3 but not
                // 123_1. A new list is returned, so callers can iterate it outside the lock.
                if (pti.getTaskId().startsWith(appId + "_")) {
                    allVersionTask.add(_t);
                }
            }
            return allVersionTask;
        }
    }

    /**
     * 返回所有需要被停止的任务，即比ver小的所有任务
     */
    public ArrayList<PackageTask> getNeedStopTask(String appId, String ver) {
        Log.debug(TAG, "getNeedStopTask(" + appId + "," + ver + ")");
        ArrayList<PackageTask> allVersionTask = new ArrayList<>();
        synchronized (taskList) {
            for (BaseTask t : taskList) {
                PackageTask _t = (PackageTask) t;
                PackageTaskInfo pti = (PackageTaskInfo) _t.getTaskInfo();
                Log.debug(TAG, "exist task's version >" + pti.getVersion());
                Log.debug(TAG, "the new task' version>" + ver);
                Log.debug(TAG, "task id >" + pti.getTaskId());
                if (pti.getTaskId().startsWith(appId + "_")) {
                    // Versions are compared as integers, so 9 is below 10, and a version that is
                    // not a plain integer throws NumberFormatException; with ver 5, listed
                    // versions 3 and 5 yield only the version-3 task.
                    if (Integer.parseInt(pti.getVersion()) < Integer.parseInt(ver))
                        allVersionTask.add(_t);
                }
            }
            return allVersionTask;
        }
    }
}
