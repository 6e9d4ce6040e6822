package navigation

import android.content.Context
import com.velnedex.ballybet.casino.contracts.navigation.CasinoTabType
import result.NavigationResult
import screens.ExternalScreenDestination

/**
 * Navigation from the casino to screens outside it.
 */
interface ExternalScreenNavigationApi {
    fun openExternalUrl(url: String)

    /** Selects the casino's bottom navigation tab; false when no bottom bar is there or it has no such tab. */
    fun selectTab(tab: CasinoTabType): Boolean

    /** Opens a screen outside the casino navigation graph. */
    suspend fun navigateExternal(context: Context, destination: ExternalScreenDestination): NavigationResult
}
