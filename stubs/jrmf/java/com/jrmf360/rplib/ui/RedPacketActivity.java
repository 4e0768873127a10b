// Stand-in for the red-packet SDK's screens (sending and opening a packet): no red-packet service here, so it closes
// at once with RESULT_CANCELED and no envelope.
package com.jrmf360.rplib.ui;

import android.app.Activity;
import android.os.Bundle;

public class RedPacketActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
