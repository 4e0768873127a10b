/*
 * Shows an application notification whose message content is a JSON object: the text, the app icon
 * and app name of the session, and a tap target. drawContentView reads the keys title, content,
 * linkUrl, appType, action, appCode and params, then attaches a PadAppMessageOnclickListener that
 * holds them. On a tap, appType 0 loads an app known to AppModule through Was, and appType 1
 * starts an Android intent carrying the user's token and the current language. After a successful
 * launch the message is marked read, and the handler is asked to refresh the adapter.
 * getSupportMenu returns null.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.item.HandleEventConstants;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PadAppMessageItem extends MessageItem {

	private LinearLayout app_msg_layout;
	private TextView todomessage_received_date;
	private TextView create_time;
	private TextView creater;
	private TextView modeDes;
	private TextView titleDes;
	private TextView appMsgCategory;
	private TextView appMsgDetail;
	private RelativeLayout appMsgDetail_bg;
	private ImageView appMsgIcon;

	public PadAppMessageItem(Context context) {
		super(context);
	}

	@Override
	View getContentView() {

		View convertView =
				View.inflate(context, R.layout.pad_m02_message_todo_item, null);
		titleDes = (TextView)convertView.findViewById(R.id.pad_todo_title);
		appMsgCategory = (TextView)convertView.findViewById(R.id.pad_todo_category);
		appMsgDetail = (TextView)convertView.findViewById(R.id.pad_todo_detail);
		appMsgDetail_bg =(RelativeLayout)convertView.findViewById(R.id.pad_todo_detail_bg);
		appMsgIcon = (ImageView)convertView.findViewById(R.id.pad_todo_icon);
		msgTime = (TextView) convertView.findViewById(R.id.chat_time);
		app_msg_layout = (LinearLayout)convertView.findViewById(R.id.app_msg_layout);
		return convertView;
	}

	@Override
	void drawContentView(ChatSessionMessage msg) {
		try{
			// Any parse or cast failure in this block is caught and logged, and the icon, name and
			// text sizes further down are still applied.
			Map<String, Object> data = (Map<String, Object>) JSONParser.parse(msg.content);

			String titleStr = (String) data.get("title");
			String contentStr = (String) data.get("content");
			String linkStr = (String) data.get("linkUrl");

			int appType = 0;
			// appType is 0 when the key is absent; the value is cast to Integer, so a value of
			// another type throws into the catch below.
			if (data.containsKey("appType"))
				appType = (Integer) data.get("appType");
			String actionStr = (String) data.get("action");
			String appCode = (String) data.get("appCode");

            if(contentStr !=null){
                // "<br>" tags in the content become line breaks.
                contentStr = contentStr.replaceAll("<br>","\n");}
			Map<String, Object> args = (Map<String, Object>) data.get("params");
			titleDes.setText(contentStr); //标题
            titleDes.setText(titleStr);
            // The title view ends up showing contentStr, and it is hidden when contentStr is null
            // or only whitespace.
            if(contentStr == null || TextUtils.isEmpty(contentStr.trim())){ //判断标题内容是否为空
                titleDes.setVisibility(View.GONE); //如果标题内容为空，则隐藏该控件
            }else{
                titleDes.setVisibility(View.VISIBLE);
                titleDes.setText(contentStr);
            }
			/**
			 * activity界面的点击事件
			 * */
			PadAppMessageOnclickListener onclickListener = new PadAppMessageOnclickListener(
					appType, appCode, args, linkStr, actionStr, msg);
			this.app_msg_layout.setOnClickListener(onclickListener);
		} catch (Exception e){
			Log.error("MessageItem", "parse appData failed", e);
		}

		// The icon and the app name are looked up by the session's typeId as a string; when no
		// icon exists, the current image is left as it is.
		Bitmap bm =AppModule.getInstance().getAppIcon(session.typeId+"");
		if (bm != null){
			appMsgIcon.setImageBitmap(bm);
		}

		appMsgCategory.setText(AppModule.getInstance().getAppName(session.typeId+""));

		// The category and title use one set of text sizes, and the detail uses a smaller set.
		BaseRefreshStrategy strategy = new TextSizeStrategy(18, 20, 24);
        strategy.refreshSelf(appMsgCategory);
        strategy.refreshSelf(titleDes);
		BaseRefreshStrategy small_strategy = new TextSizeStrategy(16, 18,22);
		small_strategy.refreshSelf(appMsgDetail);
	}

	/**
	 * Returning null means this item offers no long-press menu entries.
	 */
	@Override
	String[] getSupportMenu() throws Exception{
		//do nothing
		return null;
	}

	public class PadAppMessageOnclickListener implements View.OnClickListener {

		private int appType;
		private String appCode;
		private Map<String, Object> args;
		private String linkUrl;
		private String action;
		private ChatSessionMessage msg;

		public PadAppMessageOnclickListener(int appType, String appCode,
				Map<String, Object> args, String linkUrl, String action,
				ChatSessionMessage msg) {
			super();
			this.appType = appType;
			this.appCode = appCode;
			this.args = args;
			this.linkUrl = linkUrl;
			this.action = action;
			this.msg = msg;
		}

		@Override
		public void onClick(View view) {

			if (appType == 0) {

				// If no app matches appCode, a toast shows the code in brackets and the click
				// stops without marking the message read.
				App app = AppModule.getInstance().getAppByCode(appCode);
				if (app == null) {
					CustemToast.showToast(context, context.getResources().getString(R.string.m02_str_chat_app) + "[" + appCode + "]" + context.getResources().getString(R.string.m02_str_chat_no_exist));
					return;
				}
				String appID = app.getAppId();

				 Map<String,String> callArgs = new HashMap<String,String>();
                 // Every param value is turned into a string with String.valueOf, so a null value
                 // becomes "null".
                 if(args != null) {
                     for (String k : args.keySet()) {
                         String v =    String.valueOf(args.get(k));
                         callArgs.put(k, v);
                     }
                 }

                 // "__startType" is always sent as "2", after the params, so a param with the same
                 // key is replaced.
                 callArgs.put("__startType",String.valueOf(2));
                 Was.getInstance().loadApp(appID,linkUrl,callArgs);


			} else if (appType == 1) {
				// The token is looked up in the user's tokens using appCode as the domain, and a
				// null appCode or a missing token gives "".
				String domain = appCode == null ? "" : appCode;
				Map<String, String> tokens = UserManager.getInstance()
						.getUserTokens();
				String token = tokens.get(domain);
				if (token == null) {
					token = "";
				}
				String currLang = LanguageManager.getInstance()
						.getCurrLanguageName();

				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				// A missing or blank action falls back to ACTION_VIEW.
				if (action == null || action.trim().equals(""))
					intent.setAction(Intent.ACTION_VIEW);
				else
					intent.setAction(action);

				String url = linkUrl;
				// The token and language are appended with "?" or, when the URL already has a
				// query, with "&"; for example, "path?a=1" becomes "path?a=1&kkToken=T&j_lang=L".
				if (url != null && !url.trim().equals("")) {
					String paramConnector = "?";
					if (url.indexOf("?") != -1) {
						paramConnector = "&";
					}
					String encodeToken = token;
					try {
						// The token is URL-encoded as UTF-8, and if encoding throws, the raw token
						// is used.
						encodeToken = URLEncoder.encode(token, "utf-8");
					} catch (Exception e) {
						Log.error("MessageItem", "", e);
					}
					url = url + paramConnector + "kkToken=" + encodeToken
							+ "&j_lang=" + currLang;
					// the token is left out of the log
					Log.error("MessageItem", "url:" + linkUrl);
					intent.setData(Uri.parse(url));
				}

				// The params are also added as string extras, followed by the token and language
				// under their own keys.
				if (args != null) {
					Set<String> ks = args.keySet();
					for (String k : ks) {
						String v = String.valueOf(args.get(k));
						intent.putExtra(k, v);
					}
				}

				intent.putExtra("kkToken", token);
				intent.putExtra("j_lang", currLang);

				// If the launch throws, a toast shows the error message and the message stays
				// unread.
				try {
					Log.error("MessageItem", "intent:" + intent);
					context.startActivity(intent);
				} catch (Exception e) {
					CustemToast.showToast(context, context.getResources().getString(R.string.m02_str_start_Native_app_fail) + e.getMessage());
					return;
				}
			} else {
				// For any other appType, nothing is launched and the read state is left unchanged.
				return;
			}

			// 更新数据库的状态值
			ChatModule.getInstance().updateMsgReadStatus(msg.localSessionId,
					msg.msgID, 0);
			// The in-memory read state is updated along with the stored one, so the refreshed list
			// draws the message as read.
			msg.localReadState = ChatSessionMessage.LOCAL_READ_STATE_READED;
			PadAppMessageItem.this.handler
					.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
		}
	}
}
