package com.elnovex.eink.api;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elnovex.eink.builder.InkInput;
import com.elnovex.eink.builder.archive.InkArchive;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.HandwritingStrokes;
import com.elnovex.eink.data.NodeFactory;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.style.ColorStyle;
import com.elnovex.eink.style.RotationAttribute;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PennableLayoutTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private PennableLayout newPad() {
        PennableLayout pad = new PennableLayout(activity);
        activity.setContentView(pad, new ViewGroup.LayoutParams(400, 300));
        pad.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 400, 300);
        return pad;
    }

    private static void stroke(View v, float[] xy) {
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            v.dispatchTouchEvent(MotionEvent.obtain(down, down + i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(down, down + xy.length, MotionEvent.ACTION_UP,
                xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    private static HandwritingStrokes only(NodeSequence nodes) {
        assertEquals(1, nodes.size());
        return (HandwritingStrokes) nodes.get(0);
    }

    @Test
    public void drawUndoSaveLoadAndExport() throws Exception {
        PennableLayout pad = newPad();
        pad.setStrokeColor(0xFFFF0000);
        pad.setStrokeWidth(6f);
        assertFalse(pad.isDataModified());

        stroke(pad, new float[]{50, 50, 100, 60, 150, 80});
        stroke(pad, new float[]{250, 200, 300, 220});
        assertEquals(2, pad.getInkData().getNodes().size());
        assertTrue(pad.isDataModified());

        pad.undo();
        HandwritingStrokes kept = only(pad.getInkData().getNodes());
        assertArrayEquals(new float[]{50, 50, 100, 60, 150, 80, 150, 80}, kept.getStrokes().getPoints(), 0f);
        assertEquals(0xFFFF0000, kept.getAttribute(ColorStyle.class).getValue());
        assertEquals(6f, kept.getAttribute(RotationAttribute.class).getValue(), 0f);

        File file = tmp.newFile("sign.data");
        assertTrue(pad.save(file.getPath()));
        PennableLayout other = newPad();
        assertTrue(other.load(file.getPath()));
        HandwritingStrokes loaded = only(other.getInkData().getNodes());
        assertArrayEquals(kept.getStrokes().getPoints(), loaded.getStrokes().getPoints(), 0f);
        assertArrayEquals(kept.getStrokes().getPressures(), loaded.getStrokes().getPressures(), 0f);
        assertEquals(0xFFFF0000, loaded.getAttribute(ColorStyle.class).getValue());
        assertEquals(6f, loaded.getAttribute(RotationAttribute.class).getValue(), 0f);
        assertFalse(other.isDataModified());

        Rect bounds = other.computeBounds(new Rect());
        assertTrue(bounds.contains(50, 50) && bounds.contains(150, 80));
        assertFalse(bounds.contains(250, 200));
        Rect source = new Rect(bounds);
        Bitmap bitmap = other.exportBitmap(source, bounds.width(), bounds.height());
        assertEquals(bounds.width(), bitmap.getWidth());
        // on the stroke: red ink
        int onLine = bitmap.getPixel(100 - bounds.left, 60 - bounds.top);
        assertEquals(Color.RED, onLine | 0xFF000000);
        assertTrue(Color.alpha(onLine) > 200);
        // beside the stroke, inside the bounds: nothing drawn
        assertEquals(0, Color.alpha(bitmap.getPixel(60 - bounds.left, 78 - bounds.top)));
    }

    @Test
    public void loadOfBrokenFileKeepsTheInk() throws Exception {
        PennableLayout pad = newPad();
        stroke(pad, new float[]{20, 20, 80, 40});
        File file = tmp.newFile("broken.data");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{1, 2, 3, 4});
        out.close();

        assertFalse(pad.load(file.getPath()));
        assertFalse(pad.load(null));
        only(pad.getInkData().getNodes());
    }

    @Test
    public void clearLeavesAnEmptyPadThatCountsAsChange() {
        PennableLayout pad = newPad();
        stroke(pad, new float[]{20, 20, 80, 40});
        pad.clear();
        assertEquals(0, pad.getInkData().getNodes().size());
        assertTrue(pad.isDataModified());
        assertTrue(pad.computeBounds(new Rect()).isEmpty());

        stroke(pad, new float[]{30, 30, 90, 50});
        DataNode node = only(pad.getInkData().getNodes());
        assertTrue(pad.computeBounds(new Rect()).contains(60, 40));
        pad.undo();
        assertEquals(0, pad.getInkData().getNodes().size());
        assertFalse(node.getParent() != null);
    }

    @Test
    public void clearAfterAChangeStillCountsAsChange() {
        PennableLayout pad = newPad();
        stroke(pad, new float[]{20, 20, 80, 40});
        assertTrue(pad.isDataModified());
        pad.clear();
        assertTrue(pad.isDataModified());
    }

    @Test
    public void readClosesTheImageEntries() throws Exception {
        PennableLayout pad = newPad();
        stroke(pad, new float[]{20, 20, 80, 40});
        final Map<String, ByteArrayOutputStream> entries = new HashMap<>();
        new InkArchive().write(pad.getInkData(), name -> {
            entries.put(name, new ByteArrayOutputStream());
            return entries.get(name);
        });
        entries.put("ink/image/0", new ByteArrayOutputStream());
        final int[] open = {0};
        new InkArchive().read(new InkInput() {
            @Override
            public InputStream openEntry(String name) {
                open[0]++;
                return new ByteArrayInputStream(entries.get(name).toByteArray()) {
                    @Override
                    public void close() {
                        open[0]--;
                    }
                };
            }

            @Override
            public Collection<String> entryNames() {
                return entries.keySet();
            }
        }, NodeFactory.newInkData());
        assertEquals(0, open[0]);
    }
}
