package com.lorretec.eweixin.portalUI.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.lorretec.eweixin.portal.chat.ChatModule;

/**
 * The sound-wave mark of a voice bubble. Type 0 is the own (sent) bubble with the mark on the
 * right, type 1 a received one with the mark on the left. While the voice plays the waves grow
 * one by one.
 */
public class SoundMsgView extends View {
    private int type = 1;
    private int frame = 3;
    private boolean playing;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            frame = frame % 3 + 1;
            invalidate();
            postDelayed(this, 300);
        }
    };

    public SoundMsgView(Context context) {
        super(context);
    }

    public SoundMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public void beginSoundingMovie() {
        if (!playing) {
            playing = true;
            frame = 1;
            post(nextFrame);
        }
    }

    public void endSoundingMovie() {
        playing = false;
        removeCallbacks(nextFrame);
        frame = 3;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            removeCallbacks(nextFrame);
            post(nextFrame);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(nextFrame);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ChatModule module = ChatModule.getInstance();
        if (module.sendSoundItem1 == null) {
            module.initImageCache(getContext());
        }
        Bitmap b;
        if (type == 0) {
            b = frame == 1 ? module.sendSoundItem1 : frame == 2 ? module.sendSoundItem2 : module.sendSoundItem3;
        } else {
            b = frame == 1 ? module.receiveSoundItem1 : frame == 2 ? module.receiveSoundItem2 : module.receiveSoundItem3;
        }
        if (b == null) {
            return;
        }
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        float top = (getHeight() - b.getHeight()) / 2f;
        float left = type == 0 ? getWidth() - pad - b.getWidth() : pad;
        canvas.drawBitmap(b, left, top, null);
    }
}
