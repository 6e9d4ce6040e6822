/*
 * Reads casino lobby categories, per-category sections and recommended games through the SDK
 * network API. Paths are built from the device type and, for recommendations, the member ID. Each
 * result is cast unchecked to its array type.
 */
package casino.remote

import app.network2.Get
import app.network2.Result2
import app.sdk.SdkServices
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGame
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection
import com.velnedex.ballybet.casino.lobby.data.model.Category

class CasinoLobbyRepository(
    private val sdk: SdkServices,
) : CasinoLobbySource {
    override suspend fun getCategories(): Result2<Array<Category>> =
        sdk.networkApi.getWithQueryDefaults(Get(), "api/gm/categories", Array<Category>::class.java) as Result2<Array<Category>>

    override suspend fun getSections(categoryId: String): Result2<Array<CasinoGameSection>> {
        // The device type's value is the platform segment of the path, so each platform is served
        // its own sections.
        val platformId = sdk.deviceInfoApi.deviceType.value
        return sdk.networkApi.getWithQueryDefaults(
            Get(),
            "api/gm/sections/categories/$categoryId/platforms/$platformId",
            Array<CasinoGameSection>::class.java,
        ) as Result2<Array<CasinoGameSection>>
    }

    override suspend fun getRecommendedGames(): Result2<Array<CasinoGame>> {
        val platformId = sdk.deviceInfoApi.deviceType.value
        // The member ID comes from the session snapshot at call time, so recommendations follow
        // whoever is signed in then.
        val memberId = sdk.sessionApi.observeSessionData().value.memberId
        return sdk.networkApi.getWithQueryDefaults(
            Get(),
            "api/gm/games/recommended/$platformId/$memberId",
            Array<CasinoGame>::class.java,
        ) as Result2<Array<CasinoGame>>
    }

}
