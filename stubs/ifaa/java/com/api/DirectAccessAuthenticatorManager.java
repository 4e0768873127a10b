// Stand-in for the IFAA direct-access SDK's factory (com.api.DirectAccessAuthenticatorManager): the
// authenticator it makes finds no fingerprint sensor, so register, delete and authenticate each answer at once
// with result RESULT_NO_SENSOR (113, which the app shows as a fingerprint error) and no token.
package com.api;

import android.content.Context;

import com.auth.DirectAccessAuthenticatorMessage;
import com.auth.DirectAccessUsrCallback;
import com.auth.IDirectAccAuthenticator;
import com.ifaa.sdk.auth.message.AuthenticatorResponse;

public class DirectAccessAuthenticatorManager {
    public static final int RESULT_NO_SENSOR = 113;

    public static IDirectAccAuthenticator create(Context context, int authType, String appName) {
        return new IDirectAccAuthenticator() {
            private void noSensor(DirectAccessAuthenticatorMessage message, DirectAccessUsrCallback callback) {
                message.mErrMesg = "no fingerprint sensor";
                if (callback != null) {
                    callback.m_args = message;
                    callback.onResult(new AuthenticatorResponse(RESULT_NO_SENSOR));
                }
            }

            @Override
            public void directAccessRegister(DirectAccessAuthenticatorMessage message, DirectAccessUsrCallback callback) {
                noSensor(message, callback);
            }

            @Override
            public void directAccessDelete(DirectAccessAuthenticatorMessage message, DirectAccessUsrCallback callback) {
                noSensor(message, callback);
            }

            @Override
            public void directAccessAuthenticate(DirectAccessAuthenticatorMessage message, DirectAccessUsrCallback callback) {
                noSensor(message, callback);
            }

            @Override
            public void cancel() {
            }
        };
    }
}
