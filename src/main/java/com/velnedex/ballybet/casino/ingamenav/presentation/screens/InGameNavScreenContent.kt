package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import handlers.JackpotSubscriptionHandler
import app.data.model.GameEntity.CasinoGameEntity
import app.navigation4.Route

/**
 * Wraps the screen as a composable lambda for animated content; the visibility scope parameter is
 * received but not used.
 */
class InGameNavScreenContent(
    val inputs: JackpotSubscriptionHandler,
    val navigationState: Route,
    val gameList: SnapshotStateList<CasinoGameEntity>
) :
    @Composable Function1<AnimatedVisibilityScope, Unit> {

    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {

        InGameNavComponent(
            inputs, navigationState, gameList
        )

    }
}
