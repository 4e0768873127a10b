/*
 * Shows and hides one shared ProgressDialog held in a static field, so at most one waiting dialog
 * exists at a time across callers.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

public class WaittingDialog {

    public static ProgressDialog dialog;

    public static void initWaittingDialog(Context context, String message) {
        initWaittingDialog(context, message, false);

    }

    public static void initWaittingDialog(Context context, String message, boolean cancelable) {
        try {
            // If a dialog already exists the call does nothing, not even update the message;
            // endWaittingDialog must run first.
            if (dialog == null) {
                dialog = new ProgressDialog(context);
                dialog.setCancelable(cancelable);
                dialog.setMessage(message);
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    public static void endWaittingDialog() {
        Log.e("DD", "endWaittingDialog ");
        try {
            if (dialog != null) {

                dialog.dismiss();
                // Cleared so the next init builds a fresh dialog; any exception from show or
                // dismiss is ignored.
                dialog = null;
            }
        } catch (Exception e) {
        }
    }

    public static void setMessage(String msg) {
        if (dialog != null) {
            dialog.setMessage(msg);
        }
    }
}
