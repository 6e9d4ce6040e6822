/*
 * Effect result holding a store and a key fixed at construction; each execute call passes that
 * same key to the store's openUrl method.
 */
package session.cleanup;

import app.lobby.presentation.JackpotSubscriptionInputs;

import effects.EffectResult;

public final class RemoveSessionTask implements EffectResult {
    public final JackpotSubscriptionInputs sessionStore;
    public final String key;

    public RemoveSessionTask(JackpotSubscriptionInputs sessionStore, String key) {
        this.sessionStore = sessionStore;
        this.key = key;
    }

    @Override
    public final void execute() {
        this.sessionStore.openUrl(key);
    }

}
