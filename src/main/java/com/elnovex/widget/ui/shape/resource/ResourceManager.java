package com.elnovex.widget.ui.shape.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Looks up the editor's drawables by resource name in the application's resources. It knows the
 * application once any view has called setupResource.
 */
public class ResourceManager {
    private static final ResourceManager DEFAULT = new ResourceManager();
    private static Context sContext;

    public static ResourceManager getDefault() {
        return DEFAULT;
    }

    public void setupResource(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** A new drawable of the given name; null when there is none or no application is known. */
    public Drawable getDrawable(String name) {
        Context ctx = sContext;
        if (ctx == null) {
            return null;
        }
        int id = ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
        return id == 0 ? null : ctx.getResources().getDrawable(id);
    }
}
