package com.velnedex.compose.components.buttons.defaults

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velnedex.compose.components.buttons.defaults.shared.ButtonContent
import com.velnedex.compose.theme.appColors

/**
 * Elevation is null, so the button casts no shadow and looks flat like a text link with its own
 * background color.
 */
@Composable
fun UnderlinedTextButton(
    modifier: Modifier,
    iconRes: Int? = null,
    label: String,
    textStyle: H0.w_2,
    enabled: Boolean = true,
    cornerRadius: Dp = 8.dp,
    loading: Boolean = false,
    icon: Be.d_2? = null,
    onClick: () -> Unit
) = Button(
    onClick = onClick,
    modifier = modifier.fillMaxWidth(),
    enabled = enabled,
    elevation = null,
    shape = G.f_2.a(cornerRadius),
    // Disabled colors are translucent variants composited over a fixed base color
    colors = M.b_2.a(
        appColors().underlinedButtonBackground,
        appColors().underlinedButtonContent,
        i0.U_2.f(i0.S_2.b(0.1f, MaterialTheme.colors.i()), i0.S_2.d),
        i0.U_2.f(i0.S_2.b(0.3f, MaterialTheme.colors.i()), i0.S_2.d)
    ),
    content = {
        if (loading) {
            // Unlike the other buttons, the spinner has no padding and takes its color from
            // appColors().materialColors, not MaterialTheme.
            CircularProgressIndicator(
                modifier = Modifier,
                color = appColors().materialColors.i()
            )
        } else {
            // Loading only swaps content; the enabled flag alone decides whether onClick can run.
            ButtonContent(
                iconRes = iconRes,
                label = label,
                textStyle = textStyle,
                icon = icon
            )
        }
    }
)
