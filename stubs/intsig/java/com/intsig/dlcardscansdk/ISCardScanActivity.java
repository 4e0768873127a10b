// Stand-in for the Intsig card-scan screen (com.intsig.dlcardscansdk.ISCardScanActivity): no camera or recognition engine here,
// so it closes at once with RESULT_CANCELED and no EXTRA_KEY_RESULT.
package com.intsig.dlcardscansdk;

import android.app.Activity;
import android.os.Bundle;

public class ISCardScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
