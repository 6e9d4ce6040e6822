/*
 * Callback with one no-argument method that returns a non-null InGameEvent.
 */
package app.lobby.dfg;

import app.ingame.InGameEvent;

import org.jetbrains.annotations.NotNull;

public interface GameListSupplier {
    @NotNull
    InGameEvent invoke();
}
