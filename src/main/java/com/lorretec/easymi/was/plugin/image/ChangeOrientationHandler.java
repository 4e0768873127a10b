package com.lorretec.easymi.was.plugin.image;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * 接收OrientationSensorListener的方向，方向变化时通知界面(arg1上次方向，arg2当前方向)
 */
public class ChangeOrientationHandler extends Handler {

    private final Activity activity;
    private Handler viewHandler;
    /** 拍照界面横屏时的静止方向 */
    private int lastOri = EasyMICameraActivity.ORI_LEFT;

    public ChangeOrientationHandler(Activity activity) {
        this.activity = activity;
    }

    public void setViewHandler(Handler viewHandler) {
        this.viewHandler = viewHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != OrientationSensorListener.MSG_ORIENTATION || activity.isFinishing()) {
            return;
        }
        int ori = msg.arg1;
        if (ori != lastOri) {
            if (viewHandler != null) {
                viewHandler.obtainMessage(0, lastOri, ori).sendToTarget();
            }
            lastOri = ori;
        }
    }
}
