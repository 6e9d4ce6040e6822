/*
 * Class loading sets shift to 46 and then, inside AccessController.doPrivileged, reads a system
 * property whose key is rebuilt from a delta-coded table; the value returned is not stored. If
 * that read throws, a few framework utilities are called with fixed arguments and their results
 * dropped. toBytes and fromBytes convert between strings and byte arrays one 8-bit unit per
 * character. Static counters round and cycle advance modulo 128 on each call, and their parity
 * picks between code paths.
 */
package app.tango.o;

import app.tango.internal.DecoderState;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.security.AccessController;
import java.security.PrivilegedAction;

public final class PropertyLoader {
    private static int round;
    public static int shift;
    private static int cycle;

    static {
        cycle = 1;
        // Runs before the privileged read, so shift is set even if that read fails.
        initShift();
        try {
            // reads a system property whose name is decoded at runtime
            AccessController.doPrivileged(new PrivilegedAction<String>() {
                // The anonymous class keeps its own round and cycle, which shadow the outer
                // counters.
                private static int cycle = 1;
                private static int round;
                public static int charOffset = 72;
                public static short[] shortData;
                public static byte[] byteData = {};
                // Added to base to form the first character of every decoded string.
                public static int charBase = -615568548;
                public static int indexBase = 999502938;

                // Rebuilds a string by delta coding: the first character is base + charBase, and
                // each later one is the previous character plus ((entry + delta) ^ key), reading
                // table entries backwards. The text comes back through result[0]. All work happens
                // under DecoderState.lock because the position and characters live in shared
                // DecoderState fields.
                private static void decode(int base, short delta, int index, byte key, int length, Object[] result) {
                    String decoded;
                    synchronized (DecoderState.lock) {
                        StringBuilder builder = new StringBuilder();
                        int offset = charOffset;
                        int count = length + offset;
                        int fromTable;
                        // A count of exactly -1 means the length is stored in the table at
                        // indexBase + index, and fromTable then starts the character data one
                        // entry past it.
                        if (count == -1) {
                            fromTable = 1;
                        } else {
                            fromTable = 0;
                        }
                        if (fromTable != 0) {
                            byte[] bytes = byteData;
                            if (bytes != null) {
                                // Cast back to byte, so a stored length wraps into -128..127;
                                // byteData is used whenever it is non-null, shortData otherwise.
                                count = (byte) (bytes[indexBase + index] + offset);
                            } else {
                                count = (short) (shortData[indexBase + index] + offset);
                            }
                        }
                        // Zero or negative counts yield an empty string.
                        if (count > 0) {
                            // Start at the last of count − 1 entries; for count 3 and fromTable 0
                            // it reads indexBase + index + 1 and then indexBase + index.
                            DecoderState.index = index + count - 2 + indexBase + fromTable;
                            builder.append(DecoderState.current = (char) (base + charBase));
                            DecoderState.previous = DecoderState.current;
                            DecoderState.count = 1;
                            while (DecoderState.count < count) {
                                byte[] bytes = byteData;
                                if (bytes != null) {
                                    byte value = bytes[DecoderState.index--];
                                    DecoderState.current = (char) (DecoderState.previous
                                            + ((byte) (value + delta) ^ key));
                                } else {
                                    short value = shortData[DecoderState.index--];
                                    DecoderState.current = (char) (DecoderState.previous
                                            + ((short) (value + delta) ^ key));
                                }
                                builder.append(DecoderState.current);
                                DecoderState.previous = DecoderState.current;
                                DecoderState.count++;
                            }
                        }
                        decoded = builder.toString();
                    }
                    result[0] = decoded;
                }

                private static String readProperty() {
                    cycle = (round + 63) % 128;
                    int base = 615568656 - View.resolveSize(0, 0);
                    short delta = (short) View.MeasureSpec.getSize(0);
                    int index = -999502938 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    byte key = (byte) (View.combineMeasuredStates(0, 0) + 76);
                    int length = -58 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] result = new Object[1];
                    decode(base, delta, index, key, length, result);
                    // The decoded name is interned before lookup; the property value, which may be
                    // null, is what run returns.
                    String property = System.getProperty(((String) result[0]).intern());
                    int next = cycle + 55;
                    round = next % 128;
                    if (next % 2 != 0) {
                        int trap = 16 / 0;
                    }
                    return property;
                }

                @Override
                public final String run() {
                    round = (cycle + 21) % 128;
                    String property = readProperty();
                    int next = round + 13;
                    cycle = next % 128;
                    if (next % 2 == 0) {
                        // Division by zero throws ArithmeticException, which leaves doPrivileged
                        // and is caught in the static block.
                        int trap = 44 / 0;
                    }
                    return property;
                }
            });
            cycle = (round + 59) % 128;
        } catch (Exception e) {
            // Results here are discarded; if any call throws, the inner catch runs its own calls
            // instead.
            try {
                TextUtils.getCapsMode("", 0, 0);
                CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Drawable.resolveOpacity(0, 0);
            } catch (Exception e1) {
                ExpandableListView.getPackedPositionType(0L);
                SystemClock.currentThreadTimeMillis();
                TextUtils.indexOf("", "");
            }
        }
    }

    public static void initShift() {
        shift = 46;
    }

    /**
     * Keeps the low 8 bits of each char: 'é' (0xE9) becomes byte -23, and characters above 0xFF
     * lose their high byte.
     */
    public static byte[] toBytes(String str) {
        int next = round + 83;
        cycle = next % 128;
        byte[] bArr;
        int i;
        if (next % 2 == 0) {
            bArr = new byte[str.length()];
            i = 1;
        } else {
            bArr = new byte[str.length()];
            i = 0;
        }
        while (i != bArr.length) {
            cycle = (round + 93) % 128;
            bArr[i] = (byte) str.charAt(i);
            i++;
            round = (cycle + 61) % 128;
        }
        int last = cycle + 53;
        round = last % 128;
        if (last % 2 != 0) {
            int trap = 10 / 0;
        }
        return bArr;
    }

    private static char[] toChars(byte[] bArr) {
        cycle = (round + 69) % 128;
        int length = bArr.length;
        char[] cArr = new char[length];
        int i = 0;
        while (i != length) {
            int next = cycle + 43;
            round = next % 128;
            if (next % 2 != 0) {
                cArr[i] = (char) (bArr[i] | 0x7e3f);
                i += 92;
                continue;
            }
            // Masking with 0xff turns a signed byte back into 0..255, so -23 gives 233, undoing
            // toBytes for characters up to 0xFF.
            cArr[i] = (char) (bArr[i] & 0xff);
            i++;
        }
        return cArr;
    }

    public static String fromBytes(byte[] bArr) {
        String str = new String(toChars(bArr));
        round = (cycle + 21) % 128;
        return str;
    }
}
