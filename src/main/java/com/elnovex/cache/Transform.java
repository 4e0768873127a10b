package com.elnovex.cache;

import android.graphics.Matrix;

/**
 * The mapping between document space and view space.
 */
public interface Transform {
    /** Sets m to the document-to-view matrix. */
    void getViewTransform(Matrix m);

    /** Sets m to the view-to-document matrix. */
    void getDocTransform(Matrix m);
}
