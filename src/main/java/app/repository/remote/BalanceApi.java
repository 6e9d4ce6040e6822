package app.repository.remote;

import network.HttpResponse;

import api.envelopes.BalanceEnvelope;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Suspending call; the HTTP response wrapper carries the balance envelope.
 */
public interface BalanceApi {
    Object fetchProfile(@NotNull Continuation<? super HttpResponse<BalanceEnvelope>> continuation);
}
