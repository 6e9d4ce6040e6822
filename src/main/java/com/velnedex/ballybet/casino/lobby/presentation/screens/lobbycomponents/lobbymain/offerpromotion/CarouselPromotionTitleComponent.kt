package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.offerpromotion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import model.LobbyEntity
import app.theme.GameThemeConstants

@Composable
fun CarouselPromotionTitle(entity: LobbyEntity.PromotionsWrapperEntity) {
    // Aligns the title to the top start of its column.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a null titleText the column stays empty and takes no height.
        entity.titleText?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = GameThemeConstants.largeSpacing),
                style = MaterialTheme.typography.h5
            )
        }
    }
}
