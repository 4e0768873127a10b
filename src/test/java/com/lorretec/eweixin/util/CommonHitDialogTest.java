package com.lorretec.eweixin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jrmf360.rplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hint dialog with a title, a message and two buttons. */
@RunWith(RobolectricTestRunner.class)
public class CommonHitDialogTest {

    /** A hint given its message shows that message. */
    @Test
    public void hintWithAMessageShowsTheMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonHitDialog hint = new CommonHitDialog(activity);
        hint.setTitleStr("Hint").setMessage("Turn on the gesture lock").setButton1Text("OK").show();
        assertTrue(hint.isShowing());
        TextView message = (TextView) hint.findViewById(R.id.content);
        assertEquals("Turn on the gesture lock", message.getText().toString());
        assertEquals(View.VISIBLE, hint.findViewById(R.id.content_line).getVisibility());
    }
}
