package com.lorretec.eweixin.commonUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.main.CallingDispatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EntranceActivityTest {

    @Test
    public void launchFromTheHomeScreenIsRefusedForThisUnsignedCopy() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, EntranceActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        EntranceActivity activity = Robolectric.buildActivity(EntranceActivity.class, intent).create().get();

        assertEquals(app.getString(R.string.str_device_copyright_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** A text shared from another app starts the entrance once and the share screen closes. */
    @Test
    public void sharedTextStartsTheEntranceOnce() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Read this: https://www.example.org/news");
        CallingDispatchActivity dispatch = Robolectric.buildActivity(CallingDispatchActivity.class, share).setup().get();

        int entrances = 0;
        for (Intent next; (next = shadowOf(dispatch).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && EntranceActivity.class.getName().equals(next.getComponent().getClassName())) {
                entrances++;
            }
        }
        assertEquals("the entrance is started once", 1, entrances);
        assertTrue(dispatch.isFinishing());
    }
}
