/*
 * Keeps the local contact store in step with the server by calling remote Ice proxies (department
 * manager, P2P message and user manager), writing the results through ContactDAO, ContactModule
 * and ChatGroupModule, and announcing finished syncs through BroadcastSender. Every network method
 * follows the same path: build a request stamped with the device ID, the current user ID and the
 * user voucher, look up the proxy by name, make a blocking call that fills a Holder, and touch
 * local data only when the returned retCode is 0. Incremental syncs send a stored lastUpdate
 * version and afterwards store the largest lastUpdate seen in the reply. Failures are logged and
 * reported through negative return codes rather than thrown, except in the icon upload and
 * download paths.
 */
package com.lorretec.eweixin.portal.contact;

import Ice.StringHolder;

import KK.AddContactRequest;
import KK.AddContactResponse;
import KK.AddContactResponseHolder;
import KK.Contact;
import KK.DelContactRequest;
import KK.DelContactResponse;
import KK.DelContactResponseHolder;
import KK.DepartmentCategory;
import KK.DepartmentManagerPrx;
import KK.DepartmentMember6;
import KK.EContactType;
import KK.EState;
import KK.EUserInfoFlag;
import KK.GetContactRequest;
import KK.GetContactResponse;
import KK.GetContactResponseHolder;
import KK.GetDepartmentCategoryListRequest;
import KK.GetDepartmentCategoryListResponseHolder;
import KK.GetDepartmentMemberRequest;
import KK.GetDepartmentMemberResponse6;
import KK.GetDepartmentMemberResponse6Holder;
import KK.GetDepartmentVisibleRequest;
import KK.GetDepartmentVisibleResponse;
import KK.GetDepartmentVisibleResponseHolder;
import KK.GetUserDepartmentRequest;
import KK.GetUserDepartmentResponse6;
import KK.GetUserDepartmentResponse6Holder;
import KK.P2PMessagePrx;
import KK.QueryUserDepartmentsRequest;
import KK.QueryUserDepartmentsResponse;
import KK.QueryUserDepartmentsResponseHolder;
import KK.QueryUserInfoByloginNameRequest;
import KK.QueryUserInfoRequest;
import KK.QueryUserInfoResponse6;
import KK.QueryUserInfoResponse6Holder;
import KK.SearchUserRequest;
import KK.SearchUserResponse6;
import KK.SearchUserResponse6Holder;
import KK.UpdateUserInfoRequest6;
import KK.UpdateUserInfoResponse;
import KK.UpdateUserInfoResponseHolder;
import KK.UserDetail6;
import KK.UserManagerPrx;
import KK.UserSummary;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shared by callers through getInstance; it holds no per-call state, so every method reads the
 * device, user and voucher afresh from their managers.
 */
public class ContactNetAccess {
	public static final String TAG = "ContactNetAccess";
	/**
	 * Created on the first getInstance call and reused for the life of the process.
	 */
	private static ContactNetAccess instance = null;
	/**
	 * Largest number of people asked for in one server search in searchPersonServer.
	 */
	public static final int SEARCH_PERSION_RESP_COUNTS = 100;
	/**
	 * Page size for department member paging; a reply shorter than this is treated as the last
	 * page.
	 */
	public static final int MESSAGE_RESP_COUNTS = 2000;
	
	public static ContactNetAccess getInstance(){
		if(instance == null){
			instance = new ContactNetAccess();
		}
		return instance;
	}
	
	/**
	 * Runs the full contact sync in a fixed order: syncDeptFinish is cleared first so readers can
	 * tell a sync is under way, then the helper sync, visible departments, user-department links
	 * and categories run one after another on the calling thread. Only after all of them return is
	 * the flag set back and the finish broadcast sent. Each step catches its own errors, so a
	 * failed step does not stop the later ones.
	 */
	public void syncContactData(Context context) {
		ContactModule.getInstance().syncDeptFinish = false;
		ContactSyncHelper.getInstance().doSync(context);
		syncDepartmentVisible();
		syncUserDepartment();
		syncDepartmentCategorys();
		ContactModule.getInstance().syncDeptFinish = true;
		BroadcastSender.getInstance().sendDepartmentSyncFinishBC();
	}

	/**
	 * Replaces the local category list with the server's, so categories missing from the reply are
	 * removed and all others are inserted or updated.
	 */
	private void syncDepartmentCategorys() {
		Log.info(TAG, "syncDepartmentCategorys");
		GetDepartmentCategoryListRequest request = new GetDepartmentCategoryListRequest();
		GetDepartmentCategoryListResponseHolder holder = new GetDepartmentCategoryListResponseHolder();
		request.deviceID = DeviceManager.getInstance().getDeviceID();
		request.userID = UserManager.getInstance().getCurrUserID();
		request.userVoucher = UserManager.getInstance().getUserVoucher();
		DepartmentManagerPrx deptPrx = (DepartmentManagerPrx) CommunicatorManager
				.getInstance().getCmdIceProxy("KK.DepartmentManager.ID");
		if(deptPrx == null){
			Log.error(TAG,"deptPrx==null when syncDepartmentCategorys()..");
			return ;
		}
		try {
			deptPrx.getDepartmentCategoryList(request, holder);
			// holder.value is filled by the call above; a non-zero retCode leaves local categories
			// as they were.
			if(holder.value.retCode==0){
				DepartmentCategory[] categoryList = holder.value.categoryList;
				List<DeptCategory> localL = ContactModule.getInstance().getAllCategory();
				// IDs to delete are gathered before any save, by comparing every local category
				// with every server category. Example: local {A, B} and server {B, C} give deleteL
				// = {A}; B and C are then saved and A is deleted.
				ArrayList<String> deleteL = new ArrayList<String>();
				for(DeptCategory oldc:localL){
					boolean bfind = false;
					for(DepartmentCategory newc:categoryList){
						if(newc.cateID.equals(oldc.categoryID)){
							bfind = true;
							break;
						}
					}
					if(!bfind){
						deleteL.add(oldc.categoryID);
					}
				}
				// Each server category is saved whether or not it already exists, so names and
				// order are refreshed too.
				for(DepartmentCategory newc:categoryList){
					DeptCategory category = new DeptCategory();
					category.categoryID = newc.cateID;
					category.categoryName = newc.cateName;
					category.priority = newc.order;
					Log.debug(TAG, "save category "+category.categoryID);
					ContactModule.getInstance().saveDeptCategory(category);
				}
				for(String id:deleteL){
					Log.debug(TAG, "delete category "+id);
					ContactModule.getInstance().deleteDeptCategory(id);
				}
			}else{
				Log.error(TAG, "syncDepartmentCategorys retCode >> "+holder.value.retCode);
			}
			
		} catch (Exception e) {
			Log.error(TAG, "", e);
		}
		
	}

	/**
	 * Non-incremental: on success the whole visible-department table is cleared and refilled from
	 * the reply; on any failure the old table is kept.
	 */
	public void syncDepartmentVisible(){
		try{
			int deviceID = DeviceManager.getInstance().getDeviceID();
			GetDepartmentVisibleRequest request = new GetDepartmentVisibleRequest();
			request.deviceID = deviceID;
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();

			DepartmentManagerPrx deptPrx = (DepartmentManagerPrx) CommunicatorManager
					.getInstance().getCmdIceProxy("KK.DepartmentManager.ID");
			if(deptPrx == null){
				Log.error(TAG,"deptPrx==null when syncDepartmentVisible()..");
				return ;
			}
			
			GetDepartmentVisibleResponseHolder respHolder = new GetDepartmentVisibleResponseHolder();
			deptPrx.getDepartmentVisible(request,respHolder);
			GetDepartmentVisibleResponse resp = respHolder.value;
			
			Log.info(TAG,"syncDepartmentVisible response retCode:"+resp.retCode);
			if(resp.retCode==0){
				// The clear must come before the insert, otherwise IDs the server no longer lists
				// would stay behind.
				ContactDAO.deleteAllDeptVisible();
				ContactDAO.insertDeptVisible(resp.departmentIDList);
			}
		}catch(Exception e){
			Log.error(TAG,"syncDepartmentVisible failed!",e);
		}
	}
	
	/**
	 * Incremental sync of the current user's department memberships, starting from the version
	 * stored by the last successful run.
	 */
	public void syncUserDepartment(){
		try{
			int deviceID = DeviceManager.getInstance().getDeviceID();
			GetUserDepartmentRequest request = new GetUserDepartmentRequest();
			request.deviceID = deviceID;
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.lastUpdate = ContactDAO.getUserDepartmentVersion();

			Log.info(TAG,"syncUserDepartment request lastUpdate:"+request.lastUpdate);
			
			DepartmentManagerPrx deptPrx = (DepartmentManagerPrx) CommunicatorManager
					.getInstance().getCmdIceProxy("KK.DepartmentManager.ID");
			if(deptPrx == null){
				Log.error(TAG,"deptPrx==null when syncUserDepartment()..");
				return ;
			}
			
			GetUserDepartmentResponse6Holder respHolder = new GetUserDepartmentResponse6Holder();
			deptPrx.getUserDepartment6(request,respHolder);
			GetUserDepartmentResponse6 resp = respHolder.value;
			
			Log.info(TAG,"syncUserDepartment response retCode:"+resp.retCode);
			if (resp.retCode == 0) {
				// Tracks the largest lastUpdate in this reply; it becomes the next request's
				// version.
				long lastUpdate = 0;
				// insert user-department
				for (DepartmentMember6 deptMember : resp.memberList) {
					// Valid entries are inserted or updated, any other state removes the stored
					// link.
					if (deptMember.state == EState.Valid) {
						DeptMember member = new DeptMember();
						member.departmentID = deptMember.departmentID;
						member.memberID = deptMember.memberID;
						member.memberType = deptMember.memberType;
						member.memberName = deptMember.memberName;
						member.memberNameEN = deptMember.memberNameEN;
						member.memberNameTC = deptMember.memberNameTC;
						member.position = deptMember.position;
						member.positionEn = deptMember.positionEn;
						member.isDefault = deptMember.isDefault;
						member.sortID = deptMember.sortID;
						member.lastUpdate = deptMember.lastUpdate;
						ContactDAO.saveDeptMember(member);
					} else {
						// The stored member type is the enum ordinal plus one, so the first enum
						// value is stored as 1, the second as 2, and so on.
						ContactDAO.deleteDeptMember(deptMember.departmentID, deptMember.memberID, deptMember.memberType.ordinal()+1);
					}
					if(deptMember.lastUpdate>lastUpdate){
						lastUpdate = deptMember.lastUpdate;
					}
				}
				// An empty reply leaves lastUpdate at 0, so the stored version is kept and the
				// next run asks from the same point.
				if(lastUpdate>0){
					ContactDAO.updateUserDepartmentVersion(lastUpdate);
				} 
				Log.info(TAG,"syncUserDepartment response lastUpdate:"+lastUpdate);
			}
		}catch(Exception e){
			Log.error(TAG,"syncUserDepartment failed!",e);
		}
	}
	
	/**
	 * Incremental sync of the favorite list: user contacts go to the favorite-person table, while
	 * any other contact type is treated as a chat group whose saved-to-contacts flag follows its
	 * state. Example: user 5 valid (lastUpdate 100) and group 9 invalid (lastUpdate 120) insert
	 * favorite 5, clear the flag of group 9, store version 120 and then fetch details for user 5.
	 */
	public void syncFavoritePerson(){
		try{
			int deviceID = DeviceManager.getInstance().getDeviceID();
			GetContactRequest request = new GetContactRequest();
			request.deviceID = deviceID;
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.lastUpdate = ContactDAO.getFavoritePersonVersion();

			Log.info(TAG,"syncFavoritePerson request lastUpdate:"+request.lastUpdate);
			
			P2PMessagePrx p2pPrx = (P2PMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.P2PMessage.ID");
			if(p2pPrx == null){
				Log.error(TAG,"p2pPrx==null when syncFavoritePerson()..");
				return ;
			}
			
			GetContactResponseHolder respHolder = new GetContactResponseHolder();
			p2pPrx.getContact(request, respHolder);
			GetContactResponse resp = respHolder.value;
			Log.info(TAG,"syncFavoritePerson response retCode:"+resp.retCode);
			if(resp.retCode==0){
				List<Integer> personIDList = new ArrayList<Integer>();
				long lastUpdate = 0;
				// insert person
				for(Contact contact : resp.contacts){
					// Only valid user contacts are collected, so only those get their details
					// fetched below.
					if(contact.contactType ==  EContactType.ContactUser){
						if(contact.contactState==EState.Valid){
							//insert
							ContactDAO.insertFavoritePerson(contact.contactID);
							personIDList.add(contact.contactID);
						}else{
							//delete
							ContactDAO.deleteFavoritePerson(contact.contactID);
						}
					}else{
						// The flag is set when the contact is valid and cleared otherwise.
						ChatGroupModule.getInstance().setChatGroupSave2CantactsLocal(contact.contactID, contact.contactState==EState.Valid);
					}
					if(contact.lastUpdate>lastUpdate){
						lastUpdate = contact.lastUpdate;
					}
				}
				
				// Version update, detail fetch and broadcast all happen only when the reply held
				// at least one entry with a positive lastUpdate.
				if(lastUpdate>0){
					ContactDAO.updateFavoritePersonVersion(lastUpdate);
					if(personIDList.size()>0){
						// syncPerson takes an int array, so the collected IDs are copied out of
						// the list.
						int[] list = new int[personIDList.size()];
						for(int i=0;i<personIDList.size();i++){
							list[i] = personIDList.get(i);
						}
						syncPerson(list);
					}
					BroadcastSender.getInstance().sendFequentContactorSyncFinishBC();
				} 
				Log.info(TAG,"syncFavoritePerson response lastUpdate:"+lastUpdate);
			}
		}catch(Exception e){
			Log.error(TAG,"syncFavoritePerson failed!",e);
		}
	}
	
	/**
	 * 添加常用联系人
	 * @param userIDList
	 * @return
	 */
	public int addFavoriteContactors(int[] userIDList){
		// -2 is returned when the proxy is missing or the call throws; otherwise the server's
		// retCode is returned.
		int retCode = -2;
		try{
			int deviceID = DeviceManager.getInstance().getDeviceID();
			AddContactRequest request = new AddContactRequest();
			request.deviceID = deviceID;
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.userIDList = userIDList;

			P2PMessagePrx p2pPrx = (P2PMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.P2PMessage.ID");
			if(p2pPrx == null){
				Log.error(TAG,"p2pPrx==null when addFavoriteContactors()..");
				return retCode;
			}
			
			AddContactResponseHolder respHolder = new AddContactResponseHolder();
			p2pPrx.addContact(request,respHolder);
			AddContactResponse resp = respHolder.value;
			Log.info(TAG,"addFavoriteContactors response retCode:"+resp.retCode);

			
			// Local favorites change only after the server accepts the whole list, so a rejected
			// call leaves the local table untouched.
			if(resp.retCode==0){
				for(int userID:userIDList){
					ContactDAO.insertFavoritePerson(userID);
				}
			}
			retCode = resp.retCode;
		}catch(Exception e){
			Log.error(TAG,"addFavoriteContactors failed!",e);
		}
		return retCode;
	}
	
	/**
	 * 删除常用联系人
	 * @param userIDList
	 * @return
	 */
	public int delFavoriteContactors(int[] userIDList){
		// Same return rules as addFavoriteContactors: -2 on a missing proxy or an exception,
		// otherwise the server's retCode.
		int retCode = -2;
		try{
			int deviceID = DeviceManager.getInstance().getDeviceID();
			DelContactRequest request = new DelContactRequest();
			request.deviceID = deviceID;
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.userIDList = userIDList;

			P2PMessagePrx p2pPrx = (P2PMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.P2PMessage.ID");
			if(p2pPrx == null){
				Log.error(TAG,"p2pPrx==null when delFavoriteContactors()..");
				return retCode;
			}
			
			DelContactResponseHolder respHolder = new DelContactResponseHolder();
			p2pPrx.delContact(request,respHolder);
			DelContactResponse resp = respHolder.value;
			Log.info(TAG,"delFavoriteContactors response retCode:"+resp.retCode);
			// Local rows are removed only after the server confirms the delete.
			if(resp.retCode==0){
				for(int userID:userIDList){
					ContactDAO.deleteFavoritePerson(userID);
				}
			}
			retCode = resp.retCode;
		}catch(Exception e){
			Log.error(TAG,"delFavoriteContactors failed!",e);
		}
		return retCode;
	}
	
	/**
	 * Fetches one page of members for a department starting at offset, stores it, and calls itself
	 * for the next page while pages come back full. deptId is first mapped through getDeptRealId
	 * when that returns a positive value; otherwise the given ID is used as is.
	 */
	public void syncDepartmentMember(int deptId, int offset) {
		int realId = ContactDAO.getDeptRealId(deptId);
		try {
			if (realId > 0) {
				deptId = realId;
			}
			
			int deviceID = DeviceManager.getInstance().getDeviceID();
			GetDepartmentMemberRequest request = new GetDepartmentMemberRequest();
			request.deviceID = deviceID;
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.departmentID = deptId;
			// The stored version for the department is read on every page and is only written
			// after the last page.
			request.lastUpdate = ContactDAO.getDeptMLastUpdate(deptId);
			request.offset = offset;
			request.count = MESSAGE_RESP_COUNTS;
			
			DepartmentManagerPrx deptPrx = (DepartmentManagerPrx) CommunicatorManager
					.getInstance().getCmdIceProxy("KK.DepartmentManager.ID");
			if(deptPrx == null){
				Log.error(TAG,"deptPrx==null when syncDepartmentMember()..");
				return ;
			}
			
			GetDepartmentMemberResponse6Holder respHolder = new GetDepartmentMemberResponse6Holder();
			deptPrx.getDepartmentMember6(request,respHolder);
			GetDepartmentMemberResponse6 resp = respHolder.value;
			Log.info(TAG,"syncDepartmentMember response retCode:"+resp.retCode);

			if (resp.retCode == 0) {
				long lastUpdate = 0;
				for (DepartmentMember6 deptMember : resp.memberList) {
					// realId is reused below for each member's own department, so it no longer
					// holds the requested department's ID after the loop starts.
					DeptMember member = null;
					if (deptMember.state == EState.Valid) {
						member = new DeptMember();
						member.departmentID = deptMember.departmentID;
						member.memberID = deptMember.memberID;
						member.memberType = deptMember.memberType;
						member.memberName = deptMember.memberName;
						member.memberNameEN = deptMember.memberNameEN;
						member.memberNameTC = deptMember.memberNameTC;
						member.position = deptMember.position;
						member.positionEn = deptMember.positionEn;
						member.isDefault = deptMember.isDefault;
						member.sortID = deptMember.sortID;
						ContactDAO.saveDeptMember(member);
						
						// The person row is filed under the mapped ID of the member's own
						// department, which may differ from the requested one.
						realId = ContactDAO.getDeptRealId(deptMember.departmentID);
						ContactDAO.insertPersonInfo(deptMember.memberID, realId, deptMember.memberName,
								deptMember.memberNameEN, deptMember.position, deptMember.positionEn, deptMember.lastUpdate);
						PersonIcon personIcon = new PersonIcon();
						personIcon.userID = deptMember.memberID;
						personIcon.sLastUpdate = deptMember.lastUpdate;
						personIcon.icon = deptMember.icon;
						// An icon record is written only for people who have none, so an existing
						// record and its lastUpdate are left for the icon sync to handle.
						if (! ContactDAO.isPersonIconExist(personIcon.userID)) {
							ContactDAO.insertPersonIcon(personIcon);
						}
					} else {
						// Invalid members are removed under the requested department's ID, with
						// the member type stored as ordinal plus one.
						ContactDAO.deleteDeptMember(deptId, deptMember.memberID, deptMember.memberType.ordinal()+1);
					}
					if(deptMember.lastUpdate>lastUpdate){
						lastUpdate = deptMember.lastUpdate;
					}
				}
				// Example with 2000-member pages: 4500 members take offsets 0, 2000 and 4000, and
				// the 500-member page ends the run; exactly 2000 members need a second, empty
				// request before the version is stored and the finish broadcast is sent.
				if(resp.memberList.length<MESSAGE_RESP_COUNTS){
					if(lastUpdate>0){
						ContactDAO.updateDeptMLastUpdate(deptId,lastUpdate);
					}
					BroadcastSender.getInstance().sendDeptMemberSyncFinishBC();
				}else{
					syncDepartmentMember(deptId,offset+MESSAGE_RESP_COUNTS);
				}
			}
		} catch (Exception e) {
			Log.error(TAG,"syncDepartmentMember failed!",e);
		}
	}
	
	/**
	 * Merges server user records into local person and icon rows. Each summary is matched to its
	 * detail entry by userID with a linear scan; when no detail matches, a stored person keeps its
	 * old detail fields and a new person keeps default ones.
	 */
	private void saveServerReturnPersonInfo(UserSummary[] summaryInfos, UserDetail6[] detailInfos) {
		for (UserSummary userSummary : summaryInfos) {
			PersonInfo person = ContactDAO.getPersonInfoById(userSummary.userID);
			if (person == null) {
				person = new PersonInfo();
			} else {
				// A change counts when the Chinese name differs, or when the server sends an
				// English name different from the stored one; a null English name from the server
				// never counts as a change.
				boolean isNameChanged = !person.userName.equals(userSummary.userName) || ((userSummary.eName != null) ?
						(! userSummary.eName.equals(person.eName)) ? true : false
						 : false);
						 
				if (isNameChanged) {
					//删除个人头像的缓存
					ContactModule.getInstance().delPersonIconCache(userSummary.userID);
				}
			}
			person.userID = userSummary.userID;
			person.userName = userSummary.userName;
			person.eName = userSummary.eName;
			person.signature = userSummary.signature;
			person.departmentID = userSummary.departmentID;
			// Both the server-side and client-side timestamps take the server's value, marking the
			// row as current.
			person.sLastUpdate = userSummary.lastUpdate;
			person.cLastUpdate = userSummary.lastUpdate;
			person.userState = userSummary.userState;
			person.loginName = userSummary.loginName;
			
			// When the record is the logged-in user, the login name held by UserManager and by the
			// current user object is refreshed as well.
			if(userSummary.userID==UserManager.getInstance().getCurrUserID()){
				UserManager.getInstance().updateUserName(userSummary.userID, userSummary.loginName);
				UserManager.getInstance().getCurrUser().setUserName(userSummary.loginName);
			}
			
			for (UserDetail6 userDetailInfo : detailInfos) {
				if (person.userID == userDetailInfo.userID) {
					person.fullSpell = userDetailInfo.fullSpell;
					person.shortSpell = userDetailInfo.shortSpell;
					person.source = userDetailInfo.source;
					person.sourceID = userDetailInfo.sourceID;
					person.email = userDetailInfo.email;
					person.phone_all = userDetailInfo.phone;
					person.telephone = userDetailInfo.telephone;
					person.sex = userDetailInfo.sex;
					person.position = userDetailInfo.position;
					person.positionEn = userDetailInfo.positionEn;
					person.positionDesc = userDetailInfo.positionDesc;
					person.shortNo = userDetailInfo.shortNo;
					person.region = userDetailInfo.region;
					person.birthday = userDetailInfo.birthday;
					person.userLevel = userDetailInfo.userLevel;
					// jobNumber and aliasName arrive in the detail's ext map rather than as
					// fields.
					person.jobNumber = userDetailInfo.ext.get("jobNumber");
					person.aliasName = userDetailInfo.ext.get("aliasName");
					break;
				}
			}
			//insert or update person
			ContactDAO.insertPersonInfo(person);
			//insert or update personIcon
			PersonIcon personIcon = new PersonIcon();
			// Unlike the department member sync, the icon record is always written here, so the
			// server's icon and lastUpdate replace the stored ones.
			personIcon.userID = userSummary.userID;
			personIcon.icon = userSummary.icon;
			personIcon.sLastUpdate = userSummary.lastUpdate;
			ContactDAO.insertPersonIcon(personIcon);
			
			// An invalid user is also removed from favorites, from chat group members and from
			// chat group persons, and favorite listeners are told.
			if(userSummary.userState==KK.EState.InValid){
				// 如果聯系人被刪除，則要把聯系人移除出常用聯系人及群成員
				ContactDAO.deleteFavoritePerson(userSummary.userID);
				//移除出所有群
				ChatGroupModule.getInstance().deleteChatGroupMemberByUserID(userSummary.userID);
				// Removal from chat group persons follows removal from members so both tables drop
				// the user.
				ChatGroupModule.getInstance().deleteChatGroupPersonByUserID(userSummary.userID);
				BroadcastSender.getInstance().sendOnlyFequentContactorChangeBC();
			}
		}
	}
	
	/**
	 * Fetches full details for the given IDs and stores them. It returns -1 when no ID is zero or
	 * more, -2 when the proxy is missing or an exception occurs, and otherwise the server's
	 * retCode.
	 */
	public int syncPerson(int[] userIDList) {
		int retCode = -2;
		try {
			List<Integer> updateList = new ArrayList<Integer>();
			// 过滤掉负数ID
			for (int id:userIDList) {
				// Negative IDs are skipped; zero is kept.
				if (id >= 0) {
					updateList.add(id);
				}
			}
			if (updateList.size() == 0) {
				return -1;
			}
			for (int i = 0; i < updateList.size(); ++i) {
				// The kept IDs are packed into the front of the caller's array, so the caller's
				// array is changed. Example: [-1, 5, 7] becomes [5, 7, 7], and the copy below
				// sends [5, 7].
				userIDList[i] = updateList.get(i);
			}
			
			
			int deviceID = DeviceManager.getInstance().getDeviceID();
			QueryUserInfoRequest request = new QueryUserInfoRequest();
			request.deviceID = deviceID;
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			// Only the packed front of the array is sent; the leftover tail is cut off.
			request.userIDList = Arrays.copyOf(userIDList, updateList.size());
			request.userInfoFlag = EUserInfoFlag.AllInfo;
			
			UserManagerPrx userPrx = (UserManagerPrx) CommunicatorManager
					.getInstance().getCmdIceProxy("KK.UserManager.ID");
			if(userPrx == null){
				Log.error(TAG,"deptPrx==null when syncPerson()..");
				return retCode;
			}
			
			QueryUserInfoResponse6Holder respHolder = new QueryUserInfoResponse6Holder();
			userPrx.queryUserInfo6(request,respHolder);
			QueryUserInfoResponse6 resp = respHolder.value;
			Log.info(TAG,"syncPerson response retCode:"+resp.retCode);

			if(resp.retCode==0){
				saveServerReturnPersonInfo(resp.summaryList, resp.detailList);
				BroadcastSender.getInstance().sendContactorSyncFinishBC();
			}
			retCode = resp.retCode;
		} catch (Exception e) {
			Log.error(TAG,"syncPerson failed!",e);
		}
		return retCode;
	}

	/**
	 * 通过loginName同步用户信息
	 * @param personLoginNameList
	 * @return
	 */
	public int syncPersonByLoginName(String[] personLoginNameList) {
		if (personLoginNameList == null || personLoginNameList.length == 0) {
			return -1;
		}
		int retCode = -3;
		try {
			QueryUserInfoByloginNameRequest request = new QueryUserInfoByloginNameRequest();
			request.deviceID = DeviceManager.getInstance().getDeviceID();
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.loginNames = personLoginNameList;
			request.userInfoFlag = EUserInfoFlag.AllInfo;

			UserManagerPrx userPrx = (UserManagerPrx) CommunicatorManager
					.getInstance().getCmdIceProxy("KK.UserManager.ID");
			if(userPrx == null){
				return -1;
			}

			QueryUserInfoResponse6Holder respHolder = new QueryUserInfoResponse6Holder();
			userPrx.queryUserInfoByloginName6(request, respHolder);
			QueryUserInfoResponse6 resp = respHolder.value;
			Log.info(TAG,"syncPersonByLoginName response retCode:"+resp.retCode);

			if (resp.retCode == 0) {
				saveServerReturnPersonInfo(resp.summaryList, resp.detailList);
				BroadcastSender.getInstance().sendContactorSyncFinishBC();
			}
			retCode = resp.retCode;
		} catch (Exception e) {
			Log.error(TAG, "syncPersonByLoginName failed!", e);
			retCode = -3;
		}
		return retCode;
	}
	
	/**
	 * Runs a server-side search capped at 100 results, stores each person and icon locally, and
	 * appends each person to resultList, which must be non-null. It returns -2 when the proxy is
	 * missing or an exception occurs, and otherwise the server's retCode.
	 */
	public int searchPersonServer(String key, List<PersonInfo> resultList){
		int retCode = -2;
		try{
			int deviceID = DeviceManager.getInstance().getDeviceID();
			SearchUserRequest request = new SearchUserRequest();
			request.deviceID = deviceID;
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.searchKey = key;
			request.count = SEARCH_PERSION_RESP_COUNTS;
			
			UserManagerPrx userPrx = (UserManagerPrx) CommunicatorManager
					.getInstance().getCmdIceProxy("KK.UserManager.ID");
			if(userPrx == null){
				Log.error(TAG,"deptPrx==null when searchPersonServer()..");
				return retCode;
			}
			
			SearchUserResponse6Holder respHolder = new SearchUserResponse6Holder();
			userPrx.searchUser6(request,respHolder);
			SearchUserResponse6 resp = respHolder.value;
			Log.info(TAG,"searchPersonServer response retCode:"+resp.retCode);
			if(resp.retCode==0){
				for(UserSummary user:resp.summaryList){
					PersonInfo p = new PersonInfo();
					p.userID = user.userID;
					p.userName =  user.userName;
					p.eName = user.eName;
					p.signature = user.signature;
					p.departmentID = user.departmentID;
					p.sLastUpdate = user.lastUpdate;
					p.loginName = user.loginName;
					// The display name is built from the Chinese, English and traditional Chinese
					// names returned by the search.
					p.name_i18n = String_i18n.newN18(user.userName, p.eName,user.userNameTC);
					
					for (UserDetail6 userDetailInfo : resp.detailList) {
						if (p.userID == userDetailInfo.userID) {
							p.fullSpell = userDetailInfo.fullSpell;
							p.shortSpell = userDetailInfo.shortSpell;
							p.source = userDetailInfo.source;
							p.sourceID = userDetailInfo.sourceID;
							p.email = userDetailInfo.email;
							p.phone_all = userDetailInfo.phone;
							p.telephone = userDetailInfo.telephone;
							p.sex = userDetailInfo.sex;
							p.position = userDetailInfo.position;
							p.positionEn = userDetailInfo.positionEn;
							p.positionDesc = userDetailInfo.positionDesc;
							p.shortNo = userDetailInfo.shortNo;
							p.region = userDetailInfo.region;
							p.birthday = userDetailInfo.birthday;
							p.userLevel = userDetailInfo.userLevel;
							p.jobNumber = userDetailInfo.ext.get("jobNumber");
							p.aliasName = userDetailInfo.ext.get("aliasName");
							break;
						}
					}
					
					// Each result is saved before it is added to the caller's list, so people
					// found before a failure stay stored.
					ContactDAO.insertPersonInfo(p);
					resultList.add(p);
					PersonIcon icon = new PersonIcon();
					icon.userID = user.userID;
					icon.icon = user.icon;
					icon.sLastUpdate = user.lastUpdate;
					ContactDAO.insertPersonIcon(icon);
				}
			}
			retCode = resp.retCode;
		}catch(Exception e){
			Log.error(TAG,"searchPersonServer failed!",e);
		}
		return retCode;
	}
	
	/**
	 * Always returns a response object: retCode -1 when the proxy is missing, -3 when the call
	 * throws, otherwise the server's reply as received.
	 */
	public QueryUserDepartmentsResponse getUserDepartments(int[] userIDList){
		QueryUserDepartmentsResponse result = new QueryUserDepartmentsResponse();
		UserManagerPrx prx = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
		if(prx!=null){
			try{
				int deviceID = DeviceManager.getInstance().getDeviceID();
				QueryUserDepartmentsRequest request = new QueryUserDepartmentsRequest();
				request.deviceID = deviceID;
				request.userID = UserManager.getInstance().getCurrUserID();
				request.userVoucher = UserManager.getInstance().getUserVoucher();
				request.userIDList = userIDList;
				
				QueryUserDepartmentsResponseHolder respHolder = new QueryUserDepartmentsResponseHolder();
				prx.queryUserDepartments(request,respHolder);
				// Only a completed call replaces the default object; after an exception the
				// default object is returned with retCode -3.
				result = respHolder.value;
				Log.info(TAG, "queryUserDepartments retCode:"+result.retCode);
			}catch(Exception e){
				Log.error(TAG,"queryUserDepartments failed!",e);
				result.retCode = -3;
			}
		}else{
			result.retCode = -1;
		}
		return result;
	}
	
	/**
	 * 修改用户信息
	 * @return
	 */
	public int modPerson(PersonInfo person, String newIconFile){
		// Sends the person's summary and details to the server as an update. It returns -2 when
		// the proxy is missing or an exception occurs, and otherwise the server's retCode.
		int retCode = -2;
		try{
			UserSummary summaryInfo = new UserSummary();
			summaryInfo.userID = person.userID;
			summaryInfo.userName = person.userName;
			summaryInfo.eName = person.eName;
			summaryInfo.signature = person.signature;
			// The icon sent is the caller's newIconFile, not whatever is stored on the person.
			summaryInfo.icon = newIconFile;
			summaryInfo.departmentID = person.departmentID;
			summaryInfo.userState = EState.Valid;
			// The client-side timestamp goes to the server as the summary's lastUpdate.
			summaryInfo.lastUpdate = person.cLastUpdate;
			
			// 用户详情信息
			UserDetail6 detailInfo = new UserDetail6();
			detailInfo.userID = person.userID;
			detailInfo.fullSpell = person.fullSpell;
			detailInfo.shortSpell = person.shortSpell;
			detailInfo.source = person.source;
			detailInfo.sourceID = person.sourceID;
			detailInfo.email = person.email;
			detailInfo.phone = person.phone_all;
			detailInfo.telephone = person.telephone;
			detailInfo.sex = person.sex;
			detailInfo.position = person.position;
			detailInfo.positionEn = person.positionEn;
			detailInfo.positionDesc = person.positionDesc;
			detailInfo.shortNo = person.shortNo;
			detailInfo.region = person.region;
			detailInfo.birthday = person.birthday;
			detailInfo.userLevel = person.userLevel;
			
			int deviceID = DeviceManager.getInstance().getDeviceID();
			UpdateUserInfoRequest6 request = new UpdateUserInfoRequest6();
			request.deviceID = deviceID;
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.summaryInfo = summaryInfo;
			request.detailInfo = detailInfo;
			
			UserManagerPrx userPrx = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
			
			if(userPrx == null){
				Log.error(TAG,"p2pPrx==null when modPerson()..");
				return retCode;
			}
			
			UpdateUserInfoResponseHolder respHolder = new UpdateUserInfoResponseHolder();
			userPrx.updateUserInfo6(request,respHolder);
			UpdateUserInfoResponse resp = respHolder.value;
			
			Log.info(TAG,"modPerson response retCode:"+resp.retCode);
			if(resp.retCode==0){
				// The passed-in person is changed: its server timestamp takes the value returned
				// by the update before it is stored.
				person.sLastUpdate = resp.lastUpdate;
				ContactDAO.updatePersonInfo(person);
				// The icon record is set to newIconFile with the same returned timestamp.
				ContactDAO.updatePersonIconAfterLoadImg(person.userID,newIconFile,resp.lastUpdate);
			}
			retCode = resp.retCode;
		}catch(Exception e){
			Log.error(TAG,"modPerson failed!",e);
		}
		return retCode;
	}
	
	/**
	 * 同步person头像
	 * @param userID
	 * @param icon
	 * @param path
	 * @return
	 */
	public int syncPersonIcon(int userID, String icon, String path, long lastUpdate){
		//先下载原图
		String appID = AppModule.getInstance().getPlatformInnerAppID();
		// Downloads the full-size image to path; the download's result code is returned to the
		// caller unchanged.
		int retCode = TransferManager.getInstance().downloadAppRes(appID, icon, path, false);
		Log.info(TAG,"syncPersonIcon response retCode:"+retCode);
		if(retCode == 0){
			//从原图中生成图标缩略图
			int maxW = ContactModule.getInstance().getCompressSize(70);
			Bitmap scaledBitmap = BitmapUtil.getScaledBitmap2(path,maxW,maxW); 
			String iconPath = ContactModule.getInstance().getPersonIconPath(userID);
			// A failed thumbnail save is only printed; the database update and cache removal below
			// still run.
			try {
				BitmapUtil.saveBitmap2File(scaledBitmap,iconPath, Bitmap.CompressFormat.JPEG, 80);
			} catch (Exception e) {
				e.printStackTrace();
			}
			//更新数据库
			ContactDAO.updatePersonIconAfterLoadImg(userID,icon,lastUpdate);
			//清除内存图像缓存
			ContactModule.getInstance().delPersonIconCache(userID);
		}else if(retCode == -210){
			//写入默认头像
			writeDefaultIcon(path);
			// With -210 the record is still updated with the icon and lastUpdate, after a default
			// image has been written at path.
			ContactDAO.updatePersonIconAfterLoadImg(userID,icon,lastUpdate);
		}
		return retCode;
	}
	
	/**
	 * 上传用户图标
	 * @param userID
	 * @param sourcePath
	 * @param resultIcon
	 * @return
	 */
	public int uploadPersonIcon(int userID, String sourcePath, StringHolder resultIcon){
		// Uploads the file at sourcePath; on success resultIcon.value holds the icon ID returned
		// by the upload.
		String appID = AppModule.getInstance().getPlatformInnerAppID();
		int retCode = TransferManager.getInstance().uploadAppRes(appID, "0", sourcePath, false, resultIcon);
		Log.info(TAG,"uploadPersonIcon response retCode:"+retCode);

		// This path has no try block, so any exception reaches the caller; it also expects an icon
		// record to exist already for userID.
		if(retCode==0){
			PersonIcon personIcon = ContactDAO.getPersonIconById(userID);
			personIcon.icon = resultIcon.value;
			ContactDAO.updatePersonIcon(personIcon);
			// The icon change is announced through the engine-level BroadcastSender, not the
			// portal one imported above.
			com.lorretec.easymi.engine.broadcast.BroadcastSender.getInstance().sendContactorIconChangeBC(userID);
		}
		return retCode;
	}
	
	/**
	 * 写入默认头像
	 */
	public void writeDefaultIcon(String path){
		// Writes the bitmap that ContactModule returns for user 0 with an empty icon to path as a
		// PNG; a failed write is only printed.
		Log.error(TAG, "writeDefaultIcon "+path);
		//取默认头像图片
		Bitmap bmp = ContactModule.getInstance().getPersonIcon(0,"");
		try {
			BitmapUtil.saveBitmap2File(bmp,
					path, Bitmap.CompressFormat.PNG, 100);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
