/*
 * Contract that checks a list of ValidationItem entries with isValid and applies a list to a
 * ComposeScope.
 */
package app.compose3;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.items.ValidationItem;

public interface ItemValidator {
    boolean isValid(@NotNull List<? extends ValidationItem> entries);
    void apply(@NotNull ComposeScope scope,@NotNull List<? extends ValidationItem> entries);
}
