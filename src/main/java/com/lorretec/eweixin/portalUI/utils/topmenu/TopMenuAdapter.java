/*
 * Adapts a list of MenuBean entries to the grid rows used by both top-menu pop-ups. Each row is
 * inflated once and reused through a ViewHolder stored in the view's tag. On every bind,
 * childGetView reapplies the text and layout size strategies, then fills the icon, label and
 * divider from the entry at that position.
 */
package com.lorretec.eweixin.portalUI.utils.topmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.RefreshableAdapter;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;

import java.util.ArrayList;

public class TopMenuAdapter extends RefreshableAdapter {

    /**
     * The constructor stores the caller's list object itself, so counts and binding follow that
     * list as it is when the grid asks.
     */
    private ArrayList<MenuBean> menuItemList = new ArrayList<MenuBean>();

    private Context context;

    public TopMenuAdapter(Context context, ArrayList<MenuBean> menuItemList) {
        this.context = context;
        this.menuItemList = menuItemList;
    }

    @Override
    public int getCount() {
        return menuItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; TopFullMenuPopwindow looks up its menu id through the
        // list instead.
        return position;
    }

    @Override
    public View childGetView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;

        ViewHolder viewCache;
        // A null convertView means there is no row to recycle; a recycled row already carries its
        // ViewHolder in the tag.
        if (rowView == null) {
            rowView = View.inflate(context, R.layout.grid_menu_item, null);
            viewCache = new ViewHolder(rowView);
            rowView.setTag(viewCache);
        } else {
            viewCache = (ViewHolder) rowView.getTag();
        }

        // Applied on every bind, not only on inflation, so recycled rows are sized again too.
        BaseRefreshStrategy textSizeStrategy = new TextSizeStrategy(14);
        textSizeStrategy.refreshSelf(viewCache.getTextView());

        BaseRefreshStrategy layoutStrategy = new LayoutSizeStrategy(0, 40, 44, 48);
        layoutStrategy.refreshSelf(viewCache.getContentLine());

        // An icon resource of 0 means no icon; GONE rather than INVISIBLE takes the image out of
        // the layout so it leaves no empty space.
        if (menuItemList.get(position).normal_icon_res != 0) {
            viewCache.getImagView().setVisibility(View.VISIBLE);
            viewCache.getImagView().setImageDrawable(context.getResources().getDrawable(menuItemList.get(position).normal_icon_res));
        } else {
            viewCache.getImagView().setVisibility(View.GONE);
        }
        viewCache.getTextView().setText(menuItemList.get(position).menuName);
        // The divider is hidden only under the last row: with three entries, position 2 hides it
        // and positions 0 and 1 show it.
        if (position == menuItemList.size() - 1) {
            viewCache.getBottomLineView().setVisibility(View.GONE);
        } else {
            viewCache.getBottomLineView().setVisibility(View.VISIBLE);
        }
        return rowView;
    }

    /**
     * Looks up each child view on first access and caches it, so findViewById runs at most once
     * per child per row.
     */
    private static class ViewHolder {
        private View baseView;

        public ViewHolder(View baseView) {
            this.baseView = baseView;
        }

        private TextView mToolNameTextView;

        public TextView getTextView() {
            if (mToolNameTextView == null) {
                mToolNameTextView = (TextView) baseView.findViewById(R.id.tv_tools_name);
            }
            return mToolNameTextView;
        }

        private ImageView mToolImage;

        public ImageView getImagView() {
            if (mToolImage == null) {
                mToolImage = (ImageView) baseView.findViewById(R.id.iv_tools_image);
            }
            return mToolImage;
        }

        private TextView bottomLine;

        public TextView getBottomLineView() {
            if (bottomLine == null) {
                bottomLine = (TextView) baseView.findViewById(R.id.bottom_line);
            }
            return bottomLine;
        }

        private LinearLayout mContentLine;

        public LinearLayout getContentLine() {
            if (mContentLine == null) {
                mContentLine = (LinearLayout) baseView.findViewById(R.id.content);
            }
            return mContentLine;
        }
    }

    @Override
    public void refreshView(View rootView, int position) {

    }

}
