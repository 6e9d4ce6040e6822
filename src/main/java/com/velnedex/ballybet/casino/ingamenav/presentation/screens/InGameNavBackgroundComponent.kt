package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import Q.o0_2
import androidx.compose.foundation.CanvasKt
import androidx.compose.runtime.a_2
import androidx.compose.ui.c_2
import androidx.compose.ui.graphics.b_2
import androidx.compose.ui.graphics.e_2
import h0.k_2
import i0.S_2
import i0.U_2
import k0.f_2
import k0.i_2
import k0.j_2

/**
 * Used as a density-independent value and converted to pixels inside the draw scope.
 */
val InGameNavHeight = 96f

fun InGameNavBackground(modifier: c_2, composer: a_2, changed: Int) {
    val composerImpl = composer.o(-1536247451)
    // When the caller gave no stability bits for the modifier, they are computed here: 4 means
    // changed, 2 means unchanged.
    val effectiveChanged = if (changed and 0xe == 0) {
        changed or if (composerImpl.I(modifier)) 4 else 2
    } else {
        changed
    }
    // Drawing is skipped only when the modifier is unchanged and the composer permits skipping.
    if (effectiveChanged and 0xb != 2 || !composerImpl.r()) {
        CanvasKt.a(
            androidx.compose.foundation.a_2.b(modifier, S_2.j, e_2.a),
            { drawScope: f_2 ->
                val width = k_2.d(drawScope.b())
                val height = k_2.b(drawScope.b())

                val cornerHorizontalPx = drawScope.M0(P4.a_2.a)
                // This value doubles as a horizontal coordinate for the curve control points, so
                // the notch depends on both constants.
                val cornerVerticalPx = drawScope.M0(InGameNavHeight)

                // Draw the background path
                val backgroundPath = b_2.a().apply {
                    n(0f, 0f)
                    u(cornerHorizontalPx, 0f)
                    // The cubic dips from the top edge down to the notch depth and mirrors the
                    // curve at the right end, so the path stays symmetric.
                    o(cornerVerticalPx, 0f, cornerHorizontalPx, cornerHorizontalPx, cornerVerticalPx, cornerHorizontalPx)
                    u(width - cornerVerticalPx, cornerHorizontalPx)
                    o(width - cornerHorizontalPx, cornerHorizontalPx, width - cornerVerticalPx, 0f, width - cornerHorizontalPx, 0f)
                    u(width, 0f)
                    u(width, height)
                    u(0f, height)
                    u(0f, 0f)
                }
                f_2.x0(drawScope, backgroundPath, U_2.c(4279440147L), i_2.a, 52)

                // Draw the border path
                val borderWidthPx = drawScope.M0(borderWidth)
                // The stroke is centred on the path, so it is inset by half its width to keep the
                // top edge from being clipped.
                val halfBorderWidth = borderWidthPx / 2

                // Left open and not closed, so only the top contour is stroked, not the sides or
                // bottom.
                val borderPath = b_2.a().apply {
                    n(0f, halfBorderWidth)
                    u(cornerHorizontalPx, halfBorderWidth)
                    o(cornerVerticalPx, halfBorderWidth, cornerHorizontalPx, cornerHorizontalPx, cornerVerticalPx, cornerHorizontalPx)
                    u(width - cornerVerticalPx, cornerHorizontalPx)
                    o(width - cornerHorizontalPx, cornerHorizontalPx, width - cornerVerticalPx, halfBorderWidth, width - cornerHorizontalPx, halfBorderWidth)
                    u(width, halfBorderWidth)
                }
                f_2.x0(drawScope, borderPath, S_2.e, j_2(borderWidthPx, 0.0f, 0, 0, 30), 52)
            },
            composerImpl,
            48
        )
    } else {
        composerImpl.x()
    }
    val scope = composerImpl.Z()
    if (scope != null) {
        // Re-invokes this composable on recomposition
        scope.d = { recomposer: a_2, _: Int ->
            InGameNavBackground(
                modifier = modifier,
                composer = recomposer,
                changed = o0_2.a(changed or 1)
            )
        }
    }
}
