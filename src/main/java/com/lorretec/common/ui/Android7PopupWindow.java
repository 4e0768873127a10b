package com.lorretec.common.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 修正 Android 7.0 起全高弹窗 showAsDropDown 盖住锚点的问题：高度改为锚点以下的屏幕高度
 */
public class Android7PopupWindow extends PopupWindow {

    public Android7PopupWindow(Context context) {
        super(context);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect r = new Rect();
            anchor.getGlobalVisibleRect(r);
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - r.bottom);
        }
        super.showAsDropDown(anchor);
    }
}
