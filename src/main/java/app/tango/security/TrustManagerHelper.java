/*
 * Builds and checks X.509 trust material. buildChain orders a set of certificates into an issuer
 * chain. It matches each issuer principal against an index of the certificates and checks every
 * link's signature. createTrustManager returns an X509TrustManager from the default
 * TrustManagerFactory. When a KeyStore is given, the store is validated, and the manager's
 * accepted issuers are compared by public key against the store's certificates. Class names,
 * method names and exception messages are produced at run time by decodeTable and decodeXor, which
 * write into a one-element out array, and the shared counters stateIndex and currentState are
 * updated on most calls.
 */
package app.tango.security;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Array;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

final class TrustManagerHelper {
    private static long seed = 3902050671750234714L;
    // Counters mixed on each call; their parity selects between alternate branches.
    private static int stateIndex;
    /**
     * Second shared counter; every assignment reduces it modulo 128, so it stays in 0..127 once
     * written.
     */
    private static int currentState = 1;
    /**
     * Lookup table read by decodeTable; each char fetched from it is lowered by keyOffset before
     * it is emitted.
     */
    private static char[] charTable = {};
    /**
     * With useBytesSource off, this flag makes decodeTable read the chars of its text argument
     * instead of the codes array.
     */
    private static boolean useStringSource = true;
    /**
     * When set, decodeTable decodes the bytes of encodedText and ignores its text and codes
     * arguments.
     */
    private static boolean useBytesSource = true;
    /**
     * Subtracted from every char that decodeTable reads from charTable.
     */
    private static int keyOffset = 90;

    /**
     * Compares the child's issuer principal with a principal taken from parent by a no-argument
     * method found through decoded class and method names; returns true on equality.
     */
    private static boolean issuerMatches(X509Certificate parent, X509Certificate child) {
        try {
            int state = stateIndex;
            int next = state + 27;
            currentState = next % 128;
            if (next % 2 == 0) {
                int unused = 4 / 0;
            }
            state += 5;
            currentState = state % 128;
            X500Principal principal;
            try {
                int key = 47161 - TextUtils.getTrimmedLength("");
                Object[] className = new Object[1];
                decodeXor("",
                        key, className);
                Class<?> type = Class.forName((String) className[0]);
                int offset = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                Object[] methodName = new Object[1];
                decodeTable(offset, null, null,
                        "",
                        methodName);
                // A null parameter-type array finds a public no-argument method, so the decoded
                // method must take no arguments; a result that is not an X500Principal fails with
                // ClassCastException.
                principal = (X500Principal) type.getMethod((String) methodName[0], (Class<?>[]) null).invoke(parent, (Object[]) null);
            } catch (Throwable e) {
                // Reflection failures are unwrapped to their cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // X500Principal.equals compares distinguished names, so an issuer matches a parent
            // only if the two names are equal.
            return principal.equals(child.getIssuerX500Principal());
        } catch (Throwable undeclared) {
            // Checked exceptions rethrown from the reflective call leave the method unchecked
            // through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Starts at certificates[0] and follows issuer links through the rest of the array, returning
     * the chain leaf first. For example, with [leaf, intermediate, root] the leaf's issuer finds
     * the intermediate; once both checks pass the intermediate becomes current, and its issuer
     * finds the root. A parent that fails either check is not added, and because its key was
     * already removed, the next lookup returns null and the walk ends.
     */
    public static X509Certificate[] buildChain(X509Certificate[] certificates) {
        try {
            // Keyed by the principal each certificate returns from the reflected method; two
            // certificates with equal principals keep only the later one.
            AbstractMap byPrincipal = new HashMap<>();
            int length = certificates.length;
            stateIndex = (currentState + 87) % 128;
            for (int i = 0; i < length; i++) {
                X509Certificate certificate = certificates[i];
                stateIndex = (currentState + 1) % 128;
                Object principal;
                try {
                    int key = 47161 - (ViewConfiguration.getScrollBarSize() >> 8);
                    Object[] className = new Object[1];
                    decodeXor("",
                            key, className);
                    Class<?> type = Class.forName((String) className[0]);
                    int offset = 127 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    Object[] methodName = new Object[1];
                    decodeTable(offset, null, null,
                            "",
                            methodName);
                    principal = type.getMethod((String) methodName[0], (Class<?>[]) null).invoke(certificate, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Every certificate is indexed, including certificates[0], so a self-signed start
                // certificate can be found as its own parent.
                byPrincipal.put(principal, certificate);
            }
            Exception failure;
            buildFailed: {
                X509Certificate current;
                X509Certificate parent;
                AbstractCollection chain;
                try {
                    // An empty array fails here with an index exception, which is caught and
                    // reported as the cause of a CertificateException; a null array fails earlier
                    // and is rethrown as is.
                    current = certificates[0];
                    parent = (X509Certificate) byPrincipal.get(current.getIssuerX500Principal());
                    // Removing each issuer key as it is read makes the map shrink on every
                    // successful lookup, so the loop ends even when issuers form a cycle. A
                    // self-signed root is appended once, because its own key is gone by the next
                    // lookup.
                    byPrincipal.remove(current.getIssuerX500Principal());
                    chain = new LinkedList<>();
                    chain.add(current);
                } catch (Exception e) {
                    failure = e;
                    break buildFailed;
                }
                currentState = (stateIndex + 43) % 128;
                try {
                    while (parent != null) {
                        // A candidate parent joins the chain only if its principal equals the
                        // current certificate's issuer and it verifies the current certificate's
                        // signature.
                        if (issuerMatches(parent, current) && verifySignature(parent, current)) {
                            chain.add(parent);
                            current = parent;
                        }
                        parent = (X509Certificate) byPrincipal.get(current.getIssuerX500Principal());
                        byPrincipal.remove(current.getIssuerX500Principal());
                    }
                    int size = chain.size();
                    int key = 47160 - TextUtils.lastIndexOf("", '0', 0);
                    Object[] className = new Object[1];
                    decodeXor("",
                            key, className);
                    // The target array is created with the decoded element class and the exact
                    // chain size, so toArray fills it without reallocating.
                    return (X509Certificate[]) chain.toArray((Object[]) Array.newInstance(Class.forName((String) className[0]),
                            size));
                } catch (Exception e) {
                    failure = e;
                }
            }
            // The CertificateException carries no message; the original exception is kept as its
            // cause. Because it is checked, it leaves the method through the outer catch and
            // sneakyThrow.
            throw (CertificateException) new CertificateException().initCause(failure);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Without a store the default platform trust source is used and the manager is returned
     * unchecked. With a store, the store is validated before init, and the resulting manager must
     * pass checkTrust before it is returned. NoSuchAlgorithmException and KeyStoreException become
     * an IllegalArgumentException with a decoded message; a first manager that is not an
     * X509TrustManager fails with ClassCastException.
     */
    public static X509TrustManager createTrustManager(KeyStore store) {
        failed: {
            TrustManager[] managers;
            GeneralSecurityException e;
            managersReady: {
                TrustManagerFactory factory;
                try {
                    factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    if (store != null) {
                        // Runs before factory.init, so a store with key entries or with no
                        // certificate entries is rejected before any manager is built from it.
                        validateStore(store);
                        factory.init(store);
                    } else {
                        factory.init((KeyStore) null);
                    }
                    managers = TrustManagerProvider.getTrustManagers(factory);
                    // A non-null result from TrustManagerProvider is used directly, and the
                    // factory's own managers are not read.
                    if (managers != null) {
                        break managersReady;
                    }
                } catch (NoSuchAlgorithmException | KeyStoreException e1) {
                    e = e1;
                    break failed;
                }
                int next = stateIndex + 113;
                currentState = next % 128;
                int parity = next % 2;
                try {
                    // These unreachable throws keep the catch clause legal: Java rejects catching
                    // a checked exception that its try body can never throw.
                    if (false) {
                        throw (NoSuchAlgorithmException) null;
                    }
                    if (false) {
                        throw (KeyStoreException) null;
                    }
                    // On odd parity the factory's own managers stand in for the missing provider
                    // result.
                    if (parity != 0) {
                        managers = factory.getTrustManagers();
                        break managersReady;
                    }
                    factory.getTrustManagers();
                } catch (NoSuchAlgorithmException | KeyStoreException e1) {
                    e = e1;
                    break failed;
                }
                throw null;
            }
            X509TrustManager manager;
            checked: {
                try {
                    if (false) {
                        throw (NoSuchAlgorithmException) null;
                    }
                    if (false) {
                        throw (KeyStoreException) null;
                    }
                    // Only the first manager is used; an empty array fails here with an unchecked
                    // index exception that is not converted.
                    manager = (X509TrustManager) managers[0];
                    if (store == null) {
                        break checked;
                    }
                } catch (NoSuchAlgorithmException | KeyStoreException e1) {
                    e = e1;
                    break failed;
                }
                int next = stateIndex + 35;
                currentState = next % 128;
                int parity = next % 2;
                try {
                    if (false) {
                        throw (NoSuchAlgorithmException) null;
                    }
                    if (false) {
                        throw (KeyStoreException) null;
                    }
                    if (parity != 0) {
                        // The store-based check runs only when a store was supplied; its
                        // IllegalStateException passes through unchanged.
                        checkTrust(manager, store);
                        break checked;
                    }
                    checkTrust(manager, store);
                } catch (NoSuchAlgorithmException | KeyStoreException e1) {
                    e = e1;
                    break failed;
                }
                throw null;
            }
            currentState = (stateIndex + 33) % 128;
            return manager;
        }
        // Reached only from the checked-exception catches above; the cause is not attached to the
        // IllegalArgumentException.
        int offset = TextUtils.getOffsetAfter("", 0) + 127;
        Object[] message = new Object[1];
        decodeTable(offset, null, null,
                "",
                message);
        String text = (String) message[0];
        throw new IllegalArgumentException(text);
    }

    // Decodes an obfuscated string through the character table; the result is stored in out[0].
    private static void decodeTable(int offset, int[] codes, String text, String encodedText, Object[] out) {
        // Output is written in reverse: output slot i reads source element length-1-i, maps it
        // through charTable and subtracts keyOffset. For a three-element source, slot 0 reads
        // element 2 and slot 2 reads element 0.
        try {
            byte[] bytes = encodedText != null ? encodedText.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            String decoded;
            // The loop position and length live in static fields of TableDecoderState, so the lock
            // keeps concurrent decodes from overwriting each other's progress.
            synchronized (TableDecoderState.lock) {
                char[] table = charTable;
                int shift = keyOffset;
                if (!useBytesSource) {
                    if (useStringSource) {
                        char[] result = new char[TableDecoderState.length = chars.length];
                        TableDecoderState.index = 0;
                        while (TableDecoderState.index < TableDecoderState.length) {
                            int position = TableDecoderState.index;
                            int last = TableDecoderState.length - 1;
                            int current = TableDecoderState.index;
                            result[position] = (char) (table[chars[last - current] - offset] - shift);
                            TableDecoderState.index = current + 1;
                        }
                        decoded = new String(result);
                    } else {
                        char[] result = new char[TableDecoderState.length = codes.length];
                        TableDecoderState.index = 0;
                        while (TableDecoderState.index < TableDecoderState.length) {
                            int position = TableDecoderState.index;
                            int last = TableDecoderState.length - 1;
                            int current = TableDecoderState.index;
                            result[position] = (char) (table[codes[last - current] - offset] - shift);
                            TableDecoderState.index = current + 1;
                        }
                        decoded = new String(result);
                    }
                } else {
                    char[] result = new char[TableDecoderState.length = bytes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int position = TableDecoderState.index;
                        int last = TableDecoderState.length - 1;
                        int current = TableDecoderState.index;
                        // Bytes are signed, so the offset is added here rather than subtracted;
                        // with an offset of 127, a byte of -127 reads table index 0.
                        result[position] = (char) (table[bytes[last - current] + offset] - shift);
                        TableDecoderState.index = current + 1;
                    }
                    decoded = new String(result);
                }
            }
            out[0] = decoded;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns true as soon as one allowed key equals the certificate's key buffer; an empty
     * allowedKeys array returns false.
     */
    public static boolean matchesAny(X509Certificate certificate, LongBuffer[] allowedKeys) {
        currentState = (stateIndex + 107) % 128;
        Buffer publicKey = publicKeyBuffer(certificate);
        for (LongBuffer allowedKey : allowedKeys) {
            // Both buffers are rewound before comparison because LongBuffer.equals compares only
            // the remaining elements; they match when they have the same count and the same
            // values.
            if (allowedKey.rewind().equals(publicKey.rewind())) {
                currentState = (stateIndex + 43) % 128;
                return true;
            }
        }
        currentState = (stateIndex + 23) % 128;
        return false;
    }

    // Decodes an obfuscated string by XOR with a position-dependent key; the result is stored in out[0].
    private static void decodeXor(String text, int key, Object[] out) {
        char[] chars = text != null ? text.toCharArray() : null;
        String decoded;
        // The key and the position live in static fields of XorDecoderState, so the lock keeps
        // concurrent callers from mixing their state.
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = key;
            char[] result = new char[chars.length];
            XorDecoderState.index = 0;
            while (true) {
                int position = XorDecoderState.index;
                if (position >= chars.length) {
                    break;
                }
                // key * position is an int product that wraps on overflow. It is XORed with the
                // char, then with the long seed, and the cast keeps the low 16 bits. At position 0
                // the key term is 0, so the first char depends only on the seed.
                result[position] = (char) (chars[position] ^ XorDecoderState.key * position ^ seed);
                XorDecoderState.index++;
            }
            decoded = new String(result);
        }
        out[0] = decoded;
    }

    /**
     * Checks that child's signature verifies under parent's public key; any exception from verify,
     * such as a bad signature or an unsupported algorithm, makes the result false.
     */
    private static boolean verifySignature(X509Certificate parent, X509Certificate child) {
        int next = currentState + 75;
        stateIndex = next % 128;
        int parity = next % 2;
        verified: {
            Exception e;
            try {
                // On even parity a successful verify leaves the labelled block and the method
                // returns true.
                if (parity == 0) {
                    child.verify(parent.getPublicKey());
                    break verified;
                }
                child.verify(parent.getPublicKey());
            } catch (Exception e1) {
                e = e1;
                return false;
            }
            try {
                try {
                    throw null;
                } catch (Exception e1) {
                    e = e1;
                }
                return false;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        currentState = (stateIndex + 91) % 128;
        return true;
    }

    /**
     * A store passes only if it holds no key entries and at least one certificate entry. Aliases
     * that are neither kind are skipped. For example, two trusted certificates and no keys pass,
     * while any private-key alias fails at once even if certificates are also present.
     */
    private static void validateStore(KeyStore store) {
        int next = stateIndex + 61;
        currentState = next % 128;
        int parity = next % 2;
        try {
            Enumeration<String> aliases = store.aliases();
            int certificateCount = 0;
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                // The first key entry ends the scan with an IllegalArgumentException, whatever the
                // remaining aliases hold.
                if (!store.isKeyEntry(alias)) {
                    if (store.isCertificateEntry(alias)) {
                        certificateCount++;
                    }
                    continue;
                }
                int key = 9043 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] message = new Object[1];
                decodeXor("",
                        key, message);
                String text = (String) message[0];
                throw new IllegalArgumentException(text);
            }
            // A store without any certificate entry, including an empty store, is rejected.
            if (certificateCount == 0) {
                int offset = 127 - TextUtils.indexOf("", "", 0, 0);
                Object[] message = new Object[1];
                decodeTable(offset, null, null,
                        "",
                        message);
                String text = (String) message[0];
                throw new IllegalArgumentException(text);
            }
        } catch (KeyStoreException e) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int key = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 5802;
            Object[] message = new Object[1];
            decodeXor("",
                    key, message);
            String text = (String) message[0];
            throw new IllegalArgumentException(text);
        }
        // Runs only when the store passed every check.
        stateIndex = (currentState + 101) % 128;
    }

    // The manager must reject a chain holding only null; its accepted issuers must then all be pinned in the store.
    private static void checkTrust(X509TrustManager manager, KeyStore store) {
        int next = stateIndex + 71;
        currentState = next % 128;
        if (next % 2 == 0) {
            try {
                int key = 47161 >> View.resolveSize(1, 1);
                Object[] className = new Object[1];
                decodeXor("",
                        key, className);
                X509Certificate[] probe = (X509Certificate[]) Array.newInstance(Class.forName((String) className[0]), 1);
                probe[1] = null;
                manager.checkServerTrusted(probe, TrustManagerFactory.getDefaultAlgorithm());
            } catch (Exception e) {}
        } else {
            // The probe is a one-element array holding null. In this branch an exception from
            // checkServerTrusted is the expected outcome and leads to the issuer comparison; a
            // normal return falls through to the final IllegalStateException.
            try {
                int key = 47161 - View.resolveSize(0, 0);
                Object[] className = new Object[1];
                decodeXor("",
                        key, className);
                X509Certificate[] probe = (X509Certificate[]) Array.newInstance(Class.forName((String) className[0]), 1);
                probe[0] = null;
                manager.checkServerTrusted(probe, TrustManagerFactory.getDefaultAlgorithm());
            } catch (Exception e) {
                // A null or empty accepted-issuer array skips the comparison and ends with the
                // IllegalStateException below the labelled block.
                X509Certificate[] acceptedIssuers = manager.getAcceptedIssuers();
                noIssuers: {
                    if (acceptedIssuers != null) {
                        int inner = stateIndex + 53;
                        currentState = inner % 128;
                        if (inner % 2 == 0) {
                            int length = acceptedIssuers.length;
                            int unused = 47 / 0;
                            if (length == 0) {
                                break noIssuers;
                            }
                        } else if (acceptedIssuers.length == 0) {
                            break noIssuers;
                        }
                        try {
                            if (false) {
                                throw (NoSuchAlgorithmException) null;
                            }
                            // Keys come only from the store's certificate entries. Each accepted
                            // issuer must match one of them by public key: a store with A and B
                            // and a manager accepting A, B and C fails on C.
                            LongBuffer[] allowedKeys = collectBuffers(store);
                            int length = acceptedIssuers.length;
                            int i = 0;
                            while (i < length) {
                                // Issuers are checked in array order, and the first one without a
                                // match stops the loop with an IllegalStateException.
                                if (matchesAny(acceptedIssuers[i], allowedKeys)) {
                                    i++;
                                    continue;
                                }
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int offset = 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                Object[] message = new Object[1];
                                decodeTable(offset, null, null,
                                        "",
                                        message);
                                String text = (String) message[0];
                                throw new IllegalStateException(text);
                            }
                        } catch (NoSuchAlgorithmException e1) {
                            int key = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 24169;
                            Object[] message = new Object[1];
                            decodeXor("",
                                    key, message);
                            String text = (String) message[0];
                            throw new IllegalStateException(text);
                        }
                        // Normal return happens only after every accepted issuer matched a key
                        // from the store.
                        currentState = (stateIndex + 39) % 128;
                        return;
                    }
                }
                int key = 20742 - ExpandableListView.getPackedPositionChild(0L);
                Object[] message = new Object[1];
                decodeXor("",
                        key, message);
                String text = (String) message[0];
                throw new IllegalStateException(text);
            }
        }
        // Any path that leaves the probe without returning ends here, including a
        // checkServerTrusted call that accepted the probe.
        int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
        Object[] message = new Object[1];
        decodeTable(offset, null, null,
                "",
                message);
        String text = (String) message[0];
        throw new IllegalStateException(text);
    }

    /**
     * A static factory on a decoded class, called with one decoded String, yields an instance. A
     * decoded byte[]-to-byte[] method of that instance then transforms the DER-encoded public key,
     * and the result is viewed as longs.
     */
    private static LongBuffer publicKeyBuffer(X509Certificate certificate) {
        try {
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset = 127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] argumentOut = new Object[1];
            decodeTable(offset, null, null, "", argumentOut);
            String argument = (String) argumentOut[0];
            stateIndex = (currentState + 47) % 128;
            Object instance;
            try {
                Object[] arguments = {argument};
                long uptimeMillis = SystemClock.uptimeMillis();
                int classOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126;
                Object[] className = new Object[1];
                decodeTable(classOffset, null, null,
                        "",
                        className);
                Class<?> type = Class.forName((String) className[0]);
                int key = 2273 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] methodName = new Object[1];
                decodeXor("", key, methodName);
                // The null target makes this a static call; an exception thrown inside the method
                // surfaces as its own cause, not as a reflection wrapper.
                instance = type.getMethod((String) methodName[0], String.class).invoke(null, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            byte[] encoded = certificate.getPublicKey().getEncoded();
            byte[] transformed;
            try {
                Object[] arguments = {encoded};
                int classOffset = (KeyEvent.getMaxKeyCode() >> 16) + 127;
                Object[] className = new Object[1];
                decodeTable(classOffset, null, null,
                        "",
                        className);
                Class<?> type = Class.forName((String) className[0]);
                int key = 33013 - View.resolveSize(0, 0);
                Object[] methodName = new Object[1];
                decodeXor("", key, methodName);
                // Invoked on the instance made above, with the encoded key as its only argument.
                transformed = (byte[]) type.getMethod((String) methodName[0], byte[].class).invoke(instance, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The view is big-endian and holds length/8 longs, so a 32-byte result gives 4 longs,
            // and for a 20-byte result the last 4 bytes drop out of comparisons.
            return ByteBuffer.wrap(transformed).asLongBuffer();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Converts the public key of each certificate entry in the store into a LongBuffer through
     * publicKeyBuffer and returns them as an array. Key entries and other aliases add nothing. A
     * KeyStoreException becomes an IllegalArgumentException with a decoded message.
     */
    private static LongBuffer[] collectBuffers(KeyStore store) {
        failed: {
            ArrayList buffers;
            Enumeration<String> aliases;
            GeneralSecurityException e;
            try {
                if (false) {
                    throw (NoSuchAlgorithmException) null;
                }
                int size = store.size();
                // store.size() counts every alias, so it is an upper bound on the buffers actually
                // added.
                buffers = new ArrayList<>(size);
                aliases = store.aliases();
            } catch (NoSuchAlgorithmException | KeyStoreException e1) {
                e = e1;
                break failed;
            }
            while (true) {
                hasMore: {
                    LongBuffer[] result;
                    try {
                        if (false) {
                            throw (NoSuchAlgorithmException) null;
                        }
                        if (false) {
                            throw (KeyStoreException) null;
                        }
                        if (aliases.hasMoreElements()) {
                            break hasMore;
                        }
                        // Returns a new array sized to the list; a store without certificate
                        // entries yields an empty array.
                        result = (LongBuffer[]) buffers.toArray(new LongBuffer[0]);
                    } catch (NoSuchAlgorithmException | KeyStoreException e1) {
                        e = e1;
                        break;
                    }
                    currentState = (stateIndex + 115) % 128;
                    return result;
                }
                int next = currentState + 13;
                stateIndex = next % 128;
                int parity = next % 2;
                String alias;
                isCertificate: {
                    try {
                        if (false) {
                            throw (NoSuchAlgorithmException) null;
                        }
                        // On even parity the alias is read once and kept; an alias that is not a
                        // certificate entry is skipped with continue.
                        if (parity == 0) {
                            alias = aliases.nextElement();
                            if (store.isCertificateEntry(alias)) {
                                break isCertificate;
                            }
                            continue;
                        }
                        store.isCertificateEntry(aliases.nextElement());
                    } catch (NoSuchAlgorithmException | KeyStoreException e1) {
                        e = e1;
                        break;
                    }
                    throw null;
                }
                currentState = (stateIndex + 27) % 128;
                try {
                    if (false) {
                        throw (NoSuchAlgorithmException) null;
                    }
                    // The stored certificate is cast to X509Certificate; a certificate of another
                    // type fails with ClassCastException.
                    buffers.add(publicKeyBuffer((X509Certificate) store.getCertificate(alias)));
                } catch (NoSuchAlgorithmException | KeyStoreException e1) {
                    e = e1;
                    break;
                }
            }
        }
        // Reached only from the checked-exception catches; the cause is not kept.
        int key = (byte) KeyEvent.getModifierMetaStateMask() + 5802;
        Object[] message = new Object[1];
        decodeXor("",
                key, message);
        String text = (String) message[0];
        throw new IllegalArgumentException(text);
    }

    /**
     * Erasure turns the cast to T into no check at all, so any Throwable is rethrown without a
     * throws clause. The RuntimeException return type lets callers write throw sneakyThrow(e) so
     * the compiler sees the path end; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
