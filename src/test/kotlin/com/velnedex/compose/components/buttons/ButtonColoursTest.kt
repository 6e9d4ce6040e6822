package com.velnedex.compose.components.buttons

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.lightColors
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.colors.MyColors
import androidx.compose.runtime.Composable
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.components.buttons.header.PrimaryHeaderButton
import com.velnedex.compose.theme.BallyTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ButtonColoursTest {
    private val palette = MyColors(
        lightColors(secondary = Color(0xFF2040C0), onSecondary = Color.White),
        disabledSecondary = Color(0xFF808080),
    )

    /** Draws a 200x60 dp button alone and returns its colour near the left edge, away from the label. */
    private fun backgroundOf(button: @Composable () -> Unit): Int {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            BallyTheme(colors = palette, darkColors = palette, darkTheme = false, content = button)
        }
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val density = activity.resources.displayMetrics.density
        return bitmap.getPixel((12 * density).toInt(), (30 * density).toInt() + topOf(root))
    }

    private fun topOf(root: android.view.View): Int {
        val content = root.findViewById<android.view.View>(android.R.id.content)
        val location = IntArray(2)
        content.getLocationInWindow(location)
        return location[1]
    }

    private fun headerButton(enabled: Boolean) = backgroundOf {
        PrimaryHeaderButton(
            modifier = Modifier.size(200.dp, 60.dp),
            text = "Join",
            textStyle = TextStyle(),
            contentPadding = PaddingValues(0.dp),
            enabled = enabled,
            onClick = {}
        )
    }

    private fun primaryButton(enabled: Boolean) = backgroundOf {
        PrimaryButton(modifier = Modifier.size(200.dp, 60.dp), text = "Play", enabled = enabled, containerColor = Color(0xFF00A000), onClick = {})
    }

    @Test
    fun primaryHeaderButtonUsesTheSecondaryColourWhenEnabledAndTheDisabledPaletteColourOtherwise() {
        assertEquals(Color(0xFF2040C0).toArgb(), headerButton(enabled = true))
        assertEquals(Color(0xFF808080).toArgb(), headerButton(enabled = false))
    }

    @Test
    fun primaryButtonUsesItsContainerColourWhenEnabledAndTheDisabledPaletteColourOtherwise() {
        assertEquals(Color(0xFF00A000).toArgb(), primaryButton(enabled = true))
        assertEquals(Color(0xFF808080).toArgb(), primaryButton(enabled = false))
    }
}
