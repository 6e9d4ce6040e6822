/*
 * Shows an image loaded by Coil from a string model, choosing what to draw from the painter's
 * current load state. While loading it draws a row of spacers, each given its own moving gradient
 * when isWaitingAnimation is true. On success it draws the loaded image with the caller's scale,
 * alignment, color filter and alpha. On error it renders errorDrawable into a 100x100 bitmap and
 * shows it with those same settings, or, with no drawable, calls the error callback. Any other
 * state draws nothing.
 */
package com.velnedex.compose.components

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size

@Composable
fun ImageWrapper(
    model: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    contentAlpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    errorDrawable: Drawable? = null,
    isWaitingAnimation: Boolean = false,
    error: (() -> Unit)? = null,
    contentDescription: String? = null,
    onSuccess: (() -> Unit)? = null,
) {
    // Size.ORIGINAL asks Coil to decode at the source's own resolution rather than the size the
    // layout measures.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(model)
        .size(Size.ORIGINAL)
        .build()

    // The wrapper drops the state that Coil passes to onSuccess, so a null callback just does
    // nothing.
    val painter = rememberAsyncImagePainter(imageRequest, onSuccess = { onSuccess?.invoke() })

    // The painter's state is observable, so each change in state recomposes this function and
    // switches branches.
    when (painter.state) {
        is AsyncImagePainter.State.Success -> {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                contentScale = contentScale,
                alignment = alignment,
                modifier = modifier,
                colorFilter = colorFilter,
                alpha = contentAlpha
            )
        }

        is AsyncImagePainter.State.Loading -> {
            // Row of placeholders, shimmering while isWaitingAnimation is set
            Row(modifier.fillMaxWidth()) {
                repeat(5) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .composed {
                                // Inside composed, each spacer keeps its own transition state, so
                                // the five animations are independent.
                                when (isWaitingAnimation) {
                                    true -> {
                                        val transition = rememberInfiniteTransition(label = "")
                                        // The value climbs from 0 to 1000 over 1200 ms and
                                        // restarts from 0 on each cycle.
                                        val translateAnimation = transition.animateFloat(
                                            initialValue = 0f,
                                            targetValue = 1000f,
                                            animationSpec = infiniteRepeatable(
                                                tween(durationMillis = 1200, easing = FastOutLinearInEasing)
                                            ),
                                            label = ""
                                        )
                                        // The gradient runs diagonally from a fixed point to the
                                        // moving one. For example, at value 600 it spans from
                                        // (200,200) to (600,600), with the faint middle color near
                                        // (400,400). At value 200 the two ends meet.
                                        val gradientShimmerBrush = Brush.linearGradient(
                                            listOf(
                                                Color.LightGray.copy(alpha = 0.8f),
                                                Color.LightGray.copy(alpha = 0.3f),
                                                Color.LightGray.copy(alpha = 0.8f)
                                            ),
                                            start = Offset(200f, 200f),
                                            end = Offset(
                                                translateAnimation.value,
                                                translateAnimation.value
                                            ),
                                        )

                                        // Here background applies to the receiver modifier of
                                        // composed.
                                        background(gradientShimmerBrush)
                                    }

                                    // With no animation, the spacer gets its modifier back
                                    // unchanged.
                                    false -> this
                                }
                            }
                    )
                }
            }
        }

        is AsyncImagePainter.State.Error -> {
            errorDrawable?.let {
                val bitmap = if (it is BitmapDrawable) {
                    // A BitmapDrawable with no bitmap throws an exception during composition
                    // instead of falling back to the error callback.
                    if (it.bitmap == null) {
                        throw IllegalArgumentException("bitmap is null")
                    }

                    // A bitmap that is already 100x100 is used as it is. Any other size is scaled
                    // to 100x100 with filtering.
                    if (100 == it.bitmap.width && 100 == it.bitmap.height) {
                        it.bitmap
                    } else {
                        Bitmap.createScaledBitmap(it.bitmap, 100, 100, true)
                    }
                } else {
                    // setBounds changes the drawable that was passed in, so its old bounds are
                    // saved here and put back after drawing.
                    val oldBounds = it.bounds
                    val left = oldBounds.left
                    val top = oldBounds.top
                    val right = oldBounds.right
                    val bottom = oldBounds.bottom
                    // Drawables that are not BitmapDrawable are drawn into a new 100x100 ARGB_8888
                    // bitmap.
                    val drawnBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
                    it.setBounds(0, 0, 100, 100)
                    it.draw(Canvas(drawnBitmap))
                    it.setBounds(left, top, right, bottom)

                    drawnBitmap
                }
                val imageBitmap = bitmap.asImageBitmap()
                // The painter is keyed on this ImageBitmap, so a new bitmap object gives a new
                // BitmapPainter.
                val bitmapPainter = remember(imageBitmap) { BitmapPainter(imageBitmap) }
                Image(
                    painter = bitmapPainter,
                    contentDescription = contentDescription,
                    contentScale = contentScale,
                    alignment = alignment,
                    modifier = modifier,
                    colorFilter = colorFilter,
                    alpha = contentAlpha
                )
            } ?: run {
                // Because the effect is keyed on the state, the callback runs when an error state
                // arrives, not on every recomposition.
                LaunchedEffect(painter.state) { error?.invoke() }
            }
        }

        else -> {
        }
    }
}
