/*
 * Holds an optional offset read by Gson from the JSON key "offset". The property is private.
 */
package app.bridge

import com.google.gson.annotations.SerializedName

data class BottomPageOffsetPayload(
    @SerializedName("offset") private val offset: Float?
)
