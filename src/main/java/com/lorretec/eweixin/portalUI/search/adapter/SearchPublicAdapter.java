/*
 * Shows one row per public service found by a search. getView reuses or inflates a row through
 * ViewHolder and takes the icon from PublicServiceModule by the service's sid. It sets the service
 * name with the search keyword highlighted and draws the closing divider only under the last row.
 * Text, icon and row sizes are then rescaled by the size strategies.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;

import java.util.List;

public class SearchPublicAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl< PublicSrv >
{

    /**
     * The list, context and keyword are kept by the superclass and read back as mList, mContext
     * and keyword.
     */
    public SearchPublicAdapter( Context context , List<PublicSrv> searchResultList ,String keyword )
    {
        super( context , searchResultList ,keyword);
    }



    /**
     * Child views looked up once per inflated row and reused through the row's tag.
     */
    public static class ViewHolder
    {
        public ImageView    public_numberIcon;
        public TextView     public_numberName;
        public LinearLayout itemMain;
        public View         mV_div;
        public View         mV_last_div;
    }


    @Override
    public View getView( int position , View convertView , ViewGroup parent )
    {
        PublicSrv publicSrv = mList.get( position );

        ViewHolder holder ;

        // Every row is inflated here and tagged, so the else branch can cast the tag without a
        // check.
        if( convertView == null )
        {
            holder = new ViewHolder();
            convertView = View.inflate( mContext, R.layout.public_number_search_result_item, null );

            holder.public_numberIcon = (ImageView) convertView.findViewById( R.id.public_number_icon );
            holder.public_numberName = (TextView) convertView.findViewById( R.id.public_number_name );
            // This layout's root item is a LinearLayout, unlike the RelativeLayout in the message
            // rows, so the cast must match the inflated layout.
            holder.itemMain = (LinearLayout) convertView.findViewById( R.id.item_main_layout );
            holder.mV_div = convertView.findViewById( R.id.item_divider );
            holder.mV_last_div = convertView.findViewById( R.id.item_divider_last );

            convertView.setTag( holder );
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // With 4 results, only position 3 shows mV_last_div. Both dividers are set on every call
        // so that recycled rows lose their old state.
        if( position==getCount()-1 ){
            holder.mV_div.setVisibility( View.GONE );
            holder.mV_last_div.setVisibility( View.VISIBLE );
        }else{
            holder.mV_div.setVisibility( View.VISIBLE );
            holder.mV_last_div.setVisibility( View.GONE );
        }


        // The icon is fetched by service id each time the row is bound.
        holder.public_numberIcon.setImageBitmap(  PublicServiceModule.getInstance().getPublicServiceIcon( publicSrv.sid ) );

        // Only the service name is shown, and the keyword is marked inside it.
        SpannableString brightText = TextHigBrightUtils.getBrightText(mContext ,keyword , publicSrv.name);
        holder.public_numberName.setText( brightText );

        //按屏幕分辨率刷新TextView最佳大小
        TextSizeStrategy nameSizeStrategy = new TextSizeStrategy(17,19, 23);
        // Unlike the message adapters, the name uses the three-argument TextSizeStrategy
        // constructor.
        nameSizeStrategy.refreshSelf(holder.public_numberName);
        //按屏幕分辨率刷新ImageView最佳大小
        BaseRefreshStrategy refreshStrategy1 = new ImageSizeStrategy(40);
        refreshStrategy1.refreshSelf( holder.public_numberIcon);
        //按屏幕分辨率刷新LinearLayout最佳大小
        BaseRefreshStrategy refreshStrategy4=new LayoutSizeStrategy(0,60,64,72);
        refreshStrategy4.refreshSelf(holder.itemMain);

        return convertView;
    }

}
