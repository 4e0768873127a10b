// Stand-in for the IFAA fingerprint SDK (com.ifaa.sdk.api.AuthenticatorManager): this device has no IFAA
// fingerprint sensor.
package com.ifaa.sdk.api;

import android.content.Context;

public class AuthenticatorManager {

    public static boolean isSupportIFAA(Context context, int authType) {
        return false;
    }
}
