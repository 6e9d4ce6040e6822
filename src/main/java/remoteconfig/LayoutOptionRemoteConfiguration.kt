/*
 * One label and value pair in a layout's options list; both are declared non-null.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

public data class LayoutOptionRemoteConfiguration(@SerializedName("label") val label: String, @SerializedName("value") val value: String)
