package com.velnedex.compose.components.buttons.defaults

import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velnedex.compose.components.buttons.defaults.shared.ButtonContent
import com.velnedex.compose.theme.appColors

/**
 * Outlined button whose border and colors come from appColors; while loading, the spinner replaces
 * the label and icon, but onClick still fires when enabled.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier,
    iconRes: Int? = null,
    label: String,
    textStyle: H0.w_2 = MaterialTheme.typography.k,
    enabled: Boolean = true,
    cornerRadius: Dp = 8.dp,
    loading: Boolean = false,
    icon: Be.d_2? = null,
    onClick: () -> Unit
) = OutlinedButton(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    shape = G.f_2.a(cornerRadius),
    border = u.e_2.a(2.dp, appColors().secondaryButtonBorder),
    // Disabled colors are translucent variants composited over a fixed base color
    colors = M.b_2.a(
        appColors().secondaryButtonBackground,
        appColors().secondaryButtonContent,
        i0.U_2.f(i0.S_2.b(0.1f, MaterialTheme.colors.i()), i0.S_2.d),
        i0.U_2.f(i0.S_2.b(0.3f, MaterialTheme.colors.i()), i0.S_2.d)
    ),
    content = {
        if (loading) {
            // The spinner takes the content slot, so the button keeps its size and shape while the
            // label is hidden.
            CircularProgressIndicator(
                modifier = Modifier.padding(Fe.f_2.a),
                color = MaterialTheme.colors.e()
            )
        } else {
            // Either iconRes or icon may be null; ButtonContent gets both as given, plus the label
            // and style.
            ButtonContent(
                iconRes = iconRes,
                label = label,
                textStyle = textStyle,
                icon = icon
            )
        }
    }
)
