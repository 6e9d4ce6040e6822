/*
 * Describes a navigation request read by Gson. The JSON key "to" fills navigationTarget, and
 * openNewTab and way default to false and null.
 */
package app.bridge

import com.google.gson.annotations.SerializedName

import com.velnedex.ballybet.libraries.mfe_kit.model.NavigationTarget
import com.velnedex.ballybet.libraries.mfe_kit.model.NavigationWays

data class NavigationPayload(
    @SerializedName("to")
    val navigationTarget: NavigationTarget,
    @SerializedName("openNewTab")
    val openNewTab: Boolean = false,
    @SerializedName("way")
    val way: NavigationWays? = null
)
