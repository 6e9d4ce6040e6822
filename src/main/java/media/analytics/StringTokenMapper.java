/*
 * Maps a String through internalFailureToken.a and returns the result; as a listener event, it
 * only casts its listener and null-checks it.
 */
package media.analytics;

import app.tango.o.internalFailureToken;

import com.welrorel.protection.functional.lambda$protection$4;

import util.ListenerGroup;

public final class StringTokenMapper implements ListenerGroup.Event, lambda$protection$4 {
    @Override
    public Object apply(Object rawToken) {
        return internalFailureToken.a((String) rawToken);
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }
}
