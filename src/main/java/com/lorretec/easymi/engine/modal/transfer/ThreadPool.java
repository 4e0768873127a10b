package com.lorretec.easymi.engine.modal.transfer;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.transfer.task.BaseTask;
import com.lorretec.easymi.engine.modal.transfer.taskpool.BaseTaskPool;

import java.util.ArrayList;
import java.util.List;

/**
 * 传输线程池：工作线程从任务池取任务执行；没有可执行任务时等待新任务通知，
 * 或每隔RETRY_INTERVAL重新检查（连接恢复、网络切换后任务又可执行）。
 */
public class ThreadPool {
    public static final String TAG = "Engine.ThreadPool";
    private static final int DEFAULT_THREAD_COUNT = 3;
    private static final long RETRY_INTERVAL = 5000;

    private final String name;
    private final int threadCount;
    private BaseTaskPool taskPool;
    private final List<Worker> workers = new ArrayList<Worker>();
    private final Object lock = new Object();

    public ThreadPool(String name) {
        this(name, DEFAULT_THREAD_COUNT);
    }

    protected ThreadPool(String name, int threadCount) {
        this.name = name;
        this.threadCount = threadCount;
    }

    public void setTaskPool(BaseTaskPool taskPool) {
        this.taskPool = taskPool;
    }

    /**
     * 启动工作线程；已启动时不重复启动
     */
    public void beginExecute(Context context) {
        synchronized (workers) {
            if (!workers.isEmpty()) {
                return;
            }
            for (int i = 0; i < threadCount; i++) {
                Worker w = new Worker(name + "-" + i);
                workers.add(w);
                w.start();
            }
        }
    }

    /**
     * 停止工作线程，正在执行的任务会执行到结束
     */
    public void stopExecute() {
        synchronized (workers) {
            for (Worker w : workers) {
                w.runFlag = false;
            }
            workers.clear();
        }
        notifyNewTask();
    }

    /**
     * 通知工作线程有新任务
     */
    public void notifyNewTask() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    private class Worker extends Thread {
        private volatile boolean runFlag = true;

        Worker(String threadName) {
            super(threadName);
        }

        @Override
        public void run() {
            while (runFlag) {
                BaseTask task = null;
                try {
                    task = taskPool.getTaskWithRules();
                } catch (Exception e) {
                    Log.error(TAG, "getTaskWithRules failed!", e);
                }
                if (task != null) {
                    try {
                        task.doTask();
                    } catch (Exception e) {
                        Log.error(TAG, "doTask failed!", e);
                        task.setExecuteFlag(false);
                    }
                }
                // 没有任务，或任务被中断留待以后继续时，等新任务通知或下次检查
                if (task == null || !task.isExecuteFlag()) {
                    waitForTask();
                }
            }
        }
    }

    private void waitForTask() {
        synchronized (lock) {
            try {
                lock.wait(RETRY_INTERVAL);
            } catch (InterruptedException e) {
                Log.debug(TAG, "", e);
            }
        }
    }
}
