/*
 * Rebuilds an ads.AdState.AdGroup from a Bundle for ExoPlayer's Bundleable restore path, and
 * separately offers a static helper that appends four strings to one StringBuilder; the two
 * members share no state.
 */
package app.append;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import java.util.ArrayList;

public final class StringBuilderAppender implements Bundleable.Creator {
    /**
     * Appends in argument order; StringBuilder writes a null argument as the text "null".
     */
    public static void appendStrings(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        long time = bundle.getLong(ads.AdState.AdGroup.KEY_TIME);
        int count = bundle.getInt(ads.AdState.AdGroup.KEY_COUNT);
        int originalCount = bundle.getInt(ads.AdState.AdGroup.KEY_ORIGINAL_COUNT);
        ArrayList uris = bundle.getParcelableArrayList(ads.AdState.AdGroup.KEY_URIS);
        int[] states = bundle.getIntArray(ads.AdState.AdGroup.KEY_STATES);
        long[] durations = bundle.getLongArray(ads.AdState.AdGroup.KEY_DURATIONS);
        long resumeOffset = bundle.getLong(ads.AdState.AdGroup.KEY_RESUME_OFFSET);
        boolean serverSideInserted = bundle.getBoolean(ads.AdState.AdGroup.KEY_SERVER_SIDE_INSERTED);
        // Absent arrays become empty ones, so a bundle lacking the states, URIs or durations keys
        // still yields a group; missing scalar keys read as Bundle defaults, 0 or false.
        return new ads.AdState.AdGroup(time, count, originalCount, states == null ? new int[0] : states,
                uris == null ? new Uri[0] : (Uri[]) uris.toArray(new Uri[0]),
                durations == null ? new long[0] : durations, resumeOffset, serverSideInserted);
    }
}
