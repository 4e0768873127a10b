/*
 * Configures the face SDK's liveness and image-quality thresholds, gets an API access token using
 * keys from third-party config, and registers or verifies a face image through APIService. init
 * must run first, because it stores the context and keys that a token refresh reuses. registerFace
 * and checkFace each check for a token first. If none is held, they request one and, on success,
 * call themselves again with the same arguments; on failure they pass the error to the listener.
 * Users are identified by the hex MD5 of their login name.
 */
package com.selnotix.scanFace.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.selnotix.scanFace.BaseScanFaceModule;
import com.lorretec.common.crypto.MD5;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;

import java.io.File;

public class BaiduScanFaceModule extends BaseScanFaceModule {


    public static final String TAG = "BaiduScanFaceModule";

    /**
     * License file name handed to the SDK together with the license ID.
     */
    private static final String licenseFileName = "idl-license.face-android";
    private String apiKey ;
    private String secretKey ;
    private String licenseID ;

    /**
     * Set by init and replaced by the Activity in startActivity; token requests use whichever
     * context was stored last.
     */
    private Context mContext;

    public static final String groupID = "group_1";


    @Override
    public void init(Context context) {

        mContext = context;
        apiKey = ThirdPartyConfigModule.getThirdPartyConfig("Baidu_Face_API_KEY");
        secretKey = ThirdPartyConfigModule.getThirdPartyConfig("Baidu_Face_Secret_Key");
        licenseID = ThirdPartyConfigModule.getThirdPartyConfig("Baidu_Face_License_ID");

        Log.debug(TAG,"init  apiKey = "+apiKey+" ;licenseID = "+licenseID);
        // 应用上下文
        // 申请License取得的APPID
        // assets目录下License文件名
        FaceSDKManager.getInstance().initialize(mContext, licenseID,
                licenseFileName);

        // Takes the SDK's current config, changes it below, and hands it back through
        // setFaceConfig.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        /**
         * 设置活体动作是否随机(只对眨眼，嘴，摇头，点头有效)
         */
        config.setLivenessRandom(true);
        /**
         * 设置随机活体动作的个数
         */
        config.setLivenessRandomCount(2);
        /**
         * 设置人脸边缘模糊阀值
         */
        config.setBlurnessValue(0.7F);
        // 设置光照阀值
        config.setBrightnessValue(40.0F);
        /**
         * 设置抠图宽高的阀值
         */
        config.setCropFaceValue(400);
        /**
         * 设置人脸检测的角度（pitch和yaw不正确的范围的角度）
         */
        config.setHeadPitchValue(15);
        // Roll and yaw use the same 15 limit as pitch.
        config.setHeadRollValue(15);
        config.setHeadYawValue(15);
        /**
         * 设置最小人脸检测阀值
         */
        config.setMinFaceSize(120);
        /**
         * 设置非人脸判断的阀值
         */
        config.setNotFaceValue(0.6F);
        /**
         * 设置人脸遮挡阀值（两眼睛，鼻子，嘴巴，眉毛遮挡的阀值）
         */
        config.setOcclusionValue(0.6F);
        /**
         * 设置是否进行人脸图像质量检测
         */
        config.setCheckFaceQuality(true);

        config.setFaceDecodeNumberOfThreads(2);

        // 最后把所有的设置设到sdk中
        FaceSDKManager.getInstance().setFaceConfig(config);

        // APIService gets the context and group before the token request. The outcome of that
        // request is only logged, so registerFace and checkFace fetch a token again if none was
        // obtained.
        APIService.getInstance().init(mContext);
        APIService.getInstance().setGroupId(groupID);
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                Log.info(TAG, "百度刷脸初始化成功");
            }

            @Override
            public void onError(FaceError error) {
                Log.error(TAG, "百度刷脸初始化失败 --- code >>" + error.getErrorCode(), error);
            }
        }, mContext, apiKey,
                secretKey);

    }

    @Override
    public void startActivity(Intent intent, Activity context, int code) {
        // The Activity replaces the stored context, so later token requests use it too.
        mContext = context;
        // The caller's intent and its extras are kept; only the target class is set to the
        // detection activity.
        intent.setClass(mContext, FaceDetectExpActivity.class);
        ((Activity) mContext).startActivityForResult(intent, code);
    }


    public void registerFace(String imgPath, final OnResultListener<RegResult> listener) {

        String token = APIService.getInstance().getAccessToken();

        Log.debug(TAG, "registerFace  hasToken >>" + !TextUtils.isEmpty(token));

        // Passes a null loginName so that the retry in initAccessToken takes the registration
        // branch.
        if (TextUtils.isEmpty(token)) {
            initAccessToken(imgPath, null,listener);
            return;
        }

        // Registration uses the current user's name, not a name passed in.
        final String loginName = UserManager.getInstance().getCurrUser().getUserName();
        if (TextUtils.isEmpty(loginName)) {
            listener.onError(new FaceError("姓名不能为空"));
            return;
        }

        final File file = new File(imgPath);

        if (!file.exists()) {
            listener.onError(new FaceError("文件不存在"));
            return;
        }

        try {
            // Example: the same login name always hashes to the same uid, so a check for that name
            // finds the face registered under it.
            String uid = MD5.getHexMD5Str(loginName);

            APIService.getInstance().reg(listener, file, uid, loginName);
        } catch (Exception e) {
            // Exceptions here are logged and reported to the listener.
            Log.error(TAG, "", e);
            listener.onError(new FaceError(String.valueOf(e.getMessage())));
        }
    }

    public void checkFace(String imgPath, String loginName, final OnResultListener<FaceModel> listener) {

        String token = APIService.getInstance().getAccessToken();

        Log.debug(TAG, "checkFace  loginName >>" + loginName + "  hasToken >>" + !TextUtils.isEmpty(token));

        if (TextUtils.isEmpty(token)) {
            // Passes loginName so that the retry takes the check branch; a null loginName here
            // would be retried as a registration instead.
            initAccessToken(imgPath, loginName,listener);
            return;
        }

        final File file = new File(imgPath);

        // An empty path or a missing file are both reported as a missing face image.
        if (TextUtils.isEmpty(imgPath) || !file.exists()) {
            listener.onError(new FaceError("人脸图片不存在"));
            return;
        }

        try {
            String uid = MD5.getHexMD5Str(loginName);

            APIService.getInstance().verify(listener, file, uid);
        } catch (Exception e) {
            // Exceptions here are logged and reported to the listener.
            Log.error(TAG, "", e);
            listener.onError(new FaceError(String.valueOf(e.getMessage())));
        }
    }


    // 获取token后重新执行注册(loginName为null)或识别
    private void initAccessToken(final String imgPath, final String loginName, final OnResultListener listener) {
        // The listener is raw-typed so one method can replay both a registration and a check.
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                Log.info(TAG, "百度刷脸初始化成功");
                // A null loginName means registration; any other value is retried as a check.
                if (loginName == null) {
                    registerFace(imgPath, listener);
                } else {
                    checkFace(imgPath, loginName, listener);
                }
            }

            @Override
            public void onError(FaceError error) {
                Log.error(TAG, "百度刷脸初始化失败 --- code >>" + error.getErrorCode(), error);

                // Token errors reach the caller's listener here, unlike in init, where they are
                // only logged.
                listener.onError(error);
            }
        }, mContext, apiKey,
                secretKey);
    }

}
