package com.selnotix.scanFace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * A face-login provider: set up once, then opens its face capture screen for a result.
 */
public abstract class BaseScanFaceModule {

    public abstract void init(Context context);

    /** Opens the provider's capture screen; its result comes to context.onActivityResult under code. */
    public abstract void startActivity(Intent intent, Activity context, int code);
}
