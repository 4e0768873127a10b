/*
 * Holds the integer request codes that mark each plugin operation, such as camera or album
 * pictures, barcode, OCR, fingerprint and map navigation. PluginViewExecutor files callbacks by
 * request code, so codes must stay distinct or one request's callback would replace another's.
 */
package com.lorretec.easymi.was.plugin;

/**
 * 请求码定义类
 *
 */
public class PluginRequestCode {
    /**
     * 999 sits apart from the 1 to 22 run of operation codes below.
     */
    public static final int NO_REQREST=999;
    public static final int GET_PIC_FROM_CARERA=1;
    public static final int GET_PIC_FROM_ABLUM=2;
    public static final int GET_VIDEO_FROM_CARERA=3;
    public static final int GET_AUDIO=4;
    public static final int GET_BARCODE=5;
    public static final int GET_LOADURL=6;
    public static final int GET_EKP_AUDIO=7;
    public static final int PLAY_EKP_AUDIO=8;
    public static final int CHOOSE_FILE =9;
    public static final int CHOOSE_PHONE_CONTACTER=10;
    public static final int GET_SIGN_IMAGE =11;
    public static final int EDIT_SIGN_IMAGE =12;
    public static final int SHARE_TO_WX =13;

    public static final int SHOW_PERSONDETAIL_VIEW =14;

    public static final int IM_SEND_P2P =15;
    public static final int OCR_IDCARD =16;//OCR识别身份证
    public static final int OCR_BANKCARD =17;//OCR识别银行卡
    public static final int OCR_DriverLicense =18;//OCR识别驾驶证
    public static final int OCR_VehicleLicense =19;//OCR识别行驶证

    public static final int FINGERPRINT_VERIFICATION =20;//指纹验证

    public static final int MAP_NAVIGATION =21;//地图导航

    public static final int FILE_CHOOSER_RESULT_CODE = 22;//请求选择文件
}
