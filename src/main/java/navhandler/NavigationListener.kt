package navhandler

import android.content.Context
import casino.Destination
import casino.OverlayDestination
import com.velnedex.ballybet.core.navigation.models.VerticalType

/**
 * What a vertical's bottom navigation does for requests from outside it: select a tab by its menu
 * item id, switch to another vertical at a URL, and open an overlay destination.
 */
interface NavigationListener {
    fun selectItem(itemId: Int): Boolean

    fun switchVertical(vertical: VerticalType, url: String)

    fun handleGeoAction(context: Context, action: OverlayDestination): Destination
}
