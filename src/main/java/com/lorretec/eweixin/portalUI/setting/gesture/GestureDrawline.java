package com.lorretec.eweixin.portalUI.setting.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 pattern pad. Points are numbered 1..9 row by row, and a drawn pattern is the string of
 * the points it passes, e.g. "1235". In verify mode the pattern is compared with the password and
 * the callback hears checkedSuccess or checkedFail; otherwise it hears onGestureCodeInput. After
 * a pattern the pad takes no touch until clearDrawlineState.
 */
public class GestureDrawline extends View {

    public interface GestureCallBack {
        void onGestureCodeInput(String inputCode);

        void checkedSuccess();

        void checkedFail();
    }

    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");
    private static final int COLOR_SELECTED = Color.parseColor("#2F7FD9");
    private static final int COLOR_ERROR = Color.parseColor("#E53935");

    private final boolean isVerify;
    private final String passWord;
    private final GestureCallBack callBack;
    private final List<Integer> path = new ArrayList<Integer>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean acceptTouch = true;
    private boolean drawing;
    private boolean error;
    private float touchX, touchY;

    public GestureDrawline(Context context, boolean isVerify, String passWord, GestureCallBack callBack) {
        super(context);
        this.isVerify = isVerify;
        this.passWord = passWord;
        this.callBack = callBack;
    }

    private float centerX(int point) {
        return (point % 3 + 0.5f) * getWidth() / 3f;
    }

    private float centerY(int point) {
        return (point / 3 + 0.5f) * getHeight() / 3f;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 10f;
    }

    private void hit(float x, float y) {
        float r = radius() * 1.5f;
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i), dy = y - centerY(i);
            if (dx * dx + dy * dy <= r * r && !path.contains(i)) {
                path.add(i);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!acceptTouch) {
            return true;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.clear();
                error = false;
                drawing = true;
                hit(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                hit(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (!path.isEmpty()) {
                    acceptTouch = false;
                    StringBuilder code = new StringBuilder();
                    for (int p : path) {
                        code.append(p + 1);
                    }
                    if (!isVerify) {
                        callBack.onGestureCodeInput(code.toString());
                    } else if (code.toString().equals(passWord)) {
                        callBack.checkedSuccess();
                    } else {
                        error = true;
                        callBack.checkedFail();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Clears the pattern at once (0) or shows it in the error colour for delayTime ms first; the
     * pad takes touches again once it is cleared.
     */
    public void clearDrawlineState(long delayTime) {
        if (delayTime > 0) {
            error = true;
            invalidate();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    reset();
                }
            }, delayTime);
        } else {
            reset();
        }
    }

    private void reset() {
        path.clear();
        error = false;
        acceptTouch = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = radius();
        int active = error ? COLOR_ERROR : COLOR_SELECTED;
        paint.setStrokeWidth(r / 6f);
        paint.setColor(active);
        for (int i = 1; i < path.size(); i++) {
            int a = path.get(i - 1), b = path.get(i);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), paint);
        }
        if (drawing && !path.isEmpty()) {
            int last = path.get(path.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
        for (int i = 0; i < 9; i++) {
            boolean on = path.contains(i);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(on ? active : COLOR_NORMAL);
            canvas.drawCircle(centerX(i), centerY(i), r, paint);
            if (on) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(i), centerY(i), r / 3f, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
