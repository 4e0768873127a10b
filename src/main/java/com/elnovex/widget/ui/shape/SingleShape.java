package com.elnovex.widget.ui.shape;

import com.elnovex.widget.ui.ShapeUI;

/** One selected node: it can be moved, resized and deleted. */
public class SingleShape extends AbstractShape {
    public SingleShape(ShapeUI ui) {
        super(ui);
    }

    @Override
    protected boolean canScale() {
        return true;
    }
}
