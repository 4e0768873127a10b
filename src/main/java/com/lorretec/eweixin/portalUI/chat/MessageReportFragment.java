/*
 * Lists the members who have or have not read one chat message, loaded from ChatModule in pages of
 * PAGE_COUNT rows. onCreateView, a pull-to-refresh and onHiddenChanged all call
 * resyncMessageReport. It syncs the report and replaces the adapter with the first page.
 * onLoadMore appends the following pages, with offset counting the rows loaded so far. Both loads
 * run on new threads and hand every view change to innerHandler, and a local broadcast of a
 * contact icon change makes the adapter rebind its rows.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageReportInfo;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.utils.xlist.XListView;

import java.util.List;

public class MessageReportFragment extends Fragment implements XListView.IXListViewListener {

	View nonReadDetail;
	XListView personListView;
	Context context;
	/**
	 * Read from the "FRAGTYPE" argument: type 1 requests rows with readFlag true, and any other
	 * type with readFlag false.
	 */
	int fragmentType;
	MessageReportActivity activity;

	MemberAdaptor adaptor;
	String localSessionId;
	int msgId;

	/**
	 * The message found by local session id and server message id; when it is null or its report
	 * state is EXPIRED, a resync only closes the dialog.
	 */
	ChatSessionMessage message;
	private LocalBroadcastManager mLocalBroadcastManager;
	ReportReceiver receiver;
	private static final int REFRESH_CONTACTOR_ICON = 1001;// 刷新联系人头像
	private static final int PAGE_COUNT = 200;
	/**
	 * Index of the next row to request; each resync resets it to 0 and each page received advances
	 * it by that page's size.
	 */
	private int offset = 0;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
		// The cast requires the host to be a MessageReportActivity, whose setTipTitle is called
		// after each successful resync.
		this.activity = (MessageReportActivity) activity;
		// The receiver registered here is unregistered in onDetach, so it only receives broadcasts
		// while the fragment is attached.
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
		receiver = new ReportReceiver();
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");
		iFilter.addAction("kk.message.report.change");
		mLocalBroadcastManager.registerReceiver(receiver, iFilter);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (receiver != null) {
			mLocalBroadcastManager.unregisterReceiver(receiver);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.broadcast_report_fragment, container, false);
		nonReadDetail = view.findViewById(R.id.non_read_detail);

		personListView = (XListView) view.findViewById(R.id.listview);
		// Pull-down starts enabled; load-more stays off until a page comes back full.
		personListView.setPullRefreshEnable(true);
		personListView.setPullLoadEnable(false);
		personListView.setFocusable(true);
		personListView.setXListViewListener(this);

		// The arguments bundle must carry FRAGTYPE, MSGID and localSessionId.
		Bundle bundle = getArguments();
		fragmentType = bundle.getInt("FRAGTYPE");
		msgId = bundle.getInt("MSGID");
		localSessionId = bundle.getString("localSessionId");

		message = ChatModule.getInstance().getChatsesseionMsgServerMsgID(localSessionId, msgId);
		personListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// List positions run one above adapter indices, so tapping position 1 opens the
				// person detail of the first MessageReportInfo.
				MessageReportInfo member = (MessageReportInfo) adaptor.getItem(position - 1);
				Intent intent = new Intent(context, ShowPersonDetailActivity.class);
				intent.putExtra("userID", member.userId);
				context.startActivity(intent);
			}
		});
		// Loading starts as soon as the view exists; when message is null this only shows and then
		// closes the waiting dialog.
		resyncMessageReport();
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads when the fragment is shown again, but only once it is attached and a message was
		// found.
		if (!hidden && context != null && message != null) {
			resyncMessageReport();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onRefresh() {
		resyncMessageReport();
	}

	@Override
	public void onLoadMore() {
		WaittingDialog.initWaittingDialog(context, "加载中");
		new Thread() {
			@Override
			public void run() {
				boolean readFlag = fragmentType == 1;
				final List<MessageReportInfo> personList = ChatModule.getInstance().getReportInfos(localSessionId,
						msgId, readFlag, offset, PAGE_COUNT);
				// A null list closes the dialog and leaves offset and the current rows unchanged.
				if (personList == null) {
					endWaitingDialog();
				} else {
					// Advanced on the worker thread before the post, so the next load-more asks
					// for the rows after this page.
					offset += personList.size();
					innerHandler.post(new Runnable() {
						@Override
						public void run() {
							WaittingDialog.endWaittingDialog();
							adaptor.appendDatas(personList);
							// Same as size >= PAGE_COUNT: a first page of 200 gives offset 200 and
							// load-more on, and a following page of 57 gives offset 257 and
							// load-more off.
							if (personList.size() != 0 && personList.size() >= PAGE_COUNT) {
								personListView.setPullLoadEnable(true);
							} else {
								personListView.setPullLoadEnable(false);
							}
						}
					});
				}
			}
		}.start();
	}

	/**
	 * Syncs the report with the server, then reloads the first page. An expired report, a non-zero
	 * retcode or a null list only closes the waiting dialog, ends a pull-to-refresh and leaves the
	 * current rows as they are.
	 */
	public void resyncMessageReport() {
		WaittingDialog.initWaittingDialog(context, "加载中");
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (message == null || message.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED) {
					endWaitingDialog();
				} else {
					int retcode = ChatModule.getInstance().syncMessageReport(localSessionId, msgId);
					if (retcode != 0) {
						endWaitingDialog();
					} else {
						// Starting again from row 0 drops any pages appended by onLoadMore once
						// refreshView swaps in the new adapter.
						offset = 0;
						boolean readFlag = fragmentType == 1;
						final List<MessageReportInfo> personList = ChatModule.getInstance().getReportInfos(
								localSessionId, msgId, readFlag, offset, PAGE_COUNT);
						if (personList == null) {
							endWaitingDialog();
						} else {
							offset += personList.size();
							// Fetched again after the sync, so the next onHiddenChanged and the
							// expiry check see the updated report state.
							message = ChatModule.getInstance().getChatsesseionMsgServerMsgID(localSessionId,
									msgId);
							innerHandler.post(new Runnable() {
								@Override
								public void run() {
									WaittingDialog.endWaittingDialog();
									personListView.stopRefresh();
									activity.setTipTitle();
									if (personList.size() != 0 && personList.size() >= PAGE_COUNT) {
										personListView.setPullLoadEnable(true);
									} else {
										personListView.setPullLoadEnable(false);
									}
									refreshView(personList);
								}
							});
						}
					}
				}
			}
		}).start();
	}

	/**
	 * Every failure path calls this, so the dialog opened at the start of a load is always closed,
	 * and a pull-to-refresh ended.
	 */
	private void endWaitingDialog() {
		innerHandler.post(new Runnable() {
			@Override
			public void run() {
				WaittingDialog.endWaittingDialog();
				personListView.stopRefresh();
			}
		});
	}

	private void refreshView(List<MessageReportInfo> personList) {
		// An empty first page shows nonReadDetail instead of rows.
		if (personList.size() == 0) {
			nonReadDetail.setVisibility(View.VISIBLE);
		} else {
			nonReadDetail.setVisibility(View.GONE);
		}
		// A new adapter on each resync; it keeps the list returned by getReportInfos, and later
		// pages are added to that same list.
		adaptor = new MemberAdaptor(personList);
		personListView.setAdapter(adaptor);
	}

	/**
	 * Binds MessageReportInfo rows to contact_item_layout, holding infoList by reference.
	 */
	class MemberAdaptor extends BaseAdapter {
		List<MessageReportInfo> infoList;

		public MemberAdaptor(List<MessageReportInfo> infoList) {
			this.infoList = infoList;
		}

		public void setDatas(List<MessageReportInfo> infoList) {
			this.infoList = infoList;
			this.notifyDataSetChanged();
		}

		public void appendDatas(List<MessageReportInfo> personList) {
			// Adds to the list object the adapter currently holds, then redraws the rows.
			this.infoList.addAll(personList);
			this.notifyDataSetChanged();
		}

		public void refreshContactorIcon() {
			this.notifyDataSetChanged();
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

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MessageReportInfo member = infoList.get(position);
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.contact_item_layout, null);
			}
			ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
			TextView displayName = (TextView) convertView.findViewById(R.id.displayName);
			TextView title = (TextView) convertView.findViewById(R.id.title);
			LinearLayout contentLine = (LinearLayout) convertView.findViewById(R.id.content);
			// Only en and zh_cn set the icon and name; under any other language a recycled row
			// keeps the icon and name it had before.
			LanguageManager.Language language = LanguageManager.getInstance().getCurrLanguage();
			if (language == LanguageManager.Language.en) {
				icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(member.userId,
						member.userNameEN)));
				displayName.setText(member.userNameEN);
			} else if (language == LanguageManager.Language.zh_cn) {
				icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(member.userId,
						member.userName)));
				displayName.setText(member.userName);
			}
			// With a department, its name shows under the display name, which moves to the bottom;
			// without one the title hides and the name is centred.
			DeptInfo deptInfo = ContactModule.getInstance().getDepartment(member.deptId);
			if (deptInfo != null) {
				title.setText(deptInfo.departmentName);
				title.setVisibility(View.VISIBLE);
				displayName.setGravity(Gravity.BOTTOM);
			} else {
				title.setVisibility(View.GONE);
				displayName.setGravity(Gravity.CENTER_VERTICAL);
			}
			LinearLayout indexLine = (LinearLayout) convertView.findViewById(R.id.index_line);
			indexLine.setVisibility(View.GONE);
			// The size strategies are applied on every bind because rows are recycled.
			ImageSizeStrategy imageStrategy = new ImageSizeStrategy(40);
			imageStrategy.refreshSelf(icon);
			TextSizeStrategy textStrategy = new TextSizeStrategy(17);
			textStrategy.refreshSelf(displayName);
			textStrategy = new TextSizeStrategy(13);
			textStrategy.refreshSelf(title);
			LayoutSizeStrategy layoutStrategy = new LayoutSizeStrategy(0, 65, 69, 73);
			layoutStrategy.refreshSelf(contentLine);
			return convertView;
		}
	}

	/**
	 * Created on the thread that builds the fragment, so the worker threads' posts and the icon
	 * message run there and may touch views.
	 */
	private Handler innerHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case REFRESH_CONTACTOR_ICON:
				// A broadcast can arrive before the first page has created an adapter.
				if (adaptor != null) {
					adaptor.notifyDataSetChanged();
				}
				break;
			}
		};
	};

	public class ReportReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Passes the icon change to innerHandler as REFRESH_CONTACTOR_ICON; the rebind calls
			// getView again, which fetches each icon through getPersonIcon.
			if ("cn.com.cyrotor.learning.eweixin.contactorIconChange".equals(intent.getAction())) {
				innerHandler.sendEmptyMessage(REFRESH_CONTACTOR_ICON);
			}

		}

	}

}
