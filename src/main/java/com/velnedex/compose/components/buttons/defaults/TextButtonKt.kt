package com.velnedex.compose.components.buttons.defaults

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velnedex.compose.components.buttons.defaults.shared.ButtonContent
import com.velnedex.compose.theme.AppTheme

/**
 * Always fills the parent's width, whatever the caller's modifier sets, because fillMaxWidth is
 * appended after it.
 */
@Composable
fun SecondaryBorderlessButton(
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
    elevation = M.b_2.b(AppTheme.buttonElevation, 0.dp),
    shape = G.f_2.a(cornerRadius),
    // Disabled colors are translucent variants composited over a fixed base color
    colors = M.b_2.a(
        MaterialTheme.colors.d(),
        MaterialTheme.colors.i(),
        i0.U_2.f(i0.S_2.b(0.1f, MaterialTheme.colors.i()), i0.S_2.d),
        i0.U_2.f(i0.S_2.b(0.3f, MaterialTheme.colors.i()), i0.S_2.d)
    ),
    content = {
        if (loading) {
            // The spinner is padded like in SecondaryButton so the loading state matches the other
            // buttons.
            CircularProgressIndicator(
                modifier = Modifier.padding(Fe.f_2.a),
                color = MaterialTheme.colors.e()
            )
        } else {
            // textStyle has no default here, so callers must choose it.
            ButtonContent(
                iconRes = iconRes,
                label = label,
                textStyle = textStyle,
                icon = icon
            )
        }
    }
)
