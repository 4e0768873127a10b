package com.elnovex.widget.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

/**
 * A popup paste button placed over a rectangle.
 */
public class PasteButtonView extends PopupWindow {

    public interface OnClickPasteButtonListener {
        void doPaste();
    }

    private final Button mButton;
    private OnClickPasteButtonListener mListener;

    public PasteButtonView(Context context) {
        super(context);
        setBackgroundDrawable(null);
        mButton = new Button(context);
        mButton.setText("粘贴");
        mButton.setTextColor(Color.WHITE);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.doPaste();
                }
            }
        });
        setContentView(mButton);
    }

    public void setBackground(Drawable background) {
        mButton.setBackground(background);
    }

    public void setOnClickPasteButtonListener(OnClickPasteButtonListener listener) {
        mListener = listener;
    }

    /** Shows the button over rect, or moves it there when it is showing. */
    public void setPosition(RectF rect) {
        int width = Math.max(1, Math.round(rect.width()));
        int height = Math.max(1, Math.round(rect.height()));
        setWidth(width);
        setHeight(height);
        if (isShowing()) {
            update((int) rect.left, (int) rect.top, width, height);
        } else {
            showAtLocation(mButton, Gravity.TOP | Gravity.LEFT, (int) rect.left, (int) rect.top);
        }
    }
}
