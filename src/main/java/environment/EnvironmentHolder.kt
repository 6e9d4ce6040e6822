/*
 * Supplies RequestInfoProvider with the environment provider passed to its constructor.
 */
package environment

import app.environment.EnvironmentProvider
import registration.RequestInfoProvider

class EnvironmentHolder(
    override val environmentProvider: EnvironmentProvider
) : RequestInfoProvider
