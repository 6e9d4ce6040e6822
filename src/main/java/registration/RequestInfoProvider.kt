package registration

import app.environment.EnvironmentProvider

/**
 * Where the registration calls read their URLs, venture and jurisdiction from, when each call runs.
 */
interface RequestInfoProvider {
    val environmentProvider: EnvironmentProvider
}
