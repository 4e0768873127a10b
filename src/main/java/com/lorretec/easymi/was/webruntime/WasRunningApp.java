package com.lorretec.easymi.was.webruntime;

import com.lorretec.easymi.aidl.AppProcessCallBack;

/**
 * Was中一个正在运行的应用的记录
 */
public class WasRunningApp {
    public String appID;
    public Was.APP_RUNNING_TYPE runType;
    public WasWebview.Mode mode = WasWebview.Mode.Application;
    /** 应用所在进程ID，由notifyAppStart填入 */
    public int processID;
    /** 子进程中占用的Activity槽序号 */
    public int actIndex = -1;

    /** 应用进程的回调接口(主进程中为本进程的AidlManager) */
    private AppProcessCallBack caller;
    /** 主进程中运行时的应用运行器 */
    private WasAppRuntime runtime;
    /** 应用所在的应用栈，未加入其他栈时是它独自的栈 */
    private WasAppStack stack = new WasAppStack();

    public AppProcessCallBack getCaller() {
        return caller;
    }

    public void setCaller(AppProcessCallBack caller) {
        this.caller = caller;
    }

    public WasAppRuntime getRuntime() {
        return runtime;
    }

    public void setRuntime(WasAppRuntime runtime) {
        this.runtime = runtime;
    }

    public WasAppStack getStack() {
        return stack;
    }

    public void joinStack(WasAppStack stack) {
        this.stack = stack;
    }

    public void quitStack(WasAppStack stack) {
        if (this.stack == stack) {
            this.stack = new WasAppStack();
        }
    }
}
