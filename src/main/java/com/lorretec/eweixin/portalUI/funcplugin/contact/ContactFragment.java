/*
 * Builds the contacts tab: a list whose top rows are synthetic entries (department root, the
 * user's departments, groups, discussions, public accounts and a fold toggle), followed by the
 * user's favorite persons when the list is unfolded. initCustomView inflates the layout, wires the
 * search, menu, robot and side-bar controls, then initContactorList picks folded or unfolded data
 * for a FavoritePersonAdaptor. Receivers registered in addNesseryEventListener and
 * onInstanceCreate turn sync, icon-change, robot-icon and group-notify broadcasts into messages
 * for two main-thread handlers, which rebuild the list, reload icons or toggle the red dot. A
 * floating letter overlay is added to the WindowManager for the SideBar and removed again in
 * onDestroy. The shared fields isFold, isInSearchUI and foldSortedInfo decide what each refresh
 * shows.
 */
package com.lorretec.eweixin.portalUI.funcplugin.contact;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.UiUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.notify.GroupNotifyModule;
import com.lorretec.eweixin.portal.robot.RobotModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.chatGroup.ChatGroupListActivity;
import com.lorretec.eweixin.portalUI.contact.CheckBoxCallback;
import com.lorretec.eweixin.portalUI.contact.MyAllDepartmentActivity;
import com.lorretec.eweixin.portalUI.contact.ShowDeptActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.contact.SideBar;
import com.lorretec.eweixin.portalUI.publicservice.ShowPublicServActivity;
import com.lorretec.eweixin.portalUI.search.SearchMultiActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingActivity;
import com.lorretec.eweixin.portalUI.utils.CenterMenu;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUI.utils.topmenu.TopFullMenuPopwindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ContactFragment  extends BaseFragment  {
    
    /**
     * Negative userID values mark synthetic rows that are not persons; itemClickListener
     * dispatches on these values, and the long-click menu ignores every row whose userID is below
     * zero.
     */
    public static final int    ACTION_DEPT_ROOT    = -1 ;
    public static final int    ACTION_MY_DEPT      = -2 ;          // 显示我的部门详情
    public static final int    ACTION_SUB_MY_DEPT  = -3 ;          // 显示子部门
    public static final int    ACTION_GROUP        = -4 ;          // 群组
    public static final int    ACTION_DISCUSS      = -5 ;          // 讨论组
    /**
     * Intent extra key read by ChatGroupListActivity; its value is ChatGroupType.GROUP or
     * ChatGroupType.DISCUSS, depending on which row was clicked.
     */
    public static final String EXTRA_GROUP_TYPE = "group_type" ;
    public static final int    ACTION_PUBLIC_SRC   = -6 ;
    /**
     * Clicking the FAVORIT_PERSON_FLAG row toggles isFold; clicking a NO_CONTACT_FLAG row does
     * nothing.
     */
    public static final int    FAVORIT_PERSON_FLAG = -122 ;
    public static final int    NO_CONTACT_FLAG     = -121 ;        // 无联系人项
    /**
     * When true, only the synthetic rows are shown and favorite persons are hidden; it starts
     * false, so the first list built is the unfolded one.
     */
    private boolean isFold ;
    /**
     * Replaced by every call to getDefaultContactorsList; the fold toggle shows this list directly
     * instead of rebuilding it.
     */
    private List<PersonInfo> foldSortedInfo ;
    private ContactFragment.InnerLocalReceiver innerLocalReceiver;
    private WindowManager mWindowManager;
    private InnerReceiver receiver ;

    /**
     * Message codes for handler; REFRESH_RED_ICON is handled only by redPointHandler, and the
     * codes must stay distinct because handleMessage matches on them.
     */
    public static final int    FEQUENT_CONTACTOR_CHANGE  = 10001 ;
    public static final int    REFRESH_PERSON_CONTENT    = 10002 ;
    public static final int    REFRESH_CONTACTOR_ICON    = 10003 ;
    public static final int    HANDLE_EVENT_CREATE_DISCUSS = 10004 ;
    protected static final int REMOVE_FEQUENT_CONTACTOR   = 10017 ;
    protected static final int SEARCH_PERSON_RESULT       = 10010 ;
    public static final int HANDLE_EVENT_SYNC_SINGLE_PUBLIC_SRV_FINISH = 10018 ;
    public static final int REFRESH_CURR_ICON                   = 10019 ;
    public static final int REFRESH_ROBOT_ICON                  = 10020 ;
    public static final int REFRESH_RED_ICON                    = 10021 ;



    LinearLayout loadingFrame ;
    private LinearLayout titleBar, contactsLayout;
    private LinearLayout shadowLayer;
    private LinearLayout footer;
    private LinearLayout contentLayout;
    private boolean photo_meeting_limit;
    /* 顶部搜索框 */
    private EditText searchText;
    private Button cancalSearchButton;
    private ListView contactorListView;
    private FavoritePersonAdaptor contactorAdaptor;
    private ImageView robotBtn, robotBtn1;
    private RelativeLayout searchBtn;
    private TextView noResultText;
    /* 在字母表中显示当前选中对象 */
    private TextView mDialogText;
    private SideBar sideBar;
    private AdapterView.OnItemLongClickListener itemLongClickListener;
    private boolean isInSearchUI;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemClickListener searchItemClickListener;
    private SearchResultAdaptor searchAdaptor;
    private GroupNotifyReceiver groupNotifyReceiver;
    private TextView kkState;
    // 设置
    ImageView settingIcon ;


    /**
     * Called from the search result adaptor: it resets the search UI with the same steps as the
     * cancel button, then opens the detail screen for the chosen member's ID.
     */
    CheckBoxCallback checkBoxCallback = new CheckBoxCallback() {
        @Override
        public void onCheckedChanged(ChatGroupMember person, boolean isChecked) {
            searchText.setText("");
            contactorListView.setAdapter(contactorAdaptor);
            contactorListView.setOnItemClickListener(null);
            contactorListView.setOnItemClickListener(itemClickListener);
            sideBar.setVisibility(View.VISIBLE);
            noResultText.setVisibility(View.GONE);
            shadowLayer.setVisibility(View.GONE);
            HideKeyboard(searchText);
            searchText.clearFocus();
            isInSearchUI = false;

            Intent intent = new Intent(context, ShowPersonDetailActivity.class);
            intent.putExtra("userID", person.memberID);
            startActivity(intent);
        }
    };

    /**
     * Counts every adaptor row, synthetic rows included. With no departments and no favorites the
     * list has 5 rows (root, group, discussion, public, toggle), so the footer shows unless a
     * search is active; one favorite makes 6 rows and hides it.
     */
    public void checkNoFavorite() {
        if (contactorAdaptor.infoList.size() > 5) {
            footer.setVisibility(View.GONE);

        } else {
            if(isInSearchUI){
                footer.setVisibility(View.GONE);
            } else {
                footer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds the whole view tree and every listener on each call, and returns the inflated root
     * layout.
     */
    @Override
    public View initCustomView(){
        initContactView();

        return contactsLayout;
    }

    @Override
    public Handler.Callback getUIHandlerCallBack(){
        // Returning null gives the base class no extra callback; this fragment does its UI updates
        // through its own handler and redPointHandler fields.
        return null;
    }

    /**
     * Sync, icon and version actions are system broadcasts registered on context, while the
     * robot-icon action is registered on the local broadcast manager; removeNesseryEventListener
     * must undo both.
     */
    @Override
    public void addNesseryEventListener(){
        receiver = new InnerReceiver() ;
        IntentFilter filter = new IntentFilter() ;
        filter.addAction("cn.com.cyrotor.learning.fequentContactorSyncFinish") ;
        filter.addAction("cn.com.cyrotor.learning.contactorSyncFinish") ;
        filter.addAction("cn.com.cyrotor.learning.onlyfequentContactorChange") ;
        filter.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange") ;
        filter.addAction("cn.com.cyrotor.learning.easymi.clientNewVersion") ;
        context.registerReceiver(receiver, filter) ;

        innerLocalReceiver = new ContactFragment.InnerLocalReceiver() ;
        IntentFilter filter1  = new IntentFilter() ;
        filter1.addAction("kk.send_roboticon_download_finish") ;
        localBroadcastManager.registerReceiver(innerLocalReceiver, filter1) ;
    }

    @Override
    public void removeNesseryEventListener(){
        // The null checks skip receivers that were never created; groupNotifyReceiver is
        // registered in onInstanceCreate but is unregistered here as well.
        if (null != receiver){
            context.unregisterReceiver(receiver) ;
        }
        if (null != innerLocalReceiver){
            localBroadcastManager.unregisterReceiver(innerLocalReceiver) ;
        }
        if (null != groupNotifyReceiver){
            context.unregisterReceiver(groupNotifyReceiver) ;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // searchText is read without a null check, so initCustomView must have run before
        // onResume.
        String keyword = searchText.getText().toString();

        // 刷新新消息红点
        GroupNotifyModule.getInstance().getRedPoint();

        // The list is rebuilt only when the search box is empty and the adaptor exists, so a typed
        // keyword keeps the current rows.
        if ("".equals(keyword) && contactorAdaptor != null) {
            // The unfolded list is always built first and then replaced when folded; both paths
            // call getDefaultContactorsList, so foldSortedInfo is refreshed either way.
            List<PersonInfo> infoList = getSortedFequentContactors();
            if ( isFold )
            {
                infoList = getDefaultContactorsList();
            }
            contactorAdaptor.setDatas(infoList) ;
        }
    }

    @Override
    public void onDestroy() {
        // The overlay belongs to the WindowManager, not to this fragment's view tree, so it must
        // be removed explicitly; checking getParent avoids removing a view that is not attached.
        if (mDialogText != null && mDialogText.getParent() != null) {
            mWindowManager.removeViewImmediate(mDialogText);
        }
        super.onDestroy();
    }

    private void initContactView() {
        this.photo_meeting_limit = UserSettingModule.getInstance().getPersonPhonteMeetingLimit();
        this.contactsLayout = ( LinearLayout )View.inflate(context,
                R.layout.contact_fragment, null);
        loadingFrame = (LinearLayout)contactsLayout.findViewById(R.id.loading_frame) ;
        titleBar = (LinearLayout) contactsLayout.findViewById(R.id.main_title_bar);

        // 主内容区域
        contentLayout = (LinearLayout) contactsLayout.findViewById(R.id.ll_content) ;
        // Tapping empty space in the content area hides the soft keyboard.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideKeyboard(v) ;
            }
        });

        this.contactorListView = (ListView) contactsLayout
                .findViewById(R.id.contactor_list);
        this.shadowLayer = (LinearLayout) contactsLayout.findViewById(R.id.shadowLayer);


        this.searchText = (EditText) contactsLayout.findViewById(com.elnovex.eink.R.id.edit_text);
        this.searchBtn = (RelativeLayout) contactsLayout.findViewById(R.id.search_btn);
        this.cancalSearchButton = (Button) contactsLayout
                .findViewById(R.id.button_cancel);

        // footer ( 无最近联系人 )
        this.footer = (LinearLayout)contactsLayout.findViewById(R.id.footer) ;
        final TextView emptyHintView = (TextView)footer.findViewById(R.id.empty_hint) ;

        // 模块标题
        kkState = (TextView)contactsLayout.findViewById(R.id.kk_state) ;
        kkState.setText(getModuleTitle());

        // A double tap on the title bar scrolls the contact list back to its first row.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiUtil.getInstance().isDoubleClick()) {
                    contactorListView.deferNotifyDataSetChanged();
                    contactorListView.setSelection(0);
                }
            }
        });


        // 设置图标
        settingIcon = (ImageView)contactsLayout.findViewById(R.id.setting) ;
        // 检查客户端更新
        ClientUpdateModule.getInstance().checkNeedUpdateClient();
        // 设置头像
        PersonInfo personInfo = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
        // If the current user has no contact record, the icon keeps the layout's default image
        // until a REFRESH_CURR_ICON message updates it.
        if(personInfo != null){
            settingIcon.setImageBitmap(ContactModule.getInstance().getPersonIcon(personInfo.userID, personInfo.userName));
        }

        settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MySettingActivity.class) ;
                startActivity(intent);
            }
        });

        // 顶菜单
        ImageView plusIcon = (ImageView)contactsLayout.findViewById(R.id.tab_plus_icon);
        // The plus icon is shown only when the "tab_mobile_message" plugin exists and the top menu
        // has at least one entry.
        if (FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message") != null && TopFullMenuPopwindow.getMenuCount() != 0 ) {
            plusIcon.setVisibility(View.VISIBLE);
        } else {
            plusIcon.setVisibility(View.GONE);
        }
        plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopFullMenuPopwindow topMenuWindow = new TopFullMenuPopwindow(context, controller) ;
                topMenuWindow.showPopupWindow(titleBar);

            }
        });

        /* 在列表底部显示无结果 */
        noResultText = (TextView) contactsLayout.findViewById(R.id.no_result);
            /* 显示按钮取消搜索 */
        cancalSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves search mode: restores the main adaptor and item listener, shows the side
                // bar, hides the no-result text and the shadow, drops the keyboard and focus, and
                // clears isInSearchUI.
                searchText.setText("");
                contactorListView.setAdapter(contactorAdaptor);
                contactorListView.setOnItemClickListener(null);
                contactorListView.setOnItemClickListener(itemClickListener);
                sideBar.setVisibility(View.VISIBLE);
                noResultText.setVisibility(View.GONE);
                shadowLayer.setVisibility(View.GONE);
                HideKeyboard(searchText);
                searchText.clearFocus();
                isInSearchUI = false;
            }
        });
        // Assigned after the cancel listener is created, which works because that listener reads
        // sideBar only when clicked.
        this.sideBar = (SideBar) contactsLayout.findViewById(R.id.sideBar);
        // 搜索按钮
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button limits SearchMultiActivity to these four result types, while
                // tapping the text field opens it with no type list.
                List<SearchMultiActivity.ShowType> types = new ArrayList<SearchMultiActivity.ShowType>() ;
                types.add(SearchMultiActivity.ShowType.CONTACTS)  ;
                types.add(SearchMultiActivity.ShowType.GROUPS)  ;
                types.add(SearchMultiActivity.ShowType.GROUPCHAT)  ;
                types.add(SearchMultiActivity.ShowType.OFFICIAL)  ;
                SearchMultiActivity.startThisActivity(context, types) ;
            }
        });
        // 点击搜索框跳转到搜索页面
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchMultiActivity.class) ;
                startActivity(intent);
            }
        });

        this.shadowLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the shadow hides only the shadow and the keyboard; the adaptor and
                // isInSearchUI stay unchanged.
                shadowLayer.setVisibility(View.GONE);
                HideKeyboard(searchText);
                searchText.clearFocus();
            }
        });
        mWindowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Detaches an overlay left over from an earlier initCustomView call, so that at most one
        // letter overlay stays attached to the window.
        if (mDialogText != null && mDialogText.getParent() != null) {
            mWindowManager.removeViewImmediate(mDialogText);
        }
        mDialogText = (TextView) View.inflate(context, R.layout.list_position, null);
        mDialogText.setVisibility(View.INVISIBLE);
        // The overlay wraps its content in an application-level window and is neither touchable
        // nor focusable, so touches and key input still reach the list underneath.
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        if (mDialogText.getParent() != null) {
            mWindowManager.removeViewImmediate(mDialogText);
        }
        mWindowManager.addView(mDialogText, lp);
        // The SideBar uses the overlay to show the current letter and the list view to scroll to
        // it.
        this.sideBar.setTextView(mDialogText);
        this.sideBar.setListView(contactorListView);

        robotBtn = (ImageView) this.contactsLayout.findViewById(R.id.lanbot);
        robotBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RobotModule.getInstance().startRobot(RobotModule.RobotType.KROBOT) ;
            }
        });

        robotBtn1 = (ImageView) this.contactsLayout.findViewById(R.id.hengda_robot);
        robotBtn1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RobotModule.getInstance().startRobot(RobotModule.RobotType.HENGDA) ;
            }
        });

        // Sets the visibility and icon of both robot buttons before the list is built.
        refreshRobotIcon(RobotModule.RobotType.KROBOT);
        refreshRobotIcon(RobotModule.RobotType.HENGDA);

        initContactorList();
    }

    /**
     * Any type other than KROBOT maps to robotBtn1. An open robot is shown, with its saved icon
     * scaled to 60x60 if the file exists and the current image kept if it does not; a closed
     * robot's button is hidden. REFRESH_ROBOT_ICON calls this again after an icon download.
     */
    private void refreshRobotIcon(RobotModule.RobotType type){
        Log.debug("BaseFragment", "refreshRobotIcon");
        ImageView ivRobot ;
        if (type == RobotModule.RobotType.KROBOT){
            ivRobot = robotBtn;
        }else{
            ivRobot = robotBtn1 ;
        }
        if (RobotModule.getInstance().isOpenRobot(type)){
            String robotIconSavePath = RobotModule.getInstance().getRobotIconSavePath(type) ;
            if (new File(robotIconSavePath).exists()) {
                Bitmap icon = BitmapUtil.getScaledBitmap2(robotIconSavePath, 60, 60) ;
                ivRobot.setImageBitmap(icon);
            }
            ivRobot.setVisibility(View.VISIBLE);
        }else{
            ivRobot.setVisibility(View.GONE);
        }
    }

    private void initContactorList() {
        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Rows are matched by userID against the flag constants; any other value is
                // treated as a person and opens the detail screen.
                PersonInfo info = (PersonInfo) contactorAdaptor.getItem(position);
                if (info.userID == ACTION_DEPT_ROOT) {
                    // 显示部门
                    Intent intent = new Intent(context, ShowDeptActivity.class);
                    startActivity(intent);
                } else if (info.userID == ACTION_MY_DEPT) {
                    // 我的部门
                    Intent intent = new Intent(context, MyAllDepartmentActivity.class);
                    startActivity(intent);
                } else if (info.userID == ACTION_SUB_MY_DEPT) {
                    // 子部门
                    Intent intent = new Intent(context, ShowDeptActivity.class);
                    // Sub-department rows carry the department ID in userLevel, as set in
                    // getDefaultContactorsList.
                    intent.putExtra("init_deptId", info.userLevel);
                    startActivity(intent);
                } else if (info.userID == ACTION_GROUP) {
                    // 群组
                    Intent intent = new Intent() ;
                    intent.putExtra(EXTRA_GROUP_TYPE, ChatGroup.ChatGroupType.GROUP) ;
                    intent.setClass(context, ChatGroupListActivity.class) ;
                    // Group and discussion screens are started through context instead of the
                    // fragment's own startActivity.
                    context.startActivity(intent);
                } else if (info.userID == ACTION_DISCUSS) {
                    // 讨论组
                    Intent intent = new Intent() ;
                    intent.putExtra(EXTRA_GROUP_TYPE, ChatGroup.ChatGroupType.DISCUSS) ;
                    intent.setClass(context, ChatGroupListActivity.class) ;
                    context.startActivity(intent);
                } else if (info.userID == ACTION_PUBLIC_SRC) {
                    // 公共号
                    Intent intent = new Intent(context, ShowPublicServActivity.class);
                    startActivity(intent);
                } else if (info.userID == FAVORIT_PERSON_FLAG) {
                    // Folding shows the existing foldSortedInfo, which the last
                    // getDefaultContactorsList call built to match the current top rows; unfolding
                    // rebuilds the top rows and favorites from ContactModule.
                    isFold = !isFold;
                    contactorAdaptor.setFavoritePersonIsFold(isFold);
                    if (isFold){
                        contactorAdaptor.setDatas(foldSortedInfo);
                    }else{
                        contactorAdaptor.setDatas(getSortedFequentContactors());
                    }

                } else if (info.userID == NO_CONTACT_FLAG) {// 无联系人
                } else {
                    Intent intent = new Intent(context, ShowPersonDetailActivity.class);
                    intent.putExtra("userID", info.userID);
                    startActivity(intent);
                }
            }
        };
        itemLongClickListener = new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                final PersonInfo info = (PersonInfo) contactorAdaptor.getItem(position);
                // Returning false for synthetic rows means no menu is shown and the long press is
                // not consumed.
                if (info.userID < 0 )
                {
                    return false ;
                }
                // The cast requires that the fragment's context is an Activity.
                CenterMenu cMenu = new CenterMenu((Activity) context) ;
                cMenu.setTitle(info.userName) ;
                cMenu.generateMenu(new String[]{getResources().getString(R.string.m03_del_favorit_person)}) ;
                cMenu.setOnItemClickListener(new CenterMenu.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        if ( pos == 0) {
                            // 删除常用联系人
                            WaittingDialog.initWaittingDialog(context, (getResources().getString(R.string.m03_waiting)));
                            // The delete call runs off the main thread; its return code goes to
                            // handler in arg1, where 0 means success.
                            new Thread() {
                                public void run() {
                                    int retCode = ContactModule.getInstance().delFavoriteContactors(new int[]{info.userID});
                                    Message msg = handler.obtainMessage();
                                    msg.what = REMOVE_FEQUENT_CONTACTOR;
                                    msg.arg1 = retCode;
                                    handler.sendMessage(msg);
                                }
                            }.start();
                        }
                    }
                });

                return true;
            }
        };

        // 初始化
        searchItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Rows come from searchAdaptor rather than contactorAdaptor, so positions refer to
                // the search results.
                PersonInfo cInfo = (PersonInfo) searchAdaptor.getItem(position);
                Intent intent = new Intent(context, ShowPersonDetailActivity.class);
                intent.putExtra("userID", cInfo.userID);
                startActivity(intent);
            }
        };

        List<PersonInfo> infoList ;
        // isFold is false on the first build, so the unfolded list is used unless this runs again
        // after a fold.
        if ( isFold )
        {
            infoList = getDefaultContactorsList();
        }
        else
        {
            infoList = getSortedFequentContactors() ;
        }
        contactorAdaptor = new FavoritePersonAdaptor(context, infoList);
        contactorAdaptor.setFavoritePersonIsFold(isFold);

        contactorListView.setAdapter(contactorAdaptor);
        contactorListView.setOnItemClickListener(itemClickListener);
        contactorListView.setOnItemLongClickListener(itemLongClickListener);

    }

    // 获取联系人默认列表
    private List<PersonInfo> getDefaultContactorsList() {
        // Row order is always department root, then departments or a single "my department" row,
        // then group, discussion, public account and the fold toggle row.
        foldSortedInfo = new ArrayList<PersonInfo>() ;
        PersonInfo fakeInfo = new PersonInfo();
        String contactName = "" ;
        // The root row's name comes from the global config key for zh_cn, or the English key for
        // any other language; a null or empty value falls back to the resource string.
        if (LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.zh_cn) {
            // 联系人名字
            contactName = ConfigManager.getInstance().getGlobalConfig("kk_config_client_contact_name_zh") ;
        }else{
            contactName = ConfigManager.getInstance().getGlobalConfig("kk_config_client_contact_name_en") ;
        }
        if ( TextUtils.isEmpty(contactName) )
        {
            contactName = getResources().getString(R.string.m03_company_contact) ;
        }
        String contactSuffix = getResources().getString(R.string.m03_organize) ;
        // 部门
        fakeInfo.userName = contactName ;
        fakeInfo.userID = ACTION_DEPT_ROOT;
        foldSortedInfo.add(fakeInfo);
        // 我的部门
        List<DeptInfo> infos = ContactModule.getInstance().getPersonAllDeptInfos(UserManager.getInstance().getCurrUserID()) ;
        // 超过3个部门时合并为“我的部门”
        if ( infos.size() <= 3 )
        {
            // With 3 or fewer departments each one becomes its own ACTION_SUB_MY_DEPT row, and
            // null entries are skipped; for example, 2 departments give 2 rows, while 4 give one
            // ACTION_MY_DEPT row.
            for (DeptInfo info : infos) {
                if ( info != null ){
                    PersonInfo deptFakeInfo = new PersonInfo() ;
                    deptFakeInfo.userID = ACTION_SUB_MY_DEPT ;
                    deptFakeInfo.userName = info.departmentName ;
                    deptFakeInfo.userLevel = info.departmentID ;
                    foldSortedInfo.add(deptFakeInfo) ;
                }
            }
        }
        else
        {
            fakeInfo = new PersonInfo();
            String deptName = getResources().getString(R.string.m03_my_dept) ;
            fakeInfo.userName = deptName;
            fakeInfo.userID = ACTION_MY_DEPT;
            foldSortedInfo.add(fakeInfo);
        }

        // 群组
        fakeInfo = new PersonInfo();
        fakeInfo.userName = getResources().getString(R.string.m03_group) ;
        fakeInfo.userID = ACTION_GROUP;
        foldSortedInfo.add(fakeInfo);
        // 讨论组
        fakeInfo = new PersonInfo();
        fakeInfo.userName = getResources().getString(R.string.m03_temp_group) ;
        fakeInfo.userID = ACTION_DISCUSS;
        foldSortedInfo.add(fakeInfo);
        // 公共号
        fakeInfo = new PersonInfo();
        fakeInfo.userName = getResources().getString(R.string.m03_public_service) ;
        fakeInfo.userID = ACTION_PUBLIC_SRC;
        foldSortedInfo.add(fakeInfo);
        // 常用联系人
        fakeInfo = new PersonInfo();

        fakeInfo.userName = getResources().getString(R.string.m03_favorit_person);
        fakeInfo.userID = FAVORIT_PERSON_FLAG;
        foldSortedInfo.add(fakeInfo);
        return foldSortedInfo;
    }

    // 获取的联系人列表
    private List<PersonInfo> getSortedFequentContactors() {
        // The unfolded list is the default rows followed by the favorite persons; as a side effect
        // it also replaces foldSortedInfo.
        List<PersonInfo> sortedInfo = new ArrayList<PersonInfo>() ;
        sortedInfo.addAll(getDefaultContactorsList());
        sortedInfo.addAll(ContactModule.getInstance().getFavoritePersons()) ;
        return sortedInfo ;
    }



    /**
     * 隐藏输入键盘
     */
    public static void HideKeyboard(View v) {
        // The keyboard is closed using the given view's own context and window token, so any
        // attached view in the window can be passed.
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * arg1 equal to 1 means new group notifications; any other value, including the receiver's
     * default of 2, clears the dot on both the tab (through controller, keyed by this fragment's
     * id) and the group row.
     */
    private Handler redPointHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_RED_ICON){
                boolean isNew = msg.arg1==1?true:false;
                // 菜单项目
                controller.showRedIcon(id, isNew);
                // 联系人列表项
                if(contactorAdaptor != null) {
                    contactorAdaptor.setGroupNewMsg(isNew);
                }
            }
        }
    };


    /**
     * 刷新UI的Handler
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages can arrive after the fragment is detached, and the branches below use its
            // resources and views, so they are dropped in that case.
            if ( isAdded() == false )
            {
                return ;
            }

            // The first two codes are tested with separate ifs, and the rest form one else-if
            // chain; each message has a single what value, so at most one branch runs.
            if ( msg.what == REMOVE_FEQUENT_CONTACTOR )
            {
                WaittingDialog.endWaittingDialog() ;
                int retCode = msg.arg1 ;
                // A return code of 0 reloads the default rows plus the current favorites; any
                // other code is appended to the failure toast text.
                if ( retCode == 0)
                {
                    List<PersonInfo> infoList = getSortedFequentContactors() ;
                    contactorAdaptor.setDatas(infoList) ;
                    CustemToast.showToast(context, getResources().getString(R.string.m03_del_favorit_person_succ));

                }
                else
                {
                    CustemToast.showToast(context, getResources().getString(R.string.m03_del_favorit_person_fail) + retCode);
                }
            }
            // 常用联系人发生变化
            if ( msg.what == REFRESH_PERSON_CONTENT )
            {
                if(contactorAdaptor != null)
                {
                    List<PersonInfo> infoList = getSortedFequentContactors();
                    if ( isFold )
                    {
                        infoList = getDefaultContactorsList();
                    }
                    contactorAdaptor.setDatas(infoList);
                }
            }
            if ( msg.what == REFRESH_CONTACTOR_ICON )
            {
                // Only redraws the rows; the main adaptor wins, and the search adaptor is notified
                // only when the main one is null.
                if (contactorAdaptor != null)
                {
                    contactorAdaptor.notifyDataSetChanged() ;
                }
                else if ( searchAdaptor != null )
                {
                    searchAdaptor.notifyDataSetChanged() ;
                }
            }
            else if ( msg.what == SEARCH_PERSON_RESULT )
            {
                // arg1 0 means success, with the result list in obj; the adaptor is created on the
                // first result and reused after that, and an empty result or a failure shows the
                // nothing-found text.
                loadingFrame.setVisibility(View.GONE) ;
                int errorCode = msg.arg1 ;
                if ( errorCode == 0 ) {
                    List<PersonInfo> result = (List<PersonInfo>) msg.obj;
                    if (searchAdaptor == null) {
                        searchAdaptor = new SearchResultAdaptor(context, result, checkBoxCallback, true);
                    } else {
                        searchAdaptor.setData(result);
                    }
                    if (result.size() == 0) {
                        noResultText.setVisibility(View.VISIBLE);
                        noResultText.setText(getResources().getString(R.string.m03_search_server_result_nothing)) ;
                    } else {
                        noResultText.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // 搜索失败
                    noResultText.setVisibility(View.VISIBLE);
                    noResultText.setText(getResources().getString(R.string.m03_search_server_result_nothing)) ;
                }
            }
            else if(msg.what == REFRESH_CURR_ICON){
                // arg1 holds the changed user's ID; if that user has no contact record the avatar
                // is left as it is.
                int userID = msg.arg1 ;
                PersonInfo info = ContactModule.getInstance().getPerson(userID) ;
                if ( info == null )
                {
                    return ;
                }
                Bitmap bm = ContactModule.getInstance().getPersonIcon(userID, info.userName) ;
                settingIcon.setImageBitmap(null);
                settingIcon.setImageBitmap(bm);
            }
            else if ( msg.what == REFRESH_ROBOT_ICON){
                // obj carries the RobotType that InnerLocalReceiver took from the download
                // broadcast.
                RobotModule.RobotType type = (RobotModule.RobotType) msg.obj ;
                refreshRobotIcon(type);
            }

        }
    };



    /**
     * Maps the three sync actions to REFRESH_PERSON_CONTENT, and an icon change to
     * REFRESH_CONTACTOR_ICON plus REFRESH_CURR_ICON when the changed ID, 0 if the extra is
     * missing, equals the current user's; the new-version action changes nothing.
     */
    class InnerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ( isAdded() == false )
            {
                return ;
            }
            // 常用联系人同步, 联系人同步, 常用联系人变化
            if ( intent.getAction().equals("cn.com.cyrotor.learning.fequentContactorSyncFinish")
                    || intent.getAction().equals("cn.com.cyrotor.learning.contactorSyncFinish")
                    || intent.getAction().equals("cn.com.cyrotor.learning.onlyfequentContactorChange") )
            {
                handler.sendEmptyMessage(REFRESH_PERSON_CONTENT)  ;
            }
            // 联系人头像发生变化
            else if ( intent.getAction().equals("cn.com.cyrotor.learning.eweixin.contactorIconChange") )
            {
                handler.sendEmptyMessage(REFRESH_CONTACTOR_ICON) ;
                int userID = intent.getIntExtra("eweixin.contactorIconChange.contactorID", 0) ;
                if ( userID == UserManager.getInstance().getCurrUserID() )
                {
                    Message msg = handler.obtainMessage() ;
                    msg.what = REFRESH_CURR_ICON ;
                    msg.arg1 = userID ;
                    handler.sendMessage(msg) ;
                }
            }
            // 客户端有新版本
            else if (intent.getAction().equals("cn.com.cyrotor.learning.easymi.clientNewVersion") ){
            }

        }
    }


    /**
     * Has no isAdded check, since it only forwards the isnew extra (default 2, which means not
     * new) to redPointHandler.
     */
    class GroupNotifyReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.com.cyrotor.learning.eweixin.sysnotify.group"))
            {
                Message msg = Message.obtain() ;
                msg.what = REFRESH_RED_ICON ;
                msg.arg1 = intent.getIntExtra("cn.com.cyrotor.learning.eweixin.sysnotify.isnew", 2) ;
                redPointHandler.sendMessage(msg) ;
            }
        }

    }

    /**
     * The group receiver is registered here rather than in addNesseryEventListener, and a
     * red-point request is made at once so the dot state is known before the view is built.
     */
    @Override
    public void onInstanceCreate(MainUIController controller){
        super.onInstanceCreate(controller);

        //群提醒
        groupNotifyReceiver = new GroupNotifyReceiver() ;
        IntentFilter filter = new IntentFilter() ;
        filter.addAction("cn.com.cyrotor.learning.eweixin.sysnotify.group") ;
        context.registerReceiver(groupNotifyReceiver, filter) ;
        GroupNotifyModule.getInstance().getRedPoint();
    }

    /**
     * 处理back键
     *
     * @return true表示已经处理, 不再走给默认处理
     */
    @Override
    public boolean handleKeyBackEvent() {

        // A visible cancel button is taken to mean search mode: the search UI is reset as the
        // cancel button does, with the no-result text also reset to the local nothing-found
        // string, and returning true consumes the back key.
        if ( cancalSearchButton.getVisibility() == View.VISIBLE ) {
            searchText.setText("");
            contactorListView.setAdapter(contactorAdaptor);
            contactorListView.setOnItemClickListener(null);
            contactorListView.setOnItemClickListener(itemClickListener);
            sideBar.setVisibility(View.VISIBLE);
            noResultText.setVisibility(View.GONE);
            noResultText.setText(getResources().getString(R.string.m03_search_result_nothing));
            shadowLayer.setVisibility(View.GONE);
            HideKeyboard(searchText);
            searchText.clearFocus();
            isInSearchUI = false;
            return true ;
        }

        return false;
    }

    /**
     * Receives on the local broadcast manager and hands the RobotType to handler, so the icon
     * update runs on the main thread through refreshRobotIcon.
     */
    class InnerLocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ( intent.getAction().equals("kk.send_roboticon_download_finish") ){
                RobotModule.RobotType type = (RobotModule.RobotType) intent.getSerializableExtra("RobotType");
                handler.sendMessage(handler.obtainMessage(REFRESH_ROBOT_ICON, type));
            }
        }
    }


}
