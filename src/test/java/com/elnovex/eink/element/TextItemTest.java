package com.elnovex.eink.element;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.elnovex.eink.data.NodeFactory;
import com.elnovex.eink.data.text.TextNode;
import com.elnovex.eink.style.FillColorAttribute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextItemTest {

    /** A text item whose node carries a fill colour is drawn on that colour, as group items are. */
    @Test
    public void fillColourAttributeIsPaintedBehindTheText() {
        TextNode node = NodeFactory.createText();
        node.setText("   ");
        node.addAttribute(new FillColorAttribute(Color.RED));
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

        new TextItem(node).draw(new Canvas(bitmap));

        assertEquals(Color.RED, bitmap.getPixel(1, 1));
    }
}
