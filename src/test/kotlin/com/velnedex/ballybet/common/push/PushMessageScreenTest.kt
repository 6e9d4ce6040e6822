package com.velnedex.ballybet.common.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationArgument.GameInformation
import com.velnedex.ballybet.ui.common.deeplink.DeepLinkActivity
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.StartedApp

/**
 * A push message with a link, while the casino lobby shows: Play services hands it to the manifest's receiver, which
 * starts the app's push service; the service posts its notification, and tapping it opens the deep link activity in a
 * cleared task, which restarts the app at the game the link names.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushMessageScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun aMessagesNotificationOpensTheGameItLinksToOverTheOpenLobby() {
        val started = StartedApp(backend)
        val lobby = started.launch { it is CasinoActivity && it.navController.currentDestination?.id == R.id.casino_lobby_fragment }

        // A high-priority message, which Play services delivers in the foreground.
        started.app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(started.app.packageName)
            .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            .putExtra("google.message_id", "0:42").putExtra("_mId", "42").putExtra("_dId", "device-1")
            .putExtra("title", "Diamond Spins").putExtra("_msg", "Your free spins are waiting").putExtra("path", "${backend.baseUrl}nj/game/diamond-spins"))
        // The receiver starts the push service (the app's other starts, such as Play services' registration, aside).
        val push = started.waitFor(10_000) {
            generateSequence { shadowOf(started.app).nextStartedService }.firstOrNull { it.action == "com.google.firebase.MESSAGING_EVENT" }
        }!!
        Robolectric.buildService(BallybetPushMessagingService::class.java, push).create().startCommand(0, 1)
        val notification = started.waitFor(10_000) { shadowOf(started.app.getSystemService(NotificationManager::class.java)).allNotifications.singleOrNull() }!!
        assertEquals("Your free spins are waiting", notification.extras.getString(Notification.EXTRA_TEXT))

        notification.contentIntent.send()
        val tapped = shadowOf(started.app).nextStartedActivity
        assertEquals(DeepLinkActivity::class.java.name, tapped.component!!.className)
        val casino = started.launch(tapped) { "PLAY NOW" in started.screenTexts(it) } as CasinoActivity

        assertTrue(lobby.isDestroyed)
        val shown = casino.navController.currentBackStackEntry!!
        assertEquals(R.id.casino_game_info_fragment, shown.destination.id)
        assertEquals(GameInformation("diamond-spins"), shown.arguments?.getParcelable<GameInformation>("game_name_key"))
    }
}
