/*
 * Casts its argument to URL and returns the result of EncryptStrings.fromUrl; input that isn't a
 * URL throws ClassCastException.
 */
package app.tango.o;

import java.net.URL;

public final class UrlEncryptFunction implements com.welrorel.protection.functional.lambda$protection$2 {
    @Override
    public final Object apply(Object url) {
        return EncryptStrings.fromUrl((URL) url);
    }
}
