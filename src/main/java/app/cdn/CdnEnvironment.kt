package app.cdn

import app.firebase.FirebaseCdnUrlProvider
import com.velnedex.ballybet.features.configuration.model.Environment
import java.util.Locale

/**
 * Holds a fixed Environment whose fields are blank, and the provider of the remote CDN URLs.
 */
class CdnEnvironment(val firebaseCdnUrlProvider: FirebaseCdnUrlProvider) {
    val environment = Environment(
        name = "",
        websiteName = "",
        baseUrl = "",
        chatUrl = "",
        cdnUrl = "",
        chatPort = 0,
        paymentsUrl = "",
        helpUrl = "",
        locale = Locale.getDefault(),
    )
}
