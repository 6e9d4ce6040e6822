package com.velnedex.ballybet.features.ballyrewardhub.rewards.presentation.view

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import navigation.FeatureNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import rewardeffect.RewardButtonEffect

@RunWith(RobolectricTestRunner::class)
class ObserveBallyRewardEffectTest {
    private class Navigator : FeatureNavigator {
        val routes = mutableListOf<NavigationRoute>()
        override fun handleSoldaVanMenuRouteNavigation(route: String) = throw UnsupportedOperationException()
        override fun navigateToFeature(context: Context, type: NavigationRoute) { routes += type }
        override fun navigateToWebView(context: Context, link: String, showCloseHeader: Boolean) = throw UnsupportedOperationException()
    }

    private fun settle() = repeat(10) {
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }

    /** The routes the button's effects lead to for a user who has or has not opted in. */
    private fun routesFor(optedIn: Boolean): List<NavigationRoute> {
        val effects = MutableSharedFlow<RewardButtonEffect>(extraBufferCapacity = 2)
        val navigator = Navigator()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ObserveBallyRewardEffect(effects, navigator, optedIn) }
        settle()
        effects.tryEmit(RewardButtonEffect.PrimaryAction)
        settle()
        effects.tryEmit(RewardButtonEffect.SecondaryAction)
        settle()
        return navigator.routes
    }

    @Test
    fun theBalanceOpensBallyBucksForOptedInUsersAndTheOptInOtherwise() {
        assertEquals(listOf(NavigationRoute.BallyBucksRoute, NavigationRoute.BallyRewardOptOutRoute), routesFor(optedIn = true))
        assertEquals(listOf(NavigationRoute.BallyRewardOptInRoute, NavigationRoute.BallyRewardOptOutRoute), routesFor(optedIn = false))
    }
}
