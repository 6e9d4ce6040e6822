package app.tango.o;

import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class IntegrityChecker extends CheckerBase {
    private static final long[] EMPTY_KEYS = new long[]{};
    private static ReleaseCallback handler = null;
    public static long lastResult = -1;
    public static CheckListener listener = null;
    public static final int STATUS_TAMPERED = 16;
    // opaque branch counters
    private static int branchCounter = 1;
    private static int branchState;
    // offset subtracted by the string decoder
    private static int charOffset;

    static {
        init();
        int next = branchState + 109;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public interface ReleaseCallback {
        void onRelease();
    }

    public static void init() {
        charOffset = 6;
    }

    // looked up by name through reflection in register
    public static synchronized void Protection() {
        int counter = branchCounter;
        int next = counter + 97;
        branchState = next % 128;
        if (next % 2 == 0) {
            ReleaseCallback callback = handler;
            if (callback != null) {
                counter += 115;
                branchState = counter % 128;
                if (counter % 2 != 0) {
                    callback.onRelease();
                    throw null;
                }
                callback.onRelease();
                branchCounter = (branchState + 115) % 128;
            }
            return;
        }
        throw null;
    }

    // decodes an obfuscated string into result[0]
    private static void decode(int length, String encoded, int offset, boolean reverse, int rotation, Object[] result) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (ShiftCipherState.lock) {
            char[] out = new char[length];
            ShiftCipherState.index = 0;
            while (true) {
                int i = ShiftCipherState.index;
                if (i >= length) {
                    break;
                }
                ShiftCipherState.current = chars[i];
                out[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
                int position = ShiftCipherState.index;
                out[position] -= charOffset;
                ShiftCipherState.index = position + 1;
            }
            if (rotation > 0) {
                ShiftCipherState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                int shift = ShiftCipherState.shift;
                System.arraycopy(copy, 0, out, length - shift, shift);
                int start = ShiftCipherState.shift;
                System.arraycopy(copy, start, out, 0, length - start);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (true) {
                    int i = ShiftCipherState.index;
                    if (i >= length) {
                        break;
                    }
                    reversed[i] = out[length - i - 1];
                    ShiftCipherState.index = i + 1;
                }
                out = reversed;
            }
            decoded = new String(out);
        }
        result[0] = decoded;
    }

    private static boolean isTampered() {
        branchCounter = (branchState + 57) % 128;
        int length = 23 - Drawable.resolveOpacity(0, 0);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 103;
        int rotation = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 13;
        Object[] result = new Object[1];
        decode(length, "", offset, false, rotation, result);
        if (StringDecoder.match((String) result[0], 5, Long.MAX_VALUE, EMPTY_KEYS) > 0) {
            branchState = (branchCounter + 117) % 128;
            return true;
        }
        return false;
    }

    public static synchronized int register(ReleaseCallback callback) {
        branchState = (branchCounter + 23) % 128;
        handler = callback;
        if (isTampered()) return 0;

        int b = NativeCounter.read();
        if (b == 1) {
            branchCounter = (branchState + 119) % 128;
            return STATUS_TAMPERED;
        }
        if (b > 1) return 0;

        int key = (int) System.currentTimeMillis() ^ 0x1476e95c;
        int returnKey;
        try {
            Method methodShadow = IntegrityChecker.class.getDeclaredMethod("Protection", (Class<?>[]) null);
            methodShadow.setAccessible(true);
            returnKey = KeyDecoder.toKey(KeyDecoder.modPowLong(b(key, methodShadow)));
        } catch (Exception e) {
            return 10;
        }

        int status = key ^ returnKey;
        if (status < 15) return status;

        branchCounter = (branchState + 55) % 128;
        return 0;
    }

    private static native long b(int key, Method methodShadow);

}
