// Stand-in for the Sangfor SSL VPN SDK's error codes (com.sangfor.ssl.common.ErrorCode): the stand-in only
// ever fails to reach the VPN server.
package com.sangfor.ssl.common;

public enum ErrorCode {
    SF_ERROR_CONNECT_VPN_FAILED(1);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
