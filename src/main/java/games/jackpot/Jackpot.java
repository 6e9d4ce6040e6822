/*
 * Abstract base that holds a fixed label, which getName returns unless a subclass overrides it.
 */
package games.jackpot;

import org.jetbrains.annotations.NotNull;

public abstract class Jackpot {

    @NotNull
    public final String label;

    public Jackpot(@NotNull String label) {
        this.label = label;
    }

    @NotNull
    public String getName() {
        return this.label;
    }
}
