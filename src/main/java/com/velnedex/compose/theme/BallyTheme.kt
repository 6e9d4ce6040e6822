package com.velnedex.compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import graphics.ColorDefaults
import app.colors.MyColors
import app.colors.defaultTypography
import ui.theme.SettingsHolder

/**
 * Read by ballyColors; BallyTheme replaces this DefaultColors fallback with the chosen palette for
 * its content.
 */
val localColors = compositionLocalOf { ColorDefaults.colors }
/**
 * BallyTheme never provides this local, and its typography parameter goes only to MaterialTheme,
 * so ballyTypography can differ from MaterialTheme.typography.
 */
val localTypography = compositionLocalOf { defaultTypography }

@Composable
fun BallyTheme(
    colors: MyColors = SettingsHolder.settings.lightColors,
    darkColors: MyColors = SettingsHolder.settings.darkColors,
    typography: Typography = SettingsHolder.settings.typography,
    darkTheme: Boolean = SettingsHolder.settings.isDarkTheme,
    content: @Composable () -> Unit
) {
    // One palette feeds both localColors and MaterialTheme, so ballyColors and
    // MaterialTheme.colors stay in step.
    val currentColors = if (darkTheme) darkColors else colors

    CompositionLocalProvider(
        localColors provides currentColors,
    ) {
        MaterialTheme(
            colors = currentColors.material,
            typography = typography,
            content = content,
        )
    }
}

// can be used as `ballyColors` instead of `localColors.current`
val ballyColors: MyColors
    @Composable
    @ReadOnlyComposable
    get() = localColors.current

// can be used as `ballyTypography` instead of `localTypography.current`
val ballyTypography: Typography
    @Composable
    @ReadOnlyComposable
    get() = localTypography.current

/**
 * The theme's values under the names the screens read (`ballyTheme().growlBackground`,
 * `ballyTheme.colors.text`), each taken from the palette that BallyTheme provides.
 */
class BallyThemeValues(private val palette: MyColors) {
    val colors = Colors()
    val background = Background()
    val text = Text()
    val webView = WebView()
    val growlBackground: Color get() = palette.growlBackgroundColor
    val growlText: Color get() = palette.growlDescriptionColor
    val headerBackground: Color get() = palette.slotLimitTitleBarBackground
    val buttonBackground: Color get() = palette.material.primary
    val buttonText: Color get() = palette.material.onPrimary
    val textColor: Color get() = palette.material.onBackground
    val warning: Color get() = palette.warning
    val warningBackground: Color get() = palette.slotLimitWarningCardBackground
    val menuItemBackground: Color get() = palette.unselectedCategoryBackgroundException
    val menuItemSelectedBackground: Color get() = palette.selectedCategoryColorBackground
    val menuIconTint: Color get() = palette.unselectedCategoryIconColorException
    val menuIconSelectedTint: Color get() = palette.selectedCategoryIconColor
    val menuText: Color get() = palette.unselectedCategoryTextColorException
    val menuTextSelected: Color get() = palette.selectedCategoryTextColor

    inner class Colors {
        val text: Color get() = palette.material.onBackground
        val background: Color get() = palette.material.background
        val gradient50: Color get() = palette.gradientPrimaryColourException
        val surface: Color get() = palette.material.surface
        fun foreground(): Color = palette.material.onSurface
    }

    inner class Background {
        fun defaultText(): Color = palette.material.onBackground
    }

    inner class Text {
        fun primary(): Color = palette.material.onPrimary
    }

    inner class WebView {
        fun closeTint(): Color = palette.material.onSurface
    }
}

// read as `ballyTheme` and as `ballyTheme()`
val ballyTheme: BallyThemeValues
    @Composable
    @ReadOnlyComposable
    get() = BallyThemeValues(localColors.current)

@Composable
@ReadOnlyComposable
fun ballyTheme(): BallyThemeValues = ballyTheme
