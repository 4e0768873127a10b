/*
 * Renders one chat message as a row in a list and handles the long-press actions on that row. A
 * subclass supplies the content layout, draws the message body and lists its base menu entries.
 * draw stores the message and its session, shows or hides the time header, sets the self-chat flag
 * and then calls drawContentView. A long press builds a menu from the base entries plus entries
 * chosen by message status, session type and content type, and each chosen entry runs one action.
 * Forwarding, recalling and collecting run on new threads and report back through the Handler, so
 * setHandler must be called before any action runs.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EContentType;
import KK.EMessageSessionType;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.crypto.Base64;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResEmoticon;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonBean;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.collection.AddCollectionReq;
import com.lorretec.eweixin.portalUI.collection.AddCollectionRsp;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuFactory;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuNew;
import com.lorretec.eweixin.util.ReplyJsonUtils;
import com.lorretec.eweixin.util.TimeUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Subclasses must implement getContentView, drawContentView and getSupportMenu. They override
 * getMsgContentView to give the menu an anchor, since the default null means a long press shows no
 * menu. They override getForwardMsg to build the copy that is sent to each forward target.
 */
public abstract class MessageItem  extends LinearLayout implements View.OnLongClickListener,View.OnTouchListener{
    
    public static final String TAG = "MessageItem";
    /**
     * session and msg stay null until draw runs. The long-press menu and every action read both
     * fields, so draw must come first.
     */
    protected ChatSession session;
    protected ChatSessionMessage msg;
    /**
     * Optional. When it is null, getBitmap decodes on every call and caches nothing.
     */
    protected ImageCacher imageCacher;
	/**
	 * True only when the session is P2P and its typeId equals the current user's ID, which is a
	 * chat with oneself. It is recomputed on each draw, before drawContentView reads it.
	 */
	protected boolean isFromYourself = false;
	/**
	 * Receives the HandleEventConstants events that the actions send. Several of them are sent
	 * from worker threads.
	 */
	protected Handler handler;
	protected boolean isFormPulgin;
	protected Context context;
	/**
	 * Stays null when the layout has no multi-select check box, or when the lookup threw.
	 */
	CheckBox moreCheckBox;
	ArrayList<String> menuList = new ArrayList<String>();
	TextView msgTime;
	private LinearLayout timeParent;
	/**
	 * Set only when getContentView returned a view. The local variable in init shadows this field
	 * until the last step of init.
	 */
	View contentView = null;
	
	/**
	 * init runs inside this super constructor chain, so a subclass's getContentView is called
	 * before that subclass's own constructor body and field initialisers have run.
	 */
	public MessageItem(Context context) {
		super(context,null);
		this.context = context;
		init();
	}

	/**
	 * Registers this row as its own long-click and touch listener. It then wraps the subclass
	 * layout, which must contain chat_time and chat_time_parent, because draw uses both without a
	 * check.
	 */
	void init() {
		setOnLongClickListener(this);
		setOnTouchListener(this);
		View contentView = getContentView() ;
		// With no content view, msgTime and timeParent stay null, so such an item must not be
		// drawn.
		if (contentView != null) {
			// 设置布局属性
			AbsListView.LayoutParams parentLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
			// Fills the list width and lets the height follow the message content.
			setLayoutParams(parentLayoutParams);
			// Child views cannot take focus, so the row itself receives the long-click and touch
			// events that drive the menu.
			setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			//布局里面包含了所有控件。时间控件根据状态的变化改变可见性
			msgTime = (TextView)contentView.findViewById(R.id.chat_time);
			msgTime.setTextColor(context.getResources().getColor(R.color.text_color_gray));
			msgTime.setBackground(null);
			// A missing id gives null from findViewById. The catch only covers a lookup that
			// throws, such as a view of another type failing the CheckBox cast.
			try {
				moreCheckBox = (CheckBox) contentView.findViewById(R.id.more_select_cb);
			} catch (Exception e) {
				moreCheckBox = null;
				Log.error(TAG, "moreCheckBox isn't exist");
			}
			timeParent=(LinearLayout)contentView.findViewById(R.id.chat_time_parent);
			//消息子项创建的时候自动对字体应用样式
			BaseRefreshStrategy strategy = new TextSizeStrategy(12);
			strategy.refreshSelf(msgTime);
			// The row hosts exactly one child, the subclass layout, stretched to the row in both
			// directions.
			this.addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			this.contentView = contentView;
		}
	}
	
	public CheckBox getMoreCheckBox() {
		return moreCheckBox;
	}

	public void setImageCacher(ImageCacher imageCacher) {
		this.imageCacher = imageCacher;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * The order matters: msg and session are stored, the time header is updated, and the self flag
	 * is set, all before drawContentView. That way the subclass sees the current state of all of
	 * them.
	 */
	void draw(ChatSessionMessage msg,boolean isFormPulgin) {
		this.isFormPulgin = isFormPulgin;
		this.msg = msg;
		this.session = ChatModule.getInstance().getChatSession(msg.localSessionId);
		//根据之前的消息时间和现在的消息时间判断是否展示时间
		if(isShowTime(msg.previousMsgTime,msg.sendTime)) {
			//设置显示
			msgTime.setVisibility(View.VISIBLE);
			timeParent.setVisibility(View.VISIBLE);
			//设置消息时间并更新显示
			String timeStr=getTimeStr(msg.sendTime*1000L);
			msgTime.setText(timeStr);
		}else {
			//默认隐藏
			msgTime.setVisibility(View.GONE);
			timeParent.setVisibility(View.GONE);
		}
		// Example: when the current user's ID is 42 and a P2P session has typeId 42, the flag is
		// true. A Group session with typeId 42 leaves it false.
		if(session.typeId == UserManager.getInstance().getCurrUserID()
    			&&session.sessionType ==EMessageSessionType.P2P){
    		isFromYourself = true;
    	}else{
    		isFromYourself = false;
    	}
		drawContentView(msg);
	}
	/**
	 * 按逻辑判断是否显示时间
	 * 当前消息时间减去上一条消息时间达到5分钟时显示时间
	 * */
	private boolean  isShowTime(long previousTime , long messageTime) {
		return  !(messageTime-previousTime < 5*60);
		
	}
	/**
	 * 按策略获取对应的时间字符串
	 * */
	private String getTimeStr(long time) {
		String timeStr;
		LanguageManager.Language currentLanguage=LanguageManager.getInstance().getCurrLanguage();
		switch(currentLanguage) {
		case zh_cn:
			timeStr=TimeUtil.compareTime(time);
			break;
		case en:
			timeStr=TimeUtil.compareTimeEnglish(time);
			break;
		default:
			timeStr=TimeUtil.compareTime(time);
			break;
		}
		return timeStr;
	}

	/**
	 * Called from the constructor through init, before the subclass is fully constructed.
	 * Returning null leaves the row empty.
	 */
	abstract View getContentView();
	/**
	 * Anchor view for the long-press menu. The base returns null, which makes checkLongClickEvent
	 * return before any menu is created.
	 */
	View getMsgContentView()
	{
		return null;
	}

	/**
	 * Called at the end of every draw, after msg, session and isFromYourself have been updated.
	 */
	abstract void drawContentView(ChatSessionMessage msg);

	/**
	 * Returns the base menu labels. Each label must equal one of the resource strings the click
	 * listener compares against, or choosing it does nothing. A throw, or a null return, means no
	 * menu is shown.
	 */
	abstract String[] getSupportMenu() throws Exception;

	/**
	 * Runs entirely on a new thread. The thread first starts a chat session with every target and
	 * builds that target's forward message, then sends all the built messages in a second pass.
	 */
	void sendMsgForward(final List<ChatGroupMember> memberList){
		// The handler gets SHOW_DIALOG before the worker starts. At the end it gets exactly one of
		// SHOW_ABOVE_LEVEL_GAP_TIP (with the tip) or END_DIALOG.
		handler.sendEmptyMessage(HandleEventConstants.SHOW_DIALOG);
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
				// Lists of more than 20 targets wait 1.5 s before any work starts. Example: 21
				// members wait and 20 do not. An interrupt only cuts the wait short.
				if (memberList.size() > 20) {
					try {
						Thread.sleep(1500);
					} catch (InterruptedException e) {
					}
				}
				// The level check runs before any message is built. Its tip, when present,
				// replaces END_DIALOG as the closing event.
				String contentTip = ContactModule.getInstance().commonUserLevelLogic(memberList);
				// An empty list with a tip reports only the tip. An empty list without a tip falls
				// through, sends nothing and reports END_DIALOG.
				if (memberList.size() == 0 && !TextUtils.isEmpty(contentTip)) {
					Message msg = handler.obtainMessage();
					msg.what = HandleEventConstants.SHOW_ABOVE_LEVEL_GAP_TIP;
					msg.obj = contentTip;
					handler.sendMessage(msg);
				} else {
					for (int i = 0; i < memberList.size(); i++) {
						ChatGroupMember member = memberList.get(i);
						// A member type other than the three listed is forwarded as P2P.
						EMessageSessionType forwardSessionType = EMessageSessionType.P2P;
						if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
							forwardSessionType = EMessageSessionType.P2P;
						} else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
							forwardSessionType = EMessageSessionType.Group;
						} else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
							forwardSessionType = EMessageSessionType.Discuss;
						}
						// The target session is started before getForwardMsg builds the message
						// for the same session type and receiver ID.
						ChatModule.getInstance().startChatSession(forwardSessionType, member.memberID, member.name, false);
						ChatSessionMessage forwardMsg = getForwardMsg(forwardSessionType, member.memberID);
						msgList.add(forwardMsg);
					}

					// No message is sent until every target's session has been started and its
					// message built.
					for (int i = 0; i < msgList.size(); i++) {
						ChatSessionMessage msg = msgList.get(i);
						ChatModule.getInstance().sendChatMessage(msg);
					}

					if (!TextUtils.isEmpty(contentTip)) {
						Message msg = handler.obtainMessage();
						msg.what = HandleEventConstants.SHOW_ABOVE_LEVEL_GAP_TIP;
						msg.obj = contentTip;
						handler.sendMessage(msg);
					} else {
						handler.sendEmptyMessage(HandleEventConstants.END_DIALOG);
					}
				}
			}
		}).start();
	}

	/**
	 * Default gives no message. Forwarding subclasses build a message addressed to the given
	 * session type and receiver ID.
	 */
	ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int reveiverId){
		return null;
	}

	@Override
	public boolean onLongClick(View v) {
		checkLongClickEvent();
		return true;
	}
	
	/**
	 * Menu entries are appended in a fixed order: the base entries, then collect, delete and reply
	 * when their conditions hold, and "more" last. Example: a received Text message from someone
	 * else in a Group, with base entries copy and forward, gains collect. It gets no delete,
	 * because it was not sent locally. It gets no reply, because it is not PicText or Reply. The
	 * result is copy, forward, collect, more.
	 */
	protected void checkLongClickEvent(){
		String[] menuList ;
		try {
			menuList = getSupportMenu();
			
			// Collect is offered only for messages that were sent successfully, received, or have
			// status 4. The session must be Broadcast, Discuss, Group or P2P, and the content one
			// of the listed types.
			if((msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS || msg.msgStats == ChatSessionMessage.MSG_STATS_RECEIVED || msg.msgStats == 4)
					&& (session.sessionType == EMessageSessionType.Broadcast
					|| session.sessionType == EMessageSessionType.Discuss
					||session.sessionType == EMessageSessionType.Group
					||session.sessionType == EMessageSessionType.P2P)
					&& (msg.contentType == EContentType.File	// 文件
					|| msg.contentType == EContentType.PicText		// 图文
					|| msg.contentType == EContentType.Picture		// 图片
					|| msg.contentType == EContentType.Text			// 文字
					|| msg.contentType == EContentType.Sound		// 语音
					|| msg.contentType == EContentType.UrlCard
					|| msg.contentType == EContentType.ChatMsgCustomEmoji 
					|| msg.contentType == EContentType.Reply)){  //转换列表
					ArrayList<String> newMenuList = new ArrayList<String>();
					for(int i =0;i<menuList.length;i++){
						newMenuList.add(menuList[i]);
					}
					newMenuList.add(context.getResources().getString(R.string.m02_msg_control_collection));
					menuList = new String[newMenuList.size()];
					newMenuList.toArray(menuList);
					
			}
			// Delete is offered only for locally sent messages that have not reached send-success
			// status, outside Broadcast sessions.
			if((msg.msgStats != ChatSessionMessage.MSG_STATS_SEND_SUCCESS) && (session.sessionType != EMessageSessionType.Broadcast) && (msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_SEND) ){
				ArrayList<String> newMenuList = new ArrayList<String>();
				for(int i =0;i<menuList.length;i++){
					newMenuList.add(menuList[i]);
				}
				newMenuList.add(context.getResources().getString(R.string.m02_msg_control_delete));
				menuList = new String[newMenuList.size()];
				newMenuList.toArray(menuList);
			}
			// Reply needs the same status set as collect. It also needs a Group or Discuss
			// session, PicText or Reply content, and a sender other than the current user.
			if((msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS || msg.msgStats == ChatSessionMessage.MSG_STATS_RECEIVED || msg.msgStats == 4)
					&& (session.sessionType == EMessageSessionType.Discuss
					||session.sessionType == EMessageSessionType.Group) //该聊天只有群组和讨论组才能回复
					&&(msg.contentType == EContentType.PicText || msg.contentType == EContentType.Reply)
					&&(msg.senderId != UserManager.getInstance().getCurrUserID())){
				ArrayList<String> newMenuList = new ArrayList<String>();
				for(int i =0;i<menuList.length;i++){
					newMenuList.add(menuList[i]);
				}
				newMenuList.add(context.getResources().getString(R.string.m02_msg_control_reply));
				menuList = new String[newMenuList.size()];
				newMenuList.toArray(menuList);
			}
			
			// "More", which opens multi-select through doMore, is appended to every menu that gets
			// this far.
			ArrayList<String> newMenuList = new ArrayList<String>();
			for(int i =0;i<menuList.length;i++){
				newMenuList.add(menuList[i]);
			}
			newMenuList.add(context.getResources().getString(R.string.m02_msg_control_more));
			menuList = new String[newMenuList.size()];
			newMenuList.toArray(menuList);
		}catch (Exception e){  
			Log.error(TAG,"",e);  
			return;
		}
		
		if(menuList == null)
			return;
		if(null==getMsgContentView()){
			return;
		}
		// The menu is anchored to the subclass's message body view. A null result from the factory
		// means nothing is shown.
		MsgMenuNew msgMenu = MsgMenuFactory.create(context, getMsgContentView(), menuList);
		if(msgMenu == null){
			return;
		}
		msgMenu.setOnItemClickListener(new MsgMenuNew.OnItemClickListener() {
			@Override
			public void onItemClick(String name,int position) {
				try{
					if(name.equals(context.getResources().getString(R.string.m02_msg_control_copy))){
						doCopy();
					}else if(name.equals(context.getResources().getString(R.string.m02_msg_control_forward))){
						doForward();
					}else if(name.equals(context.getResources().getString(R.string.m02_msg_control_cancel))){
						doCancelMessage();
					}else if(name.equals(context.getResources().getString(R.string.m02_msg_control_delete))){
						doDeleteMessage();
					}else if(name.equals(context.getResources().getString(R.string.m02_msg_control_collection))){
						doCollectMessage();
					}else if(name.equals(context.getResources().getString(R.string.m02_msg_control_add_emoticon))){
						doAddEmoticon();
					}else if(name.equals(context.getResources().getString(R.string.m02_msg_control_more))){
						doMore();
					}else if(name.equals(context.getResources().getString(R.string.m02_msg_control_reply))){
						doReply();
					}
				}catch (Exception e){
					Log.error(TAG,"",e);
				}
			}

			@Override
			public void dismiss() {

			}
		});
		msgMenu.show();
	}
	/**
	 * Multi-select mode itself is handled by the Handler's owner.
	 */
	private void doMore(){
		handler.sendEmptyMessage(HandleEventConstants.MORE_MODE);
	}
	/**
	 * The Handler receives the whole ChatSessionMessage in obj as the message to reply to.
	 */
	private void doReply(){
		Message msg = new Message();
		msg.what = HandleEventConstants.REPLY_MESSAGE;
		msg.obj = this.msg;
		handler.sendMessage(msg);
	}
	/**
	 * 添加到自定义表情
	 * */
	private void doAddEmoticon() {
		MessageRes res=(MessageRes) msg.contentObj;
		if(msg.contentType==EContentType.ChatMsgCustomEmoji) {
			//获取消息中标识
			MessageResEmoticon resEmoticon=(MessageResEmoticon) msg.contentObj;
			String identify=resEmoticon.identify;
			//构建bean封装了所需要的数据
			EmoticonBean emoticonBean=new EmoticonBean();
			emoticonBean.setUri(res.serverURL);
			emoticonBean.setIdentify(identify);
			emoticonBean.setSave_path(res.savePath);
			emoticonBean.setState(EmoticonBean.EmoticonState.NORMAL);
			emoticonBean.setType(0);
			emoticonBean.setTimestamp(System.currentTimeMillis());
			// dataSize is narrowed to int. A value above Integer.MAX_VALUE would wrap.
			emoticonBean.setSize((int)res.dataSize);
			emoticonBean.setWidth(resEmoticon.width);
			emoticonBean.setHeight(resEmoticon.height);
			//发送到工作线程处理
			EmoticonModule.getInstance().addCollectionFace(emoticonBean);
		}else if(msg.contentType==EContentType.PicText){
			EmoticonModule.getInstance().addCollectionFace(res.savePath);
		}
	}

	/**
	 * Works only when contentObj holds a String. For other contents the cast throws, and the menu
	 * listener catches the exception.
	 */
	public void doCopy() {
		ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData cd = ClipData.newPlainText("label",(String) msg.contentObj);
		clipboardManager.setPrimaryClip(cd);
	}
	/**
	 * Resources are checked first, and a failed check has already sent its tip. The context must
	 * be an Activity. The callback removes itself on its first result, so one chooser result
	 * triggers at most one forward, and an empty or null selection sends nothing.
	 */
	public void doForward() {
		if (!checkResValid()) {
			return;
		}
		ChooseUtil.getInstance().toChooseForward((Activity)context);
		ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
			@Override
			public void onChooseResult(List<ChatGroupMember> memberList) {
				ChooseUtil.getInstance().removeCallBack(this);
				if (memberList == null || memberList.size() == 0) {
					return;
				}
				sendMsgForward(memberList);
			}
		});
	}

	/**
	 * Only File, PicText and Picture messages are checked, and they need both a working network
	 * and a CONNECT command connection. A file contributes its uri, a picture its server URL, and
	 * PicText the server URL of each picture part. Example: PicText with a text part and two
	 * picture parts checks two URLs, and an invalid second URL returns false. No URLs at all
	 * counts as valid.
	 */
	private boolean checkResValid() {
		if (msg.contentType == EContentType.File ||
				msg.contentType == EContentType.PicText ||
				msg.contentType == EContentType.Picture) {
			CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
			final boolean isNetwork = NetworkUtil.CheckNetWork2(context);
			if(isNetwork && connState == CommunicatorManagerInterface.ConnState.CONNECT) {
				List<String> uriArr = new ArrayList<String>();
				if (msg.contentType == EContentType.File) {
					MessageResFile res = (MessageResFile)msg.contentObj;
					uriArr.add(res.uri);
				} else if (msg.contentType == EContentType.Picture) {
					MessageRes res = (MessageRes)msg.contentObj;
					uriArr.add(res.serverURL);
				} else {
					List<MessageResPTMsg> list = (List<MessageResPTMsg>)msg.contentObjList;
					for(MessageResPTMsg ptRes : list) {
						// 1 为图片资源
						if(ptRes.type==1) {
							MessageRes res = ptRes.res;
							uriArr.add(res.serverURL);
						}
					}
				}
				for (final String uri : uriArr) {
					boolean isExist = ChatModule.getInstance().checkResValid(uri);
					// The first invalid URL sends SHOW_FORWARD_RES_INVALID_TIP with the content type and stops. Being
					// offline sends SHOW_FORWARD_CONN_ERROR_TIP instead.
					if (isExist == false) {
						handler.sendMessage(handler.obtainMessage(HandleEventConstants.SHOW_FORWARD_RES_INVALID_TIP, msg.contentType));
						return false;
					}
				}
				return true;
			}else{
				handler.sendEmptyMessage(HandleEventConstants.SHOW_FORWARD_CONN_ERROR_TIP);
				return false;
			}
		}
		return true;
	}

	/**
	 * Only UN_CONNECT is refused, with a centred tip. Every other connection state goes ahead with
	 * the recall on a new thread, and the recall event is sent unless the result is -9999.
	 */
	public void doCancelMessage()
	{
		CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
		if (connState == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
			CenterWindowTips alertView = new CenterWindowTips((Activity)context);
			alertView.setContentStr(getResources().getString(R.string.m02_str_chat_recall_message_error_text));
			alertView.show();
		}else{
			new Thread(){
				@Override
				public void run() {
					//revoke
					int result = ChatModule.getInstance().reCallMessage( msg);
					if(-9999 != result)
					{
						boolean lastMessageRrfresh = false;
						ChatModule.getInstance().sendReCallMessageEvent(msg, msg.messageSessionType, lastMessageRrfresh);
					}
				}
			}.start();
		}
	}
	/**
	 * When the deleted message was the session's latest, the session preview is rebuilt from the
	 * new latest message. With no remaining message, or when that message cannot be loaded, the
	 * preview is set to the empty string and the state to 1. The delete broadcast is sent in every
	 * case.
	 */
	public void doDeleteMessage()
	{
		//删除自己的记录
		//删除对象
		//刷新session的最后一条记录
		if( msg.localMsgID == ChatModule.getInstance().getLastestMsgLocalMsgId(msg.localSessionId) ) {
			//是最后一条消息 先删除然后再查询新的最后一条
			ChatModule.getInstance().deleteLocalChatMessage(msg);

			String lastMsgContent  =  "" ;
			boolean flag = false;
			//聊天会话刷新最后一条消息
			int latestMsgId = ChatModule.getInstance().getLastestMsgLocalMsgId(msg.localSessionId);
			//重新赋值最后一条。更新session 表
			if( -1 != latestMsgId )
			{

				ChatSessionMessage chatSessionMsg = ChatModule.getInstance().getSessionMessageByMsgID(msg.localSessionId, latestMsgId);
				if(chatSessionMsg != null) {
					lastMsgContent = ChatModule.getInstance().getSesssionLastContent(chatSessionMsg.localSessionId,
							chatSessionMsg.messageSessionType,
							chatSessionMsg.contentType,
							chatSessionMsg.content,
							chatSessionMsg.senderId ,
							chatSessionMsg.senderName ,
							chatSessionMsg.senderDepartment);
					// When the preview builder returns its error marker, the new latest message's
					// raw content becomes the preview.
					if(lastMsgContent == "_k_k_error_"){
						lastMsgContent = chatSessionMsg.content ;
					}

					//刷新数据库消息
					ChatModule.getInstance().updateChatSessionLastMsg(msg.localSessionId,lastMsgContent,chatSessionMsg.msgStats,chatSessionMsg.sendTime);
				}else{
					flag = true ;
				}
			}else{
				flag = true ;
			}

			if( flag )
			{

				//删除自己的内容和状态
				ChatModule.getInstance().updateChatSessionLastMsgContent(msg.localSessionId, lastMsgContent);
				ChatModule.getInstance().updateChatSessionLastMsgState(msg.localSessionId, 1);
			}


		}else{
			ChatModule.getInstance().deleteLocalChatMessage(msg);

		}
		EWeixinBroadcastSender.getInstance().sendMessageDeleteBC(msg.localSessionId, msg.localMsgID);
	}
	/**
	 * On a new thread, the message is built into a collection request and sent through
	 * MessageStack, then the reply is awaited. Reply messages are collected as PicText with their
	 * reply text. The source label names the sender for Broadcast and P2P, and the session for
	 * other types. The resource list holds the non-empty server URLs of the stored resources,
	 * except for UrlCard. On success, the local files are also copied into collection storage.
	 */
	public void doCollectMessage()
	{
		new Thread(){
			@Override
			public void run() {
				AddCollectionReq req=new AddCollectionReq();
				CollectionMsg collectionMsg=new CollectionMsg();
				collectionMsg.setMsgId(String.valueOf(msg.msgID));
				if(msg.contentType ==EContentType.Reply){
					collectionMsg.setContentType(EContentType.PicText);
					collectionMsg.setContent(ReplyJsonUtils.getReplyContentString(msg.content));
				}else
				{
					collectionMsg.setContentType(msg.contentType);
					collectionMsg.setContent(msg.content);
				}
				collectionMsg.setSender(msg.senderId);
				collectionMsg.setSenderName(msg.senderName);
				if(session.sessionType==EMessageSessionType.Broadcast) {
					String broadcast=context.getResources().getString(R.string.m02_broast_collect_tip);
					broadcast = String.format(broadcast,msg.senderName);
					collectionMsg.setSource(broadcast);
				}else if(session.sessionType==EMessageSessionType.P2P) {
					String messageSrc  = context.getResources().getString(R.string.m02_msg_collect_tip) ;
					messageSrc = String.format(messageSrc,msg.senderName);
					collectionMsg.setSource(messageSrc);
				}else{
					String messageSrc  = context.getResources().getString(R.string.m02_msg_collect_tip);
					messageSrc = String.format(messageSrc,session.typeName);
					collectionMsg.setSource(messageSrc);
				}

				ArrayList<String> urlList = new ArrayList<String>();
				ArrayList<MessageRes> sourceList = ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID);
				int resLength=0;
				if(sourceList!=null && sourceList.size()>0){
					resLength=sourceList.size();
				}

				Object[] resObjList=new Object[0];
				if(resLength>0 && msg.contentType!=EContentType.UrlCard){
					for(int i =0;i<resLength;i++){
						MessageRes messageRes = sourceList.get(i);
						if(null!=messageRes&&!TextUtils.isEmpty(messageRes.serverURL)){
							urlList.add(messageRes.serverURL);
						}
					}

					resObjList=urlList.toArray(new Object[urlList.size()]);
				}
				collectionMsg.setResources(resObjList);
				//收藏消息
				req.setCollectionParams(collectionMsg);
				AddCollectionRsp rsp=(AddCollectionRsp) MessageStack.getInstance().send(req);
				if(rsp.errorCode==0){
					handler.sendEmptyMessage(HandleEventConstants.SHOW_COLLECT_SUCC);
					// lastUpdate is stored in seconds, while currentTimeMillis is in milliseconds.
					collectionMsg.setLastUpdate(System.currentTimeMillis()/1000);

					CollectModule.getInstance().updateCollectionMsg(collectionMsg);

					// Text, Picture and PicText messages copy their parts from contentObjList in
					// the last branch. Every other type has its own branch below, and a type with
					// no branch stores only the collection record.
					if(msg.contentType!=EContentType.PicText && msg.contentType!=EContentType.Text && msg.contentType!=EContentType.Picture){
						//其他类型收藏
						if(msg.contentType==EContentType.File){

							//文件收藏只有一个资源。缓存文件由原来的改为新的路径
							if(msg.contentObj instanceof MessageResFile){
								MessageResFile resFile = (MessageResFile)msg.contentObj;
								// Index 0 is the single resource of a file. An existing record
								// keeps its save path, so collecting again copies to the same
								// place.
								MessageRes res= CollectModule.getInstance().getCollectionResByMsgID(collectionMsg.getMsgId(), 0);
								if(res==null){
									res=new MessageRes();
								}
								if(TextUtils.isEmpty(res.savePath)){
									res.savePath = CollectModule.getInstance().buildMessageResSavePath(EContentType.File, resFile.filename);
								}

								res.localSessionId=String.valueOf(msg.msgID);
								res.mimeType=resFile.mimetype;
								res.resState=ResState.SUCCESS;
								res.serverURL=resFile.uri;
								res.dataSize = resFile.size ;
								if(res.resState==ResState.SUCCESS){
									res.localSessionId=String.valueOf(msg.msgID);
									try {
										FileUtil.copyFile(resFile.filepath, res.savePath);
									} catch (IOException e) {
										e.printStackTrace();
										// A failed copy returns before updateCollectionRes, so no
										// resource record is stored for the file.
										return;
									}
								}
								CollectModule.getInstance().updateCollectionRes(res);
							}
						}else if(msg.contentType==EContentType.Sound){
							try {
								// The content is JSON carrying Base64 audio in "data" and an
								// integer "duration". The audio is only written when no record
								// with a save path and SUCCESS state exists yet. A missing key or
								// bad Base64 is printed and skipped, and the collection itself
								// still stands.
								Map<String,Object> mapBody=JSONParser.parse(msg.content);
								String data=(String) mapBody.get("data");
								int duration=(Integer) mapBody.get("duration");
								MessageRes res= CollectModule.getInstance().getCollectionResByMsgID(collectionMsg.getMsgId(), 0);
								if(res==null || TextUtils.isEmpty(res.savePath) || res.resState != ResState.SUCCESS){
									String path= CollectModule.getInstance().buildMessageResSavePath(EContentType.Sound, null);
									res= CollectModule.getInstance().createCollectionMessageRes(collectionMsg.getMsgId(),0,"",path,duration,EContentType.Sound,"");
									FileUtil.checkAndCreateDirs(res.savePath);
									FileUtil.saveFileContent(res.savePath, Base64.decode(data));
									res.resState=ResState.SUCCESS;
									CollectModule.getInstance().updateCollectionRes(res);
								}

							}catch (Exception e){
								e.printStackTrace();
							}

						}else if(msg.contentType==EContentType.UrlCard){
							// The card image is copied only when its own download succeeded and
							// the collection copy is not yet in SUCCESS state. After a failed copy
							// no record is stored, so a later collect retries the copy.
							if(msg.contentObj !=null && msg.contentObj instanceof MessageRes){
								MessageRes res =(MessageRes)  msg.contentObj ;
								if(res.resState==ResState.SUCCESS){
									MessageRes collectRes = CollectModule.getInstance().getCollectionResByMsgID(collectionMsg.getMsgId(), 0);
									if(collectRes==null){
										collectRes=new MessageRes();
									}
									if(TextUtils.isEmpty(collectRes.savePath)){
										collectRes.savePath=CollectModule.getInstance().buildMessageResSavePath(EContentType.Picture, "");
									}
									if(collectRes.resState!=ResState.SUCCESS){
										boolean isCopyFileSucc = true;
										try {
											FileUtil.copyFile(res.savePath, collectRes.savePath);
										} catch (IOException e) {
											e.printStackTrace();
											isCopyFileSucc = false;
										}
										if(isCopyFileSucc) {
											collectRes.localSessionId = String.valueOf(msg.msgID);
											collectRes.mimeType = res.mimeType;
											collectRes.resState = ResState.SUCCESS;
											collectRes.serverURL = res.serverURL;
											CollectModule.getInstance().updateCollectionRes(collectRes);
										}
									}
								}
							}
						}else if(msg.contentType==EContentType.Location){
							// Same rules as the URL card, with the save path built for the
							// Location type.
							if(msg.contentObj !=null && msg.contentObj instanceof MessageRes){
								MessageRes res =(MessageRes)  msg.contentObj ;
								Log.error("222222"," res.resState:"+res.resState+" " );
								if(res.resState==ResState.SUCCESS){
									MessageRes collectRes = CollectModule.getInstance().getCollectionResByMsgID(collectionMsg.getMsgId(), 0);
									if(collectRes==null){
										collectRes=new MessageRes();
									}
									if(TextUtils.isEmpty(collectRes.savePath)){
										collectRes.savePath=CollectModule.getInstance().buildMessageResSavePath(EContentType.Location, "");
									}
									if(collectRes.resState!=ResState.SUCCESS){
										boolean isCopyFileSucc = true;
										try {
											FileUtil.copyFile(res.savePath, collectRes.savePath);
										} catch (IOException e) {
											e.printStackTrace();
											isCopyFileSucc = false;
										}
										if(isCopyFileSucc) {
											collectRes.localSessionId = String.valueOf(msg.msgID);
											collectRes.mimeType = res.mimeType;
											collectRes.resState = ResState.SUCCESS;
											collectRes.serverURL = res.serverURL;
											CollectModule.getInstance().updateCollectionRes(collectRes);
										}
									}
								}
							}
						}else if(msg.contentType==EContentType.ChatMsgCustomEmoji){
							// Unlike the branches above, an existing SUCCESS record does not stop
							// the copy here: the file is copied again over the same save path.
							MessageResEmoticon mRes = (MessageResEmoticon)msg.contentObj;
							MessageRes res= CollectModule.getInstance().getCollectionResByMsgID(collectionMsg.getMsgId(), 0);
							if(res==null){
								res=new MessageRes();
							}
							if(TextUtils.isEmpty(res.savePath)){
								String filename = FileUtil.getFilenameFromUrl(mRes.savePath);
								res.savePath = CollectModule.getInstance().buildMessageResSavePath(EContentType.ChatMsgCustomEmoji,filename);
							}

							res.localSessionId=String.valueOf(msg.msgID);
							res.mimeType=mRes.mimeType;
							res.resState=ResState.SUCCESS;
							res.serverURL=mRes.serverURL;
							res.dataSize = mRes.dataSize ;
							if(res.resState==ResState.SUCCESS){
								res.localSessionId=String.valueOf(msg.msgID);
								try {
									FileUtil.copyFile(mRes.savePath, res.savePath);
								} catch (IOException e) {
									e.printStackTrace();
									return;
								}
							}
							CollectModule.getInstance().updateCollectionRes(res);
						}
					}else{
						// count numbers only the parts whose res is a MessageRes. A part with a
						// null res is skipped without advancing it, and a part whose state is not
						// SUCCESS advances it without a copy. Example: parts (null res, picture
						// SUCCESS, picture not SUCCESS) store index 0 only, and index 1 stays
						// unused.
						List<MessageResPTMsg> contentObjList=(List<MessageResPTMsg>) msg.contentObjList;
						int count=0;
						if(contentObjList==null || contentObjList.size()==0){
							return;
						}
						int length=contentObjList.size();
						for(int i=0;i<length;i++){
							MessageResPTMsg messageResPTMsg=contentObjList.get(i);
							if(messageResPTMsg.res instanceof MessageRes){
								if(messageResPTMsg.res.resState==ResState.SUCCESS){
									MessageRes res= CollectModule.getInstance().getCollectionResByMsgID(collectionMsg.getMsgId(), count);
									if(res==null){
										res=new MessageRes();
									}
									if(TextUtils.isEmpty(res.savePath)){
										res.savePath=CollectModule.getInstance().buildMessageResSavePath(EContentType.Picture, "");
									}
									if(res.resState!=ResState.SUCCESS){
										boolean isCopyFileSucc = true;
										try {
											FileUtil.copyFile(messageResPTMsg.res.savePath, res.savePath);
										} catch (IOException e) {
											e.printStackTrace();
											isCopyFileSucc = false;
										}
										if(isCopyFileSucc) {
											res.resId = count;
											res.localSessionId = String.valueOf(msg.msgID);
											res.mimeType = messageResPTMsg.res.mimeType;
											res.resState = ResState.SUCCESS;
											res.serverURL = messageResPTMsg.res.serverURL;
											CollectModule.getInstance().updateCollectionRes(res);
										}
									}
								}
								count++;
							}
						}
					}
				}else{
					// A failed collection of a reply message reports nothing; every other type
					// reports SHOW_COLLECT_FAIL.
					if(msg.contentType==EContentType.Reply){
						//回复消息
					}else{
						handler.sendEmptyMessage(HandleEventConstants.SHOW_COLLECT_FAIL);
					}
				}

			}
		}.start();		
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		//用户点击了控件，需消失当前软键盘
		EWeixinBroadcastSender.getInstance().sendCloseKeyboardBC();
		return false;
	}

	/**
	 * Tries the cache first, then a scaled copy from ChatModule, then a full decode of the file.
	 * When all of these fail it returns a bundled placeholder, the link image for URL cards and
	 * the default picture otherwise. The placeholder check reads msg, so draw must have run.
	 */
	public  Bitmap getBitmap(String path)
	{
		Bitmap bit = null;


		if(imageCacher!=null){
			Log.debug(TAG,"imageCacher Path: "+path);
			bit = imageCacher.getFromCache(path);
		}

		if(bit != null) return bit;
		// A non-null byte array is decoded directly. If that decode yields null, null is what gets
		// cached and returned.
		byte[] bitmapArray =ChatModule.getInstance().getScaledBitmap(path, 200, 0);
		if(bitmapArray == null){
			//压缩图片获取失败，使用原图
			bit = BitmapFactory.decodeFile(path);
			if(bit == null) {
				Log.error(TAG,"状态SUCCESS  压缩图片失败，用默认图片 path >> "+path);
				if(msg.contentType == EContentType.UrlCard){
					bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.link);
				}else{
					bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
				}
				return bit;
			}
		}else{
			bit = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
		}

		if(imageCacher!=null){
			// A bitmap decoded from the path is cached under it, so later calls with that path
			// return the cached bitmap; a placeholder is not cached.
			imageCacher.addToCache(path, bit);
		}
		return bit;
	}



}
