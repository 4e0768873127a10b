package com.elnovex.eink.data;

/** The node at the top of a document's content. */
public interface RootNode {
}
