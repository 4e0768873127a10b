package com.selnotix.office.wps;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the office app binds to for the client's office events (opening, saving and closing documents);
 * its binder is the event listener.
 */
public class MOfficeClientService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new OfficeEventListenerImpl(this);
    }
}
