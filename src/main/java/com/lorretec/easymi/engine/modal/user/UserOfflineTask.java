/*
 * Runs as a DaemonTask that calls UserManager.userOfflineTaskFunc for the user id given at
 * construction; any exception from that call is logged under Engine.User instead of leaving
 * execute.
 */
package com.lorretec.easymi.engine.modal.user;

import com.lorretec.common.log.Log;
import com.lorretec.common.task.DaemonTask;

public class UserOfflineTask extends DaemonTask {

    private int offlineUserID;
    private UserManager userManager;
    public UserOfflineTask(UserManager userManager,int offlineUserID){
        this.userManager = userManager;
        this.offlineUserID = offlineUserID;
    }
    @Override
    public void execute() {
        try {
            userManager.userOfflineTaskFunc(offlineUserID);
        }catch (Exception e){
            Log.error("Engine.User","UserOfflineTask error!",e);
        }
    }
}
