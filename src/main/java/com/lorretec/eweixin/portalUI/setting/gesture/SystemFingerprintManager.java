package com.lorretec.eweixin.portalUI.setting.gesture;

import android.app.KeyguardManager;
import android.content.Context;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

/**
 * The device's own fingerprint reader, reporting to an onFingerCallback in the codes that
 * FingerCallBackFactory reads: onStatus 20 scanning, 34 no match, 24 help text; a match is
 * onStatus 16 then onResult 16, as MayiFingerprintManager reports it; onResult 33 locked out
 * after too many tries, 35 no finger enrolled, 19 cancelled.
 */
public class SystemFingerprintManager {
    private final FingerprintManagerCompat managerCompat;
    private final KeyguardManager keyguardManager;
    private CancellationSignal cancellationSignal;

    public SystemFingerprintManager(Context context) {
        managerCompat = FingerprintManagerCompat.from(context);
        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }

    public boolean isHardwareDetected() {
        return managerCompat.isHardwareDetected();
    }

    public boolean isKeyguardSecure() {
        return keyguardManager != null && keyguardManager.isKeyguardSecure();
    }

    public boolean hasEnrolledFingerprints() {
        return managerCompat.hasEnrolledFingerprints();
    }

    public boolean isEnableSystemFingerprints() {
        return isKeyguardSecure() && hasEnrolledFingerprints();
    }

    public void authenticate(final FingerprintManager.onFingerCallback callback) {
        if (!hasEnrolledFingerprints()) {
            callback.onResult(35, "");
            return;
        }
        cancel();
        cancellationSignal = new CancellationSignal();
        callback.onStatus(20, "");
        managerCompat.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // 7 and 9 are the platform's lockout errors, 5 is a cancelled scan.
                if (errMsgId == 7 || errMsgId == 9) {
                    callback.onResult(33, errString);
                } else if (errMsgId == 5) {
                    callback.onResult(19, errString);
                } else {
                    callback.onResult(34, errString);
                }
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                callback.onStatus(24, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                callback.onStatus(16, "");
                callback.onResult(16, "");
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onStatus(34, "");
            }
        }, null);
    }

    public void cancel() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
