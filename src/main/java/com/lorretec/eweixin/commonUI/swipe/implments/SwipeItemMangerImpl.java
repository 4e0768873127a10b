package com.lorretec.eweixin.commonUI.swipe.implments;

import com.lorretec.eweixin.commonUI.swipe.SimpleSwipeListener;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps track of the open rows of a swipe adapter. In Single mode opening a row closes the
 * others.
 */
public class SwipeItemMangerImpl {

    public enum Mode {
        Single, Multiple
    }

    private Mode mode = Mode.Multiple;
    private final Set<SwipeLayout> shown = new HashSet<SwipeLayout>();

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** Registers a row's swipe layout once, so its opening is seen here. */
    public void bind(SwipeLayout layout) {
        if (!shown.add(layout)) return;
        layout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout opening) {
                if (mode == Mode.Single) closeAllExcept(opening);
            }
        });
    }

    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout s : shown) {
            if (s != layout) s.close();
        }
    }

    public void closeAllItems() {
        closeAllExcept(null);
    }
}
