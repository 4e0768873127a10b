/*
 * Draws a received chat message made of an ordered list of parts, each shown as an image or as
 * text, stacked inside multiMsgLine, and supplies its copy, forward and long-press behaviour.
 * drawContentView fills the views that getContentView looks up and caches. Image parts become
 * GifMsgItem views. Text parts become TextViews that share one double-tap detector, which opens
 * the tapped text in DoubleViewMessageActivity. Forwarding builds a new message from the same
 * JSON, then copies each image file onto the matching resource of the new message.
 */
package com.lorretec.eweixin.portalUIPad.item;

import KK.EMessageSessionType;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.PixUtil;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiTPItemReceive extends ItemWithNameAndHeadIcon{
    ProgressBar loadWaiting;
    ImageView gif_image_logo;
	RelativeLayout image_parent;
	LinearLayout multiMsgLine;
	/**
	 * Set in the constructor to 8 dp converted to pixels, and used as the left, right and bottom
	 * margin of every part.
	 */
	int margin = 0;
	/**
	 * Time in ms of the last unpaired touch-down on any text part of this item, or 0 when no first
	 * tap is waiting; because it is shared by all text parts, quick taps on two different parts
	 * also count as a double tap.
	 */
	long doubleClickAnchor = 0;
	public MultiTPItemReceive(Context context) {
		super(context);
		margin = PixUtil.convertDipToPx(8, context);
	}

	@Override
	View getContentView() {
		View convertView = View.inflate(context, R.layout.item_multi_pt_receive, null);
		multiMsgLine = (LinearLayout) convertView.findViewById(R.id.multiMsgLine);
		loadWaiting = (ProgressBar) convertView.findViewById(R.id.load_image);
	    image_parent = (RelativeLayout)convertView.findViewById(R.id.image_parent);
		gif_image_logo = (ImageView) convertView.findViewById(R.id.gif_image_logo);
		return convertView;
	}

	@Override
	void drawContentView(ChatSessionMessage msg) {
		super.drawContentView(msg);
		List<MessageResPTMsg> publicServiceMessage = (List<MessageResPTMsg>) msg.contentObjList;
		// Clearing first means that drawing again for another message does not stack new parts on
		// top of the old ones.
		multiMsgLine.removeAllViews();
		if(publicServiceMessage.size() == 0){
			multiMsgLine.setVisibility(View.GONE);
		}else{
			multiMsgLine.setVisibility(View.VISIBLE);
			// One LayoutParams object, left aligned with a weight of 3, is shared by every part
			// added below.
			LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,3);
			layoutParams.leftMargin = margin;
			layoutParams.rightMargin = margin;
			layoutParams.bottomMargin = margin;
			layoutParams.gravity=Gravity.LEFT;

			for(int i = 0;i < publicServiceMessage.size();i++){
				 MessageResPTMsg hMsgN = publicServiceMessage.get(i);
				// Any type other than 0 or 2 is drawn as an image, while 0 and 2 are drawn as
				// text; copy and forward treat only type 1 as an image.
				if(hMsgN.type != 0 && hMsgN.type != 2){
					//图片消息
					MessageRes mrpRes = hMsgN.res;
					// A long press on an image goes to the item's own long-click handling and
					// returns true, so the event is consumed.
					View.OnLongClickListener longClickListener=new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View view) {
							checkLongClickEvent();
							return true;
						}
					};
					GifMsgItem picItem = new GifMsgItem(multiMsgLine.getContext(), mrpRes, session.localSessionId,
							GifMsgItem.ImageItemType.RECEIVE,imageCacher,longClickListener);
					multiMsgLine.addView(picItem,layoutParams);
				}else{
					//文本消息
					TextView tv = new TextView(context);
					// Line breaks are removed so the part is shown as one run of text.
					String textContent = hMsgN.content.replace("\\s", "").replace("\n", "");
					// A part that is blank once all whitespace is removed gets no view at all; for
					// example, content of only spaces and tabs adds nothing.
					if(!"".equals(textContent.replaceAll("\\s", ""))){
						tv.setText(textContent); // textView设置
						tv.setLayoutParams(layoutParams);
						onDoubleClick(tv);
						multiMsgLine.addView(tv);
					}
				}
			}
		}
	}
	/**
	 activity界面的点击事件
	 * */
	class OnItemOnclickListener implements View.OnClickListener {
		String appId;
		String url;
		public OnItemOnclickListener(String appId,String url){
			this.appId = appId;
			this.url = url;
		}
		@Override
		public void onClick(View view) {
			// An empty appId is replaced by the default app id and kept in the field, so later
			// clicks reuse it.
			if(TextUtils.isEmpty(appId)){
				appId = AppModule.getInstance().getDefaultAppID();
			}
			Map<String,String>callArgs = new HashMap<String,String>(1);
			callArgs.put("change_title","true");
			Was.getInstance().loadApp(appId,url,callArgs);
		}
	}

	@Override
	String[] getSupportMenu()  throws Exception{
		// The list is cleared on each call so entries are not repeated; copy is always offered,
		// while forward is offered only for send-success, received or state 4.
		menuList.clear();
		menuList.add(context.getResources().getString(R.string.m02_msg_control_copy));
		if(msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS || msg.msgStats == ChatSessionMessage.MSG_STATS_RECEIVED || msg.msgStats == 4){
			menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
		}
		String[] menus = new String[menuList.size()];
		menuList.toArray(menus);
		return menus;
	}

	@Override
	public void doCopy(){
		ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);

		List<MessageResPTMsg> contentList=(List<MessageResPTMsg>)msg.contentObjList;
		// Parts are joined in order, and an image part adds the picture hint string before its own
		// content; for example, text "Hi" followed by an image yields "Hi" plus the hint plus that
		// image's content.
		String contentText="";
		for(MessageResPTMsg content:contentList){
			if(content.type==1){
				contentText += getResources().getString(R.string.m02_last_msg_hint_pic);
			}
			contentText += content.content;
		}
		contentText = contentText.replace("\\s", "");
		contentText = contentText.replaceAll("\n", "");
		ClipData cd = ClipData.newPlainText("label", contentText);
		clipboardManager.setPrimaryClip(cd);
	}

	@Override
	ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int receiverId) {
		// The stored JSON, with line breaks removed, is used to create the new message, which is
		// then read back by its local ids so that its parsed contentObjList can be used.
		String json = msg.content.replace("\n", "");
		ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(
				forwardSessionType, receiverId, msg.contentType, json, 0);
		ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId,forwardMsg.localMsgID);
        List<MessageResPTMsg> publicServiceMessage = (List<MessageResPTMsg>) msg.contentObjList;
       List<MessageResPTMsg> newMessageList =(List<MessageResPTMsg>) MSG.contentObjList;
        // Image resources are paired by position: the k-th type 1 part of the original goes to the
        // k-th type 1 part of the new message, so [text, A, B] pairs A with A' and B with B'.
        List<MessageRes> mrpResList =new ArrayList<>();
        for(MessageResPTMsg contentObj:newMessageList){
            if(contentObj.type == 1){
                mrpResList.add(contentObj.res);
            }
        }
        int i = 0;
		for(MessageResPTMsg contentObj:publicServiceMessage){
            if(contentObj.type == 1){
               forwardPicList(contentObj.res,mrpResList.get(i));
               i++;
            }
        }
		return MSG;
    }

	/**
	 *
	 * 转发图片消息
	 * */
    protected void forwardPicList(MessageRes res, MessageRes newRes) {
        // The server URL is always carried over, but the state becomes SUCCESS only if the file
        // copy succeeds; updateMessageRes runs either way, so the URL is saved even when the copy
        // fails.
        newRes.serverURL = res.serverURL;

        String oldFilePath = res.savePath;
        String newFilePath = newRes.savePath;
        try {
            FileUtil.copyFile(oldFilePath, newFilePath);
            newRes.resState = ResState.SUCCESS;
        } catch (IOException e) {
            e.printStackTrace();
        }
        ChatDAO.updateMessageRes(newRes);
    }

	/**
	 * 消息通知单独弹窗
	 */
	private void onDoubleClick(TextView tv){
		// Any earlier touch listener is dropped before the double-tap detector is attached.
		tv.setOnTouchListener(null);
		tv.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				// Only touch-down counts. With a first down at 5000 ms and a second at 5600 ms,
				// the gap of 600 is under 1000, so the text opens and the anchor resets. With a
				// second down at 6200 ms instead, the anchor just moves to 6200.
				if(event.getAction()==MotionEvent.ACTION_DOWN){

					if(doubleClickAnchor==0){
						doubleClickAnchor = System.currentTimeMillis();
					}else{
						if(System.currentTimeMillis()-doubleClickAnchor < 1000){
							TextView tv = (TextView)v;
							String msg = tv.getText().toString();
							performDoubleClick(msg);
							doubleClickAnchor = 0;
						}else{
							doubleClickAnchor = System.currentTimeMillis();
						}
					}

				}
				// Returning false leaves the touch unconsumed, so the TextView's other touch
				// handling still receives it.
				return false;
			}
		});
	}


	/**
	 * The tapped text is passed to the activity under the extra "messageContent".
	 */
	protected void performDoubleClick(final String msg) {
		Intent intent = new Intent();
		intent.setClass(context, DoubleViewMessageActivity.class);
		intent.putExtra("messageContent", msg);
		context.startActivity(intent);
	}


}
