/*
 * Shows the company address book as a drill-down of departments, with a horizontal breadcrumb bar
 * of the path taken and a list of the current node's members. `deptTree` holds that path from the
 * root pseudo-node (id 0) down to the node on screen, whose last entry always decides what the
 * list shows. `initData` builds the starting path from intent extras, and `refreshTreeView`
 * redraws the bar and requests a member sync. List clicks, breadcrumb clicks and back presses push
 * or pop `deptTree` entries, then reload the list. Sync and icon broadcasts come back through
 * `InnerReceiver` and `handler` to refresh the screen.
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
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptAddress;
import com.lorretec.eweixin.portal.contact.DeptCategory;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.map.ShowMapDetailActivity;
import com.lorretec.eweixin.portalUI.search.SearchMultiActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Use to show company address book and its dept structrue 
 */
public class ShowDeptActivity extends TitleManageActivity{
	

	public static final String TAG = "ShowDeptActivity";
	
	/**
	 * The Handler mask for this class :<Strong><code>10000<code></Strong>
	 */
	public static final int HANDLE_MASK = 10000;
	/**
	 * indicate the refreshing event for dept content of this activity :<Strong><code>10001<code></Strong>
	 */
	public static final int REFRESH_DEPT_CONTENT = HANDLE_MASK + 1;
	/**
	 * indicate the refreshing event for contact icon of this activity :<Strong><code>10002<code></Strong>
	 */
	public static final int REFRESH_CONTACTOR_ICON = HANDLE_MASK + 2;
	/**
	 * indicate the screen refreshing event for this activity when sync data on server. :<Strong><code>10003<code></Strong>
	 */
	public static final int REFRESH_SCREEN_CONTENT = HANDLE_MASK + 3;
	
	/**
	 * view dept address book list 
	 */
	private ListView listView;
	private TextView backButton;
	/** close button, finishes this activity */
	private TextView close;
	
	/**
	 * Opens the multi-type search screen for contacts, groups, group chats and official accounts.
	 */
	private TextView searchBtn;
	/** use to show concat dept node*/
	private HorizontalScrollView scrollView;
	/**
	 * Used as the x target of `scrollTo`. The scroll view clamps it to its maximum, so the
	 * breadcrumb bar ends up scrolled to its right end.
	 */
	private int screenWidth = 0;
	/** shown when the current dept has no members */
	private LinearLayout noMember;
	/**
	 * Loading indicator, shown while the current dept has no member data yet
	 */
	LinearLayout loadingFrame;
	
	/**
	 * Container of the dept navigation bar
	 */
	private LinearLayout deptLayer;
	/**
	 * Text size (dip) of the dept navigation nodes
	 */
	private float textSize = 17;
	/**
	 * Holds the dept navigation nodes, attached on the scroll view
	 */
	private LinearLayout deptTreeLayout;
	/**
	 *  Holds the address entries of the current dept
	 */
	LinearLayout location_layer;
	/** use to indicate a dept node deployment tree.*/
	private List<DeptInfo> deptTree;
	/** id of the dept node currently shown */
	private int currentNodeId;
	/** indicate the first enter  dept activity to show topDept node or my dept node*/
	private boolean toMyDepartmentFlag = false;
	/** indicate the first enter  dept activity to init dept node */
	private int initiateDeptId = 0; 
	/** adapter of the list view */
	private DeptListAdaptor adaptor;
	/** Use to open a inner message receiver*/
	private InnerReceiver receiver;
	
	/**
	 * Shows the no-permission text when `initData` ends with an empty `deptTree`.
	 */
	private TextView userPrompt;
	/**
	 * Label of the root pseudo-node and the screen title, taken from global config for the current
	 * language or from a string resource.
	 */
	private String contactName;
	
	/**
	 * Created as a field of the activity, so its messages run on the UI thread. This lets receiver
	 * callbacks touch views safely.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			
			if(msg.what == REFRESH_DEPT_CONTENT){ 
				loadingFrame.setVisibility(View.GONE);
				// `deptTree` is empty in the no-permission case, and `adaptor` stays null until
				// `initContentView` runs, so a sync broadcast can arrive before either is ready.
				if(deptTree.size() == 0 || adaptor == null){
					return;
				}
				int parentId = deptTree.get(deptTree.size() - 1).departmentID;
				// An id of -1 marks a category node, whose list comes from
				// `getAllDepartmentByCategory`, so a member sync must not replace it.
				if(parentId == -1){
					return;
				}
				List<DepartmentMember6> dataList = getContactorDeptDatas(parentId);
				adaptor.setData(dataList);
				//When organizational members
				if(dataList != null && dataList.size() != 0){
					noMember.setVisibility(View.GONE);
				}
				//No organizational members
				else {
					noMember.setVisibility(View.VISIBLE);
				}
				
			}
			else if(msg.what == REFRESH_CONTACTOR_ICON){
					if(adaptor != null){
						adaptor.notifyDataSetChanged();
					}
			}else if(msg.what == REFRESH_SCREEN_CONTENT){
				// Rebuilds the whole path from the intent extras, so after a department sync the
				// screen returns to its starting node.
				initData();
				
			}
		}
	};
	
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.show_dept_layout);
		// The receiver is registered before `initViews`, so broadcasts sent during the first
		// `initData` are already caught.
		receiver = new InnerReceiver();
		IntentFilter filter = new IntentFilter();
		//Broadcast sent after dept members or departments are synced
		filter.addAction("cn.com.cyrotor.learning.deptMemberSyncFinish");
		filter.addAction("cn.com.cyrotor.learning.departmentSyncFinish");
		//When the contactor icon changes ( icon download successfully)
		filter.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");
		registerReceiver(receiver, filter);
		// Must exist before `initViews`, because `initViews` ends by calling `initData`, which
		// fills this list.
		deptTree = new ArrayList<DeptInfo>();
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(null != receiver){
			unregisterReceiver(receiver);
		}
	}
	
	/**
	 * View initialized
	 */
	private void initViews(){
		deptLayer = (LinearLayout)findViewById(R.id.dept_layer);
		deptTreeLayout = (LinearLayout)findViewById(R.id.scrollLine);
		loadingFrame = (LinearLayout)findViewById(R.id.loading_frame);
		noMember = (LinearLayout)findViewById(R.id.no_member);
		listView = (ListView)findViewById(R.id.dept_list);
		scrollView = (HorizontalScrollView)findViewById(R.id.scrollView);
		userPrompt = (TextView) findViewById(R.id.user_prompt);

		// A transparent selector removes the default highlight on list items.
		listView.setSelector(new ColorDrawable(0));
		screenWidth = DeviceInfo.getScreenWidth();
		
		close = (TextView)findViewById(R.id.close);
		close.setVisibility(View.VISIBLE);
		//Back click event
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					finish();
			}
		});
		searchBtn = (TextView) findViewById(R.id.search_btn);
		searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<SearchMultiActivity.ShowType> types=new ArrayList<>();
				types.add(SearchMultiActivity.ShowType.CONTACTS);
				types.add(SearchMultiActivity.ShowType.GROUPS);
				types.add(SearchMultiActivity.ShowType.GROUPCHAT);
				types.add(SearchMultiActivity.ShowType.OFFICIAL);
				SearchMultiActivity.startThisActivity(context,types);
			}
		});
		location_layer = (LinearLayout)findViewById(R.id.location_layer);
		// Picks the Chinese config key only for `zh_cn`; every other language uses the English
		// key.
		if(LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.zh_cn){
			contactName = ConfigManager.getInstance().getGlobalConfig("kk_config_client_contact_name_zh");
		}
		else{
			contactName = ConfigManager.getInstance().getGlobalConfig("kk_config_client_contact_name_en");
		}

		if(TextUtils.isEmpty(contactName)){
			contactName = getResources().getString(R.string.m03_company_contact);
		}
		setTitleName(contactName);
		initData();

	}
	
	private void initData(){
		// `toMyDept` takes priority over `init_deptId`. If neither is set, only the root
		// pseudo-node is shown.
		toMyDepartmentFlag = getIntent().getBooleanExtra("toMyDept", false);
		initiateDeptId = getIntent().getIntExtra("init_deptId", 0);
		
		deptTreeLayout.removeAllViews();
		deptTree.clear();
		
		// With no visible departments nothing is added, so `deptTree` stays empty and the
		// no-permission branch below runs.
		if(ContactModule.getInstance().getDeptVisible().size() > 0){
			if(toMyDepartmentFlag){
				// A synthetic root with id 0, whose members `getContactorDeptDatas` lists together
				// with the categories.
				DeptInfo tmpdept = new DeptInfo();
				tmpdept.departmentID = 0;
				tmpdept.departmentName = contactName;
				deptTree.add(tmpdept);
				DeptInfo dept = ContactModule.getInstance().getPersonDefaultDepartment(UserManager.getInstance().getCurrUserID());
				bulidDeptTree(dept);
			}
			else if(initiateDeptId !=0){
				DeptInfo dept = new DeptInfo();
				dept.departmentID = 0;
				dept.departmentName = contactName;
				deptTree.add(dept);
				DeptInfo currentDept = ContactModule.getInstance().getDepartment(initiateDeptId);
				bulidDeptTree(currentDept);
			}
			else {
				DeptInfo dept = new DeptInfo();
				dept.departmentID = 0;
				dept.departmentName = contactName;
				deptTree.add(dept);
			}
		}
		
		if(deptTree.size() == 0){//no permission
			deptLayer.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			userPrompt.setText(getResources().getString(R.string.m03_no_permission));
			userPrompt.setVisibility(View.VISIBLE);
			
		}else{ 
			deptLayer.setVisibility(View.VISIBLE);
			listView.setVisibility(View.VISIBLE);
			userPrompt.setVisibility(View.GONE);
			refreshTreeView();
			initContentView();
		}
	}
	
	/**
	 * 构建部门树
	 */
	private void bulidDeptTree(DeptInfo firstDept){
		// Walks up the parent links from `firstDept`, collecting ids child-first. The `contains`
		// check stops a parent cycle from looping forever, and the walk ends when `getDepartment`
		// returns null.
		List<Integer> deptIdList = new ArrayList<>();
    	
		//倒序  找到跟节点
    	DeptInfo d = firstDept;
    	while(d != null && !deptIdList.contains(d.departmentID)){
    		deptIdList.add(d.departmentID);
    		d = ContactModule.getInstance().getDepartment(d.parentID);
    	}
    	
    	if(deptIdList.size() > 0){
        	boolean isVisible = false;
    		// Walks the ids root-first and adds the first visible department and everything below
    		// it. For example, with chain C→B→A, where A is the root and B is the first visible
    		// one, `deptIdList` is [C,B,A] and the loop appends B then C.
    		for(int i=deptIdList.size()-1;i>=0;i--){
    			int deptId = deptIdList.get(i);
    			if(isVisible == false){
    				if(ContactModule.getInstance().isDeptVisibleExist(deptId)){
    					isVisible = true;
    				}
    			}
    			if(isVisible){
    				deptTree.add(ContactModule.getInstance().getDepartment(deptId));
    			}
    		}
    	}
    	
    	// Only the root pseudo-node is left when no department in the chain is visible or
    	// `firstDept` was null. Removing it empties the path, so `initData` shows the
    	// no-permission prompt.
    	if(deptTree.size() == 1){
    		deptTree.remove(0);
    	}
	}
	
	/**
	 * dept reorganized
	 */
	private void refreshDeptTree(int deptId){
		// Pops nodes until `deptId` is last. Callers only pass ids taken from nodes already in
		// `deptTree`.
		while(deptTree.get(deptTree.size() - 1).departmentID != deptId){
			deptTree.remove(deptTree.size() - 1);
		}
		refreshScreen(deptId);  //new dept
	}
	/**
	 * dept tree refreshing
	 */
	private void refreshTreeView() {
		//The last node is the current dept
		DeptInfo info = deptTree.get(deptTree.size() - 1);
		// Click handlers compare against this to ignore taps on the node already shown.
		currentNodeId = info.departmentID;
		//Hide the close button at the root node
		if(deptTree.size() == 1){			
			close.setVisibility(View.GONE);
		}
		else {
			close.setVisibility(View.VISIBLE);
		}
		
		//Sync dept members information
		if(currentNodeId >= 0){
			ContactModule.getInstance().syncDepartmentMember(currentNodeId);
		}
		
		deptTreeLayout.removeAllViews();
		//From the top of the available dept
		for(int i=0;i<deptTree.size();i++){
			final DeptInfo dept = deptTree.get(i);
			// One text view per path node, styled with an arrow, except the last node, which is
			// gray and has no arrow.
			final TextView treeNode = new TextView(this);
			treeNode.setTextSize(TypedValue.COMPLEX_UNIT_DIP ,textSize);
			treeNode.setTextColor(getResources().getColor(R.color.skin_kk_main_color));
			treeNode.setText(dept.departmentName);
			Drawable drawable= getResources().getDrawable(R.drawable.array_icon);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			treeNode.setCompoundDrawables(null, null, drawable, null);
			int padding = AndroidUtil.dip2px(this, 6);
			treeNode.setCompoundDrawablePadding(padding);
			treeNode.setGravity(Gravity.CENTER);
			treeNode.setPadding(padding, 0, 0, 0);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.CENTER;
			treeNode.setLayoutParams(params);
			//The last node is gray and has no arrow
			if(i == deptTree.size() - 1){
				treeNode.setTextColor(getResources().getColor(R.color.text_color_gray));
				treeNode.setCompoundDrawables(null, null, null, null);
			}
			treeNode.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					// Tapping a category node pops back to it and reloads its list. Tapping a
					// department goes through `refreshDeptTree`, which also reloads members.
					if(currentNodeId != dept.departmentID){
						if(dept.departmentID == -1) 
						{//Category node
							while(deptTree.get(deptTree.size() - 1).departmentID != dept.departmentID){
								deptTree.remove(deptTree.size() - 1);
							}
							refreshTreeView();
							setCategoryDepartmentInfos(dept.layerID);
						}else{
							refreshDeptTree(dept.departmentID);
						}
					}
				}
			});
			deptTreeLayout.addView(treeNode);
		}
		
		//Scroll to the last node after layout
		deptTreeLayout.post(new Runnable() {			
			@Override
			public void run() {
				scrollView.scrollTo(screenWidth, 0);
				listView.setSelection(0);
			}
		});
		//Show the addresses of the current dept
		location_layer.removeAllViews();
		DeptAddress[] addresses = info.address;
		if(null != addresses){
			LinearLayout parent = location_layer;
			for (final DeptAddress address : addresses) {
				FrameLayout addressLayout = (FrameLayout) View.inflate(context, R.layout.m03_dept_location, null);
				TextView locText = (TextView) addressLayout.findViewById(R.id.loc_str);
				locText.setText(address.name);
				RelativeLayout mask = (RelativeLayout)addressLayout.findViewById(R.id.mask);
				mask.setTag(address);
				mask.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DeptAddress addr = (DeptAddress) v.getTag();
						if(null != addr){
							// Opens the map detail only if the user setting allows the map
							// feature; otherwise a toast is shown.
							boolean hasBaiduMap = UserSettingModule.getInstance().hasBaiduMapAbility();
							if(hasBaiduMap){
				                Intent intent = new Intent(context,ShowMapDetailActivity.class);
				                // Coordinates are passed as strings by appending an empty string.
				                intent.putExtra("longitude", addr.longitude + "");
				                intent.putExtra("latitude", addr.latitude + "");
				                intent.putExtra("targetAddress", addr.name);
				                context.startActivity(intent);
							}else{
								Toast.makeText(context, context.getResources().getString(R.string.m05_no_function_map), Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
				
				// Each address row is full width and 50 dip tall.
				parent.addView(addressLayout, ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 50));
			}
		}
	}
	
	/**
	 * Sync data and refresh the organization
	 * @param currentDeptID
	 */
	private void syncDataAndRefreshView(int currentDeptID){
		// An empty list is treated as not yet synced: the loading frame is shown instead of the
		// no-member view. The handler later hides the loading frame and decides on `noMember` when
		// the sync broadcast arrives.
		List<DepartmentMember6> infoList = getContactorDeptDatas(currentDeptID);
		adaptor.setData(infoList);
		
		//存在组织机构成员
		if(infoList != null && infoList.size() != 0){
			loadingFrame.setVisibility(View.GONE);
		}
		//不存在组织机构成员
		else {
			loadingFrame.setVisibility(View.VISIBLE);
		}
		noMember.setVisibility(View.GONE);
	}
	/**
	 * Setup classification department information
	 * @param categoryID
	 */
	private void setCategoryDepartmentInfos(String categoryID){
		// Category lists are not synced, so an empty result shows the no-member view at once.
		List<DepartmentMember6> infoList = ContactModule.getInstance().getAllDepartmentByCategory(categoryID);
	
		adaptor.setData(infoList);
		
		//存在组织机构成员
		if(infoList != null && infoList.size() != 0){
			noMember.setVisibility(View.GONE);
		}
		//不存在组织机构成员
		else {
			noMember.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Refresh the dept tree and the member list
	 * @param parentId
	 */
	private void refreshScreen(int parentId){
		// The tree is redrawn first so `currentNodeId` and the sync request match the node whose
		// members are then loaded.
		refreshTreeView();
		syncDataAndRefreshView(parentId);
	}
	
	/**
	 * Initialize the content view
	 */
	private void initContentView(){
		// Called once per `initData`. It creates a new adapter for the current last node, which
		// later refreshes then update through `setData`.
		int parentId = deptTree.get(deptTree.size() - 1).departmentID;
		//Get dept member data
		List<DepartmentMember6> dataList = getContactorDeptDatas(parentId);
		adaptor = new DeptListAdaptor(this,dataList);
		listView.setAdapter(adaptor);
		
		//list item click event
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//Deployment member information
				DepartmentMember6 info = (DepartmentMember6) adaptor.getItem(position);
				// Items are dispatched by id. Users open their detail page, -9999 and -1 (the
				// category header) do nothing, -2 is a category whose id is kept in
				// `memberNameTC`, and anything else is a department to enter.
				if(info.memberType == EDeparmentMemberType.MemberUser){
					Intent intent = new Intent(ShowDeptActivity.this,ShowPersonDetailActivity.class);
					intent.putExtra("userID", info.memberID);
					startActivity(intent);
				}
				else if(-9999 == info.memberID || -1 == info.memberID ){
					//该类型的分组什么都不干
				}
				else if(-2 == info.memberID){ //点击进入类型的分组
					String categoryID = info.memberNameTC;
					String categoryName = info.memberName;
					enterClassifyNode(categoryID, categoryName);
				}
				else {
					enterNextNode(info.memberID);
				}
			}
		});
		
	}
	
	/**
	 * Get department data
	 * @param parentId
	 * @return
	 */
	private List<DepartmentMember6> getContactorDeptDatas(int parentId){
		// At the root (id 0), a header item (id -1) and one item per category (id -2) are appended
		// after the members. For example, two categories add three rows.
		List<DepartmentMember6> data = ContactModule.getInstance().getDepartMembers(parentId, 0, -1);
		if (parentId == 0) {
			List<DeptCategory> list = ContactModule.getInstance().getAllCategory();
			if(list.size()>0){
				DepartmentMember6 fake = new DepartmentMember6();
				fake.memberID = -1;
				fake.memberName = getResources().getString(R.string.m03_dept_category_title);
				fake.memberType = EDeparmentMemberType.MemberGroup;
				data.add(fake);
				for (DeptCategory category : list) {
					DepartmentMember6 cateItem = new DepartmentMember6();
					cateItem.memberID = -2;
					cateItem.memberNameTC = category.categoryID;
					cateItem.memberName = category.categoryName;
					cateItem.memberType = EDeparmentMemberType.MemberGroup;
					data.add(cateItem);
				}
			}
		
		}
		return data;
	}
	
	/**
	 * Enter classification node
	 * @param categoryID
	 * @param categoryName
	 */
	private void enterClassifyNode(String categoryID,String categoryName){
		// Category nodes use id -1 and keep the category id in `layerID`, which
		// `setCategoryDepartmentInfos` needs when the user returns to them.
		DeptInfo info = new DeptInfo();
		info.departmentID = -1;
		info.layerID = categoryID;
		info.departmentName = categoryName;
		deptTree.add(info);
		refreshTreeView();
		setCategoryDepartmentInfos(categoryID);
	}
	
	
	/**
	 * 进入下一层部门结构
	 * @param parentId
	 */
	private void enterNextNode(int parentId){
		// When leaving the root, the target's visible ancestor chain is appended, the same way as
		// in `bulidDeptTree`, so the breadcrumb shows the full visible path. Deeper down, only the
		// target is appended.
		if(deptTree.get(deptTree.size() - 1).departmentID == 0){
			List<Integer> deptIdList = new ArrayList<>();
			
	    	DeptInfo d = ContactModule.getInstance().getDepartment(parentId);
	    	while(d != null && !deptIdList.contains(d.departmentID)){
	    		deptIdList.add(d.departmentID);
	    		d = ContactModule.getInstance().getDepartment(d.parentID);
	    	}
	    	
	    	if(deptIdList.size() > 0){
	        	boolean isVisible = false;
	    		for(int i=deptIdList.size()-1;i>=0;i--){
	    			int deptId = deptIdList.get(i);
	    			if(isVisible == false){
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
	protected void onClickBack() {
		super.onClickBack();
		// The parent is the second-to-last node. With zero or one node there is no parent, and the
		// activity finishes.
		int index = deptTree.size() - 2;
		if(index < 0){
			finish();
		}
		else {
			int id = deptTree.get(index).departmentID;
			if(id == -1){//Category node
				// A category parent is restored by popping back to it and reloading its category
				// list rather than syncing members.
				while(deptTree.get(deptTree.size() - 1).departmentID != id){
					deptTree.remove(deptTree.size() - 1);
				}
				refreshTreeView();
				setCategoryDepartmentInfos(deptTree.get(index).layerID);
			}else{
				refreshDeptTree(id);
			}
		}
	}
	
	
	@Override
	public void onBackPressed() {
		// Sends the hardware back key through the same one-level-up navigation as the title back
		// button.
		onClickBack();
	}

	@Override
	protected void addRefreshStrategy(){
		super.addRefreshStrategy();
	}
	
	/**
	 * Receives the dept member sync, department sync and contactor icon change broadcasts
	 */
	class InnerReceiver extends BroadcastReceiver{
		
		@Override
		public void onReceive(Context context, Intent intent) {
			//Dept members synced
			if(intent.getAction().equals("cn.com.cyrotor.learning.deptMemberSyncFinish")){
				handler.sendEmptyMessage(REFRESH_DEPT_CONTENT);
			}
			//When the contactor icon changes ( icon download successfully)
			else if(intent.getAction().equals("cn.com.cyrotor.learning.eweixin.contactorIconChange")){
				handler.sendEmptyMessage(REFRESH_CONTACTOR_ICON);
			}
			else if(intent.getAction().equals("cn.com.cyrotor.learning.departmentSyncFinish")){
				handler.sendEmptyMessage(REFRESH_SCREEN_CONTENT);
			}
		}	
	}

}
