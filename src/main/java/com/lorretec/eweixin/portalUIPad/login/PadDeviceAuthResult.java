package com.lorretec.eweixin.portalUIPad.login;

import com.lorretec.eweixin.portalUI.login.DeviceAuthResult;

/**
 * State of the device authorization at launch, kept by PadLoginActivity; the same record as the
 * phone login's.
 */
public class PadDeviceAuthResult extends DeviceAuthResult {
}
