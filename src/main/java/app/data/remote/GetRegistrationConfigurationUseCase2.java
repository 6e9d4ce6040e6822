package app.data.remote;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import app.registration.config.RegistrationConfiguration;

public interface GetRegistrationConfigurationUseCase2 {
    /**
     * Kotlin suspend signature: the result comes back directly or through continuation.
     */
    Object fetchSettings(@NotNull Continuation<? super RegistrationConfiguration> continuation);
}
