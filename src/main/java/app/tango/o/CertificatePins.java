/*
 * Builds a service object from a configuration. The config's entries, converted by EntryConverter,
 * go into a list stored under one decoded key, and each token the config yields is added as a
 * string under another decoded key. certificateTokens takes a certificate's encoded form and
 * passes it through $$b calls with EncryptClass.digest and a new EncodingFunction. Every key comes
 * from decodeText, which maps characters through tableChars under TableDecoderState.lock.
 */
package app.tango.o;

import support.EntryConverter;

import android.view.View;
import android.view.ViewConfiguration;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;

public final class CertificatePins {

    private static int counter;
    private static int sequence = 2 - 1;
    /**
     * useBytes and useChars pick decodeText's input: first the bytes of encoded, then seed's
     * chars, otherwise the data ints.
     */
    public static boolean useBytes = true;
    /**
     * shiftKey is 166 and is subtracted from every table character decodeText emits.
     */
    public static int shiftKey = 63490 - 63324;

    public static char[] tableChars = ("").toCharArray();
    public static boolean useChars = true;


    private static Iterable certificateTokens(Certificate cert) {
        sequence = (counter + 107) % 128;
        // getEncoded is deferred in a lambda and paired with CertificateEncodingException.class,
        // the checked exception it declares.
        com.welrorel.protection.functional.internalFailureToken tokens = ((com.welrorel.protection.functional.removeErrorHandler) com.welrorel.protection.functional.lambda$createDefaultErrorHandlerMap$6.BuildConfig(() -> cert.getEncoded(),
                CertificateEncodingException.class).get()).ErrorHandler().$$b(EncryptClass.digest).$$b(new EncodingFunction());
        int seq = counter + 9;
        sequence = seq % 128;
        if (seq % 2 == 0) {
            throw null;
        }
        return tokens;
    }

    private static void bindMenuEntry(ObjectBuilder builder, String token) {
        int seq = counter + 79;
        sequence = seq % 128;
        Object value;
        if (seq % 2 == 0) {
            Object[] args = new Object[1];
            decodeText(null, null, "", 67 >> ViewConfiguration.getScrollBarFadeDuration() % 6, args);
            value = args[0];
        } else {
            Object[] args = new Object[1];
            decodeText(null, null, "", 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), args);
            value = args[0];
        }
        // intern() returns the canonical pooled copy of the decoded key before the token is added
        // under it.
        builder.addString(((String) value).intern(), token);
    }

    /**
     * Reads its input backwards: output char i comes from input position length-1-i, so an input
     * of length 3 fills b[0] from element 2 and b[2] from element 0. Each element, shifted by salt
     * (added for bytes, subtracted for chars and ints), indexes tableChars. shiftKey is then
     * subtracted from the looked-up character.
     */
    private static void decodeText(String seed, int[] data, String encoded, int salt, Object[] output) {
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] chars = seed != null ? seed.toCharArray() : null;
            String result;
            // TableDecoderState.index and length are static and shared, hence the lock around all
            // three loops.
            synchronized (TableDecoderState.lock) {
                char[] table = tableChars;
                int key = shiftKey;
                if (useBytes) {
                    char[] b = new char[TableDecoderState.length = bytes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int idx = TableDecoderState.index;
                        b[idx] = (char) (table[bytes[(TableDecoderState.length - 1) - idx] + salt] - key);
                        TableDecoderState.index = idx + 1;
                    }
                    result = new String(b);
                } else if (useChars) {
                    char[] b = new char[TableDecoderState.length = chars.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int idx = TableDecoderState.index;
                        b[idx] = (char) (table[chars[(TableDecoderState.length - 1) - idx] - salt] - key);
                        TableDecoderState.index = idx + 1;
                    }
                    result = new String(b);
                } else {
                    char[] b = new char[TableDecoderState.length = data.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int idx = TableDecoderState.index;
                        b[idx] = (char) (table[data[(TableDecoderState.length - 1) - idx] - salt] - key);
                        TableDecoderState.index = idx + 1;
                    }
                    result = new String(b);
                }
            }
            output[0] = result;
        } catch (Throwable t) {
            // Any failure, including the checked UnsupportedEncodingException getBytes can throw,
            // escapes unchanged through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Public access to certificateTokens.
     */
    public static Iterable getCertificateTokens(Certificate cert) {
        return certificateTokens(cert);
    }

    public static BuiltObject resolveService(ObfuscateCodeHigh config) {
        counter = (sequence + 35) % 128;
        // config.entries are converted element by element with EntryConverter into protectorList.
        Iterable protectorList = com.welrorel.protection.functional.Protection.Protection(com.welrorel.protection.functional.blockingGetToken.Protection(new EntryConverter(),
                config.entries));
        ObjectBuilder base = ObjectBuilder.create();

        Object[] params = new Object[1];
        decodeText(null, null, "", 127 - View.MeasureSpec.getSize(0), params);
        ObjectBuilder headers = base.addService(((String) params[0]).intern(), ListBuilder.create().addAll(protectorList).build());

        // The lambda captures headers, so bindMenuEntry adds each token to the same builder that
        // build() then turns into the result.
        config.token.Protection(t -> bindMenuEntry(headers, t));
        BuiltObject built = headers.build();
        int next = counter + 55;
        sequence = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return built;
    }
}
