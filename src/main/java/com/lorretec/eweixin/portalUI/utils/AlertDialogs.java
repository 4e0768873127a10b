/*
 * Builds modal popup dialogs from one inflated layout: the setters store the title, message,
 * button text, starting edit text and listeners, and show() or showNoMsg() read them while
 * building the view, so the setters must be called first. show() displays a message with one or
 * two buttons, or a prompt with an emoji-aware edit box, and keeps its window in a field that
 * later calls reuse. showNoMsg() shows only a title row and one left-aligned button in a new
 * window on each call. The sure and cancel buttons report to OnButtonListenner and then dismiss
 * the window.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;

public class AlertDialogs
{

    private Context             context;
    private String              title;
    private String              message;
    private String              sureBtnText;
    /**
     * Starts empty so the edit box in show() opens blank unless setEditText was called beforehand.
     */
    private String              editText       = "";
    // 用于自定义title的监听事件
    private OnTilteClickListenner tilteListenner;
    /**
     * show() creates this window only once, with the first content view it inflates. Later calls
     * reuse the same window and give it the newly inflated view when it is not showing.
     */
    PopupWindow alertWindow;
    /**
     * Only takes effect in show() when the measured message is wider than the available width; the
     * text is then cut to one line with an ellipsis.
     */
    private boolean             msgSingleLine = false;

    public void setTitle( String title )
    {
        this.title = title;
    }

    public void setMessage( String message )
    {
        this.message = message;
    }

    /**
     * Same as setMessage(String), and also chooses whether a long message is cut to one ellipsized
     * line in show().
     */
    public void setMessage( String message, boolean msgSingleLine )
    {
        this.message = message;
        this.msgSingleLine = msgSingleLine;
    }

    /**
     * Read only by show() when the edit box is requested, where it is passed through
     * FaceModule.convertStringNew before being placed in the box.
     */
    public void setEditText( String edittext )
    {
        this.editText = edittext;
    }

    public interface OnButtonListenner
    {
        void onSureListener( String msg );

        void onCancleListener();
    }

    /**
     * Only showNoMsg() uses it, making the title row clickable; the window is dismissed after
     * onClick runs.
     */
    public interface OnTilteClickListenner
    {
        void onClick();

    }

    /**
     * The context is used to inflate the layout, read display metrics and convert emoji text.
     */
    public AlertDialogs( Context context )
    {
        this.context = context;
    }

    private OnButtonListenner listenner;

    public void setOnSureListenner( OnButtonListenner listenner )
    {
        this.listenner = listenner;
    }

    public void setSureBtnText( String sureBtnText )
    {
        this.sureBtnText = sureBtnText;
    }

    public void setTilteListenner( OnTilteClickListenner tilteListenner )
    {
        this.tilteListenner = tilteListenner;
    }

    boolean showing;
    /**
     * Text last handled by the watcher in show(); the watcher's own setText fires onTextChanged
     * again, and this match makes that second call return instead of looping.
     */
    String lastStr;

    /**
     * @param isShowOneBtn
     *            是否只显示确定按钮
     * @param isShowEditText
     *            是否显示编辑框
     */
    public PopupWindow show( View view, boolean isShowOneBtn, boolean isShowEditText )
    {

        // Inflated again on every call, so the findViewById lookups and listeners below always
        // belong to this new view.
        View contentView = View.inflate( context, R.layout.alerdialog_bg, null );

        final TextView msgTilte = (TextView) contentView.findViewById( R.id.alert_title );
        TextView msgHintContent = (TextView) contentView.findViewById( R.id.alert_hit_msg );
        TextView msgContent = (TextView) contentView.findViewById( R.id.alert_msg );
        Button sure = (Button) contentView.findViewById( R.id.btn_sure );
        Button cancle = (Button) contentView.findViewById( R.id.btn_cancle );
        ImageView centerImage = (ImageView) contentView.findViewById( R.id.bottomCenterLine );

        final EditText sendMessage = (EditText) contentView.findViewById( R.id.alert_edit_msg );
        // In edit mode the message moves to the hint view above the box, and the plain message
        // view is hidden.
        if ( isShowEditText ) {
            msgContent.setVisibility( View.GONE );
            msgHintContent.setText( message );
            msgHintContent.setVisibility( View.VISIBLE );
            SpannableString sn = FaceModule.convertStringNew( context, editText );
            sendMessage.setText( sn );
            sendMessage.setVisibility( View.VISIBLE );
        } else {
            msgContent.setVisibility( View.VISIBLE );
            msgHintContent.setVisibility( View.GONE );
            sendMessage.setVisibility( View.GONE );
        }

        // Each change is converted again by FaceModule and written back into the box.
        sendMessage.addTextChangedListener( new TextWatcher()
        {

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count )
            {
                String str = s.toString();
                if ( str.equals( lastStr ) ) {
                    return;
                }
                lastStr = str;
                // setText replaces the whole content, so the cursor index is read first and
                // restored afterwards, keeping typing at the same spot.
                int cursorIndex = FaceModule.getCursorIndex( sendMessage );
                SpannableString ssz = FaceModule.convertStringNew( context, str );
                sendMessage.setText( ssz );
                FaceModule.moveCursorToIndex( sendMessage, cursorIndex );

            }

            @Override
            public void afterTextChanged( Editable s )
            {
            }

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after )
            {
            }
        } );
        // ============== 设置点击背景效果 start ====================

        StateListDrawable sureDrawable = new StateListDrawable();

        // StateListDrawable picks the first state set that matches, so the pressed entry must come
        // before the empty set, which matches every state.
        sureDrawable.addState( new int[] { android.R.attr.state_pressed }, new ColorDrawable(
                Color.parseColor( "#bb000000" ) ) );
        sureDrawable.addState( new int[] {}, new ColorDrawable( Color.parseColor( "#00000000" ) ) );

        // Cancel gets its own drawable rather than sharing the sure button's instance.
        StateListDrawable cancleDrawable = new StateListDrawable();
        cancleDrawable.addState( new int[] { android.R.attr.state_pressed }, new ColorDrawable(
                Color.parseColor( "#bb000000" ) ) );
        cancleDrawable.addState( new int[] {}, new ColorDrawable( Color.parseColor( "#00000000" ) ) );

        cancle.setBackgroundDrawable( cancleDrawable );
        sure.setBackgroundDrawable( sureDrawable );
        // ================== end ===============================
        // 只有确定按钮 调整高度
        if ( isShowOneBtn ) {
            // Converts 40 dp to pixels: at density 3.0 the button is 120 px high.
            sure.setHeight( (int) ( 40 * context.getResources().getDisplayMetrics().density ) );
            cancle.setVisibility( View.GONE );
            centerImage.setVisibility( View.GONE );
        }
        else {
            centerImage.setVisibility( View.VISIBLE );
            cancle.setVisibility( View.VISIBLE );
        }
        // The message is rendered as HTML, but the width check below measures the raw string, tags
        // included.
        msgContent.setText( Html.fromHtml( message ) );
        msgTilte.setText( title );

        // Width of the message drawn on one line, in pixels, using this view's text paint.
        float length = msgContent.getPaint().measureText( message );
        // Screen width minus 250 px: on a 1080 px wide screen this gives 830, and the window below
        // is 870 px wide.
        int width = context.getResources().getDisplayMetrics().widthPixels - 190 - 60;

        // A message that fits on one line is centred; a longer one is aligned top-left and may be
        // cut to one line.
        if ( length <= width ) {
            msgContent.setGravity( Gravity.CENTER );
        }
        else {
            msgContent.setGravity( Gravity.TOP | Gravity.LEFT );
            if ( msgSingleLine ) {
                msgContent.setSingleLine();
                msgContent.setEllipsize( TextUtils.TruncateAt.valueOf( "END" ) );
            }
        }

        // The first call builds the focusable window at width + 40. On later calls the new view is
        // installed only when the window is hidden.
        if (alertWindow == null) {
        alertWindow = new PopupWindow( contentView, width + 40,
        LayoutParams.WRAP_CONTENT, true );
        } else if ( !alertWindow.isShowing() ) {
            alertWindow.setContentView( contentView );
        }

        // While the window is still showing it is returned unchanged; the view inflated on this
        // call is not used.
        if ( alertWindow.isShowing() ) {
            return alertWindow;
        }

        // Sends the trimmed text of the edit box, which also exists when hidden, so in plain
        // message mode the listener gets that hidden box's text.
        sure.setOnClickListener( new OnClickListener()
        {

            @Override
            public void onClick( View v )
            {
                if ( listenner != null )
                    listenner.onSureListener( sendMessage.getText().toString().trim() );
                // Dismisses the shared window field, not a copy captured for this call.
                alertWindow.dismiss();
            }
        } );
        cancle.setOnClickListener( new OnClickListener()
        {

            @Override
            public void onClick( View v )
            {
                if ( listenner != null )
                    listenner.onCancleListener();
                alertWindow.dismiss();
            }
        } );
        alertWindow.setFocusable( true );
        alertWindow.setOutsideTouchable( true );

        // The window is shown centred on the screen containing the given view.
        if ( !alertWindow.isShowing() )
            alertWindow.showAtLocation( view, Gravity.CENTER, 0, 0 );

        return alertWindow;
    }

    public PopupWindow showNoMsg( View view, String sureName )
    {

        // Uses the same layout as show() but hides the message, hint, edit box, top button line,
        // cancel button and centre divider, leaving the title and one button.
        View contentView = View.inflate( context, R.layout.alerdialog_bg, null );

        final TextView msgTilte = (TextView) contentView.findViewById( R.id.alert_title );
        TextView msgHintContent = (TextView) contentView.findViewById( R.id.alert_hit_msg );
        TextView msgContent = (TextView) contentView.findViewById( R.id.alert_msg );
        Button sure = (Button) contentView.findViewById( R.id.btn_sure );
        Button cancle = (Button) contentView.findViewById( R.id.btn_cancle );
        ImageView centerImage = (ImageView) contentView.findViewById( R.id.bottomCenterLine );
        ImageView buttonTop = (ImageView) contentView.findViewById( R.id.button_top_line );

        final EditText sendMessage = (EditText) contentView.findViewById( R.id.alert_edit_msg );

        msgContent.setVisibility( View.GONE );
        msgHintContent.setVisibility( View.GONE );
        sendMessage.setVisibility( View.GONE );
        buttonTop.setVisibility( View.GONE );
        cancle.setVisibility( View.GONE );
        centerImage.setVisibility( View.GONE );

        // ============== 设置点击背景效果 start ====================

        StateListDrawable sureDrawable = new StateListDrawable();

        sureDrawable.addState( new int[] { android.R.attr.state_pressed }, new ColorDrawable(
                Color.parseColor( "#bb000000" ) ) );
        sureDrawable.addState( new int[] {}, new ColorDrawable( Color.parseColor( "#00000000" ) ) );

        // Used only as the title row's background when a title listener is set.
        StateListDrawable tilteDrawable = new StateListDrawable();
        tilteDrawable.addState( new int[] { android.R.attr.state_pressed }, new ColorDrawable(
                Color.parseColor( "#bb000000" ) ) );
        tilteDrawable.addState( new int[] {}, new ColorDrawable(
                Color.parseColor( "#00000000" ) ) );

        sure.setBackgroundDrawable( sureDrawable );
        // 50 dp in pixels, e.g. 100 px at density 2.0; it sets the button height and, scaled, the
        // title height.
        float buttonHeight = 50 * context.getResources().getDisplayMetrics().density;
        // ================== end ===============================
        sure.setHeight( (int) buttonHeight );
        sure.setPadding( 30, 0, 0, 0 );
        sure.setGravity( Gravity.CENTER_VERTICAL | Gravity.LEFT );// 左边居中

        // 没有自定义显示按钮字就显示默认值
        if ( sureBtnText == null ) {
            sure.setText( sureName );
        }
        else {
            msgTilte.setTextColor( Color.parseColor( "#ffffff" ) );

            // The cast applies before the multiply, so at 100 px this gives 100 * 5 / 7 = 71 px
            // with integer division.
            msgTilte.setHeight( (int) buttonHeight * 5 / 7 );

            msgTilte.setPadding( 50, 0, 0, 0 );
            msgTilte.setTextSize( TypedValue.COMPLEX_UNIT_SP, 15 );

            sure.setText( sureBtnText );
            sure.setPadding( 50, 0, 0, 0 );
        }

        msgTilte.setText( title );

        // Screen width minus 230 px, with 40 added back for the window: on a 1080 px screen the
        // window is 890 px wide.
        int width = context.getResources().getDisplayMetrics().widthPixels - 190 - 40;
        // A new local window on every call; the alertWindow field used by show() is left
        // unchanged.
        final PopupWindow alertWindow = new PopupWindow( contentView, width + 40,
                LayoutParams.WRAP_CONTENT, true );

        // Casts the title's parent to LinearLayout, so the layout must give the title that parent.
        // The whole row then becomes the click target.
        if ( tilteListenner != null ) {
            LinearLayout layout = (LinearLayout) msgTilte.getParent();
            layout.setBackgroundDrawable( tilteDrawable );
            layout.setOnClickListener( new OnClickListener()
            {

                @Override
                public void onClick( View v )
                {
                    tilteListenner.onClick();
                    alertWindow.dismiss();
                }
            } );
        }

        // The edit box is hidden here, so the listener receives the trimmed text of that hidden
        // box.
        sure.setOnClickListener( new OnClickListener()
        {

            @Override
            public void onClick( View v )
            {
                if ( listenner != null )
                    listenner.onSureListener( sendMessage.getText().toString().trim() );
                alertWindow.dismiss();
            }
        } );
        cancle.setOnClickListener( new OnClickListener()
        {

            @Override
            public void onClick( View v )
            {
                if ( listenner != null )
                    listenner.onCancleListener();
                alertWindow.dismiss();
            }
        } );
        alertWindow.setFocusable( true );
        alertWindow.setOutsideTouchable( true );
        // Gives the window a fully transparent background so only the inflated layout is drawn.
        alertWindow.setBackgroundDrawable( new ColorDrawable( Color.parseColor( "#00000000" ) ) );
        // The window was just created, so it is never showing yet and is always shown here,
        // centred vertically.
        if ( !alertWindow.isShowing() )
            alertWindow.showAtLocation( view, Gravity.CENTER_VERTICAL, 0, 0 );

        return alertWindow;
    }
}
