/*
 * Renders a received emoticon message in a chat list row. getContentView inflates the row and
 * stores its image view, GIF view, spinner and container in fields, so it must run before
 * drawContentView. drawContentView casts the message content to MessageResEmoticon, sizes the GIF
 * view, derives the MIME type from the saved file's extension, and hands off to setImageRes, which
 * picks the visible view and placeholder from the resource state. Once the file is downloaded, a
 * tap opens a full-size viewer; a tap on a failed download restarts it. Long presses go to
 * checkLongClickEvent.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EContentType;
import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class EmoticonItemReceive extends ItemWithNameAndHeadIcon{
	/**
	 * Shows static images and the failure, invalid and downloading placeholders; in each of the
	 * five states setImageRes handles, exactly one of this view and msg_gif_emoticon is left
	 * visible.
	 */
	private ImageView msg_emoticon;
	private GifView msg_gif_emoticon;
	/**
	 * Made visible at the start of every draw; setImageRes hides it for every state except
	 * DOWNLOADING.
	 */
	private ProgressBar loadWaiting;
	private RelativeLayout emoticon_parent;

	public EmoticonItemReceive(Context context) {
		super(context);
	}

	@Override
	View getContentView() {
		View contentView = View.inflate(context, R.layout.item_emoticon_receive, null);
		msg_emoticon = (ImageView) contentView.findViewById(R.id.chat_emoticon);
		msg_gif_emoticon = (GifView) contentView.findViewById(R.id.chat_gif_emoticon);
		loadWaiting = (ProgressBar)contentView.findViewById(R.id.load_image);
		emoticon_parent = (RelativeLayout)contentView.findViewById(R.id.emoticon_parent);
		return contentView;
	}

	@Override
	void drawContentView(ChatSessionMessage msg) {
		super.drawContentView(msg);

		final MessageResEmoticon res = (MessageResEmoticon) msg.contentObj;
		msg_emoticon.setOnLongClickListener(null);
		msg_gif_emoticon.setOnLongClickListener(null);
		
		loadWaiting.setVisibility(View.VISIBLE);
		// The cast requires the GIF view's parent to be a FrameLayout, and the resource's width
		// and height are applied as raw pixels, so a 120x120 emoticon gets a 120x120 px box
		// whatever the screen density.
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) msg_gif_emoticon.getLayoutParams();
		p.width = res.width;
		p.height = res.height;
		msg_gif_emoticon.setLayoutParams(p);
		
		String ext = BitmapUtil.getBitmapFileExt(res.savePath);
		res.mimeType = ext.equals("gif") ? "image/gif" : "image/*";
		
		// The viewer listeners below are installed only for SUCCESS, so in the FAILED state the
		// retry listener that setImageRes puts on msg_emoticon stays in place.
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
					// The picture browser takes a one-element path list plus the current user's ID
					// converted to a string; GIFs instead open in the animated viewer with just
					// the file path.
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
		
		// A single listener serves both views, and returning true consumes the long press, so no
		// click fires when the finger lifts.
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
	 * Chooses what the row shows from res.resState and from res.mimeType, which drawContentView
	 * must set beforehand. A state outside the five handled here leaves the views as they were.
	 */
	void setImageRes(final MessageResEmoticon res, ChatSessionMessage msg) {

		Log.debug("ljx", "Receive reresState >> " + res.resState);
		Log.debug("ljx", " >> " + hashCode());

		if (res.resState == ResState.SUCCESS) {

			// In SUCCESS the file is shown and made clickable for the viewer. GIFs load through
			// EmoticonGifManager into the GIF view, and other images are decoded by getBitmap into
			// the ImageView.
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
			
			loadWaiting.setVisibility(View.GONE);
		} else if (res.resState == ResState.FAILED) {
			msg_gif_emoticon.setVisibility(View.GONE);
			msg_emoticon.setVisibility(View.VISIBLE);
			msg_emoticon.setImageResource(R.drawable.load_default_faild);
			
			loadWaiting.setVisibility(View.GONE);

			// tap to retry the download
			msg_emoticon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The retry runs on a new thread. It stores DOWNLOADING for the resource and
					// posts REFRESH_ADAPTER before calling downloadMessageRes. res is the same
					// object this row is bound to, so the redraw sees the new state.
					new Thread(new Runnable() {

						@Override
						public void run() {
							res.resState = ResState.DOWNLOADING;
							ChatDAO.updateMessageRes(res);

							handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
							
							ChatModule.getInstance().downloadMessageRes(res);
						}
					}).start();
				}
			});
		} else if (res.resState == ResState.NORMAL) {

			// NORMAL draws the saved file exactly as SUCCESS does, but the views are made
			// non-clickable and drawContentView adds no viewer listener.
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
			
			loadWaiting.setVisibility(View.GONE);
		} else if (res.resState == ResState.INVALID) {
			// INVALID shows the fixed invalid-image drawable, hides the spinner and turns clicking
			// off.
			msg_gif_emoticon.setVisibility(View.GONE);
			msg_emoticon.setVisibility(View.VISIBLE);
			msg_emoticon.setImageResource(R.drawable.image_invaild);
			
			loadWaiting.setVisibility(View.GONE);

			msg_emoticon.setClickable(false);
		} else if (res.resState == ResState.DOWNLOADING) {
			msg_gif_emoticon.setVisibility(View.GONE);
			msg_emoticon.setVisibility(View.VISIBLE);
			msg_emoticon.setImageResource(R.drawable.load_pictur_default);
			// Removing the listener means a tap during a download cannot start another retry; the
			// spinner stays up until the state changes.
			msg_emoticon.setOnClickListener(null);
			
			loadWaiting.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Rebuilds the shared menuList on each call. Add-emoticon and forward are offered only when
	 * msgStats is SEND_SUCCESS, RECEIVED or 4; any other status yields an empty array, not null.
	 */
	@Override
	String[] getSupportMenu() throws Exception {
		menuList.clear();
		if(msg.msgStats==ChatSessionMessage.MSG_STATS_SEND_SUCCESS || msg.msgStats==ChatSessionMessage.MSG_STATS_RECEIVED || msg.msgStats==4){
			menuList.add(context.getResources().getString(R.string.m02_msg_control_add_emoticon));
			menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
		}
		String[] menus = new String[menuList.size()];
		menuList.toArray(menus);
		return menus;
	}

	/**
	 * Builds a new message of the same content type for the forward target. Its emoticon JSON is
	 * rebuilt from this resource, with the file name taken from savePath and dataSize narrowed to
	 * int.
	 */
	@Override
	ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int reveiverId) {

		
		MessageResEmoticon mRes = (MessageResEmoticon) msg.contentObj;
		String filename = FileUtil.getFilenameFromUrl(mRes.savePath);
		String jsonStr = ChatModule.getInstance().generateEmoticonJson(
			mRes.emoticonType, mRes.serverURL, filename, mRes.identify, mRes.timestamp, (int) mRes.dataSize,
			mRes.width, mRes.height);

		ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType, reveiverId, msg.contentType,
			jsonStr, 0);
		
		// The new message's resource is the same per-user emoticon file, so it is stored as
		// SUCCESS. The message is then re-read by its local ids.
		MessageRes res=ChatDAO.getMessageRes(forwardMsg.localSessionId, forwardMsg.localMsgID, 0);
		res.resState=ResState.SUCCESS;
		ChatDAO.updateMessageRes(res);
		
		// The re-read object is returned instead of forwardMsg, so the caller gets the message as
		// stored after the SUCCESS update.
		ChatSessionMessage MSG=ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);

		return MSG;
	}
	@Override
	View getMsgContentView() {
		return emoticon_parent;
	}
	/**
	 * Looks the path up in imageCacher when one is set, and otherwise decodes the file. A failed
	 * decode falls back to the link drawable for UrlCard messages or to the default picture
	 * otherwise. The resulting bitmap, fallback included, is cached under the path, so later calls
	 * for the same path skip decoding.
	 */
	private Bitmap getGifBitmap(String path) {
		Bitmap bit = null;

		if (imageCacher != null) {
			Log.debug("MessageItem", "imageCacher Path: " + path);
			bit = imageCacher.getFromCache(path);
		}

		if (bit == null) {
			bit = BitmapFactory.decodeFile(path);

			if (bit == null) {
				Log.error("MessageItem", "状态SUCCESS  压缩图片失败，用默认图片 path >> " + path);

				if(msg.contentType== EContentType.UrlCard){
					bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.link);
				}else{
					bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
				}
			}

			if (imageCacher != null) {
				imageCacher.addToCache(path, bit);
			}
		}

		return bit;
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
