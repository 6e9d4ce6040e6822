/*
 * Serves three roles: a listener event that only checks its listener, a frame predicate, and a
 * function that passes a String to internalFailureToken.f.
 */
package media.analytics;

import app.tango.o.internalFailureToken;

import com.welrorel.protection.functional.lambda$protection$4;

import metadata.TagDecoder;
import util.ListenerGroup;

public final class TokenFailureMapper implements ListenerGroup.Event, lambda$protection$4, TagDecoder.FramePredicate {
    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }

    /**
     * Returns false for any five counts, without reading them, so every evaluation yields false.
     */
    @Override
    public boolean evaluate(int requestsPerSecond, int rejectionThreshold, int rejectionWindowSeconds, int escalationWindowSeconds, int escalationWindowMinutes) {
        return false;
    }

    @Override
    public Object apply(Object rawToken) {
        return internalFailureToken.f((String) rawToken);
    }
}
