/*
 * Shows one row per chat session that has messages matching the search keyword. getView reuses or
 * inflates a row through ViewHolder and picks an icon from the session type, using ChatGroupModule
 * group icons for Group and Discuss sessions. It titles the row with the session name. When a
 * session has several matches, the record line is a summary built from a string resource with the
 * match count and keyword. With one match, it shows a keyword-highlighted excerpt of that message.
 * The size strategies run last, after the content is set.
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
import com.lorretec.eweixin.portal.chat.ChatSessionSearchVO;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;

import java.util.List;

/**
 * 搜索消息使用的适配器
 */
public class SearchMessageAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<ChatSessionSearchVO>
{


    /**
     * The list, context and keyword go to the superclass; getView reads them through the inherited
     * mList, mContext and keyword.
     */
    public SearchMessageAdapter( Context context , List<ChatSessionSearchVO> searchResultList , String keyword )
    {
        super(context, searchResultList, keyword);
    }

    /**
     * Cached child views of one row, kept as the row's tag for reuse.
     */
    public static class ViewHolder
    {
        public ImageView icon;
        public TextView message_title;
        public TextView message_record;
        public RelativeLayout itemMain;
        public View mV_div;
        public View mV_last_div;
    }

    @Override
    public View getView( int position , View convertView , ViewGroup parent )
    {
        ChatSessionSearchVO chatSessionVo = mList.get( position );

        ViewHolder   holder =null ;
         // Each row is inflated in this branch, so a recycled convertView always carries a
         // ViewHolder tag.
         if( convertView == null )
        {
            holder = new ViewHolder();
            convertView = View.inflate( mContext , R.layout.message_search_result_item, null );
            holder.message_title = (TextView) convertView.findViewById( R.id.message_title );
            holder.message_record = (TextView) convertView.findViewById( R.id.message_record );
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

        // The last row shows the closing divider and every other row shows the inner one. Both are
        // set on each call so that recycled rows do not keep stale visibility.
        if( position ==getCount()-1 ){
            holder.mV_div.setVisibility( View.GONE );
            holder.mV_last_div.setVisibility( View.VISIBLE );
        }else{
            holder.mV_div.setVisibility( View.VISIBLE );
            holder.mV_last_div.setVisibility( View.GONE );
        }



        // bm stays null for any session type the switch does not list.
        Bitmap bm = null;
        switch( chatSessionVo.sessionType )
        {
            case P2P:
                //与自己的会话显示“我的电脑”图标
                if( chatSessionVo.typeID == UserManager.getInstance().getCurrUserID() && chatSessionVo.sessionType == EMessageSessionType.P2P )
                {
                    BitmapDrawable bd = (BitmapDrawable) mContext.getResources().getDrawable( R.drawable.computer_icon );
                    bm = bd.getBitmap();
                }
                else
                {
                    bm = ContactModule.getInstance().getPersonIcon( chatSessionVo.typeID , chatSessionVo.typeName );
                }
                break;
            case Group:
                // Here the row stands for a whole session, so group and discuss sessions show the
                // group's own icon, selected by ChatGroupType.
                bm = ChatGroupModule.getInstance().getChatGroupIcon( chatSessionVo.typeID , ChatGroup.ChatGroupType.GROUP );
                break;
            case Discuss:
                bm = ChatGroupModule.getInstance().getChatGroupIcon( chatSessionVo.typeID , ChatGroup.ChatGroupType.DISCUSS );
                break;
            case Broadcast:
                bm = BitmapFactory.decodeResource( mContext.getResources() , R.drawable.broadcast_icon );
                break;
        }
        holder.icon.setImageBitmap( bm );
        // The title is the session name as is; only the record line gets highlighting.
        holder.message_title.setText( chatSessionVo.typeName );

        // With 3 matching messages, the format string gets "3" and the keyword, and the keyword
        // inside the result is then highlighted. The else branch needs at least one entry in
        // msgList, because it reads index 0.
        if( chatSessionVo.msgList.size() > 1 )
        {
            String tagString = String.format(mContext.getString(R.string.str_search_correlation_msg),""+ chatSessionVo.msgList.size(), keyword);
            SpannableString brightText = TextHigBrightUtils.getBrightText(mContext ,keyword , tagString);
            holder.message_record.setText( brightText   );
        }
        else
        {
            // A null message body becomes "" so that the cut and highlight steps get a string.
            String tagerString = chatSessionVo.msgList.get(0).msgContent;
            if( tagerString == null ){
                tagerString = "";
            }

            String  cutpostropheSting = TextHigBrightUtils.cutpostropheSting(keyword , tagerString ,6);

            SpannableString brightText = TextHigBrightUtils.getBrightText(mContext , keyword ,  cutpostropheSting );
            holder.message_record.setText( brightText );

        }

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

}
