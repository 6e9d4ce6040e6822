/*
 * Bridges JSON string messages to the Google Pay payments client and sends outcomes back as
 * JavaScript call strings through one listener. handleMessage picks the event. A readiness check
 * completes into ReadyToPayCallback, which reports through notifyAvailable. A payment-data load
 * hands its finished task to the launcher that register created, and that launcher's result
 * reaches PaymentResultCallback. Both callbacks reply by way of emit, so setCallback must run
 * before replies count, and register must run before a load request.
 */
package googlepay

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import androidx.activity.ComponentActivity as CompatActivity
import java.io.StringReader
import com.google.gson.JsonObject as BroadcastEvent
import com.google.gson.JsonPrimitive as Primitive
import logging.Logger
import com.google.android.gms.wallet.contract.TaskResultContracts.GetPaymentDataResult as PaymentDataContract
import sdk.Sdk
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentsClient as PaymentsApiClient

class GooglePayBridge(
    private val paymentsClient: PaymentsApiClient,
    val sdk: Sdk
) : GooglePayHandler {
    /**
     * Null until register runs; a load request that arrives first still starts the load but never
     * launches its result.
     */
    private var resultLauncher: ActivityResultLauncher<Task<PaymentData>>? = null
    private var listener: ((String) -> Unit)? = null

    override fun register(activity: Activity) {
        Logger.forest.debugMessage("GPAY - Register for result")

        // The cast throws ClassCastException for an Activity that is not a ComponentActivity;
        // AndroidX requires this registration before the activity reaches STARTED.
        resultLauncher = (activity as CompatActivity).registerForActivityResult(PaymentDataContract(),
                PaymentResultCallback(this))
    }

    override fun setCallback(callback: (String) -> Unit) {
        listener = callback
    }

    override fun handleMessage(message: String): Boolean {
        Logger.forest.debugMessage("GPAY - Message received - $message")

        return try {
            // The message must be JSON with an "event" string and, for the handled events, an
            // object payload; anything else is not handled.
            val event = JsonParser.parseReader(StringReader(message)).takeIf { it.isJsonObject }?.asJsonObject
                ?: return false
            // A missing or non-primitive "event" ends handling with false; a number or boolean
            // primitive is read as its string form.
            val type = event.get("event")?.takeIf { it.isJsonPrimitive }?.asString ?: return false

            when (type) {
                "GOOGLEPAY_VERIFY_READY_TO_PAY" -> {
                    val payload = (event.get("payload") as? BroadcastEvent ?: return false).toString()

                    val request = IsReadyToPayRequest.fromJson(payload)

                    paymentsClient.isReadyToPay(request).apply {
                        addOnCompleteListener(ReadyToPayCallback(this@GooglePayBridge))
                    }
                }

                "GOOGLEPAY_LOAD_PAYMENT_DATA" -> {
                    val payload = (event.get("payload") as? BroadcastEvent ?: return false).toString()
                    val request = PaymentDataRequest.fromJson(payload)

                    loadPaymentData(request).apply {
                        val launcher = resultLauncher ?: return@apply
                        // The launcher, captured once, is launched with the finished task whether
                        // it succeeded or failed; PaymentResultCallback then reads its status.
                        addOnCompleteListener { launcher.launch(it) }
                    }
                }

                else -> return false
            }

            true
        } catch (exception: JsonSyntaxException) {
            Logger.forest.errorWithException(exception, "GPAY - Failed to parse JSON")

            false
        }
    }

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> {
        return paymentsClient.loadPaymentData(request)
    }

    internal fun emit(message: String) {
        Logger.forest.debugMessage("GPAY - Emitting event: $message")
        // With no listener set, the message is only logged and goes nowhere.
        listener?.invoke(message)
    }

    internal fun notifyAvailable(isAvailable: Boolean) {
        Logger.forest.debugMessage("GPAY - Set Google Pay available $isAvailable")

        val result = BroadcastEvent()
        result.add("result", Primitive(isAvailable))

        // For true, the emitted text is the onReadyToPay call with {"result":true} as its
        // argument.
        emit("window.Velnedex.PaymentsLobby.GooglePay.onReadyToPay($result);")
    }
}
