/*
 * Kotlin suspend contract that resolves a non-null string to a GameInfo through its Continuation.
 */
package app.lobby.dfg;

import kotlin.coroutines.Continuation;

import gameinfo.GameInfo;

import org.jetbrains.annotations.NotNull;

public interface GetGameInfo {
    Object getGameInfo(@NotNull String str, @NotNull Continuation<? super GameInfo> continuation);
}
