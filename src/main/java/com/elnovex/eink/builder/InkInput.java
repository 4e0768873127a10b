package com.elnovex.eink.builder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

/**
 * The named entries of an ink file being read.
 */
public interface InkInput {
    /** The whole entry; available() gives its full remaining length. */
    InputStream openEntry(String name) throws IOException;

    Collection<String> entryNames();
}
