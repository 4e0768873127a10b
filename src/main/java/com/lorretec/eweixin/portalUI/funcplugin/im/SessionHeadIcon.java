/*
 * Builds a session avatar by filling a RelativeLayout with image cells. One addChild method shows
 * a single resource image; the other takes an array of member IDs whose length picks a layout: one
 * full-size or centered cell, two cells side by side, or three or four cells in two rows. Each
 * addChild call first removes all existing children, so only the latest layout is shown. Cell
 * sizes come from the view's measured width, which is 0 until the view has been measured.
 */
package com.lorretec.eweixin.portalUI.funcplugin.im;

import KK.EMessageSessionType;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorretec.common.log.Log;

public class SessionHeadIcon extends RelativeLayout {
    public final static String TAG = "SessionHeadIcon";
    /**
     * Saved from the constructor and reused to create every child view in both addChild methods.
     */
    Context context;
    EMessageSessionType sessionType = EMessageSessionType.P2P;

    public SessionHeadIcon(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here. A multi-member call restores this default background after a
     * single-member call has made it transparent.
     */
    public SessionHeadIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setBackgroundColor(Color.parseColor("#AA888888"));
    }

    /**
     * Replaces any earlier children with one image that fills the whole view. The background color
     * is left as it was.
     */
    public void addChild(int RID) {
        removeAllViews();
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        imageView.setLayoutParams(params);
        ((ImageView) imageView).setImageResource(RID);
        addView(imageView);
        invalidate();
    }

    /**
     * Rebuilds the children from scratch, and the array length picks the layout. A length of 0 or
     * more than four adds no child and only resets the background. The session type changes sizing
     * only for one member in a Discuss session and for two members in a Group session.
     */
    public void addChild(int[] memberIDs, EMessageSessionType sessionType) {
        removeAllViews();

        if (memberIDs == null ||  memberIDs.length < 0){
            Log.error(TAG, "memberIDs不合法");
            return;
        }
        android.widget.RelativeLayout.LayoutParams layoutParams;
        //只有一个头像
        if(memberIDs.length == 1){
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
            imageView.setLayoutParams(layoutParams);

            switch (sessionType){

                case Discuss:{
                    // Makes a centered square three quarters of the measured width, so a width of
                    // 100 gives 75.
                    int w = getMeasuredWidth() * 3 / 4;
                    layoutParams.width = w;
                    layoutParams.height = w;
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                }break;

                default:break;
            }
            // The cell shows a flat color placeholder. The transparent background keeps the area
            // around a Discuss cell clear.
            imageView.setImageDrawable(new ColorDrawable(Color.parseColor("#88888888")));
            setBackgroundColor(Color.TRANSPARENT);
            addView(imageView);
            invalidate();;
        }else{
            // Every count other than one gets the default background back.
            setBackgroundColor(Color.parseColor("#AA888888"));
        }

        //头像是两个的情况，平均分配成2栏
        if(memberIDs != null && memberIDs.length == 2) {
            LinearLayout linearLayout = new LinearLayout(context);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            // Only Group sessions get fixed square cells; other types keep wrap-content cells. A
            // width of 100 gives (100-8)/2 = 46 per cell, and with 2 px margins on each side the
            // two cells take 50 + 50 = 100.
            if (sessionType == EMessageSessionType.Group) {
                int width = (this.getMeasuredWidth() - 8) / 2;
                llp.width = width;
                llp.height = width;
                llp.setMargins(2, 2, 2, 2);
                llp.gravity = Gravity.CENTER;
            }
            for (int i = 0; i < memberIDs.length; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                imageView.setImageBitmap(null);
                imageView.setLayoutParams(llp);
                linearLayout.addView(imageView);
            }
            // CENTER_IN_PARENT centers the row inside this view.
            linearLayout.setLayoutParams(layoutParams);
            addView(linearLayout);
            invalidate();
        }

        if(memberIDs != null && (memberIDs.length == 3 || memberIDs.length == 4)){
            //头像是3个或4个的情况,平均分配2行
            LinearLayout parentLinearLayout = new LinearLayout(context);;
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            parentLinearLayout.setOrientation(LinearLayout.VERTICAL);//布局垂直方向

            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            //第1行
            LinearLayout line1LinearLayout = new LinearLayout(context);
            LinearLayout.LayoutParams line1LinearLayoutlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Centering each row horizontally places the single top image of a three-member avatar
            // over the middle of the bottom pair.
            line1LinearLayoutlp.gravity = Gravity.CENTER_HORIZONTAL;
            // 第2行
            LinearLayout line2LinearLayout = new LinearLayout(context);
            LinearLayout.LayoutParams line2LinearLayoutlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            line2LinearLayoutlp.gravity = Gravity.CENTER_HORIZONTAL;

            // Uses the same cell size as the Group two-member case, but here it applies to every
            // session type.
            int width = (this.getMeasuredWidth() - 8) / 2;
            llp.width = width;
            llp.height = width;
            llp.setMargins(2, 2, 2, 2);//4个数字分别是左上右下四个外边距
            llp.gravity = Gravity.CENTER;
            //根据头像列表设置具体位置
            for(int i=0; i< memberIDs.length; i++){
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(null);
                imageView.setLayoutParams(llp);
                // The last two images always go to the second row. Three members put one image on
                // top and two below; four members put two in each row.
                if(i < memberIDs.length - 2){
                    line1LinearLayout.addView(imageView);
                }else{
                    line2LinearLayout.addView(imageView);
                }
            }
            line2LinearLayout.setLayoutParams(line2LinearLayoutlp);
            line1LinearLayout.setLayoutParams(line1LinearLayoutlp);
            parentLinearLayout.addView(line1LinearLayout);
            parentLinearLayout.addView(line2LinearLayout);

            // The rows stack top to bottom, and the whole block is centered in this view.
            parentLinearLayout.setLayoutParams(layoutParams);
            addView(parentLinearLayout);
            invalidate();
        }
    }
}
