package com.elnovex.eink.data.event;

/**
 * Data that reports its changes. The primary listener (the renderer) hears each event before the
 * added listeners; enable false removes a listener.
 */
public interface EventSource {
    void setDataListener(DataListener listener, boolean enable);

    void addListener(DataListener listener, boolean enable);
}
