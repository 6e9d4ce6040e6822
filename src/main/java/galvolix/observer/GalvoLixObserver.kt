/*
 * Implements GalvoLixApi by forwarding each observe call to the provider's loadNext, suspending
 * until it finishes.
 */
package galvolix.observer

import galvolix.api.GalvoLixApi
import galvolix.provider.ObserveGalvoLixProvider

class GalvoLixObserver(
    private val observeGalvoLixProvider: ObserveGalvoLixProvider
) : GalvoLixApi {
    override suspend fun observe() {
        observeGalvoLixProvider.loadNext()
    }
}
