/*
 * Builds a Charset once, at class initialization, from a name assembled by getDecodedString from
 * the static table fields that initDecodeState sets. The static block has to call initDecodeState
 * before decoding, because the decoder reads decodeBase, decodeKey, decodePos and the table
 * arrays. Decoding holds DecoderState.lock and leaves its progress in DecoderState's static
 * fields, so other code using that lock sees consistent state. The remaining decode arguments come
 * from Android framework calls with fixed inputs.
 */
package app.tango.util;

import app.tango.internal.DecoderState;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.charset.Charset;

/**
 * Holds a charset whose name is decoded from an embedded table at class load.
 */
public final class CharsetProvider {
    private static int N;
    public static int decodeBase;
    public static int decodeKey;
    public static byte[] decodeBytes;
    public static int decodePos;
    public static short[] decodeShorts;
    public static final Charset charset;
    private static int M;

    static {
        M = 1;
        initDecodeState();
        int lengthOffset = -116 - View.MeasureSpec.makeMeasureSpec(0, 0);
        byte xorKey = (byte) (-33 - (ViewConfiguration.getScrollBarSize() >> 8));
        int firstChar = 338686091 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        short addend = (short) (-121 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
        int start = 268544637 - ExpandableListView.getPackedPositionChild(0L);
        Object[] out = new Object[1];
        getDecodedString(lengthOffset, xorKey, firstChar, addend, start, out);
        // Charset.forName throws for an unknown or illegal name, and an exception thrown in a
        // static initializer surfaces as ExceptionInInitializerError, leaving the class unusable.
        charset = Charset.forName(((String) out[0]).intern());
        M = (N + 93) % 128;
    }

    /**
     * The first char is firstChar + decodeKey; each later char is the previous char plus ((entry +
     * addend) ^ xorKey), reading table entries backward from a computed end position. A length of
     * zero or less returns an empty string, and the result comes back through out[0].
     */
    private static void getDecodedString(int lengthOffset, byte xorKey, int firstChar, short addend, int start, Object[] out) {
        String decoded;
        synchronized (DecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            int base = decodeBase;
            int length = lengthOffset + base;
            int fromTable;
            // A length of exactly -1 switches to reading the length from the table and shifts the
            // start position by one.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            // the length itself is stored in the table
            if (fromTable != 0) {
                byte[] bytes = decodeBytes;
                if (bytes != null) {
                    // The cast keeps only the low bits, so a table length is limited to the byte
                    // or short range.
                    length = (byte) (bytes[decodePos + start] + base);
                } else {
                    length = (short) (decodeShorts[decodePos + start] + base);
                }
            }
            if (length > 0) {
                // The position points at the last entry to use and is decremented after each read,
                // so entries are consumed in reverse order.
                DecoderState.position = start + length - 2 + decodePos + fromTable;
                sb.append(DecoderState.current = (char) (firstChar + decodeKey));
                DecoderState.previous = DecoderState.current;
                DecoderState.index = 1;
                while (DecoderState.index < length) {
                    byte[] bytes = decodeBytes;
                    // The byte table is used whenever it is non-null; the short table is read only
                    // when decodeBytes is null.
                    if (bytes != null) {
                        byte value = bytes[DecoderState.position--];
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (value + addend) ^ xorKey));
                    } else {
                        short value = decodeShorts[DecoderState.position--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (value + addend) ^ xorKey));
                    }
                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.index++;
                }
            }
            decoded = sb.toString();
        }
        out[0] = decoded;
    }

    /**
     * Resets the byte table, base, key and position used by getDecodedString; decodeShorts is left
     * as it was.
     */
    public static void initDecodeState() {
        decodeBase = 121;
        decodeBytes = new byte[]{};
        decodeKey = -338686006;
        decodePos = -268544638;
    }
}
