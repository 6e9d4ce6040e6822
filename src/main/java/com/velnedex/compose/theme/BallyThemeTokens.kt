package com.velnedex.compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.colors.MyColors

/**
 * The theme's colours and text styles under the names the slot-limit screens read
 * (`BallyTheme.colors.primary.error`, `BallyTheme.typography.body`, `BallyTheme.colorPalette.text`),
 * taken from the palette and typography that [BallyTheme] provides.
 */
object BallyTheme {
    val colors: ThemeColors
        @Composable @ReadOnlyComposable get() = ThemeColors(localColors.current)

    /** The same colours under the palette's name. */
    val colorPalette: ThemeColors
        @Composable @ReadOnlyComposable get() = ThemeColors(localColors.current)

    val typography: ThemeTypography
        @Composable @ReadOnlyComposable get() = ThemeTypography(MaterialTheme.typography)

    class ThemeColors(palette: MyColors) {
        val primary = Primary(palette)
        val text = TextColors(palette)
        val accent: Color = palette.material.secondary
    }

    class Primary(palette: MyColors) {
        val error: Color = palette.material.error
        val text: Color = palette.material.onBackground
        val iconColor: Color = palette.material.onSurface
    }

    class TextColors(palette: MyColors) {
        val primary: Color = palette.material.onBackground
        val secondary: Color = palette.onBackgroundVariant
    }

    class ThemeTypography(typography: androidx.compose.material.Typography) {
        val body = Body(typography.body1)
        val title: TextStyle = typography.h6
        val ctaMedium: TextStyle = typography.button.copy(fontWeight = FontWeight.Medium)
    }

    /** The body text style, read whole or as its regular weight. */
    class Body(val regular: TextStyle) {
        val fontSize: TextUnit get() = regular.fontSize
    }
}

/** The screens' content colours (`appTheme().colors.contentBackground`). */
class AppThemeValues(palette: MyColors) {
    val colors = Colors(palette)

    class Colors(palette: MyColors) {
        val contentBackground: Color = palette.material.background
        val loadingBackground: Color = palette.material.background
        val progressIndicator: Color = palette.lobbyScreenSpinnerColor
    }
}

@Composable
@ReadOnlyComposable
fun appTheme(): AppThemeValues = AppThemeValues(localColors.current)
