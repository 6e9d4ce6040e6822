package start

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.concurrent.atomic.AtomicBoolean
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBroadcastReceiver
import org.robolectric.util.ReflectionHelpers

/**
 * A registered receiver's broadcasts as Android hands them: with the context that registered the receiver (an activity's
 * receiver gets the activity), where Robolectric hands it the sender's. A test that takes it names it in its
 * `@Config(shadows = …)`; its activities have contexts of their own under the property `robolectric.createActivityContexts`.
 */
@Implements(BroadcastReceiver::class)
class RegistrantContext : ShadowBroadcastReceiver() {
    @RealObject
    private lateinit var real: BroadcastReceiver

    override fun onReceive(context: Context, intent: Intent, abort: AtomicBoolean) {
        // Robolectric keeps the registrant's base context; Android's receiver dispatcher holds its outer one.
        val registrant = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.find { it.broadcastReceiver === real }?.context
        super.onReceive(registrant?.let { ReflectionHelpers.callInstanceMethod<Context>(it, "getOuterContext") } ?: context, intent, abort)
    }
}
