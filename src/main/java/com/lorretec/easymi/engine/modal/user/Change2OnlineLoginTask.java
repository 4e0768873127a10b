package com.lorretec.easymi.engine.modal.user;

import com.lorretec.common.log.Log;
import com.lorretec.common.task.DaemonTask;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;

/**
 * 切换为在线登录，在UserManager的任务线程中执行
 */
public class Change2OnlineLoginTask extends DaemonTask {

    private UserManager userManager;
    private DEngineCallBack callBack;
    public Change2OnlineLoginTask(UserManager userManager, DEngineCallBack callBack) {
        this.userManager = userManager;
        this.callBack = callBack;
    }

    @Override
    public void execute() {
        try {
            userManager.change2OnlineLoginTaskFunc(callBack);
        } catch (Exception e) {
            Log.error("Engine.User", "Change2OnlineLoginTask error!", e);
        }
    }
}
