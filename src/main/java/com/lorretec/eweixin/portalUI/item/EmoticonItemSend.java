/*
 * Renders an emoticon message row built on BaseSendItem's send-status views. getContentView
 * inflates the row and fills both this class's views and the inherited sendWaiting spinner and
 * msg_error icon, so it must run before drawContentView. drawContentView sizes the GIF view,
 * derives the MIME type from the file extension and calls setImageRes, which sets the visible
 * view, spinner and error icon from the resource state and the message status. A tap on a
 * downloaded emoticon opens a viewer, and long presses go to checkLongClickEvent.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.BitmapUtil;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResEmoticon;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.emoticon.EmoticonGifManager;
import com.lorretec.eweixin.portalUI.chat.gif.GifView;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;

import java.util.ArrayList;

public class EmoticonItemSend extends BaseSendItem{
	private ImageView msg_emoticon;
	private GifView msg_gif_emoticon;
	private RelativeLayout emoticon_parent;
	public EmoticonItemSend(Context context) {
		super(context);
	}

	@Override
	View getContentView() {
		View contentView = View.inflate(context, R.layout.item_emoticon_send, null);
		msg_emoticon = (ImageView) contentView.findViewById(R.id.chat_emoticon);
		msg_gif_emoticon = (GifView) contentView.findViewById(R.id.chat_gif_emoticon);
		// sendWaiting and msg_error are inherited fields that setImageRes toggles, so they must be
		// looked up here before any draw.
		sendWaiting = (ProgressBar) contentView.findViewById(R.id.sendWaiting);
		msg_error = (ImageView) contentView.findViewById(R.id.send_error_pic);
		emoticon_parent = (RelativeLayout)contentView.findViewById(R.id.emoticon_parent);
		return contentView;
	}

	@Override
	void drawContentView(ChatSessionMessage msg) {
		super.drawContentView(msg);


		final MessageResEmoticon res = (MessageResEmoticon) msg.contentObj;
		msg_emoticon.setOnLongClickListener(null);
		msg_gif_emoticon.setOnLongClickListener(null);
		
		// The cast requires a FrameLayout parent, and the resource's width and height become the
		// GIF view's size in raw pixels.
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) msg_gif_emoticon.getLayoutParams();
		p.width = res.width;
		p.height = res.height;
		msg_gif_emoticon.setLayoutParams(p);
		
		// The MIME type must be set before setImageRes reads it: a "gif" extension selects the GIF
		// view, and any other extension selects the ImageView.
		String ext = BitmapUtil.getBitmapFileExt(res.savePath);
		res.mimeType = ext.equals("gif") ? "image/gif" : "image/*";
		
		Log.debug("ljx", "send resState >> " + res.resState);

		// Only SUCCESS installs viewer listeners below, so the FAILED-state retry listener set
		// inside setImageRes is not overwritten.
		setImageRes(res, msg);

		if (res.resState == ResState.SUCCESS) {
			msg_gif_emoticon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(context, ViewBigGifActivity.class);
					intent.putExtra("imagePath", res.savePath);
					context.startActivity(intent);
				}
			});
			msg_emoticon.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ArrayList<String> picList = new ArrayList<>();
					picList.add(res.savePath);
					
					Intent intent = new Intent();
					intent.setClass(context, BigPicScanActivity.class);
					intent.putExtra("userID",String.valueOf(UserManager.getInstance().getCurrUserID()));
					intent.putStringArrayListExtra("picPaths",picList);
					context.startActivity(intent);
				}
			});
		}
		
		// One listener is shared by both views, and returning true consumes the long press so no
		// click follows it.
		View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View arg0) {
				checkLongClickEvent();
				return true;
			}
		};
		msg_emoticon.setOnLongClickListener(onLongClickListener);
		msg_gif_emoticon.setOnLongClickListener(onLongClickListener);
	}

	/**
	 * No spinner is shown by default here; only DOWNLOADING shows sendWaiting. msg_error is set
	 * only in the SUCCESS and FAILED branches and keeps its previous visibility in the other
	 * states.
	 */
	void setImageRes(final MessageResEmoticon res, ChatSessionMessage msg) {

		if (res.resState == ResState.SUCCESS) {
			if ("image/gif".equals(res.mimeType)) {
				msg_emoticon.setVisibility(View.GONE);
				msg_gif_emoticon.setVisibility(View.VISIBLE);
				
				msg_gif_emoticon.setClickable(true);
				EmoticonGifManager.getInstance().loadGif(res.savePath, msg_gif_emoticon);
			} else {
				msg_gif_emoticon.setVisibility(View.GONE);
				msg_emoticon.setVisibility(View.VISIBLE);

				msg_emoticon.setClickable(true);
				msg_emoticon.setImageBitmap(getBitmap(res.savePath));
			}
			
			// The image itself downloaded, but the error icon still follows the send status: it is
			// shown only for MSG_STATS_SEND_FAILED.
			if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_FAILED) {
				msg_error.setVisibility(View.VISIBLE);
			} else {
				msg_error.setVisibility(View.GONE);
			}
			
			sendWaiting.setVisibility(View.GONE);
		} else if (res.resState == ResState.FAILED) {
			msg_gif_emoticon.setVisibility(View.GONE);
			msg_emoticon.setVisibility(View.VISIBLE);
			msg_emoticon.setImageResource(R.drawable.load_default_faild);
			
			// The old listener is cleared first, so only the localReadState 2 branch below leaves
			// a tap handler on the view.
			msg_emoticon.setOnClickListener(null);
			
			// localReadState 2 gets the failure drawable with a retry tap. Any other value shows
			// the error icon and still draws the saved file over the failure drawable, as a GIF
			// when the MIME type says so, with the views not clickable.
			if (msg.localReadState == 2) {
				sendWaiting.setVisibility(View.GONE);
				msg_error.setVisibility(View.GONE);
				msg_emoticon.setClickable(true);
				msg_emoticon.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The retry runs inside the click handler itself, with no new thread. It
						// stores DOWNLOADING, posts REFRESH_ADAPTER, and then calls
						// downloadMessageRes.
						res.resState = ResState.DOWNLOADING;
						ChatDAO.updateMessageRes(res);

						handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
						
						ChatModule.getInstance().downloadMessageRes(res);
					}
				});
			} else {
				sendWaiting.setVisibility(View.GONE);
				msg_error.setVisibility(View.VISIBLE);
				if ("image/gif".equals(res.mimeType)) {
					msg_emoticon.setVisibility(View.GONE);
					msg_gif_emoticon.setVisibility(View.VISIBLE);

					msg_gif_emoticon.setClickable(false);
					EmoticonGifManager.getInstance().loadGif(res.savePath, msg_gif_emoticon);
				} else {
					msg_gif_emoticon.setVisibility(View.GONE);
					msg_emoticon.setVisibility(View.VISIBLE);

					msg_emoticon.setClickable(false);
					msg_emoticon.setImageBitmap(getBitmap(res.savePath));
				}
			}
		} else if (res.resState == ResState.NORMAL) {

			// NORMAL shows the file without the viewer: the views are not clickable, and the error
			// icon is left unchanged.
			if ("image/gif".equals(res.mimeType)) {
				msg_emoticon.setVisibility(View.GONE);
				msg_gif_emoticon.setVisibility(View.VISIBLE);

				msg_gif_emoticon.setClickable(false);
				EmoticonGifManager.getInstance().loadGif(res.savePath, msg_gif_emoticon);
			} else {
				msg_gif_emoticon.setVisibility(View.GONE);
				msg_emoticon.setVisibility(View.VISIBLE);

				msg_emoticon.setClickable(false);
				msg_emoticon.setImageBitmap(getBitmap(res.savePath));
			}
			
			
			sendWaiting.setVisibility(View.GONE);
		} else if (res.resState == ResState.INVALID) {
			// INVALID shows the fixed invalid-image drawable, hides the spinner and turns clicking
			// off.
			msg_gif_emoticon.setVisibility(View.GONE);
			msg_emoticon.setVisibility(View.VISIBLE);
			msg_emoticon.setImageResource(R.drawable.image_invaild);

			msg_emoticon.setClickable(false);
			
			sendWaiting.setVisibility(View.GONE);
		} else if (res.resState == ResState.DOWNLOADING) {
			
			// Unlike the receive row's placeholder, DOWNLOADING still draws the saved file, with
			// the views not clickable and the spinner shown.
			if ("image/gif".equals(res.mimeType)) {
				msg_emoticon.setVisibility(View.GONE);
				msg_gif_emoticon.setVisibility(View.VISIBLE);

				msg_gif_emoticon.setClickable(false);
				EmoticonGifManager.getInstance().loadGif(res.savePath, msg_gif_emoticon);
			} else {
				msg_gif_emoticon.setVisibility(View.GONE);
				msg_emoticon.setVisibility(View.VISIBLE);

				msg_emoticon.setClickable(false);
				msg_emoticon.setImageBitmap(getBitmap(res.savePath));
			}
			
			sendWaiting.setVisibility(View.VISIBLE);
		}
	}
	

	/**
	 * Only a message with MSG_STATS_SEND_SUCCESS gets a menu. Recall comes first, and only when
	 * isFromYourself is false, the session is not SigService and
	 * isMessageBetweenRecallAbleDuration accepts sendTime; forward and add-emoticon follow. For
	 * example, a successful send in a SigService session yields two items, and any other status
	 * yields an empty array.
	 */
	@Override
	String[] getSupportMenu() throws Exception {
		menuList.clear();
		
		if(msg.msgStats==ChatSessionMessage.MSG_STATS_SEND_SUCCESS){
			if (!isFromYourself&&
					session.sessionType!=EMessageSessionType.SigService&&isMessageBetweenRecallAbleDuration(msg.sendTime)) {
				menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
			}
			menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
			menuList.add(context.getResources().getString(R.string.m02_msg_control_add_emoticon));
		}
		String[] menus = new String[menuList.size()];
		menuList.toArray(menus);
		return menus;
	}

	@Override
	ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int reveiverId) {

		// The forwarded message reuses the server URL and metadata, with the file name from
		// savePath and dataSize narrowed to int. Its resource, the same per-user emoticon file,
		// is stored as SUCCESS.
		MessageResEmoticon mRes = (MessageResEmoticon) msg.contentObj;
		String filename = FileUtil.getFilenameFromUrl(mRes.savePath);
		String jsonStr = ChatModule.getInstance().generateEmoticonJson(
			mRes.emoticonType, mRes.serverURL, filename, mRes.identify, mRes.timestamp, (int) mRes.dataSize,
			mRes.width, mRes.height);

		ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType, reveiverId, msg.contentType,
			jsonStr, 0);
		
		MessageRes res=ChatDAO.getMessageRes(forwardMsg.localSessionId, forwardMsg.localMsgID, 0);
		res.resState=ResState.SUCCESS;
		ChatDAO.updateMessageRes(res);
		
		// Re-reading by the local ids returns the message as stored after the SUCCESS update, not
		// the object createMessage returned.
		return ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);
	}


	@Override
	View getMsgContentView() {
		return emoticon_parent;
	}
	/**
	 * The null check covers a call made before getContentView has created the GIF view.
	 */
	public void releaseGif(){
		if(msg_gif_emoticon!=null){
			msg_gif_emoticon.release();
		}
		
	}
}
