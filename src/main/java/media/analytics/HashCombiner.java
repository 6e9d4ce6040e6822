/*
 * Bundles a listener event that only checks its listener, a static hash-combining step, and a
 * function that hands its input to onStart.a.
 */
package media.analytics;

import app.tango.o.onStart;

import com.welrorel.protection.functional.lambda$protection$4;
import com.welrorel.protection.model.lambda$protection$0;

import util.ListenerGroup;

public final class HashCombiner implements ListenerGroup.Event, lambda$protection$4 {
    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }

    /**
     * Adds the long's hash to current and then multiplies, letting int overflow wrap;
     * Long.hashCode(5L) is 5, so (5, 1, 31) gives (5 + 1) * 31 = 186.
     */
    public static int combineHash(long offset, int current, int multiplier) {
        return (Long.hashCode(offset) + current) * multiplier;
    }

    @Override
    public Object apply(Object input) {
        return onStart.a((lambda$protection$0) input);
    }
}
