/*
 * Holds one process-wide set of engine manager implementations, registered through setters and
 * read back through matching getters. getInstance creates the shared instance on first use, and
 * setInstance can replace it outright. Each getter returns null until its setter has been called,
 * so managers must be registered before callers look them up.
 */
package com.lorretec.easymi.engine.interfaceLayer;

import android.content.Context;

import com.lorretec.common.log.Log;

/**
 * DEngine接口
 *
 */
public class DEngineInterface {
    /**
     * Each field stays null until it is set, and a setter overwrites any earlier value without
     * checking the old value or the new argument.
     */
    private DeviceManagerInterface deviceManager;// 设备接口管理
    private AppManagerInterface appManager;// 应用接口管理
    private CommunicatorManagerInterface communicatorManager;// 通信器接口管理
    private MessageManagerInterface messageManager;// IM消息接口管理
    private TransferManagerInterface transferManager;// 传输管理
    private UserManagerInterface userManager;
    private ClientVersionManagerInterface clientVersionManager;// 版本更新
    private LocationManagerInterface locationManager;


    public void setDeviceManager(DeviceManagerInterface deviceManager) {
        this.deviceManager = deviceManager;
    }

    public void setAppManager(AppManagerInterface appManager) {
        this.appManager = appManager;
    }

    public void setCommunicatorManager(CommunicatorManagerInterface communicatorManager) {
        this.communicatorManager = communicatorManager;
    }

    public void setMessageManager(MessageManagerInterface messageManager) {
        this.messageManager = messageManager;
    }

    public void setTransferManager(TransferManagerInterface transferManager) {
        this.transferManager = transferManager;
    }

    /**
     * Unlike the other setters, this one also logs the manager it receives, at error level.
     */
    public void setUserManager(UserManagerInterface userManager) {
        Log.error("DEngineInterface"," setUserManager userManager "+userManager);
        this.userManager = userManager;
    }

    public void setClientVersionManager(ClientVersionManagerInterface clientVersionManager) {
        this.clientVersionManager = clientVersionManager;
    }

    public void setLocationManager(LocationManagerInterface locationManager) {
        this.locationManager = locationManager;
    }

    private static DEngineInterface instance;


    /**
     * Creates the instance on the first call when none is stored, and otherwise returns the stored
     * one, which may be an object passed to setInstance.
     */
    public static DEngineInterface getInstance() {
        if (instance == null) {
            instance = new DEngineInterface();
        }
        return instance;
    }

    /**
     * 初始化接口
     */
    public void init(Context context) {

    }


    public AppManagerInterface getAppManager() {
        return appManager;
    }

    public CommunicatorManagerInterface getCommunicatorManager() {
        return communicatorManager;
    }


    public MessageManagerInterface getMessageManager() {
        return messageManager;
    }


    public TransferManagerInterface getTransferManager() {
        return transferManager;
    }

    public UserManagerInterface getUserManager() {
        return userManager;
    }

    public DeviceManagerInterface getDeviceManager() {
        return deviceManager;
    }

    public ClientVersionManagerInterface getClientVersionManager() {
        return clientVersionManager;
    }

    public LocationManagerInterface getLocationManager() {
        return locationManager;
    }

    /**
     * Replaces the shared instance; passing null makes the next getInstance call create a fresh
     * one with no managers registered.
     */
    public static void setInstance(DEngineInterface instance) {
        DEngineInterface.instance = instance;
    }
}
