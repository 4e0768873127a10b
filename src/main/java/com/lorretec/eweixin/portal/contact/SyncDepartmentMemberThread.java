/*
 * Runs a background worker that syncs department members one department at a time via
 * ContactNetAccess.syncDepartmentMember. addTask queues department IDs without duplicates. The
 * loop waits on stateLock while offline, processes the queue head first, then waits on lock until
 * more work, a login or connection broadcast, or kill arrives. After kill the loop exits, clears
 * the queue and unregisters the receiver.
 */
package com.lorretec.eweixin.portal.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.util.ArrayList;
import java.util.List;

class SyncDepartmentMemberThread extends Thread {

	public static final String TAG = "SyncDepartmentMemberThread";
	private Context context;
	private Object lock = new Object();
	private Object stateLock = new Object();

	public List<Integer> deptIdList = new ArrayList<Integer>();

	private InnerReceiver innerReceiver = new InnerReceiver();

	private volatile boolean runFlag = true;

	public SyncDepartmentMemberThread(Context context) {
		this.context = context;

		// 监听用户状态和网络连接状态变化
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.cyrotor.learning.easyMI.userStateChange");
		filter.addAction("cn.com.cyrotor.learning.easyMI.dataConnStateChange");
		context.registerReceiver(innerReceiver, filter);
	}

	public void kill() {
		runFlag = false;
		synchronized (lock) {
			lock.notifyAll();
		}
		synchronized (stateLock) {
			stateLock.notifyAll();
		}
	}

	private boolean hasTask() {
		// Locks the list so the check sees IDs added by other threads.
		synchronized (deptIdList) {
			return !deptIdList.isEmpty();
		}
	}

	/**
	 * Ignores an ID already queued, including the one being synced right now, because the head is
	 * removed only after syncDepartmentMember returns.
	 */
	public void addTask(int deptId) {
		synchronized (deptIdList) {
			if (!deptIdList.contains(deptId)) {
				deptIdList.add(deptId);
			}
		}

		// Notifies even for a duplicate ID, which only makes the worker recheck the queue.
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	@Override
	public void run() {
		while (runFlag) {
			// 判断网络连接是否可用，如果不可用则等待
			try {
				synchronized (stateLock) {
					// The state is checked only while holding stateLock. After a wake-up the loop
					// continues, so it rechecks runFlag and state before touching the queue.
					if (runFlag && (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN ||
								CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT)) {
						Log.debug(TAG, "NetState Or UserState Illegal ...Wait");
						stateLock.wait();
						Log.debug(TAG, "Release StateLock!");
						continue;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// 处理所有任务，无任务时进行等待
			while (hasTask()) {
				int deptId;
				synchronized (deptIdList) {
					deptId = deptIdList.get(0);
				}
				ContactNetAccess.getInstance().syncDepartmentMember(deptId, 0);

				synchronized (deptIdList) {
					deptIdList.remove(0);
				}
			}

			synchronized (lock) {
				try {
					// Checking for work inside lock pairs with addTask notifying under lock, so an
					// ID added after the drain is not missed.
					if (runFlag && !hasTask()) {
						lock.wait();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		deptIdList.clear();
		if (innerReceiver != null) {
			context.unregisterReceiver(innerReceiver);
		}
	}

	/**
	 * Wakes both waits when the connection reports CONNECT or the user reports ONLINE_LOGIN and
	 * ignores other values. The worker rechecks the real state after waking.
	 */
	class InnerReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.dataConnStateChange")) {
				// 连接成功时唤醒所有等待中的线程
				CommunicatorManagerInterface.ConnState currentState = (CommunicatorManagerInterface.ConnState) intent.getSerializableExtra("easyMI.dataConnState");
				if (currentState == CommunicatorManagerInterface.ConnState.CONNECT) {
					synchronized (lock) {
						lock.notifyAll();
					}
					synchronized (stateLock) {
						stateLock.notifyAll();
					}
				}
			} else if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.userStateChange")) {
				User.UserState userState = (User.UserState) intent.getSerializableExtra("easyMI.userState");
				if (userState == User.UserState.ONLINE_LOGIN) {
					synchronized (lock) {
						lock.notifyAll();
					}
					synchronized (stateLock) {
						stateLock.notifyAll();
					}
				}
			}
		}
	}
}
