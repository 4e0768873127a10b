/*
 * Wraps an AlertDialog that closes itself: show(duration) displays it and schedules dismiss()
 * after that many milliseconds on a single-thread scheduler. The dismiss runs on that scheduler's
 * thread. The executor is shut down after each schedule, and the next show() makes a new one.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.AlertDialog;
import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 自定关闭的dialog
 */
public class AutoCloseDialog {

    private AlertDialog dialog;

    /**
     * Replaced in show() once it is shut down, so each show() can schedule its own dismiss.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public AutoCloseDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public AutoCloseDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialog = builder.create();
    }

    public void setDialogTitle(String title) {
        dialog.setTitle(title);
    }

    public void setDialogMessage(String msg) {
        dialog.setMessage(msg);
    }

    public void show(long duration) {
        Runnable runner = new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        };
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        executor.schedule(runner, duration, TimeUnit.MILLISECONDS);
        // Shutting down still lets the delayed dismiss already queued run, and the thread can then
        // end.
        executor.shutdown();
        dialog.show();
    }

}
