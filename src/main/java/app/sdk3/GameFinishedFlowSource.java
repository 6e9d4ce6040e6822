package app.sdk3;

import kotlinx.coroutines.flow.SharedFlowImpl;

import org.jetbrains.annotations.NotNull;

public interface GameFinishedFlowSource {
    /**
     * Exposes a shared flow that is annotated never to be null.
     */
    @NotNull
    SharedFlowImpl getEventFlow();
}
