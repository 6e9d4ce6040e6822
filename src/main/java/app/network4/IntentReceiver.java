package app.network4;

import runtime.MutableComposeState;
import runtime.WritableState;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntentReceiver extends BroadcastReceiver {
    public final MutableComposeState<Function1<Intent, Unit>> callback;

    public IntentReceiver(WritableState callbackHolder) {
        this.callback = callbackHolder;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The callback is read from state on every broadcast, so a replaced callback applies to
        // the next intent without re-registering.
        callback.getValue().invoke(intent);
    }
}
