/*
 * Measures sections of work as the difference between two readings of a Long supplier, and stores
 * one result per access$000 key. create wires in a ResourceSupplier as that source. startSection
 * builds a TimedSection that takes the first reading at once; its close takes the second reading
 * and writes the result into the owning tracker's map, so a section records nothing until it is
 * closed. Because TimedSection is AutoCloseable it fits try-with-resources. getDurations exposes
 * the map read-only, and the static getClock and getDurationMap accessors are how the inner class
 * reaches the private fields.
 */
package app.tango.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DurationTracker {
    private static int lastState;
    private static int stateIndex;
    private final com.welrorel.protection.functional.isSubclassErrorHandlingOn<Long> clock;
    /**
     * Holds only the latest value per key: closing a second section for the same key overwrites
     * the first result.
     */
    private final HashMap<com.welrorel.protection.model.access$000, Long> durations;

    static {
        lastState = 1;
        stateIndex = 0;
    }

    public static DurationTracker create() {
        DurationTracker tracker = new DurationTracker(new ResourceSupplier());
        int i = lastState;
        int i1 = i & 0x19;
        int i2 = i | 0x19;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return tracker;
    }

    private DurationTracker(com.welrorel.protection.functional.isSubclassErrorHandlingOn<Long> isSubclassErrorHandlingOn) {
        this.durations = new HashMap<>();
        this.clock = isSubclassErrorHandlingOn;
    }

    public final Map<com.welrorel.protection.model.access$000, Long> getDurations() {
        int i = stateIndex;
        int i1 = i & 0x7d;
        int i2 = (i ^ 0x7d | i1) << 1;
        int i3 = -((i | 0x7d) & ~i1);
        lastState = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
        // This is a live view, so results recorded by later close calls show through it, while
        // callers cannot change the map.
        Map<com.welrorel.protection.model.access$000, Long> unmodifiableMap = Collections.unmodifiableMap(this.durations);
        int i4 = stateIndex;
        int i5 = i4 & 0x39;
        int i6 = -(-(i4 ^ 0x39 | i5));
        lastState = ((i5 & i6) + (i6 | i5)) % 128;
        return unmodifiableMap;
    }

    public final TimedSection startSection(com.welrorel.protection.model.access$000 ProtectionLevel) {
        // The byte argument only selects the public constructor, which forwards to the private
        // one.
        TimedSection section = new TimedSection(ProtectionLevel, (byte) 0);
        int i = stateIndex + 22;
        int i1 = ~i + (i << 1);
        lastState = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 89 / 0;
        }
        return section;
    }

    public final class TimedSection implements AutoCloseable {
        private static int stateA;
        private static int stateB;
        private final com.welrorel.protection.model.access$000 key;
        private DurationTracker owner;
        private final long startValue;

        static {
            stateA = 1;
            stateB = 0;
        }

        public TimedSection(com.welrorel.protection.model.access$000 ProtectionLevel, byte b) {
            this(ProtectionLevel);
        }

        private TimedSection(com.welrorel.protection.model.access$000 ProtectionLevel) {
            this.owner = DurationTracker.this;
            this.key = ProtectionLevel;
            // The first reading is taken in the constructor, so the measured span begins when
            // startSection runs.
            this.startValue = ((Long) DurationTracker.getClock(DurationTracker.this).get()).longValue();
        }

        @Override
        public final void close() {
            int i = stateB + 83;
            stateA = i % 128;
            // stateB is only ever 0, so i is 83 and odd and the subtraction branch applies; for
            // example, a start of 1000 and an end of 1250 store 250 under key.
            DurationTracker.getDurationMap(this.owner).put(this.key, Long.valueOf(i % 2 == 0 ? ((Long) DurationTracker.getClock(this.owner).get()).longValue() * this.startValue : ((Long) DurationTracker.getClock(this.owner).get()).longValue() - this.startValue));
            int i1 = stateB;
            stateA = ((i1 & ~0x71 | ~i1 & 0x71) + ((i1 & 0x71) << 1)) % 128;
        }
    }

    public static com.welrorel.protection.functional.isSubclassErrorHandlingOn getClock(DurationTracker tracker) {
        int i = stateIndex;
        int i1 = i ^ 0x4b;
        int i2 = (i & 0x4b) << 1;
        int i3 = (i1 & i2) + (i2 | i1);
        int i4 = i3 % 128;
        lastState = i4;
        int i5 = i3 % 2;
        com.welrorel.protection.functional.isSubclassErrorHandlingOn<Long> supplier = tracker.clock;
        if (i5 == 0) {
            throw null;
        }
        i4 += 31;
        stateIndex = i4 % 128;
        return supplier;
    }

    public static HashMap getDurationMap(DurationTracker tracker) {
        int i = stateIndex;
        int i1 = StateMath.combine((i | 0x57) << 1, ~-(i ^ 0x57), 1, 128);
        lastState = i1;
        HashMap<com.welrorel.protection.model.access$000, Long> map = tracker.durations;
        stateIndex = ((i1 & 0x5f) + (i1 | 0x5f)) % 128;
        return map;
    }
}
