/*
 * Declares the same fifteen asynchronous operations without the Ice.Current parameter. In
 * _DeviceManagerDisp every method of this shape is final and forwards to the three-argument form
 * with a null Current. An implementation reached that way therefore sees a null Current and cannot
 * read a request id, facet or operation name from it.
 */
package KK;

public interface _DeviceManagerOperationsNC
{
    /**
     * Each operation takes its own callback and request type. None returns a value, so any result
     * has to come back through the callback.
     */
    void applyActiveCode_async(AMD_DeviceManager_applyActiveCode __cb, ApplyActiveCodeRequest reqMsg)
        throws KKException;

    void bindDevice2User_async(AMD_DeviceManager_bindDevice2User __cb, BindDevice2UserRequest reqMsg)
        throws KKException;

    void controlDevice_async(AMD_DeviceManager_controlDevice __cb, ControlDeviceRequest reqMsg)
        throws KKException;

    void deviceLocate_async(AMD_DeviceManager_deviceLocate __cb, DeviceLocateRequest reqMsg)
        throws KKException;

    void exRegisterDevice_async(AMD_DeviceManager_exRegisterDevice __cb, ExRegisterDeviceRequest reqMsg)
        throws KKException;

    void expRegisterDevice_async(AMD_DeviceManager_expRegisterDevice __cb, ExpRegisterDeviceRequest reqMsg)
        throws KKException;

    void getDeviceBindUsers_async(AMD_DeviceManager_getDeviceBindUsers __cb, GetDeviceBindUsersRequest reqMsg)
        throws KKException;

    void getDeviceState_async(AMD_DeviceManager_getDeviceState __cb, GetDeviceStateRequest reqMsg)
        throws KKException;

    void getDeviceState6_async(AMD_DeviceManager_getDeviceState6 __cb, GetDeviceState6Request reqMsg)
        throws KKException;

    void keepAlive_async(AMD_DeviceManager_keepAlive __cb, KeepAliveRequest reqMsg)
        throws KKException;

    void registerDevice_async(AMD_DeviceManager_registerDevice __cb, RegisterDeviceRequest reqMsg)
        throws KKException;

    void registerDeviceAndBind_async(AMD_DeviceManager_registerDeviceAndBind __cb, RegisterDeviceAndBindRequest reqMsg)
        throws KKException;

    void setApnsToken_async(AMD_DeviceManager_setApnsToken __cb, SetApnsTokenRequest reqMsg)
        throws KKException;

    /**
     * As in the Current-taking form, this operation takes a SetDeviceEraseBitRequest.
     */
    void setDeviceState6_async(AMD_DeviceManager_setDeviceState6 __cb, SetDeviceEraseBitRequest reqMsg)
        throws KKException;

    void updateCert_async(AMD_DeviceManager_updateCert __cb, UpdateCertRequest reqMsg)
        throws KKException;
}
