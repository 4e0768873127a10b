// Stand-in for the Baidu speech SDK's engine (com.baidu.speech.EventManager): there is no recognition engine
// here, so "asr.start" is answered on the main thread with "asr.finish" carrying an error and then "asr.exit";
// other commands do nothing.
package com.baidu.speech;

import android.os.Handler;
import android.os.Looper;

public class EventManager {
    private static final String NO_ENGINE = "{\"error\":-1,\"desc\":\"no speech recognition engine\"}";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EventListener listener;

    EventManager() {
    }

    public void registerListener(EventListener listener) {
        this.listener = listener;
    }

    public void unregisterListener(EventListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void send(String name, String params, byte[] data, int offset, int length) {
        if (!"asr.start".equals(name)) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                EventListener l = listener;
                if (l != null) {
                    l.onEvent("asr.finish", NO_ENGINE, null, 0, 0);
                    l.onEvent("asr.exit", "{}", null, 0, 0);
                }
            }
        });
    }
}
