package com.lorretec.eweixin.portalUI.utils.imagewithtext;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.adapter.StickerTypeAdapter;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.fragment.MainMenuFragment;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.fragment.TextInImageViewFragment;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.view.StickerView;

/**
 * The picture editor: shows the picture of the "sourPath" extra with a layer over it where the
 * user puts stickers (shapes and typed text) and draws lines. "Done" saves the result as PNG to
 * the "targetPath" extra and answers RESULT_OK with "save_file_path"; when "first_sourPath" (the
 * untouched original) is given, the result is also kept in SendImageCache as that picture's
 * edit. A picture that cannot be read answers RESULT_CANCELED with "isError".
 */
public class EditImageActivity extends EWeixinManagedActivity {

    /** 0 the menu, 1 stickers/text or drawing, 3 signing. */
    public int mode = 0;
    public ViewFlipper bannerFlipper;
    public Gallery bottomGallery;
    public StickerView mStickerView;

    private Bitmap source;
    private ImageView picture;
    private String targetPath;
    private String firstSourPath;

    /** The tool pages under the picture: 0 the menu, 1 stickers and text, 2 drawing. */
    public static class Gallery extends ViewFlipper {
        public Gallery(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setCurrentItem(int item) {
            setDisplayedChild(item);
            Context c = getContext();
            if (c instanceof EditImageActivity && ((EditImageActivity) c).mStickerView != null) {
                ((EditImageActivity) c).mStickerView.setDrawMode(item == 2);
            }
        }
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        String sourPath = getIntent().getStringExtra("sourPath");
        targetPath = getIntent().getStringExtra("targetPath");
        firstSourPath = getIntent().getStringExtra("first_sourPath");
        source = TextUtils.isEmpty(sourPath) ? null : BitmapUtil.getScaledBitmap2(sourPath, 2000, 2000);
        if (source == null) {
            setResult(RESULT_CANCELED, new Intent().putExtra("isError", true));
            finish();
            return;
        }
        setContentView(R.layout.m06_edit_image_activity);
        bannerFlipper = (ViewFlipper) findViewById(R.id.m06_banner);
        bottomGallery = (Gallery) findViewById(R.id.m06_gallery);
        mStickerView = (StickerView) findViewById(R.id.m06_stickers);
        picture = (ImageView) findViewById(R.id.m06_picture);
        picture.setImageBitmap(source);
        ((GridView) findViewById(R.id.m06_sticker_types)).setAdapter(new StickerTypeAdapter(mStickerView));

        getFragmentManager().beginTransaction()
                .add(R.id.m06_page_menu, MainMenuFragment.newInstance(this))
                .add(R.id.m06_page_text, TextInImageViewFragment.newInstance(this))
                .commit();

        findViewById(R.id.m06_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.m06_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        View.OnClickListener backToMenu = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 0;
                bottomGallery.setCurrentItem(0);
                bannerFlipper.setDisplayedChild(0);
            }
        };
        findViewById(R.id.m06_banner_back).setOnClickListener(backToMenu);
        findViewById(R.id.m06_banner_back2).setOnClickListener(backToMenu);
    }

    /** Draws the picture and the layer at the picture's own size and writes it to targetPath. */
    private void save() {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, 0, 0, null);
        // The picture is shown fitted and centred in the view that the layer covers.
        float scale = Math.min((float) picture.getWidth() / source.getWidth(), (float) picture.getHeight() / source.getHeight());
        if (scale > 0) {
            float left = (picture.getWidth() - source.getWidth() * scale) / 2;
            float top = (picture.getHeight() - source.getHeight() * scale) / 2;
            canvas.scale(1 / scale, 1 / scale);
            canvas.translate(-left, -top);
            mStickerView.drawOn(canvas);
        }
        if (TextUtils.isEmpty(targetPath)) {
            targetPath = getExternalFilesDir(null) + "/edit/" + System.currentTimeMillis() + ".png";
        }
        if (!BitmapUtil.saveBitmap2File(result, targetPath, Bitmap.CompressFormat.PNG, 100)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (firstSourPath != null) {
            SendImageCache.getInstance().seteditImageCache(firstSourPath, result);
            SendImageCache.getInstance().setEditImageTempPath(firstSourPath, targetPath);
        }
        setResult(RESULT_OK, new Intent().putExtra("save_file_path", targetPath));
        finish();
    }
}
