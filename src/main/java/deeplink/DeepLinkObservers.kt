package deeplink

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Deep links are observed while a vertical collects the pending deep link of [DeeplinkProvider]
 * (its view model's observeDeepLink); the state follows the collectors in [scope].
 */
class DeepLinkObservers(
    deeplinkProvider: DeeplinkProvider,
    scope: CoroutineScope,
) : DeepLinkObservedState {

    override val value: StateFlow<Boolean> =
        deeplinkProvider.observers.map { it > 0 }.stateIn(scope, SharingStarted.Eagerly, false)
}
