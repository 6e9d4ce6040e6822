/*
 * Gson model of a promotion message whose payload stays an untyped JSON object.
 */
package messages

import com.google.gson.JsonObject as o_2
import com.google.gson.annotations.SerializedName as b_2

data class PromotionMessage(
    @b_2("event")
    var event: String? = null,
    @b_2("payload")
    var payload: o_2? = null
)
