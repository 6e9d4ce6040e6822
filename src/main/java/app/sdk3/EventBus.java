/*
 * Contract for a coroutine event source. emit and send are suspending calls taking only a
 * continuation, getEvents exposes the shared flow, and stop takes no arguments.
 */
package app.sdk3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SharedFlowImpl;

import org.jetbrains.annotations.NotNull;

public interface EventBus {
    void stop();

    Object emit(@NotNull Continuation<? super Unit> continuation);

    @NotNull
    SharedFlowImpl getEvents();

    Object send(@NotNull Continuation<? super Unit> continuation);
}
