package com.ralsabex.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: the default EventBus, which RegisterActivity checks before registering.
 */
public class GlobalBus {
    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
