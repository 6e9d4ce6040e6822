package com.velnedex.ballybet.casino.shared.presentation.navigation.navigator

/** The game, game info, promotion info, offer info and in-game screens name the casino navigator so. */
typealias CasinoNavigator2 = CasinoNavigator
