package app.compose3;

import org.jetbrains.annotations.NotNull;

/**
 * Callback that receives one selected non-null String through onSelected.
 */
public interface SelectionHandler {

    void onSelected(@NotNull String v);
}
