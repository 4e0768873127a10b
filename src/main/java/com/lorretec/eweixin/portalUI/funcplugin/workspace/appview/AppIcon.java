package com.lorretec.eweixin.portalUI.funcplugin.workspace.appview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;

/**
 * The icon of a workspace app, of a fixed size: the app's picture, greyed while the app is not
 * ready to open (not installed, downloading, unavailable), a download progress bar, and a badge
 * (a number, or a red dot for -1).
 */
public class AppIcon extends FrameLayout {
    private final int width;
    private final int height;
    private final ImageView image;
    private final ProgressBar progressBar;
    private final TextView badge;
    private App app;
    private boolean editMode;

    public AppIcon(Context context, App app, int width, int height) {
        super(context);
        this.app = app;
        this.width = width;
        this.height = height;
        setLayoutParams(new LayoutParams(width, height));

        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int pad = width / 8;
        LayoutParams ilp = new LayoutParams(width - 2 * pad, height - 2 * pad, Gravity.CENTER);
        addView(image, ilp);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(width - 2 * pad, dp(4), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(dp(9));
        badge.setBackground(bg);
        badge.setVisibility(GONE);
        addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));

        reFresh(app);
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public int getViewWidth() {
        return width;
    }

    public void setEditMode(boolean flag) {
        editMode = flag;
        // While editing, the badge would cover the delete button.
        if (flag) badge.setVisibility(GONE);
    }

    /** n > 0 shows the number (99+ above 99), -1 a red dot, anything else nothing. */
    public void setMessageNum(int n) {
        if (editMode || (n == 0 || n < -1)) {
            badge.setVisibility(GONE);
            return;
        }
        badge.setVisibility(VISIBLE);
        if (n == -1) {
            badge.setText("");
            badge.setMinWidth(dp(10));
            badge.setMinHeight(dp(10));
        } else {
            badge.setText(n > 99 ? "99+" : String.valueOf(n));
            badge.setPadding(dp(5), 0, dp(5), 0);
        }
    }

    public void reFreshStatusIcon(App.AppStatus status) {
        boolean ready = status == null || status == App.AppStatus.NORMAL || status == App.AppStatus.NEW_VERSION;
        image.setAlpha(ready ? 1f : 0.4f);
        if (status != App.AppStatus.DOWNLOADING) progressBar.setVisibility(GONE);
    }

    /** progress in percent; 0 or 100 hide the bar. */
    public void reFreshProgressBar(int progress) {
        if (progress <= 0 || progress >= 100) {
            progressBar.setVisibility(GONE);
        } else {
            progressBar.setVisibility(VISIBLE);
            progressBar.setProgress(progress);
        }
    }

    public void reFresh(App app) {
        this.app = app;
        Bitmap bm = null;
        if (app != null && app.getAppId() != null) {
            bm = AppModule.getInstance().getAppIcon(app.getAppId());
        }
        if (bm != null) {
            image.setImageBitmap(bm);
        } else {
            image.setImageResource(R.drawable.workspace_deafult_app_icon);
        }
        reFreshStatusIcon(app == null ? null : app.getAppStatus());
    }

    public void destroy() {
        image.setImageDrawable(null);
    }
}
