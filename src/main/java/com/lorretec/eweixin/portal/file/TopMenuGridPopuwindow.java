/*
 * Builds a full-screen popup that shows menu items in a grid of four per row, below a see-through
 * strip and above a dimmed area. The constructor measures the screen and status bar to size the
 * side padding and the strip. addMenu must be called to build the PopupWindow before show does
 * anything. Tapping an item hides the popup and then reports that item's list index to the
 * registered OnItemClickListener. Taps on the strip or the dim area, or the back key, only hide
 * it.
 */
package com.lorretec.eweixin.portal.file;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;

import java.util.ArrayList;

public class TopMenuGridPopuwindow {

    private PopupWindow popupWindow;
    private Activity context;
    private LinearLayout popLayout;//底部的layout
    private int screenWidth;
    private int screenHeight;


    LinearLayout ll_parent;
    private int VerticalSpacing;//上下之间的间隔
    private int leftSpacing;//左右间隔
    private int viewHeight;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TopMenuGridPopuwindow(Activity context, int linearHeight) {
        this.context = context;
        popLayout = new LinearLayout(context);
        popLayout.setOrientation(LinearLayout.VERTICAL);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        VerticalSpacing = AndroidUtil.dip2px(context, 7);//上下间隔
        // Splits the width left over after four dip2px(50) cells into five gaps and uses half a
        // gap as side padding; e.g. on a 1080-wide screen where dip2px(context, 50) returns 150
        // this gives (1080 - 600) / 5 / 2 = 48.
        leftSpacing = (screenWidth - AndroidUtil.dip2px(context, 50) * 4) / 5 / 2;
        // The status bar height is added because clipping is turned off for the popup, so it is
        // laid out from the very top of the screen, under the status bar.
        viewHeight = getStatusBarHeight() + linearHeight;
        Log.e("ADC", "VerticalSpacing:" + VerticalSpacing);
        Log.e("ADC", "linearHeight:" + linearHeight + "getStatusBarHeight" + getStatusBarHeight());
        Log.e("ADC", "viewHeight:" + AndroidUtil.dip2px(context, viewHeight));

    }

    @SuppressLint("NewApi")
    private void initPopWindow(ArrayList<MenuBean> menuItemList) {
        LinearLayout popView = new LinearLayout(context);
        popView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popView.setLayoutParams(lp);


        LinearLayout contentLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(lp1);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // The strip and the dim area have no listeners of their own, so taps on them fall through
        // to this layout and close the popup.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        popView.addView(contentLayout);

        // Focus lets popView receive the back key in the listener below.
        popView.setFocusable(true);
        popView.setFocusableInTouchMode(true);
        popView.setBackgroundDrawable(new BitmapDrawable());
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    hide();
                }
                // Returning false leaves the back event unconsumed even after hiding.
                return false;
            }
        });
        TextView transparentView = new TextView(context);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
        transparentView.setLayoutParams(lp2);
        transparentView.setBackgroundColor(Color.parseColor("#00000000"));
        contentLayout.addView(transparentView);//上面透明显示下层的view
        LinearLayout gridLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 180));
        gridLayout.setLayoutParams(lp3);
        gridLayout.setPadding(leftSpacing, 0, leftSpacing, 0);//左右间隔
        gridLayout.setOrientation(LinearLayout.VERTICAL);
        gridLayout.setGravity(Gravity.CENTER);
        gridLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_write_color));
        // setOnClickListener makes a view clickable even with a null listener, so taps in the
        // grid's gaps stop here instead of reaching contentLayout and closing the popup.
        gridLayout.setOnClickListener(null);

        int lineCount = 4;
        // Despite its name this is the number of rows, ceil(size / 4); e.g. 5 items give
        // ceil(1.25) = 2 rows and 8 items also give 2.
        int col = (int) Math.ceil(menuItemList.size() / (lineCount * 1.0f));
        for (int i = 0; i < col; i++) {
            LinearLayout coLayout = new LinearLayout(context);
            coLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp4.topMargin = VerticalSpacing;
            // Every row gets a top margin, and only a grid of exactly two rows also gets a bottom
            // margin on each row.
            if (col == 2) {//两行，每行中间距下下间距
                lp4.bottomMargin = VerticalSpacing;
            }
            coLayout.setLayoutParams(lp4);
            for (int j = 0; j < lineCount; j++) {
                // Position of this cell in the list; e.g. row 1, column 2 is 1 * 4 + 2 = 6.
                final int index = i * lineCount + j;
                LinearLayout itemLayout = new LinearLayout(context);
                itemLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Equal weights split the row width evenly across all four cells, empty ones
                // included.
                lp5.weight = 1;
                itemLayout.setLayoutParams(lp5);
                ImageView icon = new ImageView(context);
                LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(AndroidUtil.dip2px(context, 40), AndroidUtil.dip2px(context, 40));
                lp6.bottomMargin = AndroidUtil.dip2px(context, 5);
                lp6.gravity = Gravity.CENTER_HORIZONTAL;
                icon.setLayoutParams(lp6);
                itemLayout.addView(icon);
                TextView toolName = new TextView(context);
                LinearLayout.LayoutParams lp7 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp7.gravity = Gravity.CENTER_HORIZONTAL;
                toolName.setLayoutParams(lp7);
                toolName.setGravity(Gravity.CENTER_HORIZONTAL);
                toolName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                toolName.setTextColor(context.getResources().getColor(R.color.text_color_black));
                toolName.setMaxWidth(AndroidUtil.dip2px(context, 60));
                itemLayout.addView(toolName);
                // Cells past the end of the list stay blank and unclickable but still hold their
                // slot, so a short last row lines up with the rows above it.
                if (index < menuItemList.size()) {
                    MenuBean menuBean = menuItemList.get(index);
                    toolName.setText(menuBean.menuName);
                    icon.setBackgroundResource(menuBean.normal_icon_res);
                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // hide is called before the listener is notified.
                            hide();
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(index);
                            }
                        }
                    });
                }
                coLayout.addView(itemLayout);
            }
            gridLayout.addView(coLayout);
        }

        contentLayout.addView(gridLayout);//添加一行显示四个
        //设置半透明透明色
        TextView invisibleText = new TextView(context);
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        invisibleText.setLayoutParams(lp4);
        invisibleText.setBackgroundColor(Color.parseColor("#88000000"));
        contentLayout.addView(invisibleText);


        // The last argument makes the window focusable, which lets the back key reach popView's
        // key listener.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);//设置去掉statu bar
    }

    /***
     * 添加item项
     *
     * @param menuItemList
     */
    public void addMenu(ArrayList<MenuBean> menuItemList) {
        initPopWindow(menuItemList);
    }

    public void show() {
        // Does nothing until addMenu has built the popup; it is then shown over the activity's
        // decor view at offset 0, 0.
        if (popupWindow != null) {
            popupWindow.showAtLocation(context.getWindow().getDecorView(), 0, 0, 0);
        }
    }

    public void hide() {
        // The guard makes a call before addMenu, or while the popup is not showing, do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            Log.i("ADC", "hide");
            popupWindow.dismiss();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; if it is not found, 0 is
        // returned.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        Log.i("ADC", "result:" + result);
        return result;
    }

}
