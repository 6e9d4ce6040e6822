package events;

import app.login.event.EventFlowType;
import app.login.event.LoginFlowEvent;

import kotlinx.coroutines.flow.SharedFlow;

import org.jetbrains.annotations.NotNull;

public interface EventHandler {
    /**
     * Events are emitted and read per EventFlowType; flowFor never returns null.
     */
    void emit(@NotNull LoginFlowEvent event, @NotNull EventFlowType eventFlowType);
    @NotNull
    SharedFlow<LoginFlowEvent> flowFor(@NotNull EventFlowType eventFlowType);
}
