package com.lorretec.eweixin.portalUIPad.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jrmf360.rplib.R;

/**
 * The pad's message box: a title, a message and one button. Made by its Builder, which keeps one
 * dialog: every create() returns that dialog with the title, message and buttons set so far, so a
 * setting made after an earlier create() still reaches the dialog shown.
 */
public class PadNormalDialog extends Dialog {

    public PadNormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pad_normal_dialog);
    }

    public static class Builder {
        protected final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private PadNormalDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        protected Builder setNegative(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        protected PadNormalDialog newDialog() {
            return new PadNormalDialog(context);
        }

        public PadNormalDialog create() {
            if (dialog == null) {
                dialog = newDialog();
            }
            TextView titleView = (TextView) dialog.findViewById(R.id.pad_dialog_title);
            titleView.setText(title);
            titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.pad_dialog_message)).setText(message);
            bindButton((Button) dialog.findViewById(R.id.pad_dialog_positive), positiveText, positiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            bindButton((Button) dialog.findViewById(R.id.pad_dialog_negative), negativeText, negativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private void bindButton(Button button, String text, final DialogInterface.OnClickListener listener,
                                final int which) {
            button.setVisibility(text == null ? View.GONE : View.VISIBLE);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
