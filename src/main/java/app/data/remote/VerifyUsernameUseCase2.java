package app.data.remote;

import app.registration2.VerifyUsernameInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface VerifyUsernameUseCase2 {
    /**
     * Kotlin suspend signature; the result arrives as VerifyUsernameInfo through continuation.
     */
    Object fetchProfile(@NotNull String username, @NotNull Continuation<? super VerifyUsernameInfo> continuation);
}
