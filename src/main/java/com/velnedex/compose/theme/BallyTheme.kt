package com.velnedex.compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import style.DefaultColors
import app.colors.MyColors
import style.TypographyDefaults
import themes.ThemeStore

/**
 * Read by ballycolors; BallyTheme replaces this DefaultColors fallback with the chosen palette for
 * its content.
 */
val localColors = compositionLocalOf { DefaultColors }
/**
 * BallyTheme never provides this local, and its typography parameter goes only to MaterialTheme,
 * so ballytypography can differ from MaterialTheme.typography.
 */
val localTypography = compositionLocalOf { TypographyDefaults.defaultTypography }

@Composable
fun BallyTheme(
    colors: MyColors = ThemeStore.settings.colors,
    darkColors: MyColors = ThemeStore.settings.darkColors,
    typography: Typography = ThemeStore.settings.typography,
    darkTheme: Boolean = ThemeStore.settings.darkTheme,
    content: @Composable () -> Unit
) {
    // One palette feeds both localColors and MaterialTheme, so ballycolors and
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

// can be used as `MaterialTheme.ballycolors` instead of `localColors.current`
val MaterialTheme.ballycolors
    @Composable
    @ReadOnlyComposable
    get() = localColors.current

// can be used as `MaterialTheme.ballytypography` instead of `localTypography.current`
val MaterialTheme.ballytypography
    @Composable
    @ReadOnlyComposable
    get() = localTypography.current
