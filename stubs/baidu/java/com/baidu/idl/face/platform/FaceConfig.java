// Stand-in for the Baidu face SDK's detection settings (com.baidu.idl.face.platform.FaceConfig): taken and kept;
// there is no face detection engine to use them.
package com.baidu.idl.face.platform;

public class FaceConfig {
    public boolean livenessRandom;
    public int livenessRandomCount;
    public float blurnessValue;
    public float brightnessValue;
    public int cropFaceValue;
    public int headPitchValue;
    public int headRollValue;
    public int headYawValue;
    public int minFaceSize;
    public float notFaceValue;
    public float occlusionValue;
    public boolean checkFaceQuality;
    public int faceDecodeNumberOfThreads;

    public void setLivenessRandom(boolean v) { livenessRandom = v; }
    public void setLivenessRandomCount(int v) { livenessRandomCount = v; }
    public void setBlurnessValue(float v) { blurnessValue = v; }
    public void setBrightnessValue(float v) { brightnessValue = v; }
    public void setCropFaceValue(int v) { cropFaceValue = v; }
    public void setHeadPitchValue(int v) { headPitchValue = v; }
    public void setHeadRollValue(int v) { headRollValue = v; }
    public void setHeadYawValue(int v) { headYawValue = v; }
    public void setMinFaceSize(int v) { minFaceSize = v; }
    public void setNotFaceValue(float v) { notFaceValue = v; }
    public void setOcclusionValue(float v) { occlusionValue = v; }
    public void setCheckFaceQuality(boolean v) { checkFaceQuality = v; }
    public void setFaceDecodeNumberOfThreads(int v) { faceDecodeNumberOfThreads = v; }
}
