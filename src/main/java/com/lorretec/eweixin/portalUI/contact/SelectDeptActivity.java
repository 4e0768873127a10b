/*
 * Lets the user browse a department hierarchy one level at a time and pick people (or whole
 * departments when canSelectDept is set), showing the path taken as a tappable breadcrumb bar. The
 * path lives in deptTree, whose last entry is the node on screen: entry 0 is a root with id 0, and
 * category pseudo-nodes use id -1 with the category id in layerID. Each navigation step appends to
 * or trims deptTree, then refreshTreeView rebuilds the bar and asks ContactModule to sync that
 * department's members, and the list adaptor is refilled. Sync-finished and icon-change broadcasts
 * are forwarded through a Handler that reloads the list, redraws icons, or rebuilds the whole
 * screen. Selection state is held in the shared ChooseUtil sticky and select lists.
 */
package com.lorretec.eweixin.portalUI.contact;

import KK.DepartmentMember6;
import KK.EDeparmentMemberType;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptCategory;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;

import java.util.ArrayList;
import java.util.List;

public class SelectDeptActivity extends BaseSelectActivity{
    public final static String TAG="SelectDeptActivity";
    /**
     * Base for this screen's Handler message codes: 30001, 30003 and 30004 are the only values
     * handleMessage reacts to.
     */
    public static final int   HANDLE_MASK = 30000;
    public static final int REFRESH_DEPT_CONTENT = HANDLE_MASK+1;
    public static final int   REFRESH_CONTACTOR_ICON   =HANDLE_MASK+3;
    public static final int   REFRESH_SCREEN_CONTENT   =HANDLE_MASK+4;

    /**
     * Breadcrumb path from the root to the current node; the last element decides what the list
     * shows and which department gets synced.
     */
    private List<DeptInfo>deptTree;
    private InnerReceiver receiver;//接收器
    private LinearLayout deptTreeLayout;//部门树标签节点栏
    private LinearLayout deptLayer;//部门树布局
    private ListView listView;//列表
    private DeptListAdaptor adaptor;
    LinearLayout loadingFrame;//加载框
    LinearLayout noMember;
    private TextView userPrompt;//提示权限布局
    /**
     * Id of the last path entry, set in refreshTreeView; breadcrumb taps on a node with this id
     * are ignored.
     */
    private int currentNodeId=0;
    /**
     * True when the last loaded department list had no MemberUser rows; passed to setAllSelectText
     * outside department-select mode.
     */
    private boolean isNoPersonMember=false;
    /**
     * Breadcrumb text size in dip.
     */
    private int textSize = 17;
    private HorizontalScrollView scrollView;
    /**
     * Computed once in childOnCreate; a rebuild from a department sync does not recompute it.
     */
    private boolean canVisibleDept;//是否有可见部门
    private boolean toMyDepartmentFlag = false;//进入到我自己所在的部门
    private int initiateDeptId = 0;//初始进入的部门
    private TextView close;

    @Override
    protected void childOnCreate() {
        canSelectDept=getIntent().getBooleanExtra("canSelectDept", false);
        super.childOnCreate();
        // The receiver stays registered until onDestroy and covers member sync, department sync
        // and avatar changes.
        receiver=new InnerReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.deptMemberSyncFinish");
        filter.addAction("cn.com.cyrotor.learning.departmentSyncFinish");
        filter.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");
        registerReceiver(receiver, filter);
        // Must exist before initViews, which fills it.
        deptTree=new ArrayList<DeptInfo>();

        // Needed before initViews, because the path is only built when at least one visible
        // department is configured.
        canVisibleDept = ContactModule.getInstance().getDeptVisible().size() > 0;
        initViews();
        setSelectButtonText();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if(canSelectDept){
            refreshSelectedInfo();
        }else{
            setPersonScrollLine();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(receiver!=null)
            unregisterReceiver(receiver);
    }
    @Override
    protected void setAdapterData() {
        if(adaptor !=null){
            ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
            adaptor.setSelected(selectList);
        }
    }


    /**
     * Builds the starting path and list; also called again after a department sync, once deptTree
     * has been cleared.
     */
    private void initViews(){
        deptLayer = (LinearLayout) findViewById(R.id.dept_layer);
        deptTreeLayout = (LinearLayout)findViewById(R.id.scrollLine);
        loadingFrame = (LinearLayout)findViewById(R.id.loading_frame);
        noMember = (LinearLayout)findViewById(R.id.no_member);
        listView = (ListView)findViewById(R.id.dept_list);
        scrollView = (HorizontalScrollView)findViewById(R.id.scrollView);
        //设置标题
        setTitleName(getResources().getString(R.string.m03_l_select_contact));
        //不能查看部门时候的提示
        userPrompt = (TextView)findViewById(R.id.user_prompt);
        close = (TextView)findViewById(R.id.close);
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A transparent selector, so list rows get no press highlight.
        listView.setSelector(new ColorDrawable(0));
        // toMyDept takes precedence over init_deptId; with neither, only the root is shown.
        toMyDepartmentFlag = getIntent().getBooleanExtra("toMyDept",false);
        initiateDeptId = getIntent().getIntExtra("init_deptId",0);
        String contactName;
        // The root label comes from global config in the current language, falling back to a
        // string resource when the config is empty.
        if(LanguageManager.getInstance().getCurrLanguage()==LanguageManager.Language.zh_cn){
            contactName = ConfigManager.getInstance().getGlobalConfig("kk_config_client_contact_name_zh");
        }else {
            contactName = ConfigManager.getInstance().getGlobalConfig("kk_config_client_contact_name_en");
        }
        if(TextUtils.isEmpty(contactName)){
            contactName = getResources().getString(R.string.m03_company_contact);
        }
        deptTreeLayout.removeAllViews();
        if(canVisibleDept){
            // Each branch first pushes the root (id 0); bulidDeptTree then appends the visible
            // path and drops the root again if it appended nothing.
            if(toMyDepartmentFlag){
                DeptInfo tmpdept = new DeptInfo();
                tmpdept.departmentID = 0;
                tmpdept.departmentName = contactName;
                deptTree.add(tmpdept);
                DeptInfo dept = ContactModule.getInstance().getPersonDefaultDepartment(UserManager.getInstance().getCurrUserID());
                bulidDeptTree(dept);
            }else {
                if(initiateDeptId != 0){
                    DeptInfo dept = new DeptInfo();
                    dept.departmentID = 0;
                    dept.departmentName = contactName;
                    deptTree.add(dept);
                    DeptInfo currentDept = ContactModule.getInstance().getDepartment(initiateDeptId);
                    bulidDeptTree(currentDept);
                }else {
                    DeptInfo dept = new DeptInfo();
                    dept.departmentID = 0;
                    dept.departmentName = contactName;
                    deptTree.add(dept);
                }

            }
        }
        // An empty path means no visible departments or nothing visible on the chosen path, so the
        // list is replaced by the no-permission prompt.
        if(deptTree.size()==0){
            deptLayer.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            userPrompt.setText(getResources().getString(R.string.m03_no_permission));
            userPrompt.setVisibility(View.VISIBLE);
        }else{
            deptLayer.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            userPrompt.setVisibility(View.GONE);
            // refreshTreeView must run first: it sets currentNodeId and starts the sync, and
            // initContentView reads the same last entry to build the adaptor.
            refreshTreeView();
            initContentView();
        }
    }

    /**
     * Walks from firstDept up through parentID links, collecting ids until the lookup returns null
     * or an id repeats. It then replays them from the top ancestor downward, appending nothing
     * until it meets an id with a visibility setting, and every id after that. Example: chain 12
     * to 5 to 1, with only 5 having a setting, appends 5 then 12. A null firstDept collects
     * nothing.
     */
    private void bulidDeptTree(final DeptInfo firstDept) {
        DeptInfo dept = firstDept;
        List<Integer> deptIdList = new ArrayList<Integer>(); // 记录已访问的部门，防止父子关系成环导致死循环
        while (dept != null && !deptIdList.contains(dept.departmentID)) {
            deptIdList.add(dept.departmentID);
            dept = ContactModule.getInstance().getDepartment(dept.parentID);
        }
        if(deptIdList.size()>0){
            //循环从第一个可以查看信息的部门开始进行添加
            boolean isVisible = false;
            for (int i=deptIdList.size()-1;i>=0; i--) {
                int deptId = deptIdList.get(i);
                if(!isVisible){
                    //根据部门id查看是否存在可见性设置
                    if(ContactModule.getInstance().isDeptVisibleExist(deptId)){
                        isVisible = true;
                    }
                }
                if(isVisible){
                    deptTree.add(ContactModule.getInstance().getDepartment(deptId));
                }
            }
        }
        // Only the root remains when no department was appended, so it is removed and initViews
        // then sees an empty path.
        if(deptTree.size()==1)
            deptTree.remove(0);
    }

    /**
     * 刷新部门列表,删掉后面的部门节点
     * @param deptId
     */
    private void refreshDeptTree(int deptId){
        while(deptTree.get(deptTree.size()-1).departmentID!=deptId){
            deptTree.remove(deptTree.size()-1);
        }
        refreshScreen(deptId);
    }

    /**
     * 刷新部门树
     */
    private void refreshTreeView(){
        // Example: path root(0), 5, 12 gives currentNodeId 12, and the close button shows because
        // the path has more than one entry.
        currentNodeId=deptTree.get(deptTree.size()-1).departmentID;
        if(deptTree.size()==1){
            close.setVisibility(View.GONE);
        }else{
            close.setVisibility(View.VISIBLE);
        }
        // Category pseudo-nodes (-1) are not departments, so no member sync is requested for them.
        if(currentNodeId>=0){
            ContactModule.getInstance().syncDepartmentMember(currentNodeId);
        }
        deptTreeLayout.removeAllViews();
        for(int i=0;i<deptTree.size();i++){
            final DeptInfo dept=deptTree.get(i);
            TextView treeNode=new TextView(this);
            treeNode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            treeNode.setTextColor(getResources().getColor(R.color.skin_kk_main_color));
            treeNode.setText(dept.departmentName);
            Drawable drawable = getResources().getDrawable(R.drawable.array_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            treeNode.setCompoundDrawables(null, null, drawable, null);
            int padding = AndroidUtil.dip2px(this,6);
            treeNode.setCompoundDrawablePadding(padding);
            treeNode.setGravity(Gravity.CENTER);
            treeNode.setPadding(padding, 0, 0, 0);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity=Gravity.CENTER;
            treeNode.setLayoutParams(params);
            // The current node is drawn gray with no arrow, marking where the path ends.
            if(i==deptTree.size()-1){
                treeNode.setTextColor(getResources().getColor(R.color.text_color_gray));
                treeNode.setCompoundDrawables(null, null, null, null);
            }
            treeNode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(currentNodeId!=dept.departmentID){
                        //分类节点：回退到该分类并显示分类下的部门
                        if(dept.departmentID == -1){
                            while(deptTree.get(deptTree.size()-1).departmentID != dept.departmentID){
                                deptTree.remove(deptTree.size()-1);
                            }
                            refreshTreeView();
                            setCategoryDepartmentInfos(dept.layerID);
                        }
                        else{
                            refreshDeptTree(dept.departmentID);
                        }
                    }
                }
            });
            deptTreeLayout.addView(treeNode);
        }
        // Posted so the scroll happens after the new nodes are laid out; scrolling by screenWidth
        // moves toward the right end, where the current node sits.
        deptTreeLayout.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(screenWidth,0);
            }
        });
    }

    /**
     * Fills the list from the local cache. An empty result keeps the loading frame up while the
     * sync started by refreshTreeView is pending; the REFRESH_DEPT_CONTENT message hides it.
     */
    private void syncDataAndRefreshView(int deptId) {
        List<DepartmentMember6> infoList=getContactorDeptDatas(deptId);
        adaptor.setData(infoList);
        if(infoList != null && infoList.size()!=0){
            loadingFrame.setVisibility(View.GONE);
        }else {
            loadingFrame.setVisibility(View.VISIBLE);
        }
        noMember.setVisibility(View.GONE);
        setSelectButtonText();
    }



    /**
     * Category lists come straight from ContactModule with no sync, so an empty result shows the
     * no-member view at once rather than the loading frame.
     */
    private void setCategoryDepartmentInfos(final String categoryID){
        List<DepartmentMember6> infoList =  ContactModule.getInstance().getAllDepartmentByCategory(categoryID);
        adaptor.setData(infoList);
        if(infoList != null && infoList.size()!=0){
            noMember.setVisibility(View.GONE);
        }else {
            noMember.setVisibility(View.VISIBLE);
        }
    }


    private void refreshScreen(final int deptId){
        // Tree first, so currentNodeId and the sync request match the department whose list is
        // loaded next.
        refreshTreeView();
        syncDataAndRefreshView(deptId);
    }

    private void initContentView(){
        int parentId=deptTree.get(deptTree.size()-1).departmentID;
        List<DepartmentMember6> dataList=getContactorDeptDatas(parentId);
        ArrayList<ChatGroupMember>stickyList= ChooseUtil.getInstance().getStickyList();
        ArrayList<ChatGroupMember>selectList=ChooseUtil.getInstance().getSelectList();
        // The adaptor shares the ChooseUtil lists, so checking rows here updates the same
        // selection the rest of the flow reads.
        adaptor=new DeptListAdaptor(curContext, dataList, true, stickyList,selectList,checkBoxCallback);
        adaptor.setCanSelectDept(canSelectDept);
        listView.setAdapter(adaptor);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DepartmentMember6 info = (DepartmentMember6)adaptor.getItem(position);
                // Person rows, the quick-entry header (-1) and -9999 rows are not navigable; -2
                // rows are categories; every other row is a department to open.
                if(info.memberType == EDeparmentMemberType.MemberUser || -9999==info.memberID || -1 == info.memberID)
                    return;
                else if(-2 == info.memberID){
                    // Category rows carry the category id in memberNameTC, set in
                    // getContactorDeptDatas.
                    String categoryID = info.memberNameTC;
                    String categoryName = info.memberName;
                    enterClassifyNode(categoryID,categoryName);
                }
                else
                    enterNextNode(info.memberID);
            }
        });
    }

    private List<DepartmentMember6> getContactorDeptDatas(int parentId){
        List<DepartmentMember6> data = ContactModule.getInstance().getDepartMembers(parentId, 0, -1);
        // Computed on the real members, before the synthetic rows below are appended.
        isNoPersonMember=checkIfNoPersonMember(data);
        // The root list gets a quick-entry header (id -1) followed by one row per category (id
        // -2), which the item click handler tells apart.
        if(parentId == 0){
            //在列表中添加 快速入口
            DepartmentMember6 fake = new DepartmentMember6();
            fake.memberID = -1;
            fake.memberName = "快速入口";
            fake.memberType = EDeparmentMemberType.MemberGroup;
            data.add(fake);
            //将所有的分类添加到列表中,作为每个分类的快速入口
            List<DeptCategory>categories = ContactModule.getInstance().getAllCategory();
            for(DeptCategory category : categories){
                DepartmentMember6 cateItem = new DepartmentMember6();
                cateItem.memberID = -2;//分类标记，分类id通过memberNameTC传递
                cateItem.memberNameTC = category.categoryID;
                cateItem.memberName = category.categoryName;
                cateItem.memberType = EDeparmentMemberType.MemberGroup;
                data.add(cateItem);
            }
        }
        return data;
    }


    /**
     * 进入快速入口分类部门页面，看到分类所有部门
     * @param categoryID
     * @param categoryName
     */
    private void enterClassifyNode(String categoryID,String categoryName){
        // A pseudo-node with id -1 stands for the category; its id goes in layerID so back and
        // breadcrumb taps can reload the same list.
        DeptInfo info = new DeptInfo();
        info.departmentID = -1;
        info.layerID = categoryID;
        info.departmentName = categoryName;
        deptTree.add(info);
        refreshTreeView();
        setCategoryDepartmentInfos(categoryID);
    }

    /**
     * 进入下一个节点
     * @param parentId
     */
    private void enterNextNode(int parentId){
        // From the root, the full visible ancestry of the tapped department is added, as in
        // bulidDeptTree; from any other node, only the tapped department is appended. Example:
        // tapping 12 at the root, with chain 12 to 5 to 1 and a setting on 5, gives path root, 5,
        // 12.
        if(deptTree.get(deptTree.size()-1).departmentID==0){
            List<Integer> deptIdList = new ArrayList<Integer>();
            DeptInfo dept = ContactModule.getInstance().getDepartment(parentId);
            while (dept != null && !deptIdList.contains(dept.departmentID)) {
                deptIdList.add(dept.departmentID);
                dept = ContactModule.getInstance().getDepartment(dept.parentID);
            }
            if(deptIdList.size()>0){
                //循环从第一个可以查看信息的部门开始进行添加
                boolean isVisible = false;
                for (int i=deptIdList.size()-1;i>=0; i--) {
                    int deptId = deptIdList.get(i);
                    if(!isVisible){
                        //根据部门id查看是否存在可见性设置
                        if(ContactModule.getInstance().isDeptVisibleExist(deptId)){
                            isVisible = true;
                        }
                    }
                    if(isVisible){
                        deptTree.add(ContactModule.getInstance().getDepartment(deptId));
                    }
                }
            }
        }else{
            deptTree.add(ContactModule.getInstance().getDepartment(parentId));
        }
        refreshScreen(parentId);
    }


    @Override
    protected void setSelectButtonText() {
        // Cancel is offered only when every real row is checked; with no adaptor yet it is false.
        boolean isShowCancel=(adaptor!=null && adaptor.getRealCount()==adaptor.getCheckedData().size());
        if(canSelectDept)
            this.setAllSelectText(false,isShowCancel);
        else
            this.setAllSelectText(isNoPersonMember,isShowCancel);
        // Inside this branch canVisibleDept is false, so the first argument is always true,
        // overriding both calls above.
        if (!canVisibleDept) {
            this.setAllSelectText(canVisibleDept ? false : true, isShowCancel);
        }
    }

    /**
     *
     * @param data
     * @return (true:没有人员,false:有人员)
     */
    private boolean checkIfNoPersonMember(List<DepartmentMember6>data){
        // Starts true, so an empty list also counts as having no people.
        boolean flag=true;
        for(DepartmentMember6 info:data){
            if(info.memberType==EDeparmentMemberType.MemberUser){
                flag=false;
                break;
            }
        }
        return flag;
    }

    @Override
    protected void setActivityContentView() {
        setContentView(R.layout.select_dept_layout);
    }

    @Override
    protected void onClickBack() {
        // Goes to the entry before the last; with one entry or none, the screen closes. Example:
        // path root, 5, 12 goes back to 5.
        super.onClickBack();
        int index=deptTree.size()-2;
        if(index<0){
            finish();
            return;
        }
        int id= deptTree.get(index).departmentID;
        // When the parent is a category pseudo-node, only the current department is popped and the
        // category list is reloaded from its layerID.
        if(id==-1){
            while(deptTree.get(deptTree.size()-1).departmentID != id){
                deptTree.remove(deptTree.size()-1);
            }
            refreshTreeView();
            setCategoryDepartmentInfos(deptTree.get(index).layerID);
        }else{
            refreshDeptTree(id);
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back key through the same path logic, so back walks up the tree
        // before closing.
        onClickBack();
    }

    @Override
    protected void selectAll(View v) {
        // A checked box adds the rows not yet selected; an unchecked box removes every row in the
        // current list.
        if(adaptor==null)  return;
        boolean isSelectAll=((CompoundButton)v).isChecked();
        ArrayList<ChatGroupMember>stickyList= ChooseUtil.getInstance().getStickyList();
        ArrayList<ChatGroupMember>selectList=ChooseUtil.getInstance().getSelectList();
        if(isSelectAll){
            ArrayList<ChatGroupMember>infoList=adaptor.getUncheckedData();
            // The limit counts sticky, already selected and new rows together; over the limit
            // nothing is added.
            if(isMoreThanMax(stickyList.size()+selectList.size()+infoList.size()))
                return;
            for(ChatGroupMember member:infoList)
                addContactorMemberAndRefreshScreen(member, contactorImageCallback);
        }else{
            List<DepartmentMember6>infoList=adaptor.infoList;
            for(DepartmentMember6 info:infoList){
                ChatGroupMember member=new ChatGroupMember();
                member.memberID=info.memberID;
                member.name=info.memberName;
                // Member types are mapped by ordinal, so both enums must keep matching order.
                member.type=ChatGroupMember.ChatGroupMemberType.values()[info.memberType.ordinal()];
                removeContactorMemberAndRefreshScreen(member);
            }
        }
        adaptor.notifyDataSetChanged();
        setSelectButtonText();
    }

    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
    }

    /**
     * Turns each broadcast into a Handler message, so the UI work is queued on the Handler's
     * thread.
     */
    class InnerReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("cn.com.cyrotor.learning.deptMemberSyncFinish")){
                handler.sendEmptyMessage(REFRESH_DEPT_CONTENT);
            }else if(intent.getAction().equals("cn.com.cyrotor.learning.eweixin.contactorIconChange")){
                handler.sendEmptyMessage(REFRESH_CONTACTOR_ICON);
            }
            else if(intent.getAction().equals("cn.com.cyrotor.learning.departmentSyncFinish")){
                handler.sendEmptyMessage(REFRESH_SCREEN_CONTENT);
            }
        }

    }

    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Hides the loading frame; with no path, or with a category on screen, the member data
            // does not apply, so nothing else changes.
            if (msg.what==REFRESH_DEPT_CONTENT){
                loadingFrame.setVisibility(View.GONE);

                if(deptTree.size()==0 || deptTree.get(deptTree.size()-1).departmentID==-1)
                    return;
                int parentId = deptTree.get(deptTree.size()-1).departmentID;
                List<DepartmentMember6> dataList = getContactorDeptDatas(parentId);

                if(dataList==null||dataList.size()==0)
                    noMember.setVisibility(View.VISIBLE);
                else
                    noMember.setVisibility(View.GONE);
                if(adaptor!=null)
                    adaptor.setData(dataList);
                setSelectButtonText();

            }else if(msg.what==REFRESH_CONTACTOR_ICON){
                if(adaptor!=null)
                    adaptor.notifyDataSetChanged();
            }else if(msg.what==REFRESH_SCREEN_CONTENT){
                // Department structure changed: the path is rebuilt from the intent extras,
                // dropping any navigation done so far, and initViews creates a new adaptor.
                deptTree.clear();
                initViews();
                setSelectButtonText();
            }
        }
    };
}
