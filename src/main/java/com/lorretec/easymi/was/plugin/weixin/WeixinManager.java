/*
 * Singleton wrapper around the WeChat open SDK that shares text, images, video, music and web
 * pages to a chat or the timeline. init must run first: it reads appId from the Engine config
 * module, creates the IWXAPI and registers it, and every other method uses api, so none may run
 * before init or after destroy. Each public send method checks its input and, on bad input, sets
 * retCode 8 and errMsg on the caller's PluginOperBean. Otherwise sendText sends its own request,
 * and the other send methods build a media message and pass it to sendToWeChatMSG, which adds
 * title, description and thumbnail, picks the scene and sends it. A failed sendReq sets retCode 9;
 * success leaves the bean as it was.
 */
package com.lorretec.easymi.was.plugin.weixin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.Plugin;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class WeixinManager {
	/**
	 * Created eagerly. The constructor is private, so getInstance is the only way to reach it.
	 */
	private static WeixinManager instance = new WeixinManager();
	private IWXAPI api;
	/**
	 * Result of registerApp from the most recent init, returned by getRigesterResul.
	 */
	private boolean rigesterResult;
	//微信支持分享到朋友圈
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

	public static WeixinManager getInstance() {
		return instance;
	}

	private WeixinManager() {

	}

	/**
	 * @param context
	 *            上下文 在config文件插件里面配置appId参数
	 */
	public void init(Context context) {
		// Falls back to an empty appId when none is configured. The same value goes to createWXAPI
		// and registerApp.
		String app_id = Config.getInstance().getMoudle("Engine").getStringItem("appId", "");
		api = WXAPIFactory.createWXAPI(context, app_id);
		rigesterResult = api.registerApp(app_id);
	}

	/**
	 * 判断是否安装微信客户端
	 */
	public boolean isWXAppInstalled() {
		return api.isWXAppInstalled();
	}

	// 调出微信
	public void loadWechat() {
		api.openWXApp();
	}

	/**
	 * 判断微信是否支持分享到朋友圈
	 */
	public boolean isSurpportSendToFriends() {
		return api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;//553779201
	}

	public boolean getRigesterResul() {
		
		return this.rigesterResult;
	}
	
	/**
	 * 构造消息Req的唯一标识
	 */
	private String buildTransaction(final String type) {
		// Type prefix plus current milliseconds, for example "text" followed by the millis value.
		// Two requests of the same type in the same millisecond get the same id.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 * 发送文本类型消息
	 * 
	 * @param scene
	 *            2代表朋友圈；其他代表聊天界面
	 * @param content
	 *            文本内容
	 * @param description
	 *            分享内容的描述
	 * @param r
	 *            PluginOperBean类
	 * @return PluginOperBean类
	 */
	public Plugin.PluginOperBean sendText(final int scene, final String content, final String description,
			Plugin.PluginOperBean r) {
		WXTextObject textObj = new WXTextObject();
		textObj.text = content;
		// 用WXTextObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage(textObj);
		msg.mediaObject = textObj;
		// 分享内容的描述
		msg.description = description;
		final SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("text");
		req.message = msg;
		// Any scene other than 2, including 0 or negative values, goes to a chat session.
		if (scene == 2) {// 朋友圈
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		} else {
			req.scene = SendMessageToWX.Req.WXSceneSession;// 聊天界面
		}
		final boolean result = api.sendReq(req);
		// On failure only retCode changes; errMsg keeps whatever the caller set.
		if (!result) {
			r.retCode = 9;
		}
		return r;
	}

	/**
	 * 发送图片类型消息（本地） 路径长度不能超过10K，文件大小不能超过10M
	 *
	 * @param scene
	 *            2代表朋友圈；其他代表聊天界面
	 * @param path
	 *            图片路径
	 * @param title
	 *            分享内容的标题
	 * @param description
	 *            分享内容的描述
	 * @param r
	 *            PluginOperBean类
	 * @return PluginOperBean类
	 */
	public Plugin.PluginOperBean sendImagePath(int scene, String path, String title, String description,
											   String thumb, Plugin.PluginOperBean r) {
		// The limit counts characters, not bytes: 10 * 1024 = 10240.
		if (path.length() > (10 * 1024)) {
			r.retCode = 8;
			r.errMsg = "传入参数非法，发送图片路径" + path + "不能超过10K";
		} else {
			File file = new File(path);
			if (!file.exists()) {
				r.retCode = 8;
				r.errMsg = "传入参数非法，发送图片文件不存在";
			} else if (file.length() > (10 * 1024 * 1024)) {
				r.retCode = 8;
				r.errMsg = "传入参数非法，发送图片文件大小不能超过10M";
			} else {
				final WXImageObject imgObj = new WXImageObject();
				imgObj.setImagePath(path);
				final WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = imgObj;

				// The bitmap is decoded only to check that the file is a readable image. The image
				// object carries the path, not this bitmap.
				final Bitmap bmp = BitmapFactory.decodeFile(path);
				if (bmp == null) {
					r.retCode = 8;
					r.errMsg = "解析图片文件失败";
					return r;
				}
				return sendToWeChatMSG(scene, title, description, thumb, "img", msg, r);
			}
		}
		return r;
	}

	/**
	 * 发送图片类型消息（网络） 大小不能超过10M
	 *
	 * @param scene
	 *            2代表朋友圈；其他代表聊天界面
	 * @param imageUrl
	 *            网络图片url(不能超过10K)
	 * @param title
	 *            分享内容的标题
	 * @param description
	 *            分享内容的描述
	 * @param r
	 *            PluginOperBean类
	 * @return PluginOperBean类
	 */
	public Plugin.PluginOperBean sendImageUrl(int scene, String imageUrl, String title, String description,
                                              String thumb, Plugin.PluginOperBean r) {
		if (imageUrl.length() > (10 * 1024)) {
			r.retCode = 8;
			r.errMsg = "传入参数非法，发送图片" + imageUrl + "路径大小不能超过10K";
		} else {
			try {
				// The network fetch runs on the calling thread. The stream is closed in finally
				// even if decoding throws.
				InputStream input = new URL(imageUrl).openStream();
				Bitmap bmp;
				try {
					bmp = BitmapFactory.decodeStream(input);
				} finally {
					input.close();
				}
				if (bmp == null) {
					r.retCode = 8;
					r.errMsg = "传入参数非法，发送图片URL不能解析成图片";
				} else if (bmp.getByteCount() > 10 * 1024 * 1024) {
					r.retCode = 8;
					r.errMsg = "传入参数非法，发送图片文件大小不能超过10M";
				} else {
					final WXImageObject imgObj = new WXImageObject(bmp);
					final WXMediaMessage msg = new WXMediaMessage();
					msg.mediaObject = imgObj;
					return sendToWeChatMSG(scene, title, description, thumb, "img", msg, r);
				}
			} catch (Exception e) {
				Log.error("plugin", "", e);
				r.retCode = 9;
				r.errMsg = e.getMessage();
			}

		}
		return r;
	}

	/**
	 *  发送视频类型(网络和本地)
	 * @param scene
	 *            2代表朋友圈；其他代表聊天界面
	 * @param videoUrl
	 *            网络视频url(不能超过10K)
	 * @param title
	 *            分享内容的标题
	 * @param description
	 *            分享内容的描述
	 * @param r
	 *            PluginOperBean类
	 * @return PluginOperBean类
	 */
	public Plugin.PluginOperBean sendVedioUrl(int scene, String videoUrl, String title, String description,
                                                String thumb, Plugin.PluginOperBean r) {
		// Only the URL length is checked; content and reachability are not.
		if (videoUrl.length() > (10 * 1024)) {
			r.retCode = 8;
			r.errMsg = "传入参数非法，发送视频" + videoUrl + "路径大小不能超过10K";
		} else {
			WXVideoObject video = new WXVideoObject();
			video.videoUrl = videoUrl;
			final WXMediaMessage msg = new WXMediaMessage(video);
			return sendToWeChatMSG(scene, title, description, thumb, "vedio", msg, r);
		}
		return r;
	}

	/**
	 * 发送视频类型（低带宽Url）
	 * @param scene
	 *            2代表朋友圈；其他代表聊天界面
	 * @param videoLowBandUrl
	 *            网络视频url(不能超过10K)
	 * @param title
	 *            分享内容的标题
	 * @param description
	 *            分享内容的描述
	 * @param r
	 *            PluginOperBean类
	 * @return PluginOperBean类
	 */
	public Plugin.PluginOperBean sendVedioLowBandUrl(int scene, String videoLowBandUrl, String title, String description,
                                                     String thumb, Plugin.PluginOperBean r) {
		if (videoLowBandUrl.length() > (10 * 1024)) {
			r.retCode = 8;
			// Unlike the sibling methods, this message does not include the rejected URL.
			r.errMsg = "传入参数非法，发送图片" + "路径大小不能超过10K";
		} else {
			WXVideoObject video = new WXVideoObject();
			video.videoLowBandUrl = videoLowBandUrl;
			final WXMediaMessage msg = new WXMediaMessage(video);
			return sendToWeChatMSG(scene, title, description, thumb, "vedio", msg, r);
		}
		return r;
	}

	/**
	 *发送音乐类型(网络和本地)
	 * @param scene
	 *            2代表朋友圈；其他代表聊天界面
	 * @param musicUrl
	 *            网络音乐url(不能超过10K)
	 * @param title
	 *            分享内容的标题
	 * @param description
	 *            分享内容的描述
	 * @param r
	 *            PluginOperBean类
	 * @return PluginOperBean类
	 */
	public Plugin.PluginOperBean sendMusicUrl(int scene, String musicUrl, String title, String description,
                                                String thumb, Plugin.PluginOperBean r) {
		if (musicUrl.length() > (10 * 1024)) {
			r.retCode = 8;
			r.errMsg = "传入参数非法，发送视频" + musicUrl + "Url大小不能超过10K";
		} else {
			WXMusicObject music = new WXMusicObject();
			music.musicUrl = musicUrl;
			final WXMediaMessage msg = new WXMediaMessage(music);
			return sendToWeChatMSG(scene, title, description, thumb, "music", msg, r);
		}
		return r;
	}

	/**
	 * 发送音乐类型(低带宽Url)
	 * 
	 * @param scene
	 *            2代表朋友圈；其他代表聊天界面
	 * @param musicLowBandUrl
	 *            网络低带宽音乐Url(不能超过10K)
	 * @param title
	 *            分享内容的标题
	 * @param description
	 *            分享内容的描述
	 * @param r
	 *            PluginOperBean类
	 * @return PluginOperBean类
	 */
	public Plugin.PluginOperBean sendMusicLowBandUrl(int scene, String musicLowBandUrl, String title,
                                                     String description, String thumb, Plugin.PluginOperBean r) {
		if (musicLowBandUrl.length() > (10 * 1024)) {
			r.retCode = 8;
			r.errMsg = "传入参数非法，发送音乐" + musicLowBandUrl + "Url大小不能超过10K";
		} else {
			WXMusicObject music = new WXMusicObject();
			music.musicLowBandUrl = musicLowBandUrl;
			final WXMediaMessage msg = new WXMediaMessage(music);
			return sendToWeChatMSG(scene, title, description, thumb, "music", msg, r);
		}
		return r;
	}

	/**
	 * 发送网页（网络和本地）
	 *
	 * @param scene
	 *            2代表朋友圈；其他代表聊天界面
	 * @param webpageUrl
	 *            网页url(不能超过10K)
	 * @param title
	 *            分享内容的标题
	 * @param description
	 *            分享内容的描述
	 * @param r
	 *            PluginOperBean类
	 * @return PluginOperBean类
	 */
	public Plugin.PluginOperBean sendWebPage(int scene, String webpageUrl, String title, String description,
                                             String thumb, Plugin.PluginOperBean r) {
		if (webpageUrl.length() > (10 * 1024)) {
			r.retCode = 8;
			r.errMsg = "传入参数非法，发送" + webpageUrl + "Url大小不能超过10K";
		} else {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = webpageUrl;
			final WXMediaMessage msg = new WXMediaMessage(webpage);
			return sendToWeChatMSG(scene, title, description, thumb, "webPange", msg, r);
		}
		return r;
	}

	/**
	 * 发送到微信消息
	 * 
	 * @param scene
	 *            2代表朋友圈；其他代表聊天界面
	 * @param title
	 *            分享内容的标题
	 * @param description
	 *            分享内容的描述
	 * @param thumb
	 *            最终发送缩略图的路径
	 * @param msgType
	 *            消息类型 img：图片类型 vedio：视频类型 webPange：网页类型 music：音乐类型
	 * @param msg
	 *            WXMediaMessage类
	 * @param r
	 *            PluginOperBean类
	 * @return PluginOperBean类
	 */
	private Plugin.PluginOperBean sendToWeChatMSG(final int scene, final String title, final String description,
                                                  final String thumb, final String msgType, final WXMediaMessage msg, Plugin.PluginOperBean r) {

		// A null title or description leaves the corresponding message field unset.
		if (title != null && title.endsWith("")) {
			msg.title = title;
		}
		if (description != null && description.endsWith("")) {
			msg.description = description;
		}

		// The thumbnail is optional; a null path sends the message without thumbData.
		if (thumb != null) {
			// Decoding comes before the size check, so an unreadable file is reported even if it
			// is also too large.
			final Bitmap thumbBitmap = BitmapFactory.decodeFile(thumb);
			if (thumbBitmap == null) {
				r.retCode = 8;
				r.errMsg = "传入参数非法，" + thumb + "不能解析成图片";
				return r;
			}
			final long size = new File(thumb).length();
			// 32768 bytes is 32K. A 40000-byte file is reported as "39K", because 40000 / 1024 =
			// 39.06 is truncated by the int cast.
			if (size > 32768L) {
				r.retCode = 8;
				r.errMsg = "传入参数非法，缩略图大小" + (int) (size / 1024d) + "K不能大于32K";
				return r;
			}
			// The 32K check measured the file on disk, not the bytes produced here from the
			// decoded bitmap.
			msg.thumbData = Util.bmpToByteArray(thumbBitmap, true);
		}
		final SendMessageToWX.Req req = new SendMessageToWX.Req();
		// msgType only sets the transaction prefix, for example "img" followed by the millisecond
		// value.
		req.transaction = buildTransaction(msgType);
		req.message = msg;
		if (scene == 2) {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		} else {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		}
		final boolean result = api.sendReq(req);
		if (!result) {
			r.retCode = 9;
		}
		return r;
	}

	/**
	 * 注销该应用
	 */
	public void destroy() {
		// api is null afterwards, so init must run again before any other method.
		api.unregisterApp();
		api = null;
	}
}
