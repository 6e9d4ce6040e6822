/*
 * Holds the collapsed label and placeholder text of a layout's searchConfiguration object.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

public data class LayoutSearchRemoteConfiguration(@SerializedName("collapsedLabel") val collapsedLabel: String, @SerializedName("placeholder") val placeholder: String)
