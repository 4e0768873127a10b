package com.elnovex.eink.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.clipboard.ClipboardData;

/**
 * The system clipboard for the editors: copied nodes go there as a Uri, typed text as text.
 */
public final class ClipboardUtil {
    private ClipboardUtil() {
    }

    private static ClipboardManager manager(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Item index of the clipboard's clip; null when there is none. */
    public static ClipData.Item getClipboardItem(Context context, int index) {
        ClipboardManager cm = manager(context);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        return (clip == null || index < 0 || index >= clip.getItemCount()) ? null : clip.getItemAt(index);
    }

    /** The Uri or else the text of item index; null when there is none. */
    public static Object getContent(Context context, int index) {
        ClipData.Item item = getClipboardItem(context, index);
        if (item == null) {
            return null;
        }
        return item.getUri() != null ? item.getUri() : item.getText();
    }

    /** The text of the first item; null when it has none. */
    public static String getText(Context context) {
        ClipData.Item item = getClipboardItem(context, 0);
        CharSequence text = item == null ? null : item.getText();
        return text == null ? null : text.toString();
    }

    /** Whether there is text to paste. */
    public static boolean canPaste(Context context) {
        String text = getText(context);
        return text != null && text.length() > 0;
    }

    /** Puts copies of the nodes on the clipboard. */
    public static void copyToClipboard(Context context, DataNode[] nodes, Rect bounds) {
        Uri uri = ClipboardData.writeNodes(nodes, bounds);
        ClipboardManager cm = manager(context);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newRawUri("ink", uri));
        }
    }

    /** The Uri of the nodes on the clipboard at item index; null when it holds none. */
    public static Uri pasteFromClipboard(Context context, int index) {
        ClipData.Item item = getClipboardItem(context, index);
        return item == null ? null : item.getUri();
    }
}
