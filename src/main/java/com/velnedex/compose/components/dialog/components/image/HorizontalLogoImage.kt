/*
 * Shows a horizontal logo loaded from its url at a fixed 150.dp width, with the height following
 * the image. A null url draws nothing.
 */
package com.velnedex.compose.components.dialog.components.image

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.velnedex.compose.components.ImageWrapper
import content.DialogContent

@Composable
fun HorizontalLogoImage(image: DialogContent.HorizontalLogo) {
    image.url?.let {
        // FillWidth together with wrapContentHeight makes the height track the image's aspect
        // ratio at the fixed width.
        ImageWrapper(
            modifier = Modifier
                .width(150.dp)
                .wrapContentHeight(),
            model = it,
            contentScale = ContentScale.FillWidth,
            alignment = Alignment.Center,
            contentDescription = "Venture logo"
        )
    }
}
