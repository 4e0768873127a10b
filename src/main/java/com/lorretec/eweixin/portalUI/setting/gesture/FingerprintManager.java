/*
 * Routes fingerprint work to either a system-sensor backend or a Mayi backend, held in one
 * process-wide instance. getGestureStatus decides the mode from whether hardware is detected and
 * whether the Mayi backend reports itself enabled, and most public methods re-evaluate it on every
 * call, so the backend used can change between calls. Per-user on/off flags for each kind of
 * fingerprint are read from and written to ConfigManager. authenticate sends INIT to the caller's
 * onFingerCallback before handing it to the chosen backend.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.config.ConfigManager;

/**
 * 指纹识别 管理。根据配置，统一调用（系统 / 小蚂蚁）等不同实现。
 * 指纹刷新 - 查看指纹是否最新  checkFingerprintUpdate
 * 指纹验证 - authenticate
 * 指纹注册 - register(onFingerCallback callback) 取消注册 unregister(onFingerCallback callback) 
 *  关闭当前请求 cancelRequest
 * 判断服务是否可用 verifyKKServerAvailable
 */
public class FingerprintManager {
	private static FingerprintManager mInstance = null;
	private static final String TAG = FingerprintManager.class.getSimpleName();
	/**
	 * Lazily creates the single instance; the first caller's context is kept and later contexts
	 * are ignored.
	 */
	public static FingerprintManager getInstance(Context context){
		if(mInstance==null){
			mInstance = new FingerprintManager(context);
		}
		return mInstance;
	}

	Context mContext;
	SystemFingerprintManager mSystemFingerprintManager;
	MayiFingerprintManager mMayiFingerprintManager;
	private FingerprintManager(Context context) {
		mContext = context;
		mMayiFingerprintManager = new MayiFingerprintManager(mContext);
		mSystemFingerprintManager = new SystemFingerprintManager(mContext);
	}

	//设备不支持指纹识别
	public static final  int UNABLE_GESTURE = 0x01;
	//可用系统
	public static final  int ENABLE_ONLY_SYSTEM_GESTURE = 0x02;
	//可用小蚂蚁
	public static final  int ENABLE_MAYI_GESTURE = 0x03;
	//无网络情况	
	public static final  int NO_NETWORK = 0x04;
	//无用户信息
	public static final  int NO_CONNECTED_USER = 0x05;

	//当前系统环境是否可使用指纹识别
	public int getGestureStatus(){
		// Only three modes come out of this method; NO_NETWORK and NO_CONNECTED_USER are never
		// returned here, and without hardware the Mayi backend is not consulted.
		if(mSystemFingerprintManager.isHardwareDetected()){
			if(isMayiGestureEnable()){
				return ENABLE_MAYI_GESTURE;
			}else{
				return ENABLE_ONLY_SYSTEM_GESTURE;
			}
		}else{
			return UNABLE_GESTURE;
		}
	}

	public boolean isHardwareDetected(){
		return mSystemFingerprintManager.isHardwareDetected();
	}
	//判断系统是否可使用指纹验证
	public boolean isEnableSystemFingerprints(){
		// True only when the keyguard is secure and the system backend also reports enrolled
		// fingerprints.
		return mSystemFingerprintManager.isKeyguardSecure()
				&&mSystemFingerprintManager.hasEnrolledFingerprints();
	}

	//判断是否使用过指纹验证
	public boolean isFingerPring(){
		boolean isFinger = hasSystemFingerPring()||hasMayiFingerPring();
		Log.debug(TAG,"isFingerPring system = "+hasSystemFingerPring()+" isFingerPring mayi = "+hasMayiFingerPring());
		Log.debug(TAG,"isFingerPring = "+isFinger);
		return isFinger;
	}
	//是否系统指纹可用
	public boolean hasSystemFingerPring(){
		// Reads the saved per-user flag for system fingerprint unlock; hasMayiFingerPring reads
		// the Mayi flag under its own key.
		return ConfigManager.getInstance().getUserConfigFinerprintPwd("kk_sysconfig_finger_password");
	}

	public boolean hasMayiFingerPring(){
		return ConfigManager.getInstance().getUserConfigFinerprintPwd("kk_sysconfig_mayi_finger_password");
	}

	//是否设置了锁屏密码
	public boolean isKeyguardSecure() {
		return mSystemFingerprintManager.isKeyguardSecure();
	}

	//是否有可用指纹
	public boolean hasEnrolledFingerprints() {
		return mSystemFingerprintManager.hasEnrolledFingerprints();
	}

	public boolean isMayiGestureEnable(){
		return mMayiFingerprintManager.isMayiGestureEnable();
	}

	//是否取消使用小蚂蚁
	public boolean isMayiGestureCancel(){
		return mMayiFingerprintManager.isMayiGestureCancel();
	}
	//系统指纹是否可用
	public boolean hasEnrolledSystemFingerprints() {
		return mSystemFingerprintManager.isEnableSystemFingerprints();
	}

	/**
	 * 判断指纹是否改变，并据此关闭小蚂蚁指纹或开启系统指纹
	 * @return -1 无修改；1 关闭小蚂蚁指纹；2 开启系统指纹并关闭小蚂蚁指纹
	 */
	public int checkFingerprintUpdate(){
		// Both checks run in turn, so the second overrides the first. Example: system usable and
		// Mayi cancelled gives 2 whatever the first check did; system usable, system flag on, Mayi
		// enabled but not cancelled gives 1; system not usable gives -1.
		int isPrintUpdate =-1;
		if(isEnableSystemFingerprints()
				&&hasSystemFingerPring()
				&&isMayiGestureEnable()){
			closeMayiFinger();
			isPrintUpdate =1;
		}
		if(isEnableSystemFingerprints()&&isMayiGestureCancel()){
			isPrintUpdate =2;
			//开启系统指纹，关闭小蚂蚁指纹
			ConfigManager.getInstance().saveUserConfigFingerprintPwd(true);
			closeMayiFinger();
			Log.debug("finger_token","saveToken1");
			resetMayiEnvirment();
		}
		return isPrintUpdate;
	}
	//正常注册流程
	public void register(onFingerCallback callback){
		// With no hardware neither backend is called.
		if(getGestureStatus() == FingerprintManager.ENABLE_ONLY_SYSTEM_GESTURE){
			mSystemFingerprintManager.authenticate(callback);
		}else if(getGestureStatus() == FingerprintManager.ENABLE_MAYI_GESTURE){
			mMayiFingerprintManager.register(callback);
		}

	}
	//取消注册
	public void unregister(onFingerCallback callback){
		if(getGestureStatus() == FingerprintManager.ENABLE_ONLY_SYSTEM_GESTURE){
			mSystemFingerprintManager.authenticate(callback);
		}else if(getGestureStatus() == FingerprintManager.ENABLE_MAYI_GESTURE){
			mMayiFingerprintManager.unregister(callback);
		}

	}
	/**
	 * 验证指纹
	 */
	public void authenticate(onFingerCallback callback){
		//先取消上一次请求
		cancelRequest();
		// The callback always gets INIT, even when no branch below starts a backend.
		callback.onStatus(INIT, "初始化");
		Log.debug(TAG,"authenticate"+" getGestureStatus() = "+getGestureStatus()+" hasSystemFingerPring "+hasSystemFingerPring()
		+" hasMayiFingerPring "+hasMayiFingerPring());
		// The system sensor is preferred whenever its flag is on, even in Mayi mode; the Mayi
		// backend is used only in Mayi mode with the system flag off and the Mayi flag on. With no
		// hardware or no matching flag nothing starts and the callback hears only INIT.
		if(getGestureStatus() == FingerprintManager.ENABLE_MAYI_GESTURE && hasSystemFingerPring()){
			Log.debug(TAG,"authenticate state 01");
			mSystemFingerprintManager.authenticate(callback);
		}else if(getGestureStatus() == FingerprintManager.ENABLE_ONLY_SYSTEM_GESTURE && hasSystemFingerPring()){
			Log.debug(TAG,"authenticate state 02");
			mSystemFingerprintManager.authenticate(callback);
		}else if(getGestureStatus() == FingerprintManager.ENABLE_ONLY_SYSTEM_GESTURE && hasSystemFingerPring()){
			Log.debug(TAG,"authenticate state 03-01");
			mSystemFingerprintManager.authenticate(callback);
		}else if(getGestureStatus() == FingerprintManager.ENABLE_MAYI_GESTURE && hasMayiFingerPring()){
			Log.debug(TAG,"authenticate state 03-02");
			mMayiFingerprintManager.authenticate(callback);
		}

	}

	public void authenticateByOtherApp(onFingerCallback callback){
		//先取消上一次请求
		cancelRequest();
		callback.onStatus(INIT, "初始化");
		Log.debug(TAG,"authenticateByOtherApp"+" getGestureStatus() = "+getGestureStatus()+" hasSystemFingerPring "+hasSystemFingerPring()
		+" hasMayiFingerPring "+hasMayiFingerPring());
		// Reverses the preference of authenticate: Mayi first when its flag is on, otherwise the
		// system sensor whenever hardware exists, without checking the saved system flag.
		if(getGestureStatus() == FingerprintManager.ENABLE_MAYI_GESTURE && hasMayiFingerPring()){
			Log.debug(TAG,"authenticateByOtherApp state 03-01");
			mMayiFingerprintManager.authenticate(callback);
		}else if(getGestureStatus() != FingerprintManager.UNABLE_GESTURE){
			Log.debug(TAG,"authenticateByOtherApp state 03-02");
			mSystemFingerprintManager.authenticate(callback);
		}
	}
	/**
	 * Codes passed as the what argument of onFingerCallback; authenticate sends INIT itself.
	 */
	public static final  int RESULT_SUC = 0x10;
	public static final  int INIT_AUTH = 0x11;
	public static final  int AUTHING = 0x12;
	public static final  int CANCEL = 0x13;
	public static final  int INIT = 0x14;
	public static final  int HELPING= 0x18;
	public static final  int AUTH_REG= 0x15;
	public static final  int ERROR_LIMIT_TIMES= 0x21;
	public static final  int ERROR_NO_MATCH= 0x22;
	public static final  int ERROR_NO_REG_FINGER= 0x23;
	public static final  int ERROR_NO_REG_FAILURE= 0x24;

	public void cancelRequest(){
		// With no hardware nothing is cancelled.
		if(getGestureStatus() == FingerprintManager.ENABLE_ONLY_SYSTEM_GESTURE){
			mSystemFingerprintManager.cancel();
		}else if(getGestureStatus() == FingerprintManager.ENABLE_MAYI_GESTURE){
			mMayiFingerprintManager.cancel();
		}

	}
	//判断小蚂蚁服务是否可用
	public boolean verifyKKServerAvailable() {
		// Starts true so system-only mode reports available without contacting the Mayi service.
		boolean isAvalibale = true;
		if(getGestureStatus() == FingerprintManager.ENABLE_ONLY_SYSTEM_GESTURE){
			//只使用系统指纹时，不需要连接Mayi服务
		}else if(getGestureStatus() == FingerprintManager.ENABLE_MAYI_GESTURE){
			//连接服务
			try {
				// An empty signature or an UnconnectedException both count as the service not
				// connected.
				if(mMayiFingerprintManager.getDirectAccessAuthenticatorMessage().mSignature.equals("")){//获取的签名为空，服务未连接上
					isAvalibale = false;
				}
			} catch(MayiFingerprintManager.UnconnectedException e){
				isAvalibale = false;
			}
		}else{
			//设备不支持指纹
			isAvalibale = false;
		}
		return isAvalibale;
	}

	public interface onFingerCallback{
		void onStatus(int what, CharSequence status);
		void onResult(int what, CharSequence message);
	}

	/**
	 * Only writes the saved system flag off; it does not cancel a running request.
	 */
	public void closeSystemFinger(){
		ConfigManager.getInstance().saveUserConfigFingerprintPwd(false);
	}
	/**
	 * Clears the Mayi flag and then resets the Mayi backend's environment; checkFingerprintUpdate
	 * relies on this pairing.
	 */
	public void closeMayiFinger(){
		ConfigManager.getInstance().saveUserConfigMayiFingerprintPwd(false);
		resetMayiEnvirment();
	}
	private void resetMayiEnvirment(){
		mMayiFingerprintManager.resetMayiEnvirment();

	}
}
