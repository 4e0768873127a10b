package com.lorretec.easymi.engine.modal.user;

import com.lorretec.common.log.Log;
import com.lorretec.common.task.DaemonTask;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;

/**
 * 处理命令通道连接状态变化，在UserManager的任务线程中执行
 */
public class DealConnStateChangeTask extends DaemonTask {

    private UserManager userManager;
    private ConnState connState;
    private int sessionUserID;
    public DealConnStateChangeTask(UserManager userManager, ConnState connState, int sessionUserID) {
        this.userManager = userManager;
        this.connState = connState;
        this.sessionUserID = sessionUserID;
    }

    @Override
    public void execute() {
        try {
            userManager.dealConnStateChangeTaskFunc(connState, sessionUserID);
        } catch (Exception e) {
            Log.error("Engine.User", "DealConnStateChangeTask error!", e);
        }
    }
}
