/*
 * Draws a picture message sent by the user in a chat list row, together with its send status,
 * taps, context menu and forwarding. getContentView inflates the row and keeps the image, GIF
 * badge, send spinner and error icon in fields. drawContentView sets the click and long-press
 * actions, then setImageRes picks the picture, spinner and error icon from the resource state and
 * the message status. getBitmap serves thumbnails through imageCacher. getForwardMsg creates,
 * stores and returns a copy of the message for another session, with its file copied over.
 */
package com.lorretec.eweixin.portalUIPad.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.lorretec.eweixin.portalUI.item.HandleEventConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PicItemSend extends BaseSendItem {
	ImageView msg_image;
	ImageView gif_image_logo;
	RelativeLayout image_parent;
	public PicItemSend(Context context) {
		super(context);
	}

	@Override
	View getContentView() {
		View convertView=View.inflate(context,R.layout.item_pic_send,null);
		msg_image=(ImageView)convertView.findViewById(R.id.chat_img);
		// sendWaiting and msg_error are inherited fields assigned here. setImageRes reads them, so
		// this method must run before it.
		sendWaiting=(ProgressBar)convertView.findViewById(R.id.sendWaiting);
		msg_error=(ImageView)convertView.findViewById(R.id.send_error_pic);
		image_parent=(RelativeLayout)convertView.findViewById(R.id.image_parent);
		gif_image_logo=(ImageView)convertView.findViewById(R.id.gif_image_logo);
		return convertView;
	}

	@Override
	void drawContentView(ChatSessionMessage msg) {
		super.drawContentView(msg);
		List msgFileListTemp= (List)msg.contentObjList;
		final MessageRes res=(MessageRes)msg.contentObj;
		
		// A message without a MessageRes gets only the base drawing: no listeners and no picture
		// are set for it.
		if(res==null)
			return;
		
		// Clearing the listener first means a GIF that is not yet SUCCESS does not keep an earlier
		// message's click action.
		msg_image.setOnClickListener(null);
		if("image/gif".equals(res.mimeType)){//表情内容
			gif_image_logo.setVisibility(View.VISIBLE);
			
			if(res.resState==ResState.SUCCESS){//已下载的表情支持点击放大
				msg_image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent();
						intent.setClass(context, ViewBigGifActivity.class);
						intent.putExtra("imagePath", res.savePath);
						context.startActivity(intent);
					}
				});
			}
		}else{//非表情内容
			gif_image_logo.setVisibility(View.GONE);
			
			msg_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Looks up this picture's index in the session's path list. For example, paths
					// [a, b] with savePath b give index 1. A path that is not in the list opens
					// nothing.
					ArrayList<String> picList = ChatModule.getInstance().getSessionPicPaths(session.localSessionId);
					int index = -1;
					for(int i=0; i<picList.size(); i++) {
						String path = picList.get(i);
						if(res.savePath.equals(path))	{
							index = i;
							break;
						}
					}
					if(index != -1) {
						Intent intent=new Intent();
						intent.setClass(context, BigPicScanActivity.class);
						intent.putStringArrayListExtra("picPaths", picList);
						intent.putExtra("index", index);
						intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
						context.startActivity(intent);
					}
				}
			});
		}
		msg_image.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				checkLongClickEvent();
				// Returning true consumes the long press, so no click follows it.
				return true;
			}
		});
		setImageRes(res,msg);
	}
	
	@Override
	String[] getSupportMenu() throws Exception{
		menuList.clear();
		// Only SEND_SUCCESS messages get menu entries; any other status yields an empty array.
		if(msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS) {
			//非SigService会话且在可撤回时间内，显示 "撤销"
			if(!isFromYourself && session.sessionType != EMessageSessionType.SigService) {
				// When the send time is still inside the recall window, cancel is added before
				// forward.
				if(isMessageBetweenRecallAbleDuration(msg.sendTime)) {
					menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
				}
			}
			
			
			//正常显示转发项
			menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
		}
		
		String[] menus=new String[menuList.size()];
		menuList.toArray(menus);
		return menus;
	}
	/**
	 * 图片状态分析
	 * @param res
	 * @param msg
	 */
	void setImageRes(final MessageRes res,final ChatSessionMessage msg){

		// For SUCCESS and FAILED the views also depend on msg.msgStats or msg.localReadState.
		// NORMAL and DOWNLOADING leave msg_error as an earlier draw left it.
		if(res.resState==ResState.SUCCESS){
			msg_image.setClickable(true);
			msg_image.setImageBitmap(getBitmap(res.savePath));
			
				// The send-failure icon follows msgStats even though the picture itself is
				// available.
				if(msg.msgStats==ChatSessionMessage.MSG_STATS_SEND_FAILED){
					msg_error.setVisibility(View.VISIBLE);
				}else{
					msg_error.setVisibility(View.GONE);
				}
				sendWaiting.setVisibility(View.GONE);
		}else if(res.resState==ResState.FAILED){
			msg_image.setImageResource(R.drawable.load_default_faild);
			msg_image.setOnClickListener(null);
			// With localReadState 2, a tap starts a fresh download. Any other value shows the
			// error icon over the local picture. Because the listener was cleared just above, a
			// tap then does nothing.
			if(msg.localReadState==2){
				sendWaiting.setVisibility(View.GONE);
				msg_error.setVisibility(View.GONE);
				msg_image.setClickable(true);
				// The download is started directly on the click thread. DOWNLOADING is stored and
				// REFRESH_ADAPTER is sent to the handler before the download call.
				msg_image.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						//下载图片就是获取资源
						res.resState=ResState.DOWNLOADING;
						ChatDAO.updateMessageRes(res);
						handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
						ChatModule.getInstance().downloadMessageRes(res);
					}
				});
			}else{
				sendWaiting.setVisibility(View.GONE);
				msg_error.setVisibility(View.VISIBLE);
				msg_image.setClickable(true);
				msg_image.setImageBitmap(getBitmap(res.savePath));
			}
		}else if(res.resState==ResState.NORMAL){
			msg_image.setClickable(false);
			msg_image.setImageBitmap(getBitmap(res.savePath));
		}else if(res.resState==ResState.INVALID){
			msg_image.setImageResource(R.drawable.image_invaild);
			msg_image.setClickable(false);
			sendWaiting.setVisibility(View.GONE);
		}else if(res.resState==ResState.DOWNLOADING){
			// DOWNLOADING still shows the local file through getBitmap, with the send spinner over
			// it.
			msg_image.setClickable(false);
			msg_image.setImageBitmap(getBitmap(res.savePath));
			sendWaiting.setVisibility(View.VISIBLE);
		}
		

		
	}
	@Override
	public  Bitmap getBitmap(String path){

		// Same lookup order as the received item. The scaled bytes come first, then the full file,
		// then the placeholder. Only a picture decoded from the file is cached per path.
		Bitmap bit = imageCacher.getFromCache(path);

		if(bit == null)	{
			// 200 and 0 are passed through as given. A null result falls back to decoding the
			// whole file at full size.
			byte[] bitmapArray = ChatModule.getInstance().getScaledBitmap(path,200,0);
			if(bitmapArray == null) {
				bit = BitmapFactory.decodeFile(path);
				if(bit == null) {
					// 解码失败时使用默认图片
					bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
					Log.error("MessageItem", "状态SUCCESS  压缩图片失败，用默认图片 path >> " + path);
					return bit;
				}
			} else {
				bit = BitmapFactory.decodeByteArray(bitmapArray,0,bitmapArray.length);
			}
			imageCacher.addToCache(path,bit);
		}
		return  bit;
	}

	@Override
	ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int reveiverId) {
		final MessageRes res=(MessageRes)msg.contentObj;
		String jsonStr = null;
		if(res.mimeType != null && res.mimeType.equals("image/gif")) {
			// This local-path JSON only seeds createMessage. The content is rebuilt from serverURL
			// further down.
			jsonStr = ChatModule.getInstance().generateGifPicJson(res.savePath, res.dataSize, res.mimeType);
		} else {
			jsonStr = ChatModule.getInstance().generatePicMsgJson(res.savePath, res.dataSize);

		}
		//生成新消息
		ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType,  reveiverId , msg.contentType, jsonStr, 0);

		// serverURL is taken from the source resource, and the state is set to SUCCESS before the
		// resource is stored.
		MessageRes messageRes = (MessageRes)forwardMsg.contentObj;
		messageRes.serverURL = ((MessageRes)msg.contentObj).serverURL;
		messageRes.resState=ResState.SUCCESS;
		ChatDAO.updateMessageRes(messageRes);

		// Here any non-empty mime type takes the GIF JSON, while the first choice required exactly
		// image/gif.
		if(messageRes.mimeType != null && !messageRes.mimeType.equals("")) {
			forwardMsg.content = ChatModule.getInstance().generateGifPicJson(messageRes.serverURL, messageRes.dataSize,messageRes.mimeType);

		} else {
			forwardMsg.content = ChatModule.getInstance().generatePicMsgJson(messageRes.serverURL, messageRes.dataSize);

		}
		ChatDAO.updateMessageContent(forwardMsg.localSessionId,forwardMsg.localMsgID,forwardMsg.content);

		// Re-reading by session and local id gives the stored message. Its savePath is the copy
		// target, and it is the object returned.
		ChatSessionMessage MSG =  ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId,forwardMsg.localMsgID);
		//复制文件
		String oldFilePath = ((MessageRes)msg.contentObj).savePath;
		String newFilePath = ((MessageRes)MSG.contentObj).savePath;
		try {
			// An IOException is printed and ignored, so the caller gets the message even when the
			// copy fails.
			FileUtil.copyFile(oldFilePath, newFilePath);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return 	MSG;
	}

}
