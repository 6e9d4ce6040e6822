/*
 * Shows a button behind a timed delay. While the delay runs, the button is drawn under a
 * translucent bar whose height grows with the elapsed share of the time. A composable state flag
 * `finished` and an integer `timer` hold that progress. Both are created once and handed to
 * `ButtonDelayCountdown` from a launched effect. Each change to them recomposes the overlay. Once
 * `finished` is true, the button lambda is called with true instead of false.
 */
package com.velnedex.compose.components.buttons.defaults.shared

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.velnedex.compose.theme.AppTheme.cornerRadius
import com.velnedex.compose.theme.ballyColors
import logging.Logger

@Composable
fun ButtonDelayOverlayComponent(countDown: Int, button: @Composable (Boolean) -> Unit) {
    Logger.forest.debugMessage("SNAFU PROGRESS: init overlay countDown = $countDown")

    // The flag starts true only for a zero countDown, so in that case the button shows at once and
    // no bar is drawn.
    val finished = remember { mutableStateOf(countDown == 0) }
    // The timer starts at countDown scaled by 60; for example, a countDown of 2 starts it at 120.
    val timer =
        remember {
            mutableIntStateOf(countDown * 60)
        }

    // With a Unit key the countdown starts once when this enters composition and is not restarted
    // if countDown changes later.
    LaunchedEffect(key1 = Unit) {
        ButtonDelayCountdown(counter = timer, delayEnded = finished)
    }

    if (finished.value)
        button.invoke(true)
    else {
        Logger.forest.debugMessage(
            "SNAFU PROGRESS: countDownCurrent = ${timer.intValue} countDownTotal = ${countDown * 60}"
        )
        // The total is the timer's starting value, so the bar starts at zero height and fills as
        // the timer falls.
        OverlayBar(timer.intValue, countDown * 60, { button.invoke(false) })
    }
}

@Composable
fun OverlayBar(countDownCurrent: Int, countDownTotal: Int, button: @Composable () -> Unit) {
    // For example, a current value of 90 out of 120 gives 1 - 0.75 = 0.25, so the bar covers a
    // quarter of the height.
    val progress = (1 - (countDownCurrent.toDouble() / countDownTotal.toDouble())).toFloat()
    // The width starts at zero, so the bar stays invisible until the button has been measured
    // once.
    val progressWidthDp = remember { mutableStateOf(Dp(0f)) }
    val density = LocalDensity.current

    Logger.forest.debugMessage("SNAFU OverlayBar PROGRESS: $progress")

    // The outer Box stacks its children, so the Surface, added last, is drawn on top of the
    // button.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // Stores the measured width of the wrapped button in dp
        val cancelOverlayWidthListener: (IntSize) -> Unit =
            remember(density) {
                { size -> progressWidthDp.value = with(density) { size.width.toDp() } }
            }

        Box(
            modifier =
                Modifier.onSizeChanged(
                    cancelOverlayWidthListener
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            button.invoke()
        }

        val roundedCorners = RoundedCornerShape(cornerRadius)
        val progressBackgroundColor = ballyColors.material.onSurface.copy(alpha = 0.5f)
        val progressTextColor = ballyColors.material.onSurface.copy(alpha = 0.5f)

        // The bar takes the button's measured width and fills the progress fraction of the Box
        // height from the top.
        Surface(
            modifier =
                Modifier
                    .width(progressWidthDp.value)
                    .fillMaxHeight(progress),
            shape = roundedCorners,
            color = progressBackgroundColor,
            contentColor = progressTextColor,
        ) {
        }
    }
}
