/*
 * Android service whose onBind returns null, so no client gets a binder, and whose AIDL
 * bind-result callback does nothing.
 */
package com.lorretec.easymi.was.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorretec.easymi.aidl.AidlManager;

public class WasAppService extends Service implements AidlManager.AIDLBindCallback {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void notifyBindResult(boolean isSucc) {
    }

}
