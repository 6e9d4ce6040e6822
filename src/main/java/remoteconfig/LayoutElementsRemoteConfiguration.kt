/*
 * Wraps the nullable icons list read from a layout's elements key.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

public data class LayoutElementsRemoteConfiguration(@SerializedName("icons") val icons: List<ElementIconRemoteConfiguration>?)
