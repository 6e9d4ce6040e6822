/*
 * Callable contract whose invoke returns a non-null string.
 */
package app.sdk3;

import org.jetbrains.annotations.NotNull;

public interface HeadersProvider {
    @NotNull
    String invoke();
}
