/*
 * Accepts a non-null FeatureConfigurationResponse through consumeState and returns nothing to the
 * caller.
 */
package app.config;

import app.config2.FeatureConfigurationResponse;

import org.jetbrains.annotations.NotNull;

public interface StateConsumer {
  void consumeState(@NotNull FeatureConfigurationResponse response);
}
