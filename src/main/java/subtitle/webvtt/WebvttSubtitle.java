/*
 * Subtitle whose cues carry no timing: the whole cue list applies at every non-negative time, with
 * one event at time 0.
 */
package subtitle.webvtt;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public final class WebvttSubtitle implements Subtitle {
    public final List<Cue> cues;

    public WebvttSubtitle(ArrayList list) {
        this.cues = Collections.unmodifiableList(list);
    }

    @Override
    public final List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.emptyList();
    }

    @Override
    public final long getEventTime(int index) {
        // Index 0 is the only valid index, because getEventTimeCount reports a single event.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        // Negative times point to index 0, the one event; from time 0 onward, -1 signals that no
        // later event follows.
        return timeUs < 0 ? 0 : -1;
    }
}
