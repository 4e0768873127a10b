// Stand-in for the red-packet SDK's activity stack (com.jrmf360.tools.manager.CusActivityManager): the stand-in
// SDK opens no screens of its own, so there is nothing to finish.
package com.jrmf360.tools.manager;

public class CusActivityManager {
    private static final CusActivityManager INSTANCE = new CusActivityManager();

    public static CusActivityManager getInstance() {
        return INSTANCE;
    }

    public void finishAllActivity() {
    }
}
