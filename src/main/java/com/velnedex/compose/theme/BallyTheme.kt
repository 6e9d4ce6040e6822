package com.velnedex.compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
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
