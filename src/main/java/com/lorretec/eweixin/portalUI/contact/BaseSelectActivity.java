/*
 * Shared selection-screen logic for picking people, departments, groups and discussions. The
 * chosen members live in the list held by ChooseUtil, and this class keeps the views in step with
 * that list. A checkbox change reported through checkBoxCallback first passes the limit check,
 * then goes to addContactorMember or removeContactorMember, which edit the shared list. After
 * that, subclasses redraw through setAdapterData, and changeNumber recounts people to enable or
 * disable the confirm text. childOnCreate must run setActivityContentView before initSelectView,
 * because initSelectView looks up the views that layout creates.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactUtil;
import com.lorretec.eweixin.portal.contact.DeptInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 选择联系人可继承的Activity，
 * 选择完成后通过 "contactor_select" 广播返回结果，
 * 初始选中标记list放在 "stickyList"，最终选择的结果放在 "selected"。
 */
public abstract class BaseSelectActivity extends ChooseBaseActivity{
	public static final String  TAG = "BaseSelectActivity";
	public static final int ALL_SELECT = 1;//全部选择
	public static final int CANCEL_ALL_SELECT = 2;//取消全部选择
	
	private LinearLayout selectd_count;
	
	protected CheckBox  allSelectCB;
	protected LinearLayout allSelectLine;
	protected TextView allSelectText;
	protected LinearLayout scrollWrapper;
	protected HorizontalScrollView person_ScrollView;
	protected LinearLayout person_ScrollLine;
	protected LinearLayout selected_infos;
	protected int screenWidth;
	protected TextView forwardArrayIcon;
	protected TextView selectCompleteText;
	protected TextView personCount;
	protected TextView deptCount;
	private int iconSize;
	private int textSize;
	private Context mContext;
	
	

	protected WindowManager mWindowManager;
	
	/**
	 * Keyed by getTextViewKey, so each member has at most one view in the horizontal strip.
	 */
	protected LinkedHashMap<Integer, TextView> imageMap = new LinkedHashMap<Integer,TextView>();//<key,View> 保存已经选择的view
	
	
	protected boolean canSelectDept = false;//部门树是否可以选中
	protected boolean atSearch = false;//是否在搜索场景
	/**
	 * Set by a tap on the select-all row, so the checkbox listener treats the programmatic toggle
	 * that follows like a real press.
	 */
	private boolean isSeletctAll = false;//是否全选

	@Override
	protected void childOnCreate() {
		mContext = this;
		super.childOnCreate();
		// The layout has to be in place before initSelectView, whose findViewById calls would
		// otherwise find nothing.
		setActivityContentView();
		refreshSelectLine();
		initSelectView();
		mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		screenWidth = DeviceInfo.getScreenWidth();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		setSceneDataAndDisplay();//设置选择结果数据，更新三处联动显示
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	protected void initSelectView(){
		scrollWrapper = (LinearLayout) findViewById(R.id.scrollWrapper);
		person_ScrollView = (HorizontalScrollView)findViewById(R.id.person_scrollView);
		person_ScrollLine = (LinearLayout)findViewById(R.id.person_scrollLine);
		selectd_count = (LinearLayout)findViewById(R.id.selectd_count);
		allSelectLine = (LinearLayout)findViewById(R.id.select_all_line);
		
		allSelectCB = (CheckBox)findViewById(R.id.select_all_cb);
		allSelectText = (TextView)findViewById(R.id.select_all_tv);
		allSelectText.setText(getResources().getString(R.string.m03_select_all));
		allSelectLine.setVisibility(View.VISIBLE);
		
		selected_infos = (LinearLayout)findViewById(R.id.selectd_info);
		selectCompleteText = (TextView) findViewById(R.id.select_complete_text);
		
		personCount = (TextView) findViewById(R.id.person_count);
		deptCount = (TextView)findViewById(R.id.dept_count);
		
		allSelectCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only a real press or a row tap acts here. setAllSelectText also calls
				// setChecked, and without this test that programmatic change would run selectAll
				// again. The flag is cleared first, so the next programmatic change is ignored.
				if(buttonView.isPressed() || isSeletctAll){
					isSeletctAll = false;
					selectAll(buttonView);
				}
			}
		});
		allSelectLine.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isSeletctAll = true;
				// Toggling the box fires the listener above, which sees the flag and runs
				// selectAll.
				allSelectCB.setChecked(!allSelectCB.isChecked());
				
				
			}
		});
		selectCompleteText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectComplete();
			}
		});
		
		selected_infos.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
				// The detail screen opens only when at least one member is selected.
				if(selectList.size() > 0){
					goSelectedDetail();
				}
			}
		});
		
		refreshSelectedInfo();
		// The strip of selected icons starts hidden; in single mode the count bar and the
		// select-all row are hidden as well.
		scrollWrapper.setVisibility(View.GONE);
		if(isSingleMode){
			selected_infos.setVisibility(View.GONE);
			allSelectLine.setVisibility(View.GONE);
		}
	}
	
	void goSelectedDetail(){
		Intent intent = new Intent(BaseSelectActivity.this,SelectedDetailActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 设置选择结果数据，更新UI联动显示
	 */
	protected void setSceneDataAndDisplay(){
		refreshSelectedInfo();
		setAdapterData();
		changeNumber();
		// Clearing needShow and restoring it 500 ms later through recoverShowFlag means
		// isMoreThanMax calls made while the adapter is rebuilt on resume show no dialog.
		needShow = false;
		recoverShowFlag();
		
	}
	
	protected void setPersonScrollLine(){
		ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
		// The map and views are cleared first, because addContactorImage skips keys already in the
		// map; the strip is then rebuilt in the current list order.
		imageMap.clear();
		person_ScrollLine.removeAllViews();
		for(ChatGroupMember member:selectList){
			addContactorImage(member, contactorImageCallback);
		}
	}
	
	protected void changeNumber(){
		int personCount = 0;
		ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
		ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
		// A department counts as its memberCount and is skipped if it cannot be found; a person
		// counts as one; groups and discussions add nothing. Example: one department of 12 plus 2
		// persons gives 14.
		for(ChatGroupMember cm:selectList){//计算当前已选择总数
			if(cm.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT){
				DeptInfo dept = ContactModule.getInstance().getDepartment(cm.memberID);
				if(dept != null){
					personCount += dept.memberCount;
				}
			}else if(cm.type == ChatGroupMember.ChatGroupMemberType.PERSON){
				++personCount;
			}
		}
		
		// Sticky members are added by the same rule, but only when the result includes them.
		if(ChooseUtil.getInstance().getResultIncludeSticky()){//如果结果包含已选择的
			for(ChatGroupMember cm:stickyList){//计算当前已选择总数
				if(cm.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT){
					DeptInfo dept = ContactModule.getInstance().getDepartment(cm.memberID);
					if(dept != null){
						personCount += dept.memberCount;
					}
				}else if(cm.type == ChatGroupMember.ChatGroupMemberType.PERSON){
					++personCount;
				}
			}
		}
		
		
		// With nothing counted, the confirm text is disabled and dimmed to half opacity.
		if(personCount == 0){//以控制确定按钮灭掉
			selectCompleteText.setEnabled(false);
			selectCompleteText.setAlpha(0.5f);
		}else{
			selectCompleteText.setEnabled(true);
			selectCompleteText.setAlpha(1f);
		}
		
		View view = (View) findViewById(R.id.bt_line);
		Log.debug(TAG, "height 》》 " + view.getHeight());
	}
	
	protected int getTextViewKey(ChatGroupMember member){
		// Combines ID and type, so the same ID under two types gets different keys. Example:
		// memberID 7 with type ordinal 2 gives 72. Keys stay distinct only while ordinals are
		// below 10.
		return member.memberID * 10 + member.type.ordinal();
	}
	
	
	/**
	 * 加入已选人员
	 * @param member
	 * @param callback
	 */
	protected void addContactorImage(final ChatGroupMember member,final ContactorImageCallback callback){
		ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
		if(selectList.size() == 0 || !atSearch ){
		}else{
		}
		
		int key = getTextViewKey(member);
		// ID 0 and members already shown are skipped, so repeated calls never add a second icon.
		if(member.memberID == 0 || imageMap.containsKey(key)){
			return;
		}
		
		int iconSize = AndroidUtil.dip2px(this, 46);
		
		int textSize = 14;
		TextView textView = new TextView(this);

		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textView.setText(member.name);
        textView.setTextColor(Color.BLACK);
        Drawable icon = null;
		// The top icon depends on type. Group and discussion icons come from ChatGroupModule,
		// departments share one icon, and any other type uses the person icon for that ID and
		// name.
		if(member.type == ChatGroupMember.ChatGroupMemberType.GROUP){
			icon = new BitmapDrawable(ChatGroupModule.getInstance().getChatGroupIcon(member.memberID, ChatGroup.ChatGroupType.GROUP));
		}else if(member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS){
			icon = new BitmapDrawable(ChatGroupModule.getInstance().getChatGroupIcon(member.memberID, ChatGroup.ChatGroupType.DISCUSS));
		}else if(member.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT){
			icon = new BitmapDrawable(ContactModule.getInstance().getDeptIcon());
		}else{
			icon = new BitmapDrawable(ContactModule.getInstance().getPersonIcon(member.memberID, member.name));
		}
		
		// setCompoundDrawables draws at the given bounds; the 46dp square matches the view width
		// set below.
		icon.setBounds(0, 0, iconSize, iconSize);
		
		textView.setCompoundDrawables(null, icon, null, null);//设置上图标
		textView.setCompoundDrawablePadding(20);
		textView.setGravity(Gravity.CENTER);
		textView.setClickable(true);
		textView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				callback.onImageClick(member);
			}
		});
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(15, 20, 15, 5);
		textView.setLayoutParams(params);
		
		person_ScrollLine.addView(textView);
		// Posted so the scroll runs after the new view is laid out. Scrolling by the screen width
		// moves toward the end of the strip, where the newest icon sits.
		person_ScrollView.post(new Runnable() {

			@Override
			public void run() {
				person_ScrollView.scrollTo(screenWidth, 0);
			}
		});
		imageMap.put(key, textView);
	}
	
	/**
	 * 移除已选人员
	 * @param member
	 */
	protected void removeContactorImage(ChatGroupMember member){
		// Only the strip view and its map entry are removed; the shared selection list is not
		// touched here.
		int key = getTextViewKey(member);
		TextView textView = imageMap.get(key);
		if(textView != null){
			person_ScrollLine.removeView(textView);
			imageMap.remove(key);
		}
	}
	
	/**
	 * 内存中将会选择中的人员缓存
	 * @param member
	 * @param callback
	 */
	protected void addContactorMember(ChatGroupMember member,final ContactorImageCallback callback){
		ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
		// Duplicates are ignored, so the count display refreshes only when the list actually
		// grows.
		if(!ContactUtil.isChatGroupMemberListContainsMember(selectList, member)){//查看是否包含在内
			selectList.add(member);
			refreshSelectedInfo();
		}
	}
	
	/**
	 * 从缓存中去除已选择的人员
	 * @param member
	 */
	protected void removeContactorMember(ChatGroupMember member){
		ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
		// Matches on both ID and type. The break straight after remove is required, because
		// continuing a for-each over a list that was just modified throws
		// ConcurrentModificationException. The counts refresh even when nothing matched.
		for(ChatGroupMember cm:selectList){
			if(cm.memberID == member.memberID && cm.type == member.type){
				selectList.remove(cm);
				break;
			}
		}
		refreshSelectedInfo();
	}
	
	/**
	 * 加入已选人员并刷新界面
	 * @param member
	 * @param callback
	 */
	public void addContactorMemberAndRefreshScreen(ChatGroupMember member,final ContactorImageCallback callback){
		// The shared list is edited first, so that setAdapterData and changeNumber read the new
		// selection.
		addContactorMember(member, callback);
		setAdapterData();
		changeNumber();
	}
	
	
	public void removeContactorMemberAndRefreshScreen(ChatGroupMember member){
		removeContactorMember(member);
		setAdapterData();
		changeNumber();
	}
	
	public interface ContactorImageCallback{
		public void onImageClick(ChatGroupMember member);
	}
	/**
	 * Receives checkbox changes from list items and either adds the member, removes it, or rejects
	 * it when the limit would be passed.
	 */
	CheckBoxCallback checkBoxCallback = new CheckBoxCallback() {

		@Override
		public void onCheckedChanged(ChatGroupMember member, boolean isChecked) {
			ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
			ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
			if(isChecked){
				// Counts sticky plus selected plus this new member against the maximum. Example: a
				// maximum of 5 with 2 sticky and 3 selected gives 6, so the member is not added
				// and setAdapterData redraws from the unchanged selection.
				if(isMoreThanMax(stickyList.size() + selectList.size() + 1)){
					setAdapterData();
				}else{
					addContactorMemberAndRefreshScreen(member, contactorImageCallback);
				}
			}else{
				removeContactorMemberAndRefreshScreen(member);
			}
			setSelectButtonText();//根据选择情况将全选按钮设置为全选或取消全选
		}
	};
	ContactorImageCallback contactorImageCallback = new ContactorImageCallback() {

		@Override
		public void onImageClick(ChatGroupMember member) {
			// Tapping an icon in the strip removes that member and refreshes the screen.
			removeContactorMemberAndRefreshScreen(member);
		}
	};
	
	/**
	 * 选择所有按钮被操作
	 * @param buttonView
	 */
	protected abstract void selectAll(View buttonView);

	/**
	 * 根据是否存在disable的元素显示
	 * allSelectCB以及全选或取消全选
	 */
	protected void setAllSelectText(boolean isDisable,boolean isShowCancel){
		// When disabled items exist, the row is hidden and reset to unchecked. Otherwise the row
		// stays visible, showing either the select-none label with the box checked or the
		// select-all label with it unchecked. These setChecked calls do not reach selectAll,
		// because the listener ignores changes that are neither pressed nor flagged.
		if(isDisable){
			allSelectText.setText(getResources().getString(R.string.m03_select_all));
			allSelectCB.setChecked(false);
			allSelectLine.setVisibility(View.GONE);
		}else{
			if(isShowCancel){
				allSelectText.setText(getResources().getString(R.string.m03_select_none));
				allSelectCB.setChecked(true);
				allSelectLine.setVisibility(View.VISIBLE);
			}else{
				allSelectText.setText(getResources().getString(R.string.m03_select_all));
				allSelectCB.setChecked(false);
				allSelectLine.setVisibility(View.VISIBLE);
			}
		}
	}
	protected void refreshSelectedInfo(){
        ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
		// INVISIBLE hides the count bar for an empty selection but keeps its space in the layout.
		if(selectList.size() == 0){
			selectd_count.setVisibility(View.INVISIBLE);
		}else{
			selectd_count.setVisibility(View.VISIBLE);
            if(!atSearch){
            }
            int personNum = 0;
            int deptNum = 0;
            // Only persons and departments are tallied, and the department count is hidden when it
            // is zero.
            for(ChatGroupMember m:selectList){
                if(m.type == ChatGroupMember.ChatGroupMemberType.PERSON){
                    ++personNum;
                }else if(m.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT){
                    ++deptNum;
                }
            }

            personCount.setText(String.valueOf(personNum) + getResources().getString(R.string.m02_create_group_select_p_hint));
            deptCount.setVisibility(deptNum == 0 ? View.GONE : View.VISIBLE);
            deptCount.setText(String.valueOf(deptNum) + getResources().getString(R.string.m02_create_group_select_d_hint));
		}
	}
	
	/**
	 * 标记进入搜索场景
	 */
	void hideSelectLine(){
		
		// Only the flag changes here; showSelectLine sets it back to false.
		atSearch = true;
	}
	
	void showSelectLine(){
		atSearch = false;
		ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
		if(canSelectDept){
			if(selectList.size()!=0){
			}
		}else{
			if(selectList.size()!=0){
			}
		}
	}
	private void refreshSelectLine(){
	}
	
	protected abstract void setSelectButtonText();
	
	protected abstract void setActivityContentView();

	protected abstract void setAdapterData();

	@Override
	protected void addRefreshStrategy(){
		// A single size-15 text strategy is shared by the select-all label and the confirm button.
		BaseRefreshStrategy ts = new TextSizeStrategy(15);
		viewRefresher.addStrategy(R.id.all_select_text, ts);//全选
		viewRefresher.addStrategy(R.id.select_complete_text, ts);//确定
	}

}
