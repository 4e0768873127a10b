package com.lorretec.eweixin.portalUI.funcplugin.contact;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactUtil;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.contact.CheckBoxCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Persons found by a contact search. When built with a selection (the choose screens), every
 * row has a check box: persons in the sticky list are shown checked and locked, the others are
 * checked when in the selection, and a change is reported to the CheckBoxCallback.
 */
public class SearchResultAdaptor extends BaseAdapter {
    private final Context context;
    private final List<PersonInfo> infoList = new ArrayList<PersonInfo>();
    private final CheckBoxCallback checkBoxCallback;
    /** Shows the person's position under the name. */
    private final boolean showTitle;
    private final boolean selectable;
    private List<ChatGroupMember> stickyList = new ArrayList<ChatGroupMember>();
    private List<ChatGroupMember> checkFlagList = new ArrayList<ChatGroupMember>();

    public SearchResultAdaptor(Context context, List<PersonInfo> result, CheckBoxCallback checkBoxCallback, boolean showTitle) {
        this.context = context;
        this.checkBoxCallback = checkBoxCallback;
        this.showTitle = showTitle;
        this.selectable = false;
        infoList.addAll(result);
    }

    public SearchResultAdaptor(Context context, List<PersonInfo> result, boolean showTitle, List<ChatGroupMember> stickyList,
                               List<ChatGroupMember> selectList, CheckBoxCallback checkBoxCallback) {
        this.context = context;
        this.checkBoxCallback = checkBoxCallback;
        this.showTitle = showTitle;
        this.selectable = true;
        if (stickyList != null) this.stickyList = stickyList;
        if (selectList != null) this.checkFlagList = selectList;
        infoList.addAll(result);
    }

    public void setData(List<PersonInfo> result) {
        infoList.clear();
        infoList.addAll(result);
        notifyDataSetChanged();
    }

    /** Keeps the caller's selection list itself, so its later changes show on the next redraw. */
    public void setSelected(List<ChatGroupMember> selectList) {
        checkFlagList = selectList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public Object getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        ImageView mIcon;
        TextView mDisplayName;
        TextView mTitle;
        CheckBox mCheckBox;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonInfo cInfo = infoList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.contact_item_layout, null);
            holder = new ViewHolder();
            holder.mIcon = (ImageView) convertView.findViewById(R.id.icon);
            holder.mDisplayName = (TextView) convertView.findViewById(R.id.displayName);
            holder.mTitle = (TextView) convertView.findViewById(R.id.title);
            holder.mCheckBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            convertView.findViewById(R.id.index_line).setVisibility(View.GONE);
            convertView.findViewById(R.id.catalog_line).setVisibility(View.GONE);
            ((LinearLayout) convertView.findViewById(R.id.bottom_line)).setVisibility(View.GONE);
            convertView.findViewById(R.id.array).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mIcon.setBackgroundDrawable(new BitmapDrawable(context.getResources(),
                ContactModule.getInstance().getPersonIcon(cInfo.userID, cInfo.userName)));
        holder.mDisplayName.setText(cInfo.userName);
        String positionN18i = cInfo.getPositionN18i();
        if (!showTitle || positionN18i == null || positionN18i.length() == 0) {
            holder.mTitle.setVisibility(View.GONE);
            holder.mDisplayName.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            holder.mTitle.setVisibility(View.VISIBLE);
            holder.mTitle.setText(positionN18i);
            holder.mDisplayName.setGravity(Gravity.BOTTOM);
        }

        holder.mCheckBox.setOnCheckedChangeListener(null);
        if (!selectable) {
            holder.mCheckBox.setVisibility(View.GONE);
            return convertView;
        }
        holder.mCheckBox.setVisibility(View.VISIBLE);
        final ChatGroupMember member = new ChatGroupMember();
        member.memberID = cInfo.userID;
        member.name = cInfo.userName;
        member.setName_i18n(cInfo.name_i18n);
        member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
        member.role = ChatGroupMember.ChatGroupMemberRole.USER;
        if (ContactUtil.isChatGroupMemberListContainsMember(stickyList, member)) {
            holder.mCheckBox.setEnabled(false);
            holder.mCheckBox.setChecked(true);
            holder.mCheckBox.setAlpha(0.4f);
        } else {
            holder.mCheckBox.setEnabled(true);
            holder.mCheckBox.setAlpha(1.0f);
            holder.mCheckBox.setChecked(ContactUtil.isChatGroupMemberListContainsMember(checkFlagList, member));
            holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (checkBoxCallback != null) checkBoxCallback.onCheckedChanged(member, isChecked);
                }
            });
        }
        return convertView;
    }
}
