/*
 * Shows the members of one chat group as a checkable list, with an alphabet side bar and a search
 * box, and keeps their check state in the shared ChooseUtil select list. Members in ChooseUtil's
 * sticky list are drawn checked and greyed out, and they cannot be toggled. Start-up reads the
 * group id and type from the intent, registers an icon-change receiver, and builds the overlay,
 * list and search views. It shows the cached members at once and then syncs them on a background
 * thread. Sync results and icon-change broadcasts both arrive through innerHandler, which
 * refreshes the adapter on the UI thread. Searching swaps in a new adapter over the filtered
 * persons, and cancelling swaps back to the full group.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择群成员
 */
public class SelectGroupPersonActivity extends BaseSelectActivity{
    public static final int HANDLE_MASK = 20000;

    public static final int SYNC_GROUP_PERSON_OVER = 12345;
    /**
     * Works out to 20003 (20000 + 3), so it cannot collide with SYNC_GROUP_PERSON_OVER (12345) in
     * innerHandler's dispatch.
     */
    public static final int REFRESH_CONTACTOR_ICON = HANDLE_MASK + 3;



    /**
     * Filled from the "groupId" intent extra, which defaults to 0 when the extra is missing, and
     * used for every ChatGroupModule lookup in this screen.
     */
    int groupID = 0;
    /**
     * Replaced by a new instance on each non-empty search and on cancel, so the handler and
     * listeners always read this field and never a captured adapter.
     */
    private FequentContactorAdaptor contactorAdaptor;

    private InnerReceiver receiver;

    /**
     * Runs on the thread that created the activity, so background sync results and broadcast
     * refreshes touch the views only from there.
     */
    Handler innerHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // A non-zero sync result is ignored, and the list keeps showing the cached members
            // loaded in initContentList.
            if (msg.what == SYNC_GROUP_PERSON_OVER) {
                int retCode = (Integer)msg.obj;
                if (retCode == 0) {
                    // Reloads the persons from ChatGroupModule, then reapplies ChooseUtil's
                    // selection so that new rows show the right check state, and finally
                    // recomputes the select-all state.
                    List<ChatGroupPerson> infoList = ChatGroupModule.getInstance().getChatGroupAllPersons(groupID);
                    contactorAdaptor.setDatas(infoList);
                    setAdapterData();
                    setSelectButtonText();
                }
            }else if (msg.what == REFRESH_CONTACTOR_ICON){
                // Needs the null check because a broadcast can arrive before initContentList has
                // created the adapter.
                if (contactorAdaptor != null) {
                    contactorAdaptor.notifyDataSetChanged();
                }
            }
        };
    };

    //广播接收器
    class InnerReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Does not refresh directly, but posts REFRESH_CONTACTOR_ICON so that the redraw goes
            // through the same handler as sync results.
            if(intent.getAction().equals("cn.com.cyrotor.learning.eweixin.contactorIconChange")){
                innerHandler.sendEmptyMessage(REFRESH_CONTACTOR_ICON);
            }
        }

    }

    @Override
    protected void childOnCreate() {
        // The extras are read before the base setup runs. A missing "group_type" leaves mGroupType
        // null, which makes initView choose the plain group-members title rather than the
        // discussion one.
        canSelectDept = getIntent().getBooleanExtra("canSelectDept",false);
        groupID = getIntent().getIntExtra("groupId",0);
        mGroupType = (ChatGroup.ChatGroupType) getIntent().getSerializableExtra("group_type");
        super.childOnCreate();

        receiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(receiver,filter);

        initView();
        setSelectButtonText();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // Removes the side-bar overlay that initView added straight to the window manager, since
        // it is not part of the layout and is not torn down with it.
        if (mDialogText != null && mDialogText.getParent() != null) {
            mWindowManager.removeViewImmediate(mDialogText);
        }
    }
    @Override
    protected void setActivityContentView() {
        setContentView(R.layout.select_group_member_layout);
    }

    @Override
    protected void setAdapterData(){
        // Hands the adapter ChooseUtil's select list itself, so checks added elsewhere through
        // that list show up on the next redraw.
        ArrayList<ChatGroupMember> mList = ChooseUtil.getInstance().getSelectList();
        if (contactorAdaptor != null) {
            contactorAdaptor.setSelected(mList);
        }
    }

    ArrayList<ChatGroupMember> stickyList;
    @Override
    protected void selectAll(View v) {
        // Reads the checkbox state after the click, so true means the user has just asked to
        // select everything.
        boolean isSelectAll = ((CompoundButton)v).isChecked();
        // This local list is ChooseUtil's live sticky list, which shadows the field snapshot taken
        // in initView.
        ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
        ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
        if(isSelectAll){
            ArrayList<ChatGroupMember> infoList  = contactorAdaptor.getUnCheckedData();//取得未被选中的
            // Checks the total the selection would reach. For example, with 2 sticky, 3 selected
            // and 10 unchecked members it checks 15, and if that is over the limit it returns
            // without adding anyone.
            if(isMoreThanMax(stickyList.size() + selectList.size() + infoList.size())){
                return;
            }
            for (ChatGroupMember info : infoList) {
                addContactorMemberAndRefreshScreen(info,contactorImageCallback);
            }
        }else{
            // Deselection walks every person in the current adapter, which is the filtered list
            // while a search is showing, and builds a PERSON member for each one to remove.
            List<ChatGroupPerson> infoList  = contactorAdaptor.infoList; //取得所有数据
            for (ChatGroupPerson info : infoList) {
                ChatGroupMember member = new ChatGroupMember();
                member.memberID = info.getPersonId();
                member.name = info.getName();
                member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                removeContactorMemberAndRefreshScreen(member);
            }
        }
        // One redraw after the loop covers all the add or remove calls made above.
        contactorAdaptor.notifyDataSetChanged();
        setSelectButtonText();
    }

    @Override
    protected void setSelectButtonText() {
        boolean isDisable = false;
        // An empty list disables the select-all control.
        if(contactorAdaptor.getCount()==0){
            isDisable = true;
        }
        // Shows the cancel state when each non-sticky person is checked. For example, with 5
        // persons of whom 1 is sticky, getRealCount gives 4, and 4 checked persons switch the
        // control to cancel.
        setAllSelectText(isDisable,contactorAdaptor.getRealCount() == contactorAdaptor.getCheckedData().size());
    }

    /**
     * 初始化view
     */
    void initView() {
        // Snapshot of the sticky members at start-up. getRealCount and getView compare against
        // this copy, not the live ChooseUtil list.
        stickyList = new ArrayList<ChatGroupMember>();
        stickyList.addAll(ChooseUtil.getInstance().getStickyList());

        if (mGroupType == ChatGroup.ChatGroupType.DISCUSS) {
            setTitleName(getResources().getString(R.string.m02_show_discuss_group_mebs));
        } else {
            setTitleName(getResources().getString(R.string.m02_show_group_mebs));
        }
        listView = (ListView) findViewById(R.id.contactor_list);

        sideBar = (SideBar) findViewById(R.id.sideBar);

        // This floating letter bubble is added directly to the window as a non-focusable,
        // non-touchable view, so it never takes input from the list beneath it. The side bar then
        // shows letters in it.
        mDialogText = (TextView) View.inflate(this, R.layout.list_position, null);
        mDialogText.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // Detaches the bubble first if it is already attached, because adding a view that has a
        // parent to the window manager fails.
        if(mDialogText.getParent()!=null){
            mWindowManager.removeViewImmediate(mDialogText);
        }
        mWindowManager.addView(mDialogText, lp);
        sideBar.setTextView(mDialogText);
        sideBar.setListView(listView);
        // The list must exist before initSearch, whose listeners replace and refresh
        // contactorAdaptor.
        initContentList();
        initSearch();
    }

    private TextView mDialogText;
    private ChatGroup.ChatGroupType mGroupType;
    private TextView search_divider;
    private EditText searchText;
    private ListView listView;
    private SideBar sideBar;
    private Button cancelButton;
    private LinearLayout shadowLayer;
    private TextView noResultText;//搜索结果无
    private LinearLayout titleBar;
    private FrameLayout search_layout;

    private AdapterView.OnItemClickListener itemClickListener;
    private boolean notNeedRefresh;
    private boolean isSearch;
    private LinearLayout contentLayout;

    private void initSearch() {
        cancelButton = (Button) findViewById(R.id.button_cancel);
        shadowLayer = (LinearLayout) findViewById(R.id.shadowLayer);
        noResultText = (TextView) findViewById(R.id.no_result);
        titleBar = (LinearLayout) findViewById(R.id.title_layout);
        searchText = (EditText) findViewById(com.elnovex.eink.R.id.edit_text);
        search_divider = (TextView) findViewById(R.id.search_divider);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) search_divider.getLayoutParams();
        // Sizes the divider to the status-bar height, so while the title bar is hidden during
        // search the search box sits below the status bar.
        p.height = AndroidUtil.getStatusBarHeight(context);
        search_divider.setLayoutParams(p);
        search_layout = (FrameLayout) findViewById(R.id.member_list_layout);
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus enters search mode by hiding the title bar and showing the shadow
                // and cancel button. Losing focus runs endSearch first and then restores the
                // normal chrome.
                if (hasFocus) {
                    titleBar.setVisibility(View.GONE);
                    shadowLayer.setVisibility(View.VISIBLE);
                    search_divider.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                    startSearch();
                }else {
                    endSearch();
                    titleBar.setVisibility(View.VISIBLE);
                    shadowLayer.setVisibility(View.GONE);
                    search_divider.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    }
            }
        });
        //搜索框的内容监听
        searchText.addTextChangedListener(new TextWatcher() {
            private String str;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                str = s.toString();
                // An empty query only restores the shadow and side bar. The adapter from the last
                // search stays until cancelBtnAction reloads the full list.
                if ("".equals(str)) {
                    shadowLayer.setVisibility(View.VISIBLE);
                    search_divider.setVisibility(View.VISIBLE);
                    sideBar.setVisibility(View.VISIBLE);
                    noResultText.setVisibility(View.GONE);
                } else {
                    List<ChatGroupPerson> filterGroupPersons = ChatGroupModule.getInstance().searchChatGroupMember(groupID, str);
                    // Each non-empty change gets a fresh adapter, which then takes ChooseUtil's
                    // select list as its check state.
                    contactorAdaptor = new FequentContactorAdaptor(filterGroupPersons, checkBoxCallback);
                    listView.setAdapter(contactorAdaptor);
                    setAdapterData();
                    shadowLayer.setVisibility(View.GONE);
                    sideBar.setVisibility(View.GONE);
                    // No matches leaves an empty adapter and shows the no-result text in its
                    // place.
                    if (filterGroupPersons.size() == 0) {
                        noResultText.setVisibility(View.VISIBLE);
                        noResultText.setText(getResources().getString(R.string.m03_search_server_result_nothing));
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
        //搜索键监听
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean hasHandle = false;
                // Only the search action is consumed; other actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // View.post only uses this object as a Runnable. Its run() executes on the UI
                    // thread after the keyboard is hidden, and no thread is started.
                    listView.post(new Thread() {
                        @Override
                        public void run() {
                            contactorAdaptor.notifyDataSetInvalidated();
                        }
                    });
                    hasHandle = true;
                }
                return hasHandle;
            }
        });
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelBtnAction();

            }
        });
        //搜索时黑屏覆盖响应
        shadowLayer.setOnClickListener(new View.OnClickListener() {
            // Tapping the shadow clears the search box focus, which triggers the focus listener's
            // exit path and so endSearch.
            @Override
            public void onClick(View v) {
                search_divider.setVisibility(View.GONE);
                shadowLayer.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                searchText.clearFocus();
            }
        });

    }

    void initContentList() {
        //从群管家中取出全部群成员，并展示
        List<ChatGroupPerson> infoList = ChatGroupModule.getInstance().getChatGroupAllPersons(groupID);
        contactorAdaptor = new FequentContactorAdaptor(infoList, checkBoxCallback);
        listView.setAdapter(contactorAdaptor);
        // A row tap builds a USER PERSON member from the tapped person and toggles it through
        // setSingleSelected, which matches how the row checkbox toggles.
        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChatGroupMember member = null;
                ChatGroupPerson info = (ChatGroupPerson) contactorAdaptor.getItem(position);
                member = new ChatGroupMember();
                member.memberID = info.getPersonId();
                member.name = info.getName();
                member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                member.role = ChatGroupMember.ChatGroupMemberRole.USER;
                contactorAdaptor.setSingleSelected(member);
            }
        };
        // This listener is kept in a field so that cancelBtnAction can reattach it after swapping
        // adapters.
        listView.setOnItemClickListener(itemClickListener);
        syncChatGroupPerson();
    }

    void syncChatGroupPerson() {
        // The sync call runs off the UI thread, and its int result travels as msg.obj to
        // innerHandler. A thrown exception is only logged, so no message is sent and the cached
        // list stays.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    int result = ChatGroupModule.getInstance().syncChatGroupPerson(groupID);
                    Message msg = handler.obtainMessage();
                    msg.what = SYNC_GROUP_PERSON_OVER;
                    msg.obj = result;
                    innerHandler.sendMessage(msg);
                } catch (Exception e) {
                    Log.error("BaseSelectActivity", "", e);
                }
            }
        }).start();
    }


    /**
     * 群成员列表adaptor
     * */
    class FequentContactorAdaptor extends BaseAdapter implements SectionIndexer {
        List<ChatGroupPerson> infoList;
        CheckBoxCallback checkBoxCallback;
        /**
         * Starts as an empty list and is replaced by setSelected. An adapter that never receives
         * setSelected shows no checks apart from sticky members and ChooseUtil's select list.
         */
        List<ChatGroupMember> checkFlagList = new ArrayList<>();
        public FequentContactorAdaptor(List<ChatGroupPerson> infoList, CheckBoxCallback checkBoxCallback) {
            super();
            this.infoList = infoList;
            this.checkBoxCallback = checkBoxCallback;
        }

        /**
         * 刷新列表数据
         * */
        public void setDatas(List<ChatGroupPerson> infoList) {
            // Clears and refills the adapter's own list in place rather than swapping the
            // reference, so the result is the same list object holding the new data.
            this.infoList.clear();
            this.infoList.addAll(infoList);
            notifyDataSetChanged();
        }

        public void setSelected(List<ChatGroupMember> checkFlagList) {
            // Keeps the list object it is given rather than copying it.
            this.checkFlagList = checkFlagList;
            notifyDataSetChanged();
        }

        /**
         * 设置单个选中的人员
         * */
        public void setSingleSelected(ChatGroupMember member){
            ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
            // Sticky members cannot be toggled, so a tap on one changes nothing.
            if(ContactUtil.isChatGroupMemberListContainsMember(stickyList,member)){
                return;//置灰状态下，不能改变其选中状态。
            }
            int index = -1;
            // Looks the member up by memberID alone. An index of -1 means the member is not
            // checked yet, so the callback is told to check it, and otherwise to uncheck it.
            for(int i=0;i<checkFlagList.size();i++){
                ChatGroupMember m = checkFlagList.get(i);
                if(m.memberID==member.memberID){
                    index = i;
                }
            }
            checkBoxCallback.onCheckedChanged(member,index == -1);
        }

        /**
         * Counts the persons who are not in the sticky snapshot, which is the number select-all
         * can actually check. For example, 6 persons with 2 sticky give 4.
         */
        public int getRealCount(){
            int count = 0;
            for(ChatGroupPerson info : infoList){
                ChatGroupMember mm = new ChatGroupMember();
                mm.memberID = info.getPersonId();
                mm.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                if(ContactUtil.isChatGroupMemberListContainsMember(stickyList,mm)){
                    continue;
                }else{
                    count ++;
                }
            }
            return count;
        }

        /**
         * Builds a fresh USER PERSON member for each person and keeps those that checkFlagList
         * contains. The result is in list order and holds only persons in the current adapter.
         */
        public ArrayList<ChatGroupMember> getCheckedData(){
            ArrayList<ChatGroupMember> checkData = new ArrayList<ChatGroupMember>();
            for(ChatGroupPerson info : infoList){
                ChatGroupMember member = new ChatGroupMember();
                member.memberID = info.getPersonId();
                member.name = info.getName();
                member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                member.role = ChatGroupMember.ChatGroupMemberRole.USER;
                if(ContactUtil.isChatGroupMemberListContainsMember(checkFlagList,member)){
                    checkData.add(member);
                }
            }
            return checkData;
        }

        /**
         * Returns the persons that are neither sticky, read from the live ChooseUtil list, nor
         * already checked. These are exactly the ones selectAll still has to add.
         */
        public ArrayList<ChatGroupMember> getUnCheckedData(){
            ArrayList<ChatGroupMember> uncheckData = new ArrayList<ChatGroupMember>();
            ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
            for(ChatGroupPerson info : infoList){
                ChatGroupMember member = new ChatGroupMember();
                member.memberID = info.getPersonId();
                member.name = info.getName();
                member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                member.role = ChatGroupMember.ChatGroupMemberRole.USER;
                if(!ContactUtil.isChatGroupMemberListContainsMember(stickyList,member) && !ContactUtil.isChatGroupMemberListContainsMember(checkFlagList,member)){
                    uncheckData.add(member);
                }
            }
            return uncheckData;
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
            final ChatGroupPerson cInfo = infoList.get(position);
            ViewHolder holder = null;
            // Recycles a row only when it carries a ViewHolder tag. Otherwise it inflates a new
            // row and tags it.
            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = View.inflate(SelectGroupPersonActivity.this, R.layout.contact_item_layout_groupperson, null);
                holder = new ViewHolder();
                holder.mIcon = (ImageView) convertView.findViewById(R.id.icon);
                holder.mDisplayName = (TextView) convertView.findViewById(R.id.displayName);
                holder.mPersonRole = (ImageView) convertView.findViewById(R.id.person_role);
                holder.mCheckBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                holder.mContentLine = (LinearLayout) convertView.findViewById(R.id.content);
                convertView.setTag(holder);
            }

            holder.mIcon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(cInfo.getPersonId(),cInfo.getName())));
            holder.mDisplayName.setText(cInfo.getName());
            holder.mDisplayName.setGravity(Gravity.CENTER_VERTICAL);

            // 刷新头像、字体大小和布局尺寸
            BaseRefreshStrategy imageStrategy = new ImageSizeStrategy(40);
            BaseRefreshStrategy textStrategy = new TextSizeStrategy(17);
            BaseRefreshStrategy layoutStrategy = new LayoutSizeStrategy(0,65,67,69);

            imageStrategy.refreshSelf(holder.mIcon);
            textStrategy.refreshSelf(holder.mDisplayName);
            layoutStrategy.refreshSelf(holder.mContentLine);

            LinearLayout titleLine = (LinearLayout) convertView.findViewById(R.id.index_line);
            TextView indexName = (TextView) convertView.findViewById(R.id.index_name);
            indexName.setText(cInfo.getFirstLetter());

            LinearLayout catalogLine = (LinearLayout) convertView.findViewById(R.id.catalog_line);
            TextView catalogName = (TextView) convertView.findViewById(R.id.catalog_name);
            final ChatGroupMember member = new ChatGroupMember();
            member.memberID = cInfo.getPersonId();
            member.name = cInfo.getName();
            member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
            member.role = ChatGroupMember.ChatGroupMemberRole.USER;
            // A sticky member gets a disabled, checked, faded checkbox with no listener. Any other
            // member gets an enabled box whose check state comes from checkFlagList.
            if(!ContactUtil.isChatGroupMemberListContainsMember(stickyList,member)){
                holder.mCheckBox.setEnabled(true);
                holder.mCheckBox.setAlpha(1.0f);
                // Clears the old listener before attaching the new one and calling setChecked, so
                // that binding a recycled row does not report a change for the member it showed
                // before.
                holder.mCheckBox.setOnCheckedChangeListener(null);
                holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkBoxCallback.onCheckedChanged(member, isChecked);
                    }
                });
                boolean isCheck = false;
                for(ChatGroupMember checkedMember : checkFlagList){
                    // Matches on both memberID and PERSON type, so an entry of another type with
                    // the same id does not check this row.
                    if(checkedMember.memberID == cInfo.getPersonId() && checkedMember.type == ChatGroupMember.ChatGroupMemberType.PERSON){
                        isCheck = true;
                        break;
                    }
                }
                holder.mCheckBox.setChecked(isCheck);
            }else{
                holder.mCheckBox.setOnCheckedChangeListener(null);
                holder.mCheckBox.setEnabled(false);
                holder.mCheckBox.setChecked(true);
                holder.mCheckBox.setAlpha(0.4f);
            }

            //全选后，选中项要根据选中列表进行设置
            ArrayList<ChatGroupMember> selectList= ChooseUtil.getInstance().getSelectList();
            // The live select list overrides the state set above, so members selected through
            // ChooseUtil show as checked even if this adapter's checkFlagList is a different list.
            if(ContactUtil.isChatGroupMemberListContainsMember(selectList, member)){
                holder.mCheckBox.setOnCheckedChangeListener(null);
                holder.mCheckBox.setChecked(true);
                holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkBoxCallback.onCheckedChanged(member, isChecked);
                    }
                });
            }

            // The catalog heading appears only above the first row of the full list, never in
            // search results.
            if(position == 0 && !isSearch){
                catalogLine.setVisibility(View.VISIBLE);
                catalogName.setText(context
                        .getResources().getString(R.string.m02_group_detail_catelog_title2));
            }else{
                catalogLine.setVisibility(View.GONE);
                catalogName.setText("");
            }
            holder.mCheckBox.setVisibility(View.VISIBLE);
            if(position>0){
                if(cInfo.getRole() == ChatGroupMember.ChatGroupMemberRole.USER){
                    //上一条记录的首字母
                    ChatGroupPerson lastInfo = infoList.get(position - 1);
                    String lastFirstLetter = lastInfo.getFirstLetter();
                    if (lastInfo.getRole() != ChatGroupMember.ChatGroupMemberRole.USER || !cInfo.getFirstLetter().equals(lastFirstLetter)) {
                        titleLine.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The index line is hidden in search results and shown otherwise.
            if (isSearch) {
                titleLine.setVisibility(View.GONE);
            }else{
                titleLine.setVisibility(View.VISIBLE);
            }

            // Owners and admins get a role badge, and any other role hides the badge so that
            // recycled rows do not keep an old one.
            if(cInfo.getRole() == ChatGroupMember.ChatGroupMemberRole.OWNER){
                holder.mPersonRole.setImageResource(R.drawable.icon_role_owner);
                holder.mPersonRole.setVisibility(View.VISIBLE);
            }else if(cInfo.getRole() == ChatGroupMember.ChatGroupMemberRole.ADMIN){
                holder.mPersonRole.setImageResource(R.drawable.icon_role_admin);
                holder.mPersonRole.setVisibility(View.VISIBLE);
            }else{
                holder.mPersonRole.setVisibility(View.GONE);
            }

            return convertView;
        }

        @Override
        public Object[] getSections() {
            return null;
        }

        @Override
        public int getPositionForSection(int section) {

            for (int i = 0; i < infoList.size(); i++) {

                ChatGroupPerson info = infoList.get(i);
                String l = info.getFirstLetter();
                if(TextUtils.isEmpty(l)){
                    continue;
                }
                char firstChar = l.toUpperCase(Locale.getDefault()).charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            return 1;
        }

        public final class ViewHolder {
            ImageView mIcon;
            TextView mDisplayName;
            ImageView mPersonRole;
            CheckBox mCheckBox;
            LinearLayout mContentLine;
        }

    }

    @Override
    protected void onClickBack() {
        // Finishes the activity explicitly after the base back handling.
        super.onClickBack();
        finish();
    }

    /**
     * Marks search mode, which getView and setAllSelectText read, and it darkens the list area and
     * hides the select-all line.
     */
    void startSearch() {
        isSearch = true;
        search_layout.setBackgroundColor(getResources().getColor(R.color.black_30));
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(params);
        allSelectLine.setVisibility(View.GONE);
    }

    /**
     * Recomputing the select-all state here lets the control reflect the adapter now showing,
     * after isSearch has been cleared.
     */
    void endSearch(){
        isSearch = false;
        search_layout.setBackgroundColor(getResources().getColor(R.color.bg_write_color));
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(params);
        setSelectButtonText();
    }

    private void cancelBtnAction() {
        // Clearing the text first runs the empty-query branch of the text watcher. The calls below
        // then override the visibility it set, for example hiding the shadow again.
        searchText.setText("");
        List<ChatGroupPerson> infoList = ChatGroupModule.getInstance().getChatGroupAllPersons(groupID);
        // Rebuilds the full member list in a new adapter and reapplies the ChooseUtil selection,
        // so checks made during the search carry over.
        contactorAdaptor = new FequentContactorAdaptor(infoList, checkBoxCallback);
        listView.setAdapter(contactorAdaptor);
        setAdapterData();
        listView.setOnItemClickListener(null);
        listView.setOnItemClickListener(itemClickListener);
        sideBar.setVisibility(View.VISIBLE);
        noResultText.setVisibility(View.GONE);
        shadowLayer.setVisibility(View.GONE);
        search_divider.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        searchText.clearFocus();
        titleBar.setVisibility(View.VISIBLE);
        // Called last, once the full adapter is in place, so that setSelectButtonText counts the
        // whole group rather than the search results.
        endSearch();
    }

    @Override
    protected void  setAllSelectText(boolean isDisable,boolean isShowCancel){
        super.setAllSelectText(isDisable, isShowCancel);
        // Runs after the base call so that search mode keeps the select-all line hidden whatever
        // the base method set.
        if(isSearch){
            allSelectLine.setVisibility(View.GONE);
        }
    }

}
