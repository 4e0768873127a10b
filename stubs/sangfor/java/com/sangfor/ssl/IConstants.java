// Stand-in for the Sangfor SSL VPN SDK's constants (com.sangfor.ssl.IConstants).
package com.sangfor.ssl;

public interface IConstants {

    enum VPNMode { EASYAPP, L3VPN }

    enum VPNStatus { VPNOFFLINE, VPNONLINE }
}
