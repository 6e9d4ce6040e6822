package app.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.velnedex.ballybet.common.push.BallybetPushMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the push service: a Firebase messaging service whose members are injected once,
 * from the service component, before its own onCreate runs.
 */
public abstract class PushMessagingBase extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((PushMessagingInjector) generatedComponent()).injectBallybetPushMessagingService((BallybetPushMessagingService) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
