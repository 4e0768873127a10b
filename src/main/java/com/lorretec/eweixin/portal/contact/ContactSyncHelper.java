/*
 * Brings the local contact directory (departments, people, and the links between them) into the
 * "portalcommon" SQLite database from encrypted zip packages. doSync compares the data version
 * bundled in the app with the version stored locally. It asks the server over an Ice proxy for the
 * list of package files, then copies or downloads each file, AES-decrypts and unzips it into a
 * scratch directory, and reads desc.json to choose a full or incremental load. Departments are
 * loaded before people and relations, department paths are then rebuilt, and desc.maxTime is saved
 * as the new version. The singleton's constructor sets the shared directory paths, and the
 * volatile isSyncing flag keeps overlapping syncs from running.
 */
package com.lorretec.eweixin.portal.contact;

import KK.DepartmentManagerPrx;
import KK.EState;
import KK.EUserSex;
import KK.OrgUserFileInfo;
import KK.SyncOrgUserRequest;
import KK.SyncOrgUserResponse;
import KK.SyncOrgUserResponseHolder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.lorretec.common.crypto.AES;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.common.util.ZipTools;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactSyncHelper {
	private static final String TAG = "ContactSync";
	/**
	 * Used as both prefix and suffix around every id in a path, so root dept 5 gets ".5." and its
	 * child 9 gets ".5.9.".
	 */
	private static final String DEPT_PATH_SPLIT = ".";//部门path分割符
	/**
	 * Created by the first getInstance call; the constructor is what fills the two directory paths
	 * below.
	 */
	private static ContactSyncHelper instance;
	/**
	 * Root for contact data; also holds ver.dat, the cache of the bundled data version.
	 */
	private static String CONTACT_DATA_DIR;
	/**
	 * Scratch directory where each package is copied, decrypted and unzipped; it is emptied before
	 * every package.
	 */
	private static String TMP_DIR;

	/**
	 * Number of row writes grouped into one SQLite transaction before it is committed and a fresh
	 * one is begun.
	 */
	private static final int DB_TRANSACTION_SIZE = 1000; //数据库操作事务size
	
	/**
	 * Set when doSync starts and cleared before each of its returns; a call made while it is true
	 * returns at once.
	 */
	private volatile boolean isSyncing;

	private ContactSyncHelper() {
		// The paths are static, so they are only computed the first time.
		if (TMP_DIR == null) {
			CONTACT_DATA_DIR = Constants.ROOTDIR + "contact/";
			TMP_DIR = CONTACT_DATA_DIR + "tmp/";
		}
	}

	public static ContactSyncHelper getInstance() {
		if (instance == null) {
			instance = new ContactSyncHelper();
		}
		return instance;
	}
	
	/**
	 * 开始同步通讯录 成功后更新数据版本号
	 */
	public void doSync(Context context) {
		// A second caller that finds a sync in progress leaves without doing anything.
		if(!isSyncing){
			isSyncing=true;
		}else{
			return;
		}
		Log.error(TAG, "ContactSyncHelper.doSync()");
		long packageDataVersion = 0;
		// Comes from ver.dat when it is cached for this client build; otherwise it is read from
		// the bundled zip's desc.json.
		packageDataVersion = getAppPackageContactDataVersion(context);

		// 读取本地通讯录数据版本号
		long clientDataVersion = ContactDAO.getContactDataVersion();

		Log.error(TAG, "packageDataVersion:" + packageDataVersion);
		Log.error(TAG, "clientDataVersion:" + clientDataVersion);

		List<OrgUserFileInfo> needProcessFileInfo = new ArrayList<OrgUserFileInfo>();

		// If the bundled data is newer (for example package 500 against client 0), the server is
		// asked for changes since 500, and the bundled zip is queued first so those changes have a
		// base to apply to.
		if (packageDataVersion > clientDataVersion) {
			// 安装包内数据版本较新
			SyncOrgUserResponse resp = SyncOrgUser_server(packageDataVersion);
			if (resp.retCode != 0) {
				Log.error(TAG, "SyncOrgUserResponse failed:" + resp.retCode);
				isSyncing=false;
				return;
			} else {
				List<OrgUserFileInfo> tmpList = new ArrayList<OrgUserFileInfo>();
				boolean isReturnContainFullData = false;
				for (OrgUserFileInfo fileInfoItem : resp.orgFileInfoList) {
					tmpList.add(fileInfoItem);
					// A type 1 entry is a full dataset that replaces every table, so the bundled
					// data would be overwritten and is not copied.
					if (fileInfoItem.type == 1) {
						isReturnContainFullData = true;
					}
				}

				if (!isReturnContainFullData) {
					// 需要先拷贝安装包的通讯录数据
					OrgUserFileInfo assetFileInfo = new OrgUserFileInfo();
					// Marker URL that the loop below recognises, copying the bundled asset instead
					// of downloading.
					assetFileInfo.fileUrl = "android_asset://";
					needProcessFileInfo.add(assetFileInfo);
					needProcessFileInfo.addAll(tmpList);
				} else {
					// 已经包含全量数据
					needProcessFileInfo.addAll(tmpList);
				}
			}
		} else {
			// 调用SyncOrgUser_server
			SyncOrgUserResponse resp = SyncOrgUser_server(clientDataVersion);
			if (resp.retCode != 0) {
				Log.error(TAG, "SyncOrgUserResponse failed:" + resp.retCode);
				isSyncing=false;
				return;
			} else {
				OrgUserFileInfo[] orgFileInfoList = resp.orgFileInfoList;
				for (OrgUserFileInfo fileInfo : orgFileInfoList) {
					needProcessFileInfo.add(fileInfo);
				}
			}
		}

		// 下载需要更新的用户数据
		String tmpDir = TMP_DIR;
		FileUtil.checkAndCreateDirs(tmpDir);

		// Files are applied in list order, and the version is saved after each one. If a later
		// file fails, the sync stops and the next run resumes from the last file that succeeded.
		for (OrgUserFileInfo fileInfo : needProcessFileInfo) {
			try {
				// 处理前先情况tmp dir
				FileUtil.cleanDir(tmpDir);

				final String dataFilepath = tmpDir + "/kk_contacts_src.zip";
				Log.error(TAG, "download data from :" + fileInfo.fileUrl);
				if (fileInfo.fileUrl.equals("android_asset://")) {
					// copy app assets 用户通讯录数据
					try {
						FileUtil.copyAssetFile(context, "data/contacts_data.zip", dataFilepath);
					} catch (Exception e) {
						Log.error(TAG, "copyAssetFile failed.", e);
						isSyncing=false;
						return;
					}
				} else {
					//网络下载请求
					int downloadRetCode = TransferPrivateHelper.downloadWebRes(fileInfo.fileUrl, dataFilepath);
					if(downloadRetCode!=0){
						Log.error(TAG, "download failed:"+downloadRetCode);
						isSyncing=false;
						return;
					}
				}

				// 解密
				final String decryptFilepath = tmpDir + "kk_contacts.zip";
				// Key and IV come from global config; the decrypted zip is written into the same
				// scratch directory it is then unzipped into.
				this.decryptDataFile(dataFilepath, decryptFilepath);

				// 解压
				ZipTools.UnZipFolder(decryptFilepath, tmpDir);

				// 读取desc.json数据
				final DescJSON desc = parseDescJSON(tmpDir + "/desc.json");
				Log.error(TAG, "DescJSON:" + desc.type + "," + desc.maxTime);
				Log.error(TAG, "user:" + desc.numOfUser + ",dept:" + desc.numOfDept + ",relation:" + desc.numOfRel);
				// 1:全量数据 2:增量数据
				if (desc.type != 1 && desc.type != 2) {
					Log.error(TAG, "Unknowded type,ignore this data.");
					continue;
				}
				boolean isFullData = desc.type == 1;

				// 解析部门数据
				if (desc.numOfDept > 0) {
					List<Integer> addDeptList = new ArrayList<Integer>();
					List<Integer> modDeptList = new ArrayList<Integer>();
					List<Integer> delDeptList = new ArrayList<Integer>();
					parseAndSaveDeptData(tmpDir + "depts.json", isFullData, addDeptList, modDeptList, delDeptList);
					//更新组织全路径
					genDeptPath(isFullData, addDeptList, delDeptList, modDeptList);
				}

				// 解析user数据
				if (desc.numOfUser > 0) {
					// People are loaded before relations because the relation pass writes
					// department_id into person rows.
					parseAndSaveUserData(tmpDir + "users.json", isFullData);
				}
				// 解析relation数据
				if (desc.numOfRel > 0) {
					parseAndSaveRelationData(tmpDir + "relations.json", isFullData);
				}
				
				//更新数据源版本号
				ContactDAO.updateContactDataVersion(desc.maxTime);
			} catch (Exception e) {
				// Any exception in a package aborts the whole sync, including the packages after
				// it.
				Log.error(TAG, "", e);
				isSyncing=false;
				return;
			}

		}
		isSyncing=false;
		Log.error(TAG, "ContactSyncHelper.doSync()......end");
		
	}

	/**
	 * 获取安装包内携带的通讯录数据版本号
	 * */
	private long getAppPackageContactDataVersion(Context context) {
		long version = 0;

		String tmpDir = TMP_DIR;
		FileUtil.checkAndCreateDirs(tmpDir);
		
		// The client build code is used as the cache key, so a new build re-reads its own bundled
		// data.
		String currClientVer=ClientUpdateModule.getInstance().getCurrentVersion().code;
		
		String verFile=CONTACT_DATA_DIR+"ver.dat";
		File verFileHandle = new File(verFile);
		// ver.dat holds "<clientVersion>_<maxTime>". For example, with current version "3.2.1",
		// the content "3.2.1_1500" is cut after index 6 and yields 1500.
		if(verFileHandle.exists()){
			try {
				String verString=new String(FileUtil.readFileContent(verFile),"utf-8");
				if(!TextUtils.isEmpty(verString)&&verString.startsWith(currClientVer)){
					version=Long.parseLong(verString.substring(currClientVer.length()+1));
					return version;
				}
			} catch (Exception e) {
				// If the cached file cannot be read or parsed, the bundled zip is extracted again
				// below.
				Log.error(TAG, "", e);
			}
		}
		
		// The whole bundled package is copied, decrypted and unzipped only to read maxTime from
		// desc.json; any failure leaves the version at 0.
		try {
			// 处理前先情况tmp dir
			FileUtil.cleanDir(tmpDir);

			final String dataFilepath = tmpDir + "/kk_contacts_src.zip";

			// copy app assets 用户通讯录数据
			FileUtil.copyAssetFile(context, "data/contacts_data.zip", dataFilepath);

			// 解密
			final String decryptFilepath = tmpDir + "kk_contacts.zip";
			decryptDataFile(dataFilepath, decryptFilepath);

			// 解压
			ZipTools.UnZipFolder(decryptFilepath, tmpDir);

			// 读取desc.json数据
			final DescJSON desc = parseDescJSON(tmpDir + "/desc.json");

			version = desc.maxTime;

		} catch (Exception e) {
			Log.error(TAG, "", e);
		}

		try {
			// The result is written even when it is 0, so later calls for the same client build
			// return 0 from the cache without extracting again.
			String verString=currClientVer+"_"+version;
			File verF = new File(verFile);
			if(verF.exists()){
				verF.delete();
			}
	        byte[] bytes = verString.getBytes("utf-8");
	        FileUtil.saveFileContent(verFile, bytes);
		} catch (Exception e) {
			Log.error(TAG, "", e);
		}
		
		
		return version;
	}

	/**
	 * 同步服务器通讯录数据
	 * 
	 * @param dataVersion
	 * @return retCode: 0:成功 -1:无法获取代理 -3:调用异常
	 * */
	private SyncOrgUserResponse SyncOrgUser_server(long dataVersion) {
		Log.error(TAG, "SyncOrgUser_server(" + dataVersion + ")");
		// This default object is returned with retCode -1 when no proxy is available.
		SyncOrgUserResponse rsp = new SyncOrgUserResponse();

		// Looks up the department service proxy under this identity string.
		DepartmentManagerPrx deptPrx = (DepartmentManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy(
				"KK.DepartmentManager.ID");
		if (deptPrx == null) {
			Log.error(TAG, "deptPrx==null when syncDepartmentMember()..");
			rsp.retCode = -1;
			return rsp;
		}

		try {
			SyncOrgUserRequest req = new SyncOrgUserRequest();
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			// The caller's data version is sent as lastUpdate.
			req.lastUpdate = dataVersion;
			
			SyncOrgUserResponseHolder respHolder=new SyncOrgUserResponseHolder();
			// The reply is delivered through the holder's value field, not as a return value.
			deptPrx.syncOrgUser(req, respHolder);
			
			rsp = respHolder.value;

		} catch (Exception e) {
			Log.error(TAG, "", e);
			// An exception comes before the holder's value is taken, so the default object is
			// returned with retCode -3.
			rsp.retCode = -3;
		}

		return rsp;
	}

	// 生成部门path
	private void genDeptPath(boolean isFullData, List<Integer> addDeptList, List<Integer> modDeptList,
			List<Integer> delDeptList) {
		
		Log.error(TAG, "genDeptPath()");
		long startTime = System.currentTimeMillis();
		Map<Integer,DeptInfo> cacheDeptMap=new HashMap<Integer,DeptInfo>();
		
		List<DeptInfo> deptList = new ArrayList<DeptInfo>();

		// After a full load every path is stale, so the walk starts from the root departments
		// (parent 0) and recurses down.
		if (isFullData) {
			// 直接扫描parent=0的部门即可
			deptList = ContactDAO.getDeptInfoByParentId(0);
		} else {
			// 如果有删除或者修改部门，则需要从root开始遍历所有部门
			if ((delDeptList.size() > 0) || (modDeptList.size() > 0)) {
				deptList = ContactDAO.getDeptInfoByParentId(0);
			} else {
				// 只需处理新增的部门
				for (int deptID : addDeptList) {
					DeptInfo deptInfo = ContactDAO.getDeptInfoById(deptID);
					if (deptInfo != null) {
						deptList.add(deptInfo);
					}
				}
			}
		}

		SQLiteDatabase database = DBHelper.getInstance().getDB("portalcommon");
		SQLiteStatement state_update = database
				.compileStatement("update department set path=?,parent_org_count=? where did=?");
		
		// Bundles the database, the prepared update and a write counter, so the recursion can
		// commit in batches.
		RecursiveDBHelper db=new RecursiveDBHelper();
		db.db=database;
		db.state=state_update;
		db.count=0;
		
		db.db.beginTransaction();
		
		try {
			for (DeptInfo dept : deptList) {
				genOneDeptPath(dept,cacheDeptMap,db);
			}
		
			// Commits the last partial batch. If an exception occurs, finally ends the transaction
			// without marking it successful, so only that batch is rolled back and earlier batches
			// stay committed.
			if(db.db.inTransaction()){
				db.db.setTransactionSuccessful();
				db.db.endTransaction();
			}
		} finally {
			if(db.db.inTransaction()){
				db.db.endTransaction();
			}
			state_update.close();
		}
		
		long endTime = System.currentTimeMillis();
		Log.error(TAG, "genDeptPath end.Time spent:" + (endTime - startTime));
	}
	
	/**
	 * 生成一个组织结构的全路径，并递归生成其子节点的全路径
	 * @param dept 指定级
	 * @param cacheDeptMap 所有上级节点
	 * @param db 更新组织的语句及事务信息
	 */
	private void genOneDeptPath(DeptInfo dept,Map<Integer,DeptInfo> cacheDeptMap,RecursiveDBHelper db) {
		
		// Defaults for a root department: path "." and count 0. Root 5 therefore gets ".5." with
		// parentOrgCount 0.
		String parentPath=DEPT_PATH_SPLIT;
		int parentOrgCount=0;
		
		int parentID=dept.parentID;
		DeptInfo parentDept=null;
		
		if(parentID!=0){
			// The parent is looked up first in the cache this walk fills, then in the database.
			parentDept=cacheDeptMap.get(parentID);
			if(parentDept==null){
				parentDept=ContactDAO.getDeptInfoById(parentID);
				if(parentDept==null){
					Log.error(TAG, "found a dept["+dept.departmentID+","+dept.departmentName+","+dept.parentID+"] without parent dept.");
					return;//未找到上级组织
				}
				// A parent stored without a path has not been processed yet. This department is
				// skipped, and the parent's own recursion reaches it later and gives it a path.
				if(TextUtils.isEmpty(parentDept.deptPath)){
					return; //上级未被更新Path
				}
				cacheDeptMap.put(parentID, parentDept);
			}
			
			parentPath=parentDept.deptPath;
			// The count adds 1 when this department's own deptType is 2. For example, a parent
			// with count 1 and a child of type 2 gives the child 2.
			parentOrgCount=parentDept.parentOrgCount+((dept.deptType==2)?1:0);
		}
		
		dept.deptPath=parentPath+dept.departmentID+DEPT_PATH_SPLIT;
		dept.parentOrgCount=parentOrgCount;
		
		db.state.bindString(1, dept.deptPath);
		db.state.bindLong(2, dept.parentOrgCount);
		db.state.bindLong(3, dept.departmentID);
		db.state.execute();
		db.count++;
		
		// The check runs after the increment, so a batch is committed each time the counter
		// reaches 1001 writes, and a new transaction is opened at once.
		if(db.count>DB_TRANSACTION_SIZE){
			db.db.setTransactionSuccessful();
			db.db.endTransaction();
			db.count=0;		
			db.db.beginTransaction();
		}
		
		//存入cache
		cacheDeptMap.put(dept.departmentID, dept);
		
		//生成子节点path
		List<DeptInfo> childDeptList = ContactDAO.getDeptInfoByParentId(dept.departmentID);
		for(DeptInfo childDept:childDeptList){
			genOneDeptPath(childDept, cacheDeptMap, db);
		}
		
	}

	/**
	 * 解析部门数据
	 * 
	 * @param jsonfile
	 *            部门json文件
	 * @param isFullData
	 *            是否为全量数据
	 * @param addDeptList
	 *            新增部门ID列表
	 * @param modDeptList
	 *            修改的部门ID列表
	 * @param delDeptList
	 *            删除的部门ID列表
	 * @return 第一个参数:成功的记录数 第二个参数:失败的记录数
	 * */
	private int[] parseAndSaveDeptData(String jsonfile, boolean isFullData, List<Integer> addDeptList,
			List<Integer> modDeptList, List<Integer> delDeptList) throws Exception {

		Log.error(TAG, "parseAndSaveDeptData()");
		long startTime = System.currentTimeMillis();

		int succ = 0;
		int fail = 0;

		BufferedReader br = null;

		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");

		SQLiteStatement state_insert = db
				.compileStatement("insert into department(name,ename,parent_id,sort_id,type,real_id,child_inherit,s_last_update,member_count,category_id,address,detp_type,level,did) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		SQLiteStatement state_update = db
				.compileStatement("update department set name=?,ename=?,parent_id=?,sort_id=?,type=?,real_id=?,child_inherit=?,s_last_update=?,member_count=?,category_id=?,address=?,detp_type=?,level=? where did=?");
		SQLiteStatement state_select = db
				.compileStatement("select (count(*)+sum(parent_id)) from department where did=?");
		SQLiteStatement state_delete = db.compileStatement("delete from department where did=?");

		// 全量数据先删除
		if (isFullData) {
			SQLiteStatement state_clear = db.compileStatement("delete from department");
			state_clear.execute();
			state_clear.close();
		}

		db.beginTransaction();

		try {
			int count = 0;
			br = new BufferedReader(new FileReader(new File(jsonfile)));
			// Each line of the file is one JSON object for one department.
			while (true) {
				String line = br.readLine();
				if (line == null) {
					break;
				}
				count++;
				try {
					DeptJSON data = new DeptJSON();

					Map<String, Object> parsed = JSONParser.parse(line);
					// A missing integer key fails when it is unboxed. The line is counted as
					// failed, and loading continues with the next line.
					data.id = (Integer) parsed.get("id");
					data.name = (String) parsed.get("name");
					data.name_en = (String) parsed.get("name_en");
					data.parent_id = (Integer) parsed.get("parent_id");
					data.sort = (Integer) parsed.get("sort");
					data.valid = (Integer) parsed.get("valid");
					data.flag = (Integer) parsed.get("flag");
					data.real_id = (Integer) parsed.get("real_id");
					data.update = (Integer) parsed.get("update");
					data.count = (Integer) parsed.get("count");
					data.cate_id = (String) parsed.get("cate_id");
					data.address = (String) parsed.get("address");
					data.org_type = (Integer) parsed.get("org_type");
					data.dept_level = (Integer) parsed.get("dept_level");

					// valid 0 deletes the row, valid 1 inserts or updates it, and any other value
					// counts as a failure.
					if (data.valid == 0) {
						// 无效记录
						state_delete.bindLong(1, data.id);
						state_delete.execute();
						if (!isFullData) {
							delDeptList.add(data.id);
						}
						succ++;
					} else if (data.valid == 1) {
						// 有效记录，存入
						int oldParentID = -1;
						state_select.bindLong(1, data.id);
						SQLiteStatement state = null;
						// In a full load the table was just emptied, so rows are inserted without
						// checking whether they exist.
						if (isFullData) {
							state = state_insert;
						} else {
							// 存在时结果为1+原parent_id
							long existingSum = state_select.simpleQueryForLong();
							if (existingSum > 0) {
								state = state_update;
								// Recovers the stored parent_id from the 1 + parent_id sum.
								oldParentID = (int) (existingSum - 1);
							} else {
								state = state_insert;
							}
						}

						state.bindString(1, data.name);
						state.bindString(2, data.name_en);
						state.bindLong(3, (long) data.parent_id);
						state.bindLong(4, (long) data.sort);
						// The type column stores flag plus 1.
						state.bindLong(5, data.flag + 1);
						state.bindLong(6, (long) data.real_id);
						state.bindLong(7, 1);
						state.bindLong(8, (long) data.update);
						state.bindLong(9, (long) data.count);
						state.bindString(10, data.cate_id);
						state.bindString(11, data.address);
						state.bindLong(12, data.org_type);
						state.bindLong(13, (long) data.dept_level);
						state.bindLong(14, data.id);
						state.execute();

						// An update goes into the modified list only when the parent changed;
						// other field changes do not trigger a rebuild of the whole tree.
						if (state == state_update) {
							if (oldParentID != data.parent_id) {
								if (!isFullData) {
									modDeptList.add(data.id);
								}
							}
						} else if (state == state_insert) {
							if (!isFullData) {
								addDeptList.add(data.id);
							}
						}
						
						succ++;
					} else {
						fail++;
						Log.error(TAG, "failed[unknown state]:" + line);
					}
				} catch (Exception e) {
					fail++;
					Log.error(TAG, "failed[parseAndSave error.]:" + line);
					Log.error(TAG, "", e);
				}

				// The counter counts lines read, including failed ones, so a commit happens every
				// 1000 lines.
				if (count >= DB_TRANSACTION_SIZE) {
					db.setTransactionSuccessful();
					db.endTransaction();

					count = 0;
					db.beginTransaction();
				}
			}

			//提交事务
			if(db.inTransaction()){
				db.setTransactionSuccessful();
				db.endTransaction();
			}
			
		} finally {
			IOUtil.closeReader(br);

			state_insert.close();
			state_update.close();
			state_select.close();
			state_delete.close();
		}

		long endTime = System.currentTimeMillis();

		Log.error(TAG, "parseAndSaveDeptData end.succ:" + succ + ",fail:" + fail + ".Time spent:"
				+ (endTime - startTime));

		return new int[] { succ, fail };
	}

	/**
	 * 解析用户数据
	 * 
	 * @param jsonfile
	 *            用户json文件
	 * @param isFullData
	 *            是否为全量数据
	 * @return 第一个参数:成功的记录数 第二个参数:失败的记录数
	 * */
	private int[] parseAndSaveUserData(String jsonfile, boolean isFullData) throws Exception {
		Log.error(TAG, "parseAndSaveUserData()");
		long startTime = System.currentTimeMillis();

		int succ = 0;
		int fail = 0;

		BufferedReader br = null;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");

		SQLiteStatement state_insert = db
				.compileStatement("insert into person(name,ename,login_name,user_state,full_spell,short_spell,signature,email,phone,telephone,short_no,sex,position,user_level,s_last_update,region,positionEn,positionDesc,job_number,alias_name,pid,department_id) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0)");
		SQLiteStatement state_update = db
				.compileStatement("update person set name=?,ename=?,login_name=?,user_state=?,full_spell=?,short_spell=?,signature=?,email=?,phone=?,telephone=?,short_no=?,sex=?,position=?,user_level=?,s_last_update=?,region=?,positionEn=?,positionDesc=?,job_number=?,alias_name=? where pid=?");
		SQLiteStatement state_select = db.compileStatement("select count(*) from person where pid=?");
		SQLiteStatement state_insert2 = db
				.compileStatement("insert into person_icon(s_last_update,icon_url,pid) values(?,?,?)");
		SQLiteStatement state_update2 = db
				.compileStatement("update person_icon set s_last_update=?,icon_url=? where pid=?");
		SQLiteStatement state_select2 = db.compileStatement("select count(*) from person_icon where pid=?");

		// 全量数据先删除
		if (isFullData) {
			SQLiteStatement state_clear = db.compileStatement("delete from person");
			state_clear.execute();
			state_clear.close();
		}

		db.beginTransaction();

		try {
			int count = 0;
			br = new BufferedReader(new FileReader(new File(jsonfile)));
			while (true) {
				String line = br.readLine();
				if (line == null) {
					break;
				}
				count++;

				try {
					UserJSON data = new UserJSON();

					Map<String, Object> parsed = JSONParser.parse(line);

					data.id = (Integer) parsed.get("id");
					data.name = (String) parsed.get("name");
					data.name_en = (String) parsed.get("name_en");
					data.login_name = (String) parsed.get("login_name");
					data.state = (Integer) parsed.get("state");
					data.f_spell = (String) parsed.get("f_spell");
					data.s_spell = (String) parsed.get("s_spell");
					data.sig = (String) parsed.get("sig");
					data.email = (String) parsed.get("email");
					data.phone = (String) parsed.get("phone");
					data.tel = (String) parsed.get("tel");
					data.s_no = (String) parsed.get("s_no");
					data.sex = (String) parsed.get("sex");
					data.pos = (String) parsed.get("pos");
					data.level = (Integer) parsed.get("level");
					data.icon = (String) parsed.get("icon");
					data.update = (Integer) parsed.get("update");

					data.region = (String) parsed.get("region");
					data.position_en = (String) parsed.get("position_en");
					data.position_desc = (String) parsed.get("position_desc");
					data.job_number = (String) parsed.get("job_number");
					data.alias_name = (String) parsed.get("alias_name");

					// State 1 is stored as the Valid ordinal and state 0 as the InValid ordinal;
					// any other state counts as a failure.
					if (data.state == 0 || data.state == 1) {
						// 存入
						state_select.bindLong(1, data.id);

						SQLiteStatement state = null;
						if (isFullData) {
							state = state_insert;
						} else {
							long existingSum = state_select.simpleQueryForLong();
							if (existingSum > 0) {
								state = state_update;
							} else {
								state = state_insert;
							}
						}

						state.bindString(1, data.name);
						state.bindString(2, data.name_en);
						state.bindString(3, data.login_name);
						state.bindLong(4, data.state == 1 ? EState.Valid.ordinal() : EState.InValid.ordinal());
						state.bindString(5, data.f_spell);
						state.bindString(6, data.s_spell);
						state.bindString(7, data.sig);
						state.bindString(8, data.email);
						state.bindString(9, data.phone);
						state.bindString(10, data.tel);
						state.bindString(11, data.s_no);
						// "M" maps to Male and "F" to Female; anything else, including a missing
						// value, maps to UnKnown. The stored value is the ordinal plus 1.
						EUserSex sex = EUserSex.UnKnown;
						if ("M".equals(data.sex)) {
							sex = EUserSex.Male;
						} else if ("F".equals(data.sex)) {
							sex = EUserSex.Female;
						}
						state.bindLong(12, sex.ordinal() + 1);
						state.bindString(13, data.pos);
						state.bindLong(14, (long) data.level);
						state.bindLong(15, data.update);

						state.bindString(16, data.region);
						state.bindString(17, data.position_en);
						state.bindString(18, data.position_desc);
						state.bindString(19, data.job_number);
						state.bindString(20, data.alias_name);
						state.bindLong(21, data.id);

						state.execute();

						// 头像信息
						state_select2.bindLong(1, data.id);
						SQLiteStatement state2 = null;
						if (state_select2.simpleQueryForLong() > 0) {
							state2 = state_update2;
						} else {
							state2 = state_insert2;
						}
						state2.bindLong(1, data.update);
						state2.bindString(2, data.icon);
						state2.bindLong(3, data.id);
						state2.execute();

						succ++;
					} else {
						fail++;
						Log.error(TAG, "failed[unknown state]:" + line);
					}
				} catch (Exception e) {
					fail++;
					Log.error(TAG, "failed[parseAndSave error.]:" + line);
					Log.error(TAG, "", e);
				}

				// As with departments, a commit happens every 1000 lines whatever each line's
				// outcome was.
				if (count >= DB_TRANSACTION_SIZE) {
					db.setTransactionSuccessful();
					db.endTransaction();

					count = 0;
					db.beginTransaction();
				}

			}
			
			//提交事务
			if(db.inTransaction()){
				db.setTransactionSuccessful();
				db.endTransaction();
			}
		} finally {
			IOUtil.closeReader(br);

			state_insert.close();
			state_update.close();
			state_select.close();
			state_insert2.close();
			state_update2.close();
			state_select2.close();
		}

		long endTime = System.currentTimeMillis();

		Log.error(TAG, "parseAndSaveUserData end.succ:" + succ + ",fail:" + fail + ".Time spent:"
				+ (endTime - startTime));

		return new int[] { succ, fail };
	}

	/**
	 * 解析部门与用户之间的关系数据
	 * 
	 * @param jsonfile
	 *            关系json文件
	 * @param isFullData
	 *            是否为全量数据
	 * @return 第一个参数:成功的记录数 第二个参数:失败的记录数
	 * */
	private int[] parseAndSaveRelationData(String jsonfile, boolean isFullData) throws Exception {
		Log.error(TAG, "parseAndSaveRelationData()");
		long startTime = System.currentTimeMillis();

		int succ = 0;
		int fail = 0;

		BufferedReader br = null;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");

		// One statement handles both new and existing links, so no existence query is needed.
		SQLiteStatement state_save = db
				.compileStatement("replace into department_member2(sort_id,is_default,last_time,member_id,did) values(?,?,?,?,?)");
		SQLiteStatement state_update_user_dept = db.compileStatement("update person set department_id=? where pid=?");
		SQLiteStatement state_delete = db
				.compileStatement("delete from department_member2 where member_id=? and did=?");

		// 全量数据先删除
		if (isFullData) {
			// Only a full load empties the link table.
			SQLiteStatement state_clear = db.compileStatement("delete from department_member2");
			state_clear.execute();
			state_clear.close();
		}

		db.beginTransaction();

		try {
			int count = 0;

			br = new BufferedReader(new FileReader(new File(jsonfile)));
			while (true) {
				String line = br.readLine();
				if (line == null) {
					break;
				}
				count++;

				try {
					RelationJSON data = new RelationJSON();

					Map<String, Object> parsed = JSONParser.parse(line);
					data.user_id = (Integer) parsed.get("user_id");
					data.dept_id = (Integer) parsed.get("dept_id");
					data.state = (Integer) parsed.get("state");
					data.sort = (Integer) parsed.get("sort");
					data.def = (Boolean) parsed.get("def");
					data.update = (Integer) parsed.get("update");

					// State 0 removes the link for this user and department pair, state 1 saves
					// it, and any other value counts as a failure.
					if (data.state == 0) {
						// 无效记录
						state_delete.bindLong(1, data.user_id);
						state_delete.bindLong(2, data.dept_id);
						state_delete.execute();
						succ++;
					} else if (data.state == 1) {
						// 有效记录，存入
						state_save.bindLong(1, data.sort);
						// is_default stores 1 for the default department and 2 otherwise.
						state_save.bindLong(2, data.def ? 1 : 2);
						state_save.bindLong(3, data.update);
						state_save.bindLong(4, data.user_id);
						state_save.bindLong(5, data.dept_id);
						state_save.execute();

						// A default link also copies the department id into the person row, which
						// the user pass inserted with 0.
						if(data.def){
							state_update_user_dept.bindLong(1, data.dept_id);
							state_update_user_dept.bindLong(2, data.user_id);
							state_update_user_dept.execute();
						}
						succ++;
					} else {
						fail++;
						Log.error(TAG, "failed[unknown state]:" + line);
					}
				} catch (Exception e) {
					fail++;
					Log.error(TAG, "failed[parseAndSave error.]:" + line);
					Log.error(TAG, "", e);
				}

				// Commits every 1000 lines, the same way as the other two loaders.
				if (count >= DB_TRANSACTION_SIZE) {
					db.setTransactionSuccessful();
					db.endTransaction();

					count = 0;
					db.beginTransaction();
				}

			}

			//提交事务
			if(db.inTransaction()){
				db.setTransactionSuccessful();
				db.endTransaction();
			}
		} finally {
			IOUtil.closeReader(br);

			state_save.close();
			state_update_user_dept.close();
			state_delete.close();
		}

		long endTime = System.currentTimeMillis();

		Log.error(TAG, "parseAndSaveRelationData end.succ:" + succ + ",fail:" + fail + ".Time spent:"
				+ (endTime - startTime));

		return new int[] { succ, fail };
	}

	/**
	 * 获取通讯录数据 1.解密
	 * */
	private void decryptDataFile(String dataFilepath, String targetFilepath) throws Exception {
		// Both values come from global config; the whole file is held in memory while it is
		// decrypted.
		String key = ConfigManager.getInstance().getGlobalConfig("kk_config_org_user_file_key");
		String iv = ConfigManager.getInstance().getGlobalConfig("kk_config_org_user_file_key_iv");

		byte[] data = FileUtil.readFileContent(dataFilepath);
		byte[] dataDecrypt = AES.decrypt256CBC(key, iv, data);
		FileUtil.saveFileContent(targetFilepath, dataDecrypt);
	}

	/**
	 * 解析通讯录描述文件
	 * */
	private DescJSON parseDescJSON(String jsonfile) throws Exception {
		DescJSON data = new DescJSON();

		byte[] jsonBytes = FileUtil.readFileContent(jsonfile);
		String json = new String(jsonBytes, "utf-8");

		Map<String, Object> parsed = JSONParser.parse(json);

		// A missing key fails on unboxing, and the exception reaches doSync, which stops the sync.
		data.type = (Integer) parsed.get("type");
		data.minTime = (Integer) parsed.get("minTime");
		data.maxTime = (Integer) parsed.get("maxTime");
		data.numOfDept = (Integer) parsed.get("numOfDept");
		data.numOfUser = (Integer) parsed.get("numOfUser");
		data.numOfRel = (Integer) parsed.get("numOfRel");

		return data;
	}

	/**
	 * Contents of desc.json: type 1 means a full load and 2 an incremental one, maxTime becomes
	 * the stored version, and each num field must be above 0 for its file to be parsed.
	 */
	public static class DescJSON {
		public int type;
		public int minTime;
		public int maxTime;
		public int numOfDept;
		public int numOfUser;
		public int numOfRel;
	}

	/**
	 * One line of depts.json; the field names match the JSON keys.
	 */
	public static class DeptJSON {
		public int id;
		public String name;
		public String name_en;
		public int parent_id;
		public int sort;
		public int valid;
		public int flag;
		public int real_id;
		public int update;
		public int count;
		public String cate_id;
		public String address;
		public int org_type;
		public int dept_level;
	}

	/**
	 * One line of users.json; state and sex are converted to enum ordinals when stored.
	 */
	public static class UserJSON {
		public int id;
		public String name;
		public String name_en;
		public String login_name;
		public int state;
		public String f_spell;
		public String s_spell;
		public String sig;
		public String email;
		public String phone;
		public String tel;
		public String s_no;
		public String sex;
		public String pos;
		public int level;
		public String icon;
		public int update;
		public String region;
		public String position_en;
		public String position_desc;
		public String job_number;
		public String alias_name;
	}

	/**
	 * One line of relations.json, linking a user to a department; def marks the default
	 * department.
	 */
	public static class RelationJSON {
		public int user_id;
		public int dept_id;
		public int state;
		public int sort;
		public boolean def;
		public int update;
	}
	
	/**
	 * State shared through the recursion of genOneDeptPath: the open database, the path update
	 * statement, and the number of writes since the last commit.
	 */
	public static class RecursiveDBHelper{
		public SQLiteDatabase db;
		public SQLiteStatement state;
		public int count;
	}
	
	
}
