package com.elnovex.widget.ui.shape;

import com.elnovex.widget.ui.ShapeUI;

/** Several selected nodes: they can be moved and deleted together. */
public class MultipleShape extends AbstractShape {
    public MultipleShape(ShapeUI ui) {
        super(ui);
    }

    @Override
    protected boolean canScale() {
        return false;
    }
}
