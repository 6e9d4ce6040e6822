package com.velnedex.compose.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import app.colors.MyColors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BallyThemeTest {
    private val light = MyColors(lightColors(primary = Color(0xFF0000AA)))
    private val dark = MyColors(darkColors(primary = Color(0xFF00AA00)))

    private fun themed(darkTheme: Boolean): Pair<MyColors, Colors> {
        var seen: Pair<MyColors, Colors>? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            BallyTheme(colors = light, darkColors = dark, darkTheme = darkTheme) {
                seen = ballyColors to MaterialTheme.colors
            }
        }
        ShadowLooper.idleMainLooper()
        return seen!!
    }

    @Test
    fun darkThemePicksTheDarkPaletteForBothBallyColorsAndMaterial() {
        val (bally, material) = themed(darkTheme = true)
        assertSame(dark, bally)
        assertEquals(dark.material.primary, material.primary)
    }

    @Test
    fun lightThemePicksTheLightPaletteForBothBallyColorsAndMaterial() {
        val (bally, material) = themed(darkTheme = false)
        assertSame(light, bally)
        assertEquals(light.material.primary, material.primary)
    }
}
