package linktext

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.style.TextDecoration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTextApi::class)
@RunWith(RobolectricTestRunner::class)
class LinkTextTest {
    @Test
    fun eachAnchorBecomesItsUnderlinedLabelCarryingTheUrl() {
        val text = linkAnnotatedString(
            "Read the <a href=\"https://a.example/terms\">terms</a> and <A HREF='https://a.example/p'>privacy</A>."
        )
        assertEquals("Read the terms and privacy.", text.text)

        val terms = text.getUrlAnnotations(9, 9).single()
        assertEquals("https://a.example/terms", terms.item.url)
        assertEquals(9, terms.start)
        assertEquals(14, terms.end)
        assertEquals("https://a.example/p", text.getUrlAnnotations(20, 20).single().item.url)
        assertTrue(text.spanStyles.all { it.item.textDecoration == TextDecoration.Underline })
        assertEquals(2, text.spanStyles.size)
    }

    @Test
    fun textWithoutAnchorsStaysAsWrittenWithNoLinks() {
        val text = linkAnnotatedString("No links, just https://a.example here")
        assertEquals("No links, just https://a.example here", text.text)
        assertTrue(text.getUrlAnnotations(0, text.length).isEmpty())
    }
}
