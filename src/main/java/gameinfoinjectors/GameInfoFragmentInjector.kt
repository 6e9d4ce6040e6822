package gameinfoinjectors

import com.velnedex.ballybet.casino.gameinfo.presentation.GameInfoFragment

/**
 * Injects the dependencies of a GameInfoFragment.
 */
interface GameInfoFragmentInjector {
    fun injectGameInfoFragment(instance: GameInfoFragment)
}
