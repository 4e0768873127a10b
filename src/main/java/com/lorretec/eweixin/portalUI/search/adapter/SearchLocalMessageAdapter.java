/*
 * Shows one row per locally found chat message. For each row, getView finds the message's session
 * through ChatModule and reuses or inflates the row through ViewHolder. It then picks an icon from
 * the session type and builds a title from the sender and department. It sets the send time
 * through getTimeStr, which follows the current app language, and puts a keyword-highlighted
 * excerpt of the message content in the record line. The list, context and keyword come in through
 * the superclass constructor, and the size strategies run last, after every view has its content.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import KK.EMessageSessionType;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;
import com.lorretec.eweixin.util.TimeUtil;

import java.util.List;

/**
 * 本地消息搜索结果使用的适配器
 */
public class SearchLocalMessageAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl< ChatSessionMessage >
{


    /**
     * The list is raw, not typed, and is handed to the superclass with the context and keyword;
     * getView reads them back through the inherited mList, mContext and keyword.
     */
    public SearchLocalMessageAdapter( Context context , List searchResultList , String keyword )
    {
       super(context, searchResultList, keyword);
    }

    /**
     * Holds the child views found once per inflated row; it is stored as the row's tag so a
     * recycled row skips the findViewById calls.
     */
    public static class ViewHolder
    {
        public ImageView icon;
        public TextView message_title;
        public TextView message_record;
        public TextView message_time;
        public RelativeLayout itemMain;
        public View mV_div;
        public View mV_last_div;
    }

    @Override
    public View getView( int position , View convertView , ViewGroup parent )
    {
        ChatSessionMessage chatSessionVo = mList.get( position);

        // The icon depends on the session rather than on the message alone, so the session is
        // looked up by the message's local session id.
        ChatSession session = ChatModule.getInstance().getSessionInfo( chatSessionVo.localSessionId );

        ViewHolder   holder;
        // A row is inflated only when the list has none to recycle. Every row is created in this
        // branch, so the tag read in the else branch is always a ViewHolder.
        if( convertView == null )
        {
            holder = new ViewHolder();
            convertView = View.inflate( mContext , R.layout.message_local_search_result_item, null );

            holder.message_title = (TextView) convertView.findViewById( R.id.message_title );
            holder.message_record = (TextView) convertView.findViewById( R.id.message_record );
            holder.message_time = (TextView) convertView.findViewById( R.id.chat_time );
            holder.itemMain = (RelativeLayout) convertView.findViewById( R.id.item_main_layout );
            holder.icon = (ImageView) convertView.findViewById( R.id.chat_item_head_pic );
            holder.mV_div = convertView.findViewById( R.id.item_divider );
            holder.mV_last_div = convertView.findViewById( R.id.item_divider_last );

            convertView.setTag( holder );
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the last row shows the closing divider. With 5 results, position 4 shows
        // mV_last_div and positions 0 to 3 show mV_div. Both visibilities are set on every call
        // because a recycled row keeps the state of the position it last showed.
        if( position ==getCount()-1 ){
            holder.mV_div.setVisibility( View.GONE );
            holder.mV_last_div.setVisibility( View.VISIBLE );
        }else{
            holder.mV_div.setVisibility( View.VISIBLE );
            holder.mV_last_div.setVisibility( View.GONE );
        }

        // bm stays null for any session type the switch does not list.
        Bitmap bm = null;
        switch( session.sessionType )
        {
            case P2P:
                //与自己的会话显示“我的电脑”图标
                if( session.typeId == UserManager.getInstance().getCurrUserID() && session.sessionType == EMessageSessionType.P2P )
                {
                    BitmapDrawable bd = (BitmapDrawable) mContext.getResources().getDrawable( R.drawable.computer_icon );
                    bm = bd.getBitmap();
                }
                else
                {
                    bm = ContactModule.getInstance().getPersonIcon( session.typeId, session.typeName );
                }
                break;
            case Group:
            case Discuss:
                // Each result here is a single message, so group and discuss sessions show the
                // sender's person icon rather than a group icon.
                bm = ContactModule.getInstance().getPersonIcon( chatSessionVo.senderId , chatSessionVo.senderName );
                break;
            case Broadcast:
                bm = BitmapFactory.decodeResource( mContext.getResources() , R.drawable.broadcast_icon );
                break;
        }
        holder.icon.setImageBitmap( bm );
        // The title joins sender and department with a hyphen: sender "A" in department "Sales"
        // gives "A-Sales". When getDepartment returns null, the title is the sender name alone.
        int senderDetpId = chatSessionVo.senderDepartment;
        String senderDeptName;

        DeptInfo deptInfo = ContactModule.getInstance().getDepartment( senderDetpId );

        if( deptInfo != null )
        {
            senderDeptName = chatSessionVo.senderName + "-" + deptInfo.departmentName;
        }
        else
        {
            senderDeptName = chatSessionVo.senderName;
        }

        holder.message_title.setText( senderDeptName );

        // sendTime is a long in seconds, so 1,700,000,000 s becomes 1,700,000,000,000 ms.
        holder.message_time.setText( getTimeStr( chatSessionVo.sendTime * 1000 ) );

        // The content objects are first flattened into one string. cutpostropheSting then trims
        // that string around the keyword, and getBrightText marks the keyword inside the excerpt.
        String cutpostropheSting = TextHigBrightUtils.cutpostropheSting( keyword ,
                ChatSessionMessage.getContentFromContentObjecList( mContext , (List) chatSessionVo.contentObjList ) ,
                6 );
        SpannableString brightText = TextHigBrightUtils.getBrightText( mContext , keyword , cutpostropheSting );
        holder.message_record.setText( brightText );

        //按屏幕分辨率刷新TextView最佳大小
        BaseRefreshStrategy refreshStrategy = new TextSizeStrategy(17);
        BaseRefreshStrategy refreshStrategy2 = new TextSizeStrategy(13);
        refreshStrategy.refreshSelf(holder.message_title);
        refreshStrategy2.refreshSelf(holder.message_record);
        //按屏幕分辨率刷新ImageView最佳大小
        BaseRefreshStrategy refreshStrategy1 = new ImageSizeStrategy(40);
        refreshStrategy1.refreshSelf(holder.icon);
        //按屏幕分辨率刷新RelativeLayout最佳大小
        BaseRefreshStrategy refreshStrategy4=new LayoutSizeStrategy(0,60,64,72);
        refreshStrategy4.refreshSelf(holder.itemMain);



        return convertView;
    }

    //根据当前的语言显示本地的时间
    String getTimeStr( long time )
    {
        // Only en uses the English formatter; zh_cn and any other language fall back to
        // compareTime. The argument must be in milliseconds, as getView converts before calling.
        LanguageManager.Language currentLanguage = LanguageManager.getInstance().getCurrLanguage();
        String timeStr;
        switch( currentLanguage )
        {
            case zh_cn:
                timeStr = TimeUtil.compareTime( time );
                break;
            case en:
                timeStr = TimeUtil.compareTimeEnglish( time );
                break;
            default:
                timeStr = TimeUtil.compareTime( time );
                break;
        }
        return timeStr;
    }
}
