/*
 * Fills the selected-member grid, giving each item a contact icon, a name and a delete control.
 * setData keeps the caller's list object rather than a copy, so the owner's later changes show
 * after the next notify. A click on a delete control hands the item's position to the registered
 * listener, and the listener updates the list.
 */
package com.lorretec.easymi.was.plugin.im;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupBizHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	/**
	 * May be set to null by setData, and getItemCount then reports 0.
	 */
	private List<ChatGroupMember> chatGroupMemberList = new ArrayList<>();
	private LayoutInflater mLayoutInflater;
	private OnItemClickListener onItemClickListener;
	public GroupBizHorizontalAdapter(Context mContext){
		mLayoutInflater = LayoutInflater.from(mContext);
	}
	public void setOnItemClickListener(OnItemClickListener onItemClickListener){
		this.onItemClickListener = onItemClickListener;
	}
	/**
	 * Stores the reference and rebinds every item immediately.
	 */
	public void setData(List<ChatGroupMember> chatGroupMemberList){
		this.chatGroupMemberList = chatGroupMemberList;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(mLayoutInflater.inflate(R.layout.item_group_cooperation_vertical, parent, false));
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if(holder instanceof ViewHolder){
			ViewHolder viewHolder = (ViewHolder) holder;
			if(chatGroupMemberList!=null){
				// Icons are looked up by memberID. When the person is not in local contacts, the
				// icon is cleared for this bind.
				PersonInfo personInfo = ContactModule.getInstance().getPerson(chatGroupMemberList.get(position).memberID);
				if(personInfo!=null){
					// The icon comes from the contact's userID and the value of its localized
					// name.
					viewHolder.mPersonIcon.setImageBitmap(ContactModule.getInstance().getPersonIcon(personInfo.userID, personInfo.name_i18n.value()));
				}else{
					viewHolder.mPersonIcon.setImageDrawable(null);
				}
				viewHolder.mName.setText(chatGroupMemberList.get(position).name);
				viewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The position is fixed when the item is bound, so it stays right only if
						// the list is rebound after each change. A listener must be set before any
						// item is clicked.
						onItemClickListener.delete(position);
					}
				});
			}
		}
	}
	@Override
	public int getItemCount() {
		// Returns 0 for both a null and an empty list, so no item is ever bound against a missing
		// list.
		return chatGroupMemberList != null && chatGroupMemberList.size()> 0 ?chatGroupMemberList.size():0;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder{
		public TextView mName;
		public ImageView mPersonIcon;
		public FrameLayout mDelete;

		public ViewHolder(View itemView) {
			super(itemView);
			mDelete = itemView.findViewById(R.id.delete);
			mName = itemView.findViewById(R.id.name);
			mPersonIcon = itemView.findViewById(R.id.icon);
		}
	}

	public interface  OnItemClickListener{
		void delete(int position);
	}

}
