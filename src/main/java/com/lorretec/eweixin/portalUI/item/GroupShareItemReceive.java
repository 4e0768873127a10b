/*
 * A received group-share card in a chat. The message content is JSON with the keys groupId,
 * ownerId, ownerName and groupName. getContentView inflates the card and binds its views, and
 * drawContentView relies on those bound fields, so getContentView must run first. drawContentView
 * fills in the name, the id, the owner with their department, and the group icon. A tap tries to
 * open the join-group flow, and a long press goes to checkLongClickEvent. getSupportMenu builds
 * the long-press menu, and getForwardMsg wraps the same JSON in a new GroupInfoShare message.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EContentType;
import KK.EMessageSessionType;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.chatGroup.AddGroupEntryUtil;

import java.util.Map;

import org.json.JSONException;

public class GroupShareItemReceive extends BaseSendItem{
	private static final String TAG = GroupShareItemReceive.class.getSimpleName();
	ImageView mGroupIcon;
	TextView mGroupName, mGroupowner, mGroupid;
	RelativeLayout msgcontent_rl;
	Context mContext;

	public GroupShareItemReceive(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	View getContentView() {
		View convertView = View
				.inflate(context, R.layout.item_groupshare_receive, null);
		mGroupIcon = (ImageView)convertView.findViewById(R.id.group_icon);
		mGroupid = (TextView)convertView.findViewById(R.id.group_id);
		mGroupowner = (TextView)convertView.findViewById(R.id.group_owner);
		mGroupName = (TextView)convertView.findViewById(R.id.group_name);
		msgcontent_rl = (RelativeLayout)convertView.findViewById(R.id.msgcontent_linearlayout);
		return convertView;
	}

	@Override
	void drawContentView(final ChatSessionMessage msg) {
		super.drawContentView(msg);
		try {
			Map<String, Object> data = JSONParser
					.parse(msg.content);
			// A missing key or a non-integer value here throws, and the generic catch below
			// handles it. No text and no listener is set in that case.
			final int groupId = (Integer) data.get("groupId");
			final int ownerId = (Integer) data.get("ownerId");
			String ownerName = (String) data.get("ownerName");
			String groupName = (String) data.get("groupName");
			// Stays empty when the owner or their department cannot be found, so the owner line
			// ends in "()".
			String owner_dept = "";
			PersonInfo personInfo = ContactModule.getInstance().getPerson(ownerId);
			if(personInfo != null){
				DeptInfo deptInfo = ContactDAO.getDeptInfoById(personInfo.departmentID);
				if(deptInfo != null){
					owner_dept = deptInfo.getDepartmentName();
				}
			}
			mGroupName.setText(groupName);
			// The number label is the localized prefix followed directly by the numeric group id.
			mGroupid.setText(mContext.getString(R.string.m03_add_group_number) + groupId);
			mGroupowner.setText(mContext.getString(R.string.str_search_group_owner)+ ownerName + "(" + owner_dept + ")");
			// The icon is looked up by groupId.
			mGroupIcon.setImageBitmap(ChatGroupModule.getInstance().getChatGroupIcon(groupId, ChatGroup.ChatGroupType.GROUP));
			msgcontent_rl.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The ids are passed as Strings. When the helper returns false, contentView is
					// disabled.
					boolean enable = AddGroupEntryUtil.entryAddGroupActiviy(mContext, "" + groupId, msg.localSessionId, ""+ownerId);
					if(!enable){
						contentView.setEnabled(enable);
					}
				}
			});
			msgcontent_rl.setOnLongClickListener(new OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View arg0) {
					checkLongClickEvent();
					// Returning true consumes the long press, so it does not also count as a tap.
					return true;
				}
			});
		} catch (JSONException e1) {
			e1.printStackTrace();
			Log.error(TAG, "drawContentView parse erroe :" + e1);
		} catch (Exception e2) {
			e2.printStackTrace();
			Log.error(TAG, "drawContentView Exception error :" + e2);
		}
	}
	@Override
	String[] getSupportMenu() throws Exception {
		// menuList is shared across calls, so it is cleared to avoid repeating entries.
		menuList.clear();
		// Only messages in the send-success state or in status 4 get menu entries; any other
		// status yields an empty array.
		if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS || msg.msgStats == 4)
		{
		    //检查该会话创建者是否有将本人踢出群
		    String result = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId, "kickoff");
			// Recall is offered only when every one of these holds: isFromYourself is false, the
			// message type is SEND, the "kickoff" property is absent or "false", the session is
			// not a Service session, and the send time is still inside the recall window.
			if( !isFromYourself&&(msg.localMsgType==ChatSessionMessage.LOCAL_MSG_TYPE_SEND)&&( result==null || result.equals("false") )
					&& session.sessionType!=EMessageSessionType.Service && isMessageBetweenRecallAbleDuration(msg.sendTime)
			) {
				menuList.add(context.getResources().getString(
						R.string.m02_msg_control_cancel));
			}

			// Forward is added whenever the status check passes, whether or not recall was
			// offered.
			menuList.add(context.getResources().getString(
					R.string.m02_msg_control_forward));
		}

		String[] menus = new String[menuList.size()];
		menuList.toArray(menus);

		return menus;
	}

    ChatSessionMessage getForwardMsg (EMessageSessionType forwardSessionType,int receiverId)
    {
        // The JSON content is reused unchanged, so the forwarded card shows the same group data.
        String json=msg.content;
        ChatSessionMessage forwardMsg= ChatModule.getInstance().createMessage(forwardSessionType,receiverId,
                EContentType.GroupInfoShare,json,0);
        return  forwardMsg;
    }

	@Override
	View getMsgContentView() {
		return msgcontent_rl;
	}
}
