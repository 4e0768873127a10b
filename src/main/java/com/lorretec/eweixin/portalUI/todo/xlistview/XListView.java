package com.lorretec.eweixin.portalUI.todo.xlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView that refreshes when pulled down from its top and loads more when pulled up at its
 * end or when its footer is tapped. It always has a header row, so the adapter's rows start at
 * position 1. The listener is told onRefresh / onLoadMore; stopRefresh / stopLoadMore end them.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener listener;
    private LinearLayout header;
    private TextView headerHint;
    private TextView headerTime;
    private TextView footer;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loading;
    private boolean footerAdded;
    private float lastY = -1;
    private int headerHeight;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        setOnScrollListener(this);
        headerHeight = dp(50);
        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER);
        headerHint = new TextView(context);
        headerHint.setTextColor(Color.GRAY);
        headerTime = new TextView(context);
        headerTime.setTextColor(Color.GRAY);
        headerTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        header.addView(headerHint);
        header.addView(headerTime);
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);

        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.GRAY);
        footer.setPadding(0, dp(12), 0, dp(12));
        footer.setText("\u2193");
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, before the adapter, so it stays the last row.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer, null, false);
            footer.setVisibility(pullLoadEnable ? VISIBLE : GONE);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener l) {
        listener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) setHeaderHeight(0);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        loading = false;
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loading = false;
        footer.setText("\u2193");
    }

    private void setHeaderHeight(int h) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) header.getLayoutParams();
        lp.height = Math.max(0, h);
        header.setLayoutParams(lp);
        if (!refreshing) headerHint.setText(h >= headerHeight ? "\u2191" : "\u2193");
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loading) return;
        loading = true;
        footer.setText("\u2026");
        if (listener != null) listener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) lastY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (header.getLayoutParams().height > 0 || deltaY > 0)) {
                    setHeaderHeight(header.getLayoutParams().height + (int) (deltaY / OFFSET_RADIO));
                    setSelection(0);
                    return true;
                }
                if (deltaY < 0 && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0) {
                    if (header.getLayoutParams().height >= headerHeight) {
                        refreshing = true;
                        headerHint.setText("\u2026");
                        setHeaderHeight(headerHeight);
                        if (listener != null) listener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
