/*
 * Compares the per-entry attributes of the installed package's jar manifest with a second manifest
 * read from an encrypted asset, and reports the outcome as a ManifestCheckResult that pairs the
 * caller's base value with a code. Both manifests are loaded lazily on the first check and cached
 * in instance fields, so makeResult has to run before compareEntry or the entry loops read
 * zipEntries and assetEntries. A code equal to base means success, and each failure is base XORed
 * with a small number: 5 for no jar entries, 6 for no asset entries, 2 for an entry missing or
 * empty in the asset manifest, 1 for one missing or empty in the jar manifest, 4 for an attribute
 * absent from the asset entry, and 3 for a differing value. The public methods check one name, a
 * list of names or every jar entry, and their int variants return only the code.
 */
package app.tango.integrity;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Compares the manifest entries of a jar file with those of an encrypted manifest stored in the assets.
 */
public class ManifestIntegrityChecker {
    // Keys handed to DecryptingInputStream
    public static int streamKeyA;
    public static int streamKeyB;
    // Counters that only steer the control flow
    private static int blockingIndex = 1;
    private static int protectionIndex;
    private static int indexA;
    private static int indexB;
    /**
     * XORed into every char produced by decodeString; only its low 16 bits survive the char cast.
     */
    private static long xorKey;
    public static long marker;
    public static ManifestCheckResult cachedResult;
    /**
     * Named entries of the jar manifest, filled on first use by loadZipEntries and left null while
     * the manifest cannot be read, so a later call tries again.
     */
    private Map<String, Attributes> zipEntries;
    /**
     * Named entries of the decrypted asset manifest, filled by loadAssetEntries under the same
     * retry rule.
     */
    private Map<String, Attributes> assetEntries;
    private final Context context;

    static {
        // The keys are set here, before any caller can reach wrapDecrypting.
        initStreamKeys();
        indexA = 0;
        indexB = 1;
        initXorKey();
        marker = -1L;
        cachedResult = null;
        int i = indexA + 31;
        indexB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public static void initStreamKeys() {
        streamKeyA = 2085955337;
        streamKeyB = -1399380349;
    }

    public static void initXorKey() {
        xorKey = -8428252099153078446L;
    }

    /**
     * Loads both manifests and tells whether a comparison can go ahead: the code is base when both
     * maps hold at least one entry. A null or empty jar map gives base ^ 5, and a null or empty
     * asset map gives base ^ 6, so with base 0 a missing jar manifest returns code 5.
     */
    private ManifestCheckResult makeResult(int base) {
        int i = indexA + 121;
        indexB = i % 128;
        if (i % 2 == 0) {
            loadZipEntries();
            throw null;
        }
        Map<String, Attributes> zip = loadZipEntries();
        if (zip == null || zip.size() == 0) {
            return new ManifestCheckResult(base, base ^ 5, null);
        }
        // The asset manifest is read only after the jar entries exist, so a jar failure never
        // touches the asset.
        Map<String, Attributes> assets = loadAssetEntries();
        if (assets == null) {
            return new ManifestCheckResult(base, base ^ 6, null);
        }
        int i1 = indexB + 47;
        indexA = i1 % 128;
        int size = assets.size();
        if (i1 % 2 != 0) {
            int trap = 47 / 0;
        }
        if (size == 0) {
            return new ManifestCheckResult(base, base ^ 6, null);
        }
        ManifestCheckResult result = new ManifestCheckResult(base, base, null);
        indexA = (indexB + 43) % 128;
        return result;
    }

    /**
     * Passes on makeResult's result unchanged whenever its code differs from base, so load
     * failures (5 or 6) take priority over entry failures.
     */
    public ManifestCheckResult checkEntry(String name, int base) {
        ManifestCheckResult result = makeResult(base);
        if (result.getBase() != result.getCode()) {
            indexA = (indexB + 105) % 128;
            return result;
        }
        ManifestCheckResult entryResult = compareEntry(name, base);
        indexB = (indexA + 65) % 128;
        return entryResult;
    }

    /**
     * Only the code is returned; the name of the failing entry held in the result is dropped.
     */
    public int checkEntryCode(String name, int base) {
        indexB = (indexA + 3) % 128;
        int code = checkEntry(name, base).getCode();
        int i = indexB + 67;
        indexA = i % 128;
        if (i % 2 != 0) {
            int trap = 77 / 0;
        }
        return code;
    }

    public int checkEntryCodeDefault(String name) {
        int i = indexB + 7;
        indexA = i % 128;
        return checkEntry(name, i % 2 != 0 ? 1 : 0).getCode();
    }

    /**
     * Walks every jar entry. An entry that has no counterpart in the asset manifest is skipped
     * here, whereas compareEntry fails it with base ^ 2. For every matched entry, each jar
     * attribute must be present in the asset entry with an equal value. Attributes that exist only
     * on the asset side are not checked, and the first mismatch returns its entry name.
     */
    public ManifestCheckResult checkAllEntries(int base) {
        ManifestCheckResult result = makeResult(base);
        if (result.getBase() != result.getCode()) {
            return result;
        }
        Iterator<Map.Entry<String, Attributes>> iterator = zipEntries.entrySet().iterator();
        indexB = (indexA + 13) % 128;
        while (iterator.hasNext()) {
            int i = indexB + 3;
            indexA = i % 128;
            Map.Entry<String, Attributes> entry = iterator.next();
            String name = entry.getKey();
            Attributes zipAttributes = entry.getValue();
            Attributes assetAttributes = assetEntries.get(name);
            if (i % 2 != 0) {
                throw null;
            }
            if (assetAttributes != null) {
                int i1 = indexA + 9;
                indexB = i1 % 128;
                if (i1 % 2 == 0) {
                    zipAttributes.entrySet().iterator();
                    throw null;
                }
                Iterator<Map.Entry<Object, Object>> attributeIterator = zipAttributes.entrySet().iterator();
                while (attributeIterator.hasNext()) {
                    indexA = (indexB + 11) % 128;
                    Map.Entry<Object, Object> attribute = attributeIterator.next();
                    // getValue gives null when the asset entry lacks that attribute name, which is
                    // reported as base ^ 4 rather than as a value mismatch.
                    String assetValue = assetAttributes.getValue((Attributes.Name) attribute.getKey());
                    if (assetValue == null) {
                        return new ManifestCheckResult(base, base ^ 4, name);
                    }
                    if (!assetValue.equals(attribute.getValue())) {
                        return new ManifestCheckResult(base, base ^ 3, name);
                    }
                }
            }
        }
        return new ManifestCheckResult(base, base, null);
    }

    /**
     * With base 0, any nonzero code is the failure number itself, for example 3 for a differing
     * attribute value.
     */
    public int checkAllEntriesDefault() {
        indexB = (indexA + 93) % 128;
        int code = checkAllEntries(0).getCode();
        indexA = (indexB + 101) % 128;
        return code;
    }

    public int checkAllEntriesCode(int base) {
        indexA = (indexB + 41) % 128;
        int code = checkAllEntries(base).getCode();
        indexA = (indexB + 59) % 128;
        return code;
    }

    /**
     * Stops at the first name that fails, so with base 0 a name absent from the asset manifest
     * returns code 2 before later names are looked at. An empty array returns success once both
     * manifests have loaded.
     */
    public ManifestCheckResult checkEntries(String[] names, int base) {
        ManifestCheckResult result = makeResult(base);
        if (result.getBase() != result.getCode()) {
            return result;
        }
        for (String name : names) {
            indexA = (indexB + 117) % 128;
            ManifestCheckResult entryResult = compareEntry(name, base);
            if (entryResult.getBase() != entryResult.getCode()) {
                indexA = (indexB + 79) % 128;
                return entryResult;
            }
        }
        return new ManifestCheckResult(base, base, null);
    }

    /**
     * Opens the asset and skips its first 5 bytes before decrypting, then parses what remains as a
     * Manifest. The decrypting stream is closed in the finally block even when parsing throws.
     * Because elapsedRealtimeNanos is positive, the width passed is 5 - 1 = 4.
     */
    private static Manifest readAssetManifest(Context context) {
        try {
            InputStream stream = context.getAssets().open("");
            stream.skip(5L);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            InputStream decrypted = wrapDecrypting(stream,
                    (short) (5 - Long.signum(elapsedRealtimeNanos)),
                    -1807905761 - KeyEvent.getDeadChar(0, 0), TextUtils.indexOf("", '0', 0) + 1423932740);
            Manifest manifest;
            try {
                manifest = new Manifest(decrypted);
            } finally {
                decrypted.close();
            }
            int i = (protectionIndex + 81) % 128;
            blockingIndex = i;
            int i1 = indexA + 31;
            indexB = i1 % 128;
            if (i1 % 2 == 0) {
                i += 63;
                protectionIndex = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
            }
            return manifest;
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked IOException leave without a throws clause, which is what
            // the IOException catch in loadAssetEntries depends on.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gets a path string by calling, through reflection on the context, a no-argument method whose
     * class and method names come from decodeString. It then opens that path as a JarFile and
     * returns its manifest, which may be null when the jar has none.
     */
    private static Manifest readApkManifest(Context context) {
        try {
            int i = indexA + 63;
            indexB = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            String path;
            try {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int classKey = Long.signum(globalActionKeyTimeout) + 15790;
                Object[] className = new Object[1];
                decodeString("",
                        classKey, className);
                Class<?> holder = Class.forName((String) className[0]);
                int methodKey = 40031 - Color.alpha(0);
                Object[] methodName = new Object[1];
                decodeString("",
                        methodKey, methodName);
                path = (String) holder.getMethod((String) methodName[0], null).invoke(context, null);
            } catch (Throwable e) {
                // Method.invoke wraps errors from the called method, so the cause is rethrown to
                // surface the original exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            JarFile jarFile = new JarFile(path);
            Manifest manifest;
            try {
                manifest = jarFile.getManifest();
            } catch (Throwable e) {
                // The jar is closed on the failure path here and again after a successful read, so
                // the file handle is released either way.
                jarFile.close();
                indexB = (indexA + 23) % 128;
                throw e;
            }
            jarFile.close();
            return manifest;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the cached jar entries, reading them once. An IOException or a null manifest leaves
     * the field null, which makeResult turns into base ^ 5, while other throwables propagate to
     * the caller.
     */
    private Map<String, Attributes> loadZipEntries() {
        int i = indexA + 43;
        indexB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (zipEntries == null) {
            try {
                // Lets the catch below receive an IOException passed on unchecked by readApkManifest
                if (false) {
                    throw (IOException) null;
                }
                Manifest manifest = readApkManifest(context);
                if (manifest != null) {
                    zipEntries = manifest.getEntries();
                }
            } catch (IOException e) {
                // entries stay unset when the manifest cannot be read
            }
        }
        Map<String, Attributes> entries = zipEntries;
        int i1 = indexA + 67;
        indexB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return entries;
    }

    /**
     * Needs both maps loaded by makeResult first. An entry missing or empty in the asset manifest
     * gives base ^ 2, and one missing or empty in the jar manifest gives base ^ 1. Otherwise every
     * jar attribute is matched against the asset entry, so with base 8 an entry absent from the
     * asset manifest returns 10.
     */
    private ManifestCheckResult compareEntry(String name, int base) {
        int i = indexB + 7;
        indexA = i % 128;
        Attributes assetAttributes = assetEntries.get(name);
        if (i % 2 != 0) {
            throw null;
        }
        if (assetAttributes != null) {
            int i1 = indexA + 69;
            indexB = i1 % 128;
            int size = assetAttributes.size();
            if (i1 % 2 == 0) {
                int trap = 35 / 0;
            }
            if (size != 0) {
                Attributes zipAttributes = zipEntries.get(name);
                if (zipAttributes != null) {
                    int i2 = indexB + 59;
                    indexA = i2 % 128;
                    int zipSize = zipAttributes.size();
                    if (i2 % 2 != 0) {
                        throw null;
                    }
                    if (zipSize != 0) {
                        for (Map.Entry<Object, Object> attribute : zipAttributes.entrySet()) {
                            String assetValue = assetAttributes.getValue((Attributes.Name) attribute.getKey());
                            if (assetValue == null) {
                                return new ManifestCheckResult(base, base ^ 4, name);
                            }
                            if (!assetValue.equals(attribute.getValue())) {
                                return new ManifestCheckResult(base, base ^ 3, name);
                            }
                        }
                        return new ManifestCheckResult(base, base, null);
                    }
                }
                return new ManifestCheckResult(base, base ^ 1, name);
            }
        }
        ManifestCheckResult result = new ManifestCheckResult(base, base ^ 2, name);
        int i3 = indexB + 121;
        indexA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * An IOException from reading returns the still-null field, which makeResult reports as base ^
     * 6, and the read is attempted again on the next call.
     */
    private Map<String, Attributes> loadAssetEntries() {
        int i = indexB + 71;
        indexA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (assetEntries == null) {
            try {
                // Lets the catch below receive an IOException passed on unchecked by readAssetManifest
                if (false) {
                    throw (IOException) null;
                }
                assetEntries = readAssetManifest(context).getEntries();
            } catch (IOException e) {
                return assetEntries;
            }
            indexA = (indexB + 31) % 128;
        }
        return assetEntries;
    }

    private static InputStream wrapDecrypting(InputStream stream, short width, int firstSeed, int secondSeed) {
        // The parameters are handed on in a different order from this method's own signature, so
        // an edit must keep that mapping.
        return new DecryptingInputStream(stream, secondSeed, streamKeyB, width, streamKeyA, firstSeed);
    }

    /**
     * Output char p is input char p XOR (key * p) XOR xorKey, since * binds tighter than ^. At
     * position 0 the key term is 0, so only xorKey applies. Key and position live in shared static
     * state, hence the lock held across the loop.
     */
    private static void decodeString(String encoded, int key, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = key;
            char[] result = new char[chars.length];
            XorDecodeState.position = 0;
            while (true) {
                int position = XorDecodeState.position;
                if (position >= chars.length) {
                    break;
                }
                result[position] = (char) (int) (chars[position] ^ XorDecodeState.key * position ^ xorKey);
                XorDecodeState.position++;
            }
            decoded = new String(result);
        }
        out[0] = decoded;
    }

    public ManifestIntegrityChecker(final Context context) {
        this.context = context;
    }

    /**
     * The erased cast rethrows the original throwable as it is. The declared return type lets
     * callers write throw sneakyThrow(...) so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
