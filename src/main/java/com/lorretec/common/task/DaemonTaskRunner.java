/*
 * Runs DaemonTask jobs one at a time on a thread started by init. addTask pushes at the head and
 * wakes the thread, which takes from the tail, so tasks run in arrival order. Exceptions are
 * logged and the loop goes on.
 */
package com.lorretec.common.task;

import android.util.Log;

import java.util.LinkedList;

public class DaemonTaskRunner implements Runnable {

	private volatile boolean runFlag = true;

	protected LinkedList<DaemonTask> taskList = new LinkedList<DaemonTask>();

	public DaemonTaskRunner() {

	}

	public void init() {
		runFlag = true;
		Thread t = new Thread(this);
		t.start();
	}

	/**
	 * Clears pending tasks and notifies under the same lock the loop waits on, so a waiting loop
	 * wakes, sees runFlag false and exits.
	 */
	public void finish() {
		synchronized (taskList) {
			runFlag = false;
			taskList.clear();
			taskList.notify();
		}
	}

	public void run() {
		while (runFlag) {
			DaemonTask task = null;
			try {
				synchronized (taskList) {
					if (taskList.size() == 0) {
						taskList.wait();
					} else {
						task = taskList.removeLast();
					}
				}
				if (task != null) {
					task.execute();
				}
			} catch (Exception e) {
				Log.e("DaemonTaskRunner", "DaemonTaskRunner get and run task failed!", e);
			}
		}
	}

	public void addTask(DaemonTask task) {
		synchronized (taskList) {
			taskList.addFirst(task);
			taskList.notifyAll();
		}
	}
}
