/*
 * Contract exposing a non-null UniqueTrackerState through a single getter.
 */
package network.config;

import org.jetbrains.annotations.NotNull;

public interface StateProvider {
    @NotNull
    UniqueTrackerState getState();
}
