/*
 * Builds a full-screen popup that dims the activity and shows menu icons with labels in rows of
 * four, anchored at the bottom with a cancel button. addMenu must run before show, since show only
 * logs and returns while no window has been built. Tapping an item dismisses the window and passes
 * the item's list index to the item listener. Tapping the dimmed area or pressing back goes
 * through exit, which notifies the cancel listener and then dismisses. initPopWindow lays out the
 * grid by hand with nested LinearLayouts, while initPopWindow2 uses a GridView fed by
 * MenuGridAdapter, with taps routed through this class's onItemClick.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;

import java.util.ArrayList;

/**
 * 底部菜单pop (带有网格显示)
 */
public class BottonMenuGridPopuwindow implements AdapterView.OnItemClickListener {
    /**
     * Kept as an Activity because show anchors the popup to this activity's window decor view.
     */
    private Activity context;
    /**
     * Null until addMenu is called; each addMenu call builds a new window and replaces this
     * reference.
     */
    private PopupWindow popupWindow;

    /**
     * Either listener may be null; every call site checks before invoking it.
     */
    private OnItemClickListener onItemClickListener;
    private OnCancelListener onCancelListener;

    /***
     * 屏幕宽度(px)
     */
    private int screenWidth;
    /***
     * 屏幕高度(px)
     */
    private int screenHeight;
    private int textSize;
    /**
     * Gap in px above each grid row (20dp), also used as the GridView's vertical spacing.
     */
    private int VerticalSpacing ;
    /**
     * Left and right inset of the grid in px, computed once in the constructor.
     */
    private int leftSpacing;
    private LinearLayout popLayout;
    /**
     * Height in px of the cancel button (44dp); static but reassigned by every constructor, so it
     * holds the value from the most recently created instance.
     */
    private static int ITEM_BUTTON_HEIGHT;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    /**
     * Screen size and all spacings are measured here once, so later changes in screen size are not
     * reflected in them.
     */
    public BottonMenuGridPopuwindow(Activity context) {
        this.context = context;
        popLayout = new LinearLayout( context);
        popLayout.setOrientation( LinearLayout.VERTICAL);
        screenWidth =  context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        ITEM_BUTTON_HEIGHT =  AndroidUtil.dip2px(context, 44);
        VerticalSpacing = AndroidUtil.dip2px(context,20);
        // Four 50dp icons leave the remaining width for five gaps, halved for the outer inset;
        // e.g. 1080px wide with 50dp = 150px gives (1080 - 600) / 5 / 2 = 48px, truncated by
        // integer division.
        leftSpacing = (screenWidth - AndroidUtil.dip2px(context, 50) * 4)/ 5 / 2; //4 * 50 为图标占的空间, 5个左右边距(包括之间的)
        // Reads the user's font setting; see setFontSize for the mapping.
        setFontSize();
    }

    /**
     * 使用网格方式弹窗初始化
     * @param menuItemList 菜单列表
     */
    private void initPopWindow(ArrayList<MenuBean> menuItemList) {
        //popView为最底部的最大容器
        LinearLayout popView = new LinearLayout(context);
        // popView is the window's root and contentLayout fills it; contentLayout is where taps and
        // the dim background live.
        popView.setOrientation( LinearLayout.VERTICAL );
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams( ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT );
        popView.setLayoutParams( lp );

        //用于响应点击和自动
        LinearLayout contentLayout = new LinearLayout( context );
        LinearLayout.LayoutParams lp1=new LinearLayout.LayoutParams( ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT );
        contentLayout.setLayoutParams(lp1);
        contentLayout.setOrientation( LinearLayout.VERTICAL );

        // Any tap on contentLayout that no child consumes, such as on the dimmed area, counts as a
        // cancel and goes through exit so the cancel listener runs.
        contentLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                exit();
            }
        } );
        // Semi-transparent black overlay drawn behind the menu across the whole screen.
        contentLayout.setBackgroundColor(0x88000000);
        popView.addView(contentLayout);
        //注意要加这两句，不然menu无法监听
        popView.setFocusable( true );
        popView.setFocusableInTouchMode( true );
        popView.setBackgroundDrawable(new BitmapDrawable());//此句话是点击POPUPWINDOW之外的区域POPUPWINDOW会消失
        // 设置back按键监听
        popView.setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                // Only ACTION_DOWN is acted on, so one back press triggers exit once rather than
                // on both down and up; returning false leaves the event unconsumed.
                if ( (event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK) ) {
                    exit();
                }
                return false;
            }
        } );

        // A zero-height spacer with weight 1 takes all leftover vertical space, pushing the grid
        // and cancel button to the bottom.
        TextView spacer = new TextView(context);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams( ActionBar.LayoutParams.MATCH_PARENT, 0 );
        lp2.weight =1;
        spacer.setLayoutParams(lp2);
        contentLayout.addView(spacer);

        LinearLayout gridLayout = new LinearLayout( context) ;    //用于放含弹窗菜单
        LinearLayout.LayoutParams lp3=new LinearLayout.LayoutParams( ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);//自适应
        gridLayout.setLayoutParams(lp3);
        // The bottom padding of 20 is in raw px, unlike the dp-derived side inset.
        gridLayout.setPadding(leftSpacing,0, leftSpacing, 20);
        gridLayout.setOrientation( LinearLayout.VERTICAL );
        // The null click listener set below still marks the grid clickable, so taps on its gray
        // background are consumed there and do not reach contentLayout's exit handler.
        gridLayout.setBackgroundColor(context.getResources().getColor( R.color.bg_gray_color));
        //防止会穿
        gridLayout.setOnClickListener(null);

        int lineCount = 4;
        // Number of rows, despite the name: ceil(size / 4), e.g. 6 items give ceil(1.5) = 2 rows;
        // an empty list gives 0 rows and only the cancel button.
        int col = (int)Math.ceil( menuItemList.size() / (lineCount * 1.0f) );
        for(int i = 0; i < col; i ++){
            LinearLayout coLayout = new LinearLayout( context );
            coLayout.setOrientation( LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams( ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT );
            lp4.topMargin =VerticalSpacing;
            coLayout.setLayoutParams(lp4);
            // Every row gets four cells even when the list runs out, so the last row's items keep
            // the same column widths as full rows.
            for(int j =0; j < lineCount ; j++){
                // Flat list index of this cell, e.g. row 1, column 2 gives 1 * 4 + 2 = 6; final so
                // the click handler below can capture it.
                final int index = i * lineCount + j;
                LinearLayout itemLayout = new LinearLayout (context);
                itemLayout.setOrientation( LinearLayout.VERTICAL );
                LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams( ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT );
                // Weight 1 on each cell shares the row's spare width equally among the four cells.
                lp5.weight = 1;
                itemLayout.setLayoutParams(lp5);

                ImageView icon = new ImageView( context );
                LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams( AndroidUtil.dip2px(context,50),AndroidUtil.dip2px(context,50) ) ;
                lp6.bottomMargin = AndroidUtil.dip2px(context, 6);      //图片与下方文字间距6dp
                lp6.gravity = Gravity.CENTER_HORIZONTAL;

                icon.setLayoutParams(lp6);
                itemLayout.addView( icon );

                TextView toolName = new TextView( context );
                LinearLayout.LayoutParams lp7 = new LinearLayout.LayoutParams( ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT );
                lp7.gravity = Gravity.CENTER_HORIZONTAL;

                toolName.setLayoutParams(lp7);
                toolName.setGravity(Gravity.CENTER_HORIZONTAL);
                toolName.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 12);
                toolName.setTextColor(context.getResources()  .getColor( R.color.text_color_gray));
                toolName.setMaxWidth( AndroidUtil.dip2px( context, 60 ) );
                itemLayout.addView(toolName);

                // Cells past the end of the list stay as blank placeholders with no text, icon or
                // click handler.
                if(index < menuItemList.size()){
                    MenuBean menuBean = menuItemList.get( index );
                    toolName.setText(menuBean.menuName);
                    icon.setBackgroundResource(menuBean.normal_icon_res);
                    itemLayout.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick( View v ) {
                            // Dismissing through hide rather than exit means picking an item does
                            // not fire the cancel listener.
                            hide();
                            if(onItemClickListener!=null){
                                onItemClickListener.onItemClick( index );
                            }
                        }
                    } );
                }
                coLayout.addView(itemLayout);

            }

            gridLayout.addView(coLayout);
        }

        // Add order sets the vertical stack: spacer, then grid, then cancel button.
        contentLayout.addView(gridLayout);

        // The cancel button has no click listener of its own, so a tap on it falls through to
        // contentLayout and runs exit.
        TextView cancelBtn = new TextView(context);
        LinearLayout.LayoutParams lp4=new LinearLayout.LayoutParams( ActionBar.LayoutParams.MATCH_PARENT, ITEM_BUTTON_HEIGHT);
        lp4.gravity = Gravity.CENTER;
        cancelBtn.setLayoutParams(lp4);
        cancelBtn.setBackgroundColor(context.getResources().getColor( R.color.bg_write_color));
        cancelBtn.setGravity(Gravity.CENTER);
        cancelBtn.setText(context.getResources().getString(R.string.m04_cancel));
        cancelBtn.setTextColor(context.getResources().getColor( R.color.text_color_black));
        cancelBtn.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 18);
        // This background drawable replaces the color set a few lines above.
        cancelBtn.setBackground(context.getResources().getDrawable( R.drawable.btn_white ));
        contentLayout.addView(cancelBtn);

        // The focusable flag lets the popup take key events, which the back-key listener on
        // popView relies on.
        popupWindow = new PopupWindow( popView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true );
        popupWindow.setAnimationStyle( R.style.AnimationFade );
    }

    /**
     * Rebuilds the whole popup from the list each time; the item listener later receives indexes
     * into this list.
     */
    public void addMenu( ArrayList<MenuBean> menuItemList ){
        initPopWindow(menuItemList);
    }

    /***
     * 弹出窗口
     */
    public void show() {
        if ( null == popupWindow) {
            Log.error( "ActionSheet", "can not show ActionSheet before setProp <buttons>");
            return;
        }
        // Positioned at the bottom centre of the activity window, with the status bar height
        // passed as the y offset.
        popupWindow.showAtLocation( context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,getStatusBarHeight());
    }

    /***
     * 取消窗口 保留action
     */
    public void hide() {
        // Does nothing when no window has been built; unlike exit it never notifies the cancel
        // listener.
        if ( null != popupWindow) {
            popupWindow.dismiss();
        }
    }

    public void exit() {
        if( onCancelListener != null ){
            onCancelListener.onCancel();
        }
        hide();
    }


    private void setFontSize() {
        // Maps font style 0, 1 and 2 to 17, 19 and 21; any other value leaves textSize unchanged.
        int fontStyle = SettingModule.getInstance().getFontStyle();
        switch ( fontStyle ){
            case 0:
                textSize = 17;
                break;
            case 1:
                textSize = 19;
                break;
            case 2:
                textSize = 21;
                break;
        }
    }
    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status bar dimension by name; a lookup that finds nothing
        // returns 0, so the height stays 0.
        int resourceId = context.getResources().getIdentifier( "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
        hide();
        if(onItemClickListener!=null){
            onItemClickListener.onItemClick( position );
        }
    }

    public interface OnItemClickListener{
        /**
         * which is the zero-based index of the tapped item in the list passed to addMenu.
         */
        void onItemClick(int which);
    }

    public interface OnCancelListener{
        void onCancel();
    }


    /**
     * 使用网格方式弹窗初始化
     * @param menuItemList
     */
    private void initPopWindow2(ArrayList<MenuBean> menuItemList) {
        //popView为最底部的最大容器
        LinearLayout popView = new LinearLayout(context);
        // Same overlay, tap-to-cancel and back-key handling as initPopWindow, but with a GridView
        // in place of the hand-built rows.
        popView.setOrientation( LinearLayout.VERTICAL );
        popView.setLayoutParams(new LinearLayout.LayoutParams( ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT  ));

        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams( 0, 0 );

        //用于响应点击和自动
        LinearLayout contentLayout = new LinearLayout( context );
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT );
        contentLayout.setLayoutParams(lp );
        contentLayout.setOrientation( LinearLayout.VERTICAL );

        contentLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                exit();
            }
        } );
        contentLayout.setBackgroundColor(0x88000000);
        popView.addView(contentLayout);
        //注意要加这两句，不然menu无法监听
        popView.setFocusable( true );
        popView.setFocusableInTouchMode( true );
        popView.setBackgroundDrawable(new BitmapDrawable());//此句话是点击POPUPWINDOW之外的区域POPUPWINDOW会消失
        // 设置back按键监听
        popView.setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                if ( (event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK) ) {
                    exit();
                }
                return false;
            }
        } );

        TextView spacer = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ActionBar.LayoutParams.MATCH_PARENT, 0 );
        params.weight =1;
        spacer.setLayoutParams(params);
        contentLayout.addView(spacer);

        LinearLayout gridLayout = new LinearLayout( context) ;    //用于放含弹窗菜单
        LinearLayout.LayoutParams grid_params=new LinearLayout.LayoutParams( ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);//自适应
        gridLayout.setLayoutParams(grid_params);
        gridLayout.setOrientation( LinearLayout.VERTICAL );
        gridLayout.setBackgroundColor(context.getResources().getColor( R.color.bg_gray_color));
        //弹窗内容布局
        GridView gridView = new GridView( context );
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT );
        gridParams.topMargin =VerticalSpacing;
        // Mixes units: 20dp converted to px minus 20 raw px, e.g. 60 - 20 = 40px when 20dp is
        // 60px.
        gridParams.bottomMargin = VerticalSpacing -20; //底部的margin不应该那么多
        gridParams.leftMargin = gridParams.rightMargin = leftSpacing;
        gridView.setLayoutParams( gridParams );
        gridView.setCacheColorHint( context.getResources().getColor( R.color.transparency ) );
        // The GridView wraps items into rows of four itself, so no row count is computed here.
        gridView.setNumColumns( 4 );
        gridView.setVerticalSpacing( VerticalSpacing );
        // An empty drawable as selector means no pressed or focus highlight is drawn over items.
        gridView.setSelector( new BitmapDrawable() );
        MenuGridAdapter menuGridAdapter = new MenuGridAdapter( context ,menuItemList );
        gridView.setAdapter(menuGridAdapter);
        // Item taps go to this class's onItemClick, which hides the window and reports the
        // position.
        gridView.setOnItemClickListener(this);
        gridLayout.addView(gridView);

        TextView cancelBtn = new TextView(context);
        LinearLayout.LayoutParams btn_params=new LinearLayout.LayoutParams( ActionBar.LayoutParams.MATCH_PARENT, ITEM_BUTTON_HEIGHT);
        btn_params.gravity = Gravity.CENTER;
        cancelBtn.setLayoutParams(btn_params);
        cancelBtn.setBackgroundColor(context.getResources().getColor( R.color.bg_write_color));
        cancelBtn.setGravity(Gravity.CENTER);
        cancelBtn.setText(context.getResources().getString(R.string.m04_cancel));
        cancelBtn.setTextColor(context.getResources().getColor( R.color.text_color_black));
        cancelBtn.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 18);
        cancelBtn.setBackground(context.getResources().getDrawable( R.drawable.btn_corner_white_selector ));
        // Here the cancel button sits inside gridLayout, so it shares the gray block with the
        // grid; with no listener of its own, a tap on it reaches contentLayout's exit.
        gridLayout.addView(cancelBtn);

        contentLayout.addView(gridLayout);

        popupWindow = new PopupWindow( popView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true );
        popupWindow.setAnimationStyle( R.style.AnimationFade );
    }



    /**
     * GridView自定义适配器
     */
    class MenuGridAdapter extends BaseAdapter{
        /**
         * Replaced by the constructor with the caller's list reference, so the adapter reads the
         * same list object the caller holds.
         */
        ArrayList<MenuBean> menuItemList = new ArrayList<MenuBean>();
        private Context context;

        public MenuGridAdapter(Context context, ArrayList<MenuBean> menuItemList){
            this.context = context;
            this.menuItemList = menuItemList;
        }
        @Override
        public int getCount() {
            return menuItemList.size();
        }

        @Override
        public Object getItem( int position ) {
            return menuItemList.get(position);
        }

        @Override
        public long getItemId( int position ) {
            // The id is just the position, matching the index onItemClick reports.
            return position;
        }

        @Override
        public View getView( int position, View convertView, ViewGroup parent ) {
            View rowView = convertView;
            ViewHolder holder;
            // A fresh row inflates grid_tools and caches its two child views in a ViewHolder tag;
            // a recycled row reuses the cached views without further lookups.
            if(rowView == null){
                rowView = View.inflate( context, R.layout.grid_tools,null );
                holder = new ViewHolder();
                holder.mToolNameTV = (TextView)rowView.findViewById( R.id.tv_tools_name );
                holder.mToolImage = (ImageView)rowView.findViewById( R.id.iv_tools_image );
                rowView.setTag(holder);
            }else{
                holder = (ViewHolder)rowView.getTag();
            }
            // The divider is hidden on every bind, for new and recycled rows alike.
            rowView.findViewById( R.id.toolline ).setVisibility( View.GONE );//隐藏分界线

            MenuBean menuItem = menuItemList.get(position);

            // The casts require the image and name views to sit directly in a RelativeLayout
            // within grid_tools; the params are edited in place to force a 50dp square icon.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mToolImage.getLayoutParams();
            params.height = AndroidUtil.dip2px( context, 50);
            params.width = params.height;

            //重置TextView的style参数
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) holder.mToolNameTV.getLayoutParams();
            params1.topMargin = AndroidUtil.dip2px( context, 6 );
            params1.bottomMargin = 0;
            holder.mToolNameTV.setMaxWidth( AndroidUtil.dip2px( context, 60 ));

            // Recycled rows get both icon and text overwritten here, so no value from a previous
            // position remains.
            holder.mToolImage.setImageDrawable( context.getResources().getDrawable( menuItem.normal_icon_res ));
            holder.mToolNameTV.setText( menuItem.menuName );
            return rowView;
        }
        class ViewHolder{
            public ImageView mToolImage;//应用图标
            public TextView mToolNameTV;//应用名字
        }
    }
}
