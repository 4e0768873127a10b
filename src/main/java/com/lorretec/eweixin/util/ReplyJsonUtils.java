package com.lorretec.eweixin.util;

import KK.EContentType;

import android.content.Context;

import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ReplyJsonUtils {
	private static final String TAG = ReplyJsonUtils.class.getSimpleName();
	// {"replyedName":"...","replyContent":{"content":[{"text":"呃呃额","type":0},{"replyMemberId":...,"replyMemberName":"...","type":2}]}}
	/**
	 * 
	 * @param json
	 * @return map类型的字符串
	 */
	public static String getReplyContentString( String json ){
		//{"content":[{"text":"呃呃额","type":0},{"replyMemberId":...,"replyMemberName":"...","type":2}]}
		if ( json == null || json.equals( "")) {
			return "";
		}
		String result = "";
		boolean isParseError = false;
		try {
			Map<String, Object> replyContentMap =  (Map<String, Object>) JSONParser.parse(json).get( "replyContent" );
			result = JSONParser.toJSONString( replyContentMap );
		} catch (JSONException e) {
			e.printStackTrace();
			Log.error( TAG, "getReplyContentTextString 解析JSON出错");
			isParseError = true;
		} catch (ClassCastException e) {
			e.printStackTrace();
			Log.error( TAG, "getReplyContentTextString 解析JSON出错");
			isParseError = true;
		}
		if ( isParseError ) {
			// replyContent 可能是字符串形式的JSON
			try {
				Map<String, Object> jsonMap = JSONParser.parse(json);
				String replyContentJson = (String)jsonMap.get("replyContent");
				Map<String, Object> replyContentMap = JSONParser.parse( replyContentJson );
				result = JSONParser.toJSONString( replyContentMap );
			} catch (JSONException e) {
				e.printStackTrace();
				Log.error( TAG, "getReplyContentTextString 解析JSON出错");
			} catch (ClassCastException e) {
				e.printStackTrace();
				Log.error( TAG, "getReplyContentTextString 解析JSON出错");
			}
		}
		return result;
	}
	
	/**
	 * 
	 * @param json
	 * @return 从replyContent中获取以下这段json
	 * 		"content":[{"text":"呃呃额","type":0},{"replyMemberId":...,"replyMemberName":"...","type":2}]
	 */
	public static Object[] getReplyContentObjArray( String json ){
		Object[] contentMap = null;
		try {
			contentMap = (Object[])JSONParser.parse(getReplyContentString( json )).get( "content" );
		} catch (JSONException e) {
			e.printStackTrace();
			Log.error( TAG , "getReplyContentObjArray 解析JSON出错");
		}
		return contentMap;
	}
	
	/**
	 * 
	 * @param json 回复消息的JSON字符串
	 * @return 回复消息的文本内容，转换成"content":[{"text":"呃呃额","type":0},{"replyMemberId":...,"replyMemberName":"...","type":2}]中的
	 * 		type为0是为"呃呃额"，type为1的为图片提示，其它的为"@"加replyMemberName
	 */
	public static String getReplyContentTextString( String json, Context context ){
		if ( json == null || json.equals("")) {
			return "";
		}
		String contentText = "";
		Object[] contents = getReplyContentObjArray( json );
		if (contents == null) {
			return "";
		}
		for ( Object obj : contents) {
			Map<String, Object> bean = (Map<String, Object>) obj;
			int type = (Integer)bean.get( "type" );
			if (type == 0) {
				String tempString =  (String)bean.get( "text" );
				String splitToken = "\u0001";
				tempString = tempString.replaceAll(splitToken, "" );
				contentText += tempString;
			}else if ( type == 1 ) {
				contentText += context.getResources().getString( R.string.m02_last_msg_hint_pic );
			}else {
				String tempString =  (String)bean.get( "replyMemberName" );
				String splitToken = "\u0001";
				tempString = tempString.replaceAll(splitToken, "" );
				contentText += ( "@" + tempString );
			}
		}
		return contentText;
	}
	
	/**
	 * 
	 * @param json
	 * @return replyedName字段
	 */
	public static String getReplyedName( String json ){
		if ( json == null || json.equals( "")) {
			return "";
		}
		String result = "";
		try {
			Map<String, Object> jsonMap = JSONParser.parse(json);
			result = (String)jsonMap.get( "replyedName" );
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 获得发给对方的消息简单显示的消息内容，用于转发
	 * @param context
	 * @param msg
	 * @return
	 */
	public static String getSimpleContent(Context context,ChatSessionMessage msg){
		String content = "";
		if(msg == null || msg.content == null || msg.content.equals("")){
			
		}else{
			String json = msg.content;
			String replyedName = getReplyedName( json );
			content =  "“"+replyedName + ":" + "\n";
			List<MessageResPTMsg> publicServiceMessage = null;
			if(msg.contentType == EContentType.Reply || msg.contentType == EContentType.PicText){
				publicServiceMessage = (List) msg.contentObjList;
			}
			
			if(publicServiceMessage != null && publicServiceMessage.size() != 0){
				for(int i=0;i<publicServiceMessage.size();i++){
					MessageResPTMsg hMsgN = publicServiceMessage.get(i);
					if(hMsgN.type != 0 && hMsgN.type != 2){
						content += context.getResources().getString(R.string.m02_last_msg_hint_pic) + "\n";
					}else{
						content += hMsgN.content + "\n";
					}
				}
			}
			
			String contentText = getReplyContentTextString( json,context ).trim();
			content += ( contentText + "\n" );
		}
		return content;
	}
}
