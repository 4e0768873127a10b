package com.lorretec.eweixin.portalUI.login;

/**
 * State of the device authorization at launch, kept by LoginActivity so that the guide pages and
 * the authorization result are handled in order.
 */
public class DeviceAuthResult {
    /** The device authorization was started. */
    public boolean isUseDeviceAuth;
    /** It has ended. */
    public boolean isDeviceAuthFinish;
    /** It succeeded. */
    public boolean isSuccess;
    /** The server asks for the user domain page next. */
    public boolean isYH;
    /** The device must still be bound to a user. */
    public boolean isNeedBind;
}
