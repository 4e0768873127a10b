package com.elnovex.eink.data.event;

/**
 * A change of document data; the type tells which event class it is.
 */
public interface DataEvent {
    int getType();
}
