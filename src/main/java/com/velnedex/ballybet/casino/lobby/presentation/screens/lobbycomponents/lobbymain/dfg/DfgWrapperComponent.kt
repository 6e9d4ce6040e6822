/*
 * Passes all four arguments unchanged to SetDfgSection and draws nothing of its own.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.dfg

import androidx.compose.runtime.Composable
import app.data.model.SectionEntity
import app.lobby.presentation.JackpotSubscriptionInputs

@Composable
fun SetDfgWrapper(
    entity: SectionEntity.DFGSectionEntity,
    inputs: JackpotSubscriptionInputs,
    enabled: Boolean,
    height: Float,
) {
    SetDfgSection(
        entity, inputs, enabled, height
    )
}
