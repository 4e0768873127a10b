package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.content.Context;

import com.lorretec.eweixin.portalUI.setting.gesture.WindowDialog;

/**
 * The "forgot the gesture password" window of the pad lock screen: the phone's WindowDialog
 * (log out and forget the gesture, or cancel).
 */
public class PadWindowDialog extends WindowDialog {

    public PadWindowDialog(Context context) {
        super(context);
    }
}
