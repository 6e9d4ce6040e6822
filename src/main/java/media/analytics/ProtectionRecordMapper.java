/*
 * Maps a lambda$protection$3 record through stopSelf.$$b and returns the result. As a listener
 * event, it only casts its listener to PlaybackEventListener and null-checks it.
 */
package media.analytics;

import app.tango.o.stopSelf;

import com.welrorel.protection.functional.lambda$protection$4;
import com.welrorel.protection.model.lambda$protection$3;

import util.ListenerGroup;

public final class ProtectionRecordMapper implements ListenerGroup.Event, lambda$protection$4 {
    @Override
    public Object apply(Object protectionRecord) {
        return stopSelf.$$b((lambda$protection$3) protectionRecord);
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }
}
