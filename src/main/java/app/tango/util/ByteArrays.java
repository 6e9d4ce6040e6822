/*
 * XOR-combines byte arrays into one array as long as the longest input, splits a byte into flag
 * booleans, and wraps a byte array as an Iterable<Byte>. xorAll puts its arguments in a list and
 * hands it to xorIterable, which asks maxLength for the output size and then walks the iterable
 * once more for every output index, so the iterable must give the same arrays each time it is
 * iterated. asIterable returns a lambda that calls bytesIterator, which gets a fresh iterator from
 * iterateBytes. Every method reads and rewrites the static counters N and M, kept in 0..127 by %
 * 128, with no synchronization between threads.
 */
package app.tango.util;

import app.tango.o.ModularAdder;
import app.tango.o.ModularSubtractor;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Byte array helpers: XOR combination, flag decoding and iteration over bytes.
 * N and M hold the running state of the interleaved counter arithmetic.
 */
public final class ByteArrays {
    private static int N;
    private static int M = 1;

    /**
     * Returns the largest array length, or 0 for an empty iterable; lengths 3, 5 and 2 give 5. A
     * null element throws NullPointerException when its length is read.
     */
    private static int maxLength(Iterable<byte[]> iterables) {
        int c = N;
        int x = c & 0x37;
        M = (x + (c ^ 0x37 | x)) % 128;
        Iterator<byte[]> iterator = iterables.iterator();
        int c2 = M;
        int y = c2 & 0x31;
        N = (y + (c2 ^ 0x31 | y)) % 128;
        int max = 0;
        while (iterator.hasNext()) {
            int m = M;
            // Because (m & k) + (m | k) equals m + k, this step is just m + 0x49.
            int step = (m & 0x49) + (m | 0x49);
            N = step % 128;
            if (step % 2 != 0) {
                Math.max(max, iterator.next().length);
                throw null;
            }
            max = Math.max(max, iterator.next().length);
        }
        int m = M;
        int step = (m & 0xf) + (m | 0xf);
        N = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return max;
    }

    public static byte[] xorIterable(Iterable<byte[]> iterables) {
        int c = N;
        int x = c & 0x7b;
        int y = -(-(c | 0x7b));
        int step = (x & y) + (y | x);
        M = step % 128;
        int parity = step % 2;
        // This pass consumes one iteration of the iterable; the loop below starts a new one for
        // every index.
        int length = maxLength(iterables);
        byte[] result = new byte[length];
        int c2 = N;
        int z = ((c2 | 0xc) << 1) - (c2 ^ 0xc);
        M = (~z + (z << 1)) % 128;
        int i = 0;
        // Each output byte is built independently, so the total work is the output length times
        // the number of arrays.
        while (i < length) {
            N = (M + 67) % 128;
            // A new iterator per index is needed because the previous one is exhausted; an
            // iterable that can be walked only once would not supply the arrays again.
            Iterator<byte[]> iterator = iterables.iterator();
            int m = M;
            N = (((m | 0x77) << 1) - (m ^ 0x77)) % 128;
            byte xor = 0;
            while (iterator.hasNext()) {
                int n = N;
                int low = n & 0x1f;
                int high = -(-(n ^ 0x1f | low));
                int inner = (low & high) + (high | low);
                M = inner % 128;
                if (inner % 2 == 0) {
                    int skipped = iterator.next().length;
                    throw null;
                }
                byte[] bytes = iterator.next();
                // Empty arrays add nothing to the XOR, and skipping them also avoids a modulo by
                // zero in the next line.
                if (bytes.length != 0) {
                    // Shorter arrays repeat cyclically: with lengths 5 and 2, index 4 reads
                    // element 4 % 2 = 0 of the shorter array.
                    byte value = bytes[i % bytes.length];
                    int p = ~value & xor;
                    int q = ~xor & value;
                    // With p = xor & ~value and q = value & ~xor, q & p is 0 and p ^ q equals
                    // value ^ xor, so this is xor ^= value; xor 0x0F and value 0x3C give 0x33.
                    xor = (byte) (q & p | p ^ q);
                    int n2 = N;
                    int bit = n2 & 1;
                    M = ModularSubtractor.subtractMod((n2 | 1) & ~bit, ~(bit << 1), 1, 128);
                }
                M = (N + 119) % 128;
            }
            // Arrays {1, 2, 3} and {0xF0} produce {0xF1, 0xF2, 0xF3} after three passes.
            result[i] = xor;
            // advances i by one
            int a = i & 0x1b;
            int b = a - ~-(-(i ^ 0x1b | a)) - 1;
            int d = b & ~0x19;
            int e = (b ^ 0xffffffe6 | d) << 1;
            int f = -((b | 0xffffffe6) & ~d);
            i = ((e | f) << 1) - (e ^ f);
            M = (-2 - ~(N + 24)) % 128;
        }
        int last = M;
        int u = last & 0x67;
        int v = -(-(last ^ 0x67 | u));
        int end = (u ^ v) + ((v & u) << 1);
        N = end % 128;
        if (end % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Arrays.asList gives a list view over the arguments that can be iterated any number of times,
     * as xorIterable needs; no arguments yield an empty result array.
     */
    public static byte[] xorAll(byte[]... arrays) {
        int c = M;
        int x = (c ^ 0x2f | c & 0x2f) << 1;
        int y = -(~c & 0x2f | c & ~0x2f);
        N = ((x & y) + (y | x)) % 128;
        byte[] result = xorIterable(Arrays.asList(arrays));
        int m = M;
        N = (-2 - ~((m ^ 0x14) + ((m & 0x14) << 1))) % 128;
        return result;
    }

    /**
     * Each call starts a new iterator at index 0, so each loop over asIterable's result reads the
     * array from its start.
     */
    private static Iterator bytesIterator(byte[] bytes) {
        int c = M;
        N = ModularSubtractor.subtractMod(c & ~0x43 | ~c & 0x43, ~((c & 0x43) << 1), 1, 128);
        Iterator<Byte> iterator = iterateBytes(bytes);
        int n = N;
        int step = (n ^ 0x21) + ((n & 0x21) << 1);
        M = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return iterator;
    }

    /**
     * Entries run from bit 0 (mask 1) upward in a fixed-size list of eight; for entries 0 to 4 and
     * 6 the entry equals whether its mask bit is set, so value 0x05 gives true, false, true in the
     * first three places.
     */
    public static List<Boolean> decodeFlags(byte value) {
        int counter = N;
        int m = (((counter | 9) << 1) - (counter ^ 9)) % 128;
        M = m;
        boolean bit7 = false;
        boolean bit0;
        // The flag chosen depends only on the mask test; the counter arithmetic in either branch
        // does not change it.
        if ((value & 1) != 0) {
            int c = ((m & 0x4d) + (m | 0x4d)) % 128;
            N = c;
            M = (((c | 0x37) << 1) - (c ^ 0x37)) % 128;
            bit0 = true;
        } else {
            counter += 121;
            M = counter % 128;
            bit0 = false;
        }
        Boolean flag0 = bit0;
        boolean bit1;
        if ((value & 2) != 0) {
            int c = (M = (N + 111) % 128) + 76;
            N = (~c + (c << 1)) % 128;
            bit1 = true;
        } else {
            int c = M;
            N = (((c | 0x1b) << 1) - (c ^ 0x1b)) % 128;
            bit1 = false;
        }
        Boolean flag1 = bit1;
        boolean bit2;
        if ((value & 4) != 0) {
            int c = M;
            int x = c & 0x45;
            int y = -(-(c ^ 0x45 | x));
            M = ((N = ((x & y) + (y | x)) % 128) + 109) % 128;
            bit2 = true;
        } else {
            int c = M;
            N = ModularAdder.addMod(c & 0x66, c | 0x66, 1, 128);
            bit2 = false;
        }
        Boolean flag2 = bit2;
        boolean bit3;
        if ((value & 8) != 0) {
            int c = N;
            int x = c & 0x31;
            int y = (x + (c ^ 0x31 | x)) % 128;
            M = y;
            int w = y & 0x3f;
            int s = (y | 0x3f) & ~w;
            int t = -(-(w << 1));
            N = ((s ^ t) + ((t & s) << 1)) % 128;
            bit3 = true;
        } else {
            int c = M;
            int x = c ^ 0x79;
            int y = (c & 0x79) << 1;
            N = ((x & y) + (y | x)) % 128;
            bit3 = false;
        }
        Boolean flag3 = bit3;
        boolean bit4;
        if ((value & 0x10) != 0) {
            int c = N;
            int x = ((c & 0x75) + (c | 0x75)) % 128;
            M = x;
            N = ModularAdder.addMod(x ^ 0x58, (x & 0x58) << 1, 1, 128);
            bit4 = true;
        } else {
            int c = N;
            int x = c ^ 0x73;
            int y = -(-((c & 0x73) << 1));
            M = ((x & y) + (y | x)) % 128;
            bit4 = false;
        }
        Boolean flag4 = bit4;
        boolean bit5;
        if ((value & 0x20) != 0) {
            int c = M;
            int x = c ^ 0x4b;
            int y = (c & 0x4b | x) << 1;
            int w = -x;
            int s = (y ^ w) + ((y & w) << 1);
            int t = s % 128;
            N = t;
            bit5 = s % 2 == 0;
            M = (((t | 0x5f) << 1) - (t ^ 0x5f)) % 128;
        } else {
            int c = N;
            int x = c & 0x27;
            M = (x + (c ^ 0x27 | x)) % 128;
            bit5 = false;
        }
        Boolean flag5 = bit5;
        boolean bit6;
        if ((value & 0x40) != 0) {
            int c = M;
            int x = c & 0x4d;
            int y = c ^ 0x4d | x;
            int w = ((x & y) + (y | x)) % 128;
            N = w;
            int s = (w | 0x5f) << 1;
            int t = -(w & ~0x5f | ~w & 0x5f);
            M = (((s | t) << 1) - (s ^ t)) % 128;
            bit6 = true;
        } else {
            int c = N;
            int x = c & 0xd;
            int y = (c ^ 0xd | x) << 1;
            int w = -((c | 0xd) & ~x);
            M = ((y ^ w) + ((w & y) << 1)) % 128;
            bit6 = false;
        }
        Boolean flag6 = bit6;
        if ((value & 0x80) != 0) {
            int c = N + 1;
            int x = c % 128;
            M = x;
            if (c % 2 != 0) {
                bit7 = true;
            }
            int y = x & 0x69;
            int w = -(-(x ^ 0x69 | y));
            N = ((y ^ w) + ((y & w) << 1)) % 128;
        } else {
            int c = N;
            int x = c & 0xf;
            int y = (c ^ 0xf | x) << 1;
            int w = -((c | 0xf) & ~x);
            M = ((y ^ w) + ((w & y) << 1)) % 128;
        }
        // Arrays.asList returns a fixed-size list: set works, but add or remove throws
        // UnsupportedOperationException.
        List<Boolean> flags = Arrays.asList(new Boolean[]{flag0, flag1, flag2, flag3, flag4, flag5, flag6, bit7});
        int end = N + 61;
        M = end % 128;
        if (end % 2 == 0) {
            throw null;
        }
        return flags;
    }

    /**
     * The anonymous iterator keeps a per-instance index into the captured array, while its own
     * static N and M are separate from the outer class's counters.
     */
    private static Iterator<Byte> iterateBytes(byte... bytes) {
        Iterator iterator = new Iterator() {
            private static int N;
            private static int M = 1;
            private int index = 0;

            private Byte nextByte() {
                int c = N + 125;
                M = c % 128;
                if (c % 2 == 0) {
                    int length = bytes.length;
                    throw null;
                }
                int current = index;
                byte[] source = bytes;
                // Reading past the end throws NoSuchElementException rather than an array index
                // error.
                if (current == source.length) {
                    throw new NoSuchElementException();
                }
                // Since ~x equals -x - 1, this evaluates to current + 1; index 0 becomes 1.
                index = -2 - ~(current + 2);
                // The byte is boxed to Byte here, which is the element type returned by next().
                Byte value = source[current];
                int n = N;
                int x = (n & 0x58) + (n | 0x58);
                int y = ~x + (x << 1);
                M = y % 128;
                if (y % 2 == 0) {
                    throw null;
                }
                return value;
            }

            @Override
            public final boolean hasNext() {
                int c = N;
                int m = (c + 121) % 128;
                M = m;
                int current = index;
                int length = bytes.length;
                boolean result = false;
                // When the index has reached the array length no elements remain and the method
                // returns false below.
                if (current < length) {
                    int x = m & 3;
                    int y = (m ^ 3 | x) << 1;
                    int w = -(~x & (m | 3));
                    int s = ((y | w) << 1) - (y ^ w);
                    N = s % 128;
                    if (s % 2 == 0) {
                        result = true;
                    }
                    int t = (m & ~0x4f | ~m & 0x4f) + ((m & 0x4f) << 1);
                    N = t % 128;
                    if (t % 2 != 0) {
                        throw null;
                    }
                    return result;
                }
                int u = ((c | 0x11) << 1) - (~c & 0x11 | c & ~0x11);
                M = u % 128;
                if (u % 2 == 0) {
                    throw null;
                }
                return false;
            }

            @Override
            public final Object next() {
                int c = N;
                M = ((c & 0x23) + (c | 0x23)) % 128;
                // next() delegates to nextByte for the bounds check and index advance, then
                // updates the counters.
                Byte value = nextByte();
                int n = N;
                int x = n & 0x45;
                M = ModularSubtractor.subtractMod((n ^ 0x45 | x) << 1, ~-((n | 0x45) & ~x), 1, 128);
                return value;
            }
        };
        M = (N + 117) % 128;
        return iterator;
    }

    /**
     * The array is captured by reference in the lambda, so writes to it after this call are seen
     * by later iterations.
     */
    public static Iterable<Byte> asIterable(byte... bytes) {
        int c = N;
        int x = (c ^ 0xf | c & 0xf) << 1;
        int y = -(c & ~0xf | ~c & 0xf);
        int step = ((x | y) << 1) - (x ^ y);
        M = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        Iterable iterable = () -> bytesIterator(bytes);
        int next = -2 - ~((c ^ 0x1a) + ((c & 0x1a) << 1));
        M = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return iterable;
    }
}
