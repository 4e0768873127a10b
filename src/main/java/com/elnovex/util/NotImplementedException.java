package com.elnovex.util;

/**
 * Thrown by operations a class declares but does not support.
 */
public class NotImplementedException extends RuntimeException {
    public NotImplementedException() {
        super("not implemented");
    }
}
