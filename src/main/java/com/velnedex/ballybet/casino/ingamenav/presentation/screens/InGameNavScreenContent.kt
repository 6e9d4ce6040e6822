/*
 * Wraps the in-game navigation content as a composable function of AnimatedVisibilityScope, so it
 * can be handed over as an animated content block. It holds the handler, category state and game
 * list, and forwards all three to InGameNavComponent.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import handler.JackpotSubscriptionHandler
import app.data.model.GameEntity.CasinoGameEntity
import com.velnedex.ballybet.casino.ingamenav.presentation.output.InGameNavCategoryState

class InGameNavScreenContent(
    val inputs: JackpotSubscriptionHandler,
    val navigationState: InGameNavCategoryState,
    val gameList: SnapshotStateList<CasinoGameEntity>
) :
    @Composable Function1<AnimatedVisibilityScope, Unit> {

    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {

        // The visibility scope is received but not used here.
        InGameNavComponent(
            inputs, navigationState, gameList
        )

    }
}
