/*
 * Shows a received file attachment: an icon chosen from the MIME type, the file name and a
 * formatted size. A tap opens ChatMessageFileActivity with the file. Once the file is downloaded
 * the tap also passes the server message id; before that, it opens the screen only if
 * TransferManager reports no background task for this message. Long press leads to the menu, which
 * offers forward for sent, received or raw status 4 messages. Forwarding creates a new file
 * message from name, URI and size and marks its stored resource as already on the server.
 */
package com.lorretec.eweixin.portalUIPad.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.FileUtil;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.ChatMessageFileActivity;

public class FileItemReceive extends ItemWithNameAndHeadIcon{
	LinearLayout file_layout;
	ImageView file_logo;
	TextView file_name;
	TextView file_size;
	public FileItemReceive(Context context) {
        super(context);
    }
	@Override
	View getContentView() {
		View convertView=View.inflate(context, R.layout.item_file_receive,null);
		file_layout=(LinearLayout)convertView.findViewById(R.id.file_layout);
		file_logo=(ImageView)convertView.findViewById(R.id.file_logo);
		file_name=(TextView)convertView.findViewById(R.id.file_name);
		file_size=(TextView)convertView.findViewById(R.id.file_size);
		return convertView;
	}
	@Override
	void drawContentView(ChatSessionMessage msg) {
		super.drawContentView(msg);
		
		// contentObj must be a MessageResFile; the cast is not guarded, so another type throws
		// here.
		final MessageResFile resFile=(MessageResFile)msg.contentObj;
		// Exact MIME matches pick the Office and text icons, and any "image/" prefix picks the
		// picture icon. For example "image/png" gets the picture icon, while "application/pdf" or
		// a null type gets the unknown icon.
		if(resFile.mimetype==null){
			file_logo.setImageResource(R.drawable.icon_file_unknown2);
		}else if(resFile.mimetype.equals("application/msword")){
			file_logo.setImageResource(R.drawable.icon_file_word2);
		}else if(resFile.mimetype.equals("application/vnd.ms-excel")){
			file_logo.setImageResource(R.drawable.icon_file_excel2);
		}else if(resFile.mimetype.equals("application/vnd.ms-powerpoint")){
			file_logo.setImageResource(R.drawable.icon_file_ppt2);
		}else if(resFile.mimetype.startsWith("image/")){
			file_logo.setImageResource(R.drawable.icon_file_picture2);
		}else if(resFile.mimetype.equals("text/plain")){
			file_logo.setImageResource(R.drawable.icon_file_txt);
		}else{
			file_logo.setImageResource(R.drawable.icon_file_unknown2);
		}
		file_name.setText(resFile.filename);
		String fileSize=FileUtil.formetFileSize(resFile.size);
		file_size.setText(fileSize);
		
		file_layout.setOnClickListener(null);
		file_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// resState is read when the tap happens, not at draw time, so a download finished
				// after drawing already counts.
				if(resFile.resState==ResState.SUCCESS){
	                Intent intent=new Intent();
	                intent.setClass(context,ChatMessageFileActivity.class);
	                intent.putExtra("EXTRA_FILE",resFile);
	                intent.putExtra("SERVER_MSG_ID",msg.msgID);
	                context.startActivity(intent);
	            }else{
	            	//判断是否已有后台任务下载附件
	    			int []parts=TransferManager.getInstance().getFileTaskFinishPart(AppModule.getInstance().getDefaultAppID(), ChatModule.getInstance().convertSessionLineToPoint(msg.localSessionId)+"_"+msg.localMsgID);
	    			int indexOfBackTask=parts[0];
	    			if(indexOfBackTask!=-1){
	                    //后台下载线程池中存在当前任务
	    			}else{
	    				 Intent intent=new Intent();
	                     intent.setClass(context,ChatMessageFileActivity.class);
	                     intent.putExtra("EXTRA_FILE",resFile);
	                     context.startActivity(intent); 
	    			}
	            }
			}
		});
		file_layout.setOnLongClickListener(null);
		file_layout.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				checkLongClickEvent();
				return true;
			}
		});
	}
	@Override
	String[] getSupportMenu() throws Exception {
		menuList.clear();
		//以下消息状态可转发
		if ((msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS)
				|| (msg.msgStats == ChatSessionMessage.MSG_STATS_RECEIVED)
				|| (msg.msgStats == 4)) {
			menuList.add(context.getResources().getString(
					R.string.m02_msg_control_forward));
		}

		// Returns an empty array, not null, when the status allows no forward.
		String[] menus = new String[menuList.size()];
		menuList.toArray(menus); 
		return menus;
	}
	@Override
	ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int reveiverId) {
		MessageResFile fileRes = (MessageResFile) msg.contentObj;
		String jsonStr = ChatModule.getInstance().generateFileMsgJson(fileRes.filename, fileRes.uri, fileRes.size);
		// The JSON built from the original name, URI and size becomes the new message's content,
		// and it is written again after creation.
		ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType, reveiverId, msg.contentType, jsonStr, 0);
		
		String newJson = ChatModule.getInstance().generateFileMsgJson(fileRes.filename, fileRes.uri, fileRes.size);
		ChatDAO.updateMessageContent(forwardMsg.localSessionId, forwardMsg.localMsgID, newJson);
		
		// Resource index 0 of the new message gets the original server URI and SUCCESS, so it
		// counts as already available rather than pending.
		MessageRes res = ChatDAO.getMessageRes(forwardMsg.localSessionId, forwardMsg.localMsgID, 0);
		res.serverURL = fileRes.uri;
		res.resState = ResState.SUCCESS;
		ChatDAO.updateMessageRes(res);

		// Re-read so the caller gets the stored message including these updates.
		return ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);
	}
}
