/*
 * Draws a small downward triangle that points from the growl to the casino item of the bottom
 * navigation bar. It walks the Context chain to a BaseVerticalActivity, scans its navigationView
 * menu for the casino item's position, and shifts the canvas so the triangle sits under that
 * item's center. Nothing is drawn when no such activity or navigation view is found.
 */
package com.velnedex.ballybet.ui.features.casino.growl

import android.content.Context
import android.content.ContextWrapper
import android.graphics.CornerPathEffect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import com.velnedex.ballybet.R
import com.velnedex.ballybet.ui.common.BaseVerticalActivity
import com.velnedex.compose.theme.ballyTheme

@Composable
fun GrowlCursor(color: String?) {
    val context = LocalContext.current
    val viewModel: BaseVerticalActivity? = context.findActivity()
    val bottomNavigationView = viewModel?.navigationView
    if (bottomNavigationView != null) {
        // The stored position is 1-based: index plus one. It stays -1 when no item matches.
        var menuIndex = -1
        for (index in 0 until bottomNavigationView.menu.size()) {
            if (bottomNavigationView.menu.getItem(index).itemId == R.id.menu_casino) {
                menuIndex = index + 1
            }
        }
        val cursorWidth = LocalConfiguration.current.screenWidthDp

        val totalItems = bottomNavigationView.menu.size()
        // Integer division in dp: a 360dp screen with 5 items gives 72dp per item.
        val itemWidth = cursorWidth / totalItems
        val cursorOffset = 15
        // Worked example: casino at index 1 gives menuIndex 2 and xOffset 72 + 36 - 15 = 93. The
        // 30dp canvas then spans 93 to 123dp, centered on 108dp.
        val xOffset = (menuIndex - 1) * itemWidth + (itemWidth / 2) - cursorOffset

        val drawableColor = if (color != null) {
            Color(color.toColorInt())
        } else {
            ballyTheme().growlBackground
        }

        // The canvas is twice cursorOffset wide, so subtracting cursorOffset above centers it on
        // the item.
        Canvas(
            modifier = Modifier.padding(start = xOffset.dp).size(cursorOffset.times(2).dp),
        ) {
            val bounds = Rect(Offset.Zero, size)
            val trianglePath = Path().apply {
                // The top edge spans the full width, and the apex is at the bottom center.
                moveTo(bounds.topRight.x, bounds.topRight.y)
                lineTo(bounds.bottomCenter.x, bounds.bottomCenter.y)
                lineTo(bounds.topLeft.x, bounds.topLeft.y)
                close()
            }
            // Upper half of the triangle, drawn without the corner effect
            val upperPath = Path().apply {
                moveTo(bounds.topRight.x, bounds.topRight.y)
                // With width w and height h, the points are (3w/4, h/2) and (w/4, h/2). This forms
                // a trapezoid over the top half. Drawing it over the rounded triangle restores the
                // sharp top corners that CornerPathEffect rounds off.
                lineTo(bounds.bottomCenter.x / 2 + bounds.bottomCenter.x, bounds.bottomCenter.y / 2)
                lineTo(bounds.bottomCenter.x / 2, bounds.bottomCenter.y / 2)
                lineTo(bounds.topLeft.x, bounds.topLeft.y)
                close()
            }
            drawIntoCanvas { canvas ->
                canvas.drawOutline(
                    outline = Outline.Generic(trianglePath),
                    paint = Paint().apply {
                        this.color = drawableColor
                        // The corner radius is 40 pixels, which rounds all three corners of the
                        // full triangle, apex included.
                        pathEffect = CornerPathEffect(40f).toComposePathEffect()
                    }
                )
            }
            drawPath(path = upperPath, color = drawableColor)
        }
    }
}
/**
 * This unwraps ContextWrapper layers until a BaseVerticalActivity is found, and returns null at
 * the first context that is neither.
 */
tailrec fun Context.findActivity(): BaseVerticalActivity? = when (this) {
    is BaseVerticalActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
