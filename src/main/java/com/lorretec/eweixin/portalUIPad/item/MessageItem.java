/*
 * Base row view for one chat message in a list. The constructor inflates the subclass layout
 * through getContentView. draw binds a message: it loads the session, shows or hides the time
 * label and sets isFromYourself before handing off to the subclass's drawContentView. A long press
 * builds a popup menu from the subclass's getSupportMenu, adds delete when the message is not in
 * the sent-success state, and dispatches the chosen label to copy, forward, recall or delete.
 * Forward and recall run on background threads and report through the Handler given to setHandler,
 * and getBitmap loads preview images through the optional ImageCacher.
 */
package com.lorretec.eweixin.portalUIPad.item;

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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.item.HandleEventConstants;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.MsgMenu;
import com.lorretec.eweixin.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageItem extends LinearLayout implements View.OnLongClickListener, View.OnTouchListener {
    public final static String TAG = "MessageItem";

    protected ImageCacher imageCacher;
    /**
     * Owner's handler. It receives SHOW_DIALOG, ADD_ITEM and END_DIALOG from forwarding, and
     * REFRESH_ADAPTER from subclasses after background work.
     */
    protected Handler handler;
    protected Context context;
    protected ChatSessionMessage msg;
    protected ChatSession session;
    TextView msgTime;
    /**
     * True only when the session is a P2P chat whose type ID equals the current user's ID. It is
     * recomputed on every draw.
     */
    protected boolean isFromYourself = false;
    /**
     * Scratch list that subclasses clear and fill in getSupportMenu.
     */
    ArrayList<String> menuList = new ArrayList<String>();
    View contentView = null;

    public void setImageCacher(ImageCacher imageCacher) {
        this.imageCacher = imageCacher;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public MessageItem(Context context) {
        super(context, null);
        this.context = context;
        init();
    }

    /**
     * Runs inside the constructor, before any subclass field initializers, so getContentView
     * implementations must not depend on subclass state set in those initializers or the subclass
     * constructor.
     */
    void init() {
        //注册长点击监听器
        setOnLongClickListener(this);
        setOnTouchListener(this);
        View contentView = getContentView();
        if (contentView != null) {
            //设置整体的布局属性
            AbsListView.LayoutParams parentLayoutParams = new AbsListView.LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT);
            setLayoutParams(parentLayoutParams);

            // The row keeps focus itself instead of focusable children in the inflated layout.
            setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            msgTime = (TextView) contentView.findViewById(R.id.chat_time);
            //装载具体布局
            addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            this.contentView = contentView;
        }
    }

    abstract View getContentView();

    /**
     * Must be called before any menu action, because those actions read msg and session from here.
     */
    void draw(ChatSessionMessage msg) {
        this.msg = msg;
        session = ChatModule.getInstance().getChatSession(msg.localSessionId);

        //聊天的时间
        if (isShowTime(msg.previousMsgTime, msg.sendTime)) {
            msgTime.setVisibility(View.VISIBLE);
            String timeStr = getTimeStr(msg.sendTime * 1000L);
            msgTime.setText(timeStr);
        } else {
            msgTime.setVisibility(View.GONE);
        }


        if (session.typeId == UserManager.getInstance().getCurrUserID() && session.sessionType == EMessageSessionType.P2P) {
            isFromYourself = true;
        } else {
            isFromYourself = false;
        }

        drawContentView(msg);
    }

    /**
     * 只要两条消息的发送时间间隔超过5分钟，那么就会显示
     *
     * @param previousTime
     * @param messageTime
     * @return
     */
    private boolean isShowTime(long previousTime, long messageTime) {
        // The threshold is 300 seconds. With a previous time of 1000, a message at 1299 hides the
        // label, and one at 1300 shows it.
        return messageTime - previousTime >= 5 * 60;
    }

    private String getTimeStr(long time) {
        LanguageManager.Language currentLanguage = LanguageManager.getInstance().getCurrLanguage();
        String timeStr;
        // Any language other than English is formatted the same way as simplified Chinese.
        switch (currentLanguage) {
            case en:
                timeStr = TimeUtil.compareTimeEnglish(time);
                break;
            case zh_cn:
                timeStr = TimeUtil.compareTime(time);
                break;
            default:
                timeStr = TimeUtil.compareTime(time);
                break;
        }
        return timeStr;
    }

    abstract void drawContentView(ChatSessionMessage msg);

    abstract String[] getSupportMenu() throws Exception;

    /**
     * Messages are created on the calling thread, one per chosen member. They are then sent in the
     * same order on a new thread.
     */
    void sendMsgForward(List<ChatGroupMember> memberList) {
        // The handler receives SHOW_DIALOG before the messages are created and END_DIALOG after all have
        // been sent.
        handler.sendEmptyMessage(HandleEventConstants.SHOW_DIALOG);
        final List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
        for (int j = 0; j < memberList.size(); j++) {
            ChatGroupMember member = memberList.get(j);
            // Stays P2P for a member type that matches none of the three branches.
            EMessageSessionType forwardSessionType = EMessageSessionType.P2P;
            if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                forwardSessionType = EMessageSessionType.P2P;
            } else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                forwardSessionType = EMessageSessionType.Group;
            } else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                forwardSessionType = EMessageSessionType.Discuss;
            }
            // The target session is started before the forwarded message is created for it.
            ChatModule.getInstance().startChatSession(forwardSessionType, member.memberID, member.name, false);
            ChatSessionMessage forwardMsg = getForwardMsg(forwardSessionType, member.memberID);
            msgList.add(forwardMsg);
        }

        //开启线程进行消息转发逻辑
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int k = 0; k < msgList.size(); k++) {
                    ChatSessionMessage msg = msgList.get(k);
                    ChatModule.getInstance().sendChatMessage(msg);
                    //只有转发到当前会话的消息才在消息列表进行展示
                    if (msg.receiverId == session.typeId && msg.messageSessionType == session.sessionType) {
                        Message osMsg = handler.obtainMessage();
                        osMsg.what = HandleEventConstants.ADD_ITEM;
                        osMsg.obj = msg;
                        handler.sendMessage(osMsg);
                    }
                }
                handler.sendEmptyMessage(HandleEventConstants.END_DIALOG);
            }
        }).start();
    }

    /**
     * The base version returns null. Subclasses that offer forwarding override it to build the
     * forwarded message.
     */
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int reveiverId) {
        return null;
    }

    @Override
    public boolean onLongClick(View v) {
        checkLongClickEvent();
        return true;
    }

    /**
     * Builds and shows the popup for the current msg, first broadcasting a request to close the
     * soft keyboard. If getSupportMenu throws, the exception is logged and no menu appears.
     */
    protected void checkLongClickEvent() {
        //收起软键盘
        EWeixinBroadcastSender.getInstance().sendCloseKeyboardBC();

        //长按消息弹出功能提醒
        final MsgMenu menu = new MsgMenu((Activity) context);
        String[] menuList;
        try {
            menuList = getSupportMenu();
            // For any state other than sent-success, a delete entry is appended after the
            // subclass's entries.
            if (msg.msgStats != ChatSessionMessage.MSG_STATS_SEND_SUCCESS) { //消息发送失败后，删除功能才是有效的
                ArrayList<String> newMenuList = new ArrayList();
                for (int i = 0; i < menuList.length; i++) {
                    newMenuList.add(menuList[i]);
                }
                newMenuList.add(context.getResources().getString(R.string.m02_msg_control_delete));
                menuList = new String[newMenuList.size()];
                newMenuList.toArray(menuList);
            }
            if (menuList == null)
                return;
        } catch (Exception e) {
            Log.error(TAG, "", e);
            return;
        }
        menu.setAnchorView((MessageItem) this);
        menu.generateMenu(menuList);
        //根据点击的item来调用不同的消息
        menu.setOnItemClickListerWithName(new MsgMenu.OnItemClickListerWithName() {
            public void onItemClick(String name) {
                try {

                    // Choices are matched by their displayed label. An entry only triggers an
                    // action if it uses one of these same string resources; other labels, such as
                    // the collection entry, do nothing here.
                    if (name.equals(context.getResources().getString(R.string.m02_msg_control_copy))) {
                        //复制
                        doCopy();
                    } else if (name.equals(context.getResources().getString(R.string.m02_msg_control_forward))) {
                        //转发
                        doForward();
                    } else if (name.equals(context.getResources().getString(R.string.m02_msg_control_cancel))) {
                        //撤回
                        doCancelMessage();
                    } else if (name.equals(context.getResources().getString(R.string.m02_msg_control_delete))) {
                        doDeleteMessage();
                    }
                } catch (Exception e) {
                    Log.error(TAG, "", e);
                }
            }
        });

    }

    /**
     * Casts the content object to String, so only message types with text content should offer
     * copy. The location item's content object is a MessageRes, and its menu has no copy entry.
     */
    public void doCopy() {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData cd = ClipData.newPlainText("label", (String) msg.contentObj);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(cd);
    }

    /**
     * Opens the contact chooser and registers a one-shot callback. It removes itself before
     * acting, and an empty or null selection forwards nothing.
     */
    public void doForward() {
        ChooseUtil.getInstance().toChooseForward((Activity) context);
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(List<ChatGroupMember> memberList) {
                ChooseUtil.getInstance().removeCallBack(this);
                if (memberList == null || memberList.size() == 0)
                    return;
                sendMsgForward(memberList);
            }
        });
    }

    /**
     * If the command connection is down, a tip is shown and nothing is sent. Otherwise the server
     * recall and the recall event run on a new thread.
     */
    public void doCancelMessage() {
        CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
        //判断当前网络是否连接
        if (connState == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
            CenterWindowTips alertView = new CenterWindowTips((Activity) context);
            alertView.setContentStr(getResources().getString(R.string.m02_str_chat_recall_message_error_text));
            alertView.show();
            return;
        } else {
            new Thread() {
                public void run() {

                    //调用后台的接口进行服务端通讯
                    int result = ChatModule.getInstance().reCallMessage(msg);


                    // The local recall event is sent only when the server call returns anything
                    // other than the value compared here.
                    if (-9999 != result) {
                        boolean lastMessageRrfresh = false;
                        ChatModule.getInstance().sendReCallMessageEvent(msg, msg.messageSessionType, lastMessageRrfresh);
                    }
                }
            }.start();
        }
    }

    /**
     * If this is the session's latest message, the session's last-message preview is rebuilt from
     * the new latest message after deletion. Otherwise the message is simply deleted. Either way,
     * a delete broadcast carries the session and message IDs.
     */
    public void doDeleteMessage() {

        if (msg.localMsgID == ChatModule.getInstance().getLastestMsgLocalMsgId(msg.localSessionId)) {
            ChatModule.getInstance().deleteLocalChatMessage(msg);
            String lastMsgContent = "";
            boolean flag = false;
            int latestMsgId = ChatModule.getInstance().getLastestMsgLocalMsgId(msg.localSessionId);
            // A result of -1, or a lookup returning null, leaves flag true. The preview is then
            // cleared to an empty string and the state set to 1.
            if (-1 != latestMsgId) {
                ChatSessionMessage chatSessionMsg = ChatModule.getInstance().getSessionMessageByMsgID(msg.localSessionId, latestMsgId);
                if (chatSessionMsg != null) {
                    lastMsgContent = ChatModule.getInstance().getSesssionLastContent(chatSessionMsg.localSessionId,
                            chatSessionMsg.messageSessionType, chatSessionMsg.contentType, chatSessionMsg.content, chatSessionMsg.senderId,
                            chatSessionMsg.senderName, chatSessionMsg.senderDepartment);
                    // When the preview builder returns this marker string, the raw content of the
                    // new latest message is used as the preview instead.
                    if ("_k_k_error_".equals(lastMsgContent)) {
                        lastMsgContent = chatSessionMsg.content;
                    }
                    ChatModule.getInstance().updateChatSessionLastMsg(msg.localSessionId, lastMsgContent, chatSessionMsg.msgStats, chatSessionMsg.sendTime);
                } else {
                    flag = true;
                }
            } else {
                flag = true;
            }

            if (flag) {
                ChatModule.getInstance().updateChatSessionLastMsgContent(msg.localSessionId, lastMsgContent);
                ChatModule.getInstance().updateChatSessionLastMsgState(msg.localSessionId, 1);
            }
        } else {
            ChatModule.getInstance().deleteLocalChatMessage(msg);
        }
        EWeixinBroadcastSender.getInstance().sendMessageDeleteBC(msg.localSessionId, msg.localMsgID);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //收起软键盘
        EWeixinBroadcastSender.getInstance().sendCloseKeyboardBC();
        // Returns false so the touch continues to normal handling, including the long-press
        // detection that opens the menu.
        return false;
    }

    View getMsgContentView() {
        return null;
    }

    /**
     * Looks up the path in the cache first. On a miss, it tries the scaled bytes from ChatModule,
     * then a full decode of the file, then a default drawable: a link image for UrlCard messages,
     * a generic picture otherwise. Whatever bitmap is chosen is added to the cache under the path.
     */
    public Bitmap getBitmap(String path) {
        Bitmap bit = null;

        if (imageCacher != null) {
            Log.debug(TAG, "imageCacher Path: " + path);
            bit = imageCacher.getFromCache(path);
        }

        if (bit == null) {

            byte[] bitmapArray = ChatModule.getInstance().getScaledBitmap(path, 200, 0);
            if (bitmapArray == null) {
                bit = BitmapFactory.decodeFile(path);
                if (bit == null) {
                    Log.error(TAG, "状态SUCCESS  压缩图片失败，用默认图片 path >> " + path);
                    // 默认预览图片
                    if (msg.contentType == EContentType.UrlCard) {
                        //应该设置名片的默认图片
                        bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.link);
                    } else {
                        bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
                    }
                }
            } else {
                bit = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            }
            if (imageCacher != null) {
                imageCacher.addToCache(path, bit);
            }
        }
        return bit;
    }
}
