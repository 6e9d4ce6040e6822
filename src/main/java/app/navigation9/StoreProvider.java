package app.navigation9;

import androidx.lifecycle.W_2;

import org.jetbrains.annotations.NotNull;

public interface StoreProvider {
    @NotNull
    W_2 getStore(@NotNull String backStackEntryId);
}
