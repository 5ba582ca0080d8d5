package com.garrolin.libbase.utils.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts MyEvent codes on the default EventBus and registers subscribers to it.
 */
public class EventPoster {

    public static void post(MyEvent<?> event) {
        EventBus.getDefault().post(event);
    }

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
