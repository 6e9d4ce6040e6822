/*
 * Suspending source of GameSessionData wrapped in Result2. fetchConfig needs only the
 * continuation, while fetchConfigFor also takes a non-null SlotLimitRequest.
 */
package app.sdk3;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface GameSessionStatusRepository {
    Object fetchConfig(@NotNull Continuation<? super app.data.model.Result2<app.append.GameSessionData>> continuation);

    Object fetchConfigFor(@NotNull app.append.SlotLimitRequest slotLimitRequest, @NotNull Continuation<? super app.data.model.Result2<app.append.GameSessionData>> continuation);
}
