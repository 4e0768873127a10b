/*
 * Binds one group search result per list row: the group's icon, its name and ID with the keyword
 * highlighted, and an owner line that adds the owner's department when the contact module can
 * resolve it. Rows are recycled through a ViewHolder kept as the view tag, so every field,
 * including divider visibility and sizing, is set again on each bind.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import KK.GroupSummary;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;

import java.util.List;

/**
 * Adapter over GroupSummary results; it reads the list, context and search keyword kept by the
 * base adapter it extends.
 */
public class SearchAddGroupAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<GroupSummary> {

    public SearchAddGroupAdapter(Context context, List<GroupSummary> searchResultList, String keyword) {
        super(context, searchResultList, keyword);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GroupSummary chatGroup = mList.get(position);

        final ViewHolder holder;
        // A null convertView means there is no row to reuse, so the layout is inflated once and
        // its child views are cached in a new holder; a recycled row hands back its holder from
        // the tag instead.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.add_group_search_result_item, null);
            holder.groupIcon = (ImageView) convertView.findViewById(R.id.group_icon);
            holder.groupName = (TextView) convertView.findViewById(R.id.group_name);
            holder.groupOwner = (TextView) convertView.findViewById(R.id.group_owner);
            holder.groupId = (TextView) convertView.findViewById(R.id.group_id);
            holder.itemMain = (LinearLayout) convertView.findViewById(R.id.item_main_layout);
            holder.mV_div = convertView.findViewById(R.id.item_divider);
            holder.mV_last_div = convertView.findViewById(R.id.item_divider_last);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The divider is chosen on every bind. At the last position the
        // inner divider is hidden and the bottom one is shown.
        if (position == getCount() - 1) {
            holder.mV_div.setVisibility(View.GONE);
            holder.mV_last_div.setVisibility(View.VISIBLE);
        } else {
            holder.mV_div.setVisibility(View.VISIBLE);
            holder.mV_last_div.setVisibility(View.GONE);
        }

        // The icon is fetched from the chat group module by group ID with the GROUP type on every
        // bind, so a recycled row never keeps the previous group's image.
        Bitmap icon =
                ChatGroupModule.getInstance().getChatGroupIcon(chatGroup.groupID, ChatGroup.ChatGroupType.GROUP);
        holder.groupIcon.setImageBitmap(icon);
        //获取群主的部门信息
        String deptName = "";
        PersonInfo personInfo = ContactModule.getInstance().getPerson(chatGroup.ownerId);
        if (null != personInfo) {
            //部门
            DeptInfo deptInfo = ContactModule.getInstance().getDepartment(personInfo.departmentID);
            if (null != deptInfo) {
                deptName = deptInfo.getDepartmentName();
            }
        }

        // Example: with owner name admin and department Sales the text is the owner label followed
        // by admin(Sales); with no department it is the label followed by admin.
        String groupownername = mContext.getString(R.string.str_search_group_owner) + chatGroup.ownerName +
                (StringUtil.isEmpty(deptName) ? "" : "(" + deptName + ")");

        holder.groupOwner.setText(groupownername);

        //高亮关键字
        SpannableString chatGroupName = TextHigBrightUtils.getBrightText(mContext, keyword, chatGroup.groupName);
        holder.groupName.setText(chatGroupName);
        //高亮关键字
        SpannableString chatGroupID = TextHigBrightUtils.getBrightText(mContext, keyword, mContext.getString(R.string.str_search_group_ID) + chatGroup.groupID);
        holder.groupId.setText(chatGroupID);

        // Text, icon and row sizes are applied through refresh strategies on every bind, so a
        // recycled row picks them up again.
        TextSizeStrategy nameSizeStrategy = new TextSizeStrategy(16, 18, 20);
        nameSizeStrategy.refreshSelf(holder.groupName);

        TextSizeStrategy memberSizeStrategy = new TextSizeStrategy(13, 15, 17);
        memberSizeStrategy.refreshSelf(holder.groupOwner);
        memberSizeStrategy.refreshSelf(holder.groupId);

        BaseRefreshStrategy imgStrategy = new ImageSizeStrategy(40);
        imgStrategy.refreshSelf(holder.groupIcon);

        BaseRefreshStrategy layoutStrategy = new LayoutSizeStrategy(0, 60, 64, 72);
        layoutStrategy.refreshSelf(holder.itemMain);

        return convertView;
    }


    /**
     * Caches a row's child views so findViewById runs only when that row is first inflated.
     */
    public static class ViewHolder {
        public ImageView groupIcon;
        public TextView groupName;
        public TextView groupOwner;
        public TextView groupId;
        public LinearLayout itemMain;
        public View mV_div;
        public View mV_last_div;//最下层的分割线
    }
}
