// Stand-in for the IFAA fingerprint SDK's answer (com.ifaa.sdk.auth.message.AuthenticatorResponse).
package com.ifaa.sdk.auth.message;

public class AuthenticatorResponse {
    private final int result;

    public AuthenticatorResponse(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
