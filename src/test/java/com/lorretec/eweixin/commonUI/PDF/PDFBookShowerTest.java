package com.lorretec.eweixin.commonUI.PDF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * The PDF screen as PDFControler.openPDF opens it (the web app's signPDF does so on its copy of the file).
 */
@RunWith(RobolectricTestRunner.class)
public class PDFBookShowerTest {

    private static Intent openPDF(String path) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PDFControler.openPDF(caller, path, "alice", "lic");
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    @Test
    public void aFileGoneBeforeTheScreenOpensShowsTheReasonUnderTheFileName() throws Exception {
        File dir = Files.createTempDirectory("pdf").toFile();
        String path = new File(dir, "contract.pdf").getPath();
        Intent intent = openPDF(path);
        assertEquals(PDFBookShower.class.getName(), intent.getComponent().getClassName());

        PDFBookShower shower = Robolectric.buildActivity(PDFBookShower.class, intent).setup().get();
        assertEquals("contract.pdf", shower.getTitle().toString());
        View content = ((ViewGroup) shower.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof TextView);
        assertTrue(((TextView) content).getText().toString(), ((TextView) content).getText().toString().contains(path));
    }
}
