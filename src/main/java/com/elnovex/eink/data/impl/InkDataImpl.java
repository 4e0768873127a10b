package com.elnovex.eink.data.impl;

import com.elnovex.eink.data.ChartData;
import com.elnovex.eink.data.event.DataEvent;
import com.elnovex.eink.data.event.DataListener;
import com.elnovex.eink.data.event.EventSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Document data that reports every change of its nodes to its listeners, the primary one first.
 */
public class InkDataImpl extends ChartData implements EventSource {
    private DataListener primary;
    private final List<DataListener> listeners = new ArrayList<DataListener>();

    @Override
    public void setDataListener(DataListener listener, boolean enable) {
        if (enable) {
            primary = listener;
        } else if (primary == listener) {
            primary = null;
        }
    }

    @Override
    public void addListener(DataListener listener, boolean enable) {
        listeners.remove(listener);
        if (enable && listener != null) {
            listeners.add(listener);
        }
    }

    /** Sends the event to the listeners. */
    public void fire(DataEvent event) {
        if (primary != null) {
            primary.handleEvent(event);
        }
        for (DataListener l : new ArrayList<DataListener>(listeners)) {
            l.handleEvent(event);
        }
    }
}
