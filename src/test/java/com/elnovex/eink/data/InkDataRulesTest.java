package com.elnovex.eink.data;

import android.app.Application;
import android.graphics.RectF;

import com.elnovex.eink.DefaultInkEditor;
import com.elnovex.eink.action.ActionFactory;
import com.elnovex.eink.data.impl.AttributeWrapper;
import com.elnovex.eink.render.InkRenderer;
import com.elnovex.eink.style.ColorStyle;
import com.elnovex.eink.style.RotationAttribute;
import com.elnovex.eink.util.undo.UndoRedoManager;
import com.elnovex.eink.util.undo.action.UndoableAction;
import com.elnovex.epen.Strokes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InkDataRulesTest {

    private static HandwritingStrokes stroke(float x) {
        HandwritingStrokes s = NodeFactory.createStrokes();
        s.setStrokes(new Strokes(new float[]{x, 10, x + 20, 30}, new float[]{1, 0}));
        s.addAttribute(new RotationAttribute(4));
        return s;
    }

    @Test
    public void rendererFollowsTheContent() {
        DefaultInkEditor editor = new DefaultInkEditor(false);
        InkRenderer renderer = editor.getRenderer();
        EditableContainer content = (EditableContainer) editor.getInkData().getChildren();
        HandwritingStrokes a = stroke(0);
        HandwritingStrokes b = stroke(100);

        content.addNode(a);
        content.addNode(b);
        assertNotNull(renderer.getChild(a));
        RectF bounds = renderer.getBounds(b, true);
        assertTrue(bounds.contains(100, 10) && bounds.contains(120, 30));

        b.addAttribute(new ColorStyle(0xFF00FF00));
        b.addAttribute(new ColorStyle(0xFF0000FF));
        assertEquals(1, b.getAttributes(ColorStyle.class).length);
        assertEquals(0xFF0000FF, renderer.getChild(b).getAttribute(ColorStyle.class).getValue());

        content.remove(a);
        assertNull(renderer.getChild(a));
        assertNull(a.getParent());
        RectF all = renderer.getBounds(editor.getInkData().getRoot(), true);
        assertFalse(all.contains(10, 20));
    }

    @Test
    public void eraseUndoPutsNodesBackInTheirPlace() {
        DefaultInkEditor editor = new DefaultInkEditor(false);
        EditableContainer content = (EditableContainer) editor.getInkData().getChildren();
        HandwritingStrokes a = stroke(0), b = stroke(50), c = stroke(100);
        content.append(new AttributeWrapper(Arrays.<DataNode>asList(a, b, c)));

        UndoRedoManager history = new UndoRedoManager(30);
        history.doAndAdd(ActionFactory.createEraseAction(content, new AttributeWrapper(Arrays.<DataNode>asList(c, a))));
        assertEquals(Arrays.<DataNode>asList(b), content.toList());
        history.undo();
        assertEquals(Arrays.<DataNode>asList(a, b, c), content.toList());
        assertNotNull(editor.getRenderer().getChild(a));
        history.redo();
        assertEquals(Arrays.<DataNode>asList(b), content.toList());
    }

    @Test
    public void historyKeepsItsDepthAndDropsRedoOnNewEdits() {
        final int[] value = {0};
        UndoRedoManager history = new UndoRedoManager(2);
        for (int i = 0; i < 3; i++) {
            history.doAndAdd(new UndoableAction() {
                @Override
                public void redo() {
                    value[0]++;
                }

                @Override
                public void undo() {
                    value[0]--;
                }
            });
        }
        history.undo();
        history.undo();
        assertFalse(history.canUndo());
        assertEquals(1, value[0]);

        history.redo();
        history.addAction(new UndoableAction() {
            @Override
            public void redo() {
            }

            @Override
            public void undo() {
            }
        });
        assertFalse(history.canRedo());
        assertEquals(2, value[0]);
    }

    @Test
    public void aNodeHasOneParent() {
        DocumentNode first = NodeFactory.createParagraph();
        DocumentNode second = NodeFactory.createDocumentNode();
        HandwritingStrokes s = stroke(0);
        NodeFactory.addNodes(first, Arrays.asList(s));
        NodeFactory.addNodes(second, Arrays.asList(s));
        assertSame(second, s.getParent());
        assertEquals(0, first.childList().size());
    }
}
