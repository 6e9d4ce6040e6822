package com.velnedex.ballybet.casino.shared.presentation.navigation.connector

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.navigation5.RouteResolver
import app.sdk.testSdk
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screens.ScreenNavigationApi

/** The app's navigation requests reach the casino's navigator through the screen navigation API the DI gives it. */
@RunWith(RobolectricTestRunner::class)
class CasinoNavigationConnectorTest {
    @Test
    fun theAppsDestinationAndPendingNavigationReachTheCasino() = runBlocking {
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        val connector = CasinoNavigationConnector(owner, RouteResolver(testSdk()))
        val screens: ScreenNavigationApi = connector
        val destination = async(start = CoroutineStart.UNDISPATCHED) { screens.appNavigationEvents().first() }
        val pending = async(start = CoroutineStart.UNDISPATCHED) { screens.pendingInvocations().first() }

        connector.navigateToDestination("promotions")
        connector.invokePendingNavigation()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("promotions", destination.await())
        assertEquals(Unit, pending.await())
    }
}
