package com.lorretec.eweixin.portalUI.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * Letter index beside a list: touching a letter shows it in the overlay text view, tells the
 * listener and moves the list to the first row of that letter (its adapter's SectionIndexer).
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    private ListView listView;
    private boolean smoothMove;
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setSmoothMove(boolean smoothMove) {
        this.smoothMove = smoothMove;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        if (height == 0) {
            return;
        }
        float cell = height / (float) LETTERS.length;
        paint.setTextSize(Math.min(cell * 0.8f, width * 0.8f));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#2F7FD9") : Color.parseColor("#666666"));
            canvas.drawText(LETTERS[i], width / 2f, cell * i + cell * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    onLetter(LETTERS[index]);
                    invalidate();
                }
                break;
        }
        return true;
    }

    private void onLetter(String letter) {
        if (textDialog != null) {
            textDialog.setText(letter);
            textDialog.setVisibility(View.VISIBLE);
        }
        if (listener != null) {
            listener.onTouchingLetterChanged(letter);
        }
        if (listView == null) {
            return;
        }
        Adapter adapter = listView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof SectionIndexer) {
            int position = ((SectionIndexer) adapter).getPositionForSection(letter.charAt(0));
            if (position != -1) {
                position += listView.getHeaderViewsCount();
                if (smoothMove) {
                    listView.smoothScrollToPositionFromTop(position, 0);
                } else {
                    listView.setSelection(position);
                }
            }
        }
    }
}
