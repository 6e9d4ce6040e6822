package sportsinjector

import com.velnedex.ballybet.sports.presentation.view.SportsFragment

/**
 * Injects the sports fragment's fields (the fragment component implements it).
 */
interface SportsFragmentInjector {
    fun inject(instance: SportsFragment)
}
