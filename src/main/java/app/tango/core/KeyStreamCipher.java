/*
 * Encrypts or decrypts bytes by XOR with a key stream generated from a 16-word state. setKey
 * checks the parameters, expandKey loads constants, key words, IV words and a zero block counter
 * into state, and finish fills the first 64-byte keyStream block. process then XORs each input
 * byte with keyStream[block], bumps the block counter in state words 8 and 9, and calls refill
 * every 64 bytes. process refuses to run until setKey has set ready, and a three-word byte count
 * caps the total length processed. Exception messages come from describe, decodeString and
 * decodeTable, which read static tables filled by initTables.
 */
package app.tango.core;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Stream cipher over a 16-word state: setKey loads key and IV, process XORs
 * the input with a 64-byte key stream block that is refilled as it runs out.
 */
public class KeyStreamCipher {
    /**
     * Static lookup data and switches read by decodeTable and decodeString; keyShift is subtracted
     * from every charTable lookup, and useByteKey/useCharKey pick which key argument decodeTable
     * reads.
     */
    public static char[] charTable;
    public static int[] intTable;
    public static boolean useByteKey;
    public static boolean useCharKey;
    public static int keyShift;

    // These two counters only steer the opaque branch checks.
    private static int branchSeed;
    /**
     * Groups of four words read in the static block; expandKey takes the group at index 0 for a
     * 16-byte key and at index 4 for a 32-byte key.
     */
    private static final int[] constants;
    private static int branchState;

    // Byte counter split over three words to detect the key stream limit.
    private int countLow;
    private int countHigh;
    private int countMid;
    /**
     * Index of the next keyStream byte to use, kept in 0..63 by the 0x3f mask in process.
     */
    private int block = 0;
    /**
     * Words 0, 5, 10 and 15 hold constants, words 1-4 and 11-14 hold key words, words 6-7 hold the
     * IV and words 8-9 hold the 64-bit block counter.
     */
    protected int[] state = new int[16];
    /**
     * Scratch output of permuteRounds; refill serialises it into keyStream, so state itself is
     * never overwritten by the rounds.
     */
    private int[] work = new int[16];
    private byte[] keyStream = new byte[64];
    /**
     * Set only at the end of a successful setKey; process throws IllegalStateException while it is
     * false, and an IV-only setKey also needs it.
     */
    private boolean ready = false;
    /**
     * Round count passed to permuteRounds, which rejects odd values; describe appends it to the
     * name when it differs from 20.
     */
    private int extra = 20;

    static {
        branchState = 1;
        // Must run before the decode calls below because decodeString clones intTable and
        // decodeTable indexes charTable.
        initTables();
        int[] encoded = {};
        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 32;
        Object[] out = new Object[1];
        decodeString(encoded, length, out);
        // The decoded string's bytes are read as little-endian ints, giving the groups expandKey
        // copies into words 0, 5, 10 and 15.
        constants = LittleEndian.readInts(StringBytes.toBytes(((String) out[0]).intern()), 0);
        int[] encoded1 = {};
        int length1 = 16 - Gravity.getAbsoluteGravity(0, 0);
        Object[] out1 = new Object[1];
        decodeString(encoded1, length1, out1);
        StringBytes.toBytes(((String) out1[0]).intern());
        int offset = -16777089 - Color.rgb(0, 0, 0);
        Object[] out2 = new Object[1];
        decodeTable("", null,
                null, offset, out2);
        StringBytes.toBytes(((String) out2[0]).intern());
        int step = branchSeed + 69;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * The private constructor does nothing, so a new instance has a zeroed state and ready false
     * until setKey is called.
     */
    public KeyStreamCipher() {
        this((byte) 0);
    }

    private KeyStreamCipher(byte ignored) {}

    /**
     * Called from the static initializer; because useByteKey is true, decodeTable reads its byte
     * key argument and ignores the others.
     */
    public static void initTables() {
        keyShift = 27;
        useByteKey = true;
        charTable = new char[]{};
        useCharKey = true;
        intTable = new int[]{};
    }

    // Increments the 64-bit block counter held in state words 8 and 9.
    private void advanceCounter() {
        int seed = KeyStreamCipher.branchSeed;
        branchState = (seed + 93) % 128;
        int[] counters = state;
        // Word 8 is the low half; only when its increment wraps to zero does word 9 take the
        // carry, e.g. word 8 at 0xFFFFFFFF becomes 0.
        if (++counters[8] == 0) {
            int step = seed + 81;
            branchState = step % 128;
            if (step % 2 == 0) {
                counters[78] = counters[78];
            } else {
                counters[9]++;
            }
            seed += 69;
            branchState = seed % 128;
        }
    }

    /**
     * Loads key and IV words into state; a null key keeps the existing key and constant words and
     * only replaces the IV.
     */
    public void expandKey(byte[] key, byte[] iv) {
        if (key != null) {
            if (key.length != 16) {
                branchState = (branchSeed + 119) % 128;
                // Only 16- and 32-byte keys are accepted; other lengths throw
                // IllegalArgumentException prefixed with describe().
                if (key.length != 32) {
                    StringBuilder builder = new StringBuilder().append(describe());
                    int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
                    Object[] out = new Object[1];
                    decodeTable("",
                            null, null, offset, out);
                    String message = builder.append(((String) out[0]).intern()).toString();
                    throw new IllegalArgumentException(message);
                }
            }
            // Selects the constant group: a 16-byte key gives (16 - 16) / 4 = 0 and a 32-byte key
            // gives (32 - 16) / 4 = 4.
            int constantOffset = (key.length - 16) / 4;
            int[] words = state;
            int[] sigma = constants;
            words[0] = sigma[constantOffset];
            words[5] = sigma[constantOffset + 1];
            words[10] = sigma[constantOffset + 2];
            words[15] = sigma[constantOffset + 3];
            // The first 16 key bytes fill words 1-4.
            LittleEndian.readIntsInto(key, 0, words, 1, 4);
            // The last 16 key bytes fill words 11-14; for a 16-byte key the offset is 0, so the
            // same bytes fill both halves.
            LittleEndian.readIntsInto(key, key.length - 16, state, 11, 4);
            branchSeed = (branchState + 121) % 128;
        }
        // The first 8 IV bytes fill words 6-7 whether or not a key was given.
        LittleEndian.readIntsInto(iv, 0, state, 6, 2);
    }

    /**
     * params must be an IvParams whose IV length equals blockSize(); it may wrap a KeyParams for a
     * full rekey or wrap nothing to change only the IV of an existing key.
     */
    public final void setKey(CipherParams params) {
        IvParams ivParams = (IvParams) params;
        byte[] iv = ivParams.getIv();
        checkIv: {
            if (iv != null) {
                int step = branchState + 89;
                branchSeed = step % 128;
                if (step % 2 != 0) {
                    int length = iv.length;
                    int size = blockSize();
                    int unused = 95 / 0;
                    if (length != size) {
                        break checkIv;
                    }
                } else if (iv.length != blockSize()) {
                    break checkIv;
                }
                // With no inner parameters the key already in state is reused, which is why ready
                // must already be true.
                CipherParams inner = ivParams.getParameters();
                if (inner == null) {
                    if (!ready) {
                        StringBuilder builder = new StringBuilder().append(describe());
                        int offset = ExpandableListView.getPackedPositionType(0L) + 127;
                        Object[] out = new Object[1];
                        decodeTable("",
                                null, null, offset, out);
                        String message = builder.append(((String) out[0]).intern()).toString();
                        throw new IllegalStateException(message);
                    }
                    expandKey(null, iv);
                    branchSeed = (branchState + 3) % 128;
                } else {
                    // Any inner type other than KeyParams is rejected before state is touched.
                    if (!(inner instanceof KeyParams)) {
                        StringBuilder builder = new StringBuilder().append(describe());
                        int offset = 127 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        Object[] out = new Object[1];
                        decodeTable("",
                                null, null, offset, out);
                        String message = builder.append(((String) out[0]).intern()).toString();
                        throw new IllegalArgumentException(message);
                    }
                    branchSeed = (branchState + 93) % 128;
                    expandKey(((KeyParams) inner).getKey(), iv);
                }
                // finish must run after expandKey so that the first key stream block uses the new
                // key and IV, and only then is ready set.
                finish();
                ready = true;
                return;
            }
        }
        // Reached when the IV is null or has the wrong length; the message includes the expected
        // size from blockSize().
        StringBuilder builder = new StringBuilder().append(describe());
        int[] encoded = {};
        int length = (android.os.Process.myPid() >> 22) + 18;
        Object[] out = new Object[1];
        decodeString(encoded, length, out);
        StringBuilder withSize = builder.append(((String) out[0]).intern()).append(blockSize());
        int offset = 127 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] out1 = new Object[1];
        decodeTable("", null, null, offset, out1);
        String message = withSize.append(((String) out1[0]).intern()).toString();
        throw new IllegalArgumentException(message);
    }

    // Runs the add-rotate-xor rounds over input and adds the input back into output.
    public static void permuteRounds(int turns, int[] input, int[] output) {
        int seed = branchSeed = (branchState + 25) % 128;
        if (input.length != 16) {
            throw new IllegalArgumentException();
        }
        if (output.length != 16) {
            throw new IllegalArgumentException();
        }
        // Each loop pass does two rounds, so an odd count is rejected at the end of the method;
        // the default 20 gives 10 passes.
        if (turns % 2 == 0) {
            int x0 = input[0];
            int x1 = input[1];
            int x2 = input[2];
            int x3 = input[3];
            int x4 = input[4];
            int x5 = input[5];
            int x6 = input[6];
            int x7 = input[7];
            int x8 = input[8];
            int x9 = input[9];
            int x10 = input[10];
            int x11 = input[11];
            int x12 = input[12];
            int x13 = input[13];
            int x14 = input[14];
            int x15 = input[15];
            branchState = (seed + 7) % 128;
            for (; turns > 0; turns -= 2) {
                // Column step: quarter-rounds on the word groups (0,4,8,12), (5,9,13,1),
                // (10,14,2,6) and (15,3,7,11), each using the add-rotate-xor chain with shifts 7,
                // 9, 13 and 18.
                int c4 = rotate(x0 + x12, 7) ^ x4;
                int c8 = x8 ^ rotate(c4 + x0, 9);
                int c12 = x12 ^ rotate(c8 + c4, 13);
                int c0 = x0 ^ rotate(c12 + c8, 18);
                int c9 = x9 ^ rotate(x5 + x1, 7);
                int c13 = x13 ^ rotate(c9 + x5, 9);
                int c1 = x1 ^ rotate(c13 + c9, 13);
                int c5 = rotate(c1 + c13, 18) ^ x5;
                int c14 = x14 ^ rotate(x10 + x6, 7);
                int c2 = x2 ^ rotate(c14 + x10, 9);
                int c6 = x6 ^ rotate(c2 + c14, 13);
                int c10 = x10 ^ rotate(c6 + c2, 18);
                int c3 = x3 ^ rotate(x15 + x11, 7);
                int c7 = x7 ^ rotate(c3 + x15, 9);
                int c11 = x11 ^ rotate(c7 + c3, 13);
                int c15 = x15 ^ rotate(c11 + c7, 18);
                // Row step on the column results: groups (0,1,2,3), (5,6,7,4), (10,11,8,9) and
                // (15,12,13,14).
                x1 = c1 ^ rotate(c0 + c3, 7);
                x2 = c2 ^ rotate(x1 + c0, 9);
                x3 = c3 ^ rotate(x2 + x1, 13);
                x0 = c0 ^ rotate(x3 + x2, 18);
                x6 = c6 ^ rotate(c5 + c4, 7);
                x7 = c7 ^ rotate(x6 + c5, 9);
                x4 = rotate(x7 + x6, 13) ^ c4;
                x5 = rotate(x4 + x7, 18) ^ c5;
                x11 = c11 ^ rotate(c10 + c9, 7);
                x8 = rotate(x11 + c10, 9) ^ c8;
                x9 = c9 ^ rotate(x8 + x11, 13);
                x10 = c10 ^ rotate(x9 + x8, 18);
                x12 = c12 ^ rotate(c15 + c14, 7);
                x13 = c13 ^ rotate(x12 + c15, 9);
                x14 = c14 ^ rotate(x13 + x12, 13);
                x15 = c15 ^ rotate(x14 + x13, 18);
            }
            // Each mixed word is added to its original input word with wrapping 32-bit addition;
            // input is only read, so state keeps its value.
            output[0] = x0 + input[0];
            output[1] = x1 + input[1];
            output[2] = x2 + input[2];
            output[3] = x3 + input[3];
            output[4] = x4 + input[4];
            output[5] = x5 + input[5];
            output[6] = x6 + input[6];
            output[7] = x7 + input[7];
            output[8] = x8 + input[8];
            output[9] = x9 + input[9];
            output[10] = x10 + input[10];
            output[11] = x11 + input[11];
            output[12] = x12 + input[12];
            output[13] = x13 + input[13];
            output[14] = x14 + input[14];
            output[15] = x15 + input[15];
            return;
        }
        int offset = 127 - View.resolveSize(0, 0);
        Object[] out = new Object[1];
        decodeTable("",
                null, null, offset, out);
        String message = ((String) out[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * The second arm is a 32-bit left rotation: Java keeps only the low five bits of a shift
     * count, so >>> -left shifts right by 32 - left, e.g. 25 for left 7.
     */
    private static int rotate(int value, int left) {
        int step = branchState + 111;
        branchSeed = step % 128;
        return step % 2 != 0 ? value + -left ^ value >>> left : value >>> -left | value << left;
    }

    /**
     * Mixes state for extra rounds into work and writes the 16 result words little-endian into the
     * 64-byte output.
     */
    private void refill(byte[] output) {
        int step = branchState + 97;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            permuteRounds(extra, state, work);
            LittleEndian.writeInts(work, output, 1);
        } else {
            permuteRounds(extra, state, work);
            LittleEndian.writeInts(work, output, 0);
        }
    }

    /**
     * Generic erasure turns the cast into a no-op, so any Throwable, checked ones included, is
     * rethrown without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Maps each key element, read back to front, through charTable.
    private static void decodeTable(String byteKey, String charKey, int[] encoded, int offset, Object[] out) {
        // Output char i is table[source[length - 1 - i] ± offset] - shift, so the source is read
        // back to front; the byte path adds offset and the other two subtract it.
        try {
            char[] chars = (char[]) (charKey != null ? charKey.toCharArray() : charKey);
            // The charset-name overload of getBytes declares a checked exception, which the catch
            // below passes through sneakyThrow.
            byte[] bytes = (byte[]) (byteKey != null ? byteKey.getBytes("") : byteKey);
            Object lock = TableDecodeState.lock;
            String fromBytes;
            bytesDecoded: {
                String fromChars;
                charsDecoded: {
                    String fromInts;
                    // TableDecodeState.index and length are shared static fields, so the whole
                    // loop holds the lock to keep concurrent calls apart.
                    synchronized (lock) {
                        char[] table = charTable;
                        int shift = keyShift;
                        if (useByteKey) {
                            char[] decoded = new char[TableDecodeState.length = bytes.length];
                            TableDecodeState.index = 0;
                            while (TableDecodeState.index < TableDecodeState.length) {
                                int target = TableDecodeState.index;
                                int last = TableDecodeState.length - 1;
                                int current = TableDecodeState.index;
                                decoded[target] = (char) (table[bytes[last - current] + offset] - shift);
                                TableDecodeState.index = current + 1;
                            }
                            fromBytes = new String(decoded);
                            break bytesDecoded;
                        }
                        if (useCharKey) {
                            char[] decoded = new char[TableDecodeState.length = chars.length];
                            TableDecodeState.index = 0;
                            while (TableDecodeState.index < TableDecodeState.length) {
                                int target = TableDecodeState.index;
                                int last = TableDecodeState.length - 1;
                                int current = TableDecodeState.index;
                                decoded[target] = (char) (table[chars[last - current] - offset] - shift);
                                TableDecodeState.index = current + 1;
                            }
                            fromChars = new String(decoded);
                            break charsDecoded;
                        }
                        char[] decoded = new char[TableDecodeState.length = encoded.length];
                        TableDecodeState.index = 0;
                        while (TableDecodeState.index < TableDecodeState.length) {
                            int target = TableDecodeState.index;
                            int last = TableDecodeState.length - 1;
                            int current = TableDecodeState.index;
                            decoded[target] = (char) (table[encoded[last - current] - offset] - shift);
                            TableDecodeState.index = current + 1;
                        }
                        fromInts = new String(decoded);
                    }
                    out[0] = fromInts;
                    return;
                }
                out[0] = fromChars;
                return;
            }
            out[0] = fromBytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Eight is the IV length in bytes that setKey demands, matching the two IV words expandKey
     * reads.
     */
    public int blockSize() {
        int step = branchSeed + 7;
        branchState = step % 128;
        if (step % 2 == 0) {
            int unused = 42 / 0;
        }
        return 8;
    }

    // Decodes pairs of ints as 64-bit Feistel blocks keyed by intTable.
    private static void decodeString(int[] encoded, int length, Object[] out) {
        String result;
        synchronized (FeistelState.lock) {
            char[] quad = new char[4];
            // Each int yields two chars; for example four ints give eight chars, and a length of 7
            // keeps the first seven of them.
            char[] chars = new char[encoded.length << 1];
            // The round keys are cloned so that reversing them never changes the shared intTable;
            // at least 18 entries are needed for keys[16] and keys[17].
            int[] keys = (int[]) intTable.clone();
            FeistelState.stateB = 0;
            while (true) {
                int pos = FeistelState.stateB;
                if (pos >= encoded.length) {
                    break;
                }
                int first = encoded[pos];
                char c0 = quad[0] = (char) (first >> 16);
                char c1 = quad[1] = (char) first;
                // Each block reads encoded[pos] and encoded[pos + 1], so the encoded array needs
                // an even length.
                char c2 = quad[2] = (char) (encoded[pos + 1] >> 16);
                pos++;
                char c3 = quad[3] = (char) encoded[pos];
                FeistelState.stateD = (c0 << 16) + c1;
                FeistelState.stateE = (c2 << 16) + c3;
                // Reversed before the rounds and reversed back after them, so every block runs the
                // 16 rounds with the keys in reverse order.
                FeistelState.reverseArray(keys);
                for (int round = 0; round < 16; round++) {
                    // One round: the left half is XORed with the round key, passed through
                    // tableLookup, XORed into the right half, and the halves swap.
                    int mixed = FeistelState.tableLookup(FeistelState.stateD ^= keys[round]) ^ FeistelState.stateE;
                    int left = FeistelState.stateD;
                    FeistelState.stateD = mixed;
                    FeistelState.stateE = left;
                }
                // Undoes the last swap, then XORs keys[16] and keys[17] into the halves before
                // they are split back into four chars.
                int left = FeistelState.stateD;
                int right = FeistelState.stateD = FeistelState.stateE;
                FeistelState.stateE = left;
                int newRight = left ^ keys[16];
                FeistelState.stateE = newRight;
                int newLeft = right ^ keys[17];
                FeistelState.stateD = newLeft;
                quad[0] = (char) (newLeft >>> 16);
                quad[1] = (char) newLeft;
                quad[2] = (char) (newRight >>> 16);
                quad[3] = (char) newRight;
                FeistelState.reverseArray(keys);
                int index = FeistelState.stateB;
                chars[index << 1] = quad[0];
                chars[(index << 1) + 1] = quad[1];
                chars[(index << 1) + 2] = quad[2];
                chars[(index << 1) + 3] = quad[3];
                // Moves on by two ints; the matching char position is index << 1, four chars per
                // block.
                FeistelState.stateB = index + 2;
            }
            result = new String(chars, 0, length);
        }
        out[0] = result;
    }

    // Adds length to the byte counter; true once the counter's limit is reached.
    private boolean advance(int length) {
        int step = (branchSeed + 77) % 128;
        branchState = step;
        int low = countLow + length;
        countLow = low;
        // With unsigned 32-bit arithmetic the sum is smaller than the addend only when it wrapped,
        // e.g. countLow 0xFFFFFFF0 plus 32 gives 16, which is less than 32.
        if (low < length) {
            int overflowStep = step + 117;
            branchSeed = overflowStep % 128;
            if (overflowStep % 2 != 0) {
                int unused = 42 / 0;
                if (low < 0) {
                    return false;
                }
            } else if (low < 0) {
                return false;
            }
            step += 51;
            int midStep = step % 128;
            branchSeed = midStep;
            if (step % 2 != 0) {
                countMid = 0;
            } else if (++countMid != 0) {
                return false;
            }
            // The limit is reached once bit 0x20 of countHigh is set, which first happens when
            // countHigh reaches 32.
            if ((++countHigh & 0x20) != 0) {
                midStep += 17;
                branchState = midStep % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * Called from setKey after the key and IV are loaded; it sets the read position, zeroes the
     * byte count and block counter, and fills keyStream for counter zero.
     */
    private void finish() {
        int step = branchSeed + 81;
        branchState = step % 128;
        if (step % 2 == 0) {
            block = 1;
            // Words 8 and 9 must be zero before refill reads state, or the first block would not
            // be block zero.
            resetCounters();
            resetBlockCounter();
            refill(keyStream);
        } else {
            block = 0;
            resetCounters();
            resetBlockCounter();
            refill(keyStream);
        }
        int endStep = branchSeed + 57;
        branchState = endStep % 128;
        if (endStep % 2 == 0) {
            int unused = 98 / 0;
        }
    }

    /**
     * The three counters always receive the same start value.
     */
    private void resetCounters() {
        int step = branchSeed + 65;
        branchState = step % 128;
        int start;
        if (step % 2 == 0) {
            start = 1;
        } else {
            start = 0;
        }
        countLow = start;
        countMid = start;
        countHigh = start;
    }

    /**
     * Restarts the key stream at block zero for the key and IV just loaded.
     */
    private void resetBlockCounter() {
        int step = branchState = (branchSeed + 3) % 128;
        int[] counters = state;
        counters[9] = 0;
        counters[8] = 0;
        branchSeed = (step + 13) % 128;
    }

    /**
     * Input is read from index 0 and output written from outOffset; because the operation is an
     * XOR with the key stream, the same call both encrypts and decrypts, and it returns length.
     */
    public final int process(byte[] input, int length, byte[] output, int outOffset) {
        boolean ready = this.ready;
        int pos = 0;
        if (ready) {
            // Checks run in order: ready, input long enough, output room from outOffset, then the
            // byte limit; each failure throws its own exception.
            if (length <= input.length) {
                if (outOffset + length <= output.length) {
                    // advance adds length to the byte count before any byte is written.
                    if (!advance(length)) {
                        int step = branchState + 27;
                        while (true) {
                            branchSeed = step % 128;
                            if (pos >= length) {
                                break;
                            }
                            byte[] keyStream = this.keyStream;
                            int current = block;
                            output[pos + outOffset] = (byte) (keyStream[current] ^ input[pos]);
                            // After the last byte of a block, e.g. block 63, (63 + 1) & 0x3f wraps
                            // to 0, so the counter is advanced and a fresh block is generated
                            // before the next byte.
                            if ((block = current + 1 & 0x3f) == 0) {
                                int wrapStep = branchSeed + 55;
                                branchState = wrapStep % 128;
                                if (wrapStep % 2 == 0) {
                                    advanceCounter();
                                    refill(this.keyStream);
                                    throw null;
                                }
                                advanceCounter();
                                refill(this.keyStream);
                            }
                            pos++;
                            step = branchState + 15;
                        }
                        int endStep = branchSeed + 103;
                        branchState = endStep % 128;
                        if (endStep % 2 == 0) {
                            throw null;
                        }
                        return length;
                    }
                    int[] encoded = {};
                    int messageLength = Color.red(0) + 51;
                    Object[] out = new Object[1];
                    decodeString(encoded, messageLength, out);
                    String message = ((String) out[0]).intern();
                    throw new ByteLimitExceededException(message);
                }
                int offset = 126 - TextUtils.indexOf("", '0');
                Object[] out = new Object[1];
                decodeTable("",
                        null, null, offset, out);
                String message = ((String) out[0]).intern();
                throw new OutputTooShortException(message);
            }
            int[] encoded = {};
            int messageLength = Color.blue(0) + 22;
            Object[] out = new Object[1];
            decodeString(encoded, messageLength, out);
            String message = ((String) out[0]).intern();
            throw new InputTooShortException(message);
        }
        StringBuilder builder = new StringBuilder().append(describe());
        int offset = KeyEvent.keyCodeFromString("") + 127;
        Object[] out = new Object[1];
        decodeTable("", null,
                null, offset, out);
        String message = builder.append(((String) out[0]).intern()).toString();
        throw new IllegalStateException(message);
    }

    /**
     * Supplies the algorithm name that prefixes each exception message; a decoded separator and
     * the round count are appended only when extra is not 20.
     */
    public String describe() {
        branchSeed = (branchState + 91) % 128;
        int[] encoded = {};
        int length = Color.blue(0) + 7;
        Object[] out = new Object[1];
        decodeString(encoded, length, out);
        String name = ((String) out[0]).intern();
        if (extra != 20) {
            StringBuilder builder = TextHelpers.Builders.startWith(name);
            float distance = PointF.length(0.0F, 0.0F);
            int offset = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 127;
            Object[] out1 = new Object[1];
            decodeTable("", null, null, offset, out1);
            name = builder.append(((String) out1[0]).intern()).append(extra).toString();
        }
        int step = branchSeed + 91;
        branchState = step % 128;
        if (step % 2 == 0) {
            int unused = 28 / 0;
        }
        return name;
    }
}
