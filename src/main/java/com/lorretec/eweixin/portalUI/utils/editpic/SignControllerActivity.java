package com.lorretec.eweixin.portalUI.utils.editpic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.fragment.MainMenuFragment;

/**
 * 签名：用户在签名板上手写，"完成" 把签名存为 PNG（"path" 为空时存到应用目录下），以
 * MainMenuFragment.ACTION_ADD_IMG_ITEM 广播其路径（"path"）后关闭；没有写字时 "完成" 不做事。
 */
public class SignControllerActivity extends EWeixinManagedActivity {

    private SignPad pad;

    /** 签名板：记下笔迹并画出 */
    static class SignPad extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Path path = new Path();
        private boolean empty = true;

        SignPad(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(8);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
                empty = false;
            }
            path.lineTo(event.getX(), event.getY());
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        void clear() {
            path = new Path();
            empty = true;
            invalidate();
        }

        Bitmap toBitmap() {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawPath(path, paint);
            return bitmap;
        }
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.sign_controller_activity);
        pad = new SignPad(this);
        ((FrameLayout) findViewById(R.id.sign_controller_pad)).addView(pad);
        findViewById(R.id.sign_controller_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.sign_controller_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pad.clear();
            }
        });
        findViewById(R.id.sign_controller_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        if (pad.empty) {
            return;
        }
        String path = getIntent().getStringExtra("path");
        if (TextUtils.isEmpty(path)) {
            path = getExternalFilesDir(null) + "/sign/" + System.currentTimeMillis() + ".png";
        }
        if (BitmapUtil.saveBitmap2File(pad.toBitmap(), path, Bitmap.CompressFormat.PNG, 100)) {
            sendBroadcast(new Intent(MainMenuFragment.ACTION_ADD_IMG_ITEM).putExtra("path", path));
        }
        finish();
    }
}
