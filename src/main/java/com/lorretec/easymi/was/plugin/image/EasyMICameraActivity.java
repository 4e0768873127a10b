/*
 * Runs a landscape photo-capture screen on the old android.hardware.Camera API, configured from
 * the launching Intent: picture quality, encoding, size, photo count, crop flag and an optional
 * time limit. A shutter press plays a focus animation, autofocuses, takes the picture and hands
 * the JPEG bytes to pictureDataCallback, which saves a rotated copy under the temp directory and
 * records its path in iconPaths. Accelerometer readings reach changeViewHandler, which rotates the
 * visible buttons and updates currentOri; recordCurrentDegree turns that into the angle used when
 * saving. In single mode a confirm/cancel/edit bar appears after each shot, while multi mode shows
 * a thumbnail that opens the album activity. Results go back through doClose, justCancel and
 * onActivityResult, where RESULT_CANCELED carries a "data_path" list and RESULT_OK carries no
 * paths.
 */
package com.lorretec.easymi.was.plugin.image;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.Size;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.log.Log;
import com.lorretec.common.res.Res;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.was.activity.WasActivity;
import com.lorretec.eweixin.portalUI.chat.ShowAlbumDetailActivity;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.EditImageActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 拍照Activity
 */
public class EasyMICameraActivity extends WasActivity implements OnClickListener{
    
    /**
     * Request codes that onActivityResult uses to tell the album, crop and edit returns apart.
     */
    private final int SELECT_REQUEST_CODE = 1000;                  //相册选择
    private final int CROP_REQUEST_CODE = 1001;                    //裁剪
    private final static int EDIT_REQUEST_CODE = 1002;      //编辑拍照
    private static final String TAG = "easymi_camera";
    /**
     * Resting size sent to cameraBackground.refresh; the focus animation counts it down from 300
     * to 220, and returnToPreview sends the same 300 to reset it.
     */
    private static final int GREEN_RECT_SIZE = 300;         //控制绿色矩形的SIZE
 
    /**
     * Orientation codes that changeViewHandler compares in msg.arg1 and msg.arg2 and that
     * recordCurrentDegree maps to a picture angle.
     */
    public static final int ORI_DOWN = 0;
    public static final int ORI_UP = 1;
    public static final int ORI_LEFT = 2;
    public static final int ORI_RIGHT = 3;
    
    private Context mContext;
    private Camera mCamera;
    private CameraPreview mPreview;
    
    /** 预览容器 */
    private FrameLayout preview;
    
    /** 绘制绿色矩形 */
    private CameraBackground cameraBackground;
    private Button exit_2,open_album;
    private LinearLayout menu_layout;
    /** 拍照按钮 */
    private ImageView actionButton;
    /** 退出按钮 */
    private ImageView exitButton;
    /**
     * Tick counter for doFocusAnimation; it reaches 81, then goes back to 0 once autofocus has
     * been requested.
     */
    private int focusTicks;
    
    /** 参数设置成功标记 */
    private boolean param_support;
    /**
     * Requested picture size parsed from the "picWidth"/"picHeight" string extras, falling back to
     * 720 by 1280 when either is missing or not numeric.
     */
    int picWidth, picHeight;
    
    /** 点击使用这张照片 */
    private Button use_this,single_sure,single_cancel,single_edit;
    private FrameLayout single_menu_layout;
    private LinearLayout layout_top;
    private ImageView ivEditPic;//显示编辑后的图片
    private TextView tv_back;
    private TextView middle;
    
    private ChangeOrientationHandler oriHandler;
    private OrientationSensorListener listener;
    private Sensor sensor;
    private SensorManager sensorManager;
    
    /** 当图片在某个时刻下图片角度 ，旋转图片用*/
    int currentPicDegree = 0;
    /** 当图片在某个时刻下手机角度，确定按钮角度 */
    int currentOri = 0;
    /** 判断是否是拍摄一张照片的模式 */
    private boolean isSingleMode = true;

    /** 焦点对焦时5ms刷新一次 */
    Timer timer = null;
    /** 控制允许拍照的时间 */
    Timer allowTimer = null;
    /** focusActionFlag为false时才会执行doFocusAnimation中的代码 */
    private boolean focusActionFlag = false;
    /** action按钮事件控制 */
    private boolean action_control = false;
    
    // 临时文件路径
    private String curTempDir = "";
    /**
     * Paths of saved photos in capture order; exit_2 and single_cancel drop the last one, and
     * single mode reads index 0 as the only photo.
     */
    ArrayList<String> iconPaths = new ArrayList<String>();
    /**
     * Fixed external-storage path that serves as both the crop input and the crop output, and is
     * returned after a successful crop.
     */
    private String tempFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp.png";
    /**
     * Timer tasks run off the main thread, so they post the rectangle size here as msg.what and
     * the refresh happens on the UI thread; the shutter path also sends -1.
     */
    private Handler handler = new Handler(){
        
        @Override
        public void handleMessage(Message msg) {
            cameraBackground.refresh(msg.what);
        }
        
    };
    // 到了时间照相机禁用
    private Handler timesUpHandler = new Handler(){
        
        @Override
        public void handleMessage(Message msg) {
            mCamera.stopPreview();
            preview.setEnabled(false);
            time_up_dialog.show();
        }
        
    };
    private Builder builder = null;
    private Builder time_up_builder = null;
    private AlertDialog dialog = null;
    private AlertDialog time_up_dialog = null;
    
    // 接受传感器的消息
    private Handler changeViewHandler = new Handler(){
        
        @Override
        public void handleMessage(Message msg) {
            int lastOri = msg.arg1;
            int curOritation = msg.arg2;
            int fromDegree = -1;
            int toDegree = -1;
            currentOri = curOritation;
            Log.info(TAG, "当前位置  >> " + currentOri);
            if(lastOri == ORI_LEFT){
                if(curOritation == ORI_DOWN){
                    fromDegree = 0;
                    toDegree = -90;
                }else if(curOritation == ORI_UP){
                    fromDegree = 0;
                    toDegree = 90;
                }
            }else if(lastOri == ORI_DOWN){
                if(curOritation == ORI_LEFT){
                    fromDegree = -90;
                    toDegree = 0;
                }else if(curOritation == ORI_RIGHT){
                    fromDegree = -90;
                    toDegree = -180;
                }
            }else if(lastOri == ORI_UP){
                if(curOritation == ORI_LEFT){
                    fromDegree = 90;
                    toDegree = 0;
                }else if(curOritation == ORI_RIGHT){
                    fromDegree = 90;
                    toDegree = 180;
                }
            }else if(lastOri == ORI_RIGHT){
                if(curOritation == ORI_UP){
                    fromDegree = 180;
                    toDegree = 90;
                }else if(curOritation == ORI_DOWN){
                    fromDegree = -180;
                    toDegree = -90;
                }
            }
            if(fromDegree != -1 && toDegree != -1){
                RotateAnimation ra = new RotateAnimation(fromDegree, toDegree,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,0.5f);
                // Fill-after keeps each button at the end angle once the 500 ms rotation finishes,
                // instead of snapping back.
                ra.setFillAfter(true);
                ra.setDuration(500);
                // 设置可见按钮的旋转状态
                if(open_album.getVisibility() == View.VISIBLE)open_album.startAnimation(ra);
                if(single_sure.getVisibility() == View.VISIBLE)single_sure.startAnimation(ra);
                if(single_cancel.getVisibility() == View.VISIBLE)single_cancel.startAnimation(ra);
                if(single_edit.getVisibility() == View.VISIBLE)single_edit.startAnimation(ra);
                
                // Stored so that onPictureTaken can replay the same rotation on buttons that
                // become visible after a capture.
                lastAnimation = ra;
            }
        }
        
    };
    
    /** 记录上一次的按钮动画，下次旋转直接覆盖，不会重叠 */
    private Animation lastAnimation;
    /** 相机支持的分辨率（宽*高）和对应的字符串表示 */
    HashMap<Integer, String>  map = new HashMap<Integer, String>();
    /**用户通过参数传递进来的最大拍照张数*/
    private int maxSize = 0;
    
    
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The display is read before the layout is set so that its width and height can go to
        // cameraBackground.
        Display display = getWindow().getWindowManager().getDefaultDisplay(); 
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(Res.getInstance().getLayout("co_camera"));
        mContext = this;
        // 设置一些参数
        mCamera = getCameraInstance();
        // Without a camera the screen closes at once, and the caller reports that taking the
        // picture failed.
        if(mCamera == null){
            setResult(RESULT_FIRST_USER);
            finish();
            return;
        }
        mPreview = new CameraPreview(this);
        preview = (FrameLayout) findViewById(Res.getInstance().getID("camera_preview"));
        cameraBackground = (CameraBackground) findViewById(Res.getInstance().getID("cameraBG"));
        cameraBackground.setScreenSize(display.getWidth(), display.getHeight());//设置当前设备的分辨率
        
        
        /**
         * 点击屏幕执行的事件是呼出对焦动画，
         * 自动对焦，
         * 完毕后空刷一次消除绿色矩形
         * */
        preview.setOnTouchListener(new OnTouchListener() {
            
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                doFocusAnimation(null);
                return false;
            }
        });
        android.widget.FrameLayout.LayoutParams lp =
                new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // The preview view fills the container that also receives the touch listener.
        preview.addView(mPreview,lp);
        use_this = (Button)findViewById(Res.getInstance().getID("use_this"));
        exit_2 = (Button)findViewById(Res.getInstance().getID("exit_2"));
        open_album = (Button)findViewById(Res.getInstance().getID("selectalbum"));
        menu_layout = (LinearLayout)findViewById(Res.getInstance().getID("menu_layout"));
        actionButton = (ImageView)findViewById(Res.getInstance().getID("actionButton"));
        exitButton = (ImageView)findViewById(Res.getInstance().getID("exit"));
        use_this.setOnClickListener(this);
        // Fixed start-up rotations for these controls; the sensor-driven rotations act only on
        // open_album and the single-mode buttons.
        exit_2.setRotation(90);
        exitButton.setRotation(270);
        exit_2.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        open_album.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        single_menu_layout = (FrameLayout)findViewById(Res.getInstance().getID("single_menu_layout"));
        single_sure = (Button)findViewById(Res.getInstance().getID("single_sure"));
        single_cancel = (Button)findViewById(Res.getInstance().getID("single_cancel"));
        single_edit = (Button)findViewById(Res.getInstance().getID("single_edit"));
        single_sure.setOnClickListener(this);
        single_cancel.setOnClickListener(this);
        single_edit.setOnClickListener(this);
        ivEditPic = (ImageView)findViewById(Res.getInstance().getID("show_edit_pic"));

        layout_top = (LinearLayout)findViewById(Res.getInstance().getID("layout_top"));
        tv_back = (TextView)findViewById(Res.getInstance().getID("tv_back"));
        middle = (TextView)findViewById(Res.getInstance().getID("middle"));
        tv_back.setRotation(270);
        middle.setRotation(270);
        layout_top.setVisibility(View.GONE);
        tv_back.setOnClickListener(this);
        // 申请一个Handler
        oriHandler = new ChangeOrientationHandler(this);
        oriHandler.setViewHandler(changeViewHandler);
        // 依赖加速度传感器初始化手机摆放位置
        sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        listener = new OrientationSensorListener(oriHandler);
        // Registered here and again in onResume, and removed in onPause, doClose and justCancel.
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
        // 得到本次启动的设置
        Intent intent = getIntent();
        // Values above 1 switch to multi mode; 0 or 1 keep single mode. "crop" is read before any
        // click can need isNeedCrop.
        int size = intent.getIntExtra("size", 0);
        isNeedCrop = intent.getBooleanExtra("crop", false);
        if(size > 1){
            isSingleMode = false;
        }
        maxSize = size;
        // Delete-confirm dialog: its positive button shrinks, fades and spins menu_layout over 800
        // ms and returns to the preview only once the animation ends.
        builder = new Builder(this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //删除图片操作 
                AnimationSet aSet = new AnimationSet(true);
                ScaleAnimation sa = new ScaleAnimation(1.0f, 0f, 1.0f, 0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                sa.setDuration(800);
                AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
                aa.setDuration(800);
                RotateAnimation ra = new RotateAnimation(0f, 200f, 
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,0.5f);
                ra.setDuration(800);
                aSet.addAnimation(sa);
                aSet.addAnimation(aa);
                aSet.addAnimation(ra);
                aSet.setFillAfter(true);
                aSet.setAnimationListener(new AnimationListener() {
                    
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                    
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                    
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Fill-after left menu_layout at zero scale and alpha, so the animation is
                        // cleared before returnToPreview; otherwise the menu would stay invisible
                        // the next time it is shown.
                        menu_layout.clearAnimation();
                        returnToPreview();
                    }
                });
                menu_layout.startAnimation(aSet);
            }
        });
        builder.setNegativeButton("取消", null);
        dialog = builder.create();
        dialog.setTitle("提示:");
        dialog.setMessage("确定要删除这张照片?");
        dialog.setCancelable(false);
        
        
        // Dialog shown by timesUpHandler; it cannot be cancelled, so leaving through its button
        // (doClose) is the only way out.
        time_up_builder = new Builder(this);
        time_up_builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            		doClose();
            }
        });
        
        time_up_dialog = time_up_builder.create();
        time_up_dialog.setTitle("提示:");
        time_up_dialog.setMessage("已超过拍照限制时间，点击退出");
        time_up_dialog.setCancelable(false);
        
        // 如果设置了拍摄限制时间，则开启一个限制时间
        int limitTime = intent.getIntExtra("limitTime", -1);
        if(limitTime != -1){
            allowTimer = new Timer();
            allowTimer.schedule(new TimerTask() {
                
                @Override
                public void run() {
                    timesUpHandler.sendEmptyMessage(0);
                }
            } , limitTime * 1000);
        }
        
        // Creates the folder that saveCurrentData writes into when it is given no target path.
        curTempDir = initTempDir();
        
    }
    
    
    
    @Override
    protected void onPause() {
        // Stops sensor updates while the screen is not visible; onResume registers the listener
        // again.
        sensorManager.unregisterListener(listener);
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
        // Hands the open camera to the preview on every resume, including the first one after
        // onCreate.
        mPreview.setCamera(mCamera);
        super.onResume();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera is released here only if doClose or justCancel has not already released it
        // and set it to null.
        if(iconPaths != null)iconPaths = null;
        if(mCamera != null){
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }        
        if(allowTimer != null){
            allowTimer.cancel();
            allowTimer = null;
        }
        if(timer != null)timer.cancel();
    }
    
    // 当点击屏幕。对camera进行聚焦时的动画。
    @SuppressWarnings("deprecation")
    private void doFocusAnimation(final AutoFocusCallback callBack) {
        if(!focusActionFlag){
            timer = new Timer();
            focusActionFlag = true;
            timer.schedule(new TimerTask() {
                
                @Override
                public void run() {
                    if(focusTicks>80){
                        // Cancels only this task; focusActionFlag is cleared before autofocus so
                        // that the next tap can start a new animation.
                        cancel();
                        focusActionFlag = false;
                        handler.sendEmptyMessage(GREEN_RECT_SIZE);//恢复
                        mCamera.autoFocus(callBack);
                        focusTicks = 0;
                    }else{
                        handler.sendEmptyMessage(GREEN_RECT_SIZE- focusTicks);
                        focusTicks++;
                    }
                }
            } ,0, 5);
            
        }
    }
    
    
    /**
     * 保存当前图片的旋转角度
     * ORI_LEFT:手机水平放置 这时相机拍照得到的图片方向不变；
     * ORI_RIGHT:手机水平放置反转180度; 这时相机拍照得到的图片旋转180度；
     * ORI_UP:手机垂直放置 逆时针旋转90度；这时相机拍照得到的图片顺时针旋转90度；
     * ORI_DOWN:手机垂直放置顺时针旋转90度；这时相机拍照得到的图片逆时针旋转90度；
     */
    void recordCurrentDegree(){
        // Orientation-to-angle map: ORI_DOWN 90, ORI_LEFT 0, ORI_RIGHT 180, ORI_UP 270.
        // saveCurrentData rotates by this angle, and the on-screen previews rotate by 360 minus
        // it, e.g. 90 saved and 270 for display.
        if(currentOri == ORI_DOWN ){
            currentPicDegree = 90;
        }else if(currentOri == ORI_LEFT ){
            currentPicDegree = 0;
        }else if(currentOri == ORI_RIGHT){
            currentPicDegree = 180;
        }else if(currentOri == ORI_UP){
            currentPicDegree = 270;
        }
        
    }
    
    /** 
     * 获取一个Camera对象，这里主要要做的操作是初始化Camera的参数（图片格式、对焦模式、图片大小、质量）
     * 期望是设置一系列参数，如果设置失败，则不设置并且传值给上一个activity说用户知道.
     * */
    public Camera getCameraInstance() {
        // Camera.open() opens the first back-facing camera; failures are printed and give null,
        // which onCreate treats as having no camera.
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(c == null)return null;
        // 获得调用startActivityForResult传值过来的几个参数
        Intent intent = getIntent();
        String quality = intent.getStringExtra("quality");
        String encodingType = intent.getStringExtra("encodingType");
        String widthStr = intent.getStringExtra("picWidth");
        String heightStr = intent.getStringExtra("picHeight");
        try{
            this.picWidth = Integer.parseInt(widthStr);
            this.picHeight = Integer.parseInt(heightStr);
        }catch(Exception e){
            this.picWidth = 720;
            this.picHeight = 1280;
        }
        Parameters args = c.getParameters();
        // Any Throwable in this block skips the rest, including setParameters, and sets
        // param_support to false, but the camera is still returned. For example, a missing
        // "quality" extra fails in parseInt, and a missing "encodingType" fails when JPEG is
        // listed.
        try{
            // 读取其支持的拍摄图片编码格式
            List<Integer> format = args.getSupportedPictureFormats();
            // JPEG is chosen only when the device lists it and the caller asked for "jpeg";
            // otherwise the device's default format stays.
            for (Integer pictureFormats : format) {
                if (pictureFormats == ImageFormat.JPEG
                        && encodingType.equals("jpeg")) {
                    args.setPictureFormat(pictureFormats);
                }
            }
            List<String> mode = args.getSupportedFocusModes();
            // Auto focus mode is set only if it is supported, which autoFocus later relies on.
            for (String focusMode : mode) {
                if (focusMode.equals(Parameters.FOCUS_MODE_AUTO)) {
                    args.setFocusMode(Parameters.FOCUS_MODE_AUTO);
                }
            }
            // 获得支持的图片大小 搞成映射存储
            List<Size> sizeList = args.getSupportedPictureSizes();
            Iterator<Size> itor = sizeList.iterator();
            while(itor.hasNext()){
                Size cur = itor.next();
                map.put(cur.width*cur.height, cur.width+"x"+cur.height);
                Log.debug(TAG, cur.width + "x" + cur.height);
            }
            // 如果用户想要的size存在则设置进去，如果不存在则挑比它大的最接近的
            int[] preferedSize = getPreferedParams(this.picWidth*this.picHeight,this.picWidth+"x"+this.picHeight);
            if(preferedSize != null){
                System.out.println("fucking : " + preferedSize[0] + "x" + preferedSize[1]);
                args.setPictureSize(preferedSize[0], preferedSize[1]);
            }
            // 设置图片质量
            args.setJpegQuality(Integer.parseInt(quality));
            c.setParameters(args);
            param_support = true;
            Log.debug(TAG, "设置参数成功");
        }catch (Throwable e) {
            e.printStackTrace();
            Log.debug(TAG, "setting params is not support");
            param_support = false;
        }
        return c;
    }
    
    
    @Override
    public void onClick(View v) {
        Intent intent;
        if(v.equals(actionButton)){
            // action_control blocks further shutter presses until onPictureTaken resets it, so
            // only one capture is in flight. A press while a focus animation still runs is ignored
            // as a touch is, since doFocusAnimation would drop its callback.
            if(!action_control && !focusActionFlag){
                Log.debug(TAG, "actionButton click!!");
                action_control = true;
                doFocusAnimation(new Camera.AutoFocusCallback() {
                    
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        // The picture is taken whether autofocus succeeded or not; the -1 message
                        // and the disabled preview keep the frame still until onPictureTaken.
                        mCamera.takePicture(null, null, pictureDataCallback);
                        handler.sendEmptyMessage(-1);
                        preview.setEnabled(false);
                    }
                });  
            }
        }else if(v.equals(exitButton)){
            // The exit button cancels with RESULT_OK and no paths.
            justCancel();
        }else if(v.equals(exit_2)){
            // Goes back to the live preview and drops the newest photo path.
            returnToPreview();
            iconPaths.remove(iconPaths.size()-1);
        }else if(v.equals(use_this)){
            returnToPreview();
        }else if(v.equals(open_album)){
            // With at least one photo, opens the album with all paths for review and deletion; the
            // preview restarts at once so the camera is live when the album returns.
            if(iconPaths != null && iconPaths.size() != 0){
                SendImageCache.getInstance().clearAllSendImageRelevantCache();
                intent = new Intent(mContext,ShowAlbumDetailActivity.class); 
                intent.putStringArrayListExtra("icon_list", iconPaths);
                intent.putExtra("album_name", "");
                intent.putExtra("max_count", maxSize);
                intent.putExtra("formPlug",true);
                intent.putExtra("showDelete", true);
                intent.putExtra("formCustomCamera", true);
                intent.putExtra("formPlugSelectPic", true); //是否从插件拍照页跳转到本页面
                intent.putExtra("showSRC", false);  //是否显示编辑原图按钮
                intent.putExtra("showEdit", false);//是否显示编辑单张图片按钮
                intent.putExtra("crop", false);//是否裁剪
                intent.putExtra("request_code", "");
                startActivityForResult(intent, SELECT_REQUEST_CODE);
                returnToPreview();
            }
            else
            {
                Toast.makeText(mContext, "您还没有拍到相片", Toast.LENGTH_SHORT).show();
            }
        }else if(v.equals(single_sure)){
            // With crop enabled, the captured bytes are written to tempFile and the system crop
            // intent edits that file in place with a 1:1 ratio as PNG. If nothing was captured or
            // the save returned an empty path, the screen cancels.
            if(isNeedCrop){
                String data_path = "";
                if(current_data != null){
                    data_path = saveCurrentData(tempFile);
                }
                if(!TextUtils.isEmpty(data_path)){
                    Uri uri = Uri.fromFile(new File(tempFile));
                    Uri output_uri = Uri.fromFile(new File(tempFile));
                    intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("crop", "true");
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("scale", true);
                    intent.putExtra("return-data", false);
                    intent.putExtra("output",output_uri);
                    intent.putExtra("outputFormat", "PNG");
                    startActivityForResult(intent,CROP_REQUEST_CODE);
                }else{
                    justCancel();
                }
            }else{
                // Without crop, doClose returns the single saved path.
                doClose();
            }
        }else if(v.equals(single_cancel)){
            // Discards the shot just taken, both its path and any edit cache, and reopens the
            // preview.
            SendImageCache.getInstance().clearEditImageBitmapCache();
            iconPaths.remove(iconPaths.size()-1);
            returnToPreview();
        }
        else if(v.equals(tv_back)){
            justCancel();
        }else if(v.equals(single_edit)){//编辑
            String curr_pic_path = "";
            if(iconPaths != null && iconPaths.size()>0){
                curr_pic_path = iconPaths.get(0);//单张拍照时候，确保当前iconPaths中有且只有一张
            }
            intent = new Intent(this,EditImageActivity.class);
            intent.putExtra("first_sourPath", curr_pic_path);
            edit_temptargetPath = generateTempPath(curr_pic_path)+System.currentTimeMillis()+".png";

            intent.putExtra("sourPath", curr_pic_path);
            intent.putExtra("targetPath",edit_temptargetPath);
            startActivityForResult(intent, EDIT_REQUEST_CODE);
        }
        
    }
    /**
     * Remembered between the edit request and its result, because the editor writes to this path.
     */
    private String edit_temptargetPath;

    /**
     * Builds the parent folder of the photo plus "edit_temp" with no trailing separator; the
     * caller appends the time and extension.
     */
    private String generateTempPath(String curr_pic_path) {
        File file = new File(curr_pic_path);
        String  parentpath = file.getParent();
        File file2 = new File(parentpath);
        String parent = file2.getAbsolutePath();
        return  parent+"/edit_temp";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album returns: RESULT_OK with selected paths finishes with RESULT_CANCELED and those
        // paths, while an empty selection finishes with RESULT_OK. RESULT_CANCELED means the user
        // only deleted photos, so the list, thumbnail and counter are updated and capture goes on.
        if(requestCode == SELECT_REQUEST_CODE){
            if(resultCode == RESULT_OK){//点击确定
                ArrayList<String> select_paths = data.getStringArrayListExtra("select_paths");
                Intent intent = new Intent();
                intent.putExtra("param_flag", param_support);
                if(select_paths == null || select_paths.size() == 0){
                    setResult(RESULT_OK, intent);
                }else{
                    intent.putStringArrayListExtra("data_path", select_paths);
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }else if(resultCode == RESULT_CANCELED){//只点击的左上角的阴影、删除图片等
                ArrayList<String> deletePicPaths = data.getStringArrayListExtra("delete_path");
                if(deletePicPaths != null && deletePicPaths.size()!= 0){//删除图片，没有要求最小的为2的情况。
                    for (String picPath : deletePicPaths) {
                        iconPaths.remove(picPath);
                    }
                    if (iconPaths != null && iconPaths.size() != 0) {
                        this.open_album.setVisibility(View.VISIBLE);
                        middle.setText(iconPaths.size() + "/" + maxSize);
                    } else {
                        this.open_album.setVisibility(View.INVISIBLE);
                        middle.setText("0" + "/" + maxSize);
                    }
                }
            }
        }else if(requestCode == CROP_REQUEST_CODE){
            Intent intent = new Intent();
            if(resultCode == RESULT_OK){
                ArrayList<String> list = new ArrayList<String>();
                list.add(tempFile);
                intent.putStringArrayListExtra("data_path", list);
                setResult(RESULT_CANCELED, intent);
            }else{// 没裁剪，点击取消
                setResult(RESULT_OK, intent);
            }
            finish();
        }
        //编辑之后
        else if(requestCode == EDIT_REQUEST_CODE){
            if(resultCode == RESULT_OK){
                iconPaths.clear();
                //传入edit_temptargetPath
                iconPaths.add(edit_temptargetPath);
                //显示控件显示编辑后的图片。
                Bitmap bit = BitmapFactory.decodeFile(edit_temptargetPath);
                bit = BitmapUtil.rotateBitmap(bit, 360-currentPicDegree);
                ivEditPic.setVisibility(View.VISIBLE);

                ivEditPic.setImageBitmap(bit);
            }
        }
    }
    
    /**
     * 保存当前拍照数据，并按拍照时的角度旋转后重新写入
     */
    private String  saveCurrentData( String dstPath) {
        // An empty dstPath creates a new name in curTempDir from the current time. current_data
        // must be set before the call; write errors are only logged, and the path is returned
        // either way.
        String data_path = dstPath;
        
        if (TextUtils.isEmpty(dstPath)) {
            data_path = curTempDir + System.currentTimeMillis() + ".png";
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(data_path));
            fos.write(current_data, 0, current_data.length);
            fos.flush();
        } catch (Exception e) {
            Log.error("===", "", e);
            e.printStackTrace();
        }finally{
            try {
                if(fos != null)fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        // Decodes the raw file, rotates it by currentPicDegree, then rewrites the same path as
        // JPEG at quality 100, whatever its extension.
        Bitmap bitmap = BitmapFactory.decodeFile(data_path);
        
        Bitmap rotateBitmap = BitmapUtil.rotateBitmap(bitmap, currentPicDegree);
        // The original is recycled only when rotation produced a separate bitmap, so that the
        // bitmap being written is not recycled.
        if(bitmap != null && bitmap != rotateBitmap){
            if(!bitmap.isRecycled())bitmap.recycle();
        }
        
        FileOutputStream outputStream = null;
        
        try {
            outputStream = new FileOutputStream(new File(data_path));
            rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if(outputStream != null)
                    outputStream.close();
                // The rotated bitmap is recycled after writing; the on-screen previews decode the
                // file again rather than reuse it.
                if(rotateBitmap != null)
                    rotateBitmap.recycle();
                
            } catch (Exception e) {
                e.printStackTrace();
                
            }
        }
        
        return data_path;
        
    }
    
    /** 当前图片数据 */
    private byte[] current_data;
    /**
     * Set from the "crop" extra; only the single_sure path reads it.
     */
    private boolean isNeedCrop;

    /**
     * Runs after takePicture: the angle is recorded first because saveCurrentData uses it, the
     * menus replace the shutter, and the preview stays stopped so the shot is frozen.
     */
    private PictureCallback pictureDataCallback = new PictureCallback() {
        
        @SuppressWarnings("deprecation")
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Log.debug(TAG, "一开始拍完的数据大小>>>" + data.length);
            recordCurrentDegree();
            if(isSingleMode){
                single_menu_layout.setVisibility(View.VISIBLE);
            }else{
                menu_layout.setVisibility(View.VISIBLE);
                layout_top.setVisibility(View.VISIBLE);
            }
            actionButton.setVisibility(View.GONE);
            exitButton.setVisibility(View.GONE);
            single_sure.clearAnimation();
            single_cancel.clearAnimation();
            single_edit.clearAnimation();
            // Newly shown buttons get the last rotation again so that they match how the phone is
            // held.
            if(lastAnimation != null){
                single_sure.startAnimation(lastAnimation);
                single_cancel.startAnimation(lastAnimation);
                single_edit.startAnimation(lastAnimation);
                open_album.startAnimation(lastAnimation);
            }
            // Re-arms the shutter now that this capture has been delivered.
            action_control = false;
            current_data = data;
            mCamera.stopPreview();
            String dataPath = saveCurrentData("");
            if(!TextUtils.isEmpty(dataPath)){
                
                // Multi mode puts a rounded thumbnail of the newest photo on the album button;
                // single mode shows the full photo rotated back for review.
                if(!isSingleMode){
                    Bitmap bitmap = BitmapFactory.decodeFile(dataPath);
                    bitmap = BitmapUtil.toRoundCorner(bitmap, AndroidUtil.dip2px(mContext, 30f));
                    Drawable drawable = new BitmapDrawable(bitmap);
                    open_album.setBackground(drawable);
                    open_album.setVisibility(View.VISIBLE);
                    open_album.setBackground(drawable);
                    
                }else{
                    Bitmap bit = BitmapFactory.decodeFile(dataPath);
                    bit = BitmapUtil.rotateBitmap(bit, 360-currentPicDegree);
                    ivEditPic.setVisibility(View.VISIBLE);
                    ivEditPic.setImageBitmap(bit);
                }
                iconPaths.add(dataPath);
            }
            
            // Counter text is count over maxSize, e.g. "2/5"; the album button is hidden when
            // nothing is saved.
            if(iconPaths != null && iconPaths.size() != 0){
                open_album.setVisibility(View.VISIBLE);
                middle.setText(iconPaths.size() + "/" + maxSize);
            }else{
                open_album.setVisibility(View.INVISIBLE);
                middle.setText("0" + "/" + maxSize);
            }
                
        }
    };
    
    /**
     * 复位camera
     */
    private void returnToPreview(){
        // Resets to capture mode: clears current_data, swaps the menus for the shutter and exit
        // buttons, restarts the preview and resets the rectangle to 300. iconPaths is left as it
        // is.
        System.out.println("returnToPreview");
        current_data = null;
        if(isSingleMode){
            single_menu_layout.setVisibility(View.GONE);
        }else{
            menu_layout.setVisibility(View.GONE);
            layout_top.setVisibility(View.GONE);
        }
        actionButton.setVisibility(View.VISIBLE);
        exitButton.setVisibility(View.VISIBLE);
        mCamera.startPreview();
        preview.setEnabled(true);
        handler.sendEmptyMessage(300);
        ivEditPic.setVisibility(View.GONE);
        ivEditPic.setImageDrawable(null);
    }
    
    /**
     * A missing area is added to map and the list, the list is sorted, and the next larger area is
     * picked. For example, supported areas 307200 and 1228800 with a request of 921600 give
     * 1228800. A request larger than every supported area sorts last, so the requested "WxH"
     * itself is returned.
     */
    private int[] getPreferedParams(int userSizeKey, String vaule){
        int key = -1;
        int[] preferedSize = null;
        ArrayList<Integer> tList = new ArrayList<Integer>();
        for (int sizeKey : map.keySet()) {
            tList.add(sizeKey);
        }
        key = userSizeKey;
        if(!tList.contains(userSizeKey)){
            // 如果map中没有用户设置的图片参数，则将其加进去再排序，取比它大的下一个
            map.put(userSizeKey, vaule);
            tList.add(userSizeKey);
            Collections.sort(tList);
            for (int value : tList) {
                System.out.println(value);
            }
            int index = tList.indexOf(userSizeKey);
            System.out.println(index);
            if(index == tList.size()-1){
                key = tList.get(index);
            }else{
                key = tList.get(index + 1);
                System.out.println(key);
            }
            
        }
        String s = map.get(key);
        if( s != null){
            Log.debug(TAG, "get a prefered size " + s);
            preferedSize = new int[2];
            // Turns the stored "WxH" text back into the two integers passed to setPictureSize.
            String[] ss = s.split("x");
            preferedSize[0] = Integer.parseInt(ss[0]);
            preferedSize[1] = Integer.parseInt(ss[1]);
        }
         
        return preferedSize;
    }
    
    /**
     * Decodes image and scales it to reduce memory consumption
     */
    public Bitmap decodeFile(File f){
        Bitmap b = null;
        try {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            
            BitmapFactory.decodeStream(new FileInputStream(f), null, o);
            
            int scale = 1;
            while(o.outWidth/scale/2>=100 && 
                    o.outHeight/scale/2>=100) {
                scale*=2;
            }
            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            b = BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
        } catch (Exception e) {
            e.printStackTrace();
            Log.error("easymi_camera", "", e);
        }
        return b;
    }
    
    /**
     * Only the last folder level is created; ROOTDIR itself must already exist for mkdir to
     * succeed.
     */
    private String initTempDir(){
        String tempDir = Constants.ROOTDIR + "ztemp/";
        File file = new File(tempDir);
        if(!file.exists())file.mkdir();
        return tempDir;
    }
    
    private int tempFileIndex;
    /**
     * Each call yields the next numbered name in the temp folder, e.g. 1.png then 2.png, counting
     * from this instance's start.
     */
    private String getTempStr() {
        String tempStr = Constants.ROOTDIR + "ztemp/";
        File file = new File(tempStr);
        if(!file.exists())file.mkdir();
        tempFileIndex++;
        return  (tempStr + tempFileIndex +  ".png");
    }
    
    /**
     * 关闭窗口的回传
     * 有一张图片时返回RESULT_CANCELED并带上data_path，否则返回RESULT_OK
     */
    private void doClose(){
        Intent intent = new Intent();
        intent.putExtra("param_flag", param_support);
        // Exactly one photo is returned as "data_path" under RESULT_CANCELED; zero or several
        // photos give RESULT_OK without paths.
        if (iconPaths == null || iconPaths.size() != 1) {
            setResult(RESULT_OK, intent);
        } else {
            intent.putStringArrayListExtra("data_path", iconPaths);
            setResult(RESULT_CANCELED, intent);
        }
        
        // Releases the camera, stops both timers and the sensor before finishing, and sets mCamera
        // to null so onDestroy does not release it again.
        if(mCamera != null){
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        
        if(allowTimer != null){
            allowTimer.cancel();
            allowTimer = null;
        }
        if(timer != null)timer.cancel();
        
        sensorManager.unregisterListener(listener);
        finish();
    }
    
    /**
     * Finishes with RESULT_OK and an empty Intent, with neither paths nor param_flag, after the
     * same teardown as doClose.
     */
    private void justCancel(){
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        if(mCamera != null){
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        
        if(allowTimer != null){
            allowTimer.cancel();
            allowTimer = null;
        }
        if(timer != null)timer.cancel();
        
        sensorManager.unregisterListener(listener);
        finish();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back is consumed and handled as a cancel; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//back
            justCancel();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reached only for configuration changes the activity handles itself; a switch to portrait
        // asks for landscape again, and landscape needs no action.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {  
            // 横屏时不处理
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {  
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  
            }  
    }
    
    
}
