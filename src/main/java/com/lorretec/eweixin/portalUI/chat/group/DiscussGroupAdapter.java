/*
 * Drives a discussion group's member grid in which positions are computed from the members list
 * and not stored in a separate display list. Position 0 is always the add cell. Position 1 is the
 * delete-mode switch for the owner, or the first member otherwise, and the remaining positions map
 * to members shifted by 2 for the owner or by 1 otherwise. A Mode field switches member cells
 * between opening the person's details and removing that member. Adding and removing run on worker
 * threads and report to mHandler with DiscussionGroupDetails message codes.
 */
package com.lorretec.eweixin.portalUI.chat.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.ArrayList;
import java.util.List;

public class DiscussGroupAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Set only when the constructor gets a group; with a null group it stays null until
	 * setDataChange supplies a list, and getCount reads it before that.
	 */
	private List<ChatGroupMember> members;
	private ChatGroup mChatGroup;
	/**
	 * True only when the first ADMIN found in members is the current user, because the constructor
	 * loop stops at the first admin.
	 */
	private boolean isOwner;
	private int groupId;
	private Handler mHandler;
	private LayoutInflater inflater;
	private static final String TAG = "ChatGroupIConAdapter";
	
	/**
	 * DEL shows a delete badge on removable member cells and turns their taps into removals;
	 * NORMAL opens person details.
	 */
	public enum Mode {
		DEL,// 编辑状态
		NORMAL// 普通状态
	}
	
	private Mode mMode = Mode.NORMAL;
	

	public DiscussGroupAdapter(Context context, ChatGroup chatGroup, Handler handler) {
		mContext = context;
		mChatGroup = chatGroup;
		mHandler = handler;
		if (mChatGroup != null) {
			members = ChatGroupModule.getInstance().getChatGroupMember(chatGroup.id);
			isOwner = false;
			// 判断群和成员的关系
			for (ChatGroupMember member : members) {
				if (member.role == ChatGroupMember.ChatGroupMemberRole.ADMIN) {
					if (member.memberID == UserManager.getInstance()
							.getCurrUserID()) {
						isOwner = true;
					}
					break;
				}
			}
			groupId = chatGroup.id;
		}
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Redraws at once so every cell picks up the new mode's badges and listeners.
	 */
	public void setMode(Mode mode){
		mMode = mode;
		refreshUI();
	}
	
	public Mode getMode(){
		return mMode;
	}
	
	@Override
	public int getCount() {
		// Adds the marker cells to the member count. With 3 members an owner sees 5 cells (add,
		// delete, 3 members) and a non-owner sees 4 (add, 3 members).
		return isOwner ? members.size() + 2 : members.size() + 1;
	}

	@Override
	public Object getItem(int position  ) {
		// Indexes members directly with the grid position, without the marker offset that getView
		// applies.
		return members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		ChatGroupMember mChatGroupMember;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.chat_discusssgroup_info_grid_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
			holder.name = (TextView) convertView.findViewById(R.id.item_text);
			holder.del = (ImageView) convertView.findViewById(R.id.item_del);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.icon.setVisibility(View.VISIBLE);
		holder.icon.setImageDrawable(null);
		holder.icon.setBackgroundDrawable(null);
		// Badges are hidden by default, and only a member cell in DEL mode turns its badge back
		// on.
		holder.del.setVisibility(View.GONE);
		
		Log.error("TAG", "position :"+position);
		
		// The add cell is always at position 0 for owners and non-owners alike.
		if (position == 0) {//添加群成员
			holder.icon.setImageResource(R.drawable.add_group_members);
			holder.icon.setOnClickListener(new OnAddIconListener());
			holder.name.setVisibility(View.VISIBLE);
			holder.name.setText(mContext.getResources().getString(R.string.m02_str_chat_discuss_add_member));
		} else if (position == 1){
			if (isOwner) {// 群主有删除群成员功能
				holder.icon.setImageResource(R.drawable.delete_group_members);
				holder.icon.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The delete cell only switches NORMAL to DEL, and in DEL mode a tap just
						// redraws; returning to NORMAL happens only through setMode.
						if(mMode == Mode.NORMAL){
							mMode = Mode.DEL;
							
						}
						refreshUI();
					}
				});
				holder.name.setText(mContext.getResources().getString(R.string.m02_str_chat_del));
				holder.name.setVisibility(View.VISIBLE);
			} else {
				// For a non-owner, position 1 is the first member, which matches the offset of 1
				// used for later positions.
				mChatGroupMember = members.get(0);
				Bitmap headIcon = null;
				if (mChatGroupMember.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
					headIcon = ContactModule.getInstance().getDeptIcon();
				} else {
					headIcon = ContactModule.getInstance().getPersonIcon(mChatGroupMember.memberID,
							mChatGroupMember.name);
				}

				holder.icon.setBackgroundDrawable(new BitmapDrawable(headIcon));
				holder.icon.setOnClickListener(new OnIconClickListener(position));
				holder.name.setVisibility(View.VISIBLE);
				holder.name.setText(mChatGroupMember.name);
			}
		} else {
			// Offset example: for an owner, position 2 maps to members[0] and position 4 to
			// members[2]; for a non-owner, position 2 maps to members[1].
			if(isOwner){
				mChatGroupMember = members.get(position - 2);
			}else{
				mChatGroupMember = members.get(position - 1);
			}
			Bitmap headIcon = null;
			if (mChatGroupMember.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
				headIcon = ContactModule.getInstance().getDeptIcon();
			} else {
				headIcon = ContactModule.getInstance().getPersonIcon(mChatGroupMember.memberID,
						mChatGroupMember.name);
			}

			holder.icon.setBackgroundDrawable(new BitmapDrawable(headIcon));
			// The group creator never gets a delete badge or delete listener, so in DEL mode a tap
			// on that cell still opens details.
			if (mMode == Mode.DEL && (mChatGroupMember.memberID != mChatGroup.createrID)) {
				holder.del.setVisibility(View.VISIBLE);
				holder.icon.setOnClickListener(new OnDeleteIconListener(position));
			} else {
				holder.del.setVisibility(View.GONE);
				holder.icon.setOnClickListener(new OnIconClickListener(position));
			}
			holder.name.setVisibility(View.VISIBLE);
			holder.name.setText(mChatGroupMember.name);
		}

		return convertView;
	}

	private class ViewHolder {
		ImageView icon;
		ImageView del;
		TextView name;
	}

	public void refreshUI() {
		notifyDataSetChanged();
	}
	
	class OnAddIconListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// 触发选择界面
			ChatGroupModule.getInstance().getChatGroupInfo(mChatGroup.id);
			ArrayList<ChatGroupMember> initList = (ArrayList<ChatGroupMember>) ChatGroupModule.getInstance()
					.getChatGroupMember(mChatGroup.id);
			ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {

				@Override
				public void onChooseResult(final List<ChatGroupMember> newMemberList) {
					// The callback unregisters itself on its first result, so one picker session
					// adds members at most once.
					ChooseUtil.getInstance().removeCallBack(this);
					if (newMemberList == null || newMemberList.size() == 0) return;
					Log.info("TAG", "newMemberList 的大小为："+newMemberList.size());
					// The waiting dialog is shown on the callback's thread before the work moves
					// to the background.
					WaittingDialog.initWaittingDialog(mContext, 
							mContext.getResources().getString(R.string.m02_str_chat_add_discuss_member));
					
					new Thread() {
						public void run() {
							// If newMemberList is empty after commonUserLevelLogic and a tip came
							// back, only the tip (SHOW_ABOVE_LEVEL_GAP_TIP) is posted. No add request and no
							// ADD_FINISH message follow in that case.
							String contentTip = ContactModule.getInstance().commonUserLevelLogic(newMemberList);
							if (newMemberList.size()==0 && !TextUtils.isEmpty(contentTip)){
								Message msg = mHandler.obtainMessage();
								msg.what = DiscussionGroupDetails.SHOW_ABOVE_LEVEL_GAP_TIP;
								msg.obj = contentTip;
								mHandler.sendMessage(msg);
								return;
							}
							int errCode = ChatGroupModule.getInstance().addChatGroupMember(mChatGroup.id, newMemberList);
							// On success any tip is posted first. The ADD_FINISH message with arg1 =
							// error code is then sent whether the add succeeded or not.
							if (errCode == 0) {
								if (!TextUtils.isEmpty(contentTip)){
									Message msg = mHandler.obtainMessage();
									msg.what = DiscussionGroupDetails.SHOW_ABOVE_LEVEL_GAP_TIP;
									msg.obj = contentTip;
									mHandler.sendMessage(msg);
								}
							}else {
								Log.error(TAG, "添加群成员失败  errorCode >> " + errCode);
							}
							// A fresh message is needed here because any tip message obtained
							// above has already been sent.
							Message msg = mHandler.obtainMessage();
							msg.what = DiscussionGroupDetails.ADD_FINISH;
							msg.arg1 = errCode;
							mHandler.sendMessage(msg);
						};
					}.start();
				}
			});
			ChooseUtil.getInstance().choose(
					(Activity) mContext, initList,
					true, false);
		}
	}
	
	/**
	 * Opens person details by mapping the stored position back to members with the same offsets
	 * that getView uses.
	 */
	class OnIconClickListener implements View.OnClickListener {
		
		int position;

		public OnIconClickListener(int pos) {
			this.position = pos;
		}

		@Override
		public void onClick(View v) {

			// 点击头像进入详情界面
			ChatGroupMember member = null;
			// For an owner, position 1 is the delete switch and has no member behind it.
			if(position == 1){
				if(isOwner){
					return;
				}
				member = members.get(0);
			}else{
				if(isOwner){
					member = members.get(position - 2);
				}else{
					member = members.get(position - 1);
				}
			}
			// Department entries have no detail screen, so the tap ends here.
			if (member.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
				return;
			}
			Intent intent = new Intent(mContext, ShowPersonDetailActivity.class);
			intent.putExtra("userID", member.memberID);
			mContext.startActivity(intent);

		}

	}

	/**
	 * Created only for member cells in DEL mode, and removes the member behind its stored
	 * position.
	 */
	class OnDeleteIconListener implements View.OnClickListener {

		int position;

		public OnDeleteIconListener(int pos) {
			this.position = pos;
		}

		@Override
		public void onClick(View v) {
			CommunicatorManagerInterface.ConnState conn = CommunicatorManager.getInstance().getCmdConnectState();
			// With no command connection it shows a toast and returns before the waiting dialog or
			// any removal.
			if(conn != CommunicatorManagerInterface.ConnState.CONNECT){
				CustemToast.showToast(mContext,
						mContext.getResources().getString(R.string.m02_kk_chat_non_network));
				return;
			}

			WaittingDialog.initWaittingDialog(mContext, 
					mContext.getResources().getString(R.string.m02_str_chat_del_discuss_member));
			new Thread() {
				public void run() {
					List<ChatGroupMember> removedMemeberList = new ArrayList<ChatGroupMember>();
					ChatGroupMember removedMemeber;
					// Applies the same owner or non-owner offset as getView, so the member removed
					// is the one the tapped cell showed.
					if(isOwner){
						removedMemeber = members.get(position - 2);
					}else{
						removedMemeber = members.get(position - 1);
					}
				
					removedMemeberList.add(removedMemeber);
					int errCode = ChatGroupModule.getInstance().removeChatGroupMember(groupId, removedMemeberList);
					Message message = new Message();
					// Uses DiscussionGroupDetails.DELETE_ICON and boxes the error code into obj,
					// so the handler must read obj and not arg1.
					message.what = DiscussionGroupDetails.DELETE_ICON;
					message.obj = errCode;
					mHandler.sendMessage(message);
				}
			}.start();
		}

	}

	/**
	 * getCount and getView derive every position from members, so replacing the list and notifying
	 * is enough to redraw.
	 */
	public void setDataChange(List<ChatGroupMember> list) {
		members = list;
		notifyDataSetChanged();
	}

}
