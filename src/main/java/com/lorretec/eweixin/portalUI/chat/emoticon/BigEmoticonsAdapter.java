/*
 * Grid adapter for large emoticon pages of the keyboard library, building each cell from the
 * emoticon_item_emoticon_big layout. getView reuses cells through a ViewHolder kept in the view
 * tag, then bindView sets the image and click handler and updateUI sizes the cell. The
 * identify_add entry shows a fixed add icon; other entries load a bitmap from their saved local
 * path. Cell height comes from the parent's measured height split across the page's lines, clamped
 * between a minimum and a maximum.
 */
package com.lorretec.eweixin.portalUI.chat.emoticon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonBean;
import com.lorretec.eweixin.portalUI.file.AsyncImageLoader;

import sj.keyboard.adpater.EmoticonsAdapter;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.interfaces.EmoticonClickListener;

public class BigEmoticonsAdapter extends EmoticonsAdapter<EmoticonBean> {
	/**
	 * The maximum cell height is this multiple of the item height.
	 */
	protected final double DEF_HEIGHTMAXTATIO = 1.6;

	public BigEmoticonsAdapter(Context context,
			EmoticonPageEntity emoticonPageEntity,
			EmoticonClickListener onEmoticonClickListener) {
		super(context, emoticonPageEntity, onEmoticonClickListener);

		// The base item height is 56 dp, converted to pixels for this device.
		mItemHeight = AndroidUtil.dip2px(context, 56);
		mItemHeightMaxRatio = DEF_HEIGHTMAXTATIO;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.emoticon_item_emoticon_big,
					null);
			viewHolder.rootView = convertView;
			viewHolder.ly_root = (FrameLayout) convertView
					.findViewById(R.id.ly_root);
			viewHolder.iv_emoticon = (ImageView) convertView
					.findViewById(R.id.iv_emoticon);
			viewHolder.tv_content = (TextView) convertView
					.findViewById(R.id.tv_content);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		bindView(position, viewHolder);
		updateUI(viewHolder, parent);
		return convertView;
	}

	protected void updateUI(ViewHolder vh, ViewGroup parent) {
		// Image height is overridden only when the item height differs from the inherited default.
		if (mDefalutItemHeight != mItemHeight) {
			ViewGroup.LayoutParams layoutParams = vh.iv_emoticon.getLayoutParams();
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height = mItemHeight;
			vh.iv_emoticon.setLayoutParams(layoutParams);
		}
		// Computed once and then kept; e.g. an item height of 112 px gives a maximum of (int)(112
		// × 1.6) = 179 and a minimum of 112.
		mItemHeightMax = (mItemHeightMax != 0) ? mItemHeightMax
				: (int) (mItemHeight * mItemHeightMaxRatio);
		mItemHeightMin = (mItemHeightMin != 0) ? mItemHeightMin : mItemHeight;

		// 根据控件最大高度，修改自身高度
		View parentView = (View) parent.getParent();
		int parentHeight = parentView.getMeasuredHeight();
		// Example: a 600 px parent over 4 lines gives 150, which falls inside 112–179 and is kept.
		// An unmeasured parent (height 0) falls to the minimum.
		int realItemHeight = parentHeight / mEmoticonPageEntity.getLine();
		realItemHeight = Math.min(realItemHeight, mItemHeightMax);
		realItemHeight = Math.max(realItemHeight, mItemHeightMin);
		vh.ly_root.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, realItemHeight));

	}

	protected void bindView(final int position, ViewHolder viewHolder) {
		final boolean isDelBtn = isDelBtn(position);
		final EmoticonBean emoticonBean = (EmoticonBean) mData.get(position);
		Context context = viewHolder.iv_emoticon.getContext();
		viewHolder.ly_root.setBackgroundResource(R.drawable.iv_face);
		// Compares by identify, so only the synthetic add entry gets the add icon.
		if ("identify_add".equals(emoticonBean.getIdentify())) {
			viewHolder.iv_emoticon.setImageResource(R.drawable.add_custom_face_icon);
		} else if (emoticonBean != null) {
			AsyncImageLoader.getInstance().loadLocaBitmap(emoticonBean.getSave_path(),
					viewHolder.iv_emoticon, context);
		}

		viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnEmoticonClickListener != null) {
					// Reports the bean with type 2 and whether this position is the delete button.
					mOnEmoticonClickListener.onEmoticonClick(emoticonBean,
							2, isDelBtn);
				}
			}
		});
	}

	public static class ViewHolder {
		public ImageView iv_emoticon;
		public FrameLayout ly_root;
		public View rootView;
		public TextView tv_content;
	}

}
