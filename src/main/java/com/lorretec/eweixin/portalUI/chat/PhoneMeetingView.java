/*
 * Runs a phone meeting for the members passed in the "peopleList" extra. It shows them in a grid,
 * sends them as JSON to the configured meeting URL on a new thread and shows a waiting popup with
 * the dial-in number. mHandler runs on the main thread and shows the popup 200 ms after creation.
 * A failed request cancels or hides the popup and shows errorMessage in a toast, and the quit
 * button only finishes the activity.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.android.internal.telephony.ITelephony;
import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneMeetingView extends EWeixinManagedActivity {

	private GridView phoneGridView;
	private Button quitPhoneMeeting;
	private PhoneMeetingAdapter phoneMeetingAdapter;
	private ArrayList<ChatGroupMember> memberList;
	/**
	 * Set from conferenceID when the request succeeds.
	 */
	private String phoneMeetingID;
	private String phoneNumber;// 用户拨打电话的电话号码
	private boolean phoneMeetingisNow = true;
	private String errorMessage; // 在开启电话会议时发生的错误信息
	private static final String SUCCESS = "0";// 表示创建电话会议成功
	private static final int SHOWWINDOW = 1;// 打开电话会议成功等待界面
	private static final int CLOSEWINDOW = 2;// 关闭电话会议等待界面
	private PhoneMeetingWaittingView phoneMeetingWaittingView;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.phone_meeting_layout);
		memberList = (ArrayList<ChatGroupMember>) getIntent().getSerializableExtra("peopleList");
		// Built before initView because initView passes the phone number to it.
		phoneMeetingWaittingView = new PhoneMeetingWaittingView(this);
		initView();
		// If CLOSEWINDOW is handled before this delay ends, it removes this message and the popup
		// never appears.
		mHandler.sendEmptyMessageDelayed(SHOWWINDOW, 200);
	}

	private void initView() {
		phoneGridView = (GridView) findViewById(R.id.phone_meeting_gridview);
		phoneMeetingAdapter = new PhoneMeetingAdapter(this, memberList);
		phoneGridView.setAdapter(phoneMeetingAdapter);
		quitPhoneMeeting = (Button) findViewById(R.id.quit_phone_meeting);
		quitPhoneMeeting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// startPhoto_meeting sets phoneNumber before starting its thread, so the number is already
		// set when it is passed on below.
		startPhoto_meeting();
		phoneMeetingWaittingView.setPhoneNumber(phoneNumber);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void endCall() {
		try {
			// Gets the "phone" service binder through ServiceManager.getService by reflection and
			// wraps it as ITelephony; any failure is only printed.
			Class c1 = Class.forName("android.os.ServiceManager");
			Method method1 = c1.getMethod("getService", String.class);
			IBinder binder = (IBinder) method1.invoke(null, "phone");
			ITelephony iTelephony = ITelephony.Stub.asInterface(binder);
			// endCall() is no longer declared by the platform's ITelephony, so it is looked up at run time.
			ITelephony.class.getMethod("endCall").invoke(iTelephony);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void startPhoto_meeting() {
		final String phoneUrl = UserSettingModule.getInstance().getPhoneMeetingConfig();
		phoneNumber = UserSettingModule.getInstance().getPhoneMeetingNumberConfig();
		Log.debug("TAG", "phoneUrl is :" + phoneUrl);
		// An empty URL sends no request, and the waiting popup is still scheduled and stays up.
		if (!TextUtils.isEmpty(phoneUrl)) {
			new Thread() {
				public void run() {
					String phoneJsonString = ChatModule.getInstance().generaterePhoneMeetingJson(memberList);
					String result = ChatModule.getInstance().call(phoneUrl, phoneJsonString);
					try {
						// error "0" means success and carries conferenceID. Any other value
						// carries msg, which CLOSEWINDOW shows. A reply that is not valid JSON, or
						// lacks these keys, shows the connection error.
						JSONObject jsonResult = new JSONObject(result);
						String error = jsonResult.getString("error");
						if (SUCCESS.equals(error)) {
							phoneMeetingID = jsonResult.getString("conferenceID");
						} else {
							// errorMessage is set before the message is sent, so the handler reads
							// the new text.
							errorMessage = jsonResult.getString("msg");
							mHandler.sendEmptyMessage(CLOSEWINDOW);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						errorMessage = getString(R.string.m02_str_net_connect_err);
						mHandler.sendEmptyMessage(CLOSEWINDOW);
					}
				}
			}.start();
		}
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOWWINDOW:
				// Does nothing if the popup is already showing.
				phoneMeetingWaittingView.show();
				break;
			case CLOSEWINDOW:
				// The meeting failed: no call will come, so the waiting window closes (or is not
				// shown yet) and the error is shown instead.
				removeMessages(SHOWWINDOW);
				phoneMeetingWaittingView.hide();
				Toast.makeText(PhoneMeetingView.this, errorMessage, Toast.LENGTH_LONG).show();
				break;
			}
		};
	};
}
