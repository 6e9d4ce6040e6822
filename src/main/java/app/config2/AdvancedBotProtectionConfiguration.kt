/*
 * Holds the list of regular-expression strings read from the listOfRegexForEndpointProtection key.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class AdvancedBotProtectionConfiguration(
        @SerializedName("listOfRegexForEndpointProtection") val listOfRegexForEndpointProtection: List<String>
)
