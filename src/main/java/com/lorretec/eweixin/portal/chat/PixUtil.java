package com.lorretec.eweixin.portal.chat;

import android.content.Context;

public class PixUtil {
    public static int convertDipToPx(float dip, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    public static int convertDipToPx(int dip, Context context) {
        return convertDipToPx((float) dip, context);
    }
}
