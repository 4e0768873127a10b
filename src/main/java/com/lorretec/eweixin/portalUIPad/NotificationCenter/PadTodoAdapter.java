package com.lorretec.eweixin.portalUIPad.NotificationCenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.portal.todo.ToDoListInfo;
import com.lorretec.easymi.portal.todo.ToDoModule;

import java.util.ArrayList;

public class PadTodoAdapter extends BaseAdapter{

    /**
     * Holds the rows in display order. The second constructor replaces it with the caller's own
     * list, so changes made here also show up in that list.
     */
    public ArrayList<ToDoListInfo> items = new ArrayList<>();
    /**
     * Set only in the constructors, so every row this adapter inflates uses the same layout.
     */
    private ToDoModule.ToDoDataType type;
    private Context context;


    public PadTodoAdapter(Context context, ToDoModule.ToDoDataType type){
        this.type = type;
        this.context = context;
    }

    public PadTodoAdapter(Context context, ToDoModule.ToDoDataType type, ArrayList<ToDoListInfo> array){
        this.context = context;
        this.type = type;
        this.items = array;
    }

    /**
     * Clears the rows, then copies all of listInfo in, so an empty list leaves the adapter empty.
     * listInfo must not be null, because addAll would throw.
     */
    public void setNewListData(ArrayList<ToDoListInfo> listInfo) {
        if(this.items.size() > 0)
            items.clear();

        items.addAll(listInfo);
    }


    public void loadMoreData(ArrayList<ToDoListInfo> listInfo) {
        if(items != null){
            items.addAll(listInfo);
        }
    }


    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            holder = new ViewHolder();
            // A layout is picked only for a new row. A recycled convertView keeps its layout,
            // which still matches because type never changes.
            switch (type){
                case TODO:
                    convertView = LayoutInflater.from(context).inflate(R.layout.pad_m02_todo_item, null);
                    break;
                case TODO_READ:
                    convertView = LayoutInflater.from(context).inflate(R.layout.pad_m02_todo_read_item, null);
                    break;
                case ALREADY_TODO:
                    convertView = LayoutInflater.from(context).inflate(R.layout.pad_m02_already_todo_item, null);
                    break;
            }

            holder.titleDes = (TextView)convertView.findViewById(R.id.pad_todo_title);
            holder.creater = (TextView)convertView.findViewById(R.id.pad_todo_people);
            holder.create_time = (TextView)convertView.findViewById(R.id.pad_todo_time);
            holder.modeDes = (TextView)convertView.findViewById(R.id.pad_todo_mode);
            holder.todoCategory = (TextView)convertView.findViewById(R.id.pad_todo_category);
            holder.todoDetail = (TextView)convertView.findViewById(R.id.pad_todo_detail);
            holder.todoIcon = (ImageView)convertView.findViewById(R.id.pad_todo_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        ToDoListInfo toDoListInfo = items.get(position);
        // Only the text fields are filled. Each label is a fixed Chinese prefix (submitter,
        // creation date, module) followed by the entry's value, and the detail text is a fixed
        // "view details".
        holder.titleDes.setText(toDoListInfo.subject);
        holder.creater.setText("提交人:" + toDoListInfo.creater);
        holder.create_time.setText("创建日期:" + toDoListInfo.createTime);
        holder.modeDes.setText("所属模块:" + toDoListInfo.model);
        holder.todoDetail.setText("查看详情");

        return convertView;
    }

    class ViewHolder {
        TextView titleDes;
        TextView creater;
        TextView create_time;
        TextView modeDes;
        TextView todoCategory;
        TextView todoDetail;
        ImageView todoIcon;
    }
}
