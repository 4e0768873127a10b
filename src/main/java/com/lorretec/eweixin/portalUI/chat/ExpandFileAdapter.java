/*
 * Feeds an expandable list of file groups, where each group is a header row showing its name and
 * each child is a file row showing an icon, name, data text and size. Group and child positions
 * index straight into the groupInfos list held by the adapter and into each group's itemList. Row
 * views are recycled: a tag of 1 marks group rows and a tag of 2 marks child rows, so a recycled
 * view of the wrong kind is replaced by a fresh one.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;

import java.util.ArrayList;

public class ExpandFileAdapter extends BaseExpandableListAdapter {

    Context context;
    ArrayList<FileGroupInfo> groupInfos = null;
    /**
     * Built once in the constructor: params gives group rows a height of 40 dp and childParams
     * gives file rows 80 dp, both full width, converted to pixels through AndroidUtil.dip2px.
     */
    AbsListView.LayoutParams params,childParams;

    public ExpandFileAdapter(Context context, ArrayList<FileGroupInfo> groupInfos) {
        this.context = context;
        this.groupInfos = groupInfos;
        childParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context,80));
        params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context,40));
    }

    @Override
    public int getGroupCount() {
        return groupInfos.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the group's itemList directly, so every FileGroupInfo must carry a non-null list.
        ArrayList<FileItemInfo> childList = groupInfos.get(groupPosition).itemList;
        return childList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupInfos.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        ArrayList<FileItemInfo> childList = groupInfos.get(groupPosition).itemList;
        return childList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they shift when the lists change; hasStableIds returning
        // false tells the list not to rely on them.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        FileGroupInfo groupInfo = groupInfos.get(groupPosition);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.choose_file_group, null);
            convertView.setLayoutParams(params);
            // The tag records the row kind so a later recycled view can be checked before it is
            // reused.
            convertView.setTag(1);
        }
        else{
            Object viewType = convertView.getTag();
            // The unboxing cast assumes every convertView passed back was inflated and tagged by
            // this adapter.
            int type = (Integer)viewType;
            // A recycled child row (tag 2) has the wrong layout for a header, so a new group view
            // is inflated instead.
            if(type != 1){
                convertView = View.inflate(context, R.layout.choose_file_group, null);
                convertView.setLayoutParams(params);
                convertView.setTag(1);
            }
        }

        TextView groupName = (TextView) convertView.findViewById(R.id.name);

        groupName.setText(groupInfo.groupName);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        FileGroupInfo groupInfo = groupInfos.get(groupPosition);
        ArrayList<FileItemInfo> itemList = groupInfo.itemList;

        FileItemInfo info = itemList.get(childPosition);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.choose_file_item, null);
            convertView.setLayoutParams(childParams);
            convertView.setTag(2);
        }
        else{
            Object viewType = convertView.getTag();
            int type = (Integer)viewType;
            // Mirrors the group check: any view not tagged 2 is discarded and a child layout is
            // inflated.
            if(type != 2){
                convertView = View.inflate(context, R.layout.choose_file_item, null);
                convertView.setLayoutParams(childParams);
                convertView.setTag(2);
            }
        }

        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
        TextView nameTextView = (TextView) convertView.findViewById(R.id.name);
        TextView dataTextView = (TextView) convertView.findViewById(R.id.data);
        TextView sizeTextView = (TextView) convertView.findViewById(R.id.size);

        // The icon comes from the item's own groupId, not from groupPosition. The Word icon is set
        // first as a fallback, and the switch then overrides it: for example, groupId 5 gives the
        // PDF icon, and 7 or any value outside 0–7 gives the unknown icon.
        icon.setBackgroundResource(R.drawable.icon_file_word2);
        switch (info.groupId){
            case 0:
                icon.setBackgroundResource(R.drawable.icon_file_word2);
                break;
            case 1:
                icon.setBackgroundResource(R.drawable.icon_file_excel2);
                break;
            case 2:
                icon.setBackgroundResource(R.drawable.icon_file_ppt2);
                break;
            case 3:
                icon.setBackgroundResource(R.drawable.icon_file_txt);
                break;
            case 4:
                icon.setBackgroundResource(R.drawable.icon_file_picture2);
                break;
            case 5:
                icon.setBackgroundResource(R.drawable.icon_file_pdf2);
                break;
            case 6:
                icon.setBackgroundResource(R.drawable.icon_file_zip);
                break;
            case 7:
                icon.setBackgroundResource(R.drawable.icon_file_unknown2);
                break;
            default:
                icon.setBackgroundResource(R.drawable.icon_file_unknown2);
                break;
        }

        nameTextView.setText(info.fileName);
        dataTextView.setText(info.data);
        sizeTextView.setText(info.size);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // File rows are selectable, so child clicks reach the list's child-click listener.
        return true;
    }
}
