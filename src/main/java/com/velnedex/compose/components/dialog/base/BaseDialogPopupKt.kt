/*
 * Builds a full-width, rounded, elevated dialog card from optional parts. The header, with an
 * optional logo and a title, comes first, followed by a padded column of subtitle, optional
 * divider, body and buttons. Each part is drawn only when non-null, in that fixed top-to-bottom
 * order, so a null part drops its section without leaving space. The header sits outside the
 * padded column, so its spacing comes from its own wrappers rather than from the content padding.
 */
package com.velnedex.compose.components.dialog.base

import content.DialogContent
import dialog.DialogCustomBody
import dialogmodels.DialogBody
import dialogmodels.DialogSubtitle
import app.dialog.DialogButtonVariant
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velnedex.compose.components.dialog.components.button.DialogButtonsColumnWrapper
import com.velnedex.compose.components.dialog.components.content.DialogTextWrapper
import com.velnedex.compose.components.dialog.components.image.LogoImageWrapper
import com.velnedex.compose.components.dialog.components.subtitle.DialogSubTitleWrapper
import com.velnedex.compose.components.dialog.components.title.DialogTitleWrapper
import com.velnedex.compose.theme.AppTheme

@Composable
fun BaseDialogPopup(
    header: DialogCustomBody?,
    subtitle: DialogSubtitle?,
    body: DialogBody?,
    buttons: List<DialogButtonVariant>?,
    showDivider: Boolean = false
) {
    val modifier: Modifier = androidx.compose.ui.Modifier.fillMaxWidth(1f)
    val elevation: Dp = AppTheme.dialogElevation
    val color: Color = MaterialTheme.colors.background
    val shape = RoundedCornerShape(AppTheme.dialogCornerRadius)

    Surface(modifier = modifier, shape = shape, color = color, elevation = elevation) {
        Column(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(1f)
        ) {
            header?.let {
                // Only the WithLogo and WithBrandLogo variants show a logo. Every header, these
                // included, then gets its title wrapper.
                if (it is DialogCustomBody.WithLogo || it is DialogCustomBody.WithBrandLogo) {
                    DialogLogo(logo = it.logo)
                }

                DialogTitleWrapper(it)
            }

            // The transparent background lets the Surface color show through. Padding is set on
            // the start, end and bottom only, so the first item here sits directly under the
            // header.
            Column(
                modifier = androidx.compose.ui.Modifier
                    .background(Color.Transparent)
                    .fillMaxWidth(1f)
                    .padding(
                        start = AppTheme.dialogContentPadding,
                        end = AppTheme.dialogContentPadding,
                        bottom = AppTheme.dialogContentPadding
                    )
            ) {

                subtitle?.let {
                    DialogSubTitleWrapper(it)
                }
                // The divider is 0.75dp thick with small spacing above and below, and it is drawn
                // even when subtitle and body are both null.
                if (showDivider){
                    Spacer(modifier = Modifier.height(AppTheme.smallSpacing))
                    Divider(modifier = Modifier.height(0.75.dp))
                    Spacer(modifier = Modifier.height(AppTheme.smallSpacing))
                }
                body?.let {
                    DialogTextWrapper(it)
                }
                // A null list omits the button column, while an empty list is still handed to the
                // wrapper.
                buttons?.let {
                    DialogButtonsColumnWrapper(it)
                }
            }
        }
    }
}

/**
 * Puts a 20dp gap above the logo image. A null logo draws nothing, not even the gap, so a logo
 * variant without an image adds no height.
 */
@Composable
fun DialogLogo(logo: DialogContent?) {
    logo?.let {
        Spacer(modifier = androidx.compose.ui.Modifier.height(20.dp))
        LogoImageWrapper(image = it)
    }
}
