package com.elnovex.eink.data.impl;

import com.elnovex.eink.data.PageNode;
import com.elnovex.eink.data.RootNode;

/**
 * The root page of a document, the one page the editors draw on.
 */
public class ChartRoot extends PageNode implements RootNode {
}
