/*
 * Shows the current user's QR card. getItemView inflates the layout on each call, and initUI fills
 * in a title, a back button, the user's avatar, name and position, and a generated QR code. The
 * person record is fetched from the contact module with the current user id from the user manager.
 * If no record is found, only the title and back button are set up. addRefreshStrategy ties text,
 * image and layout sizing to view ids.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.QRcodeUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogAnimation;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;

public class ShowQRItem extends BaseItem {

	private ImageView qrIcon, icon;
	private TextView name, jobName, title;

	public ShowQRItem(Activity context) {
		super(context);
	}

	@Override
	public View getItemView() {
		View view = View.inflate(context, R.layout.pad_my_show_qr_layout, null);
		initUI(view);
		return view;
	}

	void initUI(View view) {
		LinearLayout linear_qr = (LinearLayout) view.findViewById(R.id.linear_qr);
		// The listener does nothing, but setting it makes the layout clickable, so taps on it are
		// consumed here instead of reaching the views behind.
		linear_qr.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		qrIcon = (ImageView) view.findViewById(R.id.qr_icon);
		icon = (ImageView) view.findViewById(R.id.person_icon);

		name = (TextView) view.findViewById(R.id.name);
		jobName = (TextView) view.findViewById(R.id.job_name);
		title = (TextView) view.findViewById(R.id.title);
		title.setText(context.getResources().getString(R.string.r_m05_l_show_qr_code));
		ImageView back = (ImageView) view.findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Plays the default pop-dialog animation on this item's view, then finishes the
				// item.
				PopDialogAnimation.executeAnimation(PopDialogAnimation.AnimationType.DEFAULT,getView(), true);
				finish();
			}
		});
		PersonInfo info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
		if (info != null) {
			icon.setBackgroundDrawable(
					new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.userID, info.userName)));
			name.setText(info.getNameN18i());
			// A null or empty position falls back to the no-position string.
			if (info.getPositionN18i() != null && !"".equals(info.getPositionN18i())) {
				jobName.setText(info.getPositionN18i());
			} else {
				jobName.setText(context.getResources().getString(R.string.m05_str_mysetting_noposition));
			}
			Bitmap bitmap = null;
			try {
				// The encoded text is the literal prefix 10 followed by the user id, so user id
				// 123 gives 10123. The size is 200 dp converted to pixels for this device. If
				// generation throws, the stack trace is printed and bitmap stays null, and that
				// null is still wrapped and set as the background.
				bitmap = QRcodeUtil.genQRCode("10" + info.userID, AndroidUtil.dip2px(context, 200f));
			} catch (Exception e) {
				e.printStackTrace();
			}

			qrIcon.setBackgroundDrawable(new BitmapDrawable(bitmap));
		}
	}

	/**
	 * qr_tip and job_name share one text strategy and name gets its own. The avatar has an image
	 * strategy and the QR height layout has a layout strategy.
	 */
	@Override
	protected void addRefreshStrategy() {
		BaseRefreshStrategy textStrategy = new TextSizeStrategy(16);
		viewRefresher.addStrategy(R.id.qr_tip, textStrategy);
		viewRefresher.addStrategy(R.id.job_name, textStrategy);

		BaseRefreshStrategy strategy = new TextSizeStrategy(18);
		viewRefresher.addStrategy(R.id.name, strategy);
		BaseRefreshStrategy iconStrategy = new ImageSizeStrategy(60, 60, 70);
		viewRefresher.addStrategy(R.id.person_icon, iconStrategy);

		BaseRefreshStrategy layoutLineStrategy = new LayoutSizeStrategy(0, 80, 80, 90);
		viewRefresher.addStrategy(R.id.qr_icon_height, layoutLineStrategy);
	}
}
