/*
 * Builds a ServiceName by adding one service, named by decodeString and paired with settings.$$a,
 * then one more service for each entry the source passes to its BuildConfig.Protection callback,
 * and finally calling build. decodeString holds CharDecoderState.lock while it shuffles the input
 * with decodeSeed and XORs each char from index 4 on, so concurrent decodes do not mix their
 * cursor state.
 */
package app.tango.util;

import android.text.TextUtils;

import com.welrorel.protection.model.access$100;
import com.welrorel.protection.model.lambda$protection$4;
import com.welrorel.protection.model.setSubclassErrorHandlingOn;

public final class ServiceNameResolver {
    private static int N;
    private static int M = 1;
    public static long decodeSeed = -842574893460673961L;

    public static ServiceName resolveServiceName(setSubclassErrorHandlingOn settings, lambda$protection$4 source) {
        N = (M + 97) % 128;
        ServiceNameBuilder builder = ServiceNameBuilder.create();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of the elapsed CPU time (-1, 0 or 1) is passed as the seed offset for the
        // shuffle.
        int sign = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        Object[] out = new Object[1];
        decodeString("",
                sign, out);
        ServiceNameBuilder withService = builder.addService(((String) out[0]).intern(), settings.$$a);
        // Each entry the callback delivers is added to withService by addEntry, so entries must
        // arrive before build is called on the next line.
        source.BuildConfig.Protection(entry -> addEntry(withService, entry));
        ServiceName name = withService.build();
        N = (M + 23) % 128;
        return name;
    }

    private static void decodeString(String encoded, int seedOffset, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (CharDecoderState.lock) {
            char[] result = CharDecoderState.shuffleChars(decodeSeed, chars, seedOffset);
            CharDecoderState.cursor = 4;
            while (true) {
                int cursor = CharDecoderState.cursor;
                if (cursor >= result.length) {
                    break;
                }
                int position = CharDecoderState.position = cursor - 4;
                // Each char is mixed with one of the first four chars (cursor % 4) and with
                // position times decodeSeed, then truncated to 16 bits; at cursor 6, position is 2
                // and the key char is result[2].
                result[cursor] = (char) (int) (result[cursor] ^ result[cursor % 4] ^ position * decodeSeed);
                cursor++;
                CharDecoderState.cursor = cursor;
            }
            // The first four chars serve only as key material and are left out of the returned
            // string.
            decoded = new String(result, 4, result.length - 4);
        }
        out[0] = decoded;
    }

    private static void addEntry(ServiceNameBuilder builder, access$100 entry) {
        M = (N + 49) % 128;
        int offset = TextUtils.getOffsetBefore("", 0) + 1;
        Object[] out = new Object[1];
        decodeString("", offset, out);
        builder.addService(((String) out[0]).intern(), entry.$$a);
        N = (M + 43) % 128;
    }
}
