package reward.webview

import app.storage.KeyValueStorage
import com.velnedex.ballybet.features.ballyrewardhub.webview.model.RewardMicroAppConfig
import com.velnedex.ballybet.features.configuration.model.Environment
import storage.LoginStorage

/**
 * Provides reward micro-app config (baseUrl, paymentsUrl, siteName) from the app environment
 * and whether the user is logged in (derived from [LoginStorage.getMemberData] presence).
 */
internal class RewardMicroAppConfigProvider(private val storage: KeyValueStorage, private val loginStorage: LoginStorage) :
    MicroAppConfigProvider {

    /**
     * With no stored environment, the URLs and site name fall back to empty strings. With no
     * envelope, memberId is 0, the token is empty and isLoggedIn is false.
     */
    override fun provideConfig(): RewardMicroAppConfig {
        val environment = storage.get<Environment>("environment")
        // Login state is taken only from whether an envelope exists; the token is not checked.
        val envelope = this.loginStorage.getMemberData()
        return RewardMicroAppConfig(
            memberId = envelope?.memberId ?: 0,
            baseUrl = environment?.baseUrl ?: "",
            paymentsUrl = environment?.paymentsUrl ?: "",
            siteName = environment?.websiteName ?: "",
            isLoggedIn = envelope != null,
            gamingToken = envelope?.thirdPartyGamingToken ?: "",
        )
    }
}
