/*
 * Caches people's display names and positions by id and resolves unknown ids in batches. A lookup
 * checks the in-memory map, then ContactDAO; ids found in neither go to catchInputIdList. A
 * handler thread loop, once a second, sends queued ids to ContactNetAccess.syncPerson on a thread
 * pool. After a zero result, each id now in the database is cached and queued to
 * catchOutputIdList. A second one-second loop broadcasts those ids and clears the list, and
 * receivers read the entries back with getCatchData. Each of the three collections is guarded by
 * its own monitor.
 */
package com.lorretec.eweixin.portal.chat;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.ContactNetAccess;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PersonNameManager {

	
	 private static String TAG = PersonNameManager.class.getName();
	 private static final int LOAD_LOOPER = 1;
	 private static final int NOTIFICATION_LOOPER = 2;
	 /**
	  * Created on the first getInstance call; the constructor also starts the handler thread and
	  * both loops.
	  */
	 private static PersonNameManager mInstance = null;
	 
	 /**
	  * Runs the network syncPerson calls so they never block the handler thread.
	  */
	 ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
	 
	 
	 /**
	  * Ids resolved and waiting for the next broadcast; the same id may appear more than once.
	  */
	 private ArrayList<Integer> catchOutputIdList = null;
	 /**
	  * Ids found neither in the cache nor the database, waiting for the next network sync.
	  */
	 private ArrayList<Integer> catchInputIdList = null;
	 /**
	  * Id-to-info cache; no code here removes entries.
	  */
	 private HashMap<Integer, SimplePersonInfo> alreadyLoadPersonMap = new HashMap<Integer, SimplePersonInfo>();
	 private Handler handler;
	 
	 private PersonNameManager(){
		 catchOutputIdList = new ArrayList<Integer>();
		 catchInputIdList = new ArrayList<Integer>();
		 HandlerThread handlerThread = new HandlerThread("HandlerThread");
		 handlerThread.start();
		 // The handler runs on its own looper, so both pull methods run one after the other, off
		 // the caller's thread.
		 handler = new Handler(handlerThread.getLooper()){
			 @Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case LOAD_LOOPER:
					pullLoadLooper();
					break;
				case NOTIFICATION_LOOPER:
					pullNotificationLooper();
					break;
				default:
					break;
				}
			}
		 };
		 // Each handler method reschedules itself, so one message starts a loop that lasts as long
		 // as the looper.
		 handler.sendEmptyMessage(NOTIFICATION_LOOPER);
		 handler.sendEmptyMessage(LOAD_LOOPER);
	 }
	 
	 public static PersonNameManager getInstance(){
		 if(mInstance==null){
			 mInstance=new PersonNameManager();
		 }
		 return mInstance;
	 }
	 
	 /**
	  * Returns one element per id, in order, with null for ids not cached; a null idlist throws.
	  */
	 public ArrayList<SimplePersonInfo> getCatchData(ArrayList<Integer> idlist){
		 ArrayList<SimplePersonInfo> infolist=new ArrayList<SimplePersonInfo>();
		 for(int i=0;i<idlist.size();i++){
			 SimplePersonInfo info=getCached(idlist.get(i));
			 infolist.add(info);
		 }
		 return infolist;
	 }
	 
	 //1s一次发广播更新已经刷新的person
	 public void pullNotificationLooper(){
		 synchronized(catchOutputIdList){
		 // A copy is broadcast, so clearing the list afterwards does not empty what was sent.
		 if(catchOutputIdList.size()!=0){
			 //send Broadcast
			 BroadcastSender.getInstance().sendContactorNameSyncFinishBC(new ArrayList<Integer>(catchOutputIdList));
			 
			 //send finish
			 catchOutputIdList.clear();
		 }
		 }
		 //delayed by 1s
		 handler.sendEmptyMessageDelayed(NOTIFICATION_LOOPER, 1000);
	 }
	 
	 
	 
	 //1s一次取出尚未load的personinfo,去load
	 public void pullLoadLooper(){
		 synchronized(catchInputIdList){
		 if(catchInputIdList.size()!=0){
			//send sync person
			int[] ids=new int[catchInputIdList.size()];
			// Copies to an int[] under the lock; sendSyncPersonThread only queues work, so the
			// lock is held briefly.
			for(int i=0;i<catchInputIdList.size();i++){
				ids[i]=catchInputIdList.get(i);
			}
			sendSyncPersonThread(ids);
			//send finish
			catchInputIdList.clear();
		 }
		 }
		 // Rescheduled whether or not anything was sent.
		 handler.sendEmptyMessageDelayed(LOAD_LOOPER, 1000);
	 }
	 
	 //push person that already query
	 public void pushNotificationLooper(int id){
		 synchronized(catchOutputIdList){ catchOutputIdList.add(id); }
	 }
	 
	 
	 
	//push person that not query
	 public void pushLoadLooper(int id){
		 synchronized(catchInputIdList){ catchInputIdList.add(id); }
	 }
	
	 
	 /**
	  * Every id ends up queued either for broadcast, if cached or in the database, or for a
	  * network load.
	  */
	 public void asyncPersoninfo(int[] id){
		 for(int i=0;i<id.length;i++){
			 SimplePersonInfo info=getCached(id[i]);
			 if(info!=null){
				 //person already in map, so handle rightnow
				 pushNotificationLooper(id[i]);
			 }else{
				//check in the database 
				 PersonInfo pinfo=ContactDAO.getPersonInfoById(id[i]);
				 if(pinfo!=null){
					 //person save in database,the map also save the person query already
					 putCached(pinfo.userID,new SimplePersonInfo(pinfo));
					 pushNotificationLooper(id[i]);
				 }else{
					 //the database has no this person ,will query with personnet
					 pushLoadLooper(id[i]);
				 }
			 }
		 }
	 }
	 
	 /**
	  * Returns the info at once if it is cached or in the database; otherwise returns null and
	  * queues a load. Unlike the batch form, it queues no broadcast for ids it finds.
	  */
	 public SimplePersonInfo asyncPersoninfo(int id){
		 SimplePersonInfo info=getCached(id);
		 if(info==null){
			//check in the database 
			 PersonInfo pinfo=ContactDAO.getPersonInfoById(id);
			 if(pinfo!=null){
				 //person save in database,the map also save the person query already
				 info=new SimplePersonInfo(pinfo);
				 putCached(pinfo.userID,info);
			 }else{
				 //the database has no this person ,will query with personnet
				 pushLoadLooper(id);
			 }
		 }
		 return info;
	 }
	 
	 
	 private SimplePersonInfo getCached(Integer id){
		 synchronized(alreadyLoadPersonMap){
			 return alreadyLoadPersonMap.get(id);
		 }
	 }
	 
	 private void putCached(Integer id, SimplePersonInfo info){
		 synchronized(alreadyLoadPersonMap){
			 alreadyLoadPersonMap.put(id, info);
		 }
	 }
	 
	 //sync thread
	 private void sendSyncPersonThread(final int ...id){
		 cachedThreadPool.execute(new Runnable() {
			public void run() {
				
				int resultid=ContactNetAccess.getInstance().syncPerson(id);
				// Only a result of 0 is used. Otherwise the ids are dropped and not queued again,
				// and ids still missing from the database after the sync are neither cached nor
				// broadcast.
				if(resultid==0){
					for(int i=0;i<id.length;i++){
						//person net load finish
						PersonInfo pinfo=ContactDAO.getPersonInfoById(id[i]);
						if(pinfo!=null){
							//person save in database
							SimplePersonInfo sinfo=new SimplePersonInfo(pinfo);
							
							 //make catch
							 putCached(id[i],sinfo);
							 
							 pushNotificationLooper(sinfo.id);
						}
					}
				}
			}
		});
	 }
	 
	 
	 
	 /**
	  * A small serializable copy of a person: the id, plus name and position each stored under
	  * zh_cn and en.
	  */
	 public static class SimplePersonInfo implements Serializable{
		 
		private static final long serialVersionUID = -2674797343163942115L;
		
		public int id;
		
		
 		/**国际化后的姓名, 用于显示*/
 		private String_i18n name_i18n;
 		/**国际化后的职位, 用于显示*/
 		private String_i18n position_i18n;
 		
 		public String_i18n getName_i18n() {
			return name_i18n;
		}

		public String_i18n getPosition_i18n() {
			return position_i18n;
		}
		 
 		public SimplePersonInfo(){}
		
 		/**
 		 * Uses name_i18n.value() when it is not empty, otherwise the zh_cn entry; returns "" when
 		 * name_i18n is null, as after the no-argument constructor.
 		 */
 		public String getNameN18i(){
 	  		String name = "";
 	  		// 国际化后的名称
 	  		if (this.name_i18n != null
 	  				&& !StringUtil.isEmpty(this.name_i18n.value())) {
 	  			// 判断用于显示的Nmae_i18n是否为空，获取不为空的国际化文字用于显示
 	  			name = this.name_i18n.value();
 	  		} else if (this.name_i18n != null) {
 	  			// 如果获取为空，则直接显示简体中文名称
 	  			name = this.name_i18n.getValue(LanguageManager.Language.zh_cn);
 	  		}
 	  		return name;
 	   	} 
 		
 		/**
 		 * Same fallback as getNameN18i, applied to the position.
 		 */
 		public String getPositionN18i(){
 	  		String position = "";
 	  		// 国际化后的职位
 	  		if (this.position_i18n != null
 	  				&& !StringUtil.isEmpty(this.position_i18n.value())) {
 	  			// 判断用于显示的position_i18n是否为空，获取不为空的国际化文字用于显示
 	  			position = this.position_i18n.value();
 	  		} else if (this.position_i18n != null) {
 	  			// 如果获取为空，则直接显示简体中文职位
 	  			position = this.position_i18n.getValue(LanguageManager.Language.zh_cn);
 	  		}
 	  		return position;
 	   	} 
 		
 		
 		public SimplePersonInfo(PersonInfo info){
 			this.id=info.userID;
 			String_i18n name = new String_i18n();
 			name.setValue(LanguageManager.Language.zh_cn, info.userName);
 			name.setValue(LanguageManager.Language.en, info.eName);
 			
 			String_i18n position = new String_i18n();
 			position.setValue(LanguageManager.Language.zh_cn, info.position);
 			position.setValue(LanguageManager.Language.en, info.positionEn);
 			
 			this.name_i18n  = name;
 			this.position_i18n = position;
 		}
	 }
	 
}
