/*
 * List adapter for to-do rows, backed by the public items list. The fragment replaces the rows
 * with setNewListData and appends with loadMoreData. childGetView builds a row, using a ViewHolder
 * on recycled views, and prefixes a level tag. refreshView resizes a row's text to the font style
 * chosen in SettingModule.
 */
package com.lorretec.eweixin.portalUI.todo;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.easymi.portal.todo.ToDoListInfo;
import com.lorretec.eweixin.commonUI.refresher.RefreshableAdapter;
import com.lorretec.eweixin.portalUI.base.AlignTextView;

import java.util.ArrayList;

public class ToDoAdapter extends RefreshableAdapter {
    public ArrayList<ToDoListInfo> items = new ArrayList<ToDoListInfo>();
    private Context context;

    public ToDoAdapter(Context context) {
        this.context = context;
    }

    public ToDoAdapter(Context context, ArrayList<ToDoListInfo> array) {
        this.context = context;
        // The given list becomes the backing list itself, so setNewListData and loadMoreData
        // change the caller's list too.
        this.items = array;
    }

    public void setNewListData(ArrayList<ToDoListInfo> listInfo) {
        if (items.size() > 0)
            items.clear();
        items.addAll(listInfo);
        notifyDataSetChanged();
    }

    /**
     * Unlike setNewListData, this does not notify, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void loadMoreData(ArrayList<ToDoListInfo> listInfo) {
        if (items != null) {
            items.addAll(listInfo);
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions come straight from the list view, and an index outside items throws
        // IndexOutOfBoundsException.
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        AlignTextView titleDes;
        TextView creater;
        TextView create_time;
        TextView modeDes;
        ImageView mLock;
    }

    @Override
    public View childGetView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        ToDoListInfo toDoListInfo = items.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.todo_item, null);
            holder.titleDes = (AlignTextView) convertView.findViewById(R.id.title_des);
            holder.creater = (TextView) convertView.findViewById(R.id.create);
            holder.create_time = (TextView) convertView.findViewById(R.id.create_time);
            holder.modeDes = (TextView) convertView.findViewById(R.id.mode_name);
            holder.mLock = (ImageView) convertView.findViewById(R.id.todo_lock);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleDes.setVisibility(View.GONE);
        //更新文字颜色
        String levelPrefix="";
        String levelStr=toDoListInfo.level;
        // Level "1" gives "[紧急]" and "2" gives "[急]". Any other value, or null, gives no prefix.
        if(levelStr!=null) {
            if (levelStr.equals("1")) {
                levelPrefix="[紧急]";
            } else if (levelStr.equals("2")) {
                levelPrefix="[急]";
            }
        }
        if(!levelPrefix.equals("")){
            // Colours the first prefix-length characters red, which is 4 for "[紧急]" and 3 for
            // "[急]". Otherwise reSetColor runs so that a recycled row does not keep an earlier
            // row's colouring.
            holder.titleDes.setTextColor(0,levelPrefix.length(),Color.RED);
        }else{
            holder.titleDes.reSetColor();
        }

        holder.titleDes.setText(levelPrefix+toDoListInfo.subject);
        holder.titleDes.setVisibility(View.VISIBLE);
        holder.creater.setText(toDoListInfo.creater);
        holder.create_time.setText(toDoListInfo.createTime);
        holder.modeDes.setText(toDoListInfo.model);
        // Both branches set the visibility, because a recycled view may still show the lock from
        // another row.
        if (toDoListInfo.isLock) {
            holder.mLock.setVisibility(View.VISIBLE);
        } else {
            holder.mLock.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public void refreshView(View rootView, int position) {
        // The views are looked up by id on each call rather than through the ViewHolder.
        TextView titleDes = (TextView) rootView.findViewById(R.id.title_des);
        TextView creater = (TextView) rootView.findViewById(R.id.create);
        TextView create_time = (TextView) rootView.findViewById(R.id.create_time);
        TextView modeDes = (TextView) rootView.findViewById(R.id.mode_name);
        // Style 0, 1 and 2 size the title at 14, 16 and 19 dip and the other texts at 11, 12 and
        // 14 dip. Any other value leaves the sizes unchanged.
        switch (SettingModule.getInstance().getFontStyle()) {
            case 0:
                titleDes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                creater.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                create_time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                modeDes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                break;
            case 1:
                titleDes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                creater.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                create_time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                modeDes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                break;
            case 2:
                titleDes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                creater.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                create_time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                modeDes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                break;

            default:
                break;
        }
    }
}
