/*
 * Suspending resolver that takes a string and a GameUrlType and completes with a GameUrl through
 * the continuation.
 */
package app.sdk3;

import com.velnedex.ballybet.casino.game.domain.provider.GameUrlType;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface GameUrlSource {
    Object resolveUrl(@NotNull String str, @NotNull GameUrlType gameUrlType, @NotNull Continuation<? super GameUrl> continuation);
}
