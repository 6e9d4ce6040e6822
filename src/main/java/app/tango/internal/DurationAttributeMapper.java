/*
 * Turns a DurationTracker's recorded durations into an AttributeMap, and rekeys single map
 * entries. buildServiceName hands the tracker's read-only entry set and an EntryMapper to
 * blockingGetToken.BuildConfig, then adds the entries that come back to a fresh builder.
 * convertEntry delegates to toEntry, which keeps an entry's value and swaps its key for that key's
 * Receiver field.
 */
package app.tango.internal;

import mappers.EntryMapper;

import java.util.Map;

public final class DurationAttributeMapper {
    private static int lastState;
    private static int stateIndex;

    static {
        lastState = 1;
        stateIndex = 0;
    }

    public static AttributeMap buildServiceName(DurationTracker timings) {
        int i = lastState;
        int i1 = i & 5;
        int i2 = i ^ 5 | i1;
        stateIndex = ((i1 ^ i2) + ((i2 & i1) << 1)) % 128;
        AttributeMap buildServiceName2 = AttributeMapBuilder.builder().putEntries(com.welrorel.protection.functional.blockingGetToken.BuildConfig(new EntryMapper(), timings.getDurations().entrySet())).build();
        int i3 = lastState;
        int i4 = (i3 & 0x7a) + (i3 | 0x7a) - 1;
        stateIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return buildServiceName2;
    }

    public static Map.Entry convertEntry(Map.Entry entry) {
        return toEntry(entry);
    }

    private static Map.Entry toEntry(Map.Entry entry) {
        int i = stateIndex;
        int i1 = i & ~0x61 | ~i & 0x61;
        int i2 = -(-((i & 0x61) << 1));
        lastState = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        // The key must be an access$000, as DurationTracker keys are; any other key type fails
        // here with a ClassCastException.
        Map.Entry entryOf = MapEntries.entryOf(((com.welrorel.protection.model.access$000) entry.getKey()).Receiver, entry.getValue());
        int i3 = stateIndex + 109;
        lastState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return entryOf;
    }
}
