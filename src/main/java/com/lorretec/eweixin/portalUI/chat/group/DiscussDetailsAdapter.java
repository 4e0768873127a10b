/*
 * Drives the member grid on a discussion group's details screen from a fixed-size list of display
 * cells. The constructor loads the group's people from ChatGroupModule, decides whether the
 * current user is the owner and converts each person into a ChatGroupMember. createMemberList then
 * builds showlist, a capped slice of members followed by an add marker and, for the owner, a
 * delete marker; getView draws each cell by checking for those markers. Tapping the add cell opens
 * ChooseUtil and adds the chosen members on a worker thread, and the result goes back through
 * mHandler. setDataChange swaps in new members and rebuilds showlist.
 */
package com.lorretec.eweixin.portalUI.chat.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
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
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.ArrayList;
import java.util.List;

public class DiscussDetailsAdapter extends BaseAdapter {
	
	 private static final String TAG = "ChatGroupIConAdapter";
	
	 /**
	  * Must be a DiscussionGroupDetailsNew activity, because the delete cell's click handler casts
	  * it to that class and the chooser casts it to Activity.
	  */
	 private Context mContext;
	 private ChatGroup mChatGroup;
	 private boolean isOwner;
	 private int groupId;
	 /**
	  * Starts as an empty list so createMemberList still works when the constructor gets a null
	  * group.
	  */
	 private List<ChatGroupMember> members = new ArrayList<ChatGroupMember>();
	 /**
	  * Receives the ADD_FINISH and DELETE_ICON messages from the worker threads, so results reach
	  * the UI side only through this handler.
	  */
	 private Handler mHandler;
	 private LayoutInflater inflater;
	 /**
	  * Marker ids stored in extra ChatGroupMember entries of showlist; getView compares memberID
	  * with them to tell the add and delete cells from member cells.
	  */
	 private final static int MEMBER_ID_ADD = -1000;
	 private final static int MEMBER_ID_DEL = -1001;
	 /**
	  * The list the grid actually shows; getCount, getItem and getView all read it rather than
	  * members.
	  */
	 private List<ChatGroupMember> showlist;
	 
	 public DiscussDetailsAdapter(Context context, ChatGroup chatGroup, Handler handler) {
		
				mContext = context;
				mChatGroup = chatGroup;
				mHandler = handler;
				if (mChatGroup != null) {
					List<ChatGroupPerson> personList = 
						ChatGroupModule.getInstance().getChatGroupAllPersons(chatGroup.id);
				
					// The loop stops at the first ADMIN it finds, so isOwner is true only when
					// that first admin is the current user.
					isOwner = false;
					// 判断群和成员的关系
					for (ChatGroupPerson member : personList) {
						if (member.getRole() == ChatGroupMember.ChatGroupMemberRole.ADMIN) {
							if (member.getPersonId() == UserManager.getInstance().getCurrUserID()) {
								isOwner = true;
							}
							break;
						}
					}
					groupId = chatGroup.id;
					// The conversion runs after the owner check, and that check reads the raw
					// ChatGroupPerson roles.
					members = convertPersonToMemberBean(personList);
				}
				inflater = LayoutInflater.from(context);
				// Must run last, because it reads both members and isOwner.
				createMemberList();
			}
	 
	 /**
	  * Copies group id, person id, name, first letter and localized name into new beans, and marks
	  * every bean as PERSON whatever the source entry was.
	  */
	 List<ChatGroupMember> convertPersonToMemberBean(List<ChatGroupPerson> personList){
	        List<ChatGroupMember> mList = new ArrayList<ChatGroupMember>();
	        for (ChatGroupPerson personItem : personList) {
	            ChatGroupMember member = new ChatGroupMember();
	            member.groupID = personItem.getGroupId();
	            member.memberID = personItem.getPersonId();
	            member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
	            member.name = personItem.getName();
	            member.firstLetter = personItem.getFirstLetter_i18n().value();
	            member.setName_i18n(personItem.getName_i18n());
	            mList.add(member);
	        }
	        return mList;
	    }
	 
	 /**
	  * The grid holds at most six cells. With 7 members an owner gets 4 members plus add and
	  * delete, a non-owner gets 5 members plus add. With 3 members an owner gets 3 plus both
	  * markers, 5 cells in all.
	  */
	 private void createMemberList() {
			showlist = new ArrayList<ChatGroupMember>();

			ChatGroupMember add = new ChatGroupMember();
			add.memberID = MEMBER_ID_ADD;
			ChatGroupMember del = new ChatGroupMember();
			del.memberID = MEMBER_ID_DEL;
			if (members.size() > 4) {
				if (isOwner) {
					// subList is a view into members, and addAll copies its elements into
					// showlist, so later changes to showlist do not touch members.
					List<ChatGroupMember> l1 = members.subList(0, 4);
					showlist.addAll(l1);
					showlist.add(add);
					showlist.add(del);
				} else {
					List<ChatGroupMember> l1 = members.subList(0, 5);
					showlist.addAll(l1);
					showlist.add(add);
				}
			} else {
				showlist.addAll(members);
				if (isOwner) {
					showlist.add(add);
					showlist.add(del);
				} else {
					showlist.add(add);
				}

			}
		}
	 

			@Override
			public int getCount() {
				return showlist.size();
			}

			@Override
			public Object getItem(int position) {
				return showlist.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Each position maps straight to a showlist entry, so markers sit at the end after
				// the member cells.
				ChatGroupMember mChatGroupMember = showlist.get(position);
				ViewHolder holder = null;

				// Reuses the recycled cell's holder when one is given, which avoids inflating and
				// looking up views again.
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater.inflate(
							R.layout.chat_discusssgroup_info_grid_item, null);
					holder.icon = (ImageView) convertView
							.findViewById(R.id.item_icon);
					holder.name = (TextView) convertView
							.findViewById(R.id.item_text);
					holder.del = (ImageView) convertView
							.findViewById(R.id.item_del);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}

				// Clears the image, background and visibility of a recycled cell before binding,
				// so an icon left over from its previous position cannot show.
				holder.icon.setVisibility(View.VISIBLE);
				holder.icon.setImageDrawable(null);
				holder.icon.setBackgroundDrawable(null);
				Log.error("TAG", "position :" + position);
				if (mChatGroupMember.memberID == MEMBER_ID_ADD) {
					// 添加群成员
					holder.icon
							.setImageResource(R.drawable.add_group_members);
					// A new listener is set on every bind because the cell may be reused for a
					// different kind of entry.
					holder.icon.setOnClickListener(new OnAddIconListener());
					holder.name.setVisibility(View.VISIBLE);
					holder.name
							.setText(mContext
									.getResources()
									.getString(
											R.string.m02_str_chat_discuss_add_member));
				} else if (mChatGroupMember.memberID == MEMBER_ID_DEL) {
					// 不是群主不显示删除群成员
					if(isOwner){
					// 删除群成员
					holder.icon
							.setImageResource(R.drawable.delete_group_members);
					holder.icon.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Hands the removal flow to the hosting activity; this adapter does
							// not remove members from this cell itself.
							DiscussionGroupDetailsNew act = (DiscussionGroupDetailsNew) mContext;
							act.onMemberRemoveClick();
						}
					});
					holder.name
							.setText(mContext
									.getResources()
									.getString(
											R.string.m02_str_chat_del));
					holder.name.setVisibility(View.VISIBLE);
					}
				} else {
					Bitmap headIcon = null;
					// Department entries get the shared department icon, and others get a
					// per-person icon looked up by id and localized name.
					if (mChatGroupMember.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
						headIcon = ContactModule.getInstance().getDeptIcon();
					} else {
						headIcon = ContactModule.getInstance().getPersonIcon(
								mChatGroupMember.memberID,
								mChatGroupMember.getNameN18i());
					}

					holder.icon.setBackgroundDrawable(new BitmapDrawable(
							headIcon));
					// Hides the delete badge that a recycled cell may still show.
					holder.del.setVisibility(View.GONE);
					// The listener keeps the position, so it reads showlist again at click time.
					holder.icon.setOnClickListener(new OnIconClickListener(
							position));
					holder.name.setVisibility(View.VISIBLE);
					holder.name.setText(mChatGroupMember.getNameN18i());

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

			class OnAddIconListener implements android.view.View.OnClickListener {

				@Override
				public void onClick(View v) {

					// 触发选择界面
					ChatGroupModule.getInstance().getChatGroupInfo(
							mChatGroup.id);
					// The group's current members, passed to the chooser as its starting list.
					ArrayList<ChatGroupMember> initList = (ArrayList<ChatGroupMember>) ChatGroupModule
							.getInstance().getChatGroupMember(mChatGroup.id);
					// The callback is registered before choose opens the picker, and it
					// unregisters itself on its first result, so it handles one selection only.
					ChooseUtil.getInstance().addCallback(
							new ChooseUtil.ChooseCallback() {

								@Override
								public void onChooseResult(
										final List<ChatGroupMember> newMemberList) {
									ChooseUtil.getInstance()
											.removeCallBack(this);
									// An empty or null selection ends the flow before the waiting
									// dialog and before any handler message.
									if (newMemberList == null
											|| newMemberList.size() == 0)
										return;
									Log.info("TAG", "newMemberList 的大小为："
											+ newMemberList.size());
									// The waiting dialog is shown on the calling thread before the
									// worker thread starts.
									WaittingDialog
											.initWaittingDialog(
													mContext,
													mContext.getResources()
															.getString(
															R.string.m02_str_chat_add_discuss_member));

									// The add request runs off the UI thread, and its result
									// reaches the UI only through mHandler. The message has what =
									// ADD_FINISH and arg1 = the error code, where 0 means success and
									// anything else is logged as a failure.
									new Thread() {
										public void run() {
											int errCode = ChatGroupModule
													.getInstance()
													.addChatGroupMember(
															mChatGroup.id,
															newMemberList);
											if (errCode != 0) {
												Log.error(TAG,
														"添加群成员失败  errorCode >> "
																+ errCode);
											}
											Message msg = mHandler
													.obtainMessage();
											msg.what = DiscussionGroupDetailsNew.ADD_FINISH;
											msg.arg1 = errCode;
											mHandler.sendMessage(msg);
										};
									}.start();
								}
							});
					ChooseUtil.getInstance().choose(
							(Activity) mContext,
							initList, true, false);
					
				}
				
			}

			/**
			 * Opens the person detail screen for the tapped member and passes the member id as the
			 * "userID" extra.
			 */
			class OnIconClickListener implements android.view.View.OnClickListener {

				int position;

				public OnIconClickListener(int pos) {
					this.position = pos;
				}

				@Override
				public void onClick(View v) {

					// 点击头像进入详情界面
					ChatGroupMember member = showlist.get(position);
					//判断当前点击项是否是添加与删除标记
					if(member.memberID == MEMBER_ID_ADD || member.memberID == MEMBER_ID_DEL){
						//成员列表需去除添加与删除标记
						if(isOwner){
							member = members.get(position - 2);
						}else{
							member = members.get(position - 1);
						}
					}
					// Department entries have no person detail screen, so the tap is ignored.
					if (member.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
						return;
					}
					Intent intent = new Intent(mContext,
							ShowPersonDetailActivity.class);
					intent.putExtra("userID",
							member.memberID);
					mContext.startActivity(intent);

				}

			}

			/**
			 * Removes the member at the stored showlist position after a connection check, and
			 * reports the result to the handler.
			 */
			class OnDeleteIconListener implements android.view.View.OnClickListener {

				int position;

				public OnDeleteIconListener(int pos) {
					this.position = pos;
				}

				@Override
				public void onClick(View v) {
					CommunicatorManagerInterface.ConnState conn = CommunicatorManager.getInstance()
							.getCmdConnectState();
					// With no command connection it shows a toast and returns before the waiting
					// dialog or the worker thread.
					if (conn != CommunicatorManagerInterface.ConnState.CONNECT) {
						CustemToast.showToast(
								mContext,
								mContext.getResources().getString(
										R.string.m02_kk_chat_non_network));
						return;
					}

					WaittingDialog
							.initWaittingDialog(
									mContext,
									mContext.getResources().getString(
											R.string.m02_str_chat_del_discuss_member));
					// Runs the removal off the UI thread. The result goes to mHandler as DELETE_ICON,
					// with the error code boxed in obj rather than arg1.
					new Thread() {
						public void run() {
							List<ChatGroupMember> removedMemeberList = new ArrayList<ChatGroupMember>();
							ChatGroupMember removedMemeber;
							if (isOwner) {
								// The member removed is the showlist entry at the position
								// captured when the listener was created.
								removedMemeber = showlist.get(position);
							} else {
								removedMemeber = showlist.get(position);
							}

							// The module takes a list, so the single member is wrapped in one.
							removedMemeberList.add(removedMemeber);
							int errCode = ChatGroupModule.getInstance()
									.removeChatGroupMember(groupId,
											removedMemeberList);
							Message message = new Message();
							message.what = DiscussionGroupDetailsNew.DELETE_ICON;
							message.obj = errCode;
							mHandler.sendMessage(message);
						}
					}.start();
				}

			}

			/**
			 * showlist must be rebuilt before the notify, because getCount and getView read
			 * showlist and not members.
			 */
			public void setDataChange(List<ChatGroupMember> list) {
				members = list;
				createMemberList();
				notifyDataSetChanged();
			}


}
