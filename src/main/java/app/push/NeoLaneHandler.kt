package app.push

import android.content.Context
import mobile.registration.DeviceRegistrar
import mobile.registration.RegisterThread
import mobile.registration.RegistrarHolder

/**
 * Registers the device's push token with Adobe Campaign (Neolane) on a thread of its own; the
 * outcome is only logged.
 */
class NeoLaneHandler {
    fun register(
        registrar: DeviceRegistrar,
        token: String,
        userKey: String,
        params: HashMap<String, String>,
        context: Context,
    ) {
        RegisterThread(RegistrarHolder(registrar), token, userKey, params, context, NeolaneTokenCallback()).start()
    }
}
