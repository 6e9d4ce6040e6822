/*
 * Maps a boxed Long through access$100.f and returns the result; as a listener event, it only
 * casts and null-checks its listener.
 */
package media.analytics;

import app.tango.o.access$100;

import com.welrorel.protection.functional.lambda$protection$4;

import util.ListenerGroup;

public final class LongValueMapper implements ListenerGroup.Event, lambda$protection$4 {
    @Override
    public Object apply(Object rawValue) {
        return access$100.f((Long) rawValue);
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }
}
