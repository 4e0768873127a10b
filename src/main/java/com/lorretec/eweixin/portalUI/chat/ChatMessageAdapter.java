/*
 * Backs a chat list view: each ChatSessionMessage in the backing list becomes one row.
 * getItemViewType sorts rows by direction and content kind, and getView inflates and binds a
 * layout for each row, keeping looked-up views in a ViewHolder on the view's tag. Recalled,
 * admin-deleted and special messages share one simple layout, and so do resource-error rows. Text,
 * image, voice, app, file and URL card rows get sender labels, status icons, click handlers and a
 * gap-based timestamp. Bitmaps, spanned text and sender labels are cached until release() clears
 * them. Resends and image reloads run on worker threads and post back to innerHandler, and voice
 * playback moves on through later unread voice messages.
 */
package com.lorretec.eweixin.portalUI.chat;

import KK.EContentType;
import KK.EMessageSessionType;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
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
import com.lorretec.common.log.FileUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.chat.gif.GifView;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.util.TimeUtil;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 聊天数据Adapter
 *
 */
public class ChatMessageAdapter extends BaseAdapter {
    private static final String TAG = "ChatMessageAdapter";
    /**
     * What-codes for innerHandler. MESSAGE_RESEND_OK only triggers a list refresh. REFRESH_MESSAGE
     * reloads one message, whose local id travels in arg1.
     */
    private static final int MESSAGE_RESEND_OK = 110;
    private static final int REFRESH_MESSAGE = 111;
    /**
     * Set by getView for the row being bound and read later by setImageRes in the same bind, so it
     * only holds meaning during one getView call. It is true when localMsgType equals 1.
     */
    boolean isComeMsg;
    private Context context;
    private List<ChatSessionMessage> messageData;
    /**
     * Decoded image bitmaps keyed by the resource's save path. Rows with the same path share one
     * bitmap, and release() recycles every entry.
     */
    private Map<String, Bitmap> cacheMap = new HashMap();
    /**
     * Spanned text for recall, admin-delete and special rows, keyed by local message id. A cached
     * entry is never rebuilt, so the first bind fixes the wording until release() clears the map.
     */
    private Map<Integer, SpannableString> textCache = new HashMap();
    /**
     * Maps an image's save path to its server URL once a re-download has started. The failed-image
     * click listener removes the entry when it is created, and release() clears the map.
     */
    private Map<String, String> downloadRes = new HashMap();
    private String sessionid;
    /**
     * Sender label keyed by sender id: the name, plus a dash and the department name when
     * ContactModule finds the department. It is filled on the first incoming group-like row from
     * that sender and reused after that.
     */
    private Map<Integer, String> sendNameCacheMap = new HashMap();
    /**
     * GIF views that release() releases before clearing the set.
     */
    private Set<GifView> gifViewSet = new HashSet<GifView>();
    /**
     * One listener and one detector are shared by every text row. Each touch first points the
     * listener at the touched row's text and then feeds the event to the detector.
     */
    private MyGesture myGesture;
    private GestureDetector mGestureDetector;
    /**
     * A text row whose msgIndex equals this value has its whole text recolored. It is set through
     * setSearchMsg and compared with plain equality.
     */
    private float searchMsgIndex = 0;
    /**
     * Told about long presses on images, files and URL cards. It may be null, and every call site
     * checks for that first.
     */
    private MsgObjectCallback msgObjectCallback;
    /**
     * Called from the resend worker thread after a resend returns 0, with the message's local id.
     * It may be null.
     */
    public OnErrorMsgSendListener errorSendListener;
    /**
     * Created without an explicit looper, so it is bound to the looper of the thread that builds
     * the adapter. Worker threads post here so that list changes and notifyDataSetChanged run on
     * that thread.
     */
    private Handler innerHandler = new Handler(){
        public void handleMessage(Message msg){
            switch(msg.what){
                case MESSAGE_RESEND_OK:
                    notifyDataSetChanged();
                    break;
                case REFRESH_MESSAGE:
                    // arg1 carries the local id set by playSound. The message is read again from
                    // ChatModule so the row shows its updated read state.
                    int localmsgID = msg.arg1;
                    ChatSessionMessage chatsessionMessage = ChatModule.getInstance().getMessageByLocaMsgIDX(sessionid, localmsgID);
                    Log.error("TAG", "getChatsesseionMsgServerMsgIDDDDDD");
                    // Replaces the matching row in place. If the id has since left the list,
                    // nothing changes.
                    ChatDataByMsgId(localmsgID, chatsessionMessage);
                    break;
            }
        }
    };
    public void setErrorSendListener(OnErrorMsgSendListener errorSendListener){
        this.errorSendListener = errorSendListener;
    }
    /**
     * Returns 0 for a null or empty list. Otherwise it returns the last entry's msgIndex cast to
     * int, so 12.0 becomes 12.
     */
    public int getLastIndex(){
        int lastMsgIndex = 0;
        if(messageData == null || messageData.size() == 0){
            return lastMsgIndex;
        }else{
            ChatSessionMessage lastMessage = messageData.get(messageData.size() - 1);
            lastMsgIndex = (int) lastMessage.msgIndex;
        }

        return lastMsgIndex;
    }

    /**
     * 添加数据
     * @param msgList
     */
    public void addMessages(List<ChatSessionMessage> msgList){
        messageData.addAll(msgList);
        notifyDataSetChanged();
    }

    /**
     * Finds the first image-text message with this local id whose current MessageRes has resId,
     * swaps in a fresh copy from ChatModule and stops looking. Rows holding plain String text fail
     * the instanceof check and are skipped. The list refreshes even when nothing matched.
     */
    public void refreshMessageRes(String localSessionId, int localMsgId, int resId){
        for(ChatSessionMessage message : messageData){
            if(message.localMsgID == localMsgId &&
                        message.contentType == EContentType.PicText &&
                        message.contentObj != null &&
                        message.contentObj instanceof MessageRes){
                MessageRes res = (MessageRes) message.contentObj;
                if(res.resId == resId){
                    message.contentObj = ChatModule.getInstance().getMessageRes(localSessionId , localMsgId , resId);
                    break;
                }
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * 按本地消息ID找到消息下标，替换为新消息后刷新列表
     * @param msgId 本地消息ID
     */
    public int ChatDataByMsgId( int msgId, ChatSessionMessage newMsg) {
        // Scans from the top, so only the first message with this local id is replaced. The return
        // value is that position, or -1 when no message carries the id, in which case no refresh
        // happens.
        int index = -1;
        for (ChatSessionMessage message : messageData) {
            if (message.localMsgID == msgId) {
                index = messageData.indexOf(message);
                break;
            }
        }

        if (-1 != index) {
            Log.error(TAG, "INDEX 是："+index);
            messageData.set(index, newMsg);
            notifyDataSetChanged();
        }
        return index;
    }

    /**
     * Removes the first message with this local id and appends a fresh copy read from ChatModule
     * at the end. It returns that copy's msgIndex as an int, not its list position, and returns 0
     * when the id is absent.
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
        }else{
            messageData.remove(index);
            ChatSessionMessage chatMsg = ChatModule.getInstance().getSessionMessageByMsgID(sessionid, localMsId);
            messageData.add(chatMsg);
            this.notifyDataSetChanged();
            return (int) chatMsg.msgIndex;
        }
    }

    /**
     * Empties the list currently held, which is the caller's list from the constructor or an
     * earlier call, and then adopts the given list as the backing store. Nothing is refreshed, so
     * the view changes only after a later notifyDataSetChanged.
     */
    public void setMessages(List<ChatSessionMessage> messages){
        messageData.clear();
        messageData = messages;
    }

    /**
     * Only stores the value. The highlight appears on the next bind of that row.
     */
    public void setSearchMsg(float index){
        this.searchMsgIndex = index;
    }

    /**
     * 添加数据
     * @param msg
     */
    public void addMessage(ChatSessionMessage msg){
        // Appends one message at the end and refreshes at once.
        messageData.add(msg);
        notifyDataSetChanged();
    }

    /**
     * 构造函数
     * @param context
     * @param message
     * @param sessionid
     */
    public ChatMessageAdapter(Context context , List<ChatSessionMessage> message , String sessionid, MsgObjectCallback msgObjectCallback){
        // Keeps the given list itself as the backing store, so later add, set and remove calls
        // here also change the caller's list.
        this.context = context;
        this.messageData = message;
        this.sessionid = sessionid;
        this.msgObjectCallback = msgObjectCallback;
        myGesture = new MyGesture();
        // The detector is built from the listener alone, so it takes the constructing thread's
        // looper for its double-tap timing.
        mGestureDetector = new GestureDetector(myGesture);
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
        // Ids are positions, so they stay the same for a position but not for a message when rows
        // are inserted or moved.
        return position;
    }


    /**
     * 获得条目的视图类型
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Maps direction and content type to a MsgViewType constant. Sent rows split into Sound,
        // PicText and UrlCard, with everything else, AppMsg included, treated as a file. Received
        // rows add a separate AppMsg type. Resource errors get their own type. Every other local
        // type, including recall and admin delete, falls to the special type.
        int i = 0;
        ChatSessionMessage msg = messageData.get(position);
        if (msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_SEND) {
            if (msg.contentType == EContentType.Sound) {
                i = MsgViewType.SOUND_TO_MSG;
            }else if(msg.contentType == EContentType.PicText){
                i = MsgViewType.IMVT_TO_MSG;
            }else if(msg.contentType == EContentType.UrlCard){
                i = MsgViewType.URL_SEND;
            }else{
                i = MsgViewType.FILE_TO_MSG;
            }
        } else if (msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE) {
            if (msg.contentType == EContentType.Sound) {
                i = MsgViewType.SOUND_COM_MSG;
            }else if(msg.contentType == EContentType.PicText){
                i = MsgViewType.IMVT_COM_MSG;
            }else if(msg.contentType == EContentType.AppMsg){
                i = MsgViewType.IMVT_APP_MSG;
            }else if(msg.contentType == EContentType.UrlCard){
                i=MsgViewType.URL_COME;
            }else{
                i = MsgViewType.FILE_COM_MSG;
            }
        }else if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR){
            //错误消息
            i = MsgViewType.RES_ERROR_MSG;
        } else {
            i = MsgViewType.IMVT_SPECIAL_MSG;
        }
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Eleven covers the constants 0 through 10 in MsgViewType. Android requires every
        // getItemViewType result to be below this count, so a new constant needs this raised.
        return 11;
    }


    /**
     * 获得对view
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Three branches by local type: recall, admin-delete and special rows; resource-error
        // rows; and content rows that use a ViewHolder. The first two inflate the same layout and
        // set no tag, and recycled views come back only for the same view type.
        final ChatSessionMessage msg = messageData.get(position);
        if (msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RECALL
                || msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_DELETE_BY_ADMIN
                || msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_SPECIAL) {
            //撤销等特殊消息处理
            if (convertView == null) {
                // The layout is inflated without a parent, so list layout params are set here to
                // fill the width and wrap the height.
                convertView = View.inflate(context, R.layout.kk_sepcial_msg, null);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                convertView.setLayoutParams(params);
            }

            TextView textview = (TextView) convertView.findViewById(R.id.content);
            if (msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RECALL) {
                // Looked up by local id. The first bind builds the text and every later bind
                // reuses it.
                SpannableString spn =  textCache.get(msg.localMsgID);
                if(spn == null) {
                    String textcontent = null;
                    // A recall by the current user uses a fixed string. A recall by someone else
                    // puts the sender name and a space in front of the other string.
                    if (msg.senderId == UserManager.getInstance().getCurrUserID()) {
                        textcontent = context.getResources().getString(R.string.m02_str_chat_your_recall_message);
                    } else {
                        textcontent = msg.senderName + " " + context.getResources().getString(R.string.m02_str_chat_someone_recall_message);
                    }
                    spn = FaceModule.convertStringNew(context, textcontent);
                    textCache.put(msg.localMsgID, spn);
                }
                textview.setText(spn);
            }else if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_DELETE_BY_ADMIN){
                SpannableString spn =  textCache.get(msg.localMsgID);
                if(spn == null){
                    String textcontent = null;
                    if(msg.senderId == UserManager.getInstance().getCurrUserID()){
                        textcontent = context.getResources().getString(R.string.m02_cancel_a_message_by_admin);
                    }else{
                        textcontent = context.getResources().getString(R.string.m02_cancel_a_message_by_admin_for);
                        // The resource string is a format pattern, and the sender name fills its
                        // placeholder.
                        textcontent = String.format(textcontent, msg.senderName);
                    }
                    spn = FaceModule.convertStringNew(context, textcontent);
                    textCache.put(msg.localMsgID, spn);
                }
                textview.setText(spn);
            }else{
                SpannableString spn =  textCache.get(msg.localMsgID);
                if(spn == null){
                    // Special messages carry their text as a String in contentObj. The cast fails
                    // if any other type is stored there.
                    String textcontent = (String) msg.contentObj;
                    spn = FaceModule.convertStringNew(context, textcontent);
                    textCache.put(msg.localMsgID , spn);
                }
                textview.setText(spn);
            }

            TextView time = (TextView) convertView.findViewById(R.id.special_msg_chat_time);
            // The time label shows when this message's sendTime is at least the threshold after
            // the previous row's. For example, previous 1000 and current 1300 shows it, while 1299
            // hides it. Position 0 has no previous row and is hidden here, then forced visible by
            // the block below.
            if (position - 1 >= 0) {
                ChatSessionMessage previousmsg = messageData.get(position - 1);
                if (isShowTime(previousmsg.sendTime, msg.sendTime)) {
                    time.setVisibility(View.VISIBLE);
                    // sendTime is in seconds. Multiplying by 1000L as a long gives milliseconds
                    // without int overflow for large second counts.
                    time.setText(getTimeStr(msg.sendTime * 1000L));
                }else{
                    time.setVisibility(View.GONE);
                }
            } else {
                time.setVisibility(View.GONE);
            }
            if (position == 0) {
                time.setText(getTimeStr(msg.sendTime * 1000L));
                time.setVisibility(View.VISIBLE);
            }
        }else if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR){

            if(convertView == null){
                convertView = View.inflate(context, R.layout.kk_sepcial_msg, null);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                convertView.setLayoutParams(params);
            }
            TextView textview = (TextView) convertView.findViewById(R.id.content);
            // Error rows show one fixed hint. A tap opens a screen that receives the raw content
            // type, the JSON content, the sender and the index, so the message can still be
            // inspected.
            textview.setText(context.getResources().getString(R.string.m02_last_msg_hint_error_msg));
            textview.setOnClickListener(null);
            textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context , ShowMsgContentActivity.class);
                    intent.putExtra("msgIndex" , msg.msgIndex);
                    intent.putExtra("contentType" , msg.contentType.toString());
                    intent.putExtra("contentJson",msg.content);
                    intent.putExtra("sender" , msg.senderName);
                    context.startActivity(intent);
                }
            });



            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            TextView time = (TextView) convertView.findViewById(R.id.special_msg_chat_time);
            // Error rows show the time every time, with no gap check against the previous row.
            time.setText(getTimeStr(msg.sendTime * 1000L));
        } else {
            int msgType = msg.localMsgType;
            // Stored in the field rather than a local so that setImageRes, called later in this
            // bind, sees the same direction.
            isComeMsg = msgType == 1;
            ViewHolder holder;
            // A new view gets a holder filled only with the views its layout contains, and fields
            // for other content kinds stay null. A recycled view brings back the holder created
            // for its own view type.
            if (convertView == null) {
                holder = new ViewHolder();
                if (msg.contentType == EContentType.Sound) {
                    if (isComeMsg) {
                        convertView = View.inflate(context, R.layout.kk_come_sound_item, null);
                    } else {
                        convertView = View.inflate(context, R.layout.kk_send_sound_item, null);
                    }
                    holder.head_pic = (ImageView) convertView.findViewById(R.id.chat_user_icon);
                    holder.msg_image = (ImageView) convertView.findViewById(R.id.chat_img);
                    holder.msg_error = (ImageView) convertView.findViewById(R.id.send_error_pic);
                    holder.soundView = (SoundMsgView) convertView.findViewById(R.id.sound_view);
                    holder.message_time = (TextView) convertView.findViewById(R.id.chat_time);
                    holder.sendWaiting = (ProgressBar) convertView.findViewById(R.id.sendWaiting);
                    holder.loadWaiting = (ProgressBar) convertView.findViewById(R.id.load_image);
                    holder.image_parent = (RelativeLayout) convertView.findViewById(R.id.image_parent);
                    holder.duration = (TextView) convertView.findViewById(R.id.sound_duration);
                    holder.readStatus = (ImageView) convertView.findViewById(R.id.read_status);
                    holder.nameText = (TextView) convertView.findViewById(R.id.nameText);
                    // The name label is forced visible at creation. Its text is set during binding
                    // further down.
                    holder.nameText.setVisibility(View.VISIBLE);
                } else if (msg.contentType == EContentType.PicText) {
                    if (isComeMsg) {
                        convertView = View.inflate(context, R.layout.kk_chat_session_item_come, null);
                    } else {
                        convertView = View.inflate(context, R.layout.kk_chat_session_item_send, null);
                        // Only the sent layout has the left border and the broadcast tip, so both
                        // fields stay null on incoming text rows.
                        holder.cellLeftBoder = (LinearLayout) convertView.findViewById(R.id.cell_left_border);
                        holder.broadcastTip = (TextView) convertView.findViewById(R.id.broadcast_tip);
                    }
                    holder.head_pic = (ImageView) convertView.findViewById(R.id.chat_user_icon);
                    holder.msg_image = (ImageView) convertView.findViewById(R.id.chat_img);
                    holder.msg_error = (ImageView) convertView.findViewById(R.id.send_error_pic);
                    holder.content = (TextView) convertView.findViewById(R.id.chat_item_content);
                    holder.message_time = (TextView) convertView.findViewById(R.id.chat_time);
                    holder.sendWaiting = (ProgressBar) convertView.findViewById(R.id.sendWaiting);
                    holder.loadWaiting = (ProgressBar) convertView.findViewById(R.id.load_image);
                    holder.image_parent = (RelativeLayout) convertView.findViewById(R.id.image_parent);
                    holder.nameText = (TextView) convertView.findViewById(R.id.nameText);
                    holder.msgcontent_linearlayout = (LinearLayout) convertView.findViewById(R.id.msgcontent_linearlayout);
                    holder.nameText.setVisibility(View.VISIBLE);
                    holder.isComingMsg = isComeMsg;
                    holder.msgID = msg.msgID;
                    holder.gif_image_logo = (ImageView) convertView.findViewById(R.id.gif_image_logo);

                } else if(msg.contentType == EContentType.AppMsg){
                    // App message rows have no avatar, name, error icon or progress views. Later
                    // code checks head_pic for null and skips the retry listener for AppMsg, so
                    // those null fields are not touched.
                    convertView = View.inflate(context, R.layout.kk_item_chat_msg_app, null);
                    holder.message_time = (TextView)convertView.findViewById(R.id.split_time);
                    holder.msg_parent = (LinearLayout) convertView.findViewById(R.id.msg_parent);
                    holder.content = (TextView)convertView.findViewById(R.id.msg_content);
                    holder.link = (TextView)convertView.findViewById(R.id.msg_link);
                    holder.title = (TextView)convertView.findViewById(R.id.msg_title);
                    holder.summary = (TextView)convertView.findViewById(R.id.msg_summary);
                }else if(msg.contentType == EContentType.File){
                    if(isComeMsg){
                        convertView = View.inflate(context, R.layout.kk_chat_session_item_file_come, null);
                    }else{
                        convertView = View.inflate(context, R.layout.kk_chat_session_item_file_send, null);
                    }
                    holder = new ViewHolder();
                    holder.head_pic = (ImageView) convertView.findViewById(R.id.chat_user_icon);
                    holder.msg_error = (ImageView) convertView.findViewById(R.id.send_error_pic);
                    holder.sendWaiting = (ProgressBar) convertView.findViewById(R.id.sendWaiting);
                    holder.message_time = (TextView) convertView.findViewById(R.id.chat_time);
                    holder.file_layout = (LinearLayout) convertView.findViewById(R.id.file_layout);
                    holder.file_logo = (ImageView) convertView.findViewById(R.id.file_logo);
                    holder.file_name = (TextView) convertView.findViewById(R.id.file_name);
                    holder.file_size = (TextView) convertView.findViewById(R.id.file_size);
                    holder.nameText = (TextView) convertView.findViewById(R.id.nameText);
                    holder.nameText.setVisibility(View.VISIBLE);
                    holder.isComingMsg = isComeMsg;
                    holder.file_progress = (ProgressBar) convertView.findViewById(R.id.progress);
                    holder.file_state = (TextView) convertView.findViewById(R.id.file_state);
                    holder.msgID = msg.msgID;
                }else if (msg.contentType == EContentType.UrlCard) {
                    if(isComeMsg){
                        convertView=View.inflate(context, R.layout.kk_chat_session_item_card_come, null);
                    }else {
                        convertView=View.inflate(context, R.layout.kk_chat_session_item_card_send, null);
                    }

                    holder.head_pic=(ImageView) convertView.findViewById(R.id.chat_user_icon);
                    holder.message_time = (TextView) convertView.findViewById(R.id.chat_time);
                    holder.nameText = (TextView) convertView.findViewById(R.id.nameText);
                    holder.nameText.setVisibility(View.VISIBLE);
                    holder.nameText.setText(msg.senderName);
                    holder.msg_parent = (LinearLayout) convertView.findViewById(R.id.msg_parent);
                    holder.file_logo = (ImageView) convertView.findViewById(R.id.iv_pic);
                    holder.title = (TextView) convertView.findViewById(R.id.tv_title);
                    holder.summary = (TextView) convertView.findViewById(R.id.tv_content);
                    holder.msg_error = (ImageView) convertView.findViewById(R.id.send_error_pic);
                    holder.sendWaiting = (ProgressBar) convertView.findViewById(R.id.sendWaiting);
                    holder.msgcontent_linearlayout = (LinearLayout) convertView.findViewById(R.id.msgcontent_linearlayout);
                }
                Log.error("TAG", ""+msg.contentType.ordinal());
                // The holder rides on the view's tag, so a recycled convertView skips every
                // findViewById lookup.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (msg.contentType == EContentType.PicText) {
                // An image-text message carries either a String, shown as text, or a MessageRes,
                // shown as an image. This choice decides which half of the layout is visible.
                if (msg.contentObj instanceof String) {
                    holder.image_parent.setVisibility(View.GONE);
                    holder.msgcontent_linearlayout.setVisibility(View.VISIBLE);
                    holder.content.setVisibility(View.VISIBLE);
                    holder.msg_image.setVisibility(View.GONE);
                    String text = (String) msg.contentObj;
                    // Converts emoji codes and link text into spans. For sent messages,
                    // setLinkColor is applied as well, using the original text to locate the
                    // links.
                    SpannableString sn = FaceModule.convertStringNew(context, text , true , false);
                    if(!isComeMsg){
                        sn = FaceModule.setLinkColor(text, sn);
                    }
                    if(msg.msgIndex == searchMsgIndex){
                        // The search match recolors every character, from 0 to the span's length,
                        // with one fixed color. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
                        // growing when text is inserted at its edges.
                        sn.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAA00")),
                                0 , sn.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    holder.content.setText(sn);
                    // Link spans react to taps only with this movement method set.
                    holder.content.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.nameText.setText(msg.senderName);

                    if(isComeMsg) {
                        // In broadcast, group and discussion sessions, incoming rows show the
                        // sender with a department. For example, sender A in department B shows as
                        // A-B, and with no department record it is just A. The label is cached by
                        // sender id after the first lookup.
                        if (msg.messageSessionType == EMessageSessionType.Broadcast
                                || msg.messageSessionType == EMessageSessionType.Group
                                || msg.messageSessionType == EMessageSessionType.Discuss) {
                            String senderDeptName = sendNameCacheMap.get(new Integer(msg.senderId));
                            if(senderDeptName == null) {
                                int senderDetpId = msg.senderDepartment;
                                DeptInfo deptInfo = ContactModule.getInstance().getDepartment(senderDetpId);
                                if (deptInfo != null) {
                                    senderDeptName = msg.senderName + "-" + deptInfo.departmentName;
                                }else{
                                    senderDeptName = msg.senderName;
                                }
                                sendNameCacheMap.put(msg.senderId,senderDeptName);
                            }
                            holder.nameText.setText(senderDeptName);
                        }
                    }

                    // For sent text, a failed message shows the error icon first. A broadcast that
                    // has not failed hides both status views and shows the receipt tip instead.
                    // Otherwise success hides both, and not-sent shows the spinner.
                    if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_FAILED) {
                        //文本发送失败，显示感叹号
                        holder.msg_error.setVisibility(View.VISIBLE);
                        holder.sendWaiting.setVisibility(View.GONE);
                    } else if (!isComeMsg && msg.messageSessionType== EMessageSessionType.Broadcast){
                        //修改broadcast消息的ui
                        holder.msg_error.setVisibility(View.GONE);
                        holder.sendWaiting.setVisibility(View.GONE);
                        holder.cellLeftBoder.setVisibility(View.GONE);
                        holder.broadcastTip.setVisibility(View.VISIBLE);

                        // Number of unread-receipt entries for this broadcast. It feeds the tip
                        // only while the message is within the three-day window.
                        int count = ChatModule.getInstance().getBroadcastUnreadReportInfo(msg.msgID).size();
                        // Current time divided down to seconds to match sendTime.
                        long curTime = System.currentTimeMillis() / 1000;
                        long msgTime = msg.sendTime;

                        //广播消息超过3天(259200秒)显示回执详情提示
                        //3天内已发送的广播按未读人数显示未读数或全部已读
                        if(curTime - msgTime > 259200){
                            holder.broadcastTip.setText(context.getResources().getString(R.string.m02_str_broadcast_receiver_detail));
                        }else{
                            // Within the window, a broadcast that ChatModule reports as sent shows
                            // its unread count, so 4 shows 4 followed by the unread suffix, and 0
                            // shows the all-read text. A broadcast not yet reported as sent shows
                            // the detail text.
                            if(ChatModule.getInstance().checkBroadcastSended(msg)){
                                if(count > 0){
                                    holder.broadcastTip.setText(count+context.getResources().getString(R.string.m02_str_broadcast_unread_count));
                                }else{
                                    holder.broadcastTip.setText(context.getResources().getString(R.string.m02_str_broadcast_all_readed));
                                }
                            }else{
                                holder.broadcastTip.setText(context.getResources().getString(R.string.m02_str_broadcast_receiver_detail));
                            }
                        }

                        // The click works out the age and unread count again at tap time, so the
                        // screen it opens matches current data, which may have changed since the
                        // bind.
                        holder.broadcastTip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                long curTime = System.currentTimeMillis() / 1000;
                                long msgTime = msg.sendTime;

                                //广播消息超过3天(259200秒)
                                if(curTime - msgTime > 259200){
                                    Intent intent = new Intent(context,BroadcastReceiverActivity.class);
                                    intent.putExtra("msgID", msg.msgID);
                                    context.startActivity(intent);
                                }else{
                                    // Opens the all-read screen only when the broadcast is sent
                                    // and has no unread receipts. Any other case within the window
                                    // opens the general report screen.
                                    if(ChatModule.getInstance().checkBroadcastSended(msg) &&
                                            ChatModule.getInstance().getBroadcastUnreadReportInfo(msg.msgID).size() == 0){
                                        //所有人都已读
                                        Intent intent = new Intent(context,BroadcastReportAllReadActivity.class);
                                        intent.putExtra("msgID", msg.msgID);
                                        context.startActivity(intent);
                                    }else{
                                        Intent intent = new Intent(context,BroadcastReportActivity.class);
                                        intent.putExtra("msgID", msg.msgID);
                                        context.startActivity(intent);
                                    }
                                }

                            }
                        });


                    } else if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS) {
                        holder.msg_error.setVisibility(View.GONE);
                        holder.sendWaiting.setVisibility(View.GONE);
                    } else if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_NOT_SEND) {
                        holder.msg_error.setVisibility(View.GONE);
                        holder.sendWaiting.setVisibility(View.VISIBLE);
                    }

                    //双击查看消息内容
                    holder.content.setOnTouchListener(null);
                    // Each touch points the shared gesture listener at this row's text before the
                    // detector sees the event. A double tap therefore opens the text of the row
                    // last touched.
                    holder.content.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if(event.getAction() == MotionEvent.ACTION_UP){

                            }
                            myGesture.setmDoubleContent((String) msg.contentObj);
                            // When the detector returns false, the event goes on to the TextView
                            // itself, so single taps still reach the link spans.
                            return mGestureDetector.onTouchEvent(event);
                        }
                    });


                } else {
                    // Any content that is not a String is cast to MessageRes, so this row's
                    // contentObj must be one or the cast throws.
                    final MessageRes res = (MessageRes) msg.contentObj;
                    //gif 图片显示 gif 标识
                    if("image/gif".equals(res.mimeType)){
                        holder.image_parent.setVisibility(View.VISIBLE);
                        holder.msg_image.setVisibility(View.VISIBLE);
                        holder.gif_image_logo.setVisibility(View.VISIBLE);
                        if(res.resState == ResState.SUCCESS){
                            holder.msg_image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, ViewBigGifActivity.class);
                                    intent.putExtra("imagePath", res.savePath);
                                    context.startActivity(intent);
                                }
                            });
                            holder.msg_image.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View arg0) {
                                    Log.debug("TAG", "GIF 长按");
                                    if(msgObjectCallback != null){
                                        msgObjectCallback.onObjectLongClick(msg);
                                    }
                                    // Returns false, so the long press is not marked as consumed
                                    // after the callback runs.
                                    return false;
                                }
                            });
                        }
                    }else{
                        holder.image_parent.setVisibility(View.VISIBLE);
                        holder.msg_image.setVisibility(View.VISIBLE);
                        holder.gif_image_logo.setVisibility(View.GONE);
                        holder.msg_image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Fetches every picture path in this session at tap time, and this
                                // image's position in that list becomes the starting page. If the
                                // save path is not in the list, index stays -1 and nothing opens.
                                ArrayList<String> picList =
                                        ChatModule.getInstance().getSessionPicPaths(sessionid);
                                int index = -1;
                                for (int i = 0; i < picList.size(); i++) {
                                    String path = picList.get(i);
                                    if (res.savePath.equals(path)) {
                                        index = i;
                                        break;
                                    }
                                }
                                if (index != -1) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, BigPicScanActivity.class);
                                    intent.putStringArrayListExtra("picPaths", picList);
                                    intent.putExtra("index", index);
                                    // The current user id is passed as a String extra.
                                    intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
                                    context.startActivity(intent);
                                }
                            }
                        });
                        holder.msg_image.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View arg0) {
                                if(msgObjectCallback != null){
                                    msgObjectCallback.onObjectLongClick(msg);
                                }
                                return false;
                            }
                        });
                    }

                    // Sets the first pass of send status for sent images. The fuller check below
                    // and then setImageRes may change these views again in the same bind.
                    if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_FAILED) {
                        holder.msg_error.setVisibility(View.VISIBLE);
                    } else if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS) {
                        holder.msg_error.setVisibility(View.GONE);
                        holder.sendWaiting.setVisibility(View.GONE);
                    }

                    // Image rows hide the text half of the layout, which a recycled text-image
                    // view may have left visible.
                    holder.msgcontent_linearlayout.setVisibility(View.GONE);
                    holder.content.setVisibility(View.GONE);
                    holder.nameText.setText(msg.senderName);

                    if(isComeMsg) {
                        if (msg.messageSessionType == EMessageSessionType.Broadcast
                                || msg.messageSessionType == EMessageSessionType.Group
                                || msg.messageSessionType == EMessageSessionType.Discuss) {
                            String senderDeptName = sendNameCacheMap.get(new Integer(msg.senderId));
                            if(senderDeptName == null) {
                                int senderDetpId = msg.senderDepartment;
                                DeptInfo deptInfo = ContactModule.getInstance().getDepartment(senderDetpId);
                                if (deptInfo != null) {
                                    senderDeptName = msg.senderName + "-" + deptInfo.departmentName;
                                }else{
                                    senderDeptName = msg.senderName;
                                }
                                sendNameCacheMap.put(msg.senderId,senderDeptName);
                            }
                            holder.nameText.setText(senderDeptName);
                        }
                    }

                    if (isComeMsg) {
                        // Incoming images show the load spinner here. setImageRes hides it again
                        // for SUCCESS, FAILED and INVALID, keeps it for DOWNLOADING and leaves it
                        // showing for NORMAL.
                        holder.loadWaiting.setVisibility(View.VISIBLE);
                    } else {
                        // Sent images: failure shows the error icon, success hides both views, and
                        // every other state shows the send spinner.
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
                        if (msg.msgStats != ChatSessionMessage.MSG_STATS_SEND_SUCCESS && msg.msgStats != ChatSessionMessage.MSG_STATS_SEND_FAILED) {
                            holder.sendWaiting.setVisibility(View.VISIBLE);
                        }
                    }

                    // Picks the bitmap, spinners and tap behavior from res.resState. It may
                    // override the visibility set above, so it must stay last in this branch.
                    setImageRes(holder, res, msg);
                }
            } else if (msg.contentType == EContentType.Sound) {
                // Voice messages carry a MessageRes whose savePath is the audio file and whose
                // dataSize is used as the duration, both for the width and for the label.
                final MessageRes res = (MessageRes) msg.contentObj;
                final String messagepath = res.savePath;
                holder.nameText.setText(msg.senderName);

                if(isComeMsg) {
                    if (msg.messageSessionType == EMessageSessionType.Broadcast
                            || msg.messageSessionType == EMessageSessionType.Group
                            || msg.messageSessionType == EMessageSessionType.Discuss) {
                        String senderDeptName = sendNameCacheMap.get(new Integer(msg.senderId));
                        if(senderDeptName == null) {
                            int senderDetpId = msg.senderDepartment;
                            DeptInfo deptInfo = ContactModule.getInstance().getDepartment(senderDetpId);
                            if (deptInfo != null) {
                                senderDeptName = msg.senderName + "-" + deptInfo.departmentName;
                            }else{
                                senderDeptName = msg.senderName;
                            }
                            sendNameCacheMap.put(msg.senderId,senderDeptName);
                        }
                        holder.nameText.setText(senderDeptName);
                    }
                }

                // The unread dot shows only for received voice messages that are still unread.
                // Every other row hides it, which also resets recycled views.
                if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE && msg.localReadState== ChatSessionMessage.LOCAL_READ_STATE_UNREAD){
                    holder.readStatus.setVisibility(View.VISIBLE);
                }else{
                    holder.readStatus.setVisibility(View.GONE);
                }
                // The row whose file is playing at the moment runs the sounding animation. Every
                // other row stops it, so a recycled view does not keep animating.
                if (res.savePath.equals(SoundPlayer.getInstance().getCurrentPlayPath())) {
                    holder.soundView.beginSoundingMovie();

                } else {
                    holder.soundView.endSoundingMovie();
                }

                //设置语音的宽度
                int width = getSoundViewWidth(Integer.valueOf("" + res.dataSize));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.soundView.getLayoutParams();
                params.width = width;
                holder.soundView.setLayoutParams(params);
                // localMsgType 0 maps to view type 0, and any other value maps to 1.
                holder.soundView.setType(msgType == 0 ? 0 : 1);
                holder.soundView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captured when bound, so a tap plays this row's file and carries its
                        // server and local ids.
                        playSound(msg.msgID, messagepath, msg.localMsgID);
                    }
                });

                // Shows the duration value followed by a double-quote mark.
                holder.duration.setText(res.dataSize + "\"");

                if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_FAILED) {
                    holder.msg_error.setVisibility(View.VISIBLE);
                    holder.sendWaiting.setVisibility(View.GONE);
                } else if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS) {
                    holder.msg_error.setVisibility(View.GONE);
                    holder.sendWaiting.setVisibility(View.GONE);
                } else if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_NOT_SEND) {
                    holder.msg_error.setVisibility(View.GONE);
                    holder.sendWaiting.setVisibility(View.VISIBLE);
                }

            }else if(msg.contentType == EContentType.AppMsg){
                // The message JSON supplies title and content, with linkUrl, appType, action,
                // appCode, summary and params read when present. Any parse or cast failure is
                // logged, and the row keeps whatever its views held before.
                try {
                    Log.error(TAG, "msg.content:" + msg.content);

                    Map<String,Object> data = (Map<String,Object>)JSONParser.parse(msg.content);

                    String title = (String) data.get("title");
                    String content = (String) data.get("content");

                    String link = (String) data.get("linkUrl");
                    int appType = 0;
                    if(data.containsKey("appType")){
                        // The cast expects an Integer in the parsed map. Any other type throws and
                        // is caught below.
                        appType = (Integer) data.get("appType");
                    }
                    String action = (String) data.get("action");
                    String appCode = (String) data.get("appCode");
                    String summary = (String) data.get("summary");

                    if(content != null){
                        // Turns <br> tags into line breaks before display.
                        content = content.replaceAll("<br>", "\n");
                    }

                    Map<String,Object> args = (Map<String,Object>) data.get("params");
                    holder.content.setText(content);
                    holder.title.setText(title);

                    // An absent or blank summary hides its view. Otherwise the view is shown with
                    // the text.
                    if(summary == null || summary.trim().equals("")){
                        holder.summary.setVisibility(View.GONE);
                    }else{
                        holder.summary.setVisibility(View.VISIBLE);
                        holder.summary.setText(summary);
                    }

                    if(content == null || content.trim().equals("")){
                        holder.content.setVisibility(View.GONE);
                    }else{
                        holder.content.setVisibility(View.VISIBLE);
                        holder.content.setText(content);
                    }
                    // The card is disabled when type 0 has no appCode, or when type 1 has no
                    // linkUrl, or has an empty linkUrl and no action. A disabled card drops to
                    // half alpha, loses the link row and click handler, and gets a grey title.
                    // Other appType values are never disabled here.
                    if(    (appType == 0 && (appCode == null || appCode.trim().equals("")))
                        || (appType == 1 && (link == null || (link.trim().equals("") && (action == null || action.trim().equals(""))))) ){

                        holder.link.setVisibility(View.GONE);
                        holder.msg_parent.setAlpha(0.5f);
                        holder.msg_parent.setOnClickListener(null);

                        holder.title.setTextColor(Color.parseColor("#999999"));

                    }else{
                        holder.msg_parent.setAlpha(1.0f);
                        holder.link.setVisibility(View.VISIBLE);
                        // A new listener is built on every bind and carries this message's parsed
                        // fields.
                        AppMessageOnclickListener onclickListener = new AppMessageOnclickListener(appType, appCode, args, link, action,msg);
                        holder.msg_parent.setOnClickListener(onclickListener);
                    }

                    // This runs after the disabled-card styling, so its title color replaces that
                    // grey. Received cards already read get grey text on a light background. All
                    // others get black on white.
                    if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE && msg.localReadState== ChatSessionMessage.LOCAL_READ_STATE_READED){
                        holder.title.setTextColor(Color.GRAY);
                        holder.content.setTextColor(Color.GRAY);
                        holder.msg_parent.setBackgroundColor(Color.parseColor("#f0f0f0"));
                    }else{
                        holder.title.setTextColor(Color.BLACK);
                        holder.content.setTextColor(Color.BLACK);
                        holder.msg_parent.setBackgroundColor(Color.WHITE);
                    }
                }catch(Exception e){
                    Log.error(TAG, "parse appData failed", e);
                }

            }else if(msg.contentType == EContentType.File){
                // File messages carry a MessageResFile. Its mimetype picks the icon: Word, Excel,
                // PowerPoint, any image/ type, or the unknown icon, which also covers a null
                // mimetype.
                final MessageResFile resFile = (MessageResFile) msg.contentObj;
                if(resFile.mimetype == null ){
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
                if(isComeMsg) {
                    if (msg.messageSessionType == EMessageSessionType.Broadcast
                            || msg.messageSessionType == EMessageSessionType.Group
                            || msg.messageSessionType == EMessageSessionType.Discuss) {
                        String senderDeptName = sendNameCacheMap.get(new Integer(msg.senderId));
                        if(senderDeptName == null) {
                            int senderDetpId = msg.senderDepartment;
                            DeptInfo deptInfo = ContactModule.getInstance().getDepartment(senderDetpId);
                            if (deptInfo != null) {
                                senderDeptName = msg.senderName + "-" + deptInfo.departmentName;
                            }else{
                                senderDeptName = msg.senderName;
                            }
                            sendNameCacheMap.put(msg.senderId,senderDeptName);
                        }
                        holder.nameText.setText(senderDeptName);
                    }
                }
                holder.file_name.setText(resFile.filename);
                // FileUtil turns the byte size into display text.
                String fileSize = FileUtil.formetFileSize(resFile.size);
                holder.file_size.setText(fileSize);
                holder.file_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A file already at SUCCESS opens the file screen with the server msgID.
                        // Otherwise the file screen opens, without that id, only when the transfer
                        // manager reports progress -1 for this task. In any other state the tap
                        // does nothing.
                        if(resFile.resState == ResState.SUCCESS) {
                            Intent intent = new Intent();
                            intent.setClass(context, ChatMessageFileActivity.class);
                            intent.putExtra("EXTRA_FILE", resFile);
                            intent.putExtra("SERVER_MSG_ID", msg.msgID);
                            context.startActivity(intent);
                        }else if(TransferManager.getInstance().getFileTaskFinishPart(AppModule.getInstance().getDefaultAppID(),
                                ChatModule.getInstance().convertSessionLineToPoint(msg.localSessionId) + "_"
                                        + msg.localMsgID)[0] == -1){
                            //传输任务失败时打开文件页
                            Intent intent = new Intent();
                            intent.setClass(context, ChatMessageFileActivity.class);
                            intent.putExtra("EXTRA_FILE", resFile);
                            context.startActivity(intent);
                        }
                    }
                });

                // Returns false, so the long press is not marked as consumed after the callback.
                holder.file_layout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View arg0) {
                        if(msgObjectCallback != null){
                            msgObjectCallback.onObjectLongClick(msg);
                        }
                        return false;
                    }
                });

                // Only sent files get upload progress and state text. The task key is the
                // converted session id, an underscore and the local message id, with the default
                // app id passed separately.
                if(!isComeMsg){
                    if(resFile.resState != ResState.SUCCESS) {
                        int[] result;
                        // A lookup failure counts as {0,0}, meaning progress 0 and state 0. That
                        // lands in the final else branch and shows uploading at 0.
                        try {
                            result = TransferManager.getInstance().getFileTaskFinishPart(AppModule.getInstance().getDefaultAppID(),
                                    ChatModule.getInstance().convertSessionLineToPoint(msg.localSessionId) + "_"
                                            + msg.localMsgID);
                        }catch (Exception e){
                            result = new int[]{0,0};
                        }

                        // result[0] is progress and result[1] is the task state. A progress of -1
                        // marks a finished or failed task in the branches below.
                        int progress = result[0];
                        int state = result[1];
                        holder.file_progress.setVisibility(View.VISIBLE);
                        // For state 3, progress -1 means failure. Otherwise the stored user action
                        // decides: PAUSE shows failure, and anything else shows progress. That
                        // action lookup's key puts the default app id, an underscore, and then the
                        // task key together.
                        if(state == 3){
                            if (progress == -1){
                                holder.msg_error.setVisibility(View.VISIBLE);
                                holder.file_progress.setVisibility(View.GONE);
                                holder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_fail));
                            }else {
                                FileTaskInfo.TranferUserAction action =
                                        TransferDAO.getInstance().getUserAction(AppModule.getInstance().getDefaultAppID() + "_"
                                                + ChatModule.getInstance().convertSessionLineToPoint(msg.localSessionId) + "_"
                                                + msg.localMsgID);

                                if (action == FileTaskInfo.TranferUserAction.PAUSE) {
                                    holder.msg_error.setVisibility(View.VISIBLE);
                                    holder.file_progress.setVisibility(View.GONE);
                                    holder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_fail));
                                }else{
                                    holder.msg_error.setVisibility(View.INVISIBLE);
                                    holder.file_progress.setProgress(progress);
                                    holder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_uploading));
                                }
                            }
                        }else if(state == 4){
                            holder.msg_error.setVisibility(View.INVISIBLE);
                            holder.file_progress.setVisibility(View.GONE);
                            holder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_complete));
                        }else if(state == 1){
                            FileTaskInfo.TranferUserAction action =
                                    TransferDAO.getInstance().getUserAction(AppModule.getInstance().getDefaultAppID() + "_"
                                            + ChatModule.getInstance().convertSessionLineToPoint(msg.localSessionId) + "_"
                                            + msg.localMsgID);

                            if (action == FileTaskInfo.TranferUserAction.PAUSE) {
                                holder.msg_error.setVisibility(View.VISIBLE);
                                holder.file_progress.setVisibility(View.GONE);
                                holder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_fail));
                            }else{
                                holder.msg_error.setVisibility(View.INVISIBLE);
                                holder.file_progress.setProgress(progress);
                                holder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_uploading));
                            }
                        }else{
                            // In any other state, progress -1 counts as complete rather than
                            // failed, and any other value shows uploading at that progress.
                            if(progress == -1){
                                holder.msg_error.setVisibility(View.INVISIBLE);
                                holder.file_progress.setVisibility(View.GONE);
                                holder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_complete));
                            }else {
                                holder.msg_error.setVisibility(View.INVISIBLE);
                                holder.file_progress.setProgress(progress);
                                holder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_uploading));
                            }
                        }
                    }else{
                        // Once the resource is at SUCCESS, only the message's send status decides
                        // between the failure and complete texts.
                        if(msg.msgStats != ChatSessionMessage.MSG_STATS_SEND_SUCCESS){
                            holder.msg_error.setVisibility(View.VISIBLE);
                            holder.file_progress.setVisibility(View.GONE);
                            holder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_fail));
                        }else{
                            holder.msg_error.setVisibility(View.INVISIBLE);
                            holder.file_progress.setVisibility(View.GONE);
                            holder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_complete));
                        }

                    }
                }



            }else if(msg.contentType == EContentType.UrlCard){
                try {

                    // The card JSON supplies title, summary and linkUrl. The sender label follows
                    // the same department rule as the other content rows.
                    Map<String, Object> data = (Map<String, Object>) JSONParser.parse(msg.content);
                    String title = (String) data.get("title");
                    holder.title.setText(title);
                    holder.summary.setText((String) data.get("summary"));
                    holder.nameText.setText(msg.senderName);
                    if (isComeMsg) {
                        if (msg.messageSessionType == EMessageSessionType.Broadcast
                                || msg.messageSessionType == EMessageSessionType.Group
                                || msg.messageSessionType == EMessageSessionType.Discuss) {
                            String senderDeptName = sendNameCacheMap.get(new Integer(msg.senderId));
                            if (senderDeptName == null) {
                                int senderDetpId = msg.senderDepartment;
                                DeptInfo deptInfo = ContactModule.getInstance().getDepartment(senderDetpId);
                                if (deptInfo != null) {
                                    senderDeptName = msg.senderName + "-" + deptInfo.departmentName;
                                } else {
                                    senderDeptName = msg.senderName;
                                }
                                sendNameCacheMap.put(msg.senderId, senderDeptName);
                            }
                            holder.nameText.setText(senderDeptName);
                        }
                    }
                    final String link = (String) data.get("linkUrl");
                    if (!isComeMsg && msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_FAILED) {
                        holder.msg_error.setVisibility(View.VISIBLE);
                        holder.sendWaiting.setVisibility(View.GONE);
                    } else if (!isComeMsg && msg.contentType == EContentType.UrlCard) {
                        holder.msg_error.setVisibility(View.GONE);
                        holder.sendWaiting.setVisibility(View.GONE);
                    }

                    // Click and long-press handlers are attached only when linkUrl is not the
                    // empty string. The click opens the link through the default app id.
                    if(!"".equals(link)){
                        holder.msgcontent_linearlayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //用默认应用加载链接
                                String urllink = FaceModule.fitWWW(link);
                                Was.getInstance().loadApp(AppModule.getInstance().getDefaultAppID(), urllink);
                            }
                        });

                        holder.msgcontent_linearlayout.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View arg0) {
                                if(msgObjectCallback != null){
                                    msgObjectCallback.onObjectLongClick(msg);
                                }
                                return false;
                            }
                        });
                    }
                }catch(Exception e){
                    Log.error(TAG, "parse UrlCard data failed", e);
                    e.printStackTrace();
                }

            }

            //设置头像
            if(holder.head_pic!=null){
                // The avatar is fetched from ContactModule by sender id and name on every bind.
                // App message rows have no head_pic, so they skip this whole block.
                Bitmap headIcon = ContactModule.getInstance().getPersonIcon(msg.senderId, msg.senderName);
                holder.head_pic.setBackgroundDrawable(new BitmapDrawable(headIcon));
                holder.head_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, ShowPersonDetailActivity.class);
                        intent.putExtra("userID",msg.senderId);
                        context.startActivity(intent);
                    }
                });

                holder.head_pic.setOnLongClickListener(null);
                // A long press on someone else's avatar in a discussion or group broadcasts their
                // id and name, and returns true to consume the press. The user's own avatar, and
                // any other session type, returns false.
                holder.head_pic.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        boolean flag = false;
                        if(msg.senderId == UserManager.getInstance().getCurrUserID()){
                            flag = false;
                        }else if(msg.messageSessionType == EMessageSessionType.Discuss ||
                                msg.messageSessionType == EMessageSessionType.Group){
                            EWeixinBroadcastSender.getInstance().sendPersonHeadLongClickBC(msg.senderId, msg.senderName);
                            flag = true;
                        }

                        return flag;
                    }
                });

            }



            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Uses the same gap rule as the special rows, applied to holder.message_time. For
            // example, a previous row at 1000 s and this one at 1400 s shows the time, and
            // position 0 always shows it.
            if (position - 1 >= 0) {
                ChatSessionMessage previousmsg = messageData.get(position - 1);
                if (isShowTime(previousmsg.sendTime, msg.sendTime)) {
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

            // The row view is captured so the retry can switch that view's error icon and spinner
            // directly.
            final View refreshView = convertView;
            // App message rows have no error icon, so they get no retry listener.
            if(msg.contentType != EContentType.AppMsg){
                holder.msg_error.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The keyboard is closed before the confirmation dialog opens over the
                        // window.
                        EWeixinBroadcastSender.getInstance().sendCloseKeyboardBC();
                        AlertDialogs dialog = new AlertDialogs(context);
                        dialog.setTitle(context.getResources().getString(R.string.m02_kk_chat_send_fail_hint));
                        dialog.setMessage(context.getResources().getString(R.string.m02_kk_chat_send_fail_sure_send));
                        dialog.setOnSureListenner(new AlertDialogs.OnButtonListenner() {
                            @Override
                            public void onSureListener(String editText) {

                                if(errorSendListener != null){

                                }
                                // Files are sent again through sendChatMessage on a new thread,
                                // with no status change here. Every other kind goes through
                                // sendErrorMsg, which checks the connection first and updates the
                                // row views.
                                if(msg.contentType ==EContentType.File){
                                    new Thread(){
                                        public void  run(){
                                            ChatModule.getInstance().sendChatMessage(msg);
                                        }
                                    }.start();
                                }else{
                                    sendErrorMsg(msg, refreshView);
                                }

                            }

                            @Override
                            public void onCancleListener() {

                            }
                        });
                        // context is cast to Activity to anchor the dialog to its window, so this
                        // path needs the adapter built with an Activity context.
                        dialog.show(((Activity) context).getWindow().getDecorView(), false, false);
                    }
                });
            }

        }
        return convertView;
    }

    /**
     * Takes the row view as an Object and looks up the error icon and spinner in it by id. With no
     * command connection it shows a toast, shows the error icon and returns without sending.
     * Otherwise it shows the spinner and resends on a new thread. On result 0 it marks success and
     * calls errorSendListener from that thread. Any other result marks failure and posts a refresh
     * to innerHandler.
     */
    private  void sendErrorMsg(final  ChatSessionMessage msg, Object obj){
        final View convertView = (View)obj;
        final ImageView erro_image = (ImageView) convertView.findViewById(R.id.send_error_pic);
        final ProgressBar send_waiting = (ProgressBar) convertView.findViewById(R.id.sendWaiting);

        //若连接断开，则提示用户
        CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
        if (connState == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
            CustemToast.showToast(context, context.getResources().getString(R.string.m02_kk_chat_non_network));
            send_waiting.setVisibility(View.GONE);
            erro_image.setVisibility(View.VISIBLE);
            return;
        }
        send_waiting.setVisibility(View.VISIBLE);
        erro_image.setVisibility(View.GONE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int result = ChatModule.getInstance().sendFailedChatMessage(msg);
                if (result == 0){
                    msg.msgStats = ChatSessionMessage.MSG_STATS_SEND_SUCCESS;
                    if(errorSendListener != null){
                        errorSendListener.onErrorMsgSend(msg.localMsgID);
                    }
                }else{
                    msg.msgStats = ChatSessionMessage.MSG_STATS_SEND_FAILED;
                    innerHandler.sendEmptyMessage(MESSAGE_RESEND_OK);
                }


            }
        }).start();
    }
    /**
     * 判断是否需要显示时间
     *
     * @param preTime
     * @param curTime
     * @return
     */
    public boolean isShowTime(long preTime, long curTime) {
        // Both arguments are in seconds. For example, 1000 and 1300 give true, and 1000 and 1299
        // give false. A negative gap, where this row is older than the previous one, also gives
        // false.
        return curTime - preTime >= 300;
    }


    /**
     * Recycles every cached bitmap, so views still showing them must not be drawn again. It then
     * releases the GIF views, clears every cache, drops the context, and stops the player only
     * when a play path is set. After this, getView and every method that uses context would fail
     * on the null, so this belongs in teardown.
     */
    public void release() {
        Set<String> keyset = cacheMap.keySet();
        for (String key : keyset) {
            Bitmap bitmap = cacheMap.get(key);
            if (bitmap != null)
                bitmap.recycle();
        }
        for (GifView gifView : gifViewSet) {
            gifView.release();
        }
        gifViewSet.clear();
        cacheMap.clear();
        textCache.clear();
        downloadRes.clear();
        context = null;
        if (!SoundPlayer.getInstance().getCurrentPlayPath().equals("")) {
            SoundPlayer.getInstance().stop();
        }
    }

    //根据语音时长计算显示宽度
    public int getSoundViewWidth(int duration){
        // Width in pixels from duration. Below 1 or above 60 keeps 49.6dp. From 1 to 10, each unit
        // adds the 7.2dp step, cut to whole pixels first, to 49.6dp. From 10 to 60, it starts at
        // 121.6dp and adds 0.8dp per unit past 10, so 30 gives 137.6dp and 60 gives 161.6dp. At 10
        // both branches run, and the second one sets the final value.
        int width = (int) AndroidUtil.dip2px(context, 49.6f);
        if(duration >=1 && duration<=10){
            width= (int) ((int) AndroidUtil.dip2px(context,7.2f)*duration+AndroidUtil.dip2px(context,49.6f));
        }
        if(duration>=10 && duration<=60){
            width= (int) ((duration-10) * AndroidUtil.dip2px(context,0.8f)+AndroidUtil.dip2px(context,121.6f));
        }
        return width;
    }

    public void playSound(int msgID, String messagepath, int localMsgID) {
        // Marks the message read in ChatModule first, then posts REFRESH_MESSAGE so the row is
        // reloaded with its new read state on the handler's thread.
        ChatModule.getInstance().updateMsgReadStatus(sessionid, msgID , 0);
        Message message = innerHandler.obtainMessage();
        message.arg1 = localMsgID;
        message.what = REFRESH_MESSAGE;
        innerHandler.sendMessage(message);

        // On completion, it looks up the next unread message after this local id and plays it by
        // calling this method again. Unread voice messages therefore play one after another until
        // none remain. The next message's contentObj is cast to MessageRes.
        SoundPlayer.getInstance().setDataSource(messagepath);
        SoundPlayer.getInstance().play(messagepath, new SoundPlayer.OnSoundPlayStateCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onComplete(String currentPath) {
                ChatSessionMessage nextVoiceMessage = ChatModule.getInstance().getNextUnReadMessage(
                        sessionid, localMsgID);
                if(nextVoiceMessage != null){
                    final MessageRes res = (MessageRes) nextVoiceMessage.contentObj;
                    final String messagepath = res.savePath;
                    playSound(nextVoiceMessage.msgID, messagepath, nextVoiceMessage.localMsgID);
                }
                notifyDataSetChanged();
            }
        });

        // Refreshes right away so every row checks getCurrentPlayPath again and updates its
        // sounding animation.
        notifyDataSetChanged();
    }

    /**
     * Binds an image according to res.resState. SUCCESS and the sent-failed fallback decode once
     * and cache by path. NORMAL and DOWNLOADING decode on every bind without caching. FAILED
     * attaches a re-download on tap for some rows. INVALID shows a fixed image with taps off.
     */
    private void setImageRes(final ViewHolder holder, final MessageRes res, final ChatSessionMessage msg) {

        if (res.resState == ResState.SUCCESS) {
            holder.msg_image.setClickable(true);
            Bitmap bit = cacheMap.get(res.savePath);
            if (bit == null) {
                // The order is a scaled copy from ChatModule, then a full decode of the file when
                // that returns null, then the default picture when the file cannot be decoded
                // either.
                byte[] bitmapArray = ChatModule.getInstance().getScaledBitmap(res.savePath, 200, 0);

                if (bitmapArray == null) {
                    bit = BitmapFactory.decodeFile(res.savePath);
                    if (bit == null) {
                        bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
                        Log.error(TAG, "状态SUCCESS  压缩图片失败，用默认图片 path >> " + res.savePath);
                    }
                } else {
                    bit = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                }
                // Whatever was chosen, including the default picture, is stored under the save
                // path and reused by later binds of any row with that path.
                cacheMap.put(res.savePath, bit);
            }

            holder.msg_image.setImageBitmap(bit);

            // isComeMsg is the value getView set for this same row.
            if (isComeMsg) {
                holder.loadWaiting.setVisibility(View.GONE);
                holder.msg_error.setVisibility(View.GONE);
            } else {
                if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_FAILED) {
                    holder.msg_error.setVisibility(View.VISIBLE);
                } else {
                    holder.msg_error.setVisibility(View.GONE);
                }
                holder.loadWaiting.setVisibility(View.GONE);
                holder.sendWaiting.setVisibility(View.GONE);
            }
        }
        else if (res.resState == ResState.FAILED) {
            holder.msg_image.setImageResource(R.drawable.load_default_faild);
            if (isComeMsg) {
                holder.loadWaiting.setVisibility(View.GONE);
                holder.msg_image.setOnClickListener(new View.OnClickListener() {
                    // This initializer runs when the listener is created during the bind, removing
                    // any pending entry for this path from downloadRes and keeping the value in
                    // resUri.
                    String resUri = downloadRes.remove(res.savePath);

                    @Override
                    public void onClick(View v) {
                        // On tap, a new thread marks the resource DOWNLOADING, saves it through
                        // ChatDAO, and posts a refresh so the row shows the spinner. It then
                        // starts the download and records the path against the server URL.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                res.resState = ResState.DOWNLOADING;
                                ChatDAO.updateMessageRes(res);
                                innerHandler.sendEmptyMessage(MESSAGE_RESEND_OK);
                                ChatModule.getInstance().downloadMessageRes(res);
                                downloadRes.put(res.savePath, res.serverURL);
                            }
                        }).start();

                    }
                });

            } else {
                holder.msg_image.setOnClickListener(null);
                // localReadState 2 takes the re-download path on tap. Any other value shows the
                // image with the error icon.
                if (msg.localReadState == 2) {
                    holder.sendWaiting.setVisibility(View.GONE);
                    holder.msg_error.setVisibility(View.GONE);
                    holder.msg_image.setClickable(true);

                    holder.msg_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the incoming case, this runs in the click handler itself on
                            // the main thread, including the ChatDAO write and the download call.
                            res.resState = ResState.DOWNLOADING;
                            ChatDAO.updateMessageRes(res);
                            innerHandler.sendEmptyMessage(MESSAGE_RESEND_OK);
                            ChatModule.getInstance().downloadMessageRes(res);
                            downloadRes.put(res.savePath, res.serverURL);
                        }
                    });

                } else {
                    holder.sendWaiting.setVisibility(View.GONE);
                    holder.msg_error.setVisibility(View.VISIBLE);
                    holder.msg_image.setClickable(true);

                    // The same three-step fallback as the SUCCESS case, with the result cached by
                    // save path.
                    Bitmap bit = cacheMap.get(res.savePath);
                    if (bit == null) {
                        byte[] bitmapArray = ChatModule.getInstance().getScaledBitmap(res.savePath, 200, 0);
                        if (bitmapArray == null) {
                            bit = BitmapFactory.decodeFile(res.savePath);
                            if (bit == null) {
                                bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
                            }
                        } else {
                            bit = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                        }
                        cacheMap.put(res.savePath, bit);
                    }
                    holder.msg_image.setImageBitmap(bit);

                }


            }
        } else if (res.resState == ResState.NORMAL) {
            // Taps are turned off, and the bitmap is decoded again on every bind because nothing
            // is cached here.
            holder.msg_image.setClickable(false);
            byte[] bitmapArray = ChatModule.getInstance().getScaledBitmap(res.savePath, 200, 0);
            Bitmap bit = null;
            if (bitmapArray == null) {
                bit = BitmapFactory.decodeFile(res.savePath);
                if (bit == null) {
                    bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
                }

            } else {
                bit = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            }
            holder.msg_image.setImageBitmap(bit);
        }
        else if (res.resState == ResState.INVALID) {
            // A fixed invalid-image picture replaces the content, and the direction's spinner is
            // hidden.
            holder.msg_image.setImageResource(R.drawable.image_invaild);
            if (isComeMsg) {
                holder.loadWaiting.setVisibility(View.GONE);
            } else {
                holder.sendWaiting.setVisibility(View.GONE);
            }
            holder.msg_image.setClickable(false);
        } else if (res.resState == ResState.DOWNLOADING) {
            // Shows whatever the file decodes to so far, or the default picture, and keeps the
            // direction's spinner visible until a later state change refreshes the row.
            holder.msg_image.setClickable(false);
            byte[] bitmapArray = ChatModule.getInstance().getScaledBitmap(res.savePath, 200, 0);
            Bitmap bit = null;
            if (bitmapArray == null) {
                bit = BitmapFactory.decodeFile(res.savePath);
                if (bit == null) {
                    bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
                }

            } else {
                bit = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            }
            holder.msg_image.setImageBitmap(bit);

            if (isComeMsg) {
                holder.loadWaiting.setVisibility(View.VISIBLE);
            } else {
                holder.sendWaiting.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holds only the views that the inflated layout contains, and fields belonging to other
     * content kinds stay null. isComingMsg and msgID are recorded when the holder is created.
     */
    public class ViewHolder {
        public LinearLayout msg_parent;
        public ImageView head_pic;
        public ImageView msg_image;
        public TextView content;
        public TextView message_time;
        public TextView link;
        public TextView title;
        public TextView summary;
        public ProgressBar sendWaiting;
        public ProgressBar loadWaiting;
        public SoundMsgView soundView;
        public ImageView msg_error;
        public RelativeLayout image_parent;
        public TextView duration;
        public ImageView readStatus;
        public boolean isComingMsg = true;
        public int msgID = 0;

        public LinearLayout file_layout;
        public ImageView file_logo;
        public TextView file_name;
        public TextView file_size;
        public ProgressBar file_progress;
        public TextView file_state;
        public TextView nameText;
        public LinearLayout msgcontent_linearlayout;
        public LinearLayout cellLeftBoder;//左边小竖线的
        public TextView broadcastTip;//广播回执提示
        public ImageView gif_image_logo;//判断是不是gif的标识
    }

    /**
     * Values run 0 through 10 with no gaps, matching getViewTypeCount of 11. The card types are
     * numbered send 9 and come 10.
     */
    public interface MsgViewType {
        //图片文本消息到来
        int IMVT_COM_MSG = 0;
        //图片文本发送
        int IMVT_TO_MSG = 1;
        //特殊消息
        int IMVT_SPECIAL_MSG = 2;
        //语音消息到来
        int SOUND_COM_MSG = 3;
        //语音消息发送
        int SOUND_TO_MSG = 4;

        //应用消息
        int IMVT_APP_MSG = 5;

        //文件消息到来
        int FILE_COM_MSG = 6;

        //文件消息发送
        int FILE_TO_MSG = 7;

        //错误消息
        int RES_ERROR_MSG = 8;

        //卡片消息到来
        int URL_COME = 10;
        //卡片消息发送
        int URL_SEND=9;
    }

    /**
     * 获得时间字符串
     * @param time
     * @return
     */
    String getTimeStr(long time){
        // Takes milliseconds. English uses compareTimeEnglish, while Chinese and every other
        // language use compareTime.
        LanguageManager.Language currentLanguage = LanguageManager.getInstance().getCurrLanguage();
        String timeStr;
        switch (currentLanguage) {
            case zh_cn:
                timeStr =  TimeUtil.compareTime(time);
                break;

            case en:
                timeStr =  TimeUtil.compareTimeEnglish(time);
                break;
            default:
                timeStr =  TimeUtil.compareTime(time);
                break;
        }
        return timeStr;
    }

    /**
     * Fired with the local message id once a resend returns 0, on the resend worker thread rather
     * than the UI thread.
     */
    public interface OnErrorMsgSendListener{
        public void onErrorMsgSend(int localMsgId);
    }

    /**
     * 描述：自定义双击监听器
     *
     */
    private class MyGesture extends GestureDetector.SimpleOnGestureListener {
        /**
         * Overwritten on every touch of any text row, so a double tap opens the text of whichever
         * row was touched last.
         */
        private String mDoubleContent;
        private void setmDoubleContent(String content) {
            mDoubleContent = content;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Intent intent = new Intent();
            intent.setClass(context, DoubleViewMessageActivity.class);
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
     * Receives the message whose image, GIF, file or URL card was long-pressed.
     */
    public interface MsgObjectCallback{
        void onObjectLongClick(ChatSessionMessage msg);
    }

    /**
     * Opens the app a card points to. Type 0 finds an installed app by code and loads it with the
     * params as strings. Type 1 builds an intent for an external app, adding the user's token and
     * the current language. Any other type returns without marking the message read.
     */
    public class AppMessageOnclickListener implements View.OnClickListener{
        private int appType;
        private String appCode;
        private Map<String,Object> args;
        private String linkUrl;
        private String action;
        private ChatSessionMessage msg;
        public AppMessageOnclickListener(int appType,String appCode,Map<String,Object> args,String linkUrl,String action,ChatSessionMessage msg){
            this.appType = appType;
            this.appCode = appCode;
            this.args = args;
            this.linkUrl = linkUrl;
            this.action = action;
            this.msg = msg;
        }
        @Override
        public void onClick(View arg0) {
            if(appType == 0){
                //内部应用
                App app = AppModule.getInstance().getAppByCode(appCode);
                // An unknown code shows a toast with the code in brackets and returns before the
                // read state changes.
                if(app == null){
                    CustemToast.showToast(context, context.getResources().getString(R.string.m02_str_chat_app)+"["+appCode+"]"+context.getResources().getString(R.string.m02_str_chat_no_exist));
                    return ;
                }
                String appID = app.getAppId();
                Map<String,String> callArgs = new HashMap<String,String>();
                if(args != null){
                    Set<String> keys = args.keySet();
                    for(String k : keys){

                        // String.valueOf turns every param value into text, and a null value
                        // becomes the string null.
                        String v = String.valueOf(args.get(k));
                        callArgs.put(k, v);
                    }
                }

                // linkUrl如果是空串转换为null
                if(linkUrl != null && linkUrl.equals("")){
                    // An empty link becomes null before being passed to loadApp.
                    linkUrl = null;
                }

                // The start-type argument is always 2 on this path.
                callArgs.put("__startType", String.valueOf(2));
                Was.getInstance().loadApp(appID, linkUrl, callArgs);

            }else if(appType == 1){
                //外部原生应用
                if(appCode == null) appCode = "";
                Map<String,String> tokens = UserManager.getInstance().getUserTokens();
                // The token is looked up by appCode. A missing token becomes the empty string, so
                // the URL and extras still get the parameter, just empty.
                String token = tokens.get(appCode);
                if(token == null){
                    token = "";
                }
                String currLang = LanguageManager.getInstance().getCurrLanguageName();

                Intent intent = new Intent();
                // NEW_TASK starts the external activity in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if(action != null && !action.trim().equals("")){
                    intent.setAction(action);
                }else{
                    intent.setAction(Intent.ACTION_VIEW);
                }

                String url = linkUrl;
                if(url !=  null && !url.trim().equals("")){
                    //如果有url地址,拼接标准参数在参数后面
                    String paramConnector = "?";
                    if(url.indexOf("?") != -1 ){
                        paramConnector = "&";
                    }

                    String encodeToken = token;
                    // The token is URL-encoded as UTF-8. If encoding throws, the raw token is
                    // appended instead.
                    try {
                        encodeToken = URLEncoder.encode(token, "utf-8");
                    }catch(Exception e){
                        Log.error(TAG, "", e);
                    }
                    // Only the masked form, with the token replaced by asterisks, goes to the log.
                    // The real URL goes into the intent data.
                    String logUrl = url + paramConnector + "kkToken=***&j_lang="+currLang;
                    url += paramConnector + "kkToken="+encodeToken+"&j_lang="+currLang;
                    Log.error(TAG, "url:"+logUrl);
                    intent.setData(Uri.parse(url));
                }

                //拼接参数
                if(args != null){
                    Set<String> keys = args.keySet();
                    for(String k : keys){

                        String v = String.valueOf(args.get(k));
                        intent.putExtra(k, v);
                    }
                }
                intent.putExtra("kkToken", token);
                intent.putExtra("j_lang", currLang);
                try{
                    Log.error(TAG, "intent:"+intent);
                    context.startActivity(intent);
                }catch(Exception e){
                    CustemToast.showToast(context, context.getResources().getString(R.string.m02_str_start_Native_app_fail)+e.getMessage());
                    return ;
                }


            }else{
                return;
            }

            // Reached only after a successful open. It records read status in ChatModule and on
            // the local message, then refreshes so the card turns grey.
            ChatModule.getInstance().updateMsgReadStatus(sessionid, msg.msgID, 0);
            msg.localReadState = ChatSessionMessage.LOCAL_READ_STATE_READED;
            notifyDataSetChanged();

        }

    }
}
