/*
 * A supplier whose get builds a new stopService on every call; as a listener event, it only casts
 * and null-checks its listener.
 */
package media.analytics;

import app.tango.o.stopService;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

import util.ListenerGroup;

public final class ServiceSupplier implements ListenerGroup.Event, isSubclassErrorHandlingOn {
    @Override
    public Object get() {
        return new stopService();
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }
}
