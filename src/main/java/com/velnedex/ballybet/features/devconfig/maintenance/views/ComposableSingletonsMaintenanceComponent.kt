/*
 * Holds three identical composable decoration lambdas shaped like a text field's decorationBox
 * parameter. Each one draws a 1 dp black divider inside a vertically centred row, then emits the
 * given inner text field.
 */
package com.velnedex.ballybet.features.devconfig.maintenance.views

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Text field decoration boxes: a row holding a divider, followed by the inner text field.
internal object ComposableSingletonsMaintenanceComponent {
    /**
     * innerTextField is called after the Row closes, not inside it. It is therefore placed by the
     * caller's parent layout rather than beside the divider.
     */
    val lambda1: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Modifier.align here repeats the Row's own vertical centring for this single child.
            Divider(
                modifier = Modifier.align(Alignment.CenterVertically),
                color = Color.Black,
                thickness = 1.dp
            )
        }
        innerTextField()
    }

    /**
     * Same body as lambda1. Each lambda is a separate instance, so editing one leaves the others
     * unchanged.
     */
    val lambda2: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Divider(
                modifier = Modifier.align(Alignment.CenterVertically),
                color = Color.Black,
                thickness = 1.dp
            )
        }
        innerTextField()
    }

    /**
     * Same body as lambda1 and lambda2.
     */
    val lambda3: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Divider(
                modifier = Modifier.align(Alignment.CenterVertically),
                color = Color.Black,
                thickness = 1.dp
            )
        }
        innerTextField()
    }
}
