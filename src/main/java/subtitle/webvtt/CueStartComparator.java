/*
 * Orders Element objects ascending by their tag's position; as a raw Comparator, any other
 * argument type fails at the cast with ClassCastException.
 */
package subtitle.webvtt;

import java.util.Comparator;

public final class CueStartComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(((UnsupportedWebSourceRegistrar.Element) first).tag.position, ((UnsupportedWebSourceRegistrar.Element) second).tag.position);
    }
}
