/*
 * Shows the members of one chat group as a list with section header rows and, in the choose modes,
 * lets the user pick departments and persons and hand them to a callback registered in
 * CallbackCenter. childOnCreate reads the launch extras, builds the rows with getData, wires the
 * side-bar letter overlay and then runs initSelectView, which sets up the selection and search
 * controls. Row clicks, checkboxes, the select-all box and the at-all row all lead to
 * onChooseMember, onChooseAllMember or onSelectComplete. Those update the shared selectedDeptList
 * and selectedPersonList and redraw through refreshSelectdArea. Typing a search swaps in a
 * filtered adapter, and cancelBtnAction rebuilds the full one.
 */
package com.lorretec.eweixin.portalUI.chatGroup;

import KK.EMessageSessionType;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.callback.CallbackCenter;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.contact.SelectedDetailActivity;
import com.lorretec.eweixin.portalUI.contact.ShowDeptActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.contact.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The screen has three modes driven by chooseMode. With 0 it is a plain browser where a row click
 * opens a detail screen. With 1 only one member can be selected at a time. With 2 several members
 * can be selected, and a select-all line and counters are shown.
 */
public class ChatGroupMemberListActivity extends TitleManageActivity {

    /**
     * Intent key for chooseMode. It defaults to 0, and only the values 0, 1 and 2 are acted on
     * anywhere in this class.
     */
    public final static String EXTRA_CHOOSE_MODE = "chooseMode";
    public final static String EXTRA_EXCLUDE_DEPARTMENT = "excludeDepartment";//默认false
    public final static String EXTRA_EXPAND_DEPARTMENT = "expandDepartment";//默认true
    public final static String EXTRA_CHOOSE_ADMIN = "canChooseAdmin";//默认true
    public final static String EXTRA_CHOOSE_OWNER = "canChooseOwner";//默认true
    /**
     * Intent key for a parcelable list of members that memberCanCheck always refuses. Those rows
     * appear checked and disabled.
     */
    public final static String EXTRA_STICK_LIST = "stickList";
    /**
     * Intent key for the id looked up in CallbackCenter by onSelectComplete. Without it,
     * completing a selection does nothing.
     */
    public final static String EXTRA_CALLBACK_ID = "callbackID";
    /**
     * Intent key for an opaque string that is handed back unchanged as the flag argument of
     * SelectCallback.onChooseResult.
     */
    public final static String EXTRA_CALLBACK_FLAG = "callbackFlag";
    public final static String EXTRA_TITLE = "title";
    /**
     * Intent key that, together with mode 2 and owner or admin rights, shows the at-all row. It
     * also hides the select-all line.
     */
    public final static String EXTRA_AT_ALL = "atAll";

    ListView memberListView;
    /**
     * Replaced by a new adapter on every search keystroke and on cancel. Anything that reads
     * adaptor.infoList therefore sees only the rows currently on screen.
     */
    MemberAdaptor adaptor;
    Context context;
    private int chooseMode;
    private boolean excludeDepartment;
    private boolean expandDepartment;
    private boolean canChooseAdmin;
    private boolean canChooseOwner;

    GroupMemberReceiver receiver;
    private String title;
    private String callbackID;
    private String callbackFlag;
    private boolean is_at_all; //群@全体成员

    /**
     * Floating letter view that the side bar shows while it is dragged. It is added straight to
     * the WindowManager in childOnCreate and removed in onDestroy.
     */
    TextView mDialogText;
    WindowManager mWindowManager;
    SideBar sideBar;

    /**
     * Read from the literal "groupID" extra rather than a constant. It stays 0 when the extra is
     * absent.
     */
    int groupId = 0;
    /**
     * One-shot flag that makes the next onResume skip reloading the selection. onActivityResult
     * sets it after returning from chat or contact detail.
     */
    private boolean notNeedRefresh;
    /**
     * Starts true so the first onResume loads ChooseUtil's list. goSelectedDetail sets it again
     * before leaving.
     */
    private boolean needLoadChooseData = true;

    //搜索相关
    private FrameLayout search_layout;
    private EditText searchText;
    private TextView noResultText;
    private Button cancelButton;
    private LinearLayout shadowLayer;
    private TextView search_divider;
    private LinearLayout titleBar;
    /**
     * True between startSearch and endSearch. It changes row click handling, header layout, index
     * lines and the chat button in getView.
     */
    private boolean isSearch;
    private LinearLayout contentLayout;

    //选择所有成员相关
    private LinearLayout ll_select_all;
    private TextView tv_select_all_hint;
    private LinearLayout ll_select_info;
    private TextView tv_select_hint;
    private TextView tv_person_count;
    private TextView tv_dept_count;
    private CheckBox allSelectCB;
    /**
     * Recomputed by every refreshSelectdArea call. onChooseAllMember reads it to decide whether a
     * tap selects everything or clears everything.
     */
    private boolean isChooseAll;//是否点击全选

    /**
     * Selected department rows. It is created in initSelectView, so the click and checkbox paths
     * rely on that having run in childOnCreate.
     */
    private List<ChatGroupMember> selectedDeptList;
    /**
     * Selected person rows. The at-all row can make this hold a single synthetic member with
     * memberID -1.
     */
    private List<ChatGroupMember> selectedPersonList;
    private List<ChatGroupMember> stickList;

    private RelativeLayout rl_at_all;

    /**
     * Request codes for startActivityForResult. onActivityResult uses them to decide whether to
     * skip the next selection reload and whether to leave search.
     */
    private static final int GO_TO_CONTACTS = 0x01;
    private static final int GO_TO_CHAT = 0x02;

    //群主和管理员才有@全体成员权限
    private boolean hasAdminPower() {
        // Fetches the group's person list from ChatGroupModule on every call, so the answer
        // follows the module's current data.
        List<ChatGroupPerson> personList = ChatGroupModule.getInstance().getChatGroupAllPersons(groupId);
        return ChatGroupModule.getInstance().hasGroupAdminPower(personList, userID);
    }

    /**
     * Same check as hasAdminPower but for the owner role. It also fetches the person list again on
     * every call.
     */
    private boolean hasOwnerPower() {
        List<ChatGroupPerson> personList = ChatGroupModule.getInstance().getChatGroupAllPersons(groupId);
        return ChatGroupModule.getInstance().hasGroupOwnerPower(personList, userID);
    }

    private int userID;
    private ChatGroup mChatGroup;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        context = this;
        Intent intent = getIntent();
        groupId = intent.getIntExtra("groupID", 0);
        chooseMode = intent.getIntExtra(EXTRA_CHOOSE_MODE, 0);
        excludeDepartment = intent.getBooleanExtra(EXTRA_EXCLUDE_DEPARTMENT, false);
        expandDepartment = intent.getBooleanExtra(EXTRA_EXPAND_DEPARTMENT, true);
        canChooseAdmin = intent.getBooleanExtra(EXTRA_CHOOSE_ADMIN, true);
        canChooseOwner = intent.getBooleanExtra(EXTRA_CHOOSE_OWNER, true);
        // May be null when the extra is missing. memberCanCheck checks for that before use.
        stickList = intent.getParcelableArrayListExtra(EXTRA_STICK_LIST);
        title = intent.getStringExtra(EXTRA_TITLE);
        callbackID = intent.getStringExtra(EXTRA_CALLBACK_ID);
        callbackFlag = intent.getStringExtra(EXTRA_CALLBACK_FLAG);
        is_at_all = intent.getBooleanExtra(EXTRA_AT_ALL, false);
        userID = UserManager.getInstance().getCurrUserID();
        // Cached at creation and not refreshed when the broadcasts below arrive.
        mChatGroup = ChatGroupModule.getInstance().getChatGroupInfo(groupId);
        setContentView(R.layout.im_groupmemberdetail_activity);
        receiver = new GroupMemberReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");
        filter.addAction("cn.com.cyrotor.learning.contactorSyncFinish");
        // Registered here and unregistered in onDestroy. Both actions trigger a full rebuild of
        // the rows.
        registerReceiver(receiver, filter);
        TextView tv_title = (TextView) findViewById(R.id.title);
        if (title != null) {
            tv_title.setText(title);
        } else {
            tv_title.setText(getResources().getString(R.string.m02_show_group_mebs));
        }

        //返回按钮初始化
        TextView back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        memberListView = (ListView) findViewById(R.id.member_list);
        // The adapter must exist before initSelectView runs. That is because showChooseView, in
        // mode 2, calls refreshSelectdArea, which iterates adaptor.infoList.
        List<ChatGroupMember> memberList = getData();
        adaptor = new MemberAdaptor(memberList);
        memberListView.setAdapter(adaptor);
        memberListView.setOnItemClickListener(onItemClickListener);
        mDialogText = (TextView) View.inflate(this, R.layout.list_position, null);
        mDialogText.setVisibility(View.INVISIBLE);
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The overlay is wrap-content, translucent and neither focusable nor touchable, so it
        // never steals input from the list underneath.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // A freshly inflated view has no parent, so this removal only matters if the view were
        // already attached; adding it twice to the window manager would throw.
        if (mDialogText.getParent() != null) {
            mWindowManager.removeViewImmediate(mDialogText);
        }
        mWindowManager.addView(mDialogText, lp);
        sideBar = (SideBar) findViewById(R.id.sideBar);
        sideBar.setTextView(mDialogText);
        sideBar.setListView(memberListView);

        initSelectView();
    }

    /**
     * 获取原始数据
     *
     * @return
     */
    private List<ChatGroupMember> getData() {

        // Builds the full row list. It holds an optional department header, the departments, a
        // person header, then the persons. Header rows are plain ChatGroupMember objects marked by
        // groupID -9999, which the adapter, click listener and counters all use to recognise them.
        List<ChatGroupMember> memberList = ChatGroupModule.getInstance().getChatGroupMember(groupId);
        List<ChatGroupPerson> personList = ChatGroupModule.getInstance().getChatGroupAllPersons(groupId);
        // These loops only write both source lists to the error log. They do not affect the
        // result.
        Log.e("===", "=============");
        for (ChatGroupPerson p : personList) {
            Log.e("===", p.getFirstLetter() + "," + p.getName_i18n().value() + "," + p.getRole().name());
        }

        Log.e("===", "=============");
        for (ChatGroupMember m : memberList) {
            Log.e("===", m.firstLetter + "," + m.getNameN18i() + "," + m.role.name());
        }
        List<ChatGroupMember> sortedList = new ArrayList<ChatGroupMember>();
        List<ChatGroupMember> dList = new ArrayList<ChatGroupMember>();
        List<ChatGroupMember> pList;
        //模式一
        if (expandDepartment) {
            // When departments are expanded, persons come from the flat person list in the order
            // the module returns them, with no sorting here.
            pList = convertPersonToMemberBean(personList);
        } else {
            //模式二
            pList = new ArrayList<ChatGroupMember>();
            // Otherwise only PERSON rows of the member list are kept. Each takes its role from the
            // person entry with the same id, and keeps its existing role when no person matches.
            for (ChatGroupMember m : memberList) {
                if (m.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                    for (ChatGroupPerson p : personList) {
                        if (p.getPersonId() == m.memberID) {
                            m.role = p.getRole();
                        }
                    }
                    pList.add(m);
                }
            }
            //自定义排序,群主->管理员->群成员
            Collections.sort(pList, new Comparator<ChatGroupMember>() {
                @Override
                public int compare(ChatGroupMember c1, ChatGroupMember c2) {
                    // A larger role ordinal sorts first. Within one role, rows with the same first
                    // letter compare by display name. Otherwise "#" goes after every other letter
                    // and the remaining letters compare as strings, so for letters "B" and "#" the
                    // "B" row comes first.
                    int result = -1;
                    int r1 = c1.role.ordinal();
                    int r2 = c2.role.ordinal();
                    if (r1 != r2) {
                        if (r1 < r2) {
                            result = 1;
                        }
                    } else {
                        // 若拼音首字母相同，则使用展示的名称进行比较
                        if (c1.firstLetter.equals(c2.firstLetter)) {
                            result = c1.getNameN18i().compareTo(c2.getNameN18i());
                        } else {
                            if (c1.firstLetter.equals("#")) {
                                result = 1;
                            } else if (c2.firstLetter.equals("#")) {
                                result = -1;
                            } else {
                                result = c1.firstLetter.compareTo(c2.firstLetter);
                            }
                        }
                    }
                    return result;
                }
            });
            Log.e("===", "====after sort=========");
            for (ChatGroupMember m : pList) {
                Log.e("===", m.firstLetter + "," + m.getNameN18i() + "," + m.role.name());
            }
        }
        // With excludeDepartment the department section is left empty. That also means no
        // department header is added below.
        if (excludeDepartment) {
            dList = new ArrayList<ChatGroupMember>();
        } else {
            for (ChatGroupMember m : memberList) {
                if (m.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
                    dList.add(m);
                }
            }
        }
        // The department header is added only when there is at least one department, but the
        // person header below is added even when pList is empty.
        if (dList.size() != 0) {
            ChatGroupMember fakeMember = new ChatGroupMember();
            fakeMember.groupID = -9999;
            fakeMember.name = context.getResources().getString(R.string.m02_group_detail_catelog_title1);
            sortedList.add(fakeMember);
        }
        sortedList.addAll(dList);
        //插入fakeMember标记 分隔符
        ChatGroupMember fakeMember = new ChatGroupMember();
        fakeMember.groupID = -9999;
        fakeMember.name = context.getResources().getString(R.string.m02_group_detail_catelog_title2);
        sortedList.add(fakeMember);
        sortedList.addAll(pList);
        return sortedList;
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Header rows ignore clicks.
            ChatGroupMember member = (ChatGroupMember) adaptor.getItem(position);
            if (member.groupID == -9999) {
                //分类
                return;
            }
            // The && binds first, so detail screens open in mode 0, or in mode 1 while searching.
            // Mode 2, and mode 1 outside search, toggle selection instead; for example chooseMode
            // 1 with isSearch true opens the detail screen.
            if (chooseMode == 0 || isSearch && chooseMode != 2) {
                if (member.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
                    Intent intent = new Intent(context, ShowDeptActivity.class);
                    intent.putExtra("init_deptId", member.memberID);
                    startActivity(intent);
                } else if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                    Intent intent = new Intent(context, ShowPersonDetailActivity.class);
                    intent.putExtra("userID", member.memberID);
                    // Started for a result so that onActivityResult can leave search mode and
                    // rebuild the full list on return.
                    startActivityForResult(intent, GO_TO_CONTACTS);
                }
            } else {
                // Rows refused by memberCanCheck do nothing on click. Otherwise the current
                // membership is inverted and passed to onChooseMember.
                if (memberCanCheck(member)) {
                    boolean check = false;

                    if (member.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
                        check = selectedDeptList.contains(member);
                    } else if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                        check = selectedPersonList.contains(member);
                    }
                    onChooseMember(member, !check);
                }
            }
        }
    };

    /**
     * Adapter over a list that mixes header rows (groupID -9999) and member rows. It reports them
     * as two view types so recycled views are never shared between the two layouts.
     */
    class MemberAdaptor extends BaseAdapter implements SectionIndexer {

        List<ChatGroupMember> infoList;

        public MemberAdaptor(List<ChatGroupMember> infoList) {
            this.infoList = infoList;
        }

        /**
         * Swaps in a new list without creating a new adapter. The broadcast receiver uses this.
         */
        public void setDatas(List<ChatGroupMember> infoList) {
            this.infoList = infoList;
            notifyDataSetChanged();
        }

        public void refreshContactorIcon() {
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            ChatGroupMember member = infoList.get(position);
            if (member.groupID == -9999) {
                // Type 0 is a header and type 1 a member row. getViewTypeCount must stay 2 to
                // match.
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getCount() {
            return infoList.size();
        }

        @Override
        public Object getItem(int position) {
            return infoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ChatGroupMember member = infoList.get(position);
            if (member.groupID == -9999) {
                // While searching, headers use a layout without a label, so no text is set on
                // them.
                if (isSearch) {
                    if (convertView == null) {
                        convertView = View.inflate(context, R.layout.m02_category_item_fake, null);
                    }
                } else {
                    if (convertView == null) {
                        convertView = View.inflate(context, R.layout.m02_category_item, null);
                    }
                    TextView indexName = (TextView) convertView.findViewById(R.id.index_name);
                    indexName.setText(member.getNameN18i());
                }
            } else {

                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.im_groupmemberdetail_listitem, null);
                }
                ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
                TextView displayName = (TextView) convertView.findViewById(R.id.name);
                ImageView icon_role = (ImageView) convertView.findViewById(R.id.person_role);
                ImageView chat_role = (ImageView) convertView.findViewById(R.id.chat_icon);
                LinearLayout content = (LinearLayout) convertView.findViewById(R.id.content);

                if (member.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
                    // The icon drawable is rebuilt on every bind, so icon changes appear after
                    // notifyDataSetChanged without further state.
                    icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getDeptIcon()));
                } else {
                    String name = member.getNameN18i();
                    icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(member.memberID, name)));
                }
                displayName.setText(member.getName_i18n().value());
                LinearLayout titleLine = (LinearLayout) convertView.findViewById(R.id.index_line);
                TextView indexName = (TextView) convertView.findViewById(R.id.index_name);
                indexName.setText(member.firstLetter);
                // The letter index line is hidden by default. It is shown only above a USER-role
                // person whose predecessor is not USER or has a different first letter
                // (case-insensitive). Row 0 never shows it, and it is kept hidden during search.
                titleLine.setVisibility(View.GONE);
                if (position >= 1) {
                    if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON && member.role == ChatGroupMember.ChatGroupMemberRole.USER) {
                        ChatGroupMember preMember = infoList.get(position - 1);
                        if (preMember.role != ChatGroupMember.ChatGroupMemberRole.USER || !member.firstLetter.equalsIgnoreCase(preMember.firstLetter)) {
                            if (isSearch) {
                                titleLine.setVisibility(View.GONE);
                            } else {
                                titleLine.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // Only browse-mode search shows the direct-chat button. It is hidden when the
                // listed person's userLevel is greater than the current user's, and shown when
                // either person cannot be looked up.
                if (isSearch && ChatGroupMemberListActivity.this.chooseMode == 0) {

                    PersonInfo person = ContactModule.getInstance().getPerson(member.memberID);
                    PersonInfo currUser = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
                    if (person != null && currUser != null && person.userLevel > currUser.userLevel) {
                        chat_role.setVisibility(View.GONE);
                    } else {
                        chat_role.setVisibility(View.VISIBLE);
                    }
                    icon_role.setVisibility(View.GONE);
                    chat_role.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            // Opens or creates a P2P session for this member. GO_TO_CHAT makes the
                            // return skip the next selection reload.
                            ChatSession chatsession = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, member.memberID, member.getNameN18i(), false);
                            Intent intent = new Intent(ChatGroupMemberListActivity.this, KKChatMessageActivity.class);
                            intent.putExtra("sessionID", chatsession.localSessionId);
                            intent.putExtra("fromContact", true);
                            intent.putExtra("isfromsearch_backhome_mode", true);
                            startActivityForResult(intent, GO_TO_CHAT);
                        }
                    });
                } else {
                    // Outside browse-mode search only role badges are shown. An owner or admin
                    // badge appears for PERSON rows with that role.
                    chat_role.setVisibility(View.GONE);
                    icon_role.setVisibility(View.GONE);
                    if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON && member.role == ChatGroupMember.ChatGroupMemberRole.OWNER) {
                        icon_role.setImageResource(R.drawable.icon_role_owner);
                        icon_role.setVisibility(View.VISIBLE);
                    }
                    if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON && member.role == ChatGroupMember.ChatGroupMemberRole.ADMIN) {
                        icon_role.setImageResource(R.drawable.icon_role_admin);
                        icon_role.setVisibility(View.VISIBLE);
                    }
                }
                CheckBox mCheckBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                if (chooseMode == 0) {
                    mCheckBox.setVisibility(View.GONE);
                } else {
                    mCheckBox.setVisibility(View.VISIBLE);
                    // The old listener is removed before setChecked. Otherwise, on a recycled
                    // view, setting the state would fire the previous row's listener and change
                    // that member's selection.
                    mCheckBox.setOnCheckedChangeListener(null);
                    // Rows that cannot be chosen are shown checked, disabled and translucent. No
                    // listener is attached to them.
                    if (!memberCanCheck(member)) {
                        mCheckBox.setEnabled(false);
                        mCheckBox.setChecked(true);
                        mCheckBox.setAlpha(0.4f);
                    } else {
                        mCheckBox.setEnabled(true);
                        mCheckBox.setAlpha(1f);
                        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onChooseMember(member, isChecked);

                            }
                        });
                        mCheckBox.setChecked(memberIsCheck(member));
                    }
                }

                // Sizes are reapplied on every bind, because recycled views may carry sizes from
                // an earlier bind.
                BaseRefreshStrategy textSizeStrategy = new TextSizeStrategy(17);
                textSizeStrategy.refreshSelf(displayName);
                new ImageSizeStrategy(46).refreshSelf(icon);
                new LayoutSizeStrategy(0, 65, 67, 69).refreshSelf(content);

            }
            return convertView;
        }

        @Override
        public Object[] getSections() {
            // No section list is provided. getPositionForSection treats its argument as a
            // character code instead of an index into sections.
            return null;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Returns the first person row whose first letter, upper-cased in the default locale,
            // starts with that character. Headers, departments and empty letters are skipped, and
            // -1 means no row matched. For example, 67 ('C') finds the first person whose letter
            // starts with c or C.
            for (int i = 0; i < infoList.size(); i++) {
                ChatGroupMember info = infoList.get(i);
                String l = info.firstLetter;
                if (info.groupID == -9999) {
                    continue;
                }
                if (info.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
                    continue;
                }
                if (TextUtils.isEmpty(l)) {
                    continue;
                }
                char firstChar = l.toUpperCase(Locale.getDefault()).charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Every position reports section 1. The letter lookup goes only through
            // getPositionForSection.
            return 1;
        }

    }


    /**
     * Lets outside code, such as a SelectCallback holding this activity, close the screen.
     */
    public void notifyClose() {
        finish();
    }

    /**
     * Both watched actions rebuild the rows from getData and push them into the current adapter.
     */
    public class GroupMemberReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cn.com.cyrotor.learning.eweixin.contactorIconChange".equals(intent.getAction())) {
                List<ChatGroupMember> memberList = getData();
                adaptor.setDatas(memberList);
            } else if ("cn.com.cyrotor.learning.contactorSyncFinish".equals(intent.getAction())) {
                List<ChatGroupMember> memberList = getData();
                adaptor.setDatas(memberList);
            }
        }

    }

    @Override
    protected void onDestroy() {
        Log.e("==", "ChatGroupMemberListActivity.onDestroy()");
        super.onDestroy();
        // Unregisters the receiver from childOnCreate and detaches the letter overlay from the
        // window manager, which this activity added directly.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (mDialogText.getParent() != null)
            mWindowManager.removeViewImmediate(mDialogText);
    }

    /**
     * 将联系人数据转换为群建员数据
     *
     * @param list
     * @return
     */
    private List<ChatGroupMember> convertPersonToMemberBean(List<ChatGroupPerson> list) {
        // Copies the person fields onto new PERSON members. The first letter comes from the i18n
        // value, and the role and localized name are carried over.
        List<ChatGroupMember> mList = new ArrayList<ChatGroupMember>();
        for (ChatGroupPerson person : list) {
            ChatGroupMember member = new ChatGroupMember();
            member.groupID = person.getGroupId();
            member.memberID = person.getPersonId();
            member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
            member.name = person.getName();
            member.firstLetter = person.getFirstLetter_i18n().value();
            member.role = person.getRole();
            member.setName_i18n(person.getName_i18n());
            mList.add(member);
        }
        return mList;
    }

    /**
     * Makes the list fill its container and hides the select-all line. Row handling in the adapter
     * also switches on isSearch.
     */
    void startSearch() {
        isSearch = true;
        search_layout.setBackgroundColor(getResources().getColor(R.color.black_30));
        ViewGroup.LayoutParams params = memberListView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        memberListView.setLayoutParams(params);
        ll_select_all.setVisibility(View.GONE);
    }

    /**
     * showChooseView restores the selection bars for the current mode. In mode 2 that also
     * recounts the selection.
     */
    void endSearch() {
        isSearch = false;
        search_layout.setBackgroundColor(getResources().getColor(R.color.bg_write_color));
        ViewGroup.LayoutParams params = memberListView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        memberListView.setLayoutParams(params);
        showChooseView();

    }

    /**
     * The selection lists are created here. onResume, onItemClick and the checkbox listeners all
     * use them, so this must run from childOnCreate before them.
     */
    private void initSelectView() {

        selectedPersonList = new ArrayList<ChatGroupMember>();
        selectedDeptList = new ArrayList<ChatGroupMember>();
        ll_select_all = (LinearLayout) findViewById(R.id.select_all_line);
        ll_select_info = (LinearLayout) findViewById(R.id.selectd_info);
        rl_at_all = (RelativeLayout) findViewById(R.id.select_at_all_rl);
        tv_select_hint = (TextView) findViewById(R.id.select_hint);
        tv_person_count = (TextView) findViewById(R.id.person_count);
        tv_dept_count = (TextView) findViewById(R.id.dept_count);
        allSelectCB = (CheckBox) findViewById(R.id.select_all_cb);

        // The at-all row appears only for an owner or admin in mode 2 with the at-all extra.
        if (isOpenAtallUI()) {
            rl_at_all.setVisibility(View.VISIBLE);
            // 全体成员作为一个单独的人加入到selectedPersonList中回传并显示到选中详情
            rl_at_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking all members replaces the person selection with a single synthetic
                    // member, id -1, with names in three languages. It then completes at once;
                    // departments already selected stay in their list.
                    ChatGroupMember atAllFakeMember = new ChatGroupMember();
                    atAllFakeMember.memberID = -1;
                    atAllFakeMember.setName_i18n(String_i18n.newN18("全体成员", "All", "全体成员"));
                    selectedPersonList.clear();
                    selectedPersonList.add(atAllFakeMember);
                    onSelectComplete();
                }
            });
        }
        initSearchFunction();
        showChooseView();

        allSelectCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A non-null tag marks a change made by refreshSelectdArea. The listener clears
                // the tag and skips, so only user changes run onChooseAllMember.
                if (buttonView.getTag() != null) {
                    buttonView.setTag(null);
                } else {
                    onChooseAllMember();
                }
            }
        });
        LinearLayout selectd_count = (LinearLayout) findViewById(R.id.selectd_count);
        selectd_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                goSelectedDetail();
            }
        });

        // This is the same view as ll_select_all. Tapping anywhere on the line flips the checkbox,
        // which reaches onChooseAllMember through the listener above.
        LinearLayout allSelectLine = (LinearLayout) findViewById(R.id.select_all_line);
        if (is_at_all) {
            allSelectLine.setVisibility(View.GONE);
        }
        allSelectLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                allSelectCB.setChecked(!allSelectCB.isChecked());

            }
        });
        TextView tv_select_complete = (TextView) findViewById(R.id.select_complete_text);
        tv_select_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completing does nothing when both lists are empty or no SelectCallback is
                // registered.
                onSelectComplete();
            }
        });
    }

    private boolean isOpenAtallUI() {
        // Combines owner or admin rights, mode 2 and the at-all extra. The rights checks query the
        // group's persons twice per call.
        return (hasAdminPower() || hasOwnerPower()) && (chooseMode == 2) && is_at_all;
    }


    private void showChooseView() {
        if (chooseMode == 0) {
            ll_select_all.setVisibility(View.GONE);
            ll_select_info.setVisibility(View.GONE);
        } else if (chooseMode == 1) {
            ll_select_all.setVisibility(View.GONE);
            ll_select_info.setVisibility(View.VISIBLE);
            tv_select_hint.setText(getResources().getString(R.string.m02_group_select_mode_single));
        } else if (chooseMode == 2) {
            ll_select_all.setVisibility(View.VISIBLE);
            ll_select_info.setVisibility(View.VISIBLE);
            // The select-all hint view is looked up only in mode 2. refreshSelectdArea uses it
            // only in that mode too.
            tv_select_all_hint = (TextView) findViewById(R.id.select_all_tv);
            refreshSelectdArea();
        }

    }

    private void initSearchFunction() {
        cancelButton = (Button) findViewById(R.id.button_cancel);

        shadowLayer = (LinearLayout) findViewById(R.id.shadowLayer);

        noResultText = (TextView) findViewById(R.id.no_result);

        titleBar = (LinearLayout) findViewById(R.id.title_layout);

        searchText = (EditText) findViewById(com.elnovex.eink.R.id.edit_text);

        search_divider = (TextView) findViewById(R.id.search_divider);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) search_divider.getLayoutParams();
        // The divider's height is set to the status bar height; it is made visible only while
        // searching.
        p.height = AndroidUtil.getStatusBarHeight(context);
        search_divider.setLayoutParams(p);
        search_layout = (FrameLayout) findViewById(R.id.member_list_layout);


        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {


            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                // Gaining focus enters search mode and hides the title and at-all row. Losing
                // focus reverses this and shows the at-all row again only if isOpenAtallUI still
                // holds.
                if (hasFocus) {
                    titleBar.setVisibility(View.GONE);
                    shadowLayer.setVisibility(View.VISIBLE);
                    search_divider.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                    rl_at_all.setVisibility(View.GONE);
                    startSearch();
                } else {
                    endSearch();
                    titleBar.setVisibility(View.VISIBLE);
                    shadowLayer.setVisibility(View.GONE);
                    search_divider.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    if (isOpenAtallUI()) {
                        rl_at_all.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                String str = s.toString();
                // An empty query shows the shadow and side bar but does not put the full list
                // back. Only cancelBtnAction rebuilds it from getData.
                if ("".equals(str)) {
                    shadowLayer.setVisibility(View.VISIBLE);
                    search_divider.setVisibility(View.VISIBLE);
                    sideBar.setVisibility(View.VISIBLE);
                    noResultText.setVisibility(View.GONE);
                } else {
                    List<ChatGroupMember> filterMemberList = new ArrayList<ChatGroupMember>();
                    // The search source follows the same expandDepartment choice as getData,
                    // either flat persons or group members.
                    if (expandDepartment) {
                        List<ChatGroupPerson> pList = ChatGroupModule.getInstance().searchChatGroupMember(groupId, str);
                        filterMemberList = convertPersonToMemberBean(pList);
                    } else {
                        filterMemberList = ChatGroupModule.getInstance().getChatGroupMemberForSearch(groupId, str);
                    }
                    // A new adapter is installed per keystroke. From then on selection counts and
                    // select-all work only on these filtered rows.
                    adaptor = new MemberAdaptor(filterMemberList);
                    memberListView.setAdapter(adaptor);
                    shadowLayer.setVisibility(View.GONE);
                    sideBar.setVisibility(View.GONE);
                    if (filterMemberList.size() == 0) {
                        noResultText.setVisibility(View.VISIBLE);

                        noResultText.setText(getResources().getString(R.string.m03_search_at_result_nothing));


                    } else {
                        noResultText.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard's search key the keyboard is hidden and the list is invalidated
                // on the next UI pass. The key event is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    memberListView.post(new Thread() {
                        @Override
                        public void run() {
                            adaptor.notifyDataSetInvalidated();
                        }
                    });
                    return true;
                }
                return false;
            }
        });
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                cancelBtnAction();
            }
        });

        // Tapping the shadow hides it and clears focus. Clearing focus triggers the focus listener
        // above, which ends search.
        shadowLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                search_divider.setVisibility(View.GONE);
                shadowLayer.setVisibility(View.GONE);
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                searchText.clearFocus();
            }
        });
    }

    private void cancelBtnAction() {
        // Clearing the text fires onTextChanged with an empty string. The calls after it then hide
        // the shadow and divider it just showed.
        searchText.setText("");
        // Rebuilds the full, unfiltered rows with headers. Selection and select-all then work over
        // the whole group again.
        adaptor = new MemberAdaptor(getData());
        memberListView.setAdapter(adaptor);

        memberListView.setOnItemClickListener(null);
        memberListView.setOnItemClickListener(onItemClickListener);

        sideBar.setVisibility(View.VISIBLE);
        noResultText.setVisibility(View.GONE);
        shadowLayer.setVisibility(View.GONE);
        search_divider.setVisibility(View.GONE);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        searchText.clearFocus();
        titleBar.setVisibility(View.VISIBLE);
        // Called directly as well as through the focus listener, so search ends even when the
        // field had no focus to lose.
        endSearch();
    }

    /**
     * 刷新选择区域的显示数字
     */
    private void refreshSelectdArea() {
        // Counts the checkable non-header rows of the current adapter and compares that with the
        // selected total. For example, 5 checkable rows with 3 persons and 2 departments selected
        // gives isChooseAll true. With no rows and nothing selected, 0 equals 0 and it is also
        // true.
        if (chooseMode == 2) {
            int all_count = 0;
            for (ChatGroupMember member : adaptor.infoList) {
                if (member.groupID != -9999) {
                    if (memberCanCheck(member)) {
                        all_count++;
                    }
                }
            }

            int person = selectedPersonList.size();
            int dept = selectedDeptList.size();
            Log.e("===", "refreshSelectdArea:" + all_count + "," + person + "," + dept);
            if (person + dept == all_count) {
                isChooseAll = true;
            } else {
                isChooseAll = false;
            }

            if (isChooseAll) {
                tv_select_all_hint.setText(getResources().getString(R.string.m03_select_none));
            } else {
                tv_select_all_hint.setText(getResources().getString(R.string.m03_select_all));
            }
            // The checkbox is set only when it differs. setChecked with an unchanged state does
            // not call the listener, so a tag set then would never be cleared.
            if (allSelectCB.isChecked() != isChooseAll) {
                allSelectCB.setTag(new Object());
                allSelectCB.setChecked(isChooseAll);
            }
            tv_person_count.setText(String.valueOf(person) + getResources().getString(R.string.m02_create_group_select_p_hint));
            tv_dept_count.setText(String.valueOf(dept) + getResources().getString(R.string.m02_create_group_select_d_hint));
            // The department counter is hidden while no department is selected.
            tv_dept_count.setVisibility(dept==0?View.GONE:View.VISIBLE);
        }
    }

    /**
     * 跳转到已选人员列表
     */
    private void goSelectedDetail() {
        // Only acts in mode 2 with a non-empty selection. It hands the combined list to ChooseUtil
        // and sets needLoadChooseData, so the next onResume replaces both lists with whatever
        // ChooseUtil holds then.
        if (chooseMode==2&&(selectedDeptList.size() > 0 || selectedPersonList.size() > 0)) {
            ArrayList<ChatGroupMember> allSelected = new ArrayList<ChatGroupMember>();
            allSelected.addAll(selectedDeptList);
            allSelected.addAll(selectedPersonList);
            ChooseUtil.getInstance().clearChooseInitData();
            ChooseUtil.getInstance().setChooseInitData(allSelected, false);
            needLoadChooseData = true;
            Intent intent = new Intent(this, SelectedDetailActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 完成选择
     */
    private void onSelectComplete() {
        // The activity's own lists are passed to the callback, not copies, along with
        // callbackFlag.
        if (selectedDeptList.size() != 0 || selectedPersonList.size() != 0) {
            if (callbackID != null) {
                Object callbackObj = CallbackCenter.getInstance().getCallback(callbackID);
                if (callbackObj != null && callbackObj instanceof SelectCallback) {
                    SelectCallback callback = (SelectCallback) callbackObj;
                    callback.onChooseResult(this, callbackFlag, selectedDeptList, selectedPersonList);
                }
            }
        }
    }

    /**
     * 选择成员
     * @param member
     * @param isChoose
     */
    private void onChooseMember(ChatGroupMember member, boolean isChoose){
        Log.e("===","onChooseMember("+member.name+","+isChoose+")");
        // Returns early when the member is already in the requested state. Membership is tested
        // with List.contains, which relies on ChatGroupMember's equals.
        if((member.type==ChatGroupMember.ChatGroupMemberType.DEPARTMENT&&selectedDeptList.contains(member)==isChoose)
                ||(member.type==ChatGroupMember.ChatGroupMemberType.PERSON&&selectedPersonList.contains(member)==isChoose))
            return;
        if(isChoose){
            // In single-choice mode both lists are emptied before the add, so at most one row
            // stays selected.
            if(chooseMode == 1){
                selectedPersonList.clear();
                selectedDeptList.clear();
            }
            // Any type other than DEPARTMENT is stored as a person.
            if(member.type== ChatGroupMember.ChatGroupMemberType.DEPARTMENT){
                selectedDeptList.add(member);
            }else{
                selectedPersonList.add(member);
            }
        }else{
            if(member.type== ChatGroupMember.ChatGroupMemberType.DEPARTMENT){
                selectedDeptList.remove(member);
            }else{
                selectedPersonList.remove(member);
            }
        }
        // Recounts for the select-all state and redraws so every checkbox rebinds to the new
        // selection.
        refreshSelectdArea();
        adaptor.notifyDataSetChanged();
    }

    /**
     * 全选
     */
    private void onChooseAllMember(){
        Log.e("===","onChooseAllMember("+isChooseAll+")");
        // Both lists are always emptied first. When isChooseAll was already true, nothing is added
        // back, so the tap acts as select-none.
        selectedPersonList.clear();
        selectedDeptList.clear();
        // 添加所有成员
        if(!isChooseAll){
            for (ChatGroupMember member : adaptor.infoList) {
                // Adds every non-header row that memberCanCheck allows, from the current adapter
                // only; during search that means only the filtered rows.
                if (member.groupID != -9999&&memberCanCheck(member)) {
                    if(member.type== ChatGroupMember.ChatGroupMemberType.DEPARTMENT){
                        selectedDeptList.add(member);
                    }else{
                        selectedPersonList.add(member);
                    }
                }
            }
        }
        refreshSelectdArea();
        adaptor.notifyDataSetChanged();
    }

    /**
     * 该成员能否选择
     * @param member
     * @return true 可选
     */
    private boolean memberCanCheck(ChatGroupMember member) {
        // Owner and admin rows can be blocked by launch extras, and any row in stickList is
        // blocked. The role checks apply to department rows as well.
        if(member.role== ChatGroupMember.ChatGroupMemberRole.OWNER&&!canChooseOwner)
            return false;
        if(member.role==ChatGroupMember.ChatGroupMemberRole.ADMIN&&!canChooseAdmin)
            return false;
        if(stickList!=null&&stickList.contains(member))
            return false;
        return true;
    }

    private boolean memberIsCheck(ChatGroupMember member){
        // Non-PERSON members are looked up in the department list, matching how onChooseMember
        // stores them.
        if(member.type== ChatGroupMember.ChatGroupMemberType.PERSON){
            return selectedPersonList.contains(member);
        }else{
            return selectedDeptList.contains(member);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs before the onResume that follows, so setting notNeedRefresh here
        // makes that onResume skip the reload.
        if (requestCode == GO_TO_CHAT) {
            notNeedRefresh = true;
        } else if (requestCode == GO_TO_CONTACTS) {
            notNeedRefresh = true;
            // After contact detail, search is also ended and the full list rebuilt.
            cancelBtnAction();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after creation and the resume after the selected-detail screen replace
        // both selection lists with ChooseUtil's list. That list is then cleared, so it is applied
        // only once.
        if (notNeedRefresh) {
            // The skip flag is consumed here, so only one resume is skipped.
            notNeedRefresh = false;
        } else if (needLoadChooseData) {
            needLoadChooseData = false;
            ArrayList<ChatGroupMember> selectedList = ChooseUtil.getInstance().getSelectList();
            selectedDeptList.clear();
            selectedPersonList.clear();
            for (ChatGroupMember m : selectedList) {
                if (m.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
                    selectedDeptList.add(m);
                } else if (m.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                    selectedPersonList.add(m);
                }
            }
            ChooseUtil.getInstance().clearChooseInitData();
            refreshSelectdArea();
            adaptor.notifyDataSetChanged();
        }
    }

    /**
     * Receives the selection from onSelectComplete along with the activity and callbackFlag. It
     * must be registered in CallbackCenter under the id passed as EXTRA_CALLBACK_ID.
     */
    public interface SelectCallback {
        void onChooseResult(ChatGroupMemberListActivity activity, String flag, List<ChatGroupMember> deptList, List<ChatGroupMember> personList);
    }
}
