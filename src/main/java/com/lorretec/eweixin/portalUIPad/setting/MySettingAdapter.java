/*
 * Binds a list of SettingItemConf entries to rows of the settings list item layout. Each row is
 * inflated once and its views are cached in a ViewHolder stored in the view's tag. On every bind,
 * getView sets up the spacer or tip text, the name row, info tips, small icon, switch and more
 * arrow from the entry's fields. The list is held by reference, so the owner's changes to it show
 * up in the count and the rows.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;

import java.util.List;

public class MySettingAdapter extends BaseAdapter{
	/**
	 * Tag for the Log.e calls made while binding the name row.
	 */
	private static final String TAG = "MySettingAdapter";
	
	/**
	 * The caller's list, kept by reference; it must not be null, since getCount and getView read
	 * it directly.
	 */
	private List<SettingItemConf> mSettingItemList;
	private Context mContext;
	
	/**
	 * MY_SETTING_INFO is compared with the position when a row is first inflated.
	 */
	private final static int MY_SETTING_INFO = 0;
	private final static int MY_SETTING_APPSORT = 1;
	private final static int MY_SETTING_INTRODUCE = 2;
	private final static int MY_SETTING_NORMAL = 3;
	
	private final static int NORMAL_SETTING_NEWMSGTIP = 0;
	private final static int NORMAL_SETTING_COMMON = 1;
	private final static int NORMAL_SETTING_OPENLOCK = 2;
	private final static int NORMAL_SETTING_FEEKBACK = 3;
	private final static int NORMAL_SETTING_ABOUT = 4;
	private final static int NORMAL_SETTING_QUIT = 5;
	
	private final static int COMMON_SETTING_MULTILANGUAGE = 0;
	private final static int COMMON_SETTING_FUNCTION = 1;
	private final static int COMMON_SETTING_SYSABILITY = 2;
	private final static int COMMON_SETTING_CLEARSPACE = 3;
	
	public MySettingAdapter(Context context, List<SettingItemConf> settingItemList){
		mContext = context;
		mSettingItemList = settingItemList; 
	}
	
	@Override
	public int getCount() {
		// Row count follows the shared list's current size.
		return mSettingItemList.size();
	}

	@Override
	public Object getItem(int position) {
		return mSettingItemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are simply positions.
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		final ViewHolder holder;
		SettingItemConf settingItemInfo = mSettingItemList.get(position);
		// First use inflates the row and looks up each child view once; recycled rows get their
		// holder back from the tag.
		if(convertView == null){
			holder = new ViewHolder();
			if(position != MY_SETTING_INFO || !settingItemInfo.isMainSetting()){
				convertView = View.inflate(mContext, R.layout.pad_m05_setting_list_item, null);
			}else{
				convertView = View.inflate(mContext, R.layout.pad_m05_setting_list_item, null);
			}
			holder.head_pic = (ImageView) convertView.findViewById(R.id.iv_photo);
			holder.spaceLayout = (TextView) convertView.findViewById(R.id.ll_space);
			holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.ll_iteminfo);
			holder.settingName = (TextView) convertView.findViewById(R.id.tv_settingname);
			holder.smallIcon = (ImageView) convertView.findViewById(R.id.iv_smallIcon);
			holder.infoTips = (TextView) convertView.findViewById(R.id.iv_infotips);
			holder.switchButton = (CheckBox) convertView.findViewById(R.id.switch_btn);
			holder.moreIcon = (ImageView) convertView.findViewById(R.id.iv_more);
			convertView.setTag(holder); 
		}else{
			 holder = (ViewHolder) convertView.getTag();
		}
		
		if(settingItemInfo.getIcon() != null){
			holder.head_pic.setImageBitmap(settingItemInfo.getIcon());	
		}
			
		boolean hasTips = false;
		// Span tips take precedence over plain tips and count only if their text isn't empty. A
		// null plain tip also counts as present, because "".equals(null) is false.
		if(settingItemInfo.getSpaceSpanTips() != null && !"".equals(settingItemInfo.getSpaceSpanTips().toString())){
			holder.spaceLayout.setHint(settingItemInfo.getSpaceSpanTips());
			hasTips = true;
		}else if(!"".equals(settingItemInfo.getSpaceTips())){
			holder.spaceLayout.setHint(settingItemInfo.getSpaceTips());
			hasTips = true;
		}

		
		holder.spaceLayout.setVisibility(View.VISIBLE);
		// A nonzero height gives the spacer a fixed dip2px height, with 20 px margins on each side
		// when there is a tip.
		if(settingItemInfo.getSpaceItemHeight() != 0){
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(mContext, settingItemInfo.getSpaceItemHeight()));
			if(hasTips){
				params.bottomMargin = 20;
				params.topMargin = 20;
				params.leftMargin = 20;
				params.rightMargin = 20;		
			}		
		    holder.spaceLayout.setLayoutParams(params);
		}else{
			// Height 0: with a tip the spacer wraps its content inside 20 px margins; with no tip
			// it is hidden. For example, the clear-space tip row in the general settings has
			// height 0 and a tip, so it wraps.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			if(hasTips){
				params.bottomMargin = 20;
				params.topMargin = 20;
				params.leftMargin = 20;
				params.rightMargin = 20;
			    holder.spaceLayout.setLayoutParams(params);
			}else{
				holder.spaceLayout.setVisibility(View.GONE);
			}
		}
		// Removes any click listener from the spacer.
		holder.spaceLayout.setOnClickListener(null);
		
		// A non-empty name shows the name row with its color and alignment; an empty name hides
		// the whole info row.
		if(!"".equals(settingItemInfo.getStrSettingName())){		
			holder.infoLayout.setVisibility(View.VISIBLE);
			holder.settingName.setTextColor(settingItemInfo.getSettingNameColor());
			holder.settingName.setText(settingItemInfo.getStrSettingName());
			Log.e(TAG, " -- ");
			if(settingItemInfo.isSettingNameCenter()){
				holder.settingName.setGravity(Gravity.CENTER);
			}else{
				holder.settingName.setGravity(Gravity.NO_GRAVITY);
			}
		}else{
			Log.e(TAG, "gone");
			holder.infoLayout.setVisibility(View.GONE);
		}
		
		if(!"".equals(settingItemInfo.getStrInfoTips())){
			holder.infoTips.setText(settingItemInfo.getStrInfoTips());
			holder.infoTips.setVisibility(View.VISIBLE);
		}
		 
		// The icon is set as background only when the flag is on and a drawable is present;
		// setBackground is what the NewApi suppression on this method covers.
		if(settingItemInfo.isShowSmallIcon()){
			if(settingItemInfo.getSmallIcon() != null){
				holder.smallIcon.setBackground(settingItemInfo.getSmallIcon());
				holder.smallIcon.setVisibility(View.VISIBLE);
			}
		}
		
		// Switch and more-arrow visibility is set on every bind, so a recycled row takes these
		// from the entry it now shows.
		holder.switchButton.setVisibility(settingItemInfo.isSwitchIcon()? View.VISIBLE : View.GONE);
		holder.moreIcon.setVisibility(settingItemInfo.isShowMoreIcon() ? View.VISIBLE : View.GONE);
		
		// Removes any checked-change listener from the switch before the row is returned.
		holder.switchButton.setOnCheckedChangeListener(null);

		if(position == 2){
			if(settingItemInfo.isNormalSetting()){
			}	
		}
		
		return convertView;
	}
	/**
	 * Child views of one inflated row, looked up once and kept in the row's tag.
	 */
	public class ViewHolder {
		public ImageView head_pic;
		public TextView jobName;
		public LinearLayout infoLayout;
		public TextView settingName;
		public ImageView smallIcon;
		public TextView infoTips;
		public CheckBox switchButton;
		public ImageView moreIcon;
		public TextView spaceLayout;
	}
}
