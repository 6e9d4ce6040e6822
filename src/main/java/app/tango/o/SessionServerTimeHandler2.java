/*
 * Builds MaskedValue pairs, each holding a logical int and a derived int. Every method advances
 * the shared static counters slot and index, and later branches read their parity. create mixes
 * the clock with a native digest. When create's masked value equals its input, resolve falls back
 * to MaskedValueFactory and create itself falls back to createFallbackToken.
 */
package app.tango.o;

import android.content.Context;

public class SessionServerTimeHandler2 extends HandlerBase {
    /**
     * slot and index are rewritten by every method here, and their parity picks branches
     * elsewhere, so the order of calls decides which branch runs.
     */
    private static int slot = 1;
    private static int index = ModArithmetic.subtractMod(1, -4, 1, 128);
    public static long sequence = -1L;
    public static MaskedValue cached;
    public static int enabled = -1;
    public static int paused = -1;

    public static MaskedValue createMasked(int code) {
        int start = index;
        int next = start + 29;
        int nextSlot = next % 128;
        slot = nextSlot;
        int masked;
        computed: {
            if (next % 2 == 0) {
                int pausedValue = paused;
                int unused = 86 / 0;
                // When paused is 0, the masked value is the code itself, unchanged.
                if (pausedValue == 0) {
                    start += 35;
                    slot = start % 128;
                    masked = code;
                    break computed;
                }
            } else if (paused == 0) {
                start += 35;
                slot = start % 128;
                masked = code;
                break computed;
            }
            nextSlot += 103;
            index = nextSlot % 128;
            // The first form works out to code | 0x63 and the second to code ^ 0xa; for code 5
            // these give 103 and 15.
            masked = nextSlot % 2 != 0 ? code ^ 0x63 | code & 0x63 : ~(code & 0xa) & (code | 0xa);
        }
        return new MaskedValue(code, masked);
    }

    public static MaskedValue resolve(Context persistentValue, int position) {
        index = (slot + 53) % 128;
        MaskedValue runtimeValue = create(persistentValue, position);
        // A masked value that differs from position is returned as is; an equal one means nothing
        // was masked, so MaskedValueFactory builds the result instead.
        if (runtimeValue.getMasked() != position) {
            int current = index;
            int next = (current ^ 0x3f) + ((current & 0x3f) << 1);
            slot = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return runtimeValue;
        }
        MaskedValue fallback = MaskedValueFactory.create(persistentValue, position);
        int next = slot + 43;
        index = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return fallback;
    }

    private static MaskedValue createFallbackToken(int logicalValue) {
        int current = index;
        int next = ((current ^ 0x4b) + ((current & 0x4b) << 1)) % 128;
        slot = next;
        int masked;
        // With enabled non-zero the value is XORed with 9, so 4 becomes 13; when enabled is 0 it
        // is kept unmasked.
        if (enabled != 0) {
            next += 119;
            int nextIndex = next % 128;
            index = nextIndex;
            masked = logicalValue ^ 9;
            slot = ((nextIndex & 0x57) + (nextIndex | 0x57)) % 128;
        } else {
            current += 17;
            slot = current % 128;
            masked = logicalValue;
        }
        return new MaskedValue(logicalValue, masked);
    }

    public static MaskedValue create(Context persistentValue, int position) {
        int next = slot + 119;
        index = next % 128;
        // Falls through to the fallback token when the masked value equals the input
        derived: {
            int masked;
            if (next % 2 != 0) {
                // seed forces the bits of 0x1476e95c onto the low 32 bits of the clock, so results
                // vary from call to call; the masked value reduces to seed | digest.
                int seed = (int) System.currentTimeMillis() | 0x1476e95c;
                int digest = DigestMath.toInt(DigestMath.modPowLong(d(position & seed, new int[]{424242, 424242, 424242, 424242, 424242})));
                masked = seed & digest | digest ^ seed;
                if (masked == position) {
                    break derived;
                }
            } else {
                int time = (int) System.currentTimeMillis();
                // This branch uses time XOR 0x1476e95c as seed, and the masked value reduces to
                // seed XOR digest.
                int seed = (time | 0x1476e95c) & ~(time & 0x1476e95c);
                int digest = DigestMath.toInt(DigestMath.modPowLong(d(position ^ seed, new int[]{424242, 424242, 424242, 424242, 424242})));
                masked = (seed | digest) & ~(digest & seed);
                if (masked == position) {
                    break derived;
                }
            }
            return new MaskedValue(position, masked);
        }
        MaskedValue fallback = createFallbackToken(position);
        int after = slot + 77;
        index = after % 128;
        if (after % 2 != 0) {
            int unused = 18 / 0;
        }
        return fallback;
    }

    public static String[] names() {
        index = (slot + 123) % 128;
        // Hands back the DigestMath.labels field itself, so callers share that array.
        String[] resolvedLabels = DigestMath.labels;
        int next = slot + 65;
        index = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return resolvedLabels;
    }

    // Implemented in native code.
    private static native long d(int encoded, int[] metadata);
}
