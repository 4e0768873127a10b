package com.elnovex.eink.data.impl;

import com.elnovex.eink.data.text.TextBlockNode;

/**
 * A text box that clips its content to its bounds; its paragraphs show an end mark.
 */
public class ClipRootNode extends TextBlockNode {
}
