package graphics

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import app.colors.MyColors

/** Default colours of the design system, and the light and dark palettes built from them. */
object ColorDefaults {
    val successColor = Color(0xFF2E7D32)
    val checkedColor = Color(0xFF355CB9)
    val fieldBackground = Color(0xFFF2F4F8)
    val fieldBackgroundVariant = Color(0xFFE1E5EE)
    val progressColor = Color(0xFFFFA647)
    val clickableText = Color(0xFF355CB9)
    /** The dark primary colour (the light palette's primary variant), for icons over light pages. */
    val primaryDark = Color(0xFF031B3A)
    /** The dimmed backdrop behind a sheet shown over a screen. */
    val overlayColor = Color(0x99000000)
    /** A close button's cross, and its background. */
    val closeButtonColor = Color(0xFFFFFFFF)
    val closeButtonBackground = Color(0xFF000000)
    /** Background used when a given colour can't be built. */
    val fallback = Color(0xFF000000)
    /** Text drawn over a coloured label. */
    val text = Color(0xFFFFFFFF)

    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

    fun asString(color: Color): String = color.toString()

    @JvmField
    val colors = MyColors(
        material = lightColors(
            primary = Color(0xFF355CB9),
            primaryVariant = Color(0xFF031B3A),
            secondary = Color(0xFF00091B),
            onPrimary = Color.White,
            onSecondary = Color.White,
        )
    )

    @JvmField
    val alternateColors = MyColors(
        material = darkColors(
            primary = Color(0xFF355CB9),
            primaryVariant = Color(0xFF00091B),
            secondary = Color.White,
            onPrimary = Color.White,
            onSecondary = Color(0xFF00091B),
        )
    )
}
