package app.xmpp4;

import com.velnedex.ballybet.casino.contracts.websocket.CasinoXmppAction;

import flow.Flow3;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes token, user id and actions as three separate non-null flows.
 */
public interface XmppActionsApi {
    @NotNull
    Flow3<String> getToken();

    @NotNull
    Flow3<String> getUserId();

    @NotNull
    Flow3<CasinoXmppAction> getActions();
}
