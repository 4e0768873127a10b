package com.lorretec.eweixin.portalUIPad.utils;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The pad's message box with two buttons: PadNormalDialog with a negative button beside the
 * positive one.
 */
public class PadNormalDoubleDialog extends PadNormalDialog {

    public PadNormalDoubleDialog(Context context) {
        super(context);
    }

    public static class Builder extends PadNormalDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            setNegative(text, listener);
            return this;
        }

        @Override
        protected PadNormalDialog newDialog() {
            return new PadNormalDoubleDialog(context);
        }

        @Override
        public PadNormalDoubleDialog create() {
            return (PadNormalDoubleDialog) super.create();
        }
    }
}
