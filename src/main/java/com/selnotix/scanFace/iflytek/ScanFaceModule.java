/*
 * Subclass of BaseScanFaceModule whose init and startActivity overrides have empty bodies, so
 * calls to them return without doing anything.
 */
package com.selnotix.scanFace.iflytek;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selnotix.scanFace.BaseScanFaceModule;

public class ScanFaceModule extends BaseScanFaceModule {

    @Override
    public void init(Context context) {

    }

    @Override
    public void startActivity(final Intent startIntent, final Activity ctx, final int request_code) {
    }


}
