/*
 * Keeps the device's stored identity and corporate settings, and calls the server's device service
 * to register the device, bind users and report push tokens. The single instance, created when the
 * class loads, needs init(Context) before use: init sets up the storage and device-info helpers,
 * loads the stored device ID into deviceID and keeps the Context for later file, telephony and
 * push calls. Each registration call gets a DeviceManagerPrx, builds a request from DeviceInfo and
 * the stored corp ID, and on retCode 0 stores the new device ID, certificate and private key, then
 * broadcasts the authed state. The deviceStatus field records resets and data clears, so
 * isDeviceAuthed reports them before it looks at the stored ID or keys.
 */
package com.lorretec.easymi.engine.modal.device;

import Ice.ObjectPrx;

import KK.ActiveCodeSendMode;
import KK.ApplyActiveCodeRequest;
import KK.ApplyActiveCodeResponse;
import KK.ApplyActiveCodeResponseHolder;
import KK.BindDevice2UserRequest;
import KK.BindDevice2UserResponse;
import KK.BindDevice2UserResponseHolder;
import KK.DeviceManagerPrx;
import KK.EAuthType;
import KK.EDeviceType;
import KK.EOSPlatform;
import KK.ExpRegisterDeviceRequest;
import KK.ExpRegisterDeviceResponse;
import KK.ExpRegisterDeviceResponseHolder;
import KK.GetDeviceBindUsersRequest;
import KK.GetDeviceBindUsersResponse;
import KK.GetDeviceBindUsersResponseHolder;
import KK.RegisterDeviceAndBindRequest;
import KK.RegisterDeviceAndBindResponse;
import KK.RegisterDeviceAndBindResponseHolder;
import KK.RegisterDeviceRequest;
import KK.RegisterDeviceResponse;
import KK.RegisterDeviceResponseHolder;
import KK.SetApnsTokenRequest;
import KK.SetApnsTokenResponse;
import KK.SetApnsTokenResponseHolder;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.device.ApplyActiveCodeResponseInfo;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.communicator.ServerCallback;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.safe.SafeTool;
import com.lorretec.easymi.engine.thirdpartpush.AbstractPushControler;
import com.lorretec.easymi.engine.thirdpartpush.PushControlerFactory;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.io.File;
import java.io.IOException;

/**
 * 类描述: 设备管理类，提供设备相关业务接口，包括设备鉴权，信息保存查询，设备密钥管理，第三方推送管理等。
 */
public class DeviceManager implements DeviceManagerInterface, ServerCallback.DeviceServerCallback {

	/**
	 * Log tag for every message written by this class.
	 */
	public static final String TAG = "Engine.Device";

	/**
	 * Set only by init and null until then; cleanAllUserData, the IMEI branch of requestDeviceAuth
	 * and the push register and unregister calls all depend on it.
	 */
	private Context context;
	/**
	 * In-memory copy of the stored device ID. init loads it, each successful registration replaces
	 * it, cleanDeviceData sets it to 0, and registerPushToken sends it.
	 */
	private int deviceID;
	/**
	 * DEVICE_AUTHED here means no override is active, and isDeviceAuthed returns any other value
	 * at once. deviceDataClear sets DEVICE_RESETED, the data-clear methods set
	 * DEVICE_DATA_CLEARED, and notifyDeviceCertExpired leaves it at DEVICE_AUTHED.
	 */
	private DeviceManagerInterface.DeviceAuthedFlag deviceStatus = DeviceAuthedFlag.DEVICE_AUTHED;

	/**
	 * Created when the class loads, so getInstance never returns null, but the fields stay empty
	 * until init runs.
	 */
	private static DeviceManager instance = new DeviceManager();

	private DeviceManager() {

	}

	public static DeviceManager getInstance() {
		return instance;
	}

	/**
	 * The helpers are initialised before getDeviceId so that the stored ID can be read in the same
	 * call.
	 */
	public void init(Context context) {
		DeviceDAO.init(context);
		DeviceInfo.init(context);

		this.context = context;

		deviceID = DeviceDAO.getDeviceId();
	}

	public int getDeviceID() {
		return deviceID;
	}

	public String getCorpCode() {
		return DeviceDAO.getCorpCode();
	}
	public void saveCorpCode(String corpCode) {
		DeviceDAO.saveCorpCode(corpCode);
	}

	/**
	 * With Chinese selected, the stored name is returned. Otherwise the English name is returned
	 * unless TextUtils.isEmpty treats it as empty (null or ""), in which case the stored name is
	 * used instead.
	 */
	public String getCorpName() {
		return LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.zh_cn ? DeviceDAO.getCorpName() : (TextUtils.isEmpty(DeviceDAO.getCorpNameEn()) ? DeviceDAO.getCorpName() : DeviceDAO.getCorpNameEn());
	}

	public void saveCorpName(String info) {
		DeviceDAO.saveCorpName(info);
	}

	public void saveCorpNameEn(String info) {
		DeviceDAO.saveCorpNameEn(info);
	}


	/**
	 * The fixed file under ROOTDIR is overwritten. The icon-change broadcast is sent only if the
	 * write succeeds; an IOException is logged and no broadcast follows.
	 */
	public void saveCorpLogo(byte[] data) {
		try {
			String path = Constants.ROOTDIR + "corp_logo.jpg";
			FileUtil.saveFileContent(path, data);
			BroadcastSender.getInstance().sendCorpIconChangeBC();

		} catch (IOException exp) {
			Log.error(TAG, "", exp);
		}
	}

	/**
	 * Returns null rather than a path when no logo has been saved, so callers must check for null.
	 */
	public String getCorpLogoFilepath() {
		String path = Constants.ROOTDIR + "corp_logo.jpg";
		if (!new File(path).exists()) {
			path = null;
		}

		return path;
	}

	public void saveCorpID(int corpID) {
		DeviceDAO.saveCorpID(corpID);
	}

	public int getCorpID() {
		return DeviceDAO.getCorpID();
	}

	public void saveCorpInfoLastUpdate(long lastUpdate) {
		DeviceDAO.saveCorpInfoLastUpdate(lastUpdate);
	}

	public long getCorpInfoLastUpdate() {
		return DeviceDAO.getCorpInfoLastUpdate();
	}

	public void saveCorpUrlLastUpdate(long lastUpdate) {
		DeviceDAO.saveCorpUrlLastUpdate(lastUpdate);
	}

	public long getCorpUrlLastUpdate() {
		return DeviceDAO.getCorpUrlLastUpdate();
	}

	public void saveCorpConfigLastUpdate(long lastUpdate) {
		DeviceDAO.saveCorpConfigLastUpdate(lastUpdate);
	}

	public long getCorpConfigLastUpdate() {
		return DeviceDAO.getCorpConfigLastUpdate();
	}

	public EAuthType getAuthMode() {
		return DeviceDAO.getAuthMode();
	}

	public void saveAuthMode(EAuthType authMode) {
		DeviceDAO.saveAuthMode(authMode);
	}

	public boolean getClearCookieWhenAppStart() {
		return DeviceDAO.getClearCookieWhenAppStart();
	}

	public void saveClearCookieWhenAppStart(boolean clearCookie) {
		DeviceDAO.saveClearCookieWhenAppStart(clearCookie);
	}

	/**
	 * saveIndexEndPoint stores the value encoded with the platform key, so it is decoded here.
	 * When nothing is stored, the built-in router endpoint is returned as is. If decoding throws,
	 * the stored string is returned undecoded.
	 */
	public String getIndexEndPoint() {
		String endPoint = DeviceDAO.getIndexEndPoint();
		if (endPoint == null)
			endPoint = "Glacier2-ssl.EasyMI/router:ssl -p 5100 -h gateway.example";
		else {
			try {
				endPoint = SafeTool.decodeDataWithPlatformKey(endPoint);
			} catch (Exception exp) {
				Log.error(TAG, "", exp);
			}
		}

		return endPoint;
	}
	/**
	 * Unlike the index endpoint, this has no default. If decoding throws, the stored value is
	 * returned as read.
	 */
	public String getServerEndPoint() {
		String endPoint = DeviceDAO.getServerEndPoint();
		try {
			endPoint = SafeTool.decodeDataWithPlatformKey(endPoint);
		} catch (Exception exp) {
			Log.error(TAG, "", exp);
		}

		return endPoint;
	}

	/**
	 * Encodes with the platform key so that getServerEndPoint can decode it. If encoding throws,
	 * the endpoint is stored as passed.
	 */
	public void saveServerEndPoint(String endPoint) {
		try {
			endPoint = SafeTool.encodeDataWithPlatformKey(endPoint);
		} catch (Exception exp) {
			Log.error(TAG, "", exp);
		}
		DeviceDAO.saveServerEndPoint(endPoint);
	}

	@Override
	public int requestDeviceAuth() {
		Log.debug(TAG, "requestDeviceAuth()");
		CommunicatorManager.RetCodeHolder rc = new CommunicatorManager.RetCodeHolder();
		DeviceManagerPrx proxy = (DeviceManagerPrx) CommunicatorManager.getInstance().getActiveIceProxy("KK.DeviceManager.ID", rc);
		if (proxy == null)
			return rc.retCode;

		// With this style the method returns 0 without registering, so no device ID, certificate
		// or key is saved.
		String authStyle = ConfigManager.getInstance().getGlobalConfig("kk_config_device_auth_style");
		Log.debug(TAG, "requestDeviceAuth()2" + authStyle);
		if ("YH".equals(authStyle)) {
			return 0;
		} else {
			try {
				RegisterDeviceRequest req = new RegisterDeviceRequest();
				// The permission is read up front but only matters on the IMEI branch below.
				boolean permissonResult = PermissonCheckModule.getInstance().hasPermisson("android.permission.READ_PHONE_STATE");

				String bindType = ConfigManager.getInstance().getGlobalConfig("kk_config_device_bind_mode");
				String deviceIdType = ConfigManager.getInstance().getGlobalConfig("kk_config_device_id_type_android");
				// The IMEI branch is taken when the bind mode is "3" or the ID type is "1". For
				// example, bindType null with deviceIdType "1" uses the IMEI, while bindType "2"
				// with deviceIdType "0" uses the MAC address.
				if ((bindType != null && "3".equals(bindType)) || "1".equals(deviceIdType)) {
					if (permissonResult == false) {
						return -8;
					}
					//通过IMEI来绑定
					TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
					String IMEI = telephonyManager.getDeviceId();
					if (IMEI == null || IMEI.length() <= 0) {
						return -7;
					}
					req.macAddr = IMEI;
				} else {
					req.macAddr = DeviceInfo.getMacAddr();
				}
				// Uses the corp ID stored by saveCorpID.
				req.corpID = DeviceManager.getInstance().getCorpID();
				req.clientVersion = DeviceInfo.getMosseVersion();
				req.devType = "phone".equals(DeviceInfo.getDevType()) ? EDeviceType.Phone : EDeviceType.Pad;
				req.osType = EOSPlatform.Android;
				req.osVersion = DeviceInfo.getOsVersion();
				req.pixel = DeviceInfo.getPixel();
				req.brandModle = DeviceInfo.getOsModel();
				req.deviceBrand = DeviceInfo.getManufatory();
				RegisterDeviceResponseHolder respHolder = new RegisterDeviceResponseHolder();
				proxy.registerDevice(req, respHolder);

				RegisterDeviceResponse resp = respHolder.value;
				Log.info(TAG, "RegisterDeviceResponse retCode:" + resp.retCode);
				// The device ID is saved to storage and to the field before the certificate and
				// key. If saving the certificate or key fails, the error is only logged: 0 is
				// still returned and the authed broadcast is still sent.
				if (resp.retCode == 0) {
					//保存设备编号,密钥,证书
					DeviceDAO.saveDeviceId(resp.deviceID);
					deviceID = resp.deviceID;

					try {
						if (Log.isDebugEnabled()) {
							Log.debug(TAG, "PrivateKey:" + resp.privateKey.length);
						}
						SafeTool.saveDeviceCert(resp.deviceCert);
						SafeTool.saveDevicePrivateKey(resp.privateKey);
					} catch (Exception exp) {
						Log.error(TAG, "save cert/key failed!!!", exp);
					}

					BroadcastSender.getInstance().sendDeviceSatateChangeBC(DeviceAuthedFlag.DEVICE_AUTHED);
				}

				// A non-zero server code is passed through unchanged; an exception while building
				// or sending the request falls through to -3.
				return resp.retCode;


			} catch (Exception exp) {
				Log.error(TAG, "requestDeviceAuth failed!", exp);
			}

			return -3;
		}
	}

	@Override
	public ApplyActiveCodeResponseInfo applyActiveCode(String staff) {
		Log.debug(TAG, "applyActiveCode staff员工号码:" + staff);
		ApplyActiveCodeResponseInfo appResponseInfo = new ApplyActiveCodeResponseInfo();
		CommunicatorManager.RetCodeHolder rc = new CommunicatorManager.RetCodeHolder();
		DeviceManagerPrx proxy = (DeviceManagerPrx) CommunicatorManager.getInstance().getActiveIceProxy("KK.DeviceManager.ID", rc);
		if (proxy == null){
			appResponseInfo.retCode = rc.retCode;
			return appResponseInfo;
		}

		try {
			ApplyActiveCodeRequest req = new ApplyActiveCodeRequest();
			req.macAddr = DeviceInfo.getMacAddr();
			req.corpID = DeviceManager.getInstance().getCorpID();
			req.staffNo = staff;

			ApplyActiveCodeResponseHolder respHolder = new ApplyActiveCodeResponseHolder();
			proxy.applyActiveCode(req, respHolder);

			ApplyActiveCodeResponse resp = respHolder.value;
			Log.debug(TAG, "applyActiveCode resp:" + resp.retCode);
			appResponseInfo.retCode = resp.retCode;
			// sendType is set only for the three known send modes; any other mode leaves the
			// bean's default.
			if (resp.retCode == 0) {
				if (resp.sendMode == ActiveCodeSendMode.SendThruEmail)
					appResponseInfo.sendType = ApplyActiveCodeResponseInfo.ActiveCodeSendType.SendThruEmail;
				else if (resp.sendMode == ActiveCodeSendMode.SendThruSms)
					appResponseInfo.sendType = ApplyActiveCodeResponseInfo.ActiveCodeSendType.SendThruSms;
				else if (resp.sendMode == ActiveCodeSendMode.SendThruSmsAndEmail)
					appResponseInfo.sendType = ApplyActiveCodeResponseInfo.ActiveCodeSendType.SendThruSmsAndEmail;

				appResponseInfo.sendAddr = resp.sendAddr;
				// Integer division turns the seconds into whole minutes despite the field name:
				// 300 gives 5, 90 gives 1, and 59 gives 0.
				appResponseInfo.validSecond = resp.validSecond/60;
			}

		} catch (Exception exp) {
			Log.error(TAG, "applyActiveCode failed!", exp);
			appResponseInfo.retCode = -3;
		}
		return appResponseInfo;
	}


	@Override
	public int requestDeviceExpAuth(String activeCode,String staff) {
		Log.debug(TAG, "requestDeviceExpAuth()" + activeCode+"staff:"+staff);
		CommunicatorManager.RetCodeHolder rc = new CommunicatorManager.RetCodeHolder();
		DeviceManagerPrx proxy = (DeviceManagerPrx) CommunicatorManager.getInstance().getActiveIceProxy("KK.DeviceManager.ID", rc);
		if (proxy == null)
			return rc.retCode;
		try {
			ExpRegisterDeviceRequest req = new ExpRegisterDeviceRequest();

			req.macAddr = DeviceInfo.getMacAddr();
			req.corpID = DeviceManager.getInstance().getCorpID();
			req.clientVersion = DeviceInfo.getMosseVersion();
			req.devType = "phone".equals(DeviceInfo.getDevType()) ? EDeviceType.Phone : EDeviceType.Pad;
			req.osType = EOSPlatform.Android;
			req.osVersion = DeviceInfo.getOsVersion();
			req.pixel = DeviceInfo.getPixel();
			req.brandModle = DeviceInfo.getOsModel();
			req.deviceBrand = DeviceInfo.getManufatory();
			req.activeCode = activeCode;
			req.staffNo = staff;

			ExpRegisterDeviceResponseHolder ExprespHolder = new ExpRegisterDeviceResponseHolder();

			proxy.expRegisterDevice(req, ExprespHolder);

			ExpRegisterDeviceResponse resp = ExprespHolder.value;
			Log.info(TAG, "ExpRegisterDeviceResponse retCode:" + resp.retCode);
			// Same success handling as requestDeviceAuth: store the ID, then the certificate and
			// key, then broadcast.
			if (resp.retCode == 0) {
				//保存设备编号,密钥,证书
				DeviceDAO.saveDeviceId(resp.deviceID);

				deviceID = resp.deviceID;

				try {
					if (Log.isDebugEnabled()) {
						Log.debug(TAG, "PrivateKey:" + resp.privateKey.length);
					}
					SafeTool.saveDeviceCert(resp.deviceCert);
					SafeTool.saveDevicePrivateKey(resp.privateKey);
				} catch (Exception exp) {
					Log.error(TAG, "save cert/key failed!!!", exp);
				}

				BroadcastSender.getInstance().sendDeviceSatateChangeBC(DeviceAuthedFlag.DEVICE_AUTHED);
			}

			return resp.retCode;


		} catch (Exception exp) {
			Log.error(TAG, "requestDeviceExpAuth failed!", exp);
		}

		return -3;
	}

	@Override
	public DeviceAuthedFlag isDeviceAuthed() {
		try {
			if (ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_check_device_root", false) && DeviceUtil.checkDeviceIsRoot()) {
				if (ConfigManager.getInstance().getGlobalConfig("kk_mobile_check_device_root").equals("1")) {
					return DeviceAuthedFlag.BAD_DEVICE_ENV;
				} else {
					BroadcastSender.getInstance().sendDeviceRootedBC(true);
				}
			}

		} catch (Exception exp) {
			// Any exception from the config lookup or the root check is reported as not authed.
			return DeviceAuthedFlag.DEVICE_NOT_AUTHED;
		}

		// A reset or data clear recorded in deviceStatus takes priority over the stored
		// registration.
		if (deviceStatus != DeviceAuthedFlag.DEVICE_AUTHED)
			return deviceStatus;

		// Read from storage, not from the field; cleanDeviceData clears the storage, so after a
		// reset this returns DEVICE_NOT_AUTHED.
		if (DeviceDAO.getDeviceId() <= 0)
			return DeviceAuthedFlag.DEVICE_NOT_AUTHED;
		else if (!SafeTool.hasDeviceKeyAndCert()) {
			return DeviceAuthedFlag.DEVICE_NOT_AUTHED;
		}

		// Each branch below returns DEVICE_AUTHED; the certificate MAC comparison only changes
		// what is logged.
		String certMAC = null;
		try {
			certMAC = SafeTool.getCertMac();
		} catch (Exception exp) {
			Log.error(TAG, "getCertMac failed!!!", exp);
		}

		Log.debug(TAG, "certMAC:" + certMAC + ",deviceMAC:" + DeviceInfo.getMacAddr());
		if (DeviceInfo.getMacAddr() == null) {
			//没有能够获取到网卡地址
			return DeviceAuthedFlag.DEVICE_AUTHED;
		} else if (certMAC == null || !certMAC.equals(DeviceInfo.getMacAddr())) {
			Log.debug(TAG, "certMAC not match!!!");
			return DeviceAuthedFlag.DEVICE_AUTHED;
		}

		return DeviceAuthedFlag.DEVICE_AUTHED;
	}

	@Override
	public  boolean     isDeviceLocked() {
		// Reads under the same monitor as deviceLocked and deviceUnLocked, so it sees a completed
		// change of state.
		synchronized (this) {
			return DeviceDAO.isDeviceLock();
		}
	}

	@Override
	public  void        deviceLocked() {
		Log.info(TAG, "deviceLocked()");
		synchronized (this) {
			// The check and the set happen together under the monitor, so the lock broadcast is
			// sent only when the flag actually changes; repeated calls send nothing.
			if ( !DeviceDAO.isDeviceLock() ) {
				DeviceDAO.setDeviceLock(true);
				BroadcastSender.getInstance().sendDeviceLockBC();
			}
		}
	}

	@Override
	public  void        deviceUnLocked() {
		Log.info(TAG, "deviceUnLocked()");
		synchronized (this) {
			// Mirrors deviceLocked: the unlock broadcast fires only on a change from locked to
			// unlocked.
			if ( DeviceDAO.isDeviceLock() ) {
				DeviceDAO.setDeviceLock(false);
				BroadcastSender.getInstance().sendDeviceUnLockBC();
			}
		}
	}

	/**
	 * Deletes the database, installed-app and app-data directories plus the private "localstorage"
	 * directory, then clears the stored device user. Each result is logged whether or not it
	 * succeeded. context.getDir needs init to have run.
	 */
	private void cleanAllUserData() {
		Log.debug(TAG, "cleanAllUserData()");
		String db_path = com.lorretec.easymi.engine.Constants.DBDIR;
		boolean result = FileUtil.deleteDir(db_path);
		Log.error(TAG, "remove db:" + result);

		result = FileUtil.deleteDir(com.lorretec.easymi.was.Constants.APPDIR);
		Log.error(TAG, "remove apps:" + result);

		result = FileUtil.deleteDir(com.lorretec.easymi.was.Constants.APPDATADIR);
		Log.error(TAG, "remove appdata:" + result);

		result = FileUtil.deleteDir(context.getDir("localstorage", Context.MODE_PRIVATE).getPath());
		Log.error(TAG, "remove app localstorage:" + result);

		getInstance().saveDeviceUserId(null);
	}

	/*
	 * 不删除应用目录
	 */
	private void cleanAllUserDataNotIncludeApps() {
		Log.debug(TAG, "cleanAllUserData()");
		String db_path = com.lorretec.easymi.engine.Constants.DBDIR;
		boolean result = FileUtil.deleteDir(db_path);
		Log.error(TAG, "remove db:" + result);

		result = FileUtil.deleteDir(com.lorretec.easymi.was.Constants.APPDATADIR);
		Log.error(TAG, "remove appdata:" + result);

		result = FileUtil.deleteDir(context.getDir("localstorage", Context.MODE_PRIVATE).getPath());
		Log.error(TAG, "remove app localstorage:" + result);
	}

	/**
	 * Clears the registration in memory and in storage, the device key and certificate, and the
	 * corp config. After this, isDeviceAuthed finds no stored ID.
	 */
	private void cleanDeviceData() {
		Log.debug(TAG, "cleanDeviceData()");
		deviceID = 0;
		DeviceDAO.clearData();
		SafeTool.clearDeviceKeyAndCert();
		ConfigManager.getInstance().clearCorpConfig();
	}

	@Override
	public  void    deviceDataClear() {
		// The no-argument form reports Admin as the reset reason.
		deviceDataClear(DeviceResetReason.Admin);
	}

	public  void    deviceDataClear(DeviceResetReason reason) {
		Log.info(TAG, "deviceDataClear()");
		// Set before anything is deleted, so that isDeviceAuthed already returns DEVICE_RESETED
		// while the files are being removed. No method in this class restores DEVICE_AUTHED except
		// notifyDeviceCertExpired.
		deviceStatus = DeviceAuthedFlag.DEVICE_RESETED;

		//删除所有用户数据
		cleanAllUserData();
		//清除设备状态
		cleanDeviceData();

		// Listeners get the not-authed state change first, then the reset event with its reason.
		BroadcastSender.getInstance().sendDeviceSatateChangeBC(DeviceAuthedFlag.DEVICE_NOT_AUTHED);

		BroadcastSender.getInstance().sendDeviceResetBC(reason);
	}

	@Override
	public  void    userDataClear() {
		Log.info(TAG, "userDataClear()");
		// Only user data is cleared; the device registration, key and certificate are kept, but
		// isDeviceAuthed returns DEVICE_DATA_CLEARED from now on.
		deviceStatus = DeviceAuthedFlag.DEVICE_DATA_CLEARED;

		cleanAllUserData();

		BroadcastSender.getInstance().sendAllUserDataClearBC();
	}

	@Override
	public void appDataClear() {
		Log.info(TAG, "userDataClearNotIncludeApps()");
		// Like userDataClear but keeps the installed apps and the device user. It sends the same
		// broadcast, so listeners cannot tell the two apart.
		deviceStatus = DeviceAuthedFlag.DEVICE_DATA_CLEARED;

		cleanAllUserDataNotIncludeApps();

		BroadcastSender.getInstance().sendAllUserDataClearBC();
	}

	@Override
	public  void    deviceLocate(String requestID, ObjectPrx reportProxy) {
		// Only logs the request; no location is reported to reportProxy.
		Log.info(TAG, "deviceLocate(" + requestID + "," + reportProxy + ")");
	}

	public void checkAndUpdateDeviceCert() {
		if (Log.isDebugEnabled()) {
			Log.debug(TAG, "checkAndUpdateDeviceCert()");
		}


	}

	/**
	 * Listeners receive DEVICE_CERT_INVALID and then DEVICE_AUTHED, in that order. The field ends
	 * at DEVICE_AUTHED, which also clears any earlier reset or data-clear override.
	 */
	public void notifyDeviceCertExpired() {
		deviceStatus = DeviceAuthedFlag.DEVICE_CERT_INVALID;
		BroadcastSender.getInstance().sendDeviceSatateChangeBC(DeviceAuthedFlag.DEVICE_CERT_INVALID);

		deviceStatus = DeviceAuthedFlag.DEVICE_AUTHED;
		BroadcastSender.getInstance().sendDeviceSatateChangeBC(DeviceAuthedFlag.DEVICE_AUTHED);
	}

	public void saveIndexEndPoint(String index_endPoint) {
		try {
			// Stored encoded so that getIndexEndPoint can decode it; if encoding throws, the plain
			// value is stored.
			index_endPoint = SafeTool.encodeDataWithPlatformKey(index_endPoint);
		} catch (Exception exp) {
			Log.error(TAG, "", exp);
		}
		DeviceDAO.saveIndexEndPoint(index_endPoint);

		// The server endpoint is dropped whenever the index endpoint changes, so getServerEndPoint
		// does not return one saved under the old index.
		DeviceDAO.removeServerEndPoint();
	}

	public String getDeviceUserId() {
		return DeviceDAO.getDiviceUser();
	}
	public void saveDeviceUserId(String userName) {
		DeviceDAO.saveDeviceUser(userName);
	}

	public void clearCorpData(){
		// The three corp timestamps are set to 0 rather than removed.
		DeviceDAO.saveCorpInfoLastUpdate(0);
		DeviceDAO.saveCorpUrlLastUpdate(0);
		DeviceDAO.saveCorpConfigLastUpdate(0);

		// With both endpoints removed, getIndexEndPoint falls back to its built-in default.
		DeviceDAO.removeIndexEndPoint();
		DeviceDAO.removeServerEndPoint();

		ConfigManager.getInstance().clearCorpConfig();
	}

	public String getUserDomain(){
		return DeviceDAO.getUserDomain();
	}
	public void saveUserDomain(String domain) {
		DeviceDAO.saveUserDomain(domain);
	}

	/**
	 * 上报token
	 * @param token
	 */
	public int registerPushToken(String token) {

		Log.debug(TAG, "registerPushToken() token >> " + token);

		// Uses the command proxy with no return-code holder, so a missing proxy is always reported
		// as -1.
		DeviceManagerPrx proxy = (DeviceManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.DeviceManager.ID");
		if(null == proxy) {
			Log.error(TAG, "No deviceManagerPrx");
			return -1;
		}

		SetApnsTokenRequest request = new SetApnsTokenRequest();
		SetApnsTokenResponseHolder holder = new SetApnsTokenResponseHolder();
		request.apnsToken = token;
		// Sends the in-memory deviceID, which is 0 after cleanDeviceData and holds the stored ID
		// only once init has run.
		request.deviceID = deviceID;

		try {
			proxy.setApnsToken(request, holder);
			// The server's retCode is returned as is; any exception from the call also gives -1.
			return ((SetApnsTokenResponse) holder.value).retCode;
		} catch(Exception exp) {
			Log.error(TAG, "上报push token失败");
			return -1;
		}
	}

	public void savePushToken(String token) {
		DeviceDAO.savePushToken(token);
	}

	public String getPushToken() {
		return DeviceDAO.getPushToken();
	}

	public void clearPushToken() {
		DeviceDAO.clearPushToken();
	}

	/**
	 * 注册第三方推送
	 */
	public boolean registerThirdPartyPush() {

		Log.info(TAG, "registerThirdPartyPush");
		// 返回厂商推送控制类
		AbstractPushControler controler = PushControlerFactory.getPushController(context);

		// The factory returns null when there is no vendor controller for this device, and that
		// case counts as success.
		if(null == controler) {
			Log.info(TAG, "非小米或华为的设备并不需要这个");
			return true;
		}

		return controler.registerPush();
	}

	public void clearThirdPartyNotification(Context context) {
		// 返回厂商推送控制类
		AbstractPushControler controler = PushControlerFactory.getPushController(context);

		if(null == controler) {
			Log.info(TAG, "非小米或华为的设备并不需要这个");
			return;
		}
		controler.clearNotification(context);
	}

	/**
	 * 注册设备，使设备与员工号码关联
	 * @return
	 */
	public int registerDeviceAndBind(String loginName) {

		// Sends the MAC address and login name through registerDeviceAndBind. Return codes and
		// success handling match requestDeviceAuth: the ID, certificate and key are stored and the
		// authed state is broadcast on 0, and -3 is returned on an exception.
		Log.debug(TAG, "requestDeviceAuth()");
		CommunicatorManager.RetCodeHolder rc = new CommunicatorManager.RetCodeHolder();
		DeviceManagerPrx proxy = (DeviceManagerPrx) CommunicatorManager.getInstance().getActiveIceProxy("KK.DeviceManager.ID", rc);
		if (proxy == null)
			return rc.retCode;


		try {
			RegisterDeviceAndBindRequest req = new RegisterDeviceAndBindRequest();
			req.macAddr = DeviceInfo.getMacAddr();
			req.loginName = loginName;
			req.corpID = DeviceManager.getInstance().getCorpID();
			req.clientVersion = DeviceInfo.getMosseVersion();
			req.devType = "phone".equals(DeviceInfo.getDevType()) ? EDeviceType.Phone : EDeviceType.Pad;
			req.osType = EOSPlatform.Android;
			req.osVersion = DeviceInfo.getOsVersion();
			req.pixel = DeviceInfo.getPixel();
			req.brandModle = DeviceInfo.getOsModel();
			req.deviceBrand = DeviceInfo.getManufatory();
			RegisterDeviceAndBindResponseHolder respHolder = new RegisterDeviceAndBindResponseHolder();
			proxy.registerDeviceAndBind(req, respHolder);

			RegisterDeviceAndBindResponse resp = respHolder.value;
			Log.info(TAG, "RegisterDeviceResponse retCode:" + resp.retCode);
			if (resp.retCode == 0) {
				//保存设备编号,密钥,证书
				DeviceDAO.saveDeviceId(resp.deviceID);
				deviceID = resp.deviceID;

				try {
					if (Log.isDebugEnabled()) {
						Log.debug(TAG, "PrivateKey:" + resp.privateKey.length);
					}
					SafeTool.saveDeviceCert(resp.deviceCert);
					SafeTool.saveDevicePrivateKey(resp.privateKey);
				} catch (Exception exp) {
					Log.error(TAG, "save cert/key failed!!!", exp);
				}

				BroadcastSender.getInstance().sendDeviceSatateChangeBC(DeviceAuthedFlag.DEVICE_AUTHED);
			}

			return resp.retCode;


		} catch (Exception exp) {
			Log.error(TAG, "requestDeviceAuth failed!", exp);
		}

		return -3;
	}

	/**
	 * 取消注册第三方推送
	 */
	public boolean unregisterThirdPartyPush() {

		Log.info(TAG, "unregisterThirdPartyPush");
		// 返回厂商推送控制类
		AbstractPushControler controler = PushControlerFactory.getPushController(context);

		// As in registerThirdPartyPush, a device with no vendor controller returns true.
		if(null == controler) {
			Log.info(TAG, "非小米或华为的设备并不需要这个");
			return true;
		}

		return controler.unregisterPush();
	}

	/**
	 * 绑定设备要用户
	 * @param deviceID
	 * @param userID
	 * @return
	 */
	public int bindDevice2User(int deviceID, int[] userID) {

		// Uses the deviceID parameter, not the field. Returns the proxy lookup code, the server's
		// retCode, or -3 on an exception.
		Log.debug(TAG, "bindDevice2User(" + deviceID + ", " + userID + ")");
		CommunicatorManager.RetCodeHolder rc = new CommunicatorManager.RetCodeHolder();
		DeviceManagerPrx proxy = (DeviceManagerPrx) CommunicatorManager.getInstance().getActiveIceProxy("KK.DeviceManager.ID", rc);
		if (proxy == null)
			return rc.retCode;


		try {
			BindDevice2UserRequest req = new BindDevice2UserRequest();
			req.deviceID = deviceID;
			req.userIDList = userID;
			BindDevice2UserResponseHolder respHolder = new BindDevice2UserResponseHolder();
			proxy.bindDevice2User(req, respHolder);

			BindDevice2UserResponse resp = respHolder.value;
			Log.info(TAG, "BindDevice2UserResponse retCode:" + resp.retCode);

			return resp.retCode;


		} catch (Exception exp) {
			Log.error(TAG, "bindDevice2User failed!", exp);
		}

		return -3;
	}

	/**
	 * 获取之前绑定设备的用户
	 * @param deviceID
	 * @return
	 */
	public int[] getDeviceBindUsers(int deviceID) {

		Log.debug(TAG, "bindDevice2User(" + deviceID + ")");
		CommunicatorManager.RetCodeHolder rc = new CommunicatorManager.RetCodeHolder();
		DeviceManagerPrx proxy = (DeviceManagerPrx) CommunicatorManager.getInstance().getActiveIceProxy("KK.DeviceManager.ID", rc);
		// The lookup code in rc is dropped; a missing proxy, a non-zero server retCode and an
		// exception all return null.
		if (proxy == null)
			return null;


		try {
			GetDeviceBindUsersRequest req = new GetDeviceBindUsersRequest();
			req.deviceID = deviceID;
			GetDeviceBindUsersResponseHolder respHolder = new GetDeviceBindUsersResponseHolder();
			proxy.getDeviceBindUsers(req, respHolder);

			GetDeviceBindUsersResponse resp = respHolder.value;
			Log.info(TAG, "GetDeviceBindUsersResponse retCode:" + resp.retCode);

			if(0 == resp.retCode) {
				return resp.userIDList;
			}
		} catch (Exception exp) {
			Log.error(TAG, "getDeviceBindUsers failed!", exp);
		}

		return null;
	}

	/**
	 * 获取之前绑定设备的用户
	 * @param deviceID
	 * @return
	 */
	public int[] getUserBindDevices(int deviceID) {

		// Sends the same GetDeviceBindUsers request as getDeviceBindUsers, so it returns the same
		// user ID list for a given deviceID, and null in the same cases.
		Log.debug(TAG, "getUserBindDevices(" + deviceID + ")");
		CommunicatorManager.RetCodeHolder rc = new CommunicatorManager.RetCodeHolder();
		DeviceManagerPrx proxy = (DeviceManagerPrx) CommunicatorManager.getInstance().getActiveIceProxy("KK.DeviceManager.ID", rc);
		if (proxy == null)
			return null;

		try {
			GetDeviceBindUsersRequest req = new GetDeviceBindUsersRequest();
			req.deviceID = deviceID;
			GetDeviceBindUsersResponseHolder respHolder = new GetDeviceBindUsersResponseHolder();
			proxy.getDeviceBindUsers(req, respHolder);

			GetDeviceBindUsersResponse resp = respHolder.value;
			Log.info(TAG, "GetDeviceBindUsersResponse retCode:" + resp.retCode);

			if(0 == resp.retCode) {
				return resp.userIDList;
			}
		} catch (Exception exp) {
			Log.error(TAG, "getUserBindDevices failed!", exp);
		}

		return null;
	}

	/**
	 * Reason passed to sendDeviceResetBC by deviceDataClear; the no-argument form uses Admin.
	 */
	public enum DeviceResetReason {
		Admin,
		DeviceCertError,
	}
}
