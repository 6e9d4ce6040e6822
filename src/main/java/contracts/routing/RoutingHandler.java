package contracts.routing;

import app.casino.routing.RouteConfig;

import com.velnedex.ballybet.casino.contracts.routing.RouteInformation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface RoutingHandler {
    /**
     * Follows the suspending convention: it may return a suspension marker and finish later
     * through the continuation.
     */
    Object handle(RouteConfig routeConfig, @NotNull RouteInformation information, @NotNull Continuation<? super Unit> continuation);
}
