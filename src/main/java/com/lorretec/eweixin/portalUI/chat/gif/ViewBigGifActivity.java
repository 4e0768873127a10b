/*
 * Shows a GIF file full screen. The file path arrives as the "imagePath" intent extra and is
 * opened as a stream for a GifView set to synchronous decoding. A tap anywhere on the surrounding
 * layout closes the screen.
 */
package com.lorretec.eweixin.portalUI.chat.gif;

import android.view.View;
import android.widget.LinearLayout;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.util.FileUtil;

public class ViewBigGifActivity extends EWeixinManagedActivity {
	private GifView gifView;
	private LinearLayout viewbig_gif_layout;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.view_biggifview);
		String imagePath = getIntent().getStringExtra("imagePath");
		gifView = (GifView) findViewById(R.id.chat_img_gifview);
		viewbig_gif_layout = (LinearLayout) findViewById(R.id.viewbig_gif_layout);
		// The decoding mode is set before the stream is handed to the view.
		gifView.setGifImageType(GifView.GifImageType.SYNC_DECODER);
		gifView.setGifImage(FileUtil.getFileInputStream(imagePath));
		viewbig_gif_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after the base class teardown so the view can let go of its decoding resources when
		// the screen closes.
		gifView.release();
	}
}
