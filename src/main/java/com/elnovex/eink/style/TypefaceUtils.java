/*
 * Loads typefaces from font files and caches each one by its full path, so later calls reuse the
 * same Typeface.
 */
package com.elnovex.eink.style;

import android.graphics.Typeface;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.Hashtable;

public class TypefaceUtils {

    public final static File fontDir = Environment.getExternalStoragePublicDirectory("Appfiles/Fonts");
    private final static String fontDirPrefix = fontDir.getPath() + File.separator;
    private static Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();

    public static Typeface loadFont(String name) {
        // A bare font name is resolved under the shared fonts directory by joining it to
        // fontDirPrefix with the separator already in place.
        return loadTypefaceFromPath(fontDirPrefix + name);
    }

    public static Typeface loadTypefaceFromPath(String path) {
        if (typefaceCache.get(path) == null) {
            Typeface typeface = null;
            try {
                File fontFile = new File(path);
                // A missing file skips loading and leaves the typeface null.
                if (fontFile.exists()) {
                    typeface = Typeface.createFromFile(fontFile);
                }
            } catch (Exception e) {
                Log.e("TypefaceUtils", e.getMessage());
            }
            // Failures are not cached, so a later call retries the file, and the method returns
            // null in that case.
            if (typeface == null) {
                Log.e("TypefaceUtils", "failed to create typeface, use the default typeface instead.");
            } else {
                typefaceCache.put(path, typeface);
            }
        }
        return typefaceCache.get(path);
    }
}
