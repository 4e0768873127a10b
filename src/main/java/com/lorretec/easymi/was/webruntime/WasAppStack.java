package com.lorretec.easymi.was.webruntime;

import java.util.LinkedList;

/**
 * 应用栈：一个应用调用另一个应用(callApp)时，被调用者压在调用者之上；
 * 被调用者正常退出后，栈顶的下一个应用被重新启动。
 */
public class WasAppStack {

    private final LinkedList<String> apps = new LinkedList<String>();

    /** 把应用压到栈顶(已在栈中的先移除) */
    public synchronized void join(String appID) {
        apps.remove(appID);
        apps.addLast(appID);
    }

    /** 把应用从栈中移除 */
    public synchronized void quit(String appID) {
        apps.remove(appID);
    }

    public synchronized boolean isContain(String appID) {
        return apps.contains(appID);
    }

    public synchronized boolean isEmpty() {
        return apps.isEmpty();
    }

    /**
     * 弹出栈顶应用
     * @return 栈顶应用ID，栈空时为null
     */
    public synchronized String popup() {
        return apps.isEmpty() ? null : apps.removeLast();
    }

    public synchronized void clear() {
        apps.clear();
    }
}
