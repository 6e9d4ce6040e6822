package app.xmpp4;

import com.velnedex.ballybet.casino.contracts.websocket.CasinoXmppAction;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes three Kotlin Flows: String values from getToken and getUserId, and CasinoXmppAction
 * values from getActions.
 */
public interface XmppActionsApi {
    @NotNull
    Flow<String> getToken();

    @NotNull
    Flow<String> getUserId();

    @NotNull
    Flow<CasinoXmppAction> getActions();
}
