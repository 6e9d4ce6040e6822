package app.xmpp.popup

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.common.model.AppConfigurationProvider
import app.config.XmppConfigProvider
import app.environment.EnvironmentProvider
import com.velnedex.ballybet.R
import com.velnedex.ballybet.core.managers.configuration.models.XmppMessagesConfiguration
import com.velnedex.ballybet.core.ui.xmpp.output.PopupType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class GeoFailedPopupFactoryTest {
    private val resources = ApplicationProvider.getApplicationContext<Context>().resources

    private inline fun <reified T> answering(name: String, value: String): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == name) value else throw AssertionError(method.name)
        } as T

    private fun build(config: XmppMessagesConfiguration) = GeoFailedPopupFactory(
        resources,
        XmppConfigProvider { config },
        answering<AppConfigurationProvider>("getAppLabel", "Bet App"),
        answering<EnvironmentProvider>("getState", "NJ")
    ).buildGeoFailedPopup(null)

    @Test
    fun theBundledBodyIsFilledWithAppAndStateAndAConfiguredOneIsUsedAsItIs() {
        val bundled = build(XmppMessagesConfiguration())
        assertEquals(PopupType.GeoFailed, bundled.popupType)
        assertEquals(resources.getString(R.string.outside_geo_boundary_popup_title), bundled.title)
        assertEquals(resources.getString(R.string.outside_geo_boundary_popup_body, "Bet App", "NJ"), bundled.message)
        assertNull(bundled.data)

        assertEquals("Remote %1\$s", build(XmppMessagesConfiguration(outsideBoundaryPopupBody = "Remote %1\$s")).message)
    }
}
