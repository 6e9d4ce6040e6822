/*
 * Draws a row of same-size dots whose alpha pulses one after another, so a brightness wave runs
 * left to right. LoadingHorizontalInLineDots builds one alpha State per dot from a single shared
 * infinite transition, each offset by a further 300 ms within the same 1200 ms cycle.
 * DotComponentForLoader then paints each dot as a circle at its current alpha.
 */
package com.velnedex.compose.components

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import com.velnedex.compose.theme.Dimens

@Composable
fun LoadingHorizontalInLineDots(defaultColor: Color) {
    val dotCount = 4
    val delay = 300
    val baseDuration = 1200
    // The list is rebuilt on every recomposition, but each animateFloat call is remembered by its
    // position in the loop, so dotCount must stay fixed for the dots to keep their running
    // animations.
    val list = mutableListOf<State<Float>>()
    val infiniteTransition = rememberInfiniteTransition()
    // The delays come out as 0, 300, 600 and 900 ms, so the peaks land at 300, 600, 900 and 1200
    // ms.
    for (i in 0 until dotCount) {
        list.add(animateAlphaWithDelay(infiniteTransition, baseDuration, i * delay))
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        list.forEach { itValue ->
            DotComponentForLoader(alpha = itValue.value, color = defaultColor)
        }
    }
}

/**
 * Alpha that rises from 0.2 to 1 starting [delay] ms into each [duration] ms cycle, then falls back.
 */
@Composable
fun animateAlphaWithDelay(
    infiniteTransition: InfiniteTransition,
    duration: Int,
    delay: Int
): State<Float> =
    infiniteTransition.animateFloat(
        initialValue = 0.2F,
        targetValue = 0.2F, label = "",
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = duration
                0.2F at delay using LinearEasing
                1F at delay + 300 using LinearEasing
                // For the last dot, 900 + 300 equals 1200, so no closing keyframe is added at the
                // peak's own time; it peaks exactly at the cycle end, and Restart returns it to
                // 0.2.
                if (delay + 300 < duration) 0.2F at duration
            },
            repeatMode = RepeatMode.Restart
        ),
    )

@Composable
fun DotComponentForLoader(
    alpha: Float,
    color: Color
) {
    Spacer(
        modifier = Modifier
            .size(Dimens.dotSize)
            .alpha(alpha)
            .background(color = color, shape = CircleShape)
    )
}
