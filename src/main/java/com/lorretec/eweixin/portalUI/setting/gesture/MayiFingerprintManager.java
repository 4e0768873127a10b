/*
 * Wraps an IFAA direct-access authenticator to enroll, verify and remove a fingerprint for the
 * current user, and turns its numeric status and result codes into the status ids and strings of
 * FingerprintManager.onFingerCallback. Every operation first builds a
 * DirectAccessAuthenticatorMessage in getDirectAccessAuthenticatorMessage, which checks the
 * middleware connection, adds the stored token and has the middleware sign a sorted key=value
 * string of the message fields over an Ice proxy. The SDK answers through one of three
 * DirectAccessUsrCallback subclasses: a successful registration stores the returned token, and a
 * deletion clears it. Token, challenge and timestamp live in a SharedPreferences file named after
 * the current user id, and whether a token is present decides if authenticate verifies directly or
 * first deletes and re-registers. Unregistering runs a verification first and deletes only after
 * it succeeds.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import KK.FingerprintSignRequest;
import KK.FingerprintSignResponse;
import KK.FingerprintSignResponseHolder;
import KK.UserManagerPrx;

import android.content.Context;
import android.content.SharedPreferences;

import com.api.DirectAccessAuthenticatorManager;
import com.auth.DirectAccessAuthenticatorMessage;
import com.auth.DirectAccessUsrCallback;
import com.auth.IDirectAccAuthenticator;
import com.ifaa.sdk.api.AuthenticatorManager;
import com.ifaa.sdk.auth.message.AuthenticatorResponse;
import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MayiFingerprintManager {
	private static final String TAG = MayiFingerprintManager.class.getSimpleName();

	/**
	 * Keys inside the per-user preferences file named by getTokenFile; the three values are
	 * written together as empty strings by the delete callback and by resetMayiEnvirment.
	 */
	private final String KEY_TOKEN = "mayi_token";
	private final String KEY_CHALLENGE = "mayi_challenge";
	private final String KEY_TIMESTAMP = "mayi_timeStamp";
	Context mContext;

	/**
	 * Static, so each new MayiFingerprintManager replaces the authenticator that every instance
	 * uses, including for cancel().
	 */
	public static IDirectAccAuthenticator DAauthenticator = null;
	/**
	 * Passed both to DirectAccessAuthenticatorManager.create and to
	 * AuthenticatorManager.isSupportIFAA, so the support check and the authenticator refer to the
	 * same type.
	 */
	public static final int authType=1;

	public MayiFingerprintManager(Context context){
		mContext = context;
		DAauthenticator = DirectAccessAuthenticatorManager.create(mContext,authType,"IFAA-direcrAccessAppname");
	}

	//是否kk的config中打开了指纹
	//true = 开了
	private boolean isConfigFormKK() {
		// Falls back to false when the global config has no such key, which keeps the feature off
		// by default.
		return ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_client_fingerprint_antfin", false);
	}

	//安装包是否带有IFAA指纹能力
	private boolean isPackageFormKK() {
		return ThirdPartyConfigModule.hasAbility("IFAAFinger");
	}

	/**
	 * True only when all three checks pass: the remote config switch, the package ability and
	 * device support for authType.
	 */
	public boolean isMayiGestureEnable() {
		boolean isConfig = isConfigFormKK();
		boolean isPackage = isPackageFormKK();
		boolean isSupportIFAA = AuthenticatorManager.isSupportIFAA(mContext, authType);
		boolean result = isConfig && isPackage && isSupportIFAA;
		Log.debug(TAG, " isMayiGestureEnable isConfig = " + isConfig + " isPackage " + isPackage + " isSupportIFAA "
				+ isSupportIFAA);
		Log.debug(TAG, " isMayiGestureEnable result = " + result);
		return result;
	}

	/**
	 * True when the user has a stored fingerprint enrollment and the package and device still
	 * support it, but the remote config switch is off. The caller can then tell that an existing
	 * enrollment should be withdrawn.
	 */
	public boolean isMayiGestureCancel() {
		boolean isConfig = isConfigFormKK();
		boolean isPackage = isPackageFormKK();
		boolean isSupportIFAA = AuthenticatorManager.isSupportIFAA(mContext, authType);
		boolean isOpenMayi = FingerprintManager.getInstance(mContext).hasMayiFingerPring();
		boolean result = isOpenMayi && isPackage && isSupportIFAA && !isConfig;
		Log.debug(TAG, " isMayiGestureCancel isConfig = " + isConfig + " isPackage " + isPackage + " isSupportIFAA "
				+ isSupportIFAA +" isOpenMayi "+isOpenMayi);
		Log.debug(TAG, " isMayiGestureCancel result = " + result);
		return result;
	}

	/**
	 * Starts an SDK registration. If the message cannot be built (not connected or signing threw),
	 * the callback gets result 5 and the SDK is never called. The outcome arrives later through
	 * DirectAccessRegUsrCallback.
	 */
	public void register(final FingerprintManager.onFingerCallback callback) {
		DirectAccessAuthenticatorMessage args = null;

		try {
			args = getDirectAccessAuthenticatorMessage();
		} catch (UnconnectedException e) {
			callback.onResult(5, "用户未连接");
			return;
		}

		DirectAccessRegUsrCallback usrDirectRegCallback = new DirectAccessRegUsrCallback(callback);
		DAauthenticator.directAccessRegister(args, usrDirectRegCallback);

		// After directAccessRegister returns, the message's error fields are read. Only the exact
		// pair of code -1 and the trimmed message "web network error" becomes status 4 with the
		// no-network string; any other error is left to the asynchronous callback.
		if (args != null) {
			String errCode = Long.toString(args.mErrCode);
			String errMesg = args.mErrMesg;
			Log.debug(TAG, "register ErrCode:" + errCode);
			Log.debug(TAG, "register ErrMesg:" + errMesg);
			//错误信息提示
			//mayi sdk 中定义的
			if (errMesg != null && errCode.equals("-1") && errMesg.trim().equals("web network error")) {
				String statusString = mContext.getString(R.string.m06_finger_no_network);
				int statusMsgId = 4;
				callback.onStatus(statusMsgId, statusString);
			}
		} else {
			Log.error(TAG, "register args == null ");
		}

	}

	/**
	 * Builds the message shared by register, authenticate and delete. The connection states
	 * CONNECTING and UN_CONNECT raise UnconnectedException, and any other state proceeds. Each
	 * call gets a fresh UUID transaction id and the current time.
	 */
	public DirectAccessAuthenticatorMessage getDirectAccessAuthenticatorMessage() throws UnconnectedException {
		long time = System.currentTimeMillis();

		//检查与中间件的连接
		CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
		switch (connState) {
		case CONNECTING:
		case UN_CONNECT:
			throw new UnconnectedException();
		default:
			break;
		}

		DirectAccessAuthenticatorMessage args = new DirectAccessAuthenticatorMessage(getMayiTranId(), getMayiAppId(),
				Long.valueOf(time), getSignature());
		// The token must be set before signing because getMayiSinRequestContent includes a
		// non-empty token in the signed string; setting it afterwards would sign a different
		// content.
		args.mToken = getToken();

		try {
			// The empty signature passed to the constructor is replaced here. getMayiSin catches
			// its own exceptions and returns an empty string on failure, so a failed signing
			// usually leaves an empty signature rather than reaching this catch.
			args.mSignature = directAuthSign(args);
		} catch (Exception e) {
			Log.error(TAG, "directTestSign excetion:", e);
			throw new UnconnectedException();
		}
		return args;
	}

	/**
	 * Checked exception used only to signal that no usable message could be built; callers turn it
	 * into result 5 with an "not connected" text.
	 */
	class UnconnectedException extends Exception {
	};

	/**
	 * Deletion is gated on a successful fingerprint verification. The wrapper swallows the
	 * verification's status 16 and, on result 16, runs OnlyUnreg instead of reporting success, so
	 * the caller's final 16 comes from DirectAccessDelUsrCallback. Every other code is forwarded
	 * unchanged.
	 */
	public void unregister(final FingerprintManager.onFingerCallback callback) {
		FingerprintManager.onFingerCallback unregisterCallback = new FingerprintManager.onFingerCallback() {

			@Override
			public void onStatus(int statusMsgId, CharSequence statusString) {
				switch (statusMsgId) {
				case 16:
					break;
				default:
					callback.onStatus(statusMsgId, statusString);
					break;
				}
			}

			@Override
			public void onResult(int statusMsgId, CharSequence statusString) {
				switch (statusMsgId) {
				case 16:
					//认证成功后再删除注册
					OnlyUnreg(callback);
					break;
				default:
					callback.onResult(statusMsgId, statusString);
					break;
				}
			}
		};
		// isDel true makes authenticate fall back to the system fingerprint manager when no token
		// is stored, instead of re-registering.
		authenticate(unregisterCallback, true);
	}

	/**
	 * Sends an SDK delete for the current user. The callback may be null, as in authenticate's
	 * re-register path; the null check here and in DirectAccessDelUsrCallback lets the deletion
	 * run silently. The stored token is cleared in the delete callback, not here.
	 */
	private void OnlyUnreg(FingerprintManager.onFingerCallback callback) {
		DirectAccessAuthenticatorMessage args = null;
		try {
			args = getDirectAccessAuthenticatorMessage();
		} catch (UnconnectedException e) {
			if (callback != null) {
				callback.onResult(5, "用户未连接");
			}
			return;
		}

		DirectAccessDelUsrCallback usrDirectDelCallback = new DirectAccessDelUsrCallback(callback);
		DAauthenticator.directAccessDelete(args, usrDirectDelCallback);
		Log.debug(TAG, "del ErrCode:" + Long.toString(args.mErrCode));
		try {
			// The message is encoded with the platform default charset and decoded as UTF-8 only
			// for logging.
			Log.debug(TAG, "del ErrMesg:" + new String(args.mErrMesg.getBytes(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Plain verification: without a stored token this path re-registers rather than using the
	 * system fingerprint manager.
	 */
	public void authenticate(final FingerprintManager.onFingerCallback callback) {
		authenticate(callback, false);
	}

	public void authenticate(final FingerprintManager.onFingerCallback callback, boolean isDel) {
		long time = System.currentTimeMillis();
		String argToken = getToken();
		Log.debug(TAG, "authenticate hasToken = " + (argToken != null && !argToken.equals("")));

		// An empty string counts as no token, matching getToken's default of "".
		if (argToken == null || argToken.equals("")) {
			Log.error(TAG, "authenticate getToken = null!!! ");
			//本地没有令牌
			if (isDel) {
				FingerprintManager.getInstance(mContext).mSystemFingerprintManager.authenticate(callback);
			} else {
				//先删除再重新注册一次
				callback.onStatus(21, "");
				OnlyUnreg(null);

				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				register(callback);
			}
			return;
		}

		DirectAccessAuthenticatorMessage args = null;
		try {
			args = getDirectAccessAuthenticatorMessage();
		} catch (UnconnectedException e) {
			callback.onResult(5, "用户未连接");
			return;
		}

		Log.debug(TAG, "before directAccessAuthenticate");
		DirectAccessAuthUsrCallback usrDirectAuthCallback = new DirectAccessAuthUsrCallback(callback);
		// The outcome arrives through DirectAccessAuthUsrCallback. The error check below repeats
		// register's mapping of code -1 with "web network error" to status 4.
		DAauthenticator.directAccessAuthenticate(args, usrDirectAuthCallback);

		if (args != null) {
			String ErrCode = Long.toString(args.mErrCode);
			String errMesg = args.mErrMesg;
			Log.debug(TAG, "authenticate ErrCode:" + ErrCode);
			Log.debug(TAG, "authenticate ErrMesg:" + errMesg);
			//错误信息提示
			//mayi sdk 中定义的
			if (errMesg != null && ErrCode.equals("-1") && errMesg.trim().equals("web network error")) {
				String statusString = mContext.getString(R.string.m06_finger_no_network);
				int statusMsgId = 4;
				callback.onStatus(statusMsgId, statusString);
			}
		}
	}

	/**
	 * Cancels whichever authenticator was stored last in the static field, since constructing
	 * another instance replaces it.
	 */
	public void cancel() {
		DAauthenticator.cancel();
	}

	//把IFAA的状态码转换为界面的状态
	private void onStatusAction(int status, FingerprintManager.onFingerCallback callback) {

		// Maps SDK progress codes to UI status ids. For example 1 gives 17 with the tip string, 2
		// gives 18, 100 gives 16, 102 gives 19 and 113 gives 33. Both 103 and any unlisted code
		// give 34 with the fail string. The mapped value always goes out as onStatus, never
		// onResult.
		CharSequence statusString = null;
		int statusMsgId = 0;
		switch (status) {

		case 1:
			statusString = mContext.getString(R.string.m06_finger_tip);
			statusMsgId = 17;

			break;
		case 2:
			statusString = mContext.getString(R.string.m06_finger_check_in);
			statusMsgId = 18;
			break;
		// 认证成功
		case 100:
			statusString = mContext.getString(R.string.m06_finger_success);
			statusMsgId = 16;
			break;
		// 用户取消
		case 102:
			statusString = mContext.getString(R.string.m06_finger_cancel);
			statusMsgId = 19;
			break;
		case 103:
			statusString = mContext.getString(R.string.m06_finger_fail);
			statusMsgId = 34;
			break;
		case 113:
			statusString = mContext.getString(R.string.m06_finger_error);
			statusMsgId = 33;
			break;
		default:
			statusString = mContext.getString(R.string.m06_finger_fail);
			statusMsgId = 34;
			break;
		}

		callback.onStatus(statusMsgId, statusString);
	}

	/**
	 * Reports the final success as onResult 16, the code unregister's wrapper watches for.
	 */
	private void onSucAciton(FingerprintManager.onFingerCallback callback) {
		CharSequence statusString;
		int statusMsgId;
		statusString = mContext.getString(R.string.m06_finger_success);
		statusMsgId = 16;

		callback.onResult(statusMsgId, statusString);
	}

	/**
	 * Final failure mapping for registration: SDK result 129 becomes 33 with the error string, and
	 * every other result becomes 34 with the fail string.
	 */
	private void onFaildAciton(AuthenticatorResponse response, FingerprintManager.onFingerCallback callback) {
		CharSequence statusString;
		int statusMsgId;
		if (response.getResult() == 129) {
			statusString = mContext.getString(R.string.m06_finger_error);
			statusMsgId = 33;
		} else {
			statusString = mContext.getString(R.string.m06_finger_fail);
			statusMsgId = 34;
		}

		callback.onResult(statusMsgId, statusString);
	}

	/**
	 * Wraps getMayiSin; it is declared to throw, but getMayiSin handles its own exceptions and
	 * returns "" instead.
	 */
	public String directAuthSign(DirectAccessAuthenticatorMessage input) throws Exception {
		String signatureString = getMayiSin(input);
		return signatureString;
	}

	/**
	 * Turns verification events into UI callbacks. Progress goes through onStatusAction; m_args is
	 * the message state held by DirectAccessUsrCallback and is read here for the error code and
	 * token.
	 */
	private class DirectAccessAuthUsrCallback extends DirectAccessUsrCallback {
		FingerprintManager.onFingerCallback callback;

		private DirectAccessAuthUsrCallback(FingerprintManager.onFingerCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onStatus(int status) {
			Log.debug(TAG, "DA_AuthUsrCallback : onStatus" + Long.toString(status));

			onStatusAction(status, callback);

		}

		@Override
		public void onResult(AuthenticatorResponse response) {
			Log.debug(TAG, "DA_AuthUsrCallback onResult " + m_args.mErrCode);
			// SDK result 100 is treated as success. mAuthResult is only logged and does not change
			// the outcome.
			if (response.getResult() == 100) {

				Log.debug(TAG, "usr_auth_callback-setUsrArgs-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");
				Log.debug(TAG, "ErrCode:" + Long.toString(m_args.mErrCode));
				Log.debug(TAG, "ErrMesg:" + m_args.mErrMesg);
				Log.debug(TAG, "HasToken:" + (m_args.mToken != null && !m_args.mToken.equals("")));
				Log.debug(TAG, "TranID:" + m_args.mTranscation_id);
				if (m_args.mAuthResult == true) {
					Log.debug(TAG, "AuthResult: true");
				} else {
					Log.debug(TAG, "AuthResult: false");
				}
				Log.debug(TAG, "-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");

				if (callback != null) {
					onSucAciton(callback);
				}
			} else {
				Log.debug(TAG, "Auth onResult");
				Log.debug(TAG, "usr_auth_callback-setUsrArgs-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");
				Log.debug(TAG, "ErrCode:" + Long.toString(m_args.mErrCode));
				Log.debug(TAG, "ErrMesg:" + m_args.mErrMesg);
				Log.debug(TAG, "AuthResult: false");

				Log.debug(TAG, "response.getResult(): " + response.getResult());
				// A non-zero error code on failure is reported as status 35 through onStatus, not
				// onResult. Code 4 only adds logging of the token and challenge.
				if (m_args.mErrCode != 0) {
					if (m_args.mErrCode == 4) {
						Log.debug(TAG, "HasToken:" + (m_args.mToken != null && !m_args.mToken.equals("")));
						Log.debug(TAG, "challenge:" + m_args.mChallange);

						Log.debug("finger_token", "saveToken2");

					}

					Log.debug(TAG, "-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");

					if (callback != null) {
						callback.onStatus(35, "手指未注册");
					}
				} else {
					// With error code 0, results 129 and 103 become onResult 33 and result 101
					// becomes onResult 35. Any other result value sends nothing to the caller.
					if (response.getResult() == 129) {
						callback.onResult(33, "错误次数太多，系统锁");
					}
					if (response.getResult() == 101) {
						callback.onResult(35, "手指未注册");
					}
					if (response.getResult() == 103) {
						callback.onResult(33, "错误次数太多，系统锁");
					}
				}

			}
		}
	}

	/**
	 * Handles registration outcomes. This is the only place a non-empty token is written to
	 * preferences.
	 */
	private class DirectAccessRegUsrCallback extends DirectAccessUsrCallback {
		FingerprintManager.onFingerCallback callback;

		private DirectAccessRegUsrCallback(FingerprintManager.onFingerCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onStatus(int status) {
			Log.debug(TAG, "DirectAccessRegUsrCallback onStatus " + status);

			onStatusAction(status, callback);
		}

		@Override
		public void onResult(AuthenticatorResponse response) {
			Log.debug(TAG, "DirectAccessRegUsrCallback onResult " + m_args.mErrCode);
			// Success needs both SDK result 100 and error code 0. Result 100 with a non-zero error
			// code stores nothing and sends no result to the caller.
			if (response.getResult() == 100) {

				if (m_args.mErrCode == 0) {

					Log.debug(TAG, "usr_reg_callback-setUsrArgs-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");
					Log.debug(TAG, "ErrCode:" + Long.toString(m_args.mErrCode));
					Log.debug(TAG, "ErrMesg:" + m_args.mErrMesg);
					Log.info(TAG, "HasToken:" + (m_args.mToken != null && !m_args.mToken.equals("")));
					Log.info(TAG, "AppID:" + m_args.mApp_id);
					Log.info(TAG, "TranID:" + m_args.mTranscation_id);
					Log.info(TAG, "DEVID:" + m_args.mDevice_id);

					Log.info(TAG, "HasSignature:" + (m_args.mSignature != null && !m_args.mSignature.equals("")));
					Log.debug(TAG, "-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");

					Log.debug("finger_token", "saveToken4");
					// The token returned by the SDK is saved under the current user's file. The
					// following block reads it back only to log whether it is present.
					saveToken(m_args.mToken);

					{
						String readToken = getToken();
						Log.debug(TAG, "-_-UsrCallback-_-  readFile hasToken:" + (readToken != null && !readToken.equals("")));
					}

					if (callback != null) {
						onSucAciton(callback);
					}
				}
			} else {
				Log.debug(TAG, "usr_reg_callback-setUsrArgs-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");
				Log.debug(TAG, "ErrCode:" + Long.toString(m_args.mErrCode));
				Log.debug(TAG, "ErrMesg:" + m_args.mErrMesg);
				Log.debug(TAG, "-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");
				// Any SDK result other than 100 becomes a final onResult through onFaildAciton.
				onFaildAciton(response, callback);
			}
		}

	}

	/**
	 * Handles deletion outcomes. Progress is only logged, so a caller of unregister sees no
	 * deletion progress statuses.
	 */
	private class DirectAccessDelUsrCallback extends DirectAccessUsrCallback {
		FingerprintManager.onFingerCallback callback;

		private DirectAccessDelUsrCallback(FingerprintManager.onFingerCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onStatus(int status) {
			Log.debug(TAG, "DirectAccessDelUsrCallback onStatus " + status);
		}

		@Override
		public void onResult(AuthenticatorResponse response) {

			Log.debug(TAG, "usr_del_callback-setUsrArgs-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");
			Log.debug(TAG, "ErrCode:" + Long.toString(m_args.mErrCode));
			Log.debug(TAG, "ErrMesg:" + m_args.mErrMesg);
			Log.debug(TAG, "-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");

			Log.debug("finger_token", "saveToken3");

			// Local token, challenge and timestamp are cleared whatever the SDK result was, so the
			// next authenticate finds no token.
			saveToken("");
			saveChallenge("");
			saveTimestamp("");

			//不判断response.getResult()，直接按成功回调
			if (callback != null) {
				CharSequence statusString;
				int statusMsgId;
				statusString = mContext.getString(R.string.m06_finger_success);
				statusMsgId = 16;
				// Status 16 and result 16 are both sent with the success string. The calling
				// thread sleeps one second between them.
				callback.onStatus(statusMsgId, statusString);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				callback.onResult(statusMsgId, statusString);
			}

		}
	}

	//---------------------------------------------------------------其他辅助方法
	//Token保存
	//当前用户个人id
	private String getTokenFile() {
		// The file name depends on the current user id, for example user 42 gives "mayiSP_42".
		// Each user keeps a separate token, and all reads and writes follow whoever is logged in
		// at the time of the call.
		String id = String.valueOf(UserManager.getInstance().getCurrUserID());
		return "mayiSP_" + id;
	}

	private void saveToken(String token) {
		SharedPreferences sp = mContext.getSharedPreferences(getTokenFile(), mContext.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		Log.debug("finger_token", "saveToken0 " + "TOKENFILE = " + getTokenFile() + " hasValue "
				+ (token != null && !token.equals("")));
		edit.putString(KEY_TOKEN, token);
		// commit() writes synchronously, so the getToken read-back in DirectAccessRegUsrCallback
		// sees the new value.
		edit.commit();
	}

	private void saveChallenge(String challenge) {
		SharedPreferences sp = mContext.getSharedPreferences(getTokenFile(), mContext.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString(KEY_CHALLENGE, challenge);
		edit.commit();
	}

	private void saveTimestamp(String timeStamp) {
		SharedPreferences sp = mContext.getSharedPreferences(getTokenFile(), mContext.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString(KEY_TIMESTAMP, timeStamp);
		edit.commit();
	}

	private String getToken() {
		SharedPreferences sp = mContext.getSharedPreferences(getTokenFile(), mContext.MODE_PRIVATE);
		Log.debug(TAG, "getToken " + "TOKENFILE = " + getTokenFile() + " hasValue "
				+ !sp.getString(KEY_TOKEN, "").equals(""));

		// Returns "" rather than null when no token was stored; callers test for the empty string.
		return sp.getString(KEY_TOKEN, "");
	}

	private String getChallenge() {
		SharedPreferences sp = mContext.getSharedPreferences(getTokenFile(), mContext.MODE_PRIVATE);
		return sp.getString(KEY_CHALLENGE, "");
	}

	private String getTimestamp() {
		SharedPreferences sp = mContext.getSharedPreferences(getTokenFile(), mContext.MODE_PRIVATE);
		return sp.getString(KEY_TIMESTAMP, "");
	}

	//Mayi基本东西

	//交易id
	private String getMayiTranId() {
		// A fresh random transaction id for every message, so register, authenticate and delete
		// requests never share one.
		return UUID.randomUUID().toString();
	}

	//IFAA应用id
	private String getMayiAppId() {
		return "YOUR_IFAA_APP_ID";
	}

	//其实没用，仅返回一个空的代替，现在中间件里签名了
	private String getSignature() {
		return "";
	}

	//中间件签名
	public String getMayiSin(DirectAccessAuthenticatorMessage input) {
		try {
			int deviceID = DeviceManager.getInstance().getDeviceID();

			FingerprintSignRequest request = new FingerprintSignRequest();
			request.deviceID = deviceID;
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.content = getMayiSinRequestContent(input);

			UserManagerPrx userPrx = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy(
					"KK.UserManager.ID");
			if (userPrx == null) {
				Log.error(TAG, "userPrx==null when syncPerson()..");
				return "";
			}

			FingerprintSignResponseHolder respHolder = new FingerprintSignResponseHolder();
			userPrx.fingerprintSign(request, respHolder);
			FingerprintSignResponse resp = respHolder.value;
			Log.debug(TAG, "syncPerson response retCode:" + resp.retCode);
			if (resp.retCode == 0) {
				String directSignature = resp.signature;
				return directSignature;
			} else {
				Log.error(TAG, "getMayiSin resp.retCode = " + resp.retCode);
			}
		} catch (Exception e) {
			Log.error(TAG, "getMayiSin failed!", e);
		}
		return "";
	}

	//按键名排序后拼成 key=value&key=value 的字符串
	private String getMayiSinRequestContent(DirectAccessAuthenticatorMessage input) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		if (input.mApp_id != null && !input.mApp_id.equals("")) {
			jsonObject.put("appId", input.mApp_id);
		}
		if (input.mTranscation_id != null && !input.mTranscation_id.equals("")) {
			jsonObject.put("biz_no", input.mTranscation_id);
		}
		if (input.mChallange != null && !input.mChallange.equals("")) {
			jsonObject.put("challenge", input.mChallange);
		}
		if (input.mTimeStamp != null && !input.mTimeStamp.equals("")) {
			jsonObject.put("timeStamp", input.mTimeStamp);
		}
		if (input.mToken != null && !input.mToken.equals("")) {
			jsonObject.put("token", input.mToken);
		}
		Iterator<String> keys = jsonObject.keys();
		List<String> requestList = new ArrayList<String>();
		while (keys.hasNext()) {
			String keyName = keys.next();
			requestList.add(keyName);
		}
		//排序  
		Collections.sort(requestList);

		String content = "";
		for (String key : requestList) {
			content += key + "=" + jsonObject.get(key) + "&";
		}
		// Drops the trailing '&'. This relies on at least one key having been added; with none,
		// substring would get an end index of -1 and throw.
		content = content.substring(0, content.length() - 1);

		return content;

	}

	//清空本地保存的令牌等信息
	public void resetMayiEnvirment() {
		saveToken("");
		saveChallenge("");
		saveTimestamp("");
	}
}
