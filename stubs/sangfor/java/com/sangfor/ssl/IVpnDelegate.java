// Stand-in for the Sangfor SSL VPN SDK's callback (com.sangfor.ssl.IVpnDelegate) of the older SangforAuth API.
package com.sangfor.ssl;

public interface IVpnDelegate {
    /** Result given to vpnCallback when the VPN connection can't be set up. */
    int RESULT_VPN_INIT_FAIL = -2;

    void vpnCallback(int result, int authType);

    void vpnRndCodeCallback(byte[] rndCode);

    void reloginCallback(int value, int code);
}
