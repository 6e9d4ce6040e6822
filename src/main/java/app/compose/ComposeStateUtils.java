package app.compose;

import Q.n0_2;

import androidx.compose.runtime.b_2;

/**
 * Utility class for Jetpack Compose state management.
 * 
 * This class provides helper methods for managing Compose state.
 */
public final class ComposeStateUtils {

    /**
     * Both flags are passed to the composer before the remembered value is read, so the order of
     * calls matters.
     */
    public static n0_2 rememberBooleanState(b_2 composer, boolean first, boolean second) {
        composer.V(first);
        composer.V(second);
        return composer.Z();
    }
}
