package com.elnovex.eink.data.event;

public interface DataListener {
    void handleEvent(DataEvent event);
}
