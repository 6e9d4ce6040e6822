package app.navigation9;

import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for getting a ViewModelStore keyed by a back-stack entry id.
 */
public interface StoreProvider {
    @NotNull
    ViewModelStore getStore(@NotNull String backStackEntryId);
}
