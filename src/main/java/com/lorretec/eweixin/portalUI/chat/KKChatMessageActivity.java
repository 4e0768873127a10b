package com.lorretec.eweixin.portalUI.chat;

import KK.EContentType;
import KK.EMessageSessionType;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jrmf360.rplib.JrmfRpClient;
import com.jrmf360.rplib.bean.EnvelopeBean;
import com.jrmf360.rplib.bean.GrabRpBean;
import com.jrmf360.rplib.utils.callback.GrabRpCallBack;
import com.jrmf360.rplib.R;
import com.lorretec.common.crypto.MD5;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.UrlContentWebView;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageCardInfo;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.emoji.FaceBean;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonBean;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.emoticon.CollectionFaceManagerActivity;
import com.lorretec.eweixin.portalUI.chat.group.DiscussionGroupDetailsNew;
import com.lorretec.eweixin.portalUI.chat.group.GroupDetailsNew;
import com.lorretec.eweixin.portalUI.chat.map.ChatLocationMsgActivity;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.item.BaseItemAdapter;
import com.lorretec.eweixin.portalUI.item.HandleEventConstants;
import com.lorretec.eweixin.portalUI.item.ItemFactory;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sj.keyboard.interfaces.EmoticonClickListener;

/**
 * The chat screen of one session ("sessionID" extra). It lists the session's messages through
 * BaseItemAdapter/ItemFactory, loads earlier ones from the database or the server when the top
 * is reached, and sends text (with emoticons, @mentions and replies; a lone link goes as a card),
 * pictures, voice, files, locations and red packets (through the red packet client, where the user has them) through
 * ChatModule; a tapped red packet opens through that client. Sending runs on one worker thread in
 * order; the list follows the messages through ChatModule's broadcasts.
 * Optional extras: "msgIndex" (a message to show, from a search), "content_tip" (a note to show),
 * "isfromsearch_backhome_mode" (back returns to the main screen).
 */
public class KKChatMessageActivity extends TitleManageActivity {
    private static final String TAG = "KKChatMessageActivity";
    /** Where pictures saved from a chat go. */
    public static final String PATH = Environment.getExternalStorageDirectory() + "/DCIM/";

    static final int PAGE_SIZE = 20;
    static final String PIC_REQUEST_CODE = "KKChatMessageActivity";
    private static final int REQUEST_LOCATION = 1001;
    private static final int REQUEST_CAMERA = 1002;
    private static final int REQUEST_RED_PACKET = 1003;
    static final int TOOL_ALBUM = 1;
    static final int TOOL_CAMERA = 2;
    static final int TOOL_FILE = 3;
    static final int TOOL_LOCATION = 4;
    static final int TOOL_RED_PACKET = 5;
    /** The red packet client's token is made from the user's id and this, as the wallet (MineTabFragment) makes it. */
    private static final String THIRDTOKEN = "YOUR_THIRD_TOKEN";
    private static final int MIN_VOICE_MILLIS = 1000;
    /** UrlContentWebView's message when it gives up reading a link: the WebView to destroy. */
    private static final int LINK_PAGE_DONE = 827;

    protected String sessionID;
    protected ChatSession session;
    protected EMessageSessionType sessionType;
    protected int pID;
    protected String typeName;
    protected boolean inPluginCall = false;

    protected TextView titleSessionName;
    protected ListView chatList;
    protected EditText sendMsgContent;
    protected BaseItemAdapter adapter;

    private TextView loadMore;
    private Button sendButton;
    private Button recordButton;
    private TextView recordTip;
    private ViewPager emoticonPager;
    private GridView toolGrid;
    private boolean backHome;
    private boolean loadingHistory;
    private String cameraPath;
    private final Set<Integer> syncedReports = new HashSet<Integer>();
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private SoundMeter soundMeter;
    private String voicePath;
    private long voiceStart;
    private LocalBroadcastManager broadcastManager;

    /** Events of the message rows (see HandleEventConstants). */
    protected final Handler innerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HandleEventConstants.REFRESH_ADAPTER:
                    adapter.notifyDataSetChanged();
                    break;
                case HandleEventConstants.SHOW_DIALOG:
                    WaittingDialog.initWaittingDialog(KKChatMessageActivity.this, "");
                    break;
                case HandleEventConstants.END_DIALOG:
                    WaittingDialog.endWaittingDialog();
                    CustemToast.showToast(KKChatMessageActivity.this, getString(R.string.m02_str_chat_already_sended));
                    break;
                case HandleEventConstants.SEND_ERROR_MSG_SUCCESS:
                    adapter.moveItemToLast(msg.arg1);
                    break;
                case HandleEventConstants.REFRESH_SINGLE_MESSAGE:
                    refreshMessage(msg.arg1);
                    break;
                case HandleEventConstants.SYNC_MESSAGE_REPORT:
                    syncReport(msg.arg1);
                    break;
                case HandleEventConstants.SHOW_ABOVE_LEVEL_GAP_TIP:
                    WaittingDialog.endWaittingDialog();
                    CustemToast.showToast(KKChatMessageActivity.this, (String) msg.obj);
                    break;
                case HandleEventConstants.SHOW_COLLECT_SUCC:
                    CustemToast.showToast(KKChatMessageActivity.this, getString(R.string.m02_collect_succ));
                    break;
                case HandleEventConstants.SHOW_COLLECT_FAIL:
                    CustemToast.showToast(KKChatMessageActivity.this, getString(R.string.collect_fail));
                    break;
                case HandleEventConstants.MORE_MODE:
                    openMoreMode();
                    break;
                case HandleEventConstants.REPLY_MESSAGE:
                    insertReply((ChatSessionMessage) msg.obj);
                    break;
                case HandleEventConstants.SHOW_FORWARD_CONN_ERROR_TIP:
                    CustemToast.showToast(KKChatMessageActivity.this, getString(R.string.m02_str_net_connect_err));
                    break;
                case HandleEventConstants.SHOW_FORWARD_RES_INVALID_TIP:
                    CustemToast.showToast(KKChatMessageActivity.this, getString(R.string.m02_forward_file_invalid_tip));
                    break;
                case HandleEventConstants.CLICK_MSG_REDPACKET:
                    openRedPacket(msg.arg1);
                    break;
                case LINK_PAGE_DONE:
                    if (msg.obj instanceof WebView) {
                        ((WebView) msg.obj).destroy();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onChatBroadcast(intent);
        }
    };

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        sessionID = getIntent().getStringExtra("sessionID");
        session = sessionID == null ? null : ChatModule.getInstance().getSessionInfo(sessionID);
        if (session == null) {
            finish();
            return;
        }
        sessionType = session.sessionType;
        pID = session.typeId;
        typeName = session.typeName;
        backHome = getIntent().getBooleanExtra("isfromsearch_backhome_mode", false);

        // The rows are built with this screen as their context, so their menus can open screens.
        ItemFactory.getInstance().init(this);
        ChatModule.getInstance().initImageCache(this);
        ChatModule.getInstance().setCurrentLocalSessionId(sessionID);

        setContentView(R.layout.kk_chat_message_activity);
        titleSessionName = (TextView) findViewById(R.id.title);
        titleSessionName.setText(typeName);
        if (sessionType == EMessageSessionType.P2P || sessionType == EMessageSessionType.Group
                || sessionType == EMessageSessionType.Discuss) {
            setIconBg(getResources().getDrawable(R.drawable.m03_contact_more));
        }
        initList();
        initInput();

        String tip = getIntent().getStringExtra("content_tip");
        if (!TextUtils.isEmpty(tip)) {
            CustemToast.showToast(this, tip);
        }

        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(EWeixinBroadcastSender.ACTION_MSG_ADD_ITEM_TO_UI);
        filter.addAction(EWeixinBroadcastSender.ACTION_MSG_CHANGE);
        filter.addAction(EWeixinBroadcastSender.ACTION_MSG_DELETE);
        filter.addAction(EWeixinBroadcastSender.ACTION_MSG_RECALL);
        filter.addAction(EWeixinBroadcastSender.ACTION_SEND_IMAGE_DOWNLOAD_OVER);
        filter.addAction(EWeixinBroadcastSender.ACTION_FILE_MSG_PROGRESS_CHANGE);
        filter.addAction(EWeixinBroadcastSender.ACTION_PULL_HISTORY);
        filter.addAction(EWeixinBroadcastSender.ACTION_SEND_MULTI_PICS);
        filter.addAction(EWeixinBroadcastSender.ACTION_CHOOSE_FILE);
        filter.addAction(EWeixinBroadcastSender.ACTION_CLOSE_KEYBOARD);
        filter.addAction(EWeixinBroadcastSender.ACTION_PERSON_HEAD_LONG_CLICK);
        filter.addAction(EWeixinBroadcastSender.ACTION_MESSSAGE_REPORT_CHANGE);
        filter.addAction(EWeixinBroadcastSender.ACTION_CHATGROUP_INFO_CHANGE);
        filter.addAction(EWeixinBroadcastSender.ACTION_USER_SESSION_KICK_OFF);
        broadcastManager.registerReceiver(receiver, filter);
    }

    private void initList() {
        chatList = (ListView) findViewById(R.id.chat_session_listview);
        loadMore = (TextView) View.inflate(this, R.layout.kk_chat_list_header, null);
        loadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadEarlier();
            }
        });
        chatList.addHeaderView(loadMore);

        float lastIndex = ChatModule.getInstance().getLastestVisibleMsgIndex(sessionID);
        float searchIndex = getIntent().getFloatExtra("msgIndex", -1);
        int count = PAGE_SIZE;
        if (searchIndex >= 0 && lastIndex - searchIndex + 3 > count) {
            count = (int) (lastIndex - searchIndex) + 3;
        }
        List<ChatSessionMessage> messages = ChatModule.getInstance().getSessionMessages(sessionID, lastIndex + 1, count);
        adapter = new BaseItemAdapter(messages, sessionID, this, innerHandler);
        chatList.setAdapter(adapter);
        if (searchIndex >= 0) {
            adapter.setSearchIndex(searchIndex);
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).msgIndex == searchIndex) {
                    chatList.setSelection(i + chatList.getHeaderViewsCount());
                }
            }
        } else {
            scrollToBottom();
        }
        if (messages.isEmpty() && session.serverSessionId != 0 && session.maxMessageIndex > 0) {
            pullFromServer(Math.max(1, session.maxMessageIndex - PAGE_SIZE + 1), Math.min(PAGE_SIZE, session.maxMessageIndex), true);
        }
        markRead();
    }

    private void initInput() {
        View inputBar = findViewById(R.id.chat_input_bar);
        if (sessionType != EMessageSessionType.P2P && sessionType != EMessageSessionType.Group
                && sessionType != EMessageSessionType.Discuss) {
            inputBar.setVisibility(View.GONE);
            return;
        }
        sendMsgContent = (EditText) findViewById(R.id.chat_input);
        sendButton = (Button) findViewById(R.id.chat_send_btn);
        recordButton = (Button) findViewById(R.id.chat_record_btn);
        recordTip = (TextView) findViewById(R.id.chat_record_tip);
        emoticonPager = (ViewPager) findViewById(R.id.chat_emoticon_pager);
        toolGrid = (GridView) findViewById(R.id.chat_tool_grid);

        String draft = ChatModule.getInstance().getDraft(sessionID);
        if (!TextUtils.isEmpty(draft)) {
            sendMsgContent.setText(FaceModule.convertStringNew(this, draft, false, true, true));
            sendMsgContent.setSelection(sendMsgContent.getText().length());
        }
        sendMsgContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A typed "@" in a group asks whom to mention.
                if (count == 1 && s.charAt(start) == '@' && sessionType != EMessageSessionType.P2P) {
                    chooseMention(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendTextMessage(sendMsgContent.getText().toString())) {
                    sendMsgContent.setText("");
                }
            }
        });

        findViewById(R.id.chat_voice_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean toVoice = recordButton.getVisibility() != View.VISIBLE;
                recordButton.setVisibility(toVoice ? View.VISIBLE : View.GONE);
                sendMsgContent.setVisibility(toVoice ? View.GONE : View.VISIBLE);
                hidePanels();
            }
        });
        recordButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onRecordTouch(event);
                return true;
            }
        });

        findViewById(R.id.chat_emoticon_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emoticonPager.getAdapter() == null) {
                    emoticonPager.setAdapter(EmoticonModule.getInstance().getCommonAdapter(KKChatMessageActivity.this, emoticonListener));
                }
                boolean show = emoticonPager.getVisibility() != View.VISIBLE;
                hidePanels();
                emoticonPager.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

        final ArrayList<ChatToolInfo> tools = new ArrayList<ChatToolInfo>();
        tools.add(new ChatToolInfo(TOOL_ALBUM, R.drawable.chat_tool_album, getString(R.string.chat_tool_album)));
        tools.add(new ChatToolInfo(TOOL_CAMERA, R.drawable.chat_tool_camera, getString(R.string.chat_tool_camera)));
        tools.add(new ChatToolInfo(TOOL_FILE, R.drawable.chat_tool_file, getString(R.string.m02_l_chat_msg_file)));
        tools.add(new ChatToolInfo(TOOL_LOCATION, R.drawable.chat_tool_location, getString(R.string.m02_location)));
        if (UserSettingModule.getInstance().hasRedPacket()) {
            tools.add(new ChatToolInfo(TOOL_RED_PACKET, R.drawable.chat_tool_red_packet, getString(R.string.chat_tool_red_packet)));
        }
        toolGrid.setAdapter(new ChatToolAdapter(this, tools));
        toolGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hidePanels();
                openTool(tools.get(position).type);
            }
        });
        findViewById(R.id.chat_tools_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean show = toolGrid.getVisibility() != View.VISIBLE;
                hidePanels();
                toolGrid.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void hidePanels() {
        emoticonPager.setVisibility(View.GONE);
        toolGrid.setVisibility(View.GONE);
    }

    private final EmoticonClickListener<Object> emoticonListener = new EmoticonClickListener<Object>() {
        @Override
        public void onEmoticonClick(Object emoticon, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                FaceModule.deleteLastCharItem(sendMsgContent);
            } else if (actionType == EmoticonModule.EMOTICON_CLICK_EMOJI) {
                String face = new String(Character.toChars(((FaceBean) emoticon).faceHexInt));
                sendMsgContent.getText().insert(sendMsgContent.getSelectionStart(), face);
            } else if (actionType == EmoticonModule.EMOTICON_CLICK_CUSTOM) {
                EmoticonBean bean = (EmoticonBean) emoticon;
                if (EmoticonModule.EMOTICON_ADD_IDENTIFY.equals(bean.getIdentify())) {
                    startActivity(new Intent(KKChatMessageActivity.this, CollectionFaceManagerActivity.class));
                } else {
                    sendEmoticon(bean);
                }
            }
        }
    };

    // ------------------------------------------------------------------ sending

    /**
     * Sends what the input box holds. Text that is empty or only blanks is not sent (false); a
     * lone link is sent as a link card once its page has been read.
     */
    protected boolean sendTextMessage(final String content) {
        if (content == null || content.trim().length() == 0) {
            return false;
        }
        ChatModule.getInstance().saveDraft(sessionID, "");
        final String text = content.trim();
        if (!text.contains(" ") && FaceModule.isUrl(text)) {
            new UrlContentWebView().getUrlContent(this, innerHandler, text, new UrlContentWebView.UrlWebCallback() {
                @Override
                public void onUrlWebView(MessageCardInfo info) {
                    send(EContentType.UrlCard, ChatModule.getInstance().generateCardMsgJson(info));
                }
            });
            return true;
        }
        send(EContentType.PicText, ChatModule.getInstance().generateTextMsgJson(content));
        return true;
    }

    /** Creates the message on the worker thread and sends it. */
    private void send(final EContentType type, final String json) {
        sender.execute(new Runnable() {
            @Override
            public void run() {
                ChatSessionMessage msg = ChatModule.getInstance().createMessage(sessionType, pID, type, json, 0);
                ChatModule.getInstance().sendChatMessage(msg);
            }
        });
    }

    /** Sends each picture, scaled down; with "send original" on, the untouched file goes too. */
    protected void sendPictures(final List<String> paths, final boolean source) {
        sender.execute(new Runnable() {
            @Override
            public void run() {
                for (String path : paths) {
                    long size = new File(path).length();
                    String json = source ? ChatModule.getInstance().generateSourcePicMsgJson(path, size, 0, 0, path)
                            : ChatModule.getInstance().generatePicMsgJson(path, size);
                    ChatSessionMessage msg = ChatModule.getInstance().createMessage(sessionType, pID, EContentType.PicText, json, 0);
                    ArrayList<MessageRes> resList = ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID);
                    if (resList == null || resList.isEmpty()) {
                        continue;
                    }
                    int rotate = ChatModule.getInstance().getPicOritation(path);
                    if (!ChatModule.getInstance().compressImage(msg.localSessionId, msg.localMsgID, path, resList.get(0).savePath, rotate)) {
                        continue;
                    }
                    if (source && resList.size() > 1) {
                        try {
                            FileUtil.copyFile(path, resList.get(1).savePath);
                        } catch (Exception e) {
                            Log.error(TAG, "copy original picture failed", e);
                        }
                    }
                    ChatModule.getInstance().sendChatMessage(ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID));
                }
            }
        });
    }

    /** Sends each file; it is uploaded from where it lies. */
    protected void sendFiles(final List<String> paths) {
        sender.execute(new Runnable() {
            @Override
            public void run() {
                for (String path : paths) {
                    File f = new File(path);
                    if (!f.isFile()) {
                        continue;
                    }
                    String json = ChatModule.getInstance().generateFileMsgJson(f.getName(), "", f.length());
                    ChatSessionMessage msg = ChatModule.getInstance().createMessage(sessionType, pID, EContentType.File, json, 0);
                    MessageRes res = ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID, 0);
                    if (res != null) {
                        res.savePath = path;
                        ChatModule.getInstance().updateMsgRes(res);
                    }
                    ChatModule.getInstance().sendChatMessage(ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID));
                }
            }
        });
    }

    protected void sendLocation(PoiInfo info) {
        send(EContentType.Location, ChatModule.getInstance().generatereLocationMsgJson(info));
    }

    private void sendVoice(final String path, final int seconds) {
        sender.execute(new Runnable() {
            @Override
            public void run() {
                String json = ChatModule.getInstance().generateSoundMsgJson(path, seconds);
                if (json != null) {
                    ChatSessionMessage msg = ChatModule.getInstance().createMessage(sessionType, pID, EContentType.Sound, json, 0);
                    ChatModule.getInstance().sendChatMessage(msg);
                }
            }
        });
    }

    private void sendEmoticon(EmoticonBean bean) {
        String json = ChatModule.getInstance().generateEmoticonJson(bean.getType(), bean.getUri(),
                FileUtil.getFilenameFromUrl(bean.getSave_path()), bean.getIdentify(), bean.getTimestamp(),
                bean.getSize(), bean.getWidth(), bean.getHeight());
        send(EContentType.ChatMsgCustomEmoji, json);
    }

    /** Hold to talk: recording starts on press and is sent on release; too short is dropped. */
    private void onRecordTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                voicePath = ChatModule.getInstance().getVoiceRealPath(sessionID, System.currentTimeMillis() + ".amr");
                voiceStart = SystemClock.uptimeMillis();
                if (soundMeter == null) {
                    soundMeter = new SoundMeter();
                }
                soundMeter.start(voicePath);
                recordTip.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (voicePath == null) {
                    break;
                }
                soundMeter.stop();
                recordTip.setVisibility(View.GONE);
                long millis = SystemClock.uptimeMillis() - voiceStart;
                boolean cancelled = event.getActionMasked() == MotionEvent.ACTION_CANCEL || event.getY() < 0;
                if (!cancelled && millis < MIN_VOICE_MILLIS) {
                    CustemToast.showToast(this, getString(R.string.chat_voice_too_short));
                } else if (!cancelled && new File(voicePath).exists()) {
                    sendVoice(voicePath, (int) Math.max(1, millis / 1000));
                }
                voicePath = null;
                break;
            default:
                break;
        }
    }

    private void openTool(int type) {
        switch (type) {
            case TOOL_ALBUM:
                SendImageCache.getInstance().clearAllSendImageRelevantCache();
                startActivity(new Intent(this, ShowAlbumActivity.class)
                        .putExtra("max_count", 9).putExtra("showSRC", true).putExtra("showEdit", true)
                        .putExtra("request_code", PIC_REQUEST_CODE));
                break;
            case TOOL_CAMERA:
                cameraPath = PATH + "KK/" + UserManager.getInstance().getCurrUserID() + "/" + System.currentTimeMillis() + ".jpg";
                new File(cameraPath).getParentFile().mkdirs();
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, android.net.Uri.fromFile(new File(cameraPath)));
                startActivityForResult(camera, REQUEST_CAMERA);
                break;
            case TOOL_FILE:
                startActivity(new Intent(this, ChooseFileActivity.class));
                break;
            case TOOL_LOCATION:
                startActivityForResult(new Intent(this, ChatLocationMsgActivity.class), REQUEST_LOCATION);
                break;
            case TOOL_RED_PACKET:
                String me = String.valueOf(UserManager.getInstance().getCurrUserID());
                if (sessionType == EMessageSessionType.P2P) {
                    JrmfRpClient.sendSingleEnvelopeForResult(this, String.valueOf(pID), me, redPacketToken(),
                            UserManager.getInstance().getCurrUser().getUserName(), userIconUrl(), REQUEST_RED_PACKET);
                } else {
                    JrmfRpClient.sendGroupEnvelopeForResult(this, String.valueOf(pID), me, redPacketToken(),
                            ChatGroupModule.getInstance().getChatGroupMember(pID).size(),
                            UserManager.getInstance().getCurrUser().getUserName(), userIconUrl(), REQUEST_RED_PACKET);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_LOCATION && data != null) {
            PoiInfo info = data.getParcelableExtra("location");
            if (info != null) {
                sendLocation(info);
            }
        } else if (requestCode == REQUEST_RED_PACKET) {
            EnvelopeBean envelope = JrmfRpClient.getEnvelopeInfo(data);
            if (envelope != null) {
                send(EContentType.RedPacket, ChatModule.getInstance().generatereRedPacketMsgJson(envelope));
            }
        } else if (requestCode == REQUEST_CAMERA && cameraPath != null && new File(cameraPath).exists()) {
            ArrayList<String> list = new ArrayList<String>();
            list.add(cameraPath);
            sendPictures(list, false);
        }
    }

    /** Opens the tapped red packet through the red packet client; a grabbed one is told to the session. */
    private void openRedPacket(final int localMsgId) {
        ChatSessionMessage msg = ChatModule.getInstance().getMessageByLocaMsgIDX(sessionID, localMsgId);
        final EnvelopeBean envelope = msg == null ? null : ChatModule.getInstance().getRedPacketEnvelopeBean(msg.content);
        if (envelope == null) {
            return;
        }
        GrabRpCallBack grabbed = new GrabRpCallBack() {
            @Override
            public void grabRpResult(final GrabRpBean result) {
                if (result.isHadGrabRp()) {
                    sender.execute(new Runnable() {
                        @Override
                        public void run() {
                            ChatModule.getInstance().sendRedPacketSuccessEvent(sessionID, localMsgId, envelope, result.getHasLeft() == 0 ? "Y" : "N");
                        }
                    });
                }
            }
        };
        String me = String.valueOf(UserManager.getInstance().getCurrUserID());
        String name = UserManager.getInstance().getCurrUser().getUserName();
        if (sessionType == EMessageSessionType.P2P) {
            JrmfRpClient.openSingleRp(this, me, redPacketToken(), name, userIconUrl(), envelope.getEnvelopesID(), grabbed);
        } else {
            JrmfRpClient.openGroupRp(this, me, redPacketToken(), name, userIconUrl(), envelope.getEnvelopesID(), grabbed);
        }
    }

    private String redPacketToken() {
        return MD5.getHexMD5Str(UserManager.getInstance().getCurrUserID() + THIRDTOKEN).toLowerCase();
    }

    private String userIconUrl() {
        int me = UserManager.getInstance().getCurrUserID();
        return UserSettingModule.getInstance().getUserIconHttpUrl(String.valueOf(me),
                String.valueOf(ContactModule.getInstance().getPerson(me).sLastUpdate));
    }

    // ------------------------------------------------------------------ mentions and replies

    /** Asks for group members to mention; they replace the "@" typed at atIndex. */
    private void chooseMention(final int atIndex) {
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(List<ChatGroupMember> list) {
                ChooseUtil.getInstance().removeCallBack(this);
                if (list == null || list.isEmpty()) {
                    return;
                }
                Editable text = sendMsgContent.getText();
                if (atIndex < text.length() && text.charAt(atIndex) == '@') {
                    text.delete(atIndex, atIndex + 1);
                }
                int index = Math.min(atIndex, text.length());
                for (ChatGroupMember member : list) {
                    index = insertMention(index, member.memberID, member.name);
                }
            }
        });
        ChooseUtil.getInstance().toChooseAtMe(this, pID, null, false);
    }

    /** Puts "@name|id\1" (shown as "@name") at index; returns the index after it. */
    private int insertMention(int index, int userId, String name) {
        String mention = FaceModule.STR_AT + name + FaceModule.SPLIT_NAME_VAR + userId + FaceModule.SPLIT1;
        String text = FaceModule.insertContentAtIndex(sendMsgContent.getText().toString(), mention, index);
        sendMsgContent.setText(FaceModule.convertStringNew(this, text, false, true, true));
        int end = Math.min(index + mention.length(), sendMsgContent.getText().length());
        sendMsgContent.setSelection(end);
        return end;
    }

    /** Starts the input with a reply to msg (only one reply at a time). */
    private void insertReply(ChatSessionMessage msg) {
        String text = sendMsgContent.getText().toString();
        int end = text.indexOf(FaceModule.STR_REPLY_END);
        if (text.startsWith(FaceModule.STR_REPLY) && end > 0) {
            text = text.substring(end + 1);
        }
        String reply = FaceModule.STR_REPLY + msg.senderName + "|" + msg.senderId + "|" + msg.msgID + "|" + msg.msgIndex
                + "|" + msg.localSessionId + "|" + msg.localMsgID + FaceModule.STR_REPLY_END;
        sendMsgContent.setText(FaceModule.convertStringNew(this, reply + text, false, true, true));
        sendMsgContent.setSelection(sendMsgContent.getText().length());
    }

    // ------------------------------------------------------------------ list

    private void scrollToBottom() {
        chatList.setSelection(chatList.getCount() - 1);
    }

    /** Earlier messages from the database; when there are none there, from the server. */
    private void loadEarlier() {
        if (loadingHistory) {
            return;
        }
        float first = adapter.getCount() == 0 ? ChatModule.getInstance().getLastestVisibleMsgIndex(sessionID) + 1
                : ((ChatSessionMessage) adapter.getItem(0)).msgIndex;
        List<ChatSessionMessage> older = ChatModule.getInstance().getSessionMessages(sessionID, first, PAGE_SIZE);
        if (!older.isEmpty()) {
            prepend(older);
        } else if (session.serverSessionId != 0 && (int) first > 1) {
            int from = Math.max(1, (int) first - PAGE_SIZE);
            pullFromServer(from, (int) first - from, false);
        } else {
            CustemToast.showToast(this, getString(R.string.chat_no_more_msg));
        }
    }

    private void prepend(List<ChatSessionMessage> older) {
        List<ChatSessionMessage> all = new ArrayList<ChatSessionMessage>(older);
        for (int i = 0; i < adapter.getCount(); i++) {
            all.add((ChatSessionMessage) adapter.getItem(i));
        }
        adapter.setMessages(all);
        chatList.setSelection(older.size());
    }

    /** Fetches messages from..from+count-1 from the server, then shows what the database holds. */
    private void pullFromServer(final int from, final int count, final boolean atEnd) {
        loadingHistory = true;
        new Thread() {
            @Override
            public void run() {
                ChatModule.getInstance().getSessionMessagesFromServer(sessionID, from, count, session.serverSessionId);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingHistory = false;
                        if (isFinishing()) {
                            return;
                        }
                        if (atEnd) {
                            for (ChatSessionMessage m : ChatModule.getInstance().getSessionMessages(sessionID, from + count, count)) {
                                adapter.addMessage(m);
                            }
                            scrollToBottom();
                            markRead();
                        } else {
                            float first = adapter.getCount() == 0 ? from + count : ((ChatSessionMessage) adapter.getItem(0)).msgIndex;
                            prepend(ChatModule.getInstance().getSessionMessages(sessionID, first, PAGE_SIZE));
                        }
                    }
                });
            }
        }.start();
    }

    private void refreshMessage(int localMsgId) {
        ChatSessionMessage msg = ChatModule.getInstance().getMessageByLocaMsgIDX(sessionID, localMsgId);
        if (msg != null) {
            adapter.ChatDataByMsgId(localMsgId, msg);
        }
    }

    private void syncReport(final int msgId) {
        if (msgId <= 0 || !syncedReports.add(msgId)) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                ChatModule.getInstance().syncMessageReport(sessionID, msgId);
            }
        }.start();
    }

    private void markRead() {
        final float last = ChatModule.getInstance().getLastestVisibleMsgIndex(sessionID);
        new Thread() {
            @Override
            public void run() {
                ChatModule.getInstance().markMessageReaded(sessionType, sessionID, session.serverSessionId, (int) last);
            }
        }.start();
    }

    private void openMoreMode() {
        int pos = chatList.getFirstVisiblePosition();
        View first = chatList.getChildAt(0);
        startActivity(new Intent(this, KKChatMessageMoreActivity.class)
                .putExtra("sessionID", sessionID)
                .putExtra("lastId", adapter.getLastIndex())
                .putExtra("listsize", adapter.getCount())
                .putExtra("titleName", typeName)
                .putExtra("pos", pos)
                .putExtra("pos_top_offset", first == null ? 0 : first.getTop()));
    }

    private void onChatBroadcast(Intent intent) {
        String action = intent.getAction();
        String sid = intent.getStringExtra(EWeixinBroadcastSender.EXTRA_MSG_CHANGE_LOCAL_SESSION_ID);
        int localMsgId = intent.getIntExtra(EWeixinBroadcastSender.EXTRA_MSG_CHANGE_LOCAL_MSG_ID, -1);
        boolean mine = sessionID.equals(sid);
        if (EWeixinBroadcastSender.ACTION_MSG_ADD_ITEM_TO_UI.equals(action) && mine) {
            ChatSessionMessage msg = ChatModule.getInstance().getMessageByLocaMsgIDX(sessionID, localMsgId);
            if (msg != null) {
                adapter.addMessage(msg);
                scrollToBottom();
            }
        } else if ((EWeixinBroadcastSender.ACTION_MSG_CHANGE.equals(action) || EWeixinBroadcastSender.ACTION_MSG_RECALL.equals(action)) && mine) {
            ChatSessionMessage msg = ChatModule.getInstance().getMessageByLocaMsgIDX(sessionID, localMsgId);
            if (msg != null && adapter.ChatDataByMsgId(localMsgId, msg) == -1) {
                adapter.addMessage(msg);
                scrollToBottom();
                markRead();
            }
        } else if (EWeixinBroadcastSender.ACTION_MSG_DELETE.equals(action) && mine) {
            adapter.deleteMessages(localMsgId);
        } else if (EWeixinBroadcastSender.ACTION_SEND_IMAGE_DOWNLOAD_OVER.equals(action)) {
            if (sessionID.equals(intent.getStringExtra(EWeixinBroadcastSender.EXTRA_SEND_IMAGE_TO_MESSAGE_LOCAL_SESSON_ID))) {
                adapter.refreshMessageRes(sessionID, intent.getIntExtra(EWeixinBroadcastSender.EXTRA_SEND_IMAGE_TO_MESSAGE_LOCAL_MSG_ID, 0),
                        intent.getIntExtra(EWeixinBroadcastSender.EXTRA_SEND_IMAGE_TO_MESSAGE_LOCAL_RES_ID, 0));
            }
        } else if (EWeixinBroadcastSender.ACTION_FILE_MSG_PROGRESS_CHANGE.equals(action)) {
            adapter.notifyDataSetChanged();
        } else if (EWeixinBroadcastSender.ACTION_PULL_HISTORY.equals(action)) {
            int max = intent.getIntExtra(EWeixinBroadcastSender.EXTRA_PULL_HISTORY_MAXINDEX, 0);
            int last = (int) ChatModule.getInstance().getLastestVisibleMsgIndex(sessionID);
            session = ChatModule.getInstance().getSessionInfo(sessionID);
            if (max > last && !loadingHistory) {
                pullFromServer(last + 1, max - last, true);
            }
        } else if (EWeixinBroadcastSender.ACTION_SEND_MULTI_PICS.equals(action)) {
            ArrayList<String> list = intent.getStringArrayListExtra(EWeixinBroadcastSender.EXTRA_SEND_MULTI_PICS_LIST);
            if (PIC_REQUEST_CODE.equals(intent.getStringExtra(EWeixinBroadcastSender.EXTRA_SEND_MULTI_PICS_REQUEST_CODE)) && list != null) {
                sendPictures(list, SendImageCache.getInstance().getIsSendSourcePic());
            }
        } else if (EWeixinBroadcastSender.ACTION_CHOOSE_FILE.equals(action)) {
            ArrayList<String> paths = intent.getStringArrayListExtra(EWeixinBroadcastSender.EXTRA_CHOOSE_FILE_PATHS);
            if (paths != null && !paths.isEmpty()) {
                sendFiles(paths);
            }
        } else if (EWeixinBroadcastSender.ACTION_CLOSE_KEYBOARD.equals(action)) {
            if (sendMsgContent != null) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(sendMsgContent.getWindowToken(), 0);
            }
        } else if (EWeixinBroadcastSender.ACTION_PERSON_HEAD_LONG_CLICK.equals(action)) {
            if (sendMsgContent != null && sessionType != EMessageSessionType.P2P) {
                insertMention(sendMsgContent.getSelectionStart(), intent.getIntExtra(EWeixinBroadcastSender.EXTRA_PERSON_HEAD_LONG_CLICK_ID, 0),
                        intent.getStringExtra(EWeixinBroadcastSender.EXTRA_PERSON_HEAD_LONG_CLICK_NAME));
            }
        } else if (EWeixinBroadcastSender.ACTION_MESSSAGE_REPORT_CHANGE.equals(action)) {
            if (sessionID.equals(intent.getStringExtra(EWeixinBroadcastSender.EXTRA_MESSAGE_REPORT_LOCAL_SESSION_ID))) {
                ChatSessionMessage msg = ChatModule.getInstance().getChatsesseionMsgServerMsgID(sessionID,
                        intent.getIntExtra(EWeixinBroadcastSender.EXTRA_MESSAGE_REPORT_SERVER_MSG_ID, 0));
                if (msg != null) {
                    adapter.ChatDataByMsgId(msg.localMsgID, msg);
                }
            }
        } else if (EWeixinBroadcastSender.ACTION_CHATGROUP_INFO_CHANGE.equals(action)) {
            ChatSession fresh = ChatModule.getInstance().getSessionInfo(sessionID);
            if (fresh != null) {
                session = fresh;
                typeName = fresh.typeName;
                titleSessionName.setText(typeName);
            }
        } else if (EWeixinBroadcastSender.ACTION_USER_SESSION_KICK_OFF.equals(action)) {
            if (intent.getIntExtra(EWeixinBroadcastSender.EXTRA_MSG_GROUP_ID, 0) == pID
                    && intent.getIntExtra(EWeixinBroadcastSender.EXTRA_MSG_SESSION_TYPE, -1) == sessionType.ordinal()) {
                finish();
            }
        }
    }

    // ------------------------------------------------------------------ title bar and life cycle

    @Override
    protected void onClickBack() {
        if (backHome) {
            com.lorretec.common.activity.ActivityManager.getInstance().backToSecond();
        }
        finish();
    }

    /** The session's details: the person (and adding people), the group or the discussion. */
    @Override
    protected void onClickIcon() {
        Intent intent;
        if (sessionType == EMessageSessionType.Group) {
            intent = new Intent(this, GroupDetailsNew.class).putExtra("groupID", pID);
        } else if (sessionType == EMessageSessionType.Discuss) {
            intent = new Intent(this, DiscussionGroupDetailsNew.class).putExtra("groupID", pID);
        } else {
            intent = new Intent(this, AddFriendGroupActivity.class).putExtra("typeID", pID).putExtra("typeName", typeName);
        }
        startActivity(intent.putExtra("localSessionID", sessionID));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sessionID != null) {
            ChatModule.getInstance().setCurrentLocalSessionId(sessionID);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sendMsgContent != null) {
            ChatModule.getInstance().saveDraft(sessionID, sendMsgContent.getText().toString());
        }
        if (sessionID != null && sessionID.equals(ChatModule.getInstance().getCurrentLocalSessionId())) {
            ChatModule.getInstance().setCurrentLocalSessionId(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(receiver);
        }
        if (adapter != null) {
            adapter.release();
        }
        if (soundMeter != null) {
            soundMeter.stop();
        }
        sender.shutdown();
    }
}
