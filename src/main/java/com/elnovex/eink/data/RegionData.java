package com.elnovex.eink.data;

import com.elnovex.eink.data.text.TextBlockNode;

/**
 * A text region made from recognized handwriting: a paragraph of handwritten words.
 */
public class RegionData extends TextBlockNode {
}
