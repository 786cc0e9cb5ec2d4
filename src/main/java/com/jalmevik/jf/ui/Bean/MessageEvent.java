package com.jalmevik.jf.ui.Bean;

/**
 * EventBus message: who posted it and what happened, e.g. ("loginFrag", "update_page").
 */
public class MessageEvent {
    private String from;
    private String event;

    public MessageEvent(String from, String event) {
        this.from = from;
        this.event = event;
    }

    public String getFrom() {
        return from;
    }

    public String getEvent() {
        return event;
    }
}
