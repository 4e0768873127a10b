package com.lorretec.easymi.engine.modal.user;

import com.lorretec.common.log.Log;
import com.lorretec.common.task.DaemonTask;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;

/**
 * 切换为离线登录，在UserManager的任务线程中执行
 */
public class Change2OfflineLoginTask extends DaemonTask {

    private UserManager userManager;
    private DEngineCallBack callBack;
    public Change2OfflineLoginTask(UserManager userManager, DEngineCallBack callBack) {
        this.userManager = userManager;
        this.callBack = callBack;
    }

    @Override
    public void execute() {
        try {
            userManager.change2OfflineLoginTaskFunc(callBack);
        } catch (Exception e) {
            Log.error("Engine.User", "Change2OfflineLoginTask error!", e);
        }
    }
}
