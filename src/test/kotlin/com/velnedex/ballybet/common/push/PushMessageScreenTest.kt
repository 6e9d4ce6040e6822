package com.velnedex.ballybet.common.push

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationArgument.GameInformation
import com.velnedex.ballybet.ui.common.deeplink.DeepLinkActivity
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.StartedApp

/**
 * A push message with a link, as Firebase hands it to the app's push service: the service posts its notification, and
 * tapping it opens the deep link activity, which restarts the app at the game the link names.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushMessageScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun aMessagesNotificationOpensTheGameItLinksTo() {
        val started = StartedApp(backend)
        val service = Robolectric.buildService(BallybetPushMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("_mId", "42")
            putString("_dId", "device-1")
            putString("title", "Rainbow Riches")
            putString("_msg", "Your free spins are waiting")
            putString("path", "https://www.brand.example/game/rainbow-riches")
        }))

        val notification = shadowOf(started.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your free spins are waiting", notification.extras.getString(Notification.EXTRA_TEXT))
        val tapped = shadowOf(notification.contentIntent).savedIntent
        assertEquals(DeepLinkActivity::class.java.name, tapped.component!!.className)
        val casino = started.launch(tapped) { "PLAY NOW" in started.screenTexts(it) } as CasinoActivity

        val shown = casino.navController.currentBackStackEntry!!
        assertEquals(R.id.casino_game_info_fragment, shown.destination.id)
        assertEquals(GameInformation("rainbow-riches"), shown.arguments?.getParcelable<GameInformation>("game_name_key"))
    }
}
