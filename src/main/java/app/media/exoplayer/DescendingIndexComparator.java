/*
 * Sorts SessionServerTimeHandler2.Entry objects by index, largest first, because the arguments to
 * Integer.compare are swapped; for example, indexes 2 and 5 compare as positive, so 5 sorts ahead.
 */
package app.media.exoplayer;

import java.util.Comparator;

public final class DescendingIndexComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        SessionServerTimeHandler2.Entry entry = (SessionServerTimeHandler2.Entry) first;
        return Integer.compare(((SessionServerTimeHandler2.Entry) second).index, entry.index);
    }
}
