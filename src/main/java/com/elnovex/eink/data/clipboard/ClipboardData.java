package com.elnovex.eink.data.clipboard;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.style.TransformAttribute;
import com.elnovex.eink.util.NodeAttrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Copied nodes kept in this process under a content Uri, with the rectangle they were copied
 * from. Reading gives new copies each time.
 */
public final class ClipboardData {
    private static final String PREFIX = "content://com.elnovex.eink.clipboard/";
    private static final Map<String, Entry> STORE = new HashMap<String, Entry>();
    private static int sNext;

    private static class Entry {
        final List<DataNode> nodes = new ArrayList<DataNode>();
        final Rect bounds = new Rect();
    }

    private ClipboardData() {
    }

    /** Keeps copies of the nodes and returns their Uri. */
    public static synchronized Uri writeNodes(DataNode[] nodes, Rect bounds) {
        Entry e = new Entry();
        for (DataNode n : nodes) {
            e.nodes.addAll(NodeAttrUtil.copy(n));
        }
        if (bounds != null) {
            e.bounds.set(bounds);
        }
        String key = PREFIX + (++sNext);
        STORE.put(key, e);
        return Uri.parse(key);
    }

    private static synchronized Entry get(Uri uri) {
        return uri == null ? null : STORE.get(uri.toString());
    }

    /** The rectangle the nodes were copied from; null for an unknown Uri. */
    public static Rect readRect(Uri uri) {
        Entry e = get(uri);
        return e == null ? null : new Rect(e.bounds);
    }

    /**
     * New copies of the nodes, moved so the copied rectangle's top-left lands on (x, y); at (0, 0)
     * they keep the place they were copied from. Null for an unknown Uri.
     */
    public static DataNode[] readNodes(Uri uri, float x, float y) {
        Entry e = get(uri);
        if (e == null) {
            return null;
        }
        boolean move = x != 0 || y != 0;
        List<DataNode> result = new ArrayList<DataNode>();
        for (DataNode n : e.nodes) {
            DataNode copy = NodeAttrUtil.copy(n).get(0);
            if (move) {
                TransformAttribute t = copy.getAttribute(TransformAttribute.class);
                Matrix m = t == null ? new Matrix() : new Matrix(t.getMatrix());
                m.postTranslate(x - e.bounds.left, y - e.bounds.top);
                copy.addAttribute(new TransformAttribute(m));
            }
            result.add(copy);
        }
        return result.toArray(new DataNode[0]);
    }
}
