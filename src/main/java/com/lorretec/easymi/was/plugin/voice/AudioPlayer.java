/*
 * Plays a voice file whose local path or URL arrives in the playingPath intent extra, animating an
 * indicator while SoundPlayer plays. Pressing play plays an existing local file directly.
 * Otherwise it shows a waiting dialog while a background thread downloads playingPath with the
 * WebView cookie into a timestamped .amr file, then plays it on the UI thread. The back label and
 * the Back key stop a running playback and set result 3 with a cancel extra; playback or
 * permission failures set result 9 with an error extra and finish.
 */
package com.lorretec.easymi.was.plugin.voice;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AudioPlayer extends EWeixinManagedActivity {
    /**
     * Set from the view background by the play and back handlers; playSound and the download
     * callback use whatever was last stored, so the play handler must run before them.
     */
    private AnimationDrawable animationDrawable;
    private View audio_antt_view;
    /**
     * Holds the path or URL from the intent; after a download it is replaced by the saved file's
     * path.
     */
    private String playingPath;
    private Button playvoice_btn;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_ekp_voiceplayer);
        playingPath = getIntent().getStringExtra("playingPath");
        initView();
    }

    private void initView() {
        audio_antt_view = findViewById(R.id.audio_antt_view);
        playvoice_btn = (Button) findViewById(R.id.playvoice_btn);

        TextView back = (TextView) findViewById(R.id.ekp_play_back_name);
        // 绑定事件
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The background is read fresh here, but cancel is only reported while the
                // animation is running; otherwise the activity finishes without setting a result.
                animationDrawable = (AnimationDrawable) audio_antt_view.getBackground();
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                    SoundPlayer.getInstance().stop();
                    Intent in = new Intent();
                    in.putExtra("cancel", "用户取消播放");
                    setResult(3, in);
                }
                finish();
            }
        });
        playvoice_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 不允许点击
                playvoice_btn.setClickable(false);
                audio_antt_view.setBackgroundResource(R.anim.ekp_voice_play_other);
                // 获取动画图
                animationDrawable = (AnimationDrawable) audio_antt_view.getBackground();
                // 判断文件是否存在
                boolean isExist = fileIsExist(playingPath);
                // An existing local file plays at once; anything else, such as a remote URL, is
                // downloaded first.
                if (playingPath != "" && isExist) {
                    animationDrawable.start(); // 文件存在则播放
                    playSound(playingPath);
                } else {
                    // Keeps the indicator on its first frame during the download; the download
                    // callback starts it again.
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                        animationDrawable.selectDrawable(0);
                    }
                    Log.v("TAG", "文件不存在，开始下载！！！！！");
                    // 直接使用线程下载文件
                    WaittingDialog.initWaittingDialog(AudioPlayer.this, "文件下载中，请稍后...");
                    Thread downthread = new Thread(downloadRunnable);
                    downthread.start();
                }

            }
        });

    }

    /**
     * 播放音频文件
     */
    public void playSound(String path) {
        // If SoundPlayer rejects the path, result 9 with an error extra is set and the activity
        // finishes.
        boolean setFlag = SoundPlayer.getInstance().setDataSource(path);
        if (!setFlag) {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
            Intent in = new Intent();
            in.putExtra("error", "播放错误!");
            setResult(9, in);
            finish();
        }
        // Completion stops the animation and resets it to frame 0 before re-enabling the button;
        // an error only re-enables it.
        SoundPlayer.getInstance().play(path, new SoundPlayer.OnSoundPlayStateCallBack() {
            @Override
            public void onComplete(String currentPath) {
                animationDrawable.stop();
                animationDrawable.selectDrawable(0);
                playvoice_btn.setClickable(true);
            }

            @Override
            public void onError() {
                playvoice_btn.setClickable(true);
            }
        });
    }

    /**
     * 判断文件是否存在
     */
    public boolean fileIsExist(String filename) {
        File file = new File(filename);
        if (!file.exists()) {
            return false;
        }
        return true;
    }

    /**
     * 获取程序目录下的文件读写权限
     */
    public boolean getWorldReadpermission(String sessionId, String fileName) {
        // 文件为私有(MODE_WORLD_READABLE自Android 7起抛SecurityException)
        boolean permissionFlag = true;
        FileOutputStream fos = null;
        try {
            // Creates or truncates an empty private file named sessionId_fileName, e.g.
            // ekp_123.amr, as a probe; a FileNotFoundException turns the result false.
            fos = openFileOutput(sessionId + "_" + fileName, MODE_PRIVATE);
            if (fos == null) {
                return permissionFlag;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            permissionFlag = false;
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return permissionFlag;
    }

    /**
     * 开启一个线程执行下载的任务
     */
    private Runnable downloadRunnable = new Runnable() {
        @Override
        public void run() {
            int len = 0;
            FileOutputStream foutput = null;
            String voiceName = "";
            try {
                URL voiceurl = new URL(playingPath);
                HttpURLConnection con = (HttpURLConnection) voiceurl.openConnection();

                // 携带WebView中的Cookie
                CookieManager cookieManager = CookieManager.getInstance();
                // Copies the WebView cookie for this URL onto the request so the page's session
                // also applies to the download.
                String cookie = cookieManager.getCookie(playingPath);
                con.addRequestProperty("Cookie", cookie);

                con.connect();
                con.getContentLength();
                InputStream is = con.getInputStream();

                // The name is the current time in milliseconds plus .amr, e.g. 123456789.amr, so
                // downloads made at different milliseconds get different names.
                Long startVoiceT = System.currentTimeMillis();
                voiceName = startVoiceT + ".amr";
                // If the probe fails, result 9 is set and the activity finishes from this
                // background thread before anything is saved.
                if (!getWorldReadpermission("ekp", voiceName)) {
                    Intent in = new Intent();
                    in.putExtra("error", "播放错误,没有权限");
                    setResult(9, in);
                    finish();
                    return;
                }
                File voiceFile = new File(ChatModule.getInstance().getVoiceRealPath("ekp", voiceName));

                foutput = new FileOutputStream(voiceFile);
                // Copies in 4 KB chunks, writing only the len bytes each read returned, until read
                // reports -1 at end of stream.
                byte[] dataArr = new byte[4 * 1024];
                while ((len = is.read(dataArr)) != -1) {
                    foutput.write(dataArr, 0, len);
                }
                foutput.flush();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (foutput != null) {
                    try {
                        foutput.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Switching playingPath to the saved file lets later presses of play find it locally.
            playingPath = ChatModule.getInstance().getVoiceRealPath("ekp", voiceName);
            // The dialog, animation and playback are UI work, so they are posted back with
            // runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WaittingDialog.endWaittingDialog();
                    // 执行完成以后，同时执行命令，同时播放动画
                    animationDrawable.start();
                    playSound(playingPath);
                }
            });
        }
    };
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Mirrors the back label's cancel handling but passes the key to the superclass
                // instead of calling finish; other keys go straight to the superclass.
                animationDrawable = (AnimationDrawable) audio_antt_view.getBackground();
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                    SoundPlayer.getInstance().stop();
                    Intent in = new Intent();
                    in.putExtra("cancel", "用户取消播放");
                    setResult(3, in);
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

}
