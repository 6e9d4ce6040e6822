package media.analytics;

import java.io.IOException;

import source.LoadData;
import source.LoadInfo;
import util.ListenerGroup;

public final class MediaLoadListener implements ListenerGroup.Event {
    public final LoadData mediaLoad;

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventListener) listener).onLoadError(this.mediaLoad);
    }

    /**
     * Only the load data reaches the listener; the load info, error and cancel flag are not kept.
     */
    public MediaLoadListener(PlaybackEventListener.MediaEvent mediaEvent, LoadInfo loadInfo, LoadData mediaLoad, IOException error, boolean wasCanceled) {
        this.mediaLoad = mediaLoad;
    }
}
