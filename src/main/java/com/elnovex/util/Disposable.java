package com.elnovex.util;

/**
 * An object holding resources that its owner releases explicitly.
 */
public interface Disposable {
    void dispose();
}
