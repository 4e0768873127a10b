/*
 * A chat list row that shows one image or GIF attached to a message and reacts to the stored
 * download state of that attachment. The constructor inflates the row, picks the progress bar by
 * send or receive direction, and draws the resource right away. Because of this, the handler and
 * the message set later through setHandler and setMessage are still null during the first draw, so
 * refresh requests and the download poll only happen on later draws. drawContentView wires the tap
 * and long-press actions, then setImageRes picks the picture, spinner and retry behaviour for the
 * state. Decoded bitmaps go through getBitmap and the shared ImageCacher.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.ArrayList;

public class GifMsgItem extends LinearLayout {
	enum ImageItemType {
		SEND, RECEIVE;
	}

	public final static int IMAGE_DOWNLOAD_OVER = 0;
	static final String TAG = "GifMsgItem";

	Context context;
	ImageView msg_image,msg_error,gif_image_logo;
	RelativeLayout image_parent;

	final MessageRes res;
	ChatSessionMessage msg;
	protected ImageCacher imageCacher;
	/**
	 * Only a starting value; the constructor always overwrites it with the type it is given.
	 */
	ImageItemType type = ImageItemType.SEND;
	ProgressBar sendWaiting;
	String localSessionId;
	View.OnLongClickListener longClickListener;
	/**
	 * Stays null until setHandler is called; while it is null, state changes are not followed by a
	 * refresh request and no download poll is scheduled.
	 */
	Handler handler;

	public GifMsgItem(Context context, MessageRes res, String localSessionId,
			ImageItemType type, ImageCacher imageChcher,
			View.OnLongClickListener longClickListener) {
		super(context);
		this.context = context;
		this.res = res;
		this.localSessionId = localSessionId;
		this.type = type;
		this.imageCacher = imageChcher;
		this.longClickListener = longClickListener;
		// Runs before any setter can be called, so the first draw sees a null handler and a null
		// msg.
		initContentView();
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setMessage(ChatSessionMessage msg) {
		this.msg = msg;
	}

	void initContentView() {
		View convertView = View.inflate(context, R.layout.item_gif_img, null);
		if (convertView != null) {
			msg_image = (ImageView) convertView.findViewById(R.id.chat_img);
			// Both directions store their progress bar in sendWaiting: the send spinner for SEND,
			// and the load_image bar for received items.
			if (type == ImageItemType.SEND)
				sendWaiting = (ProgressBar) convertView
						.findViewById(R.id.sendWaiting);
			else
				sendWaiting = (ProgressBar) convertView
						.findViewById(R.id.load_image);
			msg_error = (ImageView) convertView.findViewById(R.id.send_error_pic);
			gif_image_logo = (ImageView) convertView.findViewById(R.id.gif_image_logo);
			
			
			// The views are drawn before the row is attached, so it is added to the layout already
			// filled in.
			drawContentView(res);
			addView(convertView, LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		}
	}

	void drawContentView(final MessageRes res) {
		if (res != null) {
			Log.debug(TAG, "resId>>" + res.resId + "localMsgid>>"
					+ res.localMsgid + "localSessionId>>" + res.localSessionId
					+ "path>>" + res.savePath);
			
			
			// Clears any earlier tap action. A GIF that is not yet in SUCCESS is therefore left
			// with no tap action from this method.
			msg_image.setOnClickListener(null);
			
			// Only the exact mime type "image/gif" gets the GIF badge and the single-GIF viewer;
			// every other type opens the session picture browser.
			if ("image/gif".equals(res.mimeType)){
				gif_image_logo.setVisibility(View.VISIBLE);	
				if (res.resState == ResState.SUCCESS) {
					msg_image.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(GifMsgItem.this.context, ViewBigGifActivity.class);
							intent.putExtra("imagePath", res.savePath);
							
							GifMsgItem.this.context.startActivity(intent);
						}
					});
				}
				
			}else {
				gif_image_logo.setVisibility(View.GONE);
				
				msg_image.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ArrayList<String> picList = ChatModule.getInstance()
								.getSessionPicPathsOrderByIndex(localSessionId);

						// Finds this image's position in the session's ordered picture paths by
						// comparing saved paths. For example, with the list [a, b, c] and a
						// savePath of b, the index is 1. If the path is not in the list, index
						// stays -1 and no activity is started.
						int index = -1;
						for (int i = 0; i < picList.size(); i++) {
							String path = picList.get(i);
							if (res.savePath.equals(path)) {
								index = i;
								break;
							}
						}

						if (index != -1) {
							Intent intent = new Intent();
							intent.setClass(GifMsgItem.this.context,
									BigPicScanActivity.class);
							intent.putStringArrayListExtra("picPaths", picList);
							intent.putExtra("index", index);
							intent.putExtra("localSessionId", localSessionId);
							// The user id is passed as a String, made by joining it to an empty
							// string.
							intent.putExtra("userID", ""
									+ UserManager.getInstance().getCurrUserID());
							GifMsgItem.this.context.startActivity(intent);
						}
					}
				});
			}

			// The long-press action is set for every mime type and every state.
			msg_image.setOnLongClickListener(longClickListener);

			// This comes last because setImageRes can replace the tap action set above; in the
			// FAILED state it becomes a retry action.
			setImageRes(res);
		}
	}
	
	void setImageRes(final MessageRes res) {
		if (res.resState == ResState.SUCCESS) {
			// A SUCCESS record whose file is gone is demoted to FAILED and saved. It is then
			// redrawn with the retry image.
			if (!FileUtil.exist(res.savePath)) {

				Log.error(TAG, "state is success but file not exit localSessionId > "
						+ res.localSessionId + " localMsgId > "
						+ res.localMsgid);

				// The state is changed before the recursive call, so the second call takes the
				// FAILED branch and the recursion stops after one extra level.
				res.resState = ResState.FAILED;
				ChatDAO.updateMessageRes(res);
				// 刷新UI
				if (null != handler) {
					handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
				}
				setImageRes(res);
			} else {
				msg_image.setClickable(true);
				msg_image.setImageBitmap(getBitmap(res.savePath));
				sendWaiting.setVisibility(View.GONE);

				Log.debug("MulImage", "Try for your ResState = SUCCESS");
			}
		} else if (res.resState == ResState.FAILED) {
			// In the FAILED state the placeholder replaces the picture, and a tap starts a new
			// download instead of opening a viewer.
			msg_image.setImageResource(R.drawable.load_default_faild);
			msg_image.setOnClickListener(null);
			sendWaiting.setVisibility(View.GONE);
			msg_error.setVisibility(View.GONE);
			msg_image.setClickable(true);
			Log.debug("MulImage", "Try for your ResState = FAILED");

			msg_image.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// The state is marked DOWNLOADING and saved before the download starts, so the
					// refreshed row shows the spinner instead of the retry image.
					res.resState = ResState.DOWNLOADING;
					ChatDAO.updateMessageRes(res);
					if (null != handler) {
						handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
					}
					ChatModule.getInstance().downloadMessageRes(res);
				}
			});
		} else if (res.resState == ResState.NORMAL) {
			// Unlike the other states, NORMAL leaves the spinner's visibility as it is.
			msg_image.setClickable(false);
			msg_image.setImageBitmap(getBitmap(res.savePath));
			Log.debug("MulImage", "Try for your ResState = NORMAL");
		} else if (res.resState == ResState.INVALID) {
			msg_image.setImageResource(R.drawable.image_invaild);
			msg_image.setClickable(false);
			sendWaiting.setVisibility(View.GONE);
			Log.debug("MulImage", "Try for your ResState = INVALID");
		} else if (res.resState == ResState.DOWNLOADING) {
			msg_image.setClickable(false);
			msg_image.setImageBitmap(getBitmap(res.savePath));
			sendWaiting.setVisibility(View.VISIBLE);
			Log.debug("MulImage", "Try for your ResState = DOWNLOADING");
			if (null != handler) {
				// Polls once, 2000 ms later: it reloads the resource record, stores it in
				// msg.contentObj and asks for an adapter refresh. setMessage must have been called
				// first, because the runnable writes to msg.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						MessageRes tmpRes = ChatModule.getInstance()
								.getMessageRes(res.localSessionId,
										res.localMsgid, res.resId);
						msg.contentObj = tmpRes;
						handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
					}
				}, 2000);
			}
		}
	}

	/**
	 * Lookup order is the cache, then the scaled bytes, then a full decode of the file, then the
	 * default drawable. Whatever is decoded from path is cached under path; the default image is not.
	 * Cached bitmaps are shared and are recycled by ImageCacher.destory.
	 */
	private Bitmap getBitmap(String path) {
		// 在使用完毕后需要释放该资源
		Bitmap bit = null;
		boolean isDefault = false;
		if (imageCacher != null) {
			Log.debug(TAG, "imageCacher Path: " + path);
			bit = imageCacher.getFromCache(path);
		}
		if (bit == null) {
			// If the scaled bytes come back null, the code falls back to decoding the whole file.
			byte sacel[] = ChatModule.getInstance().getScaledBitmap(path,
					200, 0);
			if (sacel == null) {
				bit = BitmapFactory.decodeFile(path);
				if (bit == null) {
					bit = BitmapFactory.decodeResource(context.getResources(),
							R.drawable.load_pictur_default);
					isDefault = true;
					Log.error(TAG, "状态SUCCESS  压缩图片失败，用默认图片 path >> "
							+ path);
				}
			} else {
				bit = BitmapFactory.decodeByteArray(sacel, 0, sacel.length);
			}

			// The default picture is never cached, so a later call for the same path misses the
			// cache and tries to decode the file again.
			if (imageCacher != null && !isDefault) {
				imageCacher.addToCache(path, bit);
			}
		}
		return bit;
	}
}
