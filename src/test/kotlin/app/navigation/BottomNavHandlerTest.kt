package app.navigation

import android.view.ContextThemeWrapper
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.test.core.app.ApplicationProvider
import app.geofencing.GeoFencingCallback
import behavior.BehaviorTrackerHandler
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velnedex.ballybet.ui.features.main.view.common.NavHeaderView
import navigation.FeatureNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.Sdk
import sportsbadge.SportsBadgeUseCase

@RunWith(RobolectricTestRunner::class)
class BottomNavHandlerTest {

    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light,
    )
    private val header = NavHeaderView(context)
    private val handler = BottomNavHandler(
        NavController(context),
        BottomNavigationView(context),
        header,
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureNavigator::class.java)) { _, _, _ -> null } as FeatureNavigator,
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BehaviorTrackerHandler::class.java)) { _, _, _ -> null } as BehaviorTrackerHandler,
        Sdk(emptyList()),
        object : GeoFencingCallback {
            override fun clearVerification(verified: Boolean) = true
        },
        object : SportsBadgeUseCase {
            override fun getBadgeText(): String? = null
            override fun getBadgeBackgroundColor(): String? = null
            override fun getBadgeTextColor(): String? = null
        },
    )

    @Test
    fun titleFillsLabelPlaceholderFromArgumentsAndClearsOnTabStart() {
        val destination = NavDestination("fragment").apply { label = "{categoryName}" }

        handler.updateTitle(false, destination, android.os.Bundle().apply { putString("categoryName", "Slots") })
        assertEquals("Slots", header.title)

        handler.updateTitle(true, destination, null)
        assertNull(header.title)
    }
}
