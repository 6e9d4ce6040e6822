package app.colors

import androidx.compose.ui.text.font.FontFamily
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TypographyTest {
    private val saved = listOf(boldFont, regularFont, extraCondensedFont, condensedBoldFont)

    @After
    fun restore() {
        createTypography(saved[0], saved[1], saved[2], saved[3])
    }

    @Test
    fun createTypographyPlacesEachFontInItsSlotsAndKeepsItForLaterDefaults() {
        val typography = createTypography(
            bold = FontFamily.Serif,
            regular = FontFamily.SansSerif,
            extraCondensed = FontFamily.Monospace,
            condensedBold = FontFamily.Cursive
        )
        assertEquals(FontFamily.Serif, typography.h1.fontFamily)
        assertEquals(FontFamily.Serif, typography.button.fontFamily)
        assertEquals(FontFamily.Monospace, typography.h4.fontFamily)
        assertEquals(FontFamily.SansSerif, typography.body1.fontFamily)

        val rebuilt = createDefaultTypography()
        assertEquals(FontFamily.Serif, rebuilt.h2.fontFamily)
        assertEquals(FontFamily.Cursive, condensedBoldFont)
    }
}
