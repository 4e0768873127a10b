package com.lorretec.easymi.was.plugin.barcode.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lorretec.easymi.was.plugin.barcode.CaptureActivity;
import com.lorretec.easymi.was.plugin.barcode.camera.CameraManager;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * 扫码界面的状态机：预览帧交给解码线程，解码成功交给CaptureActivity.handleDecode，失败则取下一帧
 */
public final class CaptureActivityHandler extends Handler {

    static final int AUTO_FOCUS = 1;
    static final int RESTART_PREVIEW = 2;
    static final int DECODE_SUCCEEDED = 3;
    static final int DECODE_FAILED = 4;
    static final int DECODE = 5;
    static final int QUIT = 6;

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    private State state;

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                    BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                    BarcodeFormat.CODE_128, BarcodeFormat.CODE_39));
        } else {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.copyOf(decodeFormats));
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        decodeThread = new DecodeThread(this, hints);
        decodeThread.start();
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case AUTO_FOCUS:
                if (state == State.PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            case RESTART_PREVIEW:
                restartPreviewAndDecode();
                break;
            case DECODE_SUCCEEDED:
                state = State.SUCCESS;
                activity.handleDecode((Result) message.obj, null);
                break;
            case DECODE_FAILED:
                state = State.PREVIEW;
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
                break;
            default:
                break;
        }
    }

    /** 停止预览和解码线程，等解码线程结束 */
    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // 继续退出
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    /** 重新开始扫码(如扫码结果处理失败后) */
    public void sendMessageForRestartPreviewAndDecode() {
        sendEmptyMessage(RESTART_PREVIEW);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
            CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
            activity.drawViewfinder();
        }
    }

    /**
     * 解码线程
     */
    private static final class DecodeThread extends Thread {
        private final CaptureActivityHandler resultHandler;
        private final MultiFormatReader reader = new MultiFormatReader();
        private Handler handler;
        private final Object lock = new Object();

        DecodeThread(CaptureActivityHandler resultHandler, Map<DecodeHintType, Object> hints) {
            this.resultHandler = resultHandler;
            reader.setHints(hints);
        }

        Handler getHandler() {
            synchronized (lock) {
                while (handler == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                return handler;
            }
        }

        @Override
        public void run() {
            Looper.prepare();
            synchronized (lock) {
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        if (message.what == DECODE) {
                            decode((byte[]) message.obj, message.arg1, message.arg2);
                        } else if (message.what == QUIT) {
                            Looper.myLooper().quit();
                        }
                    }
                };
                lock.notifyAll();
            }
            Looper.loop();
        }

        private void decode(byte[] data, int width, int height) {
            Result result = null;
            try {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                        CameraManager.get().buildLuminanceSource(data, width, height)));
                result = reader.decodeWithState(bitmap);
            } catch (ReaderException e) {
                // 这一帧没有码
            } finally {
                reader.reset();
            }
            if (result != null) {
                Message.obtain(resultHandler, DECODE_SUCCEEDED, result).sendToTarget();
            } else {
                Message.obtain(resultHandler, DECODE_FAILED).sendToTarget();
            }
        }
    }
}
