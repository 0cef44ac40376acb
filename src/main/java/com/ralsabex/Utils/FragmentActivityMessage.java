package com.ralsabex.Utils;

/**
 * An EventBus event: message names what happened ("selectcity"), from carries its data (JSON).
 */
public class FragmentActivityMessage {
    private String message;
    private String from;

    public FragmentActivityMessage(String message, String from) {
        this.message = message;
        this.from = from;
    }

    public String getMessage() {
        return message;
    }

    public String getFrom() {
        return from;
    }
}
