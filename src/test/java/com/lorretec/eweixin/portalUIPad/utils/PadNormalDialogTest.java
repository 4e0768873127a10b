package com.lorretec.eweixin.portalUIPad.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jrmf360.rplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The pad's message boxes as the login and settings screens build them: a create() before the
 * button is set, then create().show().
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class PadNormalDialogTest {

    @Test
    public void settingsAfterAnEarlierCreateReachTheShownDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] clicked = {-1};
        PadNormalDialog.Builder builder = new PadNormalDialog.Builder(activity);
        builder.setMessage("Wrong password");
        builder.setTitle("Login failed");
        PadNormalDialog first = builder.create();
        first.setCanceledOnTouchOutside(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                clicked[0] = which;
                dialog.dismiss();
            }
        });
        PadNormalDialog shown = builder.create();
        shown.show();

        assertSame(first, shown);
        assertEquals("Login failed", ((TextView) shown.findViewById(R.id.pad_dialog_title)).getText().toString());
        assertEquals("Wrong password", ((TextView) shown.findViewById(R.id.pad_dialog_message)).getText().toString());
        Button ok = (Button) shown.findViewById(R.id.pad_dialog_positive);
        assertEquals("OK", ok.getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.pad_dialog_negative).getVisibility());
        ok.performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, clicked[0]);
        assertFalse(shown.isShowing());
    }

    @Test
    public void theDoubleDialogTellsItsTwoButtonsApart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] clicked = {0};
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                clicked[0] = which;
            }
        };
        PadNormalDoubleDialog.Builder builder = new PadNormalDoubleDialog.Builder(activity);
        builder.setMessage("Restart to change the language?");
        builder.setPositiveButton("Cancel", listener);
        builder.setNegativeButton("OK", listener);
        PadNormalDoubleDialog dialog = builder.create();
        dialog.show();

        assertEquals(View.GONE, dialog.findViewById(R.id.pad_dialog_title).getVisibility());
        dialog.findViewById(R.id.pad_dialog_negative).performClick();
        assertEquals(DialogInterface.BUTTON_NEGATIVE, clicked[0]);
        dialog.findViewById(R.id.pad_dialog_positive).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, clicked[0]);
        assertTrue(dialog.isShowing());
    }
}
