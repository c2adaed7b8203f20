// Stand-in for BidMachine's io.bidmachine.media3.common.util.ListenerSet (BidMachine's media3 copy, not served): keeps the queued events; nothing flushes them.
package io.bidmachine.media3.common.util;

import java.util.ArrayList;
import java.util.List;

public final class ListenerSet<T> {
    public interface Event<T> {
        void invoke(T listener);
    }

    private final List<Event<T>> queuedEvents = new ArrayList<>();

    /**
     * Only appends the event and ignores eventFlag; media3's ListenerSet records the flag, and its
     * flushEvents invokes each queued event on every listener, which never happens here.
     */
    public void queueEvent(int eventFlag, Event<T> event) {
        queuedEvents.add(event);
    }
}
