package com.lorretec.eweixin.commonUI.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.jrmf360.rplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The confirm dialog with a check box. */
@RunWith(RobolectricTestRunner.class)
public class OptionDialogTest {

    /** A dialog given a custom view by layout shows that view. */
    @Test
    public void customViewByLayoutShowsInTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OptionDialog dialog = new OptionDialog(activity);
        dialog.setTitleStr("Delete").setCustomView(R.layout.location_msg_item, activity).show();
        assertTrue(dialog.isShowing());
        FrameLayout custom = (FrameLayout) dialog.findViewById(R.id.custom_view);
        assertEquals(View.VISIBLE, custom.getVisibility());
        assertEquals(1, custom.getChildCount());
    }
}
