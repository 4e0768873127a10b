/*
 * Runs a camera scanning screen for QR codes and either hands the decoded text back to the caller
 * or uses it to register this device. onResume opens the camera through CameraManager once the
 * preview surface exists and starts a CaptureActivityHandler, whose results arrive in
 * handleDecode; onPause stops both again. handleDecode re-reads the decoded text as UTF-8 or
 * GB2312, then finishes with it or, in register mode, sends a registration request on a worker
 * thread and posts the outcome to ownHandler. Pictures picked from the album arrive by local
 * broadcast, are decoded off the main thread and rejoin the same path through ownHandler.
 */
package com.lorretec.easymi.was.plugin.barcode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jrmf360.rplib.R;
import com.lorretec.common.res.Res;
import com.lorretec.common.util.IsChineseOrNot;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.was.activity.WasActivity;
import com.lorretec.easymi.was.plugin.barcode.camera.CameraManager;
import com.lorretec.easymi.was.plugin.barcode.decoding.CaptureActivityHandler;
import com.lorretec.easymi.was.plugin.barcode.decoding.InactivityTimer;
import com.lorretec.easymi.was.plugin.barcode.register.RegisterDeviceReq;
import com.lorretec.easymi.was.plugin.barcode.register.RegisterDeviceRsp;
import com.lorretec.easymi.was.plugin.barcode.view.ViewfinderView;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.chat.ShowAlbumActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Implements SurfaceHolder.Callback so the camera is opened only once the preview surface really
 * exists.
 */
public class CaptureActivity extends WasActivity implements SurfaceHolder.Callback {

    /**
     * Extra key under which the scan-code-login mode returns the UTF-8 reading of the code.
     */
    public static final String CODE_INFO_KEY = "code_info_key";
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * True while the preview surface exists; set in surfaceCreated, cleared in surfaceDestroyed,
     * and read by onResume to choose between opening the camera at once or waiting for the
     * callback.
     */
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    /**
     * Latin-1 maps each byte to exactly one char, so handleDecode can get the raw bytes back and
     * re-read them in another charset; also used as the hint for album decoding.
     */
    private String characterSet = "ISO-8859-1";
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    /**
     * Recomputed on every onResume from the ringer mode.
     */
    private boolean playBeep;
    private static final float BEEP_VOLUME = 0.10f;
    private boolean vibrate;
    /**
     * Created on the main thread, so worker threads post their results here and all dialogs and
     * activity calls run on the UI thread.
     */
    private Handler ownHandler;

    private TextView txtResult;
    private static final String TAG = "CaptureActivity";
    private Context mContext;

    /**
     * Message code for album decoding, kept apart from SCAN_RESULT_CODE (1000) which carries
     * registration results.
     */
    private static final int SCAN_FROM_IMG_FILE_RESULT = 1002;

    private LocalBroadcastManager mLocalBroadcastManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Res.getInstance().getLayout("co_barcode"));
        CameraManager.init(this);
        mContext = this;
        // The receiver is registered here and unregistered only in onDestroy, so it stays active
        // while the activity is paused in the album picker.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("kk.send_multi_pics");
        mLocalBroadcastManager.registerReceiver(receiver, filter);
        Intent intent = getIntent();
        String titleName = intent.getStringExtra("title");
        // Mode flags from the caller; scan-code-login and register-device both default to false,
        // which gives the plain return-the-code mode.
        isQRRegisterDevice = intent.getBooleanExtra("register_device", false);
        isScanCodeLogin = intent.getBooleanExtra("scan_code_login",false);
        // Only enables the album button; decoding of the picked picture is driven by the broadcast
        // receiver.
        boolean scanFromAlumbImg = intent.getBooleanExtra("scan_from_alumb_img",false);
        if (titleName == null) {
            titleName = getResources().getString(R.string.m01_str_scan_title);
        }
        String hintMsg = intent.getStringExtra("hintMsg");
        if(hintMsg!=null){
            TextView tv_hint = (TextView) findViewById(Res.getInstance().getID("tv_hint"));
            tv_hint.setText(hintMsg);
        }
        // 是否来自插件
        boolean fromPlugin = intent.getBooleanExtra("fromPlugin", true);

        // The title bar is hidden below when the caller comes from a plugin.
        main_title_bar = (LinearLayout) findViewById(Res.getInstance().getID("title_layout"));

        viewfinderView = (ViewfinderView) findViewById(Res.getInstance().getID("viewfinder_view"));
        txtResult = (TextView) findViewById(Res.getInstance().getID("txtResult"));

        // 从相册图片中识别二维码
        if(scanFromAlumbImg){
            TextView plusBtn = (TextView) findViewById(R.id.plus_icon);
            setPlusIconText(getResources().getString(R.string.m00_album));
            plusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker is given the request code "CaptureActivity"; it answers through
                    // the local broadcast checked in receiver, not through onActivityResult.
                    Intent intent = new Intent(CaptureActivity.this.context, ShowAlbumActivity.class);
                    intent.putExtra("request_code", "CaptureActivity");
                    intent.putExtra("single_select", true);
                    startActivity(intent);
                }
            });
        }

        // fromPlugin defaults to true when the extra is missing, so the title bar is hidden unless
        // the caller explicitly passes false.
        if (fromPlugin) {// 如果来自插件，则隐藏标题栏。
            main_title_bar.setVisibility(View.GONE);
        }

        setTitleName(titleName);

        hasSurface = false;

        // Dispatches the two worker-thread results: registration outcomes to dealScanResult and
        // album decode results to handleDecode.
        ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == SCAN_RESULT_CODE) {
                    dealScanResult(msg);
                }
                else if(msg.what == SCAN_FROM_IMG_FILE_RESULT){
                    // Closes the waiting dialog opened in receiver; a null result means
                    // decodeQRCodeInImgFile caught an exception or found no code.
                    WaittingDialog.endWaittingDialog();
                    Result result = (Result)msg.obj;
                    if(result == null){
                        CustemToast.showToast(CaptureActivity.this, getResources().getString(R.string.m00_scan_find_nothing));
                    }else{
                        // No bitmap exists for an album picture; handleDecode does not read this
                        // argument.
                        handleDecode(result,null);
                    }
                }
            }
        };
        setFlashLamp();
    }

    /**
     * Handles the picker's broadcast: takes the first chosen path, shows a waiting dialog and
     * decodes the file on a new thread.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("kk.send_multi_pics")) {
                Log.i(TAG, "onReceive ACTION_SEND_MULTI_PICS ");
                String requestCode = intent.getStringExtra("kk.send_multi_pics_requestcode");
                // Ignores broadcasts whose request code belongs to another screen.
                if (requestCode != null && requestCode.equals("CaptureActivity")) {
                    final ArrayList<String> arrayList = intent.getStringArrayListExtra("kk.send_multi_pics_list");
                    if (arrayList.size() == 0) {
                        return;
                    }
                    WaittingDialog.initWaittingDialog(CaptureActivity.this, CaptureActivity.this.getResources().getString(R.string.m00_scanning));
                    // Only the first path is used; the picker was opened with single_select.
                    final String srcPath = arrayList.get(0);
                    new Thread(){
                        @Override
                        public void run(){
                            try {
                                // Waits 1.5 s before decoding; an interruption is ignored and
                                // decoding still goes ahead.
                                Thread.sleep(1500);
                            } catch (Exception e) {
                                ;
                            }
                            Result result = decodeQRCodeInImgFile(srcPath);
                            // The Result, possibly null, travels as msg.obj back to the main
                            // thread.
                            Message msg = ownHandler.obtainMessage(SCAN_FROM_IMG_FILE_RESULT,result);
                            ownHandler.sendMessage(msg);
                        }
                    }.start();
                }
            }
        }
    };

    private boolean isQRRegisterDevice = false;
    private boolean isScanCodeLogin = false;

    /**
     * Mirrors the torch state so the button image and toggle stay in step; onPause resets it
     * because the camera is closed there.
     */
    private boolean isOpen = false;
    private ImageView mFlash;

    private void setFlashLamp() {
        mFlash = (ImageView) findViewById(R.id.image_flash_lamp);
        mFlash.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!isOpen) {
                    CameraManager.get().enableFlash();
                    isOpen = true;
                    mFlash.setBackgroundResource(R.drawable.code_lighting_pre);
                } else {
                    CameraManager.get().disableFlash();
                    isOpen = false;
                    mFlash.setBackgroundResource(R.drawable.code_lighting_rel);

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(Res.getInstance().getID("preview_view"));
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
            // Push buffers were required for camera preview surfaces on older Android versions;
            // newer versions ignore the setting.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        // Reset on every resume; it is handed to the CaptureActivityHandler when initCamera
        // creates one.
        decodeFormats = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn the beep off, while vibration below stays on in
        // every mode.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // The player is built at most once and reused across resumes, since it is released only in
        // onDestroy.
        initBeepSound();
        vibrate = true;
        // A fresh timer on each resume pairs with the shutdown in onPause.
        inactivityTimer = new InactivityTimer(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The decode handler is stopped before closeDriver so no decoding runs against a released
        // camera.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();

        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
            inactivityTimer = null;
        }
        // Turns the torch off with the camera and restores the button image, so the next resume
        // starts with the torch off.
        if (isOpen) {
            CameraManager.get().disableFlash();
            mFlash.setBackgroundResource(R.drawable.code_lighting_rel);
            isOpen = false;
        }


    }

    @Override
    protected void onDestroy() {
        if ((mLocalBroadcastManager != null) && (receiver != null))
            mLocalBroadcastManager.unregisterReceiver(receiver);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * If openDriver throws, the method returns with handler still null, so no decoding starts and
     * getHandler returns null.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        // Guards against a second handler when both onResume and surfaceCreated reach this method.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera only on the first creation so repeated callbacks do not reopen it.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Makes the next onResume wait for surfaceCreated instead of opening the camera on a dead
        // surface.
        hasSurface = false;

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Null before the camera has been opened successfully and after onPause.
     */
    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();

    }

    /**
     * Entry point for camera results and album results; works out the text, then finishes or
     * starts device registration depending on the mode flags.
     */
    public void handleDecode(Result scanResult, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String resultStr = scanResult.getText();
        String UTF_Str = null;
        String GB_Str = null;
        boolean is_cN = false;
        try {

            System.out.println("------------" + resultStr);
            // The decoder used Latin-1, so each byte arrived as one char; getBytes("ISO-8859-1")
            // restores those bytes. For example, one Chinese character encoded as three UTF-8
            // bytes arrives as three chars and becomes one char again after this line.
            UTF_Str = new String(resultStr.getBytes("ISO-8859-1"), "UTF-8");
            System.out.println("这是转了UTF-8的" + UTF_Str);
            // is_cN becomes true when IsChineseOrNot reports Chinese in the UTF-8 reading or
            // special characters in the raw text; only otherwise is a GB2312 reading produced.
            is_cN = IsChineseOrNot.isChineseCharacter(UTF_Str);
            boolean isSpecial = IsChineseOrNot.isSpecialCharacter(resultStr);
            if (isSpecial) {
                is_cN = true;
            }
            System.out.println("是为:" + is_cN);
            if (!is_cN) {
                GB_Str = new String(resultStr.getBytes("ISO-8859-1"), "GB2312");
                System.out.println("这是转了GB2312的" + GB_Str);
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        // The chosen reading goes into the "code" extra: UTF-8 when is_cN, GB2312 otherwise.
        if (is_cN) {
            intent.putExtra("code", UTF_Str);
        } else {
            intent.putExtra("code", GB_Str);
        }
        // In scan-code-login mode the UTF-8 reading is returned under CODE_INFO_KEY whatever is_cN
        // says.
        if(isScanCodeLogin){
            Intent result_intent = new Intent();
            result_intent.putExtra(CODE_INFO_KEY,UTF_Str);
            setResult(RESULT_OK, result_intent);
            finish();
        }

        // Register mode: shows a waiting dialog and sends the code to the server on a worker
        // thread, since the network call must not block the UI thread.
        if (isQRRegisterDevice) {
            final String scanCodeStr = UTF_Str;
            WaittingDialog.initWaittingDialog(mContext, mContext.getResources().getString(R.string.m01_l_setting_index_server_authing));
            new Thread() {
                @Override
                public void run() {

                    int reqRstCode = 0;
                    int bindRstCode = 0;
                    // Without a network the request is not sent; reqRstCode becomes 900 and
                    // bindRstCode stays 0.
                    if (!NetworkUtil.CheckNetWork(mContext)) {
                        reqRstCode = QR_CODE_NO_NET;
                    } else {
                        // 将扫描得到的二维码字符串封装到注册请求中发送
                        RegisterDeviceReq req = new RegisterDeviceReq();
                        req.setQRCodeStr(scanCodeStr);
                        RegisterDeviceRsp rsp = (RegisterDeviceRsp) MessageStack.getInstance().send(req);
                        if (rsp != null) {
                            Log.d("qqq=", "data = " + rsp.userID + "链接返回值 = " + rsp.errorCode);
                        }
                        if (rsp != null && rsp.errorCode == 0) {
                            // Binding is tried only when the server returned errorCode 0, using
                            // the userID from the response.
                            bindRstCode = DeviceManager.getInstance().bindDevice2User(DeviceManager.getInstance().getDeviceID(), new int[]{rsp.userID});
                        }
                        // A missing response gives -1, which dealScanResult shows as the generic
                        // bind-error text.
                        reqRstCode = (rsp != null) ? rsp.errorCode : -1;
                    }
                    // Request result goes in arg1 and bind result in arg2, both read back in
                    // dealScanResult.
                    Message msg = ownHandler.obtainMessage();
                    msg.what = SCAN_RESULT_CODE;
                    msg.arg1 = reqRstCode;
                    msg.arg2 = bindRstCode;
                    ownHandler.sendMessage(msg);
                }
            }.start();
        } else {
            // Plain mode: returns the chosen reading under "code" and closes the screen.
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    private static final int REQUEST_QR = 2;
    /**
     * 900 is set locally for no network; 801 and 802 are compared with the server's errorCode in
     * dealScanResult.
     */
    private static final int QR_CODE_NO_NET = 900;
    private static final int QR_CODE_OVERDUE = 801;
    private static final int QR_CODE_ERRO = 802;
    private static final int SCAN_RESULT_CODE = 1000;
    private static final int CANCEL_QR = 3;
    private LinearLayout main_title_bar;
    private static final int DEVICEAUTH_CALLBACK = 1001;

    /**
     * Prepares the beep player only when beeping is allowed and no player exists yet.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // Play the beep on the music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            AssetFileDescriptor file = getResources()
                    .openRawResourceFd(Res.getInstance().getRaw("co_beep"));
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    private static final long VIBRATE_DURATION = 200L;

    /**
     * Beeps when allowed and a player was prepared, and always vibrates for 200 ms because vibrate
     * is set true on every resume.
     */
    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
        }
    };

    // 按返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Marks the result as cancelled and lets the superclass carry on with the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        setResult(RESULT_CANCELED);
        finish();
    }


    /**
     * Maps the registration outcome to UI: success closes the screen with RESULT_OK; any failure
     * shows an alert whose confirm button resumes scanning.
     */
    private void dealScanResult(Message msg) {

        WaittingDialog.endWaittingDialog();

        int reqRstCode = msg.arg1;
        int bindRstCode = msg.arg2;
        Log.d("qqq=", "reqRstCode= " + reqRstCode + " bindRstCode= " + bindRstCode);
        String contentStr = "";
        // Only request code 0 together with bind code 0 counts as success.
        if (reqRstCode == 0) {
            if (bindRstCode == 0) {
                setResult(RESULT_OK);
                finish();
                return;
            } else {
                contentStr = getResources().getString(R.string.m01_str_system_scan_bind_error);
            }
        } else if (reqRstCode == QR_CODE_NO_NET) {  //扫码无网络
            contentStr = getResources().getString(R.string.m01_login_result_n1);
        } else if (reqRstCode == QR_CODE_OVERDUE) { //二维码已过期
            contentStr = getResources().getString(R.string.m01_str_system_scan_title_tips_overdue);
        } else if (reqRstCode == QR_CODE_ERRO) {    //二维码错误
            contentStr = getResources().getString(R.string.m01_str_system_scan_title_tips_error);
        } else {
            contentStr = getResources().getString(R.string.m01_str_system_scan_bind_error);
        }

        CenterWindowTips alertView = new CenterWindowTips(this);
        alertView.setTitleStr(getResources().getString(R.string.m01_str_system_scan_title_name));
        alertView.setContentStr(contentStr);
        alertView.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
        alertView.setType(1);
        alertView.setClickListener(new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {
                try {
                    // Waits 500 ms on the main thread before scanning resumes.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Asks the camera handler to restart preview and decoding so the user can scan
                // another code.
                handler.sendMessageForRestartPreviewAndDecode();
            }

            @Override
            public void onCancelClick() {

            }
        });
        alertView.show();
    }

    /**
     * Closes the waiting dialog and shows a long toast with the server-auth-failed text and the
     * code in brackets when arg1 is non-zero.
     */
    private void dealCreatConnection(Message msg) {

        WaittingDialog.endWaittingDialog();

        int retCode = msg.arg1;

        if (retCode != 0) {
            Toast t = Toast.makeText(mContext, getResources().getString(R.string.m01_l_setting_index_server_auth_failed) + "[" + retCode + "]", Toast.LENGTH_LONG);
            // Places the toast at the top centre, 150 pixels down.
            t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
            t.show();
        }
    }

    /**
     * Runs on the worker thread; returns the decoded Result, or null when loading or decoding
     * throws.
     */
    private Result decodeQRCodeInImgFile(String filepath){
        Log.e(TAG, "decodeQRCodeInImgFile("+filepath+")");
        Result result = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the image size, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filepath, options);

            // Decode the bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // Sample ratio from height in steps of 400: height 1200 gives 3, height 300 gives
            // 0.75, truncated to 0 and then raised to 1 (full size).
            int ratio = (int) (options.outHeight / 400.0F);
            if (ratio <= 0) {
                ratio = 1;
            }
            options.inSampleSize = ratio;

            int scanBitmapW, scanBitmapH;
            Bitmap scanBitmap = BitmapFactory.decodeFile(filepath, options);
            scanBitmapW = scanBitmap.getWidth();
            scanBitmapH = scanBitmap.getHeight();
            // Reads all ARGB pixels row by row for ZXing's luminance source.
            int[] pixels = new int[scanBitmapW * scanBitmapH];
            scanBitmap.getPixels(pixels, 0, scanBitmapW, 0, 0, scanBitmapW, scanBitmapH);
            RGBLuminanceSource source = new RGBLuminanceSource(scanBitmapW, scanBitmapH, pixels);
            // HybridBinarizer turns luminance into black and white, working on local blocks of the
            // image.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

            QRCodeReader reader = new QRCodeReader();
            Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
            // Uses the same Latin-1 character set as camera scanning so the re-reading in
            // handleDecode works the same way; TRY_HARDER trades speed for accuracy.
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            // Throws when no QR code is found; the catch turns that into a null result.
            result = reader.decode(binaryBitmap, hints);
            Log.e(TAG, "qrcode content:" + result.getText());
        } catch (Exception e) {
            Log.e(TAG, "decodeQRCodeInImgFile failed.",e);
        }
        return result;
    }
}
