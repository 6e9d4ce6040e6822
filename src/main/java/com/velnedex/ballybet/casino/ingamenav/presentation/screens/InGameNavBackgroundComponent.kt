package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Used as a density-independent value and converted to pixels inside the draw scope.
 */
val InGameNavHeight = 96f

/**
 * Depth of the bar's centre notch. The compiled form read it from a dimension whose value is not in
 * the tree.
 */
private val InGameNavNotchDepth = 20f

/**
 * The bar's dark background with a notch dipping between its two curved ends, and a light line
 * along its top contour. Written again as a composable from the compiled form it had.
 */
@Composable
fun InGameNavBackground(modifier: Modifier) {
    Canvas(modifier.background(Color.Transparent)) {
        val width = size.width
        val height = size.height

        val cornerHorizontalPx = InGameNavNotchDepth.dp.toPx()
        // This value doubles as a horizontal coordinate for the curve control points, so
        // the notch depends on both constants.
        val cornerVerticalPx = InGameNavHeight.dp.toPx()

        // Draw the background path
        val backgroundPath = Path().apply {
            moveTo(0f, 0f)
            lineTo(cornerHorizontalPx, 0f)
            // The cubic dips from the top edge down to the notch depth and mirrors the
            // curve at the right end, so the path stays symmetric.
            cubicTo(cornerVerticalPx, 0f, cornerHorizontalPx, cornerHorizontalPx, cornerVerticalPx, cornerHorizontalPx)
            lineTo(width - cornerVerticalPx, cornerHorizontalPx)
            cubicTo(width - cornerHorizontalPx, cornerHorizontalPx, width - cornerVerticalPx, 0f, width - cornerHorizontalPx, 0f)
            lineTo(width, 0f)
            lineTo(width, height)
            lineTo(0f, height)
            lineTo(0f, 0f)
        }
        drawPath(backgroundPath, Color(4279440147L), style = Fill)

        // Draw the border path
        val borderWidthPx = borderWidth.dp.toPx()
        // The stroke is centred on the path, so it is inset by half its width to keep the
        // top edge from being clipped.
        val halfBorderWidth = borderWidthPx / 2

        // Left open and not closed, so only the top contour is stroked, not the sides or
        // bottom.
        val borderPath = Path().apply {
            moveTo(0f, halfBorderWidth)
            lineTo(cornerHorizontalPx, halfBorderWidth)
            cubicTo(cornerVerticalPx, halfBorderWidth, cornerHorizontalPx, cornerHorizontalPx, cornerVerticalPx, cornerHorizontalPx)
            lineTo(width - cornerVerticalPx, cornerHorizontalPx)
            cubicTo(width - cornerHorizontalPx, cornerHorizontalPx, width - cornerVerticalPx, halfBorderWidth, width - cornerHorizontalPx, halfBorderWidth)
            lineTo(width, halfBorderWidth)
        }
        drawPath(borderPath, Color.White, style = Stroke(width = borderWidthPx))
    }
}
