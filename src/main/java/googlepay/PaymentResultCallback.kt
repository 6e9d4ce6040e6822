/*
 * Turns the payment sheet outcome into a JavaScript call string sent through the bridge's emit,
 * with payment JSON on status 0 and a status object otherwise.
 */
package googlepay

import androidx.activity.result.ActivityResultCallback as ResultCallback
import com.google.android.gms.wallet.PaymentData
import com.google.gson.JsonObject as BroadcastEvent
import com.google.gson.JsonPrimitive as Primitive
import logging.Logger
import com.google.android.gms.wallet.contract.ApiTaskResult

internal class PaymentResultCallback(
    private val owner: GooglePayBridge
) : ResultCallback<ApiTaskResult<PaymentData>> {
    override fun onActivityResult(result: ApiTaskResult<PaymentData>) {
        val statusCode = result.status.statusCode

        if (statusCode == 0) {
            // A null result emits nothing, and a null toJson falls back to an empty object.
            val paymentData = result.result as PaymentData?

            paymentData?.let {
                val rawPayload = paymentData.toJson()

                Logger.forest.debugMessage("GPAY - Google Pay result:", rawPayload)
                owner.emit("window.Velnedex.PaymentsLobby.GooglePay.onPaymentDataLoaded(" + (rawPayload
                    ?: "{}") + ");")
            }
        } else {
            Logger.forest.debugMessage("GPAY - Google Pay result error")

            // Codes 8, 1 and 16 get fixed texts; any other, say 7, becomes "Unknown error code:
            // 7".
            val statusMessage = when (statusCode) {
                8 -> "Internal error"
                1 -> "API returned an error"
                16 -> "User canceled the payment"
                else -> "Unknown error code: $statusCode"
            }

            val response = BroadcastEvent()
            response.add("statusCode", Primitive(statusCode))
            response.add("statusMessage", Primitive(statusMessage))

            // For code 16 the argument is {"statusCode":16,"statusMessage":"User canceled the
            // payment"}.
            owner.emit("window.Velnedex.PaymentsLobby.GooglePay.onPaymentDataLoaded($response);")
        }
    }
}
