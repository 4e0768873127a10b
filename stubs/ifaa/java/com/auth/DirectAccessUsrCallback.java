// Stand-in for the IFAA direct-access SDK's callback (com.auth.DirectAccessUsrCallback): m_args is the request
// the answer belongs to, set by the authenticator before it calls back.
package com.auth;

import com.ifaa.sdk.auth.message.AuthenticatorResponse;

public abstract class DirectAccessUsrCallback {
    public DirectAccessAuthenticatorMessage m_args;

    public abstract void onStatus(int status);

    public abstract void onResult(AuthenticatorResponse response);
}
