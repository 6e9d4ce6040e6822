/*
 * Gson payload giving a target and whether to open it in a new tab.
 */
package messages

import com.google.gson.annotations.SerializedName as b_2

data class MicroFrontEndPayload(
    @b_2("to")
    var to: String? = null,
    @b_2("openNewTab")
    var openNewTab: Boolean? = null
)
