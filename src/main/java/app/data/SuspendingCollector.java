/*
 * A suspending contract for adding a list of items and for flushing. Both methods take a
 * Continuation and return its result or suspension marker.
 */
package app.data;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SuspendingCollector {
    Object addItems(@NotNull ArrayList arrayList, @NotNull Continuation continuation);

    Object flush(@NotNull Continuation<? super Unit> continuation);
}
