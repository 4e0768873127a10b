/*
 * Handles the "send" and "loadWechat" calls from a web view by checking the script's arguments and
 * handing the work to the WeixinManager singleton. "send" runs its checks in a fixed order: app
 * installed, contentType present and numeric, scene normalised, scene support, title, description
 * and thumb limits, and then a dispatch on the content type. A single PluginOperBean carries the
 * outcome. Each failure fills its retCode and errMsg and returns after exactly one callback. init
 * and destroy tie WeixinManager's setup and teardown to this plugin's lifecycle.
 */
package com.lorretec.easymi.was.plugin.weixin;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.util.Map;

/**
 * 微信插件接口
 */
public class WeixinPlugin extends Plugin {
    /** 需要发送的内容为文本 */
    private final static int SEND_WECHAT_TEXT = 1;
    /** 需要发送的内容为图片 */
    private final static int SEND_WECHAT_IMAGE = 2;
    /** 需要发送的内容为视频 */
    private final static int SEND_WECHAT_VIDEO = 3;
    /** 需要发送的内容为音乐 */
    private final static int SEND_WECHAT_MUSIC = 4;
    /** 需要发送的内容为网页 */
    private final static int SEND_WECHAT_WEBPAGE = 5;

    public WeixinPlugin() {
        this.name = "weixin";
    }

    @Override
    public void doMethod(String appID, String method, final Map<String, String> args, final String callbackID, WasWebview webview) {
        Log.debug("Plugin", "WeixinPlugin.doMethod(" + method + ")");
        // Only these two method names do anything; any other name returns without a callback.
        if ("send".equals(method)) {
            //check wechat is installed
            PluginOperBean r = new PluginOperBean();
            // Installation is checked before any argument, so a device without the app always gets
            // retCode 1, even when the arguments are also invalid.
            boolean isAppInstalled = WeixinManager.getInstance().isWXAppInstalled();
            if (!isAppInstalled) {
                r.retCode = 1;
                r.errMsg = "该设备上没安装微信";
                sendPluginOperBean(r, callbackID, webview);
                return;
            }

            //base parameters
            String scene = args.get("scene");
            final String title = args.get("title");
            final String description = args.get("description");
            final String thumb = args.get("thumb");
            final String contentType = args.get("contentType");
            // These are only defaults. __scene stays 2 unless a valid 1 or 2 is parsed, and
            // __contentType is always overwritten or the method returns.
            int __contentType = 0;
            int __scene = 2;

            if (scene == null) {
                scene = "2";
            }

            // contentType is required. retCode 8 is the shared code for every argument error in
            // this method.
            if (contentType == null) {
                r.retCode = 8;
                r.errMsg = "发送信息类型不能为空";
                sendPluginOperBean(r, callbackID, webview);
                return;
            }
            // Integer.valueOf throws NumberFormatException on non-numeric text, such as scene
            // "abc". The catch below reports that with code 8 and the exception message.
            try {
                __scene = Integer.valueOf(scene);
                // An out-of-range scene is corrected rather than rejected: "7" becomes 2.
                if (__scene != 1 && __scene != 2) {
                    __scene = 2;
                }
                __contentType = Integer.valueOf(contentType);
                // The accepted range 1 to 5 matches the SEND_WECHAT_* constants, which choose the
                // branch further down.
                if (__contentType < 1 || __contentType > 5) {
                    r.retCode = 8;
                    r.errMsg = "没找到制定的发送信息类型";
                    sendPluginOperBean(r, callbackID, webview);
                    return;
                }
            } catch (Exception e) {
                android.util.Log.e("Plugin", e.getMessage());
                r.retCode = 8;
                r.errMsg = e.getMessage();
                sendPluginOperBean(r, callbackID, webview);
                return;
            }

            //check sdk support sned to timeline if the wechat app is installed
            if (isAppInstalled && __scene == 2 && !WeixinManager.getInstance().isSurpportSendToFriends()) {
                r.retCode = 2;
                r.errMsg = "该微信版本不支持发送到朋友圈";
                sendPluginOperBean(r, callbackID, webview);
                return;
            }

            //check title's length
            if (title != null && title.length() >= 512) {
                r.retCode = 8;
                r.errMsg = "标题长度不能大于512B";
                sendPluginOperBean(r, callbackID, webview);
                return;
            }
            //check description's length
            if (description != null && description.getBytes().length >= 1024) {
                r.retCode = 8;
                r.errMsg = "标题长度不能大于1KB";
                sendPluginOperBean(r, callbackID, webview);
                return;
            }
            //check thumb's length
            String __thumb = thumb;
            if (__thumb != null) {
                __thumb = FilePathParser.createFullPath(appID, __thumb);
                // createFullPath returns the marker KK_BAD_PATH for a path it refuses. That case
                // is reported through sendError with code 990 instead of through the bean.
                if (__thumb.equals("KK_BAD_PATH")) {
                    sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);

                    return;
                }
                // 32 * 1024 = 32768, so a resolved path of 32768 bytes or more is refused.
                if (__thumb.getBytes().length >= 32 * 1024) {
                    r.retCode = 8;
                    r.errMsg = "缩略图文件路径长度不能超过 32K";
                    sendPluginOperBean(r, callbackID, webview);
                    return;
                }
            }

            // Each WeixinManager send method receives r and returns the bean to report. Failures
            // in these branches fall through to the single callback at the end.
            if (__contentType == SEND_WECHAT_TEXT) {
                String text = args.get("text");
                // An empty text counts as missing.
                if (text != null && !text.equals("")) {
                    r = WeixinManager.getInstance().sendText(__scene, text, description, r);
                } else {
                    r.retCode = 8;
                    r.errMsg = "text  must specify value";
                }
            } else if (__contentType == SEND_WECHAT_IMAGE) {
                String imageUrl = args.get("imageUrl");
                String imagePath = args.get("imagePath");
                // When both are given, imagePath wins over imageUrl. Only the local path goes
                // through createFullPath and the KK_BAD_PATH check.
                if (imagePath != null) {
                    imagePath = FilePathParser.createFullPath(appID, imagePath);
                    if (imagePath.equals("KK_BAD_PATH")) {
                        sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);

                        return;
                    }
                    r = WeixinManager.getInstance().sendImagePath(__scene, imagePath, title, description, __thumb, r);
                } else if (imageUrl != null) {
                    r = WeixinManager.getInstance().sendImageUrl(__scene, imageUrl, title, description, __thumb, r);
                } else {
                    r.retCode = 8;
                    r.errMsg = "imageUrl  or imagePath must specify one argument";
                }
            } else if (__contentType == SEND_WECHAT_VIDEO) {
                String videoUrl = args.get("videoUrl");
                String videoLoeBandUrl = args.get("videoLoeBandUrl");
                // videoUrl wins over the low-band URL, which is read from the argument key
                // videoLoeBandUrl exactly as spelled.
                if (videoUrl != null) {
                    r = WeixinManager.getInstance().sendVedioUrl(__scene, videoUrl, title, description, __thumb, r);
                } else if (videoLoeBandUrl != null) {
                    r = WeixinManager.getInstance().sendVedioLowBandUrl(__scene, videoLoeBandUrl, title, description, __thumb, r);
                } else {
                    r.retCode = 8;
                    r.errMsg = "videoUrl  or videoLoeBandUrl must specify one argument";
                }
            } else if (__contentType == SEND_WECHAT_MUSIC) {
                String musicUrl = args.get("musicUrl");
                String musicLoeBandUrl = args.get("musicLowBandUrl");
                // An empty musicUrl falls through to the low-band branch. Here the low-band key is
                // musicLowBandUrl.
                if (musicUrl != null && !musicUrl.equals("")) {
                    r = WeixinManager.getInstance().sendMusicUrl(__scene, musicUrl, title, description, __thumb, r);
                } else if (musicLoeBandUrl != null) {
                    r = WeixinManager.getInstance().sendMusicLowBandUrl(__scene, musicLoeBandUrl, title, description, __thumb, r);
                } else {
                    r.retCode = 8;
                    r.errMsg = "musicUrl  or musicLowBandUrl must specify one argument";
                }
            } else if (__contentType == SEND_WECHAT_WEBPAGE) {
                String webPageUrl = args.get("webPageUrl");
                if (webPageUrl != null) {
                    r = WeixinManager.getInstance().sendWebPage(__scene, webPageUrl, title, description, __thumb, r);
                } else {
                    r.retCode = 8;
                    r.errMsg = "webPageUrl must specify value";
                }
            }
            // This is the one report for all five content types, success or failure.
            sendPluginOperBean(r, callbackID, webview);
        } else if ("loadWechat".equals(method)) {
            // loadWechat sends no callback at all.
            WeixinManager.getInstance().loadWechat();
        }
    }

    @Override
    public void init() {
        super.init();
        // The manager gets the application context, not a web view's, because it is a process-wide
        // singleton.
        WeixinManager.getInstance().init(EasyMIApplication.getInstance().getApplicationContext());
    }

    @Override
    public void destroy() {
        super.destroy();
        // The base class is torn down before the shared manager.
        WeixinManager.getInstance().destroy();
    }
}
