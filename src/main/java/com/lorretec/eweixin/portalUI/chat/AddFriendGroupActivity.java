/*
 * Shows the settings screen for a one-to-one chat. It displays the partner's avatar, name and
 * department, and offers switches for pinning the session, message reporting and marking the
 * partner as a favourite contact, plus entries for searching the chat history and for starting a
 * discussion group with more people. Every server action runs on a new background Thread, which
 * posts a Message whose what code names the action and whose arg1 carries the result code. The
 * handler field receives that Message on the main thread, closes the waiting dialog, and either
 * refreshes mSession or flips the switch back. childOnCreate must read the intent extras before
 * initView, initData and initListener run, because all three depend on userId, sessionID,
 * isfromSearch and mSession.
 */
package com.lorretec.eweixin.portalUI.chat;

import KK.EMessageSessionType;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.ObjectHolder;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatConfig;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.search.ChatSearchActivity;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.BundleExtra;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen setup is done in childOnCreate, not onCreate. The public int constants double as
 * Message.what codes shared by the worker threads and the handler, except the two
 * favourite-contact action values, which travel in arg2 to tell the handler whether an add or a
 * removal finished.
 */
public class AddFriendGroupActivity extends TitleManageActivity {
    GridView mAddFriendGroupGridView;

    // create group
    public static final int CREAT_GROUP = 0;

    // top chat
    public static final int SET_SESSION_TOP_RESULT = 2;

    /**
     * Its checked state mirrors mSession.setSessionTopTime: zero means unchecked and any other
     * value means checked, both in initData and after a successful server change.
     */
    CheckBox mChatSetTop;

    // show tips
    public static final int SHOW_ABOVE_LEVEL_GAP_TIP = 3;
    // report setting
    CheckBox messageReportBox;

    // favorite person setting
    CheckBox setFavoritPerson;

    // handle add favorite result
    public static final int ACTION_ADD_FEQUENT_CONTACTOR = 0x04;

    // handle remove favorite result
    public static final int ACTION_REMOVE_FEQUENT_CONTACTOR = 0x05;

    // Notice favorite person change
    public static final int FEQUENT_CONTACTOR_CHANGE = 0x06;

    // set msg report config(flag)
    public static final int SET_SESSION_MSG_REPORT_FLAG = 0x07;

    // sync person completed(getPersonIcon)
    public static final int SYNC_PERSON_FINISH = 0x08;


    // for manage man-asGroup
    ArrayList<PersonInfo> mMemberList;

    // PersonInfo
    private ImageView headPic;

    /**
     * Filled from the typeName intent extra, not from the contact record, so it shows a name even
     * before the contact has been synced.
     */
    private TextView displayName;

    /**
     * Shows the department name of the partner's department, and only when ContactModule finds
     * that department; otherwise it keeps its layout text.
     */
    private TextView position;

    /**
     * Tapping this row runs addPerson, which opens the member picker for a new discussion group.
     */
    private LinearLayout addPersonLayout;

    /**
     * Always the activity itself, assigned in childOnCreate. It is used for toasts and waiting
     * dialogs, and addPerson casts it to Activity for ChooseUtil.choose.
     */
    Context context;

    /**
     * Tapping the partner header opens ShowPersonDetailActivity for userId.
     */
    private LinearLayout contenLine;

    /**
     * A minimal PersonInfo built only from the intent's name and id. addPerson falls back to it
     * when ContactModule has no cached record for userId, and it is the first entry of
     * mMemberList.
     */
    private PersonInfo mContactor;

    /**
     * The row that opens the chat-history search; initView hides it when this screen was launched
     * from search.
     */
    private LinearLayout chatsearchlog_linearlayout;

    /**
     * The session looked up by sessionID. It is replaced with a fresh lookup after each successful
     * pin or report change, so later reads of setSessionTopTime and getReport_flag see the
     * server's new state.
     */
    private ChatSession mSession;

    /**
     * The cached contact record for userId. When it is null, initData starts a sync instead of
     * filling the switches.
     */
    private PersonInfo person;

    /**
     * The partner's user id, taken from the "typeID" extra; it defaults to 0 when the extra is
     * missing.
     */
    int userId;

    /**
     * Local session id, taken from the "localSessionID" extra. It is used to re-fetch mSession and
     * is passed to the search screen.
     */
    String sessionID;

    /**
     * The partner's display name from the "typeName" extra. It also becomes mContactor's name and
     * is passed to getPersonIcon.
     */
    private String typeName;

    /**
     * Set from the "isfromnewsearch" extra, default false. When true, the search row is hidden.
     */
    private boolean isfromSearch;

    /**
     * Reads every intent extra and resolves mSession before the views are wired. initView must run
     * before initData, because initData writes into the views, and initListener comes last, so
     * that the initial setChecked calls happen before any listener exists.
     */
    protected void childOnCreate() {
        super.childOnCreate();
        context = this;
        setContentView(R.layout.add_friend_group_layout);
        mMemberList = new ArrayList<PersonInfo>();
        userId = getIntent().getIntExtra("typeID", 0);
        typeName = getIntent().getStringExtra("typeName");
        sessionID = getIntent().getStringExtra("localSessionID");
        isfromSearch = getIntent().getBooleanExtra("isfromnewsearch", false);
        mSession = ChatModule.getInstance().getChatSession(sessionID);
        mContactor = new PersonInfo();
        mContactor.userName = typeName;
        mContactor.userID = userId;
        // The adapter counts on this list holding at least the partner, because its first cell is
        // the add tile and member cells start at position 1.
        mMemberList.add(mContactor);

        // The order matters: views first, then data into them, then listeners.
        initView();
        initData();
        initListener();
    }

    /**
     * Only looks up views and sets the search row's visibility; it reads no contact or session
     * data.
     */
    private void initView() {
        contenLine = (LinearLayout)findViewById(R.id.person_content);
        headPic = (ImageView)findViewById(R.id.headPic);
        displayName = (TextView)findViewById(R.id.displayName);
        position = (TextView)findViewById(R.id.position);
        mChatSetTop = (CheckBox)findViewById(R.id.chat_set_top);// top
        messageReportBox = (CheckBox)findViewById(R.id.message_report_control);// report
        setFavoritPerson = (CheckBox)findViewById(R.id.set_favorit_person);// favorite
        chatsearchlog_linearlayout = (LinearLayout)findViewById(R.id.chatsearchlog_linearlayout);// search
        // isfromSearch is already set by childOnCreate at this point, so the search row is removed
        // before it is ever drawn.
        if (isfromSearch) {
            chatsearchlog_linearlayout.setVisibility(View.GONE);
        }
        addPersonLayout = (LinearLayout)findViewById(R.id.add_person_layout);
    }

    /**
     * Has two paths. With a cached contact, it fills the department, avatar and all three
     * switches. Without one, it only sets the title and name and calls syncPerson; the
     * SYNC_PERSON_FINISH case calls initData again once the sync has succeeded, and only then are
     * the switches filled.
     */
    private void initData() {
        setTitleName(getResources().getString(R.string.m02_str_p2p_setting));
        displayName.setText(typeName);
        person = ContactModule.getInstance().getPerson(userId);
        // When person is null, the switches keep their layout defaults until the sync finishes and
        // initData runs a second time.
        if (person == null) {
            syncPerson();
        } else {
            DeptInfo deptInfo = ContactModule.getInstance().getDepartment(person.departmentID);
            if (deptInfo != null) {
                position.setText(deptInfo.departmentName);
            }
            boolean isFavoritePerson = ContactModule.getInstance().isFavoritePerson(userId);
            Bitmap personIcon = ContactModule.getInstance().getPersonIcon(userId, typeName);
            headPic.setImageBitmap(personIcon);
            // Pinned means a nonzero top time. For example, setSessionTopTime 0 gives an unchecked
            // box and any other value a checked one.
            mChatSetTop.setChecked(mSession.setSessionTopTime == 0 ? false : true);
            // Uses getMessageReportState rather than the raw flag, so a forced-report
            // configuration always shows as checked.
            messageReportBox.setChecked(getMessageReportState());
            setFavoritPerson.setChecked(isFavoritePerson);
        }
    }

    /**
     * Runs the contact sync off the main thread for the single id userId. The result code goes
     * back in arg1 under SYNC_PERSON_FINISH. The handler calls syncPerson again on any nonzero
     * code, so the sync repeats until it returns 0, and then initData is rerun.
     */
    private void syncPerson() {
        new Thread() {
            public void run() {
                // A blocking call, which is why it runs on this worker thread rather than on the
                // main thread.
                int errCode = ContactModule.getInstance().syncPerson(new int[] { userId });
                Message msg = handler.obtainMessage();
                msg.what = SYNC_PERSON_FINISH;
                msg.arg1 = errCode;
                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Wires the click and check listeners. The pin and favourite switches react only to presses,
     * while the report switch compares the requested state with the current one; this keeps the
     * programmatic setChecked calls made elsewhere from starting server calls.
     */
    private void initListener() {
        contenLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddFriendGroupActivity.this, ShowPersonDetailActivity.class);
                intent.putExtra("userID", userId);
                startActivity(intent);
            }
        });
        addPersonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPerson();
            }
        });
        // The pin listener forwards only user presses.
        mChatSetTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is false when the handler or initData calls setChecked, so resetting
                // the box after a failure never triggers another pin request.
                if (buttonView.isPressed()) {
                    mChatSetTopChecked(buttonView, isChecked);
                }
            }
        });

        // Uses no isPressed check. The early return when the requested state already equals
        // getMessageReportState stops the programmatic resets below from re-entering this branch,
        // because every reset sets the box back to exactly that state.
        messageReportBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("===", mSession.getReport_flag().name() + ",isChecked:" + isChecked);
                // For example, if the stored flag is NEED_REPORT and the user unchecks the box,
                // the states differ and the request goes ahead. A reset to true then matches and
                // does nothing.
                if (getMessageReportState() != isChecked) {
                    // When reporting is forced by ChatConfig, the box is put back to checked and
                    // the user is told the setting is fixed.
                    if (ChatConfig.isForceMsgReport()) {
                        messageReportBox.setChecked(getMessageReportState());// reset
                        Toast.makeText(context, getResources().getString(R.string.m02_str_msgreport_forced),
                                Toast.LENGTH_SHORT).show();
                    } else if (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {// if
                                                                                                               // not
                                                                                                               // connect
                                                                                                               // server
                                                                                                               // ,
                                                                                                               // reset
                        messageReportBox.setChecked(getMessageReportState());// reset
                        // No server connection, so the box has just been reverted and the
                        // connection error is shown instead of a request being sent.
                        Toast.makeText(context, getResources().getString(R.string.m02_str_net_connect_err),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Log.e("===", "onCheckedChanged");
                        // set ,and refresh ui
                        ChatSession.E_REPORT_FLAG flag = null;
                        // The new flag is the opposite of the session's stored flag, not a value
                        // derived from isChecked: NEED_REPORT becomes NO_NEED_REPORT, and anything
                        // else becomes NEED_REPORT.
                        flag = (mSession.getReport_flag() == ChatSession.E_REPORT_FLAG.NEED_REPORT ? ChatSession.E_REPORT_FLAG.NO_NEED_REPORT
                                : ChatSession.E_REPORT_FLAG.NEED_REPORT);
                        // The dialog opened here is closed in the SET_SESSION_MSG_REPORT_FLAG
                        // case.
                        WaittingDialog.initWaittingDialog(context, "");

                        // Copied into a final local so the anonymous Thread can read it.
                        final ChatSession.E_REPORT_FLAG toFlag = flag;
                        new Thread() {
                            public void run() {
                                // Sends both the local and the server session id, and returns a
                                // code that the handler treats as success only when it is 0.
                                int retCode = ChatModule.getInstance().setSessionMessageReportFlag(
                                        mSession.localSessionId, mSession.serverSessionId, toFlag);
                                Message msg = handler.obtainMessage();
                                msg.what = SET_SESSION_MSG_REPORT_FLAG;
                                msg.arg1 = retCode;
                                handler.sendMessage(msg);
                            }
                        }.start();
                    }
                }
            }
        });
        // Only presses reach setAsFavoritPerson, so the setChecked calls in onResume and in the
        // handler's failure path make no server calls.
        setFavoritPerson.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    setAsFavoritPerson(isChecked);
                }
            }
        });

        // Opens the history search for this session, passing sessionID under
        // BundleExtra.localSessionId.
        chatsearchlog_linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // search
                Intent intent = new Intent(AddFriendGroupActivity.this, ChatSearchActivity.class);
                intent.putExtra(BundleExtra.localSessionId, sessionID);
                startActivity(intent);
            }
        });
    }

    /**
     * top
     * 
     * @param buttonView
     * @param isChecked
     */
    private void mChatSetTopChecked(CompoundButton buttonView, boolean isChecked) {
        // When there is no server connection, the box is flipped back to its state before the
        // press and no request is sent.
        if (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {// if
                                                                                             // not
                                                                                             // connect
                                                                                             // server
            buttonView.setChecked(!isChecked);// reset
            Toast.makeText(context, getResources().getString(R.string.m02_str_net_connect_err), Toast.LENGTH_SHORT)
                    .show();
        } else {
            String setTopText = getResources().getString(R.string.m02_str_seting_top);
            String unsetingTop = getResources().getString(R.string.m02_str_unseting_top);
            // The dialog text follows the current pin state: top time 0 shows the setting text,
            // and otherwise the unsetting text. It is closed in the SET_SESSION_TOP_RESULT case.
            WaittingDialog.initWaittingDialog(context, mSession.setSessionTopTime == 0 ? setTopText : unsetingTop);

            new Thread() {
                public void run() {
                    int retCode = -1;
                    // Whether to pin or unpin is decided from mSession's top time on the worker
                    // thread, not from isChecked. A zero time pins and a nonzero time cancels the
                    // pin.
                    if (mSession.setSessionTopTime == 0) {
                        retCode = ChatModule.getInstance().setSessionTop(mSession.localSessionId,
                                mSession.serverSessionId);
                    } else {
                        retCode = ChatModule.getInstance().cancelSessionTop(mSession.localSessionId,
                                mSession.serverSessionId);
                    }
                    // retCode starts at -1, so the handler sees a failure unless the module call
                    // returns 0.
                    Message msg = handler.obtainMessage();
                    msg.what = SET_SESSION_TOP_RESULT;
                    msg.arg1 = retCode;
                    handler.sendMessage(msg);

                }
            }.start();
        }
    }

    /**
     * Opens the member picker, with the chat partner appended to the list from
     * ChooseUtil.excludeSelf, and registers a callback. When at least one person is chosen, the
     * callback builds and creates a discussion group on a worker thread and reports the result
     * under CREAT_GROUP.
     */
    private void addPerson() {
        ArrayList<ChatGroupMember> stickList = ChooseUtil.getInstance().excludeSelf();
        PersonInfo info = ContactModule.getInstance().getPerson(userId);
        // Falls back to mContactor, built from the intent extras, when the contact is not cached,
        // so info is never null below.
        if (null == info) {
            info = mContactor;
        }
        ChatGroupMember member = new ChatGroupMember();
        member.memberID = info.userID;
        member.name = info.userName;
        member.groupID = 0;
        member.role = ChatGroupMember.ChatGroupMemberRole.ADMIN;
        member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
        stickList.add(member);

        // The callback is added right after choose returns; the result arrives later through
        // onChooseResult.
        ChooseUtil.getInstance().choose((Activity) context, null, stickList, false, false, false);
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(List<ChatGroupMember> memberList) {
                // The callback removes itself on its first result, so each addPerson call gets at
                // most one group creation.
                ChooseUtil.getInstance().removeCallBack(this);
                // A null or empty selection only logs; no dialog is opened and no group is
                // created.
                if (null == memberList || memberList.size() == 0) {
                    Log.v("TAG", "选人为空");
                } else {
                    WaittingDialog.initWaittingDialog(AddFriendGroupActivity.this,
                            getResources().getString(R.string.m02_str_chat_discuss_creating));
                    // Group creation is a blocking module call, so it runs off the main thread,
                    // and its result returns through handler as CREAT_GROUP.
                    new Thread() {// 开新的线程创建聊天群
                        @Override
                        public void run() {
                            ChatGroup chatGroup = new ChatGroup();
                            ChatGroupMember member = new ChatGroupMember();
                            // Uses the same fallback to mContactor as the outer method, because
                            // the contact may still be missing from the cache.
                            PersonInfo partner = ContactModule.getInstance().getPerson(userId);
                            if (null == partner) {
                                partner = mContactor;
                            }
                            // The partner joins the selected people with role USER. The current
                            // user is added after them as ADMIN.
                            member.memberID = userId;
                            member.name = partner.userName;
                            member.groupID = 0;// 讨论组，groupID为0
                            member.type = ChatGroupMember.ChatGroupMemberType.PERSON;// 用户类型为人
                            member.role = ChatGroupMember.ChatGroupMemberRole.USER;

                            // Both Chinese variants get the partner's userName, while the English
                            // entry gets eName.
                            String_i18n nameX = new String_i18n();
                            nameX.setValue(LanguageManager.Language.zh_cn, partner.userName);
                            nameX.setValue(LanguageManager.Language.zh_hk, partner.userName);
                            nameX.setValue(LanguageManager.Language.en, partner.eName);
                            member.setName_i18n(nameX);
                            // The chooser's own list is changed here. Once the partner and the
                            // current user are added, it holds at least three entries, because the
                            // empty case returned earlier.
                            memberList.add(member);

                            // The current user is added last, with role ADMIN, and is also set as
                            // the group's createrID below.
                            ChatGroupMember member1 = new ChatGroupMember();
                            member1.memberID = UserManager.getInstance().getCurrUser().getUserId();// 暂时定位讨论组创建人
                            member1.name = UserManager.getInstance().getCurrUser().getUserRealName();
                            member1.groupID = 0;// 讨论组，groupID为0
                            member1.role = ChatGroupMember.ChatGroupMemberRole.ADMIN;
                            member1.type = ChatGroupMember.ChatGroupMemberType.PERSON;// 用户类型为人

                            // All three language entries get the current user's real name.
                            String_i18n nameX1 = new String_i18n();
                            nameX1.setValue(LanguageManager.Language.zh_cn, UserManager.getInstance().getCurrUser().getUserRealName());
                            nameX1.setValue(LanguageManager.Language.zh_hk, UserManager.getInstance().getCurrUser().getUserRealName());
                            nameX1.setValue(LanguageManager.Language.en, UserManager.getInstance().getCurrUser().getUserRealName());
                            member1.setName_i18n(nameX1);
                            memberList.add(member1);// 将群主加进memberList

                            ObjectHolder objectHolder = new ObjectHolder();
                            chatGroup.createrID = UserManager.getInstance().getCurrUser().getUserId();// 暂时定为讨论组创建人
                            // Builds the group name from at most the first three member names,
                            // joined by commas. With people A and B chosen, the list is A, B,
                            // partner P, self S: count is 3, giving "A,B,P", and since the size 4
                            // is over 3, the name becomes "A,B,P...".
                            StringBuffer sb = new StringBuffer();
                            int count;
                            // Because this path always has at least three members, count here is
                            // always 3; the else branch covers only smaller lists.
                            if (memberList.size() > 2) {
                                count = 3;
                            } else {
                                count = memberList.size();
                            }
                            for (int i = 0; i < count; i++) {
                                ChatGroupMember m = memberList.get(i);
                                sb.append(m.name);
                                sb.append(",");
                            }
                            String tempName = sb.toString();
                            // Cuts off the trailing comma. The loop appends at least one comma, so
                            // lastIndexOf never returns -1 here.
                            String groupname = tempName.substring(0, tempName.lastIndexOf(","));
                            // The ellipsis is added only when some members' names were left out of
                            // the first three.
                            if (memberList.size() > 3) {
                                groupname += "...";
                            }
                            chatGroup.name = groupname;
                            chatGroup.type = ChatGroup.ChatGroupType.DISCUSS;// type为讨论组
                            chatGroup.createName = UserManager.getInstance().getCurrUser().getUserRealName();
                            // The handler casts objectHolder.value to ChatGroup and reads its id
                            // and name for every code except 323 and the failure branch.
                            int retCode = ChatGroupModule.getInstance().createChatGroup(chatGroup, memberList,
                                    objectHolder);
                            Message message = handler.obtainMessage();
                            message.what = CREAT_GROUP;
                            message.arg1 = retCode;
                            message.obj = objectHolder.value;
                            handler.sendMessage(message);
                        }

                    }.start();
                }
            }

        });
    }

    /**
     * Built with the no-argument Handler constructor while the activity is being created, so it is
     * bound to that thread's Looper. Every worker thread in this class posts here, and all dialog,
     * toast and checkbox updates happen in this switch.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            ChatGroup chatgroup;
            int retCode;
            switch (msg.what) {
            // Every CREAT_GROUP result closes the waiting dialog first, whatever the code.
            case CREAT_GROUP:
                WaittingDialog.endWaittingDialog();
                retCode = msg.arg1;
                chatgroup = (ChatGroup)msg.obj;
                Log.v("ChatModule", "错误码是：" + retCode);
                // On success the activity stack is moved back with backToSecond, a Discuss session
                // is started for the new group, and the chat screen opens. Any content_tip set by
                // the adapter path is passed along with it.
                if (retCode == 0) {
                    ActivityManager.getInstance().backToSecond();
                    ChatSession chatsession = ChatModule.getInstance().startChatSession(EMessageSessionType.Discuss,
                            chatgroup.id, chatgroup.name, false);
                    Log.v("ChatModule", "sessiontype is 是：" + chatsession.sessionType.ordinal());
                    Intent intent = new Intent(AddFriendGroupActivity.this, KKChatMessageActivity.class);
                    intent.putExtra("sessionID", chatsession.localSessionId);
                    // Only the adapter's creation path attaches a Bundle, and only when creation
                    // succeeded and a tip text exists; otherwise content_tip is not added.
                    Bundle bundle = msg.getData();
                    if (null != bundle) {
                        String contentTip = bundle.getString("content_tip", "");
                        intent.putExtra("content_tip", contentTip);
                    }
                    startActivity(intent);
                } else if (retCode == 323) {// 聊天组人数达到上限
                    CustemToast.showToast(AddFriendGroupActivity.this,
                            getResources().getString(R.string.m02_str_chat_discuss_group_member_over));
                } else if (retCode == 801)
                {
                    // Code 801 takes the same route as success, opening the discussion session,
                    // but carries no content tip.
                    ActivityManager.getInstance().backToSecond();
                    ChatSession chatsession = ChatModule.getInstance().startChatSession(EMessageSessionType.Discuss,
                            chatgroup.id, chatgroup.name, false);
                    Intent intent = new Intent(context, KKChatMessageActivity.class);
                    intent.putExtra("sessionID", chatsession.localSessionId);
                    startActivity(intent);
                } else {
                    CustemToast.showToast(AddFriendGroupActivity.this,
                            getResources().getString(R.string.m02_str_chat_discuss_created_fail));

                }
                break;
            // On code 0 the session is re-read and the box is set from the server's top time, so
            // the UI shows the stored state rather than the pressed one. Any other code inverts
            // the box back and shows the code in the toast.
            case SET_SESSION_TOP_RESULT:
                WaittingDialog.endWaittingDialog();
                int setTopCode = msg.arg1;
                if (setTopCode == 0) {// 置顶、取消置顶 成功
                    mSession = ChatModule.getInstance().getChatSession(sessionID);// refresh
                                                                                  // chatsession
                    mChatSetTop.setChecked(mSession.setSessionTopTime == 0 ? false : true);
                    // Chooses the toast from the refreshed state: top time 0 shows the unset text,
                    // and any other value shows the set text.
                    String toastText = "";
                    toastText = mSession.setSessionTopTime == 0 ? getResources()
                            .getString(R.string.m02_str_already_unset_top) : getResources().getString(
                            R.string.m02_str_already_set_top);
                    Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
                } else {
                    // reset checkbox
                    mChatSetTop.setChecked(!mChatSetTop.isChecked());
                    Toast.makeText(context,
                            getResources().getString(R.string.m02_communicate_failed) + " retCode : " + setTopCode,
                            Toast.LENGTH_SHORT).show();
                }
                break;
            // Only the adapter's creation path posts this code, when its member list is empty
            // after the user-level check and a tip text came back. It shows that tip in a dialog
            // whose buttons do nothing beyond closing it.
            case SHOW_ABOVE_LEVEL_GAP_TIP:
                WaittingDialog.endWaittingDialog();
                String contentTip = (String)msg.obj;
                CenterWindowTips alertView = new CenterWindowTips(AddFriendGroupActivity.this);
                alertView.setTitleStr(getResources().getString(R.string.m01_str_common_tip_title));
                alertView.setTitleGravity(Gravity.LEFT);
                alertView.setContentStr(getResources().getString(R.string.m02_user_level_cannot_choose) + contentTip);
                alertView.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                alertView.setType(1);
                alertView.setClickListener(new CenterWindowTips.OnClickListener() {
                    @Override
                    public void onSureClick() {
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                alertView.show();
                break;

            // On success the session is re-read so getMessageReportState reflects the new flag. On
            // failure the box is reset from the unchanged session, and because the listener sees
            // matching states, no new request starts.
            case SET_SESSION_MSG_REPORT_FLAG:
                WaittingDialog.endWaittingDialog();
                if ((retCode = msg.arg1) == 0) {
                    // refresh session
                    mSession = ChatModule.getInstance().getChatSession(sessionID);
                    Log.e("===", mSession.getReport_flag().name() + " after setting...");
                } else {
                    // reset report rule UI
                    messageReportBox.setChecked(getMessageReportState());
                    Toast.makeText(context,
                            getResources().getString(R.string.m02_communicate_failed) + " retCode : " + retCode,
                            Toast.LENGTH_SHORT).show();
                }
                break;

            // arg1 holds the module's error code and arg2 the action constant set by
            // setAsFavoritPerson. The toast and the broadcast depend only on which of the two
            // constants arrived.
            case FEQUENT_CONTACTOR_CHANGE:
                WaittingDialog.endWaittingDialog();
                int errorCode = msg.arg1;
                int action = msg.arg2; // remove or add
                // On failure the box is inverted back, which undoes the user's press. No request
                // follows, because the favourite listener ignores changes that are not presses.
                if (0 == errorCode) {
                    if (action == ACTION_ADD_FEQUENT_CONTACTOR) {
                        CustemToast.showToast(AddFriendGroupActivity.this, getResources().getString(
                                R.string.m03_added_favorite));
                        BroadcastSender.getInstance().sendOnlyFequentContactorChangeBC();
                    } else {
                        CustemToast.showToast(AddFriendGroupActivity.this, getResources().getString(R.string.m03_del_favorite));
                        BroadcastSender.getInstance().sendOnlyFequentContactorChangeBC();
                    }
                } else {
                    // change switch state
                    setFavoritPerson.setChecked(!setFavoritPerson.isChecked());
                    CustemToast.showToast(AddFriendGroupActivity.this,
                            getResources().getString(R.string.m02_str_net_connect_err));
                }
                break;
            // Code 0 reruns initData, which now finds the cached contact and fills the switches;
            // any other code starts another sync.
            case SYNC_PERSON_FINISH:
                int errCode = msg.arg1;
                if (errCode == 0) {
                    initData();
                } else {
                    syncPerson();
                }
                break;
            default:
                break;
            }
        };
    };

    /**
     * Re-reads the favourite state each time the screen returns, so a change made on another
     * screen is shown. setChecked here is not a press, so no server call follows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean isFavoritePerson = ContactModule.getInstance().isFavoritePerson(userId);
        setFavoritPerson.setChecked(isFavoritePerson);
    };

    /**
     * isFavoritePerson is the new checked state: true adds userId as a favourite and false removes
     * it. Each branch posts FEQUENT_CONTACTOR_CHANGE with the error code in arg1 and the matching
     * action constant in arg2, and the handler closes the dialog this method opens.
     */
    private void setAsFavoritPerson(boolean isFavoritePerson) {
        // Writes one ActionStats entry per favourite toggle, before any request is made.
        ActionStats as = new ActionStats(ActionStats.SceneType.CONTACT, ActionStats.SceneAction.SEARCH, "", "");
        StatsManager.writeActionStats(as);
        // The same dialog text is shown for adding and for removing.
        WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m03_adding_favorite));
        if (!isFavoritePerson) {
            new Thread() {
                public void run() {
                    Message message = handler.obtainMessage();
                    message.what = FEQUENT_CONTACTOR_CHANGE;
                    int errorCode = ContactModule.getInstance().delFavoriteContactors(new int[] { userId });
                    message.arg1 = errorCode;
                    message.arg2 = ACTION_REMOVE_FEQUENT_CONTACTOR;
                    handler.sendMessage(message);
                };
            }.start();
        } else {
            new Thread() {
                public void run() {
                    Message message = handler.obtainMessage();
                    message.what = FEQUENT_CONTACTOR_CHANGE;
                    int errorCode = ContactModule.getInstance().addFavoriteContactors(new int[] { userId });
                    message.arg1 = errorCode;
                    message.arg2 = ACTION_ADD_FEQUENT_CONTACTOR;
                    handler.sendMessage(message);
                };
            }.start();
        }
        // Sent right away on the calling thread, before either worker has a result; the handler
        // sends the same broadcast again when the call returns 0.
        BroadcastSender.getInstance().sendOnlyFequentContactorChangeBC();
    }

    // user defined refresh strategy
    @Override
    protected void addRefreshStrategy() {
        // Keeps the base class's strategies and then adds per-view sizes to viewRefresher: 16 for
        // titles and the name, 15 for the local-search label, 13 for the department.
        super.addRefreshStrategy();
        BaseRefreshStrategy textSize16Strategy = new TextSizeStrategy(16);
        BaseRefreshStrategy textSize15Strategy = new TextSizeStrategy(15);
        BaseRefreshStrategy textSize13Strategy = new TextSizeStrategy(13);
        viewRefresher.addStrategy(R.id.p2p_set_top, textSize16Strategy);
        viewRefresher.addStrategy(R.id.p2p_message_report_title, textSize16Strategy);
        viewRefresher.addStrategy(R.id.tr_search_history, textSize16Strategy);
        viewRefresher.addStrategy(R.id.displayName, textSize16Strategy);
        viewRefresher.addStrategy(R.id.tv_set_favorit_person, textSize16Strategy);
        viewRefresher.addStrategy(R.id.add_person, textSize16Strategy);
        viewRefresher.addStrategy(R.id.local_search, textSize15Strategy);
        viewRefresher.addStrategy(R.id.position, textSize13Strategy);

        // refresh the icon size
        BaseRefreshStrategy imageStrategy = new ImageSizeStrategy(40);
        // The avatar gets its own image-size strategy of 40.
        viewRefresher.addStrategy(R.id.headPic, imageStrategy);

        BaseRefreshStrategy paddingStrategy = new LayoutSizeStrategy(0, 45, 47, 49);
        // One strategy instance is shared by the five setting rows, so they are all sized alike;
        // the partner header gets a separate one.
        viewRefresher.addStrategy(R.id.add_person_layout, paddingStrategy);
        viewRefresher.addStrategy(R.id.set_top_layout, paddingStrategy);
        viewRefresher.addStrategy(R.id.message_report_layout, paddingStrategy);
        viewRefresher.addStrategy(R.id.set_favorit_layout, paddingStrategy);
        viewRefresher.addStrategy(R.id.chatsearchlog_linearlayout, paddingStrategy);
        BaseRefreshStrategy paddingStrategy1 = new LayoutSizeStrategy(0, 65, 69, 73);
        viewRefresher.addStrategy(R.id.person_content, paddingStrategy1);
    }

    /**
     * obtain report config(server/local)
     */
    private boolean getMessageReportState() {
        // A forced-report setting overrides the session flag. For example, with forcing off,
        // NEED_REPORT gives true and NO_NEED_REPORT gives false; with forcing on, the result is
        // always true.
        boolean state = ChatConfig.isForceMsgReport();
        return state || mSession.getReport_flag() == ChatSession.E_REPORT_FLAG.NEED_REPORT;
    }

    /**
     * Maps mMemberList to grid cells. Position 0 is an add tile, and positions 1 to size show
     * members, the member at position p being mMemberList.get(p - 1). With only the partner in the
     * list, getCount returns 2.
     */
    class AddFriendGroupAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        private Context mContext;

        public AddFriendGroupAdapter(Context context){
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // The extra cell is the add tile at position 0.
            return mMemberList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position, so cell contents come only from getView.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates the cell once and keeps its two views in a ViewHolder tag, so recycled
            // cells skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.chat_discusssgroup_info_grid_item, null);
                holder.icon = (ImageView)convertView.findViewById(R.id.item_icon);
                holder.name = (TextView)convertView.findViewById(R.id.item_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }
            // Member cells show the icon and the name, and tapping the icon opens that member's
            // detail screen.
            if (position > 0 && position < mMemberList.size() + 1) {
                final PersonInfo mChatGroupMember = mMemberList.get(position - 1);
                holder.icon.setImageBitmap(ContactModule.getInstance().getPersonIcon(mChatGroupMember.userID,
                        mChatGroupMember.userName));
                holder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AddFriendGroupActivity.this, ShowPersonDetailActivity.class);
                        intent.putExtra("userID", mChatGroupMember.userID);
                        startActivity(intent);
                    }
                });
                holder.name.setText(mChatGroupMember.userName);
                holder.name.setVisibility(View.VISIBLE);
            } else if (position == 0) {
                holder.icon.setImageResource(R.drawable.add_group_members);
                holder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Like addPerson, this starts from the list from excludeSelf and appends
                        // the partner before opening the picker.
                        ArrayList<ChatGroupMember> stickList = ChooseUtil.getInstance().excludeSelf();
                        PersonInfo info = ContactModule.getInstance().getPerson(userId);
                        ChatGroupMember member = new ChatGroupMember();
                        member.memberID = info.userID;
                        member.name = info.userName;
                        member.groupID = 0;
                        member.role = ChatGroupMember.ChatGroupMemberRole.ADMIN;
                        member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                        stickList.add(member);

                        ChooseUtil.getInstance().choose((Activity) context, null, stickList, false, false,
                                false);
                        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
                            @Override
                            public void onChooseResult(List<ChatGroupMember> memberList) {
                                // The callback removes itself on its first result, so one tap
                                // yields at most one creation attempt.
                                ChooseUtil.getInstance().removeCallBack(this);
                                if (null == memberList || memberList.size() == 0) {
                                    Log.v("TAG", "选人为空");
                                } else {
                                    WaittingDialog.initWaittingDialog(AddFriendGroupActivity.this,
                                            getResources().getString(R.string.m02_str_chat_discuss_creating));
                                    new Thread() {// 开新的线程创建聊天群
                                        @Override
                                        public void run() {
                                            ChatGroup chatGroup = new ChatGroup();
                                            // Runs the user-level check on the chosen members and
                                            // gets back a tip text. The list's size is checked
                                            // again right after this call.
                                            String contentTip = ContactModule.getInstance().commonUserLevelLogic(
                                                    memberList);
                                            // An empty list together with a non-empty tip means no
                                            // group is made. The tip is shown through
                                            // SHOW_ABOVE_LEVEL_GAP_TIP instead.
                                            if (memberList.size() == 0 && !TextUtils.isEmpty(contentTip)) {
                                                Message msg = handler.obtainMessage();
                                                msg.what = SHOW_ABOVE_LEVEL_GAP_TIP;
                                                msg.obj = contentTip;
                                                handler.sendMessage(msg);
                                            } else {
                                                ChatGroupMember member = new ChatGroupMember();
                                                member.memberID = userId;
                                                member.name = ContactModule.getInstance().getPerson(userId).userName;
                                                member.groupID = 0;// 讨论组，groupID为0
                                                member.type = ChatGroupMember.ChatGroupMemberType.PERSON;// 用户类型为人
                                                member.role = ChatGroupMember.ChatGroupMemberRole.USER;

                                                String_i18n nameX = new String_i18n();
                                                nameX.setValue(LanguageManager.Language.zh_cn,
                                                        ContactModule.getInstance().getPerson(userId).userName);
                                                nameX.setValue(LanguageManager.Language.zh_hk,
                                                        ContactModule.getInstance().getPerson(userId).userName);
                                                nameX.setValue(LanguageManager.Language.en,
                                                        ContactModule.getInstance().getPerson(userId).eName);
                                                member.setName_i18n(nameX);
                                                memberList.add(member);

                                                ChatGroupMember member1 = new ChatGroupMember();
                                                member1.memberID = UserManager.getInstance().getCurrUser().getUserId();// 暂时定位讨论组创建人
                                                member1.name = UserManager.getInstance().getCurrUser()
                                                        .getUserRealName();
                                                member1.groupID = 0;// 讨论组，groupID为0
                                                member1.role = ChatGroupMember.ChatGroupMemberRole.ADMIN;
                                                member1.type = ChatGroupMember.ChatGroupMemberType.PERSON;// 用户类型为人

                                                // All three language entries of this member are
                                                // taken from the partner's contact record, and its
                                                // memberID and name from the current user.
                                                String_i18n nameX1 = new String_i18n();
                                                nameX1.setValue(LanguageManager.Language.zh_cn,
                                                        ContactModule.getInstance().getPerson(userId).userName);
                                                nameX1.setValue(LanguageManager.Language.zh_hk,
                                                        ContactModule.getInstance().getPerson(userId).userName);
                                                nameX1.setValue(LanguageManager.Language.en,
                                                        ContactModule.getInstance().getPerson(userId).eName);
                                                member1.setName_i18n(nameX1);
                                                memberList.add(member1);// 将群主加进memberList

                                                ObjectHolder objectHolder = new ObjectHolder();
                                                chatGroup.createrID = UserManager.getInstance().getCurrUser()
                                                        .getUserId();// 暂时定为讨论组创建人
                                                // Names the group from the first three members in
                                                // the same way as addPerson, adding "..." when there
                                                // are more than three.
                                                StringBuffer sb = new StringBuffer();
                                                int count;
                                                if (memberList.size() > 2) {
                                                    count = 3;
                                                } else {
                                                    count = memberList.size();
                                                }
                                                for (int i = 0; i < count; i++) {
                                                    ChatGroupMember m = memberList.get(i);
                                                    sb.append(m.name);
                                                    sb.append(",");
                                                }
                                                String tempName = sb.toString();
                                                String groupname = tempName
                                                        .substring(0, tempName.lastIndexOf(","));
                                                if (memberList.size() > 3) {
                                                    groupname += "...";
                                                }
                                                chatGroup.name = groupname;
                                                chatGroup.type = ChatGroup.ChatGroupType.DISCUSS;// type为讨论组
                                                chatGroup.createName = UserManager.getInstance().getCurrUser()
                                                        .getUserRealName();
                                                int retCode = ChatGroupModule.getInstance().createChatGroup(chatGroup,
                                                        memberList, objectHolder);
                                                Message message = handler.obtainMessage();
                                                message.what = CREAT_GROUP;
                                                message.arg1 = retCode;
                                                message.obj = objectHolder.value;
                                                // The tip is attached only when creation succeeded,
                                                // so the handler's success branch can pass it on to
                                                // the chat screen under content_tip.
                                                if (retCode == 0 && !TextUtils.isEmpty(contentTip)) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("content_tip", contentTip);
                                                    message.setData(bundle);
                                                }

                                                handler.sendMessage(message);
                                            }
                                        }

                                    }.start();
                                }
                            }

                        });
                    }
                });
                // The add tile hides the name view but keeps its space, using INVISIBLE rather
                // than GONE, so it stays aligned with member cells.
                holder.name.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        /**
         * Holds the icon and name views of one inflated grid cell, stored as the cell's tag.
         */
        private class ViewHolder {
            ImageView icon;

            TextView name;

        }
    }

    /**
     * Calls finish after the base class's back handling, so this screen is closed when back is
     * pressed.
     */
    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }
}
