/*
 * Routes each dialog content variant to the composable that draws its image. Custom also passes
 * its own verticalPadding along.
 */
package com.velnedex.compose.components.dialog.components.image

import androidx.compose.runtime.Composable
import content.DialogContent

@Composable
fun LogoImageWrapper(image: DialogContent) {
    // Any other variant renders nothing.
    when (image) {
        is DialogContent.HorizontalLogo -> HorizontalLogoImage(image)
        is DialogContent.Custom -> CustomImage(image, image.verticalPadding)
        is DialogContent.VerticalLogo -> VerticalLogoImage(image)
        is DialogContent.StateSpecificHorizontalLogo -> StateSpecifieHorizontalLogoImage(image)
        else -> Unit
    }
}
