/*
 * Suspending lookup that takes a string and completes with a Result2 wrapping EvlaRiaData.
 */
package app.sdk3;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface EvlaRiaProvider2 {
    Object lookupContent(@NotNull String str, @NotNull Continuation<? super app.data.model.Result2<app.append.EvlaRiaData>> continuation);
}
