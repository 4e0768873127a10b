/*
 * Declares the user account operations the engine exposes: reading the current user, stored users
 * and their login states, online and offline login and logout, switching between the two, password
 * checks, auto-login settings, tokens and device unbinding.
 */
package com.lorretec.easymi.engine.interfaceLayer;

import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;

import java.util.Map;

/**
 * 用户管理相关接口
 *
 */
public interface UserManagerInterface {

    /**
     * 是否自动登陆
     */
    public boolean getAutoLogin();

    /**
     * 解绑设备
     */
    public int unbindDevice(int userID, int deviceID);

    /**
     * 获取当前User
     */
    public User getCurrUser();

    /**
     * 获取用户ID
     */
    public int getUserIdByName(String userName);

    /**
     * 获取User
     */
    public User getUserByID(int userID);

    /**
     * 获取用户状态
     */
    public User.UserState getUserState();

    /**
     * 获取用户PC登陆状态
     */
    public User.PCState getUserPCState();


    /**
     * The login, logout and switch calls return nothing and report their outcome through the
     * DEngineCallBack passed in.
     */
    public void loginOffline(User user, DEngineCallBack dEngineCallBack);

    public void loginOnline(User user, DEngineCallBack dEngineCallBack);

    public User[] getUsers();


    public void logout(DEngineCallBack dEngineCallBack);

    public void change2OfflineLogin(DEngineCallBack dEngineCallBack);

    public void change2OnlineLogin(DEngineCallBack dEngineCallBack);

    public boolean checkUserPassword(String username, String password);

    /**
     * One overload sets auto-login for a named user, and the other takes no name.
     */
    public void setUserAutoLogin(String username, boolean autoLogin);

    public void setUserAutoLogin(boolean autoLogin);

    public Map<String, String> getUserTokens();


    int kickPCOffline();


    public String generateOauthPassWord(String appId, String timestamp, String uniqueId, String passwd);



}
