package gameinjectors

import com.velnedex.ballybet.casino.game.presentation.GameFragment

/**
 * Injects the dependencies of a GameFragment.
 */
interface GameFragmentInjector {
    fun injectGameFragment(instance: GameFragment)
}
