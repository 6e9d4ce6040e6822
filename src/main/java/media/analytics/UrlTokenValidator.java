/*
 * A two-argument function that casts its inputs to a URL and a verification result and returns
 * what internalFailureToken.e returns; as a listener event, it only checks its listener.
 */
package media.analytics;

import com.welrorel.protection.functional.$$b;
import com.welrorel.protection.model.internalFailureToken;

import java.net.URL;

import util.ListenerGroup;

public final class UrlTokenValidator implements ListenerGroup.Event, $$b {
    @Override
    public Object apply(Object requestSetup, Object verificationResult) {
        // Two classes share the simple name internalFailureToken, so the import binds the model
        // type and this call spells out the other's package.
        return app.tango.o.internalFailureToken.e((URL) requestSetup, (internalFailureToken) verificationResult);
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }
}
