/*
 * Exposes a StateFlow of ReminderAction values for observers and a suspending handleEvent that
 * takes a CasinoGameEventStatus. The flow always holds a current value.
 */
package app.fentenex;

import com.velnedex.ballybet.casino.contracts.dalnorio.CasinoGameEventStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface CasinoDalnoRioApi {

    @NotNull
    StateFlow<ReminderAction> observeActions();

    Object handleEvent(@NotNull CasinoGameEventStatus casinoGameEventStatus, @NotNull Continuation<? super Unit> continuation);
}
