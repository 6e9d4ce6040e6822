/*
 * Kotlin suspend contract whose fetchPaymentMethod delivers an HttpResponse wrapping a
 * ServerTimeEnvelope through its Continuation.
 */
package app.repository.remote;

import api.envelopes.ServerTimeEnvelope;

import kotlin.coroutines.Continuation;

import network.HttpResponse;

import org.jetbrains.annotations.NotNull;

public interface ConstantsRepository {
    Object fetchPaymentMethod(@NotNull Continuation<? super HttpResponse<ServerTimeEnvelope>> continuation);
}
