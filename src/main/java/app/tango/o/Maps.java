/*
 * Builds read-only maps from key-value pairs. entryOf makes one pair, and mapOf passes its varargs
 * pairs to toMap, which copies them into a HashMap and wraps it. Each method also steps two static
 * counters mod 128, and each can throw depending on whether a sum is odd or even.
 */
package app.tango.o;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Maps {
    private static int stateIndex = 1;
    private static int state;

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Map.Entry<K, V>... entries) {
        final int a = stateIndex;
        // (a & k) + (a | k) equals a + k, so b is a + 125; from the initial 1 it is 126, which is
        // even.
        final int b = (a & 0x7D) + (a ^ 0x7D | (a & 0x7D));
        state = b % 128;
        final Map<K, V> map = toMap(Arrays.asList(entries));
        if (b % 2 != 0) {
            int bomb = 80 / 0;
        }
        return map;
    }

    public static <K, V> Map.Entry<K, V> entryOf(K key, V value) {
        Map.Entry<K, V> entry = new AbstractMap.SimpleEntry<>(key, value);
        final int a = stateIndex;
        // b is 2(a | 0x6D) and c is -(a ^ 0x6D), so d comes to a + 0x6D; from 1 that is 110.
        final int b = (a & 0x6D | (a ^ 0x6D)) << 1;
        final int c = -(a ^ 0x6D);
        final int d = (b & c) + (b | c);
        state = d % 128;
        if (d % 2 != 0) {
            throw null;
        }
        return entry;
    }

    // Convert a provided list of key-value pairs into a Map instance
    public static <K, V> Map<K, V> toMap(Iterable<Map.Entry<K, V>> entries) {
        Map<K, V> result = new HashMap<K, V>();
        Iterator<Map.Entry<K, V>> iterator = entries.iterator();
        int state = Maps.state;
        // Equals state + 0x59; with state 126 from mapOf this gives 87.
        stateIndex = ((state ^ 0x59) + ((state & 0x59) << 1)) % 128;
        while (iterator.hasNext()) {
            Maps.state = (stateIndex + 95) % 128;
            Map.Entry<K, V> entry = iterator.next();
            // HashMap keeps the last value for a repeated key.
            result.put(entry.getKey(), entry.getValue());
            final int current = Maps.state;
            stateIndex = ModularSubtractor.subtractMod(current & 0xd, ~-(-(current | 0xd)), 1, 128);
        }
        // The HashMap is held only by this wrapper, so callers cannot change the returned map.
        result = Collections.unmodifiableMap(result);
        final int last = stateIndex;
        // Equals last + 0x69; with no entries and last 87 this gives 192, so state becomes 64.
        final int b = ((last | 0x69) << 1) - (last ^ 0x69);
        Maps.state = b % 128;
        if (b % 2 != 0) {
            int bomb = 17 / 0;
        }
        return result;
    }
}
