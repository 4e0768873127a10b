package com.elnovex.eink.data.impl;

import com.elnovex.dom.Value;
import com.elnovex.eink.data.BitmapNode;

/**
 * An image node that keeps the encoded image it was read from, so it is saved unchanged.
 */
public class ImageHolder extends BitmapNode {
    public Value value;
}
