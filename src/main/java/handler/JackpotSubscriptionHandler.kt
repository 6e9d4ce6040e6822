package handler

import app.data.model.GameEntity
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType

/**
 * What the in-game navigation sends to its view model: jackpot subscriptions of the games shown,
 * and the clicks on its categories, games and buttons.
 */
interface JackpotSubscriptionHandler {
    fun subscribe(jackpotType: JackpotType, jackpotId: String)

    fun unsubscribe(jackpotType: JackpotType, jackpotId: String)

    fun onBackClick()

    fun onRetryClick()

    fun onCategoryClick(categoryClickedIndex: Int, categoryId: String)

    fun onGameClick(game: GameEntity.CasinoGameEntity)

    fun onLogoutClick()
}
