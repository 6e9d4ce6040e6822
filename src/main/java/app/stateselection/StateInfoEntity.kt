/*
 * Holds one state's name, its supported verticals, its support type and an optional config path.
 */
package app.stateselection

import com.velnedex.ballybet.features.geolocation.models.StateSupportType

data class StateInfoEntity(
    val name: String,
    val supportedVerticals: List<String>,
    val supportType: StateSupportType,
    val configPath: String?
)
