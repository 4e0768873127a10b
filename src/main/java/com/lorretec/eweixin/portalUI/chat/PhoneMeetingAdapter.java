/*
 * Grid adapter for the members of a phone meeting, with one cell per ChatGroupMember showing its
 * contact icon and name. The list is held by reference, so confirming in OnIconClickListener
 * removes the member from the caller's list and redraws the grid. Both listeners cast context to
 * Activity, so the adapter must be built with an Activity.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.utils.BottomPopuView;

import java.util.ArrayList;
import java.util.List;

class PhoneMeetingAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ChatGroupMember> phoneMemberList;

	public PhoneMeetingAdapter(Context context, ArrayList<ChatGroupMember> phoneMemberList) {
		super();
		this.context = context;
		this.phoneMemberList = phoneMemberList;
		
	}

	@Override
	public int getCount() {
		return phoneMemberList.size();
	}

	@Override
	public Object getItem(int position) {
		return phoneMemberList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell stores its icon and name views in a ViewHolder tag, and a recycled cell reads
		// them back without looking them up again.
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.chat_photomeeting_grid_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
			holder.name = (TextView) convertView.findViewById(R.id.item_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if (position != phoneMemberList.size()) {// 根据arraylist的数组长度供应数据
			ChatGroupMember mChatGroupMember = phoneMemberList.get(position);
			Bitmap headicon = ContactModule.getInstance().getPersonIcon(mChatGroupMember.memberID, mChatGroupMember.name);
			holder.icon.setBackgroundDrawable(new BitmapDrawable(headicon));
			holder.name.setText(mChatGroupMember.name);
		}
		return convertView;
	}

	private class ViewHolder {
		ImageView icon;
		TextView name;
	}

	/**
	 * 最后一个添加按钮监听事件
	 */
	class OnAddIconListener implements View.OnClickListener {
		public void onClick(View v) {
			// Opens the chooser with the current members; the callback removes itself on its first
			// result, and a null result ends there.
			ChooseUtil.getInstance().choose((Activity) context, phoneMemberList, true, false);
			ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
				public void onChooseResult(List<ChatGroupMember> list) {
					ChooseUtil.getInstance().removeCallBack(this);
					if (list == null) {
						return;
					}
					if (list.size() == 0) {
						
					}
				}
			});
		}
	}

	/**
	 * 每一个item的监听事件，可弹出提示窗口，对删除某一项操作进行再次确认
	 */
	class OnIconClickListener implements View.OnClickListener {
		/**
		 * Fixed at construction; on confirm this index is removed from the list as it stands at
		 * that moment.
		 */
		int position = -1;

		public OnIconClickListener(int pos) {
			this.position = pos;
		}

		public void onClick(View v) {
			// A confirmation popup anchored to the activity's decor view; only the sure button
			// changes the list.
			BottomPopuView bottomPopuView = new BottomPopuView(context);
			bottomPopuView.setTitle(context.getResources().getString(R.string.m02_company_quit_hint));
			bottomPopuView.setButtonString(context.getResources().getString(R.string.m02_str_chat_remove_phone_meeting));
			bottomPopuView.setOnSureListenner(new BottomPopuView.OnButtonListenter() {
				@Override
				public void onSureClick() {
					phoneMemberList.remove(position);
					notifyDataSetChanged();
				}
				@Override
				public void oncancelClick() {
				}
			});
			bottomPopuView.show(((Activity)context).getWindow().getDecorView());
		}
	}

}
