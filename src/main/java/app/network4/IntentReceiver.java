/*
 * A broadcast receiver that forwards each received intent to whatever function the Compose state
 * holds at delivery time, so replacing the state's value changes the handler without registering
 * the receiver again.
 */
package app.network4;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntentReceiver extends BroadcastReceiver {
    public final MutableState<Function1<Intent, Unit>> callback;

    public IntentReceiver(MutableState callbackHolder) {
        this.callback = callbackHolder;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        callback.getValue().invoke(intent);
    }
}
