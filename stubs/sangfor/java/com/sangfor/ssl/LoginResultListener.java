// Stand-in for the Sangfor SSL VPN SDK's login listener (com.sangfor.ssl.LoginResultListener).
package com.sangfor.ssl;

import com.sangfor.ssl.common.ErrorCode;

public interface LoginResultListener {

    void onLoginFailed(ErrorCode errorCode, String errorStr);

    void onLoginProcess(int nextAuthType, BaseMessage message);

    void onLoginSuccess();
}
