package app.repository.remote;

import com.velnedex.ballybet.features.account.data.envelopes.QuickDepositEnvelope;

import kotlin.coroutines.Continuation;

import network.HttpResponse;

import org.jetbrains.annotations.NotNull;

/**
 * Suspending call; the HTTP response wrapper carries the quick deposit envelope.
 */
public interface QuickDepositApi {
    Object fetchQuickDeposit(@NotNull Continuation<? super HttpResponse<QuickDepositEnvelope>> continuation);
}
