/*
 * Declares fifteen asynchronous operations, each receiving an operation-specific callback, the
 * decoded request struct and the Ice.Current of the call, matching the signatures the
 * _DeviceManagerDisp helpers invoke. The methods return void, so an implementation may return
 * before its work finishes and answer later through the callback. A KKException or other exception
 * thrown directly from these methods is caught by those helpers and passed to the callback's
 * ice_exception.
 */
package KK;

public interface _DeviceManagerOperations
{
    void applyActiveCode_async(AMD_DeviceManager_applyActiveCode __cb, ApplyActiveCodeRequest reqMsg, Ice.Current __current)
        throws KKException;

    void bindDevice2User_async(AMD_DeviceManager_bindDevice2User __cb, BindDevice2UserRequest reqMsg, Ice.Current __current)
        throws KKException;

    void controlDevice_async(AMD_DeviceManager_controlDevice __cb, ControlDeviceRequest reqMsg, Ice.Current __current)
        throws KKException;

    void deviceLocate_async(AMD_DeviceManager_deviceLocate __cb, DeviceLocateRequest reqMsg, Ice.Current __current)
        throws KKException;

    void exRegisterDevice_async(AMD_DeviceManager_exRegisterDevice __cb, ExRegisterDeviceRequest reqMsg, Ice.Current __current)
        throws KKException;

    void expRegisterDevice_async(AMD_DeviceManager_expRegisterDevice __cb, ExpRegisterDeviceRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getDeviceBindUsers_async(AMD_DeviceManager_getDeviceBindUsers __cb, GetDeviceBindUsersRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getDeviceState_async(AMD_DeviceManager_getDeviceState __cb, GetDeviceStateRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getDeviceState6_async(AMD_DeviceManager_getDeviceState6 __cb, GetDeviceState6Request reqMsg, Ice.Current __current)
        throws KKException;

    /**
     * Called by ___keepAlive after it has decoded the KeepAliveRequest.
     */
    void keepAlive_async(AMD_DeviceManager_keepAlive __cb, KeepAliveRequest reqMsg, Ice.Current __current)
        throws KKException;

    void registerDevice_async(AMD_DeviceManager_registerDevice __cb, RegisterDeviceRequest reqMsg, Ice.Current __current)
        throws KKException;

    void registerDeviceAndBind_async(AMD_DeviceManager_registerDeviceAndBind __cb, RegisterDeviceAndBindRequest reqMsg, Ice.Current __current)
        throws KKException;

    void setApnsToken_async(AMD_DeviceManager_setApnsToken __cb, SetApnsTokenRequest reqMsg, Ice.Current __current)
        throws KKException;

    /**
     * Takes a SetDeviceEraseBitRequest, the type ___setDeviceState6 decodes for this operation.
     */
    void setDeviceState6_async(AMD_DeviceManager_setDeviceState6 __cb, SetDeviceEraseBitRequest reqMsg, Ice.Current __current)
        throws KKException;

    void updateCert_async(AMD_DeviceManager_updateCert __cb, UpdateCertRequest reqMsg, Ice.Current __current)
        throws KKException;
}
