/*
 * Backs a list view of one public-service chat session, binding each ChatSessionMessage in
 * messageData to a row whose layout depends on its local type and content type: system notice,
 * resource error, text or image, voice, app card, file, or one or more picture-text articles sent
 * by the public service. getItemViewType and getViewTypeCount keep recycled rows matched to those
 * layouts, and each row's tag holds a ViewHolder with its child views. Thumbnails and parsed text
 * are cached in maps keyed by save path or local message id, and release empties cacheMap and
 * textCache. Resend results from a background thread return through innerHandler, which also
 * reloads a voice message after it is played, and clicks open other activities or load web apps
 * through Was.
 */
package com.lorretec.eweixin.portalUI.publicservice;

import KK.EContentType;
import KK.EMessageSessionType;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.MessageResPublicSrvMsg;
import com.lorretec.eweixin.portal.chat.PixUtil;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.chat.ChatMessageAdapter;
import com.lorretec.eweixin.portalUI.chat.ChatMessageFileActivity;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;
import com.lorretec.eweixin.portalUI.chat.ShowMsgContentActivity;
import com.lorretec.eweixin.portalUI.chat.SoundMsgView;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 聊天消息列表适配器
 */
public class ChatPublicServiceMessageAdapter extends BaseAdapter {

	private static final String TAG="ChatPublicServiceMessageAdapter";
	/**
	 * Both resend outcomes, success and failure, post this same code; the handler only refreshes
	 * the list, and the row reads the new msgStats when it is bound again.
	 */
	private static final int MESSAGE_RESEND_OK = 110; // 消息重发成功
	private static final int REFRESH_MESSAGE = 111; // 语音消息重刷
	private Context context;
	private List<ChatSessionMessage> messageData;
	/**
	 * Chat image thumbnails keyed by savePath, filled by setImageRes; release recycles every
	 * bitmap held here before clearing the map.
	 */
	private Map<String, Bitmap> cacheMap = new HashMap<String, Bitmap>();
	/* 存放文本解析之后的信息 */
	private Map<Integer, SpannableString> textCache = new HashMap<Integer, SpannableString>();
	/**
	 * Synchronized because the image download threads started in setImageRes write to it while the
	 * UI thread removes entries from it.
	 */
	private Map<String, String> downloadRes = Collections.synchronizedMap(new HashMap<String, String>());
	/**
	 * Public-service article pictures keyed by savePath; unlike cacheMap, release neither clears
	 * nor recycles this map.
	 */
	private Map<String, Bitmap> textPicMap=new HashMap<String,Bitmap>();
	/**
	 * sdf is the display pattern and sdf_ the compact pattern of article timestamps; the
	 * single-article branch of getView parses with sdf_ and formats with sdf.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private SimpleDateFormat sdf_ = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Called with the local message id from the resend thread in sendErrorMsg, before msgStats is
     * updated, and only when the resend returns 0.
     */
    public ChatMessageAdapter.OnErrorMsgSendListener errorSendListener;

    public void setErrorSendListener(ChatMessageAdapter.OnErrorMsgSendListener errorSendListener) {
        this.errorSendListener = errorSendListener;
    }

	/**
	 * Swaps in a freshly loaded MessageRes for the message whose local id matches: for a PicText
	 * message the res itself is replaced if its resId matches, and for SrvPicText the res of the
	 * matching article in the array is replaced.
	 */
	public void refreshMessageRes(String localSessionId,int localMsgId,int resId){
		for(ChatSessionMessage message:messageData){
			if(message.localMsgID==localMsgId){
				// The plain break in the PicText case ends the whole scan of messageData, while
				// break begin only leaves this labeled block, so after a SrvPicText match the loop
				// goes on checking the remaining messages.
				begin:
				if(message.contentType==EContentType.PicText){
					if(message.contentObj!=null&&message.contentObj instanceof MessageRes ){
						MessageRes res=(MessageRes)message.contentObj;
						if(res.resId==resId){
							message.contentObj=ChatModule.getInstance().getMessageRes(localSessionId,localMsgId,resId);
				            break;
						}
					}
				}else if(message.contentType==EContentType.SrvPicText){
					// The cast assumes a SrvPicText message always holds a MessageResPublicSrvMsg
					// array in contentObj, the same shape getView and getItemViewType assume.
					if(message.contentObj!=null){
						MessageResPublicSrvMsg[] publicServiceMessage=(MessageResPublicSrvMsg[])message.contentObj;
						for(MessageResPublicSrvMsg m:publicServiceMessage){
							if(m.res.resId==resId){
								m.res=ChatModule.getInstance().getMessageRes(localSessionId,localMsgId,resId);
						        break begin;
							}
						}
					}
				}
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Replaces the first message whose localMsgID equals msgId with newMsg and returns its index,
	 * or -1 with the list unchanged and no refresh; innerHandler uses it to show a reloaded voice
	 * message.
	 */
	public int ChatDataByMsgId(int msgId, ChatSessionMessage newMsg) {
		int index = -1;
		for (ChatSessionMessage message : messageData) {
			if (message.localMsgID == msgId) {
				// indexOf finds the position by equals, so this is the first element equal to the
				// match, which is the match itself unless ChatSessionMessage overrides equals.
				index = messageData.indexOf(message);
				break;
			}
		}
		if (-1 != index) {
			Log.error(TAG,"INDEX 是："+index);
			messageData.set(index, newMsg);
			notifyDataSetChanged();
		}
		return index;
	}

	/**
	 * Moves the matching message to the end of the list, reloading it from ChatModule by session
	 * and local id so the tail holds current data; returns 0 when no message has that id.
	 */
	public int moveItemToLast(int localMsId) {
		int index = -1;
		for (ChatSessionMessage message : messageData) {
			if (message.localMsgID == localMsId) {
				index = messageData.indexOf(message);
				break;
			}
		}

		if (-1 == index) {
			return 0;
		}
		ChatSessionMessage tempMsg = messageData.remove(index);
		ChatSessionMessage chatMsg = ChatModule.getInstance()
				.getSessionMessageByMsgID(tempMsg.localSessionId, localMsId);
		messageData.add(chatMsg);

		notifyDataSetChanged();
	    // The result is the reloaded message's msgIndex, not its new list position, and the cast
	    // to int drops any higher bits.
	    return (int) (chatMsg.msgIndex);
	}


	/**
	 * The old list is emptied before the reference is swapped, so any other code still holding
	 * that list sees it empty; no notifyDataSetChanged is called here, so the caller must refresh
	 * the view.
	 */
	public void setMessages(List<ChatSessionMessage> messages) {
		messageData.clear();
		messageData = messages;
	}

	/**
	 * Appends at the end, which in this list is the newest position, and redraws at once.
	 */
	public void addMessage(ChatSessionMessage msg) {
		messageData.add(msg);
		notifyDataSetChanged();
	}

	private String name;
	private PublicSrv publicSrv;
	private String sessionid;
	private String associateSessionId;

	/**
	 * Resolves the public service from srvId right away, and its name and associated SigService
	 * session id are fixed for the adapter's life; playSound marks voice messages read under
	 * associateSessionId, while app cards use sessionId.
	 */
	public ChatPublicServiceMessageAdapter(Context context,
			List<ChatSessionMessage> messages, String sessionId, int srvId,MsgObjectCallback msgObjectCallback) {
		this.context = context;
		messageData = messages;
		myGesture = new MyGesture();
		// The one-argument GestureDetector takes the Looper of the calling thread, so the adapter
		// has to be built on a thread with a Looper, as innerHandler also requires.
		mGestureDetector = new GestureDetector(myGesture);
		this.sessionid = sessionId;
		this.msgObjectCallback=msgObjectCallback;
		this.publicSrv = PublicServiceModule.getInstance().getPublicSrv(srvId);
		this.name = publicSrv.name;
		this.associateSessionId = ChatModule.getInstance().getLocalSessionId(
				EMessageSessionType.SigService, srvId);
	}

	@Override
	public int getCount() {
		return messageData.size();
	}

	@Override
	public Object getItem(int position) {
		return messageData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so ids are not stable across inserts, moves or removals.
		return position;
	}

	/**
	 * 消息类型
	 * <p/>
	 * IMVT_COM_MSG：别人发过来的文本消息; 0
	 * <p/>
	 * IMVT_TO_MSG：自己发送出去的文本消息; 1
	 * <p/>
	 * IMVT_SPECIAL_MSG：YY通知消息与错误消息; 2
	 * <p/>
	 * SOUND_COM_MSG：别人发过来的语音消息; 3
	 * <p/>
	 * SOUND_TO_MSG：自己发送出去的语音消息; 4
	 * <p/>
	 * IMVT_APP_MSG:APP消息 5
	 * <p/>
	 * FILE_COM_MSG:File文件消息 6
	 * <p/>
	 * FILE_TO_MSG:File文件消息 7
	 * <p/>
	 * RES_ERROR_MSG:资源错误消息 8
	 * <p/>
	 * ONE_COME_PICTEXT：一条图文消息 9
	 * <p/>
	 * MULTI_COME_PICTEXT 多条图文消息 10
	 */
	public interface MsgViewType {
		int IMVT_COM_MSG = 0;
		int IMVT_TO_MSG = 1;
		int IMVT_SPECIAL_MSG = 2;
		int SOUND_COM_MSG = 3;
		int SOUND_TO_MSG = 4;
		int IMVT_APP_MSG = 5;
		int FILE_COM_MSG=6;
		int FILE_TO_MSG=7;
		int RES_ERROR_MSG=8;
		int ONE_COME_PICTEXT=9;
		int MULTI_COME_PICTEXT=10;
	}

	/**
	 * One detector and one listener serve every long text row; each touch first stores that row's
	 * text in myGesture, so a double tap opens the row being touched.
	 */
	private MyGesture myGesture;// 手势监听
	private GestureDetector mGestureDetector;
	MsgObjectCallback msgObjectCallback;
	/**
	 * Set by getView for the row being bound and read later by setImageRes, so setImageRes is
	 * correct only when called from getView right after this flag is set for that row.
	 */
	boolean isComeMsg;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Three branches: notices and resource errors reuse one special layout without a
		// ViewHolder, and every other message goes through the ViewHolder path that picks a layout
		// by content type and direction.
		final ChatSessionMessage msg = messageData.get(position);
		if (msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_SPECIAL) {
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.kk_sepcial_msg,
						null);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT,
						AbsListView.LayoutParams.WRAP_CONTENT);
				convertView.setLayoutParams(params);

			}
			TextView textview = (TextView) convertView
					.findViewById(R.id.content);
			// The converted text is cached by localMsgID with no invalidation other than release,
			// so a changed text under the same local id keeps showing the first conversion.
			SpannableString spn = textCache.get(msg.localMsgID);
			if (spn == null) {
				String textcontent = (String) msg.contentObj;
				spn = FaceModule.convertStringNew(context, textcontent);
				textCache.put(msg.localMsgID, spn);
			}
			textview.setText(spn);
			

			TextView time = (TextView) convertView
					.findViewById(R.id.special_msg_chat_time);
			// sendTime is in seconds (it is multiplied by 1000 for getTimeStr). Every row from
			// position 1 on is compared with the previous row, and row 0 always shows its time
			// through the check below.
			if (position >= 1) {
				ChatSessionMessage previousmsg = messageData.get(position - 1);

				if (isShowTime(previousmsg.sendTime, msg.sendTime))

				{
					time.setText(getTimeStr(msg.sendTime * 1000L));

				} else {
					time.setVisibility(View.GONE);
				}

			} else {
				time.setVisibility(View.GONE);
			}

			if (position == 0) {
				time.setText(getTimeStr(msg.sendTime * 1000L));
				time.setVisibility(View.VISIBLE);
			}
		} else if (msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR) {
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.kk_sepcial_msg,
						null);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT,
						AbsListView.LayoutParams.WRAP_CONTENT);
				convertView.setLayoutParams(params);

			}
			TextView textview = (TextView) convertView.findViewById(R.id.content);
			textview.setText(context.getResources().getString(R.string.m02_last_msg_hint_error_msg));
			textview.setOnClickListener(null);
			// The recycled row's old listener is replaced; the new one captures this row's msg so
			// the opened activity receives this message's index, content type name and raw
			// content.
			textview.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,ShowMsgContentActivity.class);
					intent.putExtra("msgIndex", msg.msgIndex);
					intent.putExtra("contentType", msg.contentType.toString());
					intent.putExtra("contentJson", msg.content);
					context.startActivity(intent);

				}
			});

			TextView time = (TextView) convertView.findViewById(R.id.special_msg_chat_time);
			time.setText(getTimeStr(msg.sendTime * 1000L));
		}  else {

			
			// isComeMsg is true only when localMsgType is 1; it selects the come or send layout,
			// hides nameText on come rows, and decides which spinner setImageRes hides.
			int msgType = msg.localMsgType;
			isComeMsg = (msgType == 1) ? true : false;
			ViewHolder holder;
			// A recycled convertView already carries a holder from a row of the same view type,
			// because getItemViewType splits types by direction and content type, so a new row is
			// built only when none is given.
			if (convertView == null) {
				holder = new ViewHolder();
				if (msg.contentType == EContentType.Sound) {
					if (isComeMsg) {
						convertView = View.inflate(context,
								R.layout.kk_come_sound_item, null);

					} else {
						convertView = View.inflate(context,
								R.layout.kk_send_sound_item, null);

					}

					holder.head_pic = (ImageView) convertView
							.findViewById(R.id.chat_user_icon);
					holder.msg_image = (ImageView) convertView
							.findViewById(R.id.chat_img);
					holder.msg_error = (ImageView) convertView
							.findViewById(R.id.send_error_pic);
					holder.soundView = (SoundMsgView) convertView
							.findViewById(R.id.sound_view);
					holder.message_time = (TextView) convertView
							.findViewById(R.id.chat_time);
					holder.sendWaiting = (ProgressBar) convertView
							.findViewById(R.id.sendWaiting);
					holder.loadWaiting = (ProgressBar) convertView
							.findViewById(R.id.load_image);
					holder.image_parent = (RelativeLayout) convertView
							.findViewById(R.id.image_parent);
					holder.duration= (TextView) convertView
							.findViewById(R.id.sound_duration);
					holder.readStatus= (ImageView) convertView
							.findViewById(R.id.read_status);
					
					holder.nameText = (TextView) convertView
							.findViewById(R.id.nameText);
					holder.nameText.setVisibility(isComeMsg?View.GONE:View.VISIBLE);

				} else if (msg.contentType == EContentType.PicText) {
					if (isComeMsg) {
						convertView = View.inflate(context,
								R.layout.kk_chat_session_item_come, null);

					} else {
						convertView = View.inflate(context,
								R.layout.kk_chat_session_item_send, null);

					}
					holder.head_pic = (ImageView) convertView
							.findViewById(R.id.chat_user_icon);
					holder.msg_image = (ImageView) convertView
							.findViewById(R.id.chat_img);

					holder.msg_error = (ImageView) convertView
							.findViewById(R.id.send_error_pic);
					holder.content = (TextView) convertView

					.findViewById(R.id.chat_item_content);

					holder.message_time = (TextView) convertView
							.findViewById(R.id.chat_time);

					holder.sendWaiting = (ProgressBar) convertView
							.findViewById(R.id.sendWaiting);
					holder.loadWaiting = (ProgressBar) convertView
							.findViewById(R.id.load_image);

					holder.image_parent = (RelativeLayout) convertView
							.findViewById(R.id.image_parent);

					holder.nameText = (TextView) convertView
							.findViewById(R.id.nameText);
					
					holder.viewmore = (TextView) convertView
							.findViewById(R.id.viewmore);

					holder.msgcontent_linearlayout = (LinearLayout) convertView
							.findViewById(R.id.msgcontent_linearlayout);
					
					holder.nameText.setVisibility(isComeMsg?View.GONE:View.VISIBLE);
					holder.isComingMsg=isComeMsg;
					holder.msgID = msg.msgID;
				} else if (msg.contentType == EContentType.AppMsg) {
					convertView = View.inflate(context,
							R.layout.kk_item_chat_msg_app, null);
					holder.message_time = (TextView) convertView
							.findViewById(R.id.split_time);
					holder.msg_parent = (LinearLayout) convertView
							.findViewById(R.id.msg_parent);
					holder.content = (TextView) convertView
							.findViewById(R.id.msg_content);
					holder.link = (TextView) convertView
							.findViewById(R.id.msg_link);
					holder.title = (TextView) convertView
							.findViewById(R.id.msg_title);
					holder.summary = (TextView) convertView
							.findViewById(R.id.msg_summary);

				} else if (msg.contentType == EContentType.File) {
					if (isComeMsg) {
						convertView = View.inflate(context,
								R.layout.kk_chat_session_item_file_come, null);

					} else {
						convertView = View.inflate(context,
								R.layout.kk_chat_session_item_file_send, null);

					}
					holder = new ViewHolder();// 通用文件会话项
					holder.head_pic = (ImageView) convertView
							.findViewById(R.id.chat_user_icon);

					holder.msg_error = (ImageView) convertView
							.findViewById(R.id.send_error_pic);
					holder.message_time = (TextView) convertView
							.findViewById(R.id.chat_time);

					holder.file_layout = (LinearLayout) convertView
							.findViewById(R.id.file_layout);
					holder.file_logo = (ImageView) convertView
							.findViewById(R.id.file_logo);
					holder.file_name = (TextView) convertView
							.findViewById(R.id.file_name);
					holder.file_size = (TextView) convertView
							.findViewById(R.id.file_size);

					holder.nameText = (TextView) convertView
							.findViewById(R.id.nameText);
					holder.nameText.setVisibility(isComeMsg?View.GONE:View.VISIBLE);
					holder.isComingMsg=isComeMsg;
					holder.msgID = msg.msgID;

				}else if(msg.contentType == EContentType.SrvPicText){
                    // An article count of 1 gets a fixed inflated layout, while 0 or several get
                    // an empty vertical LinearLayout that is filled anew on every bind further
                    // down.
                    MessageResPublicSrvMsg[] publicServiceMessage = (MessageResPublicSrvMsg[]) msg.contentObj;
					if (isComeMsg) {
                        if(publicServiceMessage.length==1){
                            convertView = View.inflate(context,
                                    R.layout.public_service_one_pictext, null);
                        }
                        else {
                            LinearLayout linearLayout = new LinearLayout(context);
                            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                            linearLayout.setOrientation(LinearLayout.VERTICAL);
                            linearLayout.setLayoutParams(params);
                            convertView = linearLayout;
                        }

					}
                    if(publicServiceMessage.length==1){
                        // init view
                        holder.msg_h_time = (TextView) convertView.findViewById(R.id.msg_time);
                        holder.msg_h_title = (TextView) convertView.findViewById(R.id.msg_title);
                        holder.msg_h_content = (TextView) convertView.findViewById(R.id.msg_content);
                        holder.msg_h_view_all = (TextView) convertView.findViewById(R.id.veiw_all_content);
                        holder.message_time = (TextView) convertView.findViewById(R.id.public_send_time);
                        holder.msg_h_parent=(LinearLayout)convertView.findViewById(R.id.msg_parent);
                        holder.msg_h_pic = (ImageView) convertView.findViewById(R.id.msg_image);

                        // set height for pic
                        int screenWidth = DeviceInfo.getScreenWidth();
                        // The picture fills the width left after two 16 dp and two 7 dp insets,
                        // with a 2:1 ratio; a 1080 px screen where those insets convert to 48 px
                        // and 21 px gives 1080 - 96 - 42 = 942 px wide and 471 px high.
                        int wrapWidth = screenWidth - AndroidUtil.dip2px(context, 16) * 2 - AndroidUtil.dip2px(context, 7) * 2;
                        int wrapHeight = wrapWidth / 2;
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wrapWidth, wrapHeight);
                        holder.msg_h_pic.setLayoutParams(params);
                    }


				}
				// The holder is stored even when the row is a bare container, so later binds of
				// the same view type get it back from the tag.
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Text and image messages share one layout: a String contentObj shows the text block
			// and hides the image block, and any other contentObj is taken as a MessageRes
			// picture.
			if (msg.contentType == EContentType.PicText) {
				if (msg.contentObj instanceof String) {
					holder.image_parent.setVisibility(View.GONE);
					holder.msgcontent_linearlayout
							.setVisibility(View.VISIBLE);
					holder.content.setVisibility(View.VISIBLE);
					holder.msg_image.setVisibility(View.GONE);
					String text = (String) msg.contentObj;
					SpannableString sn = FaceModule.convertStringNew(context,
							text, true, false);

					// Link colouring is applied to sent text only; in both directions
					// LinkMovementMethod below makes the converted links clickable.
					if (!isComeMsg) {
						sn = FaceModule.setLinkColor(text, sn);
					}

					holder.content.setText(sn);
					holder.content
							.setMovementMethod(LinkMovementMethod.getInstance());
					holder.nameText.setText(msg.senderName);
					if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_FAILED) {
						// 消息状态 0:发送中 1:发送成功 2: 发送失败
						holder.msg_error.setVisibility(View.VISIBLE);
						holder.sendWaiting.setVisibility(View.GONE);
					} else if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS) {
						holder.msg_error.setVisibility(View.GONE);
						holder.sendWaiting.setVisibility(View.GONE);
					} else if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_NOT_SEND) {
						holder.msg_error.setVisibility(View.GONE);
						holder.sendWaiting.setVisibility(View.VISIBLE);
					}
						
					// The old touch listener of a recycled row is removed first, so short text
					// never keeps a double-tap handler meant for another message.
					holder.content.setOnTouchListener(null);
					
					// length() counts characters of the converted text; above 90 the view-more
					// label appears and a double tap opens the full text in
					// DoubleViewMessageActivity.
					if (holder.content.length() > 90) {
						holder.viewmore.setVisibility(View.VISIBLE);
						holder.content.setOnTouchListener(new OnTouchListener() {
							
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								
								if (event.getAction() == MotionEvent.ACTION_UP) {
									
								}
								myGesture.setmDoubleContent((String)msg.contentObj);
								// The detector's result is returned, so a touch counts as consumed
								// only when the detector handles it; other touches are left to the
								// view, including link taps.
								return mGestureDetector.onTouchEvent(event);
							}
						});
					} else {
						holder.viewmore.setVisibility(View.GONE);
					}
				} else {
					// The res is final because the click listener below uses its savePath when the
					// image is tapped.
					final MessageRes res = (MessageRes) msg.contentObj;

					if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_FAILED) {
						// 消息状态 0:发送中 1:发送成功 2: 发送失败
						holder.msg_error.setVisibility(View.VISIBLE);
					} else if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS) {
						holder.msg_error.setVisibility(View.GONE);
						holder.sendWaiting.setVisibility(View.GONE);
					}

					holder.image_parent.setVisibility(View.VISIBLE);
					holder.msg_image.setVisibility(View.VISIBLE);

					/**
					 * 点击查看大图
					 */
					holder.msg_image.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// The image's position is looked up by comparing savePath with every
							// path of the session; when the path is missing no viewer is opened.
							ArrayList<String> picList = ChatModule.getInstance()
									.getSessionPicPaths(msg.localSessionId);

							int index = -1;
							for (int i = 0; i < picList.size(); i++) {
								String path = picList.get(i);
								if (res.savePath.equals(path)) {
									index = i;
									break;
								}
							}
							if (index != -1) {
								// 跳转到查看大图
								Intent intent = new Intent();
								intent.setClass(context,
										BigPicScanActivity.class);
								intent.putStringArrayListExtra("picPaths",
										picList);
								intent.putExtra("index", index);
								intent.putExtra("userID", String
										.valueOf(UserManager.getInstance()
												.getCurrUserID()));
								context.startActivity(intent);
							}
						}
					});
					
					holder.msg_image.setOnLongClickListener(new OnLongClickListener() {
						
						@Override
						public boolean onLongClick(View arg0) {
							// Long presses go to the callback given to the constructor, which may
							// be null; returning false leaves the long press not consumed.
							if (msgObjectCallback!=null) {
								msgObjectCallback.onObjectLongClick(msg);
							}
							return false;
						}
					});
					holder.msgcontent_linearlayout
							.setVisibility(View.GONE);
					holder.content.setVisibility(View.GONE);

					holder.nameText.setText(msg.senderName);

					if (isComeMsg) {
						holder.loadWaiting.setVisibility(View.VISIBLE);
						setImageRes(holder, res);
					} else {
						// 消息状态 0:发送中 1:发送成功 2: 发送失败
						if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_FAILED) {
							holder.msg_error.setVisibility(View.VISIBLE);
							holder.sendWaiting.setVisibility(View.GONE);
						} else if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS) {
							holder.msg_error.setVisibility(View.GONE);
							holder.sendWaiting.setVisibility(View.GONE);
						} else {
							holder.msg_error.setVisibility(View.GONE);
							holder.sendWaiting.setVisibility(View.VISIBLE);
						}
						// This makes the send spinner visible whatever the status above chose;
						// setImageRes then hides it again for SUCCESS, FAILED and INVALID images,
						// so it stays up only for NORMAL images or other states.
						holder.sendWaiting.setVisibility(View.VISIBLE);
						setImageRes(holder, res);
					}
				}
			} else if (msg.contentType == EContentType.Sound) {
				// Voice rows read savePath from the MessageRes and use dataSize both as the width
				// input and as the seconds shown in the duration label.
				MessageRes resSound = (MessageRes) msg.contentObj;
				final String messagepath = resSound.savePath;

				holder.nameText.setText(msg.senderName);
				
				// The unread dot shows only for received messages still marked unread; playSound
				// marks the message read and reloads it, so the dot goes away on the next bind.
				if (msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE    //localReadState状态:  0：已读 1：未读
						&& msg.localReadState == ChatSessionMessage.LOCAL_READ_STATE_UNREAD) {
					holder.readStatus.setVisibility(View.VISIBLE);
				} else {
					holder.readStatus.setVisibility(View.GONE);
				}
				// The sound animation follows the player's current path, so a recycled row showing
				// another message stops animating, and the row being played starts again after a
				// redraw.
				if(resSound.savePath.equals(SoundPlayer.getInstance().getCurrentPlayPath())){
					holder.soundView.beginSoundingMovie();
				}else{
					holder.soundView.endSoundingMovie();
				}

				// dataSize is turned into an int through its text form; see getSoundViewWidth for
				// how seconds become pixels.
				int width = getSoundViewWidth(Integer.valueOf("" + resSound.dataSize));
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.soundView.getLayoutParams();
				params.width = width;
				holder.soundView.setLayoutParams(params);
			
				// The sound view type is 0 when localMsgType is 0 and 1 for every other value.
				holder.soundView
						.setType(msgType == 0 ? 0 : 1);

				holder.soundView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						
						// The click captures this row's server id, save path and local id, so
						// playing starts from this message and may go on to the next unread one.
						playSound(msg.msgID,messagepath,msg.localMsgID);

					}
				});

				holder.duration.setText(resSound.dataSize+"\"");
				
				if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_FAILED) {
					// 消息状态 0:发送中 1:发送成功 2: 发送失败
					holder.msg_error.setVisibility(View.VISIBLE);
					holder.sendWaiting.setVisibility(View.GONE);
				} else if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS) {
					holder.msg_error.setVisibility(View.GONE);
					holder.sendWaiting.setVisibility(View.GONE);
				} else if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_NOT_SEND) {
					holder.msg_error.setVisibility(View.GONE);
					holder.sendWaiting.setVisibility(View.VISIBLE);
				}
				
			
			} else if (msg.contentType == EContentType.AppMsg) {
				// Any failure in parsing or casting the JSON lands in the catch, which blanks
				// title and content instead of failing the whole list.
				try {
					Map<String, Object> data = JSONParser
							.parse(msg.content);
					String title = (String) data.get("title");
					String content = (String) data.get("content");
					String link = (String) data.get("linkUrl");
					String appCode = (String) data.get("appCode");
					String summary = (String) data.get("summary");
					// Line breaks in the JSON arrive as <br> tags and are turned into newlines
					// before display.
					if (content != null) {
						content = content.replaceAll("<br>", "\n");
					}
					@SuppressWarnings("unchecked")
					Map<String, Object> args = (Map<String, Object>) data
							.get("params");
					holder.content.setText(content);
					holder.title.setText(title);
					if (summary == null || summary.trim().equals("")) {
						holder.summary.setVisibility(View.GONE);
					} else {
						holder.summary.setVisibility(View.VISIBLE);
						holder.summary.setText(summary);
					}
					if (content == null || content.trim().equals("")) {
						holder.content.setVisibility(View.GONE);
					} else {
						holder.content.setVisibility(View.VISIBLE);
						holder.content.setText(content);
					}
					// A card without appCode cannot open anything: it is dimmed to half opacity,
					// greyed, and loses the click listener a recycled row might carry.
					if (appCode == null || appCode.trim().equals("")) {
						holder.link.setVisibility(View.GONE);
						holder.msg_parent.setAlpha((float) 0.5);
						holder.msg_parent.setOnClickListener(null);
						holder.title.setTextColor((new ColorDrawable(Color
								.parseColor("#999999"))).getColor());
					} else {
						holder.msg_parent.setAlpha(1);
						holder.link.setVisibility(View.VISIBLE);
						AppMessageOnclickListener onclickListener = new AppMessageOnclickListener(
								appCode, args, link, msg);
						holder.msg_parent
								.setOnClickListener(onclickListener);
					}
					// 已读灰色
					if (msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE
							&& msg.localReadState == ChatSessionMessage.LOCAL_READ_STATE_READED) {
						// Received cards already read are drawn grey on a #f0f0f0 background, and
						// AppMessageOnclickListener sets this state when a card is opened.
						holder.title.setTextColor((new ColorDrawable(Color
								.GRAY)).getColor());
						holder.content.setTextColor((new ColorDrawable(Color
								.GRAY)).getColor());
						holder.msg_parent.setBackgroundColor(Color
								.parseColor("#f0f0f0"));
					} else {// 其余黑色
						holder.title.setTextColor((new ColorDrawable(Color
								.BLACK)).getColor());
						holder.content.setTextColor((new ColorDrawable(Color
								.BLACK)).getColor());
						holder.msg_parent.setBackgroundColor(Color.WHITE);
					}

				} catch (Exception e) {
					holder.title.setText("");
					holder.content.setText("");
					Log.error(TAG,
							"parse appData failed", e);
				}
			}else if(msg.contentType==EContentType.File){//通用文件消息
				// The logo is picked from the mime type: exact matches for the three office types,
				// any image/ prefix for pictures, and an unknown icon for null or any other value.
				final MessageResFile resFile=(MessageResFile)msg.contentObj;
				if(resFile.mimetype==null){
					holder.file_logo.setImageResource(R.drawable.icon_file_unknown2);
				}else if(resFile.mimetype.equals("application/msword")){
					holder.file_logo.setImageResource(R.drawable.icon_file_word2);
				}else if(resFile.mimetype.equals("application/vnd.ms-excel")){
					holder.file_logo.setImageResource(R.drawable.icon_file_excel2);
				}else if(resFile.mimetype.equals("application/vnd.ms-powerpoint")){
					holder.file_logo.setImageResource(R.drawable.icon_file_ppt2);
				}else if(resFile.mimetype.startsWith("image/")){
					holder.file_logo.setImageResource(R.drawable.icon_file_picture2);
				}else{
					holder.file_logo.setImageResource(R.drawable.icon_file_unknown2);
				}

				holder.nameText.setText(msg.senderName);
				holder.file_name.setText(resFile.filename);
			String fileSize;
			float size=0;
				// Anything over 1 MB is shown in MB, rounded to two decimals. Examples: 2,621,440
				// bytes gives 2.5MB, 512 bytes gives 0.5KB, and exactly 1024 bytes gives 1.0KB.
				if(resFile.size/1024f/1024f>1){
				size=resFile.size/1024f/1024f;
				 size = Math.round(size*100)/100f;
				fileSize=size+"MB";
			}else{
				size=resFile.size/1024f;
				size=Math.round(size*100)/100f;
				fileSize=size+"KB";
				
			}	

				holder.file_size.setText(String.valueOf(fileSize));
				// The whole MessageResFile goes to ChatMessageFileActivity as an extra, and a long
				// press reaches msgObjectCallback just as it does for pictures.
				holder.file_layout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent();
						intent.setClass(context, ChatMessageFileActivity.class);
						intent.putExtra("EXTRA_FILE", resFile);
						context.startActivity(intent);
						
					}
				});
				
				holder.file_layout.setOnLongClickListener(new OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View arg0) {
						if (msgObjectCallback!=null) {
							msgObjectCallback.onObjectLongClick(msg);
						}
						return false;
					}
				});
				
			}else if(msg.contentType==EContentType.SrvPicText){//图文消息
                // 公众号图文消息
                MessageResPublicSrvMsg[] publicServiceMessage = (MessageResPublicSrvMsg[]) msg.contentObj;

                // A single article fills the fixed layout inflated for ONE_COME_PICTEXT rows;
                // every other count takes the container branch below.
                if (publicServiceMessage.length == 1) {
                    // one image text display
                    MessageResPublicSrvMsg mRP = publicServiceMessage[0];
                    MessageRes mrpRes = mRP.res;
                    if (null != mRP) {
                        final String URL = mRP.url;

                            Log.error(TAG,"时间为："+mRP.time);

                        // If the time text does not match yyyyMMddHHmmss, the value stays 0 and
                        // the row shows the epoch instant in the yyyy-MM-dd HH:mm:ss form.
                        long millionSeconds = 0; // 毫秒
                        try {
                            millionSeconds = sdf_.parse(mRP.time)
                                    .getTime();
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }
                        Date d = new Date(millionSeconds);
                        holder.msg_h_time.setText(sdf.format(d));
                        holder.msg_h_content.setText(mRP.content);
                        holder.msg_h_view_all.setText(context.getResources().getString(R.string.m02_str_chat_read_all));
                        holder.msg_h_title.setText(mRP.title);
                        holder.msg_h_parent.setVisibility(View.VISIBLE);
                        // set image info
                        Bitmap bitmap = null;
                        // A downloaded picture is decoded once and kept in textPicMap; a failed
                        // one starts a new download and the row shows no bitmap until a refresh
                        // after the download finishes.
                        if (mrpRes.resState == ResState.SUCCESS) {
                            if (textPicMap.get(mrpRes.savePath) != null) {
                                Log.error(TAG,"图片下载为null");
                                bitmap = textPicMap
                                        .get(mrpRes.savePath);

                            } else {
                                Log.error(TAG,"图片下载not null");
                                bitmap = BitmapFactory
                                        .decodeFile(mrpRes.savePath);
                                textPicMap.put(mrpRes.savePath,
                                        bitmap);

                            }

                        } else if (mrpRes.resState == ResState.FAILED) {
                            Log.error(TAG,
                                    "图片下载失败--");
                            ChatModule.getInstance()
                                    .downloadMessageRes(mrpRes);
                        }

                        holder.msg_h_pic.setImageBitmap(bitmap);

                        // The picture view is hidden when the article has no picture URL, whatever
                        // the download state.
                        if (mRP.picUrl == null
                                || mRP.picUrl.equals("")) {
                            holder.msg_h_pic
                                    .setVisibility(View.GONE);
                        } else {
                            holder.msg_h_pic
                                    .setVisibility(View.VISIBLE);
                        }

                        // One listener instance opens the article URL from the parent, the
                        // view-all label, the title and the picture, so every part of the card
                        // does the same thing.
                        OnclickListener c = new OnclickListener(
                                name, URL);
                        holder.msg_h_parent.setOnClickListener(c);
                        holder.msg_h_view_all.setOnClickListener(c);
                        holder.msg_h_title.setOnClickListener(c);
                        holder.msg_h_parent.setOnClickListener(c);
                        holder.msg_h_pic.setOnClickListener(c);
                    }
                }
                else{
                    // 多图文消息，多个布局
                    final LinearLayout multiMsgLine = (LinearLayout)convertView;
                    // Article rows are rebuilt from scratch on every bind because a recycled
                    // container still holds the children of the message it showed before.
                    multiMsgLine.removeAllViews();
                    // An empty article array hides the whole row, and the next non-empty bind of
                    // the same view makes it visible again.
                    if(publicServiceMessage.length==0){
                        convertView.setVisibility(View.GONE);
                    }
                    else {
                        convertView.setVisibility(View.VISIBLE);

                        // 获取首条图文信息
                        MessageResPublicSrvMsg mRP = publicServiceMessage[0];
                        MessageRes mrpRes = mRP.res;

                        // The first article is drawn as a 180 dp high banner with 16 dp side
                        // margins and its picture as background, white until the picture is
                        // available.
                        LinearLayout topMsg = (LinearLayout)View.inflate(context,R.layout.public_service_multi_pictext_top,null);
                        TextView topMsgTitle = (TextView) topMsg.findViewById(R.id.title);
                        RelativeLayout topMsgMain = (RelativeLayout) topMsg.findViewById(R.id.main);
                        topMsgTitle.setText(mRP.title);

                        Bitmap bitmap = null;
                        if (mrpRes.resState == ResState.SUCCESS) {
                            // 图片 已 下载到本地
                            if (textPicMap.get(mrpRes.savePath) != null) {
                                bitmap = textPicMap.get(mrpRes.savePath);
                            } else {
                                bitmap = BitmapFactory.decodeFile(mrpRes.savePath);
                                textPicMap.put(mrpRes.savePath,bitmap);
                            }
                        } else if (mrpRes.resState == ResState.FAILED) {
                            // chat module 提供图片下载接口
                            ChatModule.getInstance().downloadMessageRes(mrpRes);
                        }

                        topMsgMain.setBackgroundDrawable(bitmap==null?new ColorDrawable(Color.WHITE):new BitmapDrawable(bitmap));
                        // Clicks log a PUB LINK action for this session, then load the article URL
                        // in the service's web app; an empty or null appId becomes "0".
                        topMsgMain.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActionStats actionStats = new ActionStats(ActionStats.SceneType.PUB, ActionStats.SceneAction.LINK, sessionid, "");
                                StatsManager.writeActionStats(actionStats);
                                String appId = publicSrv.appId;
                                if (appId == null || appId.equals("")) {
                                    appId = "0";
                                }
                                Map<String, String> callArgs = new HashMap<>(1);
                                callArgs.put("change_title", "true");
                                Was.getInstance().loadApp(appId, mRP.url, callArgs);
                            }
                        });

                        // The container has no time view of its own, so message_time is pointed at
                        // the banner's time view on each bind; the shared time code below then
                        // sets it.
                        holder.message_time = (TextView) topMsg.findViewById(R.id.public_send_time);
                        // 添加首条消息布局
                        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,PixUtil.convertDipToPx(180,context));
                        pp.leftMargin = PixUtil.convertDipToPx(16,context);
                        pp.rightMargin = PixUtil.convertDipToPx(16,context);
                        multiMsgLine.addView(topMsg, pp);
                        // 显示后续多图文消息
                        for (int i = 1; i < publicServiceMessage.length; i++) {
                            // 获取后续图文信息
                            final MessageResPublicSrvMsg hMsgN = publicServiceMessage[i];
                            MessageRes hMsgNRes = hMsgN.res;

                            // Each later article becomes a 75 dp strip with the same side margins,
                            // stacked under the banner in array order.
                            LinearLayout bottomMsg = (LinearLayout)View.inflate(context,R.layout.multi_textpic_item_bottom,null);
                            TextView bottomMsgTitle = (TextView) bottomMsg.findViewById(R.id.title);

                            bottomMsgTitle.setText(hMsgN.title);

                            ImageView imageView = (ImageView) bottomMsg.findViewById(R.id.pic);
                            Bitmap bottomBitmap = null;
                            if (hMsgNRes.resState == ResState.SUCCESS) {
                                // 图片 已 下载到本地
                                if (textPicMap.get(hMsgNRes.savePath) != null) {
                                    bottomBitmap = textPicMap.get(hMsgNRes.savePath);
                                } else {
                                    bottomBitmap = BitmapFactory.decodeFile(hMsgNRes.savePath);
                                    textPicMap.put(hMsgNRes.savePath,bottomBitmap);
                                }
                            } else{
                                // Unlike the banner, which asks for a download only when the state
                                // is FAILED, a strip asks ChatModule for its picture on every bind
                                // while the state is not SUCCESS.
                                ChatModule.getInstance().downloadMessageRes(hMsgNRes);
                            }
                            // Until the picture is local the strip shows a flat #e6e6e6
                            // background.
                            imageView.setBackgroundDrawable(bottomBitmap == null ? new ColorDrawable(Color.parseColor("#e6e6e6")) : new BitmapDrawable(bottomBitmap));

                            LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,PixUtil.convertDipToPx(75,context));
                            p2.leftMargin = PixUtil.convertDipToPx(16, context);
                            p2.rightMargin = PixUtil.convertDipToPx(16, context);


                            // The listener captures hMsgN, so every strip opens its own article
                            // URL rather than the banner's.
                            bottomMsg.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActionStats actionStats = new ActionStats(ActionStats.SceneType.PUB, ActionStats.SceneAction.LINK, sessionid, "");
                                    StatsManager.writeActionStats(actionStats);
                                    String appId = publicSrv.appId;
                                    if (appId == null || appId.equals("")) {
                                        appId = "0";
                                    }
                                    Map<String, String> callArgs = new HashMap<>(1);
                                    callArgs.put("change_title", "true");
                                    Was.getInstance().loadApp(appId, hMsgN.url, callArgs);
                                }
                            });

                            multiMsgLine.addView(bottomMsg, p2);
                        }
                    }
                }
			}

			// Layouts without a head image leave head_pic null and skip this; received rows show
			// the service icon, and sent rows show the sender's icon, which opens the person's
			// details.
			if (holder.head_pic != null) {
				if (isComeMsg) {
					Bitmap headIcon = PublicServiceModule.getInstance()
							.getPublicServiceIcon(publicSrv.sid);
					holder.head_pic.setBackgroundDrawable(new BitmapDrawable(
							headIcon));
					holder.head_pic.setOnClickListener(null);
				} else {
					Bitmap headIcon = ContactModule.getInstance()
							.getPersonIcon(msg.senderId, msg.senderName);
					holder.head_pic.setBackgroundDrawable(new BitmapDrawable(
							headIcon));
					holder.head_pic.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(context,
									ShowPersonDetailActivity.class);
							intent.putExtra("userID", msg.senderId);
							context.startActivity(intent);
						}
					});
				}
			}

			// A time label appears when at least 300 seconds have passed since the previous row,
			// as decided by isShowTime.
			if (position >= 1) {
				ChatSessionMessage previousmsg = messageData.get(position - 1);

				if (isShowTime(previousmsg.sendTime, msg.sendTime))

				{
					holder.message_time.setVisibility(View.VISIBLE);
					holder.message_time.setText(getTimeStr(msg.sendTime * 1000L));

				} else {
					holder.message_time.setVisibility(View.GONE);
				}

			} else {
				holder.message_time.setVisibility(View.GONE);
			}

			if (position == 0) {
				holder.message_time.setText(getTimeStr(msg.sendTime * 1000L));
				holder.message_time.setVisibility(View.VISIBLE);
			}
			final View refreshView = convertView;
						
			// App cards and article rows never fill msg_error in their holders, so only the other
			// content types get the resend tap.
			if (msg.contentType != EContentType.AppMsg && msg.contentType != EContentType.SrvPicText) {
				
				// Tapping the error icon closes the keyboard, then asks for confirmation before
				// resending through sendErrorMsg with this row's view.
				holder.msg_error.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						EWeixinBroadcastSender.getInstance()   //-- 关闭键盘
								.sendCloseKeyboardBC();
						AlertDialogs dialog = new AlertDialogs(context);
						dialog.setTitle(context.getResources().getString(R.string.m03_prompt));
						dialog.setMessage(context.getResources().getString(R.string.m02_kk_chat_send_fail_sure_send));
						dialog.setOnSureListenner(new AlertDialogs.OnButtonListenner() {

							@Override
							public void onSureListener(String editText) {
								sendErrorMsg(msg, refreshView);
							}

							@Override
							public void onCancleListener() {

							}
						});
						// The context is cast to Activity here, so the adapter must be created
						// with an Activity context for this dialog to open.
						dialog.show(((Activity) context).getWindow()
								.getDecorView(), false, false);

					}
				});
			}
			

		}

		
		return convertView;
	}

	/**----发送失败消息，并更新ui*/
	private void sendErrorMsg(final ChatSessionMessage msg,final Object obj){
		// The row's error icon and spinner are found by view id on the captured row view, which
		// works only for layouts that contain both ids.
		View convertView=(View)obj;
		ImageView erro_image = (ImageView)convertView
				.findViewById(R.id.send_error_pic);
		ProgressBar send_waiting = (ProgressBar) convertView
				.findViewById(R.id.sendWaiting);

        // When the command connection is down no resend is attempted: a toast says so and the
        // error icon stays visible.
        CommunicatorManagerInterface.ConnState connState = CommunicatorManager
                .getInstance().getCmdConnectState();
        if (connState == CommunicatorManagerInterface.ConnState.UN_CONNECT) { 
         
            CustemToast.showToast(
                    context,
                    context.getResources().getString(
                            R.string.m02_kk_chat_non_network));
            send_waiting.setVisibility(View.GONE);
            erro_image.setVisibility(View.VISIBLE);
            return;
        }

        // The spinner is shown at once, and the real result arrives later from the background
        // thread.
        send_waiting.setVisibility(View.VISIBLE); 
        erro_image.setVisibility(View.GONE);            
        // The network call runs off the UI thread; its outcome is written into msg and the redraw
        // is handed to innerHandler, so notifyDataSetChanged runs on the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int result = ChatModule
                        .getInstance()
                        .sendFailedChatMessage(
                                msg);
                // Result 0 sets msgStats to 1 and any other result sets it to 2. This changes
                // the row's send indicators on the next refresh.
                if (result == 0) {
                    if (errorSendListener != null) {
                        errorSendListener.onErrorMsgSend(msg.localMsgID);
                    }
                    msg.msgStats = ChatSessionMessage.MSG_STATS_SEND_SUCCESS;
                    innerHandler.sendEmptyMessage(MESSAGE_RESEND_OK);

				} else{
					msg.msgStats = ChatSessionMessage.MSG_STATS_SEND_FAILED;
					innerHandler.sendEmptyMessage(MESSAGE_RESEND_OK);
				}
            }
        }).start();

	}

	@Override
	public int getItemViewType(int position) {
		// The type must stay in the range 0 to 10 that getViewTypeCount declares, and it must
		// agree with the layout getView inflates, or a recycled row of the wrong shape is handed
		// back.
		ChatSessionMessage msg = messageData.get(position);
		Log.debug("ZHD",msg.content);
		int type = 0;
		// For sent messages, content other than Sound and PicText, app cards included, shares
		// FILE_TO_MSG.
		if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_SEND){
			if (msg.contentType == EContentType.Sound) {
				type = MsgViewType.SOUND_TO_MSG;
			} else if (msg.contentType == EContentType.PicText) {
				type = MsgViewType.IMVT_TO_MSG;
			} else {
				type = MsgViewType.FILE_TO_MSG;
			}
		} else if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE){
			if (msg.contentType == EContentType.Sound) {
				type = MsgViewType.SOUND_COM_MSG;
			} else if (msg.contentType == EContentType.PicText) {
				type = MsgViewType.IMVT_COM_MSG;
			} else if (msg.contentType == EContentType.AppMsg) {
				type = MsgViewType.IMVT_APP_MSG;
			} else if(msg.contentType==EContentType.File){
				type=MsgViewType.FILE_COM_MSG;

			}
			else {
                // A received message of any content type not named above is taken as an article
                // array; a length of 1 selects the fixed layout and any other length the
                // container.
                MessageResPublicSrvMsg[] msgss = (MessageResPublicSrvMsg[])msg.contentObj;
                type = msgss.length == 1 ? MsgViewType.ONE_COME_PICTEXT : MsgViewType.MULTI_COME_PICTEXT;
			}
		}else if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR){
			type = MsgViewType.RES_ERROR_MSG;
		}else{
			type = MsgViewType.IMVT_SPECIAL_MSG;
		}
		return type;
	}

	@Override
	public int getViewTypeCount() {
		// Eleven types, matching the values 0 to 10 in MsgViewType.
		return 11;
	}

	public boolean isShowTime(long previousTime, long messageTime) {

		// Both times are in seconds; previous 1000 and current 1299 gives 299 and hides the label,
		// while 1300 gives exactly 300 and shows it.
		if (messageTime - previousTime >= 300) {
			return true;
		}
		return false;
	}

	// 最终释放
	public void release() {
		// Only bitmaps in cacheMap are recycled; textPicMap keeps its article pictures.
		Set<String> keyset = cacheMap.keySet();
		for (String key : keyset) {
			Bitmap bitmap = cacheMap.get(key);
			if (bitmap != null)
				bitmap.recycle();
		}
		cacheMap.clear();
		textCache.clear();
		downloadRes.clear();
		// Call this last: getView and the click handlers use context, which is set to null here.
		context = null;
		// Playback is stopped only when the player reports a current path other than the empty
		// string.
		if(!SoundPlayer.getInstance().getCurrentPlayPath().equals("")){
			SoundPlayer.getInstance().stop();
		}
	}

	/**
	 * Chooses the picture and spinner state from resState; it reads isComeMsg, so it has to run
	 * inside getView after that flag is set for the row.
	 */
	private void setImageRes(final ViewHolder holder, final MessageRes res) {

		if (res.resState == ResState.SUCCESS) {

			holder.msg_image.setClickable(true);
			// Thumbnails are asked from ChatModule at size 200, then decoded from the file in
			// full, then replaced by the default picture, and whichever succeeds is cached by
			// savePath.
			Bitmap bit = cacheMap.get(res.savePath);
			if (bit == null) {
				byte[] bitmapArray = ChatModule.getInstance().getScaledBitmap(
						res.savePath, 200, 0);
				if (bitmapArray == null) {
					bit = BitmapFactory.decodeFile(res.savePath);
                    if(bit == null){
                        bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
						Log.error(TAG, "状态SUCCESS  压缩图片失败，用默认图片 path >> " + res.savePath);
                    }
				} else {
					bit = BitmapFactory.decodeByteArray(bitmapArray, 0,
							bitmapArray.length);
				}
				cacheMap.put(res.savePath, bit);
			}
			holder.msg_image.setImageBitmap(bit);
			if (isComeMsg) {
				holder.loadWaiting.setVisibility(View.GONE);
			} else {

				holder.sendWaiting.setVisibility(View.GONE);
			}
		} else if (res.resState == ResState.FAILED) {
			// A failed incoming picture shows the failure image and turns a tap into a download
			// retry on a new thread.
			holder.msg_image.setImageResource(R.drawable.load_default_faild);
			if (isComeMsg) {
				holder.loadWaiting.setVisibility(View.GONE);
				holder.msg_image.setOnClickListener(new OnClickListener() {
					// This field initializer runs when the listener is built on each bind, so an
					// entry a finished download left for this path is removed on the next bind.
					String resUri = downloadRes.remove(res.savePath);

					@Override
					public void onClick(View v) {
						new Thread(new Runnable() {

							@Override
							public void run() {
								ChatModule.getInstance()
										.downloadMessageRes(res);
								// The server URL is recorded only after downloadMessageRes returns
								// on the download thread.
								downloadRes.put(res.savePath, res.serverURL);
							}
						}).start();

					}
				});
			} else {
				// A failed outgoing picture keeps showing its local thumbnail with the error icon,
				// since the file is still on the device.
				holder.sendWaiting.setVisibility(View.GONE);
				holder.msg_error.setVisibility(View.VISIBLE);
				holder.msg_image.setClickable(true);
				Bitmap bit = cacheMap.get(res.savePath);
				if (bit == null) {
					byte[] bitmapArray = ChatModule.getInstance()
							.getScaledBitmap(res.savePath, 200, 0);
					if (bitmapArray == null) {
						bit = BitmapFactory.decodeFile(res.savePath);
						if(bit == null){
							bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
						}
					} else {
						bit = BitmapFactory.decodeByteArray(bitmapArray, 0,
								bitmapArray.length);
					}
					cacheMap.put(res.savePath, bit);
				}
				holder.msg_image.setImageBitmap(bit);

			}

		} else if (res.resState == ResState.NORMAL) {
			// A NORMAL picture is decoded on every bind and never cached, and taps on it are
			// turned off.
			holder.msg_image.setClickable(false);
			byte[] bitmapArray = ChatModule.getInstance().getScaledBitmap(
					res.savePath, 200, 0);
			Bitmap bit;
			if (bitmapArray == null) {
				bit = BitmapFactory.decodeFile(res.savePath);
                if(bit == null){
                    bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
                }
			} else {
				bit = BitmapFactory.decodeByteArray(bitmapArray, 0,
						bitmapArray.length);
			}
			holder.msg_image.setImageBitmap(bit);
		} else if (res.resState == ResState.INVALID) {
			Log.error(TAG,
					"图片资源无效" + res.savePath);
			holder.msg_image.setImageResource(R.drawable.load_default_faild);
			if (isComeMsg) {
				holder.loadWaiting.setVisibility(View.GONE);
			} else {

				holder.sendWaiting.setVisibility(View.GONE);
			}
			holder.msg_image.setClickable(false);
		}

	}

	/**
	 * Turns a double tap on long text into DoubleViewMessageActivity, using the text stored by the
	 * touch listener right before the event reached the detector.
	 */
	private class MyGesture extends GestureDetector.SimpleOnGestureListener {
		private String mDoubleContent;
		private void setmDoubleContent(String content) {
			this.mDoubleContent = content;
		}

		/**
		 * Returning true marks the double tap as handled by the detector.
		 */
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			Intent intent = new Intent();
			intent.setClass(context,
					DoubleViewMessageActivity.class);
			intent.putExtra("messageContent", mDoubleContent);
			context.startActivity(intent);
			return true;
		}
		
		@Override
		public boolean onDoubleTapEvent(MotionEvent e) {
			Log.error("TAG", "onDoubleTapEvent");		
			return super.onDoubleTapEvent(e);
		}
	}

	/**
	 * Opens the web app named by a card's appCode with its link and params, then marks the card
	 * read both in ChatModule and on the message, and redraws so it turns grey.
	 */
	public class AppMessageOnclickListener implements OnClickListener {

		private String appCode;
		private Map<String, Object> args;
		private String linkUrl;
		private ChatSessionMessage msg;

		public AppMessageOnclickListener(String appCode,
				Map<String, Object> args, String linkUrl,
				ChatSessionMessage msg) {
			this.appCode = appCode;
			this.args = args;
			this.linkUrl = linkUrl;
			this.msg = msg;
		}

		@Override
		public void onClick(View arg0) {
			App app = AppModule.getInstance().getAppByCode(appCode);
			// An unknown app code only shows a toast naming the code in brackets, and the card
			// stays unread.
			if (app == null) {
				CustemToast.showToast(
						context,
						context.getResources().getString(R.string.m02_str_chat_app)
								+ "["
								+ appCode
								+ "]"
								+ context.getResources().getString(
										R.string.m02_str_chat_no_exist));
			} else {
				String appID = app.getAppId();
				// Every param value is turned into text with String.valueOf before it is passed to
				// loadApp.
				Map<String, String> callArgs = new HashMap<String, String>(
						args.size());
				for (String k : args.keySet()) {
					String v = String.valueOf(args.get(k));
					callArgs.put(k, v);
				}
				Was.getInstance().loadApp(appID, linkUrl, callArgs);
				// 标记为已读
				ChatModule.getInstance().updateMsgReadStatus(sessionid,
						msg.msgID, 0);
				// The local state is set too, so the grey style shows at once without reloading
				// the message.
				msg.localReadState = ChatSessionMessage.LOCAL_READ_STATE_READED;
				ChatPublicServiceMessageAdapter.this.notifyDataSetChanged();
			}
		}

	}

	/**
	 * Article click listener: records a PUB LINK action for the session and loads the URL in the
	 * service's web app with change_title set to "true".
	 */
	public class OnclickListener implements OnClickListener {
		String name;
		String URL;

		public OnclickListener(String name, String URL) {

			this.name = name;
			this.URL = URL;
		}

		@Override
		public void onClick(View arg0) {
			ActionStats actionStats = new ActionStats(ActionStats.SceneType.PUB,
					ActionStats.SceneAction.LINK, sessionid, "");
			StatsManager.writeActionStats(actionStats);
			// A service without an appId, null or empty, is loaded as app "0".
			String appId = publicSrv.appId;
			if (appId == null || appId.equals("")) {
				appId = "0";
			}
			Map<String, String> callArgs = new HashMap<String, String>(1);
			callArgs.put("change_title", "true");
			Was.getInstance().loadApp(appId, URL, callArgs);
		}

	}

	/**
	 * Only the fields of the layout chosen in getView are filled; the rest stay null, which is why
	 * head_pic and msg_error are checked or skipped per content type.
	 */
	public class ViewHolder {

		public ImageView head_pic, msg_image, msg_h_pic, msg_error,
				file_logo;
		public LinearLayout msg_parent, msg_h_parent,
				file_layout;
		public TextView msg_h_time, message_time, msg_h_title, msg_h_content,
				title, link, msg_h_view_all, summary,  file_name,
				file_size;
		public TextView content, nameText, viewmore;
		public TextView duration;
		public LinearLayout msgcontent_linearlayout;
		public ProgressBar sendWaiting, loadWaiting;
		public SoundMsgView soundView;
		public RelativeLayout image_parent, top_msg_main;

		public TextView top_msg_title;
		public ImageView readStatus;
		
		/**
		 * Filled only for PicText and File rows; getView itself decides direction from isComeMsg.
		 */
		public boolean isComingMsg = true; // 是否为接收的消息
		public int msgID=0;
		

	}

	/**
	 * Given to the constructor; getView sends long presses on pictures and file cards to it.
	 */
	public interface MsgObjectCallback {
		void onObjectLongClick(ChatSessionMessage message);
	}

	/**
	 * Takes milliseconds; English uses the English form, and Chinese and every other language use
	 * the Chinese one.
	 */
	String getTimeStr(long time) {
		LanguageManager.Language currentLanguage = LanguageManager.getInstance()
				.getCurrLanguage();
		String timeStr;
		switch (currentLanguage) {
		case zh_cn:
			timeStr = TimeUtil.compareTime(time);
			break;

		case en:
			timeStr = TimeUtil.compareTimeEnglish(time);
			break;

		default:
			timeStr = TimeUtil.compareTime(time);
			break;
		}

		return timeStr;
	}

	/**
	 * Durations from 1 to 10 add 7.2 dp per second to a 49.6 dp base, so 5 s gives about 85.6 dp;
	 * 0, negative values and anything above 60 keep the 49.6 dp base.
	 */
	public int getSoundViewWidth(int duration) {
		int width = AndroidUtil.dip2px(context, 49.6f);
		if (duration >= 1 && duration <= 10) {
			width = AndroidUtil.dip2px(context, 7.2f) * duration
					+ AndroidUtil.dip2px(context, 49.6f);
		}
		// At exactly 10 s both ranges match and this one wins, with the same width. From there the
		// width grows 0.8 dp per second, so 30 s gives 16 dp more than 10 s.
		if (duration >= 10 && duration <= 60) {
			width = ((duration - 10) * AndroidUtil
					.dip2px(context, 0.8f))
					+ AndroidUtil.dip2px(context, 121.6f);
		}
		return width;
	}
	
	/**
	 * 播放声音
	 */
	
	public void playSound(int msgID,String messagepath,final int localMsgID){
		// The message is marked read in the associated service session before playback starts.
		ChatModule.getInstance().updateMsgReadStatus(associateSessionId, msgID, 0);

		// 发消息
		final Message message = innerHandler.obtainMessage();
		// The refresh request carries the local id and session id, so the handler can reload this
		// message and replace it in the list, which clears its unread dot.
		message.arg1 = localMsgID;
		message.obj = associateSessionId;
		message.what = REFRESH_MESSAGE;
		innerHandler.sendMessage(message);
		
		// The source is set, then play is called with the same path; the callback ignores errors,
		// and on completion it moves to the next unread message.
		SoundPlayer.getInstance().setDataSource(messagepath);
		SoundPlayer.getInstance().play(messagepath, new SoundPlayer.OnSoundPlayStateCallBack(){

			@Override
			public void onError() {
                // 播放失败
			}

			@Override
			public void onComplete(String currentPath) {
				// 播放完成
				ChatSessionMessage nextVoiceMessage = ChatModule.getInstance().getNextUnReadMessage(associateSessionId, localMsgID);
				// Each finished clip calls playSound for the next unread message after it, so
				// unread voice messages play in a chain until none is left.
				if(nextVoiceMessage != null){
					MessageRes resSound = (MessageRes) nextVoiceMessage.contentObj;  
					String messagepath = resSound.savePath;
					playSound(nextVoiceMessage.msgID,messagepath,nextVoiceMessage.localMsgID);
				}
				ChatPublicServiceMessageAdapter.this.notifyDataSetChanged();
			}
		});
		ChatPublicServiceMessageAdapter.this.notifyDataSetChanged();
	}

	/**
	 * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
	 * creates the adapter, which is where resend results and voice refreshes arrive.
	 */
	private Handler innerHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MESSAGE_RESEND_OK:
				ChatPublicServiceMessageAdapter.this.notifyDataSetChanged();
				break;
			// The message is loaded again by session and local id, and ChatDataByMsgId replaces
			// the list entry; if no entry has that local id the list does not change.
			case REFRESH_MESSAGE:{
				int localmsgID = msg.arg1;
				String sessionID = (String) msg.obj;
				ChatSessionMessage chatsessionMessage = ChatModule.getInstance()
						.getMessageByLocaMsgIDX(sessionID, localmsgID);
				Log.error("TAG", "getChatsesseionMsgServerMsgIDDDDDD");
				ChatDataByMsgId(localmsgID, chatsessionMessage);
			}
			}
		}
	};
}
