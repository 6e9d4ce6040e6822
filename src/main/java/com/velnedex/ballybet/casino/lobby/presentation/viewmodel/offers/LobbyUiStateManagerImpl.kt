/*
 * Removes offers by URL from the current value of a StateFlow, and only when that value is
 * MediaPlayerState.Main. removeIf deletes every offer whose url matches, in each
 * PromotionsWrapperEntity. The lists change in place and the flow gets no new value, so this call
 * by itself sends collectors nothing.
 */
package com.velnedex.ballybet.casino.lobby.presentation.viewmodel.offers

import kotlinx.coroutines.flow.StateFlow
import app.data.model.SectionEntity
import lobbystate.OffersStateHandler
import app.home.MediaPlayerState

class LobbyUiStateManagerImpl() : OffersStateHandler {

    override fun StateFlow<*>.removeOffer(offerUrl: String) {
        with(this.value) {
            if (this is MediaPlayerState.Main) {
                this.data.forEach { entity ->
                    if (entity is SectionEntity.PromotionsWrapperEntity) {
                        entity.offers.removeIf { offer -> offer.url == offerUrl }
                    }
                }
            }
        }
    }
}
