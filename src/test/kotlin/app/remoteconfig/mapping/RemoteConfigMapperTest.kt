package app.remoteconfig.mapping

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remoteconfig.NativeRegistrationRemoteConfiguration

@RunWith(RobolectricTestRunner::class)
class RemoteConfigMapperTest {
    private val json = """{
        "navigation":[{"sectionId":"a","screenIds":["s1"]},{"sectionId":"a","screenIds":["s2","s3"]}],
        "sections":[{"id":"a","title":"About you","iconPath":null}],
        "screens":[{"id":"s1","actionButton":{"title":"Next"},"components":[
            {"apiKey":"address","validationApiKey":"addressCheck","layout":{"type":"group","components":[
                {"apiKey":"postcode","validationApiKey":null,"layout":{"type":"text","options":[{"label":"L","value":"V"}]}}]}}]}],
        "requestBody":"{\\\"a\\\":1}"}"""

    private val mapped = RemoteConfigMapper().mapRemoteConfiguration(
        Gson().fromJson(json, NativeRegistrationRemoteConfiguration::class.java)
    )

    @Test
    fun navigationIsKeyedBySectionWithTheLastEntryWinning() {
        assertEquals(mapOf("a" to listOf("s2", "s3")), mapped.navigationMap)
    }

    @Test
    fun componentsKeepTheirKeysAtEveryDepth() {
        val screen = mapped.screens.single()
        assertEquals("Next", screen.actionButton.title)
        val group = screen.components.single()
        assertEquals("address", group.fieldKey)
        assertEquals("addressCheck", group.validationKey)
        val nested = group.layout.components!!.single()
        assertEquals("postcode", nested.fieldKey)
        assertEquals("V", nested.layout.options!!.single().value)
        assertNull(nested.layout.components)
    }

    @Test
    fun backslashesAreRemovedFromTheRequestBody() {
        assertEquals("{\"a\":1}", mapped.requestBody)
    }
}
