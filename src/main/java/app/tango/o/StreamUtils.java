/*
 * Reads an entire InputStream into a String using CharsetProvider.charset, copying through a
 * 4096-char buffer into a StringWriter until read reports end of stream. Any exception, including
 * a checked IOException, leaves through rethrow unchanged, so callers see its original type
 * without it being declared. The stream is not closed here, so the caller keeps ownership of it.
 */
package app.tango.o;

import app.tango.util.CharsetProvider;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;

public final class StreamUtils {
    private static int state = 1;
    private static int stateNext = 0;

    public static String readToString(InputStream is) {
        try {
            StringWriter writer = new StringWriter();
            Reader decoder = new InputStreamReader(is, CharsetProvider.charset);
            char[] buffer = new char[4096];
            // flag is state + 92, and -2 - ~flag equals flag - 1. So stateNext becomes (state +
            // 91) % 128, which is 92 when state is 1.
            int flag = (state - (-92));

            int ver = -2 - ~(flag);
            stateNext = (ver % 128);
            int n;
            for (; ; ) {

                // read may fill only part of the buffer, so only the first n chars are written. It
                // returns -1 only at end of stream.
                n = decoder.read(buffer);
                if (n == -1) break;
                stateNext = ((state & 119) + (state | 119)) % 128;
                writer.write(buffer, 0, n);
            }
            String str = writer.toString();
            int k = (stateNext | 57);
            int k2 = (k << 1);
            int k3 = (stateNext ^ 57);
            int k4 = (k2 - k3);
            state = k4 % 128;
            if (k4 % 2 == 0) {
                throw null;
            }
            return str;
        } catch (Throwable thrown) {
            // Writing throw before the call tells the compiler the method ends here. rethrow
            // itself throws the original object, so its return value is never produced.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves with its own type and stack
        // trace.
        throw (T) thrown;
    }
}
