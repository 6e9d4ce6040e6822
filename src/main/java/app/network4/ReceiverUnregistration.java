/*
 * A Compose disposable-effect result that unregisters the given receiver from the given context
 * when the effect is disposed, undoing a registration made when the effect started.
 */
package app.network4;

import androidx.compose.runtime.DisposableEffectResult;

import android.content.Context;

public final class ReceiverUnregistration implements DisposableEffectResult {
    public final Context context;
    public final IntentReceiver receiver;

    public ReceiverUnregistration(Context context, IntentReceiver receiver) {
        this.context = context;
        this.receiver = receiver;
    }

    @Override
    public final void dispose() {
        context.unregisterReceiver(receiver);
    }
}
