package com.elnovex.eink.data.text;

import com.elnovex.eink.data.DocumentNode;

/**
 * A text box on the page: paragraphs of typed text inside its BoundsAttribute.
 */
public class TextBlockNode extends DocumentNode {
}
