/*
 * Collects key/value pairs into a list in call order, then on build copies them one by one into a
 * new PayloadObject with put. Each add method appends one entry; addLongs and addStrings loop over
 * map entries and delegate to the single-entry adders, and addFloat rejects non-finite numbers
 * before storing. Two static state ints, shared by all builders, are rewritten on nearly every
 * call, and several parity outcomes throw. A throw after an entry has been appended leaves that
 * entry in the list.
 */
package app.tango.payload;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PayloadObjectBuilder {
    // Scrambled call state; its parity guards the trap branches below.
    private static int lastState;
    private static int stateIndex = 1;
    /**
     * Holds pairs in insertion order and allows duplicate keys. Nothing is checked here, so any
     * conflict surfaces only when build calls put.
     */
    private final List<Map.Entry<String, Object>> entries = new ArrayList();

    public static PayloadObjectBuilder create() {
        PayloadObjectBuilder builder = new PayloadObjectBuilder();
        int i = lastState;
        int i1 = ((i | 0xd) << 1) - (i ^ 0xd);
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 65 / 0;
        }
        return builder;
    }

    public final PayloadObjectBuilder addPayload(String key, PayloadValue value) {
        int i = lastState;
        int i1 = ((i | 0x68) << 1) - (i ^ 0x68);
        int i2 = ~i1 + (i1 << 1);
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            this.entries.add(Entries.entryOf(key, value));
            throw null;
        }
        this.entries.add(Entries.entryOf(key, value));
        return this;
    }

    public final PayloadObjectBuilder addString(String key, String value) {
        int i = lastState;
        int i1 = i & 0x3b;
        int i2 = i ^ 0x3b | i1;
        int i3 = (i1 & i2) + (i2 | i1);
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            this.entries.add(Entries.entryOf(key, value));
            int i4 = 38 / 0;
        } else {
            this.entries.add(Entries.entryOf(key, value));
        }
        return this;
    }

    public final PayloadObjectBuilder addFloat(String key, Float value) {
        try {
            int i = stateIndex;
            int i1 = i & 0x75;
            int i2 = (i ^ 0x75 | i1) << 1;
            int i3 = -((i | 0x75) & ~i1);
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            lastState = i4 % 128;
            if (i4 % 2 != 0) {
                value.isNaN();
                throw null;
            }
            // A null value fails with NullPointerException when isNaN is called on it. NaN is
            // rejected before anything is appended, so a failed call leaves entries unchanged.
            if (value.isNaN()) {
                throw PayloadErrors.invalidNumber();
            }
            int i5 = stateIndex;
            int i6 = (i5 & ~0x67 | ~i5 & 0x67) - ~-(-((i5 & 0x67) << 1)) - 1;
            lastState = i6 % 128;
            // The even branch rejects positive and negative infinity with invalidNumber, e.g. 1.5f
            // passes and Float.NEGATIVE_INFINITY fails. The odd branch throws ArithmeticException
            // from its division before testing.
            if (i6 % 2 != 0) {
                boolean infinite = value.isInfinite();
                int i7 = 55 / 0;
                if (infinite) {
                    throw PayloadErrors.invalidNumber();
                }
            } else if (value.isInfinite()) {
                throw PayloadErrors.invalidNumber();
            }
            this.entries.add(Entries.entryOf(key, value));
            int i7 = stateIndex;
            int i8 = (i7 | 7) << 1;
            int i9 = -(~i7 & 7 | i7 & ~7);
            lastState = (((i8 | i9) << 1) - (i9 ^ i8)) % 128;
            return this;
        } catch (Throwable thrown) {
            // sneakyThrow's type parameter is inferred as RuntimeException here, so any Throwable
            // propagates unchanged without a throws clause. The leading throw only tells the
            // compiler the method ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This is private, and addLongs is its only caller; it appends the pair as given.
     */
    private PayloadObjectBuilder addLong(String key, Long value) {
        int i = lastState + 11;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            this.entries.add(Entries.entryOf(key, value));
            int i1 = 63 / 0;
        } else {
            this.entries.add(Entries.entryOf(key, value));
        }
        int i1 = lastState;
        int i2 = ((i1 | 0x2b) << 1) - (i1 ^ 0x2b);
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return this;
    }

    public final PayloadObjectBuilder addLongs(Iterable<Map.Entry<String, Long>> iterable) {
        int i = stateIndex + 71;
        lastState = i % 128;
        if (i % 2 != 0) {
            iterable.iterator();
            throw null;
        }
        // An empty iterable appends nothing and returns this. Otherwise each entry goes to addLong
        // in iteration order, so the source's own ordering decides the order of entries in the
        // list.
        Iterator<Map.Entry<String, Long>> iterator = iterable.iterator();
        int i1 = stateIndex;
        int i2 = i1 & 5;
        int i3 = i1 ^ 5 | i2;
        lastState = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
        while (iterator.hasNext()) {
            int i4 = stateIndex;
            int i5 = i4 & ~0x71 | ~i4 & 0x71;
            int i6 = -(-((i4 & 0x71) << 1));
            lastState = (((i5 | i6) << 1) - (i6 ^ i5)) % 128;
            Map.Entry<String, Long> entry = iterator.next();
            addLong(entry.getKey(), entry.getValue());
            int i7 = lastState;
            stateIndex = (((i7 | 0x67) << 1) - (i7 ^ 0x67)) % 128;
        }
        int i4 = lastState;
        int i5 = (i4 ^ 0x1c) + ((i4 & 0x1c) << 1);
        int i6 = ~i5 + (i5 << 1);
        stateIndex = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 67 / 0;
        }
        return this;
    }

    public final PayloadObjectBuilder addStrings(Iterable<Map.Entry<String, String>> iterable) {
        int i = stateIndex;
        int i1 = (i ^ 0x45) + ((i & 0x45) << 1);
        lastState = i1 % 128;
        if (i1 % 2 != 0) {
            iterable.iterator();
            throw null;
        }
        // Mirrors addLongs, with one addString call per entry in iteration order. A throw partway
        // through leaves the earlier entries appended.
        Iterator<Map.Entry<String, String>> iterator = iterable.iterator();
        int i2 = lastState;
        int i3 = i2 & 0xb;
        int i4 = i2 | 0xb;
        stateIndex = ((i3 & i4) + (i4 | i3)) % 128;
        while (iterator.hasNext()) {
            int i5 = stateIndex;
            int i6 = i5 ^ 3;
            int i7 = (i5 & 3 | i6) << 1;
            int i8 = -i6;
            int i9 = (i7 & i8) + (i7 | i8);
            lastState = i9 % 128;
            if (i9 % 2 != 0) {
                Map.Entry<String, String> entry = iterator.next();
                addString(entry.getKey(), entry.getValue());
                throw null;
            }
            Map.Entry<String, String> entry = iterator.next();
            addString(entry.getKey(), entry.getValue());
            int i10 = lastState;
            int i11 = i10 | 0x6b;
            stateIndex = ((i11 << 1) - (~(i10 & 0x6b) & i11)) % 128;
        }
        int i5 = stateIndex;
        lastState = StateMath.combine((i5 | 0x12) << 1, i5 ^ 0x12, 1, 128);
        return this;
    }

    public final PayloadObject build() {
        // A fresh PayloadObject is made on each call and entries is never cleared, so calling
        // build twice fills two objects from the same list.
        PayloadObject object = new PayloadObject();
        try {
            Iterator<Map.Entry<String, Object>> iterator = this.entries.iterator();
            int i = lastState;
            int i1 = i ^ 0x23;
            int i2 = (i & 0x23 | i1) << 1;
            int i3 = -i1;
            stateIndex = ((i2 ^ i3) + ((i2 & i3) << 1)) % 128;
            while (iterator.hasNext()) {
                int i4 = lastState;
                stateIndex = StateMath.combine((i4 | 0xe) << 1, i4 ^ 0xe, 1, 128);
                Map.Entry<String, Object> entry = iterator.next();
                // A PayloadException from put is wrapped in RuntimeException by the surrounding
                // catch, so build declares no checked exceptions. The partly filled object is
                // dropped.
                object.put(entry.getKey(), entry.getValue());
                int i5 = lastState;
                int i6 = i5 & 0x67;
                int i7 = -(-(i5 ^ 0x67 | i6));
                stateIndex = ((i6 ^ i7) + ((i7 & i6) << 1)) % 128;
            }
        } catch (PayloadException exception) {
            throw new RuntimeException(exception);
        }
        int i4 = stateIndex;
        int i5 = i4 & 0x35;
        int i6 = (i4 | 0x35) & ~i5;
        int i7 = -(-(i5 << 1));
        int i8 = (lastState = ((i6 & i7) + (i6 | i7)) % 128) + 71;
        stateIndex = i8 % 128;
        if (i8 % 2 == 0) {
            int i9 = 95 / 0;
        }
        return object;
    }

    public final PayloadObjectBuilder addBoolean(String key, Boolean value) {
        int i = lastState;
        int i1 = i ^ 3;
        int i2 = -(-((i & 3) << 1));
        stateIndex = ((i1 & i2) + (i2 | i1)) % 128;
        // Unlike addFloat, this method checks no value; the pair is appended even if the later
        // parity check throws.
        this.entries.add(Entries.entryOf(key, value));
        int i3 = stateIndex;
        int i4 = i3 & ~0xd | ~i3 & 0xd;
        int i5 = (i3 & 0xd) << 1;
        int i6 = (i4 & i5) + (i5 | i4);
        lastState = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 3 / 0;
        }
        return this;
    }

    public final PayloadObjectBuilder addInteger(String key, Integer value) {
        int i = stateIndex;
        int i1 = (i ^ 0x1f | i & 0x1f) << 1;
        int i2 = -(~i & 0x1f | i & ~0x1f);
        lastState = ((i1 & i2) + (i2 | i1)) % 128;
        // Appends with no validation and has no parity branch of its own.
        this.entries.add(Entries.entryOf(key, value));
        int i3 = stateIndex;
        lastState = StateMath.combine(i3 & 0x39, ~-(-(i3 | 0x39)), 1, 128);
        return this;
    }

    /**
     * Being private leaves create as the only way to get a builder.
     */
    private PayloadObjectBuilder() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
