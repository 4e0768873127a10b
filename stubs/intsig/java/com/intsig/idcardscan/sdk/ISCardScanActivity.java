// Stand-in for the Intsig card-scan screen (com.intsig.idcardscan.sdk.ISCardScanActivity): no camera or recognition engine here,
// so it closes at once with RESULT_CANCELED and no EXTRA_KEY_RESULT.
package com.intsig.idcardscan.sdk;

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
