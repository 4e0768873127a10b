/*
 * Feeds a list of app ids to a list view. Position 0 is drawn as a one-pixel white line, and every
 * other position shows the icon and name that AppModule returns for that id. The list passed in is
 * kept as dataList and is also handed to the ArrayAdapter base, so both read the same list.
 */
package com.lorretec.eweixin.portalUIPad.setting.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;

import java.util.ArrayList;

public class DragListAdapter extends ArrayAdapter<String> {
    public static final String TAG = "DragListAdapter";
    private ArrayList<String> dataList;
    private Context context;

    public ArrayList<String> getDataList() {
        // Returns a shallow copy, so callers can reorder or trim it without touching the adapter's
        // list.
        return (ArrayList<String>) dataList.clone();
    }

    @Override
    public String toString(){
        Log.info(TAG,"dataList size >> :" + dataList.size());
        for(String app_name : dataList){
            Log.info(TAG,"> " + app_name);
        }
        return "";
    }

    public DragListAdapter(Context context , int textViewResourceId, ArrayList<String> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        dataList = objects;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return 0;
        }
        return 1;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String appId = dataList.get(position);
        App app = AppModule.getInstance().getApp(appId);

        if(convertView == null){
           if(position == 0) {
                // Full width, 1 pixel high, painted white.
                AbsListView.LayoutParams params= new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, 1);
               TextView tView = new TextView(context);
               tView.setLayoutParams(params);
               tView.setBackgroundColor(0xFFFFFFFF);
               convertView = tView;
               // Returns early so the divider skips the bind step below. A recycled divider at
               // position 0 also passes through unchanged because of the check at the next step.
               return convertView;
           } else {
               convertView = View.inflate(context, R.layout.drag_list_item, null);
           }
        }
        if(position != 0) {
            ImageView app_icon = (ImageView) convertView.findViewById(R.id.app_icon);
            TextView app_name = (TextView) convertView.findViewById(R.id.drag_list_item_text);
            // Skips binding when the inflated row lacks either id.
            if(app_icon != null && app_name != null) {
                if(app != null) {
                    Bitmap bitmap = AppModule.getInstance().getAppIcon(app.getAppId());
                    app_icon.setImageBitmap(bitmap);
                    app_name.setText(app.getAppName());
                } else {
                    // For an unknown id the icon is cleared and the name is set to str_xx_app, so
                    // a recycled row does not keep the previous app's data.
                    app_icon.setBackgroundDrawable(null);
                    app_icon.setImageDrawable(null);
                    app_name.setText(context.getResources().getString(R.string.str_xx_app));
                }
            }
        }
        return convertView;
    }
}
