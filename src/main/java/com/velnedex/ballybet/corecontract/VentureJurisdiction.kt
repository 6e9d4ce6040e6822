package com.velnedex.ballybet.corecontract

/**
 * The jurisdiction a site (an environment's websiteName) is licensed in.
 */
enum class VentureJurisdiction(val websiteName: String, val state: String, val jurisdictionCode: String) {
    RAINBOW_RICHES_CASINO("rainbowrichescasino", "", "gb"),
    UNKNOWN("", "", "");

    companion object {
        /** A site that is not listed gives UNKNOWN, with a blank state and code. */
        fun fromWebsiteName(websiteName: String): VentureJurisdiction =
            entries.firstOrNull { it.websiteName == websiteName } ?: UNKNOWN
    }
}
