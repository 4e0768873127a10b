/*
 * Draws a chat message whose content is JSON (title, content, summary, linkUrl, appType, action,
 * appCode, params) as a card and makes it clickable. appType 0 opens an installed app through Was
 * by app code. appType 1 starts a native activity with an Intent that carries the user's token for
 * the appCode domain and the current language. Messages without the needed target fields are
 * dimmed and left unclickable. After a successful launch the message is marked read in ChatModule
 * and in memory, and REFRESH_ADAPTER is sent so the list redraws.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.item.HandleEventConstants;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * app消息
 */
public class AppMessageItem extends MessageItem {
    /**
     * Assigned in getContentView; drawContentView relies on them, so the view must be inflated
     * first.
     */
    TextView message_time,
             content,
             link,
             title,
             summary;
    LinearLayout msg_parent;

    public AppMessageItem(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View convertView = View.inflate(context,R.layout.item_app_msg,null);
        message_time = (TextView)convertView.findViewById(R.id.split_time);
        msg_parent = (LinearLayout)convertView.findViewById(R.id.msg_parent);
        content = (TextView)convertView.findViewById(R.id.msg_content);
        link = (TextView)convertView.findViewById(R.id.msg_link);
        title = (TextView)convertView.findViewById(R.id.msg_title);
        summary = (TextView)convertView.findViewById(R.id.msg_summary);

        return convertView;
    }


    @Override
    void drawContentView(ChatSessionMessage msg) {

        try {
            // Any parse or cast failure is caught and logged below, which can leave the card
            // partly updated.
            Map<String, Object> data = JSONParser.parse(msg.content);
            String titleStr = (String) data.get("title");
            String contentStr = (String) data.get("content");
            String linkStr = (String) data.get("linkUrl");
            int appType = 0;
            if(data.containsKey("appType")) {
                // A non-integer appType throws a ClassCastException and ends up in the catch
                // below.
                appType = (Integer) data.get("appType");
            }
            String actionStr = (String)data.get("action");
            String appCode = (String) data.get("appCode");
            String summaryStr = (String)data.get("summary");
            if (contentStr!=null) {
                // Converts HTML breaks to newlines, e.g. "a<br>b" shows as two lines.
                contentStr = contentStr.replaceAll("<br>", "\n");
            }
            Map<String,Object> args = (Map<String,Object>)data.get("params");
            content.setText(contentStr);
            title.setText(titleStr);
            if(TextUtils.isEmpty(summaryStr)){
                summary.setVisibility(View.GONE);
            }else{
                summary.setVisibility(View.VISIBLE);
                summary.setText(summaryStr);
            }
            // Content that is null or only whitespace hides the view instead of showing a blank
            // line.
            if(contentStr==null || TextUtils.isEmpty(contentStr.trim())){
                content.setVisibility(View.GONE);
            }
            else {
                content.setVisibility(View.VISIBLE);
                content.setText(contentStr);
            }

            // Disabled when appType is 0 with a blank appCode, or appType is 1 with both linkUrl
            // and action blank. Any other appType, such as 2, takes the clickable branch, but its
            // listener returns without acting.
            if((appType==0 && (appCode==null || appCode.trim().equals(""))) || (appType==1 && ((linkStr==null || linkStr.trim().equals("")) && (actionStr==null || actionStr.trim().equals("")))))
            {
                link.setVisibility(View.GONE);
                msg_parent.setAlpha(0.5f);
                // The adapter reuses item views for other messages, so a listener left from an
                // earlier message must be cleared.
                msg_parent.setOnClickListener(null);
                title.setTextColor(Color.parseColor("#999999"));

            }else{ //正常跳转
                // Resets the alpha, since a reused view may have been dimmed for an earlier
                // message.
                msg_parent.setAlpha(1.0f);
                link.setVisibility(View.VISIBLE);
                AppMessageOnclickListener onclickListener = new AppMessageOnclickListener(appType, appCode,args,linkStr,actionStr,msg);
                msg_parent.setOnClickListener(onclickListener);
            }
            //状态显示调整
            if (msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE&&msg.localReadState==ChatSessionMessage.LOCAL_READ_STATE_READED)//已读
            {
                title.setTextColor(Color.GRAY);
                content.setTextColor(Color.GRAY);
                msg_parent.setBackgroundColor(Color.parseColor("#f0f0f0"));
            }else{
                title.setTextColor(Color.BLACK);
                content.setTextColor(Color.BLACK);
                msg_parent.setBackgroundColor(Color.WHITE);

            }

        } catch (Exception e) {
            Log.error("MessageItem","parse appData failed",e);
        }
    }

    /**
     * app消息点击监听器
     */
    public class AppMessageOnclickListener implements View.OnClickListener {
        /**
         * Captures the parsed values of one message so that a click acts on that message even
         * after the view is reused.
         */
        private int appType;
        private String appCode, linkUrl, action;
        private Map<String,Object> args;
        private ChatSessionMessage msg;

        public AppMessageOnclickListener(int appType,String appCode,Map<String,Object> args,String linkUrl,String action, ChatSessionMessage msg) {
            this.appType = appType;
            this.appCode = appCode;
            this.args = args;
            this.linkUrl = linkUrl;
            this.action = action;
            this.msg = msg;
        }

        @Override
        public void onClick(View arg0) {
            if (appType == 0) {
                App app = AppModule.getInstance().getAppByCode(appCode);
                if(app==null){
                    // Shows a toast naming the unknown app code and does not mark the message
                    // read.
                    CustemToast.showToast(context,context.getResources().getString(R.string.m02_str_chat_app)+"["+appCode+"]"+context.getResources().getString(R.string.m02_str_chat_no_exist));
                    return;
                }
                String appID = app.getAppId();
                Map<String, String> callArgs = new HashMap<String, String>();
                if (args != null) {
                    for (String k : args.keySet()) {
                        // Each param value is turned into a string with String.valueOf, so a null
                        // value becomes the text "null".
                        String v = String.valueOf(args.get(k));
                        callArgs.put(k, v);
                    }
                }
                // Always adds the start-type argument with value "2", overwriting any param with
                // that key.
                callArgs.put("__startType", String.valueOf(2));
                // A null or empty linkUrl is passed as null; otherwise the link is handed to
                // loadApp.
                Was.getInstance().loadApp(appID, (linkUrl != null && !linkUrl.equals("")) ? linkUrl : null, callArgs);

            } else if (appType == 1) {
                // appCode is reused as the key into the user's token map; a missing token becomes
                // an empty string.
                String domain = (appCode == null) ? "" : appCode;
                Map<String, String> tokens = UserManager.getInstance().getUserTokens();
                String token = tokens.get(domain);
                token = (token == null) ? "" : token;
                String currLang = LanguageManager.getInstance().getCurrLanguageName();

                //调原生app
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A blank action falls back to ACTION_VIEW.
                if(action != null && !action.trim().equals("")) {
                    intent.setAction(action);
                }else {
                    intent.setAction(Intent.ACTION_VIEW);
                }
                String url = linkUrl;
                if (url != null && !url.trim().equals("")) {
                    String paramConnector = "?";
                    if (url.indexOf("?") != -1) {
                        paramConnector = "&";
                    }
                    String encodeToken = token;
                    try {
                        // URL-encodes the token as UTF-8; if encoding throws, the raw token is
                        // used.
                        encodeToken = URLEncoder.encode(token, "utf-8");
                    } catch (Exception e) {
                        Log.error("MessageItem", "",e);
                    }
                    url += paramConnector + "kkToken=" + encodeToken + "&j_lang=" + currLang;
                    // 日志中不输出令牌
                    Log.error("MessageItem", "url:"+linkUrl);
                    intent.setData(Uri.parse(url));
                }
                // Params become string extras, whether or not a data URI was set.
                if (args != null) {
                    for (String k : args.keySet()) {
                        String v = String.valueOf(args.get(k));
                        intent.putExtra(k, v);
                    }
                }
                // The token and language are always added as extras, even when they were also put
                // into the URL.
                intent.putExtra("kkToken", token);
                intent.putExtra("j_lang", currLang);

                // If no activity can be started, a toast shows the error and the method returns
                // before the message is marked read.
                try {
                    Log.error("MessageItem", "intent:"+intent.getAction());
                    context.startActivity(intent);
                } catch (Exception e) {
                    CustemToast.showToast(context,context.getResources().getString(R.string.m02_str_start_Native_app_fail) + e.getMessage());
                    return;
                }
            } else {
                // Unknown app types do nothing and leave the read state unchanged.
                return;
            }

            //更新状态为已读
            ChatModule.getInstance().updateMsgReadStatus(msg.localSessionId,msg.msgID,0);//更新状态为已读
            // Updates the in-memory copy too, so the redraw picks up the read colors without
            // reloading.
            msg.localReadState = ChatSessionMessage.LOCAL_READ_STATE_READED;//已读
            handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);

        }
    }

    @Override
    String[] getSupportMenu() throws Exception
    {
        // This item offers no context menu entries.
        return null;
    }
}
