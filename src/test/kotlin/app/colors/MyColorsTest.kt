package app.colors

import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyColorsTest {
    private val material = lightColors(primary = Color(0xFF112233), secondary = Color(0xFF445566))

    @Test
    fun checkedFeedsTheWholeChainUntilALinkIsPassed() {
        val colors = MyColors(material, checked = Color.Red)
        assertEquals(Color.Red, colors.unchecked)
        assertEquals(Color.Red, colors.loginTextFieldBackground)
        assertEquals(Color.Red, colors.acmeRewardTextButtonException)
        assertEquals(Color.Red, colors.slotLimitWarningCardBackground)

        val cut = MyColors(material, checked = Color.Red, unchecked = Color.Blue)
        assertEquals(Color.Red, cut.checked)
        assertEquals(Color.Blue, cut.loginTextFieldBackground)
        assertEquals(Color.Blue, cut.slotLimitWarningCardBackground)
    }

    @Test
    fun defaultsComeFromTheMaterialPalette() {
        val colors = MyColors(material)
        assertEquals(material.primary, colors.tertiary)
        assertEquals(material.primary, colors.secondaryButtonTextColour)
        assertEquals(material.secondary, colors.secondaryButtonContentColour)
        assertEquals(material.secondary.copy(alpha = 0.5f), colors.disabledSecondary)
    }

    @Test
    fun equalPalettesHashAlikeAndOneChangedColourMakesThemDiffer() {
        assertEquals(MyColors(material), MyColors(material))
        assertEquals(MyColors(material).hashCode(), MyColors(material).hashCode())
        assertNotEquals(MyColors(material), MyColors(material, warning = Color.Green))
        assertNotEquals(MyColors(material), MyColors(material, shareLocationBackgroundException = Color.Green))
        assertNotEquals(MyColors(material).hashCode(), MyColors(material, usernameSuggestionUnselectedBackground = Color.Green).hashCode())
    }
}
