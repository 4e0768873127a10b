/*
 * Lets the user pick people from one chat group: a lettered, checkable list of the group's persons
 * with the current user left out, plus a search list over the same group. childOnCreate reads the
 * group id, registers a receiver for contact-icon changes and starts a background sync whose
 * person result reloads the list through the handler. Selection lives in ChooseUtil's shared
 * select list, while entries of its sticky list are drawn checked and locked. Both adapters redraw
 * their checkboxes from the list given to setSelected, and each checkbox toggle also calls
 * changeNumber.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectGroupMemberActivity extends BaseSearchListActivity{
	
	public static final String TAG="SelectGroupMemberActivity";
	private int groupID;
	private ChatGroup.ChatGroupType type;
	/**
	 * Message codes are offsets from this base (40002, 40003, 40004) so handleMessage can tell the
	 * sync results and icon refreshes apart in one switch-like chain.
	 */
	public static final int HANDLE_MASK=40000;
	public static final int SYNC_GROUP_MEMBER_OVER=HANDLE_MASK+2;
	public static final int REFRESH_CONTACTOR_ICON=HANDLE_MASK+3;
	public static final int SYNC_GROUP_PERSON_OVER = HANDLE_MASK+4;
	private InnerReceiver receiver;
	/**
	 * Created as a field of the activity, so it is bound to the main thread's looper; the sync
	 * thread and the broadcast receiver post here so that adapters are only touched on the UI
	 * thread.
	 */
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			if(msg.what==SYNC_GROUP_MEMBER_OVER){
				if(type==ChatGroup.ChatGroupType.GROUP){
				}
			}else if(msg.what==REFRESH_CONTACTOR_ICON){
				// Redrawing is enough for an icon change, because each getView call fetches the
				// icon again from ContactModule.
				if( contentAdapter != null ){
					contentAdapter.notifyDataSetChanged();
				}
				if( searchAdapter != null ){
					searchAdapter.notifyDataSetChanged();
				}
			}else if(msg.what == SelectGroupMemberActivity.SYNC_GROUP_PERSON_OVER){
				// msg.obj holds the boxed int returned by syncChatGroupPerson; only 0 reloads the
				// list from the module, and any other code leaves the rows already shown.
				int retCode = (Integer) msg.obj;
				if( retCode == 0 ){
					List<ChatGroupMember> memberList = getChatGroupPersons(groupID);
					contentAdapter.setData(memberList);
				}
			}
		}
	};
    protected void childOnCreate() {
    	// Falls back to group id 0 when the intent carries no "groupId" extra.
    	groupID=getIntent().getIntExtra("groupId", 0);
		ChatGroup group=ChatGroupModule.getInstance().getChatGroupInfo(groupID);
	
		type = group.type;
		super.childOnCreate();
		receiver = new InnerReceiver();
		// The same action string is checked again in InnerReceiver; the receiver is unregistered
		// in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");
		registerReceiver(receiver, filter);
		initContentView();
	}
    
    protected void onDestroy() {
    	super.onDestroy();
    	// mDialogText is a view the base class added to the window manager; it has to be removed
    	// here or the window would keep a view of a finished activity.
    	mWindowManager.removeView(mDialogText);
    	if(receiver != null){
    		unregisterReceiver(receiver);
    	}
    }
    
    private void initContentView(){
        if( ChooseUtil.getInstance().getSelectOperatorSort() == ChooseUtil.SelectOperatorSort.ATME ){
            setTitleName(getResources().getString(R.string.m03_select_alert_person));
        }else{
            setTitleName(getResources().getString(R.string.m03_select_alert_person));
        }
        // Starts the network sync, then refreshes the selected count right away from whatever
        // ChooseUtil already holds.
        syncChatGroupMember();
        changeNumber();
    }
    
    private void syncChatGroupMember(){
    	// Runs off the UI thread because both sync calls block; the person sync starts only after
    	// the member sync has returned.
    	new Thread(new Runnable() {
			@Override
			public void run() {
				try{
					int result = ChatGroupModule.getInstance().syncChatGroupMember(groupID);
					Message msg=handler.obtainMessage();
					msg.what = SYNC_GROUP_MEMBER_OVER;
					msg.obj = result;
					handler.sendMessage(msg);
					
					result = ChatGroupModule.getInstance().syncChatGroupPerson(groupID);
					msg=handler.obtainMessage();
					msg.what = SYNC_GROUP_PERSON_OVER;
					msg.obj = result;
					handler.sendMessage(msg);
				}catch(Exception e){
					
				}
			}
		}).start();
    }
    
    /**
     * Returns the module's member list, dropping the current user only in ATME mode; the loop
     * stops right after the removal so the for-each never steps over the changed list.
     */
    public List<ChatGroupMember> getChatGroupMember(int groupID){
		List<ChatGroupMember> memberList = ChatGroupModule.getInstance().getChatGroupMember(groupID);
		if (ChooseUtil.getInstance().getSelectOperatorSort() == ChooseUtil.SelectOperatorSort.ATME) {
			for (ChatGroupMember chatGroupMember : memberList) {
				if (chatGroupMember.memberID == UserManager.getInstance().getCurrUserID()) {
					memberList.remove(chatGroupMember);
					break;
				}
			}
		}
		return memberList;
	}
    
    public List<ChatGroupMember> getChatGroupPersons(int groupID){

    	List<ChatGroupPerson> list = ChatGroupModule.getInstance().getChatGroupAllPersons(groupID);
    	return convertPersonToMemberBean(list);
	}
    
    /**
     * Builds a PERSON-typed member for each person except the current user, copying group id, id,
     * names and first letter. Example: persons 5, 7 and 9 with current user 7 give members 5 and
     * 9.
     */
    List<ChatGroupMember> convertPersonToMemberBean( List<ChatGroupPerson> list ){
    	List<ChatGroupMember> mList = new ArrayList<ChatGroupMember>();
    	for( ChatGroupPerson person : list ){
    		if( person.getPersonId() != UserManager.getInstance().getCurrUserID() ){
    			ChatGroupMember member = new ChatGroupMember();
                member.groupID = person.getGroupId();
                member.memberID = person.getPersonId();
                member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                member.name = person.getName();
                member.firstLetter = person.getFirstLetter();
                member.setName_i18n(person.getName_i18n());
                mList.add(member);
    		}
    	}
    	
    	return mList;
    }

	@Override
	protected void onClickBack() {
		super.onClickBack();
		finish();
	}

	@Override
	DataSourceAdapter getContentAdapter() {
		return new GroupMemberAdaptor(this.context);
	}

	@Override
	DataSourceAdapter getSearchAdapter() {
		return new SearchAdaptor();
	}

	@Override
	Object getContentData() {
		// The content list is built from the group's persons through convertPersonToMemberBean,
		// not from getChatGroupMember.
		return getChatGroupPersons(this.groupID);
	}

	@Override
	Object getSearchData(String keyWord) {
        List<ChatGroupPerson> pList =  ChatGroupModule.getInstance().searchChatGroupMember( groupID , keyWord );
        List<ChatGroupMember> searchData = convertPersonToMemberBean( pList);
        // The break after the removal keeps the for-each from going on over the list it has just
        // changed.
        for( ChatGroupMember m : searchData ){
        	if( m.memberID == UserManager.getInstance().getCurrUserID() ){
        		searchData.remove(m);
        		break;
        	}
        }
        return searchData;
	}

	@Override
	void onContentItemClick(Object data) {
		ChatGroupMember member = (ChatGroupMember)data;
		// Department rows are headers and can't be selected; sticky members are fixed as chosen,
		// so a click on them changes nothing.
		if(member.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT ){
            return;
        }

        ArrayList<ChatGroupMember> stickList = ChooseUtil.getInstance().getStickyList();
        if( ContactUtil.isChatGroupMemberListContainsMember( stickList,member)){
            return;
        }

        ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
        // Toggles the member: present means remove the first entry with the same memberID (type is
        // not compared here), absent means append.
        if( ContactUtil.isChatGroupMemberListContainsMember(selectList, member) ){
            for( ChatGroupMember m : selectList ){
                if( m.memberID == member.memberID ){
                    selectList.remove(m);
                    break;
                }
            }
        }else{
            selectList.add(member);
        }
        // Pushes the updated select list into both adapters so their checkboxes redraw.
        setAdapterData();
	}

	@Override
	boolean onSearchItemClick(Object data) {
		ChatGroupMember member = (ChatGroupMember)data;
        ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
        // A member found in either the select list or the sticky list goes down the removal path;
        // a sticky member that is not in the select list therefore matches nothing and the
        // selection stays as it was.
        if( ContactUtil.isChatGroupMemberListContainsMember(selectList, member) || (
        		ContactUtil.isChatGroupMemberListContainsMember(ChooseUtil.getInstance().getStickyList(), member)) ){
            for( ChatGroupMember m : selectList ){
                if( m.memberID == member.memberID ){
                    selectList.remove(m);
                    break;
                }
            }
        }else{
            selectList.add(member);
        }
        setAdapterData();
		return false;
	}

	@Override
	protected void setAdapterData() {
        ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
        if( contentAdapter != null ){
        	((GroupMemberAdaptor)contentAdapter).setSelected( selectList );
        }
        if( searchAdapter != null ){
        	((SearchAdaptor)searchAdapter).setSelected( selectList);
        }
	}

	@Override
	void onSearchAdapterShow() {
        ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
        // Casts the base field to SearchAdaptor so the search rows show the current selection when
        // the search list appears.
        SearchAdaptor searchAdapter=(SearchAdaptor) this.searchAdapter;
        searchAdapter.setSelected( selectList);
	}

	/**
	 * Adapter for the full list; rows carry a letter header, and getPositionForSection maps a
	 * letter to the first row starting with it.
	 */
	class GroupMemberAdaptor extends DataSourceAdapter implements SectionIndexer{
		List<ChatGroupMember> gList;
		List<ChatGroupMember> checkFlagList;
		Context context;

		public GroupMemberAdaptor(Context c){
			gList=new ArrayList<ChatGroupMember>();
			checkFlagList=new ArrayList<ChatGroupMember>();
			context=c;
		}
		
		public GroupMemberAdaptor(Context c,List<ChatGroupMember> gList){
			this.gList=gList;
			checkFlagList=new ArrayList<ChatGroupMember>();
			context=c;
		}
		
		/**
		 * Keeps the given list itself rather than a copy, so later edits to ChooseUtil's select
		 * list show up on the next redraw.
		 */
		public void setSelected(ArrayList<ChatGroupMember> selecteds) {
			checkFlagList = selecteds ;
			notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			return gList.size();
		}
		@Override
		public Object getItem(int position) {
			return gList.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView == null){
				convertView = View.inflate(SelectGroupMemberActivity.this, R.layout.contact_item_layout, null);
			}
			final ChatGroupMember info=gList.get(position);
			LinearLayout titleLine = (LinearLayout) convertView.findViewById(R.id.index_line);
			titleLine.setVisibility(View.VISIBLE);
			ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
			TextView displayName = (TextView) convertView.findViewById(R.id.displayName);
			TextView title = (TextView) convertView.findViewById(R.id.title);
			TextView itemTips = (TextView) convertView.findViewById(R.id.item_tips);
			CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
			title.setVisibility(View.GONE);
			checkBox.setVisibility(View.VISIBLE);
	        
			// Sticky rows have their listener cleared before setChecked(true), so a recycled
			// view's old listener can't fire and add or remove this member.
			ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
	        if( ContactUtil.isChatGroupMemberListContainsMember(stickyList,info)){
	            checkBox.setOnCheckedChangeListener(null);
	            checkBox.setEnabled(false);
	            checkBox.setChecked(true);
	            checkBox.setAlpha(0.4f);
	        }else{
	        	checkBox.setEnabled(true);
	            checkBox.setAlpha(1f);
	        	// Clears any listener left from a recycled row before attaching one bound to this
	        	// row's member.
	        	checkBox.setOnCheckedChangeListener(null);
				checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		            
					@Override
					public void onCheckedChanged(CompoundButton buttonView,	boolean isChecked) {
						ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
						if(isChecked){
							if( !ContactUtil.isChatGroupMemberListContainsMember(selectList, info) ){
									selectList.add(info);
				             }
						}else{
							for( ChatGroupMember item : selectList){
				                 // Unchecking matches both memberID and type, so a department and
				                 // a person sharing an id are not confused.
				                 if( item.memberID == info.memberID && item.type == info.type ){
				                     selectList.remove(item);
				                     break;
				                 }
				             }
						}
						setSelected(selectList);
						changeNumber();
					}
				});

	            boolean isCheck = false;
	            if( ContactUtil.isChatGroupMemberListContainsMember(checkFlagList,info)){
	                isCheck = true;
	            }
	            // The new listener is already attached, so a state change here runs
	            // onCheckedChanged; the contains check there keeps a member from being added
	            // twice.
	            checkBox.setChecked(isCheck);
	        }
            
            displayName.setText(info.name);
            displayName.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)icon.getLayoutParams();
            // Persons get a 40dp icon and a checkbox; any other type gets a zero-width icon, no
            // checkbox and the tips text instead.
            if (info.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                params.width = AndroidUtil.dip2px(SelectGroupMemberActivity.this, 40);
				icon.setBackgroundDrawable(new BitmapDrawable( ContactModule.getInstance().getPersonIcon(info.memberID,info.name)) );
				checkBox.setVisibility(View.VISIBLE);
				itemTips.setVisibility(View.GONE);
			}else {
                params.width = 0 ;
                checkBox.setVisibility(View.GONE);
				itemTips.setVisibility(View.VISIBLE);
				icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getDeptIcon()));
			}
			icon.setLayoutParams( params );
			TextView indexName = (TextView) convertView.findViewById(R.id.index_name);
			indexName.setText(info.firstLetter);
			// Row 0 always shows its header; later rows hide it when their first letter matches
			// the previous row, ignoring case. Example: letters A, a, B show headers at rows 0 and
			// 2.
			if (position >=1) {
				ChatGroupMember preMember = gList.get(position - 1);
				String lastFirstLetter = preMember.firstLetter;
				if (info.firstLetter.equalsIgnoreCase(lastFirstLetter)) {
					titleLine.setVisibility(View.GONE);
				}else{
					titleLine.setVisibility(View.VISIBLE);
				}
			}
			return convertView;
		}
		@Override
		public Object[] getSections() {
			return null;
		}
		@Override
		public int getPositionForSection(int section) {
			// Linear scan for the first row whose upper-cased first letter equals the section
			// taken as a char code, e.g. section 66 ('B') finds the first row starting with "b" or
			// "B"; rows with an empty letter are skipped and -1 means no match.
			for (int i = 0; i < gList.size(); i++) {
				ChatGroupMember info = gList.get(i);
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

		@Override
		public void setData(Object object) {
			// Copies the items into the adapter's own list, so later changes to the caller's list
			// don't alter the rows.
			List<ChatGroupMember> mList=(List<ChatGroupMember>)object;
			gList.clear();
			gList.addAll(mList);
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Search rows use the same item layout and checkbox logic as the main list, but without letter
	 * headers or the department branch.
	 */
	class SearchAdaptor extends DataSourceAdapter{

		List<ChatGroupMember> gList;
		List<ChatGroupMember> checkFlagList;
		public SearchAdaptor() {
			gList=new ArrayList<ChatGroupMember>();
			checkFlagList=new ArrayList<ChatGroupMember>();
		}
		public void setSelected(ArrayList<ChatGroupMember> selecteds) {
			checkFlagList = selecteds ;
			notifyDataSetChanged();
		}
		@Override
		public void setData(Object object) {
			List<ChatGroupMember> list=(List<ChatGroupMember>)object;
			gList.clear();
			gList.addAll(list);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return gList.size();
		}

		@Override
		public Object getItem(int position) {
			return gList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView==null){
				convertView=View.inflate(SelectGroupMemberActivity.this, R.layout.contact_item_layout, null);
			}
			final ChatGroupMember info=gList.get(position);
			LinearLayout titleLine = (LinearLayout) convertView.findViewById(R.id.index_line);
			// Headers are always hidden because search results are not grouped by letter.
			titleLine.setVisibility(View.GONE);
			ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
            TextView displayName=(TextView) convertView.findViewById(R.id.displayName);
			TextView title = (TextView) convertView.findViewById(R.id.title);
			TextView itemTips = (TextView) convertView.findViewById(R.id.item_tips);
			CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
			title.setVisibility(View.GONE);
			checkBox.setVisibility(View.VISIBLE);
	        
			ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
	        if( ContactUtil.isChatGroupMemberListContainsMember(stickyList,info)){
	            checkBox.setOnCheckedChangeListener(null);
	            checkBox.setEnabled(false);
	            checkBox.setChecked(true);
	            checkBox.setAlpha(0.4f);
	        }else{
	        	checkBox.setEnabled(true);
	            checkBox.setAlpha(1f);
	        	checkBox.setOnCheckedChangeListener(null);
				checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		            
					@Override
					public void onCheckedChanged(CompoundButton buttonView,	boolean isChecked) {
						ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
						if(isChecked){
							if( !ContactUtil.isChatGroupMemberListContainsMember(selectList, info) ){
								selectList.add(info);
							}
						}else{
							for( ChatGroupMember item : selectList){
								if( item.memberID == info.memberID && item.type == info.type ){
									selectList.remove(item);
									break;
								}
							}
						}
						setSelected(selectList);
						changeNumber();
					}
				});
				
	            boolean isCheck = false;
	            if( ContactUtil.isChatGroupMemberListContainsMember(checkFlagList,info)){
	                isCheck = true;
	            }
	            checkBox.setChecked(isCheck);
	        }
            
	        displayName.setText(info.name);
            displayName.setGravity(Gravity.CENTER_VERTICAL);
	        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)icon.getLayoutParams();
	        // Only PERSON rows get their icon width and image set here; other types keep the
	        // layout values of the recycled view.
	        if (info.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
	            params.width = AndroidUtil.dip2px(SelectGroupMemberActivity.this, 40);
	            icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().
	            		getPersonIcon(info.memberID,info.name)));
	            itemTips.setVisibility(View.GONE);
	        }
	        
	        icon.setLayoutParams(params);
			return convertView;
		}
	}
	 /**
	  * Turns the icon-change broadcast into a REFRESH_CONTACTOR_ICON message so both lists are
	  * redrawn through the handler.
	  */
	 class InnerReceiver extends BroadcastReceiver {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals(
						"cn.com.cyrotor.learning.eweixin.contactorIconChange")) {
					handler.sendEmptyMessage(REFRESH_CONTACTOR_ICON);
				}
			}
		}
}
