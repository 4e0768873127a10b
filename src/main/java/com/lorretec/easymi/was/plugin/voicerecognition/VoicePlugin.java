/*
 * Bridges web-page calls to audio playback and speech recognition. doMethod dispatches on the
 * method name. playAudio and stopAudio drive one shared MediaPlayer under the plugin's monitor.
 * Every other method first asks for RECORD_AUDIO permission and then starts or stops an "asr"
 * EventManager. Recognition output arrives later through onEvent, which reports state 1 with a
 * volume, state 2 with the final text, or state 3 when a session finishes without a final result,
 * all to the callback ID saved at start. isRecording and isError carry state between events, and
 * destroy cancels recognition and releases the player.
 */
package com.lorretec.easymi.was.plugin.voicerecognition;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *百度语音
 */
public class VoicePlugin extends Plugin implements EventListener {
    /**
     * When true, start() adds decoder=2 to the start parameters. It is only read there and is
     * never set in this class.
     */
    private boolean enableOffline = false; // 是否启用离线识别
    private EventManager asr;
    private WasWebview webview;
    /**
     * Holds the latest recognized string. Each element of results_recognition overwrites it, so
     * the text sent is the element being processed at that moment.
     */
    private String resultVoice = "";
    /**
     * Set true by volume events and false by partial, exit and finish events. While it is false,
     * stopVoiceRecognition reports error 1 instead of stopping.
     */
    private boolean isRecording = false;
    /**
     * Set true once a final result has been sent, so the following asr.finish skips the state 3
     * report. It is reset on exit and on finish.
     */
    private boolean isError = false;
    /**
     * Target of every recognition event. Each startVoiceRecognition overwrites it, so only the
     * latest caller receives events.
     */
    private String startVoiceCallbackID;

    public VoicePlugin() {
        name = "ai";
    }

    @Override
    public void doMethod(final String appID, final String method, final Map<String, String> args, final String callbackID, final WasWebview webview) {
        final Context act=webview.getWasEngine().getActivityContext();
        // Kept in a field because onEvent has no webview parameter but sends every result through
        // it.
        this.webview = webview;
        if ("playAudio".equals(method)) {
            // Setup runs on a new thread, so doMethod returns before the data source is set.
            // Synchronizing on the plugin keeps it from interleaving with stopAudio.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (VoicePlugin.this) {
                    try {
                        // This is a shared field, so a later playAudio redirects the completion
                        // and stop results of an earlier track to the newest callback.
                        playAudioCallbackID = callbackID;
                        String audioUrl = args.get("audioUrl");
                        android.util.Log.e("ADC", "audioUrl:" + audioUrl + "playAudioCallbackID:" + playAudioCallbackID);
                        // The previous player is released before it is replaced, so only one track
                        // plays at a time.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            android.util.Log.e("ADC", "release");
                        }
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.reset();
                        // With a null audioUrl a fresh idle player is created, but nothing plays
                        // and no result is sent.
                        if (audioUrl != null) {
                            String caseUrl = audioUrl.toLowerCase();
                            if (caseUrl.startsWith("http://") || caseUrl.startsWith("https://")) {//网络音频
                                mediaPlayer.setDataSource(act, Uri.parse(audioUrl));
                            } else {
                                String path= FilePathParser.createFullPath(appID, audioUrl);
                                android.util.Log.e("ADC","audioUrl path :"+path);
                                mediaPlayer.setDataSource(path);
                            }
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                    Log.e("ADC", "start");
                                }
                            });
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    android.util.Log.e("ADC", "onCompletion 完成");

                                    // end_flag 1 marks natural completion; stopAudio sends
                                    // end_flag 2 instead.
                                    PluginResult r = new PluginResult();
                                    r.addParam("end_flag", "1");
                                    sendResult(playAudioCallbackID, r, webview);

                                }

                            });
                        }
                    } catch (IOException e) {
                        // An IOException from setDataSource is only printed, and the caller gets
                        // no result.
                        e.printStackTrace();
                    }
                    }
                }
            }).start();

        } else if ("stopAudio".equals(method)) {
            synchronized (this) {
            if (mediaPlayer != null) {
                // Only a playing player is stopped. If it is still preparing or is already idle,
                // no end_flag is sent. stop and reset return it to idle, and it is kept for the
                // next playAudio or destroy to release.
                if (mediaPlayer.isPlaying()) {
                    //停止
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    //播放结束
                    PluginResult r = new PluginResult();
                    r.addParam("end_flag", "2");
                    sendResult(playAudioCallbackID, r, webview);
                    Log.e("ADC", "stop stop stop stop"+ "playAudioCallbackID:"+playAudioCallbackID);
                }
            }
            }
        } else {
            // Every method other than the two audio ones waits on the RECORD_AUDIO check. If
            // permission is denied, or the method name matches neither branch, no result is sent.
            PermissonCheckModule.getInstance().checkPermission("android.permission.RECORD_AUDIO", new PermissionResultCallBack() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        if ("startVoiceRecognition".equals(method)) {
                            Log.e("ADC","startVoiceCallbackID:"+startVoiceCallbackID);
                            startVoiceCallbackID = callbackID;
                            Activity act = (Activity) webview.getWasEngine().getActivityContext();
                            // Detaches this listener from the previous manager so events from an
                            // old session stop reaching onEvent once a new manager is created.
                            if (asr != null) {
                                asr.unregisterListener(VoicePlugin.this);
                            }
                            asr = EventManagerFactory.create(act, "asr");
                            asr.registerListener(VoicePlugin.this); //  EventListener 中 onEvent方法
                            start();
                        }
                        if ("stopVoiceRecognition".equals(method)) {
                            if(!isRecording){
                                // Error code 1 goes to the stop caller's callback, not to the
                                // start callback.
                                sendError(callbackID,1,"语音识别未开始:",webview);
                            }else {
                                stop();
                            }
                        }
                    }
                }
            });

        }
    }

    MediaPlayer mediaPlayer;
    private String playAudioCallbackID;

    /**
     * 开始识别
     */
    private void start() {
        // Volume reporting is requested here because asr.volume events are what produce state 1
        // and set isRecording.
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        String event = "asr.start";

        if (enableOffline) {
            params.put("decoder", 2);
        }
        // 设置识别参数
        params.put("accept-audio-volume", true);

        String json = new JSONObject(params).toString();
        // Only sends the start request. Recognition output comes back asynchronously through
        // onEvent on this listener.
        asr.send(event, json, null, 0, 0);
    }

    private void stop() {
        if (asr != null) {
            // This does nothing before the first startVoiceRecognition, while asr is still null.
            asr.send("asr.stop", null, null, 0, 0);
        }

    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        Log.i("ADC","name:"+name);

        // Both partial and final texts arrive under asr.partial, and result_type tells them apart.
        if (name.equals("asr.partial")) {
            android.util.Log.e("ADC", "录音中 " + params);
            isRecording=false;

            try {
                JSONObject json = new JSONObject(params);
                String result_type = json.optString("result_type");
                // optInt returns 0 when "error" is absent, so a missing field counts as success.
                int error=json.optInt("error");
                if(error==0){
                    JSONArray arr = json.optJSONArray("results_recognition");
                    if(arr != null) {
                        String[] recogs = new String[arr.length()];
                        // For a final_result, every array element sends its own state 2 result and
                        // stop request. A one-element array therefore gives exactly one report.
                        for(int i=0, count = recogs.length; i < count; ++i) {
                            recogs[i] = arr.getString(i);
                            resultVoice = recogs[i];
                            if ("final_result".equals(result_type)) { // 最终结果
                                Log.i("ADC","识别成功:" + resultVoice);
                                Log.e("ADC","识别成功 startVoiceCallbackID:"+startVoiceCallbackID);
                                isError=true;
                                PluginResult r = new PluginResult();
                                r.addParam("state","2");
                                r.addParam("data", resultVoice);
                                sendResult(startVoiceCallbackID, r, webview);
                                stop();//停止识别
                            }
                        }
                    }
                }else{
                    Log.i("ADC","录音失败code:" + error);
                    // A nonzero code is reported as error 3, with the engine's number appended to
                    // the message.
                    sendError(startVoiceCallbackID,3,"百度语音识别识别错误码:"+error,webview);
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        } else if (name.equals("asr.ready")) {
            // 引擎就绪，无需处理
        } else if (name.equals("asr.exit")) {
            // Exit clears both flags so the next session starts without leftover state.
            isRecording=false;
            isError=false;
        } else if (name.equals("asr.finish")) {
            isRecording=false;
            // When no final text was sent in this session, finish reports state 3 with no data.
            if(!isError){
                Log.e("ADC", "失败----startVoiceCallbackID: "+startVoiceCallbackID);
                PluginResult r=new PluginResult();
                r.addParam("state","3");
                sendResult(startVoiceCallbackID,r,webview);
                stop();
            }

            isError=false;
        } else if (name.equals("asr.end")) {

            android.util.Log.e("ADC", "检测到用户的已经停止说话:");
        } else if (name.equals("asr.volume")) {
            try {
                isRecording=true;
                JSONObject json = new JSONObject(params);
                // getInt throws if "volume-percent" or "volume" is missing. The JSONException is
                // only printed and no update is sent.
                int volumePercent = json.getInt("volume-percent");
                json.getInt("volume");
                Log.i("ADC","当前音量的相对值（0-100）：" + volumePercent);
                PluginResult r=new PluginResult();
                r.addParam("state","1");
                r.addParam("volume",volumePercent+"");
                sendResult(startVoiceCallbackID,r,webview,true);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (asr != null) {
            // Cancels any running session and detaches the listener so no events reach onEvent
            // after destroy.
            asr.send("asr.cancel", "{}", null, 0, 0);
            asr.unregisterListener(this);
        }
        // The field is nulled after release, so a later playAudio creates a new player instead of
        // releasing this one twice.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }


    }

}
