/*
 * Exposes the CDN URL state held by the injected StateFlowProvider as a StateFlow, returning the
 * provider's own flow without transforming it.
 */
package config.firebase

import app.firebase.FirebaseCdnUrls
import app.state3.StateFlowProvider
import app.firebase.FirebaseCdnUrlProvider
import kotlinx.coroutines.flow.StateFlow

internal class FirebaseValuesProvider(private val firebaseConfigRepository: StateFlowProvider<FirebaseCdnUrls>) : FirebaseCdnUrlProvider {
    override fun getCdnUrls(): StateFlow<FirebaseCdnUrls> {
        return firebaseConfigRepository.stateFlow
    }
}
