/*
 * Fetches Excite lobby categories, sections and games for the configured site, adding the locale
 * and, when a member is signed in, member details to the query. Every call goes through
 * getWithQueryDefaults, and the class-level suppression covers the unchecked casts to each array
 * type.
 */
package casino.remote

import config.CasinoConfigApi
import app.config5.SessionApi
import app.network2.ApiService
import app.network2.Get
import app.network2.Result2
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGame
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection
import com.velnedex.ballybet.casino.lobby.data.model.Category

@Suppress("UNCHECKED_CAST")
class ExciteLobbyRepository(
    private val networkApi: ApiService,
    private val sessionApi: SessionApi,
    private val casinoConfigurationAPI: CasinoConfigApi,
) : ExciteLobbySource {
    override suspend fun getCategories(): Result2<Array<Category>> {
        val siteId = casinoConfigurationAPI.siteId()
        return networkApi.getWithQueryDefaults(
            Get(),
            "api/excite/v2/content/sites/$siteId/categories",
            Array<Category>::class.java,
        ) as Result2<Array<Category>>
    }

    override suspend fun getSections(layoutId: String): Result2<Array<CasinoGameSection>> {
        val locale = casinoConfigurationAPI.locale()
        val siteId = casinoConfigurationAPI.siteId()
        val session = sessionApi.observeSessionData().value
        var memberId: String? = null
        // A member ID of "0" counts as no member, so the request is sent as anonymous.
        if (session?.memberId != null && session.memberId != "0") {
            memberId = session.memberId
        }
        // Only the presence of an ID matters here. Member "123" yields ?auth=true&locale=<locale>,
        // while a null, empty or "0" ID yields ?locale=<locale>. The ID itself is not sent.
        val urlExtension =
            if (!memberId.isNullOrEmpty()) "?auth=true&locale=$locale" else "?locale=$locale"
        return networkApi.getWithQueryDefaults(
            Get(),
            "api/excite/v2/content/sites/$siteId/layouts/$layoutId/platform/android/sections$urlExtension",
            Array<CasinoGameSection>::class.java,
        ) as Result2<Array<CasinoGameSection>>
    }

    override suspend fun getGames(
        layoutId: String,
        sectionId: String?,
        loggedIn: Boolean,
    ): Result2<Array<CasinoGame>> {
        val locale = casinoConfigurationAPI.locale()
        val siteId = casinoConfigurationAPI.siteId()
        var memberId: String? = null
        // The session is read only when the caller passes loggedIn as true; otherwise games are
        // requested without a member ID.
        if (loggedIn) {
            val session = sessionApi.observeSessionData().value
            if (session != null) {
                if (session.memberId != null && session.memberId != "0") {
                    memberId = session.memberId
                }
            }
        }
        // Empty IDs are dropped as well. Member 123 gives ?memberid=123&locale=<locale>, and
        // anything else gives ?locale=<locale>.
        val finalMemberId = memberId?.takeIf { it.isNotEmpty() }
        val urlExtension =
            if (finalMemberId != null) "?memberid=$memberId&locale=$locale" else "?locale=$locale"
        return networkApi.getWithQueryDefaults(
            Get(),
            "api/excite/v2/content/sites/$siteId/layouts/$layoutId/sections/$sectionId/sitegames$urlExtension",
            Array<CasinoGame>::class.java,
        ) as Result2<Array<CasinoGame>>
    }
}
