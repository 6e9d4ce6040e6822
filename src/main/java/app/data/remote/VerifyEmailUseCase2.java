package app.data.remote;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface VerifyEmailUseCase2 {
    /**
     * Kotlin suspend signature; the result arrives as a boxed Boolean.
     */
    Object isAvailable(@NotNull String email, @NotNull Continuation<? super Boolean> continuation);
}
