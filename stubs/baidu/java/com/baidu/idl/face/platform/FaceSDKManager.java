// Stand-in for the Baidu face SDK's manager (com.baidu.idl.face.platform.FaceSDKManager): keeps the settings;
// there is no camera face detection engine here, so no face image is ever taken.
package com.baidu.idl.face.platform;

import android.content.Context;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig config = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
    }

    public FaceConfig getFaceConfig() {
        return config;
    }

    public void setFaceConfig(FaceConfig config) {
        this.config = config;
    }
}
