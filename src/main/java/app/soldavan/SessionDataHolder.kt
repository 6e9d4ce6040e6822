package app.soldavan

import session.ObserveSessionDataContract

/**
 * Keeps only the session data contract passed in and declares no members.
 */
class SessionDataHolder(private val observeSessionDataUseCase: ObserveSessionDataContract)
