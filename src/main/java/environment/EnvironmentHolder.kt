package environment

import app.environment.EnvironmentProvider

/**
 * Only exposes the given provider and holds no other state.
 */
class EnvironmentHolder(
    val environmentProvider: EnvironmentProvider
)
