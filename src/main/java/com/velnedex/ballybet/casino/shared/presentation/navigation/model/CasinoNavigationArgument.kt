/*
 * Arguments passed to casino screens, each case wrapping one string. @Parcelize generates the
 * Parcelable code, so any case can travel in a Bundle.
 */
package com.velnedex.ballybet.casino.shared.presentation.navigation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over the argument type must cover all six cases.
 */
sealed class CasinoNavigationArgument : Parcelable {
    @Parcelize
    data class DemoGame(val name: String) : CasinoNavigationArgument()

    @Parcelize
    data class CashGame(val name: String) : CasinoNavigationArgument()

    @Parcelize
    data class LobbyCategory(val category: String) : CasinoNavigationArgument()

    @Parcelize
    data class PromotionInfo(val promotionUrl: String) : CasinoNavigationArgument()

    @Parcelize
    data class OfferInfo(val offerUrl: String) : CasinoNavigationArgument()

    @Parcelize
    data class GameInformation(val gameName: String) : CasinoNavigationArgument()
}
