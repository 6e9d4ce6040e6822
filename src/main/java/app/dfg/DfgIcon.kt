/*
 * Stores top and left float coordinates together with a DfgIconType for one icon.
 */
package app.dfg

import com.velnedex.ballybet.casino.lobby.data.model.dfg.DfgIconType

data class DfgIcon constructor(
    val top: Float,
    val left: Float,
    val iconType: DfgIconType
)
