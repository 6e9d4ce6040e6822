/*
 * Declares one suspending call that takes a String and yields a GameInfoResponse wrapped in
 * Result2.
 */
package games.api;

import app.network2.Result2;

import game.GameInfoResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface GameContentSource {

    Object fetchGame(@NotNull String str, @NotNull Continuation<? super Result2<GameInfoResponse>> continuation);
}
