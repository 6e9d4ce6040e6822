/*
 * Implements a keyed stream-cipher setup whose user-facing messages are held as encoded int arrays
 * and decoded on demand. decryptString runs a 16-round Feistel pass over each 64-bit block with
 * keyTable and returns the text through a one-slot array. setKey validates the key, then derives
 * new state words from an iv-seeded permutation, and getAlgorithmName supplies the prefix for its
 * error messages. Static counters advance modulo 128 on each call and are shared by all instances.
 */
package app.tango.internal;

import android.telephony.cdma.CdmaCellLocation;
import android.view.Gravity;
import android.view.ViewConfiguration;

public final class KeyedStringDecoder extends CipherEngine {
    // Counters that drive the opaque control-flow checks
    private static int flowIndex;
    private static int flowState = 1;
    /**
     * Eighteen round keys: entries 0 to 15 feed the rounds and the last two whiten the halves
     * after the final swap.
     */
    public static int[] keyTable = {-960439256, -260457578, -813674342, -751016304, 373942346, 1770045928, -1307539326,
            -1579218534, -807566523, -129582361, -1873399870, -1085439938, -617103805, -407092693, 334313512, 609797296,
            -1333935129, -1512580421};

    /**
     * Each pair of ints forms one block, yielding four chars, so n ints give 2n chars cut to
     * length. For example, 4 ints give 8 chars. encodedInts needs an even count, and length must
     * not exceed 2n.
     */
    private static void decryptString(int[] encodedInts, int length, Object[] results) {
        String out;
        // The block halves and loop index live in static DecoderState fields, so concurrent
        // callers must be serialized on this lock.
        synchronized (DecoderState.lock) {
            char[] block = new char[4];
            char[] bytes = new char[encodedInts.length << 1];
            // Works on a copy so reverseArray never changes keyTable itself.
            int[] keys = (int[]) KeyedStringDecoder.keyTable.clone();
            for (DecoderState.stateB = 0; DecoderState.stateB < encodedInts.length; DecoderState.stateB += 2) {
                block[0] = (char) (encodedInts[DecoderState.stateB] >> 16);
                block[1] = (char) encodedInts[DecoderState.stateB];
                block[2] = (char) (encodedInts[DecoderState.stateB + 1] >> 16);
                block[3] = (char) encodedInts[DecoderState.stateB + 1];
                DecoderState.stateD = (block[0] << 16) + (block[1]);
                DecoderState.stateE = (block[2] << 16) + (block[3]);
                DecoderState.reverseArray(keys);
                for (int idx = 0; idx < 16; idx++) {
                    DecoderState.stateE ^= DecoderState.tableLookup(DecoderState.stateD ^= keys[idx]);
                    int tmp = DecoderState.stateD;
                    DecoderState.stateD = DecoderState.stateE;
                    DecoderState.stateE = tmp;
                }
                // Undoes the last round's swap before whitening.
                int tmp = DecoderState.stateD;
                DecoderState.stateD = DecoderState.stateE;
                DecoderState.stateE = tmp;
                DecoderState.stateE ^= keys[16];
                DecoderState.stateD ^= keys[17];
                block[0] = (char) (DecoderState.stateD >>> 16);
                block[1] = (char) DecoderState.stateD;
                block[2] = (char) (DecoderState.stateE >>> 16);
                block[3] = (char) DecoderState.stateE;
                // Called again after each block, so every block starts from the same key order.
                DecoderState.reverseArray(keys);
                bytes[DecoderState.stateB << 1] = block[0];
                bytes[(DecoderState.stateB << 1) + 1] = block[1];
                bytes[(DecoderState.stateB << 1) + 2] = block[2];
                bytes[(DecoderState.stateB << 1) + 3] = block[3];
            }
            out = new String(bytes, 0, length);
        }
        results[0] = out;
    }

    @Override public final void setKey(byte[] data, byte[] iv) {
        int counter = flowState + 11;
        flowIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        // Messages start with the algorithm name. convertQuartSecToDecDegrees(0) gives 0.0, so
        // length is 38 of the 40 decoded chars.
        if (data == null) {
            String prefix = getAlgorithmName();
            int[] encoded = {-2049623095, 748184559, -891687523, -893103910, -1778171953, 618817613, 590369389,
                    2041294610, 903261601, 1285207717, 1192446805, -1431962766, 850000099, 254902928, -66560982,
                    637609750, 2074015277, 560725259, 1477230683, -158643365};
            double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int length = (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1) + 38;
            Object[] results = new Object[1];
            decryptString(encoded, length, results);
            throw new IllegalArgumentException(prefix + ((String) results[0]).intern());
        }
        // Only 32-byte keys are accepted. getAbsoluteGravity(0, 0) is 0, so length is 23 of 24
        // chars.
        if (data.length != 32) {
            String prefix = getAlgorithmName();
            int[] encoded = {2066250815, 992898995, 1941218695, 1742246576, -1919336005, 2020747347, -868946142,
                    965654903, 519704971, -2042264968, 2096725862, -642191600};
            int length = 23 - Gravity.getAbsoluteGravity(0, 0);
            Object[] results = new Object[1];
            decryptString(encoded, length, results);
            throw new IllegalArgumentException(prefix + ((String) results[0]).intern());
        }
        super.setKey(data, iv);
        BytePacking.bytesToInts(iv, 8, state, 8, 2);
        int[] subKey = new int[state.length];
        // Runs 20 rounds over the iv-seeded state into subKey. Subtracting the matching input
        // words leaves eight chosen output words, which replace state entries 1 to 4 and 11 to 14.
        CipherEngine.permuteRounds(20, state, subKey);
        state[1] = subKey[0] - state[0];
        state[2] = subKey[5] - state[5];
        state[3] = subKey[10] - state[10];
        state[4] = subKey[15] - state[15];
        state[11] = subKey[6] - state[6];
        state[12] = subKey[7] - state[7];
        state[13] = subKey[8] - state[8];
        state[14] = subKey[9] - state[9];
        // The next iv words are loaded only after the derived words are written.
        BytePacking.bytesToInts(iv, 16, state, 6, 2);
        flowIndex = (flowState + 109) % 128;
    }

    @Override public final int blockSize() {
        int counter = flowIndex + 47;
        flowState = counter % 128;
        // The result depends on counter parity. For example, flowIndex 0 gives counter 47, which
        // is odd, so the result is 24.
        return counter % 2 == 0 ? 78 : 24;
    }

    @Override public final String getAlgorithmName() {
        flowState = (flowIndex + 73) % 128;
        int[] encoded = {354577557, -1057164855, 1866916659, 1650896950};
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        // A positive zoom timeout subtracts 1, giving 8 chars from the 4 encoded ints.
        int length = 9 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
        Object[] results = new Object[1];
        decryptString(encoded, length, results);
        String name = ((String) results[0]).intern();
        int counter = flowIndex + 23;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return name;
    }
}
