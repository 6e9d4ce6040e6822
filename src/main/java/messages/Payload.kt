/*
 * Gson payload carrying one optional URL, which defaults to null.
 */
package messages

import com.google.gson.annotations.SerializedName as b_2

data class Payload(
    @b_2("url")
    var url: String? = null
)
