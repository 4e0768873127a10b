package com.selnotix.scanFace.baidu;

import android.app.Activity;
import android.os.Bundle;

/**
 * Face capture screen. Taking the face image needs the face SDK's camera detection, which this build's face SDK
 * doesn't have, so it closes at once with RESULT_CANCELED and no "file_path".
 */
public class FaceDetectExpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
