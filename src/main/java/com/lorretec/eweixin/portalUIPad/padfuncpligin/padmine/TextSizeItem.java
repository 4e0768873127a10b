/*
 * Lets the user pick one of three font styles, 0, 1 or 2, with a seek bar that snaps to progress
 * 0, 100 or 200. initUI reads the stored style from the setting module and moves the bar to the
 * matching position. From then on, each progress change is snapped, passed to setLayoutStyle and
 * followed by a text-size-change broadcast. setLayoutStyle writes to the setting module only when
 * the style differs from lastStyle. The back button logs the activity's index in the activity
 * manager and finishes the item.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;

public class TextSizeItem extends BaseItem {
	public static final String TAG = "TextSizeActivity";
	
	private ImageView back;
	private TextView text;
	private SeekBar seek;
	private TextView title;
	/**
	 * Style read from the setting module when the view is built; used only to place the seek bar.
	 */
	private int style;
	/**
	 * Last style written by setLayoutStyle. Because it starts at 0, a stored style 0 is not
	 * written back during setup.
	 */
	private int lastStyle = 0;

	public TextSizeItem(Activity context) {
		super(context);
	}

	@Override
	public View getItemView() {
		View view = View.inflate(context, R.layout.pad_my_activity_setting_text_size, null);
		initUI(view);
		return view;
	}

	private void initUI(View view) {
		back = (ImageView) view.findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// The index is only logged; finish() runs whatever its value.
				int index = ActivityManager.getInstance().findObjectIndex(context.getClass());
				Log.error("ABC", "index: " + index);
				finish();

			}
		});
		title = (TextView) view.findViewById(R.id.title);
		title.setText(view.getResources().getString(R.string.m05_str_textsize_title));
		style = SettingModule.getInstance().getFontStyle();
		seek = (SeekBar) view.findViewById(R.id.seekBar);

		// The replacement progress drawable takes the bounds of the current one, so it draws in
		// the same area.
		Drawable drawable = context.getResources().getDrawable(R.drawable.font_type_bg_3);
		Rect rect = seek.getProgressDrawable().getBounds();
		drawable.setBounds(rect);
		Log.debug(TAG, rect.toString());
		seek.setProgressDrawable(drawable);
		
		// Range 0 to 200, with the three styles at 0, 100 and 200.
		seek.setMax(200);
		seek.setProgress(0);
		// The listener is attached before the switch. Placing the bar for a stored style 1 or 2
		// therefore fires onProgressChanged, which calls setLayoutStyle and sends a broadcast
		// during setup. For style 0 the progress is already 0, so no callback fires; any other
		// stored value leaves the bar at 0.
		seek.setOnSeekBarChangeListener(new OnSeekBarListener());

		switch (style) {
		case 0:
			seek.setProgress(0);
			break;
		case 1:
			seek.setProgress(100);
			break;
		case 2:
			seek.setProgress(200);
			break;
		}

		text = (TextView) view.findViewById(R.id.defaule_text);
	}

	/**
	 * Calling setProgress inside the callback fires it again with the snapped value. That value
	 * maps to the same position, so the nesting stops after one level.
	 */
	class OnSeekBarListener implements OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Snap the progress to one of the three font style positions
			if (progress < 50) {
				seekBar.setProgress(0);
				setLayoutStyle(0);
			} else if (progress >= 50 && progress < 150) {
				// For example, progress 130 becomes 100 and style 1, and 150 becomes 200 and style
				// 2.
				seekBar.setProgress(100);
				setLayoutStyle(1);
			} else if (progress >= 150) {
				seekBar.setProgress(200);
				setLayoutStyle(2);
			}
			// Sent on every callback, including the nested one from setProgress, even when the
			// style did not change.
			EWeixinBroadcastSender.getInstance().sendTextSizeChangeBC();
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}

	/**
	 * Skipping an unchanged style keeps repeated callbacks for the same position from writing the
	 * setting again.
	 */
	private void setLayoutStyle(int style) {
		if (style != lastStyle) {
			lastStyle = style;
			Log.debug(TAG, "style - " + style);
			SettingModule.getInstance().setFontStyle(style);
		}
	}

	/**
	 * The three info texts share one text strategy and the three info images share one image
	 * strategy.
	 */
	@Override
	protected void addRefreshStrategy() {
		BaseRefreshStrategy textStrategy = new TextSizeStrategy(18);
		viewRefresher.addStrategy(R.id.text_size_info1, textStrategy);
		viewRefresher.addStrategy(R.id.text_size_info2, textStrategy);
		viewRefresher.addStrategy(R.id.text_size_info3, textStrategy);

		BaseRefreshStrategy imageTrategy = new ImageSizeStrategy(50, 50, 60);
		viewRefresher.addStrategy(R.id.image_info1, imageTrategy);
		viewRefresher.addStrategy(R.id.image_info2, imageTrategy);
		viewRefresher.addStrategy(R.id.image_info3, imageTrategy);

	}

}
