/*
 * Draws a horizontal stepper for registration progress with Jetpack Compose.
 * RegistrationProgressStepper walks the section ids from NavigationState, reads each id's current
 * ProgressState and emits one StepperSectionItem per id. Each item shows either a static
 * placeholder, for sections with an icon path, or a badge chosen by state, followed by an optional
 * divider. Badges are a numbered circle when not started, a pill with an animated fill while in
 * progress, and a filled circle when completed.
 */
package com.velnedex.ballybet.features.registration.presentation.view.components.header

import com.velnedex.compose.theme.Spacing
import app.form.RegistrationSection
import app.navigation7.NavigationState
import app.navigation7.ProgressState
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyColors
import com.velnedex.compose.theme.ballyTypography

/**
 * Width in dp of the divider drawn between two items.
 */
private val dividerSize = 12f

/**
 * Height and minimum width in dp of the round badges and the in-progress pill.
 */
private val circleSize = 32f

internal val itemSpacing = 20f

@Composable
fun AnimatedSectionItem(
    state: ProgressState,
    section: RegistrationSection?,
    index: Int,
) {
    // Any ProgressState other than the three handled cases falls to the else branch and draws
    // nothing.
    when (state) {
        ProgressState.NotStarted -> {
            NotStartedItem(index = index)
        }
        is ProgressState.InProgress -> {
            // A null section gives an empty title, so the pill shows only its fill.
            InProgressItemNew(title = section?.title ?: "", progress = state.progress)
        }
        ProgressState.Completed -> {
            CompletedItem()
        }
        else -> { }
    }
}

@Composable
fun CircleShape(color: Color, onContent: @Composable () -> Unit) {
    // The width is only a minimum, so content wider than 32dp, such as a long number, widens the
    // badge while the height stays fixed.
    Box(
        modifier = Modifier.clip(CircleShape).height(circleSize.dp).widthIn(min = circleSize.dp)
            .background(color = color),
        contentAlignment = Alignment.Center,
    ) {
        onContent()
    }
}

@Composable
fun CompletedItem() {
    CircleShape(color = ballyColors.material.secondary) {
    }
}

@Composable
fun InProgressItemNew(title: String, progress: Float) {
    // Holds Spacing.initialWidth until the first layout pass, when onSizeChanged writes the real
    // width and the animation retargets.
    val measuredWidth = remember { mutableStateOf(Spacing.initialWidth) }
    val density = LocalDensity.current

    // The fill animates to the measured width scaled by the progress fraction
    val animatedWidth = animateDpAsState(
        targetValue = measuredWidth.value * progress
    )

    Box (
        modifier = Modifier.onSizeChanged {
            // onSizeChanged reports pixels, so the width is converted to dp with the current
            // density.
            measuredWidth.value = with(density) { it.width.toDp() }
        }.shadow(elevation = AppTheme.elevation, shape = CircleShape)
            .background(color = Color.White).height(circleSize.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The fill is pinned to the start edge at 30% alpha, and Text is declared after it so the
        // title draws on top.
        Box(
            modifier = Modifier.fillMaxHeight().width(animatedWidth.value)
                .alpha(alpha = 0.3f).background(color = ballyColors.material.secondary)
                .align(Alignment.TopStart),
        )
        Text(
            modifier = Modifier.padding(horizontal = AppTheme.contentPadding),
            text = title, style = ballyTypography.body1,
        )
    }
}

@Composable
fun NotStartedItem(index: Int) {
    CircleShape(color = ballyColors.registrationNavNotStartedColor) {
        // index is zero-based, so the first section shows 1.
        Text(text = "${index + 1}")
    }
}

@Composable
fun StaticSectionItem() {
    Text(text = "Static")
}

@Composable
fun StepperSectionItem(
    section: RegistrationSection?,
    state: ProgressState,
    showDivider: Boolean,
    index: Int,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (section?.iconPath != null) {
            StaticSectionItem()
        } else {
            AnimatedSectionItem(
                state = state,
                section = section,
                index = index,
            )
        }
        if (showDivider) {
            // Only Completed gives the highlight color; every other state uses the not-started
            // color.
            val dividerColor = when (state) {
                ProgressState.Completed -> ballyColors.material.secondary
                else -> ballyColors.registrationNavNotStartedColor
            }
            // A state change fades the divider color linearly over 600ms instead of switching at
            // once.
            val animatedColor = animateColorAsState(
                targetValue = dividerColor,
                animationSpec = tween(
                    durationMillis = 600,
                    easing = LinearEasing,
                ),
            )
            Divider(
                modifier = Modifier.width(dividerSize.dp),
                color = animatedColor.value,
            )
        }
    }
}

@Composable
fun RegistrationProgressStepper(
    modifier: Modifier = Modifier,
    navigationState: NavigationState,
    sections: Map<String, RegistrationSection>,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Ids with no state entry or a null value render nothing but still advance i. With four
        // sections, only i = 3 has no divider.
        navigationState.getSectionIds().forEachIndexed { i, id ->
            navigationState.sectionStates[id]?.value?.let { sectionState ->
                StepperSectionItem(
                    section = sections[id],
                    state = sectionState,
                    showDivider = i != sections.size - 1,
                    index = i,
                )
            }
        }
    }
}
