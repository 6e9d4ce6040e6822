/*
 * A static factory that returns a new platform network-event builder on each call.
 */
package media.analytics;

import android.media.metrics.NetworkEvent;

public final class NetworkEventBuilderFactory {
    public static NetworkEvent.Builder createBuilder() {
        return new NetworkEvent.Builder();
    }
}
