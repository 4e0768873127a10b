package com.elnovex.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnovex.eink.R;
import com.elnovex.penpanel.PenPanel;

/**
 * Picks a pen from five colours and three widths. Each pick is sent to the callback at once and
 * remembered, per application package, as the pen the next panel starts from.
 */
public class PenPickerView extends LinearLayout implements PenPanel {
    static final int[] COLORS = {0xFF000000, 0xFF0000FF, 0xFFFF0000, Color.GREEN, Color.YELLOW};
    static final float[] WIDTHS = {3f, 6f, 9f};
    private static final int[] WIDTH_NAMES = {R.string.ink_pen_thin, R.string.ink_pen_medium, R.string.ink_pen_bold};

    private final SharedPreferences mPrefs;
    private final View[] mColorViews = new View[COLORS.length];
    private final Button[] mWidthViews = new Button[WIDTHS.length];
    private int mColor;
    private float mWidth;
    private Callback mCallback;
    private Dialog mDialog;

    public PenPickerView(Context context, String packageName) {
        super(context);
        mPrefs = context.getSharedPreferences(packageName + ".pen", Context.MODE_PRIVATE);
        mColor = mPrefs.getInt("color", COLORS[0]);
        mWidth = mPrefs.getFloat("width", WIDTHS[1]);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText(R.string.ink_pen_title);
        title.setTextColor(Color.BLACK);
        addView(title);

        LinearLayout colors = new LinearLayout(context);
        for (int i = 0; i < COLORS.length; i++) {
            final int color = COLORS[i];
            View swatch = new View(context);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(color, mWidth);
                }
            });
            LayoutParams lp = new LayoutParams(dp(40), dp(40));
            lp.setMargins(dp(4), dp(8), dp(4), dp(8));
            colors.addView(swatch, lp);
            mColorViews[i] = swatch;
        }
        addView(colors);

        LinearLayout widths = new LinearLayout(context);
        for (int i = 0; i < WIDTHS.length; i++) {
            final float width = WIDTHS[i];
            Button b = new Button(context);
            b.setText(WIDTH_NAMES[i]);
            b.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(mColor, width);
                }
            });
            widths.addView(b, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mWidthViews[i] = b;
        }
        addView(widths);

        Button done = new Button(context);
        done.setText(R.string.ink_pen_done);
        done.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
        addView(done, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_HORIZONTAL);
        refresh();
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows the current pen: its colour framed, its width button pressed-looking. */
    private void refresh() {
        for (int i = 0; i < COLORS.length; i++) {
            GradientDrawable d = new GradientDrawable();
            d.setColor(COLORS[i]);
            d.setStroke(dp(COLORS[i] == mColor ? 4 : 1), COLORS[i] == mColor ? 0xFFFF8800 : Color.GRAY);
            mColorViews[i].setBackground(d);
        }
        for (int i = 0; i < WIDTHS.length; i++) {
            mWidthViews[i].setTextColor(WIDTHS[i] == mWidth ? 0xFFFF8800 : Color.BLACK);
        }
    }

    private void pick(int color, float width) {
        mColor = color;
        mWidth = width;
        mPrefs.edit().putInt("color", color).putFloat("width", width).apply();
        refresh();
        if (mCallback != null) {
            mCallback.sendPenChanged(getContext(), new Pen(color, width));
        }
    }

    @Override
    public void onAdded(Pen current, Callback callback) {
        mCallback = callback;
        if (current != null) {
            mColor = current.getPenColor();
            mWidth = current.getPenWidth();
            refresh();
        }
    }

    @Override
    public void show(Activity activity, View anchor) {
        if (mDialog == null) {
            mDialog = new Dialog(activity);
            mDialog.setContentView(this);
        }
        mDialog.show();
    }
}
