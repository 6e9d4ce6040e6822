package callbacks

import app.data.model.GameEntity
import app.lobby.presentation.JackpotSubscriptionInputs
import app.offers.event.OfferEventMessage
import app.promotions.view.PromotionEntity
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType

/**
 * What the vault screen's sections (the lobby's banner and daily free games components) send to
 * the vault view model: a banner's link, game clicks, the jackpots it shows, and the screen's
 * resume and pause. The lobby's other inputs (menu, bingo streams, offers, last played bar) are
 * parts the vault does not show, so they do nothing here.
 */
interface VaultCallbacks : JackpotSubscriptionInputs {
    fun onHrefClick(href: String, index: Int, targetType: String?, closeCurrentModal: Boolean?)

    fun onJackpotClick(jackpotType: JackpotType, jackpotId: String)

    fun onJackpotInfo(jackpotType: JackpotType, jackpotId: String)

    override fun onBannerClick(href: String, position: Int, bannerName: String?, isTracked: Boolean?) =
        onHrefClick(href, position, bannerName, isTracked)

    override fun subscribeJackpot(jackpotType: JackpotType, jackpotId: String) = onJackpotClick(jackpotType, jackpotId)

    override fun unsubscribeJackpot(jackpotType: JackpotType, jackpotId: String) = onJackpotInfo(jackpotType, jackpotId)

    override fun onComplianceClick() {}

    override fun onMenuClick(index: Int, categoryId: String) {}

    override fun onBingoStreamStop(bingoStreamId: String) {}

    override fun onBingoStreamSubscribe(bingoStreamId: String) {}

    override fun onPromotionClick(promotion: PromotionEntity, position: Int) {}

    override fun onOfferClick(offerUrl: String) {}

    override fun onOfferEvent(message: OfferEventMessage) {}

    override fun onDismissLastPlayedGame() {}

    override fun lastPlayedGameBarResumeGameOnClick(gameName: String?, isDemo: Boolean) {}

    override fun onGameLaunched(gameName: String?) {}
}
