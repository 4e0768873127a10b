/*
 * Holds one user's account profile, credentials and login preferences, and carries them across
 * Android process boundaries as a Parcelable. setPassWord keeps the plain password and also
 * derives its hex MD5 digest into passWord2. writeToParcel and the Parcel constructor walk the
 * same fourteen values in the same order. loginNameForShow, passWord2 and lastOnlineLoginTime are
 * not parcelled, so a rebuilt copy has an empty loginNameForShow and null for the other two.
 */
package com.lorretec.easymi.engine.interfaceLayer.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorretec.common.crypto.MD5;
import com.lorretec.common.log.Log;

public class User implements Parcelable {
	public User() {

	}
	public static enum StateChangeReason//网络状态变化的原因
	{ 
	    User,//用户手动掉线
	    Network,//网络连接出现问题
	    Server,//服务端踢掉线，比如管理员强制用户下线
        Timeout,//长时间没有收到服务端的PING
        PwdError,//密码错误
        LicenseExpired,//license问题导致
        UserLeave,// 用户被移除
        INTERNAL_ERROR,//服务器内部错误
        WHITE_LIST_ERR,//白名单错误
        LOGIN_OVER_TIMES_ERR,// 连续错误登录次数过多
        USER_NOT_BIND,//用户没有绑定或者被解绑
        SCANcode_TOKEN_Expireed,//扫码登陆的TOKEN过期
        SCANcode_TOKEN_invalid,//扫码登陆的TOKEN无效
        PwdExpired,
        UserBeenUnBinded,// 用户被解绑
        ThridAuthFailed,// 第3方认证失败。
	};

	public static enum LoginType
	{
	    ONLINE_LOGIN,
	    
	    OFFLINE_LOGIN,
	}
	/**
	 * UserState adds NO_USER to the two login modes that LoginType names.
	 */
	public static enum UserState {
		NO_USER, ONLINE_LOGIN,OFFLINE_LOGIN;
	}
	public static enum PCState {
		UNKNOWN, ONLINE, OFFLINE;
	}

	private String userRealName;     //用户名称
	private String staffNo;      //用户职员号
	private boolean isRememberUSerName ;  //是否记住用户名
	
	private String loginNameForShow="";
    public String getLoginNameForShow() {
        return loginNameForShow;
    }
    public void setLoginNameForShow(String loginNameForShow) {
        this.loginNameForShow = loginNameForShow;
    }

    public String getUserRealName()
	{
		return userRealName;
	}
    /**
     * Returns the same flag as isRemUserName.
     */
    public boolean getememberUSerName()
    {
        return isRememberUSerName;
    }
	public String getStaffNo()
	{
		return staffNo;
	}
	public String getEmail()
	{
		return email;
	}


	public String getPhone()
	{
		return phone;
	}
	public String getRegDate()
	{
		return regDate;
	}
	public String getServerStatus()
	{
		return serverStatus;
	}
	public void setUserRealName(String userRealName)
	{
		this.userRealName = userRealName;
	}
	public void setStaffNo(String staffNo)
	{
		this.staffNo = staffNo;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}
	public void setPhone(String phone)
	{
		this.phone = phone;
	}
	public void setRegDate(String regDate)
	{
		this.regDate = regDate;
	}
	public void setServerStatus(String serverStatus)
	{
		this.serverStatus = serverStatus;
	}


	public String getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}
	public String getLastOnlineLoginTime() {
		return lastOnlineLoginTime;
	}

	public void setLastOnlineLoginTime(String lastLoginTime) {
	    this.lastOnlineLoginTime = lastLoginTime;
	}
	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassWord() {
		return passWord;
	}

	/**
	 * The digest is recomputed on every call. If MD5 throws, the exception is only logged:
	 * passWord takes the new value and passWord2 keeps its previous one.
	 */
	public void setPassWord(String passWord) {
		this.passWord = passWord;
		try {
			passWord2 = MD5.getHexMD5Str(passWord);
		} catch (Exception e) {
			Log.debug("Engine.User", "", e);
		}
	}

	public String getPassWord2() {
		return passWord2;
	}

	/**
	 * Overwrites the digest directly, with no check against passWord; a later setPassWord replaces
	 * it again.
	 */
	public void setPassWord2(String passWord2) {
		this.passWord2 = passWord2;
	}

	public LoginType getLoginType() {
		return loginType;
	}
    
    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
    }
    
	public boolean isSavePassWord() {
		return isSavePassWord;
	}
	public boolean isRemUserName() {
        return isRememberUSerName;
    }

	public void setSavePassWord(boolean isSavePassWord) {
		this.isSavePassWord = isSavePassWord;
	}

	public boolean isAutoLogin() {
		return autoLogin;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}
	public void setRememberUSerName(boolean flag)
	{
	    this.isRememberUSerName = flag;
	}
	private int userId;
	private String userName;
	private String passWord;
	private String passWord2;

	private String email;
	private String phone;
	private String regDate;
	private String serverStatus;
	
	private String lastLoginTime;
	private String lastOnlineLoginTime;
	private boolean isSavePassWord;

	private boolean autoLogin;
	private LoginType loginType;

	/**
	 * Android uses this to rebuild single users through the Parcel constructor and to size arrays
	 * of them.
	 */
	public static final Creator<User> CREATOR = new Creator<User>() {
		@Override
		public User createFromParcel(Parcel source) {
			return new User(source);
		}

		@Override
		public User[] newArray(int size) {
			return new User[size];
		}
	};

	/**
	 * Must read in exactly the order writeToParcel writes. Adding, removing or reordering a value
	 * on one side only shifts every later read onto the wrong data.
	 */
	public User(Parcel parcel) {
		userId = parcel.readInt();
		userName = parcel.readString();
		passWord = parcel.readString();
		lastLoginTime = parcel.readString();
		userRealName = parcel.readString();
		staffNo = parcel.readString();
		email = parcel.readString();
		phone = parcel.readString();
		regDate = parcel.readString();
		serverStatus = parcel.readString();
		// Booleans travel as ints, and only 1 reads back as true.
		isSavePassWord = parcel.readInt() == 1;
		autoLogin = parcel.readInt() == 1;
        isRememberUSerName = parcel.readInt() == 1;
        // 0 maps to OFFLINE_LOGIN and anything else to ONLINE_LOGIN, so a user whose loginType was
        // null is written as 1 and returns as ONLINE_LOGIN.
        loginType =parcel.readInt()==0?LoginType.OFFLINE_LOGIN:LoginType.ONLINE_LOGIN;
	}

	@Override
	public int describeContents() {
		// 0 states that the parcel holds no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(userId);
		dest.writeString(userName);
		// The plain password, not the digest, is written here. The receiving side gets no
		// passWord2, since the Parcel constructor does not call setPassWord.
		dest.writeString(passWord);
		dest.writeString(lastLoginTime);
		dest.writeString(userRealName);
		dest.writeString(staffNo);
		dest.writeString(email);
		dest.writeString(phone);
		dest.writeString(regDate);
		dest.writeString(serverStatus);
		dest.writeInt(isSavePassWord ? 1 : 0);
		dest.writeInt(autoLogin ? 1 : 0);
		dest.writeInt(isRememberUSerName?1:0);
		dest.writeInt(loginType==LoginType.OFFLINE_LOGIN?0:1);
	}
	
}
