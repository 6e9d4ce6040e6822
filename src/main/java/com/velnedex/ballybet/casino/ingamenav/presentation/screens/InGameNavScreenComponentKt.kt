package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import handler.JackpotSubscriptionHandler
import app.data.model.GameEntity.CasinoGameEntity
import com.velnedex.ballybet.casino.ingamenav.presentation.output.InGameNavCategoryState

internal val bannerTextSize = 15.sp
internal const val smallSpacing = 8f
internal const val borderWidth = 1f
internal const val iconPadding = 5f
internal const val cornerRadius = 12f
internal const val cardSpacing = 18f

/**
 * In-Game Navigation Screen
 *
 * Shows the in-game navigation components sliding in over a background layer.
 * A back press or a tap on the background hides the components again; once the
 * exit animation has finished, [inputs] is told to close the screen.
 */
@Composable
fun InGameNavScreen(
    categoryState: InGameNavCategoryState,
    gameList: SnapshotStateList<CasinoGameEntity>,
    inputs: JackpotSubscriptionHandler
) {
    ConstraintLayout(
        constraintSet = getInGameNavBackgroundConstraintSet(),
        modifier = Modifier.fillMaxSize()
    ) {
        // Visibility state for animated entering/exiting; starts hidden so the panel animates in
        val visibleState = remember {
            // Starting at false and targeting true makes AnimatedVisibility run the enter
            // animation on first composition rather than appearing already shown.
            MutableTransitionState(false).apply { targetState = true }
        }
        // Only after a dismissal has been requested and the exit animation has settled does this
        // call close; while the target is still true, back presses are intercepted instead of
        // reaching the system.
        if (visibleState.targetState) {
            // Handle back button
            BackHandler(enabled = true) { visibleState.targetState = false }
        } else if (!visibleState.currentState) {
            // Exit animation has finished
            inputs.onBackClick()
        }

        // A tap anywhere on this background layer dismisses the panel the same way as a back
        // press, by setting the target to hidden.
        Box(
            modifier = Modifier
                .layoutId("InGameNavBackground")
                .clickable { visibleState.targetState = false }
        )

        // Both slides use the full height as the offset, so the components enter from and leave
        // through the bottom edge.
        AnimatedVisibility(
            visibleState = visibleState,
            modifier = Modifier.layoutId("InGameNavComponents"),
            enter = fadeIn() + slideInVertically { fullHeight -> fullHeight },
            exit = fadeOut() + slideOutVertically { fullHeight -> fullHeight }
        ) {
            InGameNavComponent(inputs, categoryState, gameList)
        }
    }
}
