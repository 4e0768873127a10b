// Stand-in for the IFAA direct-access SDK's authenticator (com.auth.IDirectAccAuthenticator).
package com.auth;

public interface IDirectAccAuthenticator {

    void directAccessRegister(DirectAccessAuthenticatorMessage message, DirectAccessUsrCallback callback);

    void directAccessDelete(DirectAccessAuthenticatorMessage message, DirectAccessUsrCallback callback);

    void directAccessAuthenticate(DirectAccessAuthenticatorMessage message, DirectAccessUsrCallback callback);

    void cancel();
}
