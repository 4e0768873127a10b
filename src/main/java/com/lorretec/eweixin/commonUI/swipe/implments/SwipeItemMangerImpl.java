package com.lorretec.eweixin.commonUI.swipe.implments;

import com.lorretec.eweixin.commonUI.swipe.SimpleSwipeListener;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps track of the open rows of a swipe adapter by position, so a recycled row shows the state
 * of the position it now holds. In Single mode opening a row closes the others.
 */
public class SwipeItemMangerImpl {

    public enum Mode {
        Single, Multiple
    }

    private Mode mode = Mode.Multiple;
    private final Set<SwipeLayout> shown = new HashSet<SwipeLayout>();
    private final Map<SwipeLayout, Integer> positions = new HashMap<SwipeLayout, Integer>();
    private final Set<Integer> openPositions = new HashSet<Integer>();

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Binds a row's swipe layout to the position it shows (listening to it once) and opens or
     * closes it as that position was left.
     */
    public void bind(SwipeLayout layout, int position) {
        positions.put(layout, position);
        if (shown.add(layout)) {
            layout.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout opening) {
                    if (mode == Mode.Single) closeAllExcept(opening);
                }

                @Override
                public void onOpen(SwipeLayout opened) {
                    openPositions.add(positions.get(opened));
                }

                @Override
                public void onClose(SwipeLayout closed) {
                    openPositions.remove(positions.get(closed));
                }
            });
        }
        if (openPositions.contains(position)) {
            layout.open();
        } else {
            layout.close();
        }
    }

    public boolean isOpen(int position) {
        return openPositions.contains(position);
    }

    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout s : shown) {
            if (s != layout) s.close();
        }
        openPositions.clear();
        if (layout != null && layout.isOpen()) openPositions.add(positions.get(layout));
    }

    public void closeAllItems() {
        closeAllExcept(null);
    }
}
