package com.lorretec.easymi.engine.modal.user;

import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;

/**
 * 离线登录，在UserManager的任务线程中执行
 */
public class LoginOfflineTask extends LoginOnlineTask {

    public LoginOfflineTask(UserManager userManager, User user, DEngineCallBack callBack) {
        super(userManager, user, callBack);
    }

    @Override
    void login(UserManager userManager, User user, DEngineCallBack callBack) {
        userManager.loginOfflineTaskFunc(user, callBack);
    }
}
