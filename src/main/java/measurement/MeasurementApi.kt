/*
 * Wraps the platform ad-services MeasurementManager callback API in suspend functions, with
 * ManagerMeasurementApi built from a Context as the implementation. Each method that reaches the
 * manager suspends in suspendCancellableCoroutine and passes a continuation adapted by
 * asOutcomeReceiver. The coroutine then resumes with the reported result or throws the reported
 * error.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementApi {

    abstract suspend fun registerSource(
        attributionSrc: Uri,
        inputEvent: InputEvent?
    )

    abstract suspend fun registerWebSource(
        webSourceRequest: WebSourceRegistration
    )

    abstract suspend fun registerTrigger(trigger: Uri)

    abstract suspend fun getMeasurementStatus(): Int

    abstract suspend fun registerWebSourceRequest(
        request: WebSourceRequest
    )

    abstract suspend fun registerWebTriggerRequest(
        request: WebTriggerRequest
    )

    /**
     * Lint's NewApi check is suppressed and nothing here checks the SDK level, so callers must
     * create this only where the measurement service exists.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class ManagerMeasurementApi(context: Context) : MeasurementApi() {

        // getSystemService returns null where the service is absent, and assigning that null to
        // this non-null property makes construction throw.
        private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

        override suspend fun registerSource(attributionSrc: Uri, inputEvent: InputEvent?) {
            // The coroutine stays suspended until the manager reports through the adapted
            // receiver. No cancellation handler is set, so cancelling the coroutine only stops the
            // wait and does not withdraw the request already given to the manager.
            suspendCancellableCoroutine { continuation ->
                manager.registerSource(
                    attributionSrc,
                    inputEvent,
                    MeasurementOutcomeReceiver(),
                    continuation.asOutcomeReceiver()
                )
            }
        }

        override suspend fun registerWebSource(webSourceRequest: WebSourceRegistration) {
            suspendCancellableCoroutine<Unit> {
                UnsupportedWebSourceRegistrar.create()
                // Never reaches the manager; always fails with a NullPointerException.
                throw NullPointerException()
            }
        }

        override suspend fun registerTrigger(trigger: Uri) {
            // Uses the same suspend-and-resume pattern as registerSource, but sends no input
            // event.
            suspendCancellableCoroutine { continuation ->
                manager.registerTrigger(
                    trigger,
                    MeasurementOutcomeReceiver(),
                    continuation.asOutcomeReceiver()
                )
            }
        }

        // Resumes with the Int status that the manager reports; compare it with
        // MeasurementManager's status constants.
        override suspend fun getMeasurementStatus(): Int {
            return suspendCancellableCoroutine { continuation ->
                manager.getMeasurementApiStatus(
                    MeasurementOutcomeReceiver(),
                    continuation.asOutcomeReceiver()
                )
            }
        }

        override suspend fun registerWebSourceRequest(request: WebSourceRequest) {
            suspendCancellableCoroutine<Unit> {
                UnsupportedWebSourceRequestHandler.create()
                // Never reaches the manager; always fails with a NullPointerException.
                throw NullPointerException()
            }
        }

        override suspend fun registerWebTriggerRequest(request: WebTriggerRequest) {
            suspendCancellableCoroutine<Unit> {
                UnsupportedWebTriggerRequestHandler.create()
                // Never reaches the manager; always fails with a NullPointerException.
                throw NullPointerException()
            }
        }
    }
}
