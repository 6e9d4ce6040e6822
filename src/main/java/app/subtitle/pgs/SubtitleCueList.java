/*
 * A subtitle with a single event at time 0 whose cue list is the same for any query time: the
 * event count is 1, the event time is always 0, and getNextEventTimeIndex returns -1, meaning no
 * later event.
 */
package app.subtitle.pgs;

import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import app.subtitle.TimedSubtitle;

/**
 * A {@link TimedSubtitle} that uses a list to hold the cues in place.
 */
@Deprecated
public final class SubtitleCueList implements TimedSubtitle {

    public final List<Cue> cues;

    public SubtitleCueList(final List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getNextEventTimeIndex(final long timeUs) {
        return -1;
    }

    @Override
    public long getEventTime(final int index) {
        return 0;
    }

    @Override
    public List<Cue> getCues(final long timeUs) {
        return cues;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }
}
