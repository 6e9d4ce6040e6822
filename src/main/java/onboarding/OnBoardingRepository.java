package onboarding;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface OnBoardingRepository {

    void close();

    Boolean getStatus();

    boolean isReady();

    /**
     * Kotlin suspend signature: it returns the config or the COROUTINE_SUSPENDED marker.
     */
    Object refresh(@NotNull Continuation<? super OnBoardingConfig> continuation);
}
