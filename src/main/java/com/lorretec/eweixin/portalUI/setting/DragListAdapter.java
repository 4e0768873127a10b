/*
 * Shows a list of app id strings as ListView rows, looking up each id through AppModule to fill in
 * an icon and a display name. Position 0 is not an app row: it is drawn as a 1-pixel-high white
 * TextView and has its own view type, so the ListView never gives it an app row to reuse, or the
 * reverse. The remove and insert methods change the backing list and then notify the view.
 * getDataList hands out a shallow copy.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;

import java.util.ArrayList;

public class DragListAdapter extends BaseAdapter {

    public static final String TAG = "DragListAdapter";
    private Context context;
    private ArrayList<String> dataList;
    /**
     * Keeps a reference to the caller's list, not a copy, so remove and insert also change the
     * caller's list.
     */
    public DragListAdapter(Context context, int textViewResourceId,
                           ArrayList<String> objects) {
        this.context = context;
        dataList = objects;
    }

    public ArrayList<String> getDataList(){
        // ArrayList.clone is shallow, but the elements are immutable Strings, so the caller can
        // keep the returned order without it changing after later edits.
        return (ArrayList<String>)dataList.clone();
    }

    @Override
    public String toString(){
        Log.info(TAG,"dataList size >> :"+dataList.size());
        for ( String str:dataList) {
            Log.info(TAG,"> "+str);
        }
        return "";
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    public void remove(String obj) {
        dataList.remove(obj);
        notifyDataSetChanged();
    }

    public void insert(String item, int pos) {
        // pos must be in 0..size, or ArrayList.add throws IndexOutOfBoundsException.
        dataList.add(pos, item);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        String appId = dataList.get(position);
        // app is null when the id is not known to AppModule; the else branch below handles that.
        App app = AppModule.getInstance().getApp(appId);

        if(convertView == null){
            // The spacer row is returned at once and never bound. Because getItemViewType gives
            // position 0 its own type, a reused convertView at position 0 is always the spacer,
            // and the check at the next block skips binding it.
            if(position == 0){
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT ,1);
                TextView tView = new TextView(context);
                tView.setLayoutParams(params);
                tView.setBackgroundColor(Color.WHITE);
                convertView = tView;
                return convertView;
            }else{
                convertView = View.inflate(context,R.layout.drag_list_item,null);
            }
        }

        if(position != 0){
            ImageView appIconView = (ImageView) convertView.findViewById(R.id.app_icon);
            TextView textView = (TextView) convertView.findViewById(R.id.drag_list_item_text);
            // add setting list view text size
            BaseRefreshStrategy tv_refresh=new TextSizeStrategy(17);
            tv_refresh.refreshSelf(textView);
            if(appIconView != null && textView != null){
                if(app!=null){
                    Bitmap bitmap = AppModule.getInstance().getAppIcon(app.getAppId());
                    appIconView.setImageBitmap(bitmap);
                    textView.setText(app.getAppName());
                }else{
                    // Clears both the background and the image so a reused row does not keep the
                    // previous app's icon, then shows the placeholder name.
                    appIconView.setBackgroundDrawable(null);
                    appIconView.setImageDrawable(null);
                    textView.setText(context.getResources().getString(R.string.str_xx_app));
                }
            }
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Two types: type 0 for the position-0 spacer, type 1 for app rows.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return 0;
        }
        return 1;
    }
}
