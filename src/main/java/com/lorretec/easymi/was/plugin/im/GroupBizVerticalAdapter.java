/*
 * Shows chat group members as rows with avatar, name, department and a checkbox, and reports each
 * selection change to one OnItemClickListener. setData swaps in a new list and redraws.
 * onBindViewHolder fills a row from ContactModule lookups, records the row's checkbox in hashMap
 * under its member, and wires up both the checkbox and the whole-row click. Callers can read
 * hashMap through getHashMap to reach the checkbox of any member bound so far. The listener must
 * be set before the user touches a row, since both click paths call it without a null check.
 */
package com.lorretec.easymi.was.plugin.im;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupBizVerticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener;
    private List<ChatGroupMember> chatGroupMemberList = new ArrayList<>();
    /**
     * Filled during binding, with one entry per member whose row has been bound; binding a member
     * again overwrites its entry with the current row's checkbox.
     */
    private HashMap<ChatGroupMember, CompoundButton> hashMap = new HashMap<>();
    /**
     * Shared by every row; the row click handler only uses it to pass the new checked value on to
     * the listener.
     */
    private boolean isChecked = false;

    public GroupBizVerticalAdapter(Context mContext) {
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public HashMap getHashMap() {
        return hashMap;
    }

    /**
     * The given list is kept as is, not copied; null is accepted and shows no rows.
     */
    public void setData(List<ChatGroupMember> chatGroupMemberList) {
        this.chatGroupMemberList = chatGroupMemberList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_group_cooperation_horizontal, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            if (chatGroupMemberList != null) {
                // Recorded before the contact lookups, so the map holds an entry even for members
                // that have no contact record.
                hashMap.put(chatGroupMemberList.get(position), viewHolder.mCheckBox);
                // A member with no contact record gets no icon and an empty department; a member
                // whose department is unknown keeps the icon but shows an empty department.
                PersonInfo p = ContactModule.getInstance().getPerson(chatGroupMemberList.get(position).memberID);
                if (p != null) {
                    viewHolder.mPersonIcon.setImageBitmap(ContactModule.getInstance().getPersonIcon(p.userID, p.name_i18n.value()));
                    DeptInfo userDept = ContactModule.getInstance().getDepartment(p.departmentID);
                    if (userDept!=null) {
                        viewHolder.mDepartment.setText(userDept.departmentName);
                    } else {
                        viewHolder.mDepartment.setText("");
                    }
                } else {
                    viewHolder.mPersonIcon.setImageBitmap(null);
                    viewHolder.mDepartment.setText("");
                }
                viewHolder.mName.setText(chatGroupMemberList.get(position).name);
                viewHolder.mCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // isPressed is true only while the user is touching the box, so setChecked
                        // calls made in code, such as those from the row click below, are not
                        // reported a second time here.
                        if (buttonView.isPressed()) {
                            mOnItemClickListener.isChecked(buttonView, chatGroupMemberList.get(position), isChecked);
                        }
                    }
                });
                viewHolder.mLinearAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the row toggles the box. An unchecked box becomes checked and
                        // disabled, so only another row click can clear it; a checked box becomes
                        // unchecked and enabled again. The listener then gets the box, the member
                        // and the new state once.
                        if (!viewHolder.mCheckBox.isChecked()) {
                            isChecked = true;
                            viewHolder.mCheckBox.setChecked(true);
                            viewHolder.mCheckBox.setEnabled(false);
                        } else {
                            isChecked = false;
                            viewHolder.mCheckBox.setChecked(false);
                            viewHolder.mCheckBox.setEnabled(true);
                        }
                        mOnItemClickListener.isChecked(viewHolder.mCheckBox, chatGroupMemberList.get(position), isChecked);
                    }
                });

            }
        }
    }

    /**
     * Each member has a row view of its own: the row's checkbox holds the member's checked and
     * disabled state, so a row reused for another member would show that state for it.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return chatGroupMemberList != null && chatGroupMemberList.size() > 0 ? chatGroupMemberList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox mCheckBox;
        public TextView mName, mDepartment;
        public ImageView mPersonIcon;
        public LinearLayout mLinearAll;

        public ViewHolder(View itemView) {
            super(itemView);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.gc_checkbox);
            mName = (TextView) itemView.findViewById(R.id.gc_name);
            mDepartment = (TextView) itemView.findViewById(R.id.gc_name_dt);
            mPersonIcon = (ImageView) itemView.findViewById(R.id.gc_icon);
            mLinearAll = (LinearLayout) itemView.findViewById(R.id.linear_vertical);
        }
    }


    public interface OnItemClickListener {
        /**
         * Called with the row's checkbox, its member and the state after the change, from either a
         * direct checkbox tap or a row click.
         */
        void isChecked(CompoundButton buttonView, ChatGroupMember chatGroupCooperMember, boolean isChecked);
    }
}
