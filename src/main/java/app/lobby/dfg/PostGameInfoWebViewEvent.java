/*
 * Kotlin suspend contract that turns a game event's list payload into an InGameEvent and delivers
 * it through the Continuation.
 */
package app.lobby.dfg;

import kotlin.coroutines.Continuation;

import app.ingame.InGameEvent;

import gameevents.payload.GameEventPayload;

import org.jetbrains.annotations.NotNull;

public interface PostGameInfoWebViewEvent {
    Object handle(@NotNull GameEventPayload.ListPayload listPayload, @NotNull Continuation<? super InGameEvent> continuation);
}
