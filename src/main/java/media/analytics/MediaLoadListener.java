/*
 * A listener event that carries one MediaLoadData and, when invoked, reports it through the
 * listener's onLoadError.
 */
package media.analytics;

import java.io.IOException;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaLoadListener implements ListenerSet.Event {
    public final MediaLoadData mediaLoad;

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventListener) listener).onLoadError(this.mediaLoad);
    }

    /**
     * The stored load data is the only value invoke passes on; if it is null, onLoadError receives
     * null.
     */
    public MediaLoadListener(PlaybackEventListener.MediaEvent mediaEvent, LoadEventInfo loadInfo, MediaLoadData mediaLoad, IOException error, boolean wasCanceled) {
        this.mediaLoad = mediaLoad;
    }
}
