/*
 * Reports Google Pay as available only when the readiness task returns true and the "google_pay"
 * feature set enables the Google Pay flag, then passes the answer to notifyAvailable.
 */
package googlepay

import app.features.isFeatureEnabled
import com.ballys.googlepay.config.GooglePayFeatures
import com.google.android.gms.common.api.ApiException
import logging.Logger
import com.google.android.gms.tasks.Task as BaseTask
import com.google.android.gms.tasks.OnCompleteListener as CompletionListener

internal class ReadyToPayCallback(
    private val owner: GooglePayBridge
) : CompletionListener<Boolean> {
    override fun onComplete(completedTask: BaseTask<Boolean>) {
        var result: Boolean
        try {
            // getResult rethrows a failed task's ApiException, which is logged and counted as
            // unavailable; a null result compares unequal to true.
            result = if (completedTask.getResult(ApiException::class.java) == true) {
                val gameConfig = owner.sdk.getFeatureSet("google_pay")
                gameConfig.isFeatureEnabled(GooglePayFeatures.GOOGLE_PAY)
            } else {
                false
            }
        } catch (exception: ApiException) {
            Logger.forest.warnPaymentCheck(exception)
            result = false
        }
        owner.notifyAvailable(result)
    }
}
