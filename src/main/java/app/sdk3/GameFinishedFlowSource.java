/*
 * Exposes a mutable shared flow of Unit signals that callers can both emit into and collect.
 */
package app.sdk3;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableSharedFlow;

import org.jetbrains.annotations.NotNull;

public interface GameFinishedFlowSource {
    @NotNull
    MutableSharedFlow<Unit> getEventFlow();
}
