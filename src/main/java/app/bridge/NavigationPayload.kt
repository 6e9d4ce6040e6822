package app.bridge

import com.velnedex.ballybet.libraries.mfe_kit.model.NavigationTarget
import com.velnedex.ballybet.libraries.mfe_kit.model.NavigationWays

/**
 * Only navigationTarget is required. openNewTab defaults to false and way defaults to null.
 */
data class NavigationPayload(
    @Oi.b_2("to")
    val navigationTarget: NavigationTarget,
    @Oi.b_2("openNewTab")
    val openNewTab: Boolean = false,
    @Oi.b_2("way")
    val way: NavigationWays? = null
)
