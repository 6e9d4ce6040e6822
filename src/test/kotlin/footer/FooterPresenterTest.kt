package footer

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.config.ConfigRepository
import app.footer.FooterConfig
import app.footer.FooterContentConfiguration
import app.footer.Section
import app.footer.Tile
import app.sdk.fake
import behavior.BehaviorTrackerHandler
import com.velnedex.ballybet.core.ui.webview.WebViewActivity
import com.velnedex.ballybet.features.utils.utils.UrlHelper
import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import com.velnedex.ballybet.library.trackingcontract.model.PaymentLobbyEventDetails
import com.velnedex.ballybet.library.trackingcontract.model.UnifiedMfeEventDetails
import com.velnedex.ballybet.routing.models.RouteAction
import com.velnedex.ballybet.ui.features.casino.footer.FooterBehaviorTracker
import com.velnedex.ballybet.ui.features.featurenavigator.FeatureNavigatorImpl
import app.environment.EnvironmentProvider
import contracts.RouterContract
import intents.IntentWrapperImpl
import java.lang.reflect.Proxy
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FooterPresenterTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }
    private val tracked = mutableListOf<Any?>()
    private val tracker = object : BehaviorTrackerHandler {
        override fun trackEvent(eventName: FireBaseEventProperty.EventName, eventDetails: EventDetails) {
            tracked += eventName
        }
        override fun trackPaymentLobbyEvent(eventName: String, eventDetails: PaymentLobbyEventDetails) = Unit
        override fun trackUnifiedMfeEvent(eventName: String, eventDetails: UnifiedMfeEventDetails) = Unit
    }

    private val environment = fake<EnvironmentProvider>("getCurrentCDNUrl" to "http://127.0.0.1/cdn/", "getDefaultUrl" to "http://127.0.0.1/")
    private val router = object : RouterContract {
        override fun start() = Unit
        override suspend fun navigate(path: String, routeAction: RouteAction) = Unit
        override suspend fun handleUrl(url: String, environmentUrl: URL, routeAction: RouteAction) = routeAction.defaultAction()
        override fun setNavigationCallback(action: () -> Unit) = Unit
    }
    private val navigator = FeatureNavigatorImpl(router, environment, fake(), fake(), IntentWrapperImpl(), fake(), fake(),
        owner.lifecycleScope, fake())

    private var synced: FooterContentConfiguration? = null
    private val presenter = FooterPresenter(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigRepository::class.java)) { _, m, _ ->
            check(m.name == "getConfiguration"); synced ?: throw UninitializedPropertyAccessException("configuration")
        } as ConfigRepository,
        FooterBehaviorTracker(tracker), environment, navigator, UrlHelper(activity))

    @Test
    fun theFooterComesFromTheSyncedContent_aLinkOpensInTheWebViewAndALogoClickIsTracked() {
        presenter.provideFooterData()
        assertNull(presenter.getFooterEntity())

        synced = FooterContentConfiguration(
            FooterConfig(listOf(
                Section("icons", listOf(Tile(image = "gamcare", imageUrl = "img/gamcare.png", url = "https://www.gamcare.example/"))),
                Section("links", listOf(Tile(text = "terms", title = "terms", url = "termsLink"))),
                Section("other", listOf(Tile(text = "unused"))),
            )),
            linksDict = mapOf("termsLink" to "/terms-and-conditions"),
            localizableDict = mapOf("terms" to "Terms", "footerTitle" to "Play responsibly", "footerMainText" to "21+ only"),
        )
        presenter.provideFooterData()
        val footer = presenter.getFooterEntity()!!
        assertEquals("Play responsibly", footer.title)
        assertEquals("21+ only", footer.footerMainText)
        assertEquals(listOf("http://127.0.0.1/cdn/img/gamcare.png"), footer.iconList.map { it.cdnImageUrl })
        assertEquals(listOf(Tile(url = "/terms-and-conditions", text = "Terms", title = "Terms")), footer.linkList)

        presenter.onFooterLinkClicked(activity, footer.linkList.single().toDisplayModel())
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("http://127.0.0.1/terms-and-conditions", page.getStringExtra("WEBVIEW_EVENT"))

        presenter.onIconItemClicked(activity, footer.iconList.single())
        assertEquals("https://www.gamcare.example/", shadowOf(activity).nextStartedActivity.getStringExtra("WEBVIEW_EVENT"))
        assertEquals(listOf<Any?>(FireBaseEventProperty.EventName.FOOTER_LOGO), tracked)
    }

    @Test
    fun aLogoNamedWithoutAFolderIsOnTheCdn() {
        synced = FooterContentConfiguration(
            FooterConfig(listOf(Section("icons", listOf(Tile(image = "gamcare", imageUrl = "gamcare.png"))))), null, null,
        )
        presenter.provideFooterData()
        assertEquals(listOf("http://127.0.0.1/cdn/gamcare.png"), presenter.getFooterEntity()!!.iconList.map { it.cdnImageUrl })
    }
}
