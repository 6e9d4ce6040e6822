/*
 * Serves three roles: a function that maps a String through values.$$b, a listener event that only
 * checks its listener, and a task continuation.
 */
package media.analytics;

import app.tango.o.values;

import com.welrorel.protection.functional.lambda$protection$2;

import tasks.TaskContinuation;
import tasks.TaskHandle;
import util.ListenerGroup;

public final class ValueMapper implements ListenerGroup.Event, lambda$protection$2, TaskContinuation {
    @Override
    public Object apply(Object rawValue) {
        return values.$$b((String) rawValue);
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }

    @Override
    public Object then(TaskHandle task) {
        // Ignores the task and returns the boxed Integer -1 on every call.
        return -1;
    }
}
