/*
 * Exposes one shared instance through INSTANCE; the class holds no state.
 */
package app.util3;

import org.jetbrains.annotations.NotNull;

public final class DialogDefaults {

    @NotNull
    public static final DialogDefaults INSTANCE = new DialogDefaults();
}
