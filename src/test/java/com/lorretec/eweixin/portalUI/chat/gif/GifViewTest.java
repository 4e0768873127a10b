package com.lorretec.eweixin.portalUI.chat.gif;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;

import com.lorretec.eweixin.portalUI.chat.emoticon.EmoticonGifManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The GIF view of a chat's emoticon row. */
@RunWith(RobolectricTestRunner.class)
public class GifViewTest {

    /** A row's view showing a still picture, then loaded with an emoticon whose file is gone, shows none. */
    @Test
    public void stillPictureGoesWhenTheNextFileIsGone() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GifView gif = new GifView(activity);
        activity.setContentView(gif, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        File still = new File(activity.getFilesDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(still)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EmoticonGifManager.getInstance().init();
        EmoticonGifManager.getInstance().loadGif(still.getPath(), gif);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, gif.getWidth());

        EmoticonGifManager.getInstance().loadGif(new File(activity.getFilesDir(), "gone.gif").getPath(), gif);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, gif.getWidth());
    }
}
