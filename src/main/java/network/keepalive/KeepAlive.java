/*
 * Declares one suspending call, sendKeepAlive, whose result is an HttpResponse carrying Unit.
 */
package network.keepalive;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import network.HttpResponse;

import org.jetbrains.annotations.NotNull;

public interface KeepAlive {
    Object sendKeepAlive(@NotNull Continuation<? super HttpResponse<Unit>> continuation);
}
