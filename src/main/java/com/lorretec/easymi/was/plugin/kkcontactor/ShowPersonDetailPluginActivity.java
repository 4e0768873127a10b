/*
 * Contact detail screen used when a plugin opens it: it flags itself as a plugin call and then
 * rewires the parent's buttons. After layout, the top message button opens a P2P chat in
 * KKChatPlugActivity. Both email entries get a handler that does not send mail itself; it returns
 * result code 99999 with a request for the "KK-WEBMAIL" app to write to the contact, then closes
 * the screen. Gaining window focus re-points the parent's refresher at the current decor view and
 * refreshes it.
 */
package com.lorretec.easymi.was.plugin.kkcontactor;

import KK.EMessageSessionType;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.plugin.chat.KKChatPlugActivity;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;

/**
 * 在插件中调用的联系人详情界面
 */
public class ShowPersonDetailPluginActivity extends ShowPersonDetailActivity {
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Refreshes only when focus is gained and a refresher exists. The root view is reset each
		// time, so the refresher always works on the window's current decor view.
		if (hasFocus && viewRefresher != null) {
			viewRefresher.setRootView(getWindow().getDecorView());
			viewRefresher.doRefresh();
		}
	}

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		// Set after the parent's own childOnCreate work has finished.
		inPluginCall = true;
	}

	@Override
	protected void afterViewLayout() {
		if (btnMsgTop != null) {
			btnMsgTop.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The session's localSessionId is what the chat screen receives as
					// "sessionID". The contact's userID and info.userName identify the peer.
					ChatSession chatsession = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P,
							userID, info.userName, false);
					Intent intent = new Intent(ShowPersonDetailPluginActivity.this, KKChatPlugActivity.class);
					intent.putExtra("sessionID", chatsession.localSessionId);
					intent.putExtra("words", contactorPlugWords);
					intent.putExtra("fromContact", true);
					startActivity(intent);
				}
			});
		}

		if (btnEmailTop != null) {
			// Replaces whatever listener the parent installed with the plugin mail handler; the
			// same is done for the email row below.
			btnEmailTop.setOnClickListener(null);
			btnEmailTop.setOnClickListener(mailOnclickListener);
		}

		if (mL_cell_email_line != null) {
			mL_cell_email_line.setOnClickListener(null);
			mL_cell_email_line.setOnClickListener(mailOnclickListener);
		}

	}

	// 插件中重写邮箱的点击事件
	View.OnClickListener mailOnclickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// With no contact info or an empty address, it only logs and the screen stays open.
			if (info == null || TextUtils.isEmpty(info.email)) {
				Log.error("ShowContactorDetailActivity", "没有邮件信息");
				return;
			}
			String appCode = "KK-WEBMAIL";
			App app = AppModule.getInstance().getAppByCode(appCode);
			// The webmail app must be registered in AppModule under this code; otherwise nothing
			// is returned and the screen stays open.
			if (app == null) {
				Log.error("ShowContactorDetailActivity", "没有appCode <" + appCode + "> 对应的app");
				return;
			}

			Intent intent = new Intent();
			intent.putExtra("targetAppCode", appCode);

			Bundle bundle = new Bundle();
			bundle.putString("personal", info.userName);
			bundle.putString("cmd", "write");
			bundle.putString("toAddress", info.email);

			// Preset words are attached only when non-empty.
			if (!TextUtils.isEmpty(contactorPlugWords)) {
				intent.putExtra("content", contactorPlugWords);
			}

			intent.putExtra("args", bundle);

			// The caller receives code 99999 with an intent carrying the target app code and an
			// "args" bundle (personal, cmd=write, toAddress), and acts on it after this screen
			// finishes.
			setResult(99999, intent);
			finish();
		}
	};

}
