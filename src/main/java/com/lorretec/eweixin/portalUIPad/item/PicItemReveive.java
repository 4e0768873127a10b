/*
 * Draws a received picture message in a chat list row and handles its taps, context menu and
 * forwarding. getContentView inflates the row and keeps the image, GIF badge and progress views in
 * fields. drawContentView and setImageRes then fill those fields for each message: click actions
 * depend on the mime type, and the picture and spinner depend on the resource state. getBitmap
 * serves thumbnails through the inherited imageCacher. getForwardMsg creates, stores and returns a
 * copy of the message for another session, with its file copied over.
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

public class PicItemReveive extends ItemWithNameAndHeadIcon {
	ImageView msg_image;
	ImageView gif_image_logo;
	ProgressBar loadWaiting;
	RelativeLayout image_parent;
	public PicItemReveive(Context context) {
		super(context);
	}

	@Override
	View getContentView() {
		// The four views found here are kept in fields, so getContentView must run before
		// drawContentView or setImageRes touches them.
		View convertView=View.inflate(context,R.layout.item_pic_receive,null);
		msg_image=(ImageView)convertView.findViewById(R.id.chat_img);
		loadWaiting=(ProgressBar)convertView.findViewById(R.id.load_image);
		image_parent=(RelativeLayout)convertView.findViewById(R.id.image_parent);
		gif_image_logo=(ImageView)convertView.findViewById(R.id.gif_image_logo);
		return convertView;
	}

	@Override
	void drawContentView(ChatSessionMessage msg) {
		super.drawContentView(msg);
		final MessageRes res=(MessageRes)msg.contentObj;
		
		// The previous click listener is removed first, so when this item is drawn again, a GIF
		// that is not yet SUCCESS does not keep the click action of the message drawn before it.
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
					// The viewer opens at this picture's position in the session's picture path
					// list. For example, with paths [a, b, c] and savePath b the loop stops at
					// index 1. If savePath is not in the list, index stays -1 and nothing opens.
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
				// Returning true consumes the long press, so the click listener does not also
				// fire.
				return true;
			}
		});
		// The spinner is shown before setImageRes runs. setImageRes hides it again for SUCCESS,
		// FAILED and INVALID, while NORMAL leaves it showing.
		loadWaiting.setVisibility(View.VISIBLE);
		
		setImageRes(res,msg);
	}

	/**
	 * Picks the picture, spinner and click behaviour from res.resState. A state that matches none
	 * of the five branches leaves the views as drawContentView left them.
	 */
	void setImageRes(final MessageRes res,ChatSessionMessage msg){

		if(res.resState==ResState.SUCCESS){
			msg_image.setClickable(true);
			msg_image.setImageBitmap(getBitmap(res.savePath));
			loadWaiting.setVisibility(View.GONE);
		}else if(res.resState==ResState.FAILED){
			// This branch replaces the click listener set in drawContentView, so tapping a failed
			// picture retries the download instead of opening a viewer.
			msg_image.setImageResource(R.drawable.load_default_faild);
			loadWaiting.setVisibility(View.GONE);
			// The retry runs off the UI thread. It first stores DOWNLOADING and sends REFRESH_ADAPTER to
			// the handler, and only then starts the download.
			msg_image.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							res.resState=ResState.DOWNLOADING;
							ChatDAO.updateMessageRes(res);
							handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
							ChatModule.getInstance().downloadMessageRes(res);
						}
					}).start();
					
				}
			});
		}else if(res.resState==ResState.NORMAL){
			msg_image.setClickable(false);
			msg_image.setImageBitmap(getBitmap(res.savePath));
		}else if(res.resState==ResState.INVALID){
			msg_image.setImageResource(R.drawable.image_invaild);
			loadWaiting.setVisibility(View.GONE);
			msg_image.setClickable(false);
		}else if(res.resState==ResState.DOWNLOADING){
			// The placeholder is decoded from resources on every draw and is not put in
			// imageCacher.
			Bitmap bm=BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
			msg_image.setImageBitmap(bm);
			loadWaiting.setVisibility(View.VISIBLE);
		}
		
	}
	@Override
	String[] getSupportMenu() throws Exception {
		// menuList is a reused field, so it is cleared before each build. The returned array is
		// empty when the status matches none of the three values.
		menuList.clear();
		
		if(msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS || msg.msgStats == ChatSessionMessage.MSG_STATS_RECEIVED || msg.msgStats == 4) {
			//消息处于这些状态时显示 "转发"选项
			menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
		}
		
		String[] menus=new String[menuList.size()];
		menuList.toArray(menus);
		return menus;
	}
	
	/**
	 * 获取消息缩略图
	 * @param path
	 * @return
	 */
	@Override
	public  Bitmap getBitmap(String path){
		// Cache is keyed by path. It tries the scaled bytes from `getScaledBitmap(path, 200, 0)`,
		// then the full file, then the bundled placeholder. A decoded picture is cached under the
		// path; the placeholder is not.
		Bitmap bit = imageCacher.getFromCache(path);

		if(bit == null)	{
			// 200 and 0 are passed through as given. A null result sends the lookup to a full-size
			// decode of the file.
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
	ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int receiverId) {
		final MessageRes res=(MessageRes)msg.contentObj;
		String jsonStr = null;
		if(res.mimeType != null && res.mimeType.equals("image/gif")) {
			// This JSON, built from the local savePath, only seeds createMessage. The content is
			// rebuilt below from the server URL.
			jsonStr = ChatModule.getInstance().generateGifPicJson(res.savePath, res.dataSize, res.mimeType);
		} else {
			jsonStr = ChatModule.getInstance().generatePicMsgJson(res.savePath, res.dataSize);

		}
		//生成新消息
		ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType,  receiverId , msg.contentType, jsonStr, 0);

		// The new message's resource takes the source's serverURL and is stored as SUCCESS before
		// its content is rebuilt.
		MessageRes messageRes = (MessageRes)forwardMsg.contentObj;
		messageRes.serverURL = ((MessageRes)msg.contentObj).serverURL;
		messageRes.resState=ResState.SUCCESS;
		ChatDAO.updateMessageRes(messageRes);

		// Unlike the first choice, this one uses the GIF JSON for any non-null, non-empty mime
		// type, and it reads that type from the new resource.
		if(messageRes.mimeType != null && !messageRes.mimeType.equals("")) {
			forwardMsg.content = ChatModule.getInstance().generateGifPicJson(messageRes.serverURL, messageRes.dataSize,messageRes.mimeType);

		} else {
			forwardMsg.content = ChatModule.getInstance().generatePicMsgJson(messageRes.serverURL, messageRes.dataSize);

		}
		ChatDAO.updateMessageContent(forwardMsg.localSessionId,forwardMsg.localMsgID,forwardMsg.content);

		// The message is re-read by session and local id after the updates. Its resource supplies
		// the target path for the copy, and it is the object returned.
		ChatSessionMessage MSG =  ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId,forwardMsg.localMsgID);
		//复制文件
		String oldFilePath = ((MessageRes)msg.contentObj).savePath;
		String newFilePath = ((MessageRes)MSG.contentObj).savePath;
		try {
			// A failed copy is only printed, and the new message is still returned.
			FileUtil.copyFile(oldFilePath, newFilePath);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return 	MSG;
	}
}
