package ingamenavinjectors

import com.velnedex.ballybet.casino.ingamenav.presentation.InGameNavFragment

/**
 * Injects the dependencies of an InGameNavFragment.
 */
interface InGameNavFragmentInjector {
    fun injectInGameNavFragment(instance: InGameNavFragment)
}
