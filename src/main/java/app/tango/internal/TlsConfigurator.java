/*
 * Builds an SSLContext whose only trust manager is the one given and keeps the socket factory it
 * produces. That factory is paired with a TrustCheckingVerifier, which needs both the platform's
 * default hostname check and that trust manager to accept a server. verify(HttpsURLConnection)
 * installs the verifier and the factory on a connection, first with SslReflection.setFieldValue
 * and otherwise with reflective setter calls. It then reads both back and reports whether the same
 * objects are in place. The names used for reflection are produced at run time by decodeKeyed,
 * decodeXor and decodeDelta, from keys computed by Android calls on zero or empty inputs.
 */
package app.tango.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TlsConfigurator {

    /**
     * Used both in SeedCipher.expand and on each decoded char by decodeKeyed, so changing it
     * changes every name that decodeKeyed yields.
     */
    private static long keyedSeed = -3287725308287214040L;

    // flowCounter and flowToken only drive opaque branch checks.
    private static int flowCounter;

    /**
     * Xored into every char by decodeXor; the long result is then cut to its low 16 bits.
     */
    private static long xorSeed = -4589801128698370293L;

    private static int flowToken = 1;

    /**
     * Obtained once from the SSLContext in the constructor. verify compares the connection's
     * factory to it by identity, so this exact instance must be the one installed.
     */
    private final SSLSocketFactory socketFactory;

    /**
     * Built from the same trust manager as the SSLContext, and also checked by identity in verify.
     */
    private final HostnameVerifier hostnameVerifier;

    /**
     * Turns the key store into a trust manager with TrustManagers.fromKeyStore before the shared
     * setup runs.
     */
    public TlsConfigurator(KeyStore keyStore) {
        this(TrustManagers.fromKeyStore(keyStore));
    }

    public TlsConfigurator(CustomTrustManager trustManager) {
        // The runtime object must be an X509TrustManager; otherwise a ClassCastException is thrown
        // before any setup.
        this((X509TrustManager) trustManager);
    }

    private TlsConfigurator(X509TrustManager trustManager) {
        try {
            try {
                // Gravity.getAbsoluteGravity(0, 0) yields 0, so this name is decoded with key 0.
                // The result becomes the single String argument of the static factory call below.
                int nameKey = Gravity.getAbsoluteGravity(0, 0);
                Object[] decoded = new Object[1];
                decodeKeyed("", nameKey, decoded);
                String name = (String) decoded[0];
                SSLContext sslContext;
                try {
                    Object[] args = {name};
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // elapsedRealtime is positive once the device has booted, so the signum term
                    // is 1 and the key is 17681. The other two class-name decodes in this
                    // constructor reach the same value.
                    int classKey = 17682 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] classNameOut = new Object[1];
                    decodeXor("", classKey, classNameOut);
                    Class<?> targetClass = Class.forName((String) classNameOut[0]);
                    int methodKey = TextUtils.getTrimmedLength("");
                    Object[] methodNameOut = new Object[1];
                    decodeKeyed("", methodKey, methodNameOut);
                    // The call uses a null receiver, so the looked-up method must be static and
                    // take one String. Its result is taken as the SSLContext.
                    sslContext = (SSLContext) targetClass.getMethod((String) methodNameOut[0], String.class).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps an exception thrown by the target method, so its cause is
                    // rethrown to surface the original error. If there is no cause, the reflective
                    // error itself propagates.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The helper is tried first. Only when it returns false is the context set up by a
                // reflective three-argument call that carries this trust manager.
                if (!SslReflection.initWithTrustManager(sslContext, trustManager)) {
                    TrustManager[] trustManagers = {trustManager};
                    try {
                        // The arguments match the parameter types built below: null key managers,
                        // the one-element trust manager array, and null for the third parameter.
                        Object[] args = new Object[3];
                        args[2] = null;
                        args[1] = trustManagers;
                        args[0] = null;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int classKey = 17682 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        Object[] classNameOut = new Object[1];
                        decodeXor("", classKey, classNameOut);
                        Class<?> targetClass = Class.forName((String) classNameOut[0]);
                        // For a scroll bar size under 256 the shift yields 0, and the key is
                        // 50909.
                        int methodKey = 50909 - (ViewConfiguration.getScrollBarSize() >> 8);
                        Object[] methodNameOut = new Object[1];
                        decodeXor("", methodKey, methodNameOut);
                        String methodName = (String) methodNameOut[0];
                        int typeKey = KeyEvent.keyCodeFromString("");
                        Class[] parameterTypes = new Class[3];
                        parameterTypes[0] = KeyManager[].class;
                        parameterTypes[1] = TrustManager[].class;
                        Object[] typeNameOut = new Object[1];
                        decodeKeyed("", typeKey, typeNameOut);
                        // The third parameter type is itself loaded by name, so getMethod only
                        // matches when that class can be resolved.
                        parameterTypes[2] = Class.forName((String) typeNameOut[0]);
                        targetClass.getMethod(methodName, parameterTypes).invoke(sslContext, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                SSLSocketFactory factory;
                try {
                    // makeMeasureSpec(0, 0) is 0, which gives 17681 again.
                    int classKey = View.MeasureSpec.makeMeasureSpec(0, 0) + 17681;
                    Object[] classNameOut = new Object[1];
                    decodeXor("", classKey, classNameOut);
                    Class<?> targetClass = Class.forName((String) classNameOut[0]);
                    // Color.blue(0) is 0, so the key is 7057. The method found takes no arguments;
                    // it is called on sslContext and its result is kept as the socket factory.
                    int methodKey = 7057 - Color.blue(0);
                    Object[] methodNameOut = new Object[1];
                    decodeXor("", methodKey, methodNameOut);
                    factory = (SSLSocketFactory) targetClass.getMethod((String) methodNameOut[0], null).invoke(sslContext, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Both final fields are assigned only after every step has succeeded, so a failure
                // at any step leaves no instance.
                this.socketFactory = factory;
                this.hostnameVerifier = new TrustCheckingVerifier(trustManager);
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            } catch (KeyManagementException e2) {
                throw new RuntimeException(e2);
            }
        } catch (Throwable error) {
            // Any other throwable, including exceptions unwrapped from reflection, is rethrown
            // unchanged without a throws clause.
            throw sneakyThrow(error);
        }
    }

    // Decodes an obfuscated string with the seeded cipher and stores it in out[0].
    private static void decodeKeyed(String encoded, int key, Object[] out) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // The lock guards SeedCipher's static position and step, which serve as the loop counters,
        // so concurrent decodes cannot interleave.
        synchronized (SeedCipher.lock) {
            char[] decoded = SeedCipher.expand(keyedSeed, chars, key);
            SeedCipher.position = 4;
            while (true) {
                int index = SeedCipher.position;
                if (index >= decoded.length) {
                    break;
                }
                int step = SeedCipher.step = index - 4;
                // The first four expanded chars act as a key block. From index 4 on, each char is
                // xored with decoded[index % 4] and with (index - 4) * keyedSeed, keeping the low
                // 16 bits. For example, index 6 uses decoded[2] and 2 * keyedSeed.
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ step * keyedSeed);
                index++;
                SeedCipher.position = index;
            }
            // The four key chars are dropped, so the result is four chars shorter than the
            // expanded array.
            result = new String(decoded, 4, decoded.length - 4);
        }
        out[0] = result;
    }

    // Decodes an obfuscated string with a position-dependent xor and stores it in out[0].
    private static void decodeXor(String encoded, int key, Object[] out) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // XorCipher's static multiplier and position hold the loop state, so the lock keeps
        // concurrent decodes apart.
        synchronized (XorCipher.lock) {
            XorCipher.multiplier = key;
            // The output has the same length as the input. A null input fails here with a
            // NullPointerException when chars.length is read.
            char[] decoded = new char[chars.length];
            XorCipher.position = 0;
            while (true) {
                int index = XorCipher.position;
                if (index >= chars.length) {
                    break;
                }
                // Char i is xored with key * i and with xorSeed, and the low 16 bits are kept.
                // Char 0 therefore depends only on xorSeed, and with key 3, char 2 also gets 6
                // xored in.
                decoded[index] = (char) (int) (chars[index] ^ XorCipher.multiplier * index ^ xorSeed);
                XorCipher.position++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    /**
     * Installs this instance's verifier and factory on the connection. Returns true only when the
     * connection reports back those very objects.
     */
    public boolean verify(HttpsURLConnection httpsURLConnection) {
        try {
            int verifierKey = View.MeasureSpec.getSize(0);
            Object[] verifierDecoded = new Object[1];
            decodeKeyed("", verifierKey, verifierDecoded);
            // A direct field write with a decoded field name comes first. If it returns false, the
            // code falls back to a setter that takes a HostnameVerifier.
            if (!SslReflection.setFieldValue(httpsURLConnection, (String) verifierDecoded[0], this.hostnameVerifier)) {
                HostnameVerifier hostnameVerifier = this.hostnameVerifier;
                try {
                    Object[] args = {hostnameVerifier};
                    int classKey = View.resolveSize(0, 0);
                    Object[] classNameOut = new Object[1];
                    decodeKeyed("", classKey, classNameOut);
                    Class<?> targetClass = Class.forName((String) classNameOut[0]);
                    // For a default scroll delay under 65536 the shift gives 0, so this method
                    // name also uses key 0.
                    int methodKey = ViewConfiguration.getScrollDefaultDelay() >> 16;
                    Object[] methodNameOut = new Object[1];
                    decodeKeyed("", methodKey, methodNameOut);
                    targetClass.getMethod((String) methodNameOut[0], HostnameVerifier.class).invoke(httpsURLConnection, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The socket factory follows the same pattern. A fade duration under 65536 gives key
            // 14177 for the field name, and a setter that takes an SSLSocketFactory is the
            // fallback.
            int factoryKey = 14177 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] factoryDecoded = new Object[1];
            decodeXor("", factoryKey, factoryDecoded);
            if (!SslReflection.setFieldValue(httpsURLConnection, (String) factoryDecoded[0], this.socketFactory)) {
                SSLSocketFactory sSLSocketFactory = this.socketFactory;
                flowCounter = (flowToken + 123) % 128;
                try {
                    Object[] args = {sSLSocketFactory};
                    int classKey = TextUtils.getOffsetBefore("", 0);
                    Object[] classNameOut = new Object[1];
                    decodeKeyed("", classKey, classNameOut);
                    Class<?> targetClass = Class.forName((String) classNameOut[0]);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // With positive scroll friction the signum term is 1, so the key is 0.
                    int methodKey = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    Object[] methodNameOut = new Object[1];
                    decodeKeyed("", methodKey, methodNameOut);
                    targetClass.getMethod((String) methodNameOut[0], SSLSocketFactory.class).invoke(httpsURLConnection, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            Object currentVerifier;
            try {
                // TextUtils.indexOf over an empty range returns -1, so the key is 0.
                int classKey = TextUtils.indexOf("", '0', 0, 0) + 1;
                Object[] classNameOut = new Object[1];
                decodeKeyed("", classKey, classNameOut);
                Class<?> targetClass = Class.forName((String) classNameOut[0]);
                int methodKey = View.resolveSize(0, 0);
                Object[] methodNameOut = new Object[1];
                decodeKeyed("", methodKey, methodNameOut);
                // A getter with no arguments reads back the verifier now on the connection,
                // whichever install path ran.
                currentVerifier = targetClass.getMethod((String) methodNameOut[0], null).invoke(httpsURLConnection, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Identity is checked, not equals, so a wrapped or copied verifier counts as a
            // mismatch. In that case the method returns false without reading the factory.
            if (currentVerifier == this.hostnameVerifier) {
                int i = flowCounter + 67;
                flowToken = i % 128;
                int i2 = i % 2;
                Object currentFactory;
                try {
                    // Both branches make the same call, so the counter's parity does not change
                    // which factory is read.
                    if (i2 == 0) {
                        int classKey = TextUtils.getOffsetAfter("", 0);
                        Object[] classNameOut = new Object[1];
                        decodeKeyed("", classKey, classNameOut);
                        Class<?> targetClass = Class.forName((String) classNameOut[0]);
                        int methodKey = Color.alpha(0);
                        Object[] methodNameOut = new Object[1];
                        decodeKeyed("", methodKey, methodNameOut);
                        currentFactory = targetClass.getMethod((String) methodNameOut[0], null).invoke(httpsURLConnection, null);
                    } else {
                        int classKey = TextUtils.getOffsetAfter("", 0);
                        Object[] classNameOut = new Object[1];
                        decodeKeyed("", classKey, classNameOut);
                        Class<?> targetClass = Class.forName((String) classNameOut[0]);
                        int methodKey = Color.alpha(0);
                        Object[] methodNameOut = new Object[1];
                        decodeKeyed("", methodKey, methodNameOut);
                        currentFactory = targetClass.getMethod((String) methodNameOut[0], null).invoke(httpsURLConnection, null);
                    }
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // True only when the installed factory is also this exact instance.
                return currentFactory == this.socketFactory;
            }
            return false;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets callers infer T as RuntimeException. The RuntimeException return
        // type lets them write throw sneakyThrow(e). The method never returns normally.
        throw (T) thrown;
    }

    /**
     * Accepts a server only if two checks pass: the default verifier, read reflectively when the
     * class loads, must accept the hostname, and the given trust manager must accept the peer's
     * certificate chain.
     */
    public static final class TrustCheckingVerifier implements HostnameVerifier {

        private static int charBase;

        private static int lengthBias;

        private static int tableBase;

        private static short[] shortTable;

        private static byte[] byteTable;

        private static int flowCounter;

        /**
         * Set once in the static block from a public static field of a class loaded by name. If
         * that lookup fails, class initialization fails.
         */
        private static final HostnameVerifier defaultVerifier;

        private static int flowToken;

        private final X509TrustManager trustManager;

        static {
            // initTables must run first, because decodeDelta reads the tables, bases and bias that
            // it sets.
            try {
                flowToken = 1;
                initTables();
                int lengthKey = -109 - TextUtils.indexOf("", '0');
                int charKey = TextUtils.lastIndexOf("", '0') + 60071073;
                int tableKey = 61348168 - View.resolveSize(0, 0);
                byte xorKey = (byte) (View.getDefaultSize(0, 0) - 92);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                short shift = (short) (124 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                Object[] classNameOut = new Object[1];
                decodeDelta(lengthKey, charKey, tableKey, xorKey, shift, classNameOut);
                Class<?> holderClass = Class.forName((String) classNameOut[0]);
                int fieldLengthKey = Color.green(0) - 108;
                int fieldCharKey = ExpandableListView.getPackedPositionChild(0L) + 60071045;
                int fieldTableKey = 61348209 - TextUtils.getCapsMode("", 0, 0);
                byte fieldXorKey = (byte) (Drawable.resolveOpacity(0, 0) + 115);
                short fieldShift = (short) (-94 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                Object[] fieldNameOut = new Object[1];
                decodeDelta(fieldLengthKey, fieldCharKey, fieldTableKey, fieldXorKey, fieldShift, fieldNameOut);
                // get(null) reads a static field, so the decoded field must be static and must
                // hold a HostnameVerifier.
                defaultVerifier = (HostnameVerifier) holderClass.getField((String) fieldNameOut[0]).get(null);
                flowToken = (flowCounter + 75) % 128;
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        public static void initTables() {
            // Sets the bases and the bias that decodeDelta adds to its keys. byteTable becomes
            // non-null, so decodeDelta takes its byte branch; shortTable is not touched here.
            tableBase = -61348168;
            lengthBias = 107;
            byteTable = new byte[]{};
            charBase = -60070961;
        }

        // Decodes a string from the delta table and stores it in out[0].
        private static void decodeDelta(int lengthKey, int charKey, int tableKey, byte xorKey, short shift, Object[] out) {
            String result;
            // DeltaCipher's static fields hold the loop state, so all decoding runs under its
            // lock.
            synchronized (DeltaCipher.lock) {
                StringBuilder builder = new StringBuilder();
                int bias = lengthBias;
                // A sum of -1 signals that the real length is stored in the table at tableBase +
                // tableKey, plus the bias. fromTable then also moves the start position by one.
                int length = lengthKey + bias;
                int fromTable;
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        length = (byte) (bytes[tableBase + tableKey] + bias);
                    } else {
                        length = (short) (shortTable[tableBase + tableKey] + bias);
                    }
                }
                // A length of zero or less yields an empty string.
                if (length > 0) {
                    DeltaCipher.position = tableKey + length - 2 + tableBase + fromTable;
                    // The first char comes straight from charKey + charBase. Each later char adds
                    // ((value + shift) ^ xorKey) to the previous one, reading the table backwards;
                    // for example, a previous 'a' (97) and a term of 1 give 'b' (98).
                    builder.append(DeltaCipher.current = (char) (charKey + charBase));
                    DeltaCipher.previous = DeltaCipher.current;
                    DeltaCipher.count = 1;
                    while (DeltaCipher.count < length) {
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            byte value = bytes[DeltaCipher.position--];
                            DeltaCipher.current = (char) (DeltaCipher.previous
                                    + ((byte) (value + shift) ^ xorKey));
                        } else {
                            short value = shortTable[DeltaCipher.position--];
                            DeltaCipher.current = (char) (DeltaCipher.previous
                                    + ((short) (value + shift) ^ xorKey));
                        }
                        builder.append(DeltaCipher.current);
                        DeltaCipher.previous = DeltaCipher.current;
                        DeltaCipher.count++;
                    }
                }
                result = builder.toString();
            }
            out[0] = result;
        }

        public TrustCheckingVerifier(X509TrustManager x509TrustManager) {
            // The trust manager is kept for checkServerTrusted. A null one fails on the first
            // hostname that passes the default check.
            this.trustManager = x509TrustManager;
        }

        @Override
        public final boolean verify(String hostname, SSLSession sSLSession) {
            flowCounter = (flowToken + 63) % 128;
            if (!defaultVerifier.verify(hostname, sSLSession)) {
                // flowCounter is only ever assigned even values and flowToken only odd ones: it is
                // 75 after class init and moves by 84 mod 128 per accepted call. So i is even
                // here, and a hostname rejected by the default verifier returns false.
                int i = flowToken + 23;
                flowCounter = i % 128;
                return i % 2 != 0;
            }
            try {
                // Reading the peer certificates throws an SSLException when the peer is
                // unverified. That exception, like a CertificateException from checkServerTrusted,
                // is caught and yields false.
                X509Certificate[] chain = TrustManagers.buildChain((X509Certificate[]) sSLSession.getPeerCertificates());
                trustManager.checkServerTrusted(chain, TrustManagerFactory.getDefaultAlgorithm());
            } catch (CertificateException | SSLException e) {
                return false;
            }
            flowToken = (flowCounter + 21) % 128;
            return true;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The same unchecked rethrow helper as in the outer class, used here by the static
            // initializer.
            throw (T) thrown;
        }
    }
}
