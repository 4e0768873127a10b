/*
 * Binds a list of PublicSrv entries to rows that show an icon, a name and a "new" badge, and
 * resizes each row's views. getView reuses recycled rows through ViewHolder. It fills the icon
 * from PublicServiceModule by sid and applies size strategies every time a row is bound.
 * refreshList swaps in a new list and redraws the rows.
 */
package com.lorretec.eweixin.portalUI.publicservice;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import java.util.List;

public class AddPublicServAdapter extends BaseAdapter {
    private Context context;
    private List<PublicSrv> data;

    public AddPublicServAdapter(Context context, List<PublicSrv> data){
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Empties the old list before switching to the new one, then notifies the ListView to redraw
     * every row from the new data.
     */
    public void refreshList(List<PublicSrv> data){
        this.data.clear();
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id is not stable once the list is rebuilt.
        return position;
    }

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        PublicSrv serv = data.get(position);

        // Only a fresh row inflates the layout and looks up its views. A recycled row gets them
        // back from its tag.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.add_serv_item,null);
            holder.head = (ImageView)convertView.findViewById(R.id.public_item_icon);
            holder.newNotice = (ImageView)convertView.findViewById(R.id.new_notice);
            holder.name = (TextView) convertView.findViewById(R.id.public_serv_name);
            holder.contentLine=(LinearLayout)convertView.findViewById(R.id.content_line);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // Both branches set visibility, so a recycled row never keeps the badge from a service it
        // showed before.
        if(serv.isNew){
            holder.newNotice.setVisibility(View.VISIBLE);
        }else{
            holder.newNotice.setVisibility(View.GONE);
        }
		// The icon comes from the module by sid each time the row is bound, so a changed icon
		// appears after the next refresh.
		holder.head.setBackgroundDrawable(new BitmapDrawable(PublicServiceModule.getInstance().getPublicServiceIcon(serv.sid)));
        holder.name.setText(serv.name);                                                  //昵称

        // New strategy objects are made and applied on every bind, so fresh and recycled rows get
        // the same sizes.
        BaseRefreshStrategy headStrategy=new ImageSizeStrategy(40);
        BaseRefreshStrategy nameStrategy=new TextSizeStrategy(17);

        BaseRefreshStrategy lineStrategy=new LayoutSizeStrategy(0,65,67,69);

        headStrategy.refreshSelf(holder.head);
        nameStrategy.refreshSelf(holder.name);

        lineStrategy.refreshSelf(holder.contentLine);

        return convertView;
    }

    public static class ViewHolder{
        public ImageView head, newNotice;
        public TextView name;
        public LinearLayout contentLine;
    }
}
