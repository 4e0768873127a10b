/*
 * Describes one stored file record: its local path, server URL, whether it is available, its type,
 * size, source and direction. It also provides static helpers around that record. One builds a
 * record from a local path. One classifies a file name, first by the MIME type from FileUtil and
 * then by extension. Others map a type to a drawable icon and an ORDER_TYPE to an SQL ORDER BY
 * fragment. getFromString resolves a readable source label through the contact, group, chat and
 * app modules. KKFileDAO stores the enum fields as ordinals, so the constants' order is part of
 * the stored data.
 */
package com.lorretec.eweixin.portal.file;

import KK.EMessageSessionType;

import android.content.Context;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;

import java.io.File;
import java.io.Serializable;

/**
 * 离线文件类
 * */
public class KKFile implements Serializable{
	private static final long serialVersionUID = 1L;
	/** 保存路径*/
	public String path = "";
	/**此document 所在的服务器URI*/
	public String url = "";
	/**此document的路径是否有效，0代表无效，1代表有效*/
	public boolean avaiable = false;
	/**此document对应的格式从后缀名分析*/
	public MIME_TYPE mineType = MIME_TYPE.OTHER;
	/**此document被创建的时间*/
	public long createTime = 0;
	/**此document的大小，以byte为单位*/
	public long size = 0;
	/**此document的来源类型*/
	public FROM_TYPE formType = FROM_TYPE.UNKNOW;
	/**此document的来源类型下的对应父ID*/
	public int fromValue = 0;
	/**用于标记在群组文件时，具体是哪个人上传*/
    public int subFromValue = 0;
	/** 此文件自定义名字（一般用于群文件*/
	public String name = "";
	/**标示此文件是否是本地文件（本地文件的URL为空**/
	public boolean isLocalFile = false;
	/**功能上的操作者（例如下载属于RECEIVER 发送文件属于SEND*/
	public ACTION_TYPE actionType = ACTION_TYPE.RECEIVER;
	/**文件最后一次修改时间*/
	public long lastModifyTime = 0;
	/** 文件记录id（非数据库存储）*/
	public String rid="";
	
	/**
	 * The ordinal is stored in mine_type and read back through values()[n]. Inserting or
	 * reordering constants would remap existing rows. For example, IMAGE is 5 and VIDEO is 6.
	 */
	public static enum MIME_TYPE
	{
		TEXT,
		WORD,
		PDF,
		PPT,
		EXCEL,
		IMAGE,
		VIDEO,
		AUDIO,
		ZIP,
		APPLICATION,
		OTHER;
	}
	/**
	 * Stored by ordinal in from_type; GROUP is 1, which getSortedKKFile writes straight into its
	 * SQL.
	 */
	public static enum FROM_TYPE
	{
		PERSON,
		GROUP,
		DISCUSS,
		APP,
		COLLECTION,
		UNKNOW;
	}
	//根据Document所产生的ACTION 属于SEND还是RECEIVER
	public static enum ACTION_TYPE
	{
		/**
		 * RECEIVER has ordinal 0, which is the value getSortedKKFile's "action_type=0" filter
		 * matches.
		 */
		RECEIVER,
		SEND;
	}
	
	public static enum ORDER_TYPE
	{
		/**
		 * Each constant maps to a column name plus an optional "desc" in getOrderString.
		 */
		NAME,//a->z
		NAME_DESC,//z->a
		TIME,//最近修改时间升序
		TIME_DESC,//降序
		CREATE_TIME,
		CREATE_TIME_DESC,
		SIZE,//从小到大
		SIZE_DESC;//从大到小
	}
	
	/**排序类型*/
	public enum SORT_TYPE{
		/**
		 * KKFileManager.getSortedKKFiles has branches for ALL and SUCCESS_RECORD; any other value
		 * returns null there.
		 */
		ALL,
		SUCCESS_RECORD,
		GROUP_FILE
	}
	
	/**
	 * Sets fields from the path only. The file is not checked for existence, and File.length()
	 * gives 0 for a missing file. createTime is the current clock rather than the file's own time.
	 * formType and actionType keep their defaults of UNKNOW and RECEIVER.
	 */
	public static KKFile buildKKFileWithLocalFile(String localPath)
	{
		File file  = new File(localPath);
		KKFile kkFile = new KKFile();
		kkFile.path = file.getAbsolutePath();
		kkFile.name = file.getName();
		kkFile.url = "";
		kkFile.avaiable = true;
		kkFile.mineType = getMineTypeFromName(file.getName());
		kkFile.createTime = System.currentTimeMillis();
		kkFile.size = file.length();
		kkFile.isLocalFile = true;
		return kkFile;
	}
	
	
	/**
	 * 从文件名中获取名称
	 * @param pathName
	 * @return
	 */
	public static String getFileName(String pathName)
	{
		String fileName = "";
		try {
			// When there is no separator, lastIndexOf gives -1, so +1 gives 0 and the whole string
			// is kept. For example, "/sdcard/a.txt" gives "a.txt" and "a.txt" stays "a.txt". A
			// null path throws, which is caught, and the method returns "".
			fileName = pathName.substring(pathName.lastIndexOf(File.separator)+1);
		}catch (Exception e){
		}
		return fileName;
	}
	
	/**
	 * 从文件名获取文件的类型
	 * @param fileName
	 * @return
	 */
	public static MIME_TYPE getMineTypeFromName(String fileName)
	{
		MIME_TYPE type = MIME_TYPE.OTHER;
		
		// Exact string matches map to a type, and images, audio and video by their type's prefix.
		// Anything unmatched falls through to the extension check below.
		String mineType = FileUtil.getMimeTypeByFilename(fileName);
		if(mineType.equals("text/plain"))
		{
			type = MIME_TYPE.TEXT;
		}else if(mineType.equals("application/msword"))
		{
			type = MIME_TYPE.WORD;
		}else if(mineType.equals("application/pdf"))
		{
			type = MIME_TYPE.PDF;
		}else if(mineType.equals("application/vnd.ms-powerpoint"))
		{
			type = MIME_TYPE.PPT;
		}else if(mineType.equals("application/vnd.ms-excel"))
		{
			type = MIME_TYPE.EXCEL;
		}else if(mineType.startsWith("image/"))
		{
			type = MIME_TYPE.IMAGE;
		}else if(mineType.startsWith("audio/"))
		{
			type = MIME_TYPE.AUDIO;
		}else if(mineType.startsWith("video/"))
		{
			type = MIME_TYPE.VIDEO;
		}else if(mineType.equals("application/x-gzip")||mineType.equals("application/x-tar")||mineType.equals("application/zip"))
		{
			type = MIME_TYPE.ZIP;
		}else{
			// The extension is compared exactly against lowercase "apk", "exe" and "ipa"; anything
			// else ends as OTHER.
			String extension = FileUtil.getFileExtFromFilename(fileName);
			if("apk".equals(extension) || "exe".equals(extension) || "ipa".equals(extension))
			{
				type = MIME_TYPE.APPLICATION;
			}else{
				type = MIME_TYPE.OTHER;
			}
		}
		return type;
	}
	
	
	/**
	 * 根据MineType获取对应的图标
	 * @param type
	 * @return
	 */
	public static int getMineTypeIconRes(MIME_TYPE type)
	{
		int res = 0;
		// Every current constant has its own case, so default is reached by no current value. A
		// null type throws NullPointerException on the switch.
		switch(type)
		{
		case TEXT:
			res = R.drawable.m07_filetype_icon_txt;
			break;
		case WORD:
			res = R.drawable.m07_filetype_icon_word;
			break;
		case PDF:
			res = R.drawable.m07_filetype_icon_pdf;
			break;
		case PPT:
			res = R.drawable.m07_filetype_icon_ppt;
			break;
		case EXCEL:
			res = R.drawable.m07_filetype_icon_excel;
			break;
		case IMAGE:
			res = R.drawable.m07_filetype_icon_image;
			break;
		case AUDIO:
			res = R.drawable.m07_filetype_icon_audio;
			break;
		case VIDEO:
			res = R.drawable.m07_filetype_icon_video;
			break;
		case ZIP:
			res = R.drawable.m07_filetype_icon_zip;
			break;
		case APPLICATION:
			res = R.drawable.m07_filetype_icon_app;
			break;
		case OTHER:
			res = R.drawable.m07_filetype_icon_other;
			break;
		default:
			res = R.drawable.m07_filetype_icon_other;
			break;
		}
		return res;
	}
	
	
	/**
	 * 获得文件排序字符串以供sql拼接使用
	 * @param orderType
	 * @return
	 */
	public static String getOrderString(ORDER_TYPE orderType)
	{
		String orderString="";
		// The fragments use the kk_file column names, so they must stay in step with the DAO's
		// schema. For example, TIME_DESC gives "last_modify_time desc", which the DAO prefixes
		// with "order by ".
		switch (orderType) {
		case NAME:
			orderString = "name";
			break;
		case NAME_DESC:
			orderString = "name desc";
			break;
		case TIME:
			orderString = "last_modify_time";
			break;
		case TIME_DESC:
			orderString = "last_modify_time desc";
			break;
		case CREATE_TIME:
			orderString = "create_time";
			break;
		case CREATE_TIME_DESC:
			orderString = "create_time desc";
			break;
		case SIZE:
			orderString = "size";
			break;
		case SIZE_DESC:
			orderString = "size desc";
			break;
		}
		return orderString;
	}
	
	/**
	 * 获取文件来源字符串
	 * @param file 要获取的文件
	 * @param context
	 * @return
	 */
	public static String getFromString(KKFile file,Context context){
		//存储来源字符串
		String fromString = ""; 
		//个人
		if(file.formType==FROM_TYPE.PERSON){
			// The label stays "" when the person is not found.
			int id = file.fromValue;
			//获取人员
			PersonInfo info = ContactModule.getInstance().getPerson(id);
			if(info != null){
				fromString = info.name_i18n.value();
			}
		}
		//群或者讨论
		else if(file.formType==FROM_TYPE.GROUP||file.formType==FROM_TYPE.DISCUSS){
			// The group's own name is preferred. When there is no group info, the label falls back
			// to the chat session's typeName, looked up by the local session id for GROUP or
			// DISCUSS.
			int groudID = file.fromValue;
			//获取群组信息
			ChatGroup chatInfo = ChatGroupModule.getInstance().getChatGroupInfo(groudID);
			if(chatInfo!=null){
				fromString = chatInfo.name;
			}else{
				//会话类型
				EMessageSessionType groupType = file.formType==FROM_TYPE.GROUP?EMessageSessionType.Group:EMessageSessionType.Discuss;
				//获取本地sessionID
				String sessionID = ChatModule.getInstance().getLocalSessionId(groupType, groudID);
				//获取会话信息
				ChatSession session = ChatModule.getInstance().getChatSession(sessionID);
				if(session!=null){
					fromString = session.typeName;
				}
			}
			//群组文件时需要获取个人
			   int personID = file.subFromValue;
		        PersonInfo info = ContactModule.getInstance().getPerson(personID);
		        if(info!=null){
		            fromString = fromString+"-"+info.name_i18n.value();
		        }
		}else if(file.formType==FROM_TYPE.APP){//应用
			// The int id is turned into the String key that AppModule.getApp takes.
			String appID = file.fromValue+"";
			App app = AppModule.getInstance().getApp(appID);
			if(app!=null){
				fromString = app.getAppName();
			}else{//无法获取应用
				// An app that cannot be resolved shares the same "unknown" string as an unknown
				// source type.
				fromString = context.getResources().getString(R.string.m07_record_from_unknow);
			}
		}else if(file.formType==FROM_TYPE.COLLECTION){
			fromString = context.getResources().getString(R.string.m07_record_from_collection);
		}else{//未知
			fromString = context.getResources().getString(R.string.m07_record_from_unknow);
		}
		return fromString;
	}
}
