package googlepay

import activityresult.ResultLauncher
import android.app.Activity
import dagger.hilt.internal.Preconditions as Checks
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.gson.JsonSyntaxException
import compat.CompatActivity
import java.io.StringReader
import json.Base64Util
import json.BroadcastEvent
import com.google.gson.JsonPrimitive as Primitive
import logging.Logger
import payments.PaymentDataContract
import com.google.android.gms.common.api.internal.TaskApiCall as RemoteCall
import sdk.Sdk
import com.google.android.gms.tasks.Task
import wallet.IsReadyToPayCall
import wallet.LoadPaymentDataCall
import com.google.android.gms.wallet.PaymentsClient as PaymentsApiClient
import wallet.WalletFeatures

class GooglePayBridge(
    private val paymentsClient: PaymentsApiClient,
    val sdk: Sdk
) : GooglePayHandler {
    private var resultLauncher: ResultLauncher? = null
    private var listener: ((String) -> Unit)? = null

    override fun register(activity: Activity) {
        Logger.forest.debugMessage("GPAY - Register for result")

        // Until this runs, resultLauncher is null, and LOAD_PAYMENT_DATA submits its request
        // without attaching a result listener.
        resultLauncher = (activity as CompatActivity).O(PaymentResultCallback(this),
                PaymentDataContract())
    }

    override fun setCallback(callback: (String) -> Unit) {
        listener = callback
    }

    override fun handleMessage(message: String): Boolean {
        Logger.forest.debugMessage("GPAY - Message received - $message")

        return try {
            // The message must be JSON with an "event" string. Only JsonSyntaxException is caught
            // here; other failures propagate to the caller.
            val event = Base64Util.parse(StringReader(message)).asObject()
            val type = event.get("event").asString()

            when (type) {
                "GOOGLEPAY_VERIFY_READY_TO_PAY" -> {
                    // The payload must be a JSON object; it is serialized back to a string for the
                    // request.
                    val payload = (event.members["payload"] as BroadcastEvent).toString()

                    val request = IsReadyToPayRequest().apply {
                        Checks.checkNotNull(payload, "isReadyToPayRequestJson cannot be null!")
                        f = payload
                    }

                    val call = RemoteCall.builder()
                    call.methodKey = 23705
                    call.execute = IsReadyToPayCall(request)

                    // The outcome arrives through ReadyToPayCallback, which emits onReadyToPay.
                    paymentsClient.submit(0, call.build()).apply {
                        addListener(ReadyToPayCallback(this@GooglePayBridge))
                    }
                }

                "GOOGLEPAY_LOAD_PAYMENT_DATA" -> {
                    val payload = (event.members["payload"] as BroadcastEvent).toString()
                    val request = PaymentDataRequest.g(payload)

                    loadPaymentData(request).apply {
                        // return@apply skips only attaching the listener; the task has already
                        // been submitted.
                        addListener(com.appsflyer.internal.d_2(resultLauncher ?: return@apply))
                    }
                }

                else -> return false
            }

            // True means the event type was handled, not that the payment call succeeded. Outcomes
            // arrive later through the listener.
            true
        } catch (exception: JsonSyntaxException) {
            Logger.forest.errorWithException(exception, "GPAY - Failed to parse JSON")

            false
        }
    }

    /**
     * Returns the submitted task so the caller can attach its own listener.
     */
    fun loadPaymentData(request: PaymentDataRequest): Task {
        val call = RemoteCall.builder()
        call.execute = LoadPaymentDataCall(request)
        call.features = arrayOf(WalletFeatures.PAYMENT_DATA)
        call.autoResolveMissingFeatures = true
        call.methodKey = 23707
        return paymentsClient.submit(1, call.build())
    }

    internal fun emit(message: String) {
        Logger.forest.debugMessage("GPAY - Emitting event: $message")
        // Messages emitted before setCallback is called are dropped.
        listener?.invoke(message)
    }

    internal fun notifyAvailable(isAvailable: Boolean) {
        Logger.forest.debugMessage("GPAY - Set Google Pay available $isAvailable")

        val result = BroadcastEvent()
        result.add("result", Primitive(isAvailable))

        emit("window.Velnedex.PaymentsLobby.GooglePay.onReadyToPay($result);")
    }
}
