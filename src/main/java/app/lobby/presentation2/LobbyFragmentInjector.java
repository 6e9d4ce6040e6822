/*
 * Hook that receives a LobbyFragment instance through onLobbyAttached.
 */
package app.lobby.presentation2;

import com.velnedex.ballybet.casino.lobby.presentation.LobbyFragment;

public interface LobbyFragmentInjector {
    void onLobbyAttached(LobbyFragment lobbyFragment);
}
