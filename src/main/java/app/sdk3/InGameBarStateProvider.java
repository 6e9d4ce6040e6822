/*
 * Contract that hands out a non-null InGameBarState through getClient.
 */
package app.sdk3;

import app.ingame.InGameBarState;

import org.jetbrains.annotations.NotNull;

public interface InGameBarStateProvider {
    @NotNull
    InGameBarState getClient();
}
