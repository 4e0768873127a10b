/*
 * Manages the client's chat groups and discussion groups: it calls the remote group and P2P
 * services through proxies from CommunicatorManager, maps their replies into ChatGroup,
 * ChatGroupMember and ChatGroupPerson records, stores them through ChatGroupDAO and
 * ChatGroupPersonDAO, and sends broadcasts so lists refresh. A single instance is built in a
 * static initializer, and init(Context) must run before any icon work, because it loads the
 * default bitmaps and the Context used for resources and dip sizes. Incremental syncs send the
 * stored lastUpdate version and write back the largest lastUpdate found in the reply.
 * Discuss-group icons are composed from member avatars, cached in memory and as PNG files, and
 * cleared when membership changes. Most server operations return 0 on success, -1 when no proxy is
 * available, -3 when the call throws, and otherwise the server's retCode.
 */
package com.lorretec.eweixin.portal.chatGroup;

import KK.AddContactRequest;
import KK.AddContactResponse;
import KK.AddContactResponseHolder;
import KK.AddGroupAdminRequest;
import KK.AddGroupAdminResponse;
import KK.AddGroupAdminResponseHolder;
import KK.AddGroupMemberRequest;
import KK.AddGroupMemberResponse;
import KK.AddGroupMemberResponseHolder;
import KK.AgreeApplyRequest;
import KK.AgreeApplyResponse;
import KK.AgreeApplyResponseHolder;
import KK.ApplyJoinGroupRequest;
import KK.ApplyJoinGroupResponse;
import KK.ApplyJoinGroupResponseHolder;
import KK.CancelGroupAdminRequest;
import KK.CancelGroupAdminResponse;
import KK.CancelGroupAdminResponseHolder;
import KK.CreateGroup6Request;
import KK.CreateGroupRequest;
import KK.CreateGroupResponse;
import KK.CreateGroupResponseHolder;
import KK.DelContactRequest;
import KK.DelContactResponse;
import KK.DelContactResponseHolder;
import KK.DeleteGroupMemberRequest;
import KK.DeleteGroupMemberResponse;
import KK.DeleteGroupMemberResponseHolder;
import KK.DeleteGroupRequest;
import KK.DeleteGroupResponse;
import KK.DeleteGroupResponseHolder;
import KK.DenyApplyRequest;
import KK.DenyApplyResponse;
import KK.DenyApplyResponseHolder;
import KK.EGroupMemberType;
import KK.EGroupType;
import KK.ERole;
import KK.EState;
import KK.GetGroupInfo6Request;
import KK.GetGroupInfo6Response;
import KK.GetGroupInfo6ResponseHolder;
import KK.GetGroupInfoByBizRequest;
import KK.GetGroupInfoByBizResponse;
import KK.GetGroupInfoByBizResponseHolder;
import KK.GetGroupMemberRequest;
import KK.GetGroupMemberResponse;
import KK.GetGroupMemberResponseHolder;
import KK.GetGroupMessagePageRequest;
import KK.GetGroupMessagePageResponse;
import KK.GetGroupMessagePageResponseHolder;
import KK.GetGroupUserRequest;
import KK.GetGroupUserResponse;
import KK.GetGroupUserResponseHolder;
import KK.GetUserGroup6Response;
import KK.GetUserGroup6ResponseHolder;
import KK.GetUserGroupRequest;
import KK.GroupBizInfo;
import KK.GroupInfo;
import KK.GroupInfo6;
import KK.GroupMember;
import KK.GroupMessagePrx;
import KK.GroupSummary;
import KK.GroupUser6;
import KK.KKException;
import KK.P2PMessagePrx;
import KK.SearchGroupRequest;
import KK.SearchGroupResponse;
import KK.SearchGroupResponseHolder;
import KK.SetGroupManagerRequest;
import KK.SetGroupManagerResponse;
import KK.SetGroupManagerResponseHolder;
import KK.UpdateGroupInfoRequest;
import KK.UpdateGroupInfoResponse;
import KK.UpdateGroupInfoResponseHolder;
import KK.UserJoinGroupRequest;
import KK.UserJoinGroupResponse;
import KK.UserJoinGroupResponseHolder;
import KK.UserQuitGroupRequest;
import KK.UserQuitGroupResponse;
import KK.UserQuitGroupResponseHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jrmf360.rplib.R;
import com.lorretec.common.ObjectHolder;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.ChineseUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup.ChatGroupType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember.ChatGroupMemberRole;
import com.lorretec.eweixin.portal.chatGroup.msg.SearchGroupReq;
import com.lorretec.eweixin.portal.chatGroup.msg.SearchGroupRsp;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.LanguageManager.Language;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portal.messageStack.MessageStack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 *  群 处理
 */
public class ChatGroupModule {

	static final String TAG = "ChatGroup";
	/**
	 * Page size sent as req.count by syncChatGroup. Each syncChatGroup call makes exactly one
	 * request with this count and then advances the stored version.
	 */
	private static final int GET_CHATGROUP_COUNT = 30;
	private Bitmap groupDefaultIcon;
	private Bitmap discussDefaultIcon;
	/**
	 * Blank 120x120 tile, filled with a light grey in init, that makeGroupIcon draws into any grid
	 * cell that has no member avatar.
	 */
	private Bitmap iconNull;
	/**
	 * Pool of 10 threads. In this class it only runs the background member and person sync that
	 * getChatGroupIcon schedules when a discuss group has no local persons.
	 */
	ExecutorService fixedThreadPool = Executors.newFixedThreadPool(10);
	/**
	 * Composed discuss-group icons, keyed by the group ID as a decimal string. The synchronized
	 * wrapper matters because clearGroupIcon can remove entries from a pool thread, through
	 * syncChatGroupMember, while the caller's thread reads the map in getChatGroupIcon.
	 */
	private Map<String, Bitmap> iconCacheMap = Collections.synchronizedMap(new HashMap<String, Bitmap>());

	public static ChatGroupModule getInstance() {
		return instance;
	}

	private static ChatGroupModule instance;

	static {
		instance = new ChatGroupModule();
	}

	/**
	 * Private so that the instance created in the static block is the only one.
	 */
	private ChatGroupModule() {
	}

	private Context context;

	/**
	 * Must be called before getChatGroupIcon, because both the default icons and the Context used
	 * for resources and dip-to-pixel sizes are set only here. Clearing the cache on each call
	 * means a second init rebuilds icons instead of serving bitmaps from the previous setup.
	 */
	public void init(Context context) {
		this.context = context;
		groupDefaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_group);
		discussDefaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_discuss);
		iconNull = Bitmap.createBitmap(120, 120, Config.ARGB_8888);
		Canvas canvas = new Canvas(iconNull);
		canvas.drawColor(Color.parseColor("#f5f5f5"));

		iconCacheMap.clear();
	}

	/**
	 * Recycles and nulls only the two decoded default icons. Until init runs again,
	 * getChatGroupIcon can return null for a plain GROUP and falls back to null in the discuss
	 * cases that use discussDefaultIcon.
	 */
	public void release() {
		if (groupDefaultIcon != null) {
			groupDefaultIcon.recycle();
			groupDefaultIcon = null;
		}
		if (discussDefaultIcon != null) {
			discussDefaultIcon.recycle();
			discussDefaultIcon = null;
		}
	}

	/**
	 * Converts a server GroupInfo6 and persists it in one step. syncChatGroup and
	 * notifyChatGroupCreate rely on it so that the stored row and the returned object always come
	 * from the same conversion.
	 */
	private ChatGroup saveServerResponseGrougInfo(GroupInfo6 info) {
		ChatGroup group = groupInfo62chatGroup(info);
		ChatGroupDAO.saveChatGroup(group);
		return group;
	}

	@NonNull
	private ChatGroup groupInfo62chatGroup(GroupInfo6 info) {
		ChatGroup group = new ChatGroup();
		group.id = info.groupID;
		group.name = info.groupName;
		group.createrID = info.creater;
		group.bulletin = info.bulletin;
		group.type = (info.groupType == EGroupType.UserGroup ? ChatGroupType.GROUP : ChatGroupType.DISCUSS); // 群类型
		group.descs = info.desc;
		group.userLimit = info.userLimit;
		group.config = info.grouConfig;
		group.updateTime = info.lastUpdate;
		group.createName = info.createName;
		group.sessionID = info.sessionID;

		// for Biz Info
		group.groupSubType = info.groupSubType;
		ChatGroupBizInfo bizInfo = new ChatGroupBizInfo();
		// Business fields are read only when groupSubType is 1. Any other subtype still gets an
		// empty ChatGroupBizInfo, so callers can read group.bizInfo without a null check.
		if (group.groupSubType == 1) {
			bizInfo.bizType = info.bizInfo.bizType;
			bizInfo.bizId = info.bizInfo.bizId;
			bizInfo.bizUrl = info.bizInfo.bizUrl;
			bizInfo.bizTypeName = String_i18n.newN18(info.bizInfo.bizTypeName, info.bizInfo.bizTypeNameEn, "");
			bizInfo.cardTemplate = info.bizInfo.cardTemplate;
			// Copies the server's bizDesc into a fresh HashMap, which also widens the value type
			// from String to Object for ChatGroupBizInfo.
			Map<String, Object> bizDesc = new HashMap<String, Object>();
			bizDesc.putAll(info.bizInfo.bizDesc);
			bizInfo.bizDesc = bizDesc;
		}
		group.bizInfo = bizInfo;

		// A server state of InValid becomes local state 2. Any other server state leaves state as
		// the new ChatGroup was constructed.
		if (info.groupState == EState.InValid) {
			group.state = 2; // 已删除
		}
		return group;
	}

	/**
	 * Runs one incremental fetch of the current user's groups since the version stored by
	 * ChatGroupDAO, saves each returned group, advances the stored version, and broadcasts a data
	 * change only when the whole pass succeeds.
	 */
	public void syncChatGroup() {
		Log.debug(TAG, "syncChatGroup");
		long dataVer = ChatGroupDAO.getChatGroupDataVer();

		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		if (prx != null) {
			try {
				GetUserGroupRequest req = new GetUserGroupRequest();
				req.deviceID = DeviceManager.getInstance().getDeviceID();
				req.userID = UserManager.getInstance().getCurrUserID();
				req.userVoucher = UserManager.getInstance().getUserVoucher();
				req.lastUpdate = dataVer;
				req.count = GET_CHATGROUP_COUNT;
				GetUserGroup6ResponseHolder respHolder = new GetUserGroup6ResponseHolder();
				prx.getUserGroup6(req, respHolder);
				GetUserGroup6Response resp = respHolder.value;
				// A non-zero retCode returns without saving anything and without a broadcast.
				if (resp.retCode != 0) {
					return;
				}

				// 更新群信息缓存表
				long dataVer_server = 0;
				for (GroupInfo6 info : resp.groupList) {
					// An invalid group that already exists locally has its member rows deleted and
					// ChatModule notified first, using the old local type. The group is then still
					// saved below, so its row stays with state 2 instead of disappearing.
					if (info.groupState == EState.InValid) { //群删除
						int groupID = info.groupID;
						ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
						if (group != null) {
							// 删除成员
							ChatGroupDAO.deleteChatGroupMembers(groupID);
							// 回调chatchore
							ChatModule.getInstance().notifyUserNotMemberOfChatGroup(info.groupID, group.type);
						}
					}
					saveServerResponseGrougInfo(info);

					if (info.lastUpdate > dataVer_server) {
						dataVer_server = info.lastUpdate;
					}
				}
				// An empty group list leaves the stored version unchanged, so the next sync
				// repeats the same request.
				if (dataVer_server > 0) {
					ChatGroupDAO.saveChatGroupDataVer(dataVer_server);
				}
			}
			catch (Exception e) {
				Log.error(TAG, "", e);
				return;
			}
			// 通知列表更新
			EWeixinBroadcastSender.getInstance().sendChatGroupDataChangeBC();
		}
	}

	// 查询群列表,只返回GROUP
	public List<ChatGroup> getChatGroupOrderByLastFileMessageTime() {
		return ChatGroupDAO.getChatGroupOrderByLastFileMessageTime();
	}

	public List<ChatGroup> getChatGroup() {
		return ChatGroupDAO.getChatGroup();
	}

	// 查询群列表,只返回DISCUSS
	public List<ChatGroup> getChatDiscussGroup() {
		return ChatGroupDAO.getChatDiscussGroup();
	}

	//获取指定群通道的icon.生成及更新指定群的icon贴图.
	//如果是discuss,icon为群成员的头像的组合.
	//如果所有都没找到,返回默认头像
	public Bitmap getChatGroupIcon(final int groupID, ChatGroupType type) {
		// For a GROUP, the icon comes from static resources. For a discuss group, the lookup order
		// is memory cache, then saved PNG file, then a new composite of member avatars. Every
		// failure falls back to discussDefaultIcon.
		Bitmap bm = null;

		if (type == ChatGroupType.GROUP) {
			ChatGroup chatGroup = getInstance().getChatGroupInfoAll(groupID);
			// getChatGroupInfoAll also finds groups in state 2. A business subtype decodes its
			// resource on every call and is not cached.
			if(chatGroup != null && chatGroup.groupSubType == 1 ){
				bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.biz_group_icon);
			}else{
				bm = groupDefaultIcon;
			}
		}
		else {
			String groupIDStr = String.valueOf(groupID);
			if (iconCacheMap.containsKey(groupIDStr)) {
				bm = iconCacheMap.get(groupIDStr);
			}
			else {
				// Reads persons from the local table already sorted by getChatGroupAllPersons, so
				// makeGroupIcon draws the first members in that order, with owners and admins
				// ahead of others by role.
				final List<ChatGroupPerson> personList = getInstance().getChatGroupAllPersons(groupID);
				final List<ChatGroupMember> memberList = convertPersonToMemberBean(personList);//memberList中的name只取显示语言的那个字段
				//没有成员数据,先返回默认头像,并加入群成员同步队列
				if (memberList.size() == 0) {
					fixedThreadPool.execute(new Runnable() {
						public void run() {
							try {
								int result = ChatGroupModule.getInstance().syncChatGroupMember(groupID);
								if (result == 0) {
									ChatGroupModule.getInstance().syncChatGroupPerson(groupID);
									BroadcastSender.getInstance().sendContactorSyncFinishBC();
								}
							}
							catch (Exception e) {
								Log.error(TAG, "", e);
							}
						}
					});
					bm = discussDefaultIcon;
				}
				else {
					//只有1人,显示默认头像
					if (memberList.size() <= 1) {
						bm = discussDefaultIcon;
					}
					else {
						//1.读取已保存的icon, 如果存在直接返回该icon.
						//2.读取个人的头像,
						//3.生成icon,保存icon,刷新cache
						String iconpath = buildGroupIconPath(groupID);
						// A saved file is decoded and cached. A file that fails to decode returns
						// the default without caching, so the next call reads the file again.
						if (new File(iconpath).exists() == true) {
							try {
								bm = BitmapFactory.decodeFile(iconpath);
								if (bm == null) {
									bm = discussDefaultIcon;
								}
								else {
									iconCacheMap.put(groupIDStr, bm);
								}
							}
							catch (Exception e) {
								bm = discussDefaultIcon;
							}
						}
						else {
							// The composite is rounded with a 90dp corner radius before it is
							// cached, so the cached bitmap and the PNG written below have the same
							// shape.
							bm = makeGroupIcon(groupID, memberList);
							if (bm != null) {
								bm = BitmapUtil.toRoundCorner(bm, AndroidUtil.dip2px(context, 90));
								iconCacheMap.put(groupIDStr, bm);
							}
							else {
								bm = discussDefaultIcon;
							}
							//写icon到文件
							FileOutputStream out = null;
							try {
								out = new FileOutputStream(iconpath);
								// PNG compression is lossless, so Android ignores the quality
								// value of 80. The finally block closes the stream whether or not
								// the write fails.
								bm.compress(CompressFormat.PNG, 80, out);
								out.flush();
							}
							catch (IOException e) {
								Log.error(TAG, "", e);
							}
							finally {
								IOUtil.closeOutputStream(out);
							}
						}
					}
				}
			}
		}
		return bm;
	}

	/**
	 * Fetches the full member list by sending lastUpdate 0, and writes nothing to the database.
	 * Members whose state is InValid or Deleted are skipped, and any failure returns the list
	 * built so far, which is empty.
	 */
	public List<ChatGroupMember> getChatGroupMemberServer(int groupID) {
		List<ChatGroupMember> chatGroupMembers = new ArrayList<ChatGroupMember>();
		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		if (prx != null) {
			GetGroupMemberRequest req = new GetGroupMemberRequest();
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.groupID = groupID;
			req.lastUpdate = 0;
			GetGroupMemberResponseHolder respHolder = new GetGroupMemberResponseHolder();
			try {
				prx.getGroupMember(req, respHolder);
			}
			catch (Exception e) {
				Log.error(TAG, "", e);
				return chatGroupMembers;
			}
			GetGroupMemberResponse resp = respHolder.value;
			Log.info(TAG, "GetGroupMemberResponse retCode:" + resp.retCode);
			if (resp.retCode != 0) {
				return chatGroupMembers;
			}

			for (GroupMember m : resp.memberList) {
				if (m.state == EState.InValid || m.state == EState.Deleted)
					continue;
				ChatGroupMember member = new ChatGroupMember();
				member.groupID = groupID;
				member.memberID = m.memberID;
				member.name = m.memberName;
				// Only EGroupMemberType.GroupUser becomes PERSON; every other member type becomes
				// DEPARTMENT.
				member.type = (m.memberType == EGroupMemberType.GroupUser) ? ChatGroupMember.ChatGroupMemberType.PERSON : ChatGroupMember.ChatGroupMemberType.DEPARTMENT;
				member.updateTime = m.lastUpdate;
				// Only ERole.Member becomes USER; every other server role is stored as ADMIN.
				member.role = (m.role == ERole.Member) ? ChatGroupMember.ChatGroupMemberRole.USER : ChatGroupMember.ChatGroupMemberRole.ADMIN;
				String_i18n nameX = new String_i18n();
				nameX.setValue(Language.zh_cn, m.memberName);
				nameX.setValue(Language.zh_hk, m.memberNameTC);
				nameX.setValue(Language.en, m.memberNameEN);
				member.setName_i18n(nameX);
				chatGroupMembers.add(member);
			}
		}
		return chatGroupMembers;
	}

	// 同步指定群组的成员列表，删除已删除的成员
	public synchronized int syncChatGroupMember(int groupID) {
		ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
		if (group == null) {
			return -3;
		}

		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		if (prx == null) {
			return -1;
		}

		GetGroupMemberRequest req = new GetGroupMemberRequest();
		req.deviceID = DeviceManager.getInstance().getDeviceID();
		req.userID = UserManager.getInstance().getCurrUserID();
		req.userVoucher = UserManager.getInstance().getUserVoucher();
		req.groupID = group.id;
		req.lastUpdate = group.memberUpdateTime;
		GetGroupMemberResponseHolder respHolder = new GetGroupMemberResponseHolder();
		try {
			prx.getGroupMember(req, respHolder);
		}
		catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
		GetGroupMemberResponse resp = respHolder.value;
		Log.info(TAG, "GetGroupMemberResponse retCode:" + resp.retCode);
		if (resp.retCode != 0) {
			return resp.retCode;
		}

		// 更新群成员信息缓存表
		long dataVer_server = 0;
		for (GroupMember m : resp.memberList) {
			// Deleted entries are removed by ID and by the same PERSON or DEPARTMENT type mapping,
			// so removing a department does not touch a person row with the same ID.
			if (m.state == EState.InValid || m.state == EState.Deleted) {
				ChatGroupMember.ChatGroupMemberType type = (m.memberType == EGroupMemberType.GroupUser) ?
						ChatGroupMember.ChatGroupMemberType.PERSON : ChatGroupMember.ChatGroupMemberType.DEPARTMENT;
				ChatGroupDAO.deleteChatGroupMember(groupID, m.memberID, type);
			}
			else {
				ChatGroupMember member = new ChatGroupMember();
				member.groupID = groupID;
				member.memberID = m.memberID;
				member.name = m.memberName;
				member.type = (m.memberType == EGroupMemberType.GroupUser) ? ChatGroupMember.ChatGroupMemberType.PERSON : ChatGroupMember.ChatGroupMemberType.DEPARTMENT;
				member.updateTime = m.lastUpdate;
				member.role = (m.role == ERole.Member) ? ChatGroupMember.ChatGroupMemberRole.USER : ChatGroupMember.ChatGroupMemberRole.ADMIN;
				String_i18n nameX = new String_i18n();
				nameX.setValue(Language.zh_cn, m.memberName);
				nameX.setValue(Language.zh_hk, m.memberNameTC);
				nameX.setValue(Language.en, m.memberNameEN);
				member.setName_i18n(nameX);

				ChatGroupDAO.saveChatGroupMember(groupID, member);
			}

			// Deleted entries also count toward the new version, so a reply that holds only
			// deletions still moves memberUpdateTime forward.
			if (m.lastUpdate > dataVer_server) {
				dataVer_server = m.lastUpdate;
			}
		}
		// A version of 0 means the reply held no members, and the stored version is left as it
		// was.
		if (dataVer_server != 0) {
			// 更新本群的成员版本
			ChatGroupDAO.saveChatGroupMemberLastUpdate(groupID, dataVer_server);
		}
		// A discuss group's icon is cleared after every successful sync, even when the reply was
		// empty, so the next getChatGroupIcon rebuilds it from current members.
		if (group.type == ChatGroupType.DISCUSS) {
			clearGroupIcon(groupID);
		}
		return 0;
	}

	/**
	 * 获取群成员（包括部门）列表
	 */
	public synchronized List<ChatGroupPerson> getChatGroupPerson(int groupId) {
		Log.info(TAG, "getChatGroupPerson");
		List<ChatGroupPerson> chatGroupPersons = new ArrayList<ChatGroupPerson>();

		// 获得群信息
		ChatGroup group = ChatGroupDAO.getChatGroup(groupId);
		int retCode = 0;

		// A group not yet stored locally is fetched and saved through notifyChatGroupCreate, and
		// its non-zero code ends the call with an empty list.
		if (group == null) {
			ObjectHolder chatGroupHolder = new ObjectHolder();
			retCode = notifyChatGroupCreate(groupId, chatGroupHolder);
			if (retCode != 0) {
				Log.info(TAG, "getChatGroupPerson error retCode = " + retCode);
				return chatGroupPersons;
			}
			group = (ChatGroup) chatGroupHolder.value;
		}

		// notifyChatGroupCreate returns 0 without filling the holder when the server's group list
		// is empty, which is why group is checked for null again.
		if (group == null) {
			Log.info(TAG, "getChatGroupPerson error retCode = " + retCode);
			return chatGroupPersons;
		}

		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");

		if (prx == null) {
			Log.info(TAG, "getChatGroupPerson error retCode = " + retCode);
			return chatGroupPersons;
		}

		long currentVer = group.personUpdateTime;
		GroupUser6[] groupUsers;
		GetGroupUserRequest req = new GetGroupUserRequest();
		GetGroupUserResponseHolder holder = new GetGroupUserResponseHolder();
		req.deviceID = DeviceManager.getInstance().getDeviceID();
		req.groupID = groupId;
		req.userID = UserManager.getInstance().getCurrUserID();
		req.userVoucher = UserManager.getInstance().getUserVoucher();
		// The request carries the stored person version, so the list holds only what the server
		// reports since that version, not necessarily every person in the group.
		req.lastUpdate = currentVer;
		try {
			Log.info(TAG, "req.lastUpdate >> " + req.lastUpdate);
			prx.getGroupUser(req, holder);
		}
		catch (Exception e) {
			Log.info(TAG, "getChatGroupPerson error retCode = " + retCode);
			return chatGroupPersons;
		}
		GetGroupUserResponse rsp = holder.value;
		retCode = rsp.retCode;
		if (retCode == 0) {
			groupUsers = rsp.personList;
			Log.info(TAG, "responce size >> " + groupUsers.length);
			long serverVersion = 0;

			for (GroupUser6 groupUser : groupUsers) {
				// 群用户
				if (groupUser.state == EState.Valid) {
					ChatGroupPerson person = new ChatGroupPerson();
					person.setGroupId(groupId);
					person.setPersonId(groupUser.userID);
					String_i18n nameX = new String_i18n();
					nameX.setValue(Language.zh_cn, groupUser.userName);
					nameX.setValue(Language.zh_hk, groupUser.userNameEN);
					nameX.setValue(Language.en, groupUser.userNameEN);
					person.setName(nameX);

					// First letters come from the first character of each name through
					// ChineseUtil. The Chinese-name letter is used for zh_cn and zh_hk, and the
					// English-name letter for en. An empty name or a conversion that throws gives
					// "#", so an empty userNameEN sorts the person last under English.
					String_i18n firstLetterX = new String_i18n();
					String firstLetter;
					String chineseName = groupUser.userName;

					//中文名
					if (TextUtils.isEmpty(chineseName) == true || chineseName.length() <= 0) {
						firstLetter = "#";
					}
					else {
						try {
							firstLetter = ChineseUtil.getFirstLetter(chineseName.substring(0, 1));
						}
						catch (Exception e) {
							firstLetter = "#";
						}
					}
					firstLetterX.setValue(Language.zh_cn, firstLetter);
					firstLetterX.setValue(Language.zh_hk, firstLetter);

					//英文名
					String englishName = groupUser.userNameEN;
					if (TextUtils.isEmpty(englishName) == true || englishName.length() <= 0) {
						firstLetter = "#";
					}
					else {
						try {
							firstLetter = ChineseUtil.getFirstLetter(englishName.substring(0, 1));
						}
						catch (Exception e) {
							firstLetter = "#";
						}
					}
					firstLetterX.setValue(Language.en, firstLetter);
					person.setFirstLetter(firstLetterX);

					person.setDeptId(groupUser.departmentID);
					// Null spellings are stored as empty strings so that later search and sort
					// code never sees null.
					person.setFullSpell((groupUser.fullSpell == null) ? "" : groupUser.fullSpell);
					person.setShortSpell((groupUser.shortSpell == null) ? "" : groupUser.shortSpell);

					// role	1 管理员 2 群主
					if (groupUser.role == 1) {
						person.setRole(ChatGroupMember.ChatGroupMemberRole.ADMIN);
					}
					else if (groupUser.role == 2) {
						person.setRole(ChatGroupMember.ChatGroupMemberRole.OWNER);
					}
					else {
						person.setRole(ChatGroupMember.ChatGroupMemberRole.USER);
					}

					// lastUpdate time
					person.setLastUpdate(groupUser.lastUpdate);
					chatGroupPersons.add(person);
				}

				if (groupUser.lastUpdate > serverVersion) {
					serverVersion = groupUser.lastUpdate;
				}
			}

			// 通知列表更新
			EWeixinBroadcastSender.getInstance().sendChatGroupPersonChangeBC();
		}
		else {
			Log.error(TAG, "get group person failed retCode >> " + retCode);
		}
		return chatGroupPersons;
	}

	/**
	 * 同步群成员
	 * @param groupId
	 * @return -3:群不存在
	 */
	public synchronized int syncChatGroupPerson(int groupId) {
		Log.info(TAG, "syncChatGroupPerson");
		// 获得群信息
		ChatGroup group = ChatGroupDAO.getChatGroup(groupId);

		int retCode;
		if (group == null) {
			ObjectHolder chatGroupHolder = new ObjectHolder();
			retCode = notifyChatGroupCreate(groupId, chatGroupHolder);
			if(retCode != 0){
				return retCode;
			}
			group = (ChatGroup) chatGroupHolder.value;
		}

		if (group == null) {
			return -3;
		}

		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");

		if (prx == null) {
			return -1;
		}

		long currentVer = group.personUpdateTime;
		GroupUser6[] groupUsers;
		GetGroupUserRequest req = new GetGroupUserRequest();
		GetGroupUserResponseHolder holder = new GetGroupUserResponseHolder();
		req.deviceID = DeviceManager.getInstance().getDeviceID();
		req.groupID = groupId;
		req.userID = UserManager.getInstance().getCurrUserID();
		req.userVoucher = UserManager.getInstance().getUserVoucher();
		req.lastUpdate = currentVer;
		try {
			Log.info(TAG, "req.lastUpdate >> " + req.lastUpdate);
			prx.getGroupUser(req, holder);
		}
		catch (Exception e) {
			// The exception is not logged here; the caller only sees -3.
			return -3;
		}
		GetGroupUserResponse rsp = holder.value;
		retCode = rsp.retCode;
		if (retCode == 0) {
			groupUsers = rsp.personList;
			Log.info(TAG, "responce size >> " + groupUsers.length);
			long serverVersion = 0;
			for (GroupUser6 groupUser : groupUsers) {
				// 群用户
				if (groupUser.state == EState.Valid) {
					ChatGroupPerson person = new ChatGroupPerson();
					person.setGroupId(groupId);
					person.setPersonId(groupUser.userID);
					String_i18n nameX = new String_i18n();
					nameX.setValue(Language.zh_cn, groupUser.userName);
					nameX.setValue(Language.zh_hk, groupUser.userNameEN);
					nameX.setValue(Language.en, groupUser.userNameEN);
					person.setName(nameX);

					String_i18n firstLetterX = new String_i18n();
					String firstLetter;
					String chineseName = groupUser.userName;

					//中文名
					if (TextUtils.isEmpty(chineseName) == true || chineseName.length() <= 0) {
						firstLetter = "#";
					}
					else {
						try {
							firstLetter = ChineseUtil.getFirstLetter(chineseName.substring(0, 1));
						}
						catch (Exception e) {
							firstLetter = "#";
						}
					}
					firstLetterX.setValue(Language.zh_cn, firstLetter);
					firstLetterX.setValue(Language.zh_hk, firstLetter);

					//英文名
					String englishName = groupUser.userNameEN;
					if (TextUtils.isEmpty(englishName) == true || englishName.length() <= 0) {
						firstLetter = "#";
					}
					else {
						try {
							firstLetter = ChineseUtil.getFirstLetter(englishName.substring(0, 1));
						}
						catch (Exception e) {
							firstLetter = "#";
						}
					}
					firstLetterX.setValue(Language.en, firstLetter);
					person.setFirstLetter(firstLetterX);

					person.setDeptId(groupUser.departmentID);
					person.setFullSpell((groupUser.fullSpell == null) ? "" : groupUser.fullSpell);
					person.setShortSpell((groupUser.shortSpell == null) ? "" : groupUser.shortSpell);

					// role	1 管理员 2 群主
					if (groupUser.role == 1) {
						person.setRole(ChatGroupMember.ChatGroupMemberRole.ADMIN);
					}
					else if (groupUser.role == 2) {
						person.setRole(ChatGroupMember.ChatGroupMemberRole.OWNER);
					}
					else {
						person.setRole(ChatGroupMember.ChatGroupMemberRole.USER);
					}

					// lastUpdate time
					person.setLastUpdate(groupUser.lastUpdate);

					ChatGroupPersonDAO.saveChatGroupPerson(person);
				}
				else {
					// Only the group and person IDs are set, which is all that
					// deleteChatGroupPerson needs to find the row here.
					ChatGroupPerson person = new ChatGroupPerson();
					person.setGroupId(groupId);
					person.setPersonId(groupUser.userID);
					ChatGroupPersonDAO.deleteChatGroupPerson(person);
					ChatGroupDAO.deleteChatGroupMember(groupId, groupUser.userID, ChatGroupMember.ChatGroupMemberType.PERSON);
				}

				if (groupUser.lastUpdate > serverVersion) {
					serverVersion = groupUser.lastUpdate;
				}
			}

			Log.info(TAG, "updateChatGroupPersonVersion >> " + serverVersion);
			// Written even when no entries came back and serverVersion is still 0.
			ChatGroupDAO.updateChatGroupPersonVersion(groupId, serverVersion);

			// 通知列表更新
			EWeixinBroadcastSender.getInstance().sendChatGroupPersonChangeBC();
		}
		else {
			Log.error(TAG, "get group person failed retCode >> " + retCode);
		}
		return retCode;
	}

	// 查询指定群的群成员(个人)列表。并进行排序,管理员置顶，首字母排序,无首字母排在最后
	public List<ChatGroupPerson> getChatGroupAllPersons(int groupId) {
		List<ChatGroupPerson> personList = ChatGroupPersonDAO.getChatGroupPersons(groupId);
		sortPerson(personList);
		return personList;
	}

	/**
	 * 获取群管理员（不包括群主）
	 * @param groupId
	 * @return
	 */
	public List<ChatGroupPerson> getChatGroupAdmins(int groupId) {
		List<ChatGroupPerson> personList = ChatGroupPersonDAO.getChatGroupAdmins(groupId);

		return personList;
	}

	/**
	 * 获取群主
	 * @param groupId
	 * @return
	 */
	public List<ChatGroupPerson> getChatGroupOwner(int groupId) {
		List<ChatGroupPerson> personList = ChatGroupPersonDAO.getChatGroupOwner(groupId);

		return personList;
	}

	/**
	 * 群内部成员排序
	 * 管理员置顶,按英文字母顺序排序
	 */
	private void sortPerson(List<ChatGroupPerson> personList) {
		Collections.sort(personList, new Comparator<ChatGroupPerson>() {
			public int compare(ChatGroupPerson c1, ChatGroupPerson c2) {
				int r1 = c1.getRole().ordinal();
				int r2 = c2.getRole().ordinal();

				//角色不同,角色序号大的排在前面
				if (r1 != r2) {
					// Returns 1 when c1 has the lower ordinal, so c1 sorts after c2. For example,
					// ordinals 0 and 2 put c2 first.
					return r1 <= r2 ? 1 : -1;
				}
				else {
					//首字符都相同,则比较名字
					if (c1.getFirstLetter_i18n().value().equals(c2.getFirstLetter_i18n().value())) {
						return c1.getName_i18n().value().compareTo(c2.getName_i18n().value());
					}
					else {
						//c1是#,后移
						if (c1.getFirstLetter_i18n().value().equals("#") == true) {
							return 1;
						}
						//c2是#,后移
						else if (c2.getFirstLetter_i18n().value().equals("#") == true) {
							return -1;
						}
						else {
							return c1.getFirstLetter_i18n().value().compareTo(c2.getFirstLetter_i18n().value());
						}
					}
				}
			}
		});
	}

	//转换成以前的数据类型
	List<ChatGroupMember> convertPersonToMemberBean(List<ChatGroupPerson> list) {
		List<ChatGroupMember> mList = new ArrayList<ChatGroupMember>();
		for (ChatGroupPerson person : list) {
			ChatGroupMember member = new ChatGroupMember();
			member.groupID = person.getGroupId();
			member.memberID = person.getPersonId();
			member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
			member.name = person.getName();
			member.firstLetter = person.getFirstLetter_i18n().value();
			member.setName_i18n(person.getName_i18n());
			mList.add(member);
		}
		return mList;
	}

	// 查询指定群的群成员列表
	public List<ChatGroupMember> getChatGroupMember(int groupID) {
		return ChatGroupDAO.getChatGroupMember(groupID);
	}

	// 查询指定群的群成员列表。同时过滤掉与keyword不匹配的数据。来自数据库。
	public List<ChatGroupMember> getChatGroupMemberForSearch(int groupID, String keyWord) {
		return ChatGroupDAO.getChatGroupMemberForSearch(groupID, keyWord);
	}

	/**
	 * 查找指定群用户（包括部门）列表。同时过滤掉与keyword不匹配的数据。来自数据库
	 */
	public List<ChatGroupPerson> searchChatGroupMember(int groupID, String keyWord) {
		return ChatGroupPersonDAO.searchChatGroupPersons(groupID, keyWord);
	}

	// 取得指定群成员的相关信息
	public ChatGroupMember getSingleChatGroupMember(int groupId, int userId) {
		return ChatGroupDAO.getSingleChatGroupMember(groupId, userId);
	}

	// 退群
	public int quitChatGroup(int groupID) {
		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		if (prx == null) {
			return -1;
		}
		UserQuitGroupRequest req = new UserQuitGroupRequest();
		req.deviceID = DeviceManager.getInstance().getDeviceID();
		req.userID = UserManager.getInstance().getCurrUserID();
		req.userVoucher = UserManager.getInstance().getUserVoucher();
		req.groupID = groupID;
		UserQuitGroupResponseHolder respHolder = new UserQuitGroupResponseHolder();
		try {
			prx.userQuitGroup(req, respHolder);
		}
		catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
		UserQuitGroupResponse resp = respHolder.value;
		Log.info(TAG, "UserQuitGroupResponse.retCode:" + resp.retCode);

		int userID = UserManager.getInstance().getCurrUserID();
		if (resp.retCode == 305) {
			ChatGroupDAO.deleteChatGroupMember(groupID, userID, ChatGroupMember.ChatGroupMemberType.PERSON);
			return resp.retCode;
		}
		if (resp.retCode != 0) {
			return resp.retCode;
		}

		// 本地修改
		ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
		if (group != null) {
			ChatGroupDAO.setChatGroupState(groupID, 2);
			ChatGroupDAO.deleteChatGroupMembers(groupID);
			// 自己发起
			ChatModule.getInstance().notifyUserQuitChatGroup(groupID, group.type);
		}

		return 0;
	}

	// 解散群
	public int dismissChatGroup(int groupID) {
		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		if (prx == null) {
			return -1;
		}
		DeleteGroupRequest req = new DeleteGroupRequest();
		req.deviceID = DeviceManager.getInstance().getDeviceID();
		req.userID = UserManager.getInstance().getCurrUserID();
		req.userVoucher = UserManager.getInstance().getUserVoucher();
		req.groupID = groupID;
		DeleteGroupResponseHolder respHolder = new DeleteGroupResponseHolder();
		try {
			prx.deleteGroup(req, respHolder);
		}
		catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
		DeleteGroupResponse resp = respHolder.value;
		Log.info(TAG, "DeleteGroupResponse.retCode:" + resp.retCode);

		int userID = UserManager.getInstance().getCurrUserID();
		if (resp.retCode == 305) {
			ChatGroupDAO.deleteChatGroupMember(groupID, userID, ChatGroupMember.ChatGroupMemberType.PERSON);
			return resp.retCode;
		}
		if (resp.retCode != 0) {
			return resp.retCode;
		}

		// 本地修改
		ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
		if (group != null) {
			ChatGroupDAO.setChatGroupState(groupID, 2);
			ChatGroupDAO.deleteChatGroupMembers(groupID);
			// 自己发起
			ChatModule.getInstance().notifyUserDismissChatGroup(groupID, group.type);
		}

		return 0;
	}

	// 创建群。
	// 成功，获取新的群ID,groupHolder.value 为new ChatGroup
	// 失败，参考KKCmdErrorCode
	// 801表示已经存在该用户的同类session
	public int createChatGroup(ChatGroup group, List<ChatGroupMember> members, ObjectHolder groupHolder) {
		if (members.size() == 0) {
			return -2;
		}

		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		if (prx == null) {
			return -1;
		}

		CreateGroupRequest req = new CreateGroupRequest();
		req.deviceID = DeviceManager.getInstance().getDeviceID();
		req.userID = UserManager.getInstance().getCurrUserID();
		req.userVoucher = UserManager.getInstance().getUserVoucher();

		// groupInfo
		GroupInfo groupInfo = new GroupInfo();
		groupInfo.groupName = group.name;
		groupInfo.creater = group.createrID;
		groupInfo.createName = group.createName;
		groupInfo.grouConfig = group.config;

		// groupType
		if (group.type == ChatGroupType.DISCUSS) {
			groupInfo.groupType = EGroupType.UserDiscards;
		}
		else {
			groupInfo.groupType = EGroupType.UserGroup;
		}

		// memeberlist
		GroupMember[] groupMembers = new GroupMember[members.size()];
		for (int i = 0; i < members.size(); i++) {
			ChatGroupMember m = members.get(i);
			GroupMember member = new GroupMember();
			member.memberID = m.memberID;
			member.memberType = (m.type == ChatGroupMember.ChatGroupMemberType.PERSON) ? EGroupMemberType.GroupUser : EGroupMemberType.GroupDepartment;
			// Only the plain name field goes to the server; the i18n names in ChatGroupMember are
			// not sent.
			member.memberName = m.name; // 中文
			// Whichever entry matches the current user ID is sent as Admin and all others as
			// Member. The local rows saved below keep the roles the caller set.
			member.role = (member.memberID == UserManager.getInstance().getCurrUserID()) ? ERole.Admin : ERole.Member; // 创建者默认为admin
			groupMembers[i] = member;
		}

		req.userGroupInfo = groupInfo;
		req.memberList = groupMembers;

		CreateGroupResponseHolder respHolder = new CreateGroupResponseHolder();
		try {
			prx.createGroup(req, respHolder);
		}
		catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
		CreateGroupResponse resp = respHolder.value;
		Log.info(TAG, "CreateGroupResponse.retCode:" + resp.retCode);
		if (resp.retCode != 0) {
			// With 801, the caller's group gets the server's group ID and is returned in the
			// holder, but nothing is saved locally and the member list is not stored.
			if (resp.retCode == 801) { // session exist
				group.id = resp.groupID;
				groupHolder.value = group;
			}
			return resp.retCode;
		}
		group.id = resp.groupID;
		group.userLimit = resp.userLimit;
		group.updateTime = resp.lastUpdate;
		group.sessionID = resp.sessionID;
		Log.info(TAG, "DataFromServer createChatGroup retCode:" + resp.groupID + " resp.userLimit:" + resp.userLimit);
		// 入库
		ChatGroupDAO.saveChatGroup(group);
		for (int i = 0; i < members.size(); i++) {
			ChatGroupMember m = members.get(i);
			Log.info(TAG, "ChatGroupMember.role:" + m.role.ordinal());
			ChatGroupDAO.saveChatGroupMember(group.id, m);
		}
		// 作为返回值
		groupHolder.value = group;

		return 0;
	}

	/**
	 * 创建智能会话
	 */
	public int createBizChatGroup(ChatGroup group, List<ChatGroupMember> members, ObjectHolder groupHolder) {
		if (members.size() == 0) {
			return -2;
		}

		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		if (prx == null) {
			return -1;
		}

		CreateGroup6Request req = new CreateGroup6Request();
		req.deviceID = DeviceManager.getInstance().getDeviceID();
		req.userID = UserManager.getInstance().getCurrUserID();
		req.userVoucher = UserManager.getInstance().getUserVoucher();

		// groupInfo
		GroupInfo6 groupInfo = new GroupInfo6();
		groupInfo.groupName = group.name;
		groupInfo.creater = group.createrID;
		groupInfo.createName = group.createName;
		groupInfo.groupSubType = 1;

		// 智能群
		GroupBizInfo groupBizInfo = new GroupBizInfo();
		groupBizInfo.bizType = group.bizInfo.bizType;
		groupBizInfo.bizId = group.bizInfo.bizId;
		// Only the value() of the i18n business type name is sent, so the server receives a single
		// string.
		groupBizInfo.bizTypeName = group.bizInfo.bizTypeName.value();
		groupBizInfo.cardTemplate = group.bizInfo.cardTemplate;
		groupBizInfo.bizUrl = group.bizInfo.bizUrl;
		Map<String, String> bizDesc = new HashMap<String, String>();
		Map<String, Object> bizDescObject = group.bizInfo.bizDesc;
		for (String key : bizDescObject.keySet()) {
			Log.error("ADC", "key= " + key + " and value= " + bizDescObject.get(key));
			bizDesc.put(key, (String) bizDescObject.get(key));
		}
		groupBizInfo.bizDesc = bizDesc;
		groupInfo.bizInfo = groupBizInfo;

		// groupType
		if (group.type == ChatGroupType.DISCUSS) {
			groupInfo.groupType = EGroupType.UserDiscards;
		}
		else {
			groupInfo.groupType = EGroupType.UserGroup;
		}

		// memeberlist
		GroupMember[] groupMembers = new GroupMember[members.size()];
		for (int i = 0; i < members.size(); i++) {
			ChatGroupMember m = members.get(i);
			GroupMember member = new GroupMember();
			member.memberID = m.memberID;
			member.memberType = (m.type == ChatGroupMember.ChatGroupMemberType.PERSON) ? EGroupMemberType.GroupUser : EGroupMemberType.GroupDepartment;
			member.memberName = m.name; // 中文
			member.role = (member.memberID == UserManager.getInstance().getCurrUserID()) ? ERole.Admin : ERole.Member; // 创建者默认为admin
			groupMembers[i] = member;
		}

		req.userGroupInfo = groupInfo;
		req.memberList = groupMembers;

		CreateGroupResponseHolder respHolder = new CreateGroupResponseHolder();
		try {
			prx.createGroup6(req, respHolder);
		}
		catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
		CreateGroupResponse resp = respHolder.value;
		Log.info(TAG, "CreateGroupResponse.retCode:" + resp.retCode);
		// retCode 620 takes the success path: the group and members are saved and the holder is
		// filled, and the method then returns 620 rather than 0.
		if (resp.retCode != 0 && resp.retCode != 620) {
			if (resp.retCode == 801) { // session exist
				group.id = resp.groupID;
				groupHolder.value = group;
			}
			return resp.retCode;
		}
		group.id = resp.groupID;
		group.userLimit = resp.userLimit;
		group.updateTime = resp.lastUpdate;
		group.sessionID = resp.sessionID;
		Log.info(TAG, "DataFromServer createChatGroup retCode:" + resp.groupID + " resp.userLimit:" + resp.userLimit);
		// 入库
		ChatGroupDAO.saveChatGroup(group);
		for (int i = 0; i < members.size(); i++) {
			ChatGroupMember m = members.get(i);
			Log.info(TAG, "ChatGroupMember.role:" + m.role.ordinal());
			Log.info("ADC", "ChatGroupMember.role:" + m.name);
			ChatGroupDAO.saveChatGroupMember(group.id, m);
		}
		// 作为返回值
		groupHolder.value = group;

		return resp.retCode;
	}

	// 去除成员
	public int removeChatGroupMember(int groupID, List<ChatGroupMember> members) {
		if (members.size() == 0) {
			return -2;
		}

		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		if (prx == null) {
			return -1;
		}

		DeleteGroupMemberRequest req = new DeleteGroupMemberRequest();
		req.deviceID = DeviceManager.getInstance().getDeviceID();
		req.userID = UserManager.getInstance().getCurrUserID();
		req.userVoucher = UserManager.getInstance().getUserVoucher();
		req.groupID = groupID;

		// member list
		GroupMember[] groupMembers = new GroupMember[members.size()];
		for (int i = 0; i < members.size(); i++) {
			ChatGroupMember m = members.get(i);
			GroupMember member = new GroupMember();
			member.memberID = m.memberID;
			member.memberName = m.name;
			member.memberType = (m.type == ChatGroupMember.ChatGroupMemberType.PERSON) ? EGroupMemberType.GroupUser : EGroupMemberType.GroupDepartment;
			groupMembers[i] = member;
		}
		req.memberList = groupMembers;

		DeleteGroupMemberResponseHolder respHolder = new DeleteGroupMemberResponseHolder();
		try {
			prx.deleteGroupMember(req, respHolder);
		}
		catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
		DeleteGroupMemberResponse resp = respHolder.value;
		Log.info(TAG, "DeleteGroupMemberResponse.retCode:" + resp.retCode);
		if (resp.retCode != 0) {
			return resp.retCode;
		}

		// 本地修改
		for (int i = 0; i < members.size(); i++) {
			ChatGroupMember m = members.get(i);
			ChatGroupDAO.deleteChatGroupMember(groupID, m.memberID, m.type);
		}
		clearGroupIcon(groupID);
		return 0;
	}

	//添加成员
	public int addChatGroupMember(int groupID, List<ChatGroupMember> members) {
		if (members.size() == 0) {
			return -2;
		}

		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		if (prx == null) {
			return -1;
		}

		AddGroupMemberRequest req = new AddGroupMemberRequest();
		req.deviceID = DeviceManager.getInstance().getDeviceID();
		req.userID = UserManager.getInstance().getCurrUserID();
		req.userVoucher = UserManager.getInstance().getUserVoucher();
		req.groupID = groupID;

		// member list
		GroupMember[] groupMembers = new GroupMember[members.size()];
		for (int i = 0; i < members.size(); i++) {
			ChatGroupMember m = members.get(i);
			GroupMember member = new GroupMember();
			member.memberID = m.memberID;
			member.memberName = m.name;
			member.memberType = (m.type == ChatGroupMember.ChatGroupMemberType.PERSON) ? EGroupMemberType.GroupUser : EGroupMemberType.GroupDepartment;
			member.role = ERole.Member;
			groupMembers[i] = member;
		}
		req.memberList = groupMembers;

		AddGroupMemberResponseHolder respHolder = new AddGroupMemberResponseHolder();
		try {
			prx.addGroupMember(req, respHolder);
		}
		catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
		AddGroupMemberResponse resp = respHolder.value;
		Log.info(TAG, "AddGroupMemberResponse.retCode:" + resp.retCode);
		if (resp.retCode != 0) {
			return resp.retCode;
		}

		// 本地修改
		for (int i = 0; i < members.size(); i++) {
			ChatGroupMember m = members.get(i);
			ChatGroupDAO.saveChatGroupMember(groupID, m);
		}
		clearGroupIcon(groupID);
		return 0;
	}

	/**
	 * 修改群信息
	 * @param updateType 更新类型 1-更新群名称 2-更新群公告 3-更新群验证 4-更新群私密权限
	 */
	private int modifyGroupInfoServer(ChatGroup group, int updateType) {
		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		if (prx == null) {
			return -1;
		}

		UpdateGroupInfoRequest req = new UpdateGroupInfoRequest();
		req.deviceID = DeviceManager.getInstance().getDeviceID();
		req.userID = UserManager.getInstance().getCurrUserID();
		req.userVoucher = UserManager.getInstance().getUserVoucher();
		req.updateType = updateType;

		// groupInfo
		GroupInfo6 groupInfo = new GroupInfo6();
		groupInfo.groupID = group.id;
		groupInfo.groupName = group.name;
		groupInfo.bulletin = group.bulletin;
		groupInfo.desc = group.descs;
		groupInfo.grouConfig = group.config;
		// An empty GroupBizInfo is sent instead of the stored business info.
		groupInfo.bizInfo = new GroupBizInfo();
		// groupType
		if (group.type == ChatGroupType.DISCUSS) {
			groupInfo.groupType = EGroupType.UserDiscards;
		}
		else {
			groupInfo.groupType = EGroupType.UserGroup;
		}

		req.userGroupInfo = groupInfo;

		UpdateGroupInfoResponseHolder respHolder = new UpdateGroupInfoResponseHolder();
		try {
			prx.updateGroupInfo(req, respHolder);
		}
		catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
		UpdateGroupInfoResponse resp = respHolder.value;
		Log.info(TAG, "ModifyGroupInfoResponse.retCode:" + resp.retCode);
		return resp.retCode;
	}

	// 修改群验证标志
	public int modifyChatGroupVerification(int groupID, boolean isValidate) {
		ChatGroup group = ChatGroupDAO.getChatGroup(groupID);

		if (group == null) {
			return -2;
		}

		group.config = ChatGroup.genrateConfigString(isValidate, group.getPrivate());

		int retCode = modifyGroupInfoServer(group, 3);
		if (retCode == 0) {
			// 入库
			ChatGroupDAO.modifyChatGroupConfig(groupID, group.config);
		}
		return retCode;
	}

	// 修改群私密标志
	public int modifyChatGroupPrivate(int groupID, boolean isPrivate) {
		ChatGroup group = ChatGroupDAO.getChatGroup(groupID);

		if (group == null) {
			return -2;
		}

		group.config = ChatGroup.genrateConfigString(group.getValidate(), isPrivate);

		int retCode = modifyGroupInfoServer(group, 4);
		if (retCode == 0) {
			// 入库
			ChatGroupDAO.modifyChatGroupConfig(groupID, group.config);
		}
		return retCode;
	}

	// 修改群公告
	public int modifyChatGroupBulletin(int groupID, String bulletin) {
		ChatGroup group = ChatGroupDAO.getChatGroup(groupID);

		if (group == null) {
			return -2;
		}

		group.bulletin = bulletin;

		int retCode = modifyGroupInfoServer(group, 2);
		if (retCode == 0) {
			ChatGroupDAO.modifyChatGroupBulletin(groupID, bulletin);
		}

		return retCode;
	}

	// 修改群名称
	public int modifyChatGroupName(int groupID, String name) {
		ChatGroup group = ChatGroupDAO.getChatGroup(groupID);

		if (group == null) {
			return -2;
		}
		String oldName = group.name;
		ChatModule.getInstance().notifyChatGroupNameChange(groupID, group.type, name);
		group.name = name;

		int retCode = modifyGroupInfoServer(group, 1);
		if (retCode != 0) {
			// 修改失败,恢复原名称
			ChatModule.getInstance().notifyChatGroupNameChange(groupID, group.type, oldName);
		}
		else {
			ChatGroupDAO.modifyChatGroupName(groupID, name);
		}

		return retCode;
	}

	// 设置群是否保存到通讯录
	public int setChatGroupSave2Cantacts(int groupID, boolean isSave2Contacts) {
		P2PMessagePrx prx = (P2PMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.P2PMessage.ID");
		if (prx == null) {
			return -1;
		}
		if (isSave2Contacts == true) {
			AddContactRequest req = new AddContactRequest();
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			int[] userIDList = {};
			int[] groupIDList = { groupID };
			req.userIDList = userIDList;
			req.groupIDList = groupIDList;
			AddContactResponseHolder respHolder = new AddContactResponseHolder();
			try {
				prx.addContact(req, respHolder);
			}
			catch (Exception e) {
				Log.error(TAG, "", e);
				return -3;
			}
			AddContactResponse resp = respHolder.value;
			Log.info(TAG, "AddContactResponse.retCode:" + resp.retCode);
			if (resp.retCode != 0) {
				return resp.retCode;
			}
		}
		else {
			DelContactRequest req = new DelContactRequest();
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			int[] userIDList = {};
			int[] groupIDList = { groupID };
			req.userIDList = userIDList;
			req.groupIDList = groupIDList;
			DelContactResponseHolder respHolder = new DelContactResponseHolder();
			try {
				prx.delContact(req, respHolder);
			}
			catch (Exception e) {
				Log.error(TAG, "", e);
				return -3;
			}
			DelContactResponse resp = respHolder.value;
			Log.info(TAG, "DelContactResponse.retCode:" + resp.retCode);
			if (resp.retCode != 0) {
				return resp.retCode;
			}
		}

		ChatGroupDAO.setChatGroupSave2Cantacts(groupID, isSave2Contacts);
		return 0;
	}

	// 设置群是否保存到通讯录。本地设置。
	public void setChatGroupSave2CantactsLocal(int groupID, boolean isSave2Contacts) {
		ChatGroupDAO.setChatGroupSave2Cantacts(groupID, isSave2Contacts);
	}

	// 取得群信息
	public ChatGroup getChatGroupInfoServer(int groupID) {
		ChatGroup group = null;
		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		if (prx != null) {
			GetGroupInfo6Request req = new GetGroupInfo6Request();
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			int[] gid = { groupID };
			req.groupIDList = gid;
			GetGroupInfo6ResponseHolder respHolder = new GetGroupInfo6ResponseHolder();
			try {
				prx.getGroupInfo6(req, respHolder);
			}
			catch (Exception e) {
				Log.error(TAG, "", e);

				return group;
			}

			GetGroupInfo6Response resp = respHolder.value;
			Log.info(TAG, "GetGroupInfo6Response.retCode:" + resp.retCode);
			if (resp.retCode != 0) {
				Log.error(TAG, "error retCode = " + resp.retCode);
			}
			else {
				if (resp.groupList.length > 0) {
					GroupInfo6 info = resp.groupList[0];
					group = groupInfo62chatGroup(info);
				}
			}
		}

		return group;
	}

	// 通知消息到达时,群为本地不存在.若群存在,则返回给出的chatGroupHolder.
	// 返回值0为成功,-1为未登录
	public int notifyChatGroupCreate(int groupID, ObjectHolder chatGroupHolder) {
		ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
		if (group != null) {
			chatGroupHolder.value = group;
			return 0;
		}

		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		if (prx == null) {
			return -1;
		}

		GetGroupInfo6Request req = new GetGroupInfo6Request();
		req.deviceID = DeviceManager.getInstance().getDeviceID();
		req.userID = UserManager.getInstance().getCurrUserID();
		req.userVoucher = UserManager.getInstance().getUserVoucher();
		int[] gid = { groupID };
		req.groupIDList = gid;
		GetGroupInfo6ResponseHolder respHolder = new GetGroupInfo6ResponseHolder();
		try {
			prx.getGroupInfo6(req, respHolder);
		}
		catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
		GetGroupInfo6Response resp = respHolder.value;
		Log.info(TAG, "GetGroupInfo6Response.retCode:" + resp.retCode);
		if (resp.retCode != 0) {
			return resp.retCode;
		}

		// Every returned group is saved, and the holder ends up with the last one. An empty list
		// returns 0 with the holder left unchanged, which callers have to handle.
		for (GroupInfo6 info : resp.groupList) {
			ChatGroup g = saveServerResponseGrougInfo(info);
			chatGroupHolder.value = g;
		}
		return 0;
	}

	// 通知群改名
	public void notifyChatGroupNameChange(int groupID, String grougName) {
		ChatGroupDAO.modifyChatGroupName(groupID, grougName);
		EWeixinBroadcastSender.getInstance().sendChatGroupInfoChangeBC(groupID, "GroupNameChange");// 通知群名称更改
	}

	// 通知群描述变更
	public void notifyChatGroupDescChange(int groupID, String desc) {
		ChatGroupDAO.modifyChatGroupDesc(groupID, desc);
		EWeixinBroadcastSender.getInstance().sendChatGroupInfoChangeBC(groupID, "GroupDescChange");// 通知群描述更改
	}

	// 通知群公告变更
	public void notifyChatGroupBulletinChange(int groupID, String bulletin) {
		ChatGroupDAO.modifyChatGroupBulletin(groupID, bulletin);
		EWeixinBroadcastSender.getInstance().sendChatGroupInfoChangeBC(groupID, "GroupBulletinChange");// 通知群公告更改
	}

	// 通知群成员变更
	public void notifyChatGroupMemberChange(int groupID) {
		// Exceptions from the member sync are swallowed, so the person sync still runs. Both
		// return codes are ignored.
		try {
			syncChatGroupMember(groupID);
		}
		catch (Exception e) {
		}

		syncChatGroupPerson(groupID);
	}

	// 添加入群
	public void notifyChatGroupMemberAdd(int groupID, List<ChatGroupMember> members) {
		// Stores the group first if it is unknown, ignoring that result. Every added member is
		// then forced to role USER before being saved, which overwrites the role in the caller's
		// objects.
		ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
		if (group == null) {
			ObjectHolder holder = new ObjectHolder();
			notifyChatGroupCreate(groupID, holder);
		}

		for (int i = 0; i < members.size(); i++) {
			ChatGroupMember m = members.get(i);
			m.role = ChatGroupMember.ChatGroupMemberRole.USER;
			ChatGroupDAO.saveChatGroupMember(groupID, m);
		}
		EWeixinBroadcastSender.getInstance().sendChatGroupInfoChangeBC(groupID, "GroupMemberAdd");
	}

	// 踢出群
	public void notifyChatGroupMemberRemove(int groupID, List<ChatGroupMember> members) {
		// Deletes each member by ID and type, then sends one broadcast for the whole list.
		for (int i = 0; i < members.size(); i++) {
			ChatGroupMember m = members.get(i);
			ChatGroupDAO.deleteChatGroupMember(groupID, m.memberID, m.type);
		}
		EWeixinBroadcastSender.getInstance().sendChatGroupInfoChangeBC(groupID, "GroupMemberRemove");
	}

	// 群管理员更换通知
	public void notifyChatGroupAdminChange(int groupID, int adminUserID, String adminName) {
		syncChatGroupPerson(groupID);
	}

	// 群解散通知
	public void notifyChatGroupDelete(int groupID) {
		ChatGroupDAO.setChatGroupState(groupID, 2);// 变更标识
		ChatGroupDAO.deleteChatGroupMembers(groupID);
		ChatGroupPersonDAO.deleteAllChatGroupPerson(groupID);
		EWeixinBroadcastSender.getInstance().sendChatGroupInfoChangeBC(groupID, "GroupDelete");
	}

	//用户主动退群通知
	public void notifyUserQuitChatGroup(int groupID, int userID) {
		ChatGroupDAO.deleteChatGroupMember(groupID, userID, ChatGroupMember.ChatGroupMemberType.PERSON);
		ChatGroupDAO.setChatGroupSave2Cantacts(groupID, false);// 自动从联系人分组中删除群
		EWeixinBroadcastSender.getInstance().sendChatGroupInfoChangeBC(groupID, "QuitChatGroup");
	}

	//用户被踢出群通知
	public void notifyUserKickoffChatGroup(int groupID) {
		ChatGroupDAO.setChatGroupState(groupID, 2);// 变更标识
		ChatGroupDAO.deleteChatGroupMembers(groupID);// 清除群成员
		ChatGroupPersonDAO.deleteAllChatGroupPerson(groupID);// 清除群成员信息
		// 清空群头像
		clearGroupIcon(groupID);
		ChatGroupDAO.setChatGroupSave2Cantacts(groupID, false);// 自动从联系人分组中删除群
		EWeixinBroadcastSender.getInstance().sendChatGroupInfoChangeBC(groupID, "KickoffChatGroup");
	}

	//生成四宫格的群头像
	private Bitmap makeGroupIcon(int groupID, List<ChatGroupMember> members) {
		Log.debug("===", " makeGroupIcon(" + groupID + ")");

		Bitmap bmGroup;
		if (context == null) {
			return discussDefaultIcon;
		}

		int iconSize = AndroidUtil.dip2px(context, 70);
		bmGroup = Bitmap.createBitmap(iconSize, iconSize, Config.ARGB_8888);

		Canvas canvas = new Canvas(bmGroup);
		canvas.drawColor(Color.parseColor("#ffffff"));

		Bitmap bmPerson;
		int iPICCount = members.size();
		int[][] bm_person_pos_array = new int[4][2];

		int bitMapPadding = AndroidUtil.dip2px(context, 1);
		// Each cell is half the icon minus the padding, and the right and bottom cells start at
		// half plus the padding. With iconSize 140px and padding 2px, cells are 68px at 0 and 72,
		// leaving a 4px white gap and ending exactly at 140.
		int bitMapSize = iconSize / 2 - bitMapPadding;

		// 四宫格分配单元图片起始位置
		bm_person_pos_array[0][0] = 0;
		bm_person_pos_array[0][1] = 0;

		bm_person_pos_array[1][0] = iconSize / 2 + bitMapPadding;
		bm_person_pos_array[1][1] = bm_person_pos_array[0][1];

		bm_person_pos_array[2][0] = 0;
		bm_person_pos_array[2][1] = iconSize / 2 + bitMapPadding;

		bm_person_pos_array[3][0] = iconSize / 2 + bitMapPadding;
		bm_person_pos_array[3][1] = bm_person_pos_array[2][1];

		int personListindex = 0;
		int i = 0;
		// The loop advances the cell index only after it draws, and advances the member index
		// separately. Cells left over after the members run out get the iconNull tile.
		while (i < 4) {
			bmPerson = iconNull;

			Rect destRect = new Rect(bm_person_pos_array[i][0], bm_person_pos_array[i][1], bm_person_pos_array[i][0] + bitMapSize, bm_person_pos_array[i][1] + bitMapSize);

			if (personListindex < iPICCount) {
				ChatGroupMember member = members.get(personListindex);
				personListindex++;
				if (member != null) {
					// 部门不占位置,用下一个成员填充当前格
					if (member.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
						// continue skips i++, so a department takes no cell and the next member
						// fills it. For members [department, A, B] the cells are A, B, blank,
						// blank.
						continue;
					}

					//生成个人的头像
					bmPerson = getPersonIcon(member.memberID, member.getNameN18i(), i);
				}
			}

			if (bmPerson == null) {
				bmPerson = iconNull;
			}
			canvas.drawBitmap(bmPerson, null, destRect, null);
			i++;
		}
		return bmGroup;
	}

	//自动生成个人头像.如果指定了userID,则读取该个人的头像
	private Bitmap getPersonIcon(final int userID, final String name, final int strLocation) {
		Log.debug("===", "group.getPersonIcon(" + userID + "," + name + ")");
		Bitmap bmPerson = null;

		if (userID == 0) {
			bmPerson = ContactModule.getInstance().getDefaultPersonIcon(0, name, null, 1, strLocation); // Icon为null,所以根据名字第一个字显示默认头像
		}
		else {
			String path = ContactModule.getInstance().getPersonIconPath(userID);

			if (new File(path).exists() == true) {
				try {
					bmPerson = BitmapFactory.decodeFile(path);
				}
				catch (Exception e) {
					Log.error(TAG, "", e);
				}
			}

			if (bmPerson == null) {
				bmPerson = ContactModule.getInstance().getDefaultPersonIcon(userID, name, null, 1, strLocation); //Icon为null,所以根据名字第一个字显示默认头像

			}
		}
		return bmPerson;
	}

	// 如果退群
	//    如果是 DISCUSS
	//          1.被踢出群
	//          2.退出群
	//          3.群解散
	//      这个三个地方都清空,只有log
	//      这样,显示到远程的时候就会下载新的群成员数据,更新本地的群icon.
	// 	如果GROUP
	//  这个不用处理.因为群头像和个人本地头像没关系
	public void clearGroupIcon(int groupID) {
		Log.error("===", "clearGroupIcon(" + groupID + ")");
		final String iconpath = buildGroupIconPath(groupID);
		new File(iconpath).delete();

		iconCacheMap.remove(String.valueOf(groupID));
	}

	/**
	 * Clears the icon of every discuss group the DAO lists for this member, so a changed avatar
	 * shows up in each composite.
	 */
	public void clearPersonInDiscussIcon(int memberId) {
		//清个人在所有讨论群中显示的icon
		Log.error("===", "clearPersonInDiscussIcon(" + memberId + ")");
		List<Integer> groupIDs = ChatGroupDAO.getMemberInDiscussGroup(memberId);
		for (final Integer groupId : groupIDs) {
			clearGroupIcon(groupId);
		}
	}

	//构造该群的群头像的存放路径
	private String buildGroupIconPath(int groupID) {
		Language currLanguage = LanguageManager.getInstance().getCurrLanguage();
		String path = Constants.ROOTDIR + "chatGroup/";
		if (Language.en == currLanguage) {
			path = path + "icon2_en/";
		}
		else {
			path = path + "icon2/";
		}

		FileUtil.checkAndCreateDirs(path);

		return path + groupID + ".png";
	}

	/**
	 * 判断是否是收藏群组
	 * @param groupId
	 */
	public boolean isFavoriteChatGroup(int groupId) {
		return ChatGroupDAO.isFavoriteChatGroup(groupId);
	}

	/**
	 * 获得群组信息
	 * @param groupId
	 * @return
	 */
	public ChatGroup getChatGroupInfo(int groupId) {
		return ChatGroupDAO.getChatGroup(groupId);
	}

	/**
	 * 获取群组信息：会获取到STATE为2的
	 * @param groupID
	 * @return
	 */
	public ChatGroup getChatGroupInfoAll(int groupID) {
		return ChatGroupDAO.getChatGroupAll(groupID);
	}

	/**
	 * 获取群组人员数目
	 * @param groupId
	 * @return
	 */
	public int getChatGroupPersonCount(int groupId) {
		return ChatGroupPersonDAO.getChatGroupPersonCount(groupId);
	}

	/**
	 * 是否拥有群主的权限
	 * @param groupPersonList
	 * @param userID
	 */
	public boolean hasGroupOwnerPower(List<ChatGroupPerson> groupPersonList, int userID) {
		boolean hasPower = false;

		if (groupPersonList != null) {
			for (ChatGroupPerson person : groupPersonList) {
				if (person.getPersonId() == userID) {
					if (person.getRole() == ChatGroupMemberRole.OWNER) {
						hasPower = true;
					}
					break;
				}
			}
		}

		return hasPower;
	}

	/**
	 * 是否拥有群管理员的权限
	 * @param groupPersonList
	 * @param userID
	 */
	public boolean hasGroupAdminPower(List<ChatGroupPerson> groupPersonList, int userID) {
		boolean hasPower = false;

		if (groupPersonList != null) {
			for (ChatGroupPerson person : groupPersonList) {
				if (person.getPersonId() == userID) {
					if (person.getRole() == ChatGroupMemberRole.OWNER || person.getRole() == ChatGroupMemberRole.ADMIN) {
						hasPower = true;
					}
					break;
				}
			}
		}

		return hasPower;
	}

	/**
	 * 是否为群用户
	 * @param groupPersonList
	 * @param userID
	 */
	public boolean isGroupUser(List<ChatGroupPerson> groupPersonList, int userID) {
		boolean isGroupUser = false;

		if (groupPersonList != null) {
			for (ChatGroupPerson person : groupPersonList) {
				if (person.getPersonId() == userID) {
					if (person.getRole() == ChatGroupMemberRole.OWNER) {
						isGroupUser = true;
					}
					break;
				}
			}
		}

		return isGroupUser;
	}

	/**
	 * 删除用户c_chatgroup_members表中数据
	 * @param memberID
	 */
	public void deleteChatGroupMemberByUserID(int memberID) {
		ChatGroupDAO.deleteChatGroupMemberByUserID(memberID);
	}

	/**
	 * 删除用户c_chatgroup_persons表中数据
	 * @param memberID
	 */
	public void deleteChatGroupPersonByUserID(int memberID) {
		ChatGroupPersonDAO.deleteChatGroupPersonByUserID(memberID);
	}

	/**
	 * 搜索群关键字（name,creator_name）
	 */
	public List<ChatGroupSearchVO> searchGroup(String keyword, ChatGroupType type, int count) {
		return ChatGroupDAO.searchGroup(keyword, type, count);
	}

	/**
	 * 服务端搜索群
	 * @param keyword
	 * @param groupType
	 * @return
	 */
	public List<ChatGroupSearchVO> searchGroupServer(String keyword, ChatGroupType groupType, int count) {
		SearchGroupReq req = new SearchGroupReq();
		req.setKeyword(keyword);
		req.setCount(count);
		req.setGroupType(groupType);

		SearchGroupRsp rsp = (SearchGroupRsp) MessageStack.getInstance().send(req);
		return rsp.errorCode == 0 ? rsp.groupList : null;
	}

	/**
	 * 搜索群
	 * @param keyword 关键字
	 * @return */
	public GroupSummary[] searchAddGroupServer(String keyword) {
		GroupSummary[] summarys = null;
		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		SearchGroupRequest req = new SearchGroupRequest();
		req.deviceID = DeviceManager.getInstance().getDeviceID();
		req.userID = UserManager.getInstance().getCurrUserID();
		req.userVoucher = UserManager.getInstance().getUserVoucher();
		req.searchKey = keyword;

		SearchGroupResponseHolder respHolder = new SearchGroupResponseHolder();
		try {
			prx.searchGroup(req, respHolder);
			SearchGroupResponse resp = respHolder.value;
			Log.error(TAG, "searchAddGroupServer result:" + resp.retCode);
			if (resp.retCode == 0) {
				summarys = resp.groupList;
			}
		}
		catch (Exception e) {
			Log.error(TAG, "", e);
		}

		return summarys;
	}

	/**
	 * 转让群主身份
	 * @param groupID 群ID
	 * @param memberID 用户ID
	 * @return 0成功
	 */
	public int transferGroupOwner(int groupID, int memberID) {
		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		if (prx == null) {
			return -1;
		}

		try {
			SetGroupManagerRequest req = new SetGroupManagerRequest();
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.groupID = groupID;
			req.userIDList = new int[] { memberID };

			SetGroupManagerResponseHolder respHolder = new SetGroupManagerResponseHolder();
			prx.setGroupManager(req, respHolder);
			SetGroupManagerResponse resp = respHolder.value;
			Log.error(TAG, "transferGroupOwner result:" + resp.retCode);
			// 更新群成员信息
			if (resp.retCode == 0) {
				syncChatGroupPerson(groupID);
			}
			return resp.retCode;
		}
		catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
	}

	/**
	 * 添加群管理员
	 * @param groupID 群ID
	 * @param memberID 用户ID
	 * @return 0成功
	 */
	public int addChatGroupAdmin(int groupID, int memberID) {
		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		if (prx == null) {
			return -1;
		}
		try {
			AddGroupAdminRequest req = new AddGroupAdminRequest();
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.groupID = groupID;
			req.userIDList = new int[] { memberID };

			AddGroupAdminResponseHolder respHolder = new AddGroupAdminResponseHolder();
			prx.addGroupAdmin(req, respHolder);
			AddGroupAdminResponse resp = respHolder.value;
			Log.error(TAG, "addChatGroupAdmin result:" + resp.retCode);
			// 更新群成员信息
			if (resp.retCode == 0) {
				syncChatGroupPerson(groupID);
			}
			return resp.retCode;
		}
		catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
	}

	/**
	 * 取消群管理
	 * @param groupID 群ID
	 * @param memberID 用户ID
	 * @return 0成功
	 */
	public int cancelChatGroupAdmin(int groupID, int memberID) {
		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		if (prx == null) {
			return -1;
		}
		try {
			CancelGroupAdminRequest req = new CancelGroupAdminRequest();
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.groupID = groupID;
			req.userIDList = new int[] { memberID };

			CancelGroupAdminResponseHolder respHolder = new CancelGroupAdminResponseHolder();
			prx.cancelGroupAdmin(req, respHolder);
			CancelGroupAdminResponse resp = respHolder.value;
			Log.error(TAG, "cancelChatGroupAdmin result:" + resp.retCode);
			// 更新群成员信息
			if (resp.retCode == 0) {
				syncChatGroupPerson(groupID);
			}
			return resp.retCode;
		}
		catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
	}

	/** 分页查询群消息
	 * @param groupID
	 * @param endTime
	 * @return*/
	public GetGroupMessagePageResponse getGroupMessagePage(int groupID, String endTime) {
		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		GetGroupMessagePageResponse resp = new GetGroupMessagePageResponse();
		if (prx == null) {
			resp.retCode = -1;
			return resp;
		}
		try {
			GetGroupMessagePageRequest req = new GetGroupMessagePageRequest();
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.groupId = groupID;
			req.endTime = endTime;

			GetGroupMessagePageResponseHolder respHolder = new GetGroupMessagePageResponseHolder();
			prx.getGroupMessagePage(req, respHolder);
			resp = respHolder.value;
			Log.error(TAG, "getGroupMessagePage result:" + resp.retCode);
			return resp;
		}
		catch (Exception e) {
			Log.error(TAG, "", e);
			resp.retCode = -3;
			return resp;
		}
	}

	/**
	 * 根据业务类型和业务ID，获取群信息
	 * @param bizType
	 * @param bizID
	 * @return
	 */
	public GetGroupInfoByBizResponse getGroupInfoByBiz(String bizType, String bizID) {
		// 如果本地数据库存在，直接返回；否则查服务端
		ChatGroup group = ChatGroupDAO.getBizChatGroup(bizType, bizID);
		GetGroupInfoByBizResponse resp;
		if (group != null) {
			resp = new GetGroupInfoByBizResponse();
			resp.retCode = 0;
			GroupInfo6 info = new GroupInfo6();
			info.groupID = group.id;
			resp.groupInfo = info;
		}
		else {
			GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
			resp = new GetGroupInfoByBizResponse();
			if (prx == null) {
				resp.retCode = -1;
				return resp;
			}
			try {
				GetGroupInfoByBizRequest groupInfoByBizRequest = new GetGroupInfoByBizRequest();
				groupInfoByBizRequest.deviceID = DeviceManager.getInstance().getDeviceID();
				groupInfoByBizRequest.userID = UserManager.getInstance().getCurrUserID();
				groupInfoByBizRequest.userVoucher = UserManager.getInstance().getUserVoucher();
				groupInfoByBizRequest.bizType = bizType;
				groupInfoByBizRequest.bizId = bizID;

				GetGroupInfoByBizResponseHolder getGroupInfoByBizResponseHolder = new GetGroupInfoByBizResponseHolder();
				prx.getGroupInfoByBiz(groupInfoByBizRequest, getGroupInfoByBizResponseHolder);
				resp = getGroupInfoByBizResponseHolder.value;
				Log.error(TAG, "getGroupInfoByBiz result:" + resp.retCode);
			}
			catch (KKException e) {
				Log.error(TAG, "", e);
				resp.retCode = -3;
			}
		}

		return resp;
	}

	/**
	 * 用户加入群
	 * @param groupId
	 * @param ext
	 * @return
	 */
	public int userJoinGroup(int groupId, HashMap<String, String> ext) {
		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		UserJoinGroupResponse resp = new UserJoinGroupResponse();
		if (prx == null) {
			return -1;
		}
		try {
			UserJoinGroupRequest req = new UserJoinGroupRequest();
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.groupId = groupId;
			req.ext = ext;
			UserJoinGroupResponseHolder respHolder = new UserJoinGroupResponseHolder();
			prx.userJoinGroup(req, respHolder);
			resp = respHolder.value;
			Log.error(TAG, "UserJoinGroupResponse result:" + resp.retCode);
			// 本地数据处理
			if (resp.retCode == 0) {
				ObjectHolder objectHolder = new ObjectHolder();
				resp.retCode = notifyChatGroupCreate(groupId, objectHolder);
			}
			return resp.retCode;
		}
		catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
	}

	/**
	 * 申请加入群
	 * @param groupId
	 * @param comment
	 * @param ext
	 * @return
	 */
	public int applyJoinGroup(int groupId, String comment, HashMap<String, String> ext) {
		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		ApplyJoinGroupResponse resp = new ApplyJoinGroupResponse();
		if (prx == null) {
			return -1;
		}
		try {
			ApplyJoinGroupRequest req = new ApplyJoinGroupRequest();
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.groupId = groupId;
			req.comment = comment;
			req.ext = ext;
			ApplyJoinGroupResponseHolder respHolder = new ApplyJoinGroupResponseHolder();
			prx.applyJoinGroup(req, respHolder);
			resp = respHolder.value;
			Log.error(TAG, "ApplyJoinGroup result:" + resp.retCode);
			return resp.retCode;
		}
		catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
	}

	/**
	 * 同意申请
	 * @param notifyId
	 * @param content
	 * @param ext
	 * @return
	 */
	public int agreeApply(int notifyId, String content, HashMap<String, String> ext) {
		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		AgreeApplyResponse resp = new AgreeApplyResponse();
		if (prx == null) {
			return -1;
		}
		try {
			AgreeApplyRequest req = new AgreeApplyRequest();
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.notifyId = notifyId;
			req.comment = content;
			req.ext = ext;
			AgreeApplyResponseHolder respHolder = new AgreeApplyResponseHolder();
			prx.agreeApply(req, respHolder);
			resp = respHolder.value;
			Log.error(TAG, "agreeApply result:" + resp.retCode);
			return resp.retCode;
		}
		catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
	}

	/**
	 * 拒绝申请
	 * @param notifyId
	 * @param content
	 * @param ext
	 * @return
	 */
	public int denyApply(int notifyId, String content, HashMap<String, String> ext) {
		GroupMessagePrx prx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		DenyApplyResponse resp = new DenyApplyResponse();
		if (prx == null) {
			return -1;
		}
		try {
			DenyApplyRequest req = new DenyApplyRequest();
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.notifyId = notifyId;
			req.comment = content;
			req.ext = ext;
			DenyApplyResponseHolder respHolder = new DenyApplyResponseHolder();
			prx.denyApply(req, respHolder);
			resp = respHolder.value;
			Log.error(TAG, "denyApply result:" + resp.retCode);
			return resp.retCode;
		}
		catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
	}
}
