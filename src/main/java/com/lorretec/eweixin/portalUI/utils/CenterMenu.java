/*
 * Builds and shows a modal menu: a screen-sized popup with a translucent dark backdrop and a
 * centered 290dp card holding an optional title, a divider and one tappable row per string.
 * Callers construct it with an Activity, optionally call setTitle and setOnItemClickListener, then
 * call generateMenu, which builds a new view tree and a new PopupWindow on every call. A row tap
 * passes that row's index to the listener and closes the popup; a tap on the backdrop only closes
 * it. Title and row text size comes from the font-style setting, read once in the constructor.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.portal.setting.SettingModule;

public class CenterMenu {
    /**
     * The first row tap uses this listener and then sets it to null, so it must be set again
     * before each generateMenu if rows should respond.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener( OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        public void onItemClick(int index );
    }
    private Activity context;
    private PopupWindow alertWindow;
    /**
     * Text size in dp for title and rows, fixed by setFontSize at construction; a later change to
     * the setting only affects new instances.
     */
    private int textSize ;
    private String titleName;
    public CenterMenu(Activity context){
        this.context = context;
        // Default title comes from resources; setTitle(null) makes generateMenu hide the title
        // view instead.
        titleName = context.getResources().getString( R.string.m01_login_login_prompt);
        setFontSize();
    }

    public void setTitle( String name ){
        this.titleName = name;
    }

    public void generateMenu( String[] menuItems ){
        RelativeLayout popView = new RelativeLayout(context);
        // Black with alpha 0xaa, so the screen behind stays partly visible.
        popView.setBackgroundColor(Color.parseColor("#aa000000"));
        popView.setLayoutParams( new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        // The backdrop fills the popup, so a tap outside the card closes the menu without
        // notifying the listener.
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertWindow.dismiss();
            }
        });
        // The card is 290dp wide with wrapped height, and CENTER_IN_PARENT puts it in the middle
        // of the backdrop.
        RelativeLayout.LayoutParams pp = new RelativeLayout.LayoutParams( AndroidUtil.dip2px( context,290), RelativeLayout.LayoutParams.WRAP_CONTENT);
        pp.addRule( RelativeLayout.CENTER_IN_PARENT );
        int maxWidth = context.getResources().getDisplayMetrics().widthPixels - 190 - 60;
        // 生成弹出列表框
        LinearLayout mainLine = new LinearLayout( context );
        mainLine.setBackground( context.getResources().getDrawable( R.drawable.white_round_background ));
        mainLine.setOrientation( LinearLayout.VERTICAL );

        // 生成标题栏
        LinearLayout titleLine = new LinearLayout( context );
        titleLine.setOrientation( LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLine.setLayoutParams( params );

        //标题文字
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = AndroidUtil.dip2px( context ,17 );
        titleParams.topMargin = AndroidUtil.dip2px( context ,5 );
        titleParams.bottomMargin = AndroidUtil.dip2px( context ,5 );
        titleParams.gravity = Gravity.CENTER_VERTICAL;
        TextView titleTextView = new TextView( context );
        titleTextView.setLayoutParams( titleParams );
        // A null title becomes an empty string and its view is set GONE, so no blank header takes
        // space; the divider below is still added.
        if( titleName == null ){
            titleName = "" ;
            titleTextView.setVisibility( View.GONE );
        } else {
            titleTextView.setVisibility( View.VISIBLE );
        }
        titleTextView.setText( titleName );
        titleTextView.setTextSize( TypedValue.COMPLEX_UNIT_DIP, textSize );
        titleTextView.setTextColor( context.getResources().getColor( R.color.main_app_color ) );
        titleTextView.setGravity( Gravity.LEFT |Gravity.CENTER_VERTICAL  );
        titleLine.addView( titleTextView );

        mainLine.addView( titleLine );

        // 标题下划线
        TextView dividerLine = new TextView( context );
        dividerLine.setBackgroundColor(context.getResources().getColor( R.color.divider_color ));
        // The divider is a full-width TextView 1px high with only a background colour.
        mainLine.addView( dividerLine , LinearLayout.LayoutParams.MATCH_PARENT ,1);

        //生成每行项
        for( int i=0 ; i < menuItems.length ; i ++ ){
            // A per-iteration copy, because the click listener can only capture an effectively
            // final local.
            int  index  = i;
            LinearLayout customLine = new LinearLayout( context );
            customLine.setOrientation( LinearLayout.VERTICAL );
            LinearLayout.LayoutParams customParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            customParams.gravity = Gravity.CENTER_VERTICAL;
            customLine.setLayoutParams(customParams);

            //选项文字
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentParams.setMargins(AndroidUtil.dip2px( context ,17 ),AndroidUtil.dip2px( context ,15 ),AndroidUtil.dip2px( context ,15 ),AndroidUtil.dip2px( context ,15 ));
            TextView contentTextView = new TextView( context );
            contentTextView.setText( menuItems[i] );
            contentTextView.setLayoutParams( contentParams );
            contentTextView.setTextSize( TypedValue.COMPLEX_UNIT_DIP, textSize  );
            contentTextView.setTextColor( Color.parseColor("#000000"));
            contentTextView.setGravity( Gravity.CENTER );
            customLine.addView(contentTextView);
            customLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener a row tap does nothing, and the popup also stays open.
                    if( onItemClickListener != null ){
                        onItemClickListener.onItemClick( index );
                        // Clearing the listener before dismissing makes a second quick tap a
                        // no-op, so each menu reports at most one index.
                        onItemClickListener = null ;
                        alertWindow.dismiss();
                    }
                }
            });
            mainLine.addView( customLine );

            // 下划线
            TextView dividerLine1 = new TextView( context );
            dividerLine1.setBackgroundColor(context.getResources().getColor( R.color.divider_color ));
            // Dividers go only between rows: three items get two dividers, one item gets none.
            if( i < menuItems.length - 1)
                mainLine.addView( dividerLine1 , LinearLayout.LayoutParams.MATCH_PARENT ,1);
        }

        mainLine.setLayoutParams( pp );

        popView.addView( mainLine );



        // Screen-sized and focusable, so the popup covers the Activity and takes input while open;
        // the transparent ColorDrawable lets the backdrop colour show through.
        alertWindow = new PopupWindow(popView, DeviceInfo.getScreenWidth(), DeviceInfo.getScreenHeight(),true);
        alertWindow.setBackgroundDrawable(new ColorDrawable(0));
        alertWindow.setFocusable(true);
        alertWindow.setOutsideTouchable(true);

        if (!alertWindow.isShowing()) {
            alertWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    /**
     * Maps font style 0, 1 and 2 to 16, 18 and 20dp; any other value leaves textSize at its int
     * default of 0.
     */
    private void setFontSize(){
        int defaultSize = 16;
        switch (SettingModule.getInstance().getFontStyle()) {
            case 0:
                textSize = defaultSize;
                break;
            case 1:
                textSize = 18;
                break;
            case 2:
                textSize = 20;
                break;
        }
    }
}
