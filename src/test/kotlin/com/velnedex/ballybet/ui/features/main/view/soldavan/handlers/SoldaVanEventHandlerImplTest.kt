package com.velnedex.ballybet.ui.features.main.view.soldavan.handlers

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.environment.EnvironmentProvider
import com.velnedex.ballybet.features.configuration.model.Environment
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.ballybet.ui.features.main.view.soldavan.models.SoldaVanEventType
import java.lang.reflect.Proxy
import java.util.Locale
import logout.LogoutActionsHelper2
import logout.LogoutUseCase
import navigation.FeatureNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SoldaVanEventHandlerImplTest {

    private val opened = mutableListOf<Pair<String, Boolean>>()
    private val routes = mutableListOf<NavigationRoute>()

    private val environment = Environment(
        "standin", "site", "https://api.example", "chat.example", "https://cdn.example", 5222,
        "https://pay.example/", "https://help.example/hc", Locale.UK,
    )

    private val handler = SoldaVanEventHandlerImpl(
        object : FeatureNavigator {
            override fun handleSoldaVanMenuRouteNavigation(route: String) = Unit
            override fun navigateToFeature(context: Context, type: NavigationRoute) { routes += type }
            override fun navigateToWebView(context: Context, link: String, showCloseHeader: Boolean) {
                opened += link to showCloseHeader
            }
        },
        object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) },
        LogoutUseCase(object : LogoutActionsHelper2 { override suspend fun logout() = true }),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EnvironmentProvider::class.java)) { _, method, _ ->
            if (method.name == "getActiveEnvironment") environment else throw UnsupportedOperationException(method.name)
        } as EnvironmentProvider,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(behavior.BehaviorTrackerHandler::class.java)) { _, _, _ -> null }
            as behavior.BehaviorTrackerHandler,
    )

    @Test
    fun `the menu's web shortcuts open their pages, help and the deposit guide the environment's help centre`() {
        val context = RuntimeEnvironment.getApplication()
        handler.handleEvent(context, SoldaVanEventType.WITHDRAW, true, null)
        handler.handleEvent(context, SoldaVanEventType.HELP, false, null)
        handler.handleEvent(context, SoldaVanEventType.DFG, true, null)
        handler.handleEvent(context, SoldaVanEventType.ADD_BALANCE, true, null)
        handler.handleEvent(context, SoldaVanEventType.PAY_VIA_BANK_TRANSFER, false, null)
        assertEquals(
            listOf(
                "withdrawInLobby" to true,
                "https://help.example/hc" to false,
                "https://help.example/hc" to true,
                "https://pay.example/" to true,
                "responsible-gaming" to false,
            ),
            opened,
        )
        assertEquals(listOf<NavigationRoute>(), routes)
    }
}
