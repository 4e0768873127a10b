package sj.keyboard.interfaces;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the view of one page of a keyboard.
 */
public interface PageViewInstantiateListener<T> {
    View instantiateItem(ViewGroup container, int position, T pageEntity);
}
