/*
 * Runs a background worker that downloads user icons one at a time through
 * ContactNetAccess.syncPersonIcon. Callers queue work with addTask. The loop blocks on stateLock
 * while the user is not logged in online or the command connection is down, drains the queue, then
 * blocks on lock until new work arrives. A broadcast receiver registered in the constructor wakes
 * both waits on login or reconnect, and kill ends the loop. The thread then clears the queue and
 * unregisters the receiver, so that cleanup happens only at the end of run.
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

class DownloadPersonIconThread extends Thread{

	public static final String TAG = "DownloadPersonIconThread";
	private Context context;
	/**
	 * lock is waited on while the queue is empty and stateLock while offline. addTask notifies
	 * lock; kill and the receiver notify both.
	 */
	private Object lock = new Object();
	private Object stateLock = new Object();
	
	/**
	 * addTask and the worker loop synchronize on this list itself.
	 */
	public List<PersonIconItem> personIconList = new ArrayList<PersonIconItem>();
	
	private InnerReceiver innerReceiver = new InnerReceiver();
	
	/**
	 * volatile so a kill from another thread is seen by the loop without holding a lock.
	 */
	private volatile boolean runFlag = true;
	
	public DownloadPersonIconThread(Context context)
	{
		this.context = context;
		// 监听用户状态和网络连接状态变化
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.cyrotor.learning.easyMI.userStateChange");
		filter.addAction("cn.com.cyrotor.learning.easyMI.dataConnStateChange");
		context.registerReceiver(innerReceiver, filter);
	}
	
	/**
	 * runFlag is cleared before notifying so the woken loop exits. A thread blocked on stateLock
	 * is woken here as well.
	 */
	public void kill()
	{
		runFlag = false;
		synchronized(lock)
		{
			lock.notifyAll();
		}
		synchronized(stateLock)
		{
			stateLock.notifyAll();
		}
	}
	
	/**
	 * Keeps at most one queued entry per userID. A repeat request is dropped, keeping the first
	 * entry's URL, path and timestamp, until the worker has taken that entry off the queue.
	 */
	public void addTask(final int userID,final String iconUrl,final long lastUpdate,final String savePath)
	{
		synchronized (personIconList) 
		{
			boolean isDowning = false;
			//判断任务是否重复下载
			for (PersonIconItem t :personIconList) 
			{
				if(userID == t.userID)
				{
					isDowning = true;
					break;
				}
			}
			if(!isDowning)
			{
				PersonIconItem iconItem = new PersonIconItem();
				iconItem.userID = userID;
				iconItem.lastUpdate = lastUpdate;
				iconItem.iconUrl = iconUrl;
				iconItem.savePath = savePath;
				personIconList.add(iconItem);
				// Wakes the worker if it is parked in the empty-queue wait.
				synchronized (lock)
				{
					lock.notifyAll();
				}
			}
		}
	}
	
	@Override
	public void run()
	{
		while(runFlag)
		{
			// 判断网络连接是否可用，如果不可用则等待
			if(UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN
				|| CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT)
			{
				try
				{
					synchronized (stateLock)
					{
						Log.debug(TAG, "NetState Or UserState Illegal ...Wait");
						// Rechecks runFlag and the state while holding stateLock, the same monitor
						// kill and the receiver notify on. A wake-up sent before this point
						// therefore cannot leave the thread waiting with nothing to wake it.
						if(runFlag && (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN
							|| CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT))
						{
							stateLock.wait();
						}
						Log.debug(TAG, "Release StateLock!");
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				// Goes back to recheck runFlag and the state rather than assuming the wake-up
				// meant online.
				continue;
			}
			
			// 无任务时进行等待
			while(true)
			{
				PersonIconItem iconItem = null;
				synchronized (personIconList)
				{
					if(personIconList.isEmpty())
					{
						break;
					}
					// Removed before downloading, so a request for the same user made during this
					// download is queued again.
					iconItem = personIconList.remove(0);
				}
				
				if(iconItem != null)
				{
					ContactNetAccess.getInstance().syncPersonIcon(iconItem.userID, iconItem.iconUrl, iconItem.savePath, iconItem.lastUpdate);
				}
			}
			synchronized (lock)
			{
				try
				{
					// The isEmpty check runs inside lock, and addTask must take lock to notify. A
					// task added after the drain is therefore either seen here or its notify
					// arrives after wait releases the lock.
					if(runFlag && personIconList.isEmpty())
					{
						lock.wait();
					}
				}
				catch(InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
		// 内存中的列表清空
		personIconList.clear();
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
				if(currentState == CommunicatorManagerInterface.ConnState.CONNECT){
					synchronized (lock) {
						lock.notifyAll();
					}
					synchronized (stateLock) {
						stateLock.notifyAll();
					}
				}
			}
			else if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.userStateChange")) {
					User.UserState userState = (User.UserState) intent.getSerializableExtra("easyMI.userState");
					if(userState == User.UserState.ONLINE_LOGIN){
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
	
	/**
	 * One queued download: whose icon, where to fetch and save it, and the lastUpdate value passed
	 * on to syncPersonIcon.
	 */
	public class PersonIconItem
	{
		public int userID;
		
		public String iconUrl;
		
		public String savePath;
		
		public long lastUpdate;
	}
}
