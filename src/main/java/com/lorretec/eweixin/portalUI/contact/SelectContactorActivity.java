/*
 * Runs a contact picker screen. A list shows navigation rows (company directory, the user's
 * departments, groups, discussions and a favorites header), followed by favorite persons, and
 * tapping a person toggles that person through checkBoxCallback. FequentContactorAdaptor draws
 * both kinds of row and tells them apart by negative or marker userIDs. Typing in the search box
 * swaps the list to a SearchResultAdaptor fed by a local search. The keyboard's search action runs
 * a server search on a worker thread, and its result comes back through the handler. Broadcasts
 * also reach the handler, which then rebuilds the rows or redraws icons.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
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
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactUtil;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.funcplugin.contact.SearchResultAdaptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectContactorActivity extends BaseSelectActivity {

    LinearLayout loadingFrame;

    private ListView listView;

    private SideBar sideBar;

    private EditText searchText;

    private TextView mDialogText;

    private Button cancelButton;

    private LinearLayout shadowLayer;

    private LinearLayout titleBar;

    /**
     * Main-thread handler that every background result and broadcast goes through, so adapters are
     * only touched on the UI thread. The what codes are offsets from HANDLE_MASK: 20002 rebuilds
     * the rows, 20003 redraws icons and 20010 delivers a server search.
     */
    private Handler handler=new Handler(){

        @Override
        public void handleMessage(Message msg) {
            if(msg.what == REFRESH_PERSON_CONTENT){
                if(contactorAdaptor!=null){
                    // Rebuilds in the current fold state: folded shows only the navigation rows,
                    // and unfolded appends the favorite persons after them.
                    List<PersonInfo> infoList=isFold?getDefaultContactorsList():getSortedFequentContactors();
                    contactorAdaptor.setDatas(infoList);
                }
            }else if(msg.what == REFRESH_CONTACTOR_ICON){
                if(contactorAdaptor!=null) {
                    contactorAdaptor.notifyDataSetChanged();
                }
                if(searchAdaptor!=null){
                    searchAdaptor.notifyDataSetChanged();
                }
            }else if(msg.what==SEARCH_PERSON_RESULT){
                // Arrives from the worker thread started by the keyboard search action, so the
                // loading frame shown there is hidden here whatever the outcome.
                loadingFrame.setVisibility(View.GONE);
                //搜索的人员的流程
                int errorCode=msg.arg1;
                // An errorCode of 0 counts as success; any other code shows the same nothing-found
                // text as an empty result.
                if(errorCode == 0){
                    List<PersonInfo> result=(List<PersonInfo>)msg.obj;
                    // The adapter is created lazily with the shared sticky and selected lists. It
                    // is not attached to listView here; onTextChanged attached it when the search
                    // text became non-empty.
                    if (searchAdaptor == null){
                        ArrayList<ChatGroupMember> stickyList=ChooseUtil.getInstance().getStickyList();
                        ArrayList<ChatGroupMember> selectList= ChooseUtil.getInstance().getSelectList();
                        searchAdaptor=new SearchResultAdaptor(SelectContactorActivity.this, result, true, stickyList, selectList, checkBoxCallback);
                    }else{
                        searchAdaptor.setData(result);
                    }

                    if(result.size() == 0){
                        noResultText.setVisibility(View.VISIBLE);
                        noResultText.setText(getResources().getString(R.string.m03_search_server_result_nothing));
                    }else{
                        noResultText.setVisibility(View.GONE);
                    }

                }else{
                    noResultText.setVisibility(View.VISIBLE);
                    noResultText.setText(getResources().getString(R.string.m03_search_server_result_nothing));

                }
            }
        }

    };

    /**
     * Adapter for the main list. Each PersonInfo is either a real person (userID >= 0), a
     * navigation row (negative ACTION_* userID) or the favorites header (FAVORIT_PERSON_FLAG).
     * Selection state comes from checkFlagList, and toggles are reported through checkBoxCallback
     * instead of being stored here.
     */
    class FequentContactorAdaptor extends BaseAdapter implements SectionIndexer {
        /**
         * Members shown as checked. It is replaced, not copied, by setSelected, so it is the
         * caller's list.
         */
        List<ChatGroupMember> checkFlagList=new ArrayList<ChatGroupMember>();
        /**
         * Owned by the adapter. setDatas clears it and refills it in place, so the list passed to
         * the constructor is mutated later.
         */
        List<PersonInfo> infoList;

        CheckBoxCallback checkBoxCallback;
        public FequentContactorAdaptor(List<PersonInfo> infoList,CheckBoxCallback checkBoxCallback){
            this.infoList=infoList;
            this.checkBoxCallback=checkBoxCallback;
        }

        /**
         * Copies the given rows into the existing list and redraws.
         */
        public void setDatas(List<PersonInfo> infoList){
            this.infoList.clear();
            this.infoList.addAll(infoList);
            notifyDataSetChanged();
        }

        public void setSelected(List<ChatGroupMember> checkFlagList){
            this.checkFlagList=checkFlagList;
            notifyDataSetChanged();
        }

        /**
         * Toggles one member, as a tap on the row does. Sticky members are ignored. Otherwise
         * checkFlagList is searched by memberID, and the callback is told to check the member if
         * no entry matched, or to uncheck it if one did.
         */
        public void setSingleSelected(ChatGroupMember member){
            ArrayList<ChatGroupMember> stickyList=ChooseUtil.getInstance().getStickyList();
            if(!ContactUtil.isChatGroupMemberListContainsMember(stickyList,member)) {
                int index = -1;
                for (int i = 0; i < checkFlagList.size(); i++) {
                    ChatGroupMember m = checkFlagList.get(i);
                    if (m.memberID == member.memberID) {
                        index = i;
                    }
                }
                checkBoxCallback.onCheckedChanged(member, index == -1);
            }

        }

        /**
         * Counts rows that could be selected. Entries whose userID is -999 are skipped, as are
         * members of the activity's stickyList field, which also holds the current user.
         * Navigation rows with negative IDs are still counted.
         */
        public int getRealCount()
        {
            int count=0;
            for(PersonInfo info:infoList){
                if(info.userID==-999){
                    continue;
                }
                ChatGroupMember mm=new ChatGroupMember();
                mm.memberID=info.userID;
                mm.type= ChatGroupMember.ChatGroupMemberType.PERSON;
                if (ContactUtil.isChatGroupMemberListContainsMember(stickyList, mm)) {
                    continue;
                }
                count++;
            }

            return count;
        }

        /**
         * Builds a PERSON/USER member for each row and keeps those present in checkFlagList. Rows
         * whose userID is -999 are skipped.
         */
        public ArrayList<ChatGroupMember> getCheckedData(){
            ArrayList<ChatGroupMember> checkData=new ArrayList<ChatGroupMember>();
            for(PersonInfo info:infoList){
                if(info.userID==-999){
                    continue;
                }
                ChatGroupMember member=new ChatGroupMember();
                member.memberID=info.userID;
                member.name=info.userName;
                member.type= ChatGroupMember.ChatGroupMemberType.PERSON;
                member.role= ChatGroupMember.ChatGroupMemberRole.USER;
                member.setName_i18n(info.name_i18n);
                if(ContactUtil.isChatGroupMemberListContainsMember(checkFlagList,member)){
                    checkData.add(member);
                }
            }

            return checkData;
        }

        /**
         * Lists the selectable rows not yet checked, for select-all. It skips rows with userID
         * -999, members of the shared sticky list from ChooseUtil (not the activity's stickyList),
         * and rows already in checkFlagList.
         */
        public ArrayList<ChatGroupMember> getUnCheckedData(){
            ArrayList<ChatGroupMember> uncheckData=new ArrayList<ChatGroupMember>();
            ArrayList<ChatGroupMember> stickyList=ChooseUtil.getInstance().getStickyList();
            for(PersonInfo info:infoList){
                if(info.userID==-999){
                    continue;
                }
                ChatGroupMember member=new ChatGroupMember();
                member.memberID=info.userID;
                member.name=info.userName;
                member.type= ChatGroupMember.ChatGroupMemberType.PERSON;
                member.role= ChatGroupMember.ChatGroupMemberRole.USER;
                member.setName_i18n(info.name_i18n);

                if(ContactUtil.isChatGroupMemberListContainsMember(stickyList,member)){
                    continue;
                }

                if(ContactUtil.isChatGroupMemberListContainsMember(checkFlagList,member)){
                    continue;
                }
                uncheckData.add(member);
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

        /**
         * Two layouts: 0 is a contact or navigation row, and 1 is the favorites header.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            PersonInfo personInfo=infoList.get(position);
            //常用联系人
            return personInfo.userID==FAVORIT_PERSON_FLAG?1:0;
        }

        /**
         * Binds one row. Type 0 rows reuse a tagged convertView or inflate contact_item_layout
         * with a ViewHolder. The header inflates favorit_person_layout without a tag, so it is
         * never reused as a holder. Some rows are swapped for an empty View, which has no tag and
         * is inflated afresh when recycled.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final PersonInfo cInfo = infoList.get(position);

            int itemViewType=getItemViewType(position);
            ViewHolder holder=null;
            if (convertView != null && convertView.getTag() != null) {
                holder=(ViewHolder) convertView.getTag();
            }else if(itemViewType==0){
                convertView = View.inflate(SelectContactorActivity.this, R.layout.contact_item_layout, null);
                holder = new ViewHolder();
                holder.mIcon = (ImageView) convertView.findViewById(R.id.icon);
                holder.mDisplayName = (TextView) convertView.findViewById(R.id.displayName);
                holder.mTitle = (TextView) convertView.findViewById(R.id.title);
                holder.mArray = (ImageView) convertView.findViewById(R.id.array);
                holder.mCheckBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                holder.mBottomLine = (LinearLayout) convertView.findViewById(R.id.bottom_line);
                holder.mBottomLine.setVisibility(View.GONE);
                holder.mContentLine = (LinearLayout) convertView.findViewById(R.id.content);
                convertView.setTag(holder);
            }else{
                convertView = View.inflate(mContext, R.layout.favorit_person_layout, null);
            }

            if(itemViewType==0) {

                // The company-directory row is replaced by an empty View when the contact setting
                // is off. The -2 and -3 department rows are likewise blanked, in the else branch
                // further down, when the department setting is off.
                if(cInfo.userID == -1 && !UserSettingModule.getInstance().getKKConfigShowContact()){
                    convertView=new View(convertView.getContext());
                }else if((cInfo.userID != -2 && cInfo.userID != -3) || UserSettingModule.getInstance().getKKConfigShowDepart()){

                    holder.mIcon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(cInfo.userID, cInfo.userName)));
                    String positionN18i = cInfo.getPositionN18i();
                    holder.mDisplayName.setText(cInfo.userName);

                    holder.mTitle.setText(positionN18i);

                    // Text sizes 17 and 13 and image size 40 are applied on every bind, so
                    // recycled rows pick up the current size setting.
                    BaseRefreshStrategy nameStrategy = new TextSizeStrategy(17);
                    BaseRefreshStrategy contentStrategy = new TextSizeStrategy(13);
                    BaseRefreshStrategy imgStrategy = new ImageSizeStrategy(40);
                    BaseRefreshStrategy layoutStrategy = new LayoutSizeStrategy(0, 65, 69, 73);
                    nameStrategy.refreshSelf(holder.mDisplayName);
                    contentStrategy.refreshSelf(holder.mTitle);
                    imgStrategy.refreshSelf(holder.mIcon);
                    layoutStrategy.refreshSelf(holder.mContentLine);

                    // With no position text the title is hidden and the name is centred
                    // vertically; otherwise the name sits at the bottom above the title.
                    if (positionN18i == null || positionN18i == "" || positionN18i.length() == 0) {   //如果岗位为空，居中显示姓名
                        holder.mTitle.setVisibility(View.GONE);
                        holder.mDisplayName.setGravity(Gravity.CENTER_VERTICAL);
                    } else {
                        holder.mTitle.setVisibility(View.VISIBLE);
                        holder.mDisplayName.setGravity(Gravity.BOTTOM);
                    }
                    LinearLayout titleLine = (LinearLayout) convertView.findViewById(R.id.index_line);
                    TextView indexName = (TextView) convertView.findViewById(R.id.index_name);
                    indexName.setText(cInfo.firstLetter);
                    LinearLayout catalogLine = (LinearLayout) convertView.findViewById(R.id.catalog_line);
                    TextView catalogName = (TextView) convertView.findViewById(R.id.catalog_name);
                    catalogName.setText("");
                    // The member built here is captured by the checkbox listener, so each bind
                    // attaches a listener for this row's member.
                    final ChatGroupMember member = new ChatGroupMember();
                    member.memberID = cInfo.userID;
                    member.name = cInfo.userName;
                    member.setName_i18n(cInfo.name_i18n);
                    member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                    member.role = ChatGroupMember.ChatGroupMemberRole.USER;
                    //如果是粘住联系人，则不让编辑
                    if (!ContactUtil.isChatGroupMemberListContainsMember(stickyList, member)) {
                        holder.mCheckBox.setEnabled(true);
                        holder.mCheckBox.setAlpha(1.0f);
                        holder.mCheckBox.setOnCheckedChangeListener(null);
                        // Because the new listener is attached before setChecked, a change in
                        // checked state made while binding also reaches checkBoxCallback for this
                        // row's member.
                        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                checkBoxCallback.onCheckedChanged(member, isChecked);
                            }
                        });
                        boolean isCheck = false;
                        for (ChatGroupMember checkedMember : checkFlagList) {
                            if (checkedMember.memberID == cInfo.userID && checkedMember.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                                isCheck = true;
                                break;
                            }
                        }
                        holder.mCheckBox.setChecked(isCheck);
                    } else {
                        holder.mCheckBox.setOnCheckedChangeListener(null);
                        holder.mCheckBox.setEnabled(false);
                        holder.mCheckBox.setChecked(true);
                        holder.mCheckBox.setAlpha(0.4f);
                    }

                    // Navigation rows hide the index header, catalog line, checkbox and divider,
                    // then choose an icon by action code.
                    if (cInfo.userID < 0) {//除了联系人以外，还有其他图标的显示
                        titleLine.setVisibility(View.GONE);
                        catalogLine.setVisibility(View.GONE);
                        holder.mCheckBox.setVisibility(View.GONE);
                        holder.mBottomLine.setVisibility(View.GONE);

                        switch (cInfo.userID) {
                            case ACTION_DEPT_ROOT:
                                holder.mIcon.setBackgroundResource(R.drawable.dept_contactor_icon);
                                break;
                            case ACTION_MY_DEPT:
                                holder.mIcon.setBackgroundResource(R.drawable.my_dept);
                                break;
                            // A bottom line is drawn only under the last of a run of consecutive
                            // sub-department rows. nextPos is clamped to the last index, so the
                            // final row compares with itself. For rows [root, sub, sub, group],
                            // position 1 sees sub and hides the line, while position 2 sees group
                            // and shows it.
                            case ACTION_SUB_MY_DEPT:
                                holder.mIcon.setBackgroundResource(R.drawable.m03_contact_more);
                                int nextPos = position + 1;
                                int lastPos = infoList.size() - 1;//最后一个Item
                                nextPos = nextPos > lastPos ? lastPos : nextPos;
                                PersonInfo nextInfo = infoList.get(nextPos);
                                if (nextInfo.userID == ACTION_SUB_MY_DEPT) {
                                    holder.mBottomLine.setVisibility(View.GONE);
                                } else {
                                    holder.mBottomLine.setVisibility(View.VISIBLE);
                                }
                                break;
                            case ACTION_GROUP:
                                holder.mIcon.setBackgroundResource(R.drawable.group_icon);
                                break;
                            case ACTION_DISCUSS:
                                holder.mIcon.setBackgroundResource(R.drawable.tmp_group_icon);
                                holder.mBottomLine.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    } else {
                        titleLine.setVisibility(View.VISIBLE);
                        holder.mBottomLine.setVisibility(View.GONE);
                        holder.mArray.setVisibility(View.GONE);
                        holder.mCheckBox.setVisibility(View.VISIBLE);
                        catalogLine.setVisibility(View.GONE);
                        // Shows the letter header only when this person's first letter differs
                        // from the previous row's, so each letter group gets one header. For
                        // example, with rows Anna then Alan, only Anna's row shows "A".
                        PersonInfo lastInfo = infoList.get(position - 1);
                        String lastFirstLetter = lastInfo.firstLetter;

                        if (cInfo.firstLetter.equals(lastFirstLetter)) {
                            titleLine.setVisibility(View.GONE);
                        } else {
                            titleLine.setVisibility(View.VISIBLE);
                        }
                    }
                    //单项选择的时候不显示复选框
                    if(isSingleMode){
                        holder.mCheckBox.setVisibility(View.GONE);
                    }
                }else {
                    convertView=new View(convertView.getContext());
                }
            }else{

                // The header's icon reflects isFold, which the item click listener toggles.
                ImageView foldIcon=(ImageView)convertView.findViewById(R.id.favorit_person_cb);
                if(isFold){
                    foldIcon.setBackgroundResource(R.drawable.fold);
                }else{
                    foldIcon.setBackgroundResource(R.drawable.unfold);
                }
            }

            return convertView;
        }

        @Override
        public Object[] getSections() {
            return null;
        }

        /**
         * Used by the side bar to jump to a letter. It upper-cases each row's first letter with
         * the default locale and returns the first index whose character equals the section code;
         * for example, section 'B' (66) matches "b" or "B". Rows with an empty letter are skipped,
         * and -1 means no match.
         */
        @Override
        public int getPositionForSection(int section) {
            for (int i = 0; i < infoList.size(); i++) {
                PersonInfo info = infoList.get(i);
                String l = info.firstLetter;
                if (TextUtils.isEmpty(l)) {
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

            TextView mTitle;

            ImageView mArray;

            CheckBox mCheckBox;

            LinearLayout mBottomLine;

            LinearLayout mContentLine;
        }

    }

    /**
     * Built in initView from ChooseUtil's sticky members plus the current user, so the user's own
     * row is always drawn locked. Rows rendered by getView read this field.
     */
    ArrayList<ChatGroupMember> stickyList;

    private LinearLayout contentLayout;

    private TextView noResultText;

    private TextView search_divider;

    private final static int CONTACTS = 0;

    private final static int DEPART = CONTACTS+1;

    private final static int PERSON_START_INDEX=3;

    private InnerReceiver receiver;

    private FequentContactorAdaptor contactorAdaptor;

    private SearchResultAdaptor searchAdaptor;

    boolean isSticky=false;

    boolean isFromChooseForward=false;

    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * Starts false, so the first list includes favorite persons; the favorites header row flips
     * it.
     */
    private boolean isFold;

    /**
     * Navigation rows from the latest getDefaultContactorsList call. Each call replaces it with a
     * new list.
     */
    private ArrayList<PersonInfo> foldSortedInfo;

    /**
     * Negative pseudo userIDs mark navigation rows; the click listener and getView switch on them
     * to open the matching picker and pick an icon.
     */
    public static final int ACTION_DEPT_ROOT = -1;

    public static final int ACTION_MY_DEPT=-2;

    public static final int ACTION_SUB_MY_DEPT=-3;

    public static final int ACTION_GROUP=-4;

    public static final int ACTION_DISCUSS=-5;

    public static final int ACTION_PUBLIC_SRC=-6;

    /**
     * Doubles as the userID of the favorites header row and as handler code 20012.
     */
    public static final int FAVORIT_PERSON_FLAG=20012;

    public static final int HANDLE_MASK=20000;

    protected static final int SEARCH_PERSON_RESULT=HANDLE_MASK+10;

    public static final int REFRESH_PERSON_CONTENT = HANDLE_MASK + 2;

    public static final int REFRESH_CONTACTOR_ICON=HANDLE_MASK+3;

    private SelectContactorActivity mContext;

    public static final String TAG="SelectContactorActivity";

    public static final String EXTRA_GROUP_TYPE="group_type";

    public static final int REQUEST_CODE_MASK=21000;

    /**
     * Reads canSelectDept before running the base setup, registers the receiver for sync and icon
     * broadcasts, builds the views, then starts watching layout changes to detect the soft
     * keyboard.
     */
    @Override
    protected void childOnCreate() {

        canSelectDept=getIntent().getBooleanExtra("canSelectDept",false);

        super.childOnCreate();

        mContext=this;

        receiver=new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.fequentContactorSyncFinish");
        filter.addAction("cn.com.cyrotor.learning.contactorSyncFinish");
        filter.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");
        registerReceiver(receiver,filter);

        isFromChooseForward=getIntent().getBooleanExtra("frome_choose_forward",false);

        initView();
        setSelectButtonText();
        screenHeight= DeviceInfo.getScreenHeight();
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

    }

    private boolean mIsSoftKeyboardShowing;

    private int screenHeight;

    /**
     * Infers the keyboard from the visible frame: the keyboard height is the screen height minus
     * the visible bottom, and it counts as shown above one third of the screen. For example, with
     * a 1920 screen and a bottom of 1100 the height is 820, which is more than 640, so the
     * keyboard is shown. Only transitions animate, tracked by mIsSoftKeyboardShowing.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener=new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rectgle= new Rect();
            Window window= getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            int keyboardheight=screenHeight-rectgle.bottom;
            boolean isKeyboardShowing=keyboardheight>screenHeight/3;
            if(!mIsSoftKeyboardShowing && isKeyboardShowing) {
                //键盘弹出
                float curTranslationY=selected_infos.getTranslationY();
                ObjectAnimator animator =ObjectAnimator.ofFloat(selected_infos, "translationY",
                        curTranslationY, 0-keyboardheight);
                animator.setDuration(100);
                animator.start();
                // Moves the no-result text to the middle of the visible area. With a bottom of
                // 1100 the target is 550, and a text at screen Y 900 is shifted up by 350.
                int textY=rectgle.bottom/2;
                int []location=new int[2];
                noResultText.getLocationOnScreen(location);
                int Y=location[1];
                int offset=Y-textY;
                float textTranslationY=noResultText.getTranslationY();
                ObjectAnimator animator11 =ObjectAnimator.ofFloat(noResultText, "translationY",
                        textTranslationY, textTranslationY-offset);
                animator11.setDuration(100);
                animator11.start();

            }else if(mIsSoftKeyboardShowing && !isKeyboardShowing){
                //键盘收起
                float curTranslationY=selected_infos.getTranslationY();
                ObjectAnimator animator =ObjectAnimator.ofFloat(selected_infos, "translationY",
                        curTranslationY, 0);
                animator.setDuration(100);
                animator.start();

                float textTranslationY=noResultText.getTranslationY();
                ObjectAnimator animator11 =ObjectAnimator.ofFloat(noResultText, "translationY",
                        textTranslationY, 0);
                animator11.setDuration(100);
                animator11.start();


            }
            mIsSoftKeyboardShowing =isKeyboardShowing;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The side bar's letter popup was added directly to the window manager in initView, so it
        // has to be removed here or it would outlive the activity.
        mWindowManager.removeViewImmediate(mDialogText);

        if(receiver!=null){
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        refreshSelectedInfo();


    }

    /**
     * Back always broadcasts "contactor_select" and finishes, consuming the key. Unlike
     * onClickBack, it does not check isFromChooseForward.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean virtual=false;
        if(keyCode==KeyEvent.KEYCODE_BACK){
            Intent intent=new Intent("contactor_select");
            sendBroadcast(intent);
            finish();
            virtual=true;
        }else{
            virtual=super.onKeyDown(keyCode,event);
        }

        return virtual;
    }

    /**
     * Both sync-finished actions rebuild the rows, and the icon-change action only redraws. Work
     * is handed to the handler.
     */
    class InnerReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("cn.com.cyrotor.learning.fequentContactorSyncFinish")||intent.getAction().equals("cn.com.cyrotor.learning.contactorSyncFinish")){
                handler.sendEmptyMessage(REFRESH_PERSON_CONTENT);
            }else if(intent.getAction().equals("cn.com.cyrotor.learning.eweixin.contactorIconChange")){
                handler.sendEmptyMessage(REFRESH_CONTACTOR_ICON);
            }
        }
    }
    /**
     * The current user is added to the copied sticky list so their own row is drawn checked and
     * locked.
     */
    private void initView(){
        stickyList=new ArrayList<ChatGroupMember>();
        stickyList.addAll(ChooseUtil.getInstance().getStickyList());
        ChatGroupMember m=new ChatGroupMember();
        m.memberID= UserManager.getInstance().getCurrUserID();
        m.type= ChatGroupMember.ChatGroupMemberType.PERSON;
        stickyList.add(m);
        loadingFrame=(LinearLayout) findViewById(R.id.loading_frame);
        listView= (ListView) findViewById(R.id.contactor_list);
        sideBar=(SideBar) findViewById(R.id.sideBar);

        searchText=(EditText) findViewById(com.elnovex.eink.R.id.edit_text);

        cancelButton=(Button) findViewById(R.id.button_cancel);

        shadowLayer=(LinearLayout)findViewById(R.id.shadowLayer);

        titleBar=(LinearLayout)findViewById(R.id.title_layout);

        setTitleName(getResources().getString(R.string.m03_l_select_contact));

        contentLayout=(LinearLayout)findViewById(R.id.ll_content);
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        noResultText=(TextView)findViewById(R.id.no_result);

        // Focus enters a search mode: the title bar and selection strip are hidden, and the
        // selection line is hidden after 200 ms. search_divider is assigned just below this block,
        // before any focus event can run the listener.
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    titleBar.setVisibility(View.GONE);
                    scrollWrapper.setVisibility(View.GONE);
                    shadowLayer.setVisibility(View.VISIBLE);
                    search_divider.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideSelectLine();
                        }
                    },200);
                }else{
                    showSelectLine();
                    titleBar.setVisibility(View.VISIBLE);
                    shadowLayer.setVisibility(View.GONE);
                    search_divider.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                }
            }
        });

        search_divider = (TextView)findViewById(R.id.search_divider);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) search_divider.getLayoutParams();
        // The divider takes the status bar's height, filling the space the hidden title bar leaves
        // at the top.
        p.height= AndroidUtil.getStatusBarHeight(context);
        search_divider.setLayoutParams(p);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Empty text restores the contact adapter and its click listener. Other text runs a
            // local search capped at 100 results into the search adapter, with item clicks turned
            // off so taps reach the checkboxes.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str=s.toString();
                if("".equals(str)){
                    listView.setAdapter(contactorAdaptor);
                    listView.setOnItemClickListener(null);
                    listView.setOnItemClickListener(itemClickListener);
                    shadowLayer.setVisibility(View.VISIBLE);
                    search_divider.setVisibility(View.VISIBLE);
                    sideBar.setVisibility(View.VISIBLE);
                    noResultText.setVisibility(View.GONE);

                }else{
                    List<PersonInfo> infoList = ContactModule.getInstance().searchPersonLocal(str, 100);

                    if (searchAdaptor == null) {
                        ArrayList<ChatGroupMember> stickyList=ChooseUtil.getInstance().getStickyList();
                        ArrayList<ChatGroupMember> selectList= ChooseUtil.getInstance().getSelectList();

                        searchAdaptor=new SearchResultAdaptor(SelectContactorActivity.this,infoList, true, stickyList, selectList, checkBoxCallback);
                    }else{
                        searchAdaptor.setData(infoList);
                    }
                    listView.setAdapter(searchAdaptor);
                    listView.setOnItemClickListener(null);//关闭OnItemClickListener监听，避免影响checkbox的选择
                    shadowLayer.setVisibility(View.GONE);
                    sideBar.setVisibility(View.GONE);
                    if(infoList.size() == 0){
                        noResultText.setVisibility(View.VISIBLE);
                        noResultText.setText(getResources().getString(R.string.m03_search_result_nothing));
                    }else{
                        noResultText.setVisibility(View.GONE);
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers the server search; other actions
                // return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    noResultText.setVisibility(View.GONE);

                    //软键盘的“搜索”，显示加载中并隐藏软键盘
                    loadingFrame.setVisibility(View.VISIBLE);
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    //搜索服务器
                    new Thread(){
                        @Override
                        public void run() {
                            String keyword = searchText.getText().toString();
                            List<PersonInfo> result=new ArrayList<PersonInfo>();
                            Message message = handler.obtainMessage();
                            message.what = SEARCH_PERSON_RESULT;
                            int errorCode = ContactModule.getInstance().searchPersonServer(keyword, result);
                            message.arg1 = errorCode;
                            message.obj = result;
                            handler.sendMessage(message);

                        }
                    }.start();
                    return true;
                }
                return false;
            }
        });

        cancelButton.setVisibility(View.GONE);
        // Cancel resets everything search mode changed: the text, the adapter, the click listener,
        // the side bar, the overlays and the keyboard, then shows the title bar and selection line
        // again.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText.setText("");
                listView.setAdapter(contactorAdaptor);
                listView.setOnItemClickListener(null);
                listView.setOnItemClickListener(itemClickListener);
                sideBar.setVisibility(View.VISIBLE);
                noResultText.setVisibility(View.GONE);
                shadowLayer.setVisibility(View.GONE);
                search_divider.setVisibility(View.GONE);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                searchText.clearFocus();
                titleBar.setVisibility(View.VISIBLE);
                showSelectLine();
            }
        });

        // Tapping the dim overlay only drops focus and hides the keyboard; any search results stay
        // in the list.
        shadowLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_divider.setVisibility(View.GONE);
                shadowLayer.setVisibility(View.GONE);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                searchText.clearFocus();
            }
        });

        // The letter popup is an untouchable, unfocusable overlay window handed to the side bar,
        // which shows the current letter in it while the list is scrolled.
        mDialogText = (TextView) View
                .inflate(this, R.layout.list_position, null);
        mDialogText.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        if (mDialogText.getParent() != null) {
            mWindowManager.removeViewImmediate(mDialogText);
        }
        mWindowManager.addView(mDialogText, lp);
        sideBar.setTextView(mDialogText);
        sideBar.setListView(listView);


        initContentList();
    }

    /**
     * Pushes ChooseUtil's shared selection into whichever adapters exist, so both lists show the
     * same checked state.
     */
    @Override
    protected void setAdapterData() {
        ArrayList<ChatGroupMember> selectList= ChooseUtil.getInstance().getSelectList();
        if(contactorAdaptor!=null) {
            contactorAdaptor.setSelected(selectList);
        }
        if(searchAdaptor!=null){
            searchAdaptor.setSelected(selectList);
        }

    }

    /**
     * Creates the main adapter and its click listener. With isFold false at first, the list is the
     * navigation rows followed by favorite persons.
     */
    private void initContentList(){

        List<PersonInfo>infoList;
        if(isFold) {
            infoList=getDefaultContactorsList();
        }else{
            infoList=getSortedFequentContactors();
        }

        contactorAdaptor=new FequentContactorAdaptor(infoList,checkBoxCallback);

        listView.setAdapter(contactorAdaptor);

        // Routes taps by userID: navigation rows open the department, my-department or group
        // pickers, passing canSelectDept on; the header toggles folding; any other row is a
        // person.
        itemClickListener=new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PersonInfo info=(PersonInfo) contactorAdaptor.getItem(position);
                if(info.userID==ACTION_DEPT_ROOT ){
                    Intent intent=new Intent(SelectContactorActivity.this,SelectDeptActivity.class);
                    intent.putExtra("canSelectDept",canSelectDept);
                    startActivity(intent);
                }else if(info.userID==ACTION_MY_DEPT){
                    Intent intent=new Intent(context,MyAllDepartmentActivity.class);
                    intent.putExtra("from_choose",true);
                    intent.putExtra("canSelectDept",canSelectDept);
                    startActivity(intent);
                }else if(info.userID==ACTION_SUB_MY_DEPT){
                    Intent intent=new Intent(SelectContactorActivity.this,SelectDeptActivity.class);
                    intent.putExtra("canSelectDept",canSelectDept);
                    // Sub-department rows carry the department ID in userLevel, set in
                    // getDefaultContactorsList.
                    intent.putExtra("init_deptId",info.userLevel);
                    startActivity(intent);
                }else if(info.userID==ACTION_GROUP){
                    Intent intent=new Intent(SelectContactorActivity.this,SelectGroupActivity.class);
                    intent.putExtra(EXTRA_GROUP_TYPE, ChatGroup.ChatGroupType.GROUP);
                    intent.putExtra("canSelectDept",canSelectDept);
                    startActivity(intent);
                }else if(info.userID==ACTION_DISCUSS){
                    Intent intent=new Intent(SelectContactorActivity.this,SelectGroupActivity.class);
                    intent.putExtra(EXTRA_GROUP_TYPE, ChatGroup.ChatGroupType.DISCUSS);
                    intent.putExtra("canSelectDept",canSelectDept);
                    startActivity(intent);
                }else if(info.userID==FAVORIT_PERSON_FLAG){
                    // Folding shows only the stored navigation rows, and unfolding rebuilds them
                    // with favorites appended.
                    isFold=isFold?false:true;
                    if(isFold){
                        contactorAdaptor.setDatas(foldSortedInfo);;
                    }else{
                        contactorAdaptor.setDatas(getSortedFequentContactors());
                    }
                }else{
                    ChatGroupMember member=new ChatGroupMember();
                    member.memberID=info.userID;
                    member.name=info.userName;
                    member.type= ChatGroupMember.ChatGroupMemberType.PERSON;
                    member.role= ChatGroupMember.ChatGroupMemberRole.USER;
                    member.setName_i18n(info.name_i18n);
                    // Single mode adds the person and finishes at once; otherwise the tap toggles
                    // them like the checkbox.
                    if (isSingleMode) {
                        addContactorMember(member,null);
                        selectComplete();
                    }else{
                        contactorAdaptor.setSingleSelected(member);
                    }
                }
            }
        };

       listView.setOnItemClickListener(itemClickListener);

    }

    /**
     * Builds the navigation rows: directory, then departments, groups, discussions and the
     * favorites header. The directory label comes from a global config for the current language
     * and falls back to a string resource when empty.
     */
    private List<PersonInfo> getDefaultContactorsList(){

        foldSortedInfo=new ArrayList<PersonInfo>();

        PersonInfo fakeInfo=new PersonInfo();
        String contactName = "";
        if (LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.zh_cn) {
            contactName = ConfigManager.getInstance().getGlobalConfig("kk_config_client_contact_name_zh");
        } else {
            contactName = ConfigManager.getInstance().getGlobalConfig("kk_config_client_contact_name_en");
        }
        if(TextUtils.isEmpty(contactName)) {
            contactName = getResources().getString(R.string.m03_company_contact);
        }
        fakeInfo.userName = contactName;

        fakeInfo.userID=ACTION_DEPT_ROOT;
        foldSortedInfo.add(fakeInfo);
        //判断我的部门个数，不超过3个，直接平级显示，多于3个就汇总显示
        List<DeptInfo> infos=ContactModule.getInstance().getPersonAllDeptInfos(UserManager.getInstance().getCurrUserID());
        // Up to three departments are listed one row each; more collapse into one "my department"
        // row. Two departments give six rows in all, and five give five.
        if(infos.size()<=3){
            for(DeptInfo info:infos){
                PersonInfo fakeInfo1=new PersonInfo();
                fakeInfo1.userID=ACTION_SUB_MY_DEPT;
                fakeInfo1.userName=info.departmentName;
                fakeInfo1.userLevel=info.departmentID;
                foldSortedInfo.add(fakeInfo1);
            }
        }else {
            PersonInfo fakeInfo1 = new PersonInfo();
            String  deptName=getResources().getString(R.string.m03_my_dept);
            fakeInfo1.userName = deptName;
            fakeInfo1.userID = ACTION_MY_DEPT;
            foldSortedInfo.add(fakeInfo1);
        }
        PersonInfo fakeInfo1=new PersonInfo();
        fakeInfo1.userName=getResources().getString(R.string.m03_group);
        fakeInfo1.userID=ACTION_GROUP;
        foldSortedInfo.add(fakeInfo1);

        PersonInfo fakeInfo2=new PersonInfo();
        fakeInfo2.userName=getResources().getString(R.string.m03_temp_group);
        fakeInfo2.userID=ACTION_DISCUSS;
        foldSortedInfo.add(fakeInfo2);

        PersonInfo fakeInfo3=new PersonInfo();
        fakeInfo3.userName=getResources().getString(R.string.m03_favorit_person);
        fakeInfo3.userID=FAVORIT_PERSON_FLAG;
        foldSortedInfo.add(fakeInfo3);
        return foldSortedInfo;
    }

    /**
     * Navigation rows first, then the favorite persons as returned by ContactModule.
     */
    private List<PersonInfo> getSortedFequentContactors(){
        List<PersonInfo>sortedInfo=new ArrayList<PersonInfo>();
        sortedInfo.addAll(getDefaultContactorsList());
        sortedInfo.addAll(ContactModule.getInstance().getFavoritePersons());
        return sortedInfo;
    }


    /**
     * Hides the select-all line, so selectAll is not reachable from this screen's own controls.
     */
    @Override
    protected void setSelectButtonText() {
        allSelectLine.setVisibility(View.GONE);
    }

    /**
     * Checking select-all adds every selectable, unchecked row only if the total of sticky,
     * selected and new members stays within the maximum; otherwise nothing is added. Unchecking
     * removes a PERSON member for each row in the list.
     */
    @Override
    protected void selectAll(View v) {
        boolean isSelectAll = ((CompoundButton)v).isChecked();

        ArrayList<ChatGroupMember> stickyList=ChooseUtil.getInstance().getStickyList();
        ArrayList<ChatGroupMember> selectList= ChooseUtil.getInstance().getSelectList();
        if(isSelectAll){
            ArrayList<ChatGroupMember> infoList= contactorAdaptor.getUnCheckedData();
            if(isMoreThanMax(stickyList.size()+selectList.size()+infoList.size())){
                return ;
            }
            for (ChatGroupMember member : infoList) {
                addContactorMemberAndRefreshScreen(member,contactorImageCallback);
            }

        }else{
            List<PersonInfo> infoList= contactorAdaptor.infoList;
            for(PersonInfo info:infoList){
                ChatGroupMember member=new ChatGroupMember();
                member.memberID=info.userID;
                member.name=info.userName;
                member.type= ChatGroupMember.ChatGroupMemberType.PERSON;
                removeContactorMemberAndRefreshScreen(member);
            }
        }
        contactorAdaptor.notifyDataSetChanged();
        setSelectButtonText();
    }

    @Override
    protected void setActivityContentView() {
        setContentView(R.layout.select_contact_layout);
    }

    /**
     * When opened from the forwarding chooser, back does not broadcast "contactor_select";
     * otherwise it broadcasts before finishing.
     */
    @Override
    protected void onClickBack() {

        super.onClickBack();

        if(!isFromChooseForward) {
            Intent intent = new Intent("contactor_select");
            sendBroadcast(intent);
        }
        finish();
    }
}
