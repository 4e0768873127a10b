package com.lorretec.eweixin.portalUI.utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.jrmf360.rplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The centered tip dialog of the share screens. */
@RunWith(RobolectricTestRunner.class)
public class CenterTipDialogTest {

    /** A tip given an icon shows with that icon. */
    @Test
    public void tipWithAnIconShowsTheIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CenterTipDialog tip = new CenterTipDialog(activity);
        tip.setTitleStr("Tip").setMessage("Shared").setIcon(R.drawable.white_round_bg).singleButton(true).show();
        assertTrue(tip.isShowing());
        assertNotNull(((ImageView) tip.findViewById(R.id.icon)).getDrawable());
    }
}
