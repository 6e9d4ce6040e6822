/*
 * Creates a token by encoding config.$$a to bytes with CharsetProvider.charset, passing them
 * through TokenEncoder.encode and wrapping the result. Reading CharsetProvider.charset first
 * triggers that class's static initialization.
 */
package app.tango.util;

import com.welrorel.protection.model.BuildConfig;
import com.welrorel.protection.model.internalFailureToken;

final class TokenFactory {
    private static int N;
    private static int M = 1;

    public TokenFactory() {}

    public static internalFailureToken<BuildConfig> createToken(BuildConfig config) {
        internalFailureToken<BuildConfig> token = new internalFailureToken<>(TokenEncoder.encode(config.$$a.getBytes(CharsetProvider.charset)));
        int c = M;
        N = (((c | 0x71) << 1) - (c ^ 0x71)) % 128;
        return token;
    }
}
