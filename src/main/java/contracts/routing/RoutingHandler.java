/*
 * Declares one route check whose Continuation parameter and Object return follow Kotlin's suspend
 * calling convention, so it can suspend or return directly.
 */
package contracts.routing;

import app.casino.routing.RouteConfig;

import com.velnedex.ballybet.casino.contracts.routing.RoutingCallbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface RoutingHandler {
    Object verifyRoute(RouteConfig routeConfig, @NotNull RoutingCallbacks callbacks, @NotNull Continuation<? super Unit> continuation);
}
