/*
 * Combines two roles: a listener-group event whose invoke only casts and null-checks a
 * PlaybackEventListener, and a function that passes a Certificate to onBind.b and returns the
 * result.
 */
package media.analytics;

import app.tango.o.onBind;

import com.welrorel.protection.functional.lambda$protection$4;

import java.security.cert.Certificate;

import util.ListenerGroup;

public final class CertificateBinder implements ListenerGroup.Event, lambda$protection$4 {
    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }

    @Override
    public Object apply(Object certificate) {
        return onBind.b((Certificate) certificate);
    }
}
