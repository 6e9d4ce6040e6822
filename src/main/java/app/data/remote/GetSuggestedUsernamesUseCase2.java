/*
 * Compiled form of a Kotlin suspend function: fetchTags takes name, state, country and birth-date
 * strings and delivers a list of strings through the Continuation.
 */
package app.data.remote;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface GetSuggestedUsernamesUseCase2 {
    Object fetchTags(@NotNull String firstName, @NotNull String lastName, @NotNull String state, @NotNull String country, @NotNull String dob, @NotNull Continuation<? super List<String>> continuation);
}
