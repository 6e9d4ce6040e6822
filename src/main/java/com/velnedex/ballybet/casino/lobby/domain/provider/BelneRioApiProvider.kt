/*
 * Exposes the given casino config through a lazy holder that simply returns it.
 */
package com.velnedex.ballybet.casino.lobby.domain.provider

import growl.CasinoConfig

class BelneRioApiProvider(
    private val config: CasinoConfig,
) {
    val belneRioApi: Lazy<CasinoConfig> = lazy {
        config
    }
}
