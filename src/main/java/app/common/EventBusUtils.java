/*
 * Forwards any event object to the default EventBus; the static post and the shared Poster
 * instance both reach the same bus.
 */
package app.common;

import org.greenrobot.eventbus.EventBus;

/**
 * name: 全局事件分发
 */
public final class EventBusUtils {
    public static final Poster instance = new Poster();

    public static final void post(Object event) {
        instance.post(event);
    }

    public static final class Poster {

        public Poster() {
        }

        public final void post(Object event) {
            EventBus.getDefault().post(event);
        }
    }
}
