package app.tango.o;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;
import java.math.BigInteger;
import java.nio.LongBuffer;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class PinningTrustManager implements X509TrustManager {

    // keys of the string decoder
    private static char teaKey0 = '\ua3fb';
    private static char teaKey1 = '\uc4d9';
    private static char teaKey2 = '\ub045';
    private static char teaKey3 = '\u3f69';
    // opaque branch counters
    private static int branchCounter = 1;
    private static int branchState;

    private final X509TrustManager delegate;
    private final LongBuffer[] keys;

    public PinningTrustManager(String[] fingerprints) {
        this(fingerprints, (KeyStore)null);
    }

    public PinningTrustManager(String[] fingerprints, KeyStore trustStore) {
        this(fingerprints, CertificateUtils.defaultTrustManager(trustStore));
    }

    public PinningTrustManager(String[] fingerprints, X509TrustManager delegate) {
        keys = new LongBuffer[fingerprints.length];
        this.delegate = delegate;

        for(int i = 0; i < keys.length; i++) {
            String fingerprint = fingerprints[i].toLowerCase();
            int editAction = -MotionEvent.axisFromString("");
            Object[] result = new Object[1];
            decode("", editAction, result);
            String fPattern = fingerprint.replaceAll((String) result[0], "");

            keys[i] = LongBuffer.allocate(4)
                    .put(new BigInteger(fPattern.substring(0, 16), 16).longValue())
                    .put(new BigInteger(fPattern.substring(16, 32), 16).longValue())
                    .put(new BigInteger(fPattern.substring(32, 48), 16).longValue())
                    .put(new BigInteger(fPattern.substring(48), 16).longValue());
        }
    }

    public PinningTrustManager(long[] fingerprints) {
        this(fingerprints, (KeyStore)null);
    }

    public PinningTrustManager(long[] fingerprints, KeyStore trustStore) {
        this(fingerprints, CertificateUtils.defaultTrustManager(trustStore));
    }

    public PinningTrustManager(long[] fingerprints, X509TrustManager delegate) {
        this.delegate = delegate;
        keys = new LongBuffer[fingerprints.length / 4];

        for(int offset = 0, i = 0; i < keys.length; i++, offset += 4) {
            keys[i] = LongBuffer.allocate(4).put(fingerprints[offset])
                    .put(fingerprints[offset + 1])
                    .put(fingerprints[offset + 2])
                    .put(fingerprints[offset + 3]);
        }
    }

    public PinningTrustManager(int[] fingerprints) {
        this(fingerprints, (KeyStore)null);
    }

    public PinningTrustManager(int[] fingerprints, KeyStore trustStore) {
        this(fingerprints, CertificateUtils.defaultTrustManager(trustStore));
    }

    public PinningTrustManager(int[] fingerprints, X509TrustManager delegate) {
        this.delegate = delegate;
        keys = new LongBuffer[fingerprints.length / 8];

        for(int offset = 0, i = 0; i < keys.length; i++, offset += 8) {
            keys[i] = LongBuffer.allocate(4).put(((long)fingerprints[offset]) << 32 |
                    ((long)fingerprints[offset + 1] & 0xFFFFFFFFL))
                    .put(((long)fingerprints[offset + 2]) << 32 |
                            ((long)fingerprints[offset + 3] & 0xFFFFFFFFL))
                    .put(((long)fingerprints[offset + 4]) << 32 |
                            ((long)fingerprints[offset + 5] & 0xFFFFFFFFL))
                    .put(((long)fingerprints[offset + 6]) << 32 |
                            ((long)fingerprints[offset + 7] & 0xFFFFFFFFL));
        }
    }

    // decodes an obfuscated string of the given length into result[0]
    private static void decode(String encoded, int length, Object[] result) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (BlockCipherState.lock) {
            char[] out = new char[chars.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (true) {
                int i = BlockCipherState.index;
                if (i >= chars.length) {
                    break;
                }
                block[0] = chars[i];
                i++;
                block[1] = chars[i];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - ((left + sum) ^ ((left << 4) + teaKey2) ^ ((left >>> 5) + teaKey3)));
                    block[1] = newRight;
                    int mixed = (newRight + sum) ^ ((newRight << 4) + teaKey0);
                    block[0] = (char) (left - (((newRight >>> 5) + teaKey1) ^ mixed));
                    sum -= 40503;
                }
                int position = BlockCipherState.index;
                out[position] = block[0];
                out[position + 1] = block[1];
                BlockCipherState.index = position + 2;
            }
            decoded = new String(out, 0, length);
        }
        result[0] = decoded;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        Object[] result = new Object[1];
        decode("", Gravity.getAbsoluteGravity(0, 0) + 36, result);
        throw new CertificateException((String) result[0]);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        chain = CertificateUtils.buildChain(chain);
        delegate.checkServerTrusted(chain, authType);

        try {
            int length = chain.length;
            branchCounter = (branchState + 117) % 128;
            for(int i = 0; i < length; i++) {
                if(CertificateUtils.matchesPin(chain[i], keys)) {
                    return;
                }
            }
            branchCounter = (branchState + 117) % 128;
        } catch(Exception e) {
            // any failure while matching the pins rejects the chain
        }
        throw new CertificateException();
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            int next = branchState + 11;
            branchCounter = next % 128;
            int timeout = ViewConfiguration.getLongPressTimeout();
            Object[] result = new Object[1];
            if (next % 2 == 0) {
                decode("", timeout / 89 * 112, result);
            } else {
                decode("", 34 - (timeout >> 16), result);
            }
            return (X509Certificate[])Array.newInstance(
                    Class.forName((String) result[0]), 0);
        } catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
