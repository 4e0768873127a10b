/*
 * Binds a list of SettingItemConf entries to rows built from my_setting_item, with one row per
 * entry and the position used as the id. childGetView inflates a row only when none is recycled.
 * It caches the child views, plus the setting name's original layout params, in a ViewHolder
 * stored as the view tag. It then resets every part of the row from the entry: icon, spacer, name,
 * tips, small icon, switch and arrow. The switch at position 2 of a normal-setting list is tied to
 * UserSettingModule's user-timeout flag. refreshView separately rescales the name and tips text
 * from the font style in SettingModule.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.commonUI.refresher.RefreshableAdapter;
import com.lorretec.eweixin.portal.user.UserSettingModule;

import java.util.List;

/**
 * 我的-设置界面的数据适配器
 */
public class MySettingAdapter extends RefreshableAdapter {
	/** 上下文 */
	private Context mContext;
	/** 设置条目的数据列表 */
	private List<SettingItemConf> mSettingItemList;
	/**
	 * Tag for the log lines written when the switch is toggled.
	 */
	private static final String TAG="MySettingAdapter";
	/** 一般设置第一区域的id */
	private static final int NORMAL_SETTING_NEWMSGTIP = 0;
	/** 一般设置第一区域的通用id */
	private static final int NORMAL_SETTING_COMMON = 1;
	/** 一般设置第一区域的手势锁id */
	private static final int NORMAL_SETTING_OPENLOCK = 2;
	/** 一般设置第二区域的意见反馈id */
	private static final int NORMAL_SETTING_FEEKBACK = 3;
	/** 一般设置第二区域的关于id */
	private static final int NORMAL_SETTING_ABOUT = 4;
	/** 一般设置第二区域的退出id */
	private static final int NORMAL_SETTING_QUIT = 5;
	/** 我的-设置的第一区域 */
	private static final int MY_SETTING_INFO = 0;
	/** 我的-设置的第一区域 */
	private static final int MY_SETTING_APPSORT = 1;
	/** 我的-设置的第二区域 */
	private static final int MY_SETTING_INTRODUCE = 2;
	/** 我的-设置的第三区域 */
	private static final int MY_SETTING_NORMAL = 3;
	/**
	 * 就算第一区域
	 */
	private static final int COMMON_SETTING_MULTILANGUAGE=0;
	
	/**
	 * 字体
	 */
	private static final int COMMON_SETTING_FUNCTION=1;
	
	/**
	 * 系统能力
	 */
	private static final int COMMON_SETTING_SYSABILITY=2;
	
	/**
	 * 清理存储空间
	 */
	private static final int COMMON_SETTING_CLEARSPACE=3;
	
    /**
     * 数据项展示
     */
    public class ViewHolder {
        /** 设置条名 */
        public TextView settingName;
        /** 头像 */
        public ImageView head_pic;
        /** 间隔布局 */
        public TextView spaceLayout;
        /** 列表的信息布局 */
        public LinearLayout infoLayout;
        /** 列表的小图标 */
        public ImageView smallIcon;
        /** 信息提示 */
        public TextView infoTips;
        /** 单选按钮 */
        public CheckBox switchButton;
        /** 更多按钮 */
        public ImageView moreIcon;
        /** 设置条名的原始布局参数 */
        public ViewGroup.LayoutParams settingNameParams;
    }

	/**
	 * Keeps the caller's list reference, so getCount and childGetView read whatever the list holds
	 * at the moment they are called.
	 */
	public MySettingAdapter(Context context, List<SettingItemConf> settingItemList) {
		mContext = context;
		mSettingItemList = settingItemList;
	}

	@Override
	public int getCount() {
		return mSettingItemList.size();
	}

	@Override
	public Object getItem(int position) {

		return mSettingItemList.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Ids follow positions: after the list changes, an id refers to whichever entry now sits
		// at that position.
		return position;
	}

	@Override
	public View childGetView(final int position, View frame, ViewGroup parent) {
		SettingItemConf settingItemInfo = mSettingItemList.get(position);
        ViewHolder holder;
        // A null frame means there is nothing to recycle. Otherwise the holder built when the
        // frame was first inflated is reused, which is why every view below is set again on both
        // paths.
        if (frame == null) {
            // 加载界面
            holder = new ViewHolder();
            frame = View.inflate(mContext, R.layout.my_setting_item, null);
            holder.head_pic = (ImageView) frame.findViewById(R.id.iv_photo);
            holder.spaceLayout = (TextView) frame.findViewById(R.id.ll_space);
            holder.infoLayout = (LinearLayout) frame.findViewById(R.id.ll_iteminfo);
            holder.settingName = (TextView) frame.findViewById(R.id.tv_settingname);
            holder.smallIcon =  (ImageView) frame.findViewById(R.id.iv_smallIcon);
            holder.infoTips = (TextView) frame.findViewById(R.id.iv_infotips);
            holder.switchButton = (CheckBox) frame.findViewById(R.id.switch_btn);
            holder.moreIcon = (ImageView) frame.findViewById(R.id.iv_more);
            // The name's inflated params are saved once so that a row centered for one entry can
            // be restored for a later, non-centered entry.
            holder.settingNameParams = holder.settingName.getLayoutParams();
            
            frame.setTag(holder);
        } else {
            holder = (ViewHolder) frame.getTag();
        }
        if(settingItemInfo.getIcon()!=null){
            holder.head_pic.setImageBitmap(settingItemInfo.getIcon());
        }else{
            // The bitmap is cleared explicitly, because a recycled row would otherwise keep the
            // previous entry's icon.
            holder.head_pic.setImageBitmap(null);
        }
        boolean spaceTipFlag = false;
        //设置间隔布局三种情况
        if(settingItemInfo.getSpaceSpanTips()!=null&&!"".equals(settingItemInfo.getSpaceSpanTips().toString())){
            holder.spaceLayout.setHint(settingItemInfo.getSpaceSpanTips());
            spaceTipFlag = true;
        }else if(!"".equals(settingItemInfo.getSpaceTips())){
            holder.spaceLayout.setHint(settingItemInfo.getSpaceTips());
            spaceTipFlag = true;
        }
        // The spacer is made visible first because a recycled row may have hidden it; only the
        // branch with neither a height nor a tip hides it again.
        holder.spaceLayout.setVisibility(View.VISIBLE);
        //设置间隔布局规定高度
        if(settingItemInfo.getSpaceItemHeight()!=0){
    	    // A fixed height given in dp is converted to pixels, and the spacer is shown at that
    	    // height even without a tip.
    	    LinearLayout.LayoutParams spaceLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    AndroidUtil.dip2px(mContext, settingItemInfo.getSpaceItemHeight()));
            if(spaceTipFlag){
                // These margins of 20 are raw pixels, not dp, so they look smaller on denser
                // screens.
                spaceLayoutParams.bottomMargin = 20;
                spaceLayoutParams.topMargin = 20;
                spaceLayoutParams.leftMargin = 20;
                spaceLayoutParams.rightMargin = 20;
            }
        	holder.spaceLayout.setLayoutParams(spaceLayoutParams);
    	}else{ 
    		LinearLayout.LayoutParams spaceLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
    		if(spaceTipFlag){
    		    spaceLayoutParams.bottomMargin = 20;
                spaceLayoutParams.topMargin = 20;
                spaceLayoutParams.leftMargin = 20;
                spaceLayoutParams.rightMargin = 20;
                holder.spaceLayout.setLayoutParams(spaceLayoutParams);
    		}else{
    	        // With neither a height nor a tip the spacer is hidden, and its layout params are
    	        // left as they were.
    	        holder.spaceLayout.setVisibility(View.GONE);
    		}
    	}
        holder.spaceLayout.setOnClickListener(null);
        
        //设置条目名
        if(!"".equals(settingItemInfo.getStrSettingName())){
        	holder.infoLayout.setVisibility(View.VISIBLE);
        	holder.settingName.setText(settingItemInfo.getStrSettingName());
        	//是否居中
        	if(settingItemInfo.isSettingNameCenter()){
	        	LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
	        	// Centers the name by estimating its width as text size times character count.
	        	// Example: a 1080 px screen, 48 px text and 4 characters give (1080 - 192) / 2 =
	        	// 444 px of left margin.
	        	int left=(AndroidUtil.getScreenWidth(mContext)-(int)holder.settingName.getTextSize()*(settingItemInfo.getStrSettingName().length()))/2;
        		params.leftMargin=left;
        		params.gravity=Gravity.CENTER;
        		holder.settingName.setLayoutParams(params);
        	}else{
        		// Restores the params saved at inflation, undoing any centering a previous entry
        		// applied to this recycled row.
        		holder.settingName.setLayoutParams(holder.settingNameParams);
        	}
        }else{
        	holder.infoLayout.setVisibility(View.GONE);
        }
        
        //设置默认信息
        if(!"".equals(settingItemInfo.getStrInfoTips())){
            holder.infoTips.setText(settingItemInfo.getStrInfoTips());
            holder.infoTips.setVisibility(View.VISIBLE);
        }else{
            holder.infoTips.setVisibility(View.GONE);
        }
        //设置小icon
        holder.smallIcon.setVisibility(View.GONE);
        // The small icon was hidden just above, so it shows only when the entry asks for it and
        // also supplies a drawable.
        if(settingItemInfo.isShowSmallIcon()){
            if(settingItemInfo.getSmallIcon()!=null){
            	holder.smallIcon.setBackground(settingItemInfo.getSmallIcon());
            	holder.smallIcon.setVisibility(View.VISIBLE);
            }
        }
        holder.switchButton.setVisibility(settingItemInfo.isSwitchIcon()?View.VISIBLE:View.GONE);
        holder.moreIcon.setVisibility(settingItemInfo.isShowMoreIcon()?View.VISIBLE:View.GONE);
        // The old listener is removed before setChecked, because setChecked fires the listener and
        // would otherwise run a handler left over from a previous entry.
        holder.switchButton.setOnCheckedChangeListener(null);
        //设置手势锁开关的初始状态和绑定事件
        if (position == NORMAL_SETTING_OPENLOCK&&settingItemInfo.isNormalSetting()) {
            holder.switchButton.setChecked(UserSettingModule.getInstance().getNeedUserTimeout());
            holder.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton arg0, boolean flag) {
					Log.info(TAG, "修改密码开关");
					Log.error(TAG, "onCheckedChanged isChecked : " + flag);
					// Each toggle is written straight to UserSettingModule, with no confirmation
					// step.
					UserSettingModule.getInstance().setNeedUserTimeout(flag);
				}
            });
        }

		return frame;
	}

    @Override
    public void refreshView(View convertView, int position) {
        // The views are looked up by id on each call rather than taken from the ViewHolder.
        TextView tv_settingname = (TextView) convertView.findViewById(R.id.tv_settingname) ;
        TextView iv_infotips = (TextView) convertView.findViewById(R.id.iv_infotips) ;

        // Font style 0, 1 or 2 maps to 17, 20 or 24 dip for both text views; any other value
        // leaves their current sizes unchanged.
        int fs = SettingModule.getInstance().getFontStyle() ;

        // 0:小号字体 1:中号字体 2:大号字体
        switch (fs) {
            case 0 : {
                tv_settingname.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17) ;
                iv_infotips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17) ;
                break ;
            }
            case 1 : {
                tv_settingname.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20) ;
                iv_infotips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20) ;
                break ;
            }
            case 2 : {
                tv_settingname.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24) ;
                iv_infotips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24) ;
                break ;
            }
            default:
                break ;
        }
    }
}
