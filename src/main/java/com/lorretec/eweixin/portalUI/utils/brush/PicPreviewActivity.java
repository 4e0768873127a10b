/*
 * Shows a saved signature image full screen in a PhotoView and lets the user go back or confirm.
 * The image file path arrives as the "path" extra and a second path as "rawPath"; both are kept in
 * fields so the confirm handler can pass them on. Confirming closes the signing screen that
 * launched the preview, broadcasts both paths as the signature result, then closes this screen.
 */
package com.lorretec.eweixin.portalUI.utils.brush;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.chat.util.PhotoView;

/**
 * compose PhotoView & back|ok menu  to show image
 */
public class PicPreviewActivity extends Activity {

    PhotoView picPhoto ;
    String path ;
    String rawFilePath ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.see_pic_paint_view);

        picPhoto = (PhotoView)findViewById(R.id.pic_preview) ;

        ImageView picBack   = (ImageView)findViewById(R.id.pic_back) ;
        ImageView picFinish = (ImageView)findViewById(R.id.pic_finish) ;

        picBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        picFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one signing screen is closed: SignatureActivity wins when both static
                // instances are set, and nothing is closed when neither is.
                if (SignatureActivity.mInstace != null) {
                    SignatureActivity.mInstace.finish();
                }else if (SignatureErEnActivity.mInstace != null) {
                    SignatureErEnActivity.mInstace.finish();
                }
                Log.i("ADC","path:"+path);
                Log.i("ADC","rawFilePath:"+rawFilePath);
                // The paths are read from the intent further down in onCreate, before any click
                // can happen, so they are set by the time this runs.
                EWeixinBroadcastSender.getInstance().sentSignaturePicResult(path,rawFilePath);
                finish();
            }
        });

        Intent intent = getIntent() ;
        path = intent.getStringExtra("path") ;
        rawFilePath = intent.getStringExtra("rawPath");
        // BitmapFactory.decodeFile returns null for a missing or unreadable file, in which case
        // the PhotoView is given null and shows no image.
        Bitmap bitmap = BitmapFactory.decodeFile(path) ;

        picPhoto.setImageBitmap(bitmap);
    }
}
