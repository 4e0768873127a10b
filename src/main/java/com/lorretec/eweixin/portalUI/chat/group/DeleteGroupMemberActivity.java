/*
 * Lets the user pick members of one chat group and remove them. On create, the group id comes from
 * the "group_id" extra, and the members are loaded and ordered with departments first and other
 * people after, leaving out the current user. They are shown in a checkbox list. The adapter's
 * selection list is the shared state: row taps and checkbox changes toggle it, and checkButton
 * then updates the title-bar action and the bottom button. Either action runs the removal on a
 * worker thread with that selection and posts the return code to the handler. The handler closes
 * the wait dialog and then finishes the screen or shows an alert.
 */
package com.lorretec.eweixin.portalUI.chat.group;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.ArrayList;
import java.util.List;

public class DeleteGroupMemberActivity extends TitleManageActivity {
	public static final String TAG = "DeleteGroupMemberActivity";

	private ListView listView;

	private SelectedAdapter adapter;

	private TextView remove;
	private TextView mPlusIcon;

	/**
	 * Stays 0 when the intent carries no "group_id" extra.
	 */
	private int groupId = 0;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		groupId = getIntent().getIntExtra("group_id", 0);

		setContentView(R.layout.m02_seleced_detail_activity);


		// Built on the main thread before any click listener exists, because both worker threads
		// post their result through this field.
		hander = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what ==  REMOVE_MEMBER) {
					WaittingDialog.endWaittingDialog();
					// The worker thread puts the removal return code in arg1; 0 closes the screen
					// at once.
					int retCode = msg.arg1;
					 String contentStr = "";
//					如果删除成功
					if (retCode == 0) {
						finish();
						return;
					} else if (retCode == -1) {
						// A return code of -1 gets its own message, and any other nonzero code
						// falls through to the generic one.
						Log.error(TAG, "删除群组成员失败  retCode >> " + retCode);
						contentStr = getResources().getString(R.string.m01_login_result_n1);
					}else {
						contentStr =getResources().getString(R.string.m01_str_system_scan_bind_error);
					}
					// Both callbacks are empty, so the alert only informs the user and the screen
					// stays open with the same selection for another try.
					CenterWindowTips alertView = new CenterWindowTips(DeleteGroupMemberActivity.this);
					alertView.setTitleStr(getResources().getString(R.string.m02_kk_file_prompt));
					alertView.setContentStr(contentStr);
					alertView.setsureButtonStr(getResources().getString(R.string.m02_chat_msg_btn_sure));
					alertView.setType(1);
					alertView.setClickListener(new CenterWindowTips.OnClickListener() {
						@Override
						public void onSureClick() {

						}

						@Override
						public void onCancelClick() {

						}
					});
					alertView.show();
				}
			}

		};
		setTitleName(getResources().getString(R.string.m02_delete_group_title));

		mPlusIcon = (TextView) findViewById(R.id.plus_icon);
		mPlusIcon.setTextColor(getResources().getColor(R.color.skin_titlebar_delete_btn_color));
		mPlusIcon.setText(getResources().getString(R.string.m02_delete_group_action));
		// Starts hidden; checkButton later switches it between VISIBLE and INVISIBLE as the
		// selection changes.
		mPlusIcon.setVisibility(View.GONE);

		listView = (ListView) findViewById(R.id.contactor_list);
		adapter = new SelectedAdapter();
		List<ChatGroupMember> selectList = getSortedData();
		adapter.setData(selectList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Toggles the member in the selection, so tapping the same row twice leaves it
				// unselected.
				ChatGroupMember member = (ChatGroupMember) adapter.getItem(position);
				adapter.setSelectItem(member);
				checkButton();
			}
		});

		remove = (TextView) findViewById(R.id.remove);
		// The wait dialog opens on the main thread and the removal runs on a new thread. The
		// result comes back through the handler, which touches the UI only on the main thread.
		remove.setOnClickListener((view)-> {
				WaittingDialog.initWaittingDialog(DeleteGroupMemberActivity.this, getResources().getString(R.string.m02_delete_group_removing_member));

				new Thread() {
					@Override
					public void run() {
						// getSelectedDatas hands over the adapter's own selection list, not a
						// copy.
						List<ChatGroupMember> needRemoveList = adapter.getSelectedDatas();
						int retCode = ChatGroupModule.getInstance().removeChatGroupMember(groupId,needRemoveList);
						Message msg = hander.obtainMessage();
						msg.what = REMOVE_MEMBER;
						msg.arg1 = retCode;
						msg.sendToTarget();
					}

				}.start();

		});
		remove.setText(getResources().getString(R.string.m02_delete_group_action));
		remove.setBackgroundResource(R.drawable.btn_gray);
		// checkButton changes only this button's enabled state and background, never its
		// visibility.
		remove.setVisibility(View.GONE);

		// Same remove flow as the bottom button, started from the title-bar action.
		mPlusIcon.setOnClickListener((view)-> {
				WaittingDialog.initWaittingDialog(DeleteGroupMemberActivity.this, getResources().getString(R.string.m02_delete_group_removing_member));

				new Thread() {
					@Override
					public void run() {
						List<ChatGroupMember> needRemoveList = adapter.getSelectedDatas();
						int retCode = ChatGroupModule.getInstance().removeChatGroupMember(groupId,needRemoveList);
						Message msg = hander.obtainMessage();
						msg.what = REMOVE_MEMBER;
						msg.arg1 = retCode;
						msg.sendToTarget();
					}

				}.start();
		});
	}

	/**
	 * With an empty selection, the title action becomes INVISIBLE (it keeps its space) and the
	 * bottom button is disabled with a gray background. Otherwise the action shows and the button
	 * is enabled in red.
	 */
	void checkButton() {
		if (adapter.getSelectedDatas().size() == 0) {
			mPlusIcon.setVisibility(View.INVISIBLE);
			remove.setEnabled(false);
			remove.setBackground(getResources().getDrawable(R.drawable.btn_gray));
		} else {
			mPlusIcon.setVisibility(View.VISIBLE);
			remove.setEnabled(true);
			remove.setBackground(getResources().getDrawable(R.drawable.red_button));
		}
	}
	/**
	 * 获取排序后的数据，部门在前，人员在后（不含自己）
	 */
	private List<ChatGroupMember> getSortedData() {
		// Splits members into departments and people while keeping each group's original order.
		// For example, [me, D1, P2, D3] becomes [D1, D3, P2]. Only people are checked against the
		// current user id.
		List<ChatGroupMember> memberList = ChatGroupModule.getInstance().getChatGroupMember(groupId);
		ArrayList<ChatGroupMember> sortedList = new ArrayList<>();
		List<ChatGroupMember> dList = new ArrayList<>();
		List<ChatGroupMember> pList = new ArrayList<>();
		for (ChatGroupMember m : memberList) {
			if (m.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
				dList.add(m);

			} else {
				if (m.memberID != UserManager.getInstance().getCurrUserID()) {
					pList.add(m);
				}
			}
		}

		sortedList.addAll(dList);
		sortedList.addAll(pList);

		return sortedList;
	}

	@Override
	protected void onClickBack() {
		super.onClickBack();
		// Closes the screen after the base class handles the back action.
		finish();
	}


	/**
	 * 将ChatGroupPerson转换为ChatGroupMember（不含自己）
	 * 
	 * @param list
	 *            ChatGroupPerson集合
	 * @return ChatGroupMember集合
	 */
	List<ChatGroupMember> convertPersonToMemberBean(List<ChatGroupPerson> list) {
		// Builds a PERSON member for each person except the current user, copying group id, person
		// id, name and first letter.
		List<ChatGroupMember> mList = new ArrayList<ChatGroupMember>();
		for (ChatGroupPerson person : list) {
			if (person.getPersonId() != UserManager.getInstance().getCurrUserID()) {
				ChatGroupMember member = new ChatGroupMember();
				member.groupID = person.getGroupId();
				member.memberID = person.getPersonId();
				member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
				member.name = person.getName();
				member.firstLetter = person.getFirstLetter();
				mList.add(member);
			}
		}
		return mList;
	}

	@Override
	protected void addRefreshStrategy() {
		super.addRefreshStrategy();
		// Gives the bottom button the same text-size strategy value, 17, that each list row uses
		// for its name.
		BaseRefreshStrategy textView_refresh = new TextSizeStrategy(17);
		viewRefresher.addStrategy(R.id.remove, textView_refresh);
	}

	/**
	 * Holds the rows in data and the chosen members in selectedData. Selection tests use
	 * List.contains and remove, so matching depends on how ChatGroupMember defines equality.
	 */
	class SelectedAdapter extends BaseAdapter {
		List<ChatGroupMember> data = new ArrayList<ChatGroupMember>();
		List<ChatGroupMember> selectedData = new ArrayList<ChatGroupMember>();

		/**
		 * 设置数据
		 * 
		 * @param data
		 */
		void setData(List<ChatGroupMember> data) {

			// Keeps the caller's list reference and redraws.
			this.data = data;
			this.notifyDataSetChanged();
		}

		/**
		 * @return 被选中的item
		 */
		public List<ChatGroupMember> getSelectedDatas() {
			return selectedData;
		}

		/**
		 * 切换item的选中状态
		 * 
		 * @param member
		 */
		public void setSelectItem(ChatGroupMember member) {
			// Toggles membership and redraws, so each row's checkbox follows selectedData.
			if (selectedData.contains(member)) {
				selectedData.remove(member);
			} else {
				selectedData.add(member);
			}
			this.notifyDataSetChanged();
		}

		public final class ViewHolder {
			ImageView icon = null;
			TextView displayName = null;
			TextView title = null;
			ImageView arrow = null;
			LinearLayout content = null;
			CheckBox checkBox = null;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as its id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ChatGroupMember info = data.get(position);
			// A fresh row is inflated on every call and convertView is not reused, so no listener
			// from an earlier row carries over.
			View view = View.inflate(DeleteGroupMemberActivity.this, R.layout.contact_item_layout, null);
			ImageView icon = (ImageView) view.findViewById(R.id.icon);
			RelativeLayout content_icon=(RelativeLayout) view.findViewById(R.id.content_icon);

			TextView displayName = (TextView) view.findViewById(R.id.displayName);
			TextView title = (TextView) view.findViewById(R.id.title);
			ImageView arrow = (ImageView) view.findViewById(R.id.array);
			LinearLayout content = (LinearLayout) view.findViewById(R.id.content);

			displayName.setText(info.name);
			title.setVisibility(View.GONE);
			displayName.setGravity(Gravity.CENTER_VERTICAL);


			// People get a 40dp icon width. Departments get width 0 and have their icon container
			// hidden.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) icon.getLayoutParams();
			if (info.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
				params.width= AndroidUtil.dip2px(DeleteGroupMemberActivity.this, 40.0F);
				icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.memberID, info.name)));
				arrow.setVisibility(View.INVISIBLE);
			} else {
				params.width=0;
				arrow.setVisibility(View.INVISIBLE);
				content_icon.setVisibility(View.GONE);

			}

			// A department name gets its member count appended, e.g. "Sales" with 12 members shows
			// "Sales(12)". A count of 0, or a department id that cannot be found, adds no suffix.
			if (info.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
				icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getDeptIcon()));
				int memberCount = 0;
				DeptInfo deptInfo = ContactModule.getInstance().getDepartment(info.memberID);
				if (deptInfo != null) {
					memberCount = deptInfo.memberCount;
				}
				String suffix = (memberCount == 0) ? "" : "(" + memberCount + ")";
				displayName.setText(info.name + suffix);
			} else {
				icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.memberID, info.name)));
				displayName.setText(info.name);
			}

			CheckBox checkBox = ((CheckBox) view.findViewById(R.id.checkBox));
			checkBox.setVisibility(View.VISIBLE);
			// The checked state comes from selectedData, so redraws after notifyDataSetChanged
			// reflect the current selection.
			checkBox.setChecked(selectedData.contains(info));
			// setChecked runs before the listener is attached, so restoring the state does not
			// fire a callback that would add the member a second time.
			checkBox.setOnCheckedChangeListener(null);
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Checking adds the member and unchecking removes it. The list is then redrawn
					// and both buttons are updated.
					if (isChecked) {
						selectedData.add(info);
					} else {
						selectedData.remove(info);
					}
					notifyDataSetChanged();
					checkButton();
				}
			});

			// 界面刷新
			BaseRefreshStrategy textsizeStrategy = new TextSizeStrategy(17);
			textsizeStrategy.refreshSelf(displayName);
			ImageSizeStrategy imageStrategy = new ImageSizeStrategy(40);
			imageStrategy.refreshSelf(icon);
			LayoutSizeStrategy layoutSizeStrategy = new LayoutSizeStrategy(0, 65, 67, 69);
			layoutSizeStrategy.refreshSelf(content);
			return view;
		}

	}
	/**
	 * Assigned in childOnCreate; worker threads use it to get messages back to the main thread.
	 */
	Handler hander;
	private static final int UNBIND_REQUEST_NO_NET = 101;
	/**
	 * Message code shared by the worker threads and the handler's check.
	 */
	public static final int REMOVE_MEMBER = 1;
}
