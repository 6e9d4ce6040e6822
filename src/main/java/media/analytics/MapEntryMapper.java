/*
 * Maps a Map.Entry through stopSelfResult.a and returns the result; as a listener event, it only
 * casts its listener to PlaybackEventListener and null-checks it.
 */
package media.analytics;

import app.tango.o.stopSelfResult;

import com.welrorel.protection.functional.lambda$protection$4;

import java.util.Map;

import util.ListenerGroup;

public final class MapEntryMapper implements ListenerGroup.Event, lambda$protection$4 {
    @Override
    public Object apply(Object mapEntry) {
        return stopSelfResult.a((Map.Entry) mapEntry);
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }
}
