package com.elnovex.eink.builder;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The named entries of an ink file being written. Each entry is written and closed before the
 * next is created.
 */
public interface InkOutput {
    OutputStream createEntry(String name) throws IOException;
}
