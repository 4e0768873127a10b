package com.lorretec.eweixin.commonUI.containerframework;

/**
 * An event that an item sends to its parent container through fireEventToParent.
 */
public class Event {
    /** What happened; the container tells events apart by it. */
    public String name = "";
    /** Data that goes with the event. */
    public Object data;

    public Event() {
    }

    public Event(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
