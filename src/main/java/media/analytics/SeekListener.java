/*
 * A listener event that only checks its listener, plus a static seek helper.
 */
package media.analytics;

import timing.SeekHandle;

import util.ListenerGroup;

public final class SeekListener implements ListenerGroup.Event {
    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }

    /**
     * Resets the handle's target before seeking, so the seek starts from a cleared target.
     */
    public static void onSeek(SeekHandle handle, long position) {
        handle.target().reset();
        handle.seekTo(position);
    }
}
