package app.config;

import ij.z_2;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Suspend-style check whose Boolean result arrives through the continuation.
 */
public interface RemoteFlagChecker {
  Object checkFlag(@NotNull z_2 scope,
      @NotNull Continuation<? super Boolean> continuation);
}
