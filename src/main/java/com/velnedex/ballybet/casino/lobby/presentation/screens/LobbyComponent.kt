/*
 * Lays out the casino lobby as a full-size column: a scrolling list whose rows come from
 * lobbyScreenContent, then the last-played-game bar and a growl slot, with a loading indicator
 * added while the media player state is Idle. The media player state is read once per composition
 * to derive both the tab flag and the optional media player list, so any change to it recomposes
 * LobbyScreen. The two jackpot helpers choose between the newer and the older Blueprint or Red
 * Tiger section by one flag, passing them the same entity, inputs and orientation, with the menu
 * height converted to a Float.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens

import app.lobby.presentation.JackpotSubscriptionInputs
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.data.model.LastPlayedGameBarEntity
import app.data.model.SectionEntity
import app.data.model.BelneRioConfiguration
import app.home.MediaPlayerState
import app.home.MenuState
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.LobbyLastPlayedGameBarComponent
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.jackpots.SetBlueprintSection
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.jackpots.SetRedTigerSection
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.newjackpots.SetNewBlueprintSection
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.newjackpots.SetNewRedTigerSection
import com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient
import com.velnedex.compose.components.FullScreenLoading

@Composable
fun LobbyScreen(
    menuStateHolder: State<MenuState>,
    screenStateHolder: State<MediaPlayerState>,
    offersWebViewClient: OfferTileWebViewClient,
    offerHeaders: String,
    inputs: JackpotSubscriptionInputs,
    complianceLogoUrl: String,
    showJackpot: Boolean,
    lastPlayedGameEntityState: State<LastPlayedGameBarEntity>,
    belneRioConfiguration: State<BelneRioConfiguration?>,
    useNaturalOrientation: Boolean,
    usePortraitList: Boolean,
    uiRespectMediaWindowInsets: Boolean,
    lobbyFooter: @Composable () -> Unit,
    growlComponent: @Composable (BelneRioConfiguration?) -> Unit
) {
    // Tabs show only when the player reports Unavailable; any other state hides them.
    val showTabs = screenStateHolder.value is MediaPlayerState.Unavailable
    // Null unless the state is Main, so in every other state the list content gets no media
    // players.
    val mediaPlayerList = (screenStateHolder.value as? MediaPlayerState.Main)?.mediaPlayerList
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
    ) {
        // weight(1f) gives the list only the height that the bar and growl below leave over, so
        // those two stay at the bottom instead of scrolling away with the rows.
        LazyColumn(
            modifier = Modifier
                .weight(1f),
            content = lobbyScreenContent(
                inputs,
                mediaPlayerList,
                offersWebViewClient,
                offerHeaders,
                useNaturalOrientation,
                usePortraitList,
                uiRespectMediaWindowInsets,
                showTabs,
                complianceLogoUrl,
                showJackpot,
                menuStateHolder,
                screenStateHolder,
                lobbyFooter
            )
        )
        // Reading value here ties recomposition to the last-played entity; the bar emits nothing
        // when that entity holds no game.
        LobbyLastPlayedGameBarComponent(lastPlayedGameEntityState.value, inputs)
        // The configuration may be null, so the growl lambda has to cope with a missing value.
        growlComponent(belneRioConfiguration.value)
    }
    (screenStateHolder.value as? MediaPlayerState.Idle)?.run {
        // Emitted after the Column and outside it, only while the state is Idle; the lobby list is
        // still composed alongside it.
        FullScreenLoading()
    }
}

@Composable
fun setBlueprintGameSection(
    isEnabled: Boolean,
    blueprintJackpotEntity: SectionEntity.BlueprintJackpotEntity,
    jackpotInputs: JackpotSubscriptionInputs,
    useNaturalOrientation: Boolean,
    menuHeight: Int
) {
    // True picks the newer section from newjackpots and false the older one from jackpots; both
    // take the menu height as a Float, so 56 becomes 56.0f.
    if (isEnabled) {
        SetNewBlueprintSection(
            blueprintJackpotEntity,
            jackpotInputs,
            useNaturalOrientation,
            menuHeight.toFloat()
        )
    } else {
        SetBlueprintSection(
            blueprintJackpotEntity,
            jackpotInputs,
            useNaturalOrientation,
            menuHeight.toFloat()
        )
    }
}

@Composable
fun setRedTigerGameSection(
    isEnabled: Boolean,
    redTigerEntity: SectionEntity.RedTigerJackpotEntity,
    jackpotInputs: JackpotSubscriptionInputs,
    useNaturalOrientation: Boolean,
    menuHeight: Int
) {
    // The same flag rule as the Blueprint helper, applied to the Red Tiger sections.
    if (isEnabled) {
        SetNewRedTigerSection(redTigerEntity, jackpotInputs, useNaturalOrientation, menuHeight.toFloat())
    } else {
        SetRedTigerSection(redTigerEntity, jackpotInputs, useNaturalOrientation, menuHeight.toFloat())
    }
}
