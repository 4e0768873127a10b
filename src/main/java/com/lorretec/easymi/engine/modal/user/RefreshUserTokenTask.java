package com.lorretec.easymi.engine.modal.user;

import com.lorretec.common.log.Log;
import com.lorretec.common.task.DaemonTask;

/**
 * 刷新用户令牌，在UserManager的任务线程中执行
 */
public class RefreshUserTokenTask extends DaemonTask {

    private UserManager userManager;
    public RefreshUserTokenTask(UserManager userManager) {
        this.userManager = userManager;
    }

    @Override
    public void execute() {
        try {
            userManager.refreshUserTokenFunc();
        } catch (Exception e) {
            Log.error("Engine.User", "RefreshUserTokenTask error!", e);
        }
    }
}
