package com.velnedex.ballybet.common.push

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import app.di.AppComponent
import com.google.firebase.messaging.RemoteMessage
import com.velnedex.ballybet.application.MainApplication
import com.velnedex.ballybet.ui.common.deeplink.DeepLinkActivity
import com.velnedex.ballybet.ui.features.launcher.LauncherActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.path.NavigationPath
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/**
 * A push message with a link, as Firebase hands it to the app's push service: the service posts its notification, and
 * the notification's intent opens the deep link activity, which keeps the link's game pending for the casino and
 * restarts the app through the launcher.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageDeepLinkTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun aMessagesNotificationOpensTheGameItLinksTo() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val component = app.generatedComponent() as AppComponent
        component.keyValueStorageProvider.get().put(backend.environment, "environment")
        val service = Robolectric.buildService(BallybetPushMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("_mId", "42")
            putString("_dId", "device-1")
            putString("title", "Rainbow Riches")
            putString("_msg", "Your free spins are waiting")
            putString("path", "https://www.brand.example/game/rainbow-riches")
        }))

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your free spins are waiting", notification.extras.getString(Notification.EXTRA_TEXT))
        val opened = Robolectric.buildActivity(DeepLinkActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()

        assertEquals(LauncherActivity::class.java.name, shadowOf(opened).nextStartedActivity.component!!.className)
        val pending = component.deeplinkProvider.get().links
        assertEquals(NavigationPath.Casino("/game/rainbow-riches"), runBlocking { pending.first() })
    }
}
