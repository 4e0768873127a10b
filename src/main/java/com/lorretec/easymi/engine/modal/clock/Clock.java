package com.lorretec.easymi.engine.modal.clock;

import android.os.SystemClock;

import java.util.UUID;

/**
 * 引擎时钟：start()时记下墙上时间与开机时长，now()以开机时长推算当前时间，不受之后修改系统时间的影响。
 * 每次start()生成新的时钟ID，应用据此判断时钟是否重启过。
 */
public class Clock {
    private static Clock instance = new Clock();

    private String id;
    private long baseTime;
    private long baseElapsed;

    private Clock() {
    }

    public static Clock getInstance() {
        return instance;
    }

    public synchronized void start() {
        id = UUID.randomUUID().toString();
        baseTime = System.currentTimeMillis();
        baseElapsed = SystemClock.elapsedRealtime();
    }

    public synchronized String getID() {
        return id;
    }

    /**
     * 当前时间（毫秒）
     */
    public synchronized long now() {
        if (id == null) {
            return System.currentTimeMillis();
        }
        return baseTime + (SystemClock.elapsedRealtime() - baseElapsed);
    }
}
