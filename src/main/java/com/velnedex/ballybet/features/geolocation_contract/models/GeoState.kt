package com.velnedex.ballybet.features.geolocation_contract.models

/**
 * A state the app can be played in. The key is the state's name in the remote state list and the
 * value stored as the selected state; NotSupported stands for any other place.
 */
sealed class GeoState(val key: String, val name: String, val abbreviation: String) {
    data object NewJersey : GeoState("nj", "New Jersey", "NJ")
    data object Pennsylvania : GeoState("pa", "Pennsylvania", "PA")
    data object Michigan : GeoState("mi", "Michigan", "MI")
    data object NotSupported : GeoState("", "", "")

    companion object {
        val entries: List<GeoState>
            get() = listOf(NewJersey, Pennsylvania, Michigan, NotSupported)

        /** An unknown or missing key gives NotSupported. */
        fun fromValue(value: String?): GeoState = entries.firstOrNull { it.key == value } ?: NotSupported
    }
}
