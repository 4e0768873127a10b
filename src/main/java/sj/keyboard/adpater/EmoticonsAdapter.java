package sj.keyboard.adpater;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;

/**
 * The cells of one emoticon page: its emoticons, then blanks and the delete cell as the page's
 * delete setting says. A display listener fills each cell; without one a cell shows its emoticon's
 * text and reports taps to the click listener.
 */
public class EmoticonsAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected final ArrayList<T> mData = new ArrayList<T>();
    protected final EmoticonPageEntity mEmoticonPageEntity;
    protected final EmoticonClickListener mOnEmoticonClickListener;
    protected EmoticonDisplayListener<Object> mOnDisPlayListener;

    protected int mDefalutItemHeight;
    protected int mItemHeight;
    protected int mItemHeightMax;
    protected int mItemHeightMin;
    protected double mItemHeightMaxRatio = 2;

    @SuppressWarnings("unchecked")
    public EmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mEmoticonPageEntity = emoticonPageEntity;
        mOnEmoticonClickListener = onEmoticonClickListener;
        mDefalutItemHeight = mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        mData.addAll(emoticonPageEntity.getEmoticonList());
        int cells;
        switch (emoticonPageEntity.getDelBtnStatus()) {
            case LAST:
                cells = emoticonPageEntity.getLine() * emoticonPageEntity.getRow();
                break;
            case FOLLOW:
                cells = mData.size() + 1;
                break;
            default:
                cells = mData.size();
        }
        while (mData.size() < cells) {
            mData.add(null);
        }
    }

    public void setOnDisPlayListener(EmoticonDisplayListener<Object> listener) {
        mOnDisPlayListener = listener;
    }

    /** Whether the cell at position is the delete cell. */
    public boolean isDelBtn(int position) {
        switch (mEmoticonPageEntity.getDelBtnStatus()) {
            case LAST:
                return position == getCount() - 1;
            case FOLLOW:
                return position == mEmoticonPageEntity.getEmoticonList().size();
            default:
                return false;
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LinearLayout root = new LinearLayout(mContext);
            root.setGravity(Gravity.CENTER);
            root.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
            holder.iv_emoticon = new ImageView(mContext);
            holder.tv_emoji = new TextView(mContext);
            holder.tv_emoji.setGravity(Gravity.CENTER);
            holder.tv_emoji.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            root.addView(holder.iv_emoticon);
            root.addView(holder.tv_emoji);
            holder.ly_root = root;
            holder.rootView = root;
            convertView = root;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(position, parent, holder);
        return convertView;
    }

    private void bindView(final int position, ViewGroup parent, ViewHolder holder) {
        final T emoticon = mData.get(position);
        final boolean delBtn = isDelBtn(position);
        if (mOnDisPlayListener != null) {
            mOnDisPlayListener.onBindView(position, parent, holder, emoticon, delBtn);
            return;
        }
        holder.iv_emoticon.setVisibility(View.GONE);
        holder.tv_emoji.setVisibility(View.VISIBLE);
        holder.tv_emoji.setText(delBtn ? "⌫" : (emoticon == null ? "" : emoticon.toString()));
        holder.rootView.setOnClickListener(emoticon == null && !delBtn ? null : new View.OnClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onClick(View v) {
                if (mOnEmoticonClickListener != null) {
                    mOnEmoticonClickListener.onEmoticonClick(emoticon, 0, delBtn);
                }
            }
        });
    }

    /** The views of one cell. */
    public static class ViewHolder {
        public View rootView;
        public LinearLayout ly_root;
        public ImageView iv_emoticon;
        public TextView tv_emoji;
    }
}
