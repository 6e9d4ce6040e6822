package reward.webview

import app.storage.MemoryStorage
import com.velnedex.ballybet.features.ballyrewardhub.webview.model.RewardMicroAppConfig
import com.velnedex.ballybet.features.configuration.model.Environment
import com.velnedex.ballybet.shared.contracts.account.MemberStorageEnvelope
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.LoginStorage

@RunWith(RobolectricTestRunner::class)
class RewardMicroAppConfigProviderTest {
    private fun loginStorage(envelope: MemberStorageEnvelope?) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginStorage::class.java)) { _, method, _ ->
            if (method.name == "getMemberData") envelope else throw UnsupportedOperationException(method.name)
        } as LoginStorage

    private fun envelope(memberId: Int?, token: String?) = MemberStorageEnvelope(
        memberId, null, token, null, null, null, null, null, null, null, true, false, null, null, null, null, null, null
    )

    @Test
    fun aStoredMemberAndEnvironmentFillTheConfig() {
        val environment = Environment("prod", "site", "https://rewards.example", "", "", 0, "https://pay.example", "", Locale.US)
        val provider = RewardMicroAppConfigProvider(MemoryStorage("environment" to environment), loginStorage(envelope(42, "tok")))
        assertEquals(
            RewardMicroAppConfig(true, "tok", 42, "site", "https://rewards.example", "https://pay.example"),
            provider.provideConfig()
        )
    }

    @Test
    fun noMemberAndNoEnvironmentGiveALoggedOutConfigWithEmptyUrls() {
        val provider = RewardMicroAppConfigProvider(MemoryStorage(), loginStorage(null))
        assertEquals(RewardMicroAppConfig(false, "", 0, "", "", ""), provider.provideConfig())
        val noToken = RewardMicroAppConfigProvider(MemoryStorage(), loginStorage(envelope(null, null)))
        assertEquals(RewardMicroAppConfig(true, "", 0, "", "", ""), noToken.provideConfig())
    }
}
