/*
 * Adapter for the grid of collected emoticons, working on a list it changes in place. In normal
 * mode a synthetic identify_add bean sits at index 0; selection mode removes it and shows a check
 * icon on each cell. Checked state lives in EmoticonCache rather than in the adapter: tapping a
 * check toggles the bean there, redraws the grid and reports the cache size to the
 * OnSelectListner.
 */
package com.lorretec.eweixin.portalUI.chat.emoticon;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonBean;
import com.lorretec.eweixin.portalUI.file.AsyncImageLoader;

import java.util.ArrayList;

/**
 * 收藏表情的adapter
 */
public class CollectionFaceAdapter extends BaseAdapter {
	
	private static final String TAG = "CollectionFaceAdapter";

	private Context context;
	/**
	 * Holds the list passed to the constructor itself, so setAddItem and setEmoticonList change
	 * the caller's list too.
	 */
	private ArrayList<EmoticonBean> list;
	private boolean isShowSelect = false;// 是否显示每个表情选中与否
	
	private OnSelectListner listener;

	public CollectionFaceAdapter(Context context, ArrayList<EmoticonBean> emoticonList) {
		super();
		this.context = context;
		this.list = emoticonList;
	}
	
	public void setShowSelect(boolean isShowSelect){
		this.isShowSelect = isShowSelect;
		setAddItem();
		notifyDataSetChanged();
	}
	
	/**
	 * Keeps at most one add item, always at index 0: it is removed in selection mode and inserted
	 * when absent otherwise.
	 */
	private void setAddItem(){
		if(isShowSelect){
			if(list.size() > 0 && list.get(0).getIdentify().equals("identify_add")){
				list.remove(0);
			}
		}else{
			// Example: [a, b] in normal mode becomes [add, a, b], and calling again leaves it
			// unchanged.
			if(!(list.size() > 0 && list.get(0).getIdentify().equals("identify_add"))){
				EmoticonBean bean = new EmoticonBean();
				bean.setIdentify("identify_add");
				list.add(0, bean);
			}
		}
	}
	
	/**
	 * 更新数据
	 */
	public void setEmoticonList(ArrayList<EmoticonBean> emoticonList){
		// Replaces the contents, then reapplies the add item for the current mode before
		// redrawing.
		this.list.clear();
		this.list.addAll(emoticonList);
		setAddItem();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public EmoticonBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final EmoticonBean emoticonBean = getItem(position);
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.emoticon_item_emoticon_big, null);
			holder.rootView = convertView;
			holder.ly_root = (FrameLayout) convertView
					.findViewById(R.id.ly_root);
			holder.ivEmoticon = (ImageView) convertView
					.findViewById(R.id.iv_emoticon);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
			// Sizes are set only when the view is first inflated because they do not depend on
			// position. The image is a fixed 75 dp square, and the cell height is a quarter of the
			// screen width, e.g. 270 px on a 1080 px screen.
			int imageHeight = AndroidUtil.dip2px(context, 75);
			holder.ivEmoticon.setLayoutParams(new LinearLayout.LayoutParams(imageHeight,imageHeight));
			int itemHeight = DeviceInfo.getScreenWidth()/4;
			holder.ly_root.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
			holder.ly_root.setBackground(null);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The add item never shows a check icon.
		if(emoticonBean.getIdentify().equals("identify_add")){
			holder.ivEmoticon.setImageResource(R.drawable.add_custom_face_icon);
			holder.checkIcon.setVisibility(View.GONE);
		}else{
			AsyncImageLoader.getInstance().loadLocaBitmap(emoticonBean.getSave_path(),
					holder.ivEmoticon, context);

			// Checked state is read from EmoticonCache by identify, so it survives rebinding and
			// recycling.
			if(EmoticonCache.getInstance().isContainEmoticon(emoticonBean.getIdentify()) ){
				holder.checkIcon.setBackgroundResource(R.drawable.checkbox_checked);
			}else{
				holder.checkIcon.setBackgroundResource(R.drawable.checkbox_normal);
			}
			
			if (isShowSelect) {
				holder.checkIcon.setVisibility(View.VISIBLE);
				// A new listener is created on each bind so it captures this position's bean.
				holder.checkIcon.setOnClickListener(new View.OnClickListener() {
					// 表示对这个view进行操作
					@Override
					public void onClick(View v) {
						EmoticonCache.getInstance().switchEoticonCache(emoticonBean);
						refreCheckBox();
						Log.e(TAG, "click position >> " + position);
						int count = EmoticonCache.getInstance().EmoticonCacheSize();
						// The listener must be set with setOnSelectListener before any check can
						// be tapped.
						listener.refreCount(count);
					}
				});
			}else{
				holder.checkIcon.setVisibility(View.GONE);
				// Clears the handler so a recycled cell cannot toggle selection in normal mode.
				holder.checkIcon.setOnClickListener(null);
			}
		}
		return convertView;
	}
	
	public void refreCheckBox(){
		// Rebinds every visible cell so each check icon rereads EmoticonCache.
		notifyDataSetChanged();

	}
	
	class ViewHolder {
		public ImageView ivEmoticon;
		public ImageView checkIcon;// 选择的图标
		public FrameLayout ly_root;
		public View rootView;
	}
	
	public void setOnSelectListener(OnSelectListner listener){
		this.listener = listener;
	}
	
	public interface OnSelectListner{
		public void refreCount(int size);
	}

}
