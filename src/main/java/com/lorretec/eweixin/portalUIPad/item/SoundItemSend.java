/*
 * Draws a sent voice message with the same animation and width rules as the received one, but
 * without an unread dot. A tap plays the file once and refreshes the adapter, and nothing is
 * queued after it. The menu holds at most a recall entry.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portalUI.chat.SoundMsgView;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;
import com.lorretec.eweixin.portalUI.item.HandleEventConstants;

public class SoundItemSend extends BaseSendItem {
	SoundMsgView soundView;
	TextView duration;
	
	public SoundItemSend(Context context) {
		super(context);
	}

	@Override
	View getContentView() {
		View contentView=View.inflate(context, R.layout.item_sound_send, null);
    	soundView=(SoundMsgView) contentView.findViewById(R.id.sound_view);
    	duration=(TextView) contentView.findViewById(R.id.sound_duration);
		return contentView;
	}

	@Override
	void drawContentView(final ChatSessionMessage msg) {
		super.drawContentView(msg);//调用父类
    	final MessageRes resSound=(MessageRes) msg.contentObj;
    	
    	if(resSound.savePath.equals(SoundPlayer.getInstance().getCurrentPlayPath())){
    		soundView.beginSoundingMovie();
    	}else{
    		soundView.endSoundingMovie();
    	}
    	
    	// dataSize is converted through its string form, so it must print as a plain integer.
    	int width=getSoundViewWidth(Integer.valueOf(""+resSound.dataSize));
    	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) soundView.getLayoutParams(); 
    	params.width=width;
    	soundView.setLayoutParams(params);
    	
    	// Type 0 here, versus 1 in the receive item.
    	soundView.setType(0);
    	soundView.setOnClickListener(null);
    	soundView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				playSound(msg.msgID,resSound.savePath,msg.localMsgID);
			}
    	});
    	
    	soundView.setOnLongClickListener(null);
    	soundView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				checkLongClickEvent();
				return true;
			}
		});
    	duration.setText(resSound.dataSize+"\"");
	}

	@Override
	String[] getSupportMenu() throws Exception {
		// Returns null when isFromYourself is true; otherwise it returns an array that is empty
		// unless the recall entry applies.
		String[] menus=null;
		if(isFromYourself==true){
			menus=null;
		}else{
			menuList.clear();
			if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS
					|| msg.msgStats == 4) {
				// Recall needs status SEND_SUCCESS or 4, a locally sent message, a kickoff
				// property that is absent or "false", and a send time inside the recall window.
				// Unlike the red-packet item, there is no session-type check and no forward entry.
				String kickoff= ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId,"kickoff");
				if ( msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_SEND&&(kickoff==null||kickoff.equals("false"))) {
					if(isMessageBetweenRecallAbleDuration(msg.sendTime))//添加撤回菜单 必须小于指定时间
						menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
				}
			}
			menus = new String[menuList.size()];
			menuList.toArray(menus);
		}
		return menus;
	}

	/**
	 * Uses the same width rule as the received voice item. For example, 5 s gives 5 × dip(7.2) +
	 * dip(49.6), and lengths below 1 or above 60 get the 49.6 dp base.
	 */
	private int getSoundViewWidth(int duration){
		int width=AndroidUtil.dip2px(context, 49.6f);
		if(  (duration>=1) && (duration<=10) ){
			width=AndroidUtil.dip2px(context, 7.2f)*duration+AndroidUtil.dip2px(context, 49.6f);
		}
		if( (duration>=10) && (duration<=60) ){
			width=(duration-10)*AndroidUtil.dip2px(context, 0.8f)
			+AndroidUtil.dip2px(context, 121.6f);
		}
		return width;
	}
	
	/**
	 * Sends REFRESH_ADAPTER before playing and again on error or completion.
	 */
	private void playSound(int msgID,String messagepath,final int localMsgID){
		// Sets read status 0 just as the received item does, even though this message was sent.
		ChatModule.getInstance().updateMsgReadStatus(msg.localSessionId,msgID, 0);
		handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
    	SoundPlayer.getInstance().setDataSource(messagepath);
    	SoundPlayer.getInstance().play(messagepath, new SoundPlayer.OnSoundPlayStateCallBack() {
			@Override
			public void onError() {
				handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
			}

			@Override
			public void onComplete(String currentPath) {
				handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
			}
		});
	}
}
