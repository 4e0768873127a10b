package com.lorretec.easymi.engine.modal.user;

import com.lorretec.common.log.Log;
import com.lorretec.common.task.DaemonTask;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;

/**
 * 注销，在UserManager的任务线程中执行
 */
public class LogoutTask extends DaemonTask {

    private UserManager userManager;
    private DEngineCallBack callBack;
    private User.StateChangeReason stateChangeReason;
    public LogoutTask(UserManager userManager, DEngineCallBack callBack, User.StateChangeReason stateChangeReason) {
        this.userManager = userManager;
        this.callBack = callBack;
        this.stateChangeReason = stateChangeReason;
    }

    @Override
    public void execute() {
        try {
            userManager.logoutTaskFunc(callBack, stateChangeReason);
        } catch (Exception e) {
            Log.error("Engine.User", "LogoutTask error!", e);
        }
    }
}
