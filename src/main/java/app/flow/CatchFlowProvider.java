/*
 * Exposes a Flow of Result-wrapped HttpResponse values from fetchQuickDeposit.
 */
package app.flow;

import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

import network.HttpResponse;

public interface CatchFlowProvider {
    Flow<Result<HttpResponse<?>>> fetchQuickDeposit();
}
