/*
 * Base for message items that show the sender's name and head icon beside their content.
 * drawContentView looks up the name and icon views in contentView on first use and keeps them. On
 * every draw it fills them from the message and the session type and sets the icon's click and
 * long-click handlers. LocationMsgItemReceive calls it through super before filling its own views.
 */
package com.lorretec.eweixin.portalUIPad.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;

/***附带名字和头像的item基类*/
public abstract class ItemWithNameAndHeadIcon extends MessageItem {
	
	protected TextView name;
	protected ImageView headIcon;

	public ItemWithNameAndHeadIcon(Context context) {
		super(context);
	}
	
	@Override
	void drawContentView(ChatSessionMessage msg) {
		
		//添加名字
		if(name == null){
			name = (TextView)contentView.findViewById(R.id.nameText);
		}
		name.setText(msg.senderName);
		// Visibility, size and colour are reset on every draw, because a draw of a PC self-message
		// hides the name further down.
		name.setVisibility(View.VISIBLE);
		name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		name.setTextColor(getResources().getColor(R.color.text_color_gray));
		
		// In Broadcast, Group and Discuss sessions, the sender's department name is appended after
		// a dash when the department is found, so sender "A" in department "B" shows "A-B".
		// Otherwise the plain sender name set above stays.
		if (msg.messageSessionType == EMessageSessionType.Broadcast
				|| msg.messageSessionType == EMessageSessionType.Group
				|| msg.messageSessionType == EMessageSessionType.Discuss){
			
			int senderDetpId = msg.senderDepartment;
            DeptInfo deptInfo = ContactModule.getInstance().getDepartment(senderDetpId);
            String senderDeptName = null;
            if(deptInfo != null){
            	senderDeptName = msg.senderName + "-" + deptInfo.departmentName;
            }else{
            	senderDeptName = msg.senderName;
            }
			
			name.setText(senderDeptName);
		}
		
		Bitmap icon;
		//添加头像
		if(headIcon == null){
			headIcon = (ImageView)contentView.findViewById(R.id.chat_user_icon);
		}
		// In service sessions, the public service's own messages show its icon and the current
		// user's messages show the person icon. A P2P session whose typeId is the current user
		// shows a computer icon for PC messages, hiding the name, and a phone icon otherwise. All
		// other cases use the person icon.
		if (session.sessionType == EMessageSessionType.Service
				|| session.sessionType == EMessageSessionType.SigService)
		{
			if (msg.senderId != UserManager.getInstance().getCurrUserID()){
				icon = PublicServiceModule.getInstance().getPublicServiceIcon(
						msg.senderId);
			} else {
				icon = ContactModule.getInstance().getPersonIcon(msg.senderId, msg.senderName);
			}
		} else if((session.sessionType == EMessageSessionType.P2P) && 
				(session.typeId == UserManager.getInstance().getCurrUserID()))
		{
			BitmapDrawable bd;
			if (msg.CheckIsFromPC())
			{
				bd = (BitmapDrawable) context.getResources().getDrawable(R.drawable.computer_session_on);
				name.setVisibility(View.GONE);
			} else {
				bd = (BitmapDrawable)context.getResources().getDrawable(R.drawable.mobile_phone);
			}
			icon = bd.getBitmap();
		} else
		{
			icon = ContactModule.getInstance().getPersonIcon(msg.senderId, msg.senderName);
		}
		headIcon.setBackgroundDrawable(new BitmapDrawable(icon));
		
		if ((session.sessionType == EMessageSessionType.Service
				|| session.sessionType == EMessageSessionType.SigService)
				&& msg.senderId != UserManager.getInstance().getCurrUserID())
		{
			// Messages from a public service get no handlers, and this also clears any handlers
			// left on the icon from an earlier draw.
			headIcon.setOnClickListener(null);
			headIcon.setOnLongClickListener(null);
		} else {
			headIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The session check runs at click time, against the item's session field as it
					// is then.
					if ((session.sessionType == EMessageSessionType.P2P)	&&
							(session.typeId == UserManager.getInstance().getCurrUserID()))
					{
						//会话对象是当前用户时不跳转到个人详情界面
					}else{
						Intent intent = new Intent(context,ShowPersonDetailActivity.class);
						intent.putExtra("userID", msg.senderId);
						context.startActivity(intent);
					}
				}
			});
			
			headIcon.setOnLongClickListener(null);
			headIcon.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Returns true, consuming the long click, only for another member's message in
					// a Discuss or Group session, after broadcasting that sender's id and name.
					// Otherwise false passes the event on.
					boolean result = false;
					if ((msg.senderId != UserManager.getInstance().getCurrUserID())
							&&
						(msg.messageSessionType == EMessageSessionType.Discuss ||
							 msg.messageSessionType == EMessageSessionType.Group))
					{
						EWeixinBroadcastSender.getInstance().sendPersonHeadLongClickBC(
								msg.senderId, msg.senderName);
						
						result = true;
					}
					return result;
				}
			});
		}
	}
	
}
