/*
 * Describes a request target made of a URL, a header map, an EncryptString endpoint type and a
 * token wrapper, and it can be built only through two static factories. create tags the instance
 * with EncryptString.Protection and a wrapper from the no-argument
 * internalFailureToken.Protection(). createWithToken tags it with EncryptString.BuildConfig and
 * wraps the given string. equals checks url, headers, endpointType and token in that order, and
 * hashCode combines the same four fields. Both also step two static counters that are shared by
 * every instance.
 */
package app.tango.o;

import java.net.URL;
import java.util.Map;

public final class ObfuscateCodeLow {
    /**
     * These fields are package-private and final, and equals reads them directly from the other
     * instance.
     */
    final com.welrorel.protection.functional.internalFailureToken<String> token;
    final URL url;
    final Map<String, String> headers;
    public final EncryptString endpointType;
    /**
     * stateIndex and stateNext are static, so every instance and both factories step the same
     * pair.
     */
    private static int stateIndex = 0;

    private static int stateNext = 1;

    /**
     * url and headers are stored as given, by reference.
     */
    public static ObfuscateCodeLow create(URL url, Map<String, String> headers) {
        ObfuscateCodeLow instance = new ObfuscateCodeLow(url, headers, EncryptString.Protection, com.welrorel.protection.functional.internalFailureToken.Protection());
        int a = stateIndex;
        int b = (a & 25);
        int c = (a ^ 25);
        // (a & 25) | (a ^ 25) equals a | 25. Adding a & 25 then gives a + 25, since (a | b) + (a &
        // b) = a + b. With a = 0, stateNext becomes 25.
        int d = b | c;
        int e = d + b;
        stateNext = (e % 128);
        int m = (e % 2);
        if (m == 0) {
            int z = 20 / 0;
        }
        return instance;
    }

    private ObfuscateCodeLow(URL url, Map<String, String> headers, EncryptString method, com.welrorel.protection.functional.internalFailureToken<String> token) {
        this.url = url;
        this.headers = headers;
        this.endpointType = method;
        this.token = token;
    }

    public static ObfuscateCodeLow createWithToken(URL url, Map<String, String> headers, String token) {
        ObfuscateCodeLow instance = new ObfuscateCodeLow(url, headers, EncryptString.BuildConfig, com.welrorel.protection.functional.internalFailureToken.Protection(token));
        int a = stateIndex;
        int b = (a ^ 103);
        int c = (a & 103);
        int d = (c << 1);
        // (a ^ 103) + ((a & 103) << 1) is a + 103. With a = 0, stateNext becomes 103.
        int e = (b + d);
        stateNext = (e % 128);
        return instance;
    }

    @Override
    public final boolean equals(Object obj) {
        int a = stateNext;
        int b = (a & 45);
        int c = (a | 45);
        // (a & 45) + (a | 45) is a + 45. For example, stateNext 1 gives stateIndex 46.
        int d2 = b + c;
        stateIndex = (d2 % 128);
        if (this == obj) {
            int s1 = (a | 52);
            int s2 = (s1 << 1);
            int s3 = (a ^ 52);
            int sStep = (s2 - s3);
            stateIndex = (~sStep + (sStep << 1)) % 128;
            return true;
        }

        if (obj != null) {
            int b1 = ((d2 % 128) + 27);
            stateNext = (b1 % 128);
            Class<?> cls = obj.getClass();
            // This needs the exact class. The class is final, so no subclass instance reaches the
            // field checks.
            if (ObfuscateCodeLow.class == cls) {
                ObfuscateCodeLow other = (ObfuscateCodeLow) obj;
                // URL.equals follows java.net.URL rules, which compare hosts and can involve host
                // name resolution.
                if (!this.url.equals(other.url)) {
                    int x1 = (stateNext ^ 23);
                    int x2 = (x1 | (stateNext & 23)) << 1;
                    int x3 = -((~stateNext & 23) | (stateNext & ~23));
                    int fin = (x2 ^ x3) + ((x3 & x2) << 1);
                    stateIndex = (fin % 128);
                    return false;
                }
                // Map.equals compares entry sets, so the order of the headers does not matter.
                if (!this.headers.equals(other.headers)) {
                    int a1 = (stateIndex | 66);
                    int shifted = (a1 << 1);
                    int c1 = (stateIndex ^ 66);
                    int nextVal = (shifted - c1 - 1);
                    stateNext = (nextVal % 128);
                    if ((nextVal % 2) == 0) {
                        throw null;
                    }
                    return false;
                }

                if (this.endpointType != other.endpointType) {
                    int p = (stateIndex ^ 89);
                    int q = (stateIndex & 89);
                    int r = (p | q) << 1;
                    int s = (-p);
                    int u = (r | s) << 1;
                    int v = (r ^ s);
                    int outcome = (u - v);
                    stateNext = (outcome % 128);
                    return (outcome % 2) != 0 ? false : true;
                }
                // The token wrappers are compared last, through their own equals.
                boolean equalsToken = this.token.equals(other.token);
                int k = (stateNext & ~35);
                int l = ((~stateNext) & 35);
                int mix = (k | l);
                int m = (stateNext & 35) << 1;
                int res = ((mix | m) << 1) - (m ^ mix);
                stateIndex = (res % 128);
                return equalsToken;
            }
        }
        // Reached when obj is null or of another class. (s | 21) << 1 minus (s ^ 21) is s + 21.
        int tail = (stateIndex | 21);
        int head = (tail << 1);
        int diff = (head - (stateIndex ^ 21));
        stateNext = (diff % 128);
        return false;
    }

    @Override
    public final int hashCode() {
        int a = stateIndex;
        int s = (a & 1);
        int one = (a | 1);
        // common + v2 works out to stateIndex + 1 in both parity cases. For 4: common = 5 and v2 =
        // 0, giving 5. For 5: common = 4 and v2 = 2, giving 6.
        int common = (one & (~s));
        int v2 = (s << 1);
        int res2 = (common & v2) + (common | v2);
        stateNext = (res2 % 128);
        if (res2 % 2 == 0) {
            int h1 = this.url.hashCode();
            int h2 = (h1 - 91);
            int h3 = (h2 >> this.headers.hashCode());
            int h4 = (h3 >> 74);
            int h5 = (-this.endpointType.hashCode());
            int h6 = (h4 ^ h5);
            int h7 = -(-((h4 & h5) << 1));
            int compound = (h6 & h7) + (h7 | h6);
            compound = compound / 18;
            compound = compound * this.token.hashCode();
            return compound;
        }
        // Reached when stateIndex is even. This is the 31-multiplier chain ((url * 31 + headers) *
        // 31 + endpointType) * 31 + token.
        int fb1 = this.url.hashCode();
        int fb2 = (fb1 * 31);
        int headerHash = this.headers.hashCode();
        int headerIdx = -(-headerHash);
        // fb2 - ~h - 1 equals fb2 + h, because ~h = -h - 1.
        int mixed = (fb2 - ~headerIdx) - 1;
        mixed = mixed * 31;
        int endpHash = this.endpointType.hashCode();
        int endpIdx = -(-endpHash);
        // ((m | e) << 1) - (m ^ e) equals m + e.
        int merge2 = ((mixed | endpIdx) << 1) - (mixed ^ endpIdx);
        merge2 = merge2 * 31;
        int base = this.token.hashCode();
        // (m & b) + (m | b) equals m + b.
        int merge3 = (merge2 & base) + (merge2 | base);
        return merge3;
    }
}
