/*
 * Looks up content for a skin id through the provider and unwraps the Result2 outcome into
 * nullable data.
 */
package com.velnedex.ballybet.casino.game.domain.usecase

import app.compliance.EvlaRiaUseCase
import app.data.model.Result2
import javax.inject.Inject
import app.append.EvlaRiaData
import app.sdk3.EvlaRiaProvider2

class ObserveEvlaRiaUseCase @Inject constructor(
    private val evlaRiaProvider: EvlaRiaProvider2
) : EvlaRiaUseCase {
    override suspend fun fetchSkin(skinId: String): EvlaRiaData? {
        // Fail drops any error details and returns null.
        return when (val result = evlaRiaProvider.lookupContent(skinId)) {
            is Result2.Success -> result.entity
            is Result2.Fail -> null
        }
    }
}
