package com.lorretec.easymi.was.plugin.voice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginRequestCode;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.util.Map;

/**
 * 语音插件：AudioRecord录一段语音(getAudio给页面可访问的地址，getEKPAudio给文件的全路径)，
 * AudioPlayer播放一段语音(playEKPAudio，path为应用路径或网址)
 */
public class AudioPlugin extends Plugin {

    public AudioPlugin() {
        name = "audio";
    }

    @Override
    public void doMethod(final String appID, String method, Map<String, String> args, final String callbackID,
                         final WasWebview webview) {
        final Context act = webview.getWasEngine().getActivityContext();
        if ("getAudio".equals(method) || "getEKPAudio".equals(method)) {
            final int requestCode = "getAudio".equals(method) ? PluginRequestCode.GET_AUDIO : PluginRequestCode.GET_EKP_AUDIO;
            PermissonCheckModule.getInstance().checkPermission("android.permission.RECORD_AUDIO", new PermissionResultCallBack() {
                @Override
                public void onResult(boolean pass) {
                    if (!pass) {
                        sendError(callbackID, -8, "No Permission", webview);
                        return;
                    }
                    PluginViewExecutor.getInstance().startPluginView(requestCode, new Intent(act, AudioRecord.class), new PluginViewCallback() {
                        @Override
                        public void onActivityResult(int reqCode, int resultCode, Intent data) {
                            // 录好时带fullpath、name、size；取消或失败时带cancel或error
                            String fullpath = data == null ? null : data.getStringExtra("fullpath");
                            if (fullpath == null) {
                                String error = data == null ? null : data.getStringExtra("error");
                                sendError(callbackID, error == null ? -1 : -2, error == null ? "user cancel" : error, webview);
                                return;
                            }
                            PluginResult r = new PluginResult();
                            if (reqCode == PluginRequestCode.GET_EKP_AUDIO) {
                                r.addParam("fullpath", fullpath);
                            } else {
                                r.addParam("audioFileOSPath", webview.generateProxyUrl("file://" + fullpath));
                            }
                            r.addParam("name", data.getStringExtra("name"));
                            r.addParam("size", data.getStringExtra("size"));
                            sendResult(callbackID, r, webview);
                        }
                    });
                }
            });
        } else if ("playEKPAudio".equals(method)) {
            String path = args.get("path");
            if (TextUtils.isEmpty(path)) {
                sendError(callbackID, -90, "params invalid !", webview);
                return;
            }
            String playingPath = FilePathParser.createFullPath(appID, path);
            if (playingPath.equals("KK_BAD_PATH")) {
                sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
                return;
            }
            Intent intent = new Intent(act, AudioPlayer.class);
            intent.putExtra("playingPath", playingPath);
            PluginViewExecutor.getInstance().startPluginView(PluginRequestCode.PLAY_EKP_AUDIO, intent, new PluginViewCallback() {
                @Override
                public void onActivityResult(int reqCode, int resultCode, Intent data) {
                    // 播放出错为9，播放中退出为3，其余为播放界面关闭
                    if (resultCode == 9) {
                        sendError(callbackID, -2, data == null ? "" : data.getStringExtra("error"), webview);
                    } else if (resultCode == 3) {
                        sendError(callbackID, -1, "user cancel", webview);
                    } else {
                        sendResult(callbackID, null, webview);
                    }
                }
            });
        }
    }
}
