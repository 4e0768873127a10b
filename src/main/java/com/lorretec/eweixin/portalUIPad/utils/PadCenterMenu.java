/*
 * Builds a modal list menu entirely in code and shows it in a full-screen PopupWindow over a
 * dimmed backdrop. Callers construct it with an activity, optionally set a title (by default a
 * string resource) and a listener, then call generateMenu with the item labels; each call creates
 * a new popup. Tapping an item reports its array index to the listener, clears the listener and
 * closes the popup. Tapping the backdrop closes the popup without reporting anything. Because the
 * listener is cleared after the first pick, it must be set again before the same instance is
 * reused.
 */
package com.lorretec.eweixin.portalUIPad.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;

/**
 * 中间显示内容
 */
public class PadCenterMenu {
    private Activity context;
    /**
     * This holds the popup from the latest generateMenu call, and the click handlers dismiss
     * through it.
     */
    private PopupWindow alertWindow;
    /**
     * It is set to null after an item is chosen, so later taps on other rows do nothing until a
     * new listener is set.
     */
    private OnItemClickListener onItemClickListener;
    private String titleName;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PadCenterMenu(Activity context) {
        this.context = context;
        // This default title applies until setTitle is called; setting null or empty hides the
        // title row.
        this.titleName = context.getResources().getString(R.string.m01_login_login_prompt);
    }

    public void setTitle(String title) {
        this.titleName = title;
    }

    /**
     * menuItems must be non-null. An empty array gives a panel with only the title and one
     * divider.
     */
    public void generateMenu(String[] menuItems) {

        RelativeLayout contraMeu = new RelativeLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        contraMeu.setBackgroundColor(Color.parseColor("#aa000000"));
        contraMeu.setLayoutParams(layoutParams);

        // Any tap not consumed by an item row reaches this backdrop listener, including taps on
        // the panel's title area, and closes the menu without a callback.
        contraMeu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertWindow.dismiss();
            }
        });

        /**
         * 主体显示内容
         */
        RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 20dp side margins keep the centred panel clear of the screen edges.
        menuParams.setMargins(AndroidUtil.dip2px(context, 20), 0, AndroidUtil.dip2px(context, 20), 0);
        menuParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        //主体宽带
        int rightPart = context.getResources().getDisplayMetrics().widthPixels - 190 - 60;


        LinearLayout ll_main = new LinearLayout(context);
        ll_main.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ll_main.setOrientation(LinearLayout.VERTICAL);


        LinearLayout ll_title = new LinearLayout(context);
        ll_title.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_title.setLayoutParams(llParams);

        // The title and every row are a fixed 211*3 = 633dp wide, converted to pixels by
        // AndroidUtil.dip2px.
        LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(AndroidUtil.dip2px(context, 211*3),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tp.topMargin = AndroidUtil.dip2px(context, 15);
        tp.bottomMargin = AndroidUtil.dip2px(context, 15);
        tp.leftMargin = AndroidUtil.dip2px(context, 15);

        TextView txt_title = new TextView(context);
        txt_title.setLayoutParams(tp);
        // A null or empty title is hidden with GONE so no blank header space remains. The field is
        // also reset to "", so setText below gets a non-null value.
        if (TextUtils.isEmpty(titleName)) {
            titleName = "";
            txt_title.setVisibility(View.GONE);
        } else {
            txt_title.setVisibility(View.VISIBLE);
        }

        txt_title.setText(titleName);
        txt_title.setTextSize(20);
        txt_title.setTextColor(context.getResources().getColor(R.color.main_app_color));
        txt_title.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // This padding is in raw pixels, not dp, unlike the margins around it.
        txt_title.setPadding(10, 0, 0, 0);
        ll_title.addView(txt_title);
        ll_main.addView(ll_title);

        TextView horLineTop = new TextView(context);
        horLineTop.setBackgroundColor(Color .parseColor("#e5e5e5"));
        // A 1-pixel-high view with a grey background acts as the divider line under the title.
        ll_main.addView(horLineTop, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        for (int i = 0; i < menuItems.length; i++) {
            // The index is copied into a final local so each anonymous listener captures its own
            // position; for example, the third row reports 2.
            final int index = i;
            LinearLayout ll_horizontal = new LinearLayout(context);
            ll_horizontal.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams llhParams = new LinearLayout.LayoutParams(
                    AndroidUtil.dip2px(context,211*3), LinearLayout.LayoutParams.WRAP_CONTENT);

            llhParams.gravity = Gravity.CENTER_VERTICAL;
            ll_horizontal.setLayoutParams(llhParams);

            ll_horizontal.setBackgroundColor(Color.parseColor("#ffffff"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AndroidUtil.dip2px(context, 211*3),
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(AndroidUtil.dip2px(context, 15),
                    AndroidUtil.dip2px(context, 15),
                    AndroidUtil.dip2px(context, 15),
                    AndroidUtil.dip2px(context, 15));
            TextView textView = new TextView(context);
            textView.setText(menuItems[i]);
            textView.setLayoutParams(lp);
            textView.setTextSize(18);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setGravity(Gravity.CENTER);
            ll_horizontal.addView(textView);
            ll_horizontal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check makes repeat taps after the first pick do nothing. Because
                    // dismissal sits inside the check, item taps with no listener set neither
                    // report nor close the menu.
                    if(onItemClickListener != null) {
                        onItemClickListener.onItemClick(index);
                        onItemClickListener = null;
                        alertWindow.dismiss();
                    }
                }
            });

            ll_main.addView(ll_horizontal);

            TextView horLine = new TextView(context);
            horLine.setBackgroundColor(Color.parseColor("#e5e5e5"));
            // Each row is followed by its own 1-pixel divider, so n items add n dividers below the
            // one under the title.
            ll_main.addView(horLine, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        }

        ll_main.setLayoutParams(menuParams);
        contraMeu.addView(ll_main);

        // The popup is sized from DeviceInfo's screen dimensions, and the true argument makes it
        // focusable, so it takes key input away from the activity.
        alertWindow = new PopupWindow(contraMeu, DeviceInfo.getScreenWidth(),
                DeviceInfo.getScreenHeight(), true);

        // On older Android versions a PopupWindow handles outside touches and the back key only
        // when it has a background. A transparent ColorDrawable meets that without drawing
        // anything.
        alertWindow.setBackgroundDrawable(new ColorDrawable(0));
        alertWindow.setFocusable(true);
        alertWindow.setOutsideTouchable(true);
        if (!alertWindow.isShowing()) {
            alertWindow.showAtLocation(context.getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    /**
     * position is the index into the menuItems array passed to the generateMenu call that built
     * the menu.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
