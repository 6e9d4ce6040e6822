/*
 * Injects BallybetPushMessagingService with bindings taken from the AppComponent it wraps,
 * building and configuring the notification handler here before it is injected.
 */
package app.di

import app.push.NotificationHandler
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.internal.GeneratedComponent
import app.push.PushMessagingInjector
import com.velnedex.ballybet.common.push.BallybetPushMessagingService
import com.velnedex.ballybet.common.push.BallybetPushMessagingService_MembersInjector

class PushServiceInjector(
    val appComponent: AppComponent
) : PushMessagingInjector, ServiceComponent, GeneratedComponent {

    override fun injectBallybetPushMessagingService(pushMessagingService: BallybetPushMessagingService) {
        BallybetPushMessagingService_MembersInjector.injectMessageHandler(pushMessagingService, appComponent.keyValueStorage.get())

        BallybetPushMessagingService_MembersInjector.injectNotificationConfiguration(pushMessagingService, AppComponent.createRemoteConfigRepository(appComponent))
        // The handler's configuration comes from a separate createRemoteConfigRepository call than
        // the service's notification configuration above, and both properties are set before the
        // handler is handed to the service.
        BallybetPushMessagingService_MembersInjector.injectNotificationHandler(
            pushMessagingService, NotificationHandler().apply {
                configuration = AppComponent.createRemoteConfigRepository(appComponent)
                notificationSettings = appComponent.notificationSettings.get()
            }
        )
        BallybetPushMessagingService_MembersInjector.injectAdobeInitializer(pushMessagingService, appComponent.adobeInitializer.get())
        BallybetPushMessagingService_MembersInjector.injectSdk(pushMessagingService, appComponent.analyticsSdk.get())
    }
}
