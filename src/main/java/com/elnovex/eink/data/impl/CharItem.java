package com.elnovex.eink.data.impl;

import com.elnovex.eink.data.text.TextNode;

/**
 * One character read from an ink file.
 */
public class CharItem extends TextNode {
}
