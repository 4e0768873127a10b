/*
 * Stores collected (favourited) messages and their resources in two tables of the "portaluser"
 * database, and each call gets that database from the DBHelper singleton. Messages are written
 * through getCollectionCV with insert-or-replace. They are read back through buildCollectionMsgCV,
 * which also loads the message's resources by msg_id. Depending on the content type, it then
 * either parses the JSON content into segment objects or attaches the first resource. Resources
 * link to messages through their msg_id column and are kept in res_id order, which decides which
 * resource each picture segment gets. Message rows and resource rows are deleted by separate
 * calls.
 */
package com.lorretec.eweixin.portal.collect;

import KK.EContentType;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 收藏DAO
 */
public class CollectDAO {
	
	/**
	 * Log tag used when parsing the stored JSON content fails.
	 */
	public static final String TAG ="CollectDAO";
	
	public static final String TABLE_COLLECTION_MSG = "collection_msg";
	public static final String TABLE_COLLECTION_RES = "collection_res";
	
	
	public static void updateCollectionMsg(CollectionMsg cm){
		SQLiteDatabase	 db=DBHelper.getInstance().getDB("portaluser");
		ContentValues cv=getCollectionCV(cm);
		
		// replace is insert-or-replace: a row that conflicts with a unique constraint of the table
		// is overwritten rather than duplicated.
		db.replace(TABLE_COLLECTION_MSG, null, cv);
	}
	
	/**
	 * Removes only message rows; resource rows with the same msg_id stay until
	 * deleteCollectionResByMsgId is called.
	 */
	public static void deleteCollectionMsgByMsgId(String msgId){
		SQLiteDatabase	 db=DBHelper.getInstance().getDB("portaluser");
		db.delete(TABLE_COLLECTION_MSG, "msg_id=?",new String[]{msgId});
	}
	
	public static void deleteAllCollectionMsg(){
		SQLiteDatabase	 db=DBHelper.getInstance().getDB("portaluser");
		db.execSQL("delete from "+TABLE_COLLECTION_MSG);
	}
	
	/**
	 * 随地域输入框，搜索符合条件的标准
	 * @param keyword
	 * @return
	 */
	public static List<CollectionMsg> searchMyCollectLocal(String keyword,int limit){
		List<CollectionMsg> list = new ArrayList<CollectionMsg>();
		
		SQLiteDatabase	 db=DBHelper.getInstance().getDB("portaluser");
		// First stage of a two-stage search: SQL keeps only picture-text rows whose raw JSON
		// content contains the keyword, matched case-insensitively, newest first, at most limit
		// rows. The keyword is bound between % wildcards, while limit is concatenated into the
		// SQL. Because the raw JSON is matched, hits in keys or non-text parts also pass this
		// stage.
		String sql = "select * from "+TABLE_COLLECTION_MSG+" where " + "content_type="+EContentType.PicText.ordinal() +" and content like ? collate nocase order by last_update_time desc limit "+limit;
		
		Cursor cur = db.rawQuery(sql, new String[]{"%"+keyword+"%"});
		
		while(cur.moveToNext()){
			CollectionMsg cm = buildCollectionMsgCV(cur);
			// Rows whose content failed to parse have no segment list and are dropped here.
			Object o = cm.getContentObjList();

			if(o!=null){
				ArrayList<MessageResPTMsg> ptlist = (ArrayList<MessageResPTMsg>)o;
				boolean isHasStr = false;//文本里是否有该字符
				boolean isFindText = false;//是否有找到文本
				if(ptlist!=null){
					for(int i=0;i<ptlist.size();i++){
						MessageResPTMsg msg = ptlist.get(i);
						// Only segments of type 0 are checked. A text segment that had an @
						// segment merged into it carries type 2 (see buildCollectionMsgCV), so it
						// is not counted here.
						if(msg!=null && msg.type == 0){//文本
							
							isFindText = true;
							//判断匹不匹配了
							if(msg.content.toLowerCase().contains(keyword.toLowerCase())){
								isHasStr = true;
							}
						}
					}
				}
				
				//有文本，并且文本和图里有该搜索字符串，则放入list中
				if(isFindText && isHasStr){
					list.add(cm);
				}
			}
		}
		cur.close();
		return list;
	}
	
	
	
	/**
	 * 获取所有收藏消息，并按收藏时间的倒序
	 * @return
	 */
	public static ArrayList<CollectionMsg> getCollectionMsgList(){
		ArrayList<CollectionMsg> list=new ArrayList<CollectionMsg>();
		SQLiteDatabase	 db=DBHelper.getInstance().getDB("portaluser");
		// Not paged: it loads every collected message, and buildCollectionMsgCV runs one resource
		// query per row.
		String sql="select * from "+TABLE_COLLECTION_MSG+" order by last_update_time desc";
		
		
		Cursor cur=db.rawQuery(sql, null);
		while(cur.moveToNext()){
			CollectionMsg cm=buildCollectionMsgCV(cur);
			list.add(cm);			
		}
		cur.close();
		return list;
		
	}
	
	/**
	 * 根据MsgID获取已收藏的信息
	 * @param msgID
	 * @return
	 */
	public static CollectionMsg getCollectionMsgByMsgID(String msgID){
		ArrayList<CollectionMsg> list=new ArrayList<CollectionMsg>();
		CollectionMsg cm = null;
		SQLiteDatabase	 db=DBHelper.getInstance().getDB("portaluser");
		// If several rows share the msg_id, the most recently updated one is returned; null when
		// none match.
		String sql="select * from "+TABLE_COLLECTION_MSG+" where msg_id=? order by last_update_time desc";
		
		
		Cursor cur=db.rawQuery(sql, new String[]{msgID});
		if(cur.moveToNext()){
			cm=buildCollectionMsgCV(cur);
		}
		cur.close();
		return cm;
		
	}
	
	/**
	 * 获取收藏列表
	 * @param offset 偏移量（如0，10；10，10；20，10）
	 * @param count 查询个数
	 * @return
	 */
	public static ArrayList<CollectionMsg> getCollectionMsgList(int offset,int count){
		ArrayList<CollectionMsg> list=new ArrayList<CollectionMsg>();
		SQLiteDatabase	 db=DBHelper.getInstance().getDB("portaluser");
		String sql="select * from "+TABLE_COLLECTION_MSG+" order by last_update_time desc limit ? offset ?";
		// Parameters bind in order, count to limit and offset to offset; for example, offset 20
		// and count 10 return the 21st to 30th newest rows.
		Cursor cur=db.rawQuery(sql, new String[]{String.valueOf(count),String.valueOf(offset)});
		while(cur.moveToNext()){
			CollectionMsg cm=buildCollectionMsgCV(cur);
			list.add(cm);			
		}
		cur.close();
		return list;
		
	}
	
	/**
	 * 把一个实体对象，转换成数据库的cv对象
	 * @param cm
	 * @return
	 */
	private static ContentValues getCollectionCV(CollectionMsg cm){
		

		ContentValues cv=new ContentValues();
		cv.put("id", cm.getId());
		cv.put("msg_id", cm.getMsgId());
		// Stored with value() and read back with EContentType.valueOf(int) in
		// buildCollectionMsgCV, so the two must stay inverse.
		cv.put("content_type", cm.getContentType().value());
		cv.put("content", cm.getContent());
		cv.put("sender", cm.getSender());
		cv.put("sender_name", cm.getSenderName());
		cv.put("source", cm.getSource());
		cv.put("last_update_time", cm.getLastUpdate());
		
		return cv;
	}
	
	
	/**
	 * 将数据库对象转换成实体对象
	 * @param cursor
	 * @return
	 */
	private static CollectionMsg buildCollectionMsgCV(Cursor cursor){
		CollectionMsg msg=new CollectionMsg();
		msg.setId(cursor.getInt(cursor.getColumnIndex("id")));
		msg.setMsgId(cursor.getString(cursor.getColumnIndex("msg_id")));
		msg.setSender(cursor.getInt(cursor.getColumnIndex("sender")));
		msg.setSenderName(cursor.getString(cursor.getColumnIndex("sender_name")));
		msg.setContentType(EContentType.valueOf(cursor.getInt(cursor.getColumnIndex("content_type"))));
		msg.setContent(cursor.getString(cursor.getColumnIndex("content")));
		msg.setSource(cursor.getString(cursor.getColumnIndex("source")));
		msg.setLastUpdate(cursor.getLong(cursor.getColumnIndex("last_update_time")));
		// Loaded before the type branch because picture segments take these resources by position
		// in res_id order.
		ArrayList<MessageRes> resList = getAllCollectionResByMsgID(msg.getMsgId());
		
		EContentType contentType=msg.getContentType();
		if(contentType==EContentType.PicText || contentType==EContentType.Picture || contentType==EContentType.Text){
			
            try {
				Map<String,Object> mapBody = JSONParser.parse(msg.getContent());
				// resIndex counts the picture segments seen so far and picks the matching
				// resource. lastMsgIndex always equals the last index of contentObjectList,
				// because a merge removes one entry and appends one.
				int resIndex=0;
				int lastMsgIndex =-1;
				Object[] contentObjects = (Object[])mapBody.get("content");
				ArrayList<MessageResPTMsg> contentObjectList = new ArrayList<MessageResPTMsg>();
				for (Object obj : contentObjects) {
					MessageResPTMsg tempPTMsg = new MessageResPTMsg();
					@SuppressWarnings("unchecked")
					Map<String,Object> singleMsg = (Map<String,Object>)obj;
					int type = (Integer)singleMsg.get("type");
					String text = (String)singleMsg.get("text");
					if(text == null) text = "";
					tempPTMsg.type = type;
					// Every picture segment advances resIndex, even when no resource exists at
					// that position. Later pictures therefore still take their own positions, and
					// a missing entry leaves res null.
					if(type==1){//图片
					    	//避免非空崩溃（一个节点的消息出现错乱导致）
							if(resList!=null){							
								try{
									tempPTMsg.res = resList.get(resIndex);
								}catch(Exception e){
									//如果找不到合适的res,就置null
									tempPTMsg.res = null;
								}
							}
						resIndex++;
					}else if(type==2){//@成员
						// The casts expect these keys with these types; a missing or mistyped
						// replyMemberID throws, and the catch below then sets the whole segment
						// list to null.
						String replyMemberName = (String)singleMsg.get("replyMemberName");
						int replyMemberID = (Integer)singleMsg.get("replyMemberID");
						int[] mems = new int[1];
						
						if(lastMsgIndex ==-1){//没有上一条信息
							tempPTMsg.content = "@"+replyMemberName;
						}else{
						    // An @ segment that follows a text or @ entry is merged into it. The
						    // previous entry is replaced by this one, which carries the joined
						    // content and type 2; for example, "hi " then @Ann becomes one entry
						    // "hi @Ann".
						    MessageResPTMsg lastMsg = contentObjectList.get(lastMsgIndex);
						    if(lastMsg==null||lastMsg.type==1){
						        tempPTMsg.content = "@"+replyMemberName;
						    }else{
						        tempPTMsg.content = lastMsg.content+"@"+replyMemberName;
						        contentObjectList.remove(lastMsgIndex);
						        contentObjectList.add(tempPTMsg);
						    	continue;
						        
						    }

						}
					}else{//文本消息
						// Carriage returns become newlines before merging, so "a\r\nb" turns into
						// "a\n\nb".
						text = text.replaceAll("\r", "\n");
						if(lastMsgIndex ==-1){//没有上一条信息
							tempPTMsg.content = text;
						}else{
						    MessageResPTMsg lastMsg = contentObjectList.get(lastMsgIndex);
						    if(lastMsg==null||lastMsg.type==1){
						        tempPTMsg.content =text;
						    }else{
						        // Consecutive text runs join: text "a", picture, text "b", text
						        // "c" yield three entries, "a", the picture and "bc". The merged
						        // entry keeps the type of the current segment.
						        tempPTMsg.content = lastMsg.content+text;
						        contentObjectList.remove(lastMsgIndex);
						        contentObjectList.add(tempPTMsg);
						    	continue;
						        
						    }

						}
					}
					
					contentObjectList.add(tempPTMsg);
					lastMsgIndex++;
				}
	        	msg.setContentObjList(contentObjectList);
            } catch (Exception e) {
            	Log.error(TAG, "解释图文json出错了", e);
            	msg.setContentObjList(null);
            }
		
		}else if(contentType==EContentType.File ||contentType==EContentType.UrlCard 
				 || contentType==EContentType.Sound){
			
			// These types show a single resource, the first in res_id order; with none, the
			// segment list stays unset.
			if(resList==null || resList.size()==0)
				;
			else
				msg.setContentObjList(resList.get(0));        
		}else if(contentType == EContentType.Location){//位置转换
			if(resList==null || resList.size()==0)
				;
			else
				msg.setContentObjList(resList.get(0));      
			
		}else if (EContentType.ChatMsgCustomEmoji == contentType) {//魔法表情
			if(resList==null || resList.size()==0)
				;
			else
				msg.setContentObjList(resList.get(0));
		}

		return msg;
	}
	
	
	/******************** 收藏资源操作 **********************************************************************************/
	/**
	 * 收藏资源操作
	 * @param res
	 */
	public static void updateCollectionRes(MessageRes res){
		SQLiteDatabase	 db=DBHelper.getInstance().getDB("portaluser");
		ContentValues cv=getCollectionResCV(res);
		db.replace(TABLE_COLLECTION_RES, null, cv);
	}
	/**
	 * 收藏资源操作
	 * @param msgId
	 */
	public static void deleteCollectionResByMsgId(String msgId){
		SQLiteDatabase	 db=DBHelper.getInstance().getDB("portaluser");
		db.delete(TABLE_COLLECTION_RES, "msg_id=?", new String[]{msgId});
	}
	/**
	 * 收藏资源操作
	 */
	public static void deleteAllCollectionRes(){
		SQLiteDatabase	 db=DBHelper.getInstance().getDB("portaluser");
		db.execSQL("delete from "+TABLE_COLLECTION_RES);
	}
	
	
	/**
	 * 收藏资源操作
	 * 获取所有收藏该消息的资源
	 * @param msgId
	 * @return
	 */
	public static ArrayList<MessageRes> getAllCollectionResByMsgID(String msgId){
		
		ArrayList<MessageRes> resList = new ArrayList<MessageRes>();
		SQLiteDatabase	 db=DBHelper.getInstance().getDB("portaluser");
		// Ordering by res_id fixes the order in which buildCollectionMsgCV assigns resources to
		// picture segments.
		String sql="select * from "+TABLE_COLLECTION_RES+" where msg_id=? order by res_id";
		Cursor cur=db.rawQuery(sql, new String[]{msgId});
		while(cur.moveToNext()){
			MessageRes tempRes=buildCollectionRes(cur);
			resList.add(tempRes);
		}
		cur.close();
		return resList;
		
	}
	
	/**
	 * 根据给的msgID和resId，找到唯一对应的资源
	 * @param msgId
	 * @return
	 */
	public static MessageRes getCollectionResByMsgID(String msgId,int resId){
		
		MessageRes tempRes = null;
		SQLiteDatabase	 db=DBHelper.getInstance().getDB("portaluser");
		String sql="select * from "+TABLE_COLLECTION_RES+" where msg_id=? and res_id=? order by res_id";
		// The resource ID is bound as text; the first match is returned, or null when none
		// matches.
		Cursor cur=db.rawQuery(sql, new String[]{msgId,String.valueOf(resId)});
		if(cur.moveToNext()){
			tempRes=buildCollectionRes(cur);
		}
		cur.close();
		return tempRes;
	}
	
	
	private static ContentValues getCollectionResCV(MessageRes res){
		

		ContentValues values = new ContentValues();
		
		values.put("res_id", res.resId);
		// localSessionId is written as msg_id, which is how getAllCollectionResByMsgID finds the
		// resources of a collected message.
		values.put("msg_id", res.localSessionId);
		values.put("save_path", res.savePath);
		values.put("mime_type", res.mimeType);
		// Stored by ordinal and restored by indexing ResState.values(), so reordering the enum
		// constants changes the meaning of stored rows.
		values.put("res_state", res.resState.ordinal());
		values.put("file_size", res.dataSize);
		values.put("server_url", res.serverURL);
		
		return values;
	}
	
	private static MessageRes buildCollectionRes(Cursor cursor){
		MessageRes res = new MessageRes();
		res.resId = cursor.getInt(cursor.getColumnIndex("res_id"));
		res.localSessionId = cursor.getString(cursor.getColumnIndex("msg_id"));
		res.savePath = cursor.getString(cursor.getColumnIndex("save_path"));
		res.serverURL = cursor.getString(cursor.getColumnIndex("server_url"));
		res.mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
		// A stored value outside the current ResState range throws ArrayIndexOutOfBoundsException
		// here.
		res.resState = ResState.values()[cursor.getInt(cursor.getColumnIndex("res_state"))];
		res.dataSize = cursor.getLong(cursor.getColumnIndex("file_size"));
		return res;
	}
}
