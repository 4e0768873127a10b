package com.lorretec.eweixin.portalUI.chat;

import android.media.MediaRecorder;

import com.lorretec.common.log.Log;

import java.io.File;

/**
 * Records the microphone as AMR into a file and tells how loud it is.
 */
public class SoundMeter {
    private static final String TAG = "SoundMeter";
    private MediaRecorder recorder;

    /** Starts recording into path (its folder is created); a running recording is kept. */
    public void start(String path) {
        if (recorder != null) {
            return;
        }
        try {
            File parent = new File(path).getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.error(TAG, "start recording failed", e);
            release();
        }
    }

    public void stop() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                Log.error(TAG, "stop recording failed", e);
            }
            release();
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /** The loudness since the last call, about 0 (silence) to 12 (loudest). */
    public double getAmplitude() {
        if (recorder == null) {
            return 0;
        }
        try {
            return recorder.getMaxAmplitude() / 2700.0;
        } catch (Exception e) {
            return 0;
        }
    }
}
