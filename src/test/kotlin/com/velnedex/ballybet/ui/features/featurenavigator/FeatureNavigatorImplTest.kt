package com.velnedex.ballybet.ui.features.featurenavigator

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.common.model.RemoteFeatureConfigurationProvider
import app.environment.EnvironmentProvider
import app.navigation3.QuickDepositRouteResolver
import behavior.BehaviorTrackerHandler
import com.velnedex.ballybet.core.ui.webview.WebViewActivity
import com.velnedex.ballybet.features.account.presentation.view.LoginActivity
import com.velnedex.ballybet.features.geolocation.presentation.view.StateSelectorActivity
import com.velnedex.ballybet.features.registration.presentation.view.RegistrationActivity
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import com.velnedex.ballybet.routing.models.RouteAction
import com.velnedex.ballybet.routing.models.RouteRequirement
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.ballybet.shared.models.navigation.StateSelectorParentScreen
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import contracts.RouterContract
import cookies.CookieManager2
import deposit.QuickDepositDataSource
import events.EventHandler
import intents.IntentWrapperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class FeatureNavigatorImplTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    private val app: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /** Login always passes; any other path fails with [blocked] when one is set. */
    private var blocked: RouteRequirement? = null
    private var afterNavigation: (() -> Unit)? = null
    private val router = object : RouterContract {
        override fun start() = Unit
        override suspend fun navigate(path: String, routeAction: RouteAction) {
            val requirement = blocked.takeIf { path != NavigationRoute.LoginRoute.LOGIN_PATH }
            if (requirement == null) routeAction.success() else routeAction.failure(requirement)
        }
        override suspend fun handleUrl(url: String, environmentUrl: URL, routeAction: RouteAction) = routeAction.defaultAction()
        override fun setNavigationCallback(action: () -> Unit) { afterNavigation = action }
    }

    private var cookiesCleared = 0
    private val tracked = mutableListOf<Any?>()
    private val navigator = FeatureNavigatorImpl(
        router = router,
        environmentProvider = fake<EnvironmentProvider> { _, _ -> "http://127.0.0.1/" },
        cookiesManager = fake<CookieManager2> { name, _ -> if (name == "clearCookies") cookiesCleared++; Unit },
        eventHandler = fake<EventHandler>(),
        intentWrapper = IntentWrapperImpl(),
        behaviorTrackerHandler = fake<BehaviorTrackerHandler> { _, a -> tracked += a?.get(0); Unit },
        quickDepositNavigationMapper = QuickDepositRouteResolver(fake<QuickDepositDataSource> { _, _ -> "OXA" }),
        lifecycleScope = owner.lifecycleScope,
        remoteFeatureConfigurationProvider = fake<RemoteFeatureConfigurationProvider> { name, _ -> name == "isNativeRegistration" },
    )

    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun plainFeaturesOpenTheirActivityWithTheirExtras() {
        navigator.navigateToFeature(app, NavigationRoute.CasinoRoute)
        assertEquals(CasinoActivity::class.java.name, next()!!.component!!.className)

        navigator.navigateToFeature(app, NavigationRoute.StateSelectionRoute(StateSelectorParentScreen.SIDE_MENU))
        val state = next()!!
        assertEquals(StateSelectorActivity::class.java.name, state.component!!.className)
        assertEquals("SIDE_MENU", state.getStringExtra("state_selector_key"))
    }

    @Test
    fun registrationOpensTheNativeScreenWhenAllowedAndTracksStepOne() {
        navigator.navigateToFeature(app, NavigationRoute.RegistrationRoute)
        assertEquals(RegistrationActivity::class.java.name, next()!!.component!!.className)
        assertEquals(listOf<Any?>(FireBaseEventProperty.EventName.VIEW_REGISTRATION_STEP_1), tracked)
    }

    @Test
    fun depositOpensTheQuickDepositPage_aLoggedOutMemberLogsInFirstThenGetsThePaymentsLobby() {
        navigator.navigateToFeature(app, NavigationRoute.DepositRoute)
        val deposit = next()!!
        assertEquals(WebViewActivity::class.java.name, deposit.component!!.className)
        assertEquals("oxa", deposit.getStringExtra("WEBVIEW_EVENT"))

        blocked = RouteRequirement.LOGGED_IN
        navigator.navigateToFeature(app, NavigationRoute.DepositRoute)
        assertEquals(LoginActivity::class.java.name, next()!!.component!!.className)
        assertEquals(1, cookiesCleared)
        assertNull(next())
        afterNavigation!!()
        assertEquals("paymentsLobby", next()!!.getStringExtra("WEBVIEW_EVENT"))
    }
}
