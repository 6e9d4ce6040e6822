package app.nav

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.environment.EnvironmentProvider
import app.flags.AppConfigurationImpl
import com.velnedex.ballybet.features.utils.utils.UrlHelper
import com.velnedex.ballybet.shared.contracts.main.logoprovider.ProductLogoColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.VerticalTypeSource
import sdk.Sdk
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class LogoUrlProviderTest {

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val environment = fake<EnvironmentProvider> {
        when (it) {
            "remoteConfigBaseUrl" -> "http://127.0.0.1:8080/"
            "stateAgnosticConfigPath" -> "1.2gb/"
            else -> "ballybet"
        }
    }
    private val provider = LogoUrlProvider(environment, UrlHelper(context), AppConfigurationImpl(fake<VerticalTypeSource>(), context, Sdk(emptyList())))

    @Test
    fun logosLieInTheEnvironmentsConfigFolder_whiteOnlyForWhite_theDefaultByTheBrandsColour() {
        assertEquals("http://127.0.0.1:8080/1.2gb/logo_white", provider.buildLogoUrl(ProductLogoColor.WHITE))
        assertEquals("http://127.0.0.1:8080/1.2gb/logo_black", provider.buildLogoUrl(ProductLogoColor.RED))
        assertEquals("http://127.0.0.1:8080/1.2gb/logo_black", provider.buildDefaultLogoUrl())
    }
}
