package app.cdn

import app.firebase.FirebaseCdnUrlProvider
import com.velnedex.ballybet.features.configuration.model.Environment
import java.util.Locale

/**
 * Holds a fixed Environment whose fields are blank or placeholder values; firebaseCdnUrlProvider
 * is kept but never read by this class.
 */
class CdnEnvironment(val firebaseCdnUrlProvider: FirebaseCdnUrlProvider) {
    val environment = Environment(
        apiHost = "",
        brandId = "",
        channel = ", ",
        websiteName = "",
        websiteUrl = "",
        identificationType = 0,
        viewCode = "",
        deeplinkBaseUrl = "",
        locale = Locale.getDefault(),
        versionBuild = "",
        whitelabel = null,
        firebaseGlobalUrl = ""
    )
}
