package com.lorretec.easymi.engine.modal.user;

import com.lorretec.common.log.Log;
import com.lorretec.common.task.DaemonTask;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;

/**
 * 在线登录，在UserManager的任务线程中执行
 */
public class LoginOnlineTask extends DaemonTask {

    private UserManager userManager;
    private User user;
    private DEngineCallBack callBack;
    public LoginOnlineTask(UserManager userManager, User user, DEngineCallBack callBack) {
        this.userManager = userManager;
        this.user = user;
        this.callBack = callBack;
    }

    @Override
    public void execute() {
        try {
            login(userManager, user, callBack);
        } catch (Exception e) {
            Log.error("Engine.User", getClass().getSimpleName() + " error!", e);
        }
    }

    void login(UserManager userManager, User user, DEngineCallBack callBack) {
        userManager.loginOnlineTaskFunc(user, callBack);
    }
}
