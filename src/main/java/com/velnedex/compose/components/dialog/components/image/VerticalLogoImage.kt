/*
 * Provides the composable that LogoImageWrapper calls for vertical logo dialog content.
 */
package com.velnedex.compose.components.dialog.components.image

import androidx.compose.runtime.Composable
import content.DialogContent

@Composable
fun VerticalLogoImage(image: DialogContent.VerticalLogo) {
}
