package com.lorretec.eweixin.portalUI.main;

import android.content.Intent;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.commonUI.EntranceActivity;
import com.lorretec.eweixin.portal.external.CallingAction;
import com.lorretec.eweixin.portal.external.ExternalCallingModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//分享转发activity
public class CallingDispatchActivity extends EWeixinManagedActivity {
    public static final String TAG = "CallingDispatchActivity";


    @Override
    protected void childOnCreate() {
        super.childOnCreate();


        final Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        boolean processFlag = false;

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("text/")||type.startsWith("image/")) {
                try {
                    // Set before the extraction, so a failure while parsing the text still leads
                    // to the broadcast and launch step below.
                    processFlag = true;

                    try {
                        String url = null;
                        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
                        if (sharedText != null) {

                            Pattern url_pattern = Pattern.compile("((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z0-9]{1,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|((w|W){3}.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)", Pattern.CASE_INSENSITIVE);
                            Matcher m = url_pattern.matcher(sharedText);
                            if (m.find()) {
                                MatchResult mr = m.toMatchResult();
                                url = mr.group(0);
                            } else {
                                // No URL pattern found, so the whole shared text is passed on as
                                // the url.
                                url = sharedText;
                            }

                            Map<String, Object> params = new HashMap<>();
                            params.put("url", url);
                            // The action carries a single "url" parameter.
                            ExternalCallingModule.getInstance().setCallingAction(CallingAction.ACTION_TYPE.SHARE_URL, params);
                        }

                    } catch (Exception e) {
                        // Extraction errors are logged only; processFlag is already true, so
                        // dispatch still continues.
                        Log.error(TAG, "", e);
                    }
                } finally {
                    if (!processFlag) {
                        startKK();
                        finish();
                    }
                }
            }
        }

        if(processFlag){
            try {

                //外部调用（第三方应用发起的）
                String userName = DeviceManager.getInstance().getDeviceUserId();

                // The broadcast is sent only when a device user id exists and the "portaluser"
                // database can be opened.
                if (null != userName && DBHelper.getInstance().getDB("portaluser") != null) {

                    // 发送广播---处理各自的外部调用
                    BroadcastSender.getInstance().sendExternalCallingBC();

                }

            } catch (Exception e) {
                Log.error(TAG, "", e);
            } finally {
                // Runs in finally, so the entrance screen is opened and this activity closed even
                // if the broadcast step throws.
                startKK();
                finish();
            }
        }
    }


    /**
     * Opens EntranceActivity as a launcher MAIN intent in a new task; a launch failure is logged
     * and not rethrown.
     */
    public void startKK(){
        try {
            Intent mIntent = new Intent(this, EntranceActivity.class);
            mIntent.setAction(Intent.ACTION_MAIN);
            mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
        } catch (Exception e) {
            Log.error(TAG, "启动KK失败???", e);
        }
    }
}
