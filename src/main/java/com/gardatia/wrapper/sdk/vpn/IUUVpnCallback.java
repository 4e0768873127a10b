package com.gardatia.wrapper.sdk.vpn;

import android.os.Bundle;

/**
 * Receives the VPN status reports of UUModuleVpn.connect: a Bundle with "status", "authType", "errCode",
 * "errMsg" and "sessionMsg". The implementing class itself must declare vpnCallback, since the reports are
 * delivered by reflection on that class.
 */
public interface IUUVpnCallback {

    void vpnCallback(Bundle res);
}
