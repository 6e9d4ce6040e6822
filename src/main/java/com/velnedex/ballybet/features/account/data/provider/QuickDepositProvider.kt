/*
 * Runs the quick deposit request and records which fallback payment method applies under the
 * storage key FALLBACK_PAYMENT_METHOD. fetchQuickDeposit collects the request's result flow with
 * an inner collector that writes one value per emission. That value is either a fallback type
 * parsed from a failure body or a fixed marker for a non-failure response, an unparseable error or
 * a failed request. getFallbackPaymentMethod only reads that key, so before any fetch it returns
 * whatever storage already holds.
 */
package com.velnedex.ballybet.features.account.data.provider

import com.google.gson.Gson
import com.velnedex.ballybet.features.account.data.envelopes.QuickDepositAccountDetailsErrorEnvelope
import com.google.gson.JsonSyntaxException
import deposit.QuickDepositDataSource
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import network.HttpResponse
import network.NetworkResult
import app.flow.CatchFlowProvider
import app.storage.KeyValueStorage

internal class QuickDepositProvider(
    private val quickDepositRepo: CatchFlowProvider,
    private val gson: Gson,
    private val cacheStorage: KeyValueStorage,
) : QuickDepositDataSource {

    override suspend fun fetchQuickDeposit() {
        // Suspends until the flow completes, and each emitted result writes to the same key.
        quickDepositRepo.fetchQuickDeposit().collect(FallbackCollector())
    }

    override fun getFallbackPaymentMethod(): String? =
        cacheStorage.get("FALLBACK_PAYMENT_METHOD")

    // Stores which fallback payment method applies, based on the quick deposit response.
    private inner class FallbackCollector : FlowCollector<Result<HttpResponse<*>>> {
        override suspend fun emit(value: Result<HttpResponse<*>>) {
            value.onSuccess {
                when (val networkResult = it.response) {
                    is NetworkResult.Failure -> {
                        val errorMessage = networkResult.error.message
                        try {
                            // The error message is parsed as JSON, and Gson returns null for empty
                            // input. That null is turned into a JsonSyntaxException so it gets the
                            // same marker as malformed JSON.
                            val result: QuickDepositAccountDetailsErrorEnvelope =
                                gson.fromJson(errorMessage, QuickDepositAccountDetailsErrorEnvelope::class.java)
                                    ?: throw JsonSyntaxException("empty quickDepositAccountDetailsError")
                            cacheStorage.put(
                                key = "FALLBACK_PAYMENT_METHOD",
                                value = result.fallbackType?.value
                            )
                        } catch (e: JsonSyntaxException) {
                            cacheStorage.put(
                                key = "FALLBACK_PAYMENT_METHOD",
                                value = "FALLBACK_TYPE_PARSE_EXCEPTION"
                            )
                            Timber.e("unable to parse quickDepositAccountDetailsError: ${e.message}")
                        }
                    }
                    else -> {
                        // Any response other than Failure stores NO_FALLBACK.
                        cacheStorage.put(
                            key = "FALLBACK_PAYMENT_METHOD",
                            value = "NO_FALLBACK"
                        )
                    }
                }
            }
            // Covers a Result that holds an exception instead of an HTTP response, and stores
            // IO_EXCEPTION whatever the exception type.
            value.onFailure {
                cacheStorage.put(
                    key = "FALLBACK_PAYMENT_METHOD",
                    value = "IO_EXCEPTION"
                )
                Timber.e("request to quick deposit failed after multiple retries: ${it.message}")
            }
        }
    }
}
