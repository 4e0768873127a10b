/*
 * Builds a vertical list popup row by row and shows it anchored to a view or at a window position.
 * The constructor creates the PopupWindow with an empty vertical LinearLayout as its content. Each
 * addView inflates a row, styles it from the current icon and line-colour settings, appends it,
 * and returns the row's clickable area for the caller to attach listeners. The show methods hide
 * the last child of the last added row before displaying, so at least one row must be added first.
 * Optional methods switch the window to full screen without outside dismissal, or bottom-align the
 * rows.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;

public class RightTopPopwindow {
    private Context context;
    private PopupWindow innerPopupWindow;
    private LinearLayout popContent;
    private int itemTextcolor=0;
    /**
     * Zero means no line colour; any non-zero value hides the icon and colours each row's
     * bottomLine in addView.
     */
    private int itemlineColor=0;
    private int paddingLeft=0;
    /**
     * Read in addView, so it must be set before rows are added; rows already added keep their icon
     * state.
     */
    boolean mIsShowIcon = false;
    /**
     * Kept from the constructor for getShowOffSet; the size change in setOutsideTouchNotCancle
     * does not update it.
     */
    private int popWindowWidth=0;

    public boolean isIsShowIcon() {
        return mIsShowIcon;
    }

    public void setIsShowIcon(boolean mIsShowIcon) {
        this.mIsShowIcon = mIsShowIcon;
    }

    /**
     * A null drawable falls back to a translucent grey ColorDrawable.
     */
    public void setBackGround(Drawable backGroundDrawable){
        if(backGroundDrawable!=null)
            innerPopupWindow.setBackgroundDrawable(backGroundDrawable);
        else
            innerPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#33333333")));
    }

    public void setItemTextColor(int itemTextcolor) {
        this.itemTextcolor = itemTextcolor;
    }

    public void setItemlineColor(int itemlineColor) {
        this.itemlineColor = itemlineColor;
    }

    /**
     * popWidth is in pixels as PopupWindow expects; outside touches dismiss the window, and being
     * focusable lets it take key input.
     */
    public RightTopPopwindow(Context context,int popWidth){
        this.context=context;
        innerPopupWindow=new PopupWindow(context);
        innerPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        innerPopupWindow.setWidth(popWidth);

        popWindowWidth=popWidth;
        popContent=new LinearLayout(context);
        popContent.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity= Gravity.CENTER;
        popContent.setLayoutParams(params);
        popContent.setGravity(Gravity.CENTER);
        innerPopupWindow.setContentView(popContent);
        innerPopupWindow.setOutsideTouchable(true);
        innerPopupWindow.setFocusable(true);
    }
    /**
     * Must follow at least one addView, since it realigns itemNameTex, the text of the last added
     * row; content height becomes MATCH_PARENT and rows gravitate to the bottom.
     */
    public void setPaddingLeft(int left,int top,int right,int bottom){
        Log.e("PopWIndow","setPaddingLeft(left:"+left+",top:"+top+",right:"+right+",bottom:"+bottom+")" );
        /**初始化popContent以占满全屏**/
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)popContent.getLayoutParams();
        params.height= ViewGroup.LayoutParams.MATCH_PARENT;
        params.width=ViewGroup.LayoutParams.WRAP_CONTENT;

        popContent.setGravity(Gravity.BOTTOM);
        itemNameTex.setGravity(Gravity.CENTER);

        popContent.setLayoutParams(params);

        float density = context.getResources().getDisplayMetrics().density;
        // The left value pads both sides and top is used as given; bottom padding is 60 dp scaled
        // by screen density, e.g. 120 px at density 2.0.
        popContent.setPadding(left, top, left, (int)(60*density));

    }

    /**
     * 要求触摸外部不解除popupwindo
     * 设定popupwindow的宽高
     */
    public void setOutsideTouchNotCancle(){
        // Full-screen, non-focusable and not outside-touchable, so taps outside do not close it
        // and the caller must call disMissPopWindow.
        innerPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        innerPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        innerPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        innerPopupWindow.setOutsideTouchable(false);
        innerPopupWindow.setFocusable(false);
    }

    /**
     * Holds the text view of the most recently added row; each addView overwrites it.
     */
    private TextView itemNameTex;
    public View addView(int itemIconId,String itemName){
        View contentView= LayoutInflater.from(context).inflate(R.layout.main_pop_item,null);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        ImageView itemIconIma=(ImageView)contentView.findViewById(R.id.pop_item_icon);
        itemIconIma.setBackgroundResource(itemIconId);
        if (mIsShowIcon){

            itemIconIma.setVisibility(View.VISIBLE);

        }else{
            itemIconIma.setVisibility(View.GONE);

        }
        itemNameTex=(TextView)contentView.findViewById(R.id.pop_item_name);
        View clickView=contentView.findViewById(R.id.contentView);
        itemNameTex.setGravity(Gravity.LEFT);
        itemNameTex.setPadding(20,0,20,0);
        itemNameTex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        itemNameTex.setTextColor(Color.BLACK);
        // State order matters: the pressed state is listed first because the first matching state
        // wins, and the empty state set matches any state, so it must come last.
        StateListDrawable drawable=new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed},new ColorDrawable(Color.GRAY));
        drawable.addState(new int[]{},new ColorDrawable(Color.parseColor("#f5f5f5")));
        clickView.setClickable(true);
        clickView.setBackgroundDrawable(drawable);
        itemNameTex.setText(itemName);
        // Rows without an icon id get an 8 dp left margin on the text instead.
        if(itemIconId<=0){
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) itemNameTex.getLayoutParams();
            lp.leftMargin = AndroidUtil.dip2px(context,8);
        }
        ImageView bottomLine = (ImageView)contentView.findViewById(R.id.bottomLine);
        // A line colour overrides mIsShowIcon and hides the icon, and adds 5 px side padding to
        // the row.
        if(itemlineColor!=0) {
            itemIconIma.setVisibility(View.GONE);
            contentView.setPadding(5,0,5,0);
           bottomLine.setBackgroundColor(itemlineColor);
        }
        popContent.addView(contentView);

        // The inner contentView area, not the inflated root, is returned; it carries the
        // pressed-state background and is the view to give a click listener.
        return clickView;
    }

    public PopupWindow showPopWindow(View view,int Xoffset,int Yoffset){
        // Casts the last row's root to LinearLayout and hides its last child; with no rows,
        // getChildAt(-1) yields null and this line throws.
        LinearLayout parent=(LinearLayout)popContent.getChildAt(popContent.getChildCount()-1);
        parent.getChildAt(parent.getChildCount()-1).setVisibility(View.GONE);
        innerPopupWindow.showAsDropDown(view,Xoffset,Yoffset);
        return innerPopupWindow;
    }

    /**
     * Positions relative to the bottom-left corner of the window that holds view, shifted by
     * Xoffset and Yoffset.
     */
    public PopupWindow showAtLocation(View view,int Xoffset,int Yoffset){
        LinearLayout parent=(LinearLayout)popContent.getChildAt(popContent.getChildCount()-1);
        parent.getChildAt(parent.getChildCount()-1).setVisibility(View.GONE);
        innerPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, Xoffset, Yoffset);
        return innerPopupWindow;
    }
    public PopupWindow showAtLocation(View view,int gravity,int Xoffset,int Yoffset){
        LinearLayout parent=(LinearLayout)popContent.getChildAt(popContent.getChildCount()-1);
        parent.getChildAt(parent.getChildCount()-1).setVisibility(View.GONE);
        innerPopupWindow.showAtLocation(view, gravity, Xoffset, Yoffset);
        return innerPopupWindow;
    }



    /**
     * Exceptions from dismissing, such as a detached window, are swallowed.
     */
    public void disMissPopWindow(){
        try{
            if(innerPopupWindow.isShowing())
                innerPopupWindow.dismiss();
        }catch(Exception e){

        }
    }


    /**
     * Returns a negative x offset for showAsDropDown that ends the popup 16 dp from the right
     * screen edge. Example: screen 1080 px, view at x 900, 16 dp = 32 px, width 400: rightMargin
     * is 180, 400 - (180 - 32) = 252, result -252, so the popup spans 648 to 1048.
     */
    public int getShowOffSet(View v){
        int[] location = new int[2] ;
        v.getLocationOnScreen(location);
        int rightMargin = AndroidUtil.getScreenWidth(context)-location[0];
        int suffixOffSet = popWindowWidth - (rightMargin - AndroidUtil.dip2px(context, 16));
        suffixOffSet = 0 - suffixOffSet;
        return suffixOffSet;

    }

}
