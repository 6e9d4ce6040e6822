package app.push

import com.neolane.android.v1.NeolaneException
import java.io.IOException
import logging.Logger
import mobile.registration.RegistrarHolder

/**
 * Reports the outcome of an Adobe Campaign registration or tracking call to the log.
 */
open class NeolaneTokenCallback : RegistrarHolder.RegistrationCallback {
    override fun onSuccess() {
        Logger.d("Adobe Campaign call succeeded")
    }

    override fun onError(e: NeolaneException) {
        Logger.e("Adobe Campaign call failed with code ${e.a}: ${e.b}")
    }

    override fun onIoError(e: IOException) {
        Logger.e(e)
    }
}
