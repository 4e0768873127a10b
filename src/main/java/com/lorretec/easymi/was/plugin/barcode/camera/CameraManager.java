package com.lorretec.easymi.was.plugin.barcode.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * 扫码界面的摄像头：打开/关闭、预览、对焦、闪光灯，按取景框截取预览帧给解码线程
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

    private static final int MIN_FRAME = 240;
    private static final int MAX_FRAME = 720;

    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private boolean previewing;
    private Point screenResolution;
    private Point cameraResolution;
    private Rect framingRect;
    private Rect framingRectInPreview;

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
    }

    /**
     * 打开摄像头并把预览输出到holder(竖屏)
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenResolution = new Point(dm.widthPixels, dm.heightPixels);
            Camera.Parameters params = camera.getParameters();
            // 竖屏时预览画面旋转90度，预览的宽对应屏幕的高
            Camera.Size size = findBestPreviewSize(params.getSupportedPreviewSizes(), screenResolution.y, screenResolution.x);
            if (size != null) {
                params.setPreviewSize(size.width, size.height);
                cameraResolution = new Point(size.width, size.height);
            } else {
                Camera.Size cur = params.getPreviewSize();
                cameraResolution = new Point(cur.width, cur.height);
            }
            camera.setParameters(params);
            camera.setDisplayOrientation(90);
        }
    }

    private static Camera.Size findBestPreviewSize(List<Camera.Size> sizes, int w, int h) {
        Camera.Size best = null;
        long bestDiff = Long.MAX_VALUE;
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                long diff = Math.abs((long) s.width - w) + Math.abs((long) s.height - h);
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = s;
                }
            }
        }
        return best;
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 取一帧预览数据，以消息what(arg1宽,arg2高,obj数据)发给handler
     */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    if (handler != null && cameraResolution != null) {
                        handler.obtainMessage(what, cameraResolution.x, cameraResolution.y, data).sendToTarget();
                    }
                }
            });
        }
    }

    /**
     * 请求对焦，完成后隔一段时间给handler发what，以便再次对焦
     */
    public void requestAutoFocus(final Handler handler, final int what) {
        if (camera != null && previewing) {
            try {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera cam) {
                        if (handler != null) {
                            handler.sendMessageDelayed(handler.obtainMessage(what, success), 1500L);
                        }
                    }
                });
            } catch (RuntimeException e) {
                // 不支持对焦的摄像头
            }
        }
    }

    public void enableFlash() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void disableFlash() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            List<String> modes = params.getSupportedFlashModes();
            if (modes != null && modes.contains(mode)) {
                params.setFlashMode(mode);
                camera.setParameters(params);
            }
        }
    }

    /**
     * 屏幕中央的方形取景框
     */
    public Rect getFramingRect() {
        if (framingRect == null) {
            if (screenResolution == null) {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                screenResolution = new Point(dm.widthPixels, dm.heightPixels);
            }
            int side = Math.min(screenResolution.x, screenResolution.y) * 5 / 8;
            side = Math.max(MIN_FRAME, Math.min(MAX_FRAME, side));
            int left = (screenResolution.x - side) / 2;
            int top = (screenResolution.y - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /**
     * 取景框在(已旋转成竖屏的)预览帧中的位置
     */
    public Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect rect = new Rect(getFramingRect());
            if (cameraResolution == null || screenResolution == null) {
                return rect;
            }
            rect.left = rect.left * cameraResolution.y / screenResolution.x;
            rect.right = rect.right * cameraResolution.y / screenResolution.x;
            rect.top = rect.top * cameraResolution.x / screenResolution.y;
            rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /**
     * 把横向的YUV预览帧转成竖向并截取取景框部分
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        int rw = height;
        int rh = width;
        Rect rect = getFramingRectInPreview();
        int left = Math.max(0, Math.min(rect.left, rw - 1));
        int top = Math.max(0, Math.min(rect.top, rh - 1));
        int w = Math.max(1, Math.min(rect.width(), rw - left));
        int h = Math.max(1, Math.min(rect.height(), rh - top));
        return new PlanarYUVLuminanceSource(rotated, rw, rh, left, top, w, h, false);
    }
}
