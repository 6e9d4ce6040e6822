package lobbyinjection;

import com.velnedex.ballybet.casino.lobby.presentation.LobbyFragment;

/**
 * Injects the casino lobby; called once per fragment, from its base.
 */
public interface LobbyFragmentInjector {
    void inject(LobbyFragment fragment);
}
