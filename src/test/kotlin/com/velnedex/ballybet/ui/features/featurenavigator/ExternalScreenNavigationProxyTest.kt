package com.velnedex.ballybet.ui.features.featurenavigator

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.common.model.RemoteFeatureConfigurationProvider
import casino.CompletedDestination
import casino.Destination
import casino.EmptyDestination
import casino.OverlayDestination
import casino.Web
import com.velnedex.ballybet.casino.contracts.navigation.CasinoTabType
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.ui.features.featurenavigator.item.CasinoNavigationItem
import externalscreen.NavigationIgnored
import externalscreen.NavigationSucceeded
import kotlinx.coroutines.runBlocking
import navhandler.NavigationListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screens.ExternalScreenDestination
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ExternalScreenNavigationProxyTest {

    private var vault = false
    private val features = Proxy.newProxyInstance(
        RemoteFeatureConfigurationProvider::class.java.classLoader,
        arrayOf(RemoteFeatureConfigurationProvider::class.java),
    ) { _, m, _ -> if (m.name == "isVault") vault else false } as RemoteFeatureConfigurationProvider

    private val selected = mutableListOf<Int>()
    private val opened = mutableListOf<OverlayDestination>()
    private var outcome: Destination = CompletedDestination.INSTANCE

    /** The bottom bar: like the casino's, it selects any item but NO_ID. */
    private val bottomBar = object : NavigationListener {
        override fun selectItem(itemId: Int): Boolean { selected += itemId; return itemId != -1 }
        override fun switchVertical(vertical: VerticalType, url: String) = Unit
        override fun handleGeoAction(context: Context, action: OverlayDestination): Destination { opened += action; return outcome }
    }

    private val proxy = ExternalScreenNavigationProxy(features)

    @Test
    fun promotionsOpenTheVaultTabWhileTheVaultIsOn_aTabTheBarLacksIsNotSelected() {
        proxy.delegate = bottomBar
        proxy.selectTab(CasinoTabType.PROMOTIONS)
        vault = true
        proxy.selectTab(CasinoTabType.PROMOTIONS)
        val live = proxy.selectTab(CasinoTabType.LIVE_GAMES)

        assertEquals(listOf(CasinoNavigationItem.PROMOTIONS.menuItemId, CasinoNavigationItem.VAULT.menuItemId, -1), selected)
        assertFalse(live)
    }

    @Test
    fun aScreenSucceedsOnlyWhenTheBarCompletesIt() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val page = ExternalScreenDestination.Web("https://example.test/help", true)
        assertEquals(NavigationIgnored, proxy.navigateExternal(context, page))

        proxy.delegate = bottomBar
        assertEquals(NavigationSucceeded, proxy.navigateExternal(context, page))
        outcome = EmptyDestination()
        assertEquals(NavigationIgnored, proxy.navigateExternal(context, page))
        assertEquals(listOf(Web("https://example.test/help", true), Web("https://example.test/help", true)), opened)
    }
}
