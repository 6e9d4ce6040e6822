/*
 * Plays a looping Lottie animation from a raw resource, recoloured to a single tint. The
 * composition loads asynchronously, its progress repeats forever, and a catch-all dynamic property
 * applies a colour filter before LottieAnimation draws it in a square. A hidden classic
 * LottieAnimationView is also added through AndroidView.
 */
package com.velnedex.compose.components

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.velnedex.compose.R

/**
 * Animated loading spinner tinted with [color].
 */
@Composable
fun LoadingSpinnerWithDots(color: Color) {
    // Its value is null until the resource has been parsed, so LottieAnimation and the view below
    // get no composition during the first frames.
    val compositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.loading_spinner_dots)
    )
    val progress by animateLottieCompositionAsState(
        compositionResult.value,
        iterations = LottieConstants.IterateForever
    )
    // The "**" key path matches every layer, and SRC_ATOP keeps each layer's own alpha while
    // replacing its colour with color.
    val dynamicProperties = com.airbnb.lottie.compose.rememberLottieDynamicProperties(
        com.airbnb.lottie.compose.rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = *arrayOf("**"),
            callback = { PorterDuffColorFilter(color.toArgb(), PorterDuff.Mode.SRC_ATOP) }
        )
    )
    LottieAnimation(
        composition = compositionResult.value,
        progress = { progress },
        modifier = Modifier
            .height(dimensionResource(R.dimen.loaderWidth))
            .width(dimensionResource(R.dimen.loaderWidth)),
        dynamicProperties = dynamicProperties
    )
    val view = LottieAnimationView(LocalContext.current).apply {
        compositionResult.value?.let { setComposition(it) }
        // GONE keeps this view out of layout and drawing.
        visibility = View.GONE
    }
    AndroidView(factory = { view })
}
