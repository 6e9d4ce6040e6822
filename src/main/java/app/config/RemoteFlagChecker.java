/*
 * Exposes a Kotlin suspend check whose Boolean result is delivered through the continuation.
 */
package app.config;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface RemoteFlagChecker {
  Object checkFlag(@NotNull CoroutineScope scope,
      @NotNull Continuation<? super Boolean> continuation);
}
