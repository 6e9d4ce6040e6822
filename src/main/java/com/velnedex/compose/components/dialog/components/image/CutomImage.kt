/*
 * Draws a dialog's custom image centered in a full-width column padded by the theme default. It
 * picks a remote image by url and falls back to a bundled drawable by resource id only when url is
 * null. The remote image takes its width from the content or fills the column, and gets bottom
 * padding from the caller or else the theme.
 */
package com.velnedex.compose.components.dialog.components.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.AppTheme
import content.DialogContent

@Composable
fun CustomImage(
    image: DialogContent.Custom,
    imageVerticalPadding: Dp?
) {
    // A null padding falls back to the theme default, so callers may pass null.
    val verticalPadding = imageVerticalPadding ?: AppTheme.defaultPadding
    Column(
        Modifier
            .fillMaxWidth()
            .padding(AppTheme.defaultPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val imageModifier = Modifier
            .run {
                // With a width set, for example 120.dp, the image is 120.dp wide; with none, it
                // fills the column width.
                image.width?.let { imageWidth ->
                    width(imageWidth)
                } ?: fillMaxWidth()
            }
            .wrapContentHeight()
            .padding(bottom = verticalPadding)


        // The remote image wins; the bundled resource is only shown when no url is set
        image.url?.let {
            ImageWrapper(
                modifier = imageModifier,
                model = it,
                contentScale = ContentScale.FillWidth,
                contentDescription = "Venture logo"
            )
        } ?: image.resourceId?.let {
            // This image uses its own fixed 200.dp modifier, so neither the content width nor the
            // vertical padding applies to it. If resourceId is also null, the column stays empty.
            Image(
                painter = painterResource(it),
                contentDescription = "Dummy Image",
                modifier = Modifier
                    .width(200.dp),
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center,
            )
        }
    }
}
