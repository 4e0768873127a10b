/*
 * Draws a received voice message. drawContentView shows an unread dot, animates the bubble while
 * SoundPlayer is playing this file, and sizes the bubble from the clip length held in dataSize. A
 * tap marks the message read, asks the handler to refresh it and plays the file; when playback
 * completes, the session's next unread message is played after a delay, so unread clips play one
 * after another. getContentView must run first to set the view fields.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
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

public class SoundItemReceive extends ItemWithNameAndHeadIcon {
	SoundMsgView soundView;
	TextView duration;
	ImageView readStatus;
	
	public SoundItemReceive( Context context) {
		super( context);
	}

	@Override
	View getContentView() {
		View contentView=View.inflate(context, R.layout.item_sound_receive, null);
    	soundView=(SoundMsgView) contentView.findViewById(R.id.sound_view);
    	duration=(TextView) contentView.findViewById(R.id.sound_duration);
    	readStatus=(ImageView) contentView.findViewById(R.id.read_status);
		return contentView;
	}

	@Override
	void drawContentView(final ChatSessionMessage msg) {
		super.drawContentView(msg);//调用父类
    	
    	final MessageRes resSound=(MessageRes) msg.contentObj;
    	// The dot shows only for a received message that is still unread.
    	if(msg.localMsgType==ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE&&msg.localReadState==ChatSessionMessage.LOCAL_READ_STATE_UNREAD){
			readStatus.setVisibility(View.VISIBLE);
		}else{
			readStatus.setVisibility(View.GONE);
		}
    	// Compared with the player's current path so that a redrawn item keeps its animation while
    	// its file plays; savePath must not be null.
    	if(resSound.savePath.equals(SoundPlayer.getInstance().getCurrentPlayPath())){
    		soundView.beginSoundingMovie();
    	}else{
    		soundView.endSoundingMovie();
    	}
    	
    	// dataSize is turned into an int through its string form, so it must print as a plain
    	// integer.
    	int width=getSoundViewWidth(Integer.valueOf(""+resSound.dataSize));
    	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) soundView.getLayoutParams(); 
    	params.width=width;
    	soundView.setLayoutParams(params);
    	
    	// Type 1 here, versus 0 in the send item.
    	soundView.setType(1);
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
		// Received voice messages get no menu; null is returned rather than an empty array.
		return null;
	}

	/**
	 * Width grows by 7.2 dp per second up to 10 s, then by 0.8 dp per second up to 60 s; outside
	 * 1..60 the 49.6 dp base applies. Both branches give 121.6 dp at 10 s, with the second one
	 * overriding. For example, 30 s gives 20 × dip(0.8) + dip(121.6). Each dp amount is converted
	 * to int pixels before multiplying, so the rounding of the step grows with the count.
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
	 * Marks the message read (status 0) and sends REFRESH_SINGLE_MESSAGE with its local id before starting
	 * playback.
	 */
	private void playSound(int msgID,String messagepath,final int localMsgID){
		// The session id comes from the item's bound msg, so chained plays started from this item
		// stay in its session.
		ChatModule.getInstance().updateMsgReadStatus(msg.localSessionId,msgID, 0);
		Message message = handler.obtainMessage();
		message.arg1 = localMsgID;
		message.what = HandleEventConstants.REFRESH_SINGLE_MESSAGE;
		handler.sendMessage(message);

    	// The data source is set before each play; the callback below is tied to this call's
    	// localMsgID.
    	SoundPlayer.getInstance().setDataSource(messagepath);
    	SoundPlayer.getInstance().play(messagepath, new SoundPlayer.OnSoundPlayStateCallBack() {
			@Override
			public void onError() {
			}

			@Override
			public void onComplete(String currentPath) {
				// When playback completes, the next unread message after this one plays 1000 ms
				// later. If there is none, REFRESH_ADAPTER is sent. onError sends nothing.
				final ChatSessionMessage nextVoiceMessage = ChatModule.getInstance().getNextUnReadMessage(msg.localSessionId, localMsgID);
				if(nextVoiceMessage!=null){
					final MessageRes resSound=(MessageRes) nextVoiceMessage.contentObj;
					final String messagepath = resSound.savePath;
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							playSound(nextVoiceMessage.msgID, messagepath, nextVoiceMessage.localMsgID);
						}
					}, 1000);
				}else{
					handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
				}
			}
		});
	}
}
