package events;

import app.login.event.EventFlowType;
import app.login.event.LoginFlowEvent;

import flow.FormattedTimeFlow;

import org.jetbrains.annotations.NotNull;

public interface EventHandler {
    /**
     * Events are dispatched and observed per EventFlowType; observe never returns null.
     */
    void dispatch(@NotNull LoginFlowEvent event, @NotNull EventFlowType eventFlowType);
    @NotNull
    FormattedTimeFlow observe(@NotNull EventFlowType eventFlowType);
}
