/*
 * Pairs one sectionId with an ordered list of screen id strings.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

public data class NavigationRemoteConfiguration(@SerializedName("sectionId") val sectionId: String, @SerializedName("screenIds") val screenIds: List<String>)
