/*
 * Decides from a global config value and per-user stored switches whether face-scan login can be
 * used, and routes scan, register and check requests to a provider module. init reads the config
 * type and, only for type "1" with the required ability, creates and initializes the module once.
 * release drops both the module and the preferences, so init must run again afterwards.
 * Per-login-name on/off flags live in the "config.scanface" SharedPreferences, which init or
 * initScanFaceConfig must open before isOpenScanFace or setOpenScanFace are called. The class also
 * builds the retry dialog text for the four scan error codes.
 */
package com.selnotix.scanFace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.selnotix.scanFace.baidu.BaiduScanFaceModule;
import com.selnotix.scanFace.baidu.FaceError;
import com.selnotix.scanFace.baidu.FaceModel;
import com.selnotix.scanFace.baidu.OnResultListener;
import com.selnotix.scanFace.baidu.RegResult;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;

public class ScanFaceController {


    public static final String TAG = "ScanFaceController";
    /**
     * Global config key: "0", which is init's default, turns face login off, and "1" selects the
     * module built in init.
     */
    public static final String SCAN_FACE_LOGIN_CONGIF_KEY = "kk_config_scan_face_login";
    /**
     * Prefix of the per-user preference key; the full key is this prefix followed by the login
     * name.
     */
    private static final String OPEN_SCAN_FACE_CONFIG_KEY = "kk_config_open_scan_face";

    public static final String SCAN_FACE_ACTION_TYPE_CHECK = "check";
    public static final String SCAN_FACE_ACTION_TYPE_REGISTER = "register";

    public static final int SCAN_FACE_CODE = 11;

    public static final int SCAN_FACE_ERROR_TIMEOUT = 1001;             //刷脸图片获取超时、无人脸
    public static final int SCAN_FACE_ERROR_UNRECOGNIZED = 1002;       //人脸无法识别
    public static final int SCAN_FACE_ERROR_REGISTER_FAILED = 1003;     //人脸录入失败
    public static final int SCAN_FACE_ERROR_OTHER_FAILED = 1004;        //刷脸登录失败

    private static ScanFaceController instance = new ScanFaceController();

    /**
     * Null until init builds it for type "1", and null again after release. startActivity uses it
     * without a check, while registerFace and checkFace return early when it is null.
     */
    private BaseScanFaceModule moudle;
    private SharedPreferences pref_scanface;

    /**
     * Last value read by init; null before the first init.
     */
    private String type;

    public static ScanFaceController getInstance() {
        return instance;
    }

    private ScanFaceController() {
    }


    public void initScanFaceConfig(Context mContext) {
        // Opens the preferences only, without reading the config or building the module.
        pref_scanface = mContext.getSharedPreferences("config.scanface", Context.MODE_PRIVATE);
    }

    public void clearScanFaceConfig() {
        // Guarded because release sets the preferences to null.
        if (pref_scanface != null) {
            SharedPreferences.Editor ed = pref_scanface.edit();
            ed.clear();
            ed.commit();
        }
    }

    public void init(Context context) {
        Log.debug(TAG, "ScanFaceController.init");
        pref_scanface = context.getSharedPreferences("config.scanface", Context.MODE_PRIVATE);

        // The type is re-read on every init, even when a module already exists.
        type = ConfigManager.getInstance().getGlobalConfig(SCAN_FACE_LOGIN_CONGIF_KEY, "0");

        Log.debug(TAG,"type = "+type);

        // An existing module is kept, so repeated init calls do not initialize the provider twice,
        // even if the type just read has changed.
        if (moudle != null){
            return;
        }

        // Only "1" has a provider; any other type leaves moudle null.
        switch (type) {
            case "1":
                if (useScanFaceLogin()) {
                    moudle = new BaiduScanFaceModule();
                    moudle.init(context);
                }
                break;
        }
    }

    public BaseScanFaceModule getMoudle() {
        return moudle;
    }

    /**
     * Example: a null type gives false, and "0" gives false. "1" gives true only when the
     * "BaiduFace" ability exists. Any other non-"0" value, such as "2", gives true.
     */
    public boolean useScanFaceLogin() {
        boolean ret = false;
        if (type != null) {
            ret = !type.equals("0");
            if ("1".equals(type)) {
                if (ret && ThirdPartyConfigModule.hasAbility("BaiduFace")) {
                    ret = true;
                } else {
                    ret = false;
                }
            }
        }
        return ret;
    }

    public boolean isOpenScanFace(String loginName) {
        // An unknown login name defaults to false. The stored flag is also ANDed with the current
        // config, so turning the config off hides the flag without erasing it.
        boolean ret = pref_scanface.getBoolean(OPEN_SCAN_FACE_CONFIG_KEY + loginName, false);

        return ret && useScanFaceLogin();
    }

    public void setOpenScanFace(boolean needScanFace, String loginName) {
        SharedPreferences.Editor ed = pref_scanface.edit();
        // commit writes synchronously before returning.
        ed.putBoolean(OPEN_SCAN_FACE_CONFIG_KEY + loginName, needScanFace);
        ed.commit();
    }

    public void startActivity(Intent intent, Activity context, int code) {
        moudle.startActivity(intent, context, code);
    }

    /**
     * After this, init must run again before startActivity or the per-user preference methods are
     * used.
     */
    public void release() {
        Log.debug(TAG, "ScanFaceController.release");
        moudle = null;
        pref_scanface = null;
    }


    /**
     * 刷脸提示
     *
     * @param errorType 错误类型
     */
    public void showPopwinTip(final Activity context, int errorType, String actionType, CenterWindowTips.OnClickListener listener) {

        // Index 0 holds the title, 1 the content and 2 the cancel button label.
        String[] tips = getErrorTips(context, errorType, actionType);

        CenterWindowTips alertView = new CenterWindowTips(context);
        alertView.setTitleStr(tips[0]);
        alertView.setTitleGravity(Gravity.CENTER);
        alertView.setContentStr(tips[1]);
        alertView.setType(2);
        alertView.setsureButtonStr(context.getResources().getString(R.string.scan_face_str_try_again));
        alertView.setCancelButtonStr(tips[2]);
        alertView.setClickListener(listener);
        alertView.show();
    }

    private String[] getErrorTips(Context context, int errorType, String actionType) {
        String[] ret = new String[3];
        String title = "";
        String content = "";
        // Keeps the common cancel label for any action type other than check and register.
        String cancelButtonStr = context.getResources().getString(R.string.m01_str_common_cancel);
        // Example: SCAN_FACE_ERROR_UNRECOGNIZED with "check" gives the unrecognized title, the
        // ensure-yourself content and the another-way cancel label. An unknown errorType leaves
        // the title and content as empty strings.
        if (errorType == SCAN_FACE_ERROR_TIMEOUT) {
            title = context.getResources().getString(R.string.scan_face_str_tip_timeout);
            content = context.getResources().getString(R.string.scan_face_str_tip_no_face);
        } else if (errorType == SCAN_FACE_ERROR_UNRECOGNIZED) {
            title = context.getResources().getString(R.string.scan_face_str_tip_unrecognized);
            content = context.getResources().getString(R.string.scan_face_str_tip_ensure_yourself);
        } else if (errorType == SCAN_FACE_ERROR_REGISTER_FAILED) {
            title = context.getResources().getString(R.string.scan_face_str_tip_reg_failed);
            content = context.getResources().getString(R.string.scan_face_str_tip_reg_again);
        } else if (errorType == SCAN_FACE_ERROR_OTHER_FAILED) {
            title = context.getResources().getString(R.string.scan_face_str_tip_failed);
            content = context.getResources().getString(R.string.scan_face_str_tip_scan_again);
        }
        if (SCAN_FACE_ACTION_TYPE_CHECK.equals(actionType)) {
            cancelButtonStr = context.getResources().getString(R.string.scan_face_str_another_way);
        } else if (SCAN_FACE_ACTION_TYPE_REGISTER.equals(actionType)) {
            cancelButtonStr = context.getResources().getString(R.string.m01_str_common_cancel);
        }
        ret[0] = title;
        ret[1] = content;
        ret[2] = cancelButtonStr;
        return ret;
    }

    /**
     * 注册人脸
     *
     * @param imgPath 人脸图片路径
     */
    public void registerFace(final Context context, String imgPath) {
        // Returns without any message when init never ran or built no module.
        if (moudle == null || type == null) {
            return;
        }

        // Without a network, a long toast is shown and no request is sent.
        if (!NetworkUtil.CheckNetWork(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.scan_face_str_tip_network_error), Toast.LENGTH_LONG).show();
            return;
        }

        switch (type) {
            // The cast is needed because registration exists only on the concrete module; type "1"
            // is the only case that builds that module.
            case "1":
                ((BaiduScanFaceModule) moudle).registerFace(imgPath, new OnResultListener<RegResult>() {

                    @Override
                    public void onResult(RegResult result) {
                    }

                    @Override
                    public void onError(FaceError error) {
                    }
                });
                break;

        }
    }


    /**
     * 识别人脸
     *
     * @param imgPath 人脸图片路径
     * @param loginName 登录名
     */
    public void checkFace(final Context context, String imgPath, String loginName) {

        if (moudle == null || type == null) {
            return;
        }

        if (!NetworkUtil.CheckNetWork(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.scan_face_str_tip_network_error), Toast.LENGTH_LONG).show();
            return;
        }

        switch (type) {
            // The module turns loginName into the user id it verifies against.
            case "1":
                ((BaiduScanFaceModule) moudle).checkFace(imgPath, loginName, new OnResultListener<FaceModel>() {

                    @Override
                    public void onResult(FaceModel result) {

                    }

                    @Override
                    public void onError(FaceError error) {

                    }
                });
                break;

        }
    }

}
