package app.dialog

import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import org.junit.Assert.assertEquals
import org.junit.Test

class DialogButtonLayoutsTest {

    private val first = DialogButton("first", countDown = 1, action = null)
    private val second = DialogButton("second", countDown = 2, action = null)
    private val third = DialogButton("third", countDown = 3, action = null)

    /** Each variant as kind:title, with the countDown a Primary keeps. */
    private fun layout(style: DialogButtonLayoutStyle, vararg buttons: DialogButton?) =
        DialogButtonLayouts.buildButtons(buttons[0], buttons[1], buttons[2], style).map {
            when (it) {
                is DialogButtonVariant.Primary -> "Primary:${it.title}:${it.countDown}"
                else -> "${it::class.simpleName}:${it.title}"
            }
        }

    @Test
    fun eachStyleGivesEachInputItsRoleAndOnlyPrimariesKeepTheirCountDown() {
        assertEquals(
            listOf("Primary:first:1", "Secondary:second", "UnderlinedText:third"),
            layout(DialogButtonLayoutStyle.PrimarySecondaryUnderlined, first, second, third)
        )
        assertEquals(
            listOf("Secondary:first", "Primary:second:2", "UnderlinedText:third"),
            layout(DialogButtonLayoutStyle.SecondaryPrimaryUnderlined, first, second, third)
        )
        assertEquals(
            listOf("Secondary:first", "Secondary:second", "Primary:third:3"),
            layout(DialogButtonLayoutStyle.SecondarySecondaryPrimary, first, second, third)
        )
        assertEquals(
            listOf("Primary:first:1", "Primary:second:2", "Secondary:third"),
            layout(DialogButtonLayoutStyle.PrimaryPrimarySecondary, first, second, third)
        )
        assertEquals(
            listOf("Primary:first:1", "SecondaryBorderless:second", "SecondaryBorderless:third"),
            layout(DialogButtonLayoutStyle.PrimaryBorderlessBorderless, first, second, third)
        )
    }

    @Test
    fun missingButtonsAreSkippedWithoutShiftingTheOthersRoles() {
        assertEquals(
            listOf("Primary:third:3"),
            layout(DialogButtonLayoutStyle.SecondarySecondaryPrimary, null, null, third)
        )
        assertEquals(
            listOf("Secondary:first", "UnderlinedText:third"),
            layout(DialogButtonLayoutStyle.SecondaryPrimaryUnderlined, first, null, third)
        )
        assertEquals(emptyList<String>(), layout(DialogButtonLayoutStyle.PrimaryPrimarySecondary, null, null, null))
    }
}
