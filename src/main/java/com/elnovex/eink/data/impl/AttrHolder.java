package com.elnovex.eink.data.impl;

import com.elnovex.dom.Value;
import com.elnovex.eink.data.RootDocNode;

/**
 * A recording node that keeps the value its text was read from.
 */
public class AttrHolder extends RootDocNode {
    public Value value;
}
