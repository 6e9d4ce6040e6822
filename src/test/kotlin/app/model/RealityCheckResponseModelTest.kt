package app.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealityCheckResponseModelTest {
    @Test
    fun theHalLinksAndEmbeddedSessionsAreRead() {
        val json = """{"_links":{"curies":[{"name":"rc"}]},"_embedded":{"realityCheckSessions":[
            {"_links":{"self":{"href":"/rc/1"}},"remainingDuration":"PT10M","totalPlayDuration":"PT50M",
             "startTime":"2026-12-14T12:00:00Z","frequency":"PT60M"}]}}"""
        val model = Gson().fromJson(json, RealityCheckResponseModel::class.java)
        assertEquals("rc", model.links?.curies?.single()?.name)
        val session = model.embedded?.realityCheckSessions?.single()
        assertEquals("PT50M", session?.totalPlayDuration)
        assertEquals("PT60M", session?.frequency)
        assertEquals("/rc/1", session?.links?.getAsJsonObject("self")?.get("href")?.asString)
    }

}
