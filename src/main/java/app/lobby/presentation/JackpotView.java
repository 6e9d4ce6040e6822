/*
 * View contract that combines item-click handling and event tracking with showing and hiding
 * jackpots by type and id, a loading state and a refresh.
 */
package app.lobby.presentation;

import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType;

import org.jetbrains.annotations.NotNull;

public interface JackpotView extends LobbyEventListener, ComponentInputs {
    void showJackpot(@NotNull JackpotType jackpotType, @NotNull String jackpot);

    void hideJackpot(@NotNull JackpotType jackpotType, @NotNull String jackpot);

    void showLoading();

    void refreshJackpots();
}
