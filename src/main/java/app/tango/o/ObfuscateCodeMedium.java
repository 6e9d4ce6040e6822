/*
 * Feeds each string of a set into one MessageDigest from Protection(), encoding each with the
 * onCreate.Protection charset, and returns the final digest bytes. Strings are hashed in the set's
 * iteration order, so equal contents give the same bytes only when that order is the same. An
 * empty set yields the digest of no input. Two static counters are stepped along the way.
 */
package app.tango.o;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Set;

public final class ObfuscateCodeMedium {
    private static int stateNext = 1;

    private static int stateIndex = 0;

    public static byte[] digestStrings(EncryptClass encryptClass, Set<String> strings) {
        int baseVal = stateIndex;
        // ((b | 1) << 1) - (b ^ 1) is b + 1.
        stateNext = (((baseVal | 1) << 1) - (baseVal ^ 1)) % 128;
        MessageDigest digest = app.tango.o.Protection();
        Set<String> all = strings;
        int iterCounter = (stateIndex | 60);
        iterCounter = (iterCounter << 1);
        iterCounter = iterCounter - (stateIndex ^ 60);
        iterCounter = ~(iterCounter) + (iterCounter << 1);
        stateNext = (iterCounter % 128);

        Iterator<String> it = all.iterator();
        while (true) {
            if (it.hasNext() != false) {
                int interm1 = (stateNext | 102);
                int interm2 = (interm1 << 1);
                int interm3 = (stateNext ^ 102);
                int temp = (interm2 - interm3);
                temp = (-2 - ~temp);
                stateIndex = (temp % 128);
                // Each string is converted to bytes separately and appended to the same digest. No
                // separator is added, so {"ab","c"} and {"a","bc"} can feed identical bytes.
                byte[] updateData = it.next().getBytes(onCreate.Protection);
                if (temp % 2 == 0) {
                    digest.update(updateData);
                } else {
                    digest.update(updateData);
                    int dummy = 70 / 0;
                }
            } else {
                break;
            }
            int g2 = (stateIndex | 33);
            int h2 = (g2 << 1);
            int i2 = (stateIndex ^ 33);
            int j2 = (h2 - i2);
            stateNext = (j2 % 128);
        }
        int id = (stateIndex + 97);
        stateNext = (id % 128);
        // digest() completes the hash and resets the MessageDigest.
        byte[] res = digest.digest();
        if (!((id % 2) == 0))
            return res;
        int t3 = (67 / 0);
        return res;
    }
}
