/*
 * Builds a fresh LocalMfeConfig on each create call from four inputs: the stored environment, the
 * logged-in member's data, the micro-app consent flag and the current request headers. If no
 * environment is stored, the base URL and site name are empty. If no member data is stored, the
 * member id is 0 and the gaming token is empty.
 */
package app.config6

import headers.HeadersProvider
import storage.LoginStorage
import app.storage.KeyValueStorage
import app.bridge.LocalMfeConfig
import com.velnedex.ballybet.features.configuration.model.Environment
import com.velnedex.ballybet.shared.contracts.account.MemberStorageEnvelope
import mfe.LocalMfeConfigProvider
import storage.StorageProvider
import com.google.gson.Gson

class RequestInfoProvider(
    private val storage: KeyValueStorage,
    private val sharedStorageProvider: StorageProvider,
    private val loginStorage: LoginStorage,
    private val headersProvider: HeadersProvider,
) : LocalMfeConfigProvider {


    override fun create(): LocalMfeConfig {
        // An absent value passes as null, but a stored value of another type throws
        // ClassCastException.
        val environment = storage.get("environment") as Environment?
        val loginDetails: MemberStorageEnvelope? = loginStorage.getMemberData()

        return LocalMfeConfig(
            baseUrl = environment?.baseUrl.orEmpty(),
            memberId = loginDetails?.memberId ?: 0,
            gamingToken = loginDetails?.thirdPartyGamingToken ?: "",
            siteName = environment?.websiteName.orEmpty(),
            cookieConsent = sharedStorageProvider.getMicroAppConsent(),
            // The headers travel as one JSON object string.
            headersString = Gson().toJson(headersProvider.getHeaders())
        )
    }
}
