/*
 * Gson request body carrying a single action string under "action".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DalnoRioAcknowledgeRequest(
    @SerializedName("action")
    val action: String
)
