/*
 * Static helpers that each build and show a one-off toast with a custom inflated layout, centered
 * vertically on screen. showLongToast is the general path: it sets the text and picks an icon by
 * AlertType, and the two-argument showToast calls it with no icon. The three-argument showToast
 * uses a separate layout whose image is any drawable resource the caller passes.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;

public class CustemToast {
    public enum AlertType {
        IMAGE_SUCCESS , IMAGE_FILE, DEFAULT_NOTHING
    }

    public static void showToast(Context context, String content) {
        CustemToast.showLongToast(context, content, AlertType.DEFAULT_NOTHING );
    }

    /**
     * Each call makes its own Toast and layout, so nothing is shared between calls; the toast is
     * shown with Toast.LENGTH_SHORT.
     */
    public static void showLongToast(Context context, String content, AlertType alertType ){

        Toast result = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custem_toast, null);
        ImageView imageView = layout.findViewById(R.id.image0);
        ImageView imageView2= layout.findViewById(R.id.image1);
        TextView textView   = layout.findViewById(R.id.text0);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        textView.setText(content);

        imageView2.setBackgroundColor(Color.TRANSPARENT);

        //img
        switch( alertType ){
            case IMAGE_SUCCESS:
                imageView.setImageResource( R.drawable.icon_toast_success);
                break;
            case IMAGE_FILE:
                imageView.setImageResource( R.drawable.icon_toast_file);
                break;
            default:
                break;
        }

        // With an icon, 10dp padding goes above and below the icon and under the text, and the
        // second image is hidden; DEFAULT_NOTHING keeps the layout as inflated.
        if( alertType != AlertType.DEFAULT_NOTHING ){
            int padding = AndroidUtil.dip2px( context,10);
            imageView.setPadding(0 ,padding ,0,padding);
            textView.setPadding(0 ,0 ,0,padding);
            imageView2.setVisibility(View.GONE);
        }

        result .setView( layout);
        result.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        result.setDuration(Toast.LENGTH_SHORT);
        result.show();
    }

    /**
     * resid goes to setImageResource, so it must be a drawable resource id.
     */
    public static void showToast(Context context, String content, int resid) {

        Toast result = new Toast(context );
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_toast_imageview,
                null);
        ImageView imageView = (ImageView) layout.findViewById(R.id.imageview);
        TextView textView = (TextView) layout.findViewById(R.id.text0);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        textView.setText(content);
        imageView.setImageResource(resid);
        result.setView(layout);
        result.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        result.setDuration(2000);
        result.show();
    }

}
