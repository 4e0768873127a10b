package com.lorretec.easymi.engine.modal.user;

import com.lorretec.common.log.Log;
import com.lorretec.common.task.DaemonTask;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;

/**
 * 离线登录，在UserManager的任务线程中执行
 */
public class LoginOfflineTask extends DaemonTask {

    private UserManager userManager;
    private User user;
    private DEngineCallBack callBack;
    public LoginOfflineTask(UserManager userManager, User user, DEngineCallBack callBack) {
        this.userManager = userManager;
        this.user = user;
        this.callBack = callBack;
    }

    @Override
    public void execute() {
        try {
            userManager.loginOfflineTaskFunc(user, callBack);
        } catch (Exception e) {
            Log.error("Engine.User", "LoginOfflineTask error!", e);
        }
    }
}
