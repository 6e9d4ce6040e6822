package data.result

import app.data.model.Result2
import app.gamemaster.GameMasterConfigEntity
import app.network2.ApiSuccess
import app.network2.Failure
import app.response.ApiResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.GameMasterConfig
import app.network2.Result2 as NetworkResult2

@RunWith(RobolectricTestRunner::class)
class GameMasterConfigMapperTest {
    private val mapper = GameMasterConfigMapper()

    private fun config(mobileOverride: Boolean?, mobileFile: String?) =
        GameMasterConfig(null, null, mobileOverride, "loader.js", mobileFile, "vendor")

    private fun map(response: ApiResponse) =
        mapper.mapResult(NetworkResult2(response, emptyMap(), 200), null)

    private fun entityOf(response: ApiResponse) =
        (map(response) as Result2.Success<GameMasterConfigEntity?>).entity!!

    @Test
    fun theMobileLoaderWinsOnlyWhenOverriddenAndNamed() {
        assertEquals("mobile.js", entityOf(ApiSuccess(config(true, "mobile.js"))).gameLoaderFileName)
        assertEquals("loader.js", entityOf(ApiSuccess(config(true, ""))).gameLoaderFileName)
        assertEquals("loader.js", entityOf(ApiSuccess(config(false, "mobile.js"))).gameLoaderFileName)
    }

    @Test
    fun withoutChatSettingsTheChatFlagsAreOffAndTheIdsEmpty() {
        val entity = entityOf(ApiSuccess(config(null, null)))
        assertEquals(false, entity.isChatEnabled)
        assertEquals(false, entity.controlMobileChat)
        assertEquals("", entity.roomListId)
        assertEquals("", entity.serviceId)
    }

    @Test
    fun failuresKeepTheirErrorAndOtherResponsesBecomeAGenericError() {
        val boom = IllegalStateException("boom")
        assertEquals(boom, (map(Failure<Any>(boom)) as Result2.Fail<*>).error)
        val other = map(object : ApiResponse() {})
        assertTrue(other is Result2.Fail<*> && other.error.message == "Generic error")
    }
}
