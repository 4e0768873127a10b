/*
 * Shows vertically centred toasts with custom layouts. One kind is a text toast from custem_toast
 * in short or long duration; the other is a text-with-icon toast from custom_toast_imageview. Each
 * call builds a new Toast and inflates its own view, so calls share nothing.
 */
package com.lorretec.eweixin.portalUIPad.setting.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;

public class CustemToast {
    /**
     * Always uses the short duration.
     */
    public static void showToast(Context context ,String content) {
        showLongToast(context,content,false);
    }


    public static void showLongToast(Context context ,String content,boolean longDura){
        Toast result = new Toast(context);
        //layout_inflater得到的是一个LayoutInflater实例
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载布局文件
        View view = inflater.inflate(R.layout.custem_toast, null);
        // These ids must exist in custem_toast, or the calls below throw NullPointerException.
        ImageView image0 = (ImageView)view.findViewById(R.id.image0);
        ImageView image1 = (ImageView)view.findViewById(R.id.image1);
        TextView text0 = (TextView)view.findViewById(R.id.text0);
        // A transparent colour clears any background from the layout.
        image0.setBackgroundColor(Color.TRANSPARENT);

        text0.setText(content);

        image1.setBackgroundColor(Color.TRANSPARENT);
        result.setView(view);
        //setGravity方法用于设置位置，此处为居中显示
        result.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        // true selects LENGTH_LONG and false selects LENGTH_SHORT.
        result.setDuration((longDura)?Toast.LENGTH_LONG:Toast.LENGTH_SHORT);

        result.show();


    }

    /**
     * 通过传入的图片id设置toast的图片
     * @param context
     * @param content
     * @param resid
     */
    public static void showToast(Context context ,String content,int resid) {
        Toast result = new Toast(context);
        //layout_inflater得到的是一个LayoutInflater实例
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载布局文件
        View view = inflater.inflate(R.layout.custom_toast_imageview, null);

        ImageView image = (ImageView)view.findViewById(R.id.imageview);
        TextView text0 = (TextView)view.findViewById(R.id.text0);
        image.setBackgroundColor(Color.TRANSPARENT);

        text0.setText(content);

        // resid must name a drawable resource. It sets the image content, while the background
        // cleared above stays transparent.
        image.setImageResource(resid);

        result.setView(view);
        //setGravity方法用于设置位置，此处为居中显示
        result.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        result.setDuration(2000);

        result.show();


    }
}
